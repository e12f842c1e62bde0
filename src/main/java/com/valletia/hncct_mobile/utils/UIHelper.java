package com.valletia.hncct_mobile.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Lazy singleton for image helpers shared by the screens.
 */
public class UIHelper {

    private static UIHelper uiHelperInstance = null;

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static UIHelper getInstance() {
        if (uiHelperInstance == null) {
            uiHelperInstance = new UIHelper();
        }
        return uiHelperInstance;
    }

    /**
     * Encodes the picture as JPEG and returns it as base64 text without line breaks, the form the
     * records keep and send; Base64.decode(..., DEFAULT) reads it back.
     */
    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 80 on the 0–100 scale keeps pictures small enough to keep and send as text.
        image.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }
}
