package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The stand-in server's calls for messages, the Me tab and the account. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("app/getMessage.do", c -> messages(s.data(), c));
        s.route("app/setPhoto.do", c -> setPhoto(c));
        s.route("pextra/balance/myBalance", c -> myBalance(s.data(), c));
        s.route("pextra/balance/appService", c -> appService(s.data(), c));
        s.route("app/sendTel.do", c -> sendTel(s, c));
        s.route("app/resetpwd.do", c -> resetPassword(c));
    }

    /** Envelope B. */
    private static Map<String, Object> b(String code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    // Newest first, page_size a page from currnt_page (1-based).
    @SuppressWarnings("unchecked")
    private static Object messages(Data d, StubServer.Call c) {
        if (c.agent == null) {
            return fail("请先登录");
        }
        int page = Math.max(1, Integer.parseInt(c.get("currnt_page").isEmpty() ? "1" : c.get("currnt_page")));
        int size = Math.max(1, Integer.parseInt(c.get("page_size").isEmpty() ? "10" : c.get("page_size")));
        List<Data.Message> all = new ArrayList<>(d.messages);
        all.sort(Comparator.comparingLong(Data.Message::millis).reversed());
        List<Object> datas = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Data.Message m = all.get(i);
            datas.add(map("title", m.title, "content", m.content, "create_time", m.millis()));
        }
        Map<String, Object> out = ok("", null);
        Map<String, Object> inner = (Map<String, Object>) out.get("data");
        inner.put("datas", datas);
        inner.put("page_size", String.valueOf(size));
        inner.put("currnt_page", String.valueOf(page));
        inner.put("total_page", String.valueOf((all.size() + size - 1) / size));
        inner.put("total_size", String.valueOf(all.size()));
        return out;
    }

    private static Object setPhoto(StubServer.Call c) {
        if (c.agent == null) {
            return fail("请先登录");
        }
        if (c.get("photo_url").isEmpty()) {
            return fail("头像地址为空");
        }
        c.agent.photoUrl = c.get("photo_url");
        return ok("头像修改成功", null);
    }

    // The name and ID number go out masked: they are the hints of the withdrawal PIN identity check.
    private static Object myBalance(Data d, StubServer.Call c) {
        Data.Agent a = c.agent;
        if (a == null || !String.valueOf(a.id).equals(c.get("agent_id"))) {
            return b("101", "登录已失效，请重新登录", null);
        }
        Data.Wallet acc = WalletApi.wallet(d, a.id);
        String name = a.name.isEmpty() ? "" : "*".repeat(a.name.length() - 1) + a.name.substring(a.name.length() - 1);
        String idNo = a.idCard.length() > 8
                ? a.idCard.substring(0, 4) + "*".repeat(a.idCard.length() - 8) + a.idCard.substring(a.idCard.length() - 4) : "";
        return b("000", "", map("balance", acc == null ? 0 : acc.balance, "bankNo", a.bankCard, "trueName", name,
                "idNo", idNo, "apptoken", acc == null ? "" : acc.apptoken, "isCertification", a.authFlag.equals("2") ? "1" : "0",
                "hintTitle", d.withdrawHint.hintTitle, "hintUrl", d.withdrawHint.hintUrl, "hintContent", d.withdrawHint.hintContent));
    }

    private static Object appService(Data d, StubServer.Call c) {
        if (c.agent == null) {
            return b("101", "登录已失效，请重新登录", null);
        }
        return b("000", "", map("telList", d.customService.telList, "serviceList", d.customService.serviceList));
    }

    // The code is the one smscode (sms_type editTel) sent to the new phone.
    private static Object sendTel(StubServer s, StubServer.Call c) {
        Data.Agent a = c.agent;
        String tel = c.get("tel");
        if (a == null || s.data().agentByName(c.get("user_name")) != a) {
            return fail("请先登录");
        }
        if (!tel.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (s.data().agentByName(tel) != null) {
            return fail("该手机号已被绑定");
        }
        if (!s.checkSms(tel, c.get("smscode"))) {
            return fail("验证码错误");
        }
        a.tel = tel;
        return ok("手机号修改成功", null);
    }

    private static Object resetPassword(StubServer.Call c) {
        Data.Agent a = c.agent;
        if (a == null) {
            return fail("请先登录");
        }
        if (!a.passwdSha256.equalsIgnoreCase(c.get("oldpasswd"))) {
            return fail("原密码错误");
        }
        if (c.get("passwd").isEmpty()) {
            return fail("请输入新密码");
        }
        a.passwdSha256 = c.get("passwd");
        return ok("密码修改成功，请重新登录", null);
    }
}
