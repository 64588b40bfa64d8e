package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: seed.json read into these classes (JSON keys are the field names in
 * snake_case; a new section is a new field here) and changed in place by the calls.
 */
final class Data {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    Settings settings = new Settings();
    List<Agent> agents = new ArrayList<>();
    List<Merchant> merchants = new ArrayList<>();
    List<Trade> trades = new ArrayList<>();
    /** Fees and settlement by trade type (T0, T1, qp, qrT1). */
    Map<String, Rate> rates = new HashMap<>();
    /** Each agent's profit share of its sub-tree's trade money, by agent id. */
    Map<String, Double> profitShares = new HashMap<>();
    List<Message> messages = new ArrayList<>();
    WithdrawHint withdrawHint = new WithdrawHint();
    CustomService customService = new CustomService();
    List<Banner> banners = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    List<AppVersion> appVersions = new ArrayList<>();
    List<Wallet> wallets = new ArrayList<>();
    List<Withdrawal> withdrawals = new ArrayList<>();
    /** Uploaded files by URL path (signatures, OSS objects, test photos); not in the seed. */
    transient Map<String, byte[]> files = new HashMap<>();

    static final class Settings {
        /** Income flag (ISMARK) for callers not logged in. */
        boolean income;
        /** Map code: "0" when the direct-merchant list asks for the last ID digits. */
        String oneCode;
    }

    static final class Agent {
        int id;
        int parentId;
        String userName;
        String tel;
        String passwdSha256;
        String name;
        String idCard;
        String bankCard;
        String bankName;
        String photoUrl;
        /** "1" not certified, "2" certified. */
        String authFlag;
        /** Signed agreement image; empty when not signed. */
        String proofUrl;
        /** Set by certification: ID photo URLs and the initial pay password. */
        String idPhotoFront;
        String idPhotoBack;
        String payPasswdSha256;
        /** yyyy-MM-dd; when absent the agent joined joinDaysAgo days before today. */
        String joinDate;
        int joinDaysAgo;
        boolean income;

        LocalDate joined() {
            return joinDate != null ? LocalDate.parse(joinDate) : LocalDate.now(ZONE).minusDays(joinDaysAgo);
        }

        long joinMillis() {
            return joined().atStartOfDay(ZONE).toInstant().toEpochMilli();
        }
    }

    /** A merchant (sys_customer_id = id) signed up by an agent. */
    static final class Merchant {
        String id;
        int agentId;
        String name;
        String tel;
        /** Days before today when it signed up. */
        int daysAgo;
        /** "10001" reached the target, "10000" not. */
        String standard;

        LocalDate created() {
            return LocalDate.now(ZONE).minusDays(daysAgo);
        }
    }

    /** A card payment at a merchant. */
    static final class Trade {
        String id;
        String merchantId;
        /** Days before today, and the time of day (HH:mm:ss). */
        int daysAgo;
        String time;
        double amount;
        /** T0, T1, qp or qrT1. */
        String type;
        String posNo;
        String cardNo;

        LocalDate date() {
            return LocalDate.now(ZONE).minusDays(daysAgo);
        }
    }

    static final class Rate {
        /** Fee as a share of the amount. */
        double fee;
        /** Fixed withdrawal fee per trade. */
        double tixianFee;
        /** "T0" or "T1": which performance column the trade counts in. */
        String settle;
    }

    /** A notice in the messages tab, sent to every agent. */
    static final class Message {
        String title;
        /** HTML. */
        String content;
        int daysAgo;
        String time;

        long millis() {
            return Data.millis(daysAgo, time);
        }
    }

    /** A home banner; img_url is a path under the server's base address. */
    static final class Banner {
        String title;
        String imgUrl;
        String h5Url;
    }

    /** A home topic: the focus headline when focus is set, else a hot topic. */
    static final class Topic {
        String title;
        String viceTitle;
        String imgUrl;
        String content;
        int daysAgo;
        String time;
        boolean focus;

        long createMillis() {
            return millis(daysAgo, time);
        }
    }

    /** An agent's withdrawable money, withdrawal PIN and the apptoken its identity check is made with. */
    static final class Wallet {
        int agentId;
        double balance;
        /** MD5 hex (lower case) of the 6-digit PIN. */
        String payPwdMd5;
        String apptoken;
        /** The last PIN-change code sent to the agent's phone (not in the seed). */
        transient String smsCode;
    }

    /** A withdrawal to the agent's card. */
    static final class Withdrawal {
        String orderId;
        int agentId;
        double pay;
        /** What reached the card, when paid out. */
        double payArrive;
        /** "0" pending, "1" paid out, "2" failed. */
        String status;
        String cardNo;
        /** Days before today, and the time of day (HH:mm:ss). */
        int daysAgo;
        String time;

        long createMillis() {
            return millis(daysAgo, time);
        }
    }

    /** The settlement agreement and rules shown on the withdrawal screen. */
    static final class WithdrawHint {
        String hintTitle;
        String hintUrl;
        String hintContent;
    }

    /** Customer service phone rows and finance rows, with the app's keys. */
    static final class CustomService {
        List<Map<String, String>> telList = new ArrayList<>();
        List<Map<String, String>> serviceList = new ArrayList<>();
    }

    /** A release of the app for one appkey; its APK is apk_size bytes the server makes. */
    static final class AppVersion {
        String appkey;
        String versionCode;
        String title;
        String description;
        /** "1" forced. */
        String forced;
        int apkSize;
    }

    /** The time of day (HH:mm:ss) so many days before today, in ms. */
    static long millis(int daysAgo, String time) {
        return LocalDate.now(ZONE).minusDays(daysAgo).atTime(LocalTime.parse(time)).atZone(ZONE).toInstant().toEpochMilli();
    }

    static Data load(Path seed) throws IOException {
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(Files.readString(seed), Data.class);
    }

    Agent agent(String id) {
        for (Agent a : agents) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The agent with this user name or phone. */
    Agent agentByName(String nameOrTel) {
        for (Agent a : agents) {
            if (a.userName.equals(nameOrTel) || a.tel.equals(nameOrTel)) {
                return a;
            }
        }
        return null;
    }
}
