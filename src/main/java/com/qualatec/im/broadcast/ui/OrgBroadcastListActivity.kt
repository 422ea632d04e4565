/*
 * Shows the user's broadcast lists as one ViewPager2 page per organization, with tabs for the
 * organizations, a button to create a new broadcast list, and a title bar that switches into an
 * edit mode. onCreate inflates the layout, wires the views, then calls refreshOrgList, whose
 * LiveData observer fills the adapter from memberViewModel.navigationList and rebuilds the tabs
 * each time the organization list emits. Edit mode is held in broadcastViewModel.mIsEditMode. Back
 * presses, page changes, a zero selection count and the create button all leave edit mode through
 * exitEditModeIfActive. currentOrgCode follows the selected page and is sent with the delete
 * event.
 */
package com.qualatec.im.broadcast.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import contactselect.ArgKeys
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.broadcast.adapter.OrgBroadcastListAdapter
import com.qualatec.im.broadcast.viewmodel.BroadcastListViewModel
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.ActivityMyOrgBroadcastListBinding
import com.qualatec.im.group.viewmodel.BroadcastMemberViewModel
import com.qualatec.im.util.CreateGroupHelper
import com.qualatec.protocol.common.model.UserChatMode
import com.qualatec.protocol.router.RouterUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.attribution.AttributionManager
import util.ResourceUtils
import bus.LiveDataBus
import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import java.util.HashMap

@Route(path = "/broadcast/my_org_broadcast_list")
class OrgBroadcastListActivity : BaseActivity() {

    val binding by lazy {  ActivityMyOrgBroadcastListBinding.inflate(layoutInflater) }
    val adapter by lazy { OrgBroadcastListAdapter(supportFragmentManager, lifecycle) }

    private val memberViewModel by lazy { ViewModelProvider(this)[BroadcastMemberViewModel::class.java] }
    val broadcastViewModel by lazy { ViewModelProvider(this)[BroadcastListViewModel::class.java] }

    /**
     * currentOrgCode starts empty and is only set in initTabs and onPageSelected, so a delete
     * tapped before the first list emission posts an empty code.
     */
    private var currentPosition = 0
    private var currentOrgCode = ""
    /**
     * The mediator, page callback and LiveData are kept so each rebuild can detach, unregister or
     * unobserve the previous ones before adding new ones.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val tabSelectedListener = TabSelectedListener()
    private var orgListLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initViewModel()
    }

    /**
     * A back press first leaves edit mode, and the activity closes only when edit mode was not
     * active.
     */
    override fun onBackPressed() {
        if (!exitEditModeIfActive()) {
            super.onBackPressed()
        }
    }

    fun initView() {
        binding.sivNewBroadcastList.setContent(ResourceUtils.getString(R.string.beem_conversation_new_broadcast))
        binding.sivNewBroadcastList.setTagImage(R.drawable.beem_broadcast_ic_add)
        binding.sivNewBroadcastList.setOnClickListener {
            createNewBroadcastList()
        }
        binding.myBroadcastTitle.setBackBtnClickListener {
            if (!exitEditModeIfActive()) {
                finish()
            }
        }
        // Every listener on this bus key receives the organization code of the page shown when the
        // button is tapped.
        binding.myBroadcastTitle.setRightBtnClickListener {
            LiveDataBus.getInstance().with("key_delete_broadcast_event").post(currentOrgCode)
        }

        // 重置编辑状态
        binding.myBroadcastTitle.post {
            broadcastViewModel.mIsEditMode.value = false
        }
        // 重置状态
        binding.myBroadcastTitle.post {
            broadcastViewModel.mIsEditMode.value = false
        }
        // This sets the title out of edit mode right away. The posted resets above change the view
        // model later and reach the title again through the mIsEditMode observer.
        updateEditMode(false)
    }

