/*
 * Decides which remote video streams to subscribe to or drop as the user pages through the meeting
 * grid, and records each user's MeetingStreamState. The two page methods collect the streams to
 * subscribe for the visible users. They then add to the drop list every stream of a user whose
 * state shows a live or pending subscription, unless that stream is being subscribed.
 * doSubAndUnSubStream removes any overlap, marks users as ongoing and sends one batched
 * updateVideoStreams request. Its callback marks users as succeeded or failed and notifies the
 * registered fail callbacks. checkSubscribeAgainNecessity reads the same states so callers can
 * decide whether to resend. Room users come from the MeetingController instance.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.MeetingStreamState;
import cn.rongcloud.sealmeeting.report.MeetingBatchSubUnSubWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.client.CancelAwareCallback;
import cn.rongcloud.sealmeetinglib.client.RtcClient;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.rtc.common.business.stream.StreamType;

import rtc.engine.api.RemoteUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import app.user.VideoSinkController;

/**
 * 会议中远端视频流的订阅与取消订阅控制，并记录用户的订阅状态
 */
public class MeetingStreamController {
    private static final String TAG = "MeetingStreamController";
    private static final boolean STREAM_DEBUG = false;
    private static final String TAG_MEETING_STREAM = "BeemMeetingStream";
    private static final String VALUE_TURN_ON_CAMERA = "turn on camera";
    /**
     * Listeners told when a batched request fails. Registering the same listener twice keeps a
     * single entry.
     */
    private Set<IResultFailCallback> failCallbacks = new HashSet<>();

    public interface IResultFailCallback {
        void onFailed();
    }

    /**
     * 添加监听
     * @param callback
     */
    public void registerRequestListener(IResultFailCallback callback) {
        if (!failCallbacks.contains(callback)) {
            failCallbacks.add(callback);
        }
    }

    /**
     * 移除监听
     * @param callback
     */
    public void unregisterRequestListener(IResultFailCallback callback) {
        failCallbacks.remove(callback);
    }

    /**
     * 是否需要重新订阅
     * @return false 代表还有正在订阅或正在取消订阅的请求，或没有失败的请求；true 代表存在失败的请求，需要重新订阅。
     */
    public boolean checkSubscribeAgainNecessity() {
        // A request still in flight for any user wins over failures. For example, with user A in
        // SUBSCRIBE_FAIL and user B in UNSUBSCRIBE_ONGOING the result is false, and it becomes
        // true only once B's request has finished. An empty room gives false.
        for (MeetingRoomUserInfo user : MeetingController.getInstance().getWholeRoomUserInfoMap().values()) {
            if (user.getStreamState() == MeetingStreamState.SUBSCRIBE_ONGOING || user.getStreamState() == MeetingStreamState.UNSUBSCRIBE_ONGOING) {
                return false;
            }
        }
        for (MeetingRoomUserInfo user : MeetingController.getInstance().getWholeRoomUserInfoMap().values()) {
            if (user.getStreamState() == MeetingStreamState.SUBSCRIBE_FAIL || user.getStreamState() == MeetingStreamState.UNSUBSCRIBE_FAIL) {
                return true;
            }
        }
        return false;
    }

