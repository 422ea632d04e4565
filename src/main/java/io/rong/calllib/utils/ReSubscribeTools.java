/*
 * Subscribes the local user to a remote user's published streams, retrying on failure and
 * reporting mute state on success. The public subscribeStreams bumps the attempt counter in the
 * PublishResourceInfo, tells the engine listener a subscribe is starting, and asks the local user
 * to subscribe. A failure either re-enters the same method or, when retries are off or used up,
 * resets the counter and raises error 6 with the remote user and the first stream's tag. A success
 * resets the counter and walks the streams to notify the listener about disabled audio or video.
 */
package io.rong.calllib.utils;

import android.text.TextUtils;

import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.calllib.ICallEngineListener;
import io.rong.calllib.center.CallSubscribeErrorReasonImpl;
import io.rong.calllib.message.info.PublishResourceInfo;
import io.rong.common.RLog;

import java.util.List;

/**
 * A single-constant enum, so INSTANCE is the one shared helper.
 */
public enum ReSubscribeTools {
    INSTANCE;

    private static final String TAG = "ReSubscribeTools";

    /**
     * A disabled video stream triggers onUserMuteVideo and a disabled audio stream triggers
     * onUserMuteAudio. Streams that are null, lack a state or type, or are enabled are skipped,
     * and every stream is skipped when the listener is null. An empty userId only logs an error,
     * and inputStreams must not be null because it is iterated directly.
     */
    private void modifyResource(String userId, List<RCRTCInputStream> inputStreams, ICallEngineListener callEngineListener) {
        if (!TextUtils.isEmpty(userId)) {
            for (RCRTCInputStream rcrtcInputStream : inputStreams) {
                if (rcrtcInputStream != null
                        && rcrtcInputStream.getResourceState() != null
                        && rcrtcInputStream.getMediaType() != null
                        && callEngineListener != null) {
                    if (rcrtcInputStream.getMediaType() == RCRTCMediaType.VIDEO
                            && rcrtcInputStream.getResourceState() == RCRTCResourceState.DISABLED) {
                        RLog.i(TAG, "publish Replacement message.onUserMuteVideo .. userid :" + userId);
                        callEngineListener.onUserMuteVideo(userId, false);
                    } else if (rcrtcInputStream.getMediaType() == RCRTCMediaType.AUDIO
                            && rcrtcInputStream.getResourceState() == RCRTCResourceState.DISABLED) {
                        RLog.i(TAG, "publish Replacement message.onUserMuteAudio .. userid :" + userId);
                        callEngineListener.onUserMuteAudio(userId, true);
                    }
                }
            }
        } else {
            RLog.e(TAG, "publish Replacement message. error .");
        }
    }

    private void subscribeStreams(List<? extends RCRTCInputStream> streams, final IRCRTCResultCallback callback) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
    }

    public void subscribeStreams(final RCRTCLocalUser localUser, final PublishResourceInfo info, final boolean isRetryStreamConnect, final ICallEngineListener engineListener) {
        final String remoteUserId = info.getUserId();
        // Counting before the call means the failure callback sees the number of attempts made so
        // far, including this one.
        info.incrementAndGet();
        engineListener.subscribeStream(remoteUserId);
        localUser.subscribeStreams(info.getPublishResource(), new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                int subscribeCount = info.getSubscribeCount();
                RLog.e(TAG, "subscribeStreams.onFailed.remoteUserId : " + remoteUserId
                        + " , errorCode ：" + errorCode.getValue()
                        + " ,isRetryStreamConnect :" + isRetryStreamConnect
                        + " , subscribeCount : " + subscribeCount);

                if (isRetryStreamConnect) {
                    // With the count starting at 0, attempts run 1, 2, 3: failures at counts 1 and
                    // 2 retry, and the failure at count 3 stops and reports the error, so at most
                    // three tries are made.
                    if (subscribeCount != 3) {
                        subscribeStreams(localUser, info, isRetryStreamConnect, engineListener);
                    } else {
                        info.clearCount();
                        if (engineListener != null) {
                            String tag = "";
                            // The error tag comes from the first published stream, or stays empty
                            // when the list is null or empty.
                            if (info.getPublishResource() != null && info.getPublishResource().size() > 0) {
                                tag = info.getPublishResource().get(0).getTag();
                            }

                            CallSubscribeErrorReasonImpl reason = new CallSubscribeErrorReasonImpl(remoteUserId, tag);
                            engineListener.onError(6, reason);
                        }
                    }
                } else {
                    // Without retry, the first failure resets the counter and reports the error
                    // straight away.
                    info.clearCount();
                    if (engineListener != null) {
                        String tag = "";
                        if (info.getPublishResource() != null && info.getPublishResource().size() > 0) {
                            tag = info.getPublishResource().get(0).getTag();
                        }

                        CallSubscribeErrorReasonImpl reason = new CallSubscribeErrorReasonImpl(remoteUserId, tag);
                        engineListener.onError(6, reason);
                    }
                }
            }

            @Override
            public void onSuccess() {
                RLog.i(TAG, "subscribeStreams.onSuccess。 remoteUserId ： " + remoteUserId);
                // Reset so a later subscribe for this info starts counting from zero again.
                info.clearCount();
                modifyResource(info.getUserId(), info.getPublishResource(), engineListener);
            }
        });
    }
}
