package com.dh.assistantdaoner.tools.aloss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.URI;

/**
 * Uploads local files to Aliyun OSS. Endpoint, bucket and AccessKey come from the system
 * properties agentp.oss_endpoint, agentp.oss_bucket, agentp.oss_key_id and agentp.oss_key_secret.
 */
public class AlOSSUtils {

    private final String endpoint = System.getProperty("agentp.oss_endpoint", "http://oss.service.example");
    private final String bucket = System.getProperty("agentp.oss_bucket", "agentp-images");
    private OSSClient oss;
    private ALOssUpFileCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void initOss(Context context, ALOssUpFileCallBack callBack) {
        this.callBack = callBack;
        // To an IP endpoint the SDK sends the key alone in the path and this Host header, which
        // names the bucket as a virtual host does.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(bucket + "." + URI.create(endpoint).getRawAuthority());
        oss = new OSSClient(context.getApplicationContext(), endpoint, new OSSPlainTextAKSKCredentialProvider(
                System.getProperty("agentp.oss_key_id", "agentp-key-id"),
                System.getProperty("agentp.oss_key_secret", "agentp-key-secret")), conf);
    }

    /**
     * Puts the file at localPath under objectKey; Success gets the object's URL.
     */
    public void ossUpload(final String objectKey, String localPath) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localPath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = objectUrl(objectKey);
                mainHandler.post(() -> callBack.Success(url));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                final String msg = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getErrorCode() : "上传失败";
                mainHandler.post(() -> callBack.Fails(msg));
            }
        });
    }

    /**
     * An IP endpoint's object is given path-style, any other through the SDK's public URL.
     */
    private String objectUrl(String objectKey) {
        URI uri = URI.create(endpoint);
        try {
            if (OSSUtils.isValidateIP(uri.getHost())) {
                return uri.getScheme() + "://" + uri.getRawAuthority() + "/" + bucket + "/" + objectKey;
            }
        } catch (Exception ignored) {
        }
        return oss.presignPublicObjectURL(bucket, objectKey);
    }
}
