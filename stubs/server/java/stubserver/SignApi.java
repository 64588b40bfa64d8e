package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's calls for the signature, certification and photo uploads, and
 * the files they leave: signatures under /agentp/proof/, OSS objects at /bucket/key (PUT), the
 * photo test's multipart upload; a GET of the path returns the bytes.
 */
final class SignApi {
    private static final Pattern BUCKET_HOST = Pattern.compile("(.+)\\.\\d+\\.\\d+\\.\\d+\\.\\d+(:\\d+)?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]+)\"");

    private SignApi() {
    }

    static void register(StubServer s) {
        s.plain("app/uploadProof.do", c -> uploadProof(s, c));
        s.route("app/nsmrz.do", SignApi::certify);
        s.context("/agentp/proof/", ex -> files(s, ex));
        s.context("/", ex -> files(s, ex));
    }

    // Plain form agent_id, imageDataStr (Base64 PNG) with the session cookie; data.proofurl is the stored image.
    private static Object uploadProof(StubServer s, StubServer.Call c) {
        Data.Agent a = c.agent;
        if (a == null || !String.valueOf(a.id).equals(c.get("agent_id"))) {
            return StubServer.fail("请先登录");
        }
        byte[] png;
        try {
            png = Base64.getDecoder().decode(c.get("imageDataStr"));
        } catch (IllegalArgumentException e) {
            png = new byte[0];
        }
        if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            return StubServer.fail("签名图片无效");
        }
        String name = "proof/agentid_" + a.id + ".png";
        s.data().files.put("/agentp/" + name, png);
        a.proofUrl = s.baseUrl() + name;
        return StubServer.map("status", "SUCCESS", "message", "", "data",
                StubServer.map("response", "00", "response_desc", "签名上传成功", "proofurl", a.proofUrl));
    }

    private static Object certify(StubServer.Call c) {
        Data.Agent a = c.agent;
        if (a == null || !String.valueOf(a.id).equals(c.get("agent_id"))) {
            return StubServer.fail("请先登录");
        }
        if ("2".equals(a.authFlag)) {
            return StubServer.fail("已完成实名认证");
        }
        for (String k : new String[]{"bank_card_name", "man_id_card", "bank_card_code", "img1", "img2", "passwd", "pay_passwd"}) {
            if (c.get(k).isEmpty()) {
                return StubServer.fail("认证信息不完整");
            }
        }
        a.name = c.get("bank_card_name");
        a.idCard = c.get("man_id_card");
        a.bankCard = c.get("bank_card_code");
        a.idPhotoFront = c.get("img1");
        a.idPhotoBack = c.get("img2");
        a.passwdSha256 = c.get("passwd");
        a.payPasswdSha256 = c.get("pay_passwd");
        a.authFlag = "2";
        return StubServer.ok("实名认证成功", null);
    }

    // PUT stores the body at the path, a multipart POST each file part beside it, GET answers the bytes.
    private static void files(StubServer s, HttpExchange ex) throws IOException {
        // The raw target: URI.getPath() reads "//key" as an authority.
        String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "");
        // The OSS SDK names the bucket in the Host header (bucket.127.0.0.1:port) and sends //key.
        Matcher bucket = BUCKET_HOST.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Host")));
        if (bucket.matches()) {
            path = "/" + bucket.group(1) + path.replaceFirst("^/+", "/");
        }
        byte[] in = ex.getRequestBody().readAllBytes();
        byte[] out = new byte[0];
        int status = 200;
        synchronized (s) {
            switch (ex.getRequestMethod()) {
                case "PUT":
                    s.data().files.put(path, in);
                    ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(in)) + "\"");
                    break;
                case "POST":
                    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                    String body = new String(in, StandardCharsets.ISO_8859_1);
                    String dir = path.substring(0, path.lastIndexOf('/') + 1);
                    for (String part : body.split("--" + type.replaceAll(".*boundary=", ""))) {
                        Matcher m = FILENAME.matcher(part);
                        int start = part.indexOf("\r\n\r\n");
                        if (m.find() && start > 0) {
                            s.data().files.put(dir + m.group(1),
                                    part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                            out = ("{\"code\":\"0\",\"url\":\"" + dir + m.group(1) + "\"}").getBytes(StandardCharsets.UTF_8);
                        }
                    }
                    break;
                default:
                    byte[] file = s.data().files.get(path);
                    if (file == null) {
                        status = 404;
                    } else {
                        out = file;
                    }
            }
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }
}
