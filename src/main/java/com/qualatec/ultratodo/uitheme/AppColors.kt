/*
 * Fixed ARGB colors that the theme, system bars and surfaces draw from.
 */
package com.qualatec.ultratodo.uitheme

import androidx.compose.ui.graphics.Color

val primary = Color(0xFF7565D0)
val onPrimary = Color(0xFFFFFFFF)
val darkSurface = Color(0xFF11232E)
val onDarkSurface = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
