/*
 * Shows an alert dialog that asks the user to confirm unblocking a contact. The caller supplies
 * the message body, and the title and right button share the unblock label while the left button
 * cancels. It builds on BaseM3AlertDialog and only overrides the text getters and the button
 * colour.
 */
package com.qualatec.contact.kit.selectcontact.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util5.ContextResUtils
import com.qualatec.contact.kit.R
import com.qualatec.widget.dialog.BaseM3AlertDialog

class UnblockDialog (private val dialogContent : String): BaseM3AlertDialog() {

    /**
     * The base class inflates rootView in super.onCreateView, so the colour is set after that call
     * and the non-null assertion relies on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setButtonTextColor(ContextResUtils.getColor(context, R.color.baselib_tip_dialog_confirm_text_color))
        return rootView!!
    }

    override fun getContent(): String {
        return dialogContent
    }

    override fun getTitle(): String {
        return getString(R.string.beem_contact_kit_unblock_contact)
    }

    override fun getLeftButtonText(): String {
        return getString(R.string.baselib_cancel)
    }

    override fun getRightButtonText(): String {
        return getString(R.string.beem_contact_kit_unblock_contact)
    }
}
