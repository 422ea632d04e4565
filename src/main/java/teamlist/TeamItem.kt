package teamlist

import com.qualatec.protocol.model.OrgBusinessConfigInfo

/**
 * A team the user may hold a meeting in, as the meeting team picker lists it: the team's code, short name and
 * logo, with its business config (the plan's views, such as the meeting member limit).
 */
data class TeamItem(
    val orgCode: String,
    val orgName: String,
    val avatarUrl: String?,
    val info: OrgBusinessConfigInfo
)
