/*
 * Provider registered at a router path: it returns the message currently held for quoting by
 * ReferenceMessageManager, and it asks the reference view to close by posting true on a bus key.
 * Whatever observes "key_close_reference_view" performs the closing; init does nothing.
 */
package com.qualatec.im.impl;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.feature.reference.ReferenceMessageManager;
import com.qualatec.protocol.refer.IReferenceMessageSendProvider;

import bus.LiveDataBus;

import io.rong.imlib.model.Message;

@Keep
@Route(path = "/refer/reference_provider/")
public class ReferenceMessageSendServiceImpl implements IReferenceMessageSendProvider {

    @Override
    public Message onGetCurrentReferMessage() {
        return ReferenceMessageManager.getInstance().getReferMessage();
    }

    @Override
    public void onCloseReferMessageView() {
        // Posting on the bus only signals; nothing closes unless an observer is registered for
        // this exact key.
        LiveDataBus.get().with("key_close_reference_view").post(true);
    }

    @Override
    public void init(Context context) {

    }
}
