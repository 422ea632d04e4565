/*
 * Continues a provider's send loop after each send. On success it posts removal of the head bean
 * and then the next loop step. On error it posts removal only when shouldRetry refuses a retry,
 * and it always posts the next step.
 */
package resend;

import util.LogUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.resend.bean.RRAndSRSResendBean;

import io.rong.imlib.IRongCoreEnum;

public class LoopResendCallback implements BaseResendQueueProvider.ResendCallback {
    public final RrAndSrsResendQueueProvider owner;

    public LoopResendCallback(RrAndSrsResendQueueProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RRAndSRSResendBean resendBean) {
        Logger.get().i("BaseRrAndSrsResendQueueProvider",
                owner.logPrefix + " loopResendMessage resendMessage success targetId = " +
                        resendBean.getTargetId() + " , resendType = " + resendBean.getResendType());
        resendBean.setSending(false);
        // Removal is posted before the next loop step on the same handler, so that step sees the
        // queue without this bean.
        owner.scheduleRemove(resendBean);
        owner.scheduleLoop();
    }

    @Override
    public void onError(RRAndSRSResendBean resendBean, IRongCoreEnum.CoreErrorCode errorCode) {
        LogUtils.i("BaseRrAndSrsResendQueueProvider",
                owner.logPrefix + " loopResendMessage resendMessage onError targetId = " +
                        resendBean.getTargetId() + " , resendType = " + resendBean.getResendType() +
                        " , errorCode = " + errorCode.code);
        // A retryable error leaves the bean at the head, so the next loop step sends it again at
        // once, with no delay.
        if (!owner.shouldRetry(errorCode)) {
            LogUtils.i("BaseRrAndSrsResendQueueProvider",
                    owner.logPrefix + " loopResendMessage resendMessage onError remove from queue");
            resendBean.setSending(false);
            owner.scheduleRemove(resendBean);
        }
        owner.scheduleLoop();
    }
}
