/*
 * Alert dialog built on the vertical-button base, supplying its title, content and both button
 * labels as string resources looked up when the base asks for them.
 */
package com.qualatec.baselib.powerlimit.dialog

import com.qualatec.im.common.R
import com.qualatec.widget.dialog.BaseVerticalButtonAlertDialog

class GuideDialog : BaseVerticalButtonAlertDialog() {
    override fun getTitle(): String = getString(R.string.beem_main_power_limit_guide_title)

    override fun getContent(): String = getString(R.string.beem_main_power_limit_guide_des)

    override fun getOkBtnText(): String = getString(R.string.baselib_confirm)

    override fun getCancelBtnText(): String? = getString(R.string.beem_main_power_limit_dont_show_again)
}
