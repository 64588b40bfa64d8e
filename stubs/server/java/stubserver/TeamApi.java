package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The stand-in server's calls for the team: overview, members, agent search, new agents. */
final class TeamApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    private TeamApi() {
    }

    static void register(StubServer s) {
        s.route("app/tdglstxin.do", c -> overview(s, c));
        s.route("app/zstdglxin.do", c -> members(s, c));
        s.route("app/tdgl.do", c -> search(s, c));
        s.route("app/tdgla.do", c -> agents(s, c));
        s.route("app/zstdrwdxin.do", c -> newAgents(s, c, DAY, "day"));
        s.route("app/zstdywdxin.do", c -> newAgents(s, c, MONTH, "month"));
    }

    // tdglstxin: direct members, the whole team, who of the team joined today and this month, and per month for six months.
    private static Object overview(StubServer s, StubServer.Call c) {
        Data.Agent a = inTeam(s, c, c.get("agent_id"));
        if (a == null) {
            return StubServer.fail("代理商不存在");
        }
        List<Data.Agent> team = team(s, a);
        LocalDate today = LocalDate.now(Data.ZONE);
        List<Object> result = new ArrayList<>();
        int max = 0;
        for (int i = 5; i >= 0; i--) {
            String month = MONTH.format(today.minusMonths(i));
            int n = count(team, MONTH, month);
            max = Math.max(max, n);
            result.add(StubServer.map("month", Integer.parseInt(month), "new_age_num", n));
        }
        return StubServer.ok("", StubServer.map("zs_agent_num", children(s, a).size(), "lj_agent_num", team.size(),
                "day_agent_num", count(team, DAY, DAY.format(today)), "month_agent_num", count(team, MONTH, MONTH.format(today)),
                "max", max, "result", result));
    }

    // zstdglxin (action tdglstxin): direct members of son_agent_id, or of agent_id, whose names hold keyword.
    private static Object members(StubServer s, StubServer.Call c) {
        String son = c.get("son_agent_id");
        Data.Agent a = inTeam(s, c, son.isEmpty() ? c.get("agent_id") : son);
        if (a == null) {
            return StubServer.fail("代理商不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Data.Agent x : children(s, a)) {
            if (matches(x, c.get("keyword"))) {
                rows.add(StubServer.map("photo_url", x.photoUrl, "user_name", x.userName, "bank_tel", x.tel,
                        "man_id_card", x.idCard, "bank_card_code", x.bankCard, "total", children(s, x).size()));
            }
        }
        return page(rows, c);
    }

    // tdgl: the agents of agent_id's team whose names hold keywords.
    private static Object search(StubServer s, StubServer.Call c) {
        Data.Agent a = inTeam(s, c, c.get("agent_id"));
        if (a == null) {
            return StubServer.fail("代理商不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Data.Agent x : team(s, a)) {
            if (matches(x, c.get("keywords"))) {
                rows.add(StubServer.map("user_name", x.userName, "id", x.id));
            }
        }
        return page(rows, c);
    }

    // tdgla: the agent, then its team, up to page_size names (the app sends 100 as currnt_page too, so that is not read).
    static Object agents(StubServer s, StubServer.Call c) {
        Data.Agent a = inTeam(s, c, c.get("agent_id"));
        if (a == null) {
            return StubServer.fail("代理商不存在");
        }
        List<Data.Agent> all = team(s, a);
        all.add(0, a);
        List<Object> rows = new ArrayList<>();
        for (Data.Agent x : all.subList(0, Math.min(all.size(), Integer.parseInt(c.get("page_size"))))) {
            rows.add(StubServer.map("user_name", x.userName, "id", x.id));
        }
        return datas(rows);
    }

    // zstdrwdxin / zstdywdxin: how many direct members of agent_id joined on each day or in each month, newest first.
    private static Object newAgents(StubServer s, StubServer.Call c, DateTimeFormatter f, String key) {
        Data.Agent a = inTeam(s, c, c.get("agent_id"));
        if (a == null) {
            return StubServer.fail("代理商不存在");
        }
        Map<String, Integer> counts = new TreeMap<>(Comparator.reverseOrder());
        for (Data.Agent x : children(s, a)) {
            counts.merge(f.format(x.joined()), 1, Integer::sum);
        }
        List<Object> rows = new ArrayList<>();
        counts.forEach((when, n) -> rows.add(StubServer.map(key, when, "new_age_num", n)));
        return datas(rows);
    }

    /** The agent with this id when it is the caller or in the caller's team, else null. */
    private static Data.Agent inTeam(StubServer s, StubServer.Call c, String id) {
        Data.Agent a = s.data().agent(id);
        return c.agent != null && a != null && (a == c.agent || team(s, c.agent).contains(a)) ? a : null;
    }

    private static List<Data.Agent> children(StubServer s, Data.Agent a) {
        List<Data.Agent> out = new ArrayList<>();
        for (Data.Agent x : s.data().agents) {
            if (x.parentId == a.id) {
                out.add(x);
            }
        }
        return out;
    }

    /** Everyone under the agent, each member followed by its own team. */
    private static List<Data.Agent> team(StubServer s, Data.Agent a) {
        List<Data.Agent> out = new ArrayList<>();
        for (Data.Agent x : children(s, a)) {
            out.add(x);
            out.addAll(team(s, x));
        }
        return out;
    }

    private static int count(List<Data.Agent> agents, DateTimeFormatter f, String when) {
        int n = 0;
        for (Data.Agent x : agents) {
            if (f.format(x.joined()).equals(when)) {
                n++;
            }
        }
        return n;
    }

    private static boolean matches(Data.Agent x, String keyword) {
        return x.userName.contains(keyword) || x.name.contains(keyword);
    }

    /** Page currnt_page (from 1) of page_size rows. */
    private static Object page(List<Object> rows, StubServer.Call c) {
        int size = Integer.parseInt(c.get("page_size"));
        int from = Math.min(rows.size(), (Integer.parseInt(c.get("currnt_page")) - 1) * size);
        return datas(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Envelope A with the rows in data.datas. */
    @SuppressWarnings("unchecked")
    private static Object datas(List<Object> rows) {
        Map<String, Object> out = StubServer.ok("", null);
        ((Map<String, Object>) out.get("data")).put("datas", rows);
        return out;
    }
}
