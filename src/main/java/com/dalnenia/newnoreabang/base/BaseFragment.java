/*
 * Gives each fragment a handle on its host BaseActivity and on the application's network executor
 * and GSManager. Alerts, toasts and progress display are all routed to that activity. ctx is set
 * in onAttach and the shared services in onCreate, so the helpers work only after both have run.
 * Subclasses implement loadData and onUpdateUI and may override getTitle, updateAdapter and the
 * empty hooks.
 */
package com.dalnenia.newnoreabang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorlario.service.GSManager;
import com.dalnenia.newnoreabang.MyApplication;

import java.util.concurrent.Executor;

public abstract class BaseFragment extends Fragment implements HceUI {

    public BaseActivity ctx;

    protected MyApplication mApplication;
    protected GSManager mGSManager;
    public Executor mNetworkIO;
    /*  TAB 화면에서 갱신 혹은 안 갱신  */
    public boolean isRefresh = true;

    /**
     * Closes any progress display before the alert appears.
     */
    public void showAlert(final int fType, final String fMsg) {
        dismissProgress();
        ctx.showAlert(fType, fMsg);
    }

    public void showAlert(String fMsg) {
        dismissProgress();
        ctx.showAlert(fMsg);
    }

    public void showToast(final String msg) {
        ctx.showToast(msg);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only Activity contexts are stored, and the cast requires the host to be a BaseActivity;
        // any other activity throws ClassCastException here.
        if (context instanceof Activity) {
            ctx = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the Application object to be MyApplication.
        mApplication = (MyApplication) getActivity().getApplication();
        mNetworkIO = mApplication.getNetworkIO();
        mGSManager = mApplication.getGSManager();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onPause2() {
    }

    public void onRestart() {
    }

    public String getTitle(int pos) {
        return "NoTitle";
    }

    public void updateAdapter() {
    }

    /**
     * The nickname argument is ignored; the base version only marks the fragment for refresh.
     */
    public void setRefresh(String nickName) {
        isRefresh = true;
    }

    public abstract void loadData(int reqType, int viewName, Object extra);

    @Override
    public BaseActivity getBaseActivity() {
        return ctx;
    }

    /**
     * Like the other helpers, this uses ctx, which stays null until onAttach runs.
     */
    public void showProgress() {
        ctx.showProgress();
    }

    public void dismissProgress() {
        ctx.dismissProgress();
    }
}
