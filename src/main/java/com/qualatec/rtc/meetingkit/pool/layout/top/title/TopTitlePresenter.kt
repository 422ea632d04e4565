/*
 * Runs the meeting info panel that opens from the top title of the meeting activity. initViews
 * finds the title and panel views and wires taps that open or close the panel, turning the
 * activity's control auto-hide off while it is open and back on when it closes, then calls
 * bindViewModel. bindViewModel looks up the panel's rows and collects the view model's basic-info
 * flow in the activity's lifecycle scope, refreshing the rows on each emission and caching the
 * latest state in uiState. The copy actions read that cached state, so they do nothing until the
 * flow has emitted once.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.title

import com.qualatec.rtc.meetingkit.utils.buildPoolModelParams
import com.qualatec.rtc.meetingkit.utils.buildPoolRecordParams
import analytics.trackEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.utils.ClipboardUtil
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import app.hook.SafeInvoker
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.state.MeetingBasicInfoState
import app.util5.ClickThrottle
import util.ToastUtils

class TopTitlePresenter(host: QuataLiaActivity) : BasePresenter2(host)
{
    override val activity: QuataLiaActivity = host

    lateinit var  topTitle:TextView
    lateinit var  bottomLabelLayout:View
    lateinit var  bottomLabel:View
    lateinit var  bottomLine:View
    /**
     * Null until the first flow emission; copyMeetingId and copyInviteText return early while it
     * is null.
     */
    var uiState: MeetingBasicInfoState?= null
    lateinit var  meetIdBL:TextView
    lateinit var  hostBL:TextView
    lateinit var  hostMeBL:TextView
    lateinit var  passCodeTitle:TextView
    lateinit var  passCodeBL:TextView
    lateinit var  linkTitle:TextView
    lateinit var  linkBL:TextView
    lateinit var  titleBL:TextView
    lateinit var  meetIdCopy:ImageView
    lateinit var  linkCopyBL: View

    /**
     * Nothing is released here; the state collection is bound to the activity's lifecycleScope.
     */
    override fun onDestroy() {
    }

    /**
     * Gives a space plus the localized string in parentheses only when the current user created
     * the meeting, otherwise an empty string, so hostMeBL shows nothing for other participants.
     */
    fun buildMeSuffix(uiState: MeetingBasicInfoState): String{
        return if(uiState.isMeetingCreator) " (${activity.getString(R.string.meeting_basic_info_me)})"
        else ""
    }

    /**
     * Web meetings show the passcode and invite link rows with the link copy button and hide the
     * meeting id copy icon; other meetings get the reverse.
     */
    fun updateWebMeetingViews(isWebMeeting: Boolean) {
        meetIdCopy.visibility = if(isWebMeeting) View.GONE else View.VISIBLE
        passCodeTitle.visibility = if(isWebMeeting) View.VISIBLE else View.GONE
        passCodeBL.visibility = if(isWebMeeting) View.VISIBLE else View.GONE
        linkTitle.visibility = if(isWebMeeting) View.VISIBLE else View.GONE
        linkBL.visibility = if(isWebMeeting) View.VISIBLE else View.GONE
        linkCopyBL.visibility = if(isWebMeeting) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        topTitle = activity.findViewById<View>(R.id.meeting_top_title) as TextView
        bottomLabelLayout = activity.findViewById(R.id.bottom_label_layout)
        bottomLabel = activity.findViewById(R.id.bottom_label)
        bottomLine = activity.findViewById(R.id.bottom_label_line)
        // Each listener in this presenter first asks ClickThrottle with 300 and drops the tap when
        // it reports a fast repeat.
        topTitle.setOnClickListener { view->
            if(ClickThrottle.isFastClickWithin(300)){
                return@setOnClickListener
            }
            // Auto-hide stays disabled for as long as the panel is visible and is re-enabled on
            // every path that hides it.
            if (bottomLabelLayout.visibility == View.VISIBLE){
                bottomLabelLayout.visibility = View.GONE
                activity.controlRule.enableAutoHide()
            } else {
                bottomLabelLayout.visibility = View.VISIBLE
                activity.controlRule.disableAutoHide()
            }
            trackEvent(
                "meetingTopInfomationClick", *activity.buildPoolRecordParams())
        }

        // Tapping the panel itself closes it, the same as the title toggle's close branch.
        bottomLabelLayout.setOnClickListener {view->
            if(ClickThrottle.isFastClickWithin(300)){
                return@setOnClickListener
            }
            bottomLabelLayout.visibility = View.GONE
            activity.controlRule.enableAutoHide()
        }

        // Tapping the bottom line also closes the info panel.
        bottomLine.setOnClickListener {view->
            if(ClickThrottle.isFastClickWithin(300)){
                return@setOnClickListener
            }
            bottomLabelLayout.visibility = View.GONE
            activity.controlRule.enableAutoHide()
        }

        val quataLiaViewModel = activity.poolModel
        /******************* Bind viewmodel *****************************/
        bindViewModel(quataLiaViewModel)
    }

    /**
     * Every lookup searches inside bottomLabelLayout, so initViews must have assigned it before
     * this runs.
     */
    fun bindViewModel(quataLiaViewModel: QuataLiaModel) {
        /***** top pop-up dialog items *****/
        titleBL = bottomLabelLayout.findViewById<View>(R.id.meeting_title_info) as TextView
        meetIdBL = bottomLabelLayout.findViewById<View>(R.id.meeting_id_info) as TextView
        meetIdCopy = bottomLabelLayout.findViewById<View>(R.id.meeting_id_copy) as ImageView
        hostBL = bottomLabelLayout.findViewById<View>(R.id.host_info) as TextView
        hostMeBL = bottomLabelLayout.findViewById<View>(R.id.host_info_me) as TextView

        passCodeTitle = bottomLabelLayout.findViewById<View>(R.id.tmp_passcode) as TextView
        passCodeBL = bottomLabelLayout.findViewById<View>(R.id.passcode_info) as TextView
        linkTitle = bottomLabelLayout.findViewById<View>(R.id.tmp_link) as TextView
        linkBL = bottomLabelLayout.findViewById<View>(R.id.link_info) as TextView
        linkCopyBL = bottomLabelLayout.findViewById<View>(R.id.link_copy) as View

        // Views are updated on each emission before the state is cached, and collection ends when
        // the activity's lifecycle scope is cancelled.
        quataLiaViewModel.uiBasicInfoState.onEach { uiState->
            updateWebMeetingViews(uiState.meetingInfo.supportWebMeeting)
            titleBL.setText(uiState.meetingInfoTitle)
            meetIdBL.setText(uiState.meetingInfoId)
            hostBL.setText(uiState.meetingInfoHost)
            hostMeBL.setText(buildMeSuffix(uiState))
            passCodeBL.setText(uiState.meetingInfoPasscode)
            linkBL.setText(uiState.meetingInfoInviteLink)

            this.uiState = uiState

        }.launchIn(activity.lifecycleScope)

        // Consumes taps on the meeting id so they don't close the panel.
        meetIdBL.setOnClickListener{view->
            if(ClickThrottle.isFastClickWithin(300)){
                return@setOnClickListener
            }
        }
        meetIdCopy.setOnClickListener{view->
            if(ClickThrottle.isFastClickWithin(300)){
                return@setOnClickListener
            }
            copyMeetingId()
        }
        linkCopyBL.setOnClickListener{view->
            if(ClickThrottle.isFastClickWithin(300)){
                return@setOnClickListener
            }
            // The id and passcode come from the flow's current value, while the link is read from
            // the cached uiState inside copyInviteText.
            copyInviteText(quataLiaViewModel.uiBasicInfoState.value)
            trackEvent( "meetingCopyInviteLinkClick", *quataLiaViewModel.buildPoolModelParams(), "from_page" to "meeting_info_view" )
        }
    }

    /**
     * Builds the invite text as the join title, a newline, the link, a blank line, the id label
     * and id, a newline, then the passcode label and passcode, copies it and shows a toast.
     */
    fun copyInviteText(uiBasicInfoState: MeetingBasicInfoState) {
        var inviteText = uiState?.meetingInfoInviteLink
        // With no cached state or an empty link, nothing is copied and no toast is shown.
        if (inviteText == null || inviteText!!.length <= 0) return
        inviteText = (ResourceUtil.getStringById(activity, R.string.meeting_dlg_link_join_meeting_title) + "\n" + uiState!!.meetingInfoInviteLink
                + "\n\n" +  ResourceUtil.getStringById(activity, R.string.meeting_tab_meeting_id) + " "  + uiBasicInfoState.meetingInfoId
                + "\n" + ResourceUtil.getStringById(activity, R.string.meeting_tab_passcode) + " " + uiBasicInfoState.meetingInfoPasscode)
        ClipboardUtil.copyToClipboard(activity, inviteText)
        ToastUtils.show(activity.getString(R.string.meeting_dlg_link_toast_invitation))
    }

    fun copyMeetingId() {
        // Returns silently when there is no cached state or the meeting id is null or empty.
        if (uiState == null || uiState!!.meetingInfoId==null || uiState!!.meetingInfoId!!.length <=0){
            return
        }
        // The system clipboard service is used directly, with a plain-text clip labelled "Label".
        val clipboardManager = SafeInvoker.safeGetSystemService(
            activity, Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", uiState!!.meetingInfoId)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.show(activity.getString(R.string.meeting_copied))
    }
}
