/*
 * Tests the messages tab against seeded server data through the helpers of TabTest. The first test
 * logs in and builds the expected newest-first order from the seed's relative timestamps. It then
 * checks that the list fills ten at a time, that a failed load is asked for again, and that a
 * refresh goes back to the first page. Last, it checks that tapping the top row opens its details
 * with the same title, time and text. The second test removes the tab while a refresh is in flight
 * and expects no dialog to appear.
 */
package com.dh.assistantdaoner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.TabTest;
import com.dh.assistantdaoner.activity.MessageDetailsActivity;
import com.dh.assistantdaoner.adapter.MessageAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** The messages tab. */
public class FragmentManageTest extends TabTest {

    /**
     * Turns a seed message's relative time into epoch milliseconds in the Asia/Shanghai zone, so
     * the expected order follows today's date. For example, days_ago 2 with time "09:30" gives
     * 09:30 Shanghai time two days before today.
     */
    private static long millis(JsonObject m) {
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        return LocalDate.now(zone).minusDays(m.get("days_ago").getAsInt())
                .atTime(LocalTime.parse(m.get("time").getAsString())).atZone(zone).toInstant().toEpochMilli();
    }

    @Test
    public void listsTenAPageLoadsMoreRefreshesAndOpensAMessage() {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
        // Newest first: the comparator on millis is reversed, so the largest timestamp comes
        // first, which is the order the adapter is expected to hold.
        messages.sort(Comparator.comparingLong(FragmentManageTest::millis).reversed());
        FragmentManage f = tab("zhangwei", "zw123456", "消息");
        RecyclerView list = f.getView().findViewById(R.id.rl_message);
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        SmartRefreshLayout layout = f.getView().findViewById(R.id.smartlayout);
        // Only the first page is loaded on opening, and it holds ten rows.
        waitFor(() -> adapter.getItemCount() == 10);

        // A failed second page is asked for again on the next pull.
        SERVER.failNext("app/getMessage.do");
        // The first pull meets the injected failure, and settle lets that request finish before
        // the second pull. The count can reach the full seed size only if the second pull asks for
        // the same page again rather than the one after it.
        layout.autoLoadmore();
        settle();
        layout.autoLoadmore();
        waitFor(() -> adapter.getItemCount() == messages.size());
        // Checks order as well as count: each adapter row must carry the title of the seed message
        // at the same position.
        for (int i = 0; i < messages.size(); i++) {
            assertEquals(messages.get(i).get("title").getAsString(), adapter.getDatas().get(i).getTitle());
        }

        layout.autoRefresh();
        // A refresh drops the list back to ten rows. The wait also requires row 0 to be bound to a
        // view holder, because the click below needs its itemView.
        waitFor(() -> adapter.getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        JsonObject first = messages.get(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MessageDetailsActivity details = open(MessageDetailsActivity.class);
        assertEquals(first.get("title").getAsString(), text(details, R.id.details_tv_title));
        // SimpleDateFormat here uses the JVM's default zone, so the screen is expected to show the
        // message's instant in that zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis(first))), text(details, R.id.details_tv_time));
        // Compares content with HTML tags and all whitespace removed on both sides, so line breaks
        // from rendering don't count. For example, "<p>a b</p>" becomes "ab".
        assertEquals(first.get("content").getAsString().replaceAll("<[^>]+>|\\s", ""),
                text(details, R.id.details_tv_content).replaceAll("\\s", ""));
    }

    @Test
    public void replyAfterTheViewIsGoneAsksForNoNewLogIn() {
        FragmentManage f = tab("zhangwei", "zw123456", "消息");
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) f.getView().findViewById(R.id.rl_message)).getAdapter();
        waitFor(() -> adapter.getItemCount() == 10);
        ((SmartRefreshLayout) f.getView().findViewById(R.id.smartlayout)).autoRefresh();
        // commitNow removes the fragment synchronously while the refresh started above is still
        // waiting for its reply.
        f.getParentFragmentManager().beginTransaction().remove(f).commitNow();
        settle();
        // The reply that lands after removal must not raise any alert dialog, a log-in prompt
        // included.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String text(MessageDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
