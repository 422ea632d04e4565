/*
 * Service contract, found through ARouter, for picking a team in a fragment. The choice comes back
 * through getSelectedChannelId as a String and a Long.
 */
package com.qualatec.protocol.ultra

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import selectteam.SelectTeamSource

interface IMeetingSelectTeamProvider : IProvider {

    fun selectTeam(
        mFragmentManager: FragmentManager,
        from: SelectTeamSource,
        getSelectedChannelId: (String, Long) -> Unit,
        disableIds: MutableList<String> = ArrayList(),
        checkedId: String? = ""
    )
}
