/*
 * Shows the signed-in agent's name and avatar from stored preferences and fetches the balance from
 * the server each time the tab resumes. The balance reply is decoded and kept whole in mMoney,
 * partly copied into preferences, and that kept object is what the balance row passes to the
 * withdrawal screen. Changing the avatar takes three steps: the camera permission and a photo
 * choice, an upload that returns an address, and a request that records that address for the
 * account, after which the address is saved and shown. The server requests here send the session
 * id stored under sessinID.
 */
package com.dh.assistantdaoner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.activity.CustomServiceActivity;
import com.dh.assistantdaoner.activity.MessageConfirmActivity;
import com.dh.assistantdaoner.activity.ModifyPhoneActivity;
import com.dh.assistantdaoner.activity.SettingActivity;
import com.dh.assistantdaoner.activity.ShowSignatureActivity;
import com.dh.assistantdaoner.activity.WebActivity;
import com.dh.assistantdaoner.activity.WithDrawTwoActivity;
import com.dh.assistantdaoner.bean.CertificationInfoBean;
import com.dh.assistantdaoner.callback.ImageCallBack;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.manager.ImageManagerLoader;
import com.dh.assistantdaoner.manager.ImageUpLoader;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.tools.btmap.AbsolutePathUtil;
import com.dh.assistantdaoner.tools.btmap.ImageChoose;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "me" tab of MainActivity: avatar and name, the balance that opens a withdrawal, and the rows
 * to the account screens.
 */
public class FragmentMe extends BaseFragment {

    @BindView(R.id.me_iv_head)
    ImageView mIvHead;
    @BindView(R.id.me_tv_name)
    TextView mTvName;
    @BindView(R.id.me_tv_balance)
    TextView mTvBalance;

    /**
     * data of the last myBalance answer, handed to the withdrawal screen; null until one came.
     */
    private JSONObject mMoney;

    @Override
    protected int getContentView() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews() {
        // The name stored under bankcardname wins; when it is empty, the login name is shown
        // instead.
        String name = SharedPreferenceUtil.getSharedStringData(getContext(), "bankcardname");
        mTvName.setText(EmptyUtil.isEmpty(name) ? SharedPreferenceUtil.getSharedStringData(getContext(), "login_name") : name);
        // An empty stored address leaves the layout's own image in place.
        showHead(SharedPreferenceUtil.getSharedStringData(getContext(), "headImageurl"));
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initContent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every return, so a withdrawal or a new card shows here.
        getMyMoney();
    }

