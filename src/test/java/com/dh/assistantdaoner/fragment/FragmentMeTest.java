/*
 * Tests the Me tab against the seeded server through the helpers of TabTest. The first test checks
 * what a logged-in agent sees: name, avatar model, balance, the masked values stored in shared
 * preferences, and the withdrawal screen it opens. The second test takes an avatar through the
 * camera path. It writes a picture file, waits for the upload toast, downloads the stored URL from
 * the local server to compare bytes, then logs in again to see the URL come back. The third test
 * taps each row and checks the screen it starts, including the rank web page and the signed
 * agreement.
 */
package com.dh.assistantdaoner.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.TabTest;
import com.dh.assistantdaoner.activity.CustomServiceActivity;
import com.dh.assistantdaoner.activity.MessageConfirmActivity;
import com.dh.assistantdaoner.activity.ModifyPhoneActivity;
import com.dh.assistantdaoner.activity.SettingActivity;
import com.dh.assistantdaoner.activity.ShowSignatureActivity;
import com.dh.assistantdaoner.activity.WebActivity;
import com.dh.assistantdaoner.activity.WithDrawTwoActivity;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The Me tab: profile, avatar, balance, signature, rank page, rows. */
public class FragmentMeTest extends TabTest {
    /**
     * Application context used for every shared-preference read in these tests.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    private String pref(String key) {
        return SharedPreferenceUtil.getSharedStringData(c, key);
    }

    @Test
    public void showsProfileAndBalanceAndOpensWithdrawal() throws Exception {
        JsonObject agent = seed("agents", "id", 1001);
        JsonObject account = seed("wallets", "agent_id", 1001);
        JsonObject hint = SEED.getAsJsonObject("withdraw_hint");
        String name = agent.get("name").getAsString();
        String idCard = agent.get("id_card").getAsString();
        String card = agent.get("bank_card").getAsString();
        // Expected balance text with two decimals, e.g. 1234.5 becomes "1234.50". String.format
        // uses the default locale.
        String balance = String.format("%.2f", account.get("balance").getAsDouble());
        FragmentMe f = tab("zhangwei", "zw123456", "我的");
        View v = f.getView();

        assertEquals(name, ((TextView) v.findViewById(R.id.me_tv_name)).getText().toString());
        assertEquals(agent.get("photo_url").getAsString(), glideModel(v.findViewById(R.id.me_iv_head)));
        TextView tvBalance = v.findViewById(R.id.me_tv_balance);
        // The balance arrives after the view is shown, so the test waits for any text before
        // comparing.
        waitFor(() -> tvBalance.getText().length() > 0);
        assertEquals(balance, tvBalance.getText().toString());
        // Stored name masking keeps only the last character, e.g. "ABC" becomes "**C".
        assertEquals("*".repeat(name.length() - 1) + name.substring(name.length() - 1), pref("truename"));
        // Stored ID masking keeps the first four and last four characters and stars the rest; an
        // 18-character number gives 4 + 10 stars + 4.
        assertEquals(idCard.substring(0, 4) + "*".repeat(idCard.length() - 8) + idCard.substring(idCard.length() - 4), pref("idno"));
        // The bank card number is stored unmasked, while the withdrawal screen below masks it.
        assertEquals(card, pref(Constant.BANKCARDNUM));
        assertEquals(account.get("apptoken").getAsString(), SPUtils.get(c, Constant.APPTOKEN, ""));

        v.findViewById(R.id.me_rl_balance).performClick();
        WithDrawTwoActivity w = open(WithDrawTwoActivity.class);
        assertEquals("1", w.getIntent().getStringExtra("is_certification"));
        // The masked card always shows four stars, whatever the card's length: a 16-digit card
        // gives its first 4, "****", and its last 4.
        assertEquals("可提现" + balance, text(w.findViewById(R.id.tv_moneybalance)));
        assertEquals(card.substring(0, 4) + "****" + card.substring(card.length() - 4), text(w.findViewById(R.id.tv_accesscardno)));
        assertEquals(hint.get("hint_title").getAsString(), text(w.findViewById(R.id.tv_daohejiaxieyi)));
        // The seed's hint content holds literal backslash-n pairs, which the screen must show as
        // real line breaks.
        assertEquals(hint.get("hint_content").getAsString().replace("\\n", "\n"), text(w.findViewById(R.id.tv_rule)));
        assertEquals(hint.get("hint_url").getAsString(), w.getIntent().getStringExtra("hint_url"));
    }

    /**
     * Native graphics mode is used so Bitmap.compress below produces real JPEG bytes that can be
     * uploaded and compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAvatarIsStoredAndComesBackWithMeInfo() throws Exception {
        // Both permissions are granted up front so the avatar tap can go straight to the source
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentMe f = tab("lina", "ln123456", "我的");
        tap(f.getView(), R.id.me_iv_head);
        // Item 0 of the picker is expected to start the camera, which the next two lines check
        // through the started intent's action.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(f.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera does not run here, so the test writes the file the app reads after capture.
        // It is a blank 64x64 bitmap encoded as JPEG at quality 90.
        String path = ApiString.getAbsolutePathPNG(ApiString.AVATAR_IMG_NAME);
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent; the app must pick the picture up from the path
        // written above.
        shadowOf(f.requireActivity()).receiveResult(camera, Activity.RESULT_OK, null);
        // The success toast marks the end of the upload.
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String url = pref("headImageurl");
        // The expected object key holds the user name and today's date as yyyyMMdd, in the default
        // zone.
        String key = "daohe/android/photo/img_lina_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/";
        // The URL must point at the test server's agentp-oss path on its actual port; the URL
        // itself is the failure message.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + SERVER.port() + "/agentp-oss/" + key));
        // Downloading the URL must return exactly the bytes written, so the upload stored the file
        // unchanged.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(Path.of(path)), in.readAllBytes());
        }
        assertEquals(url, glideModel(f.getView().findViewById(R.id.me_iv_head)));

        // Clears the stored URL before logging in again, so an equal value afterwards can only
        // come from the server's log-in reply.
        SharedPreferenceUtil.remove(c, "headImageurl");
        logIn("lina", "ln123456");
        assertEquals(url, pref("headImageurl"));
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        JsonObject agent = seed("agents", "id", 1001);
        FragmentMe f = tab("zhangwei", "zw123456", "我的");
        View v = f.getView();

        v.findViewById(R.id.me_rl_phone).performClick();
        // The change-phone screen receives the agent's current number as the "phone" extra.
        assertEquals(agent.get("tel").getAsString(), waitForStart(ModifyPhoneActivity.class).getStringExtra("phone"));
        tap(v, R.id.me_rl_paypwd);
        waitForStart(MessageConfirmActivity.class);
        tap(v, R.id.me_rl_kefu);
        waitForStart(CustomServiceActivity.class);
        tap(v, R.id.me_rl_setting);
        waitForStart(SettingActivity.class);

        // The rank page at the address the app gives.
        tap(v, R.id.me_rl_duanwei);
        WebActivity web = open(WebActivity.class);
        assertEquals("我的段位", text(web.findViewById(R.id.web_tv_title)));
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_wv_display)).getLastLoadedUrl();
        // The web view must have loaded exactly the app's CInterface.DUANWEI address, with nothing
        // added.
        assertEquals(CInterface.DUANWEI, loaded);

        // The signed agreement the server keeps.
        waitFor(() -> !pref("isproof").isEmpty());
        // The wait just above makes sure the isproof preference has been filled before the
        // signature row is tapped.
        tap(v, R.id.me_rl_signature);
        ShowSignatureActivity sign = open(ShowSignatureActivity.class);
        // For an already signed agent, the agree button is hidden and the image shows the server's
        // proof_url.
        assertEquals(View.GONE, sign.findViewById(R.id.btn_agree).getVisibility());
        ImageView image = sign.findViewById(R.id.iv_qianming_picture);
        assertTrue(image.isShown());
        assertEquals(agent.get("proof_url").getAsString(), glideModel(image));
    }

    /** Clicks once ButterKnife's debounce from the last click has let go. */
    private static void tap(View root, int id) {
        // Running every queued main-thread task lets the debounce from the previous click expire
        // before this click.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
