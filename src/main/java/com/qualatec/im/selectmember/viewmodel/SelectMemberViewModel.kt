/*
 * Backs a contact-picking screen that can create a group or work group, add members to a group, or
 * remove organization members, and keeps the picked set and a select-all flag in LiveData.
 * Contacts load once through loadContacts into contactUserList, whose mapping function marks
 * entries that cannot be picked. The init block chains originContactList, which turns those
 * entries into SelectModel rows per mode, into filterCountryList, the list the screen shows. Later
 * filter calls, selectAll and unSelectAll post straight to filterCountryList from
 * contactUserList's current value. type, existMemberList and the filter string are shared state
 * read at conversion and count time, so type and existMemberList must be set before contacts
 * arrive.
 */
package com.qualatec.im.selectmember.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.qualatec.baselib.common.Status
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.model.Resource
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.im.conversation.model.GroupMemberContacts
import com.qualatec.im.conversation.model.SelectContactInfo
import com.qualatec.im.conversation.model.SelectModel
import com.qualatec.im.db.action.query.ContactUserInfo
import com.qualatec.im.livedata.SingleSourceLiveData
import com.qualatec.im.livedata.SingleSourceMapLiveData
import com.qualatec.im.selectmember.model.BaseSelectAction
import com.qualatec.im.selectmember.model.RefreshAction
import com.qualatec.im.selectmember.model.ScrollAction
import com.qualatec.im.selectmember.model.SelectType
import com.qualatec.imkit.model.AddGroupMemberResult
import com.qualatec.imkit.model.GroupResult
import com.qualatec.imkit.model.OrgBaseInfo
import com.qualatec.imkit.model.WorkGroupResponse
import com.qualatec.imkit.task.GroupRepository
import com.qualatec.imkit.task.UserRepository
import com.qualatec.imkit.task.MessageSender
import com.qualatec.protocol.common.CommonUserInfoUtils

import selectmode.SelectMode
import app.util5.TaskExecutor

/**
 * ViewModel holding contact selection state, with nearly every method branching on type. Most
 * updates use postValue, so observers see them only after the main thread runs them;
 * removeSelectContact and onCleared set some values directly instead.
 */
class SelectMemberViewModel(application: Application) : AndroidViewModel(application) {

    //contact user task
    private val userTask = MessageSender(application)

    //group repository
    private val groupTask = GroupRepository()

    //org task
    private val orgTask = UserRepository()

    //create group result
    var createGroupResult =
        SingleSourceLiveData<Resource<GroupResult>>()

    /**
     * Result of createWorkGroup; it gets a new source on each call, the same way createGroupResult
     * does.
     */
    var createWorkGroupResult =
        SingleSourceLiveData<Resource<WorkGroupResponse>>()

    /**
     * Department id from the last loadContacts call, writable only inside this class. Only the
     * first call, while contactUserList has no value, passes it to the contact query.
     */
    var deptId: String? = null
        private set

    //add group members result
    var addMemberResult =
        SingleSourceLiveData<Resource<Result<AddGroupMemberResult>>>()

    /**
     * Members already in the group. Their userIds mark contacts as unclickable in
     * convertContactList and remove them from the selectable count in the add-members and
     * private-group modes. convertContactList reads the list when data arrives, so it must be
     * filled before then, or those contacts stay pickable.
     */
    var existMemberList = ArrayList<GroupMemberContacts>()

    //接触人列表集合
    var contactUserList =
        SingleSourceMapLiveData<Resource<List<ContactUserInfo>>, List<SelectContactInfo>> {
            // Each emission of the contact query passes through convertContactList, so
            // contactUserList's value is the marked List<SelectContactInfo>, not the Resource.
            convertContactList(it)
        }

    /**
     * Current selection as SelectModel rows. Each selectId is the contact's userId as a string,
     * and removeSelectContact matches on it.
     */
    var selectContactUserList =
        MediatorLiveData<List<SelectModel<*>>>()

    /**
     * Page commands: ScrollAction after an add or a select-all, and RefreshAction after a removal,
     * each carrying a contact count.
     */
    var selectPageAction =
        MediatorLiveData<BaseSelectAction>()

