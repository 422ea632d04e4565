/*
 * Shows a permission notice in place of the extension panel while the shared
 * InputPermissionViewModel's UI state says input is disabled, and finishes the activity when that
 * state asks for it. The two conversation start callbacks initialise the view model and then start
 * collecting its UI state flow. The notice layout is inflated on first use and reused after that.
 */
package com.qualatec.im.conversation.inputpermission

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PermissionAnnouncementViewWrapper(
    private val context: AppCompatActivity,
    private val lifecycle: Lifecycle,
    private val vb: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle) {

    private var noticeView: ViewGroup? = null
    private var tipsView: TextView? = null
    /**
     * The provider is keyed on the activity, so this wrapper shares one instance with anything
     * else that asks the same activity for this class.
     */
    private val viewModel by lazy {
        ViewModelProvider(context).get(InputPermissionViewModel::class.java)
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onConversationCreated(intent: Intent?) {
        viewModel.init(context)
        observeUiState()
    }

    override fun onNewConversationStart(intent: Intent?) {
        viewModel.init(context)
        observeUiState()
    }

    override fun onLastConversationEnd() {
        viewModel.resetUiState()
    }

    // Inflates the permission notice stub only once
    private fun inflateNotice() {
        // The null check means the stub is inflated at most once; tipsView is looked up inside the
        // inflated layout, so both stay null until the first disabled state arrives.
        if (noticeView == null) {
            noticeView = vb.vsPermissionNotice.inflate() as ViewGroup?
            tipsView = noticeView?.findViewById(R.id.tv_conversation_permission_tips)
        }
    }

    fun observeUiState() {
        // Each call launches a new collector in the lifecycle's coroutine scope, and that scope is
        // cancelled when the lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            viewModel.inputPanelUiStateFlow.collectLatest {
                // destroyActivity takes priority over disableInputPanel; the other two branches
                // swap visibility between the notice and vsExtension so that only one of them
                // shows.
                if (it.destroyActivity) {
                    context.finish()
                } else if (it.disableInputPanel) {
                    inflateNotice()
                    vb.vsExtension.visibility = View.GONE
                    noticeView?.visibility = View.VISIBLE
                    tipsView?.text = it.inputBarTips
                } else {
                    noticeView?.visibility = View.GONE
                    vb.vsExtension.visibility = View.VISIBLE
                }
            }
        }
    }
}
