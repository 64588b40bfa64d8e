/*
 * Loads an image address into a view through Glide, center-cropped and then rounded with a 6 dp
 * corner radius.
 */
package com.dh.assistantdaoner.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dh.assistantdaoner.utils.DisplayUtil;

/**
 * Loads a network image into an ImageView, cropped with rounded corners.
 */
public class GlideUtils {

    public static void loadRound(Context context, String url, ImageView imageView) {
        // Cropping comes first so the final shape is what gets rounded; the radius is converted to
        // pixels for the screen density.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, 6))))
                .into(imageView);
    }
}
