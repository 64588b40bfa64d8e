/*
 * Builds and sends form-encoded POST requests whose bodies carry only the q and p entries of the
 * given map, optionally with a JSESSIONID cookie header. The executing variants skip the request
 * with a toast when there is no network. Otherwise they DES-decode the reply with the token_yihuo
 * key and pass the plain text to an ApiWrapper.LinkCallback. The login helpers go through
 * ApiWrapper and, on a success response of 00, store the returned session id under the preference
 * key sessinID.
 */
package com.dh.assistantdaoner.utils;

import android.util.Log;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.bean.LoginBysmsBean;
import com.dh.assistantdaoner.bean.LoginDataBean;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Call;

public class MyOkUtils {

    /**
     * 构建okhttp的post请求
     */
    public static RequestCall getLink(final String url, final Map<String, String> params) {
        // Only q and p are read from params, so other map entries are ignored; the call is
        // returned unexecuted, and the caller decides how to run it.
        RequestCall requestCall = OkHttpUtils
                .post()
                .url(url)
                .addParams("q", params.get("q"))
                .addParams("p", params.get("p"))
                .build();

        return requestCall;

    }

    /**
     * 构建带session cookie的okhttp的post请求
     */
    public static RequestCall getLinkWithHeader(final String url, final Map<String, String> params, String ID) {
        // The session id is sent as a raw cookie header of the form JSESSIONID=ID.
        RequestCall requestCall = OkHttpUtils
                .post()
                .url(url)
                .addHeader("cookie", "JSESSIONID=" + ID)
                .addParams("q", params.get("q"))
                .addParams("p", params.get("p"))
                .build();

        return requestCall;

    }

    public static void getLinker(final String url, final Map<String, String> params, final ApiWrapper.LinkCallback callback) {
        //无网络的处理
        if(NetWorkUtil.getConnectState(MyApplication.context).equals(NetWorkUtil.NetWorkState.NONE)){
            ToastUtil.showlongToast("手机无网络");
            // Returning here means the callback gets neither a success nor a failure call.
            return ;
        }

        OkHttpUtils
                .post()
                .url(url)
                .addParams("q", params.get("q"))
                .addParams("p", params.get("p"))
                .build()
                .execute(new StringCallback() {
                    //在这个方法可以处理错误信息
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors reach the callback only as the exception's string form.
                        callback.afterLinkFailed(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Appending an empty string turns the key into a String before it is
                            // passed as the DES key.
                            String decoderesponse = DesUtils.decode(response.toString(), ApiString.token_yihuo + "");
                            Log.i("brouse", "whoeldata=" +decoderesponse);
                            callback.afterLinkSuccess(decoderesponse);
                        } catch (Exception ex) {
                            // Any exception in decoding, or thrown by the callback's success
                            // handler, ends up here and shows a dialog instead of calling
                            // afterLinkFailed.
                            MyUtils.showRepeatLogDialog();
                        }
                    }
                });

    }

    public static void getLinkerWithHeader(final String url, final Map<String, String> params, final String sessionid, final ApiWrapper.LinkCallback callback) {
        //无网络的处理
        if(NetWorkUtil.getConnectState(MyApplication.context).equals(NetWorkUtil.NetWorkState.NONE)){
            ToastUtil.showlongToast("手机无网络");
            return ;
        }

        OkHttpUtils
                .post()
                .url(url)
                .addHeader("cookie", "JSESSIONID=" + sessionid)
                .addParams("q", params.get("q"))
                .addParams("p", params.get("p"))
                .build()
                .execute(new StringCallback() {
                    //在这个方法可以处理错误信息
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.afterLinkFailed(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // This check runs on the raw text before decoding: a response_code of 84
                        // shows the expiry dialog, and the callback is never called.
                        if (response.contains("\"response_code\":\"84\"")) {
                            MyUtils.showLogtimepassDialog();
                        } else {
                            try {
                                String decoderesponse = DesUtils.decode(response.toString(), ApiString.token_yihuo + "");
                                // Logs the raw, still-encoded response, not the decoded one.
                                Log.i("session", "messagelist="+response);
                                callback.afterLinkSuccess(decoderesponse);
                            } catch (Exception ex) {
                                MyUtils.showRepeatLogDialog();
                            }
                        }
                    }
                });
    }

    public static void getLogin(final String username, final String pwd) {
        // An empty string is appended to username and pwd, so a null argument is sent as the text
        // null; the version and coordinate strings are fixed.
        ApiWrapper.getLogin("login", username + "", pwd + "",
                 "1.0.0", "111.1934,2222.3456",
                new ApiWrapper.LinkCallback() {
                    @Override
                    public void afterLinkSuccess(String submitData) {
                        // Exceptions from decoding, parsing or missing fields are swallowed, so a
                        // bad reply leaves the stored session unchanged without any message.
                        try {
                            // Decodes the string that ApiWrapper passes to this callback before
                            // parsing it as LoginDataBean.
                            String decoderesponse = DesUtils.decode(submitData.toString(), ApiString.token_yihuo + "");
                            LoginDataBean bean = GsonUtils.json2Bean(decoderesponse + "", LoginDataBean.class);
                            // Only status SUCCESS together with response 00 stores the session id;
                            // response 01 shows the server's description, and any other code does
                            // nothing.
                            if (bean.getStatus().equals("SUCCESS") && bean.getData().getResponse().equals("00")) {
                                //存sessionID
                                SharedPreferenceUtil.setSharedStringData(MyApplication.context, "sessinID", bean.getData().getData().getSessionid());

                            } else if (bean.getData().getResponse().equals("01")) {
                                ToastUtil.showToast(bean.getData().getResponse_desc());
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void afterLinkFailed(String e) {
                        // A network failure during login is only logged.
                        Log.i("brouselogin", e);
                    }
                }
        );
    }


    public static void getLoginsmsAuto(final String name, final String agentId) {
        ApiWrapper.loginBySmsCodeAuto(name, agentId,new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String data) {
                //解析get到的json
                LoginBysmsBean dataBean1 = GsonUtils.json2Bean(data, LoginBysmsBean.class);
                if (dataBean1.getStatus().equals("SUCCESS") && dataBean1.getData().getResponse().equals("00")) {

                    // Appending an empty string stores the text null if the server sent no session
                    // id.
                    SharedPreferenceUtil.setSharedStringData(MyApplication.context, "sessinID", dataBean1.getData().getData().getSessionid() + "");

                } else if (dataBean1.getData().getResponse().equals("01")) {
                    ToastUtil.showlongToast(dataBean1.getData().getResponse_desc());
                }
            }

            // Failure is ignored, and nothing is shown or stored.
            @Override
            public void afterLinkFailed(String e) {

            }
        });
    }


}
