/*
 * Tests signing the agreement: sign presses agree on the display screen, draws one stroke on the
 * pad and saves. The first test logs in an agent whose isproof preference becomes "0", confirms
 * the home customer dialog, signs and expects certification next. It then checks that the URL now
 * stored in isproof returns exactly the PNG saved on external storage, with a black stroke on
 * white. It also checks that a fresh MainActivity stores the same URL again. The second test
 * expects another agent's signing screen to finish with RESULT_OK and start nothing.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

/** Signing the agent agreement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureActivityTest extends ServerTest {

    /**
     * Takes x,y pairs: the first pair is sent as DOWN, the last as UP and any in between as MOVE,
     * with event times rising by the array index from one start time. For 20,20,60,80,120,40 that
     * is DOWN at (20,20), MOVE at (60,80), UP at (120,40); a single pair sends only DOWN.
     */
    private static void stroke(View v, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
    }

    /** Draws on the pad of the signature screen the agree button opens, and saves. */
    private static SignatureActivity sign(ShowSignatureActivity show) {
        show.findViewById(R.id.btn_agree).performClick();
        SignatureActivity sign = open(SignatureActivity.class);
        View pad = sign.findViewById(R.id.sv_main_activity);
        stroke(pad, 20, 20, 60, 80, 120, 40);
        sign.findViewById(R.id.bt_save_main_activity).performClick();
        return sign;
    }

    @Test
    public void drawnSignatureIsUploadedAndLeadsToCertification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted before signing; the saved PNG is read back from
        // external storage below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = logIn("zhaolei", "zl123456");
        waitFor(() -> "0".equals(SharedPreferenceUtil.getSharedStringData(app, "isproof")));
        main.findViewById(R.id.home_ll_customer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure).performClick();
        ShowSignatureActivity show = open(ShowSignatureActivity.class);
        SignatureActivity sign = sign(show);
        waitForStart(CertificationActivity.class);

        String url = SharedPreferenceUtil.getSharedStringData(app, "isproof");
        assertTrue(url, url.startsWith(SERVER.baseUrl()));
        byte[] saved = Files.readAllBytes(Path.of(Environment.getExternalStorageDirectory().getPath(),
                "daoner_signature", "agentid_1006.png"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(saved, in.readAllBytes());
        }
        Bitmap png = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // (60,80) is the stroke's middle point and must be black, while (100,100) lies off the
        // stroke and stays white.
        assertEquals(Color.BLACK, png.getPixel(60, 80));
        assertEquals(Color.WHITE, png.getPixel(100, 100));
        // Removing isproof before starting a new MainActivity shows the URL is loaded again rather
        // than left over from the earlier write.
        SharedPreferenceUtil.remove(app, "isproof");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> url.equals(SharedPreferenceUtil.getSharedStringData(app, "isproof")));

        // Clearing the pad and saving again on the same screen must be refused with a toast.
        sign.findViewById(R.id.bt_clear_main_activity).performClick();
        sign.findViewById(R.id.bt_save_main_activity).performClick();
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certifiedAgentReturnsToTheCallerAfterSigning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("wangfang", "wf123456");
        SignatureActivity sign = sign(Robolectric.setupActivity(ShowSignatureActivity.class));
        waitFor(sign::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // Nothing was started, so after signing this agent returns to the caller instead of going
        // on to certification.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
