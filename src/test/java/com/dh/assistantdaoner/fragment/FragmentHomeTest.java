/*
 * Robolectric tests of the home tab, run after logIn, with each view checked against the SEED
 * JSON. topics and version derive the expected topic order, times and offered version. apkPath
 * prepares the emulated storage for the update download. waitForInstall searches the started
 * activities for the install intent. tapGatedEntries drives the four entries that depend on the
 * agent's status. Tests that need other data call reseed before logIn. The three agents differ:
 * one is uncertified, one is unsigned and one is certified and signed.
 */
package com.dh.assistantdaoner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.activity.CustomerManagementActivity;
import com.dh.assistantdaoner.activity.MainActivity;
import com.dh.assistantdaoner.activity.MessageDetailsActivity;
import com.dh.assistantdaoner.activity.ShareProfitActivity;
import com.dh.assistantdaoner.activity.ShowSignatureActivity;
import com.dh.assistantdaoner.activity.TeamManagementActivity;
import com.dh.assistantdaoner.activity.WebActivity;
import com.dh.assistantdaoner.activity.WindCloudActivity;
import com.dh.assistantdaoner.activity.YeJiActivity;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.dialog.CertificationDialog;
import com.dh.assistantdaoner.dialog.VersionDialog;
import com.dh.assistantdaoner.dialog.agreeDialog;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** The home tab: banners, headline, hot topics, app update, map code and the entry gates. */
public class FragmentHomeTest extends ServerTest {
    /**
     * Topic create times are computed in this zone so that they agree with the days before today.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String str(JsonObject o, String key) {
        // Gson returns null for a missing key, so a missing key fails here with a
        // NullPointerException.
        return o.get(key).getAsString();
    }

    /** Focus or hot topics from the seed, newest first, with their create time in ms. */
    private static List<JsonObject> topics(boolean focus) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("focus").getAsBoolean() == focus) {
                // The time is today in ZONE, minus days_ago, at the seed's clock time. For
                // example, days_ago 2 with "08:30" gives 08:30 two days before today. The ms value
                // is written into SEED's own topic objects.
                long ms = LocalDate.now(ZONE).minusDays(t.get("days_ago").getAsInt()).atTime(LocalTime.parse(str(t, "time")))
                        .atZone(ZONE).toInstant().toEpochMilli();
                t.addProperty("ms", ms);
                list.add(t);
            }
        }
        // Newest first. The sort is stable, so topics with equal times keep their seed order.
        list.sort(Comparator.comparingLong((JsonObject t) -> t.get("ms").getAsLong()).reversed());
        return list;
    }

    private static JsonObject version() {
        // The first app_versions entry is the version the update checks expect to be offered.
        return SEED.getAsJsonArray("app_versions").get(0).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void bannersShowServerImagesAndOpenTheirPage() {
        MainActivity main = logIn("zhangwei", "zw123456");
        Banner banner = main.findViewById(R.id.hv_home_header);
        JsonArray banners = SEED.getAsJsonArray("banners");
        // Waits until the banner has one child per seeded banner and every image has loaded.
        waitFor(() -> banner.getChildCount() == banners.size());
        for (int i = 0; i < banners.size(); i++) {
            ImageView image = (ImageView) banner.getChildAt(i);
            waitFor(() -> image.getDrawable() != null);
        }
        View second = banner.getChildAt(1);
        // The second banner must be visible before it is clicked. It should open WebActivity with
        // its title and its h5_url passed as the url extra.
        waitFor(() -> second.getVisibility() == View.VISIBLE);
        second.performClick();
        Intent web = waitForStart(WebActivity.class);
        assertEquals(str(banners.get(1).getAsJsonObject(), "title"), web.getStringExtra("title"));
        assertEquals(str(banners.get(1).getAsJsonObject(), "h5_url"), web.getStringExtra("url"));
    }

    @Test
    public void focusHeadlineShowsNewestFocusTopic() {
        MainActivity main = logIn("zhangwei", "zw123456");
        JsonObject newest = topics(true).get(0);
        waitFor(() -> text(main, R.id.home_tv_content).equals(str(newest, "vice_title")));
        ImageView image = main.findViewById(R.id.home_iv_image);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void noFocusTopicLeavesTheHeadlineEmpty() throws IOException {
        // Every topic is set to non-focus before login. The test waits until all topics are
        // listed, then settles, so the empty headline is checked only after loading has finished.
        JsonObject seed = reseed(changed -> {
            for (JsonElement t : changed.getAsJsonArray("topics")) {
                t.getAsJsonObject().addProperty("focus", false);
            }
        });
        MainActivity main = logIn("zhangwei", "zw123456");
        ListView list = main.findViewById(R.id.home_listview);
        waitFor(() -> list.getChildCount() == seed.getAsJsonArray("topics").size());
        settle();
        assertEquals("", text(main, R.id.home_tv_content));
    }

    @Test
    public void hotTopicsFillTheListAndOpenPageOrDetails() {
        MainActivity main = logIn("zhangwei", "zw123456");
        ListView list = main.findViewById(R.id.home_listview);
        List<JsonObject> hot = topics(false);
        waitFor(() -> list.getChildCount() == hot.size());
        // These record the index of a hot topic that opens a web page and one that opens details.
        // The seed must hold both kinds, or hot.get(-1) fails.
        int web = -1;
        int plain = -1;
        for (int i = 0; i < hot.size(); i++) {
            View row = list.getChildAt(i);
            assertEquals(str(hot.get(i), "title"), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            // SimpleDateFormat uses the default time zone, so each row's date is checked against
            // the ms value formatted that way.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(hot.get(i).get("ms").getAsLong())),
                    ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
            if (str(hot.get(i), "content").contains("$$")) {
                web = i;
            } else {
                plain = i;
            }
        }
        String content = str(hot.get(web), "content");
        list.performItemClick(list.getChildAt(web), web, web);
        Intent page = waitForStart(WebActivity.class);
        // Content containing "$$" opens WebActivity with the text after "$$" as the url, so
        // "abc$$xyz" gives "xyz".
        assertEquals(content.substring(content.indexOf("$$") + 2), page.getStringExtra("url"));

        JsonObject topic = hot.get(plain);
        list.performItemClick(list.getChildAt(plain), plain, plain);
        Intent intent = waitForStart(MessageDetailsActivity.class);
        // Builds the details screen from the intent that was started. It checks the bar title, the
        // body title, the content and the full timestamp.
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        assertEquals(str(topic, "title"), text(details, R.id.tv_title_mid));
        assertEquals(str(topic, "title"), text(details, R.id.details_tv_title));
        assertEquals(str(topic, "content"), text(details, R.id.details_tv_content));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(topic.get("ms").getAsLong())),
                text(details, R.id.details_tv_time));
        ImageView image = details.findViewById(R.id.details_iv_header);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void mapCodeIsStored() {
        logIn("zhangwei", "zw123456");
        String code = str(SEED.getAsJsonObject("settings"), "one_code");
        // The settings' one_code ends up in shared preferences under "OneCode".
        waitFor(() -> code.equals(SharedPreferenceUtil.getSharedStringData(app(), "OneCode")));
    }

    /** The device's SD card is mounted where the app's download path was fixed when it first ran. */
    private static String apkPath() {
        // The external storage root is set to the parent of DOWNLOAD_APK_PATH, and storage
        // permissions are granted. The file name is "daoner_" plus the version's appkey plus
        // ".apk", appended directly to DOWNLOAD_APK_PATH.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.DOWNLOAD_APK_PATH).getParentFile().toPath());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Constant.DOWNLOAD_APK_PATH + "daoner_" + str(version(), "appkey") + ".apk";
    }

    private static Intent waitForInstall() {
        // A one-element array lets the lambda hand back the intent it finds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Intents started before the ACTION_VIEW intent are taken off the queue and discarded.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertEquals("application/vnd.android.package-archive", found[0].getType());
        return found[0];
    }

    @Test
    public void newerVersionShowsForcedUpdateThatDownloadsAndInstalls() throws IOException {
        JsonObject v = version();
        // The offered version is marked forced with "1". The dialog must then show version_bottom
        // and hide dialogtrundown.
        reseed(seed -> seed.getAsJsonArray("app_versions").get(0).getAsJsonObject().addProperty("forced", "1"));
        logIn("zhangwei", "zw123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(v, "title"), text(dialog, R.id.textView));
        // Spaces in the description appear as line breaks in the dialog.
        assertEquals(str(v, "description").replace(" ", "\n"), text(dialog, R.id.version_content));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.version_bottom).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialogtrundown).getVisibility());

        String path = apkPath();
        // Confirming downloads the file. The test then expects an install intent for the file, a
        // file length equal to apk_size, a progress of 100 and the dialog closed.
        dialog.findViewById(R.id.dialog_btn_sure).performClick();
        Intent install = waitForInstall();
        assertTrue(install.getData().getPath().endsWith(new File(path).getName()));
        assertEquals(v.get("apk_size").getAsLong(), new File(path).length());
        assertEquals(100, (int) ReflectionHelpers.getField(dialog.findViewById(R.id.dialog_progress_pb_progressbar), "progress"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void apkOfOfferedVersionAlreadyDownloadedIsInstalledWithoutFetching() throws IOException {
        logIn("zhangwei", "zw123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        // Without the forced flag, dialogtrundown is visible.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogtrundown).getVisibility());
        String path = apkPath();
        new File(path).getParentFile().mkdirs();
        // A 3-byte file is registered as an archive with the offered version_code. After
        // confirming, the file still holds 3 bytes, so nothing was downloaded over it.
        Files.write(new File(path).toPath(), new byte[]{1, 2, 3});
        PackageInfo archive = new PackageInfo();
        archive.versionCode = Integer.parseInt(str(version(), "version_code"));
        shadowOf(app().getPackageManager()).setPackageArchiveInfo(path, archive);

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sure).performClick();
        waitForInstall();
        assertEquals(3, new File(path).length());
    }

    @Test
    public void sameVersionShowsNoUpdate() {
        // The installed versionCode is set equal to the offered version_code before login, so no
        // VersionDialog should appear after settling.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode =
                Integer.parseInt(str(version(), "version_code"));
        logIn("zhangwei", "zw123456");
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
    }

    private static void waitForProof() {
        // Gate checks must wait until "isproof" has been stored, or the taps would run before the
        // agent's status is known.
        waitFor(() -> !SharedPreferenceUtil.getSharedStringData(app(), "isproof").isEmpty());
        settle();
    }

    /**
     * These are the four entries behind the status gate. certifiedSignedAgentOpensTheScreens pairs
     * them by index with the screens they open.
     */
    private static final int[] GATED = {R.id.home_ll_customer, R.id.home_ll_shardprofit, R.id.home_ll_teammanage, R.id.home_ll_yeji};

    /** Taps each gated entry: each shows a new dialog of the class and starts nothing; the last one's confirm opens the signature screen. */
    private static void tapGatedEntries(MainActivity main, Class<? extends Dialog> cls) {
        for (int id : GATED) {
            // Comparing with the earlier latest dialog proves that each tap shows a new dialog.
            // Nothing may be started until the dialog's own button is pressed.
            Dialog before = ShadowDialog.getLatestDialog();
            tap(main.findViewById(id));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog != before && cls.isInstance(dialog) && dialog.isShowing());
            assertNull(shadowOf(app()).getNextStartedActivity());
            if (id != R.id.home_ll_yeji) {
                dialog.findViewById(R.id.dialog_tv_later).performClick();
                assertFalse(dialog.isShowing());
            } else {
                dialog.findViewById(R.id.dialog_btn_sure).performClick();
                assertNotNull(waitForStart(ShowSignatureActivity.class));
                assertFalse(dialog.isShowing());
            }
        }
    }

    @Test
    public void uncertifiedAgentIsAskedToCertifyButReachesLeaderboard() {
        // An uncertified agent gets CertificationDialog on every gated entry. Both the windcloud
        // entry and rl_fybtemp still open WindCloudActivity.
        MainActivity main = logIn("zhaolei", "zl123456");
        waitForProof();
        tapGatedEntries(main, CertificationDialog.class);
        tap(main.findViewById(R.id.home_ll_windcloud));
        waitForStart(WindCloudActivity.class);
        tap(main.findViewById(R.id.rl_fybtemp));
        waitForStart(WindCloudActivity.class);
    }

    @Test
    public void unsignedAgentIsAskedToSign() {
        MainActivity main = logIn("wangfang", "wf123456");
        waitForProof();
        // For the unsigned agent, "isproof" is stored as "0".
        assertEquals("0", SharedPreferenceUtil.getSharedStringData(app(), "isproof"));
        tapGatedEntries(main, agreeDialog.class);
    }

    @Test
    public void certifiedSignedAgentOpensTheScreens() {
        MainActivity main = logIn("zhangwei", "zw123456");
        waitForProof();
        Class<?>[] screens = {CustomerManagementActivity.class, ShareProfitActivity.class, TeamManagementActivity.class, YeJiActivity.class};
        // GATED and screens are parallel arrays, so each entry must open the screen at the same
        // index.
        for (int i = 0; i < GATED.length; i++) {
            tap(main.findViewById(GATED[i]));
            waitForStart(screens[i].asSubclass(Activity.class));
        }
    }
}
