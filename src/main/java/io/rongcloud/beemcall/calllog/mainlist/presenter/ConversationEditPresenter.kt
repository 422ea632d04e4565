package io.rongcloud.beemcall.calllog.mainlist.presenter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import action.ConversationEditAction
import bus.LiveDataBus
import com.qualatec.widget.statusbar.StatusBarStanceView
import com.qualatec.widget.title.home.ConversationListTitleBar
import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity
import io.rongcloud.beemcall.R

/**
 * Edit mode of the call log tab's title bar: shows the edit bar with the call log actions
 * ([CallLogUiCache.getEditActions]) and hands the bar's back and action clicks to the exit
 * listener. The bar posts its action clicks on the channel named [businessType].
 */
class ConversationEditPresenter(
    private val fragment: Fragment,
    rootView: View,
    private val businessType: String,
) {

    /** Edit-mode exit, with the action that ended it (NONE for back). */
    fun interface OnExitEditModeListener {
        fun onExitAction(action: ConversationEditAction)
    }

    private val titleBar: ConversationListTitleBar? = rootView.findViewById(R.id.title_bar)

    var editMode: Boolean? = false
        private set

    var exitListener: OnExitEditModeListener? = null
        private set

    private var observing = false

    fun setOnBackPressedExitEditModeListener(listener: OnExitEditModeListener) {
        exitListener = listener
    }

    fun enterEditMode() {
        val bar = titleBar ?: return
        editMode = true
        bar.updateBusinessType(businessType)
        bar.showEditMode(statusBarView(bar), CallLogUiCache.getEditActions())
        observeEditBar()
    }

    fun exitEditMode() {
        editMode = false
        applyStatusBarStance()
    }

    /**
     * Takes the edit bar away with its animation, giving the status bar its normal colour back.
     */
    fun applyStatusBarStance() {
        val bar = titleBar ?: return
        bar.animateOutEditBar(statusBarView(bar))
    }

    /**
     * Takes the edit bar away at once (the view is going away) and restores the normal title.
     */
    fun refreshTitleBar() {
        editMode = false
        titleBar?.hideEditModeBar()
    }

    private fun observeEditBar() {
        if (observing) return
        observing = true
        val owner = fragment.viewLifecycleOwner
        LiveDataBus.getInstance().getChannel("home_title_bar_edit_back").observeEvent(owner) {
            if (editMode == true) exitListener?.onExitAction(ConversationEditAction.NONE)
        }
        LiveDataBus.getInstance().getChannel(businessType, ConversationEditActionEntity::class.java)
            .observeEvent(owner) { entity ->
                if (entity != null && editMode == true) exitListener?.onExitAction(entity.actionType)
            }
    }

    /** The activity's status bar stance view, which the bar's colour animation pads; else the bar. */
    private fun statusBarView(bar: View): View {
        val decor = fragment.activity?.window?.decorView ?: return bar
        return findStance(decor) ?: bar
    }

    private fun findStance(view: View): View? {
        if (TextUtils.equals(view.javaClass.simpleName, StatusBarStanceView::class.java.simpleName)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findStance(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