    /**
     * True once the selection reaches the selectable count for the current mode; false after
     * unSelectAll or when the selection empties.
     */
    var selectAll =
        MediatorLiveData<Boolean>()

    /**
     * Wraps each contact in a SelectContactInfo and marks the ones that cannot be picked as
     * TYPE_UN_CLICK, depending on type. Null input, or any status other than SUCCESS or ERROR,
     * gives an empty list, so such an emission clears the rows. Example in the add-members mode,
     * with existMemberList ids a and b and contacts a, c and the current user: only a is marked.
     * In the private new-group mode both a and the current user are marked. In every other mode
     * only the current user is marked.
     */
    private fun convertContactList(input: Resource<List<ContactUserInfo>>?): List<SelectContactInfo> {

        Logger.get().d("getContactUserInfoUpdateData", " 转换开始 -- ")

        if (input == null) return ArrayList()

        return when (input.status) {
            // SUCCESS with null or empty data yields an empty list.
            Status.SUCCESS -> {
                input.data?.takeIf { it.isNotEmpty() }?.let {
                    it.map { SelectContactInfo(it) }.onEach {
                        when (type) {
                            SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS -> {
                                when {
                                    // The existing-member id list is rebuilt for each contact; a
                                    // match means the user is already in the group.
                                    existMemberList.map { item -> item.userId }.contains(it.contactUserInfo?.userId) -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }
                            }
                            SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE -> {
                                when {
                                    existMemberList.map { item -> item.userId }.contains(it.contactUserInfo?.userId) -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }

                                when {
                                    // Reads the current user id from UserCacheInfoManager for each
                                    // contact, not from the mCurrentUser snapshot taken in init.
                                    it.contactUserInfo?.userId == UserCacheInfoManager.getInstance().currentUserId -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }

                            }
                            else -> {
                                when {
                                    it.contactUserInfo?.userId == UserCacheInfoManager.getInstance().currentUserId -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }
                            }
                        }
                    }.also {
                        Logger.get().d("getContactUserInfoUpdateData", " 转化结束 -- ")
                    }
                } ?: ArrayList()
            }
            // ERROR still converts any data that came with it, using the same marking rules as
            // SUCCESS, so those contacts are shown rather than dropped.
            Status.ERROR -> {
                input.data?.let {
                    it.map { SelectContactInfo(it) }.onEach {
                        when (type) {
                            SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS -> {
                                when {
                                    existMemberList.map { item -> item.userId }.contains(it.contactUserInfo?.userId) -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }
                            }
                            SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE -> {
                                when {
                                    existMemberList.map { item -> item.userId }.contains(it.contactUserInfo?.userId) -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }

                                when {
                                    it.contactUserInfo?.userId == UserCacheInfoManager.getInstance().currentUserId -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }

                            }
                            else -> {
                                when {
                                    it.contactUserInfo?.userId == UserCacheInfoManager.getInstance().currentUserId -> {
                                        it.selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_CLICK
                                    }
                                }
                            }
                        }
                    }
                } ?: ArrayList()
            }
            else -> ArrayList()
        }
    }

    //过滤之后的联系人集合
    var filterCountryList =
        MediatorLiveData<List<SelectModel<*>>>()

    /**
     * Middle stage between contactUserList and filterCountryList. It holds the rows converted for
     * the mode, each with an empty filter string.
     */
    var originContactList =
        MediatorLiveData<List<SelectModel<*>>>()

    /**
     * Current user id, captured once in init. Every count and exclusion outside convertContactList
     * compares against this snapshot.
     */
    var mCurrentUser : String = ""

    /**
     * Application context, set in init and cleared in onCleared. Once it is null,
     * convertFilterContact returns empty lists.
     */
    private var mContext : Context?

    init {
        mContext = application
        mCurrentUser = UserCacheInfoManager.getInstance().currentUserId

        // A MediatorLiveData forwards its sources only while it has an active observer itself. The
        // screen must therefore observe filterCountryList for contacts to flow through this chain.
        filterCountryList.addSource(originContactList){
            filterCountryList.postValue(it)
            Logger.get().d("getContactUserInfoUpdateData"," 外抛结束 -- ")
        }

        // Each contactUserList emission is converted for the current type and posted. In the
        // listed modes, a null contact list produces a null value.
        originContactList.addSource(contactUserList){
            val convertList = convertFilterContact(it)
            originContactList.postValue(convertList)
        }
    }

