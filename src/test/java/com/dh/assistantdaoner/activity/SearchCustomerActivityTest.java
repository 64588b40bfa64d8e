/*
 * Drives the merchant search reached from the merchant list and checks it against the seed data.
 * openSearch logs in and opens the screen, search enters a keyword, fires the search action and
 * waits for loading, and found reads the result rows as "id name" strings. The main test expects
 * the seeded direct merchants of agent 1002 whose name contains the keyword. It then opens the
 * first result and checks its phone, standard status, per-month trade totals and the flow link.
 * The second test covers blank input and a keyword with no match.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.SearchCustomerAdapter;
import com.dh.assistantdaoner.adapter.ZsCustomerDetailLAdapter;
import com.dh.assistantdaoner.bean.SearchCustomerBean;
import com.dh.assistantdaoner.bean.SearchCustomerDetailBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Searching a merchant by name and seeing its details and monthly trades. */
public class SearchCustomerActivityTest extends MerchantScreens {

    private static SearchCustomerActivity openSearch() {
        ZsCustomerActivity list = openList("lina", "ln123456");
        list.findViewById(R.id.search_agent).performClick();
        return open(SearchCustomerActivity.class);
    }

    private static void search(SearchCustomerActivity a, String keyword) {
        EditText box = a.findViewById(R.id.search_agentet);
        box.setText(keyword);
        // The search runs from IME_ACTION_SEARCH on the text box, as from the keyboard's search
        // key; no button is pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded(a);
    }

    /**
     * Reads the adapter's data rather than the drawn rows, so items scrolled off screen are
     * counted too.
     */
    private static List<String> found(SearchCustomerActivity a) {
        List<String> out = new ArrayList<>();
        for (SearchCustomerBean.DataBean.DatasBean m : ((SearchCustomerAdapter)
                ((RecyclerView) a.findViewById(R.id.rl_showcustomerlist)).getAdapter()).getDatas()) {
            out.add(m.getSys_customer_id() + " " + m.getMan_name());
        }
        return out;
    }

    @Test
    public void searchByNameShowsDetailsAndMonthlyTradesThenFlow() throws IOException {
        Seed seed = Seed.load();
        SearchCustomerActivity a = openSearch();
        search(a, "记");
        List<String> expected = new ArrayList<>();
        // The expected list keeps the seed's order, so the screen must not re-sort the results.
        for (Merchant m : seed.direct(1002)) {
            if (m.name.contains("记")) {
                expected.add(m.id + " " + m.name);
            }
        }
        assertEquals(expected, found(a));

        Merchant m = seed.merchant(expected.get(0).split(" ")[0]);
        row(a, R.id.rl_showcustomerlist, 0).findViewById(R.id.tv_searchagentname).performClick();
        waitFor(() -> text(a, R.id.tv_namecutomer).equals(m.name));
        assertEquals("手机号码 : " + m.tel, text(a, R.id.tv_customertel));
        // Only standard code 10001 shows as met; any other value gives the other label.
        assertEquals("10001".equals(m.standard) ? "已达标" : "未达标", text(a, R.id.tv_customerstand));
        TreeMap<String, Double> months = new TreeMap<>();
        for (Trade t : seed.trades(m.id, LocalDate.MIN, LocalDate.MAX)) {
            // Sums trades per calendar month keyed by yyyy-MM; e.g. 12.5 and 7.5 in the same month
            // become one entry of 20.0.
            months.merge(YearMonth.from(t.date()).toString(), t.amount, Double::sum);
        }
        List<String> tralist = new ArrayList<>();
        // descendingMap puts the newest month first, and %.2f renders 20.0 as "20.00", the form
        // each shown trademoney must match.
        months.descendingMap().forEach((month, sum) -> tralist.add(month + " " + String.format("%.2f", sum)));
        List<String> shown = new ArrayList<>();
        for (SearchCustomerDetailBean.DataBeanX.DataBean.TralistBean t : ((ZsCustomerDetailLAdapter)
                ((RecyclerView) a.findViewById(R.id.rl_showlistdetail)).getAdapter()).getDatas()) {
            shown.add(t.getMonth() + " " + t.getTrademoney());
        }
        assertEquals(tralist, shown);
        // The detail list is expected to be visible only when the merchant has trades in the
        // current month in ZONE.
        boolean silent = !months.containsKey(YearMonth.now(ZONE).toString());
        assertEquals(!silent, a.findViewById(R.id.rl_showlistdetail).isShown());

        a.findViewById(R.id.customer_tv_liushui).performClick();
        Intent flow = waitForStart(WaterDetailsActivity.class);
        assertEquals("SearchCustomerActivity", flow.getStringExtra("from"));
        assertEquals(m.id, flow.getStringExtra("search_sys_customer_id"));
    }

    @Test
    public void emptyInputIsRefusedAndNoMatchShowsNothing() {
        SearchCustomerActivity a = openSearch();
        search(a, " ");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        search(a, "记");
        assertFalse(found(a).isEmpty());
        search(a, "没有这家店");
        assertEquals(List.of(), found(a));
    }
}
