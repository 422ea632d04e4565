/*
 * Shows the signed-in user's business cards in a ViewPager2, with a personal card first and then
 * one card per organization, each carrying a QR code. The user can scan a code, reset a code, save
 * a card or share it. On create it waits for the card cache to load, then builds the card list
 * from the cached user info and the org list. It also wires the adapter callbacks, observes the
 * view model's flows and requests QR codes when any card lacks one. A snapshot view is rebound to
 * the selected card and captured as a bitmap for saving and sharing. Org list events rebuild the
 * list, and the page callback fades the team name label between pages.
 */
package com.qualatec.im.businesscard

import android.os.Bundle
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.businesscard.adapter.BusinessViewPagerAdapter
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.qualatec.im.businesscard.dialog.ResetCodeDialog
import com.qualatec.im.businesscard.helper.BusinessCardCache
import com.qualatec.im.businesscard.helper.BusinessCardImageExporter
import com.qualatec.im.businesscard.helper.CardViewAnimator
import com.qualatec.im.businesscard.view.BusinessCardPageTransformer
import com.qualatec.im.businesscard.viewholder.BusinessCardViewHolder
import com.qualatec.im.businesscard.viewmodel.BusinessCardViewModel
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.ActivityBusinessCardBinding
import com.qualatec.protocol.org.AvailableOrgListManger
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.protocol.org.interf.IOrgListChangedCallBack
import com.qualatec.protocol.userinfo.model.UserCacheInfo
import ext.createLazy
import kotlinx.coroutines.flow.collect
import router.RouteNavigator
import app.util5.BitmapUtils
import util.ResourceUtils
import app.util5.StatusBarUtils

@Route(path = "/profile/business_card")
class BusinessCardActivity : BaseActivity() {
    private val binding by createLazy { ActivityBusinessCardBinding.inflate(layoutInflater) }
    private val viewModel by createLazy { ViewModelProvider(this)[BusinessCardViewModel::class.java] }
    private lateinit var pagerAdapter: BusinessViewPagerAdapter
    private var userCacheInfo: UserCacheInfo? = null
    /**
     * Overwritten in initData with a value that may be null; a null id is rendered as "null"
     * inside the "userId_orgCode" cache keys.
     */
    private var userId: String? = ""
    /**
     * Parallel to tabNames: index i of both lists describes the same page, because
     * loadBusinessCards fills them in the same order.
     */
    private val businessCardInfos = ArrayList<BusinessCardInfo>()
    private val tabNames = ArrayList<String>()
    /**
     * Index of the selected page; the data observer, the label animation and reloadCards all read
     * it.
     */
    private var currentPosition = 0
    /**
     * Dragging clears both flags, settling sets isIdle and onPageSelected sets isPageSelected;
     * onPageScrolled only drives the label alpha while they are not both true.
     */
    private var isPageSelected = true
    private var isIdle = true
    /**
     * Never cleared, so an index keeps its played state even after reloadCards changes which card
     * sits there.
     */
    private val loadedPositions = ArrayList<Int>()
    private val qrImageStore = BusinessCardImageExporter()
    private val teamNameAnimator = CardViewAnimator()
    /**
     * Loaded once in onCreate before anything reads it, then queried by "userId_orgCode" keys for
     * QR URLs and departments.
     */
    private val qrContentBuilder = BusinessCardCache()
    /**
     * Placed before the area code in left-to-right layouts and after it in right-to-left ones.
     */
    private val areaCodePrefix = "+"


