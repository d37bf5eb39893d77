/*
 * Application entry that builds the app-open and native ad managers from string-resource ad unit
 * ids, then runs initialize. initialize creates a three-thread pool exposed as the network
 * executor, sets up the NewPipe extractor with a shared downloader and default localization, and
 * creates and initializes the GS manager.
 */
package com.dalnenia.newnoreabang;

import android.app.Application;

import com.lorlario.service.GSManager;
import com.lorlario.service.IGSApplication;
import com.dalnenia.newnoreabang.extractor.DownloaderImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

/** App. 의 전반적인 상태 및 정보를 관리하는 클래스 */
public class MyApplication extends Application implements IGSApplication {
    public NativeAdManager nativeAdManager;

    public AppOpenAdManager appOpenAdManager;
    public ExecutorService mNetworkIO;
    @Override
    public void onCreate() {
        super.onCreate();
        String adUnitId = getString(R.string.admob_app_open_key_id);
        appOpenAdManager = new AppOpenAdManager(this, adUnitId, false);
        String nativeAdUnitId = getString(R.string.admob_native_key_id);
        nativeAdManager = new NativeAdManager(this, nativeAdUnitId);

        initialize();
    }

    /**
     * Null until initialize runs, so getGSManager returns null if called earlier.
     */
    public GSManager mGSManager = null;


    @Override
    public GSManager getGSManager() {
        return mGSManager;
    }

    @Override
    public Executor getNetworkIO() {
        return mNetworkIO;
    }

    /** 최초 기본 데이터 설정 */
    @Override
    public void initialize() {
        mNetworkIO = Executors.newFixedThreadPool(3);

        // The downloader is a process-wide singleton, created only once even if initialize runs
        // again.
        if (DownloaderImpl.instance == null) {
            DownloaderImpl.instance = new DownloaderImpl(new OkHttpClient.Builder());
        }
        final DownloaderImpl downloader = DownloaderImpl.instance;
        final Localization preferredLocalization = Localization.DEFAULT;
        // An empty country code in the localization falls back to the default content country.
        final ContentCountry preferredContentCountry = preferredLocalization.getCountryCode().isEmpty() ? ContentCountry.DEFAULT : new ContentCountry(preferredLocalization.getCountryCode());
        NewPipe.init(downloader, preferredLocalization, preferredContentCountry);


        mGSManager = new GSManager();
        mGSManager.init(getApplicationContext(), new ActivityIntro$3(25, this));
    }
}
