/*
 * Checks through TelephonyManager whether the device is in a carrier phone call, and reports that
 * state, or a state the caller gives, for a call id to the signalling API. Both report methods
 * send one request with a fresh uuid. On an error result they pass the same uuid, call id and
 * state to CallUtils.postSubscribeTask for a retry. The TelephonyManager comes from the first
 * non-null context passed in and is reused afterwards, and one shared instance comes from the
 * holder class.
 */
package app.call3;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.call.GroupCallSignalApi;
import app.callback2.ValueListener;

import call.model.CallErrorCode;
import call.model.CallState;

public class CarrierPhoneReporter {
    /**
     * Cached lazily by getCallState or isCarrierCall; stays null until one of them receives a
     * non-null context.
     */
    public TelephonyManager telephonyManager;


    public CarrierPhoneReporter() {
    }

    public static CarrierPhoneReporter getInstance() {
        return CarrierPhoneHolder.INSTANCE;
    }

    //获取当前运营商通话状态
    public int getCallState(Context context) {
        // -1 signals a missing context; it matches none of the TelephonyManager CALL_STATE
        // constants, which run from 0 to 2.
        if (null == context) {
            return -1;
        }
        if (null == telephonyManager) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        int callState = telephonyManager.getCallState();
        return callState;
    }

    /**
     * 是否正在运营商通话
     *
     * @param mContext mContext
     * @return return
     */
    public boolean isCarrierCall(Context mContext) {
        if (null == mContext) {
            CallLog.logLocalError("carrierPhone", "desc", "isCarrierCall.Context is empty");
            return false;
        }
        if (null == telephonyManager) {
            telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        }

        int simState = telephonyManager.getSimState();
        // A SIM that is absent, not ready or permanently disabled forces false, whatever call
        // state the manager reports.
        boolean isSimInvalid = simState == TelephonyManager.SIM_STATE_ABSENT
                || simState == TelephonyManager.SIM_STATE_NOT_READY
                || simState == TelephonyManager.SIM_STATE_PERM_DISABLED;

        boolean isPhoneCalling = false;
        int callState = telephonyManager.getCallState();
        // Ringing counts as calling too, so an incoming carrier call not yet answered already
        // yields true: a ready SIM with CALL_STATE_RINGING gives true, while CALL_STATE_IDLE gives
        // false.
        if (!isSimInvalid && (TelephonyManager.CALL_STATE_OFFHOOK == callState
                || TelephonyManager.CALL_STATE_RINGING == callState)) {
            isPhoneCalling = true;
        }

        CallLog.logLocalSuccess("carrierPhone", "isCarrierCall|callState|simState", isPhoneCalling, callState, simState);
        return isPhoneCalling;
    }

    public void reportPhoneCallState(Context context, final String callId) {
        // The carrier check picks the reported state: true reports ON_PHONE, false reports
        // ON_PHONE_ENDED, so a null context also reports ON_PHONE_ENDED.
        CallState callState = isCarrierCall(context)
                ? CallState.ON_PHONE
                : CallState.ON_PHONE_ENDED;

        CallLog.logLocalTrace("carrierPhone", "callId|reason", callId, callState.name());
        // The uuid is kept so that a retry after failure reuses the same request id.
        final String uuid = CallUtils.generateUuid();
        GroupCallSignalApi.getInstance().sendCallRequest(
                uuid, callId, callState, true
                , new ValueListener<String>() {
                    @Override
                    public void onResult(CallErrorCode result) {
                        CallLog.logLocalError("carrierPhone", "callId|code", callId, result.getValue());
                        // Failure hands the request to the retry path with the same uuid and
                        // state; success in onData only logs.
                        reportCarrierStatus(CarrierPhoneReporter.this, uuid, callId, callState, true);
                    }

                    @Override
                    public void onData(String succMsg) {
                        CallLog.logLocalReport("carrierPhone", "callId", callId);
                    }
                }
        );
    }

    /**
     * Same send-and-retry flow as reportPhoneCallState, but the caller chooses the state instead
     * of the carrier check.
     */
    public void reportCallEnd(final String callId, final CallState callState) {
        CallLog.logLocalTrace("carrierPhone", "callId|reason", callId, callState.name());
        final String uuid = CallUtils.generateUuid();
        GroupCallSignalApi.getInstance().sendCallRequest(
                uuid, callId, callState, true,
                new ValueListener<String>() {
                    @Override
                    public void onResult(CallErrorCode result) {
                        CallLog.logLocalError("carrierPhone", "code", result.getValue());
                        reportCarrierStatus(CarrierPhoneReporter.this, uuid, callId, callState, true);
                    }

                    @Override
                    public void onData(String succMsg) {
                        CallLog.logLocalReport("carrierPhone", "desc", "");
                    }
                }
        );
    }

    public static void reportCarrierStatus(CarrierPhoneReporter reporter, final String uuid, final String callId, final CallState callSate,
                                            final boolean isNotInCalling) {
        reporter.retryReportStatus(uuid, callId, callSate, isNotInCalling);
    }

    public final void retryReportStatus(final String uuid, final String callId, final CallState callSate, final boolean isNotInCalling) {
        // Posts the retry under the tag retryReportCarrierPhoneStatus; both shown callers pass
        // isNotInCalling as true.
        CallUtils.postSubscribeTask(uuid, callId, callSate, isNotInCalling, "retryReportCarrierPhoneStatus");
    }

    public static class CarrierPhoneHolder {
        public static CarrierPhoneReporter INSTANCE = new CarrierPhoneReporter();
    }
}
