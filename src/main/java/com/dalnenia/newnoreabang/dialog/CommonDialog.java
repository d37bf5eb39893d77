/*
 * Shows a full-screen, non-cancelable message dialog with up to three buttons whose labels come
 * from the constructor. onCreate hides the left and center buttons when their labels are empty. It
 * relabels the right button only when a label is given, so the right button stays visible with its
 * layout text as the default. Each button click calls one listener method and then dismisses the
 * dialog.
 */
package com.dalnenia.newnoreabang.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.base.BaseActivity;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public final String msg;
    public final String left;
    public final String right;
    public final String center;
    /**
     * Must be non-null, because onClick calls it for every button without a check.
     */
    public final DialogGeneralListener mListener;


    public interface DialogGeneralListener {
        void onPositiveButtonClick();
        void onNegativeButtonClick();
        void onNeutralButtonClick();
    }

    @Override
    public final void onClick(View v) {
        // Left maps to negative, center to neutral and right to positive. Any other id skips the
        // callback and only dismisses.
        switch (v.getId()) {
            case R.id.btn_left:
                mListener.onNegativeButtonClick();
                break;
            case R.id.btn_center:
                mListener.onNeutralButtonClick();
                break;
            case R.id.btn_right:
                mListener.onPositiveButtonClick();
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); // 다이얼로그 창 사이즈를 설정
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_common);

        // TextUtils.isEmpty treats null and "" alike. For example, labels ("", null, "OK") hide
        // left and center and leave only OK.
        if (TextUtils.isEmpty(left))
            findViewById(R.id.btn_left).setVisibility(View.GONE);
        else
            ((TextView)findViewById(R.id.btn_left)).setText(left);

        if (TextUtils.isEmpty(center))
            findViewById(R.id.btn_center).setVisibility(View.GONE);
        else
            ((TextView)findViewById(R.id.btn_center)).setText(center);

        if (!TextUtils.isEmpty(right))
            ((TextView)findViewById(R.id.btn_right)).setText(right);

        ((TextView)findViewById(R.id.tv_message)).setText(msg);

        // Hidden buttons still get the listener, but they can't be tapped while GONE.
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
        findViewById(R.id.btn_center).setOnClickListener(this);
    }

    public CommonDialog(BaseActivity activity, String msg, String left, String center, String right, DialogGeneralListener listener) {
        super(activity);
        // Set here so the back key and outside touches don't close the dialog; only a button click
        // does.
        setCancelable(false);
        this.msg = msg;
        this.left = left;
        this.center = center;
        this.right = right;
        mListener = listener;
    }
}
