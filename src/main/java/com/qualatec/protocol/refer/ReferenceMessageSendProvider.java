/*
 * Process-wide facade that forwards reference-message calls to the IReferenceMessageSendProvider
 * registered at REFERENCE_MESSAGE_SEND_PROVIDER. SingletonHolder creates the one instance on the
 * first getInstance call. Its constructor runs ARouter injection just once, so the delegate found
 * then is kept for good. Without a delegate, each method returns null or does nothing.
 */
package com.qualatec.protocol.refer;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.protocol.router.ARouterAnnotationDataConstant;

import io.rong.imlib.model.Message;

@Keep
public class ReferenceMessageSendProvider {

    @Autowired(name = ARouterAnnotationDataConstant.REFERENCE_MESSAGE_SEND_PROVIDER)
    IReferenceMessageSendProvider mReferenceMessageProvider;

    public static ReferenceMessageSendProvider getInstance() {
        return ReferenceMessageSendProvider.SingletonHolder.INSTANCE;
    }

    public Message getCurrentReferMessage() {
        if (mReferenceMessageProvider == null) {
            return null;
        }
        return mReferenceMessageProvider.onGetCurrentReferMessage();
    }

    public void onCloseReferMsgView() {
        if (mReferenceMessageProvider == null)
            return;
        mReferenceMessageProvider.onCloseReferMessageView();
    }

    /**
     * Private, so instances come only from SingletonHolder and injection runs a single time.
     */
    private ReferenceMessageSendProvider() {
        ARouter.getInstance().inject(this);
    }

    public static class SingletonHolder {
        public static final ReferenceMessageSendProvider INSTANCE = new ReferenceMessageSendProvider();
    }

}
