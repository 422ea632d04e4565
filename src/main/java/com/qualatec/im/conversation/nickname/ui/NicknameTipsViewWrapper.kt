/*
 * Controls the nickname tip on the conversation screen. When the last conversation ends, it
 * dismisses the shared nickname dialog if a tip was reported and hides the tip view. On a new
 * conversation it subscribes once to the user cache's secondary user info, so the tip is hidden as
 * soon as the user has a non-default name. The observer is bound to the activity's lifecycle, and
 * the init block registers it at construction.
 */
package com.qualatec.im.conversation.nickname.ui

import android.content.Intent
import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.nickname.NicknameViewModel
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.widget.NicknameTipView
import ui.dialog.NicknameDialogManager
import app.call6.UserCacheStore

class NicknameTipsViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle){
    /**
     * Resolved lazily against the activity, so it is the instance held in the activity's
     * ViewModelStore.
     */
    private val viewModel: NicknameViewModel by lazy { ViewModelProvider(context)[NicknameViewModel::class.java] }
    private val tipStub: ViewStub by lazy { viewBinding.vsNicknameTip }
    private var tipView: NicknameTipView? = null
    private var tipReported: Boolean = false
    private var nameObserved: Boolean = false

    /**
     * Runs the start logic at construction with no intent, so the name observer exists before any
     * conversation starts.
     */
    init {
        this.onNewConversationStart(null)
    }

    override fun onLastConversationEnd() {
        if (tipReported) {
            NicknameDialogManager.instance.dismissDialog()
        }
        if (tipView != null) tipView!!.visibility = View.GONE
    }

    override fun onNewConversationStart(intent: Intent?) {
        // The guard keeps repeated conversation starts from adding more observers to the same
        // LiveData.
        if (nameObserved) return
        nameObserved = true
        // Hide the tip once the user has a name other than the default one
        UserCacheStore.getInstance(mContext.applicationContext)
            .secondaryUserInfoLiveData
            .observe(mContext) {
                // A null value or a default name leaves the tip as it is, and this observer only
                // ever hides the view.
                if (it != null && !it.isDefName()) {
                    tipView?.visibility = View.GONE
                }
            }
    }
}
