/*
 * Groups the resource ids for one welcome item's text, subtext underline color, raw animation and
 * drawable, with a mutable flag for hiding the text.
 */
package com.qualatec.im.login.entity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class WelcomeProductWithLottieBean(
    @StringRes val content: Int,
    @StringRes val contentSub: Int,
    @ColorRes val contentSubUnderLineColorRes: Int,
    @RawRes val lottieRes: Int,
    @DrawableRes val forBoothRes: Int,

    var isHiddenContent: Boolean = false
)
