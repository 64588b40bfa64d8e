/*
 * Checks agent lina's merchant screens against numbers worked out from the seed with the
 * MerchantScreens helpers. It covers the six overview totals, the ID-digit dialog in front of the
 * direct merchant list, and the day and month trend lists for direct and team merchants, including
 * a team chosen through SearchAgentActivity. Trend rows are compared as "period:count" strings
 * built from the adapters' data, and waitFor polls them until the server's answer has been shown.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.CustomerTeamDetailAdapter;
import com.dh.assistantdaoner.adapter.ZSCustomerTendAdpater;
import com.dh.assistantdaoner.bean.TeamCustomerTendBean;
import com.dh.assistantdaoner.bean.ZsCustomerTendBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.dialog.CustomDialog;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The merchant overview, its ID gate, and new direct and team merchants. */
public class CustomerManagementActivityTest extends MerchantScreens {
    /**
     * lina's agent id in the seed; merchants with this agentId count as direct, and the others in
     * seed.team(LINA) only as team.
     */
    private static final int LINA = 1002;

    @Test
    public void overviewCountsDirectAndTeamMerchants() throws IOException {
        Seed seed = Seed.load();
        CustomerManagementActivity a = openOverview("lina", "ln123456");
        // Today is taken in ZONE, so "new today" and "new this month" use the same calendar as the
        // seeded creation dates.
        LocalDate today = LocalDate.now(ZONE);
        Set<Integer> team = seed.team(LINA);
        // The slots are direct total, team total, direct today, direct this month, team today and
        // team this month, in the order of the view ids below.
        int[] n = new int[6];
        for (Merchant m : seed.merchants) {
            if (team.contains(m.agentId)) {
                int direct = m.agentId == LINA ? 1 : 0;
                int day = m.created().equals(today) ? 1 : 0;
                int month = YearMonth.from(m.created()).equals(YearMonth.from(today)) ? 1 : 0;
                // A direct merchant created today adds {1,1,1,1,1,1}; a team-only merchant created
                // earlier this month adds {0,1,0,0,0,1}.
                int[] add = {direct, 1, direct * day, direct * month, day, month};
                for (int i = 0; i < n.length; i++) {
                    n[i] += add[i];
                }
            }
        }
        int[] ids = {R.id.amt_zsteam, R.id.amt_allteam, R.id.amt_addtodayzs, R.id.amt_addmonthzs,
                R.id.amt_addtodayteam, R.id.amt_addmonthteam};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(String.valueOf(n[i]), text(a, ids[i]));
        }
    }

    @Test
    public void idGateRefusesWrongDigitsAndOpensListOnRightOnes() {
        CustomerManagementActivity a = openOverview("lina", "ln123456");
        // With OneCode "0" the list button first asks for the last six characters of the agent's
        // ID number; with "1" it opens the list straight away.
        SharedPreferenceUtil.setSharedStringData(a, "OneCode", "0");
        a.findViewById(R.id.tv_checkzscustomer).performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        EditText digits = dialog.findViewById(R.id.custom_et_content);

        digits.setText("242420");
        dialog.findViewById(R.id.custom_btn_right).performClick();
        // A wrong answer shows the failure toast, leaves system_time unset to "1" and starts no
        // activity, while the dialog stays open for another try.
        assertEquals("身份证验证失败!", ShadowToast.getTextOfLatestToast());
        assertNotEquals("1", SharedPreferenceUtil.getSharedStringData(a, "system_time"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // lina's ID number ends in 23242X; the case of the letter does not matter.
        digits.setText("23242x");
        dialog.findViewById(R.id.custom_btn_right).performClick();
        // A right answer stores system_time "1" and closes the dialog before ZsCustomerActivity
        // starts.
        assertEquals("1", SharedPreferenceUtil.getSharedStringData(a, "system_time"));
        assertFalse(dialog.isShowing());
        waitForStart(ZsCustomerActivity.class);
    }

    @Test
    public void listOpensWithoutCheckWhenOneCodeIsNotZero() {
        CustomerManagementActivity a = openOverview("lina", "ln123456");
        SharedPreferenceUtil.setSharedStringData(a, "OneCode", "1");
        a.findViewById(R.id.customer_ll_check).performClick();
        waitForStart(ZsCustomerActivity.class);
        // The latest dialog, if there is one, must not be the ID check dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    @Test
    public void directTrendShowsReachedAndMissedAndNewMerchantsPerDayAndMonth() throws IOException {
        Seed seed = Seed.load();
        openOverview("lina", "ln123456").findViewById(R.id.customer_ll_zhishu).performClick();
        ZsCustomerTendActivity t = open(ZsCustomerTendActivity.class);
        LocalDate today = LocalDate.now(ZONE);
        int[] n = new int[4];
        for (Merchant m : seed.direct(LINA)) {
            // A seed standard of "10001" counts as reached and any other value as missed. For
            // example, a missed merchant created today adds one to n[1] (today) and one to n[3]
            // (this month).
            int missed = "10001".equals(m.standard) ? 0 : 1;
            n[missed] += m.created().equals(today) ? 1 : 0;
            n[2 + missed] += YearMonth.from(m.created()).equals(YearMonth.from(today)) ? 1 : 0;
        }
        assertEquals("已达标  " + n[0], text(t, R.id.tv_dayamtstand));
        assertEquals("未达标  " + n[1], text(t, R.id.tv_dayamtstandno));
        assertEquals("已达标  " + n[2], text(t, R.id.tv_monthamtstand));
        assertEquals("未达标  " + n[3], text(t, R.id.tv_monthamtstandno));

        ZSCustomerTendAdpater adapter = (ZSCustomerTendAdpater) ((RecyclerView) t.findViewById(R.id.rl_zscustomertend)).getAdapter();
        List<String> days = seed.newMerchants(Set.of(LINA), true);
        waitFor(() -> directRows(adapter).equals(days));
        // A day row such as year-month-day:3 splits on '-' and ':' into four parts, shown as a
        // date with 年, 月 and 日 and as 新增3户.
        String[] first = days.get(0).split("[-:]");
        assertEquals(first[0] + "年" + first[1] + "月" + first[2] + "日", text(row(t, R.id.rl_zscustomertend, 0), R.id.tv_zscustomertenddata));
        assertEquals("新增" + first[3] + "户", text(row(t, R.id.rl_zscustomertend, 0), R.id.tv_zscustomertendamt));

        // Switching to months reloads the list, so the same adapter must come to hold the month
        // rows.
        t.findViewById(R.id.showyejibymonth).performClick();
        List<String> months = seed.newMerchants(Set.of(LINA), false);
        waitFor(() -> directRows(adapter).equals(months));
    }

    @Test
    public void teamTrendShowsNewMerchantsOfTheAgentAndOfTheSearchedOne() throws IOException {
        Seed seed = Seed.load();
        openOverview("lina", "ln123456").findViewById(R.id.customer_ll_team).performClick();
        TeamCustomerTendActivity t = open(TeamCustomerTendActivity.class);
        CustomerTeamDetailAdapter adapter = (CustomerTeamDetailAdapter)
                ((RecyclerView) t.findViewById(R.id.recycleview_content_agent)).getAdapter();
        List<String> days = seed.newMerchants(seed.team(LINA), true);
        waitFor(() -> teamRows(adapter).equals(days));
        t.findViewById(R.id.showyejibymonth).performClick();
        List<String> months = seed.newMerchants(seed.team(LINA), false);
        waitFor(() -> teamRows(adapter).equals(months));

        t.findViewById(R.id.search_agent).performClick();
        Intent search = waitForStart(SearchAgentActivity.class);
        assertEquals("teamcustomertend", search.getStringExtra("from"));
        // What SearchAgentActivity hands back when liuyang (1004) is tapped among its results.
        shadowOf(t).receiveResult(search, Constant.Srarch_Result,
                new Intent().putExtra("search_name", "liuyang").putExtra("search_agentid", "1004"));
        List<String> searched = seed.newMerchants(seed.team(1004), false);
        // The searched agent's rows must differ from lina's, or the wait below could pass before
        // the search took effect.
        assertNotEquals(months, searched);
        waitFor(() -> teamRows(adapter).equals(searched));
        assertEquals("liuyang", text(t, R.id.tv_showsearchagentname));
        t.findViewById(R.id.showyejibyday).performClick();
        List<String> searchedDays = seed.newMerchants(seed.team(1004), true);
        // The same holds for the day view: equal lists would let the wait pass before the switch
        // reloaded.
        assertNotEquals(days, searchedDays);
        waitFor(() -> teamRows(adapter).equals(searchedDays));
    }

    private static List<String> directRows(ZSCustomerTendAdpater adapter) {
        List<String> out = new ArrayList<>();
        for (ZsCustomerTendBean.DataBean.DatasBean r : adapter.getDatas()) {
            // A row carries either a day or a month, depending on the view, so whichever is set
            // becomes the key.
            out.add((r.getDay() != null ? r.getDay() : r.getMonth()) + ":" + r.getNew_per_cus_num());
        }
        return out;
    }

    private static List<String> teamRows(CustomerTeamDetailAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (TeamCustomerTendBean.DataBean.DatasBean r : adapter.getDatas()) {
            // Team rows are keyed like direct rows but take their count from new_cus_num.
            out.add((r.getDay() != null ? r.getDay() : r.getMonth()) + ":" + r.getNew_cus_num());
        }
        return out;
    }
}
