/*
 * Callback that reports whether fetching a share URL succeeded, and the URL.
 */
package com.qualatec.common.business.rtc.listener;

public interface GetShareUrlListener {
    void getShareUrl(boolean isOk, String shareUrl);
}
