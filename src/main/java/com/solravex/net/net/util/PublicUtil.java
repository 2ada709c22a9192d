/*
 * Static Android helpers: one reads a string from the app's manifest meta-data, and two show or
 * hide the soft keyboard for an EditText.
 */
package com.solravex.net.net.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PublicUtil {
    /** The manifest's application meta-data under name, or null. */
    public static String metadata(Context context, String name) {
        try {
            // GET_META_DATA is needed for metaData to be filled; without it the Bundle is null and
            // the method returns null.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void closeKeyboard(EditText editText, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void openKeyboard(EditText editText, Context context) {
        // Focus comes first, because showSoftInput works on the view the input method is serving;
        // SHOW_IMPLICIT marks this as not a direct user request.
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
