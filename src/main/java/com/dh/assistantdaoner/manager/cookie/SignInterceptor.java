/*
 * Signs the query parameters of each outgoing OkHttp request, appends the public fields, and
 * decodes responses marked as encoded. The sign covers only the original query, taken before the
 * public fields and sign are added. The body is peeked, so the untouched response can still be
 * returned on the other paths.
 */
package com.dh.assistantdaoner.manager.cookie;

import android.util.Base64;

import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.utils.EncryptUtil;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //获取request的创建者builder
        Request.Builder builder = originalRequest.newBuilder();

        String oldUrl = originalRequest.url().toString();//原url
        String[]  oldUrlStr  =  oldUrl.split("\\?");

        //重新加密


        String oldYstr="";
        Map<String,String> map =new TreeMap<>();
        // Only pairs that split into exactly two parts are kept: a=1 is kept, while a= and a=b=c
        // are dropped, and the TreeMap sorts the keys.
        String[] oldFen=  oldUrlStr.length > 1 ? oldUrlStr[1].split("&") : new String[0];
        for(String str:oldFen){
            String[] oldKey=str.split("=");

            if(oldKey.length==2){//格式为 key=value
                map.put(oldKey[0],oldKey[1]);
            }

        }
        LogUtils.e("url :  "+oldUrlStr[0]);//打印当前地址
        StringBuilder strBuild = new StringBuilder();
        String key = "";
        for (Object o : map.keySet()) {
            key = o.toString();
            Object value = map.get(key);
            strBuild.append(key + "=" + value.toString() + "&");
        }
        if (strBuild.length() > 0) {
            //去除 最后一个 &
            strBuild = strBuild.deleteCharAt(strBuild.length() - 1);

        }
        String ww = strBuild.toString();

        // The sorted a=1&b=2 style string is Base64-encoded without line breaks and passed to
        // EncryptUtil.getMD5 to form the sign.
        oldYstr=EncryptUtil.getMD5(Base64.encodeToString(ww.getBytes(), Base64.NO_WRAP));


        HttpUrl.Builder url =  originalRequest.url().newBuilder();
        if(RequestManager.publicMap()!=null){
            // publicMap is called again for each key, so each added value comes from a separately
            // built map.
            for(String publicKey:RequestManager.publicMap().keySet()){
                url.addQueryParameter(publicKey,RequestManager.publicMap().get(publicKey));
            }
        }
        url.addQueryParameter("sign", oldYstr);



        builder.url(url.build());

        //使用新的HttpUrl重新创建newRequest
        Request newRequest = builder.build();
        Response response = chain.proceed(newRequest);

        // peekBody copies the body without consuming the original, so response can be returned as
        // is below.
        String t_data = response.peekBody(Long.MAX_VALUE).string();

        // Decoding happens only when this header equals the encoded content type exactly, case
        // included; any other type returns the response unchanged.
        String ContentType = response.headers().get("Content-Type");

        // 加密的响应内容需要先解密
        if ("application/enc-text;charset=UTF-8".equals(ContentType)) {

            try {

                t_data = DesUtils.decode(t_data, Constant.token_yihuo);
                LogUtils.e("url=  "+oldUrlStr[0]+":  \nt_data - >" + t_data);

                MediaType mediaType = response.body().contentType();

                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, t_data))
                        .build();


            } catch (BadPaddingException e) {
                // A padding failure becomes a response_code 84 JSON body whose message reports a
                // login timeout, possibly from a login elsewhere.
                e.printStackTrace();
                MediaType mediaType = response.body().contentType();

                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, "{\"response_code\":\"84\",\"status\":\"FAILE\",\"message\":\"登录超时，您的账号可能已在其它地方登录\"}"))
                        .build();
            } catch (Exception e) {
                // Other failures return the original response, still readable because only a peek
                // was taken.
                e.printStackTrace();
                return response;
            }
        }else {
            return response;
        }

    }
}
