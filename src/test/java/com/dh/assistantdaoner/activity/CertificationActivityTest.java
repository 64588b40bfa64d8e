/*
 * Drives real-name certification from end to end. It fills in the name, ID and bank card, gives
 * the front ID photo through a camera result and the back photo through a gallery URI, and
 * replaces the typed card number with a card-scan result. It then checks that each uploaded photo
 * matches its compressed local file. Next it sets a new login password, confirms the dialog and
 * logs in again to check the saved certification preferences. A second test checks the validation
 * toasts that come before any photo is given.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;
import com.dh.assistantdaoner.bean.CertificationBean;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.datasecurity.EncrypSHA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/** Real-name certification and the new login password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationActivityTest extends ServerTest {
    /**
     * The app accepts this ID number, while the same number ending in 8 is refused in
     * checksShowTheirMessages; it must also never appear in a log line.
     */
    private static final String ID = "110105199003071239";

    /** A noisy photo, so that its JPEG is well over the app's 300 KB. */
    private static void photo(String path, int w, int h) throws Exception {
        int[] px = new int[w * h];
        // Seeding with the width makes each photo repeatable. Opaque random-colour noise
        // compresses badly, so a 1600 x 1200 JPEG at quality 95 is far above the app's limit and
        // the app has to shrink it.
        Random r = new Random(w);
        for (int i = 0; i < px.length; i++) {
            px[i] = 0xff000000 | r.nextInt(0xffffff);
        }
        // The camera output folder and the DCIM folder may not exist yet in the test's storage.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** ButterKnife drops a second tap until the main looper has run. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a photo, picks camera (0) or gallery (1) in the chooser, and returns the intent started. */
    private static Intent choose(Activity a, int view, int item, int requestCode) {
        click(a, view);
        // The chooser's item 0 is the camera and item 1 the gallery; the intent started for that
        // source must carry the given request code.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** The photo was scaled to fit 720 x 720, compressed to 300 KB in place, and that file uploaded. */
    private static void assertUploaded(String url, String localPath) throws Exception {
        // The URL must point at the test server's bucket path that the app builds for
        // certification photos.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + SERVER.port() + "/agentp-oss/daohe/android/verified/img_17765060006_"));
        byte[] local = Files.readAllBytes(new File(localPath).toPath());
        // The app compresses the local file in place, so downloading the URL and comparing bytes
        // proves the compressed version was the one uploaded.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(local, in.readAllBytes());
        }
        Bitmap b = BitmapFactory.decodeByteArray(local, 0, local.length);
        // Longest side 720: the 1600 x 1200 front photo becomes 720 x 540, and the 900 x 1400 back
        // photo becomes 720 pixels high.
        assertEquals(720, Math.max(b.getWidth(), b.getHeight()));
        // Integer division lets up to 308,223 bytes pass, since 308,223 / 1024 is 300.
        assertTrue(local.length / 1024 <= 300);
    }

    @Test
    public void certificationUploadsPhotosAndSetsNewPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("zhaolei", "zl123456");
        CertificationActivity a = Robolectric.setupActivity(CertificationActivity.class);
        type(a, R.id.certification_et_name, "赵磊");
        type(a, R.id.certification_et_card, ID);
        type(a, R.id.certification_et_bankcard, "6222020200112233447");

        // The camera is expected to write to this fixed path, so the test creates the photo there
        // itself and then sends the camera result with no data.
        String front = ApiString.getAbsolutePathPNG("verified_one");
        Intent camera = choose(a, R.id.certification_iv_front_identitycard, 0, 10001);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        photo(front, 1600, 1200);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // The front placeholder icon goes GONE once the photo has been handled, which can take
        // several looper turns.
        waitFor(() -> a.findViewById(R.id.certification_iv_1).getVisibility() == View.GONE);

        click(a, R.id.certification_next_btn);
        // The back photo is the next missing item, so this check fails before the bank card is
        // looked at.
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());

        String back = new File(Environment.getExternalStorageDirectory(), "DCIM/back.jpg").getPath();
        photo(back, 900, 1400);
        Intent gallery = choose(a, R.id.certification_iv_back_identitycard, 1, 201);
        // A gallery pick comes back as a file URI in the result intent's data.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(back))));
        waitFor(() -> a.findViewById(R.id.certification_iv_default_back).getVisibility() == View.GONE);

        click(a, R.id.certification_next_btn);
        // This typed number is refused; the scanned number below differs only in its last digit
        // and is accepted.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        click(a, R.id.certification_iv_picture);
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // The card-scan result replaces the bank card field, and that number is what the bean
        // carries on.
        shadowOf(a).receiveResult(scan, CardIOActivity.RESULT_CARD_INFO, new Intent().putExtra(
                CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("6222020200112233446", 0, 0, null, null, null)));
        click(a, R.id.certification_next_btn);

        Intent next = waitForStart(ResetLoginPassWordActivity.class);
        // The bean passed to the next screen holds the uploaded photo URLs and the scanned card
        // number.
        CertificationBean bean = next.getParcelableExtra("Certification");
        assertEquals("6222020200112233446", bean.getBank_card_code());
        assertUploaded(bean.getImg1(), front);
        assertUploaded(bean.getImg2(), back);

        ResetLoginPassWordActivity reset = Robolectric.buildActivity(ResetLoginPassWordActivity.class, next).setup().get();
        type(reset, R.id.resetlogin_et_newpass, "newpass1");
        type(reset, R.id.resetlogin_et_surenewpass, "newpass2");
        reset.findViewById(R.id.resetlogin_btn_sure).performClick();
        // Different new passwords are refused with a toast before any call is made.
        assertEquals("新密码请保持一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.resetlogin_et_surenewpass, "newpass1");
        reset.findViewById(R.id.resetlogin_btn_sure).performClick();
        // The confirmation dialog appears only after the server answers, so the test waits until
        // it is showing with its right button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_btn_right) != null);
        // The initial payment password is no fixed value built into the app.
        assertNotEquals(EncrypSHA.hexString(new EncrypSHA().eccryptSHA256("123456")), reset.mCertificationBean.getPay_passwd());
        // Confirming logs the agent out: LoginActivity starts and agentID is stored as an empty
        // string.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_btn_right).performClick();
        waitForStart(LoginActivity.class);
        assertEquals("", SharedPreferenceUtil.getSharedStringData(app, "agentID"));
        // The ID and card numbers went out encrypted and are in no log line.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(ID) || l.msg.contains("6222020200112233446")));

        // Logging in with the new password proves the server stored it, and the login saves the
        // certification fields checked below.
        logIn("zhaolei", "newpass1");
        assertEquals("2", SharedPreferenceUtil.getSharedStringData(app, "authflag"));
        assertEquals("赵磊", SharedPreferenceUtil.getSharedStringData(app, "bankcardname"));
        assertEquals(ID, SharedPreferenceUtil.getSharedStringData(app, "manincard"));
    }

    @Test
    public void checksShowTheirMessages() {
        // Name and bank card are valid, so the wrong ID is the first check to fail; once the ID is
        // right, the missing front photo fails next.
        CertificationActivity a = Robolectric.setupActivity(CertificationActivity.class);
        type(a, R.id.certification_et_name, "赵磊");
        type(a, R.id.certification_et_bankcard, "6222020200112233446");
        type(a, R.id.certification_et_card, "110105199003071238");
        click(a, R.id.certification_next_btn);
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.certification_et_card, ID);
        click(a, R.id.certification_next_btn);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
    }
}
