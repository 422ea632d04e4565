package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.rongcloud.sealmeeting.databinding.MeetingBottomMoreDialogBinding;
import cn.rongcloud.sealmeeting.record.RecordStatusEnum;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;

/**
 * The meeting screen's "more" sheet (meeting_bottom_more_dialog): the chat, and for a meeting that
 * records, start or stop and pause or resume of the recording, by its current state.
 */
public class MeetingControllDialogFactory {

    public interface OnMeetingControllListener {
        void onClickChat();

        void onStartRecord();

        void onStopRecord();

        void onPauseRecord();

        void onResumeRecord();
    }

    private OnMeetingControllListener listener;

    public void setOnMoreFunctionListener(OnMeetingControllListener listener) {
        this.listener = listener;
    }

    public Dialog buildDialog(Activity activity, MeetingRecordViewModel recordViewModel) {
        Dialog dialog = new Dialog(activity);
        MeetingBottomMoreDialogBinding binding = MeetingBottomMoreDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        int status = recordViewModel.getCurRecordTaskStatus();
        boolean recording = status == RecordStatusEnum.RECORDING || status == RecordStatusEnum.PAUSEING;
        binding.recordLayout.setVisibility(recordViewModel.getEnableRecord() ? View.VISIBLE : View.GONE);
        binding.otherRecordingStatusLayout.setVisibility(recording ? View.VISIBLE : View.GONE);
        binding.startOrStopRecordingImg.setSelected(recording);
        binding.otherRecordingStatusImg.setSelected(status == RecordStatusEnum.PAUSEING);
        binding.chatRoomLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickChat();
            }
        });
        binding.startOrStopRecordingLayout.setOnClickListener(v -> {
            if (listener != null) {
                if (recording) {
                    listener.onStopRecord();
                } else {
                    listener.onStartRecord();
                }
            }
        });
        binding.otherRecordingStatusLayout.setOnClickListener(v -> {
            if (listener != null) {
                if (status == RecordStatusEnum.PAUSEING) {
                    listener.onResumeRecord();
                } else {
                    listener.onPauseRecord();
                }
            }
        });
        binding.cancel.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
