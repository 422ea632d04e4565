/*
 * Drives the organization badge in a conversation's title bar. initOrgInfo launches a coroutine
 * that registers this object with PermissionListenerHolder and then collects OrgInfoService's
 * organization flow for the channel, turning each emission into a new OrgInfoUiState published
 * through orgInfoUiStateFlow. For private conversations, an external-contact mark, when one
 * exists, decides the state in place of the organization's short name. resetTitleBarState and one
 * special channel id publish a default state, and onCleared clears the permission listener.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.permission.holder.PermissionListenerHolder
import util.ResourceUtils
import chat.ui.state.OrgInfoUiState
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.infomanage.service.OrgInfoService
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity
import com.qualatec.im.db.model.type.ExternalContactStatusType
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import permission.PermissionListener

class OrgInfoViewModelImpl(application: Application) :
    AndroidViewModel(application), OrgInfoProvider2, PermissionListener {
    private val orgInfoService: OrgInfoService by lazy {
        OrgInfoService()
    }

    /**
     * Only this class writes this state. It starts as a default OrgInfoUiState, so observers have
     * a value before the first emission.
     */
    private val mOrgInfoFlowState = MutableStateFlow(OrgInfoUiState())

    override val orgInfoUiStateFlow: StateFlow<OrgInfoUiState> =
        mOrgInfoFlowState.asStateFlow()

    private suspend fun collectOrgInfo(
        channelId: String,
        targetId: String,
        conversationType: Conversation.ConversationType,
    ) {
        orgInfoService.observeOrgInfo(channelId)
            .collect {
                // Only private chats consult the external mark. If fetchExternalOrgMark returns
                // null, control falls through to the short-name state below, as it does for every
                // other conversation type.
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    val extMark =
                        orgInfoService.fetchExternalOrgMark(channelId, targetId)
                    if (extMark != null) {
                        // A local check with no data takes priority over every other flag and
                        // yields a state that sets only isBanned.
                        if (extMark.isLocalCheckNoData) {
                            mOrgInfoFlowState.emit(
                                OrgInfoUiState(isBanned = true)
                            )
                        } else {
                            var showTeamMark = false
                            var showExternal = false
                            var orgName: String? = null
                            // The external branch is checked first, so a mark that is both
                            // external and reverse-external, with status at or below TYPE_UPDATE,
                            // shows the external label. A status above TYPE_UPDATE leaves both
                            // flags false and orgName null, and only isDisbanded is carried over.
                            if (extMark.isExternal && extMark.status <= ExternalContactStatusType.TYPE_UPDATE.value) {
                                showExternal = true
                                orgName = ResourceUtils.getStringRes(R.string.external_str)
                            } else if (extMark.isReverseExternal && extMark.status <= ExternalContactStatusType.TYPE_UPDATE.value) {
                                showTeamMark = true
                                orgName = extMark.externalOrgName
                            }
                            mOrgInfoFlowState.emit(
                                OrgInfoUiState(
                                    isDisbanded = extMark.isDisband,
                                    showExternal = showExternal,
                                    showTeamMark = showTeamMark,
                                    orgName = orgName
                                )
                            )
                        }
                        // This ends the handling of the current emission only; later emissions
                        // from the flow are still collected.
                        return@collect
                    }
                }
                mOrgInfoFlowState.emit(
                    OrgInfoUiState(showTeamMark = true, orgName = it?.shortName)
                )
            }
    }

    /**
     * A blocking lookup passed straight to the service; it runs on the caller's thread.
     */
    fun getOrgMemberInfoSync(orgCode: String, uid: String): OrgMemberInfoEntity? {
        return orgInfoService.getOrgMemberInfo(orgCode, uid)
    }

    override fun initOrgInfo(
        channelId: String,
        targetId: String,
        conversationType: Conversation.ConversationType
    ) {
        viewModelScope.launch {
            // This one channel id skips listener registration and collection and publishes only
            // the default state.
            if ("RAUC9MVR" == channelId) {
                mOrgInfoFlowState.emit(
                    OrgInfoUiState()
                )
                return@launch
            }
            // Set before collecting, since collectOrgInfo suspends for as long as the screen
            // observes the flow.
            PermissionListenerHolder.setListener(this@OrgInfoViewModelImpl)
            collectOrgInfo(channelId, targetId, conversationType)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the global holder so it no longer references this view model once it is cleared.
        PermissionListenerHolder.setListener(null)
    }

    override fun resetTitleBarState() {
        // Replaces whatever badge is showing with the default state. Emissions from a
        // still-running collection can overwrite it afterwards.
        viewModelScope.launch {
            mOrgInfoFlowState.emit(
                OrgInfoUiState()
            )
        }
    }
}
