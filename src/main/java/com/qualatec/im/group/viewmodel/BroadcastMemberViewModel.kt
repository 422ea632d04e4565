/*
 * Backs a broadcast-list screen. It turns the organisation codes the user may broadcast in into a
 * list of organisations and a matching tab list, and it passes broadcast deletion, member removal
 * and renaming to the conversation manager. getOrgList attaches a permission-config LiveData to
 * mLiveData. Each emission of codes starts a background database lookup, which sorts the
 * organisations newest first, replaces navigationItems and then posts the list. navigationList
 * reads navigationItems, so it shows only lookups that have already finished. Every write
 * operation reports its outcome to analytics and passes the task's error code to
 * BusinessErrorToaster.
 */
package com.qualatec.im.group.viewmodel

import app.analytics.AnalyticsTracker
import android.app.Application
import android.util.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import broadcast2.Broadcast
import app.broadcast.BroadcastItemReq
import app.broadcast.BroadcastUsersReq
import app.broadcast.DestroyBroadcastListReq
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.BeemPermissionConfig
import com.qualatec.im.broadcast.bean.BroadcastInfo
import com.qualatec.im.cache.TopNavigationBean
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.model.GroupMemberContacts
import com.qualatec.im.conversationlist.model.BroadcastConversation
import com.qualatec.im.conversationlist.viewmodel.BroadcastConversationHandler
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.protocol.db.dbentity.OrgInfoEntity
import com.qualatec.im.group.bean.OrgList
import com.qualatec.im.util.BusinessErrorToaster
import com.qualatec.im.util.State2
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.asValueFlow
import imservice.ImManagerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.org.OrgRepository
import util.ResourceUtils
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo as MultiplatformBroadcastInfo

class BroadcastMemberViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Filled only from background lookups through postValue. getOrgList returns this same instance
     * on every call.
     */
    private val mLiveData: MediatorLiveData<List<OrgList>> = MediatorLiveData()
    /**
     * Written by the background coroutine and read by the navigationList getter, so the reference
     * is volatile and is replaced as a whole list.
     */
    @Volatile
    private var navigationItems: MutableList<TopNavigationBean> = ArrayList()
    /**
     * Kept so the next subscription can detach the previous source before adding a new one.
     */
    private var orgCodeSource: LiveData<List<String>>? = null


    /**
     * Keeps the caller's order, which is newest first. Every entity must convert to a non-null
     * bean, or the !! throws inside the coroutine.
     */
    private fun convertOrgToNavigation(orgInfoEntities: List<OrgInfoEntity>) {
        val items: MutableList<TopNavigationBean> = ArrayList()
        for (orgInfoEntity in orgInfoEntities) {
            val tabBean: TopNavigationBean? =
                TopNavigationBean.convertOrgInfoToTabBean(orgInfoEntity)
            items.add(tabBean!!)
        }
        navigationItems = items
    }

    private fun findOrgInfoFormDB(orgSyncTask2B: OrgRepository, orgInfoCodeList: List<String>) {
        // Runs off the main thread, which is why results go out through postValue rather than
        // setValue.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            var orgInfoEntities: MutableList<OrgInfoEntity> =
                orgSyncTask2B.getOrgsByCodes(orgInfoCodeList)!!
            // The reversed compareValues sorts descending: createTime 200 comes before 100. A null
            // createTime counts as smallest and so ends up last.
            if (orgInfoEntities.size > 1) {
                // newest organisation first
                orgInfoEntities.sortWith { o1: OrgInfoEntity, o2: OrgInfoEntity ->
                    compareValues(o2.createTime, o1.createTime)
                }
            }
            // Tabs are replaced before the org list is posted, so an observer that reads
            // navigationList on receipt sees the matching tabs.
            convertOrgToNavigation(orgInfoEntities)

            var responses: MutableList<OrgList> = ArrayList()
            for (orgInfoEntity in orgInfoEntities) {
                var orgList: OrgList = OrgList()
                orgList.orgName = orgInfoEntity.orgName
                orgList.orgImage = orgInfoEntity.logoUrl
                orgList.orgCode = orgInfoEntity.orgCode
                responses.add(orgList)
            }
            // If several lookups post before the main thread runs, LiveData delivers only the last
            // value.
            mLiveData.postValue(responses)
        }
    }

    private fun queryBroadcastOrgList() {
        val orgSyncTask2B: OrgRepository = OrgRepository()
        sourceFormBroadcast(orgSyncTask2B)
    }

    private fun sourceFormBroadcast(orgSyncTask2B: OrgRepository) {
        // Each emission of the org codes starts a new database lookup and post. getOrgList
        // replaces this source every time it is called.
        orgCodeSource?.let { mLiveData.removeSource(it) }
        val source: LiveData<List<String>> = BeemPermissionConfig.requestBroadcastOrgsAsLiveData()
        orgCodeSource = source
        mLiveData.addSource(
            source
        ) { orgInfoCodeList: List<String> ->
            findOrgInfoFormDB(orgSyncTask2B, orgInfoCodeList)
        }
    }


    /**
     * Builds a map keyed by userId, and every entry gets the same orgCode. A null or empty list
     * gives an empty map. If a userId appears twice, the later member replaces the earlier one.
     */
    fun converExistMemberMap(
        groupMembers: List<ContactGroupMemberInfo>?, orgCode: String?
    ): ArrayMap<String, GroupMemberContacts> {
        val existMap = ArrayMap<String, GroupMemberContacts>()
        if (groupMembers == null || groupMembers.isEmpty()) {
            return existMap
        }
        for (groupMember in groupMembers) {
            val contacts: GroupMemberContacts = GroupMemberContacts(
                groupMember.portraitUri, groupMember.name, groupMember.userId, orgCode
            )
            existMap.put(contacts.userId, contacts)
        }
        return existMap
    }

    /**
     * is_success is true only when the task state is 1. The toaster is called on every completion,
     * whatever the outcome.
     */
    fun deleteBroadcast(orgId: String, id: String) {
        //删除广播
        ImManagerProvider.getConversationManager().deleteBroadcast(BroadcastItemReq(orgId, id))
            .addCallback { task: FutureResult<Boolean> ->
                var hashMap: HashMap<String, Any> = HashMap()
                hashMap.put("broadcastlist_id", id)
                hashMap.put("oid", orgId)
                hashMap.put("from_page", "listInfo_detele")
                hashMap.put("is_success", task.state == 1)
                AnalyticsTracker.getInstance().getReporter().track("myBroadcastList_delete_success", hashMap)
                BusinessErrorToaster
                    .showBusinessTypeError(State2.Broadcast(task.getErrorCode()))
            }
    }

    /**
     * A broadcast with no info becomes a null placeholder. Placeholders are dropped both from the
     * request and from tracking, so the request and the events cover the same items.
     */
    fun deleteBroadcastList(broadcastList: Set<BroadcastInfo>) {
        //删除 多个广播
        var broadcastReqList: MutableList<BroadcastItemReq?> = ArrayList(broadcastList.size)
        for (broadcastInfo in broadcastList) {
            var broadcast: Broadcast? = broadcastInfo.broadcast
            var bi = broadcast?.getInfo()
            var req =
                if (bi == null) null else BroadcastItemReq(bi.orgId, bi.id)
            broadcastReqList.add(req)
        }
        ImManagerProvider.getConversationManager().updateState(DestroyBroadcastListReq(broadcastReqList.filterNotNull()))
            .addCallback { task: FutureResult<Boolean> ->
                for (req in broadcastReqList.filterNotNull()) {
                    var hashMap: HashMap<String, Any> = HashMap()
                    hashMap.put("broadcastlist_id", req.id)
                    hashMap.put("oid", req.orgId)
                    hashMap.put("from_page", "myBroadcastList_delete")
                    hashMap.put("is_success", task.state == 1)
                    AnalyticsTracker.getInstance().getReporter().track("myBroadcastList_delete_success", hashMap)
                }
                BusinessErrorToaster
                    .showBusinessTypeError(State2.Broadcast(task.getErrorCode()))
            }
    }

    /**
     * Does nothing when the broadcast is missing or there are no users. Removal is one request,
     * and one event is sent for the whole batch.
     */
    fun deleteBroadcastUsers(broadcast: Broadcast?, users: List<String>?) {
        if (broadcast == null || users.isNullOrEmpty()) {
            return
        }
        var userIds: MutableList<String> = ArrayList(users.size)
        for (user in users) {
            userIds.add(user)
        }
        broadcast.stopBroadcast(BroadcastUsersReq(userIds))
            .addCallback { task: FutureResult<Boolean> ->
                var hashMap: HashMap<String, Any> = HashMap()
                hashMap.put("oid", broadcast.getInfo().orgId)
                hashMap.put("obj_name", "Remove")
                hashMap.put("broadcastlist_id", broadcast.getId())
                hashMap.put("is_success", task.state == 1)
                AnalyticsTracker.getInstance().getReporter().track("myBroadcastList_delete_success", hashMap)
                BusinessErrorToaster
                    .showBusinessTypeError(State2.Broadcast(task.getErrorCode()))
            }
    }

    fun editBroadName(broadcast: Broadcast, name: String) {

        // Keeps the broadcast's id and orgId and changes only the name.
        var info: MultiplatformBroadcastInfo =
            MultiplatformBroadcastInfo(broadcast.getId(), name, broadcast.getInfo().orgId)

        broadcast.updateInfo(info).addCallback { task: FutureResult<Boolean> ->
            var hashMap: HashMap<String, Any> = HashMap()
            // Compares the submitted name with the name the broadcast reports when the callback
            // runs.
            hashMap.put("is_name_change", name == broadcast.getInfo().name)
            hashMap.put("broadcastlist_id", info.id)
            hashMap.put("is_success", task.state == 1)
            AnalyticsTracker.getInstance().getReporter().track("myBroadcastList_more_listInfo_nameEdit", hashMap)
            BusinessErrorToaster
                .showBusinessTypeError(State2.Broadcast(task.getErrorCode()))
        }
    }

    /**
     * Puts the default-organisation tab in front when the first tab is not already that org. For
     * example, [A, B] becomes [Default, A, B], and an empty list becomes [Default]. The insert
     * changes the stored list, so later reads find Default first and add nothing.
     */
    val navigationList: List<TopNavigationBean>
        get() {
            val items = navigationItems
            val first: TopNavigationBean? = items.firstOrNull()
            if (Consts.DefaultOrgCode != first?.orgCode) { // 默认组织
                val tabBean: TopNavigationBean = TopNavigationBean(
                    Consts.DefaultOrgCode,
                    ResourceUtils.getStringRes(R.string.rc_im_conversation_private_tag)
                )
                items.add(0, tabBean)
            }
            return items
        }

    /**
     * Returns the codes directly, with no database lookup and no change to mLiveData.
     */
    fun getOrgListSync(): List<String> {
        return BeemPermissionConfig.requestBroadcastOrgs()
    }

    /**
     * Every call subscribes again to a fresh code source, replacing the previous one.
     */
    fun getOrgList(): LiveData<List<OrgList>> {
        queryBroadcastOrgList()
        return mLiveData
    }

    fun queryBroadcast(org: String?, id: String?): Flow<Broadcast>? {
        // Returns null, not an empty flow, when either key is null or empty.
        if (org.isNullOrEmpty() || id.isNullOrEmpty()) {
            return null
        }

        // Skips null values and emits a value only after 300 ms pass with no newer value. An
        // identical value that follows directly is dropped.
        return ImManagerProvider.getConversationManager().getBroadcast(BroadcastItemReq(org, id)).asValueFlow()
            .filterNotNull().debounce(300).distinctUntilChanged()
    }

    /**
     * Returns the handler's map as it is, without copying or filtering.
     */
    fun queryBroadcastConversations(): Map<String, BroadcastConversation> {
        var broadcastConversations: Map<String, BroadcastConversation> =
            BroadcastConversationHandler.getConversations()
        return broadcastConversations
    }
}
