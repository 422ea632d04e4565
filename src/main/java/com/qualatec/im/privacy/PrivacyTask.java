/*
 * Wraps PrivacyService so that callers need not supply the path segment, because every call passes
 * ApiConstants.PATH. Two methods hand back an unexecuted Call, and the rest enqueue the request at
 * once. These report the result in one of three ways: logging only, a ResultCallback that turns
 * body code 0 into success and any other code into failure, or passing the raw Retrofit callback
 * through. Because of this, callers of the pass-through methods must check the HTTP status and
 * body code themselves.
 */
package com.qualatec.im.privacy;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.code.ErrorCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.ApiConstants;

public class PrivacyTask {

    /**
     * The proxy is created when a PrivacyTask is constructed, from the shared client, so each
     * PrivacyTask instance holds its own service proxy.
     */
    private PrivacyService privacyService = HttpClientManager.getInstance().getClient().createService(PrivacyService.class);

    /**
     * Returns the Call without running it. A Retrofit Call can be executed or enqueued only once,
     * so the caller must clone it to retry.
     */
    public Call<Resource<PrivacySettingResult>> getPrivacySetting(String uid) {
        return privacyService.getUserSetting(ApiConstants.PATH, uid);
    }

    public Call<Resource<LastSeenResult>> subscribeLastSeen(String targetUid, String uid) {
        return privacyService.subscribeLastSeen(ApiConstants.PATH, targetUid, uid);
    }

    /**
     * Fire-and-forget: the outcome is only logged, and nothing is reported back to the caller.
     */
    public void unsubscribeLastSeen(String targetUid, String uid) {
        privacyService.unsubscribeLastSeen(ApiConstants.PATH, targetUid, uid).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                Logger.get().d("unsubscribeLastSeen failed.");
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                Logger.get().d("PrivacyTask.class", "unsubscribeLastSeen onResponse");
                if (response != null && response.body() != null) {
                    // Only code -1 counts as a failure. Any other code, such as 5, is logged as
                    // success. A null body logs nothing beyond the onResponse line.
                    if (response.body().code == -1) {
                        Logger.get().d("unsubscribeLastSeen failed.");
                    } else {
                        Logger.get().d("unsubscribeLastSeen Success.");
                    }
                }
            }
        });
    }

    /**
     * Body code 0 gives onSuccess(null), another code such as 5 gives onFail(5), and a transport
     * failure gives NETWORK_ERROR.
     */
    public void updateCallStatus(int busyVisibility, ResultCallback<Void> resultCallback) {
        privacyService.updateCallStatus(ApiConstants.PATH, busyVisibility).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                if (resultCallback != null) {
                    resultCallback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                }
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                // A null response or body invokes no callback at all, so the caller is never told
                // the outcome.
                if (response == null || response.body() == null || resultCallback == null) {
                    return;
                }
                if (response.body().code == 0) {
                    resultCallback.onSuccess(null);
                } else {
                    resultCallback.onFail(response.body().code);
                }
            }
        });
    }

    /**
     * Note the argument order: this method takes joinGrp before uid, while the service method
     * takes uid before joinGrp.
     */
    public void updateGroups(int joinGrp, String uid, Callback<Resource<Void>> callback) {
        // The wrapper only adds a null check before forwarding, so a null callback makes the
        // request run with its result ignored.
        privacyService.updateGroupsStatus(ApiConstants.PATH, uid, joinGrp).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }
        });
    }

    public void updateLastSeen(int status, String uid, Callback<Resource<PrivacySettingResult>> callback) {
        privacyService.updateLastSeenStatus(ApiConstants.PATH, uid, status).enqueue(new Callback<Resource<PrivacySettingResult>>() {
            @Override
            public void onFailure(Call<Resource<PrivacySettingResult>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }

            @Override
            public void onResponse(Call<Resource<PrivacySettingResult>> call, Response<Resource<PrivacySettingResult>> response) {
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Works like updateCallStatus, but with two differences: a null response or body is reported
     * as NETWORK_ERROR rather than dropped, and success passes the body's data, which is always
     * null for Void.
     */
    public void updateNewContactNotificationStatus(int status, String uid, ResultCallback<Void> callback) {
        privacyService.updateNewContactNotificationStatus(ApiConstants.PATH, status, uid).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                if (callback != null) {
                    callback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                }
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                if (response == null || response.body() == null) {
                    if (callback != null) {
                        callback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                    }
                    return;
                }
                // This check comes after the body check, so a null callback still returns quietly
                // in both cases.
                if (callback == null) {
                    return;
                }
                if (response.body().code == 0) {
                    callback.onSuccess(response.body().data);
                } else {
                    callback.onFail(response.body().code);
                }
            }
        });
    }

    /**
     * The user id is sent as the uid header, and the service method takes the status before it.
     */
    public void updateReadReceipt(int status, String userId, Callback<Resource<Void>> callback) {
        privacyService.updateReadReceiptStatus(ApiConstants.PATH, status, userId).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }
        });
    }
}
