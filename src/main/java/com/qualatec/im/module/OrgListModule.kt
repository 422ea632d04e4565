/*
 * Keeps an organization list up to date for a screen by observing the view model's org list
 * LiveData and asking it to reload whenever orgs change or the network returns. Each result that
 * has data goes to the caller's callback, and successful results also set the user chat mode.
 * registerObservers starts a load, attaches the observer with observeForever and subscribes to org
 * changes. unregisterObservers detaches the observer and both listeners, since observeForever is
 * not tied to a lifecycle. The network listener is added only after a result fails with a network
 * error.
 */
package com.qualatec.im.module

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.common.connect.NetworkConnectStatusManager
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.baselib.model.Resource
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole
import com.qualatec.im.livedata.SingleSourceLiveData
import com.qualatec.im.main.viewmodel.SettingFragmentViewModel
import com.qualatec.protocol.common.model.UserChatMode
import com.qualatec.protocol.org.AvailableOrgListManger
import com.qualatec.protocol.org.interf.IOrgListChangedCallBack

class OrgListModule(
    private val mActivity: FragmentActivity,
    private val mFromSource: Int,
    val settingFragmentViewModel: SettingFragmentViewModel,
    private val orgListResultCallback: OrgListResultCallback
) {

    private val TAG = "OrgDataObserverModule"

    /**
     * Held as one lazy instance so that removeObserver gets the same object that observeForever
     * registered.
     */
    private val orgListObserver: Observer<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> by lazy {
        Observer<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> { orgListInfoResource ->
            handleOrgListResult(orgListInfoResource)
        }
    }

    private val orgListData: SingleSourceLiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> by lazy {
        settingFragmentViewModel.orgListData
    }

    /**
     * Falls back to an empty string when no cached user info exists, and is read only once, on
     * first use.
     */
    private val currentUserId: String by lazy {
        UserCacheInfoManager.getInstance().userCacheInfo?.userId ?: ""
    }

    /**
     * Added only by handleOrgListResult after a network error. On reconnect it reloads the org
     * list, and also the user profile when mFromSource is 1.
     */
    private val networkChangeListener = NetworkConnectStatusManager.NetworkChangeListener { isNetworkConnected ->
        if (isNetworkConnected) {
            if (mFromSource == 1) {
                settingFragmentViewModel.getUserInfo()
            }
            settingFragmentViewModel.getOrgListInfo(currentUserId)
        }
    }
    /**
     * Each of the four change events triggers a full reload, and the org code lists are not used.
     */
    private val orgListChangedCallback: IOrgListChangedCallBack = object : IOrgListChangedCallBack {
        override fun onOrgInfoChange(orgCodeList: List<String>) {
            settingFragmentViewModel.getOrgListInfo(currentUserId)
        }

        override fun onOrgJoin(orgCodeList: List<String>) {
            settingFragmentViewModel.getOrgListInfo(currentUserId)
        }

        override fun onOrgKicked(orgCodeList: List<String>) {
            settingFragmentViewModel.getOrgListInfo(currentUserId)
        }

        override fun onOrgQuit(orgCodeList: List<String>) {
            settingFragmentViewModel.getOrgListInfo(currentUserId)
        }
    }

    fun registerObservers() {
        settingFragmentViewModel.getOrgListInfo(currentUserId)
        orgListData.observeForever(orgListObserver)

        AvailableOrgListManger.getInstance().registerOrgListChangedListener(orgListChangedCallback)
    }

    fun unregisterObservers() {
        NetworkConnectStatusManager.getInstance().removeNetworkChangeListener(networkChangeListener)
        AvailableOrgListManger.getInstance().unregisterOrgListChangedListener(orgListChangedCallback)
        orgListData.removeObserver(orgListObserver)
    }


    private fun handleOrgListResult(orgListInfoResource: Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>) {
        // A network error skips the callback entirely and waits for reconnection to reload
        // instead.
        if (Status.ERROR == orgListInfoResource.status && ErrorCode.NETWORK_ERROR.code == orgListInfoResource.code) {
            NetworkConnectStatusManager.getInstance().addNetworkChangeListener(networkChangeListener)
            return
        }

        // Any other result with data reaches the callback whatever its status, while null data is
        // dropped.
        val resultList = orgListInfoResource.data ?: return

        orgListResultCallback.onOrgListResult(resultList)

        // Only SUCCESS changes the chat mode: a non-empty list selects work mode and an empty one
        // selects chat mode. For example, 3 orgs give USER_CHAT_MODE_WORK and 0 orgs give
        // USER_CHAT_MODE_CHAT.
        if (orgListInfoResource.status == Status.SUCCESS) {
            applyUserChatMode(orgListInfoResource.data?.isNotEmpty() ?: return)
        }
    }

    private fun applyUserChatMode(hasOrgList: Boolean) {
        if (hasOrgList) {
            Logger.get().i(TAG, "getOrgListInfo()   isUserChatMode work")
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_WORK)
        } else {

            Logger.get().i(TAG, "getOrgListInfo()   isUserChatMode chat status: Success")
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_CHAT)
        }
    }
}
