/*
 * Takes each UiMessage resolved from a newly starred uid, already moved to the main thread by
 * VeldaTorFragment, and hands it to addToAdapterSort for ordered insertion. Messages whose content
 * is still an E2EEDecryptingMessage are skipped, the same rule onStarredMessagesLoaded applies to
 * loaded pages.
 */
package com.qualatec.im.veldator.ui;

import com.qualatec.imkit.model.UiMessage;

import io.rong.message.E2EEDecryptingMessage;

import io.reactivex.rxjava3.functions.Consumer;

public class VeldaTorAddConsumer implements Consumer<UiMessage> {
    private final VeldaTorFragment fragment;

    public VeldaTorAddConsumer(VeldaTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(UiMessage uiMessage) throws Throwable {
        if (uiMessage.getMessage()
                .getContent() instanceof E2EEDecryptingMessage) {
            return;
        }

        // Both flags are set before insertion so the row binds as starred and is redrawn even if
        // an older copy of its view is reused.
        uiMessage.setVeldaTor(true);
        uiMessage.setForceRefresh(true);
        fragment.addToAdapterSort(uiMessage);
    }
}
