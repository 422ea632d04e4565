/*
 * ARouter provider contract that shows a team picker through a FragmentManager and reports a
 * Boolean when the dialog is dismissed.
 */
package com.qualatec.protocol.ultra.drive

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface IDriveSelectTeamProvider : IProvider {
    /**
     * 打开选择团队列表
     */
    fun selectTeam(mFragmentManager: FragmentManager, checkFirst: Boolean, onDialogDismiss: (Boolean) -> Unit)
}
