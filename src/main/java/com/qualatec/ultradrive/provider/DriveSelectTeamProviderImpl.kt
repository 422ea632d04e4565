/*
 * Shows the team-selection dialog for callers that look this provider up through ARouter. It
 * passes along whether to check the preferred team first and a callback that receives an error
 * flag when the dialog is dismissed.
 */
package com.qualatec.ultradrive.provider

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.ultra.drive.IDriveSelectTeamProvider
import com.qualatec.ultradrive.dialog.DriveSelectTeamDialog

@Route(path = "/cal_shimo/cal_shimo_select_team/")
class DriveSelectTeamProviderImpl : IDriveSelectTeamProvider {
    /**
     * 弹窗
     * @param mFragmentManager 容器
     * @param checkFirst 是否先检查首选团队正确性
     * @param onDialogDismiss 回调
     */
    @JvmOverloads
    override fun selectTeam(
        mFragmentManager: FragmentManager,
        checkFirst: Boolean,
        onDialogDismiss: (error: Boolean) -> Unit
    ) {
        mFragmentManager ?: return

        // Both fields are set on the new dialog before show, so they are in place once the dialog
        // is attached. The tag passed to show is empty.
        DriveSelectTeamDialog().apply {
            this.isCheckFirst = checkFirst
            this.dismissCallback = onDialogDismiss
        }.show(mFragmentManager, "")
    }

    /**
     *  由Router初始化方法init调用
     */
    override fun init(context: Context?) {

    }
}
