/*
 * Karaoke playback screen: plays the chosen song's stream in ExoPlayer, can record the microphone
 * to a WAV file while it plays, and scores a performance from the amplitude samples the recorder
 * gathers. A song is started by setPlayWhenReady, which goes through showAdIfAvailable;
 * resolveStream and ActivityPlay$6 fetch the stream, and ActivityPlay$8$1$1 puts it in the player.
 * Player events from ActivityPlay$2 and the start, record and score boxes all go through
 * REC_STATE, the only place the recorder is started, paused, resumed or stopped. The score button,
 * also clicked automatically at a song's end, turns amp into a score or moves to the next song in
 * songList.
 */
package com.dalnenia.newnoreabang.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalnenia.newnoreabang.CommonUtility;
import com.dalnenia.newnoreabang.R;
import com.dalnenia.newnoreabang.adapter.CbFragmentPagerAdapter;
import com.dalnenia.newnoreabang.base.BaseActivity;
import com.dalnenia.newnoreabang.base.BaseFragment;
import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.db.SQLiteHandler;
import com.dalnenia.newnoreabang.dialog.SaveDialog;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer1;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer2;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer3;
import com.dalnenia.newnoreabang.main.fragment.FragmentInPlayer4;
import com.dalnenia.newnoreabang.main.fragment.FragmentSearch;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.omrecorder.AudioRecordConfig;
import com.dalnenia.newnoreabang.omrecorder.PullTransport;
import com.dalnenia.newnoreabang.omrecorder.PullableSource;
import com.dalnenia.newnoreabang.omrecorder.Wav;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActivityPlay extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to requestPermissions with request code 1234 when the user accepts the microphone
     * permission alert.
     */
    public final String[] PERMISSION_LIST_APP_MIC_MANDATORY = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Scaled peak amplitudes, one per recorded audio chunk. ActivityPlay$11 appends them and the
     * score button reads them; setupRecord and scoring clear them.
     */
    public final ArrayList amp = new ArrayList<>();
    public StyledPlayerView playerView = null;
    public ExoPlayer player = null;
    /**
     * Rebuilt by ActivityPlay$8$1$1 for every loaded song.
     */
    public ConcatenatingMediaSource concatenatingMediaSource;
    public ViewPager mViewPager;
    /**
     * Player tab fragments in pager order. ActivityPlay$3 and ActivityPlay$6 index into this list
     * by page number.
     */
    public final ArrayList mFragments = new ArrayList<>();
    public final ArrayList mSearchFragments = new ArrayList<>();
    public ViewPager mViewPager2;
    public EditText etSearch;
    public InputMethodManager imm;
    /**
     * START_OR_RESUME is only passed to REC_STATE as a request; it is never stored as the current
     * state.
     */
    public enum REC {START_OR_RESUME, START, PAUSE, RESUME, STOP, PAUSE_PLAYING}

    /**
     * Current recorder state, written only by the REC_STATE method.
     */
    public REC REC_STATE = REC.STOP;
    public Wav mRecoder;
    /**
     * Playback speed and pitch factors, always sent to the player together. 1.0 is normal, and
     * each button press moves a factor by 0.1.
     */
    public float tmpo = 1.0f;
    public float pitch = 1.0f;
    /**
     * Signed step counts shown in the tempo and pitch labels. For example, two pitch-up presses
     * show 음정 2 for a factor of about 1.2.
     */
    public int nTmpo = 0;
    public int nPitch = 0;
    /**
     * Reserved songs still to be sung. The head is the next song and is removed when that song is
     * started.
     */
    public ArrayList songList;
    public LinearLayout llSearch;
    public boolean mIsFullScreen = false;
    public boolean autoRec = false;
    public boolean autoStart = true;
    /**
     * Set when a score screen is opened, so that onRestart moves on to the next reserved song when
     * the user returns.
     */
    public boolean isBackScore = false;
    public ImageView equalView;
    public CheckBox chkStart, chkRecord, chkScore;
    /**
     * Set when playback reaches its end and cleared when the next stream is loaded.
     */
    public boolean END = false;
    /**
     * True when the running recording, written to a file named dummy, exists only to collect
     * amplitudes for scoring rather than because the user asked for it.
     */
    public boolean isDummyRec = false;
    /**
     * Amplitude changes of at least 0.01 between neighbouring samples, rebuilt at each scoring.
     */
    public final ArrayList changes = new ArrayList<>();
    public YTModel playVo;
    /**
     * Item waiting for a choice in the save dialog; ActivityPlay$10 uses or clears it.
     */
    public YTModel favorItem = null;

    // Shows the progress dialog and resolves the stream of the current song in the background.
    public static void resolveStream(ActivityPlay play) {
        play.showProgress();
        // The progress dialog shown here is closed by ActivityPlay$8$1$1 once the stream is in the
        // player.
        play.mNetworkIO.execute(new ActivityPlay$6(play, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance is not rebuilt from saved state: restartApp is called and the rest
        // of the setup is skipped.
        if (savedInstanceState != null) {
            restartApp();
            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBaseContentView(R.layout.activity_play);

        // Both settings are stored as strings. Anything other than true, ignoring case, reads as
        // false, and a missing key uses the default given.
        autoStart = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(this).getString("sing_on", String.valueOf(true)));

        autoRec = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(this).getString("rec_on", String.valueOf(false)));

        findViewById(R.id.btn_tab1).setOnClickListener(this);
        findViewById(R.id.btn_tab2).setOnClickListener(this);

        llSearch = findViewById(R.id.ll_search);

        equalView = findViewById(R.id.equalizerView);
        equalView.setBackgroundResource(R.drawable.equalizer);
        chkRecord = findViewById(R.id.chk_record);
        chkRecord.setOnClickListener(this);
        chkStart = findViewById(R.id.chk_start);
        chkStart.setOnClickListener(this);
        chkScore = findViewById(R.id.chk_score);
        chkScore.setOnClickListener(this);
        // Scoring starts enabled only when the microphone permission is already granted, because
        // scoring needs a recording.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            chkScore.setChecked(true);
        else
            chkScore.setChecked(false);


        findViewById(R.id.btn_reserved).setOnClickListener(this);
        findViewById(R.id.btn_tmpo_up).setOnClickListener(this);
        findViewById(R.id.btn_tmpo_down).setOnClickListener(this);
        findViewById(R.id.btn_pitch_up).setOnClickListener(this);
        findViewById(R.id.btn_pitch_down).setOnClickListener(this);
        findViewById(R.id.btn_bw).setOnClickListener(this);
        findViewById(R.id.btn_ff).setOnClickListener(this);
        findViewById(R.id.btn_bt).setOnClickListener(this);
        findViewById(R.id.btn_score).setOnClickListener(this);

        playerView = findViewById(R.id.player_view);
        playerView.setControllerAutoShow(false);
        playerView.setFullscreenButtonClickListener(new ActivityPlay$1(this));
        // The player's own seek buttons jump 10 seconds, the same step the btn_ff and btn_bw
        // handlers use.
        player = new ExoPlayer.Builder(this).
                setSeekBackIncrementMs(10000).
                setSeekForwardIncrementMs(10000).build();
        player.addListener(new ActivityPlay$2(this));
        playerView.setPlayer(player);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        // The height follows a 16:9 frame of deviceW; a width of 1080 gives 607 after integer
        // division.
        params.height = deviceW * 9 / 16;
        playerView.setLayoutParams(params);

        mFragments.add(new FragmentInPlayer1());
        mFragments.add(new FragmentInPlayer2());
        mFragments.add(new FragmentInPlayer3());
        mFragments.add(new FragmentInPlayer4());

        mViewPager = findViewById(R.id.viewPager);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewPagerTab);
        viewPagerTab.setDistributeEvenly(true);
        mViewPager.addOnPageChangeListener(new ActivityPlay$3(this));
        mViewPager.setAdapter(new CbFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // Allowing as many offscreen pages as there are fragments keeps every tab's fragment
        // alive.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        viewPagerTab.setViewPager(mViewPager);

        findViewById(R.id.btn_bt2).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new ActivityPlay$4(this, 0));

        mSearchFragments.add(new FragmentSearch());
        mSearchFragments.add(new FragmentSearch());

        mViewPager2 = findViewById(R.id.viewPager2);
        SmartTabLayout viewPagerTab2 = findViewById(R.id.viewPagerTab2);
        viewPagerTab2.setDistributeEvenly(true);
        mViewPager2.addOnPageChangeListener(new ActivityPlay$5(this));
        mViewPager2.setAdapter(new CbFragmentPagerAdapter(getSupportFragmentManager(), mSearchFragments));
        mViewPager2.setOffscreenPageLimit(mSearchFragments.size());
        viewPagerTab2.setViewPager(mViewPager2);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        loadAdaptiveBanner();

        // This keeps a reference to the controller's list, so removing started songs here also
        // removes them there.
        songList = GSController.INSTANCE.mReservedList; // 예약곡리스트 할당

        playVo = GSController.INSTANCE.firstSingItem; // 첫곡 Get

        // Starts the first song through the common load path.
        setPlayWhenReady();
    }

    /**
     * Recorder state machine: every start, pause, resume and stop of mRecoder happens here, and
     * the record box and equalizer animation are kept in line with it. Cases that do not apply to
     * the current state return without changing anything.
     */
    public final void REC_STATE(REC _rec) {
        try {
            switch (_rec) {
                // From STOP this starts; from a pause it resumes; a dummy recording that runs, or
                // that is paused or resumed with the record box ticked, falls through and restarts
                // as a visible one.
                case START_OR_RESUME:
                    if (REC_STATE != REC.STOP) {
                        if (REC_STATE == REC.PAUSE || REC_STATE == REC.PAUSE_PLAYING) {
                            if (!isDummyRec || !chkRecord.isChecked()) {
                                REC_STATE(REC.RESUME);
                                return;
                            }
                        } else if (REC_STATE == REC.START || REC_STATE == REC.RESUME && chkRecord.isChecked()) {
                            if (!isDummyRec) {
                                ((AnimationDrawable) equalView.getBackground()).start();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    REC_STATE(REC.START);
                    return;
                case START:
                    // From STOP, a recorder is created only with the microphone permission and
                    // only when auto recording, scoring or the record box asks for one; without
                    // the permission, the record box is cleared. Only auto recording or the record
                    // box makes the recording visible; scoring alone gives a dummy one.
                    if (REC_STATE == REC.STOP) {
                        int _pms = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                        if (_pms == PackageManager.PERMISSION_GRANTED) {
                            if (autoRec || chkScore.isChecked() || chkRecord.isChecked()) {
                                if (autoRec || chkRecord.isChecked()) {
                                    ((AnimationDrawable) equalView.getBackground()).start();
                                    chkRecord.setChecked(true);
                                }
                                setupRecord(playVo.title);
                                mRecoder.startRecording();
                                REC_STATE = REC.START;
                            }
                        } else {
                            chkRecord.setChecked(false);
                        }
                        return;
                    }
                    // From any other state, the current recorder is stopped and dropped before a
                    // new one is started.
                    mRecoder.stopRecording();
                    mRecoder = null;
                    REC_STATE = REC.STOP;
                    // a running recording is replaced by a fresh one
                    REC_STATE(REC.START);
                    return;
                case PAUSE:
                case PAUSE_PLAYING:
                    // Pausing applies only to a running recording and always clears the record
                    // box. The kind of pause is kept so that RESUME knows whether to tick the box
                    // again.
                    if (REC_STATE == REC.START || REC_STATE == REC.RESUME) {
                        mRecoder.pauseRecording();
                        chkRecord.setChecked(false);
                        ((AnimationDrawable) equalView.getBackground()).stop();
                    } else {
                        return;
                    }
                    break;
                case RESUME:
                    // After a plain PAUSE, the box stays as the user set it and the animation
                    // restarts only if it is ticked. After PAUSE_PLAYING, the box is ticked again.
                    if (REC_STATE == REC.PAUSE) {
                        mRecoder.resumeRecording();
                        REC_STATE = _rec;
                        if (!chkRecord.isChecked())
                            return;
                        ((AnimationDrawable) equalView.getBackground()).start();
                    } else if (REC_STATE == REC.PAUSE_PLAYING) {
                        mRecoder.resumeRecording();
                        REC_STATE = _rec;
                        chkRecord.setChecked(true);
                        ((AnimationDrawable) equalView.getBackground()).start();
                    }
                    return;
                case STOP:
                    // Stopping releases the recorder and clears the box; from STOP, nothing
                    // happens.
                    if (REC_STATE != REC.STOP) {
                        mRecoder.stopRecording();
                        mRecoder = null;
                        chkRecord.setChecked(false);
                        ((AnimationDrawable) equalView.getBackground()).stop();
                    } else {
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Only PAUSE, PAUSE_PLAYING and STOP reach this line; the other cases store their
            // state themselves or return.
            REC_STATE = _rec; // 현재 상태 할당
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_tab2:
                llSearch.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_top).setVisibility(View.GONE);
                // Posted to the pager's queue, so the first player tab loads after this click
                // handler returns.
                mViewPager.post(new ActivityPlay$6(this, 2));
                break;

            case R.id.btn_tab1:
                findViewById(R.id.ll_top).setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                findViewById(R.id.ll_keypad).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_tab).setVisibility(View.GONE);
                etSearch.setText("");
                break;

            case R.id.btn_reserved:
                startBaseActivity(new Intent(this, ActivityReserved.class));
                break;

            case R.id.btn_bt2:
                findViewById(R.id.ll_keypad).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_tab).setVisibility(View.GONE);
                break;

            case R.id.btn_search:
                search();
                break;

            case R.id.chk_record:
                // After a song has ended, the record box cannot be ticked. Otherwise, ticking it
                // starts or resumes recording and clearing it pauses recording, both only with the
                // microphone permission.
                if (END) {
                    showToast("노래 재생중에만 녹음 가능합니다.");
                    chkRecord.setChecked(false);
                } else {
                    int _pms = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (_pms == PackageManager.PERMISSION_GRANTED) {
                        if (chkRecord.isChecked()) {
                            REC_STATE(REC.START_OR_RESUME);
                        } else {
                            REC_STATE(REC.PAUSE);
                        }
                    } else {
                        chkRecord.setChecked(false);
                        showAlert("녹음권한", "마이크 권한을 허용을 하셔야 녹음을 이용을 하실 수 있습니다.", "취소");
                    }
                }
                break;

            case R.id.chk_start: {
                // With END set, the start box reloads the song instead of resuming. Playing also
                // starts or resumes recording when auto recording or scoring is on, and pausing
                // uses PAUSE_PLAYING while the record box is ticked.
                if (player != null) {
                    if (END) {
                        setPlayWhenReady();
                    } else if (chkStart.isChecked()) {
                        player.setPlayWhenReady(true);
                        if (autoRec || chkScore.isChecked()) {
                            REC_STATE(REC.START_OR_RESUME);
                        }
                    } else {
                        player.setPlayWhenReady(false);
                        if (chkRecord.isChecked()) {
                            REC_STATE(REC.PAUSE_PLAYING);
                        } else {
                            REC_STATE(REC.PAUSE);
                        }
                    }
                } else {
                    chkStart.setChecked(false);
                }
            }
            break;

            case R.id.chk_score:
                // The score box stays ticked only with the microphone permission. OK on the alert
                // is handled in onOk under the same title.
                int _pms = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (_pms != PackageManager.PERMISSION_GRANTED) {
                    chkScore.setChecked(false);
                    showAlert("녹음권한", "마이크 권한을 허용을 하셔야 점수 제공이 가능합니다.", "취소");
                }
                break;

            case R.id.btn_bt:
                startBaseActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                break;

            case R.id.btn_score:
                // More than 1000 amplitude samples count as a sung song. With fewer, the song is
                // treated as too short and is skipped.
                if (chkScore.isChecked()) {
                    if (amp.size() > 1000) {
                        REC_STATE(REC.STOP);
                        player.setPlayWhenReady(false);
                        int ampSize = amp.size();
                        int[] bins = new int[15];
                        changes.clear();
                        // Only changes of at least 0.01 between neighbouring samples are kept.
                        // Samples 0.2, 0.25 and 0.255 give one change of 0.05; the step of 0.005
                        // is dropped.
                        for (int i = 1; i < ampSize; i++) {
                            float current = (float) amp.get(i);
                            float previous = (float) amp.get(i - 1);
                            float change = Math.abs(current - previous);
                            if (change >= 0.01f) {
                                changes.add(change);
                            }
                        }
                        amp.clear();
                        if (!changes.isEmpty()) {
                            // Changes are sorted by lower bound into bins 2 to 14, from under
                            // 0.015 in bin 2 up to 0.09 and above in bin 14; bins 0 and 1 stay
                            // zero.
                            for (Object change : changes) {
                                float f = (float) change;
                                if (f >= 0.09) {
                                    bins[14]++;
                                } else if (f >= 0.08) {
                                    bins[13]++;
                                } else if (f >= 0.07) {
                                    bins[12]++;
                                } else if (f >= 0.06) {
                                    bins[11]++;
                                } else if (f >= 0.05) {
                                    bins[10]++;
                                } else if (f >= 0.045) {
                                    bins[9]++;
                                } else if (f >= 0.04) {
                                    bins[8]++;
                                } else if (f >= 0.035) {
                                    bins[7]++;
                                } else if (f >= 0.03) {
                                    bins[6]++;
                                } else if (f >= 0.025) {
                                    bins[5]++;
                                } else if (f >= 0.02) {
                                    bins[4]++;
                                } else if (f >= 0.015) {
                                    bins[3]++;
                                } else {
                                    bins[2]++;
                                }
                            }
                        }
                        // Each bin becomes its share of all kept changes in percent; p0 is bin 2
                        // and p12 is bin 14.
                        int totalNonZero = changes.size();
                        double p0 = calculatePercentage(bins[2], totalNonZero);
                        double p1 = calculatePercentage(bins[3], totalNonZero);
                        double p2 = calculatePercentage(bins[4], totalNonZero);
                        double p3 = calculatePercentage(bins[5], totalNonZero);
                        double p4 = calculatePercentage(bins[6], totalNonZero);
                        double p5 = calculatePercentage(bins[7], totalNonZero);
                        double p6 = calculatePercentage(bins[8], totalNonZero);
                        double p7 = calculatePercentage(bins[9], totalNonZero);
                        double p8 = calculatePercentage(bins[10], totalNonZero);
                        double p9 = calculatePercentage(bins[11], totalNonZero);
                        double p10 = calculatePercentage(bins[12], totalNonZero);
                        double p11 = calculatePercentage(bins[13], totalNonZero);
                        double p12 = calculatePercentage(bins[14], totalNonZero);
                        // Changes from 0.025 up to 0.035 give score1, capped at 50, and changes of
                        // 0.035 and above give score2, held between 10 and 60, so the result runs
                        // from 10 to 100. With 15 percent in the first range and 20 percent above
                        // it, 30 + 40 gives 70.
                        double score1 = (p3 + p4) * 2;
                        double score2 = (p5 + p6 + p7 + p8 + p9 + p10 + p11 + p12) * 2;
                        if (score1 > 50.0) score1 = 50.0;
                        if (score2 > 60.0) score2 = 60.0;
                        if (score2 < 10.0) score2 = 10.0;
                        int score = (int) Math.round(score1 + score2);
                        if (score > 100) score = 100;
                        // Logged as count,score:p0,...,p12, with each percentage rounded.
                        String percent = totalNonZero + "," + score + ":" +
                                Math.round(p0) + "," +
                                Math.round(p1) + "," + Math.round(p2) + "," + Math.round(p3) + "," +
                                Math.round(p4) + "," + Math.round(p5) + "," + Math.round(p6) + "," +
                                Math.round(p7) + "," + Math.round(p8) + "," + Math.round(p9) + "," +
                                Math.round(p10) + "," + Math.round(p11) + "," + Math.round(p12);
                        addLogging("scorePercent", percent);
                        isBackScore = true;
                        Intent intent;
                        // The landscape score screen is used while the player is in full screen.
                        if (mIsFullScreen) {
                            intent = new Intent(this, ActivityScoreLand.class);
                        } else {
                            intent = new Intent(this, ActivityScore.class);
                        }
                        intent.putExtra("score", score);
                        intent.putExtra("title", playVo.title);
                        startBaseActivity(intent);
                    } else {
                        // For a performance that is too short, recording stops. If a reserved song
                        // is waiting, it is started; if none is left, the current song rewinds and
                        // pauses.
                        REC_STATE(REC.STOP);
                        if (songList.size() > 0) {
                            showToast("1절이상 불러야 점수가 제공됩니다.");
                            player.setPlayWhenReady(false);
                            playVo = (YTModel) songList.get(0);
                            songList.remove(0);
                            setPlayWhenReady();
                            break;
                        }
                        showToast("다음곡이 없습니다.");
                        player.seekTo(0);
                        player.setPlayWhenReady(false);
                    }
                } else {
                    // With scoring off, the button skips to the next reserved song the same way,
                    // without the warning toast.
                    REC_STATE(REC.STOP);
                    if (songList.size() > 0) {
                        player.setPlayWhenReady(false);
                        playVo = (YTModel) songList.get(0);
                        songList.remove(0);
                        setPlayWhenReady();
                        break;
                    }
                    showToast("다음곡이 없습니다.");
                    player.seekTo(0);
                    player.setPlayWhenReady(false);
                }
                break;

            case R.id.btn_pitch_up:
                // Pitch and tempo have no upper limit; each press adds 0.1 to the factor and one
                // to the shown step.
                ++nPitch;
                pitch += 0.1f;
                player.setPlaybackParameters(new PlaybackParameters(tmpo, pitch));
                ((TextView) findViewById(R.id.pitch)).setText("음정 " + nPitch);
                break;

            case R.id.btn_pitch_down:
                // The factor is lowered only while it is above 0.1, so it stays above zero.
                if (pitch > 0.1f) {
                    --nPitch;
                    pitch -= 0.1f;
                    player.setPlaybackParameters(new PlaybackParameters(tmpo, pitch));
                    ((TextView) findViewById(R.id.pitch)).setText("음정 " + nPitch);
                }
                break;

            case R.id.btn_tmpo_up:
                ++nTmpo;
                tmpo += 0.1f;
                player.setPlaybackParameters(new PlaybackParameters(tmpo, pitch));
                ((TextView) findViewById(R.id.tmpo)).setText("템포 " + nTmpo);
                break;

            case R.id.btn_tmpo_down:
                if (tmpo > 0.1f) {
                    --nTmpo;
                    tmpo -= 0.1f;
                    player.setPlaybackParameters(new PlaybackParameters(tmpo, pitch));
                    ((TextView) findViewById(R.id.tmpo)).setText("템포 " + nTmpo);
                }
                break;

            case R.id.btn_ff:
                // Jumps 10 seconds from the current position; btn_bw goes back by the same amount.
                player.seekTo(player.getCurrentPosition() + 10000);
                break;

            case R.id.btn_bw:
                player.seekTo(player.getCurrentPosition() - 10000);
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            updateUI();
            if (isBackScore) {
                isBackScore = false;
                if (songList.size() > 0) {
                    playVo = (YTModel) songList.get(0);
                    songList.remove(0);
                    setPlayWhenReady();
                } else {
                    player.seekTo(0);
                    player.setPlayWhenReady(false);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first leaves full screen, then closes the search panel and restores the player
        // panel, and only after that finishes the activity.
        if (mIsFullScreen) {
            mIsFullScreen = false;
            setPotrateMode();
        } else {
            if (llSearch.getVisibility() == View.VISIBLE) {
                findViewById(R.id.ll_top).setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                findViewById(R.id.ll_keypad).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_tab).setVisibility(View.GONE);
                etSearch.setText("");
            } else {
                finish();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        playVo = GSController.INSTANCE.firstSingItem;
        setPlayWhenReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }

        if (mRecoder != null)
            REC_STATE(REC.STOP);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mAppOpenAdManager.isBackground = false;
    }

    /**
     * Empty input is ignored. Otherwise the query is saved to recent searches and published in the
     * controller, and the keypad is swapped for the result tabs. Every search tab is then marked
     * for refresh before the first one reloads from the pager's queue.
     */
    public final void search() {
        String _etValue = etSearch.getText().toString();
        if (TextUtils.isEmpty(_etValue)) {
            return;
        }

        SQLiteHandler.INSTANCE.insertRecentQuery(this, _etValue);
        GSController.INSTANCE.query = _etValue;
        addLogging("searchWord2", _etValue);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        ((TextView) findViewById(R.id.tv_query)).setText(GSController.INSTANCE.query);
        findViewById(R.id.ll_keypad).setVisibility(View.GONE);
        findViewById(R.id.ll_tab).setVisibility(View.VISIBLE);
        mViewPager2.setCurrentItem(0);
        for (int i = 0; i < mSearchFragments.size(); i++) {
            ((BaseFragment) mSearchFragments.get(i)).isRefresh = true;
        }
        mViewPager2.post(new ActivityPlay$6(this, 0));
    }

    /**
     * Common way to start a song: pauses any current playback, swallowing the exception if there
     * is no player, counts the song in SING_CNT, and hands on to showAdIfAvailable with a
     * ScreenCallback for this activity.
     */
    public final void setPlayWhenReady() {
        try {
            player.setPlayWhenReady(false);
        } catch (Exception ignored) {
        }
        GSController.INSTANCE.SING_CNT++;
        showAdIfAvailable(true, new ScreenCallback(1, this));
    }

    /**
     * Undoes full screen: shows the system bars again, returns to portrait, and restores the 16:9
     * player height used in onCreate.
     */
    public final void setPotrateMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = deviceW * 9 / 16;
        playerView.setLayoutParams(params);
    }

    @Override
    public final void showAddItemSheet(YTModel favorItem) {
        this.favorItem = favorItem;
        new SaveDialog(this, new ActivityPlay$10(this)).show();
    }

    /**
     * The title shows the next reserved song, the head of songList, or 없음 when the list is empty;
     * it is not the song that is playing.
     */
    public final void updateUI() {
        if (songList.size() > 0) {
            ((TextView) findViewById(R.id.tv_title)).setText(CommonUtility.filterName(((YTModel) songList.get(0)).title));
            ((TextView) findViewById(R.id.tv_title)).setSelected(true);
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText("없음");
        }
    }

    @Override
    public final void onUpdateUI(int tag, int job, String task, String data) {
    }

    /**
     * 시작 plays the item at once, 추가 opens the save dialog for it, and 예약 appends it to the
     * reserved list and refreshes the next-song title. Any other action is ignored.
     */
    @Override
    public final void onItemClick(String act, YTModel item) {
        switch (act) {
            case "시작":
                playVo = item;
                setPlayWhenReady();
                break;
            case "추가":
                showAddItemSheet(item);
                break;
            case "예약":
                GSController.INSTANCE.mReservedList.add(item);
                showAlert(getString(R.string.reserve_add));
                updateUI();
                break;
        }
    }

    /**
     * Creates the WAV recorder for a song in the app's files directory. When the record box is
     * ticked, the file is named title_yyyyMMddHHmmss.wav, with slashes turned into dashes;
     * otherwise it is called dummy. amp is emptied first, so the score covers only this recording.
     */
    public final void setupRecord(String _str) {
        _str = CommonUtility.filterName(_str).replaceAll("/", "-");
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String formattedDate = df.format(c);
        _str += "_" + formattedDate + ".wav";
        amp.clear();
        if (!chkRecord.isChecked()) {
            _str = "dummy";
            isDummyRec = true;
        } else
            isDummyRec = false;
        mRecoder = new Wav(
                new PullTransport.Default(
                        new PullableSource.Default(
                                new AudioRecordConfig.Default()
                        ),
                        new ActivityPlay$11(this)
                ), new File(getFilesDir().getPath(), _str));
    }

    /**
     * Returns value as a percentage of total, or 0 when total is 0; 3 of 12 gives 25.0.
     */
    public static double calculatePercentage(int value, int total) {
        if (total == 0) return 0;
        return (value / (double) total) * 100;
    }

    @Override
    public void onOk(String type) {
        switch (type) {
            case "녹음권한":
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    startBaseActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.parse("package:" + getPackageName())));
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSION_LIST_APP_MIC_MANDATORY, 1234);
                }
                break;
        }
    }
}
