/*
 * Checks that ActivitySetting stores its switches and quiet hours in the default shared
 * preferences, and that ActivityPlay and MyFirebaseMessagingService act on them. It also checks
 * that ActivityCommonWebview loads a page by GET or by POST. Settings are typed into the screen's
 * own widgets and saved by leaving the screen. Push messages are handed straight to
 * onMessageReceived and judged by counting notices in the NotificationManager's shadow. site,
 * returned by StandIn.start(), is the base of the image link and of the web pages.
 */
package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnenia.newnoreabang.controller.GSController;
import com.dalnenia.newnoreabang.main.ActivityMain;
import com.dalnenia.newnoreabang.main.ActivityPlay;
import com.dalnenia.newnoreabang.main.ActivitySetting;
import com.dalnenia.newnoreabang.model.YTModel;
import com.dalnenia.newnoreabang.InAppWebViewClient;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Settings into the player and the push service; push notices; the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingPushWebTest {
    private String site;
    /**
     * Cleared before each message and counted after it.
     */
    private NotificationManager notices;

    @Before
    public void setUp() {
        site = StandIn.start();
        GSController.INSTANCE.SING_CNT = 0;
        notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Sets push and the quiet hours (hours taken mod 24, minutes as given) on the settings screen, then leaves it. */
    static void settings(boolean push, int startH, int startM, int endH, int endM) {
        ActivityController<ActivitySetting> c = Robolectric.buildActivity(ActivitySetting.class).setup();
        ActivitySetting s = c.get();
        // A click toggles the box, so it is clicked only when its state differs from the one
        // wanted.
        if (s.chkPush.isChecked() != push) s.chkPush.performClick();
        // Adding 24 before the mod turns an hour of -1 into 23, and h + 2 at 23 into 1.
        s.etStartH.setText(String.valueOf((startH + 24) % 24));
        s.etStartM.setText(String.valueOf(startM));
        s.etEndH.setText(String.valueOf((endH + 24) % 24));
        s.etEndM.setText(String.valueOf(endM));
        // Leaving the screen saves the values; the preferences are read only after this.
        c.pause().stop().destroy();
    }

    /** Hands the push service a message and answers how many notices are up. */
    int send(boolean withImage) throws Exception {
        // Clears earlier notices so the count covers this message alone.
        notices.cancelAll();
        Map<String, String> data = new HashMap<>();
        // Title and body are sent URL-encoded in EUC-KR; the notice shows them decoded.
        data.put("pushTit", URLEncoder.encode("새 노래", "EUC-KR"));
        data.put("pushCtt", URLEncoder.encode("신곡이 나왔어요", "EUC-KR"));
        if (withImage) data.put("imgLink", site + "/thumb/Gcj76T_rS4M.png");
        // Robolectric creates the service, and the message is passed in directly.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        return shadowOf(notices).size();
    }

    @Test
    public void settingsAreStoredShownAndReadByThePlayer() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.iv_setting).performClick();
        ActivityController<ActivitySetting> c = Robolectric.buildActivity(ActivitySetting.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ActivitySetting s = c.get();
        // Defaults: singing and push are on, recording is off.
        assertTrue(s.chkSing.isChecked());
        assertFalse(s.chkRec.isChecked());
        assertTrue(s.chkPush.isChecked());
        s.chkSing.performClick();
        s.chkRec.performClick();
        s.etStartH.setText("22");
        s.etStartM.setText("30");
        // The end minute is left empty.
        s.etEndH.setText("7");
        c.pause().stop().destroy();

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(s);
        assertEquals("false", p.getString("sing_on", null));
        assertEquals("true", p.getString("rec_on", null));
        // An empty end minute is stored as "-1" and shown empty again when the screen reopens.
        assertEquals("-1", p.getString("push_e_m", null));
        ActivitySetting again = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertFalse(again.chkSing.isChecked());
        assertTrue(again.chkRec.isChecked());
        assertEquals("30", again.etStartM.getText().toString());
        assertEquals("", again.etEndM.getText().toString());

        GSController.INSTANCE.firstSingItem = new YTModel("", "https://www.youtube.com/watch?v=Gcj76T_rS4M", "사랑은 늘 그 자리에");
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        // autoStart follows sing_on and autoRec follows rec_on.
        assertFalse(play.autoStart);
        assertTrue(play.autoRec);
    }

    @Test
    public void noticeOpensTheIntro() throws Exception {
        assertEquals(1, send(true));
        Notification n = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("새 노래", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("신곡이 나왔어요", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The picture extra is present only when the image link was loaded.
        assertNotNull("the image link's picture", n.extras.get(Notification.EXTRA_PICTURE));
        assertNotNull(notices.getNotificationChannel(n.getChannelId()));
        // Tapping the notice opens ActivityIntro.
        assertEquals(ActivityIntro.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noNoticeWhenPushIsOffOrInsideQuietHours() throws Exception {
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR_OF_DAY), m = now.get(Calendar.MINUTE);
        // Push is off, so no notice appears even though now is outside the quiet hours.
        settings(false, h + 1, m, h + 2, m);
        assertEquals("push off", 0, send(false));
        // At 10:15, for example, quiet hours of 9:15 to 11:15 contain now.
        settings(true, h - 1, m, h + 1, m);
        assertEquals("inside quiet hours", 0, send(false));
        // A start after the end wraps past midnight: at 10:15, the hours from 12:15 to 11:15 the
        // next day contain now.
        settings(true, h + 2, m, h + 1, m);
        assertEquals("inside quiet hours that run past midnight", 0, send(false));
        // At 10:15, the hours from 11:15 to 12:15 leave now outside, so one notice is posted.
        settings(true, h + 1, m, h + 2, m);
        assertEquals("outside quiet hours", 1, send(false));
    }

    /** ShadowWebView with the POST it was asked for. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Arguments of the last postUrl call; both stay null until one is made.
         */
        String postUrl;
        byte[] postData;

        /**
         * Stands in for WebView.postUrl, so the request is only recorded.
         */
        @Implementation
        protected void postUrl(String url, byte[] data) {
            postUrl = url;
            postData = data;
        }
    }

    static ActivityCommonWebview web(Intent extras) {
        // setClass points the caller's intent, with its extras, at the web screen.
        return Robolectric.buildActivity(ActivityCommonWebview.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ActivityCommonWebview.class)).setup().get();
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void webScreenLoadsByGetOrPost() {
        ActivityCommonWebview get = web(new Intent().putExtra("URL", site + "/notice").putExtra("title", "공지사항"));
        assertEquals(site + "/notice", shadowOf(get.mWebView).getLastLoadedUrl());
        assertEquals("공지사항", ((TextView) get.findViewById(R.id.title)).getText().toString());
        assertEquals("no HTTP content in an HTTPS page", WebSettings.MIXED_CONTENT_NEVER_ALLOW, get.mWebView.getSettings().getMixedContentMode());
        InAppWebViewClient client = (InAppWebViewClient) shadowOf(get.mWebView).getWebViewClient();
        // A false answer from shouldOverrideUrlLoading lets the WebView load the link itself.
        assertFalse("links stay in the view", client.shouldOverrideUrlLoading(get.mWebView, site + "/next"));
        get.findViewById(R.id.back).performClick();
        assertTrue(get.isFinishing());

        ActivityCommonWebview post = web(new Intent().putExtra("URL", site + "/form").putExtra("post", true)
                .putExtra("params", "id=7&name=노래"));
        PostingWebView view = Shadow.extract(post.mWebView);
        assertEquals(site + "/form", view.postUrl);
        // The params string is posted as its UTF-8 bytes.
        assertEquals("id=7&name=노래", new String(view.postData, StandardCharsets.UTF_8));
    }
}
