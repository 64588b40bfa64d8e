package com.dh.assistantdaoner.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.widget.EditText;

import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Decodes server answers with the session key, reads the app version and keeps symbols out of
 * text fields.
 */
public class Utils {

    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]");

    /**
     * DES-decodes an answer with ApiString.token_yihuo; "" when it does not decode.
     */
    public static String deCode(String data) {
        try {
            String plain = DesUtils.decode(data, ApiString.token_yihuo);
            return plain == null ? "" : plain;
        } catch (Exception e) {
            return "";
        }
    }

    public static int packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Rejects typed or pasted text holding anything but letters, digits and Chinese characters.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = (source, start, end, dest, dstart, dend) ->
                SPECIAL.matcher(source.subSequence(start, end)).find() ? "" : null;
        editText.setFilters(filters);
    }
}
