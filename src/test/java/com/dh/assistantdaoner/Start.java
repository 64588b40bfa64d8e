/*
 * Runs the app's launcher activity under Robolectric against the test server and follows each
 * activity the app starts next, until none starts within six seconds. It then prints the last
 * activity's class and saves its window as a PNG. When start.user is set, preferences are written
 * first so the app finds a remembered login. The base class's @Before has already pointed the
 * agentp.* settings at the server and reset its data.
 */
package com.dh.assistantdaoner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: runs the launcher activity the manifest names, against the stand-in server, follows
 * the activities it opens until one stays, prints it and saves the screen to target/start.png.
 * With -Dstart.user and -Dstart.password it starts as that user with "remember me" saved.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends ServerTest {

    @Test
    public void start() throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        String user = System.getProperty("start.user");
        // Both first-run flags are set to "1" and the remembered name and password are stored; a
        // missing start.password is stored as an empty string.
        if (user != null) {
            SPUtils.put(app, "FirstTime", "1");
            SPUtils.put(app, "first", "1");
            SharedPreferenceUtil.setSharedBooleanData(app, "login_check", true);
            SharedPreferenceUtil.setSharedStringData(app, "login_name", user);
            SharedPreferenceUtil.setSharedStringData(app, "login_pwd", System.getProperty("start.password", ""));
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // Each pass creates, starts and resumes the activity the previous one launched, so the
        // loop ends on the first activity that starts nothing for six seconds.
        while (next != null) {
            shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
            next = null;
            // Each step moves the main looper's clock on 100 ms so messages posted with a delay
            // fire, and the short real sleep lets answers from network threads arrive.
            for (long end = System.currentTimeMillis() + 6000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        System.out.println("Activity shown: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        // Native graphics mode makes the decor view really draw into this bitmap; at xhdpi
        // (density 2) the configured 360 x 640 dp screen is 720 x 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
