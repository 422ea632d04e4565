/*
 * Alert dialog that shows the invalid-QR message with an OK right button; the title and left
 * button texts are returned empty.
 */
package com.qualatec.im.businesscard

import com.qualatec.im.main.R
import com.qualatec.widget.dialog.BaseM3AlertDialog

/**
 * valid qr code tip dialog
 */
class ValidCodeDialog : BaseM3AlertDialog() {

    override fun getTitle(): String {
        return ""
    }

    override fun getContent(): String {
        return getString(R.string.beem_business_no_valid_qr)
    }

    override fun getLeftButtonText(): String {
        return ""
    }

    override fun getRightButtonText(): String {
        return getString(R.string.beem_ok)
    }
}
