package com.dalnenia.newnoreabang;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.main.ActivityMain;

/**
 * Launcher: waits for the app-open ad, shows it if one loaded, asks for the notification
 * permission where it is missing, then opens the main screen. Also the target of a tapped notice
 * and of restartApp.
 */
public class ActivityIntro extends BaseActivity {

    public static final int REQUEST_NOTI = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onComplete fires whether the ad loaded or failed.
        mAppOpenAdManager.loadAd(() -> runOnUiThread(this::onAdReady));
    }

    public void onAdReady() {
        AppOpenAd appOpenAd = mAppOpenAdManager.appOpenAd;
        if (appOpenAd != null) {
            // The callback is set before show() so that the ad's full-screen events reach the
            // manager from the start.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdManager$2(mAppOpenAdManager));
            appOpenAd.show(this);
        }

        if (hasPermissionNoti()) {
            goMain();
        } else {
            // The main screen opens once the user has answered.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTI);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The main screen opens whatever the answer was; refusing only leaves notifications off.
        if (requestCode == REQUEST_NOTI) {
            goMain();
        }
    }

    public void goMain() {
        startBaseActivity(new Intent(this, ActivityMain.class));
        // finish() removes the launcher, so Back from the main screen does not return here.
        finish();
    }

    @Override
    public void onUpdateUI(int reqType, int viewName, String extra, String fFiltered) {
    }
}
