/*
 * Robolectric tests of the launcher screen against the test server. A fresh install sees the
 * four-page guide, and the log-in screen it leads to shows the agreement dialog, where agreeing
 * stores a flag and declining exits the app. A remembered password or SMS session instead logs in
 * at launch and lands on MainActivity. Every test writes its preferences before setupActivity so
 * the launcher reads them as it starts. assertLoggedIn checks each stored value against the
 * matching seed agent and then checks the tabs through the static assertTabs.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.fragment.FragmentHome;
import com.dh.assistantdaoner.utils.ActivityManager;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.security.Permission;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

/** The launcher: first-launch guide, automatic log-in and the agreement dialog. */
public class SpalashNewActivityTest extends ServerTest {

    /**
     * The Robolectric application context, shared by every preference read and write in these
     * tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchShowsGuideAndStartOpensLogin() throws IOException {
        SpalashNewActivity splash = Robolectric.setupActivity(SpalashNewActivity.class);
        GlideViewPager pager = splash.findViewById(R.id.sp_viewpager);
        // The pager has no adapter right after setup, so the test waits for one before counting
        // pages.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        SharedPreferences mmkv = app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        // The launcher copies the seed's settings.income flag into the "mmkv.default" file as
        // is_mark. The default true means a missing write passes only when the seed flag is itself
        // true.
        assertEquals(SEED.getAsJsonObject("settings").get("income").getAsBoolean(), mmkv.getBoolean("is_mark", true));

        View start = splash.findViewById(R.id.sp_start_btn);
        // The start button stays hidden until the last page, index 3 of the four, is current.
        assertFalse(start.isShown());
        pager.setCurrentItem(3);
        assertTrue(start.isShown());
        start.performClick();

        assertEquals("1", SPUtils.get(app, "FirstTime", "0"));
        waitForStart(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedMarkRequestStillShowsTheGuide() {
        // Makes the next getMark request fail; the guide must still get its four pages.
        SERVER.failNext("pextra/getMark");
        GlideViewPager pager = Robolectric.setupActivity(SpalashNewActivity.class).findViewById(R.id.sp_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void refusedUserInfoAtLaunchOpensLogin() {
        rememberLina();
        // The outer status is SUCCESS but the inner response is "01", which the launcher treats as
        // a lost session, so it opens log-in instead of MainActivity.
        SERVER.answerNext("app/meNew.do", "{\"status\":\"SUCCESS\",\"data\":{\"response\":\"01\",\"response_desc\":\"登录已失效\"}}");
        SpalashNewActivity splash = Robolectric.setupActivity(SpalashNewActivity.class);
        waitForStart(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedPasswordLogsInAtLaunch() throws IOException {
        rememberLina();
        SpalashNewActivity splash = Robolectric.setupActivity(SpalashNewActivity.class);
        // A saved password skips the guide, so its start button is never shown.
        assertFalse(splash.findViewById(R.id.sp_start_btn).isShown());
        assertLoggedIn(open(MainActivity.class), "lina");
    }

    @Test
    public void emptyTokenReplyAtLaunchOpensLogin() {
        rememberLina();
        // An empty token reply ends the automatic log-in and falls back to the log-in screen.
        SERVER.answerNext("app/token.do", "");
        Robolectric.setupActivity(SpalashNewActivity.class);
        waitForStart(LoginActivity.class);
    }

    @Test
    public void savedSmsSessionLogsInAtLaunch() throws IOException {
        // An SMS session needs only loginby_sms, the login name and agentID; no password is stored
        // for it.
        SPUtils.put(app, "FirstTime", "1");
        SharedPreferenceUtil.setSharedBooleanData(app, "loginby_sms", true);
        SharedPreferenceUtil.setSharedStringData(app, "login_name", "liuyang");
        SharedPreferenceUtil.setSharedStringData(app, "agentID", "1004");
        Robolectric.setupActivity(SpalashNewActivity.class);
        assertLoggedIn(open(MainActivity.class), "liuyang");
    }

    @Test
    public void agreeingStoresTheFlag() {
        LoginActivity login = loginAfterGuide();
        // The right button agrees: it writes "first" as "1" and closes the dialog, and the log-in
        // screen stays open.
        agreementButton(R.id.custom_btn_right).performClick();
        assertEquals("1", SPUtils.get(app, "first", "0"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void decliningLeavesTheApp() {
        LoginActivity login = loginAfterGuide();
        View decline = agreementButton(R.id.custom_btn_left);
        // Declining calls System.exit, which would end the JVM running the tests. This manager's
        // checkExit throws instead, and assertThrows catches the SecurityException.
        // checkPermission is left empty so that other checks, including setting the manager back,
        // pass.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        // The finally restores the previous manager even when the assertion fails, so later tests
        // can exit normally.
        try {
            assertThrows(SecurityException.class, decline::performClick);
        } finally {
            System.setSecurityManager(before);
        }
        // Before exiting, the decline path finishes the log-in screen and clears the current
        // activity, and never writes the agreement flag.
        assertTrue(login.isFinishing());
        assertNull(ActivityManager.INSTANCE.getCurrentActivity());
        assertEquals("0", SPUtils.get(app, "first", "0"));
    }

    /** A launch after the guide, with lina's password remembered. */
    private void rememberLina() {
        SPUtils.put(app, "FirstTime", "1");
        SharedPreferenceUtil.setSharedBooleanData(app, "login_check", true);
        SharedPreferenceUtil.setSharedStringData(app, "login_name", "lina");
        SharedPreferenceUtil.setSharedStringData(app, "login_pwd", "ln123456");
    }

