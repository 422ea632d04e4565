/*
 * Reports the progress and outcome of a group-list sync without carrying data.
 */
package com.qualatec.common.business.group.interf;

public interface SyncGroupListCallBack {
    void onSuccess();

    void onFailure();

    void onLoading();
}
