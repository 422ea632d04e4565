/*
 * Base dialog fragment that inflates the layout a subclass names, then passes the root to
 * bindViews and initData in that order. Subclasses also supply dismissal with a callback, a
 * dismiss listener and a way to push a member list with its search key.
 */
package com.qualatec.kit.member.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.qualatec.im.db.action.query.ContactGroupMemberInfo

abstract class BaseSheetDialog : AppCompatDialogFragment() {

    abstract fun dismissWithCallback(callback: () -> Unit)

    abstract fun getLayoutRes(): Int

    abstract fun bindViews(rootView: View)

    abstract fun initData()

    abstract fun setListener(listener: DismissListener?)
    abstract fun updateData(newData: List<ContactGroupMemberInfo?>?, key: String)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here because the fragment framework adds the returned view
        // itself.
        val view = inflater.inflate(getLayoutRes(), container, false)
        bindViews(view)
        initData()
        return view
    }

    companion object
}
