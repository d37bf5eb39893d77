/*
 * Starts the app as the launcher would, under Robolectric with native graphics and a 400 by 780 dp
 * screen. It follows ActivityIntro's started intent into ActivityMain and waits until both Home
 * rows hold data. It then writes a PNG of the whole window and a text file of every visible text
 * to target/start.
 */
package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnenia.newnoreabang.main.ActivityMain;
import com.dalnenia.newnoreabang.main.fragment.FragmentHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command: what Android does when the launcher icon is tapped, with Robolectric as the host.
 * The user has allowed notices; ActivityIntro goes on to ActivityMain, whose Home tab fills from the
 * stand-in video site; the window and its visible texts are written under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class LauncherStart {

    @Test
    public void start() throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granting POST_NOTIFICATIONS first lets ActivityIntro continue without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class).setup().get();
        // ActivityIntro may start ActivityMain later, so the test waits for an intent and only
        // peeks, leaving it queued for getNextStartedActivity.
        StandIn.await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent next = shadowOf(intro).getNextStartedActivity();
        // Robolectric does not follow started intents, so ActivityMain is built here from the
        // recorded one.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        FragmentHome home = (FragmentHome) main.mFragments.get(0);
        // The message names which wait ran out if the rows never fill.
        assertTrue("Home rows", StandIn.await(() -> home.mHomeData1.size() > 0 && home.mHomeData2.size() > 0));

        File out = new File("target/start");
        out.mkdirs();
        View root = main.getWindow().getDecorView();
        // A bitmap the size of the window; root.draw renders the laid-out view tree into it, which
        // needs the native graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, "screen.txt"), "UTF-8")) {
            writeTexts(root, txt);
        }
        System.out.println("Started: " + main.getClass().getSimpleName() + "; screen in " + out.getAbsolutePath());
    }

    private static void writeTexts(View view, PrintWriter txt) {
        // Skips views that are not shown or have no on-screen area, together with their whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Texts come out in depth-first child order, one per line, and empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) txt.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) writeTexts(((ViewGroup) view).getChildAt(i), txt);
        }
    }
}
