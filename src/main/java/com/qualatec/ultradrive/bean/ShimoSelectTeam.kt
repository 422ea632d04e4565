/*
 * Team option with display name, optional logo and a mutable selection flag.
 */
package com.qualatec.ultradrive.bean

data class ShimoSelectTeam(
    val orgCode: String,
    val orgName: String,
    val logoUrl: String?,
    var isSelected: Boolean = false
)