    private void onNotifyFail() {
        // Null entries are skipped.
        for (IResultFailCallback listener : failCallbacks) {
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    /**
     * 主页订阅流
     *
     * @param subUserIds 全部可以订阅流的用户
     */
    public void subscribeStreamMainPage(List<String> subUserIds, int visibleCount) {
        // A null list sends nothing and leaves all states unchanged.
        if (subUserIds == null)
            return;
        ArrayList<RCRTCInputStream> subList = new ArrayList<>();      // 需要订阅的流列表
        ArrayList<RCRTCInputStream> unsubList = new ArrayList<>();    // 需要取消订阅的流列表
        Logger.get().d(TAG_MEETING_STREAM, "subscribeStreamMainPage position:" + visibleCount + ", subUserIds=" + subUserIds.toString());
        // 获取可见用户的订阅流
        for (String uid : subUserIds) {
            // Visible users are looked up in getMeetingRoomUserInfoMap, while dropping streams and
            // writing states use getWholeRoomUserInfoMap. An id missing from the map yields null,
            // which the fetch helper skips.
            fetchMainPageSubscribeStreams(subList, MeetingController.getInstance().getMeetingRoomUserInfoMap().get(uid));
        }
        // 获取取消的订阅流
        for (MeetingRoomUserInfo roomUserInfo : MeetingController.getInstance().getWholeRoomUserInfoMap().values()) {
            // Users whose last request was a failed subscribe or a completed unsubscribe are not
            // revisited here.
            if (roomUserInfo.getStreamState() == MeetingStreamState.SUBSCRIBE_ONGOING
                    || roomUserInfo.getStreamState() == MeetingStreamState.SUBSCRIBE_SUCCESS
                    || roomUserInfo.getStreamState() == MeetingStreamState.UNSUBSCRIBE_ONGOING
                    || roomUserInfo.getStreamState() == MeetingStreamState.UNSUBSCRIBE_FAIL) {
                // 已经位于小窗不能被取消订阅
                MeetingRoomUserInfo raisedHandUserInfo = MeetingController.getInstance().getSmallWindowUserInfo();
                // Only the main page keeps the streams of the small-window user subscribed; the
                // other-page path has no such exception.
                if (raisedHandUserInfo != null) {
                    if (TextUtils.equals(raisedHandUserInfo.getUserId(), roomUserInfo.getUserId())) {
                        continue;
                    }
                }
                fetchAllCancelStreams(subList, unsubList, roomUserInfo);
            }
        }
        doSubAndUnSubStream(subList, unsubList);
    }

    /**
     * 订阅其他页的流
     *
     * @param subPageUerList 一页可见的用户
     */
    public void subscribeStreamOtherPage(List<String> subPageUerList, int visibleCount) {
        // A null list sends nothing and leaves all states unchanged.
        if (subPageUerList == null)
            return;

        ArrayList<RCRTCInputStream> subList = new ArrayList<>();
        ArrayList<RCRTCInputStream> unsubList = new ArrayList<>();
        Logger.get().d(TAG_MEETING_STREAM, "subscribeStreamOtherPage position:" + visibleCount + ", subUserIds=" + subPageUerList.toString());
        // 获取订阅流
        for (String uid : subPageUerList) {
            fetchOtherPageSubscribeStreams(subList, MeetingController.getInstance().getMeetingRoomUserInfoMap().get(uid));
        }
        // 获取取消的订阅流
        for (MeetingRoomUserInfo roomUserInfo : MeetingController.getInstance().getWholeRoomUserInfoMap().values()) {
            if (roomUserInfo.getStreamState() == MeetingStreamState.SUBSCRIBE_ONGOING
                    || roomUserInfo.getStreamState() == MeetingStreamState.SUBSCRIBE_SUCCESS
                    || roomUserInfo.getStreamState() == MeetingStreamState.UNSUBSCRIBE_ONGOING
                    || roomUserInfo.getStreamState() == MeetingStreamState.UNSUBSCRIBE_FAIL) {
                fetchAllCancelStreams(subList, unsubList, roomUserInfo);
            }
        }
        doSubAndUnSubStream(subList, unsubList);
    }

    /**
     * 是否是流库中已存在的流
     *
     * @param streamList 流列表
     * @param stream     单个流
     * @return true 存在
     */
    private boolean containsStream(List<RCRTCInputStream> streamList, RCRTCInputStream stream) {
        // Streams are matched by field values rather than by reference, so two objects describing
        // the same track count as one.
        if (streamList == null || stream == null) {
            return false;
        }
        for (RCRTCInputStream _stream : streamList) {
            // 用户、tag、流id、媒体类型都相同视为同一个流
            if (TextUtils.equals(_stream.getUserId(), stream.getUserId())
                    && TextUtils.equals(_stream.getTag(), stream.getTag())
                    && TextUtils.equals(_stream.getStreamId(), stream.getStreamId())
                    && TextUtils.equals(_stream.getMediaType().getDescription(), stream.getMediaType().getDescription())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 订阅取消订阅接口调用
     *
     * @param subList   需要订阅的流列表
     * @param unsubList 需要取消订阅的流列表
     */
    private void doSubAndUnSubStream(ArrayList<RCRTCInputStream> subList, ArrayList<RCRTCInputStream> unsubList) {
        // One request id links the request report with the success or failure report. The RTC call
        // below is made even when both lists are empty, in which case only a result report is
        // written.
        final String requestId = UUID.randomUUID().toString();
        if (!subList.isEmpty() || !unsubList.isEmpty()) {
            ShenceMeetingMainUtils.meetMainReq("meetsSubscribeStreamRequest", "obj_name", VALUE_TURN_ON_CAMERA, requestId);
        }
        // 从取消订阅列表中移除同时需要订阅的流
        handleSubscribeSafety(subList, unsubList);

        // 置状态 正在订阅
        setStreamRequestStatus(subList, MeetingStreamState.SUBSCRIBE_ONGOING);
        // States are stored per user. If one user has a stream in each list, the unsubscribe state
        // written here replaces the subscribe state just set, and the same happens in the
        // callbacks.
        setStreamRequestStatus(unsubList, MeetingStreamState.UNSUBSCRIBE_ONGOING);
        // Both lists are captured by the callback, which writes the final state for exactly the
        // streams sent. The request is bounded by ReportConst.DEFAULT_TASK_TIMEOUT.
        RtcClient.getInstance().updateVideoStreams(subList, unsubList, new MeetingBatchSubUnSubWrapper(new CancelAwareCallback() {
            @Override
            public void onCancelled(@NonNull RCRTCInputStream track, @NonNull StreamType type) {
            }

            @Override
            public void onSuccess() {
                ShenceMeetingMainUtils.meetMainResSucc("meetsSubscribeStreamResult", "obj_name", VALUE_TURN_ON_CAMERA, requestId);
                setStreamRequestStatus(subList, MeetingStreamState.SUBSCRIBE_SUCCESS);   // 置状态 订阅成功
                setStreamRequestStatus(unsubList, MeetingStreamState.UNSUBSCRIBE_SUCCESS);
            }

            @Override
            public void onFailed(int code, @NonNull String reason) {
                ShenceMeetingMainUtils.meetMainResReason("meetsSubscribeStreamResult", code + " " + reason, "obj_name", VALUE_TURN_ON_CAMERA, requestId);
                UmbrellaLog.d(2, TAG, "unsubAndSubStreamListNew", "subscribeAndUnsubscribeStreams fail errorCode:"
                        + code + " " + reason);
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11040, "code=" + code + " msg=" + reason);
                setStreamRequestStatus(subList, MeetingStreamState.SUBSCRIBE_FAIL);
                setStreamRequestStatus(unsubList, MeetingStreamState.UNSUBSCRIBE_FAIL);
                onNotifyFail();
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }


    /**
     * 获取该用户需要取消订阅的流（不在待订阅列表中的流）
     */
    private void fetchAllCancelStreams(@NonNull ArrayList<RCRTCInputStream> subList, @NonNull ArrayList<RCRTCInputStream> unsubList, MeetingRoomUserInfo roomUserInfo) {
        // A user without an RTC remote user contributes nothing.
        if (roomUserInfo == null || roomUserInfo.getRcrtcRemoteUser() == null) {
            return;
        }
        // 普通流
        RemoteUser member = roomUserInfo.getRcrtcRemoteUser();
        // 大流 视频
        VideoSinkController stream1 = (VideoSinkController) member.getRemoteTrackByType("RongCloudRTC", RCRTCMediaType.VIDEO);
        // 屏幕共享流
        VideoSinkController stream2 = (VideoSinkController) member.getRemoteTrackByType("ScreenShare", RCRTCMediaType.VIDEO);
        // 多媒体文件流
        if (stream2 == null) {
            // Only one secondary stream per user is considered. A media-file stream is checked
            // only when there is no screen-share stream.
            stream2 = (VideoSinkController) member.getRemoteTrackByType("MediaFileVideo", RCRTCMediaType.VIDEO);
        }

        // Each stream is dropped only if it is not among the streams being subscribed in this
        // pass.
        if (stream2 != null) {
            if (!containsStream(subList, stream2)) {
                unsubList.add(stream2);
            }
        }
        // 大流
        if (stream1 != null) {
            if (!containsStream(subList, stream1)) {
                unsubList.add(stream1);
            }
        }
    }

    /**
     * 获取主页自己要订阅的流
     *
     * @param subList        待订阅流
     * @param roomUserInfo 房间用户
     */
    private void fetchMainPageSubscribeStreams(@NonNull ArrayList<RCRTCInputStream> subList, MeetingRoomUserInfo roomUserInfo) {
        // A user without an RTC remote user contributes nothing. Unlike the other-page path, the
        // local user is not skipped here.
        if (roomUserInfo == null || roomUserInfo.getRcrtcRemoteUser() == null) {
            return;
        }

        // 普通流。具体看tag
        RemoteUser member = roomUserInfo.getRcrtcRemoteUser();
        VideoSinkController stream1 = (VideoSinkController) member.getRemoteTrackByType("RongCloudRTC", RCRTCMediaType.VIDEO);
        VideoSinkController stream2 = (VideoSinkController) member.getRemoteTrackByType("ScreenShare", RCRTCMediaType.VIDEO);
        if (stream2 == null) {
            stream2 = (VideoSinkController) member.getRemoteTrackByType("MediaFileVideo", RCRTCMediaType.VIDEO);
        }

        // For a user marked as custom video, the shared screen or media file gets the normal
        // stream and the camera gets the tiny one. Otherwise only the camera is subscribed, at the
        // normal size, so the user's secondary stream goes to the drop list in
        // fetchAllCancelStreams.
        if (roomUserInfo.isCustomVideo()) {
            if (stream2 != null) {
                // 屏幕共享流或多媒体文件流订阅大流
                stream2.setCapturerObserver(RCRTCStreamType.NORMAL);
                subList.add(stream2);
            }

            if (stream1 != null) {
                // 摄像头流订阅小流
                stream1.setCapturerObserver(RCRTCStreamType.TINY);
                subList.add(stream1);
            }
        } else {
            // 只订阅摄像头大流
            if (stream1 != null) {
                stream1.setCapturerObserver(RCRTCStreamType.NORMAL);
                subList.add(stream1);
            }
        }
    }

    /**
     * 获取其他页需要订阅的流
     *
     * @param subList        待订阅流
     * @param roomUserInfo 房间用户
     */
    private void fetchOtherPageSubscribeStreams(ArrayList<RCRTCInputStream> subList, MeetingRoomUserInfo roomUserInfo) {
        if (roomUserInfo == null || roomUserInfo.getRcrtcRemoteUser() == null) {
            return;
        }
        // Users with an empty id and the local user are never subscribed on other pages.
        if (TextUtils.isEmpty(roomUserInfo.getUserId()) || roomUserInfo.isSelf()) {
            return;
        }
        RemoteUser member = roomUserInfo.getRcrtcRemoteUser();
        VideoSinkController stream1 = (VideoSinkController) member.getRemoteTrackByType("RongCloudRTC", RCRTCMediaType.VIDEO);
        // Only the camera's tiny stream is requested on other pages, so any screen-share or
        // media-file stream of these users is dropped.
        if (stream1 != null) {
            stream1.setCapturerObserver(RCRTCStreamType.TINY);
            subList.add(stream1);
        }
    }

    /**
     * Uses the same field match as containsStream but returns the matching element from the list.
     */
    private RCRTCInputStream getStream(List<RCRTCInputStream> streamList, RCRTCInputStream targetStream) {
        if (streamList == null || targetStream == null) {
            return null;
        }
        for (RCRTCInputStream _stream : streamList) {
            if (TextUtils.equals(_stream.getUserId(), targetStream.getUserId())
                    && TextUtils.equals(_stream.getTag(), targetStream.getTag())
                    && TextUtils.equals(_stream.getStreamId(), targetStream.getStreamId())
                    && TextUtils.equals(_stream.getMediaType().getDescription(), targetStream.getMediaType().getDescription())) {
                return _stream;
            }
        }
        return null;
    }

    /**
     * 从取消订阅列表中移除也在订阅列表中的流
     *
     * @param subList
     * @param unSubList
     */
    private void handleSubscribeSafety(ArrayList<RCRTCInputStream> subList, ArrayList<RCRTCInputStream> unSubList) {
        // fetchAllCancelStreams already leaves out streams that are in subList, so this is a
        // second pass over the final lists. A match found by field comparison is removed with
        // List.remove(Object) using the subList element.
        if (subList != null && unSubList != null) {
            for (RCRTCInputStream stream : subList) {
                RCRTCInputStream tempStream = getStream(unSubList, stream);
                if (tempStream != null) {
                    unSubList.remove(stream);
                }
            }
            Logger.get().d(TAG_MEETING_STREAM, "handleSubscribeSafety subList = " + getStreamNames(subList));
            Logger.get().d(TAG_MEETING_STREAM, "handleSubscribeSafety unsubList = " + getStreamNames(unSubList));
        }

    }

    /**
     * Returns null for a null list. Otherwise each stream with a media type adds a new line of the
     * form streamId__tag__mediaType, which is used only for the log lines above.
     */
    private String getStreamNames(ArrayList<RCRTCInputStream> streams) {
        if (streams == null) {
            return null;
        }
        String names = "";
        for (RCRTCInputStream s : streams) {
            if (s != null && s.getMediaType() != null) {
                names += "\n" + s.getStreamId() + "__" + s.getTag() + "__" + s.getMediaType().getDescription();
            }
        }
        return names;
    }

    /**
     * 设置用户流状态
     */
    private void setStreamRequestStatus(List<RCRTCInputStream> streamList, MeetingStreamState streamState) {
        // Each stream is mapped to its user by user id. Users not in the whole-room map are
        // skipped, and the state is written only when it differs from the current one.
        for (RCRTCInputStream stream : streamList) {
            MeetingRoomUserInfo roomUserInfo = MeetingController.getInstance().getWholeRoomUserInfoMap().get(stream.getUserId());
            if (roomUserInfo != null
                    && roomUserInfo.getStreamState() != streamState) {   //状态不一样
                roomUserInfo.setStreamState(streamState);
            }
        }
    }
}
