/*
 * Detects whether a carrier phone call is active through Android's TelephonyManager and reports
 * that state to the call signalling server, retrying reports that fail. A single instance, held by
 * the nested Holder class, caches the TelephonyManager taken from the first non-null Context it
 * receives. The report methods send sysStatusUp through CallSignalManager with online set to true.
 * On failure they hand the same sequence ID to CallUtils.retrySysStatusUpWork, which queues
 * retries unless the IM state says to drop them.
 */
package cn.rongcloud.calllib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.signal.CallSignalManager;

public class CarrierPhoneTools {
    /**
     * Fetched lazily from the first non-null Context and reused for every later call.
     */
    private TelephonyManager mTelephonyManager;

    private CarrierPhoneTools() {
    }

    public static CarrierPhoneTools getInstance() {
        return Holder.instance;
    }

    private void retryReportCarrierPhoneStatus(String seqId, String callID, RCCallReason reason, boolean isCarrier) {
        CallUtils.retrySysStatusUpWork(seqId, callID, reason, isCarrier, "retryReportCarrierPhoneStatus");
    }

    /**
     * Returns -1 for a null Context, otherwise TelephonyManager's current call state.
     */
    public int getCallState(Context context) {
        if (context == null) {
            return -1;
        } else {
            if (this.mTelephonyManager == null) {
                this.mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }

            return this.mTelephonyManager.getCallState();
        }
    }

    /**
     * True only when the SIM state is not 1, 6 or 7 and the call state is 1 or 2. A null Context
     * returns false.
     */
    public boolean isCarrierCall(Context context) {
        if (context == null) {
            CallReportUtil.libError("carrierPhone", "desc", "isCarrierCall.Context is empty");
            return false;
        } else {
            if (this.mTelephonyManager == null) {
                this.mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }

            boolean result = false;
            int simState = this.mTelephonyManager.getSimState();
            boolean hasICard = simState != 1 && simState != 6 && simState != 7;
            int state = this.mTelephonyManager.getCallState();
            if (hasICard && (2 == state || 1 == state)) {
                result = true;
            } else {
                result = false;
            }

            CallReportUtil.libStatus("carrierPhone", "isCarrierCall|callState|simState", result, state, simState);
            return result;
        }
    }

    /**
     * Reports a caller-chosen reason. On failure, the same seqId is passed into the retry, so
     * every attempt carries one sequence ID.
     */
    public void reportCarrierPhoneStatus(String callID, RCCallReason reason) {
        CallReportUtil.libTask("carrierPhone", "callId|reason", callID, reason.name());
        final String seqId = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(seqId, callID, reason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                CallReportUtil.libRes("carrierPhone", "desc", "");
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("carrierPhone", "code", errorCode.getValue());
                CarrierPhoneTools.this.retryReportCarrierPhoneStatus(seqId, callID, reason, true);
            }
        });
    }

    /**
     * Derives the reason instead of taking it: ON_PHONE while a carrier call is active,
     * ON_PHONE_ENDED otherwise. It then reports that reason like the other overload does.
     */
    public void reportCarrierPhoneStatus(Context context, final String callID) {
        RCCallReason reason = RCCallReason.NONE;
        final RCCallReason callReason = isCarrierCall(context) ? RCCallReason.ON_PHONE : RCCallReason.ON_PHONE_ENDED;
        CallReportUtil.libTask("carrierPhone", "callId|reason", callID, callReason.name());
        final String seqId = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(seqId, callID, callReason, true, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                CallReportUtil.libRes("carrierPhone", "callId", callID);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("carrierPhone", "callId|code", callID, errorCode.getValue());
                CarrierPhoneTools.this.retryReportCarrierPhoneStatus(seqId, callID, callReason, true);
            }
        });
    }

    /**
     * The JVM initialises this class on the first getInstance call, which is when the single
     * instance is created.
     */
    public static class Holder {
        public static CarrierPhoneTools instance = new CarrierPhoneTools();

        private Holder() {
        }
    }
}
