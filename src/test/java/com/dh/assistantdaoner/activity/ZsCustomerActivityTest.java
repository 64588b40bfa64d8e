/*
 * Tests ZsCustomerActivity, the direct-merchant list that openList opens after logging in as the
 * agent with id ZHANGWEI. Each test reads the names out of the list adapter through names. sorted
 * derives the expected order from the seed's trade money for each merchant. The tests change the
 * tabs, sort order, month and target filter, and check paging, the call dialog and the card tap
 * that opens a merchant's trades.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.CustomerDetailAdpater;
import com.dh.assistantdaoner.bean.CustomerDetailBean;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The direct-merchant list: tabs, sort, month, target filter, paging, call and card tap. */
public class ZsCustomerActivityTest extends MerchantScreens {
    /**
     * The seed's id for the agent who logs in as "zhangwei". It selects that agent's direct
     * merchants through seed.direct.
     */
    private static final int ZHANGWEI = 1001;

    private static List<String> names(ZsCustomerActivity a) {
        List<String> out = new ArrayList<>();
        for (CustomerDetailBean.DataBean.DatasBean m : ((CustomerDetailAdpater)
                ((RecyclerView) a.findViewById(R.id.rl_customer)).getAdapter()).getDatas()) {
            out.add(m.getMan_name());
        }
        return out;
    }

    /** Names by trade money in the month (of all time when null), downwards or upwards. */
    private static List<String> sorted(Seed seed, List<Merchant> ms, YearMonth month, boolean desc) {
        // Stream sorting is stable, so merchants with equal money keep their order in ms, in
        // either direction.
        Comparator<Merchant> byMoney = Comparator.comparingDouble(m -> seed.money(m.id, month));
        List<String> out = new ArrayList<>();
        ms.stream().sorted(desc ? byMoney.reversed() : byMoney).forEach(m -> out.add(m.name));
        return out;
    }

    @Test
    public void tabsListAllActiveAndSilentMerchantsByTradeMoneyEitherWay() throws IOException {
        Seed seed = Seed.load();
        ZsCustomerActivity a = openList("zhangwei", "zw123456");
        List<Merchant> direct = seed.direct(ZHANGWEI);
        // The list opens on the all tab, in descending order of all-time money.
        List<String> all = sorted(seed, direct, null, true);
        assertEquals(all, names(a));
        assertEquals(String.format(" 交易金额 : %.2f", seed.money(seed.merchant(all.get(0)).id, null)),
                text(row(a, R.id.rl_customer, 0), R.id.tv_customer4));

        // Tapping the order control switches to ascending and shows "升序".
        click(a, R.id.rl_updownorder);
        assertEquals("升序", text(a, R.id.tv_updownorder));
        assertEquals(sorted(seed, direct, null, false), names(a));

        // a.month holds the active month as text that YearMonth can parse.
        YearMonth month = YearMonth.parse(a.month);
        List<Merchant> active = new ArrayList<>();
        List<Merchant> silent = new ArrayList<>();
        // A merchant with money above zero in that month counts as active. Any other merchant,
        // including one with zero money, counts as silent.
        for (Merchant m : direct) {
            (seed.money(m.id, month) > 0 ? active : silent).add(m);
        }
        // The ascending order chosen above carries over to both tabs. The active tab sorts by the
        // month's money, and the silent tab sorts by all-time money.
        click(a, R.id.showyejibyday);
        assertEquals(sorted(seed, active, month, false), names(a));
        click(a, R.id.showyejibymonth);
        assertEquals(sorted(seed, silent, null, false), names(a));
        // The empty-state view shows exactly when there are no silent merchants.
        assertEquals(silent.isEmpty(), a.findViewById(R.id.rl_nothingyet).isShown());
        if (!silent.isEmpty()) {
            Merchant m = seed.merchant(names(a).get(0));
            // The last activity is the latest of the creation date and all trade dates. Silent
            // months count whole months from that month to a.month, so a last trade in month 1
            // with a.month in month 4 gives 3.
            LocalDate last = m.created();
            for (Trade t : seed.trades(m.id, LocalDate.MIN, LocalDate.MAX)) {
                last = t.date().isAfter(last) ? t.date() : last;
            }
            long months = YearMonth.from(last).until(month, ChronoUnit.MONTHS);
            assertEquals(" 沉默月数 : " + months, text(row(a, R.id.rl_customer, 0), R.id.tv_customer4));
        }
    }

