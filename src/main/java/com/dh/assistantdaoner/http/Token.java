/*
 * Runs the key exchange that encrypted requests depend on. getToken creates a random 32-character
 * hex client value, stores RSA-processed forms of it and of the phone number, and posts both to
 * the token URL. The asynchronous reply is decoded in stages: Base64 and public-key RSA decryption
 * of the server value, then Base64 decoding of its last 44 characters. Finally, the first 8 BCD
 * bytes of the client and server values are XORed to give the DES key used by ParameterProcessing.
 * Results go into static ApiString and ParameterProcessing fields, and the caller learns the
 * outcome through the Tokenhere callbacks.
 */
package com.dh.assistantdaoner.http;

import android.util.Log;

import com.dh.assistantdaoner.bean.TokenBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.RandomUtils;
import com.dh.assistantdaoner.utils.datasecurity.BCDUtils;
import com.dh.assistantdaoner.utils.datasecurity.RSAUtils;
import com.dh.assistantdaoner.utils.datasecurity.RSA_Encrypt;
import com.dh.assistantdaoner.utils.datasecurity.RsaKey;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Token {
    /**
     * Set to 1 after a successful exchange and never reset here; getToken returns it before the
     * asynchronous reply arrives, so its return value reflects earlier calls.
     */
    public static String mark = "0";

    public static String getToken(final String tel_name, final Tokenhere token) {
        ApiString.token_client = RandomUtils.generateBase(32, "0123456789ACBDEF");
        // Keeps the plain random value, because the next step replaces token_client with its RSA
        // form and the XOR step needs the original.
        ApiString.token_client_two = ApiString.token_client;
        try {
            ApiString.token_client = RSAUtils.getsec(ApiString.token_client);
            // If RSA processing throws, the exception is only printed and the request still goes
            // out with whatever values the fields hold.
            ParameterProcessing.TokenKey = RSAUtils.getsec(tel_name + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .url(Constant.token_url)
                .addParams("action", "token")
                .addParams("tel",ParameterProcessing.TokenKey + "")//获取token
                .addParams("token_client", ApiString.token_client + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("brouse_token", "获取token失败" + e.getMessage());
                        token.badToken();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("brouse_token", "response=" + response);
                        if (!response.equals("") && response != null) {
                            TokenBean tokenBean = GsonUtils.json2Bean(response.toString() + "", TokenBean.class);
                            try {
                                ApiString.token_servie = tokenBean.getData().getToken_servie();
                                ApiString.service_time = tokenBean.getData().getTime() + "";
                                // Stores the local millisecond clock minus the server's time
                                // value; a non-numeric time makes Long.valueOf throw, which is
                                // caught and reported through badToken.
                                ApiString.Time_difference = System.currentTimeMillis() - ((Long.valueOf(ApiString.service_time) == null) ? 0 : Long.valueOf(ApiString.service_time));
                                byte[] byte_one = RSA_Encrypt.decryptBASE64(ApiString.token_servie);//对Base64解密
                                byte[] key_decrypt = RSAUtils.decryptByPublicKey(byte_one, RsaKey.getpublickey());//公钥解密
                                ApiString.token_servie = new String(key_decrypt);
                                // Keeps only the last 44 characters of the decrypted text; if that
                                // text is shorter than 44, substring throws and the catch calls
                                // badToken.
                                String token_myinternt = ApiString.token_servie.substring(ApiString.token_servie.length() - 44, ApiString.token_servie.length());
                                byte[] seconnds = RSA_Encrypt.decryptBASE64(token_myinternt);
                                ApiString.token_servie = new String(seconnds);
                                byte[] arr1 = BCDUtils.str2Bcd(ApiString.token_client_two);
                                byte[] arr2 = BCDUtils.str2Bcd(ApiString.token_servie);
                                byte[] temp = new byte[8];
                                // XORs only the first 8 bytes of each array; if either BCD result
                                // is shorter, the index error is caught and badToken is called.
                                for (int i = 0; i < 8; i++) {
                                    temp[i] = (byte) (arr1[i] ^ arr2[i]);
                                }
                                // When the raw server value equals this literal, the DES key is
                                // taken directly from the tt field instead of the XOR result.
                                if (tokenBean.getData().getToken_servie().equals("123456789")) {
                                    ApiString.token_yihuo = tokenBean.getData().getTt() + "";
                                } else {
                                    // Otherwise the 8 XORed bytes are unpacked to hex text, which
                                    // becomes the key for DesUtils.encode.
                                    ApiString.token_yihuo = BCDUtils.unpack_hex(temp);
                                }
                                Log.e("brouse", "token_yihuo obtained");
                                mark = "1";
                                // Runs only after token_yihuo is set, so the callback can issue
                                // encrypted requests at once.
                                token.afterToken();
                            } catch (Exception e) {
                                token.badToken();
                                Log.d("brouse", "访问token联网成功,解析报错" + e.toString());
                            }
                        } else {
                            token.badToken();
                        }
                    }
                });
        return mark;
    }

    /**
     * afterToken runs after a successful decode. badToken runs on a network error, on an empty
     * body, or on any exception during decoding, including one thrown from afterToken itself.
     */
    public interface Tokenhere {
        public void afterToken();

        public void badToken();
    }
}
