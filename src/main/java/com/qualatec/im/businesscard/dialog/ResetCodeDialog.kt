/*
 * Asks the user to confirm resetting their business card QR code. It gives BaseM3AlertDialog the
 * title, message and button labels, all read from string resources.
 */
package com.qualatec.im.businesscard.dialog

import com.qualatec.im.conversation.R
import com.qualatec.widget.dialog.BaseM3AlertDialog

class ResetCodeDialog : BaseM3AlertDialog() {
    /**
     * The right button confirms the reset, and the left button keeps the current code.
     */
    override fun getRightButtonText(): String {
        return getString(R.string.beem_business_reset)
    }

    override fun getContent(): String {
        return getString(R.string.beem_business_card_no_longer_work)
    }

    override fun getTitle(): String {
        return getString(R.string.beem_business_card_reset_qr_code)
    }

    override fun getLeftButtonText(): String {
        return getString(R.string.beem_business_keep)
    }
}
