/*
 * Delivers a single boolean block status on success, or an error code and message.
 */
package com.qualatec.common.business.user.interf;

public interface IBlockStatusCallback {
    void onSuccess(boolean blockStatus);
    void onError(int code, String errorMsg);
}
