/*
 * Shows a bottom-sheet menu of host actions for one meeting member and sends the chosen action to
 * the member's remote-user object or to the view model. The sheet is built in onCreateView, which
 * looks up the option views, then bindMember sets their text and visibility from snapshots of the
 * member's state, attaches the click handlers and starts watching for control errors. Each handler
 * checks the local user's role again at click time, because the role may have changed since the
 * sheet was built. Control errors from the view model are narrowed to the control-error subtype by
 * two wrapping flows and shown as toasts.
 */
package com.qualatec.rtc.meetingkit.member.adapter.dialog

import analytics.trackEvent
import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.meeting.members.MemberItem
import app.util5.ClickThrottle
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserData
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingError

/**
 * All three constructor values are nullable because the fragment manager can recreate the sheet
 * through the no-argument constructor; code reached after the null check in onCreateView assumes
 * activity is non-null, and the `!!` there throws otherwise.
 */
class MeetingMemberClickDialog(
    private val activity: Activity?,
    private val viewModel: MeetingMemberModel?,
    private val item: MemberItem<RCRTCVideoView>?
) : BottomSheetDialogFragment() {

    /**
     * For the fragment manager, which rebuilds the sheet without its member; onCreate closes it.
     */
    constructor() : this(null, null, null)

    companion object

    /**
     * Each of these is assigned only in findViews, so reading one before findViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameTxt : TextView
    private lateinit var coHostTxt: TextView
    private lateinit var hostTxt: TextView
    private lateinit var speakerTxt: TextView
    private lateinit var muteTxt: TextView
    private lateinit var videoTxt: TextView
    private lateinit var removeTxt: TextView
    private lateinit var cancelTxt: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because a DialogFragment builds its dialog after onCreate, and
        // setStyle only affects a dialog that has not been created yet.
        setStyle(STYLE_NORMAL, R.style.MeetingBottomSheetDialogTheme)
        // A sheet rebuilt after rotation or process death has lost its member and view model.
        if (item == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = View.inflate(context, R.layout.meeting_dialog_member_more, null)
        // The bare layout is still returned when the member is missing, so the fragment has a view
        // while the dismiss requested in onCreate completes.
        if (viewModel == null || item == null) return view
        findViews(view)
        bindMember(viewModel, item)
        // Forces the sheet fully open; the dialog already exists at this point because a
        // DialogFragment creates it before inflating the view.
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        return view
    }

    private fun findViews(itemView: View) {
        with(itemView) {
            nameTxt = findViewById(R.id.more_name)
            coHostTxt = findViewById(R.id.more_alert_set_co_host)
            hostTxt = findViewById(R.id.more_alert_set_host)
            speakerTxt = findViewById(R.id.more_set_speaker)
            muteTxt = findViewById(R.id.more_alert_turn_off_microphone)
            videoTxt = findViewById(R.id.more_alert_turn_off_camera)
            removeTxt = findViewById(R.id.more_alert_remove_from_meeting)
            cancelTxt = findViewById(R.id.more_alert_cancel)
        }
    }

    /**
     * The order matters: the views must be found first, and updateActionVisibility runs after the
     * visibility lines here, so its choices for the host and co-host options are the ones that
     * remain. All values are read once through `.value`, so the labels do not change while the
     * sheet is open.
     */
    fun bindMember(viewModel: MeetingMemberModel, item: MemberItem<RCRTCVideoView>) {
        nameTxt.text = item.remoteUser.getUserName()
        val userInfo : MeetingUserInfo = item.remoteUser.getUserInfoFlow().value
        val isAnonymous: Boolean = userInfo.isAnonymous
        //匿名用户不能设为主持和共同主持人
        hostTxt.visibility = if(isAnonymous) View.GONE else View.VISIBLE
        coHostTxt.visibility = if(isAnonymous) View.GONE else View.VISIBLE

        // Speaker option is not offered
        speakerTxt.visibility = View.GONE
        muteTxt.text = getMicButtonText(item)
        videoTxt.text = getVideoButtonText(item)
        coHostTxt.text = getCoHostButtonText(item)
        updateActionVisibility(viewModel, item)
        setClickListeners(viewModel, item)
        observeControlResults(viewModel, item)
    }

    //鉴权
    fun updateActionVisibility(viewModel: MeetingMemberModel, item: MemberItem<RCRTCVideoView>) {
        // An anonymous member returns early, so the remove option keeps whatever visibility the
        // layout gave it.
        val userInfo = item.remoteUser.getUserInfoFlow().value
        val isAnonymous: Boolean = userInfo.isAnonymous
        if(isAnonymous){
            hostTxt.visibility = View.GONE
            coHostTxt.visibility = View.GONE
            return
        }
        val targetHost = userInfo.isHost
        if (targetHost) {
            //主持不能移除主持人
            removeTxt.visibility = View.GONE
        } else {
            removeTxt.visibility = View.VISIBLE
        }

        //本地用户是否拥有主持人的权限
        val currentUser = item.localUser.observeMeetingUser().value
        // Example: a local co-host opening a non-anonymous member sees the host and co-host
        // options hidden, and sees remove only if that member is not the host.
        if (currentUser.userRole == UserRole.Host) {
            hostTxt.visibility = View.VISIBLE
            coHostTxt.visibility = View.VISIBLE
        } else {
            hostTxt.visibility = View.GONE
            coHostTxt.visibility = View.GONE
        }
    }

    fun setClickListeners(viewModel: MeetingMemberModel, item: MemberItem<RCRTCVideoView>) {
        // This snapshot is taken when the listeners are attached; the co-host handler tests these
        // flags, while the remove handler reads the member's role fresh at click time.
        val userInfo = item.remoteUser.getUserInfoFlow().value

        // 主持人
        hostTxt.setOnClickListener { v ->
            if(ClickThrottle.isFastClickWithin(300L)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // 只有主持人才能操作此功能
            if (!viewModel.memberListState.value.isHost) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            viewModel.grantSpeaker(item.remoteUser.getUserId())
            //点击更多
            trackMenuClick(viewModel.memberListState.value.basicInfo.meetingId,"Make host")
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        coHostTxt.setOnClickListener { v ->
            if(ClickThrottle.isFastClickWithin(300L)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // 只有主持人才能操作此功能
            if (!viewModel.memberListState.value.isHost) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // Anonymous members and the host are turned away here even though the option may be
            // visible, because the check uses the snapshot taken when the listeners were attached.
            val isAnonymous: Boolean = userInfo.isAnonymous
            if(isAnonymous){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            val isHost: Boolean = userInfo.isHost
            if(isHost){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }

            val isCoHost: Boolean = userInfo.isCoHost
            // The branch follows the snapshot's co-host flag: a co-host takes the first call and
            // every other member takes the second, and each path logs its own menu label.
            if(isCoHost){
                viewModel.kickUser(userInfo.userId)
                trackMenuClick(viewModel.memberListState.value.basicInfo.meetingId,"Remove co-host role")
            }else{
                viewModel.inviteUser(userInfo.userId)
                trackMenuClick(viewModel.memberListState.value.basicInfo.meetingId,"Make co-host")
            }

            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 关闭麦克风
        // close mic
        muteTxt.setOnClickListener { v ->
            if(ClickThrottle.isFastClickWithin(300L)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // 只有主持人或者联席主持可以操作此功能
            val localUserRole = viewModel.memberListState.value.localUserRole
            // Both the mic and camera handlers accept only a local host or co-host; any other
            // role, including a null one, drops the click.
            if (localUserRole!= UserRole.Host && localUserRole!= UserRole.CoHost){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // The branch uses the same on/off test as the label, so the action matches the text
            // shown when the sheet opened.
            if(isMicOn(item)){
                item.remoteUser.stopMic()
            }else{
                item.remoteUser.startMic()
                trackMenuClick(viewModel.memberListState.value.basicInfo.meetingId,"Unmute")
            }

            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 关闭摄像头
        //close camera
        videoTxt.setOnClickListener { v ->
            if(ClickThrottle.isFastClickWithin(300L)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // 只有主持人或者联席主持可以操作此功能
            val localUserRole = viewModel.memberListState.value.localUserRole
            if (localUserRole!= UserRole.Host && localUserRole!= UserRole.CoHost){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            if(isCameraOn(item)){
                item.remoteUser.stopCamera()
            }else{
                item.remoteUser.startCamera()
                trackMenuClick(viewModel.memberListState.value.basicInfo.meetingId,"Start Video")
            }

            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 移除会议
        //remove attendee
        removeTxt.setOnClickListener { v ->
            if(ClickThrottle.isFastClickWithin(300L)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // 只有主持人或者联席主持可以操作此功能
            val localUserRole = viewModel.memberListState.value.localUserRole
            // 移除对方时，对方是否主持人
            val remoteUserRole: UserRole = item.remoteUser.getVideoViewFlow().value.userInfo.userRole
            if ((localUserRole!= UserRole.Host && localUserRole!= UserRole.CoHost)|| remoteUserRole == UserRole.Host){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            viewModel.muteUser(item.remoteUser.getUserId())
            trackMenuClick(viewModel.memberListState.value.basicInfo.meetingId,"Remove")
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 取消
        //cancel
        cancelTxt.setOnClickListener { v ->
            if(ClickThrottle.isFastClickWithin(300L)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Picks the label for the next mic action: the "turn off" text while the mic is on, otherwise
     * the "turn on" text.
     */
    fun getMicButtonText(item: MemberItem<RCRTCVideoView>): String {
        return if (isMicOn(item)) {
            val string = activity!!.resources.getString(R.string.meeting_member_turn_off_microphone)
            string
        } else {
            val string = activity!!.resources.getString(R.string.meeting_member_turn_on_microphone)
            string
        }
    }

    fun getVideoButtonText(item: MemberItem<RCRTCVideoView>): String {
        return if (isCameraOn(item)) {
            val string = activity!!.resources.getString(R.string.meeting_member_turn_off_camera)
            string
        } else {
            val string = activity!!.resources.getString(R.string.meeting_member_turn_on_camera)
            string
        }
    }

    fun getCoHostButtonText(item: MemberItem<RCRTCVideoView>): String {
        // Only the CoHost role gets the remove label; host, participant and any other role get the
        // make label.
        val coHostButtonText = if (item.remoteUser.getUserInfoFlow().value.userRole == UserRole.CoHost) {
            activity!!.resources
                .getString(R.string.meeting_remove_co_host)
        } else {
            activity!!.resources
                .getString(R.string.meeting_make_co_host)
        }
        return coHostButtonText
    }

    fun isCameraOn(item: MemberItem<RCRTCVideoView>): Boolean {
        // For the local member, the state comes from the local device controller and the camera
        // counts as on unless it is marked closed; for a remote member, it comes from the latest
        // remote device state.
        val isCameraOn : Boolean = if (item.isSelf) {
            val localUserDevice = item.localUser.getCameraController().getDeviceState().value
            !localUserDevice.cameraInfo.isClosed
        } else {
            item.remoteUser.getDeviceController().remoteDeviceFlow.value.cameraState.isOpened
        }
        return isCameraOn
    }

    fun isMicOn(item: MemberItem<RCRTCVideoView>): Boolean {
        // Same split as isCameraOn: for the local member, the mic is on unless the local state
        // marks it muted; for a remote member, the remote flag is used.
        val isMicOn = if (item.isSelf) {
            val localUserDevice = item.localUser.getCameraController().getDeviceState().value
            !localUserDevice.micInfo.isMuted
        } else {
            item.remoteUser.getDeviceController().remoteDeviceFlow.value.isMicOpen
        }
        return isMicOn
    }

    /**
     * Returns false both before the dialog is created and after it has been released.
     */
    fun isDialogShowing(): Boolean = dialog?.isShowing ?: false

    private fun showControlError(it: MeetingError.MeetingSessionError.MeetingControlError) {
        // Co-host failures show a generic failure toast, the three resource request, accept and
        // reject errors show the retry toast, and all other control errors are ignored.
        when (it) {
            is MeetingError.MeetingSessionError.MeetingControlError.SetCoHostFailed -> {
                val optFailed = activity!!.resources.getString(R.string.meeting_opt_failed)
                ToastUtil.showToast(optFailed)
            }
            is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError -> {
                ToastUtil.showRetryToast()
            }
            is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError -> {
                ToastUtil.showRetryToast()
            }
            is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError -> {
                ToastUtil.showRetryToast()
            }
            else -> {}
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by tapping outside or pressing back also goes through the guarded dismiss
        // below.
        dismiss()
    }

    /**
     * Passes along only control errors and drops every other MeetingError without emitting it.
     */
    private class DialogEventFlow(private val upstream : Flow<MeetingError>) : Flow<MeetingError>{
        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            upstream.collect(DialogEventFilter(collector))
        }

        private class DialogEventFilter(private val downstream: FlowCollector<MeetingError>) :
            FlowCollector<MeetingError>{
            override suspend fun emit(value: MeetingError) {
                if (value is MeetingError.MeetingSessionError.MeetingControlError){
                    downstream.emit(value)
                }
            }

        }
    }

    /**
     * ControlEventFlow must wrap DialogEventFlow: its unchecked cast relies on the filter having
     * removed every other error type first. Example: a session error that is not a control error
     * stops in DialogEventFilter and never reaches the cast, which would otherwise throw.
     * Collection runs in the view model's scope rather than the fragment's.
     */
    fun observeControlResults(viewModel: MeetingMemberModel, item: MemberItem<RCRTCVideoView>) {
        val flow: Flow<MeetingError> = viewModel.permissions.allMeetingError
        ControlEventFlow(DialogEventFlow( flow))
            .onEach { showControlError(it) }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * Narrows the element type by casting each value and does no filtering of its own, so it is
     * valid only over an upstream that already emits control errors alone.
     */
    private class ControlEventFlow(private val upstream: Flow<MeetingError>) : Flow< MeetingError.MeetingSessionError.MeetingControlError>{
        override suspend fun collect(collector: FlowCollector<MeetingError.MeetingSessionError.MeetingControlError>) {
            upstream.collect(ControlEventCollector(collector))
        }

        private class ControlEventCollector(private val downstream: FlowCollector< MeetingError.MeetingSessionError.MeetingControlError>) :
            FlowCollector<MeetingError>{
            override suspend fun emit(value: MeetingError) {
                downstream.emit(value as  MeetingError.MeetingSessionError.MeetingControlError)
            }
        }
    }

    private fun setSheetState(state: Int) {
        dialog?.let{
            // Only a BottomSheetDialog has a behavior to set; if no dialog exists, nothing
            // happens.
            if(it !is BottomSheetDialog) return
            it.behavior.state = state
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-expands the sheet after a configuration change such as rotation, so it stays fully
        // open instead of returning to its collapsed height.
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun dismiss() {
        // Dismissal is skipped when the host activity is already destroyed; every dismiss call in
        // this class, including the one in onCreate, passes through this check.
        if(context is Activity){
            if((context as Activity).isDestroyed) return
        }
        super.dismiss()
    }

    /**
     * Sends a "singleMenu" analytics event carrying the meeting id, a fixed menu location value
     * and the button label supplied by the caller.
     */
    fun trackMenuClick(meetId:String, name:String) {
        trackEvent(
            "singleMenu",
            "meet_id" to meetId,
            "menu_location" to "列表",
            "button_name" to name
        )
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @Suppress("DEPRECATION")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