    /** Guide, start button, then the log-in screen of a fresh install. */
    private LoginActivity loginAfterGuide() {
        SpalashNewActivity splash = Robolectric.setupActivity(SpalashNewActivity.class);
        GlideViewPager pager = splash.findViewById(R.id.sp_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // The click works even though the pager is still on its first page and the button is not
        // shown.
        splash.findViewById(R.id.sp_start_btn).performClick();
        return open(LoginActivity.class);
    }

    private static View agreementButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title check makes sure the latest dialog is the agreement dialog and not some other
        // one.
        assertEquals("服务协议和隐私政策", ((TextView) dialog.findViewById(R.id.custom_tv_title)).getText().toString());
        return dialog.findViewById(id);
    }

    private void assertLoggedIn(MainActivity main, String user) throws IOException {
        // The agent record whose user_name matches; every stored preference below is compared with
        // it.
        JsonObject a = seed("agents", "user_name", user);
        assertEquals(a.get("id").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "agentID"));
        assertEquals(user, SharedPreferenceUtil.getSharedStringData(app, "login_name"));
        // The session ID is made by the server, so only its presence is checked.
        assertTrue(SharedPreferenceUtil.getSharedStringData(app, "sessinID").length() > 0);
        assertEquals(a.get("photo_url").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "headImageurl"));
        assertEquals(a.get("auth_flag").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "authflag"));
        assertEquals(a.get("name").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "bankcardname"));
        assertEquals(a.get("tel").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "bank_tel"));
        assertEquals(a.get("id_card").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "manincard"));
        assertEquals(a.get("id_card").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "man_id_card"));
        // join_date is a plain date, and create_time is expected as the millisecond instant of
        // that day's midnight at UTC+8.
        long joined = LocalDate.parse(a.get("join_date").getAsString()).atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        assertEquals(joined, app.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("create_time", 0));
        assertTabs(main);
    }

    /** MainActivity shows Home, Messages and Me, with Home open. */
    static void assertTabs(MainActivity main) {
        // Each label must appear exactly once inside the tab bar and be visible; the label doubles
        // as the assertion message.
        for (String tab : new String[]{"首页", "消息", "我的"}) {
            ArrayList<View> found = new ArrayList<>();
            main.findViewById(R.id.bottom_tabbar).findViewsWithText(found, tab, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(tab, 1, found.size());
            assertTrue(tab, found.get(0).isShown());
        }
        // Home counts as open when a FragmentHome is among the attached fragments and is visible.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentHome && f.isVisible()));
    }
}
