/*
 * Robolectric tests of the older guide screen, covering two paths. On a fresh launch it shows a
 * four-page pager, and its start button stores FirstTime as "1". On a later launch, with that flag
 * already set, it goes straight to the log-in screen. Both paths end in assertOpened, which reads
 * the next started intent and checks that the guide is finishing.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.utils.SPUtils;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-launch guide on the older guide screen. */
@RunWith(RobolectricTestRunner.class)
public class SpalashActivityTest {

    @Test
    public void firstLaunchShowsFourPagesAndStartOpensLogin() {
        SpalashActivity activity = Robolectric.setupActivity(SpalashActivity.class);
        GlideViewPager pager = activity.findViewById(R.id.splase_viewpager);
        assertEquals(4, pager.getAdapter().getCount());

        activity.findViewById(R.id.splase_start_btn).performClick();

        // The default "0" makes this fail if the click stored nothing at all.
        assertEquals("1", SPUtils.get(activity, "FirstTime", "0"));
        assertOpened(activity, LoginActivity.class);
    }

    @Test
    public void laterLaunchGoesStraightToLogin() {
        // The flag is written before setupActivity because the screen picks its path while it
        // starts up.
        SPUtils.put(RuntimeEnvironment.getApplication(), "FirstTime", "1");
        SpalashActivity activity = Robolectric.setupActivity(SpalashActivity.class);
        assertOpened(activity, LoginActivity.class);
    }

    private static void assertOpened(SpalashActivity activity, Class<?> next) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
