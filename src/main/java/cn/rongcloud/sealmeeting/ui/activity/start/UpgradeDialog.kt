/*
 * Alert dialog offering an app upgrade. Its title, message and both button labels come from string
 * resources, and the OK action opens this app's details page on Google Play through an ACTION_VIEW
 * intent.
 */
package cn.rongcloud.sealmeeting.ui.activity.start

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.qualatec.rtc.common.R
import com.qualatec.widget.dialog.BaseVerticalButtonAlertDialog

class UpgradeDialog : BaseVerticalButtonAlertDialog() {

    override fun getTitle(): String {
        return getString(R.string.upgrade_dialog_title)
    }

    override fun getContent(): String {
        return getString(R.string.upgrade_dialog_dse)
    }

    override fun getCancelBtnText(): String {
        return getString(R.string.baselib_cancel)
    }

    override fun getOkBtnText(): String {
        return getString(R.string.upgrade_dialog_confirm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The OK handler is assigned after super.onCreate, so it is set again whenever the dialog
        // is recreated.
        ok = { openGooglePlay() }
    }

    private fun openGooglePlay() {
        // The URL's id parameter is the hosting context's package name.
        val packageName = context?.packageName
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            )
        )
    }
}
