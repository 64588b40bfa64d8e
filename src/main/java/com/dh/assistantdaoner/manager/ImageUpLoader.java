/*
 * Prepares a local picture and uploads it to OSS storage. The request type picks the file, which
 * goes through ImageTools.ScalePicture (720 by 720) and compressBmpToFile on the same path. A new
 * AlOSSUtils instance then uploads it under a folder and user key read from shared preferences,
 * and the type, scaled bitmap and returned URL reach the ImageCallBack asynchronously.
 */
package com.dh.assistantdaoner.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.dh.assistantdaoner.callback.ImageCallBack;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.tools.aloss.ALOssUpFileCallBack;
import com.dh.assistantdaoner.tools.aloss.AlOSSUtils;
import com.dh.assistantdaoner.tools.btmap.ImageChoose;
import com.dh.assistantdaoner.tools.btmap.ImageTools;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;

public class ImageUpLoader {

    private static AlOSSUtils mAloosUtils;


    public static void uploadImg(Context context, int type, String path, final ImageCallBack imageCallBack) {

        // The two verification types ignore the given path and use fixed PNG files, gallery and
        // avatar types keep it, and any other type clears it to an empty string.
        if (type == ApiString.VERIFIED_IMG_CODE_ONE) {
            path = ApiString.getAbsolutePathPNG(ApiString.VERIFIED_IMG_NAME_ONE);
        } else if (type == ApiString.VERIFIED_IMG_CODE_TWO) {
            path = ApiString.getAbsolutePathPNG(ApiString.VERIFIED_IMG_NAME_TWO);
        } else if (type == ImageChoose.REQUEST_GALLERY || type == ApiString.AVATAR_IMG_CODE) {
            // 保留传入的路径
        } else {
            path = "";
        }
        final Bitmap bitmap = ImageTools.ScalePicture(path, 720, 720, false);// 所以为了软件的运算速度和防止对内存造成浪费，需要把大图片压缩
        ImageTools.compressBmpToFile(bitmap,path,300);


        mAloosUtils = new AlOSSUtils();

        // The callback is registered through initOss before ossUpload starts, so upload results
        // reach the caller's ImageCallBack.
        mAloosUtils.initOss(context, new ALOssUpFileCallBack() {
            @Override
            public void Success(String url) {
                LogUtils.e("图片" + url);

                imageCallBack.Success(type,bitmap,url);
            }

            @Override
            public void Fails(String message) {
                imageCallBack.Failed(message);
            }
        });
        ToastUtil.showToast("正在上传照片");
        String tel = SharedPreferenceUtil.getSharedStringData(context, "login_name");
        // Avatars go under the photo folder keyed by login_name, and everything else goes under
        // verified keyed by bank_tel.
        if (type == ApiString.AVATAR_IMG_CODE) {

            mAloosUtils.ossUpload(ApiString.getOssUrlStitching("photo", tel), path);
        } else {
            mAloosUtils.ossUpload(ApiString.getOssUrlStitching("verified", SharedPreferenceUtil.getSharedStringData(context, "bank_tel")), path);

        }

    }
}
