/*
 * Handles the result of a blacklist status query for a conversation. On success it publishes on
 * the BLOCK_STATUS event bus channel whether the user is blacklisted; on error it logs and sets
 * the activity's block status to -1. In either case the matching runnable is posted to the main
 * thread only when the activity has pending work, and that runnable runs the stored callbacks and
 * dismisses progress.
 */
package com.qualatec.im.conversation.ui;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar;

import app.util5.TaskExecutor;

import io.rong.imlib.RongIMClient;

import bus.EventBusHub;

public class BlacklistStatusCallback extends RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> {
    public final ConversationCommonStyleTitleBar.OnSuccessCallback successCallback;
    public final ConversationCommonStyleTitleBar.OnFailCallback failCallback;
    public final ConversationActivity activity;
    public final String userId;

    public BlacklistStatusCallback(ConversationActivity activity, ConversationCommonStyleTitleBar.OnSuccessCallback successCallback, ConversationCommonStyleTitleBar.OnFailCallback failCallback, String userId) {
        this.activity = activity;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
        this.userId = userId;
    }

    @Override
    public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
        // Compares the enum values, so the channel receives true only for IN_BLACK_LIST and false
        // for any other status.
        EventBusHub.getInstance().with("BLOCK_STATUS").setValue(blacklistStatus.getValue() == RongIMClient.BlacklistStatus.IN_BLACK_LIST.getValue());

        // With no pending work, neither callback runs and progress is not dismissed from this
        // callback.
        if (ConversationActivity.getPendingCount(activity) > 0) {
            TaskExecutor.getInstance().runOnMainThread(new OnSuccessRunnable(this));
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        Logger.get().e("ConversationActivity", "getBlacklistStatus error Code=" + e);
        UmbrellaLog.e(1, LogTag.IM_E, "currentTime|userId|errorCode|desc", System.currentTimeMillis(),
                userId, e, "GetBlacklistStatus is error!");

        //黑名單參數為-1標記請求錯誤
        ConversationActivity.setBlockStatus(activity, -1);

        if (ConversationActivity.getPendingCount(activity) > 0) {
            TaskExecutor.getInstance().runOnMainThread(new OnErrorRunnable(this));
        }
    }
}
