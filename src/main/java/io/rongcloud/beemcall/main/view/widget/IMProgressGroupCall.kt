/*
 * Base for views that show a group conversation's not-ended call. Each instance registers with
 * NotEndedCallRegistry under an id taken from its hash code, keyed by the group target id.
 * Subclasses receive the current call through onNotEndedCallChanged, and a null call means hide.
 * Detaching clears the view and unregisters it, then flags needsRebind so the next attach
 * registers again with the stored conversation. Every constructor starts the view hidden and
 * obtains its binding from the subclass.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.rong.imlib.model.Conversation
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.main.model.NotEndedCallRegistry

abstract class IMProgressGroupCall : FrameLayout, Taggable, NotEndedCallRegistry.NotEndedCallListener {
    /**
     * Defaults to the runtime class's simple name.
     */
    override open val TAG: String
        get() = javaClass.simpleName
    /**
     * Fixed at construction and used as this view's key in every register and unregister call.
     */
    private val instanceId = hashCode().toString()
    /**
     * Assigned from getBinding in each constructor. Subclass overrides run before this assignment,
     * so they see the field unset there.
     */
    var viewBinding: ViewBinding
    var targetId: String? = null
    var conversationType: Conversation.ConversationType? = null
    var needsRebind: Boolean = false

    constructor(context: Context) : super(context) {

        visibility = View.GONE

        viewBinding = getBinding()
    }

    abstract fun getBinding(): ViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        visibility = View.GONE

        viewBinding = getBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        visibility = View.GONE

        viewBinding = getBinding()
    }

    /**
     * A non-group conversation or an empty target hides the view and drops its registration.
     * Otherwise any earlier registration by this id is dropped first, the view registers again,
     * and the current active call is pushed at once. The !! holds because isEmpty is true for
     * null.
     */
    open fun bindConversation(conversationType: Conversation.ConversationType?, targetId: String?) {
        this.targetId = targetId
        this.conversationType = conversationType
        if (conversationType != Conversation.ConversationType.GROUP || TextUtils.isEmpty(targetId)) {
            onNotEndedCallChanged(null)
            NotEndedCallRegistry.unregister(instanceId)
        } else {
            NotEndedCallRegistry.unregister(instanceId)
            NotEndedCallRegistry.register(targetId!!, instanceId, this)
            onNotEndedCallChanged(NotEndedCallRegistry.findActiveCall(targetId))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Uses the stored type and target, and an incomplete pair resets both to null through the
        // hiding branch.
        if (needsRebind) {
            // Rebind if needed
            if (conversationType == null || TextUtils.isEmpty(targetId)) {
                bindConversation(null, null)
            } else {
                bindConversation(conversationType, targetId)
            }
            needsRebind = false
        }
    }

    /**
     * The view is hidden and unregistered before the base detach, and the rebind flag lets a later
     * attach restore the registration.
     */
    override fun onDetachedFromWindow() {
        onNotEndedCallChanged(null)
        NotEndedCallRegistry.unregister(instanceId)
        needsRebind = true
        super.onDetachedFromWindow()
    }
}