    @Test
    public void monthPickerAndTargetFilterReloadTheActiveList() throws IOException {
        Seed seed = Seed.load();
        ZsCustomerActivity a = openList("zhangwei", "zw123456");
        // The picked month is the previous month in ZONE, chosen through its first day.
        YearMonth picked = YearMonth.now(ZONE).minusMonths(1);
        a.findViewById(R.id.rl_standardchoice).performClick();
        pick(picked.atDay(1));
        loaded(a);
        // The month filters the active list only: picked on the all tab, it shows the active tab.
        assertTrue(a.findViewById(R.id.ll_standard).isShown());
        assertEquals(picked.toString(), a.month);
        // The header shows the month with two digits, so month 3 shows as "03月".
        assertEquals(String.format("%02d月", picked.getMonthValue()), text(a, R.id.tv_showdatachoice));
        List<Merchant> active = new ArrayList<>();
        for (Merchant m : seed.direct(ZHANGWEI)) {
            if (seed.money(m.id, picked) > 0) {
                active.add(m);
            }
        }
        assertEquals(sorted(seed, active, picked, true), names(a));

        // Changing tabs keeps the picked month and the descending order.
        click(a, R.id.showyejibyday);
        assertEquals(sorted(seed, active, picked, true), names(a));
        // "10001" is applied through tv_standardhad and "10000" through tv_standardno. The
        // expected list is rebuilt from active each time, so the second filter replaces the first
        // rather than adding to it.
        for (String standard : new String[]{"10001", "10000"}) {
            click(a, standard.equals("10001") ? R.id.tv_standardhad : R.id.tv_standardno);
            List<Merchant> kept = new ArrayList<>(active);
            kept.removeIf(m -> !m.standard.equals(standard));
            assertEquals(sorted(seed, kept, picked, true), names(a));
        }
    }

    @Test
    public void refreshAndLoadMoreKeepOnePageAndCardsCallOrOpenTrades() throws IOException {
        Seed seed = Seed.load();
        ZsCustomerActivity a = openList("zhangwei", "zw123456");
        List<String> all = names(a);
        SmartRefreshLayout layout = a.findViewById(R.id.smartlayout);
        // The direct list fits on one page, so load-more adds nothing and refresh does not
        // duplicate rows.
        layout.autoLoadmore();
        loaded(a);
        assertEquals(all, names(a));
        layout.autoRefresh();
        loaded(a);
        assertEquals(all, names(a));

        Merchant first = seed.merchant(all.get(0));
        View card = row(a, R.id.rl_customer, 0);
        // The call button shows a dialog with the merchant's phone number. Its right button starts
        // ACTION_DIAL with a tel: URI for that number.
        card.findViewById(R.id.customer_tv_gocall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(first.tel, text(dialog.getWindow().getDecorView(), R.id.custom_tv_content));
        dialog.findViewById(R.id.custom_btn_right).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + first.tel, dial.getDataString());

        // A card tap passes the merchant id in the intent and also stores it in shared
        // preferences.
        card.findViewById(R.id.customer_ll_layout).performClick();
        assertEquals(first.id, waitForStart(WaterDetailsActivity.class).getStringExtra("sys_customer_id"));
        assertEquals(first.id, SharedPreferenceUtil.getSharedStringData(a, "sys_customer_id"));
    }

    @Test
    public void aFailedRefreshLeavesNoRowsOfTheClearedList() {
        ZsCustomerActivity a = openList("zhangwei", "zw123456");
        RecyclerView list = a.findViewById(R.id.rl_customer);
        // Rows must be bound before the failing refresh, or the final count of zero would prove
        // nothing.
        waitFor(() -> list.getChildCount() > 0);
        SERVER.failNext("app/myteamcus_all.do");
        ((SmartRefreshLayout) a.findViewById(R.id.smartlayout)).autoRefresh();
        loaded(a);
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void aMerchantWithAnEmptyNameIsListed() {
        ZsCustomerActivity a = openList("zhangwei", "zw123456");
        // The adapter's data is replaced by one merchant whose name is empty. The row still binds,
        // and the avatar text is empty.
        CustomerDetailAdpater adapter = (CustomerDetailAdpater) ((RecyclerView) a.findViewById(R.id.rl_customer)).getAdapter();
        adapter.setDatas(List.of(GsonUtils.json2Bean("{\"man_name\":\"\",\"man_tel\":\"13520246633\"}",
                CustomerDetailBean.DataBean.DatasBean.class)));
        adapter.notifyDataSetChanged();
        assertEquals("", text(row(a, R.id.rl_customer, 0), R.id.iv_customerimage));
    }
}
