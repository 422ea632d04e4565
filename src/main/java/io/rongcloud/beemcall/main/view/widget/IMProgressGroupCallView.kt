/*
 * Banner variant of the not-ended group call view. When the registry reports a call, it fills in
 * participant names, a tap-to-join or tap-to-return label and a media type icon, wires the click
 * listeners, shows itself, and remembers the call. Tapping the content starts
 * CallLogProgressUtil's join flow with callbacks for a self-device toast, a loading dialog and its
 * dismissal, and closing that dialog cancels the flow. The close button hands the remembered call
 * to the registry's pending list. Detaching cancels any flow before the base teardown.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.rong.imlib.model.Conversation
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogNameFormatter
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogProgressUtil
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall
import io.rongcloud.beemcall.databinding.LayoutProgressCallImNoticeBinding
import io.rongcloud.beemcall.main.model.NotEndedCallRegistry
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.ToastHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class IMProgressGroupCallView : IMProgressGroupCall,
    CoroutineScope {
    override val TAG: String = "IMProgressGroupCallView"

    /**
     * Main dispatcher with a SupervisorJob, so one failing child coroutine does not cancel the
     * others. The view itself is passed as the scope to startCallProgress.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    /**
     * One instance per view. It runs the join flow and reports which call ids are active for the
     * label text.
     */
    private var callActions: CallLogProgressUtil = CallLogProgressUtil()
    /**
     * Last call pushed to this view, null while hidden. The close button reads it.
     */
    private var notEndedCall: ProgressCall? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The rapid-click guard is keyed per control, so only the join flow is throttled; click
     * tracking runs on every tap.
     */
    @SensorsDataInstrumented
    private fun onItemClick(item: ProgressCall, view: View) {
        if (!MultiClickUtil.isRapidClick("IMProgressGroupCallView.itemContent")) {
            showCallActions(context, item)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Passes whatever call is remembered at tap time, which may be null.
     */
    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        if (!MultiClickUtil.isRapidClick("IMProgressGroupCallView.closeLayout")) {
            NotEndedCallRegistry.addPendingCall(notEndedCall)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun releaseActions() {
        callActions.cancelProgress()
    }

    /**
     * The lambdas are positional: self-device tip, join loading, dismiss loading, then an empty
     * fourth callback. Their order must match startCallProgress's parameters.
     */
    private fun showCallActions(context: Context, item: ProgressCall) {
        callActions.startCallProgress(context, this, item,
            {
                showSelfDeviceTip(context)
            },
            {
                showJoinLoading(context)
            },
            {
                dismissLoading()
            },
            {
            }
        )
    }

    private fun showSelfDeviceTip(context: Context) {
        ToastHelper.showToast(context.getString(R.string.tips_has_call_self_devices))
    }

    private fun showJoinLoading(context: Context) {

        // A loading dialog is shown only when the context is a FragmentActivity; otherwise the
        // join goes ahead without one.
        if (context is FragmentActivity && context.supportFragmentManager != null) {
            val fm: FragmentManager = context.supportFragmentManager
            // Dismissing the dialog, including by the user, cancels the join flow.
            CustomLoadingDialog.show(fm, null) {
                onLoadingDismiss(it)
            }
        }

    }

    private fun onLoadingDismiss(di: DialogInterface) {
        callActions.cancelProgress()
    }

    private fun dismissLoading() {
        CustomLoadingDialog.dismissCurrent()
    }

    /**
     * Listeners are rebound on every change so the item click captures the newest call. The field
     * is updated in both branches.
     */
    override fun onNotEndedCallChanged(notEndedCall: ProgressCall?) {
        if (null != notEndedCall) {
            val viewBinding = getBinding() as LayoutProgressCallImNoticeBinding
            // Bind Progress Content
            bindNoticeContent(viewBinding, notEndedCall)
            // Bind Event
            bindClickListeners(viewBinding, notEndedCall)

            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        this.notEndedCall = notEndedCall
    }


    override fun bindConversation(conversationType: Conversation.ConversationType?, targetId: String?) {
        super.bindConversation(conversationType, targetId)

    }

    override fun getBinding(): ViewBinding {
        if (null == viewBinding) {
            val viewBinding = LayoutProgressCallImNoticeBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
            this.viewBinding = viewBinding
        }
        return viewBinding
    }

    private fun bindClickListeners(
        viewBinding: LayoutProgressCallImNoticeBinding,
        item: ProgressCall
    ) {
        viewBinding.itemContent.setOnClickListener { view -> onItemClick(item, view) }
        viewBinding.closeLayout.setOnClickListener { view -> onCloseClick(view) }
    }

    /**
     * The first name falls back to an empty string, and the title width is read from a dimension
     * resource and truncated to an int.
     */
    private fun bindNoticeContent(viewBinding: LayoutProgressCallImNoticeBinding, item: ProgressCall) {

        val users = item.users
        val firstUserName = CallLogNameFormatter.getFirstUserName(users)
        val formatUserNames = CallLogNameFormatter.formatUserNames(users)

        CallLogProgressUtil.bindNameViews(context, viewBinding.userName,
            viewBinding.othersName,
            firstUserName ?: "",
            formatUserNames,
            item.users,
            viewBinding.userName.context.resources.getDimension(R.dimen.im_progress_call_title_width)
                .toInt(),
            false
        )

        // The return label shows when callActions already treats this call id as active; otherwise
        // the join label shows.
        viewBinding.tapToText.text = if (callActions.isCallActive(item.callId)) {
            viewBinding.tapToText.resources.getString(R.string.text_tap_to_return)
        } else {
            viewBinding.tapToText.resources.getString(R.string.text_tap_to_join)
        }

        //Bind Media Type
        viewBinding.mediaType.setImageResource(
            if (item.mediaType == RCRTCMediaType.AUDIO) {
                R.drawable.ic_progress_call_audio
            } else {
                R.drawable.ic_progress_call_video
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Cancels the join flow first, then the base detach hides the view and unregisters it.
     */
    override fun onDetachedFromWindow() {
        releaseActions()
        super.onDetachedFromWindow()

    }

}
