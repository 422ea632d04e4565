/*
 * Supplies the title, guide text and button labels that the inherited alert dialog shows when
 * prompting fingerprint set-up, with every label except the left one read from string resources.
 */
package com.qualatec.im.biologicallock.dialog

import androidx.compose.runtime.internal.StabilityInferred
import com.qualatec.im.main.R
import com.qualatec.widget.dialog.BaseM3AlertDialog

@StabilityInferred(parameters = 1)
class SetUpFingerprintDialog : BaseM3AlertDialog() {
    override fun getContent(): String {
        return getString(R.string.beem_biological_set_up_guide)
    }

    override fun getTitle(): String {
        return getString(R.string.beem_biological_set_up)
    }

    override fun getLeftButtonText(): String {
        return ""
    }

    override fun getRightButtonText(): String {
        return getString(R.string.beem_ok)
    }
}
