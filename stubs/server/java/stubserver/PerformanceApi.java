package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The stand-in server's calls for performance, transactions, profit share and leaderboard.
 * "person" figures count the agent's own merchants, "all" figures its whole sub-tree; a trade counts as T0
 * or T1 by the settlement of its type in the seed's rates.
 */
final class PerformanceApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    private PerformanceApi() {
    }

    static void register(StubServer s) {
        s.route("app/yjgl.do", c -> thisMonth(s.data(), c));
        s.route("app/yjxqday.do", c -> periods(s.data(), c, true));
        s.route("app/yjxqmonth.do", c -> periods(s.data(), c, false));
        s.route("app/yjdrls.do", c -> dayTrades(s.data(), c));
        s.route("app/getapprofitlist.do", c -> profits(s.data(), c));
        s.route("app/fybcustomer.do", c -> rank(s.data(), c, false));
        s.route("app/fybagent.do", c -> rank(s.data(), c, true));
    }

    // yjgl: this month's figures of agent_id.
    private static Object thisMonth(Data d, StubServer.Call c) {
        Data.Agent a = d.agent(c.get("agent_id"));
        if (c.agent == null || a == null) {
            return refused(c);
        }
        YearMonth now = YearMonth.now(Data.ZONE);
        return StubServer.ok("", figures(d, a, day -> YearMonth.from(day).equals(now)));
    }

    // yjxqday / yjxqmonth: agent_id's figures for each of the last 30 days or 6 months, newest first.
    private static Object periods(Data d, StubServer.Call c, boolean byDay) {
        Data.Agent a = d.agent(c.get("agent_id"));
        if (c.agent == null || a == null) {
            return refused(c);
        }
        List<Object> rows = new ArrayList<>();
        LocalDate today = LocalDate.now(Data.ZONE);
        for (int i = 0; i < (byDay ? 30 : 6); i++) {
            Map<String, Object> row;
            if (byDay) {
                LocalDate day = today.minusDays(i);
                row = figures(d, a, day::equals);
                row.put("day", day.format(DAY));
            } else {
                YearMonth month = YearMonth.from(today).minusMonths(i);
                row = figures(d, a, day -> YearMonth.from(day).equals(month));
                row.put("month", month.format(MONTH));
            }
            row.put("ref_agent_id", a.id);
            rows.add(row);
        }
        return list(rows, 1, rows.size());
    }

    // yjdrls: the trades of ref_agent_id's sub-tree on date (yyyy-MM-dd), newest first, a page at a time.
    private static Object dayTrades(Data d, StubServer.Call c) {
        Data.Agent a = d.agent(c.get("ref_agent_id"));
        if (c.agent == null || a == null) {
            return refused(c);
        }
        LocalDate date = LocalDate.parse(c.get("date"));
        List<Data.Trade> day = new ArrayList<>();
        for (Data.Trade t : trades(d, subTree(d, a.id))) {
            if (t.date().equals(date)) {
                day.add(t);
            }
        }
        day.sort(Comparator.comparing((Data.Trade t) -> t.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (Data.Trade t : day) {
            rows.add(tradeRow(d, t));
        }
        return list(rows, Integer.parseInt(c.get("currnt_page")), Integer.parseInt(c.get("page_size")));
    }

    /** A trade as the trade lists show it, its fees worked out from the rates of its type. */
    static Map<String, Object> tradeRow(Data d, Data.Trade t) {
        Data.Merchant m = merchant(d, t.merchantId);
        Data.Rate r = d.rates.get(t.type);
        BigDecimal amount = BigDecimal.valueOf(t.amount);
        BigDecimal fee = amount.multiply(BigDecimal.valueOf(r.fee)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal tixian = BigDecimal.valueOf(r.tixianFee);
        String formula = BigDecimal.valueOf(r.fee).movePointRight(2).setScale(2, RoundingMode.HALF_UP) + "%"
                + (r.tixianFee > 0 ? "+" + money(tixian) : "");
        return StubServer.map("trade_type", t.type, "possno", t.posNo, "acc_no", t.cardNo, "man_name", m.name,
                "sys_trade_no", t.id, "user_fee_formula", formula, "total_amt", money(amount),
                "total_fee_amt", money(fee), "user_tixian_fee", money(tixian),
                "daifu_amt", money(amount.subtract(fee).subtract(tixian)), "man_tel", m.tel,
                "create_time", String.valueOf(LocalDateTime.of(t.date(), LocalTime.parse(t.time))
                        .atZone(Data.ZONE).toInstant().toEpochMilli()));
    }

    // getapprofitlist (cookie): the caller's share of its sub-tree's trade money per past month, newest first.
    private static Object profits(Data d, StubServer.Call c) {
        if (c.agent == null) {
            return refused(c);
        }
        YearMonth now = YearMonth.now(Data.ZONE);
        Map<YearMonth, BigDecimal> byMonth = new TreeMap<>(Comparator.reverseOrder());
        for (Data.Trade t : trades(d, subTree(d, c.agent.id))) {
            if (YearMonth.from(t.date()).isBefore(now)) {
                byMonth.merge(YearMonth.from(t.date()), BigDecimal.valueOf(t.amount), BigDecimal::add);
            }
        }
        BigDecimal share = BigDecimal.valueOf(d.profitShares.getOrDefault(String.valueOf(c.agent.id), 0.0));
        List<Object> rows = new ArrayList<>();
        byMonth.forEach((month, amount) -> rows.add(StubServer.map("month", month.format(MONTH),
                "fenrum_amt", money(amount.multiply(share)))));
        return list(rows, Integer.parseInt(c.get("currnt_page")), Integer.parseInt(c.get("page_size")));
    }

    // fybcustomer / fybagent: agent_id's merchants, or the agents under it, by trade money in year/month.
    private static Object rank(Data d, StubServer.Call c, boolean agents) {
        Data.Agent a = d.agent(c.get("agent_id"));
        if (c.agent == null || a == null) {
            return refused(c);
        }
        YearMonth month = YearMonth.of(Integer.parseInt(c.get("year")), Integer.parseInt(c.get("month")));
        List<Integer> tree = subTree(d, a.id);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (agents) {
            for (Data.Agent x : d.agents) {
                if (x != a && tree.contains(x.id)) {
                    add(rows, x.photoUrl, x.userName, sum(trades(d, subTree(d, x.id)), month));
                }
            }
        } else {
            for (Data.Merchant m : d.merchants) {
                if (tree.contains(m.agentId)) {
                    add(rows, "", m.name, sum(d.trades.stream().filter(t -> t.merchantId.equals(m.id)).toList(), month));
                }
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (BigDecimal) r.get("num")).reversed());
        rows.forEach(r -> r.put("num", money((BigDecimal) r.get("num"))));
        return StubServer.map("status", "SUCCESS", "message", "", "data", StubServer.map("response", "00", "datas", rows));
    }

    private static Object refused(StubServer.Call c) {
        return StubServer.fail(c.agent == null ? "请先登录" : "代理商不存在");
    }

    private static void add(List<Map<String, Object>> rows, String photo, String name, BigDecimal num) {
        if (num.signum() > 0) {
            rows.add(StubServer.map("photo_url", photo, "user_name", name, "num", num));
        }
    }

    private static BigDecimal sum(List<Data.Trade> trades, YearMonth month) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Trade t : trades) {
            if (YearMonth.from(t.date()).equals(month)) {
                sum = sum.add(BigDecimal.valueOf(t.amount));
            }
        }
        return sum;
    }

    /** all_amt (sub-tree) and person_amt (own merchants) with their T0 and T1 parts, over the days given. */
    private static Map<String, Object> figures(Data d, Data.Agent a, Predicate<LocalDate> when) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"all_amt", "person_amt"}) {
            BigDecimal all = BigDecimal.ZERO;
            BigDecimal t0 = BigDecimal.ZERO;
            for (Data.Trade t : trades(d, key.equals("all_amt") ? subTree(d, a.id) : List.of(a.id))) {
                if (when.test(t.date())) {
                    all = all.add(BigDecimal.valueOf(t.amount));
                    if (d.rates.get(t.type).settle.equals("T0")) {
                        t0 = t0.add(BigDecimal.valueOf(t.amount));
                    }
                }
            }
            m.put(key, all.doubleValue());
            m.put(key + "_T0", t0.doubleValue());
            m.put(key + "_T1", all.subtract(t0).doubleValue());
        }
        return m;
    }

    /** The agent and every agent below it. */
    private static List<Integer> subTree(Data d, int id) {
        List<Integer> ids = new ArrayList<>(List.of(id));
        for (int i = 0; i < ids.size(); i++) {
            for (Data.Agent x : d.agents) {
                if (x.parentId == ids.get(i)) {
                    ids.add(x.id);
                }
            }
        }
        return ids;
    }

    /** The trades at the merchants of these agents. */
    private static List<Data.Trade> trades(Data d, Collection<Integer> agents) {
        List<Data.Trade> out = new ArrayList<>();
        for (Data.Trade t : d.trades) {
            if (agents.contains(merchant(d, t.merchantId).agentId)) {
                out.add(t);
            }
        }
        return out;
    }

    private static Data.Merchant merchant(Data d, String id) {
        return d.merchants.stream().filter(m -> m.id.equals(id)).findFirst().orElseThrow();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Envelope A with one page of rows. */
    private static Map<String, Object> list(List<?> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return StubServer.map("status", "SUCCESS", "message", "", "data", StubServer.map("response", "00",
                "response_desc", "", "datas", rows.subList(from, Math.min(rows.size(), from + size)),
                "currnt_page", page, "page_size", size, "total_page", (rows.size() + size - 1) / Math.max(size, 1),
                "total_size", rows.size()));
    }
}
