/*
 * Pairs a type string with a callback string, both empty by default.
 */
package com.qualatec.ultradrive.bean

data class ShimoJavaScriptData(
    var type: String = "",
    var callback: String = ""
)
