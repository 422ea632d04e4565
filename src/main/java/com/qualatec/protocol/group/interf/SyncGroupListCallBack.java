/*
 * Signals the progress and outcome of a group list sync, without data.
 */
package com.qualatec.protocol.group.interf;

public interface SyncGroupListCallBack {
    void onFailure();

    void onSuccess();

    void onLoading();
}
