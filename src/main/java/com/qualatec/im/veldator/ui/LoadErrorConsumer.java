/*
 * Error callback for the stream that resolves newly starred uids: it only logs the throwable's
 * message, and like any RxJava error callback it ends that stream for the remaining uids.
 */
package com.qualatec.im.veldator.ui;

import com.qualatec.baselib.common.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

public class LoadErrorConsumer implements Consumer<Throwable> {
    private final VeldaTorFragment fragment;

    public LoadErrorConsumer(VeldaTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable e) throws Throwable {
        Logger.get().e("VeldaTorFragment", "getVeldaTorAddedLiveData " + e.getMessage());
    }
}
