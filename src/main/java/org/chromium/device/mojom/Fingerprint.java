/*
 * Declares the calls a Fingerprint implementation answers and the callback type that each
 * reply-bearing call takes. Eight of the methods return their result through a single-argument
 * callback, such as a map of strings for getRecordsForUser or a Boolean for removeRecord.
 * addObserver, startEnroll and createRecord return nothing and get no reply.
 */
package org.chromium.device.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface Fingerprint extends Interface {

    interface GetRecordsForUser_Response extends Callbacks.Callback1<Map<String, String>> {}

    interface RemoveRecord_Response extends Callbacks.Callback1<Boolean> {}

    interface DestroyAllRecords_Response extends Callbacks.Callback1<Boolean> {}

    interface RequestRecordLabel_Response extends Callbacks.Callback1<String> {}

    interface SetRecordLabel_Response extends Callbacks.Callback1<Boolean> {}

    interface RequestType_Response extends Callbacks.Callback1<Integer> {}

    interface EndCurrentAuthSession_Response extends Callbacks.Callback1<Boolean> {}

    interface CancelCurrentEnrollSession_Response extends Callbacks.Callback1<Boolean> {}

    /**
     * Registers a FingerprintObserver that then receives messages, enroll progress, session ends
     * and errors as separate calls.
     */
    void addObserver(FingerprintObserver observer);

    void requestType(RequestType_Response callback);

    void getRecordsForUser(String user_id,
            GetRecordsForUser_Response callback);

    void requestRecordLabel(String record_id,
            RequestRecordLabel_Response callback);

    void setRecordLabel(String record_id, String label,
            SetRecordLabel_Response callback);

    void removeRecord(String record_id, RemoveRecord_Response callback);

    void destroyAllRecords(DestroyAllRecords_Response callback);

    void startEnroll();

    void cancelCurrentEnrollSession(CancelCurrentEnrollSession_Response callback);

    void createRecord(String user_id, String auth_nonce);

    void endCurrentAuthSession(EndCurrentAuthSession_Response callback);

    interface Proxy extends Fingerprint, Interface.Proxy {}
}
