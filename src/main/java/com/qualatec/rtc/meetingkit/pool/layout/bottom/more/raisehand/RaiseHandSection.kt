/*
 * Shows the local user's raise-hand and lower-hand options and sends hand-up or hand-down requests
 * when they are tapped. setRootView must be called before initViews. initViews binds both layouts
 * from that root, starts collecting the pool model's basic info flow in the host's lifecycleScope,
 * and then attaches the click listeners. Each accepted tap also calls the dismiss callback.
 * onDestroy cancels the collection and drops the root view and the callback.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.raisehand

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.qualatec.baselib.common.log.Logger
import anim.disableView
import anim.enableView
import anim.hideView
import app.util5.ClickThrottle
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 举手区块 Presenter
 *
 * 负责管理会议界面中与举手相关的UI逻辑和交互，包括：
 * - 观察并更新本地用户的举手状态
 * - 处理举手与放下举手按钮的显示与点击事件
 * - 发起举手、取消举手等状态变更请求
 *
 * 该 Presenter 封装了所有与举手功能相关的视图控制与交互，
 * 使 Activity 能够将举手的逻辑完全委托给该模块，保持界面逻辑的清晰与解耦。
 *
 * @param host       承载宿主 Activity
 */
class RaiseHandSection(
    override val host: QuataLiaActivity,
    // 消失回调
    private var dismissHandle: (() -> Unit)?
) : BasePresenter2(host) {

    companion object {
        private const val TAG = "BottomMoreHandSection"
    }

    // 根布局
    private var rootView: View? = null

    // 举手状态的观察任务
    private var uiJob: Job? = null

    // 相应布局
    private lateinit var handUpLayout: View
    private lateinit var handDownLayout: View

    /**
     * rootView must already be set here, because setClickListeners reads both lateinit layouts
     * whether or not these lookups ran.
     */
    override fun initViews() {
        // 这个地方需要从外部输入值
        rootView?.let { parent ->
            handUpLayout = parent.findViewById(R.id.rl_raise_hand)
            handDownLayout = parent.findViewById(R.id.rl_lower_hand)
        }

        observeHandState()
        setClickListeners()
    }

    //------------------------------- 界面更新逻辑---------------------------------//
    /**
     * 观察举手状态变化
     */
    private fun observeHandState() {
        // The Job is kept so onDestroy can stop collection. Every emission of uiBasicInfoState
        // re-applies the local hand state, even when other fields changed.
        uiJob = host.poolModel.uiBasicInfoState
            .onEach { state ->
                applyHandState(state.localUserInfo)
            }.launchIn(host.lifecycleScope)
    }

    /**
     * 应用举手状态到UI
     */
    private fun applyHandState(localUserInfo: MeetingUserInfo) {
        val handUpState = localUserInfo.handUpState
        // HAND_UP leaves only the lower option enabled and HAND_DOWN leaves only the raise option
        // enabled. HAND_WAITING passes both layouts to disableView.
        when (handUpState) {
            HandUpState.HAND_UP -> {
                handUpLayout.hideView()
                handDownLayout.enableView()
            }

            HandUpState.HAND_DOWN -> {
                handUpLayout.enableView()
                handDownLayout.hideView()
            }

            HandUpState.HAND_WAITING -> {
                handUpLayout.disableView()
                handDownLayout.disableView()
            }
        }
    }

    //------------------------------- 事件监听逻辑---------------------------------//

    /**
     * 设置点击监听
     */
    private fun setClickListeners() {
        val model = host.poolModel
        // 主持人举手
        handUpLayout.setOnClickListener {
            // A tap that the throttle reports as within 300 ms is dropped before any request or
            // dismissal.
            if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
            Logger.get().d(TAG, "主持人 - 点击举手")
            model.handUp()
            // The callback runs after the request is issued; after onDestroy it is null and
            // skipped.
            dismissHandle?.invoke()
        }

        // 支持人放下举手
        handDownLayout.setOnClickListener {
            if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
            Logger.get().d(TAG, "支持人 - 点击放下举手")
            model.handDown()
            dismissHandle?.invoke()
        }
    }

    /**
     * 关闭资源
     */
    override fun onDestroy() {
        uiJob?.cancel()
        rootView = null
        dismissHandle = null
    }

    /**
     * Must be called before initViews, which reads this root once.
     */
    fun setRootView(view: View) {
        this.rootView = view
    }
}
