/*
 * Resolves an image Uri to a file path. File Uris give their path directly, and others are looked
 * up in the media store's DATA column. The result is null when the query returns no cursor or no
 * row.
 */
package com.dh.assistantdaoner.tools.btmap;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked image's Uri (file:// or a media content:// Uri) into a file path.
 */
public class AbsolutePathUtil {

    public static String getAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst()
                    ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            // Closed in finally, so the cursor is released whichever branch returns.
            cursor.close();
        }
    }
}
