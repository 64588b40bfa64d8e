package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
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
    /** Uploaded files by URL path (signatures, OSS objects, test photos); not in the seed. */
    transient Map<String, byte[]> files = new HashMap<>();

    static final class Settings {
        /** Income flag (ISMARK) for callers not logged in. */
        boolean income;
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
        String joinDate;
        boolean income;

        long joinMillis() {
            return LocalDate.parse(joinDate).atStartOfDay(ZONE).toInstant().toEpochMilli();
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
