package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Logging in (J04). */
public class LoginActivityTest extends ServerTest {

    @Test
    public void passwordLoginSavesSessionAndOpensMain() {
        MainActivity main = logIn("zhangwei", "zw123456");
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("1001", SharedPreferenceUtil.getSharedStringData(c, "agentID"));
        assertEquals("2", SharedPreferenceUtil.getSharedStringData(c, "authflag"));
        assertTrue(SharedPreferenceUtil.getSharedStringData(c, "sessinID").length() > 0);
        assertTrue(main.findViewById(com.dh.assistantdaoner.R.id.bottom_tabbar).isShown());
    }
}
