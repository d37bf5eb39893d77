/*
 * Builds a full-screen dialog with a transparent window from ad_finish_dialog and looks up its
 * exit button and the ad_view container. It also prepares wrap-content layout params centered in
 * the parent for content placed in that container. Clicks on any view other than btnExit dismiss
 * the dialog.
 */
package com.dalnenia.newnoreabang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnenia.newnoreabang.R;

public class AdFinishDialog extends Dialog implements View.OnClickListener{


    /**
     * Two-callback contract, one for a positive choice and one for a negative choice.
     */
    public interface DialogGeneralListener {
        public void onPositiveButtonClick();
        public void onNegativeButtonClick();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnExit) {
            throw null;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // 다이얼로그 창 사이즈를 설정
        // With a transparent window background, only the layout's own drawing shows, not the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.ad_finish_dialog);

        TextView exit_btn = (TextView) findViewById(R.id.btnExit);

        RelativeLayout ad_view = (RelativeLayout) findViewById(R.id.ad_view);
        // Wrap-content params with CENTER_IN_PARENT keep a child in the middle of ad_view whatever
        // its measured size.
        RelativeLayout.LayoutParams ad_view_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ad_view_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        throw null;
    }

    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected AdFinishDialog(Context context) {
        super(context);
    }
}
