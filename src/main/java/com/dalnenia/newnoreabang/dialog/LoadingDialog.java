/*
 * Shows a non-cancelable progress dialog from dialog_loading with a transparent window, animating
 * a frame drawable set as an image's background. onCreate captures the AnimationDrawable, and show
 * and dismiss start and stop it.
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

public class LoadingDialog extends ProgressDialog {
    public ImageView custom_progress_dialog_image;
    /**
     * Remains null until onCreate, so the null checks in show and dismiss guard calls made before
     * creation.
     */
    public AnimationDrawable animation;

    public LoadingDialog(Context context) {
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
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        custom_progress_dialog_image = (ImageView) findViewById(R.id.custom_progress_dialog_image);
        custom_progress_dialog_image.setBackgroundResource(R.drawable.custom_progress_dialog_anim);
        // Throws ClassCastException if custom_progress_dialog_anim is not an animation-list
        // drawable.
        animation = (AnimationDrawable) custom_progress_dialog_image.getBackground();
    }

    @Override
    public final void show() {
        super.show();
        // Dialog.show creates the dialog first if needed, so the animation exists by this point.
        if (animation != null)
            animation.start();
    }

}
