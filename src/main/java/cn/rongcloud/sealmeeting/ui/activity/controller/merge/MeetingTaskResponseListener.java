/*
 * Callback for batch replies: the requested ids that are still valid, plus either the user info or
 * the error details.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller.merge;

import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;

import java.util.List;

/**
 * 响应监听
 */
public interface MeetingTaskResponseListener {
    void onTaskSuccess(List<String> requestIds, List<MeetingUserInfoRepo> response);

    void onTaskFail(int code, String message, List<String> errorTaskIdList);
}
