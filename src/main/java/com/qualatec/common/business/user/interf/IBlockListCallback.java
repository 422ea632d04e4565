/*
 * Delivers the block list as a String array on success, or an error code and message.
 */
package com.qualatec.common.business.user.interf;

public interface IBlockListCallback {
    void onSuccess(String[] blockList);
    void onError(int code, String errorMsg);
}
