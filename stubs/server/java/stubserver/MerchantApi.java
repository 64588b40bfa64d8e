package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The stand-in server's calls for merchants: overview, lists, search, transactions, new merchants. */
final class MerchantApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    /** The app sends days padded or not ("2024-03-05", "2024-3-5"). */
    private static final DateTimeFormatter ANY_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private MerchantApi() {
    }

    static void register(StubServer s) {
        s.route("app/newshgl.do", c -> overview(s.data(), c));
        s.route("app/myteamcus_all.do", c -> list(s.data(), c, "all"));
        s.route("app/myteamcus_active.do", c -> list(s.data(), c, "active"));
        s.route("app/myteamcus_silent.do", c -> list(s.data(), c, "silent"));
        s.route("app/myteamcus_search_list.do", c -> search(s.data(), c));
        s.route("app/myteamcus_search_detail.do", c -> detail(s.data(), c));
        s.route("app/customertrade.do", c -> trades(s.data(), c));
        s.route("app/newzsshrwd.do", c -> newMerchants(s.data(), c, false, "day"));
        s.route("app/newzsshywd.do", c -> newMerchants(s.data(), c, false, "month"));
        s.route("app/newtdshrwd.do", c -> newMerchants(s.data(), c, true, "day"));
        s.route("app/newtdshywd.do", c -> newMerchants(s.data(), c, true, "month"));
    }

    /** The agent itself and everyone below it. */
    private static Set<Integer> team(Data d, int root) {
        Set<Integer> ids = new HashSet<>(List.of(root));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Data.Agent a : d.agents) {
                grew |= ids.contains(a.parentId) && ids.add(a.id);
            }
        }
        return ids;
    }

    /** The agent named by the parameter, if it is the caller or in the caller's team. */
    private static Data.Agent agent(Data d, StubServer.Call c, String param) {
        Data.Agent a = d.agent(c.get(param));
        return c.agent == null || a == null || !team(d, c.agent.id).contains(a.id) ? null : a;
    }

    private static Object refused(StubServer.Call c) {
        return StubServer.fail(c.agent == null ? "请先登录" : "代理商不存在");
    }

    private static Data.Merchant merchant(Data d, StubServer.Call c, String param) {
        for (Data.Merchant m : d.merchants) {
            if (m.id.equals(c.get(param))) {
                return c.agent == null || !team(d, c.agent.id).contains(m.agentId) ? null : m;
            }
        }
        return null;
    }

    /** The merchant's trades, newest first. */
    private static List<Data.Trade> trades(Data d, Data.Merchant m) {
        List<Data.Trade> out = new ArrayList<>();
        for (Data.Trade t : d.trades) {
            if (t.merchantId.equals(m.id)) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((Data.Trade t) -> t.date().toString() + t.time).reversed());
        return out;
    }

    /** Sum of the merchant's trades in the month, or of all of them when month is null. */
    private static double money(Data d, Data.Merchant m, YearMonth month) {
        double sum = 0;
        for (Data.Trade t : trades(d, m)) {
            if (month == null || YearMonth.from(t.date()).equals(month)) {
                sum += t.amount;
            }
        }
        return sum;
    }

    private static String amount(double x) {
        return String.format("%.2f", x);
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(Data.ZONE).toInstant().toEpochMilli();
    }

    private static long millis(Data.Trade t) {
        return t.date().atTime(LocalTime.parse(t.time)).atZone(Data.ZONE).toInstant().toEpochMilli();
    }

    /** Envelope A with one page (page_size, currnt_page) of the rows in data.datas. */
    private static Map<String, Object> page(List<?> rows, StubServer.Call c) {
        int size = Integer.parseInt(c.get("page_size"));
        int page = Integer.parseInt(c.get("currnt_page"));
        int from = Math.min(rows.size(), (page - 1) * size);
        return StubServer.map("status", "SUCCESS", "message", "", "data", StubServer.map("response", "00",
                "response_desc", "", "datas", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))),
                "page_size", size, "currnt_page", page, "total_page", (rows.size() + size - 1) / size,
                "total_size", rows.size()));
    }

    // Direct merchants are the agent's own; team merchants those of the agent and everyone below it.
    private static Object overview(Data d, StubServer.Call c) {
        Data.Agent a = agent(d, c, "agent_id");
        if (a == null) {
            return refused(c);
        }
        Set<Integer> team = team(d, a.id);
        LocalDate today = LocalDate.now(Data.ZONE);
        int[] n = new int[8];
        for (Data.Merchant m : d.merchants) {
            boolean direct = m.agentId == a.id;
            boolean day = m.created().equals(today);
            boolean month = YearMonth.from(m.created()).equals(YearMonth.from(today));
            boolean reached = "10001".equals(m.standard);
            if (team.contains(m.agentId)) {
                n[0] += direct ? 1 : 0;
                n[1]++;
                n[2] += direct && day ? 1 : 0;
                n[3] += direct && day && reached ? 1 : 0;
                n[4] += direct && month ? 1 : 0;
                n[5] += direct && month && reached ? 1 : 0;
                n[6] += day ? 1 : 0;
                n[7] += month ? 1 : 0;
            }
        }
        return StubServer.ok("", StubServer.map("all_person_cus_num", n[0], "all_cus_num", n[1],
                "day_per_cus_num", n[2], "day_per_cus_num_A", n[3], "month_per_cus_num", n[4],
                "month_per_cus_num_A", n[5], "day_cus_num", n[6], "month_cus_num", n[7]));
    }

    // Active: traded in the month asked (this month for the others), with its trade money then;
    // silent: not, with the months since its last trade (or sign-up); all: both. Silent and all
    // merchants carry and sort by their trade money of all time. desc "0" sorts upwards.
    private static Object list(Data d, StubServer.Call c, String tab) {
        Data.Agent a = agent(d, c, "agent_id");
        if (a == null) {
            return refused(c);
        }
        boolean active = tab.equals("active");
        YearMonth now = YearMonth.now(Data.ZONE);
        YearMonth month = active ? YearMonth.parse(c.get("month")) : now;
        String standard = active ? c.get("standard") : "";
        List<Data.Merchant> found = new ArrayList<>();
        for (Data.Merchant m : d.merchants) {
            boolean traded = money(d, m, month) > 0;
            if (m.agentId == a.id && (tab.equals("all") || traded == active)
                    && (standard.isEmpty() || standard.equals(m.standard))) {
                found.add(m);
            }
        }
        Comparator<Data.Merchant> byMoney = Comparator.comparingDouble(m -> money(d, m, active ? month : null));
        found.sort("0".equals(c.get("desc")) ? byMoney : byMoney.reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Merchant m : found) {
            List<Data.Trade> ts = trades(d, m);
            YearMonth last = YearMonth.from(ts.isEmpty() ? m.created() : ts.get(0).date());
            rows.add(StubServer.map("sys_customer_id", m.id, "man_name", m.name, "man_tel", m.tel,
                    "create_time", String.valueOf(millis(m.created())),
                    "last_trade_time", ts.isEmpty() ? "" : String.valueOf(millis(ts.get(0))),
                    "lowmonth", String.valueOf((now.getYear() - last.getYear()) * 12 + now.getMonthValue() - last.getMonthValue()),
                    "trademoney", amount(money(d, m, active ? month : null)), "standard", m.standard));
        }
        return page(rows, c);
    }

    // The agent's direct merchants whose name holds the keyword.
    private static Object search(Data d, StubServer.Call c) {
        Data.Agent a = agent(d, c, "agent_id");
        if (a == null) {
            return refused(c);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Merchant m : d.merchants) {
            if (m.agentId == a.id && m.name.contains(c.get("keyword"))) {
                rows.add(StubServer.map("man_name", m.name, "sys_customer_id", m.id));
            }
        }
        return page(rows, c);
    }

    // low_flag 2 = silent (no trade this month), 1 = active; tralist = trade money per month, newest first.
    private static Object detail(Data d, StubServer.Call c) {
        Data.Merchant m = merchant(d, c, "customerid");
        if (m == null) {
            return StubServer.fail("商户不存在");
        }
        TreeMap<String, Double> months = new TreeMap<>(Comparator.reverseOrder());
        for (Data.Trade t : trades(d, m)) {
            months.merge(t.date().format(MONTH), t.amount, Double::sum);
        }
        List<Map<String, Object>> tralist = new ArrayList<>();
        months.forEach((month, sum) -> tralist.add(StubServer.map("month", month, "trademoney", amount(sum))));
        List<Data.Trade> ts = trades(d, m);
        return StubServer.ok("", StubServer.map("sys_customer_id", m.id, "man_name", m.name, "standard", m.standard,
                "man_tel", m.tel, "create_time", String.valueOf(millis(m.created())),
                "last_trade_time", ts.isEmpty() ? "" : String.valueOf(millis(ts.get(0))),
                "low_flag", money(d, m, YearMonth.now(Data.ZONE)) > 0 ? 1 : 2, "tralist", tralist));
    }

    // The merchant's trades from starttime to endtime (both days included), newest first.
    private static Object trades(Data d, StubServer.Call c) {
        Data.Merchant m = merchant(d, c, "sys_customer_id");
        if (m == null) {
            return StubServer.fail("商户不存在");
        }
        LocalDate start = LocalDate.parse(c.get("starttime"), ANY_DAY);
        LocalDate end = LocalDate.parse(c.get("endtime"), ANY_DAY);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Trade t : trades(d, m)) {
            if (!t.date().isBefore(start) && !t.date().isAfter(end)) {
                rows.add(PerformanceApi.tradeRow(d, t));
            }
        }
        return page(rows, c);
    }

    // Merchants signed up per day (yyyy-MM-dd) or month (yyyy-MM), newest first, only where there are
    // any: the agent's direct ones (agent_id), or those of son_agent_id and everyone below it.
    private static Object newMerchants(Data d, StubServer.Call c, boolean team, String unit) {
        Data.Agent a = agent(d, c, team ? "son_agent_id" : "agent_id");
        if (a == null) {
            return refused(c);
        }
        Set<Integer> agents = team ? team(d, a.id) : Set.of(a.id);
        TreeMap<String, Integer> counts = new TreeMap<>(Comparator.reverseOrder());
        for (Data.Merchant m : d.merchants) {
            if (agents.contains(m.agentId)) {
                counts.merge(m.created().format(unit.equals("day") ? DAY : MONTH), 1, Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        counts.forEach((key, n) -> rows.add(StubServer.map(unit, key, team ? "new_cus_num" : "new_per_cus_num", String.valueOf(n))));
        return page(rows, c);
    }
}
