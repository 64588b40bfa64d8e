/*
 * Logs in as liuyang and opens MainActivity from the intent LoginActivity started. It then checks
 * that a first Back only shows a toast while a second Back finishes the screen. Destroying the
 * activity then resets system_time to "0" and removes isproof.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Leaving the app with two Backs. */
public class MainActivityTest extends ServerTest {

    @Test
    public void twoBacksWithinTwoSecondsLeave() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "first", "1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_et_username, "liuyang");
        type(login, R.id.login_et_passname, "ly123456");
        login.findViewById(R.id.login_tv_login).performClick();
        // waitForStart returns the intent LoginActivity sent, so MainActivity is built with the
        // same extras.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup();
        MainActivity main = controller.get();
        String proof = seed("agents", "user_name", "liuyang").get("proof_url").getAsString();
        // isproof is expected to hold the seed's proof_url once the main screen's start-up call
        // returns.
        waitFor(() -> proof.equals(SharedPreferenceUtil.getSharedStringData(app, "isproof")));
        // The home tab's update check answers with its dialog; leave after it, as a person would.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        back(main);
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
        // Only the first Back showed a toast; the second left without one.
        assertEquals(1, ShadowToast.shownToastCount());

        // Finishing alone does not destroy the activity under Robolectric, so the controller
        // drives the rest of the lifecycle for its cleanup to run.
        controller.pause().stop().destroy();
        assertEquals("0", SharedPreferenceUtil.getSharedStringData(app, "system_time"));
        assertFalse(SharedPreferenceUtil.contains(app, "isproof"));
    }

    private static void back(MainActivity main) {
        // A key press needs both the DOWN and the UP event to be handled as one Back.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
