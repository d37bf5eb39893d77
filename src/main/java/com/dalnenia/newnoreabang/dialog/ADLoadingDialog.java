/*
 * Shows a non-cancelable progress dialog with a transparent window whose content is a frame
 * animation drawn as an image's background. onCreate builds the view and captures the
 * AnimationDrawable, and show and dismiss then start and stop that same animation around the base
 * dialog behavior.
 */
package com.dalnenia.newnoreabang.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalnenia.newnoreabang.R;

public class ADLoadingDialog extends ProgressDialog {
    public ImageView custom_progress_dialog_image;
    /**
     * Stays null until onCreate runs, which is why show and dismiss check it before use.
     */
    public AnimationDrawable animation;

    public ADLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (animation != null)
            animation.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_progress_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        custom_progress_dialog_image = (ImageView) findViewById(R.id.custom_progress_dialog_image);
        custom_progress_dialog_image.setBackgroundResource(R.drawable.custom_progress_dialog_anim);
        // The cast assumes custom_progress_dialog_anim is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        animation = (AnimationDrawable) custom_progress_dialog_image.getBackground();
    }

    @Override
    public final void show() {
        super.show();
        // On the first show, Dialog.show runs onCreate before returning, so animation is already
        // set by this check.
        if (animation != null)
            animation.start();
    }
}