    /**
     * Turns converted contacts into SelectModel rows whose selectId is the userId string and whose
     * filter string is empty. The org-delete and secret-chat modes drop the current user, the
     * other five listed modes keep everyone, and any mode not listed gives an empty list. In the
     * listed modes a null list yields null, while a null mContext yields an empty list. Example:
     * contacts me, x and y in the secret-chat mode give rows for x and y only.
     */
    private fun convertFilterContact(list: List<SelectContactInfo>?) : List<SelectModel<*>>?{
        return when(type){
            SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS -> {
                if (mContext != null){
                    list?.map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            ""
                        )
                    }
                }else{
                    ArrayList()
                }
            }

            SelectMode.SELECT_MODE_NEW_GROUP -> {
                if (mContext != null){
                    list?.map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            ""
                        )
                    }
                }else{
                    ArrayList()
                }
            }

            SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE -> {
                if (mContext != null){
                    list?.map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            ""
                        )
                    }
                }else{
                    ArrayList()
                }
            }

            // This mode and the secret-chat mode are the only ones that filter the current user
            // out of the rows here.
            SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS -> {
                if (mContext != null){
                    list?.filter {
                        it.contactUserInfo.userId != mCurrentUser
                    }?.map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            ""
                        )
                    }
                }else{
                    ArrayList()
                }
            }

            SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD -> {
                if (mContext != null){
                    list?.map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            ""
                        )
                    }
                }else{
                    ArrayList()
                }
            }

            SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH -> {
                if (mContext != null){
                    list?.map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            ""
                        )
                    }
                }else{
                    ArrayList()
                }
            }

            SelectMode.SELECT_MODE_SECRET_CHAT -> {
                if (mContext != null){
                    list?.filter {
                        it.contactUserInfo.userId != mCurrentUser
                    }?.map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            ""
                        )
                    }
                }else{
                    ArrayList()
                }
            }

            else -> ArrayList()
        }
    }

    /**
     * Stores the filter string and deptId, then either starts the contact query or filters the
     * loaded contacts by display name. The query is attached only while contactUserList has no
     * value, so a later call with another deptId does not reload; onCleared resets the value to
     * null. Rows posted here bypass originContactList, carry filterStr and are not reduced per
     * mode, so the current user appears in them even in modes where convertFilterContact drops it.
     */
    fun loadContacts(filterStr: String ,deptId: String?) {

        filterContactStr = filterStr
        this.deptId = deptId

        if (contactUserList.value == null) {
            // The filter string is not applied to this first load; its rows arrive through the
            // init chain with an empty filter.
            contactUserList.setSource(userTask.getContactUserInfoUpdates(deptId))
        } else {
            // An empty filter posts every loaded contact.
            if (TextUtils.isEmpty(filterStr)) {

                filterCountryList.postValue(contactUserList.value!!.map {
                    SelectModel(
                        SelectType.SELECT_TYPE_CONTACT,
                        it.contactUserInfo.userId.toString(),
                        it,
                        filterStr
                    )
                })
            } else {
                // Filtering runs on the TaskExecutor and posts from there, which postValue allows
                // off the main thread.
                TaskExecutor.getInstance().execute {
                    contactUserList.value?.let {
                        // contacts without a display name are always kept
                        val newFilterList = it.filter { item ->
                            val name = CommonUserInfoUtils.userDisplayName(item.contactUserInfo)
                            (name?.uppercase()?.indexOf(
                                filterStr.uppercase(),
                                0,
                                false
                            ) != -1) || name?.uppercase()
                                ?.contains(filterStr.uppercase(), false) == true }

                        // Example: the filter "an" keeps "Ann" and "Daniel", because both names in
                        // upper case contain "AN".
                        filterCountryList.postValue(
                            newFilterList.map {
                                SelectModel(
                                    SelectType.SELECT_TYPE_CONTACT,
                                    it.contactUserInfo.userId.toString(),
                                    it,
                                    filterStr
                                )
                            })
                    }
                }

            }
        }
    }

    /**
     * Name from the last createGroup or createWorkGroup call; a null name is stored as an empty
     * string.
     */
    var groupName : String = ""

    /**
     * Select mode that drives every branch here; it defaults to the new-group mode. Conversion
     * reads it when contact data arrives, so it must be set before loadContacts starts the query.
     */
    var type: SelectMode = SelectMode.SELECT_MODE_NEW_GROUP

    /**
     * Returns the selected ids in order. Null input gives null, and an empty list gives an empty
     * list.
     */
    fun getConversationData(selected: List<SelectModel<*>>?): List<String>? {
        return selected?.map { it.selectId }
    }

    /**
     * Appends a contact row to a copy of the selection, then recomputes selectAll and asks the
     * page to scroll. Rows of other select types are ignored. No duplicate check is made, so a row
     * added twice is counted twice. Example: five loaded contacts, one of them the current user,
     * in the new-group mode give a selectable count of four, so the fourth add posts true.
     */
    fun addSelectContact(selectModel: SelectModel<*>) {

        if (selectModel.selectType == SelectType.SELECT_TYPE_CONTACT) {
            val newList = ArrayList<SelectModel<*>>().apply {
                selectContactUserList.value?.let {
                    addAll(it)
                }
                add(selectModel)
            }

            selectContactUserList.postValue(newList)

            contactUserList.value?.also {
                when(type){
                    SelectMode.SELECT_MODE_NEW_GROUP -> {
                        // The selectable count leaves out only the current user.
                        val canSelectSize = it.filter { it.contactUserInfo.userId != mCurrentUser }.size
                        selectAll.postValue(newList.size >= canSelectSize)
                    }

                    // In forward and create-and-finish modes every loaded contact except the
                    // current user counts as selectable.
                    SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD -> {
                        val canSelectSize = it.filter { it.contactUserInfo.userId != mCurrentUser }.size
                        selectAll.postValue(newList.size >= canSelectSize)
                    }

                    SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS -> {
                        // The selectable count leaves out the current user and existing members.
                        // With six contacts, among them the current user and two members, three
                        // are selectable.
                        val canSelectSize = it
                            .filter { it.contactUserInfo.userId != mCurrentUser }
                            .filter { existMemberList.map { item-> item.userId }.contains(it.contactUserInfo.userId).not() }
                            .size
                        selectAll.postValue(newList.size >= canSelectSize)
                    }

                    SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE -> {
                        val canSelectSize = it
                            .filter { it.contactUserInfo.userId != mCurrentUser }
                            .filter { existMemberList.map { item-> item.userId }.contains(it.contactUserInfo.userId).not() }
                            .size
                        selectAll.postValue(newList.size >= canSelectSize)
                    }

                    SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS -> {
                        val canSelectSize = it.filter { it.contactUserInfo.userId != mCurrentUser }.size
                        selectAll.postValue(newList.size >= canSelectSize)
                    }

                    SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH -> {
                        val canSelectSize = it.filter { it.contactUserInfo.userId != mCurrentUser }.size
                        selectAll.postValue(newList.size >= canSelectSize)
                    }

                    SelectMode.SELECT_MODE_SECRET_CHAT -> {
                        val canSelectSize = it.filter { it.contactUserInfo.userId != mCurrentUser }.size
                        selectAll.postValue(newList.size >= canSelectSize)
                    }

                    else -> {}
                }


            }

            //自动滑动到底部
            contactUserList.value!!.apply {
                // The !! throws when no contacts are loaded. The scroll target is the full contact
                // count.
                selectPageAction.postValue(ScrollAction(size))
            }
        }
    }

    /**
     * Removes the row with the same selectId from the selection, resets the matching contact to
     * TYPE_UN_SELECTED, recomputes selectAll and asks the page to refresh. The selection is set
     * with setValue, so this must run on the main thread, and later reads in this method see the
     * shorter list.
     */
    fun removeSelectContact(selectModel: SelectModel<*>) {
        //删除
        if (selectModel.selectType == SelectType.SELECT_TYPE_CONTACT) {

            if (selectContactUserList.value != null) {
                selectContactUserList.value =
                    selectContactUserList.value!!.filter { it.selectId != selectModel.selectId }
            }

            // last throws NoSuchElementException when no loaded contact has this userId, and !!
            // throws when no contacts are loaded, so the row must come from the current contact
            // list.
            contactUserList.value!!.last {
                it.contactUserInfo.userId ==  selectModel.selectId
            }.run {
                selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED
            }

            // An emptied selection always clears selectAll. The flag is recomputed only for the
            // modes listed, so other modes keep the previous value.
            if (contactUserList.value != null){
                if (selectContactUserList.value != null &&
                    selectContactUserList.value!!.isNotEmpty()){
                    if (selectContactUserList.value != null){
                        when(type){
                            SelectMode.SELECT_MODE_NEW_GROUP -> {
                                val canSelectSize = contactUserList.value!!.filter { it.contactUserInfo.userId != mCurrentUser }.size

                                val select = selectContactUserList.value!!.size
                                selectAll.postValue(select >= canSelectSize)
                            }

                            // This mode and the create-and-finish mode compare against all loaded
                            // contacts, the current user included. Example: five contacts, four
                            // selected, one removed gives three against five, so false.
                            SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD ->{
                                val select = selectContactUserList.value!!.size
                                selectAll.postValue(select >= contactUserList.value!!.size)
                            }

                            SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS ->{
                                val canSelectSize = contactUserList.value!!
                                    .filter { it.contactUserInfo.userId != mCurrentUser }
                                    .filter { existMemberList.map { item-> item.userId }.contains(it.contactUserInfo.userId).not() }
                                    .size

                                val select = selectContactUserList.value!!.size
                                selectAll.postValue(select >= canSelectSize)
                            }

                            // The same exclusions as the add-members mode, applied in the other
                            // order; the count comes out the same.
                            SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE -> {
                                val canSelectSize = contactUserList.value!!
                                    .filter { existMemberList.map { item-> item.userId }.contains(it.contactUserInfo.userId).not() }
                                    .filter { it.contactUserInfo.userId != mCurrentUser }
                                    .size

                                val select = selectContactUserList.value!!.size
                                selectAll.postValue(select >= canSelectSize)
                            }

                            SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS -> {
                                val canSelectSize = contactUserList.value!!.filter { it.contactUserInfo.userId != mCurrentUser }.size
                                val select = selectContactUserList.value!!.size
                                selectAll.postValue(select >= canSelectSize)
                            }

                            SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH -> {
                                val select = selectContactUserList.value!!.size
                                selectAll.postValue(select >= contactUserList.value!!.size)
                            }

                            SelectMode.SELECT_MODE_SECRET_CHAT -> {
                                val canSelectSize = contactUserList.value!!.filter { it.contactUserInfo.userId != mCurrentUser }.size
                                val select = selectContactUserList.value!!.size
                                selectAll.postValue(select >= canSelectSize)
                            }

                            else -> {}
                        }
                    }
                }else{
                    selectAll.postValue(false)
                }

            }

            //删除完毕之后刷新回调
            contactUserList.value!!.apply {
                // The refresh target is the full contact count; the !! throws when no contacts are
                // loaded.
                selectPageAction.postValue(RefreshAction(size))
            }
        }
    }

    /**
     * Marks every eligible contact TYPE__SELECTED, reposts the full contact list, replaces the
     * selection with the eligible rows, scrolls and sets selectAll to true. Marking and selection
     * follow separate rules per mode. In the add-members mode the current user is marked when not
     * an existing member but is left out of the selection. The secret-chat mode marks nothing, yet
     * its selection comes from the else branch. selectAll is posted true even when no contacts are
     * loaded.
     */
    fun selectAll(){

        contactUserList.value?.forEach {
            when(type){
                SelectMode.SELECT_MODE_NEW_GROUP -> {
                    (it.takeIf { userItem-> userItem.contactUserInfo.userId != mCurrentUser })?.apply {
                        selectStatus = GroupMemberContacts.SelectSatus.TYPE__SELECTED
                    }
                }

                SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD -> {
                    (it.takeIf { userItem-> userItem.contactUserInfo.userId != mCurrentUser })?.apply {
                        selectStatus = GroupMemberContacts.SelectSatus.TYPE__SELECTED
                    }
                }

                SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS -> {
                    (it.takeIf { userItem->
                        existMemberList.map { item-> item.userId }.contains(userItem.contactUserInfo.userId).not()
                    })?.apply {
                        selectStatus = GroupMemberContacts.SelectSatus.TYPE__SELECTED
                    }
                }

                SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE -> {
                    (it.takeIf { userItem->
                        existMemberList.map { item-> item.userId }.contains(userItem.contactUserInfo.userId).not()
                    })?.takeIf { userItem->
                        userItem.contactUserInfo.userId != mCurrentUser
                    }?.apply {
                        selectStatus = GroupMemberContacts.SelectSatus.TYPE__SELECTED
                    }
                }

                SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS -> {
                    (it.takeIf { userItem-> userItem.contactUserInfo.userId != mCurrentUser })?.apply {
                        selectStatus = GroupMemberContacts.SelectSatus.TYPE__SELECTED
                    }
                }

                SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH -> {
                    (it.takeIf { userItem-> userItem.contactUserInfo.userId != mCurrentUser })?.apply {
                        selectStatus = GroupMemberContacts.SelectSatus.TYPE__SELECTED
                    }
                }

                else -> {}
            }
        }

        if (contactUserList.value != null){
            // Reposts all loaded contacts with the stored filter string, not only those that match
            // it, so a filtered view returns to the full list.
            filterCountryList.postValue(contactUserList.value!!.map {
                SelectModel(
                    SelectType.SELECT_TYPE_CONTACT,
                    it.contactUserInfo.userId.toString(),
                    it,
                    filterContactStr
                )
            })

            when(type){
                SelectMode.SELECT_MODE_NEW_GROUP -> {
                    // The selection holds the same contacts as the screen, minus the current user.
                    selectContactUserList.postValue(contactUserList.value!!
                        .filter { it.contactUserInfo.userId != mCurrentUser }
                        .map {
                        SelectModel(
                            SelectType.SELECT_TYPE_CONTACT,
                            it.contactUserInfo.userId.toString(),
                            it,
                            filterContactStr
                        )
                    })
                }

                SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS -> {
                    selectContactUserList.postValue(contactUserList.value!!
                        .filter { existMemberList.map { item-> item.userId }.contains(it.contactUserInfo.userId).not() }
                        .filter { it.contactUserInfo.userId != mCurrentUser }
                        .map {
                            SelectModel(
                                SelectType.SELECT_TYPE_CONTACT,
                                it.contactUserInfo.userId.toString(),
                                it,
                                filterContactStr
                            )
                        })
                }

                SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE -> {
                    selectContactUserList.postValue(contactUserList.value!!
                        .filter { existMemberList.map { item-> item.userId }.contains(it.contactUserInfo.userId).not() }
                        .filter { it.contactUserInfo.userId != mCurrentUser }
                        .map {
                            SelectModel(
                                SelectType.SELECT_TYPE_CONTACT,
                                it.contactUserInfo.userId.toString(),
                                it,
                                filterContactStr
                            )
                        })
                }

                SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD -> {
                    selectContactUserList.postValue(contactUserList.value!!
                        .filter { it.contactUserInfo.userId != mCurrentUser }
                        .map {
                            SelectModel(
                                SelectType.SELECT_TYPE_CONTACT,
                                it.contactUserInfo.userId.toString(),
                                it,
                                filterContactStr
                            )
                        })
                }

                SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS -> {
                    selectContactUserList.postValue(contactUserList.value!!
                        .filter { it.contactUserInfo.userId != mCurrentUser }
                        .map {
                            SelectModel(
                                SelectType.SELECT_TYPE_CONTACT,
                                it.contactUserInfo.userId.toString(),
                                it,
                                filterContactStr
                            )
                        })
                }

                SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH -> {
                    selectContactUserList.postValue(contactUserList.value!!
                        .filter { it.contactUserInfo.userId != mCurrentUser }
                        .map {
                            SelectModel(
                                SelectType.SELECT_TYPE_CONTACT,
                                it.contactUserInfo.userId.toString(),
                                it,
                                filterContactStr
                            )
                        })
                }

                else -> {
                    selectContactUserList.postValue(contactUserList.value!!
                        .filter { it.contactUserInfo.userId != mCurrentUser }
                        .map {
                            SelectModel(
                                SelectType.SELECT_TYPE_CONTACT,
                                it.contactUserInfo.userId.toString(),
                                it,
                                filterContactStr
                            )
                        })
                }
            }

            // The scroll target counts every contact except the current user.
            selectPageAction.postValue(ScrollAction(
                contactUserList.value!!.filter { it.contactUserInfo.userId != mCurrentUser }.size))
        }

        selectAll.postValue(true)
    }

    /**
     * Resets selected contacts to TYPE_UN_SELECTED in the six listed modes and leaves
     * TYPE_UN_CLICK contacts as they are. It then shows the full list again, clears the selection
     * and posts false. Modes not listed, the secret-chat one among them, keep their contact marks
     * but still get an empty selection.
     */
    fun unSelectAll(){

        when(type){
            SelectMode.SELECT_MODE_NEW_GROUP_PRIVATE,
            SelectMode.SELECT_MODE_GROUP_ADD_MEMBERS,
            SelectMode.SELECT_MODE_NEW_GROUP,
            SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD,
            SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS,
            SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH -> {
                contactUserList.value?.forEach {
                    (it.takeIf { item-> item.selectStatus == GroupMemberContacts.SelectSatus.TYPE__SELECTED })?.apply {
                        selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED
                    }
                }
            }

            else -> {}
        }

        // The !! requires contacts to be loaded.
        filterCountryList.postValue(contactUserList.value!!.map {
            SelectModel(
                SelectType.SELECT_TYPE_CONTACT,
                it.contactUserInfo.userId.toString(),
                it,
                filterContactStr
            )
        })

        selectAll.postValue(false)

        selectContactUserList.postValue(java.util.ArrayList())
    }

    /**
     * Records the group name, storing null as empty, and hands the repository's LiveData for this
     * request to createGroupResult through setSource. Observers read the outcome from
     * createGroupResult.
     */
    fun createGroup(
        groupName: String?,
        groupLogo: String?,
        orgCode: String?,
        groupType: String?,
        memberList: List<String>?,
        disappearTime: Int
    ) {
        this.groupName = groupName ?: ""
        createGroupResult.setSource(
            groupTask.createGroup(
                groupName,
                groupLogo,
                orgCode,
                groupType,
                memberList,
                disappearTime
            )
        )
    }

    /**
     * Same flow as createGroup, for a work group, with member ids and external ids passed as
     * separate lists.
     */
    fun createWorkGroup(
        groupName: String?,
        groupLogo: String?,
        orgCode: String?,
        membersIds: List<String>?,
        externalIds: List<String>?,
        disappearTime: Int
    ) {
        this.groupName = groupName ?: ""
        createWorkGroupResult.setSource(
            groupTask.createWorkGroup(
                groupName,
                groupLogo,
                orgCode,
                membersIds,
                externalIds,
                disappearTime
            )
        )
    }

    /**
     * addMemberResult takes the repository's LiveData for this request through setSource;
     * groupName is left unchanged.
     */
    fun addGroupMembers(groupId: String?, orgCode: String?, memberList: List<String>?) {
        addMemberResult.setSource(groupTask.addGroupMembers(groupId, orgCode, memberList))
    }

    /**
     * Filter string from the last loadContacts call. selectAll and unSelectAll pass it into every
     * row they build.
     */
    var filterContactStr = ""

    //org task
    fun kickOrgMembers(orgCode: String?, members: List<String>?): LiveData<Resource<OrgBaseInfo>> {
        // The LiveData goes back to the caller and is not kept in a field here, so the caller must
        // observe it.
        return orgTask.kickOrgMembers(orgCode, members)
    }

    /**
     * Clears the context, so any later conversion yields empty lists, and nulls both lists. A null
     * contactUserList value makes the next loadContacts start a fresh query. Setting values
     * directly needs the main thread, which is where ViewModel clearing runs.
     */
    public override fun onCleared() {
        super.onCleared()
        mContext = null
        filterCountryList.value = null
        contactUserList.value = null
    }
}
