/*
 * Robolectric tests of the wallet against the test server. openWithdraw logs in and builds the
 * withdrawal screen with the extras and stored values it reads. withdraw fills the amount, ticks
 * the agreement, taps next and types the PIN into the popup, and the tests then follow to the
 * result screen, the history list, the bank card editor and the PIN change. Expected amounts,
 * cards and dates come from the seed's agents, wallets and withdrawals, with dates worked out in
 * Asia/Shanghai. click idles the main looper after each tap so posted work runs before the next
 * assertion.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: withdrawing, the history, the bank card and the withdrawal PIN. */
public class WalletTest extends ServerTest {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /**
     * The same title goes out as an extra and comes back in the "read and agree" toast.
     */
    private static final String TITLE = "《云账户》费用结算服务协议";

    /** Logs in and opens step 1 with the extras and prefs the Me tab gives it. */
    private static ActivityController<WithDrawTwoActivity> openWithdraw(String user, String pwd, int id) throws Exception {
        logIn(user, pwd);
        JsonObject agent = seed("agents", "id", id);
        JsonObject wallet = seed("wallets", "agent_id", id);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.setSharedStringData(app, "truename", agent.get("name").getAsString());
        SharedPreferenceUtil.setSharedStringData(app, "idno", agent.get("id_card").getAsString());
        SharedPreferenceUtil.setSharedStringData(app, Constant.BANKCARDNUM, agent.get("bank_card").getAsString());
        // The wallet's apptoken goes through SPUtils, unlike the other values, which use
        // SharedPreferenceUtil.
        SPUtils.put(app, Constant.APPTOKEN, wallet.get("apptoken").getAsString());
        Intent intent = new Intent(app, WithDrawTwoActivity.class).putExtra("money", wallet.get("balance").getAsDouble())
                .putExtra("hint_title", TITLE).putExtra("hint_url", "http://127.0.0.1/agreement.html")
                .putExtra("hint_content", "每日可提现一次").putExtra("is_certification", "1");
        // The controller is returned rather than the activity so tests can pause and resume the
        // screen and make it re-read the stored card.
        return Robolectric.buildActivity(WithDrawTwoActivity.class, intent).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted, such as opening the popup, before the caller
        // looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        // The expected text is on the left, so a missing toast (null) simply does not match and
        // the wait goes on.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the amount, accepts the agreement, taps next and types the PIN into the popup. */
    private static void withdraw(WithDrawTwoActivity a, String amount, String pin) {
        type(a, R.id.et_balance, amount);
        ((CheckBox) a.findViewById(R.id.checkbox_xieyi)).setChecked(true);
        try {
            Thread.sleep(1100); // the next button ignores taps within 1 s of the last one (wall clock)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(a, R.id.withdraw_two_next);
        // The PIN popup is taken from the application shadow's latest popup window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.passworded)).setText(pin);
    }

    private static String money(double v) {
        // Two decimals, so 1200.5 reads as "1200.50", as the screens show it.
        return String.format("%.2f", v);
    }

    private static String masked(String card) {
        // Keeps the first and last four digits, so "6222021001122334458" becomes "6222****4458",
        // as checked later.
        return card.substring(0, 4) + "****" + card.substring(card.length() - 4);
    }

    @Test
    public void withdrawInThreeStepsTakesTheAmountOffTheBalance() throws Exception {
        WithDrawTwoActivity two = openWithdraw("zhangwei", "zw123456", 1001).get();
        double balance = seed("wallets", "agent_id", 1001).get("balance").getAsDouble();
        String card = masked(seed("agents", "id", 1001).get("bank_card").getAsString());
        assertEquals("可提现" + money(balance), text(two, R.id.tv_moneybalance));
        assertEquals(card, text(two, R.id.tv_accesscardno));
        // Taking all fills the field with the whole balance in two decimals.
        click(two, R.id.tv_takeallmoney);
        assertEquals(money(balance), text(two, R.id.et_balance));

        type(two, R.id.et_balance, "1200.5");
        // The agreement box is unticked here, so next only shows a toast naming the agreement.
        click(two, R.id.withdraw_two_next);
        assertEquals("请先阅读并同意" + TITLE, ShadowToast.getTextOfLatestToast());

        withdraw(two, "1200.5", "147258");
        WithDrawThreeActivity three = open(WithDrawThreeActivity.class);
        waitFor(() -> text(three, R.id.tv_tixiannum).equals("￥1200.50"));
        assertEquals("待到账", text(three, R.id.tv_titletixian));
        assertEquals(card, text(three, R.id.tv_accessnotixian));
        // A pending withdrawal is due by 24:00 of the next day in ZONE, and LocalDate prints as
        // yyyy-MM-dd.
        String due = LocalDate.now(ZONE).plusDays(1) + " 24:00前到账";
        assertEquals("预计" + due, text(three, R.id.tv_contnttixian));

        // The balance is now lower by 1200.50: a cent more than what is left fails, what is left goes.
        WithDrawTwoActivity again = openWithdraw("zhangwei", "zw123456", 1001).get();
        // After the first withdrawal, balance - 1200.5 is what is left, so adding 0.01 asks for
        // one cent too many and is refused; the exact rest then goes through.
        withdraw(again, money(balance - 1200.5 + 0.01), "147258");
        waitForToast("可提现余额不足");
        withdraw(again, money(balance - 1200.5), "147258");
        waitForStart(WithDrawThreeActivity.class);
    }

    @Test
    public void amountAndPinBranches() throws Exception {
        WithDrawTwoActivity two = openWithdraw("zhangwei", "zw123456", 1001).get();
        View next = two.findViewById(R.id.withdraw_two_next);
        // Next starts disabled and stays disabled while the warning for 3560.51 is shown and after
        // the field is cleared.
        assertFalse(next.isEnabled());
        type(two, R.id.et_balance, "3560.51");
        assertTrue(two.findViewById(R.id.withdraw_tv_tishi).isShown());
        assertFalse(next.isEnabled());
        type(two, R.id.et_balance, "");
        assertFalse(next.isEnabled());

        withdraw(two, "100", "123456");
        waitForToast("提现密码错误，请重新输入");
        // A wrong PIN closes the popup and leaves the screen open for another try.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(two.isFinishing());
    }

    /** The history of 1001 as the server keeps it: newest first. */
    private static List<JsonObject> history() throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        // Keeps only agent 1001's rows; List.sort is stable, so rows with the same creation time
        // keep seed order.
        for (var e : SEED.getAsJsonArray("withdrawals")) {
            if (e.getAsJsonObject().get("agent_id").getAsInt() == 1001) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingLong(WalletTest::created).reversed());
        return rows;
    }

    private static long created(JsonObject o) {
        // Today minus days_ago at the row's time in ZONE, so days_ago 1 with "09:30" is yesterday
        // at 09:30 UTC+8.
        return LocalDate.now(ZONE).minusDays(o.get("days_ago").getAsInt()).atTime(LocalTime.parse(o.get("time").getAsString()))
                .atZone(ZONE).toInstant().toEpochMilli();
    }

    private static View rowView(RecyclerView list, int position) {
        // Scrolling first is needed because a RecyclerView binds holders only for positions it has
        // laid out.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for the first view of the class; it is used to reach the DatePicker
     * inside the filter dialog.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void historyPagesFiltersOpensAndCopies() throws Exception {
        WithDrawTwoActivity two = openWithdraw("zhangwei", "zw123456", 1001).get();
        click(two, R.id.rl_updownorder);
        WithDrawListActivity list = open(WithDrawListActivity.class);
        RecyclerView rv = list.findViewById(R.id.withdrawlist_recycler);
        SmartRefreshLayout refresh = list.findViewById(R.id.withdrawlist_smartlayout);
        List<JsonObject> all = history();
        // The first page holds 20 rows, fewer than the seed's history, so a later page is needed.
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        View first = rowView(rv, 0);
        JsonObject newest = all.get(0);
        assertEquals("订单号：" + newest.get("order_id").getAsString(),
                ((TextView) first.findViewById(R.id.balance_tv_balancemoney)).getText().toString());
        assertEquals("-" + money(newest.get("pay").getAsDouble()),
                ((TextView) first.findViewById(R.id.balance_tv_money)).getText().toString());
        // Times are formatted with the JVM's default zone and compared with the row's text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(created(newest))),
                ((TextView) first.findViewById(R.id.balance_tv_time)).getText().toString());

        // A failed second page is asked for again on the next pull (refused until the failure ends the first).
        SERVER.failNext("pextra/balance/yueDetail");
        refresh.autoLoadmore();
        // waitFor repeats autoLoadmore until a call returns true, so the pull retries after the
        // failed page.
        waitFor(refresh::autoLoadmore);
        waitFor(() -> rv.getAdapter().getItemCount() == all.size());
        refresh.autoRefresh();
        // A refresh goes back to the first page alone.
        waitFor(() -> rv.getAdapter().getItemCount() == 20);

        first.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(newest.get("order_id").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        for (String status : new String[]{"0", "1", "2"}) {
            int i = 0;
            // Finds the newest row with each status, so the seed must hold every status for agent
            // 1001.
            while (!all.get(i).get("status").getAsString().equals(status)) {
                i++;
            }
            JsonObject o = all.get(i);
            rowView(rv, i).performClick();
            WithDrawThreeActivity three = open(WithDrawThreeActivity.class);
            assertEquals("￥" + money(o.get("pay").getAsDouble()), text(three, R.id.tv_tixiannum));
            if (status.equals("0")) {
                LocalDate day = LocalDate.now(ZONE).minusDays(o.get("days_ago").getAsInt());
                assertEquals("待到账", text(three, R.id.tv_titletixian));
                assertEquals("预计" + day.plusDays(1) + " 24:00前到账", text(three, R.id.tv_contnttixian));
            } else if (status.equals("1")) {
                assertEquals("提现完成", text(three, R.id.tv_titletixian));
                // A completed withdrawal shows its arrival one day (86400000 ms) after it was
                // created.
                assertEquals("到账时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(created(o) + 86400000L)),
                        text(three, R.id.tv_contnttixian));
                assertEquals("￥" + money(o.get("pay_arrive").getAsDouble()), text(three, R.id.tv_daonum));
            } else {
                assertEquals("提现失败", text(three, R.id.tv_titletixian));
                assertTrue(three.findViewById(R.id.tv_kefu).isShown());
            }
        }

        // The filter date is the second-newest row's day, and the expected count is every row of
        // that day.
        int daysAgo = all.get(1).get("days_ago").getAsInt();
        long onThatDay = all.stream().filter(o -> o.get("days_ago").getAsInt() == daysAgo).count();
        LocalDate day = LocalDate.now(ZONE).minusDays(daysAgo);
        click(list, R.id.tv_updownorder);
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.findViewById(R.id.tv_finish).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == onThatDay);
        assertFalse(picker.isShowing());
    }

    @Test
    public void bankCardTypedOrScannedReplacesTheCard() throws Exception {
        ActivityController<WithDrawTwoActivity> two = openWithdraw("zhangwei", "zw123456", 1001);
        JsonObject agent = seed("agents", "id", 1001);
        click(two.get(), R.id.ll_changecardno);
        ModifyBankCardActivity typed = open(ModifyBankCardActivity.class);
        waitFor(() -> text(typed, R.id.bankcard_tv_name).equals(agent.get("bank_name").getAsString()));
        assertEquals(agent.get("id_card").getAsString(), text(typed, R.id.modifybank_tv_identitycode));

        type(typed, R.id.modifybank_et_card, "6222021001122334450");
        // This number differs from the next one only in its last digit, and the app rejects it.
        click(typed, R.id.modifybank_btn_sure);
        waitForToast("银行卡号有误，请核对后重新输入");
        assertFalse(typed.isFinishing());
        type(typed, R.id.modifybank_et_card, "6222021001122334458");
        click(typed, R.id.modifybank_btn_sure);
        waitFor(typed::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the step screen makes it show the newly stored card.
        two.pause().resume();
        assertEquals("6222****4458", text(two.get(), R.id.tv_accesscardno));

        click(two.get(), R.id.ll_changecardno);
        ModifyBankCardActivity scanned = open(ModifyBankCardActivity.class);
        click(scanned, R.id.modifybank_iv_picture);
        Intent scan = shadowOf(scanned).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        // A hand-made scan result is delivered as the scanner activity's OK result.
        CreditCard result = new CreditCard("6217003300445566776", 0, 0, null, null, null);
        shadowOf(scanned).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, result));
        click(scanned, R.id.modifybank_btn_sure);
        waitFor(scanned::isFinishing);
        two.pause().resume();
        assertEquals("6217****6776", text(two.get(), R.id.tv_accesscardno));
    }

