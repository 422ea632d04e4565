package com.qualatec.im.veldator.ui;

import com.qualatec.imkit.model.UiMessage;

import app.callback3.ThrowingFunction;

/**
 * Resolves a UID through the view model. It runs on the io scheduler set in
 * onStarredMessagesAdded.
 */
public class UidToMessageMapper implements ThrowingFunction<String, UiMessage> {
    private final VeldaTorFragment fragment;

    public UidToMessageMapper(VeldaTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public UiMessage apply(String uid) throws Throwable {
        return fragment.getStarredViewModel().getUiMessageByUid(uid);
    }
}
