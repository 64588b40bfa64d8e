/*
 * Runs the trade-detail screen under Robolectric and checks it against trades computed from the
 * seed. The test logs in through openList, taps the first merchant card and opens the
 * WaterDetailsActivity that this tap starts. expected reads the range in the screen's header and
 * derives the trade ids, newest first. shown reads the ids the list adapter holds. choose goes
 * through TimeChooseActivity and feeds its result back to the open screen, so it needs a
 * WaterDetailsActivity that is already loaded.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.TodaylsAdpater;
import com.dh.assistantdaoner.bean.ChecklsTodayBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A merchant's trades from the first of the month to today, then in ranges chosen on TimeChooseActivity. */
public class WaterDetailsActivityTest extends MerchantScreens {

    /** The ids of the merchant's trades in the range shown ("from 至 to", days padded or not), newest first. */
    private static List<String> expected(Seed seed, String merchant, String range) {
        // The header uses " 至 " with spaces for the first-of-month range and "至" without spaces
        // for a chosen range, so trim handles both. The single-letter M and d parse a month of 03
        // or 3 alike.
        String[] days = range.split("至");
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-M-d");
        List<Trade> ts = seed.trades(merchant, LocalDate.parse(days[0].trim(), f), LocalDate.parse(days[1].trim(), f));
        // Lower daysAgo comes first, so today's trades lead. Within one day the later time comes
        // first. For example, two trades today at 09:00 and 15:00 and one yesterday are ordered
        // 15:00, then 09:00, then yesterday's.
        ts.sort(Comparator.comparingInt((Trade t) -> t.daysAgo).thenComparing(t -> t.time, Comparator.reverseOrder()));
        List<String> ids = new ArrayList<>();
        ts.forEach(t -> ids.add(t.id));
        return ids;
    }

    /**
     * Reads the adapter's data rather than the laid-out rows, so trades scrolled out of view still
     * count.
     */
    private static List<String> shown(WaterDetailsActivity a) {
        List<String> ids = new ArrayList<>();
        for (ChecklsTodayBean.DataBean.DatasBean t : ((TodaylsAdpater)
                ((RecyclerView) a.findViewById(R.id.rl_lstoday)).getAdapter()).getDatas()) {
            ids.add(t.getSys_trade_no());
        }
        return ids;
    }

    /** Picks the range on TimeChooseActivity and hands its result back. */
    private static void choose(WaterDetailsActivity a, LocalDate from, LocalDate to) {
        a.findViewById(R.id.tv_title_right).performClick();
        // The intent that tv_title_right started is reused both to build the chooser and as the
        // request, so the result is matched to it.
        Intent request = waitForStart(TimeChooseActivity.class);
        TimeChooseActivity t = Robolectric.buildActivity(TimeChooseActivity.class, request).setup().get();
        t.findViewById(R.id.timechoose_et_starttime).performClick();
        pick(from);
        t.findViewById(R.id.timechoose_et_endtime).performClick();
        pick(to);
        t.findViewById(R.id.timechoose_btn).performClick();
        assertTrue(t.isFinishing());
        // The chooser must have finished before its result code and intent are copied back into
        // the detail screen.
        shadowOf(a).receiveResult(request, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        loaded(a);
    }

    @Test
    public void tradesOfThisMonthPageByPageThenOfChosenRanges() throws IOException {
        Seed seed = Seed.load();
        ZsCustomerActivity list = openList("zhangwei", "zw123456");
        row(list, R.id.rl_customer, 0).findViewById(R.id.customer_ll_layout).performClick();
        WaterDetailsActivity a = open(WaterDetailsActivity.class);
        loaded(a);
        String merchant = a.getIntent().getStringExtra("sys_customer_id");
        String range = text(a, R.id.waterdetails_tv_time);
        LocalDate today = LocalDate.now(ZONE);
        // The opening range starts on the first day of this month.
        assertTrue(range.startsWith(LocalDate.now().withDayOfMonth(1) + " 至 "));
        List<String> month = expected(seed, merchant, range);
        // The first page holds at most 10 trades.
        assertEquals(month.subList(0, Math.min(10, month.size())), shown(a));
        // A failed second page is asked for again on the next pull.
        assertTrue(month.size() > 10);
        SmartRefreshLayout more = a.findViewById(R.id.smartlayout);
        // Only the next request to the trade path fails, so the first load-more gets nothing and
        // the second must fetch page two. The list then holds 20 trades with none duplicated.
        SERVER.failNext("app/customertrade.do");
        more.autoLoadmore();
        loaded(a);
        more.autoLoadmore();
        loaded(a);
        assertEquals(month.subList(0, Math.min(20, month.size())), shown(a));

        // The range runs from 60 to 40 days ago. The seed must hold between 1 and 10 trades in it,
        // so a single page shows them all.
        choose(a, today.minusDays(60), today.minusDays(40));
        range = text(a, R.id.waterdetails_tv_time);
        assertEquals(today.minusDays(60) + "至" + today.minusDays(40), range);
        List<String> chosen = expected(seed, merchant, range);
        assertTrue(!chosen.isEmpty() && chosen.size() <= 10);
        assertEquals(chosen, shown(a));
        Trade newest = seed.trades.stream().filter(t -> t.id.equals(chosen.get(0))).findFirst().get();
        // The first row shows the newest trade's amount with two decimals.
        assertEquals(String.format("%.2f", newest.amount), text(row(a, R.id.rl_lstoday, 0), R.id.tv_trademoneyamt));

        // A single day two days ago has no seeded trades, so the list is empty and the empty-state
        // view is shown.
        choose(a, today.minusDays(2), today.minusDays(2));
        assertEquals(List.of(), expected(seed, merchant, text(a, R.id.waterdetails_tv_time)));
        assertEquals(List.of(), shown(a));
        assertTrue(a.findViewById(R.id.rl_nothingyet).isShown());
    }
}
