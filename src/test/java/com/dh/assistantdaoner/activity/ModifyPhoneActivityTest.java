/*
 * Opens the phone-change screen from the Me tab as lina (agent 1002) and requests a code for a new
 * number. A wrong code is refused, then the right one is accepted, and the test logs in with the
 * new number.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.TabTest;
import com.dh.assistantdaoner.fragment.FragmentMe;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the bound phone from the Me tab. */
public class ModifyPhoneActivityTest extends TabTest {

    @Test
    public void wrongCodeIsRefusedAndTheRightOneMovesTheAccount() {
        String newTel = "13600001002";
        FragmentMe me = tab("lina", "ln123456", "我的");
        me.getView().findViewById(R.id.me_rl_phone).performClick();
        ModifyPhoneActivity a = open(ModifyPhoneActivity.class);
        // The screen shows the bound phone the seed has for agent 1002.
        assertEquals(seed("agents", "id", 1002).get("tel").getAsString(),
                ((TextView) a.findViewById(R.id.phone_tv_phone)).getText().toString());

        type(a, R.id.phone_et_newphone, newTel);
        a.findViewById(R.id.modifyphone_btn_getcode).performClick();
        // smsCode fails with AssertionError until the server has sent a code, so the wait keeps
        // retrying until it succeeds.
        waitFor(() -> {
            try {
                return smsCode(newTel) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        String code = smsCode(newTel);

        // Flips only the last digit (0 becomes 1, anything else becomes 0), e.g. 123450 becomes
        // 123451.
        type(a, R.id.phone_et_code, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        a.findViewById(R.id.modifyphone_btn_sure).performClick();
        waitFor(() -> a.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        assertFalse(a.isFinishing());

        type(a, R.id.phone_et_code, code);
        a.findViewById(R.id.modifyphone_btn_sure).performClick();
        waitFor(a::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());

        logIn(newTel, "ln123456");
        // The new number now logs in to the same agent and is stored as bank_tel.
        assertEquals("1002", SharedPreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), "agentID"));
        assertEquals(newTel, SharedPreferenceUtil.getSharedStringData(RuntimeEnvironment.getApplication(), "bank_tel"));
    }
}
