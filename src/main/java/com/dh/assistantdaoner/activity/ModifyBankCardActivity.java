/*
 * Lets an agent replace the bank card on file. initViews reads the agent id from preferences and
 * calls getPreInfo, which posts it and, on code "000", shows the bank name and ID number. The card
 * number is typed or scanned: scan() opens card.io with REQUEST_AUTOTEST and onActivityResult
 * copies the scanned number into the field. The confirm button runs postModifyCard, which posts
 * the agent id and trimmed number, hides the loading overlay on any reply, and on success saves
 * the number locally and closes the screen.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.ChangeBankPreBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.ActivityManager;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;
import com.zhy.http.okhttp.callback.StringCallback;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class ModifyBankCardActivity extends BaseActivity {
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;
    @BindView(R.id.bankcard_tv_name)
    TextView mTvName;
    @BindView(R.id.modifybank_tv_identitycode)
    TextView mTvCard;
    @BindView(R.id.modifybank_et_card)
    EditText mEtBackCard;
    
    @BindView(R.id.loadingview)
    RelativeLayout mRlLoading;
    
    /**
     * Request code linking scan() to onActivityResult; results arriving with other codes are
     * ignored there.
     */
    private static final int REQUEST_AUTOTEST = 200;
    /**
     * Agent id read from preference "agentID" in initViews, empty when absent; both requests send
     * it, which is why getPreInfo is called only after it is read.
     */
    private String mAgentId = "";
    
    @Override
    protected void initContent() {
        mTvTitle.setText("修改银行卡");
        mRlBack.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected int getContentView() {
        return R.layout.activity_modifybankcard;
    }
    
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        mAgentId = SharedPreferenceUtil.getSharedStringData(this, "agentID", "");
        getPreInfo();
    }
    
    
    @Override
    protected void setListener() {
    
    }
    
    /**
     * One handler serves back, confirm and scan, dispatched by view id; the binding class wires
     * all three ids to it.
     */
    @OnClick({R.id.rl_left, R.id.modifybank_btn_sure, R.id.modifybank_iv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.modifybank_btn_sure:
                //提交信息
                postModifyCard();
                break;
            case R.id.modifybank_iv_picture:
                scan();
                break;
        }
    }
    
    public void scan() {
        Intent scanIntent = new Intent(ModifyBankCardActivity.this, CardIOActivity.class);
        // Card.io is configured to ask only for the number: no expiry or postal code, no logo, no
        // manual-entry fallback, and a zh-Hans interface.
        scanIntent.putExtra("io.card.payment.requireExpiry", false)
                .putExtra("io.card.payment.requirePostalCode", false)
                .putExtra("io.card.payment.hideLogo", true)
                .putExtra("io.card.payment.suppressManual", true)
                .putExtra("io.card.payment.languageOrLocale", "zh-Hans");
        startActivityForResult(scanIntent, REQUEST_AUTOTEST);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultDisplayStr = new String();
        // Only a scan result carrying a card fills the field. Any other result leaves it as typed.
        if (requestCode == REQUEST_AUTOTEST && data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            if (scanResult != null) {
                // The field receives the card number plus a trailing newline; postModifyCard's
                // trim() removes it before validation and sending.
                resultDisplayStr += scanResult.cardNumber + "\n";
            }
        }
        if (!resultDisplayStr.isEmpty()) {
            mEtBackCard.setText(resultDisplayStr);
        }
        
    }
    
    private void getPreInfo() {
        // Response bodies pass through Utils.deCode before parsing, and the session id comes from
        // preference "sessinID". onError is empty, so a failed request leaves the labels as laid
        // out.
        RequestManager.postJson(ApiWrapper.getBankPreInfo(mAgentId), CInterface.CHANGEBANKPRE, SharedPreferenceUtil.getSharedStringData(mContext, "sessinID"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            
            }
            
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("redddddd" + Utils.deCode(response));
                ChangeBankPreBean changeBankPreBean = GsonUtils.json2Bean(Utils.deCode(response), ChangeBankPreBean.class);
                if (changeBankPreBean != null) {
                    // Only code "000" fills the labels, and each label is set only when its value
                    // is non-empty, so a blank value in the reply keeps the existing text.
                    if (changeBankPreBean.getCode().equals("000")) {
                        if (changeBankPreBean.getData() != null) {
                            if (!EmptyUtil.isEmpty(changeBankPreBean.getData().getBankName())) {
                                mTvName.setText(changeBankPreBean.getData().getBankName());
                            }
                            if (!EmptyUtil.isEmpty(changeBankPreBean.getData().getIdNo())) {
                                mTvCard.setText(changeBankPreBean.getData().getIdNo());
                            }
                            
                        }
                    }
                    
                }
            }
        });
    
    }


     private void postModifyCard(){
         // Blank or whitespace-only input stops here with a toast, before the loading overlay is
         // shown.
         if(TextUtils.isEmpty(mEtBackCard.getText().toString().trim())){
             ToastUtil.showToast("请输入银行卡号");
             return;
         }
         Map paramsMap = ApiWrapper.getModifyBankCard(mAgentId,mEtBackCard.getText().toString().trim());
         // The overlay is hidden in both onError and onResponse, so every finished request clears
         // it.
         mRlLoading.setVisibility(View.VISIBLE);
         RequestManager.postJson(paramsMap, CInterface.MODIFYBANKCARD, SharedPreferenceUtil.getSharedStringData(mContext, "sessinID"), new StringCallback() {
             @Override
             public void onError(Call call, Exception e, int id) {
                 mRlLoading.setVisibility(View.GONE);
                 ToastUtil.showToast(e.getMessage());

             }
             
             @Override
             public void onResponse(String response, int id) {
                 mRlLoading.setVisibility(View.GONE);
              String json= Utils.deCode(response);
              // Success is detected by a plain substring match on the decoded text "code":"000"
              // exactly as written, without parsing the JSON.
              if(json.contains("\"code\":\"000\"")){
                   ToastUtil.showToast("修改成功");
                   // The stored number is re-read from the field at reply time and saved under the
                   // Constant.BANKCARDNUM key.
                   SharedPreferenceUtil.setSharedStringData(ModifyBankCardActivity.this,Constant.BANKCARDNUM,mEtBackCard.getText().toString().trim());
                   ActivityManager.INSTANCE.finishCurrentActivity();

              }else {
                  try {
                    // On failure the server's "message" is shown; if the body is not JSON or lacks
                    // that key, the exception is swallowed and no toast appears.
                    JSONObject jsonObject= new JSONObject(json);
                      ToastUtil.showToast(jsonObject.getString("message"));
                  }catch (Exception e){

                  }

              }
             }
         });
     }


}
