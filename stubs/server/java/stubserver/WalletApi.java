package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's calls for the wallet: withdrawals, history, bank card, withdrawal PIN.
 * They answer envelope B (code "000" = done). The identity check finds the agent by the apptoken kept
 * in its wallet (seed "wallets").
 */
final class WalletApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletApi() {
    }

    static void register(StubServer s) {
        s.route("pextra/balance/withdrawalMoney", c -> withdraw(s.data(), c));
        s.route("pextra/balance/queryOrder", c -> queryOrder(s.data(), c));
        s.route("pextra/balance/yueDetail", c -> history(s.data(), c));
        s.route("pextra/balance/preUpBank", c -> preUpBank(s.data(), c));
        s.route("pextra/balance/upBank", c -> upBank(s.data(), c));
        s.route("user/checkdefaultUserInformation", c -> checkIdentity(s.data(), c));
        s.route("pextra/balance/sendSms", c -> sendSms(s.data(), c));
        s.route("pextra/balance/updatePwd", c -> updatePwd(s.data(), c));
    }

    /** Envelope B. */
    private static Map<String, Object> answer(String code, String message, Object data) {
        return StubServer.map("code", code, "message", message, "status", "000".equals(code) ? "SUCCESS" : "FAIL",
                "data", data, "timestamp", System.currentTimeMillis());
    }

    private static Map<String, Object> fail(String message) {
        return answer("001", message, null);
    }

    /** The logged-in agent when agent_id names it, else null. */
    private static Data.Agent caller(Data d, StubServer.Call c) {
        Data.Agent a = d.agent(c.get("agent_id"));
        return a != null && a == c.agent ? a : null;
    }

    static Data.Wallet wallet(Data d, int agentId) {
        for (Data.Wallet w : d.wallets) {
            if (w.agentId == agentId) {
                return w;
            }
        }
        return null;
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String mask(String card) {
        return card.length() > 8 ? card.substring(0, 4) + "****" + card.substring(card.length() - 4) : card;
    }

    private static LocalDate day(Data.Withdrawal o) {
        return Instant.ofEpochMilli(o.createMillis()).atZone(Data.ZONE).toLocalDate();
    }

    // Pending orders reach the card by the end of the next day.
    private static String describe(Data.Withdrawal o) {
        switch (o.status) {
            case "0":
                return day(o).plusDays(1).format(DAY) + " 24:00前到账";
            case "1":
                return "已到账";
            default:
                return "提现失败，金额已退回余额";
        }
    }

    // pay: positive, at most 2 decimals, at most the balance; paypwd: MD5 of the PIN. data = the order id.
    private static Object withdraw(Data d, StubServer.Call c) {
        Data.Agent a = caller(d, c);
        Data.Wallet w = a == null ? null : wallet(d, a.id);
        if (w == null) {
            return fail("请先登录");
        }
        if (!w.payPwdMd5.equalsIgnoreCase(c.get("paypwd"))) {
            return fail("提现密码错误，请重新输入");
        }
        BigDecimal pay;
        try {
            pay = new BigDecimal(c.get("pay"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的提现金额");
        }
        if (pay.signum() <= 0 || pay.scale() > 2) {
            return fail("请输入正确的提现金额");
        }
        BigDecimal balance = BigDecimal.valueOf(w.balance);
        if (pay.compareTo(balance) > 0) {
            return fail("可提现余额不足");
        }
        if (a.bankCard.isEmpty()) {
            return fail("请先绑定银行卡");
        }
        w.balance = balance.subtract(pay).doubleValue();
        Data.Withdrawal o = new Data.Withdrawal();
        o.orderId = String.format("TX%d%04d", a.id, d.withdrawals.stream().filter(x -> x.agentId == a.id).count() + 1);
        o.agentId = a.id;
        o.pay = pay.doubleValue();
        o.status = "0";
        o.cardNo = a.bankCard;
        o.time = LocalTime.now(Data.ZONE).withNano(0).toString();
        d.withdrawals.add(o);
        return answer("000", "提现申请已提交", o.orderId);
    }

    private static Object queryOrder(Data d, StubServer.Call c) {
        for (Data.Withdrawal o : d.withdrawals) {
            if (c.agent != null && o.agentId == c.agent.id && o.orderId.equals(c.get("order_id"))) {
                return answer("000", "", StubServer.map("cardNo", mask(o.cardNo), "pay", money(o.pay), "describe", describe(o)));
            }
        }
        return fail("订单不存在");
    }

    // Newest first; time "yyyy-MM-dd" keeps that day only; page from 1.
    private static Object history(Data d, StubServer.Call c) {
        Data.Agent a = caller(d, c);
        if (a == null) {
            return fail("请先登录");
        }
        String time = c.get("time");
        List<Data.Withdrawal> mine = new ArrayList<>();
        for (Data.Withdrawal o : d.withdrawals) {
            if (o.agentId == a.id && (time.isEmpty() || day(o).format(DAY).equals(time))) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparingLong(Data.Withdrawal::createMillis).reversed());
        int size = Integer.parseInt(c.get("page_size"));
        int from = Math.min(mine.size(), Math.max(0, Integer.parseInt(c.get("page")) - 1) * size);
        List<Object> rows = new ArrayList<>();
        for (Data.Withdrawal o : mine.subList(from, Math.min(mine.size(), from + size))) {
            long created = o.createMillis();
            rows.add(StubServer.map("pay", money(o.pay), "orderId", o.orderId, "createTime", String.valueOf(created),
                    "status", o.status, "describe", describe(o),
                    "updateTime", o.status.equals("0") ? "" : String.valueOf(created + 24 * 3600 * 1000L),
                    "payArrive", o.status.equals("1") ? money(o.payArrive) : "", "cardNo", mask(o.cardNo)));
        }
        return answer("000", "", rows);
    }

    private static Object preUpBank(Data d, StubServer.Call c) {
        Data.Agent a = caller(d, c);
        if (a == null) {
            return fail("请先登录");
        }
        return answer("000", "", StubServer.map("bankName", a.bankName, "idNo", a.idCard));
    }

    // The card must pass the Luhn check (16-19 digits), as the app's own certification form asks.
    private static Object upBank(Data d, StubServer.Call c) {
        Data.Agent a = caller(d, c);
        if (a == null) {
            return fail("请先登录");
        }
        if (!"2".equals(a.authFlag)) {
            return fail("请先实名认证");
        }
        String card = c.get("bankNo");
        if (!luhn(card)) {
            return fail("银行卡号有误，请核对后重新输入");
        }
        a.bankCard = card;
        return answer("000", "修改成功", null);
    }

    private static boolean luhn(String card) {
        if (!card.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int n = (card.charAt(card.length() - 1 - i) - '0') * (i % 2 + 1);
            sum += n > 9 ? n - 9 : n;
        }
        return sum % 10 == 0;
    }

    // "222" when the name or ID number differs from the agent's.
    private static Object checkIdentity(Data d, StubServer.Call c) {
        for (Data.Wallet w : d.wallets) {
            if (w.apptoken.equals(c.get("apptoken"))) {
                Data.Agent a = d.agent(String.valueOf(w.agentId));
                if (a.name.isEmpty() || !a.name.equals(c.get("truename")) || !a.idCard.equalsIgnoreCase(c.get("paperCode"))) {
                    return answer("222", "提交信息与原信息不符", null);
                }
                return answer("000", "", null);
            }
        }
        return fail("登录已失效，请重新登录");
    }

    // type=updatePwd: a code to the logged-in agent's own phone.
    private static Object sendSms(Data d, StubServer.Call c) {
        String phone = c.get("phone");
        if (!"updatePwd".equals(c.get("type"))) {
            return fail("未知的短信类型");
        }
        if (c.agent == null || !c.agent.tel.equals(phone)) {
            return fail("手机号与账户不符");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        wallet(d, c.agent.id).smsCode = code;
        System.out.println("SMS to " + phone + ": " + code);
        return answer("000", "验证码已发送", null);
    }

    // The code is good once; pwd is the MD5 of the new PIN.
    private static Object updatePwd(Data d, StubServer.Call c) {
        Data.Agent a = caller(d, c);
        if (a == null || !a.tel.equals(c.get("phone"))) {
            return fail("手机号与账户不符");
        }
        Data.Wallet w = wallet(d, a.id);
        if (w.smsCode == null || !w.smsCode.equals(c.get("code"))) {
            return fail("验证码错误");
        }
        w.smsCode = null;
        w.payPwdMd5 = c.get("pwd").toLowerCase();
        return answer("000", "修改成功", null);
    }
}
