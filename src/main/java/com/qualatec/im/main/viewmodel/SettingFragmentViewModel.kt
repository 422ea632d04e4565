/*
 * Backs a settings screen by exposing the current user's org list and profile as LiveData and
 * caching privacy settings locally. Org list and profile requests set a new source on a
 * SingleSourceLiveData, so observers stay attached to one object while each call changes what
 * feeds it. Privacy settings are fetched asynchronously through Retrofit and only written to the
 * privacy_config_cache store, not exposed. The three helpers are created lazily on first use.
 */
package com.qualatec.im.main.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.org.OrgRepository
import app.util5.KeyValueStore
import app.util5.NetworkUtils
import app.util5.TaskExecutor
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.model.Resource
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole
import com.qualatec.im.db.model.ProfileInfo
import com.qualatec.im.livedata.SingleSourceLiveData
import com.qualatec.im.privacy.PrivacySettingResult
import com.qualatec.im.privacy.PrivacyTask
import com.qualatec.imkit.task.MessageSender
import io.rong.imlib.RongIMClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingFragmentViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val userTask by lazy { MessageSender(application) }
    private val privacyTask by lazy { PrivacyTask() }
    private val orgSyncTask2B by lazy { OrgRepository() }

    private val profileInfoData = SingleSourceLiveData<Resource<ProfileInfo?>>()
    var userName: String? = null

    /**
     * Kept private, while orgListData hands out this same instance for callers to observe.
     */
    private val mOrgListData: SingleSourceLiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> =
        SingleSourceLiveData()

    val orgListData: SingleSourceLiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>>
    get() = mOrgListData

    fun getOrgListInfo(userId: String?) {
        // A null id is ignored and leaves the current source as it was, but an empty string is
        // still passed on.
        if (userId == null) return
        mOrgListData.setSource(orgSyncTask2B.syncOrgWithJoinTimeRole(userId))
    }

    /**
     * 获取隐私设置
     */
    fun getPrivacySetting() {
        // With no network no request is made, and the cached values keep whatever was stored
        // before.
        if (!NetworkUtils.isNetworkAvailable()) {
            return
        }
        val result = privacyTask.getPrivacySetting(RongIMClient.getInstance().getCurrentUserId())
        result.enqueue(object : Callback<Resource<PrivacySettingResult?>?> {
            override fun onResponse(
                call: Call<Resource<PrivacySettingResult?>?>,
                response: Response<Resource<PrivacySettingResult?>?>
            ) {
                // A null body ends here. Otherwise a response counts only when code is 0 and data
                // is present, and then all three values are written to the same store. For
                // example, code 0 with data writes last_seen_status, last_seen_version and
                // read_receipt_status.
                val resource = response.body() ?: return
                val data = resource.data
                if (resource.code == 0 && data != null) {
                    KeyValueStore.getInstance("privacy_config_cache")
                        .putInt("last_seen_status", data.lastSeen)
                    KeyValueStore.getInstance("privacy_config_cache")
                        .putLong("last_seen_version", data.ver)
                    KeyValueStore.getInstance("privacy_config_cache").putInt(
                        "read_receipt_status",
                        data.readReceipt
                    )
                }
            }

            override fun onFailure(
                call: Call<Resource<PrivacySettingResult?>?>,
                t: Throwable
            ) {
            }
        })
    }

    /**
     * 请求当前用户信息
     */
    fun getUserInfo() {
        val response = userTask.currentUserProfile
        // If currentUserProfile yields null, the existing source is kept.
        if (response != null) {
            profileInfoData.setSource(response)
        }
    }

    fun getUserInfoExitIgnore() {
        // Runs the lookup off the main thread, then posts back to the main thread before touching
        // profileInfoData.
        TaskExecutor.getInstance().executeOnBackground {
            //获取缓存中当前用户ID
            val userId = UserCacheInfoManager.getInstance().currentUserId
            //获取DB中详细用户信息
            val userNoCache = userTask.getProfile(userId)
            // Only a missing database record triggers the currentUserProfile request. When a
            // record exists, nothing is published here.
            if (userNoCache == null) {
                val response = userTask.currentUserProfile
                TaskExecutor.getInstance().executeOnMainThread {
                    if (response != null) {
                        profileInfoData.setSource(response)
                    }
                }
            }
        }
    }

}
