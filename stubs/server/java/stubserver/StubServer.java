package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end under /agentp/: the token exchange, the encrypted calls and their
 * answers, computed from the seed data (seed.json) and kept in memory while the server runs.
 * Seed users and their passwords: zhangwei/zw123456, lina/ln123456, wangfang/wf123456,
 * liuyang/ly123456, chenjie/cj123456, zhaolei/zl123456.
 */
public final class StubServer {
    private static final String ROOT = "/agentp/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern SESSION = Pattern.compile("JSESSIONID=([^;]*)");

    private final HttpServer http;
    private final Path seed;
    private Data data;
    private final Map<String, Route> routes = new HashMap<>();
    /** Token keys by the q text the app sends until its next token call. */
    private final Map<String, TokenKey> keys = new HashMap<>();
    private final Map<String, Data.Agent> sessions = new HashMap<>();
    /** The last code sent to each phone. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Paths (under /agentp/) whose next call answers HTTP 500. */
    private final Set<String> failing = new HashSet<>();
    /** Texts that the next call to a path (under /agentp/) answers in place of its handler (DES-encoded on an encrypted path). */
    private final Map<String, String> replies = new HashMap<>();

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A plain route gets the form (none on a GET) and answers text, JSON or bytes; the others get the decoded p and answer DES. */
    private record Route(boolean plain, Handler handler) {
    }

    private record TokenKey(String key, String who) {
    }

    /** One request: its parameters and the logged-in caller (or null). */
    static final class Call {
        final Map<String, String> params;
        final Data.Agent agent;

        Call(Map<String, String> params, Data.Agent agent) {
            this.params = params;
            this.agent = agent;
        }

        String get(String key) {
            return params.getOrDefault(key, "");
        }
    }

