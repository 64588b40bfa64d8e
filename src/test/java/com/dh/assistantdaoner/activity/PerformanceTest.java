/*
 * Checks the performance, daily-trade, profit-share and leaderboard screens against figures worked
 * out here from the seed JSON in SEED. Most checks start from tree, which collects an agent and
 * every agent below it. Then trades picks the seed trades at those agents' merchants on the chosen
 * days. sum and fig total them, split by the settle type that the seed's rates give each trade
 * type. A trade's day is today in Shanghai minus its days_ago, so the expected months move with
 * the run date. Some tests first rewrite the seed with reseed before logging in.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.adapter.TodaylsAdpater;
import com.dh.assistantdaoner.bean.ChecklsTodayBean;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.view.Exam_Bing_view;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Performance, a day's transactions, profit share and the leaderboard: the figures
 * shown are checked against sums worked out here from seed.json.
 */
public class PerformanceTest extends ServerTest {
    /**
     * day() counts seed days back from today in this zone.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /**
     * Fixed once per test instance, so all expected dates within one test share the same today.
     */
    private final LocalDate today = LocalDate.now(ZONE);

    @Test
    public void yejiShowsThisMonthsAmountsAndRings() {
        YeJiActivity yeji = openYeJi();
        // The current month in Shanghai time; inMonth tests a seed day against it.
        YearMonth month = YearMonth.from(today);
        Predicate<LocalDate> inMonth = d -> YearMonth.from(d).equals(month);
        // all covers agent 1001 and its whole team; own covers only its direct merchants.
        List<JsonObject> all = trades(tree(1001), inMonth);
        List<JsonObject> own = trades(Set.of(1001), inMonth);
        // expectText waits for the first figure, which also means the screen's data has arrived
        // before the other checks run.
        expectText(fig(all, null), () -> yeji.findViewById(R.id.tv_yejiall));
        assertEquals(fig(all, "T0"), text(yeji, R.id.tv_yeji_center_to));
        assertEquals(fig(all, "T1"), text(yeji, R.id.tv_yeji_t1));
        assertEquals(fig(own, null), text(yeji, R.id.tv_yejiall_zs));
        assertEquals(fig(own, "T0"), text(yeji, R.id.tv_yeji_center_to_zs));
        assertEquals(fig(own, "T1"), text(yeji, R.id.tv_yeji_t1_zs));
        Exam_Bing_view ring = yeji.findViewById(R.id.cricle_yejing_all);
        // share gives T0 and T1 as parts of their sum. The all-team ring reads them from
        // getPercent and getPercen1, the own ring from getPercen2 and getPercen3.
        double[] share = share(all);
        assertEquals(share[0], ring.getPercent(), 1e-9);
        assertEquals(share[1], ring.getPercen1(), 1e-9);
        ring = yeji.findViewById(R.id.cricle_yejing_zs);
        share = share(own);
        assertEquals(share[0], ring.getPercen2(), 1e-9);
        assertEquals(share[1], ring.getPercen3(), 1e-9);
    }

