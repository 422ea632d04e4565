/*
 * Receives click, join-button click and long-click events for a history meeting item, each with
 * the tapped view and its MeetingHistoryRepo.
 */
package cn.rongcloud.sealmeeting.common.listener;

import android.view.View;

import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;

public interface OnHistoryMeetingDetailClickListener {
    void onClick(View view, MeetingHistoryRepo bean);

    void onJoinClick(View view, MeetingHistoryRepo bean);

    void onLongClick(View view, MeetingHistoryRepo bean);
}
