package com.dh.assistantdaoner.callback;

import android.graphics.Bitmap;

/**
 * Result of an image upload: the upload type code, the scaled bitmap and the uploaded address, or
 * a failure message.
 */
public interface ImageCallBack {
    void Success(int code, Bitmap bitmap, String url);

    void Failed(String msg);
}
