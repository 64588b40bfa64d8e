/*
 * Robolectric tests of the team screens, with every expected figure computed from the seed's
 * agents rather than written in. children returns an agent's direct members in seed order, and
 * team walks them depth-first for the whole subtree. joins counts join dates per day or month,
 * keyed newest first. Each test logs in through openTeam and waits for the server's answers,
 * counted from the "brouse" log tag, or for adapter counts before comparing screen text with those
 * figures. Native graphics mode lets the chart be drawn into a bitmap and tested pixel by pixel.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.ZhuLineView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The team screens, their figures worked out here from seed.json. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamTest extends ServerTest {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    /**
     * Filled once by the static block below from the seed's agents array, in seed order; all
     * lookups scan this list.
     */
    private static final List<JsonObject> AGENTS = new ArrayList<>();

    static {
        for (JsonElement e : SEED.getAsJsonArray("agents")) {
            AGENTS.add(e.getAsJsonObject());
        }
    }

    /**
     * Fixing the zone keeps "today" the same calendar day whatever default zone the test machine
     * has.
     */
    private static LocalDate today() {
        return LocalDate.now(ZoneId.of("Asia/Shanghai"));
    }

    /**
     * An agent has either a fixed join_date or join_days_ago counted back from today. An agent
     * with join_days_ago 0 therefore lands in today's day and month buckets whenever the tests
     * run.
     */
    private static LocalDate joined(JsonObject a) {
        return a.has("join_date") ? LocalDate.parse(a.get("join_date").getAsString())
                : today().minusDays(a.get("join_days_ago").getAsInt());
    }

    /**
     * Keeps seed order, so the "first" member a test expects is the first matching agent in the
     * seed.
     */
    private static List<JsonObject> children(int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : AGENTS) {
            if (a.get("parent_id").getAsInt() == id) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * Depth-first: each direct member is followed by its own subtree, and the agent itself is left
     * out. The recursion ends only if parent_id links have no cycle.
     */
    private static List<JsonObject> team(int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : children(id)) {
            out.add(a);
            out.addAll(team(a.get("id").getAsInt()));
        }
        return out;
    }

    /** Agents joined per day or month, newest first. */
    private static Map<String, Integer> joins(List<JsonObject> agents, DateTimeFormatter f) {
        // Keys in yyyyMMdd or yyyyMM order by time as strings, so the reversed comparator puts the
        // newest first, and keySet().iterator().next() is the newest bucket.
        Map<String, Integer> out = new TreeMap<>((x, y) -> y.compareTo(x));
        for (JsonObject a : agents) {
            // merge starts a new key at 1 and adds 1 for each further agent on the same day or
            // month.
            out.merge(f.format(joined(a)), 1, Integer::sum);
        }
        return out;
    }

    private static String name(JsonObject a) {
        return a.get("user_name").getAsString();
    }

    /** How many answers the app has logged with this prefix (MyOkUtils logs each one it decodes). */
    private static long answers(String prefix) {
        // Counts log lines of the "brouse" tag that begin with the prefix. A test compares this
        // before and after an action to know a reply has arrived even when the screen does not
        // change.
        return ShadowLog.getLogsForTag("brouse").stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    private static TeamManagementActivity openTeam(String user, String password) {
        // The team screen is reached from the home tile of the logged-in main screen.
        logIn(user, password).findViewById(R.id.home_ll_teammanage).performClick();
        return open(TeamManagementActivity.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static int count(RecyclerView list) {
        // -1 marks an adapter not yet set, so a wait for an empty list (0) cannot pass before the
        // reply arrives.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void search(SearchAgentActivity search, String keyword) {
        // After typing, the test fires IME_ACTION_SEARCH as the keyboard's search key would.
        type(search, R.id.search_agentet, keyword);
        ((EditText) search.findViewById(R.id.search_agentet)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static boolean bar(int pixel) {
        // A pixel counts as bar when it is mostly opaque and its darkest channel is below 160.
        // White (255,255,255) has a minimum of 255 and fails, while (50,120,230) has a minimum of
        // 50 and passes.
        return Color.alpha(pixel) > 128 && Math.min(Color.red(pixel), Math.min(Color.green(pixel), Color.blue(pixel))) < 160;
    }

    @Test
    public void overviewShowsCountsAndNewAgentsOfSixMonths() {
        TeamManagementActivity screen = openTeam("zhangwei", "zw123456");
        List<JsonObject> team = team(1001);
        // The tdgl reply fills the figures below, so they are read only once it has been logged.
        waitFor(() -> answers("tdgl=") > 0);
        assertEquals(String.valueOf(children(1001).size()), text(screen, R.id.amt_zsteam));
        assertEquals(String.valueOf(team.size()), text(screen, R.id.amt_allteam));
        // A day with no joins has no key, so getOrDefault gives the 0 that the screen should show.
        assertEquals(String.valueOf(joins(team, DAY).getOrDefault(DAY.format(today()), 0)), text(screen, R.id.amt_addtoday));
        assertEquals(String.valueOf(joins(team, MONTH).getOrDefault(MONTH.format(today()), 0)), text(screen, R.id.amt_addmonth));

        // Each bar's top stands at 150dp less its share of 120dp, the tallest month taking all of it.
        int[] n = new int[6];
        int max = 0;
        for (int i = 0; i < 6; i++) {
            // i 0 is five months back and i 5 is the current month, matching the chart's
            // left-to-right order.
            n[i] = joins(team, MONTH).getOrDefault(MONTH.format(today().minusMonths(5 - i)), 0);
            max = Math.max(max, n[i]);
        }
        // Guards the division by max below and makes sure at least one bar has height.
        assertTrue(max > 0);
        ZhuLineView chart = screen.findViewById(R.id.teammanagerzhuview);
        Bitmap b = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(b));
        float d = screen.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 6; i++) {
            // At density 2, 150dp is 300 px and 120dp is 240 px, so a month with 3 joins when the
            // maximum is 6 has its top at 300 - 3*240/6 = 180. The multiplication comes before the
            // division.
            int top = (int) (150 * d + 0.5f) - n[i] * (int) (120 * d + 0.5f) / max;
            // The x position is 25dp from the left plus 2 px, inside the i-th sixth of the width.
            // At density 2 and width 600 this gives 52 + i*100.
            int x = (int) (25 * d + 0.5f) + 2 + i * (chart.getWidth() / 6);
            // Three pixels below the expected top must be bar and four above must not, so a bar
            // drawn too tall or too short fails one of the two checks.
            assertTrue("bar " + i, bar(b.getPixel(x, top + 3)));
            assertFalse("above bar " + i, bar(b.getPixel(x, top - 4)));
        }

        // ButterKnife drops a second click until the main looper has run.
        screen.findViewById(R.id.tv_checkteamtend).performClick();
        waitForStart(ZsTeamTendActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_checkzsteam).performClick();
        waitForStart(ZsTeamActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void directMembersComeTenAPageAndCallThroughTheDialer() {
        openTeam("chenjie", "cj123456").findViewById(R.id.ll_checkzsteam).performClick();
        ZsTeamActivity screen = open(ZsTeamActivity.class);
        RecyclerView list = screen.findViewById(R.id.rl_zsteamlist);
        List<JsonObject> members = children(1005);
        // The seed must give agent 1005 eleven direct members: one full page of 10 and one more.
        assertEquals(11, members.size());
        // The child count check waits for the rows to be laid out as well as counted.
        waitFor(() -> count(list) == 10 && list.getChildCount() > 0);
        View card = list.getChildAt(0);
        JsonObject first = members.get(0);
        assertEquals(name(first), text(card, R.id.tv_namezsteamlist));
        assertEquals(" 手机号码: " + first.get("tel").getAsString(), text(card, R.id.tv_telnum_zsteamlist));
        // The member figure on a card is that member's own direct members, not the viewer's.
        assertEquals(" 直属团队成员: " + children(first.get("id").getAsInt()).size(), text(card, R.id.tv_amtzs_zsteamlist));

        card.findViewById(R.id.tv_gocall).performClick();
        // The call button opens a confirmation dialog, and its right button confirms.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.custom_btn_right);
        dialog.performClick();
        Intent dial = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:" + first.get("tel").getAsString(), dial.getDataString());

        SmartRefreshLayout refresh = screen.findViewById(R.id.refrshlayout);
        refresh.autoLoadmore();
        // The second page brings the eleventh member.
        waitFor(() -> count(list) == 11);
        // A third load adds nothing, so the wait is on the reply count rather than on a list size
        // that never changes.
        long before = answers("whoeldata=");
        refresh.autoLoadmore();
        waitFor(() -> answers("whoeldata=") > before);
        assertEquals(11, count(list));
        assertFalse(screen.findViewById(R.id.rl_nothingyet).isShown());

        // A failure answer has no rows (here the server refuses an agent outside chenjie's team):
        // the list stays as it was, and no log-in prompt comes up.
        SharedPreferenceUtil.setSharedStringData(screen, "agentID", "1001");
        long refused = answers("whoeldata=");
        refresh.autoLoadmore();
        waitFor(() -> answers("whoeldata=") > refused);
        assertEquals(11, count(list));
        // Null means no alert dialog was shown at any point in the test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchFromDirectTeamShowsTheFoundAgentsMembers() {
        openTeam("zhangwei", "zw123456").findViewById(R.id.ll_checkzsteam).performClick();
        open(ZsTeamActivity.class).findViewById(R.id.search_agent).performClick();
        Intent asked = waitForStart(SearchAgentActivity.class);
        assertEquals("zsteam", asked.getStringExtra("from"));
        // The started intent is reused to build the search screen, so its "from" extra decides how
        // the screen behaves.
        SearchAgentActivity search = Robolectric.buildActivity(SearchAgentActivity.class, asked).setup().get();
        RecyclerView found = search.findViewById(R.id.showagengagain);

        search(search, "nobody");
        waitFor(() -> answers("searchresponse=") > 0);
        // A search with no hits still sets an adapter, so the count is 0 and not -1.
        assertEquals(0, count(found));

        search(search, "chen");
        // "chen" matches exactly one agent in this team.
        waitFor(() -> count(found) == 1 && found.getChildCount() == 1);
        assertEquals("chenjie", text(found.getChildAt(0), R.id.tv_searchagentname));
        found.getChildAt(0).performClick();
        // Tapping a hit loads that agent's members into the search screen's own member list and
        // hides the hit list.
        RecyclerView members = search.findViewById(R.id.rl_zsteamlist);
        waitFor(() -> count(members) == 10 && members.getChildCount() > 0);
        assertEquals(name(children(1005).get(0)), text(members.getChildAt(0), R.id.tv_namezsteamlist));
        assertFalse(found.isShown());

        // A search that finds no one after one that found chenjie, then wangfang, who has no members.
        search(search, "nobody");
        // Past 2 because two searches had already been answered before this one.
        waitFor(() -> answers("searchresponse=") > 2);
        assertEquals(0, count(found));
        search(search, "wangfang");
        waitFor(() -> found.getChildCount() == 1 && text(found.getChildAt(0), R.id.tv_searchagentname).equals("wangfang"));
        long before = answers("whoeldata=");
        found.getChildAt(0).performClick();
        waitFor(() -> answers("whoeldata=") > before);
        // The member list is replaced by an empty one instead of keeping the previous agent's
        // members.
        assertEquals(0, count(members));
    }

    @Test
    public void newAgentsByDayOrMonthFollowTheChosenAgent() {
        openTeam("zhangwei", "zw123456").findViewById(R.id.tv_checkteamtend).performClick();
        ZsTeamTendActivity screen = open(ZsTeamTendActivity.class);
        RecyclerView names = screen.findViewById(R.id.recycleview_name_agent);
        RecyclerView rows = screen.findViewById(R.id.recycleview_content_agent);
        // The name list holds the logged-in agent plus its whole team, while the rows hold one
        // line per join day of direct members only.
        waitFor(() -> count(names) == 1 + team(1001).size() && count(rows) == joins(children(1001), DAY).size());
        waitFor(() -> rows.getChildCount() > 0 && names.getChildCount() > 1);
        assertEquals("zhangwei", text(names.getChildAt(0), R.id.agentname_zs));
        assertEquals(day(joins(children(1001), DAY)), row(rows));

        // A name on the left.
        assertEquals("lina", text(names.getChildAt(1), R.id.agentname_zs));
        names.getChildAt(1).findViewById(R.id.agentname_zs).performClick();
        // After a name is chosen, the rows show join days of agent 1002's direct members.
        String lina = day(joins(children(1002), DAY));
        waitFor(() -> rows.getChildCount() > 0 && row(rows).equals(lina));

        // The search returns the agent, whose days and then months are shown.
        screen.findViewById(R.id.search_agent).performClick();
        Intent asked = waitForStart(SearchAgentActivity.class);
        assertEquals("zsteamtend", asked.getStringExtra("from"));
        SearchAgentActivity search = Robolectric.buildActivity(SearchAgentActivity.class, asked).setup().get();
        search(search, "chenjie");
        RecyclerView found = search.findViewById(R.id.showagengagain);
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Picking a hit finishes the search screen with Srarch_Result. The test hands that result
        // back to the trend screen, as the framework would on return.
        assertTrue(search.isFinishing());
        assertEquals(Constant.Srarch_Result, shadowOf(search).getResultCode());
        shadowOf(screen).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("chenjie", text(screen, R.id.tv_showsearchagentname));
        Map<String, Integer> days = joins(children(1005), DAY);
        waitFor(() -> count(rows) == days.size() && rows.getChildCount() > 0 && row(rows).equals(day(days)));

        screen.findViewById(R.id.showyejibymonth_text).performClick();
        Map<String, Integer> months = joins(children(1005), MONTH);
        String m = months.keySet().iterator().next();
        // A yyyyMM key splits after four characters into year and month; a month with 3 joins
        // reads with 新增3人 at the end.
        String first = m.substring(0, 4) + "年" + m.substring(4) + "月 新增" + months.get(m) + "人";
        waitFor(() -> count(rows) == months.size() && rows.getChildCount() > 0 && row(rows).equals(first));
        screen.findViewById(R.id.showyejibyday_text).performClick();
        waitFor(() -> count(rows) == days.size());
    }

    /** The newest day as its row reads. */
    private static String day(Map<String, Integer> days) {
        // Splits the newest yyyyMMdd key 4/2/2 into year, month and day.
        String d = days.keySet().iterator().next();
        return d.substring(0, 4) + "年" + d.substring(4, 6) + "月" + d.substring(6) + "日 新增" + days.get(d) + "人";
    }

    private static String row(RecyclerView rows) {
        View r = rows.getChildAt(0);
        // The date and amount texts are joined with a space so the result can be compared with
        // day().
        return text(r, R.id.tv_date_zsteamtend) + " " + text(r, R.id.tv_amt_zsteamtend);
    }

    @Test
    public void teamIncreaseIsRegisteredAndSetsItsHeader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamIncreaseActivity.class);
        // A non-null resolution shows the activity is declared in the manifest.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        TeamIncreaseActivity screen = Robolectric.buildActivity(TeamIncreaseActivity.class, intent).setup().get();
        assertEquals("直属团队", text(screen, R.id.header_text));
    }
}