    @OnClick({R.id.me_iv_head, R.id.me_rl_balance, R.id.me_rl_phone, R.id.me_rl_paypwd, R.id.me_rl_kefu, R.id.me_rl_signature, R.id.me_rl_duanwei, R.id.me_rl_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_iv_head:
                // The chooser opens only once the camera permission is granted. The avatar path
                // given here is the same file that onActivityResult reads back for
                // AVATAR_IMG_CODE.
                MyUtils.getCameraPermissions(rxPermissions, new MyUtils.DealEvent() {
                    @Override
                    public void deal() {
                        ImageChoose.selectPhotoget(FragmentMe.this, ApiString.getAbsolutePathPNG(ApiString.AVATAR_IMG_NAME), ApiString.AVATAR_IMG_CODE);
                    }
                });
                break;
            case R.id.me_rl_balance:
                // Until a balance reply has succeeded, the tap does nothing. After that, a missing
                // amount falls back to 0 and the other missing keys to empty text.
                if (mMoney != null) {
                    startActivity(new Intent(getContext(), WithDrawTwoActivity.class)
                            .putExtra("money", mMoney.optDouble("balance", 0))
                            .putExtra("hint_title", mMoney.optString("hintTitle"))
                            .putExtra("hint_url", mMoney.optString("hintUrl"))
                            .putExtra("hint_content", mMoney.optString("hintContent"))
                            .putExtra("is_certification", mMoney.optString("isCertification")));
                }
                break;
            case R.id.me_rl_phone:
                // The current phone comes from the bank_tel preference.
                startActivity(new Intent(getContext(), ModifyPhoneActivity.class)
                        .putExtra("phone", SharedPreferenceUtil.getSharedStringData(getContext(), "bank_tel")));
                break;
            case R.id.me_rl_paypwd://修改提现密码
                startActivity(new Intent(getContext(), MessageConfirmActivity.class));
                break;
            case R.id.me_rl_kefu:
                startActivity(new Intent(getContext(), CustomServiceActivity.class));
                break;
            case R.id.me_rl_signature:
                startActivity(new Intent(getContext(), ShowSignatureActivity.class).putExtra("from", "FragmentMe"));
                break;
            case R.id.me_rl_duanwei:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("title", "我的段位").putExtra("url", CInterface.DUANWEI));
                break;
            case R.id.me_rl_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or pick returns another result code and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ApiString.AVATAR_IMG_CODE:
                    // A camera shot lands in the fixed avatar file, while a gallery pick arrives
                    // as a content address that is turned into a file path first.
                    upLoadHead(ApiString.getAbsolutePathPNG(ApiString.AVATAR_IMG_NAME));
                    break;
                case ImageChoose.REQUEST_GALLERY:
                    upLoadHead(AbsolutePathUtil.getAbsolutePath(getContext(), data.getData()));
                    break;
            }
        }
    }

    private void showHead(String url) {
        if (!EmptyUtil.isEmpty(url)) {
            new ImageManagerLoader().displayImage(getContext(), url, mIvHead);
        }
    }

    private void upLoadHead(String path) {
        // On success, the address the upload returns, not the local file, is sent on. On failure
        // the message is only shown, and the avatar stays as it was.
        ImageUpLoader.uploadImg(getContext(), ApiString.AVATAR_IMG_CODE, path, new ImageCallBack() {
            @Override
            public void Success(int code, Bitmap bitmap, String url) {
                setPhoto(url);
            }

            @Override
            public void Failed(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    //头像地址交给服务端，成功后保存并显示
    private void setPhoto(final String url) {
        // Network errors are dropped silently, so the old avatar stays.
        RequestManager.postJson(ApiWrapper.getPhoto("setPhoto", url), CInterface.HEADERPHOTO, SharedPreferenceUtil.getSharedStringData(getContext(), "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                // The reply is decoded before it is parsed; an unparsable reply ends here without
                // any message.
                CertificationInfoBean bean = GsonUtils.json2Bean(Utils.deCode(s), CertificationInfoBean.class);
                if (bean == null) {
                    return;
                }
                // The new address is kept only when the top status is SUCCESS and the response is
                // "00"; the response text is shown in either case.
                if (bean.getStatus().equals("SUCCESS") && bean.getData().getResponse().equals("00")) {
                    SharedPreferenceUtil.setSharedStringData(getContext(), "headImageurl", url);
                    showHead(url);
                }
                ToastUtil.showToast(bean.getData().getResponse_desc());
            }
        });
    }

    //余额；同时保存提现和修改提现密码要用的信息
    private void getMyMoney() {
        RequestManager.postJson(ApiWrapper.getMyMoney(SharedPreferenceUtil.getSharedStringData(getContext(), "agentID")), CInterface.MYMONEY, SharedPreferenceUtil.getSharedStringData(getContext(), "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String s, int i) {
                s = Utils.deCode(s);
                // The decoded text is matched literally, so a reply written with a space after the
                // colon would not count, and nothing would change.
                if (s.contains("\"code\":\"000\"")) {
                    try {
                        // mMoney is set before the reads below. If a key is missing, the
                        // JSONException stops at that point, leaving earlier values saved and
                        // later ones not; for example, without bankNo the name and id number are
                        // stored, but the card number and app token are not.
                        mMoney = new JSONObject(s).getJSONObject("data");
                        mTvBalance.setText(MyUtils.save2(mMoney.getDouble("balance")));
                        SharedPreferenceUtil.setSharedStringData(getContext(), "truename", mMoney.getString("trueName"));
                        SharedPreferenceUtil.setSharedStringData(getContext(), "idno", mMoney.getString("idNo"));
                        SharedPreferenceUtil.setSharedStringData(getContext(), Constant.BANKCARDNUM, mMoney.getString("bankNo"));
                        // The app token goes through SPUtils, unlike the values saved above.
                        SPUtils.put(getContext(), Constant.APPTOKEN, mMoney.getString("apptoken"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
