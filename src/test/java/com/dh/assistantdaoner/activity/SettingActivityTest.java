/*
 * Reaches SettingActivity from the Me tab and tests it twice. The first test reads the version
 * label and opens each agreement. Through assertPage it checks that a WebActivity starts with the
 * expected title and that its WebView last loaded a URL ending in the expected page name. The
 * second presses exit and checks the toast and that five stored login keys are gone. It also
 * checks that LoginActivity starts with the exit extra and exactly the new-task and clear-task
 * flags, and that settings is finishing.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.TabTest;
import com.dh.assistantdaoner.fragment.FragmentMe;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings from the Me tab: version and agreements, logging out. */
public class SettingActivityTest extends TabTest {

    private static SettingActivity openSettings() {
        FragmentMe me = tab("zhangwei", "zw123456", "我的");
        me.getView().findViewById(R.id.me_rl_setting).performClick();
        return open(SettingActivity.class);
    }

    @Test
    public void showsVersionAndOpensBothAgreements() {
        SettingActivity s = openSettings();
        assertEquals("1.0.0", ((TextView) s.findViewById(R.id.set_tv_versioncode)).getText().toString());
        s.findViewById(R.id.user_agreement).performClick();
        assertPage("服务协议", "service_agreementxms.html");
        s.findViewById(R.id.hide_agreement).performClick();
        assertPage("服务隐私政策", "xmsysxy.htm");
    }

    private static void assertPage(String title, String page) {
        WebActivity web = open(WebActivity.class);
        assertEquals(title, ((TextView) web.findViewById(R.id.web_tv_title)).getText().toString());
        // Matching only the trailing "/page" keeps the check independent of the host or folder the
        // page is loaded from.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_wv_display)).getLastLoadedUrl().endsWith("/" + page));
    }

    @Test
    public void logOutClearsPrefsAndOpensLogin() {
        SettingActivity s = openSettings();
        Context c = RuntimeEnvironment.getApplication();
        s.findViewById(R.id.setting_iv_exit).performClick();
        assertEquals("安全退出成功", ShadowToast.getTextOfLatestToast());
        for (String key : new String[]{"sessinID", "agentID", "login_name", "login_pwd", "headImageurl"}) {
            assertFalse(key, SharedPreferenceUtil.contains(c, key));
        }
        Intent login = waitForStart(LoginActivity.class);
        assertEquals("exit", login.getStringExtra("exit"));
        // Flags are compared for equality, so any additional flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(s.isFinishing());
    }
}