    fun createNewBroadcastList() {
        // 退出编辑模式
        exitEditModeIfActive()
        val tyMap = HashMap<String, Any>()
        tyMap["obj_name"] = "createNewBroadCastList"
        AnalyticsTracker.getInstance().getTracker().track("home_createBtn", tyMap)
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().events.getNewBroadcastClickEvent())
        //判断是否是工作模式
        if(isWorkModeWithOrgs()){
          //广播工作模式
            RouterUtils.routerActivity("/conversation/new_group_activity", Bundle().apply {
                putString(ArgKeys.EXTRA_GROUP_TYPE, ArgKeys.GROUP_TYPE_BROADCAST)
            })
        }else{
            //创建广播
            CreateGroupHelper.openSelector(
                this, Consts.DefaultOrgCode, Consts.DefaultOrgName,
                ResourceUtils.getString(R.string.beem_create),
                ArgKeys.CREATE_TYPE_BROADCAST, 3
            )
        }
    }

    /**
     * 注册事件监听器
     */
    fun registerEventListeners() {
        // 注册权限事件
        LiveDataBus.getInstance().with("key_broadcast_permission_event")
            .observe(this) {
                // A permission event only triggers a refresh when its payload equals the signed-in
                // user's id. A failed add always triggers one.
                val currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId()
                if (currentUserId == it) {
                    refreshOrgList()
                }
            }

        // 注册添加广播失败事件
        LiveDataBus.getInstance().with("key_add_broadcast_fail_event")
            .observe(this) {
                refreshOrgList()
            }
    }

    private fun observeViewModel() {
        broadcastViewModel.mIsEditMode.observe(this) {
            updateEditMode(it)
        }
        broadcastViewModel.mSelectCount.observe(this) {
            // A count of 0 leaves edit mode, and the title's back text shows the count, for
            // example "2" when two items are selected.
            if (it != null && it == 0) {
                // 没有选中任何item，退出编辑模式
                exitEditModeIfActive()
            }
            binding.myBroadcastTitle.setBackTextOnly(it.toString())
        }
    }

    fun initViewModel() {
        refreshOrgList()
        observeViewModel()
        registerEventListeners()
    }

    private fun initTabs() {
        // Every refresh returns to the first page and the default organization code.
        // onPageSelected then corrects the code as pages are selected.
        currentPosition = 0
        currentOrgCode = Consts.DefaultOrgCode

        // Up to five pages on each side of the current one stay alive.
        binding.viewPager.offscreenPageLimit = 5

        binding.viewPager.adapter = adapter


        // 禁用 ViewPager2 的状态保存
        binding.viewPager.isSaveEnabled = false


        // Detaching first keeps the TabLayout and ViewPager2 from being driven by two mediators
        // after a refresh.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tableLayout, binding.viewPager) { tab, position ->
            if (position < memberViewModel.navigationList.size) {
                tab.text = memberViewModel.navigationList[position].orgName
            }
        }.also { it.attach() }

        // Register the onPageSelected callback
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 退出编辑
                exitEditModeIfActive()
                currentPosition = position
                // An out-of-range position keeps the previous organization code.
                if (!memberViewModel.navigationList.isEmpty() && position < memberViewModel.navigationList.size){
                    currentOrgCode = memberViewModel.navigationList[currentPosition].orgCode
                }
            }
        }.also { binding.viewPager.registerOnPageChangeCallback(it) }

        // 监听TabLayout选中事件
        binding.tableLayout.removeOnTabSelectedListener(tabSelectedListener)
        // The same listener instance is removed and then added, so repeated rebuilds leave exactly
        // one registration.
        binding.tableLayout.addOnTabSelectedListener(tabSelectedListener)

        val tabLayout = binding.tableLayout
        // 获取组织列表
        val organizations = memberViewModel.navigationList
        // 根据组织数量决定是否隐藏TabLayout
        if (organizations.size == 1 && organizations.first().orgCode == Consts.DefaultOrgCode) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
        }
    }

    private fun isWorkModeWithOrgs(): Boolean {
        // 检查是否有组织并且用户聊天模式为工作模式
        return memberViewModel.getOrgListSync().isNotEmpty() &&
                (UserChatModeManager.getInstance().userChatMode == UserChatMode.USER_CHAT_MODE_WORK)
    }

    private fun updateEditMode(isEditMode: Boolean) {
        // 设置编辑模式
        binding.myBroadcastTitle.setEditMode(isEditMode, this)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshOrgList() {
        orgListLiveData?.removeObservers(this)
        // Each emission replaces the adapter data with navigationList, not with the emitted value.
        // The full notify is posted until after the tab rebuild.
        orgListLiveData = memberViewModel.getOrgList().also { it.observe(this) {
            adapter.setDataList(memberViewModel.navigationList)
            initTabs()
            binding.viewPager.post {
                adapter.notifyDataSetChanged()
            }
        } }
    }


    /**
     * Returns true only when it actually switched edit mode off, so callers can tell whether a
     * back action was consumed.
     */
    fun exitEditModeIfActive(): Boolean {
        // 如果已经处于编辑模式，则退出编辑
        if (broadcastViewModel.mIsEditMode.value == true) {
            broadcastViewModel.mIsEditMode.value = false
            return true
        }
        return false
    }

    private class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only tabs with a custom view change their selected state. Plain text tabs are left
            // as they are.
            tab.customView?.isSelected = true
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.isSelected = false
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
