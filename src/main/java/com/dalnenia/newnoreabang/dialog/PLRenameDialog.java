/*
 * Collects a new name in a full-screen, non-cancelable dialog built from dialog_pl_rename and
 * passes it to the listener. Pressing Done on the keyboard clicks the right button, so typing and
 * tapping share one path through onClick. That path reports the EditText contents, possibly empty,
 * for the right button or a cancel for the left, then dismisses.
 */
package com.dalnenia.newnoreabang.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.base.BaseActivity;

public class PLRenameDialog extends Dialog implements View.OnClickListener{
    public final DialogGeneralListener mListener;
    /**
     * Set in onCreate and read by onClick when the right button fires.
     */
    public EditText etBox;


    public interface DialogGeneralListener {
        void onPositiveButtonClick(String newText);
        void onNegativeButtonClick();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                mListener.onNegativeButtonClick();
                break;
            case R.id.btn_right:
                // Sends the raw text; an empty box yields "" rather than a cancel.
                mListener.onPositiveButtonClick(etBox.getText().toString());
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); // 다이얼로그 창 사이즈를 설정
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_pl_rename);

        etBox = findViewById(R.id.et_box);
        etBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is consumed; other editor actions return false and keep
                // their default behavior.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // performClick runs onClick, so the listener is called and the dialog is
                    // dismissed just as with a tap.
                    findViewById(R.id.btn_right).performClick();
                    handled = true;
                }
                return handled;
            }
        });

        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
    }

    public PLRenameDialog(BaseActivity activity, DialogGeneralListener listener) {
        super(activity);
        setCancelable(false);
        mListener = listener;
    }
}
