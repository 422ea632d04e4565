/*
 * Declares the call module's operations that RTCProvider forwards to, obtained through the router
 * at /call/call_provider. Extending IProvider lets RouteNavigator return an implementation by
 * path. Three startSingleCall overloads exist; the FragmentActivity one, taking orgId, secret and
 * the entry keys, has no forwarding method in RTCProvider.
 */
package com.qualatec.common.business.rtc.interf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import callback.ResultCallback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.common.business.rtc.model.RongCallCommon;

import io.rong.imlib.model.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ICallProvider extends IProvider {
    /**
     * Kept for older callers; channelId is the last argument here, unlike in the overload below.
     */
    @Deprecated
    void startSingleCall(Context context, String targetId, CallMediaType mediaType, boolean isCallSponsor, String title, String channelId);

    void startSingleCall(Context context, String targetId, String channelId, CallMediaType mediaType,
                         boolean isCallSponsor, String title, String groupId);

    /**
     * Starts a one-to-one call: orgId is the target's organisation, secret an encrypted call,
     * initiatingEntry and fromPage the keys of how and where the call was started, and
     * secretChat an old-style secret chat.
     */
    void startSingleCall(FragmentActivity activity, String targetId, String orgId, CallMediaType mediaType,
                         boolean secret, String initiatingEntry, String fromPage, boolean secretChat);

    /**
     * Declares InterruptedException, which RTCProvider.hasCall passes on to its own callers.
     */
    boolean hasCall() throws InterruptedException;

    /**
     * The missed count is delivered through the callback rather than returned; this callback uses
     * Unit as its second type argument, while the two setters below use Void.
     */
    void getMissedCount(ResultCallback<Integer, Unit> missedCount);

    void closeStartCallDialog();

    void checkStateForMeetingOrOldCall(Activity activity, Function1<Boolean, Unit> checkState);

    void setOnGroupCallRunningCallback(ResultCallback<Integer, Void> callback);

    void setOnMissedCountChangedCallback(ResultCallback<Integer, Void> callback);

    void setBeemServer(String url);

    View getCallLogListView(Context context, String titleString);

    View getIMGroupCallNoticeIcon(Context context);

    void setIMGroupCallNoticeIconInfo(View view, Conversation.ConversationType conversationType, String targetId);

    void updateGroupCallState(String targetId);

    View getIMGroupCallNoticeView(Context context);

    void setIMGroupCallNoticeViewInfo(View view, Conversation.ConversationType conversationType, String targetId);

    void updateCallLogState(String uniqueId);

    void cancelReturnCallActivity();

    void destroyViews();

    void clearMissedCount();

    /**
     * RTCProvider returns -1 in place of this value when no implementation is injected.
     */
    int getProgressCallCount();

    void openCallActivityAndAccept(String callId);

    View getNewCallNoticeView(Context context);

    void showStartCallFromGroup(Context context, String userId, RongCallCommon.CallMediaType callMediaType, String callId, String title, String groupAvatar);


}
