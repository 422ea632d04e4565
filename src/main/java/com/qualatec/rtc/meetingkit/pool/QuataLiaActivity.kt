package com.qualatec.rtc.meetingkit.pool

import android.content.Intent
import android.os.Bundle
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.common.MeetingBaseActivity
import app.pool.pager.PagerIndicatorController
import com.qualatec.rtc.meetingkit.pool.layout.MeetingControlLayout
import com.qualatec.rtc.meetingkit.pool.layout.MeetingTopSection
import com.qualatec.rtc.meetingkit.pool.layout.center.dialog.CameraPermissionDialog
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.waitroom.WaitRoomPresenter
import com.qualatec.rtc.meetingkit.pool.layout.center.operation.CameraHintSection
import com.qualatec.rtc.meetingkit.pool.layout.center.operation.MeetingMuteToastSection
import com.qualatec.rtc.meetingkit.pool.layout.center.operation.MeetingToastView
import com.qualatec.rtc.meetingkit.pool.layout.center.operation.OperationFailureSection
import com.qualatec.rtc.meetingkit.pool.layout.center.mic.MicButtonPresenter
import com.qualatec.rtc.meetingkit.pool.rule.MeetingEventBinder
import com.qualatec.rtc.meetingkit.pool.layout.NormalScreenSection
import com.qualatec.rtc.meetingkit.pool.layout.QuataLiaHeaderController
import com.qualatec.rtc.meetingkit.pool.layout.center.network.NetworkStatusSection
import com.qualatec.rtc.meetingkit.pool.layout.center.reminder.MeetingReminderLayout
import com.qualatec.rtc.meetingkit.pool.rule.AutoHidePanelController
import com.qualatec.rtc.meetingkit.pool.rule.SystemBarColorController
import com.qualatec.rtc.meetingkit.pool.rule.SystemWindowRule
import com.qualatec.rtc.meetingkit.pool.rule.control.ControlRule
import com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule
import com.qualatec.rtc.meetingkit.pool.layout.top.raisehand.RaiseHandSection
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenAdapter
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenController
import com.qualatec.rtc.meetingkit.pool.rule.viewpager.MeetingViewPagerRule
import androidx.viewpager2.widget.ViewPager2
import io.BasePresenter2
import cylerex.CyleRexManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.scene.MeetingScene

/**
 * The meeting screen. It shows the running meeting's model (QuataLiaManager keeps it) through its
 * sections, which it creates after the layout is set and tells of its lifecycle.
 */
class QuataLiaActivity : MeetingBaseActivity(), SystemWindowRule.SystemWindowListener {

    val poolModel: QuataLiaModel
        get() = QuataLiaManager.currentModel()

    lateinit var controlRule: AutoHidePanelController
        private set
    lateinit var eventRule: SystemBarColorController
        private set

    private val sections = ArrayList<BasePresenter2>()
    private var header: QuataLiaHeaderController? = null
    /** The notices of the host's device commands and of role changes. */
    private val controlNotices = ControlRule(this)
    /** The video pager's rule: the pool's pages go to the pager's adapter. */
    private val pagerRule = MeetingViewPagerRule()

    /** The picture-in-picture button: the screen goes to the small window where the device allows it. */
    fun resetScreens() {
        SystemWindowRule.requestSystemWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting)
        // The meeting's end (left, ended for all, removed) finishes the screen registered here.
        CyleRexManager.attachActivity(this)
        // The members' raise hand (RaiseHandRule) acts through this screen.
        RaiseHandRule.setActivity(this)
        eventRule = SystemBarColorController(this)
        controlRule = AutoHidePanelController(this).apply {
            setPanelView(findViewById(R.id.meeting_top_layout))
            setBottomViews(findViewById(R.id.meeting_bottom_view), findViewById(R.id.meeting_control_layout))
        }
        // One toast line (meeting_opt_text) for the operation, camera and mute messages.
        val toastView = MeetingToastView(this).apply { findViews() }
        sections += listOf(
            MeetingControlLayout(this),
            MeetingTopSection(this),
            RaiseHandSection(this, RaiseHandRule),
            NormalScreenSection(this),
            NetworkStatusSection(this),
            MeetingReminderLayout(this),
            MicButtonPresenter(this),
            PagerIndicatorController(this),
            CameraPermissionDialog(this),
            OperationFailureSection(this, toastView),
            CameraHintSection(this, toastView),
            MeetingMuteToastSection(this, toastView),
            WaitRoomPresenter(this),
            QuataLiaHeaderController(this).also { header = it },
        )
        sections.forEach { it.initViews() }
        MeetingEventBinder.bindScreenEvents(poolModel, this, findViewById(R.id.meeting_view_pager))
        MeetingEventBinder.bindJoinLeaveEvents(poolModel, this)
        controlNotices.observeMeeting()
        // The small window's host (its picture-in-picture button, the system keys); the meeting's end detaches it.
        // The video pager shows the pool's pages (the members' tiles), each bound by the screen controller.
        val pager = findViewById<ViewPager2>(R.id.meeting_view_pager)
        val screens = MeetingScreenAdapter(this)
        val screenController = MeetingScreenController(this)
        screens.setController(screenController)
        pager.adapter = screens
        pager.registerOnPageChangeCallback(screenController)
        pagerRule.attach(this, findViewById(R.id.meeting_control_layout), findViewById(R.id.normal_screen_layout), pager, screens)
        poolModel.uiPoolState.onEach { pagerRule.bindVideoView(it) }.launchIn(lifecycleScope)
        SystemWindowRule.attach(this, findViewById(R.id.normal_screen_layout), pager,
            findViewById(R.id.meeting_control_layout), screens, findViewById(R.id.pip_screen_layout), findViewById(R.id.pip_video_view))
        poolModel.uiPoolState.distinctUntilChangedBy { it.sceneType == MeetingScene.SceneType.SystemWindow }.drop(1)
            .onEach { SystemWindowRule.onSceneChanged(it) }.launchIn(lifecycleScope)
        controlRule.showPanelWithAutoHide()
    }

    /** In the small window only the video shows: the control panels are hidden, and shown again on return. */
    override fun onWindowModeChanged(isShow: Boolean) {
        if (isShow) controlRule.hidePanel() else controlRule.showPanel()
    }

    override fun onResume() {
        super.onResume()
        sections.forEach { it.onResume() }
    }

    override fun onPause() {
        sections.forEach { it.onPause() }
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        sections.forEach { it.onNewIntent(intent) }
        header?.dispatchNewIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sections.forEach { it.onActivityResult(requestCode, resultCode, data) }
        header?.dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        sections.forEach { it.onDestroy() }
        sections.clear()
        controlNotices.stopObserving()
        pagerRule.detach()
        controlRule.release()
        super.onDestroy()
    }
}