    private StubServer(int port, Path seed) throws IOException {
        this.seed = seed;
        this.data = Data.load(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        plain("app/token.do", this::token);
        plain("pextra/getMark", this::mark);
        route("app/login.do", this::login);
        route("app/smscode.do", this::smsCode);
        route("app/loginbysmscode.do", this::loginBySms);
        route("app/loginbysmscodeauto.do", this::loginBySmsAuto);
        route("app/meNew.do", this::meInfo);
        route("app/forgetpwd.do", this::forgetPassword);
        route("app/selectProof.do", this::selectProof);
        HomeApi.register(this);
        SignApi.register(this);
        PerformanceApi.register(this);
        TeamApi.register(this);
        MerchantApi.register(this);
        AccountApi.register(this);
        WalletApi.register(this);
        http.createContext(ROOT, this::serve);
        http.start();
    }

    /** Starts on the port (0 = any free port) with stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, Path.of("stubs/server/seed.json"));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        return new StubServer(port, seed);
    }

    /** Drops every change, token, session and code, and reads the seed again. */
    public void reset() throws IOException {
        reset(seed);
    }

    /** The same with another seed file, until the next reset. */
    public synchronized void reset(Path other) throws IOException {
        data = Data.load(other);
        keys.clear();
        sessions.clear();
        smsCodes.clear();
        failing.clear();
        replies.clear();
    }

    /** The next call to this path (under /agentp/) fails with HTTP 500, as a server error would. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The next call to this path answers this text (DES-encoded on an encrypted path), such as a reply the app does not expect. */
    public synchronized void answerNext(String path, String text) {
        replies.put(path, text);
    }

    /** The data as the calls have changed it. */
    Data data() {
        return data;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's agentp.base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: port (default 8080), seed file (default stubs/server/seed.json). */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        System.out.println("Stand-in server at " + s.baseUrl());
    }

    void plain(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    void route(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    /** Serves a path with its own handler (raw bytes: files, the OSS bucket). */
    void context(String path, HttpHandler h) {
        http.createContext(path, h);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ROOT.length()).trim();
        Route route = routes.get(path);
        int status = 200;
        String body;
        byte[] bytes = null;
        String type = "application/json;charset=UTF-8";
        try {
            if (failing.remove(path)) {
                status = 500;
                body = "{\"status\":\"FAIL\",\"message\":\"server error\"}";
            } else if (route == null) {
                status = 404;
                body = "{\"status\":\"FAIL\",\"message\":\"no such call\"}";
            } else {
                Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                TokenKey key = keys.get(form.getOrDefault("q", ""));
                String sid = sessionId(ex);
                Data.Agent agent = !sid.isEmpty() ? sessions.get(sid) : key == null ? null : loggedIn(key.who);
                if (route.plain) {
                    Object out = replies.containsKey(path) ? replies.remove(path) : route.handler.handle(new Call(form, agent));
                    bytes = out instanceof byte[] ? (byte[]) out : null;
                    body = out instanceof String ? (String) out : bytes != null ? "" : GSON.toJson(out);
                    type = out instanceof String ? "text/plain;charset=UTF-8" : bytes != null ? "application/octet-stream" : type;
                } else if (key == null) {
                    body = "{\"status\":\"FAIL\",\"message\":\"token无效，请重新获取\"}";
                } else {
                    Map<String, String> params = decodeParams(form.getOrDefault("p", ""), key.key);
                    Object out;
                    if (params == null) {
                        out = fail("签名校验失败");
                    } else if (!sid.isEmpty() && agent == null) {
                        out = fail("登录已失效，请重新登录");
                    } else {
                        out = replies.containsKey(path) ? replies.remove(path) : route.handler.handle(new Call(params, agent));
                    }
                    body = Crypto.desEncode(out instanceof String ? (String) out : GSON.toJson(out), key.key);
                    type = "application/enc-text;charset=UTF-8";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = "{\"status\":\"FAIL\",\"message\":\"" + e + "\"}";
        }
        bytes = bytes != null ? bytes : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String sessionId(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Matcher m = SESSION.matcher(cookie == null ? "" : cookie);
        return m.find() ? m.group(1).trim() : "";
    }

    /** The signed "k=v&...&sign_hash=..." text in p, or null when it does not decode or the hash differs. */
    private static Map<String, String> decodeParams(String p, String key) throws Exception {
        String text;
        try {
            text = Crypto.desDecode(p, key);
        } catch (Exception e) {
            return null;
        }
        int i = text.lastIndexOf("&sign_hash=");
        if (i < 0 || !Crypto.sha256Hex(text.substring(0, i)).equalsIgnoreCase(text.substring(i + 11))) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String kv : text.substring(0, i).split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) {
                map.put(kv.substring(0, e), kv.substring(e + 1));
            }
        }
        return map;
    }

    /** The agent the token was made for (user name or phone), if it holds a session. */
    private Data.Agent loggedIn(String who) {
        Data.Agent a = data.agentByName(who);
        return sessions.containsValue(a) ? a : null;
    }

    private String newSession(Data.Agent a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String sid = Crypto.hex(b);
        sessions.put(sid, a);
        return sid;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Envelope A, response "00"; data may be null. */
    static Map<String, Object> ok(String desc, Object data) {
        Map<String, Object> inner = map("response", "00", "response_desc", desc);
        if (data != null) {
            inner.put("data", data);
        }
        return map("status", "SUCCESS", "message", "", "data", inner);
    }

    /** Envelope A, response "01" with the reason shown to the user. */
    static Map<String, Object> fail(String desc) {
        return map("status", "SUCCESS", "message", "", "data", map("response", "01", "response_desc", desc));
    }

    /** A single-use check of the code last sent to the phone. */
    boolean checkSms(String tel, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(tel))) {
            return false;
        }
        smsCodes.remove(tel);
        return true;
    }

    // token: tel = RSA(user name or phone), token_client = RSA(32 hex); answers RSA_private(time + Base64(T)).
    private Object token(Call c) throws Exception {
        String q = c.get("tel");
        String who = Crypto.rsaDecrypt(q);
        byte[] client = Crypto.bcd(Crypto.rsaDecrypt(c.get("token_client")));
        byte[] t = new byte[16];
        random.nextBytes(t);
        String server = Crypto.hex(t);
        byte[] x = new byte[8];
        for (int i = 0; i < 8; i++) {
            x[i] = (byte) (client[i] ^ t[i]);
        }
        keys.put(q, new TokenKey(Crypto.hex(x), who));
        String now = String.valueOf(System.currentTimeMillis());
        String servie = Crypto.rsaEncrypt(now + Base64.getEncoder().encodeToString(server.getBytes(StandardCharsets.US_ASCII)));
        return map("status", "SUCCESS", "message", "", "data", map("token_servie", servie, "time", now, "tt", ""));
    }

    // ISMARK: "8" when the income flag is on (the caller's, or the global one before login).
    private Object mark(Call c) {
        return (c.agent != null ? c.agent.income : data.settings.income) ? "8" : "0";
    }

    private Object login(Call c) {
        Data.Agent a = data.agentByName(c.get("user_name"));
        if (a == null || !a.passwdSha256.equalsIgnoreCase(c.get("passwd"))) {
            return fail("用户名或密码错误");
        }
        return ok("登录成功", map("sessionid", newSession(a), "agent_id", a.id));
    }

    // sms_type: loginbysmscode and forgetpwd need a registered phone, editTel (logged in) a free one.
    private Object smsCode(Call c) {
        String tel = c.get("tel");
        String type = c.get("sms_type");
        if (!tel.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        Data.Agent owner = data.agentByName(tel);
        if (type.equals("editTel")) {
            if (c.agent == null) {
                return fail("请先登录");
            }
            if (owner != null) {
                return fail("该手机号已被绑定");
            }
        } else if (type.equals("loginbysmscode") || type.equals("forgetpwd")) {
            if (owner == null) {
                return fail("该手机号未注册");
            }
        } else {
            return fail("未知的短信类型");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        System.out.println("SMS to " + tel + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object loginBySms(Call c) {
        Data.Agent a = data.agentByName(c.get("tel"));
        if (a == null || !a.tel.equals(c.get("tel"))) {
            return fail("该手机号未注册");
        }
        if (!checkSms(a.tel, c.get("smscode"))) {
            return fail("验证码错误");
        }
        return ok("登录成功", map("sessionid", newSession(a), "agent_id", a.id, "username", a.userName));
    }

    private Object loginBySmsAuto(Call c) {
        Data.Agent a = data.agent(c.get("agentid"));
        if (a == null || !a.userName.equals(c.get("username"))) {
            return fail("自动登录失败，请重新登录");
        }
        return ok("登录成功", map("sessionid", newSession(a), "agent_id", a.id, "username", a.userName));
    }

    private Object meInfo(Call c) {
        Data.Agent a = c.agent;
        if (a == null) {
            return fail("请先登录");
        }
        return ok("", map("photo_url", a.photoUrl, "create_time", a.joinMillis(), "auth_flag", a.authFlag,
                "bank_card_name", a.name, "bank_tel", a.tel, "man_id_card", a.idCard));
    }

    private Object forgetPassword(Call c) {
        Data.Agent a = data.agentByName(c.get("user_name"));
        if (a == null || !a.tel.equals(c.get("tel"))) {
            return fail("用户名与手机号不匹配");
        }
        if (!checkSms(a.tel, c.get("smscode"))) {
            return fail("验证码错误");
        }
        a.passwdSha256 = c.get("passwd");
        return ok("密码重置成功", null);
    }

    // proof_url "0" = agreement not signed.
    private Object selectProof(Call c) {
        if (c.agent == null) {
            return fail("请先登录");
        }
        Data.Agent a = data.agent(c.get("agent_id"));
        if (a == null) {
            return fail("代理商不存在");
        }
        return ok("", map("proof_url", a.proofUrl.isEmpty() ? "0" : a.proofUrl));
    }
}
