package com.qualatec.protocol.userinfo.interf;

import android.graphics.Bitmap;

/**
 * Receives the combined portrait bitmap, or an error code and message on failure.
 */
public interface UserPortraitCombinBitmapCallBack {

    void onCombinBitmapFaile(int errorCode, String errorMsg);

    void onCombinBitmapSuccess(Bitmap bitmap);

}
