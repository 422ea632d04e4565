/*
 * Mutable pair of strings for a switch button's press action and state.
 */
package com.qualatec.ultradrive.bean

import androidx.annotation.Keep

@Keep
data class ShimoToolSwitchButtonData(
    var onPress: String = "",
    var state: String = ""
)
