/*
 * Base callback for okhttp-utils string requests that can hold a Context and a progress flag. Its
 * response and error overrides do nothing and its parse override returns null. The only logic is a
 * private helper that maps a server errcode to a Toast message.
 */
package com.dh.assistantdaoner.http;

import android.content.Context;

import com.dh.assistantdaoner.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallBack extends StringCallback {
    private Context mContext;
    private boolean mShowBar;

    /**
     * Leaves mContext null, which makes showErrorMsg return without showing anything.
     */
    public RequestCallBack() {

    }

    public RequestCallBack(Context mContext, boolean mShowBar) {
        this.mContext = mContext;
        this.mShowBar = mShowBar;
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public String parseNetworkResponse(Response response, int id) {
        // Replaces StringCallback's body reading and yields null for every response.
        return null;
    }

    /**
     * 显示错误信息
     *
     * @param result
     */
    private void showErrorMsg(String result) {
        if (mContext == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when errcode is missing or not numeric, and 0 or any other unlisted
            // code shows no message. For example, {"errcode":13} shows the generic failure text.
            switch (jsonObject.optInt("errcode")) {
                // 已经存在记录信息
                case 15:
                    ToastUtil.showToast(mContext, "已经存在记录信息");
                    break;
                // 操作失败
                case 12:
                case 13:
                case 14:
                    ToastUtil.showToast(mContext, "操作失败");
                    break;
                // 未找到信息
                case 11:
                    ToastUtil.showToast(mContext, "未找到信息");
                    break;
                // TOKEN过期
                case 1:
                    ToastUtil.showToast(mContext, "您的登录已过期，请重新登录");
                    break;
                // 请求重试
                case 4:
                    ToastUtil.showToast(mContext, "请求失败，请重试");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
