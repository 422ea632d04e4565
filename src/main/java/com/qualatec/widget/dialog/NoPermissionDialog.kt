/*
 * Supplies fixed permission title, content and confirm-button strings to
 * BaseVerticalButtonAlertDialog through its overridden getters, with null as cancel-button text.
 */
package com.qualatec.widget.dialog

import com.qualatec.widget.R

class NoPermissionDialog : BaseVerticalButtonAlertDialog() {
    override fun getTitle(): String {
        return getString(R.string.common_business_permission_dialog_title)
    }

    override fun getContent(): String {
        return getString(R.string.common_business_no_permission_dialog_dse)
    }

    override fun getCancelBtnText(): String? {
        return null
    }

    override fun getOkBtnText(): String {
        return getString(R.string.baselib_confirm)
    }

}
