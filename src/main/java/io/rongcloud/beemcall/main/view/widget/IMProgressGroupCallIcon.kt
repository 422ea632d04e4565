/*
 * Small icon variant of the not-ended group call view. When the registry reports a call, it shows
 * an audio or video drawable for the call's media type and makes itself visible; a null call hides
 * it. Its layout is inflated through getBinding while the base constructor runs. Binding, attach
 * and detach fall through to the base, which handles registration.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.rongcloud.rtc.base.RCRTCMediaType
import io.rong.imlib.model.Conversation
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall
import io.rongcloud.beemcall.databinding.LayoutProgressCallImIconBinding

class IMProgressGroupCallIcon : IMProgressGroupCall {
    override val TAG: String = "IMProgressGroupCallView"

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * RCRTCMediaType.AUDIO selects the audio drawable; every other media type selects the video
     * drawable.
     */
    override fun onNotEndedCallChanged(notEndedCall: ProgressCall?) {
        if (null != notEndedCall) {
            val viewBinding = getBinding() as LayoutProgressCallImIconBinding
            // Bind Media Type
            viewBinding.mediaType.setImageResource(
                if (notEndedCall.mediaType == RCRTCMediaType.AUDIO) {
                    R.drawable.ic_progress_call_audio
                } else {
                    R.drawable.ic_progress_call_video
                }
            )

            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }


    override fun bindConversation(conversationType: Conversation.ConversationType?, targetId: String?) {
        super.bindConversation(conversationType, targetId)

    }

    /**
     * First called from the base constructor while viewBinding is still unset, so the layout is
     * inflated into this view and stored. Later calls return the stored binding, which is why the
     * cast in onNotEndedCallChanged holds.
     */
    override fun getBinding(): ViewBinding {
        if (null == viewBinding) {
            val viewBinding = LayoutProgressCallImIconBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
            this.viewBinding = viewBinding
        }
        return viewBinding
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

}
