/*
 * Walks from the Me tab through settings to the password screen and submits three forms in a row
 * on the same activity. First come mismatched new passwords, then a wrong old password, then a
 * valid change. The mismatch is asserted at once, while the wrong old password is polled with
 * waitFor. The valid change must open LoginActivity with the exit extra and drop the stored
 * session id. Afterwards the old password is refused at login and the new one logs in.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.TabTest;
import com.dh.assistantdaoner.fragment.FragmentMe;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the login password from the settings. */
public class ResetLoginPassWordActivityTest extends TabTest {

    /**
     * Fills the old, new and confirm fields in that order and presses confirm; the activity is
     * reused, so each call overwrites the previous entries.
     */
    private static void submit(ResetLoginPassWordActivity r, String old, String pass, String again) {
        type(r, R.id.resetlogin_et_oldpass, old);
        type(r, R.id.resetlogin_et_newpass, pass);
        type(r, R.id.resetlogin_et_surenewpass, again);
        r.findViewById(R.id.resetlogin_btn_sure).performClick();
    }

    @Test
    public void refusesDifferentOrWrongPasswordsThenOnlyTheNewOneLogsIn() {
        FragmentMe me = tab("zhangwei", "zw123456", "我的");
        me.getView().findViewById(R.id.me_rl_setting).performClick();
        open(SettingActivity.class).findViewById(R.id.setting_rl_updata_loginpass).performClick();
        ResetLoginPassWordActivity r = open(ResetLoginPassWordActivity.class);

        submit(r, "zw123456", "newpass1", "newpass2");
        // Checked without waitFor, so this toast has to be shown synchronously by the click.
        assertEquals("新密码请保持一致", ShadowToast.getTextOfLatestToast());
        submit(r, "wrong123", "newpass1", "newpass1");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        submit(r, "zw123456", "newpass1", "newpass1");
        assertEquals("exit", waitForStart(LoginActivity.class).getStringExtra("exit"));
        assertFalse(SharedPreferenceUtil.contains(RuntimeEnvironment.getApplication(), "sessinID"));

        SPUtils.put(RuntimeEnvironment.getApplication(), "first", "1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_et_username, "zhangwei");
        type(login, R.id.login_et_passname, "zw123456");
        login.findViewById(R.id.login_tv_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn("zhangwei", "newpass1");
    }
}
