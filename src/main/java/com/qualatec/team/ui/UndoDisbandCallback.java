/*
 * Handles the undo-disband reply for TeamInfoActivity: success shows a toast and reloads team info
 * so the status and countdown refresh, and failure maps the code to an ErrorCode and shows its
 * message.
 */
package com.qualatec.team.ui;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.team.R;

public class UndoDisbandCallback implements ResultCallback<Void> {

    private final TeamInfoActivity activity;

    public UndoDisbandCallback(TeamInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data) {
        activity.showToast(R.string.beem_main_team_undo_disband_success_txt);
        activity.loadTeamInfo();
    }

    @Override
    public void onFail(int errCode) {
        ErrorCode errorCode = ErrorCode.fromCode(errCode);
        activity.showToast(errorCode.getMessage());
    }
}
