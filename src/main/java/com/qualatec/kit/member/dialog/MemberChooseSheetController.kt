/*
 * Hosts at most one member-choosing sheet fragment in a container view and opens, refreshes or
 * closes it as mention input arrives. A match with members updates the sheet and opens it if
 * needed. A match without members opens an empty sheet or refreshes an open one, and no match
 * closes it. showing turns false as soon as closing starts, but the fragment is removed only after
 * the close animation, so a new sheet can replace one still closing. The visibility listener hears
 * true on opening and false on removal.
 */
package com.qualatec.kit.member.dialog

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.im2.CrashReporter
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.kit.member.adapter.PageStyle
import com.qualatec.kit.model.MentionedInputData
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MemberChooseSheetController(
    private val containerViewId: Int,
    private val rootLayout: View,
    private val fm: FragmentManager,
    private val viewTag: String,
    private val pageStyle: PageStyle = PageStyle.PreviewStyle
) : MentionHandler() {

    private var dialog: BaseSheetDialog? = null
    private var showing: Boolean = false
    private val container: FrameLayout = rootLayout.findViewById(containerViewId)
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var visibilityListener: VisibilityListener? = null

    init {
        // from throws when the container has no bottom-sheet behavior, and the sheet then gets
        // null.
        behavior = try {
            BottomSheetBehavior.from(container)
        } catch (_: Exception) {
            null
        }
    }
    override fun onMentionInput(data: MentionedInputData) {
        if (data.isMatch) {
            val hasMembers = !data.matchedMemberList.isNullOrEmpty()

            if (hasMembers) {
                updateMembers(data.matchedMemberList, data.key)
            } else if (!showing) {
                showDialog()
            }
            else{
                updateMembers(data.matchedMemberList, data.key)
            }
        } else {
            dismissDialog()
        }
    }

    fun dismissDialog() {
        if (!showing) return

        showing = false

        val closing = dialog
        // The callback removes the fragment only if no newer sheet replaced this one during the
        // animation.
        closing?.dismissWithCallback { if (dialog === closing) removeFragment() }
    }

    fun isShowing(): Boolean = showing

    private fun removeFragment() {
        dialog?.let {
            fm.beginTransaction().remove(it).commit()
            it.setListener(null)
            dialog = null
            visibilityListener?.onVisibilityChanged(false)
        }
    }

    fun setVisibilityListener(listener: VisibilityListener?) {
        visibilityListener = listener
    }

    fun showDialog(newData: List<ContactGroupMemberInfo>? = null, key: String = "") {
        // Only one dialog exists at a time. A dialog that is still closing is removed at once.
        if (dialog != null && !showing) removeFragment()
        if (dialog != null) return

        dialog = MemberChooseDialog(viewTag, behavior, rootLayout, newData, key, pageStyle).apply {
            setListener(object : DismissListener {
                override fun onDismiss() {
                    dismissDialog()
                }
            })
        }

        try {
            fm.beginTransaction()
                .add(containerViewId, dialog!!)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            CrashReporter.log(Log.getStackTraceString(e))
        }

        // showing is set even when the commit throws. The failure is only logged.
        showing = true
        visibilityListener?.onVisibilityChanged(true)
    }

    fun updateMembers(newData: List<ContactGroupMemberInfo>?, key: String) {
        // A newly created sheet gets the data both through its constructor and through updateData.
        if (dialog == null || !showing) showDialog(newData, key)
        dialog?.updateData(newData, key)
    }
}
