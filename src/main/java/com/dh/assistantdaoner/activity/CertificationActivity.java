/*
 * Collects the data for real-name verification: a name, an ID card number, a bank card number and
 * photos of both sides of the ID card. It then sends them to ResetLoginPassWordActivity inside a
 * CertificationBean. Tapping a photo view asks for camera permission and opens ImageChoose. The
 * result comes back through onActivityResult, which uploads the image with ImageUpLoader. The
 * upload callback stores the returned URL for the matching side and posts a message to the
 * handler, which replaces the placeholder with the bitmap. The bank card field can also be filled
 * by a card.io scan, whose result is read in the non-OK branch of onActivityResult.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.CertificationBean;
import com.dh.assistantdaoner.callback.ImageCallBack;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.manager.ImageUpLoader;
import com.dh.assistantdaoner.tools.btmap.AbsolutePathUtil;
import com.dh.assistantdaoner.tools.btmap.ImageChoose;
import com.dh.assistantdaoner.utils.Examine;
import com.dh.assistantdaoner.utils.IDCardUtil;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.view.XCRoundRectImageView;
import com.githang.statusbar.StatusBarCompat;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class CertificationActivity extends BaseActivity {
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;
    @BindView(R.id.certification_et_name)
    EditText mEtName;
    @BindView(R.id.certification_et_card)
    EditText mEtCard;
    @BindView(R.id.certification_et_bankcard)
    EditText mEtBankCard;
    @BindView(R.id.certification_iv_front_identitycard)
    XCRoundRectImageView mIvUpIdentityCardPhoto;
    @BindView(R.id.certification_iv_back_identitycard)
    XCRoundRectImageView mIvBackIdentityCardPhoto;
    @BindView(R.id.certification_next_btn)
    Button mBtnNext;
    @BindView(R.id.certification_iv_1)
    ImageView mIvDefaultFront;
    @BindView(R.id.certification_iv_default_back)
    ImageView mIvDefaultBack;

    private static final int REQUEST_AUTOTEST = 200;//银行卡扫描码


    //获取输入框内容
    String name;
    String card;
    String bankCard;

    /**
     * URLs returned by the uploads for the front and back photos. Each stays empty until the
     * upload for its side succeeds, and isEmpty refuses to continue while either one is empty.
     */
    private String str_img_id_card_up_url = "";
    private String str_img_id_card_down_url = "";

    /**
     * A single bean is kept for the whole screen. Each Next tap overwrites all five of its fields
     * before the bean is put into the intent.
     */
    CertificationBean certificationBean = new CertificationBean();
    /**
     * Written by the upload callback just before it posts message 100 or 101. The handler reads it
     * when that message arrives.
     */
    Bitmap bitmapImage;

    /**
     * Message 100 shows the uploaded bitmap on the front view and hides the front placeholder.
     * Message 101 does the same for the back.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                mIvDefaultFront.setVisibility(View.GONE);
                mIvUpIdentityCardPhoto.setImageDrawable(null);
                mIvUpIdentityCardPhoto.setImageBitmap(bitmapImage);

            } else if (msg.what == 101) {
                mIvDefaultBack.setVisibility(View.GONE);
                mIvBackIdentityCardPhoto.setImageDrawable(null);
                mIvBackIdentityCardPhoto.setImageBitmap(bitmapImage);
            }
            // This toast sits outside both branches, so it shows for every message this handler
            // receives.
            ToastUtil.showToast("图片上传成功");

        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initViews() {
        // Fills the @BindView fields and attaches the @OnClick method, so those view fields are
        // null until this has run.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);//状态栏变色
    }

    @Override
    protected void initContent() {
        mTvTitle.setText("实名认证");
    }


    @Override
    protected void setListener() {

    }

    /**
     * One method handles all five views and picks the branch by view id.
     */
    @OnClick({R.id.certification_next_btn, R.id.rl_left, R.id.certification_iv_back_identitycard, R.id.certification_iv_front_identitycard, R.id.certification_iv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.certification_next_btn:
                // isEmpty returns true only when every check passes, which is the case that moves
                // on to the next screen.
                if (isEmpty()) {
                    // The cardholder name for the bank card is taken from the same name field as
                    // the real name.
                    certificationBean.setBank_card_name(name);
                    certificationBean.setBank_card_code(bankCard);
                    certificationBean.setMan_id_card(card);
                    certificationBean.setImg1(str_img_id_card_up_url);
                    certificationBean.setImg2(str_img_id_card_down_url);
                    startActivity(new Intent(mContext, ResetLoginPassWordActivity.class).putExtra("Certification", certificationBean));
                }
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.certification_iv_front_identitycard:
                MyUtils.getCameraPermissions(rxPermissions, new MyUtils.DealEvent() {
                    @Override
                    public void deal() {
                        // ImageChoose is given a PNG path and VERIFIED_IMG_CODE_ONE. When that
                        // code comes back as the requestCode, onActivityResult uploads under it,
                        // and the upload callback routes the URL to the front side.
                        ImageChoose.selectPhotoget(CertificationActivity.this, ApiString.getAbsolutePathPNG(ApiString.VERIFIED_IMG_NAME_ONE), ApiString.VERIFIED_IMG_CODE_ONE);
                    }
                });
                // This records which side was tapped. It is read only when an upload comes back
                // from the gallery.
                flag = "1";
                break;
            case R.id.certification_iv_back_identitycard:
                MyUtils.getCameraPermissions(rxPermissions, new MyUtils.DealEvent() {
                    @Override
                    public void deal() {
                        ImageChoose.selectPhotoget(CertificationActivity.this, ApiString.getAbsolutePathPNG(ApiString.VERIFIED_IMG_NAME_TWO), ApiString.VERIFIED_IMG_CODE_TWO);
                    }
                });
                // Same as the front side, with code TWO, and with flag "2" so that a gallery pick
                // is assigned to the back.
                flag = "2";
                break;
            case R.id.certification_iv_picture:
                //银行卡扫码
                scan();
                break;
        }
    }

    /**
     * 扫描银行卡
     */
    public void scan() {
        // card.io is told not to ask for expiry or postal code, to hide its logo, to suppress
        // manual entry and to use simplified Chinese.
        Intent scanIntent = new Intent(this, CardIOActivity.class)
                .putExtra("io.card.payment.requireExpiry", false)
                .putExtra("io.card.payment.requirePostalCode", false)
                .putExtra("io.card.payment.hideLogo", true)
                .putExtra("io.card.payment.suppressManual", true)
                .putExtra("io.card.payment.languageOrLocale", "zh-Hans");
        startActivityForResult(scanIntent, REQUEST_AUTOTEST);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are handled only with RESULT_OK. Every other result code falls to the else
        // branch, which is where the bank card scan result is read.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A gallery pick: its URI is turned into a file path before upload. Any
                // exception asks the user to take a photo instead.
                case ImageChoose.REQUEST_GALLERY:
                    try {
                        Uri imageUri = data.getData();
                        mUpLoadImg(ImageChoose.REQUEST_GALLERY, AbsolutePathUtil.getAbsolutePath(mContext, imageUri));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast("图片选取失败，请拍照");
                    }
                    break;
                case ApiString.VERIFIED_IMG_CODE_ONE:
                    // An empty path is passed, so only the request code tells ImageUpLoader and
                    // the callback which side this upload is for.
                    mUpLoadImg(ApiString.VERIFIED_IMG_CODE_ONE, "");
                    break;
                case ApiString.VERIFIED_IMG_CODE_TWO:
                    mUpLoadImg(ApiString.VERIFIED_IMG_CODE_TWO, "");
                    break;
            }

        } else {
            // Starts empty, so a scan return without a card in the extras clears the bank card
            // field.
            String resultDisplayStr = new String();
            if (requestCode == REQUEST_AUTOTEST && data != null
                    && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data
                        .getParcelableExtra("io.card.payment.scanResult");
                if (scanResult != null) {
                    // The trailing newline ends up in the EditText. isEmpty trims it away before
                    // validating.
                    resultDisplayStr = scanResult.cardNumber + "\n";
                }
            }
            // The bank card field changes only for the scan request. Other non-OK results leave it
            // untouched.
            if (requestCode == REQUEST_AUTOTEST) {
                mEtBankCard.setText(resultDisplayStr);
            }
        }
    }

    /**
     * "1" means front, "2" means back and "" means none. It is cleared once a gallery upload has been
     * assigned to a side.
     */
    private String flag = "";

    /**
     * verifiedCode comes back as feedBackCode in Success, and that is how the callback decides
     * which URL field and which message to use.
     */
    private void mUpLoadImg(int verifiedCode, String urlPath) {
        ImageUpLoader.uploadImg(this, verifiedCode, urlPath, new ImageCallBack() {
            @Override
            public void Success(int feedBackCode, Bitmap bitmap, String url) {
                Log.e("log", feedBackCode + url);
                bitmapImage = bitmap;
                // The two camera codes map straight to a side. REQUEST_GALLERY has no side of its
                // own and relies on flag instead.
                if (feedBackCode == ApiString.VERIFIED_IMG_CODE_ONE) {
                    str_img_id_card_up_url = url;
                    handler.sendEmptyMessage(100);
                } else if (feedBackCode == ApiString.VERIFIED_IMG_CODE_TWO) {
                    str_img_id_card_down_url = url;
                    handler.sendEmptyMessage(101);
                }
                if (feedBackCode == ImageChoose.REQUEST_GALLERY) {
                    // Example: tapping the front sets flag to "1", then a gallery pick uploads
                    // under REQUEST_GALLERY. The URL goes to the front field, flag is reset to ""
                    // and message 100 is posted. If flag is "", the URL is not stored for either
                    // side.
                    if ("1".equals(flag)) {
                        str_img_id_card_up_url = url;
                        flag = "";
                        handler.sendEmptyMessage(100);
                    }
                    if ("2".equals(flag)) {
                        str_img_id_card_down_url = url;
                        flag = "";
                        handler.sendEmptyMessage(101);
                    }
                }
            }

            @Override
            public void Failed(String error) {

            }
        });
    }

    /**
     * 校验输入内容与证件照片
     */
    private boolean isEmpty() {
        // Reads and trims the three inputs into fields that onViewClicked then copies into the
        // bean. The checks run in order: empty fields, ID format, front photo, back photo, bank
        // card format. The first one that fails shows a toast and returns false.
        name = mEtName.getText().toString().trim();
        card = mEtCard.getText().toString().trim();
        bankCard = mEtBankCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写真实姓名");
            return false;
        } else if (TextUtils.isEmpty(card)) {
            ToastUtil.showToast("请填写身份证号");
            return false;
        } else if (TextUtils.isEmpty(bankCard)) {
            ToastUtil.showToast("请填写银行卡号");
            return false;
        } else if (!IDCardUtil.IDCardValidate(card)) {
            ToastUtil.showToast("请填写正确的身份证号");
            return false;
        } else if (TextUtils.isEmpty(str_img_id_card_up_url)) {
            ToastUtil.showToast("请上传身份证正面照");
            return false;
        } else if (TextUtils.isEmpty(str_img_id_card_down_url)) {
            ToastUtil.showToast("请上传身份证反面照");
            return false;
        } else if (!Examine.isBankCard(bankCard)) {
            ToastUtil.showToast("请输入正确的银行卡号");
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for Back without calling super skips the Activity's own back handling, so
        // the hardware Back key does not close this screen. Other keys return false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
