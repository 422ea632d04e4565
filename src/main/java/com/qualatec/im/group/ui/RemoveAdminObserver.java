/*
 * Maps a member-removal Resource to UI on the GroupSettingActivity it reaches through the click
 * listener. Pending states open a saving dialog. A final state closes the dialog and then either
 * drops the member from the list or shows a toast.
 */
package com.qualatec.im.group.ui;

import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.conversation.R;

public class RemoveAdminObserver implements Observer<Resource<Result>> {

    public final RemoveAdminClickListener clickListener;

    public RemoveAdminObserver(RemoveAdminClickListener adminClickListener) {
        clickListener = adminClickListener;

    }

    @Override
    public void onChanged(Resource<Result> result) {

        // Removal is done, so the member whose id the listener holds leaves the displayed list.
        if (result.status == Status.SUCCESS) {
            clickListener.activity.dismissMessageDialog();
            clickListener.activity.removeMemberFromList(clickListener.memberInfo.getUserId());
        } else if (result.status == Status.ERROR) {
            clickListener.activity.dismissMessageDialog();
            // Two known error codes map to fixed strings. Any other code shows the server's
            // message as is.
            if (result.code == ErrorCode.OPERATION_NOT_PERMITTED.getCode()) {
                clickListener.activity.showToast(R.string.kit_remove_group_admin);

            } else if (result.code == ErrorCode.USER_NOT_IN_GROUP.getCode()) {
                clickListener.activity.showToast(clickListener.activity.getString(R.string.app_no_longer_in_group));

            } else {
                clickListener.activity.showToast(result.message);
            }

        } else {
            // Any status that is neither SUCCESS nor ERROR, such as LOADING, shows the saving
            // dialog, which one of the two final branches closes.
            clickListener.activity.showMessageDialog(clickListener.activity.getString(R.string.app_dialog_saving), true, R.drawable.baselib_message_anim_loading_dialog_bg, R.color.baselib_app_text_color);

        }
    }

}
