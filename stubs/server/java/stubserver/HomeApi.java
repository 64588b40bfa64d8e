package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The stand-in server's calls for the home tab: banners, topics, app version, map code. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        s.route("app/getLunBoTu.do", c -> {
            List<Object> rows = new ArrayList<>();
            for (Data.Banner b : s.data().banners) {
                rows.add(StubServer.map("title", b.title, "img_url", s.baseUrl() + b.imgUrl, "h5_url", b.h5Url));
            }
            return page(rows, "1", String.valueOf(Math.max(1, rows.size())));
        });
        s.route("app/getFocusTopic.do", c -> topics(s, c, true));
        s.route("app/getHotTopic.do", c -> topics(s, c, false));
        s.route("app/appversion.do", c -> {
            Data.AppVersion v = newest(s, c.get("appkey"));
            if (v == null) {
                return StubServer.fail("没有该应用的版本信息");
            }
            return StubServer.ok("", StubServer.map("a_u_appkey", v.appkey, "a_u_appversioncode", v.versionCode,
                    "a_u_title", v.title, "a_u_upgradedes", v.description, "a_u_isforced", v.forced,
                    "a_u_apkname", s.baseUrl() + "download/" + v.appkey + ".apk"));
        });
        s.route("app/mapcode.do", c -> StubServer.map("status", "SUCCESS", "message", "",
                "data", StubServer.map("response", "00", "response_desc", "", "oneCode", s.data().settings.oneCode)));
        // Plain GET routes for the files the answers point at, one per path in the seed.
        for (Data.Banner b : s.data().banners) {
            s.plain(b.imgUrl, c -> png(b.imgUrl));
        }
        for (Data.Topic t : s.data().topics) {
            s.plain(t.imgUrl, c -> png(t.imgUrl));
        }
        for (Data.AppVersion v : s.data().appVersions) {
            s.plain("download/" + v.appkey + ".apk", c -> apk(newest(s, v.appkey)));
        }
    }

    // Focus or hot topics, newest first, paged by currnt_page and page_size.
    private static Object topics(StubServer s, StubServer.Call c, boolean focus) {
        List<Data.Topic> list = new ArrayList<>();
        for (Data.Topic t : s.data().topics) {
            if (t.focus == focus) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparingLong(Data.Topic::createMillis).reversed());
        List<Object> rows = new ArrayList<>();
        for (Data.Topic t : list) {
            rows.add(StubServer.map("title", t.title, "vice_title", t.viceTitle, "img_url", s.baseUrl() + t.imgUrl,
                    "content", t.content, "create_time", String.valueOf(t.createMillis())));
        }
        return page(rows, c.get("currnt_page"), c.get("page_size"));
    }

    // Envelope A with one page of rows in data.datas.
    private static Object page(List<Object> rows, String currentPage, String pageSize) {
        int page = Math.max(1, Integer.parseInt(currentPage.isEmpty() ? "1" : currentPage));
        int size = Math.max(1, Integer.parseInt(pageSize.isEmpty() ? "10" : pageSize));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> data = StubServer.map("response", "00", "response_desc", "",
                "datas", rows.subList(from, Math.min(rows.size(), from + size)), "currnt_page", page, "page_size", size,
                "total_size", rows.size(), "total_page", (rows.size() + size - 1) / size);
        return StubServer.map("status", "SUCCESS", "message", "", "data", data);
    }

    // The release with the highest version code for the appkey.
    private static Data.AppVersion newest(StubServer s, String appkey) {
        Data.AppVersion best = null;
        for (Data.AppVersion v : s.data().appVersions) {
            if (v.appkey.equals(appkey) && (best == null || Integer.parseInt(v.versionCode) > Integer.parseInt(best.versionCode))) {
                best = v;
            }
        }
        return best;
    }

    // The release's APK: apk_size bytes made from its appkey and version code.
    private static byte[] apk(Data.AppVersion v) {
        byte[] seed = (v.appkey + "-" + v.versionCode + "\n").getBytes();
        byte[] out = new byte[v.apkSize];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed[i % seed.length];
        }
        return out;
    }

    // A small PNG in a colour drawn from the path.
    private static byte[] png(String path) throws Exception {
        BufferedImage image = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, path.hashCode() & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