    @Test
    public void pinChangeNeedsIdentityAndSmsCode() throws Exception {
        ActivityController<WithDrawTwoActivity> two = openWithdraw("zhangwei", "zw123456", 1001);
        JsonObject agent = seed("agents", "id", 1001);
        String tel = agent.get("tel").getAsString();
        MessageConfirmActivity confirm = Robolectric.setupActivity(MessageConfirmActivity.class);
        // The hints keep the stored name and number masked, as the balance reply gives them.
        assertEquals("*伟", ((EditText) confirm.findViewById(R.id.et_name)).getHint().toString());
        assertEquals("1101**********3016", ((EditText) confirm.findViewById(R.id.et_phonenum)).getHint().toString());
        type(confirm, R.id.et_name, agent.get("name").getAsString());
        // An ID number that differs from the record gives the mismatch toast.
        type(confirm, R.id.et_phonenum, "110101197805123017");
        click(confirm, R.id.but_gotobussiness);
        waitForToast("提交信息与原信息不符");
        type(confirm, R.id.et_phonenum, agent.get("id_card").getAsString());
        click(confirm, R.id.but_gotobussiness);
        WithDrawInfoActivity info = open(WithDrawInfoActivity.class);
        assertEquals(tel, text(info, R.id.tv_phone));

        click(info, R.id.tv_get_code);
        waitFor(() -> text(info, R.id.tv_get_code).contains("秒后重新获取"));
        String code = smsCode(tel);
        // Types a code certain to differ from the real one.
        type(info, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(info, R.id.et_ps, "975310");
        type(info, R.id.et_ps_again, "975310");
        click(info, R.id.withdraw_btn_next);
        waitForToast("验证码错误");
        shadowOf(Looper.getMainLooper()).idle();
        // The tap and the request each show the loading dialog; the answer leaves none.
        assertTrue(info.getSupportFragmentManager().getFragments().isEmpty());
        type(info, R.id.et_code, code);
        click(info, R.id.withdraw_btn_next);
        waitForToast("修改成功");
        waitFor(info::isFinishing);

        // The old PIN is now refused and the new one accepted.
        withdraw(two.get(), "100", "147258");
        waitForToast("提现密码错误，请重新输入");
        withdraw(two.get(), "100", "975310");
        waitForStart(WithDrawThreeActivity.class);
    }
}
