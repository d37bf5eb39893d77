/*
 * Lets the user pick one of two options, shown as a pair of image-based radio buttons, then
 * confirm or cancel. selPos holds the choice: 0 for layout_add_pl and 1 for layout_add_favor. The
 * right button passes selPos to the listener. Tapping an option only swaps the two images and
 * keeps the dialog open, while the left and right buttons call the listener and then dismiss.
 */
package com.dalnenia.newnoreabang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnenia.newnoreabang.R;

public class SaveDialog extends Dialog implements View.OnClickListener{
    public final DialogGeneralListener mListener;
    public ImageView ivAddPl, ivAddFavor;
    /**
     * Starts at 0, so confirming without tapping either option reports 0.
     */
    public int selPos = 0;


    public interface DialogGeneralListener {
        public void onPositiveButtonClick(int pos);
        public void onNegativeButtonClick();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                mListener.onNegativeButtonClick();
                break;
            case R.id.btn_right:
                mListener.onPositiveButtonClick(selPos);
                break;
            // Returns early so that choosing an option doesn't reach dismiss.
            case R.id.layout_add_pl:
                selPos = 0;
                ivAddPl.setImageResource(R.drawable.radiobtn_sel);
                ivAddFavor.setImageResource(R.drawable.radiobtn_des);
                return;
            case R.id.layout_add_favor:
                selPos = 1;
                ivAddPl.setImageResource(R.drawable.radiobtn_des);
                ivAddFavor.setImageResource(R.drawable.radiobtn_sel);
                return;
            // Any other id also returns without dismissing.
            default:
                return;
        }
        // Reached only after the left or right button's callback has run.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); // 다이얼로그 창 사이즈를 설정
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_save);

        ivAddPl = findViewById(R.id.iv_add_pl);
        ivAddFavor = findViewById(R.id.iv_add_favor);

        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
        findViewById(R.id.layout_add_pl).setOnClickListener(this);
        findViewById(R.id.layout_add_favor).setOnClickListener(this);
    }

    public SaveDialog(Context context, DialogGeneralListener listener) {
        super(context);
        // Makes the back key and outside touches ignored, so the dialog closes only through the
        // two buttons.
        setCancelable(false);
        mListener = listener;
    }
}