    /**
     * Order matters: user info must be read before cards are built, the adapter must exist before
     * the observers call it, and the QR check needs the finished list.
     */
    private fun initData() {
        userCacheInfo = UserCacheInfoManager.getInstance().userCacheInfo
        userId = userCacheInfo?.userId
        // The callbacks are reset (behind a confirmation dialog), reload (no dialog), save and
        // share.
        pagerAdapter = BusinessViewPagerAdapter(
            this,
            { info -> resetQrCode(info) },
            { info -> reloadQrCode(info) },
            { saveBusinessCard() },
            { shareQrCode() }
        )
        loadBusinessCards()
        observeBusinessCardData()
        fetchMissingQrCodes()
        registerOrgListener()
    }
    private fun initView() {
        binding.viewPager.apply {
            offscreenPageLimit = 3
            setPageTransformer(BusinessCardPageTransformer())
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        pagerAdapter.setData(businessCardInfos)
        binding.viewPagerIndicator.setCount(businessCardInfos.size)
        binding.tvScan.setOnClickListener {
            RouteNavigator.getInstance().build("/app/scan_qrcode")
                .with(Bundle().apply { putString("from_page", "business_card") })
                .navigation(this)
        }
    }
    private fun observeBusinessCardData() {
        // launchWhenResumed suspends collection while the activity is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.allBusinessCardInfoData.collect { state ->
                when {
                    state.isLoading -> binding.loadingView.visibility = View.VISIBLE
                    else -> {
                        binding.loadingView.visibility = View.GONE
                        if (state.data.isNotEmpty()) {
                            pagerAdapter.setData(state.data)
                            // Rebinding the snapshot to the current page keeps save and share
                            // capturing the visible card.
                            binding.snapshotView.bindCard(state.data[currentPosition])
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.singleBusinessCardInfoData.collect { state ->
                when {
                    state.isLoading -> binding.loadingView.visibility = View.VISIBLE
                    else -> {
                        binding.loadingView.visibility = View.GONE
                        val info = state.data
                        pagerAdapter.updateRcCodeUrl(info)
                        binding.snapshotView.bindCard(info)
                    }
                }
            }
        }
    }

    private fun registerOrgListener() {
        AvailableOrgListManger.getInstance().registerOrgListChangedListener(orgListChangedCallback)
    }
    /**
     * Same view model call as resetQrCode but without asking the user first.
     */
    private fun reloadQrCode(info: BusinessCardInfo) {
        viewModel.resetQcCode(info, qrContentBuilder)
    }

    private fun fetchMissingQrCodes() {
        // One card with a null or empty URL triggers a fetch for the whole list; if every URL came
        // from the cache, no request is made.
        val needFetch = businessCardInfos.any { it.rcCodeUrl.isNullOrEmpty() }
        if (needFetch) {
            viewModel.getAllQcCode(businessCardInfos, qrContentBuilder)
        }
    }

    private fun resetQrCode(info: BusinessCardInfo) {
        ResetCodeDialog().apply {
            setLeftClickListener {
                dismiss()
            }
            setRightClickListener {
                AnalyticsTracker.getInstance().getTracker().track("resetQRCode")
                viewModel.resetQcCode(info, qrContentBuilder)
            }
            show(this@BusinessCardActivity)
        }
    }
    private fun saveBusinessCard() {
        AnalyticsTracker.getInstance().getTracker().track("saveQRcode")
        // A null capture means nothing is saved and no feedback is shown.
        val bitmap = BitmapUtils.captureView(this, binding.snapshotView)
        bitmap?.let {
            qrImageStore.saveBitmap(binding.snapshotView.getFileName(), it)
        }
    }
    private fun shareQrCode() {
        val bitmap = BitmapUtils.captureView(this, binding.snapshotView)
        bitmap?.let {
            qrImageStore.shareBitmap(this, it)
        }
    }

    private fun loadBusinessCards() {
        // Both lists are cleared so that reloadCards rebuilds them instead of appending
        // duplicates.
        businessCardInfos.clear()
        tabNames.clear()
        // The personal card is added first, so page 0 is always the personal code.
        addPersonalCard()
        addOrgCards()
    }

    private fun addPersonalCard() {
        businessCardInfos.add(
            BusinessCardInfo(
                userName = userCacheInfo?.name ?: "",
                portraitUri = userCacheInfo?.portraitUri ?: "",
                rcCodeUrl = qrContentBuilder.getQrCodeUrl("${userId}_${Consts.DefaultOrgCode}"),
                oCode = Consts.DefaultOrgCode,
                phoneNum = if (ResourceUtils.isRtlLayout()) {
                    "${userCacheInfo?.phoneNumber} ${userCacheInfo?.areaCode}$areaCodePrefix"
                } else {
                    "$areaCodePrefix${userCacheInfo?.areaCode} ${userCacheInfo?.phoneNumber}"
                }
            )
        )
        // Also set as the initial label, because page 0 is selected when the pager first shows.
        application.getString(R.string.beem_business_card_personal_code).let {
            tabNames.add(it)
            binding.tvTeamName.text = it
        }
    }
    private fun addOrgCards() {
        val orgList = OrgInfoProvider.getInstance().getMyOrgList()
        // One card per org, in the order getMyOrgList returns; the tab name is the org's short
        // name.
        orgList.forEach { org ->
            businessCardInfos.add(
                BusinessCardInfo(
                    userName = userCacheInfo?.name ?: "",
                    portraitUri = userCacheInfo?.portraitUri ?: "",
                    rcCodeUrl = qrContentBuilder.getQrCodeUrl("${userId}_${org.orgCode}"),
                    oCode = org.orgCode,
                    teamShortName = org.shortName,
                    phoneNum = if (ResourceUtils.isRtlLayout()) {
                        "${userCacheInfo?.phoneNumber} ${userCacheInfo?.areaCode}$areaCodePrefix"
                    } else {
                        "$areaCodePrefix${userCacheInfo?.areaCode} ${userCacheInfo?.phoneNumber}"
                    },
                    teamLogoUri = org.logoUrl ?: "",
                    departments = qrContentBuilder.getDepartments("${userId}_${org.orgCode}")
                )
            )
            tabNames.add(org.shortName)
        }
    }

    override fun autoStatusBarHeight() = false
    override fun userMinStatusBarHeight() = true
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The status view is colored only in right-to-left layouts.
        if (StatusBarUtils.isRtlLayout(this)) {
            StatusBarUtils.setStatusViewColor(this, R.color.business_activity_bg_color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData and initView run only after the cache has loaded; until then the layout has no
        // cards.
        qrContentBuilder.loadCache {
            initData()
            initView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerOrgListener; the callback captures this activity, so the manager
        // would otherwise keep holding it.
        AvailableOrgListManger.getInstance().unregisterOrgListChangedListener(orgListChangedCallback)
    }

    /**
     * Every event rebuilds the whole list and ignores the org codes passed in.
     */
    private val orgListChangedCallback = object : IOrgListChangedCallBack {
        override fun onOrgInfoChange(orgCodeList: MutableList<String>?) {
            reloadCards()
        }

        override fun onOrgJoin(orgCodeList: MutableList<String>?) {
            reloadCards()
        }

        override fun onOrgKicked(orgCodeList: MutableList<String>?) {
            reloadCards()
        }

        override fun onOrgQuit(orgCodeList: MutableList<String>?) {
            reloadCards()
        }
    }

    private fun reloadCards() {
        loadBusinessCards()
        // With four cards and page 3 selected, quitting one org leaves three cards, so the index
        // drops to 2; the personal card keeps the size at least 1, so the index never goes below
        // 0.
        currentPosition = currentPosition.coerceAtMost(businessCardInfos.size - 1)
        pagerAdapter.setData(businessCardInfos)
        binding.viewPagerIndicator.setCount(businessCardInfos.size)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                isPageSelected = false
                isIdle = false
            }
            // Settling means the pager is snapping to a page, so the old name starts fading out.
            if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                isIdle = true
                teamNameAnimator.fadeOut(binding.tvTeamName)
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // A new page was selected, so its name fades in; otherwise the drag snapped back
                // and the current name is restored after a delay.
                if (isPageSelected) {
                    teamNameAnimator.fadeInWithText(binding.tvTeamName, tabNames[currentPosition])
                } else {
                    teamNameAnimator.setTextDelayed(binding.tvTeamName, tabNames[currentPosition])
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Once settled on a newly selected page, the fade animations own the alpha; only
            // during a drag does the alpha follow the finger.
            if (isIdle && isPageSelected) {
                return
            } else {
                if (position == currentPosition) {
                    // Dragging forward from the current page: an offset of 0.3 gives alpha 0.7.
                    binding.tvTeamName.alpha = 1 - positionOffset
                } else {
                    // Dragging back toward the previous page, position is one less and the offset
                    // falls from 1; at 0.8 the alpha is 0.8.
                    binding.tvTeamName.alpha = positionOffset
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Updated before the IDLE state reads tabNames[currentPosition], so the label shows
            // the new page's name.
            currentPosition = position
            isPageSelected = true
            binding.viewPagerIndicator.setPosition(position)
            // Binds from the local list, not from the view model's data.
            binding.snapshotView.bindCard(businessCardInfos[position])
            refreshCurrentPage()
        }
    }

    // Plays the card animation only the first time a page is shown.
    private fun refreshCurrentPage() {
        // The position is marked as played even when no view holder is found for it yet.
        if (loadedPositions.contains(currentPosition)) return
        loadedPositions.add(currentPosition)
        (binding.viewPager[0] as? RecyclerView)
            ?.findViewHolderForAdapterPosition(currentPosition)
            ?.let { (it as? BusinessCardViewHolder)?.playAnimation() }
    }
}
