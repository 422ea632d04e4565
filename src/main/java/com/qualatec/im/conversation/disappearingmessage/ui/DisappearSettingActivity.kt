package com.qualatec.im.conversation.disappearingmessage.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.conversation.adapter.BaseSingleChoiceListAdapter
import com.qualatec.im.conversation.adapter.ViewHolder
import com.qualatec.im.conversation.disappearingmessage.viewmodel.DisappearSettingViewModel
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityDisappearingMessageBinding
import com.qualatec.im.conversation.ui.decoration.CustomDividerItemDecoration
import com.qualatec.im.naviconfig.DisappearMsgConfig
import app.uistate.DisappearSettingUiState
import app.util5.ClickThrottle
import app.util5.LanguageUtils
import util.ToastUtils
import app.analytics.AnalyticsTracker
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Disappear message settings page
 */
@Route(path = "/restructure/conversation/disappear_setting")
class DisappearSettingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member reads it; every view lookup below goes through
     * this binding.
     */
    private lateinit var binding: ActivityDisappearingMessageBinding

    /**
     * Created on first use, which happens in initViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DisappearSettingViewModel::class.java]
    }

    /**
     * All three keep these defaults when the launching intent has no extras; a missing
     * conversation_type reads as 0.
     */
    private var targetId = ""
    private var channelId = ""
    private var conversationType = 0
    /**
     * Built in initAdapter, which onCreate runs through initView before initViewModel, so the flow
     * collectors can use it.
     */
    private lateinit var adapter: BaseSingleChoiceListAdapter<DisappearMsgConfig>

    // Set while a delay change is pending; cleared when a UI state arrives
    private var isSwitching = false

    // Position of the item that is not supported
    private var notSupportedPosition = -1

    /**
     * The order matters: extras are read before initView picks its text by conversation type, and
     * the collectors start in initViewModel before initData asks the view model for the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisappearingMessageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        intent.extras?.run {
            targetId = getString("target_id") ?: ""
            channelId = getString("channel_id") ?: ""
            conversationType = getInt("conversation_type")
        }

        initView()
        initViewModel()
        initData()
    }

    /**
     * Initialize initial data
     */
    private fun initData() {
        // The result does not come back here; it arrives through listStatusEventFlow and is
        // applied by the collector in initViewModel.
        viewModel.initListStatus(
            targetId,
            UserCacheInfoManager.getInstance().currentUserId,
            channelId,
            Conversation.ConversationType.setValue(conversationType)
        )
    }

    /**
     * Initialize view styles
     */
    private fun initView() {
        // Time window description: different for group owner/admin
        binding.tvLimitTimeContentSecond.text =
            if (Conversation.ConversationType.setValue(conversationType) == Conversation.ConversationType.PRIVATE) {
                // Shown when the conversation type is PRIVATE; every other type, groups included,
                // gets the admin wording.
                getString(R.string.limit_time_setting_page_content_second)
            } else {
                getString(R.string.limit_time_setting_page_content_second_admin)
            }

        initAdapter()
    }

    /**
     * Initialize Adapter
     */
    private fun initAdapter() {

        adapter = object : BaseSingleChoiceListAdapter<DisappearMsgConfig>(this) {
            override fun getItemLayoutId(): Int {
                return R.layout.beem_limit_time_item
            }

            override fun bindItemView(view: View, data: DisappearMsgConfig, position: Int) {
                val tvLimitTime = view.findViewById<TextView>(R.id.tv_limit_time)
                tvLimitTime.text = if (LanguageUtils.isArabic()) data.ar else data.en
            }

            /**
             * Returns whether the given item position in the adapter can be selected.
             *
             * @param position Adapter position of the item at the given position
             * @return `true` if the item can be selected, `false` otherwise
             */
            override fun isSelectable(position: Int): Boolean {
                // Tapping the unsupported row always shows this toast, whatever the method returns
                // next.
                if (notSupportedPosition == position) {
                    ToastUtils.show(getString(R.string.beem_disappear_message_not_supported_text))
                }
                // The result is false only when the position is neither the unsupported row nor
                // the current selection, no change is pending, and ClickThrottle reports no fast
                // click within 300 ms; any other case gives true. Because && short-circuits,
                // ClickThrottle is only consulted when the first three checks pass.
                return !(notSupportedPosition != position && adapter.selectedPosition != position && !isSwitching && !ClickThrottle.isFastClickWithin(
                    300L
                ))
            }
        }
        adapter.setOnStatusChangeListener(object :
            BaseSingleChoiceListAdapter.OnItemSelectedListener<DisappearMsgConfig> {
            override fun onItemSelected(holder: ViewHolder, item: DisappearMsgConfig) {
                // Stays true until the uiStateSettingFlow collector sees the next state, which
                // feeds the isSwitching check in isSelectable.
                isSwitching = true

                // Refresh row status: loading -> success/fail
                setItemLoading(true)

                // Send update request
                viewModel.setKickOutMessageDelay(
                    targetId,
                    UserCacheInfoManager.getInstance().currentUserId,
                    channelId,
                    Conversation.ConversationType.setValue(conversationType),
                    item.delayTime.toInt(),
                )

                // The analytics event is sent only when the item has an English label, and that
                // label is the tracked value.
                item.en?.run {
                    val attr: MutableMap<String?, Any?> = LinkedHashMap()
                    attr["disappearing_location"] = "Profile"
                    attr["disappearing_time"] = this
                    AnalyticsTracker.getInstance().getTracker().track("disappearingMessagesSetting", attr)
                }
            }

        })
        val divider = CustomDividerItemDecoration(
            ContextCompat.getColor(
                this,
                R.color.beem_conversation_color_eeeeee_night_1affffff
            )
        )
        binding.rvLimitTimeSelect.adapter = adapter
        binding.rvLimitTimeSelect.layoutManager = LinearLayoutManager(this)
        binding.rvLimitTimeSelect.addItemDecoration(divider)
    }

    /**
     * Initialize ViewModel
     */
    private fun initViewModel() {
        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                // isSwitching is cleared even when the emitted state is null, so any emission ends
                // the pending change.
                viewModel.uiStateSettingFlow.collectLatest { uiState ->
                    uiState?.let { applyUiState(uiState) }
                    // Change request finished
                    isSwitching = false
                }
            }

            launch {
                // Events with an empty list are dropped, so the rows already shown stay in place.
                viewModel.listStatusEventFlow
                    .filter { it.list.isNotEmpty() }
                    .collectLatest { event ->
                        notSupportedPosition = event.invalidIndex
                        // The selection is set before setData and the full refresh, so the rebound
                        // rows show the default choice; for example, defaultIndex 2 marks the
                        // third row.
                        adapter.selectedPosition = event.defaultIndex
                        adapter.setData(event.list)
                        adapter.notifyDataSetChanged()
                    }
            }
        }
    }

    /**
     * Set item to loading state
     */
    private fun setItemLoading(startLoading: Boolean) {
        // getChildAt takes an index among the RecyclerView's attached child views; when no view is
        // at that index, nothing changes, not even the text colors.
        val view = binding.rvLimitTimeSelect.getChildAt(adapter.selectedPosition) ?: return
        val ivSelected = view.findViewById<ImageView>(R.id.iv_item_selected)
        val ivLoading = view.findViewById<LottieAnimationView>(R.id.iv_item_loading)

        val color: Int

        // Loading hides the check mark with INVISIBLE, which keeps its space, and starts the
        // Lottie animation. The end state uses GONE for the animation, and the animation is not
        // stopped here.
        if (startLoading) {
            ivLoading.visibility = View.VISIBLE
            ivSelected.visibility = View.INVISIBLE
            color = R.color.beem_conversation_color_cccccc_night_33ffffff
            ivLoading.playAnimation()
        } else {
            ivLoading.visibility = View.GONE
            ivSelected.visibility = View.VISIBLE
            color = R.color.beem_conversation_color_1a1a1a_night_ffffff
        }

        // Tint every row's text: gray while loading, normal otherwise
        for (i in 0 until adapter.itemCount) {
            // Indices with no attached view are skipped, so only rows that are currently laid out
            // get the new color.
            val item = binding.rvLimitTimeSelect.getChildAt(i) ?: continue
            item.findViewById<TextView>(R.id.tv_limit_time)
                .setTextColor(ContextCompat.getColor(this, color))
        }
    }

    /**
     * Restore the previously selected item
     */
    private fun refreshSelectedItem() {
        // Both positions are read before the selection is reassigned, so each old row and each new
        // row gets its own rebind.
        val selectedPosition = adapter.selectedPosition
        val prevPosition = adapter.previousPosition

        // Example: with previous 1 and selected 3, the selection goes back to 1 and rows 1 and 3
        // are both redrawn.
        adapter.selectedPosition = prevPosition
        adapter.notifyItemChanged(prevPosition)
        adapter.notifyItemChanged(selectedPosition)
    }

    /**
     * Show dialog on update failure
     */
    private fun showErrorDialog(message: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.layout_disappear_setting_error_dialog)
        // The confirm button only closes the dialog; nothing else is retried or reset.
        dialog.findViewById<TextView>(R.id.tv_confirm_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_dialog_error).text = message

        // window can be null, and in that case the dialog is shown with its default placement and
        // background.
        dialog.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(R.drawable.disappear_setting_error_dialog_bg)
        }
        dialog.show()
    }

    /**
     * Apply UI state changes
     */
    private fun applyUiState(uiState: DisappearSettingUiState) {
        // Loading always stops first, whether the update succeeded or not.
        setItemLoading(false)
        // The dialog needs both the showDialog flag and a non-empty message; the isEmpty check is
        // what makes the !! below sound.
        if (uiState.showDialog && !TextUtils.isEmpty(uiState.msg)) {
            showErrorDialog(uiState.msg!!)
        }

         // The row's selected state is the inverse of recover; no change is made when no view is
         // attached at that index.
         binding.rvLimitTimeSelect.getChildAt(adapter.selectedPosition)
            ?.apply {
                isSelected = !uiState.recover
            }
        // On recover, the selection goes back to the position held before the failed change.
        if (uiState.recover) {
            refreshSelectedItem()
        }

    }

}