    @Test
    public void yejiCallPassesOnAServerError() {
        logIn("zhangwei", "zw123456");
        // Only the next yjgl call fails, so the call below gets the error.
        SERVER.failNext("app/yjgl.do");
        String[] failed = new String[1];
        // YeJiActivity does nothing with a failure, so the callback is watched here.
        ApiWrapper.getYejigl("yjgl", "1001", new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String json) {
            }

            @Override
            public void afterLinkFailed(String e) {
                failed[0] = e;
            }
        });
        // Passes once afterLinkFailed has been called with any non-null message.
        waitFor(() -> failed[0] != null);
    }

    @Test
    public void yejiRingsShowNoT0WhenAllMoneySettlesT1() throws IOException {
        // Every trade becomes type T1 and dated today, so all the money falls in this month. The
        // rings' T0 part is then expected to be 0 and the T1 part 1.
        reseed(seed -> {
            for (JsonElement t : seed.getAsJsonArray("trades")) {
                t.getAsJsonObject().addProperty("type", "T1");
                t.getAsJsonObject().addProperty("days_ago", 0);
            }
        });
        YeJiActivity yeji = openYeJi();
        // d -> true takes all trades, since every one now falls today.
        expectText(fig(trades(tree(1001), d -> true), null), () -> yeji.findViewById(R.id.tv_yejiall));
        Exam_Bing_view all = yeji.findViewById(R.id.cricle_yejing_all);
        Exam_Bing_view own = yeji.findViewById(R.id.cricle_yejing_zs);
        assertEquals(0, all.getPercent(), 0);
        assertEquals(1, all.getPercen1(), 1e-9);
        assertEquals(0, own.getPercen2(), 0);
        assertEquals(1, own.getPercen3(), 1e-9);
    }

    @Test
    public void detailShowsAgentsDaysAndMonths() {
        YeJiDetailActivity detail = openDetail();
        RecyclerView names = detail.findViewById(R.id.recycleview_name_agent);
        RecyclerView rows = detail.findViewById(R.id.recycleview_content_agent);
        // The left list starts with the 总业绩 row for the agent itself, followed by the names of its
        // team.
        expectText("总业绩", () -> cell(names, 0, R.id.agentname_zs));
        assertEquals("lina", cell(names, 1, R.id.agentname_zs).getText().toString());
        assertEquals("liuyang", cell(names, 2, R.id.agentname_zs).getText().toString());
        // Itself, then its whole team of 16, each member followed by its own.
        assertEquals(17, names.getAdapter().getItemCount());
        settle(); // the rows come with a call of their own
        // Thirty day rows, with yesterday at position 1.
        assertEquals(30, rows.getAdapter().getItemCount());
        LocalDate day = today.minusDays(1);
        expectRow(rows, 1, day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), 1001, day::equals);
        // Day rows show the link to that day's trades; month rows hide it as INVISIBLE, so the
        // view keeps its space.
        assertEquals(View.VISIBLE, cell(rows, 1, R.id.content_checklstv).getVisibility());

        // Switching to months keeps the same agent; this month is row 0, and six months are
        // listed.
        detail.findViewById(R.id.showyejibymonth).performClick();
        YearMonth month = YearMonth.from(today);
        expectRow(rows, 0, month.format(DateTimeFormatter.ofPattern("yyyy年MM月")), 1001,
                d -> YearMonth.from(d).equals(month));
        assertEquals(View.INVISIBLE, cell(rows, 0, R.id.content_checklstv).getVisibility());
        assertEquals(6, rows.getAdapter().getItemCount());

        // Tapping lina's name (agent 1002) reloads the rows for that agent while staying in month
        // mode.
        cell(names, 1, R.id.agentname_zs).performClick();
        YearMonth last = month.minusMonths(1);
        expectRow(rows, 1, last.format(DateTimeFormatter.ofPattern("yyyy年MM月")), 1002,
                d -> YearMonth.from(d).equals(last));
    }

    @Test
    public void dayTradesComeTenAPageAndAnEmptyDayShowsNone() {
        YeJiDetailActivity detail = openDetail();
        RecyclerView rows = detail.findViewById(R.id.recycleview_content_agent);
        LocalDate day = today.minusDays(1);
        // Row 1 is yesterday; its link opens LsTodayActivity with agentID 1001 and the day as an
        // ISO date string.
        expectText(day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), () -> cell(rows, 1, R.id.content_monthtv));
        cell(rows, 1, R.id.content_checklstv).performClick();
        LsTodayActivity ls = open(LsTodayActivity.class);
        assertEquals(1001, ls.getIntent().getIntExtra("agentID", 0));
        assertEquals(day.toString(), ls.getIntent().getStringExtra("data"));

        List<JsonObject> expected = trades(tree(1001), day::equals);
        // The list is expected newest first, ordered by the time string alone, since all these
        // trades share one day.
        expected.sort(Comparator.comparing((JsonObject t) -> t.get("time").getAsString()).reversed());
        // More than 20 trades make sure a third page exists.
        assertTrue(expected.size() > 20);
        RecyclerView list = ls.findViewById(R.id.rl_lstoday);
        Supplier<List<ChecklsTodayBean.DataBean.DatasBean>> rowsShown = () -> ((TodaylsAdpater) list.getAdapter()).getDatas();
        // The first page holds ten trades, and the loading view must be gone before pulling for
        // more.
        waitFor(() -> rowsShown.get().size() == 10 && ls.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        SmartRefreshLayout more = ls.findViewById(R.id.smartlayout);
        // A failed second page is asked for again on the next pull.
        SERVER.failNext("app/yjdrls.do");
        // This pull hits the failed call; the next pull must still bring trades 11 to 20.
        more.autoLoadmore();
        waitFor(() -> ls.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        more.autoLoadmore();
        waitFor(() -> rowsShown.get().size() == 20);
        // Checks one row in detail: the first of the second page.
        expectTrade(list, 10, expected.get(10));
        more.autoLoadmore();
        waitFor(() -> rowsShown.get().size() == expected.size());
        List<ChecklsTodayBean.DataBean.DatasBean> shown = rowsShown.get();
        // Amounts are summed as BigDecimal from their strings, then compared through double2Str,
        // the same way fig formats them.
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).get("id").getAsString(), shown.get(i).getSys_trade_no());
            total = total.add(new BigDecimal(shown.get(i).getTotal_amt()));
        }
        assertEquals(fig(expected, null), MyUtils.double2Str(total.doubleValue()));
        // Closes the trade list before the next row of the detail screen is used.
        ls.finish();

        LocalDate empty = today.minusDays(2);
        // Two days back there are no team trades in the seed, so that row shows 0.0, and its list
        // is empty with the nothing-yet view.
        assertEquals(0, trades(tree(1001), empty::equals).size());
        expectText("0.0", () -> cell(rows, 2, R.id.tv_amtall_yejicontent));
        cell(rows, 2, R.id.content_checklstv).performClick();
        LsTodayActivity none = open(LsTodayActivity.class);
        assertEquals(empty.toString(), none.getIntent().getStringExtra("data"));
        waitFor(() -> none.findViewById(R.id.loadingview).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rl_lstoday)).getAdapter().getItemCount());
        assertTrue(none.findViewById(R.id.rl_nothingyet).isShown());
    }

    @Test
    public void shareProfitShowsLatestMonthAsHeadline() {
        logIn("zhangwei", "zw123456").findViewById(R.id.home_ll_shardprofit).performClick();
        ShareProfitActivity profit = open(ShareProfitActivity.class);
        // Months newest first; only months before the current one count.
        Map<YearMonth, BigDecimal> byMonth = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject t : trades(tree(1001), d -> YearMonth.from(d).isBefore(YearMonth.from(today)))) {
            byMonth.merge(YearMonth.from(day(t)), amount(t), BigDecimal::add);
        }
        // The agent's share rate comes from the seed's profit_shares, keyed by the agent ID as a
        // string.
        BigDecimal share = SEED.getAsJsonObject("profit_shares").get("1001").getAsBigDecimal();
        List<YearMonth> months = new ArrayList<>(byMonth.keySet());
        // The newest finished month is the headline, and the remaining months fill the list, so
        // the list has one row fewer.
        YearMonth latest = months.get(0);
        expectText(profit(byMonth.get(latest), share), () -> profit.findViewById(R.id.tv_profitlastmonth));
        // The label shows the headline month as two digits, e.g. "05月分润/元".
        assertEquals(latest.format(DateTimeFormatter.ofPattern("MM")) + "月分润/元", text(profit, R.id.tv_lastmonth));
        RecyclerView list = profit.findViewById(R.id.recycle_shareprofit);
        assertEquals(months.size() - 1, list.getAdapter().getItemCount());
        for (int i = 1; i < months.size(); i++) {
            assertEquals(months.get(i).format(DateTimeFormatter.ofPattern("yyyy年MM月")),
                    cell(list, i - 1, R.id.tv_profitlistmonth).getText().toString());
            assertEquals(profit(byMonth.get(months.get(i)), share), cell(list, i - 1, R.id.profitlistamt).getText().toString());
        }
    }

    @Test
    public void shareProfitOfASingleMonthListsNoRows() throws IOException {
        // The one trade left is at zhangwei's own merchant, on the last day of last month.
        JsonObject one = SEED.getAsJsonArray("trades").get(0).getAsJsonObject();
        // The first seed trade must belong to a merchant of agent 1001 for this setup to hold.
        assertEquals(1001, merchant(one.get("merchant_id").getAsString()).get("agent_id").getAsInt());
        reseed(seed -> {
            JsonArray trades = new JsonArray();
            trades.add(one.deepCopy());
            // A days_ago equal to today's day of the month lands on the last day of the previous
            // month; e.g. on the 7th, 7 days back is that last day.
            trades.get(0).getAsJsonObject().addProperty("days_ago", today.getDayOfMonth());
            seed.add("trades", trades);
        });
        logIn("zhangwei", "zw123456").findViewById(R.id.home_ll_shardprofit).performClick();
        ShareProfitActivity profit = open(ShareProfitActivity.class);
        BigDecimal share = SEED.getAsJsonObject("profit_shares").get("1001").getAsBigDecimal();
        expectText(profit(amount(one), share), () -> profit.findViewById(R.id.tv_profitlastmonth));
        // With a single month, the headline takes it and the list stays empty.
        assertEquals(0, ((RecyclerView) profit.findViewById(R.id.recycle_shareprofit)).getAdapter().getItemCount());
    }

    @Test
    public void windCloudRanksCustomersAndAgentsByMonth() {
        logIn("zhangwei", "zw123456").findViewById(R.id.home_ll_windcloud).performClick();
        WindCloudActivity wind = open(WindCloudActivity.class);
        RecyclerView board = wind.findViewById(R.id.rl_fyb);
        // The customer board for this month ranks the team's merchants by trade money.
        YearMonth month = YearMonth.now();
        expectBoard(board, merchantRanks(month));

        YearMonth last = month.minusMonths(1);
        // Chip 4 picks last month; chip 0 further below picks five months back.
        cell(wind.findViewById(R.id.recycleview_monthchoice), 4, R.id.tv_fybmonth).performClick();
        expectBoard(board, merchantRanks(last));

        // Switching to agents keeps last month, and each agent other than 1001 is ranked by its
        // whole team's money.
        wind.findViewById(R.id.tv_fybagentchoice).performClick();
        expectBoard(board, agentRanks(last));

        // Five months back no agent of the team has trades: the empty view covers the old rows.
        YearMonth first = month.minusMonths(5);
        // Checks that the seed really has no team trades in that month, so an empty board is
        // expected.
        assertTrue(agentRanks(first).values().stream().allMatch(v -> v.signum() == 0));
        cell(wind.findViewById(R.id.recycleview_monthchoice), 0, R.id.tv_fybmonth).performClick();
        View nothing = wind.findViewById(R.id.rl_nothingyet);
        waitFor(nothing::isShown);
        // The opaque background is what keeps the earlier rows from showing through.
        assertEquals(PixelFormat.OPAQUE, nothing.getBackground().getOpacity());
    }

    /**
     * Sums each agent's team trades in the month by user name, leaving out 1001 itself; zero sums
     * stay in the map, and expectBoard drops them.
     */
    private Map<String, BigDecimal> agentRanks(YearMonth month) {
        Map<String, BigDecimal> agents = new HashMap<>();
        for (JsonElement e : SEED.getAsJsonArray("agents")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (id != 1001) {
                agents.put(e.getAsJsonObject().get("user_name").getAsString(),
                        sum(trades(tree(id), d -> YearMonth.from(d).equals(month)), null));
            }
        }
        return agents;
    }

    private YeJiActivity openYeJi() {
        logIn("zhangwei", "zw123456").findViewById(R.id.home_ll_yeji).performClick();
        return open(YeJiActivity.class);
    }

    private YeJiDetailActivity openDetail() {
        openYeJi().findViewById(R.id.but_toyejixiangqing).performClick();
        return open(YeJiDetailActivity.class);
    }

    /** A right-hand row of the detail screen: its label and the six figures of the agent over the days given. */
    private void expectRow(RecyclerView rows, int pos, String label, int agent, Predicate<LocalDate> when) {
        // all is the agent with its team and own is just its direct merchants; each gives a total,
        // a T0 and a T1 figure.
        List<JsonObject> all = trades(tree(agent), when);
        List<JsonObject> own = trades(Set.of(agent), when);
        // Waiting on the first figure lets the row's data arrive before the rest is checked.
        expectText(fig(all, null), () -> cell(rows, pos, R.id.tv_amtall_yejicontent));
        assertEquals(label, cell(rows, pos, R.id.content_monthtv).getText().toString());
        assertEquals(fig(all, "T0"), cell(rows, pos, R.id.tv_amtallt0_yejicontent).getText().toString());
        assertEquals(fig(all, "T1"), cell(rows, pos, R.id.tv_amtallt1_yejicontent).getText().toString());
        assertEquals(fig(own, null), cell(rows, pos, R.id.tv_amtzsall_yejicontent).getText().toString());
        assertEquals(fig(own, "T0"), cell(rows, pos, R.id.tv_amtzsallt0_yejicontent).getText().toString());
        assertEquals(fig(own, "T1"), cell(rows, pos, R.id.tv_amtzsallt1_yejicontent).getText().toString());
    }

    /** A trade row: type label, amounts and fees from the seed's rates, merchant and card. */
    private void expectTrade(RecyclerView list, int pos, JsonObject t) {
        JsonObject rate = SEED.getAsJsonObject("rates").getAsJsonObject(t.get("type").getAsString());
        // The fee is the amount times the type's rate, rounded half up to cents, e.g. 100.00 at
        // 0.006 gives 0.60; the withdrawal fee is fixed per type.
        BigDecimal fee = amount(t).multiply(rate.get("fee").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal tixian = rate.get("tixian_fee").getAsBigDecimal().setScale(2);
        JsonObject m = merchant(t.get("merchant_id").getAsString());
        String label = Map.of("T0", "t0交易", "T1", "t1交易", "qp", "快捷交易", "qrT1", "二维码交易").get(t.get("type").getAsString());
        assertEquals(label, cell(list, pos, R.id.tv_tradetpye).getText().toString());
        assertEquals(amount(t).setScale(2).toPlainString(), cell(list, pos, R.id.tv_trademoneyamt).getText().toString());
        assertEquals(fee.toPlainString(), cell(list, pos, R.id.tv_tradepayamt).getText().toString());
        assertEquals(tixian.toPlainString(), cell(list, pos, R.id.tv_tixianpayamt).getText().toString());
        // The credited amount is the amount minus both fees, e.g. 100.00 - 0.60 - 2.00 = 97.40.
        assertEquals(amount(t).subtract(fee).subtract(tixian).setScale(2).toPlainString(),
                cell(list, pos, R.id.tv_accountmoneyamt).getText().toString());
        assertEquals(m.get("name").getAsString(), cell(list, pos, R.id.tv_name).getText().toString());
        assertEquals(m.get("tel").getAsString(), cell(list, pos, R.id.tv_telnum).getText().toString());
        assertEquals(t.get("card_no").getAsString(), cell(list, pos, R.id.tv_tradecardnum).getText().toString());
        // The time shown is the ISO day, a space, then the seed's time string.
        assertEquals(day(t) + " " + t.get("time").getAsString(), cell(list, pos, R.id.tv_tradetime).getText().toString());
    }

    /** The board lists the names by falling sums (zero sums left out), medals on the first three. */
    private void expectBoard(RecyclerView board, Map<String, BigDecimal> sums) {
        List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>();
        // Zero sums are dropped before sorting by sum, largest first.
        sums.entrySet().stream().filter(e -> e.getValue().signum() > 0).forEach(ranked::add);
        ranked.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
        // Waits until the adapter has the expected count and the first row names the leader, since
        // the previous selection's rows may still be shown.
        waitFor(() -> board.getAdapter().getItemCount() == ranked.size() && cell(board, 0, R.id.tvname_fybcustomer) != null
                && ranked.get(0).getKey().equals(cell(board, 0, R.id.tvname_fybcustomer).getText().toString()));
        for (int i = 0; i < ranked.size(); i++) {
            assertEquals(ranked.get(i).getKey(), cell(board, i, R.id.tvname_fybcustomer).getText().toString());
            assertEquals(ranked.get(i).getValue().setScale(2).toPlainString(),
                    cell(board, i, R.id.tvamt_fybcustomer).getText().toString());
            // The first three rows show a medal image; from the fourth row on, the rank number is
            // shown instead, e.g. "4".
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row(board, i).findViewById(R.id.ivmedal_fybcustomer).getVisibility());
            if (i >= 3) {
                assertEquals(String.valueOf(i + 1), cell(board, i, R.id.tvmedal_fybcustomer).getText().toString());
            }
        }
    }

    private Map<String, BigDecimal> merchantRanks(YearMonth month) {
        Map<String, BigDecimal> sums = new HashMap<>();
        for (JsonObject t : trades(tree(1001), d -> YearMonth.from(d).equals(month))) {
            // Keyed by merchant name, so merchants sharing a name are summed together.
            sums.merge(merchant(t.get("merchant_id").getAsString()).get("name").getAsString(), amount(t), BigDecimal::add);
        }
        return sums;
    }

    /** The trades at the merchants of these agents on the days given. */
    private List<JsonObject> trades(Collection<Integer> agents, Predicate<LocalDate> when) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            // A trade counts when its merchant's agent_id is in the set and its day passes the
            // predicate; merchant() throws for an unknown merchant ID.
            if (agents.contains(merchant(t.get("merchant_id").getAsString()).get("agent_id").getAsInt()) && when.test(day(t))) {
                out.add(t);
            }
        }
        return out;
    }

    /** The agent and every agent below it. */
    private List<Integer> tree(int id) {
        // Breadth-first: the list grows while it is walked, so children found later are scanned in
        // turn, e.g. 1001, then its children, then their children.
        List<Integer> ids = new ArrayList<>(List.of(id));
        for (int i = 0; i < ids.size(); i++) {
            for (JsonElement e : SEED.getAsJsonArray("agents")) {
                if (e.getAsJsonObject().get("parent_id").getAsInt() == ids.get(i)) {
                    ids.add(e.getAsJsonObject().get("id").getAsInt());
                }
            }
        }
        return ids;
    }

    private JsonObject merchant(String id) {
        for (JsonElement e : SEED.getAsJsonArray("merchants")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // An unknown merchant fails the test with its ID.
        throw new AssertionError(id);
    }

    private LocalDate day(JsonObject t) {
        return today.minusDays(t.get("days_ago").getAsInt());
    }

    private static BigDecimal amount(JsonObject t) {
        // Read as BigDecimal so sums stay exact until they are formatted.
        return t.get("amount").getAsBigDecimal();
    }

    /** The sum of the trades that settle T0 or T1 (null: all). */
    private BigDecimal sum(List<JsonObject> trades, String settle) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : trades) {
            // The settle type comes from the rate of the trade's type, not from the type itself.
            String s = SEED.getAsJsonObject("rates").getAsJsonObject(t.get("type").getAsString()).get("settle").getAsString();
            if (settle == null || settle.equals(s)) {
                sum = sum.add(amount(t));
            }
        }
        return sum;
    }

    private String fig(List<JsonObject> trades, String settle) {
        // Goes through double, matching the figure strings the screens are compared with via
        // double2Str.
        return MyUtils.double2Str(sum(trades, settle).doubleValue());
    }

    /** The T0 and T1 shares the rings get, or their starting 1 and 0 when there is no money. */
    private double[] share(List<JsonObject> trades) {
        double t0 = sum(trades, "T0").doubleValue();
        double t1 = sum(trades, "T1").doubleValue();
        // When both sums are zero the rings keep 1 and 0; otherwise, e.g., T0 300 and T1 100 give
        // 0.75 and 0.25.
        return t0 + t1 == 0 ? new double[]{1, 0} : new double[]{t0 / (t0 + t1), t1 / (t0 + t1)};
    }

    private static String profit(BigDecimal money, BigDecimal share) {
        // Month money times the agent's share, rounded half up to cents, e.g. 1000 at 0.0005 gives
        // 0.50.
        return money.multiply(share).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at pos, scrolled into place (null while the list is shorter). */
    private static View row(RecyclerView list, int pos) {
        // Scrolls only when the row is not laid out but exists in the adapter; a position past the
        // end gives null instead of waiting.
        if (list.findViewHolderForAdapterPosition(pos) == null && pos < list.getAdapter().getItemCount()) {
            list.scrollToPosition(pos);
            waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.itemView;
    }

    private static TextView cell(RecyclerView list, int pos, int id) {
        View row = row(list, pos);
        // Null is passed through so callers inside waits can test for rows not yet there.
        return row == null ? null : row.findViewById(id);
    }

    /** Waits until the view shows the text, then checks it, so a wrong figure fails with both values. */
    private static void expectText(String expected, Supplier<TextView> view) {
        try {
            // Polls until the text matches; if the wait gives up with AssertionError, the
            // assertEquals below reports both the expected and the actual value.
            waitFor(() -> view.get() != null && expected.equals(view.get().getText().toString()));
        } catch (AssertionError e) {
            assertEquals(expected, view.get() == null ? null : view.get().getText().toString());
        }
    }
}
