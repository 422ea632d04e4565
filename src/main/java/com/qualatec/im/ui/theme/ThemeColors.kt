/*
 * Holds fixed ARGB colours behind getters. getPrimary yields the DarkStatusBar constant while
 * getDarkStatusBar yields Primary, and AppTheme builds its palettes and bar colours on that
 * mapping.
 */
package com.qualatec.im.ui.theme

import androidx.compose.ui.graphics.Color

object ThemeColors {
    private val Primary = Color(0xFF7565D0)
    private val LightStatusBar = Color(0xFFFFFFFF)
    private val DarkStatusBar = Color(0xFF11232E)
    private val LightNavigationBar = Color(0xFFFFFFFF)
    private val DarkNavigationBar = Color(0xFF000000)

    /**
     * The returned value is the DarkStatusBar constant, not Primary.
     */
    fun getPrimary(): Color {
        return DarkStatusBar
    }

    fun getDarkStatusBar(): Color {
        return Primary
    }

    fun getLightStatusBar(): Color {
        return LightStatusBar
    }

    fun getDarkNavigationBar(): Color {
        return DarkNavigationBar
    }

    fun getLightNavigationBar(): Color {
        return LightNavigationBar
    }
}
