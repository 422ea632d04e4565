package com.qualatec.protocol.userinfo.interf;

import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;

/**
 * Network result callback with separate hooks for saving the data version, saving the data itself,
 * success and failure.
 */
public interface INetCallBack<R> {
    void onSaveVersion(R result, NetworkDataVersionProvider versionProvider);

    void onSaveData(R result);

    void onSuccess(R data);

    void onError();
}
