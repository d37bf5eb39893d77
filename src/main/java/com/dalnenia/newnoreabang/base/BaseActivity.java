/*
 * Shared base for the app's screens. onCreate inflates activity_base, takes the shared managers
 * from MyApplication, creates the loading dialogs and reads the screen size; subclasses then add
 * their layout into mContainer. It owns four bottom sheets, each wired by a setDrag method that
 * posts a setup task and attaches touch listeners; show and hide calls post BaseActivity$1 kinds
 * to the UI thread. Interstitial and app-open ads show only once GSController.SING_CNT reaches 3,
 * and the count then resets. onUserLeaveHint and onRestart use AppOpenAdManager's isBackground and
 * isInterstitialAd flags so an app-open ad follows only a real trip to the background.
 */
package com.dalnenia.newnoreabang.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorlario.service.GSManager;
import com.dalnenia.newnoreabang.AdMobListener;
import com.dalnenia.newnoreabang.AppOpenAdManager;
import com.dalnenia.newnoreabang.AppOpenAdManager$2;
import com.dalnenia.newnoreabang.MyApplication;
import com.dalnenia.newnoreabang.NativeAdManager;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.dialog.ADLoadingDialog;
import com.dalnenia.newnoreabang.dialog.LoadingDialog;
import com.dalnenia.newnoreabang.model.YTModel;

import java.util.concurrent.Executor;

public abstract class BaseActivity extends FragmentActivity implements HceUI {

    /**
     * Screen size in pixels, set in onCreate. deviceH is also the off-screen y that hidden sheets
     * are moved to, so setDragExBottomSheet needs it set first.
     */
    public int deviceW = 0;
    public int deviceH;

    protected MyApplication mApplication;
    public GSManager mGSManager;

    public AppOpenAdManager mAppOpenAdManager;
    protected NativeAdManager mNativeAdManager;

    public ViewGroup mContainer;
    public Executor mNetworkIO;
    public LoadingDialog loading;
    public ADLoadingDialog ADloading;

//    서랍형 하단시트
    public RelativeLayout bottomView = null;
    public LinearLayout bottomDragView = null;
    public View bottomDimView = null;
    /**
     * Padding that BaseActivity$21 applies to lastView; this class never assigns it.
     */
    public float bottomPadding;
    /**
     * Open y measured after layout, and the y below which a release hides the sheet.
     */
    public float bottomViewY;
    public float bottomViewDownY;

    public RelativeLayout eXbottomView = null;
    public LinearLayout eXbottomDragView = null;
    public View eXbottomDimView = null;
    /**
     * Top position of the expandable sheet, read by BaseActivity$21; mReduceY is its collapsed
     * line in pixels.
     */
    public float eXbottomViewY;
    public int mReduceY;

    public RelativeLayout sBottomView = null;
    public LinearLayout sBottomDragView = null;
    public View sBottomDimView = null;
    public float sBottomViewY;
    public float sBottomViewDownY;

    public RelativeLayout sBottomView2 = null;
    public LinearLayout sBottomDragView2 = null;
    public View sBottomDimView2 = null;
    public float sBottomViewY2;
    public float sBottomViewDownY2;

    /**
     * Holds the interstitial while it is shown; its callbacks null it again on close or failure.
     */
    protected InterstitialAd mInterstitialAd = null;

    public FirebaseAnalytics mFirebaseAnalytics = null;

    /**
     * Time of the last first back press on the main screen, used for the exit window.
     */
    public long lastTimeOnBackPress = 0L;

