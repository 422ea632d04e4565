/*
 * Reacts to each status of the removal LiveData started from the tap dialog menu. On success it
 * closes the progress dialog, drops the member from the activity's list and posts the member's id
 * on remove_group_member. On error it closes the dialog and shows a toast chosen by error code;
 * any other status, such as loading, shows the saving dialog.
 */
package com.qualatec.im.group.ui;

import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.conversation.R;

import bus.LiveDataBus;

final class RemoveMemberDialogObserver implements Observer<Resource<Result>> {
    private final RemoveMemberDialogListener listener;

    RemoveMemberDialogObserver(RemoveMemberDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(Resource<Result> result) {
        if (result.status == Status.SUCCESS) {
            listener.getActivity().dismissMessageDialog();
            // The member is removed locally rather than by reloading the list, so the row
            // disappears at once.
            listener.getActivity().removeMemberLocally(listener.getInfo().getUserId());
            LiveDataBus.getInstance().with("remove_group_member").post(listener.getInfo().getUserId());
        } else if (result.status == Status.ERROR) {
            listener.getActivity().dismissMessageDialog();

            // Two codes map to fixed strings, not permitted and user not in group; every other
            // error shows the result's own message.
            if (result.code == ErrorCode.OPERATION_NOT_PERMITTED.getCode()){
                listener.getActivity().showToast(R.string.kit_remove_group_admin);
            } else if (result.code == ErrorCode.USER_NOT_IN_GROUP.getCode()){
                listener.getActivity().showToast(listener.getActivity().getString(R.string.app_no_longer_in_group));
            } else {
                listener.getActivity().showToast(result.message);
            }

        } else {
            listener.getActivity().showMessageDialog(listener.getActivity().getString(R.string.app_dialog_saving), true,
                R.drawable.baselib_message_anim_loading_dialog_bg, R.color.baselib_app_text_color);
        }
    }
}
