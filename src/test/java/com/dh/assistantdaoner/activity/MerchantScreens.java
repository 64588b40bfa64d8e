package com.dh.assistantdaoner.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Base of the merchant screen tests: the way in from the home tab, the view steps they share, and
 * the seed data (stubs/server/seed.json) to work out what the screens should show.
 */
abstract class MerchantScreens extends ServerTest {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** Runs what a last click left queued (ButterKnife re-enables clicks through a posted task). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the overview from the home tab, once its figures are in. */
    static CustomerManagementActivity openOverview(String user, String password) {
        logIn(user, password).findViewById(R.id.home_ll_customer).performClick();
        CustomerManagementActivity a = open(CustomerManagementActivity.class);
        waitFor(() -> !"0".equals(text(a, R.id.amt_allteam)));
        return a;
    }

    /** Opens the direct-merchant list from the overview, with the ID check passed before. */
    static ZsCustomerActivity openList(String user, String password) {
        CustomerManagementActivity overview = openOverview(user, password);
        SharedPreferenceUtil.setSharedStringData(overview, "system_time", "1");
        overview.findViewById(R.id.customer_ll_check).performClick();
        ZsCustomerActivity list = open(ZsCustomerActivity.class);
        loaded(list);
        return list;
    }

    static void loaded(Activity a) {
        waitFor(() -> a.findViewById(R.id.loadingview).getVisibility() == View.GONE);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        loaded(a);
    }

    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets the day on the open picker dialog and taps its 完成. */
    static void pick(LocalDate day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView());
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.findViewById(R.id.tv_finish).performClick();
    }

    private static DatePicker find(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        DatePicker p = null;
        for (int i = 0; p == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            p = find(((ViewGroup) v).getChildAt(i));
        }
        return p;
    }

    /** The seed's agents, merchants and trades; days_ago counts back from today. */
    static final class Seed {
        List<Agent> agents;
        List<Merchant> merchants;
        List<Trade> trades;

        static Seed load() throws IOException {
            return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    .fromJson(Files.readString(Path.of("stubs/server/seed.json")), Seed.class);
        }

        Set<Integer> team(int root) {
            Set<Integer> ids = new HashSet<>(List.of(root));
            for (Agent ignored : agents) {
                for (Agent a : agents) {
                    if (ids.contains(a.parentId)) {
                        ids.add(a.id);
                    }
                }
            }
            return ids;
        }

        List<Merchant> direct(int agent) {
            List<Merchant> out = new ArrayList<>(merchants);
            out.removeIf(m -> m.agentId != agent);
            return out;
        }

        Merchant merchant(String idOrName) {
            return merchants.stream().filter(m -> m.id.equals(idOrName) || m.name.equals(idOrName)).findFirst().get();
        }

        /** The merchant's trades from one day to another, both included. */
        List<Trade> trades(String merchant, LocalDate from, LocalDate to) {
            List<Trade> out = new ArrayList<>(trades);
            out.removeIf(t -> !t.merchantId.equals(merchant) || t.date().isBefore(from) || t.date().isAfter(to));
            return out;
        }

        /** Trade money in the month, or of all time when month is null. */
        double money(String merchant, YearMonth month) {
            double sum = 0;
            for (Trade t : trades(merchant, LocalDate.MIN, LocalDate.MAX)) {
                sum += month == null || YearMonth.from(t.date()).equals(month) ? t.amount : 0;
            }
            return sum;
        }

        /** "date:count" of new merchants of these agents per day (yyyy-MM-dd) or month (yyyy-MM), newest first. */
        List<String> newMerchants(Set<Integer> agents, boolean byDay) {
            TreeMap<String, Integer> counts = new TreeMap<>();
            for (Merchant m : merchants) {
                if (agents.contains(m.agentId)) {
                    counts.merge(byDay ? m.created().toString() : YearMonth.from(m.created()).toString(), 1, Integer::sum);
                }
            }
            List<String> out = new ArrayList<>();
            counts.descendingMap().forEach((k, n) -> out.add(k + ":" + n));
            return out;
        }
    }

    static final class Agent {
        int id;
        int parentId;
    }

    static final class Merchant {
        String id;
        int agentId;
        String name;
        String tel;
        int daysAgo;
        String standard;

        LocalDate created() {
            return LocalDate.now(ZONE).minusDays(daysAgo);
        }
    }

    static final class Trade {
        String id;
        String merchantId;
        int daysAgo;
        String time;
        double amount;

        LocalDate date() {
            return LocalDate.now(ZONE).minusDays(daysAgo);
        }
    }
}
