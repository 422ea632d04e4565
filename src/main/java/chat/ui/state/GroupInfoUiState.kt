package chat.ui.state

import com.qualatec.im.db.dbentity.GroupEntity

/** The group of the open conversation and whether the current user is still one of its members. */
data class GroupInfoUiState(
    val isMember: Boolean = true,
    val groupEntity: GroupEntity? = null
)
