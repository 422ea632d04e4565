/*
 * Turns each starred message uid into its UiMessage by asking the fragment's VeldaTorViewModel;
 * VeldaTorFragment subscribes it on the io scheduler, so the lookup runs off the main thread.
 */
package com.qualatec.im.veldator.ui;

import com.qualatec.imkit.model.UiMessage;

import io.reactivex.rxjava3.functions.Function;

public class UidToMessageMapper implements Function<String, UiMessage> {
    private final VeldaTorFragment fragment;

    public UidToMessageMapper(VeldaTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public UiMessage apply(String uid) throws Throwable {
        return fragment.getStarredViewModel().getUiMessageByUid(uid);
    }
}
