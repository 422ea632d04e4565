/*
 * Snapshot of login screen layout values: the keyboard heights and current margins, the margins
 * used while hidden, the banner's original and current spacing, and whether the keyboard is
 * growing. Every field defaults to zero or false, and only oldKeyBoardHeight can be reassigned.
 */
package com.qualatec.im.login.bean

data class LoginUIState(
    val currentKeyBoardHeight:Int = 0,
    var oldKeyBoardHeight:Int = 0,
    val currentTermsAndPolicyLayoutTopMargin:Int = 0,
    val currentTermsAndPolicyLayoutBottomMargin:Int = 0,
    val currentEditLayoutTopMargin:Int = 0,

    val termsAndPolicyLayoutTopMarginWhenHidden:Int = 0,
    val termsAndPolicyLayoutBottomMarginWhenHidden:Int = 0,
    val editLayoutTopMarginWhenHidden:Int = 0,

    val bannerOriginMargin:Int = 0,
    val bannerOriginTopPadding:Int = 0,
    val bannerCurrentTopPadding:Int = 0,
    val isKeyBoardGrowing:Boolean = false
)
