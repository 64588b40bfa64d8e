/*
 * Drives the log-in screen against the test server. Each test opens the screen through login(),
 * fills fields with type() and taps buttons, then checks the toasts, the saved preferences and the
 * next activity. SMS codes are read back from the server through waitForCode, which retries
 * smsCode until it stops failing. Several tests make the server answer badly with answerNext,
 * failNext or reset. They then check that the loading view is hidden and the log-in button is
 * clickable again. Preference keys such as sessinID are used exactly as the app spells them.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The log-in screen: password, SMS code and SMS log-in, privacy page, forgotten password. */
public class LoginActivityTest extends ServerTest {

    /**
     * The application context whose shared preferences the app writes and the assertions read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordLoginSavesSessionAndOpensMain() {
        // The seed's zhangwei is expected to come back as agent 1001 with authflag 2 and a
        // non-empty session ID.
        MainActivity main = logIn("zhangwei", "zw123456");
        assertEquals("1001", SharedPreferenceUtil.getSharedStringData(app, "agentID"));
        assertEquals("2", SharedPreferenceUtil.getSharedStringData(app, "authflag"));
        assertTrue(SharedPreferenceUtil.getSharedStringData(app, "sessinID").length() > 0);
        // assertTabs is shared with the splash-screen test and checks the main screen's tabs.
        SpalashNewActivityTest.assertTabs(main);
    }

    @Test
    public void rememberMeKeepsThePasswordLogIn() throws IOException {
        LoginActivity login = login();
        type(login, R.id.login_et_username, "wangfang");
        type(login, R.id.login_et_passname, "wf123456");
        ((CheckBox) login.findViewById(R.id.login_cbox_pass)).setChecked(true);
        tap(login.findViewById(R.id.login_tv_login));
        SpalashNewActivityTest.assertTabs(open(MainActivity.class));
        assertTrue(SharedPreferenceUtil.getSharedBooleanData(app, "login_check"));
        assertFalse(SharedPreferenceUtil.getSharedBooleanData(app, "loginby_sms"));
        assertEquals("wangfang", SharedPreferenceUtil.getSharedStringData(app, "login_name"));
        assertEquals("wf123456", SharedPreferenceUtil.getSharedStringData(app, "login_pwd"));
        // The agent ID is taken from the seed instead of being written out, so the check follows
        // seed changes.
        assertEquals(seed("agents", "user_name", "wangfang").get("id").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "agentID"));
    }

    @Test
    public void logInWithoutRememberDropsTheSavedPasswordAndAutoLogIns() {
        // Starts as if a remembered SMS log-in had been saved earlier; the screen must restore the
        // remember box from login_check.
        SharedPreferenceUtil.setSharedBooleanData(app, "login_check", true);
        SharedPreferenceUtil.setSharedBooleanData(app, "loginby_sms", true);
        SharedPreferenceUtil.setSharedStringData(app, "login_pwd", "zw123456");
        LoginActivity login = login();
        CheckBox remember = login.findViewById(R.id.login_cbox_pass);
        assertTrue(remember.isChecked());
        // Unticking before a password log-in must remove login_pwd entirely and reset both flags,
        // as asserted below.
        remember.setChecked(false);
        type(login, R.id.login_et_username, "zhangwei");
        type(login, R.id.login_et_passname, "zw123456");
        tap(login.findViewById(R.id.login_tv_login));
        // The preferences are checked only once MainActivity has been opened.
        open(MainActivity.class);
        assertFalse(SharedPreferenceUtil.contains(app, "login_pwd"));
        assertFalse(SharedPreferenceUtil.getSharedBooleanData(app, "login_check"));
        assertFalse(SharedPreferenceUtil.getSharedBooleanData(app, "loginby_sms"));
    }

    @Test
    public void rememberedLogInRunsAgainOnTheLogInScreenAndStaysRemembered() {
        // With login_check set and a saved name and password, just opening the screen logs in
        // again with no taps.
        SharedPreferenceUtil.setSharedBooleanData(app, "login_check", true);
        SharedPreferenceUtil.setSharedStringData(app, "login_name", "wangfang");
        SharedPreferenceUtil.setSharedStringData(app, "login_pwd", "wf123456");
        login();
        open(MainActivity.class);
        assertTrue(SharedPreferenceUtil.getSharedBooleanData(app, "login_check"));
        assertEquals("wf123456", SharedPreferenceUtil.getSharedStringData(app, "login_pwd"));
    }

    @Test
    public void smsCodeRequestSendsCodeAndCountsDown() throws IOException {
        LoginActivity login = login();
        String tel = seed("agents", "user_name", "chenjie").get("tel").getAsString();
        // The server's code for that phone is expected to be six digits.
        assertTrue(requestCode(login, tel).matches("\\d{6}"));
        TextView button = login.findViewById(R.id.tv_getloginsmscode);
        assertTrue(button.getText().toString().matches("\\d+秒后重新获取"));
        // During the countdown the button reads "N秒后重新获取" and is not clickable.
        assertFalse(button.isClickable());
    }

    @Test
    public void smsLoginWithTheCodeOpensMain() throws IOException {
        LoginActivity login = login();
        String tel = seed("agents", "user_name", "chenjie").get("tel").getAsString();
        // requestCode switches to the SMS tab and fills in the phone, so only the code needs
        // typing.
        type(login, R.id.login_et_smscode, requestCode(login, tel));
        tap(login.findViewById(R.id.login_tv_login));
        SpalashNewActivityTest.assertTabs(open(MainActivity.class));
        assertEquals("chenjie", SharedPreferenceUtil.getSharedStringData(app, "login_name"));
        assertEquals(seed("agents", "user_name", "chenjie").get("id").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "agentID"));
        // An SMS log-in sets loginby_sms and clears login_check, the opposite of a remembered
        // password log-in.
        assertTrue(SharedPreferenceUtil.getSharedBooleanData(app, "loginby_sms"));
        assertFalse(SharedPreferenceUtil.getSharedBooleanData(app, "login_check"));
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        tap(login().findViewById(R.id.login_tv_xieyi));
        WebActivity web = open(WebActivity.class);
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.web_tv_title)).getText().toString());
        // The policy page loads from a fixed URL, not from the test server.
        assertEquals("http://www.service.example:8095/xmsysxy.htm",
                shadowOf((WebView) web.findViewById(R.id.web_wv_display)).getLastLoadedUrl());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws IOException {
        LoginActivity login = login();
        tap(login.findViewById(R.id.login_tv_forgetpass));
        ForgetPassActivity forget = open(ForgetPassActivity.class);
        String tel = seed("agents", "user_name", "lina").get("tel").getAsString();
        type(forget, R.id.forgetpass_et_phone, tel);
        TextView getCode = forget.findViewById(R.id.forgetpass_tv_getcode);
        tap(getCode);
        String code = waitForCode(tel);
        // A tap during the countdown sends no new code, so the first one still holds.
        tap(getCode);
        // Waits for the countdown label to read a value starting with 50 before filling in the
        // form.
        waitFor(() -> getCode.getText().toString().startsWith("50"));
        type(forget, R.id.forgetpass_et_code, code);
        type(forget, R.id.forgetpass_et_name, "lina");
        type(forget, R.id.forgetpass_et_newpass, "lina2024");
        type(forget, R.id.forgetpass_et_surepass, "lina2024");
        tap(forget.findViewById(R.id.forgetpass_tv_sure));
        // Success finishes the reset screen; its toast is checked next.
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // Back on the log-in screen, the old seed password is now refused, and the new one opens
        // the main screen.
        assertEquals("用户名或密码错误", passwordLogin(login, "lina", "ln123456"));
        type(login, R.id.login_et_passname, "lina2024");
        tap(login.findViewById(R.id.login_tv_login));
        open(MainActivity.class);
        assertEquals(seed("agents", "user_name", "lina").get("id").getAsString(), SharedPreferenceUtil.getSharedStringData(app, "agentID"));
    }

    @Test
    public void inputChecksShowTheirOwnMessages() {
        LoginActivity login = login();
        // Each local check answers with its own toast: first an empty name, then a four-character
        // password.
        assertEquals("请输入正确的登录名", passwordLogin(login, "", "zw123456"));
        assertEquals("请输入正确的密码", passwordLogin(login, "zhangwei", "zw12"));

        tap(login.findViewById(R.id.login_smscode));
        View getCode = login.findViewById(R.id.tv_getloginsmscode);
        tap(getCode);
        // Without a number the code button only toasts. A number starting with 129 is refused as
        // malformed, and the button stays clickable, so no countdown began.
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_phonenum, "12910010001");
        tap(getCode);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isClickable());

        // The SMS log-in checks the phone first; then a three-digit code is refused.
        type(login, R.id.login_et_phonenum, "");
        tap(login.findViewById(R.id.login_tv_login));
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_phonenum, "13910010001");
        type(login, R.id.login_et_smscode, "123");
        tap(login.findViewById(R.id.login_tv_login));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsShowItsReason() throws IOException {
        LoginActivity login = login();
        // A wrong password for a real user comes back from the server with its own message.
        assertEquals("用户名或密码错误", passwordLogin(login, "zhangwei", "zw654321"));

        tap(login.findViewById(R.id.login_smscode));
        // For an unregistered number, the server's refusal is shown after the loading view hides.
        type(login, R.id.login_et_phonenum, "13900000009");
        tap(login.findViewById(R.id.tv_getloginsmscode));
        waitFor(() -> login.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        String tel = seed("agents", "user_name", "zhangwei").get("tel").getAsString();
        String code = requestCode(login, tel);
        // Changes only the first digit (1 becomes 2, anything else becomes 1), e.g. 482913 becomes
        // 182913, so the code is surely wrong.
        type(login, R.id.login_et_smscode, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        // Clears earlier toasts so the wait below sees only the one from this tap.
        ShadowToast.reset();
        tap(login.findViewById(R.id.login_tv_login));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // The next log-in call gets a FAIL answer with a description; the screen must show that
        // text and re-enable itself.
        SERVER.answerNext("app/login.do", "{\"status\":\"FAIL\",\"data\":{\"response\":\"02\",\"response_desc\":\"账号已停用\"}}");
        // Switches back to the account tab so the password fields are the ones used.
        tap(login.findViewById(R.id.login_account));
        assertEquals("账号已停用", passwordLogin(login, "zhangwei", "zw123456"));
        assertEquals(View.GONE, login.findViewById(R.id.loadingview).getVisibility());
        assertTrue(login.findViewById(R.id.login_tv_login).isClickable());
    }

    @Test
    public void smsLogInAnswerThatWillNotParseLeavesTheScreenUsable() throws IOException {
        LoginActivity login = login();
        String tel = seed("agents", "user_name", "chenjie").get("tel").getAsString();
        type(login, R.id.login_et_smscode, requestCode(login, tel));
        // A non-JSON body for the SMS log-in; the screen must hide the loading view, keep the
        // button clickable and stay open.
        SERVER.answerNext("app/loginbysmscode.do", "<html>busy</html>");
        tap(login.findViewById(R.id.login_tv_login));
        View loading = login.findViewById(R.id.loadingview);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertTrue(login.findViewById(R.id.login_tv_login).isClickable());
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedTokenHidesTheLoadingView() {
        LoginActivity login = login();
        View loading = login.findViewById(R.id.loadingview);
        tap(login.findViewById(R.id.login_smscode));
        type(login, R.id.login_et_phonenum, "13910010001");
        // The token call fails, and the loading view shown by the tap must be hidden again.
        SERVER.failNext("app/token.do");
        tap(login.findViewById(R.id.tv_getloginsmscode)); // shows the loading view, then asks for a token
        waitFor(() -> loading.getVisibility() == View.GONE);

        // the automatic SMS log-in, two seconds after the screen opens
        SharedPreferenceUtil.setSharedBooleanData(app, "loginby_sms", true);
        // The automatic log-in reads these saved values.
        SharedPreferenceUtil.setSharedStringData(app, "login_name", "liuyang");
        SharedPreferenceUtil.setSharedStringData(app, "agentID", "1004");
        SERVER.failNext("app/token.do");
        // Clears the logs so the wait below sees only the token failure logged under brouse_token.
        ShadowLog.clear();
        LoginActivity auto = login();
        waitFor(() -> !ShadowLog.getLogsForTag("brouse_token").isEmpty());
        // Runs the main-thread tasks the failure posted before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, auto.findViewById(R.id.loadingview).getVisibility());
        assertTrue(auto.findViewById(R.id.login_tv_login).isClickable());
    }

    @Test
    public void answerThatWillNotDecodeAsksToLogInAgain() throws IOException {
        LoginActivity login = login();
        String tel = seed("agents", "user_name", "lina").get("tel").getAsString();
        type(login, R.id.login_et_smscode, requestCode(login, tel));
        SERVER.reset(); // the server restarts and forgets the token the code was requested with
        tap(login.findViewById(R.id.login_tv_login));
        // The app answers with a dialog about a log-in elsewhere; its positive button restarts
        // LoginActivity with FLAG_ACTIVITY_CLEAR_TASK.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号已在其它地方登录，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue((waitForStart(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Sets the "first" preference to "1", then builds LoginActivity through create, start and
     * resume with setupActivity.
     */
    private LoginActivity login() {
        SPUtils.put(app, "first", "1");
        return Robolectric.setupActivity(LoginActivity.class);
    }

    /** Taps log-in on the account tab and returns the toast it shows. */
    private static String passwordLogin(LoginActivity login, String user, String password) {
        type(login, R.id.login_et_username, user);
        type(login, R.id.login_et_passname, password);
        // Resets first so the wait is for this tap's toast, not an older one.
        ShadowToast.reset();
        tap(login.findViewById(R.id.login_tv_login));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a log-in code on the SMS tab and returns the code the server sent. */
    private static String requestCode(LoginActivity login, String tel) {
        tap(login.findViewById(R.id.login_smscode));
        type(login, R.id.login_et_phonenum, tel);
        tap(login.findViewById(R.id.tv_getloginsmscode));
        String code = waitForCode(tel);
        // Also waits for the loading view to hide, so the screen is idle before the caller types
        // the code.
        waitFor(() -> login.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        return code;
    }

    private static String waitForCode(String tel) {
        // A one-element array lets the lambda hand back the code it read.
        String[] code = new String[1];
        waitFor(() -> {
            try {
                // smsCode throws AssertionError while the server has no code for the phone; that
                // counts as "not yet", and the wait tries again.
                code[0] = smsCode(tel);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return code[0];
    }
}
