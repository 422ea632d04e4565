/*
 * Receives the combined portrait Bitmap on success, or an error code and message on failure.
 */
package com.qualatec.common.business.user.interf;

import android.graphics.Bitmap;

//合并头像成功返回bitmap
public interface UserPortraitCombinBitmapCallBack {
    void onCombinBitmapSuccess(Bitmap bitmap);

    void onCombinBitmapFaile(int errorCode, String errorMsg);
}
