/*
 * Asks the user to re-enter their real name and ID number, with the saved values shown masked as
 * hints. On submit, both fields must be non-blank. They are then posted with the app token to the
 * CHANGEPSONE endpoint. A reply carrying code "000" opens WithDrawInfoActivity and closes this
 * screen, and code "222" shows a mismatch toast.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.http.ParameterProcessing;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.MyLoadingUtils;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MessageConfirmActivity extends BaseActivity {

    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phonenum)
    EditText etPhonenum;

    @Override
    protected int getContentView() {
        return R.layout.activity_messageconfirm;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        pubheaderText.setText("验证身份");
        // The hints show the stored "truename" and "idno" masked (the name's last character, the
        // number's first and last four), or "0" when none is saved.
        SpannableString name = new SpannableString((SharedPreferenceUtil.getSharedStringData(this, "truename", "0")+"").replaceAll(".(?=.)", "*"));
        // Each character with at least four before it and four after it is masked, e.g.
        // "ABCDEFGHIJ" becomes "ABCD**GHIJ", and a value of eight or fewer characters shows
        // unmasked; the name pattern turns "abc" into "**c".
        SpannableString phonenum = new SpannableString((SharedPreferenceUtil.getSharedStringData(this, "idno", "0")+"").replaceAll("(?<=.{4}).(?=.{4})", "*"));
        etName.setHint(name);
        etPhonenum.setHint(phonenum);
    }

    /**
     * et_name is bound for clicks too, but the switch has no case for it, so tapping it does
     * nothing here.
     */
    @OnClick({R.id.rl_pubheader_back,R.id.but_gotobussiness,R.id.et_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.but_gotobussiness:
                String name = etName.getText().toString().trim();
                String phonenum = etPhonenum.getText().toString().trim();
                // Both fields are trimmed, so input of only spaces counts as blank and stops the
                // submit with a toast before any request is made.
                if (name.equals("")||phonenum.equals("")){
                    ToastUtil.showToast("请重新填写带*号的信息,以完成验证");
                    return;
                }else {
                    link(name,phonenum);
                }
                break;
        }
    }

    private void link(String name,String phoneno) {
        // Shown before the request and dismissed in both callbacks.
        MyLoadingUtils.Companion.getInstance().showLoadingDialog(this);
        Map map = new HashMap<>();
        map.put("apptoken", SPUtils.get(MyApplication.context, Constant.APPTOKEN, "") + "");
        map.put("truename",name);
        map.put("paperCode", phoneno);
        // The parameter map is passed through encryptionParameter before posting, and the saved
        // "sessinID" value goes along with the request.
        RequestManager.postJson(ParameterProcessing.encryptionParameter(map), CInterface.CHANGEPSONE,
                SharedPreferenceUtil.getSharedStringData(this,"sessinID"),new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is decoded first and then checked by plain substring search,
                        // so the code only matches when the text is exactly "code":"000" with no
                        // spaces.
                        String decodeStr = Utils.deCode(response);
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        if (decodeStr.contains("\"code\":\"000\"")) {
                            startActivity(new Intent(MessageConfirmActivity.this, WithDrawInfoActivity.class));
                            finish();
                        } else if (decodeStr.contains("\"code\":\"222\"")) {
                            // Any other code closes the dialog and shows nothing.
                            ToastUtil.showToast("提交信息与原信息不符");
                        }
                    }
                });
    }
}
