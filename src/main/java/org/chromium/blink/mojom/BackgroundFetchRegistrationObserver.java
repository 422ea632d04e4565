/*
 * Declares an observer with three calls that return nothing: progress counts with result and
 * failure-reason ints, a records-unavailable notice, and a completed request with its response.
 * MANAGER comes from BackgroundFetchRegistrationObserver_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BackgroundFetchRegistrationObserver extends Interface {


    public interface Proxy extends BackgroundFetchRegistrationObserver, Interface.Proxy {
    }

    Manager<BackgroundFetchRegistrationObserver, BackgroundFetchRegistrationObserver.Proxy> MANAGER = BackgroundFetchRegistrationObserver_Internal.MANAGER;


    void onProgress(
long downloaded,
long downloadTotal,
long uploaded,
long uploadTotal,
int result,
int failureReason);

    void onRecordsUnavailable();

    void onRequestCompleted(
FetchApiRequest request,
FetchApiResponse response);

}
