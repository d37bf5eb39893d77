/*
 * Asks for a line of text in a full-screen, non-cancelable dialog and hands it to the listener.
 * The keyboard's Done action is routed to the right button through performClick, so both paths
 * reach onClick. On the right button, onClick reports the current EditText text, which may be
 * empty; on the left button it reports a cancel. It then dismisses the dialog.
 */
package com.dalnenia.newnoreabang.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class PLMakeDialog extends Dialog implements View.OnClickListener{
    public final DialogGeneralListener mListener;
    /**
     * Assigned in onCreate; onClick reads it, so it depends on the dialog having been created
     * before any click.
     */
    public EditText etBox;


    public interface DialogGeneralListener {
        void onPositiveButtonClick(String text);
        void onNegativeButtonClick();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                mListener.onNegativeButtonClick();
                break;
            case R.id.btn_right:
                // The text is passed exactly as typed, with no trimming and no empty check.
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
        setContentView(R.layout.dialog_pl_make);

        etBox = findViewById(R.id.et_box);
        etBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions leaves them to the editor's default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Going through the button's click path makes Done behave exactly like tapping
                    // the right button, including the dismiss.
                    findViewById(R.id.btn_right).performClick();
                    handled = true;
                }
                return handled;
            }
        });

        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
    }

    public PLMakeDialog(Context context, DialogGeneralListener listener) {
        super(context);
        setCancelable(false);
        mListener = listener;
    }
}
