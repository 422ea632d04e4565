/*
 * Toolbar button state: press and disable action strings, disabled by default.
 */
package com.qualatec.ultradrive.bean

data class ShimoToolButtonData(
    var onPress: String = "",
    var disabled: Boolean = true,
    var onDisable: String = "",
)
