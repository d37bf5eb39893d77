/*
 * Lists recorded .wav files from the app's private files directory and lets the user play, share,
 * copy to the public Downloads folder, or delete each one. loadRecordList rebuilds mRecList from a
 * directory scan and sorts it. An ExoPlayer instance bound to the control view plays the selected
 * file. Player lifetime follows a fixed order: onViewCreated builds it, onPause2 releases and
 * nulls it, and loadRecordList builds a fresh one if it is null, so a reload has to happen before
 * playback works again after a pause. Every file action finds its file by joining the files
 * directory and the row title.
 */
package com.dalnenia.newnoreabang.main.fragment;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.BaseRecylclerAdapter;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.dialog.CommonDialog;
import com.dalnenia.newnoreabang.model.RecordModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class FragmentSaveBoxSub3 extends BaseFragment {

    public PlayerControlView playerView;
    /**
     * Null between onPause2 and the next loadRecordList, so code that touches it must allow for
     * that window.
     */
    public ExoPlayer player = null;
    public BaseRecylclerAdapter mAdapter = null;
    /**
     * Each entry carries only a file name in title, and that name is joined to the files directory
     * for play, share, copy and delete.
     */
    public final ArrayList<RecordModel> mRecList = new ArrayList<>();
    public LinearLayout llPlayer;
    public TextView tvFileName;
    public TextView tvEmpty;
    /**
     * Requested below API 33 when the copy lacks storage access.
     */
    public final String[] PERMISSION_LIST_APP_MANDATORY = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Requested instead on API 33 and above.
     */
    public final String[] PERMISSION_LIST_APP_MANDATORY_33 = { Manifest.permission.READ_MEDIA_AUDIO };
    //******** init *********************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sub_fragment_saved3, null);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        playerView = v.findViewById(R.id.player_view);
        // Built with the view so playback works before any load; loadRecordList only builds
        // another one after this one has been released.
        player = new ExoPlayer.Builder(ctx).build();
        playerView.setPlayer(player);
        // A timeout of 0 keeps the playback controls on screen instead of auto-hiding them.
        playerView.setShowTimeoutMs(0);


        llPlayer = (LinearLayout)v.findViewById(R.id.ll_player);
        tvFileName = (TextView)v.findViewById(R.id.tv_filename);
        tvEmpty = (TextView)v.findViewById(R.id.tv_lister);

        RecyclerView mListView = v.findViewById(R.id.list_view_lister);
        mListView.setLayoutManager(new LinearLayoutManager(ctx));
        mAdapter = new BaseRecylclerAdapter(ctx,BaseRecylclerAdapter.TYPE.RECORD, mRecList, new ListOnItemClickListener() {
            @Override
            public void onItemClick(int pos, String act) {
                // pos indexes mRecList directly, so it has to match the adapter's current rows.
                RecordModel item = mRecList.get(pos);
                switch (act) {
                    case "재생":
                        try {
                            // The panel is shown and the title set before the source is built, so
                            // the panel stays visible even when building or preparing fails and
                            // the error only reaches the stack trace.
                            llPlayer.setVisibility(View.VISIBLE);
                            tvFileName.setText(item.title);
                            tvFileName.setSelected(true);

                            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(ctx);
                            // The path is files directory + "/" + title, parsed as a URI; e.g.
                            // title "a.wav" gives <filesDir>/a.wav. A progressive source reads the
                            // file as one plain stream.
                            MediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(ctx.getFilesDir().getPath()+"/"+item.title));

                            // setMediaSource replaces whatever was loaded, prepare starts loading,
                            // and playWhenReady starts playback as soon as enough is buffered.
                            player.setMediaSource(audioSource);
                            player.prepare();
                            player.setPlayWhenReady(true);
                        } catch (Exception PE) {
                            PE.printStackTrace();
                        }

                        break;

                    case "공유":
                        try {
                            // getUriForFile needs a provider declared with the authority package
                            // name + ".fileprovider" that covers the files directory. If none
                            // matches it throws, and the catch shows the message in an alert.
                            Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", new File(ctx.getFilesDir().getPath(), item.title));
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("audio/*");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                            ctx.startBaseActivity(shareIntent);
                        }catch (Exception e){
                            showAlert("공유하기 오류 발생하였습니다. ("+e.getMessage()+")");
                        }
                        break;

                    case "다운":
                        // Two branches by API level: on 33 and above the check is
                        // READ_MEDIA_AUDIO, below it WRITE_EXTERNAL_STORAGE. With the permission
                        // granted the file is copied; without it a dialog explains and asks.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_MEDIA_AUDIO) == PERMISSION_GRANTED ) {
                                try {
                                    // The copy keeps the same name in the public Downloads folder.
                                    // FileOutputStream truncates any existing file of that name,
                                    // so a repeat download overwrites the earlier copy.
                                    File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), item.title);
                                    File original = new File(ctx.getFilesDir().getPath(), item.title);
                                    // Try-with-resources closes both streams even when a read or
                                    // write throws, before the outer catch reports the failure.
                                    try (InputStream in = new FileInputStream(original);
                                         OutputStream out = new FileOutputStream(copy)) {
                                        // Copies in 1024-byte chunks until read returns -1 at end
                                        // of file; e.g. a 2,500-byte file is written as 1024, 1024
                                        // and 452 bytes.
                                        byte[] buf = new byte[1024];
                                        int len;
                                        while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                                    }
                                    // Reached only after both streams have closed without error.
                                    showAlert("다운로드가 완료되었습니다.(내 파일 앱 > 내장 메모리 > Download)");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showAlert("다운로드가 실패되었습니다. (" + e.getMessage() + ")");
                                }
                            } else {
                                // On the positive button, if the system says a rationale should be
                                // shown, the user is sent to this app's settings screen. Otherwise
                                // the permission is requested from the activity ctx with request
                                // code 1234, so the result goes to that activity's permission
                                // callback, not to this fragment.
                                new CommonDialog(ctx, "저장소 권한을 허용을 하셔야 다운로드 이용을 하실 수 있습니다.", "취소", "", "확인", new CommonDialog.DialogGeneralListener() {
                                    @Override
                                    public void onPositiveButtonClick() {
                                        // The dialog checks the API level again itself, picking
                                        // the permission list that matches the running release.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.READ_MEDIA_AUDIO)) {
                                                ctx.startBaseActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + ctx.getPackageName())));
                                            } else {
                                                ActivityCompat.requestPermissions(ctx, PERMISSION_LIST_APP_MANDATORY_33, 1234);
                                            }
                                        } else {
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                ctx.startBaseActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + ctx.getPackageName())));
                                            } else {
                                                ActivityCompat.requestPermissions(ctx, PERMISSION_LIST_APP_MANDATORY, 1234);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNegativeButtonClick() {

                                    }

                                    @Override
                                    public void onNeutralButtonClick() {

                                    }
                                }).show();
                            }

                        }else{
                            // Below API 33 the same copy and dialog steps run, gated on
                            // WRITE_EXTERNAL_STORAGE.
                            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED ) {
                                try {
                                    File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), item.title);
                                    File original = new File(ctx.getFilesDir().getPath(), item.title);
                                    try (InputStream in = new FileInputStream(original);
                                         OutputStream out = new FileOutputStream(copy)) {
                                        byte[] buf = new byte[1024];
                                        int len;
                                        while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                                    }
                                    showAlert("다운로드가 완료되었습니다.(내 파일 앱 > 내장 메모리 > Download)");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showAlert("다운로드가 실패되었습니다. (" + e.getMessage() + ")");
                                }
                            } else {
                                // Same dialog and request logic as the API 33 branch, including
                                // its own level check.
                                new CommonDialog(ctx, "저장소 권한을 허용을 하셔야 다운로드 이용을 하실 수 있습니다.", "취소", "", "확인", new CommonDialog.DialogGeneralListener() {
                                    @Override
                                    public void onPositiveButtonClick() {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.READ_MEDIA_AUDIO)) {
                                                ctx.startBaseActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + ctx.getPackageName())));
                                            } else {
                                                ActivityCompat.requestPermissions(ctx, PERMISSION_LIST_APP_MANDATORY_33, 1234);
                                            }
                                        } else {
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                ctx.startBaseActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + ctx.getPackageName())));
                                            } else {
                                                ActivityCompat.requestPermissions(ctx, PERMISSION_LIST_APP_MANDATORY, 1234);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNegativeButtonClick() {

                                    }

                                    @Override
                                    public void onNeutralButtonClick() {

                                    }
                                }).show();
                            }
                        }
                        break;

                    case "삭제":
                        try {
                            File original = new File(ctx.getFilesDir().getPath(), item.title);
                            // delete() reports failure by returning false rather than throwing,
                            // and the result is ignored. The reload that follows rescans the
                            // directory, so a file that could not be removed stays listed.
                            original.delete();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        loadRecordList();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onItemClick(int pos, int sub, String act) {

            }
        });
        mListView.setAdapter(mAdapter);

    }


    @Override
    public void onPause2() {
        // Hides the panel and releases the player so no audio keeps playing once the page is
        // paused. The player is detached from the view before release so the view never holds a
        // released player. Nulling the field is what tells loadRecordList to build a new one.
        try {
            llPlayer.setVisibility(View.GONE);
            if (player != null) {
                playerView.setPlayer(null);
                player.release();
                player = null;
            }
        }catch (Exception e){

        }
    }

    //******** override method ********

    public void loadRecordList(){
        try {
            // Rebuilds the player only after onPause2 has released it, and reattaches it to the
            // same control view with the same timeout.
            if (player == null) {

                player = new ExoPlayer.Builder(ctx).build();
                playerView.setPlayer(player);
                playerView.setShowTimeoutMs(0);
            }

            try {
                // Cleared first, so a failed scan leaves an empty list. listFiles returns null if
                // the directory can't be read, the loop then throws, and the empty catch keeps the
                // cleared state.
                mRecList.clear();

                File folder = ctx.getFilesDir();
                File[] listOfFiles = folder.listFiles();

                for (int x = 0; x < listOfFiles.length; x++) {
                    // The test is a substring match, so "x.wav" and also "x.wav.tmp" are listed,
                    // while other files in the directory are skipped.
                    if (listOfFiles[x].getName().contains(".wav")) {
                        String strFileName = listOfFiles[x].getName();
                        RecordModel rm = new RecordModel();
                        rm.title = strFileName;
                        mRecList.add(rm);
                    }
                }
            } catch (Exception e) {
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //file sort
                // Descending by file name because f2 is compared to f1, e.g. "b.wav" comes before
                // "a.wav". Below API 24 the list keeps the order listFiles returned.
                Collections.sort(mRecList, (f1, f2) -> (f2.title.compareTo(f1.title)));
            }
        } catch (Exception e) {
        }
        // Runs outside both try blocks, so the adapter and the empty-state text refresh even when
        // scanning or sorting failed.
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(mRecList.isEmpty() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void loadData(int pageno, int total, Object extra) {
        // Arguments are ignored; every call rescans the directory from scratch.
        loadRecordList();
    }

    @Override
    public void onUpdateUI(int type, int key, String param, String ex) {
    }

    @Override
    public String getTitle(int pos) {
        return "녹음목록";
    }
}
