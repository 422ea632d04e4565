/*
 * ARouter service that supplies the currently referenced IM Message and closes the reference view.
 */
package com.qualatec.protocol.refer;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.rong.imlib.model.Message;

public interface IReferenceMessageSendProvider extends IProvider {

    Message onGetCurrentReferMessage();

    void onCloseReferMessageView();

}
