/*
 * Screen with two password flows, chosen by the from extra. When from is SettingActivity, the
 * old-password row is shown and confirming sends the old and new passwords to the reset endpoint;
 * success wipes shared preferences and reopens LoginActivity as a fresh task. When from is empty,
 * the row is hidden and confirming completes a verification request. That request puts hex digests
 * of the new password and of a random six-digit initial pay password into the CertificationBean
 * from the Certification extra. Its success shows a notice whose right button performs the same
 * sign-out. Both flows first run isEmpty, which fills the password fields they read.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.CertificationBean;
import com.dh.assistantdaoner.bean.CertificationInfoBean;
import com.dh.assistantdaoner.dialog.CustomDialog;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.Examine;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.RandomUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.utils.datasecurity.EncrypSHA;
import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.Call;

/**
 * 重置登录密码
 */
public class ResetLoginPassWordActivity extends BaseActivity {
    /**
     * Back row; its click only finishes this screen.
     */
    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.resetlogin_et_newpass)
    EditText mEtNewPass;
    @BindView(R.id.resetlogin_et_surenewpass)
    EditText mEtSureNewPass;
    @BindView(R.id.resetlogin_btn_sure)
    Button mBtnSure;
    /**
     * Old-password row and its divider line, shown only in the SettingActivity flow.
     */
    @BindView(R.id.resetlogin_ll_oldpass)
    LinearLayout mLloldpass;
    @BindView(R.id.resetlogin_line)
    View mView;
    @BindView(R.id.resetlogin_et_oldpass)
    EditText mEtOldPass;
    //旧密码,新密码,确认新密码
    private String oldpass;
    /**
     * isEmpty fills these three fields from the trimmed inputs, and the request methods read them
     * afterwards, so isEmpty must run first.
     */
    private String newpass;
    private String surenewpass;
    private CustomDialog customDialog;
    /**
     * Only SettingActivity and an empty value are acted on. Any other value leaves the confirm
     * button without effect.
     */
    String from;
    /**
     * posUp fills this bean's password and agent fields, so the Certification extra must be
     * present for the empty-from flow.
     */
    CertificationBean mCertificationBean;
    //hash 加密后的登录密码和初始支付密码
    String pay_passwd;
    String passwd;

    @Override
    protected int getContentView() {
        return R.layout.activity_resetloginpass;
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        mRlBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("重置登录密码");
        mCertificationBean = getIntent().getParcelableExtra("Certification");
        // The Utils input restriction is applied to the two new-password fields but not to the
        // old-password field.
        Utils.setEditTextInhibitInputSpeChat(mEtNewPass);
        Utils.setEditTextInhibitInputSpeChat(mEtSureNewPass);

        // A non-empty from other than SettingActivity falls through both branches, leaving the
        // old-password row as the layout defines it.
        from = getIntent().getStringExtra("from");
        if(!EmptyUtil.isEmpty(from)){
            //修改登录密码
            if("SettingActivity".equals(from)){
                mLloldpass.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
            }
        }else{
            mLloldpass.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注册重置密码
                if(!EmptyUtil.isEmpty(from)){
                    //修改登录密码
                    if("SettingActivity".equals(from)){
                        ResetLoginPass();
                    }
                }else{
                    posUp();
                }

            }
        });
    }

    /**
     * Returns true only when the input is usable: old password present (SettingActivity flow
     * only), new and confirm present, both accepted by Examine.isPassWord, and equal. It stops at
     * the first failing check and toasts that check's message. For example, a filled new password
     * with an empty confirm toasts only the confirm prompt.
     */
    private boolean isEmpty() {
        oldpass = mEtOldPass.getText().toString().trim();
        newpass = mEtNewPass.getText().toString().trim();
        surenewpass = mEtSureNewPass.getText().toString().trim();
        //修改登录密码
        if(!EmptyUtil.isEmpty(from)){
            if("SettingActivity".equals(from)){
                if(EmptyUtil.isEmpty(oldpass)){
                    ToastUtil.showToast("请输入旧密码");
                    return false;
                }
            }
        }
        if (EmptyUtil.isEmpty(newpass)) {
            ToastUtil.showToast("请输入新密码");
            return false;
        }
        if (EmptyUtil.isEmpty(surenewpass)) {
            ToastUtil.showToast("请输入确认新密码");
            return false;
        }
        // The format check runs before the equality check, so two entries that differ and are also
        // rejected by the format check get the format message.
        if (!Examine.isPassWord(newpass) || !Examine.isPassWord(surenewpass)) {
            ToastUtil.showToast("请输入六位以上密码!");
            return false;
        }
        if (!newpass.equals(surenewpass)) {
            ToastUtil.showToast("新密码请保持一致");
            return false;
        }
        return true;
    }

    private void posUp() {//密码加密
        if (!isEmpty()) {
            return;
        }
        EncrypSHA encrypSHA = new EncrypSHA();
        try {
            // The initial pay password is six random characters drawn from 0123456789. Only its
            // digest is kept and sent; the plain digits are not stored anywhere.
            byte[] bytes = encrypSHA.eccryptSHA256(RandomUtils.generateBase(6, "0123456789"));
            pay_passwd = EncrypSHA.hexString(bytes);
            byte[] bytes1 = encrypSHA.eccryptSHA256(newpass);
            passwd = EncrypSHA.hexString(bytes1);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        mCertificationBean.setPay_passwd(pay_passwd);
        mCertificationBean.setPasswd(passwd);
        // Agent id and session id are read from shared preferences under the keys agentID and
        // sessinID.
        mCertificationBean.setAgent_id(SharedPreferenceUtil.getSharedStringData(mContext, "agentID"));
        Map data = ApiWrapper.getVerified("nsmrz", mCertificationBean);
        String url = CInterface.VERIFIED;
        RequestManager.postJson(data, url, SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is decoded by Utils.deCode before JSON parsing. A null parse result is
                // dropped without any feedback to the user.
                String encode = Utils.deCode(response);
                CertificationInfoBean certificationInfoBean = GsonUtils.json2Bean(encode, CertificationInfoBean.class);
                if (certificationInfoBean == null) {
                    return;
                }
                // Success needs both status SUCCESS and response code 00. Any other outcome shows
                // the server's response_desc.
                if (certificationInfoBean.getStatus().equals("SUCCESS") && certificationInfoBean.getData().getResponse().equals("00")) {
                    shwoDialog();


                } else {
                    ToastUtil.showToast(certificationInfoBean.getData().getResponse_desc());
                }
            }
        });
    }

    private void ResetLoginPass() {
        if (!isEmpty()) {
            return;
        }
        String url = CInterface.RESETLOGINPASS;
        // Passes the plain oldpass and newpass to ApiWrapper for the resetpwd action. Unlike
        // posUp, this method does no hashing.
        Map data = ApiWrapper.getResetLoginPass("resetpwd", oldpass, newpass);
        RequestManager.postJson(data, url, SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String encode = Utils.deCode(response);
                CertificationInfoBean certificationInfoBean = GsonUtils.json2Bean(encode, CertificationInfoBean.class);
                if (certificationInfoBean == null) {
                    return;
                }
                if (certificationInfoBean.getStatus().equals("SUCCESS") && certificationInfoBean.getData().getResponse().equals("00")) {
                    ToastUtil.showToast(certificationInfoBean.getData().getResponse_desc());
                    // The stored session is wiped and MainActivity is finished if it is still
                    // alive. The NEW_TASK and CLEAR_TASK flags then drop the rest of the back
                    // stack, so LoginActivity starts alone with exit passed as an extra.
                    SharedPreferenceUtil.clearAll(MyApplication.context);
                    if (MainActivity.instance != null) {
                        MainActivity.instance.finish();
                    }
                    startActivity(new Intent(ResetLoginPassWordActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("exit", "exit"));


                } else {
                    ToastUtil.showToast(certificationInfoBean.getData().getResponse_desc());
                }
            }
        });
    }

    /**
     * The left label is empty and the right one reads 知道了. Only a RIGHT click signs out and
     * relaunches login; every other button type falls to the default branch and does nothing here.
     */
    private void shwoDialog() {
        customDialog = new CustomDialog(mContext);
        customDialog.show();
        customDialog.setDismissButton(CustomDialog.Type.LEFT);
        customDialog.init("提示", getResources().getString(R.string.certification_hint),
                "", "知道了", new CustomDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                        switch (type) {
                            case RIGHT:
                                SharedPreferenceUtil.clearAll(MyApplication.context);
                                // This screen finishes before LoginActivity starts. Unlike
                                // ResetLoginPass, no exit extra is added.
                                finish();
                                if (MainActivity.instance != null) {
                                    MainActivity.instance.finish();
                                }
                                startActivity(new Intent(ResetLoginPassWordActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                customDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

}
