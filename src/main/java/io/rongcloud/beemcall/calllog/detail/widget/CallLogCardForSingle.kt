/*
 * Shows a group of call log entries under a date header, with one row per call giving its start
 * time, an icon for direction and media type, and status or duration text. Data arrives either as
 * JSON through bindJson, which parses a CallCardInfo, sets the header and passes its list on, or
 * directly through setCallLogs. Every constructor inflates the layout through the lazy binding and
 * connects the list's layout manager and adapter, so the view is ready right after construction.
 * The view is also a coroutine scope on the main dispatcher, cancelled when it leaves the window.
 */
package io.rongcloud.beemcall.calllog.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding

import cn.rongcloud.rtc.base.RCRTCMediaType

import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.jaldavio.superadapter.base.DataRecyclerAdapter
import com.google.gson.GsonBuilder

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.view.getCallIconRes
import io.rongcloud.beemcall.calllog.mainlist.view.getCallStatusText
import io.rongcloud.beemcall.databinding.LayoutCallLogCardBinding
import io.rongcloud.beemcall.databinding.LayoutCallLogCardItemBinding

import app.util5.DateUtils2
import call.card.CallCardInfo
import calllog.CallLogWithCallUsers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import adapter.AdapterFactory
import core.ItemDescriptor

class CallLogCardForSingle : FrameLayout, CoroutineScope {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings; the whole job
     * is cancelled in onDetachedFromWindow.
     */
    private val scopeContext = Dispatchers.Main + SupervisorJob()
    /**
     * Property initializers run after the FrameLayout super constructor, so context is already set
     * here and the adapter exists before any constructor body attaches it to the list.
     */
    val callLogAdapter: DataRecyclerAdapter<CallLogWithCallUsers> = AdapterFactory.create(context,
        object : ItemDescriptor<CallLogWithCallUsers, ViewDataBinding> {
            override fun getLayoutId(): Int = R.layout.layout_call_log_card_item

            override fun bind(item: CallLogWithCallUsers, dis: ViewDataBinding, position: Int) {
                val binding = dis as LayoutCallLogCardItemBinding
                binding.apply {
                    startTime.text = DateUtils2.formatTimeOfDay(item.callLog.startTime, this@CallLogCardForSingle.context)
                    // The icon depends on whether the current user placed the call and on the
                    // media type, where any mediaType value other than AUDIO's is shown as video.
                    callFlag.setImageResource(
                        getCallIconRes(
                            item.callLog.callingUserId == CurrentUserLoader.getUserSync().userId,
                            if (item.callLog.mediaType == RCRTCMediaType.AUDIO.value) RCRTCMediaType.AUDIO else RCRTCMediaType.VIDEO
                        )
                    )
                    duration.text = getCallStatusText(item.callLog.userSessionStatus, item.callLog.duration.toLong())
                }
            }
        })

    // Inflated on first access and attached to this view
    private val bindingLazy = lazy {
        LayoutCallLogCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private val calllogCardbinding: LayoutCallLogCardBinding
        get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // Reading calllogCardbinding here triggers the lazy inflation, so the layout is attached
        // to this view during construction.
        calllogCardbinding.callLogList.layoutManager = LinearLayoutManagerWrapper(context)
        calllogCardbinding.callLogList.adapter = callLogAdapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        calllogCardbinding.callLogList.layoutManager = LinearLayoutManagerWrapper(context)
        calllogCardbinding.callLogList.adapter = callLogAdapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        calllogCardbinding.callLogList.layoutManager = LinearLayoutManagerWrapper(context)
        calllogCardbinding.callLogList.adapter = callLogAdapter

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops coroutines launched in this scope once the view leaves the window.
        cancel()
    }

    fun bindJson(json: String) {
        // Malformed JSON makes Gson throw here, before the header or list is changed.
        val callCardInfo = GsonBuilder().create().fromJson<CallCardInfo>(json, CallCardInfo::class.java)
        val calllogs = callCardInfo.list
        // A null result from the formatter becomes an empty header, so text from an earlier bind
        // does not remain.
        val dateStr: String = DateUtils2.formatRelativeDate(
            callCardInfo.dayTime,
            CallApi.instance.application.applicationContext
        ) ?: ""
        calllogCardbinding.date.setText(dateStr)
        setCallLogs(calllogs)
    }

    fun setCallLogs(calllogs: List<CallLogWithCallUsers>) {
        // Replaces the adapter's rows with the given list; bindJson routes its parsed list through
        // here as well.
        callLogAdapter.setDatas(calllogs)
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
