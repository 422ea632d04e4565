package meeting;

import com.qualatec.baselib.common.log.UmbrellaLog;

/**
 * Log entries of one meeting audio-subscribe request: the request, then its failure or success,
 * tied together by the request id and by the caller's request timestamp and stream state.
 */
public class EventInstanceDao {

    private static final String TAG = "meetingLog";

    public static void logRequest(long requestTimestamp, String requestStreamState, String requestId) {
        UmbrellaLog.d(2, TAG, "audioSubRequest", describe(requestTimestamp, requestStreamState, requestId));
    }

    public static void logFailure(long requestTimestamp, String requestStreamState, String reason, String requestId) {
        UmbrellaLog.d(2, TAG, "audioSubFail", describe(requestTimestamp, requestStreamState, requestId) + " reason=" + reason);
    }

    public static void logSuccess(long requestTimestamp, String requestStreamState, String requestId) {
        UmbrellaLog.d(2, TAG, "audioSubSuccess", describe(requestTimestamp, requestStreamState, requestId));
    }

    private static String describe(long requestTimestamp, String requestStreamState, String requestId) {
        return "requestId=" + requestId + " timestamp=" + requestTimestamp + " state=" + requestStreamState;
    }
}