    /**
     * Logs one norea_bt event whose bundle holds a single entry keyed by title; it does nothing
     * until onCreate has fetched the analytics instance.
     */
    public void addLogging(String title, String msg) {
        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(title, msg);
            mFirebaseAnalytics.logEvent("norea_bt", bundle);
        }
    }

    public void showAdIfAvailable() {
        showAdIfAvailable(false);
    }

    /**
     * These overloads end in the listener form; finish decides whether the current activity closes
     * after ActivityPlay opens.
     */
    public void showAdIfAvailable(boolean finish) {
        showAdIfAvailable(false, finish);
    }

    public void showAdIfAvailable(boolean forceShow, boolean finish) {
        showAdIfAvailable(true, new BaseActivity$28(this, finish));
    }

    /**
     * SING_CNT is shared through the GSController singleton with onRestart. Below 3, the listener
     * gets onClose at once and no ad loads. At 3 or more the count resets and an interstitial load
     * is posted; for example, 2 skips the ad, while 3 resets to 0 and loads.
     */
    public void showAdIfAvailable(boolean adLoading, final AdMobListener listener) {
        GSController controller = GSController.INSTANCE;

        if (controller.SING_CNT < 3) {
            listener.onClose();
            return;
        }

        controller.SING_CNT = 0;

        // The callbacks dismiss this dialog only when adLoading is true, so the two must match.
        if (adLoading) {
            showADProgress();
        }

        runOnUiThread(new BaseActivity$27(this, adLoading, listener));
    }

    public void updateParentUI(String indicator, Object obj) {

    }

    /**
     * mContainer is set in onCreate, so this must be called after super.onCreate. Inflating with a
     * null parent drops the root's layout params.
     */
    public void setBaseContentView(int layoutResID) {
        View v = getLayoutInflater().inflate(layoutResID, null);
        mContainer.addView(v);
    }

    @Override
    public void onBackPressed() {
        // Back closes the first open sheet in this fixed order; only when every sheet is hidden
        // does it exit or finish.
        if (isShowBottomSheet()) {
            hideBottomSheet();
        } else if (isShowSbottomSheet()) {
            hideSbottomSheet();
        } else if (isShowSbottomSheet2()) {
            hideSbottomSheet2();
        } else if (isShowExBottomSheet()) {
            hideExBottmSheet();
        } else if ("ActivityMain".equals(getClass().getSimpleName())) {
//            when press back key on main activity
            if (System.currentTimeMillis() - lastTimeOnBackPress < 2000L) {
                finish();
            } else {
                lastTimeOnBackPress = System.currentTimeMillis();
                showToast("뒤로가기를 한번 더 누르시면 앱이 종료됩니다.");
            }
        } else {
            finish();
        }
    }

    public void restartApp() {
        runOnUiThread(new BaseActivity$26(this));
    }

    public void showAddItemSheet(YTModel ytModel) {
    }

    public void hideAddItemSheet() {
    }

    /**
     * A sheet counts as shown when its root exists and is VISIBLE; setup kinds set it GONE and
     * show kinds set it VISIBLE.
     */
    public boolean isShowBottomSheet() {
        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            return true;
        }

        return false;
    }

    public boolean isShowSbottomSheet() {
        if (sBottomView != null && sBottomView.getVisibility() == View.VISIBLE) {
            return true;
        }

        return false;
    }

    public boolean isShowSbottomSheet2() {
        if (sBottomView2 != null && sBottomView2.getVisibility() == View.VISIBLE) {
            return true;
        }

        return false;
    }

    public boolean isShowExBottomSheet() {
        if (eXbottomView != null && eXbottomView.getVisibility() == View.VISIBLE) {
            return true;
        }

        return false;
    }

    /**
     * Each show or hide posts a BaseActivity$1 kind, so it may be called off the main thread while
     * the view work still runs on the UI thread.
     */
    public void showBottomSheet() {
        runOnUiThread(new BaseActivity$1(this, 13));
    }

    public void showSbottomSheet() {
        runOnUiThread(new BaseActivity$1(this, 2));
    }

    public void showSbottomSheet2() {
        runOnUiThread(new BaseActivity$1(this, 5));
    }

    public void showExBottmSheet() {
        runOnUiThread(new BaseActivity$1(this, 7));
    }

    public void hideBottomSheet() {
        runOnUiThread(new BaseActivity$1(this, 14));
    }

    public void hideSbottomSheet() {
        runOnUiThread(new BaseActivity$1(this, 3));
    }

    public void hideSbottomSheet2() {
        runOnUiThread(new BaseActivity$1(this, 6));
    }

    public void hideExBottmSheet() {
        runOnUiThread(new BaseActivity$1(this, 8));
    }

    /**
     * Finds the root by a raw numeric id and the dragView and dimView ids inside the given layout.
     * It posts setup kind 12 so positions are measured after layout, then makes a dim tap hide the
     * sheet and attaches the drag handler.
     */
    public void setDragBottomSheet(View view) {
        bottomView = (RelativeLayout) view.findViewById(2131361891);
        bottomDragView = (LinearLayout) view.findViewById(R.id.dragView);
        bottomDimView = view.findViewById(R.id.dimView);

        bottomDragView.post(new BaseActivity$1(this, 12));

        bottomDimView.setOnClickListener(new BaseActivity$6(this, 0));

        bottomDragView.setOnTouchListener(new BaseActivity$7(this, 0));
    }

    public void setDragExBottomSheet(View view, int reduceDp, View lastView) {
        // Collapsed line is reduceDp above the screen bottom: deviceH 2000 and 200 dp at density
        // 2.625 give 2000 - 525 = 1475.
        mReduceY = deviceH - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, reduceDp,
                getResources().getDisplayMetrics());
        eXbottomView = (RelativeLayout) view.findViewById(2131361891);
        eXbottomDragView = (LinearLayout) view.findViewById(R.id.dragView);
        eXbottomDimView = view.findViewById(R.id.dimView);

        // Setup goes through PostedTask, and this sheet gets no dim click listener.
        eXbottomDragView.post(new PostedTask(28, this, lastView));

        eXbottomDragView.setOnTouchListener(new BaseActivity$21(this, lastView));
    }

    public void setDragSbottomSheet(View view) {
        sBottomView = (RelativeLayout) view.findViewById(2131361891);
        sBottomDragView = (LinearLayout) view.findViewById(R.id.dragView);
        sBottomDimView = view.findViewById(R.id.dimView);

        sBottomDragView.post(new BaseActivity$1(this, 1));

        sBottomDimView.setOnClickListener(new BaseActivity$6(this, 1));

        sBottomDragView.setOnTouchListener(new BaseActivity$7(this, 1));
    }

    public void setDragSbottomSheet2(View view) {
        sBottomView2 = (RelativeLayout) view.findViewById(2131361891);
        sBottomDragView2 = (LinearLayout) view.findViewById(R.id.dragView);
        sBottomDimView2 = view.findViewById(R.id.dimView);

        sBottomDragView2.post(new BaseActivity$1(this, 4));

        sBottomDimView2.setOnClickListener(new BaseActivity$6(this, 2));

        sBottomDragView2.setOnTouchListener(new BaseActivity$7(this, 2));
    }

    /**
     * These four calls post the dialog kinds 0, 9, 10 and 11 of BaseActivity$1.
     */
    public void showProgress() {
        runOnUiThread(new BaseActivity$1(this, 0));
    }

    public void dismissProgress() {
        runOnUiThread(new BaseActivity$1(this, 9));
    }

    public void showADProgress() {
        runOnUiThread(new BaseActivity$1(this, 10));
    }

    public void dismissADProgress() {
        runOnUiThread(new BaseActivity$1(this, 11));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onUserLeaveHint() {
        // Showing an interstitial also fires this leave hint. Consuming the flag here keeps that
        // from counting as backgrounding, while any other leave sets isBackground for onRestart.
        if (mAppOpenAdManager.isInterstitialAd) {
//            Google ad 진입시 여기로 옴
            mAppOpenAdManager.isInterstitialAd = false;
            mAppOpenAdManager.isBackground = false;
        } else {
            mAppOpenAdManager.isBackground = true;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The intro screen never shows the app-open ad.
        if ("ActivityIntro".equals(getClass().getSimpleName())) {
            return;
        }

        // Runs only after a real background trip. With a cached ad, each return raises SING_CNT,
        // and the third one resets it to 0 and shows the ad. With no cached ad, a load is started
        // instead.
        if (mAppOpenAdManager.isBackground) {
            AppOpenAd appOpenAd = mAppOpenAdManager.appOpenAd;
            if (appOpenAd != null) {
                GSController controller = GSController.INSTANCE;
                if (++controller.SING_CNT >= 3) {
                    controller.SING_CNT = 0;
                    appOpenAd.setFullScreenContentCallback(new AppOpenAdManager$2(mAppOpenAdManager));
                    // Posted after 100 ms on a Handler bound to the main thread's looper.
                    new Handler().postDelayed(new PostedTask(27, mAppOpenAdManager, this), 100L);
                }
            } else {
                mAppOpenAdManager.loadAd(null);
            }
        }

        // Cleared on every restart, so the next return needs a fresh leave hint.
        mAppOpenAdManager.isBackground = false;
    }

    /** The system permission dialog fires onUserLeaveHint but is not a trip to the background. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mAppOpenAdManager.isBackground = false;
    }

    public boolean hasPermissionNoti() {

        // Below Android 13, posting notifications needs no runtime permission, so the check counts
        // as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { return true; }

        return (ContextCompat.checkSelfPermission(this,
            Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        mContainer = findViewById(R.id.container);

        initControl();

        loading = new LoadingDialog(this);
        ADloading = new ADLoadingDialog(this);

        deviceH = getResources().getDisplayMetrics().heightPixels;
        deviceW = getResources().getDisplayMetrics().widthPixels;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Runs from onCreate before anything reads the managers; an override must still assign them.
     */
    public void initControl() {
        mApplication = (MyApplication) getApplication();
        mGSManager = mApplication.getGSManager();
        mNetworkIO = mApplication.getNetworkIO();

        mAppOpenAdManager = mApplication.appOpenAdManager;
        mNativeAdManager = mApplication.nativeAdManager;
    }

    public void startBaseActivity(Intent intent) {
        // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint firing for this switch, so moving
        // between screens is not taken as leaving the app.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
    }

    public void startBaseActivityResult(Intent intent, int requestCode) {
        startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), requestCode);
    }

    public void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show());
    }

    public void showAlert(String msg) {
        // The overloads fill in defaults: an empty method, subcode 0, empty left and center
        // labels, and 확인 (OK) as the right label. Every overload ends in the six-argument form.
        showAlert("", 0, msg, "");
    }

    public void showAlert(String method, String msg) {
        showAlert(method, 0, msg, "");
    }

    public void showAlert(String method, String msg, String left) {
        showAlert(method, 0, msg, left);
    }

    public void showAlert(String method, String msg, String left, String center) {
        showAlert(method, 0, msg, left, center);
    }

    public void showAlert(String method, String msg, String left, String center, String right) {
        showAlert(method, 0, msg, left, center, right);
    }

    public void showAlert(int subcode, String msg) {
        showAlert("", subcode, msg, "");
    }

    public void showAlert(String method, int subcode, String msg) {
        showAlert(method, subcode, msg, "");
    }

    public void showAlert(String method, int subcode, String msg, String left) {
        showAlert(method, subcode, msg, left, "");
    }

    public void showAlert(String method, int subcode, String msg, String left, String center) {
        showAlert(method, subcode, msg, left, center, "확인");
    }

    public void showAlert(String method, int subcode, String msg, String left, String center, String right) {
        // Posted so that network threads can raise dialogs; method returns in onOk, onCancel or
        // onNeutral.
        runOnUiThread(new BaseActivity$25(this, msg, subcode, left, center, right, method));
    }

    public GSManager getGSManager() {
        return mGSManager;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    public NativeAdManager getNativeAdManager() {
        return mNativeAdManager;
    }

    public Executor getNetworkIO() {
        return mNetworkIO;
    }

    public void onOk(String method) {
    }

    public void onCancel(String method) {
    }

    public void onNeutral(String method) {
    }

    public void onItemClick(String key, YTModel ytDTO) {}

    public void onReadyBottomSheet() {}
    public void onHideBottomSheet() {}
    public void loadAdaptiveBanner() {
        // Needs a LinearLayout with id adFrameLayout in the current layout; the banner view is
        // added before its unit and size are set.
        ViewGroup adContainerView = (LinearLayout) findViewById(R.id.adFrameLayout);
        AdView adView = new AdView(this);
        adContainerView.addView(adView);

        adView.setAdUnitId(getString(R.string.ad_banner_id));
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new BaseActivity$29(this));
    }

    /** Determine the adaptive ad banner size of this app.  */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = deviceW;

        float density = displayMetrics.density;
        // Width in dp from deviceW: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics screenMetrics;
        Configuration configuration;
        int screenSizeDp;
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            // Screen height in dp in portrait, width in landscape: 2000 px / 2.625 rounds to 762
            // dp.
            screenSizeDp = Math.round((configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    ? screenMetrics.heightPixels : screenMetrics.widthPixels) / screenMetrics.density);
        } else {
            screenSizeDp = -1;
        }

        AdSize adSize;
        if (screenSizeDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // banner height follows the width, capped at 15% of the screen and 90dp, at least 50dp
            int maxHeight = Math.min(90, Math.round(screenSizeDp * 0.15F));
            int height;
            // Worked example: 411 dp falls in the last band, 411/320 × 50 rounds to 64. maxHeight
            // is min(90, 114) = 90, so the height stays 64, above the 50 floor.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            adSize = new AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }

        adSize.zze = true;
        return adSize;
    }

}
