/*
 * ARouter provider contract that shows a team selection dialog and reports the choice through a
 * callback taking a nullable string and long.
 */
package com.qualatec.common.business.ultra

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface IMeetingSelectTeamProvider : IProvider {
    fun showSelectTeamDialog(mFragmentManager: FragmentManager?,
        from: MeetingSelectTeamFrom,
        getSelectedChannelId: (String?, Long?) -> Unit,
        disableIds: List<String>,
        checkedId: String)
}
