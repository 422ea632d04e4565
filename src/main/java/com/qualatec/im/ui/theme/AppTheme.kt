/*
 * Supplies Compose theming: a MaterialTheme wrapper that picks a dark or light palette, window
 * status and navigation bar colouring, and a modifier that mirrors content for RTL locales.
 * Colours, shapes and typography all come from the ThemeColors, ThemeShapes and ThemeTypography
 * singletons.
 */
package com.qualatec.im.ui.theme

import android.view.View
import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.Locale

object AppTheme {
    @Stable
    fun Modifier.mirrorIfRtl(): Modifier {
        // The direction comes from the JVM default Locale, not from Compose's LayoutDirection, so
        // a locale change applies only the next time this runs.
        val locale = Locale.getDefault()
        val layoutDirection = android.text.TextUtils.getLayoutDirectionFromLocale(locale)

        return if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // A horizontal scale of -1 flips the drawing left to right and leaves it vertically
            // unchanged.
            this.scale(-1f, 1f)
        } else {
            this
        }
    }

    /**
     * Both palettes put the same getDarkStatusBar colour in primary, primaryVariant and secondary,
     * so they differ only in the defaults of darkColors and lightColors, such as background and
     * surface.
     */
    private val DarkColors = darkColors(
        primary = ThemeColors.getDarkStatusBar(),
        primaryVariant = ThemeColors.getDarkStatusBar(),
        secondary = ThemeColors.getDarkStatusBar()
    )

    private val LightColors = lightColors(
        primary = ThemeColors.getDarkStatusBar(),
        primaryVariant = ThemeColors.getDarkStatusBar(),
        secondary = ThemeColors.getDarkStatusBar()
    )

    fun pickStatusBarColor(darkTheme: Boolean): Color {
        // In dark mode this returns getPrimary, which ThemeColors backs with its DarkStatusBar
        // constant; in light mode it returns white.
        return if (darkTheme) ThemeColors.getPrimary() else ThemeColors.getLightStatusBar()
    }

    @Composable
    fun BaseComposeTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        MaterialTheme(
            colors = if (darkTheme) DarkColors else LightColors,
            typography = ThemeTypography.getTypography(),
            shapes = ThemeShapes.getShapes(),
            content = content
        )
    }

    @Composable
    fun BaseStatusBar(windows: Window) {
        // The wrapper emits no UI; the window colours are set as a side effect each time this
        // composes, and isSystemInDarkTheme reruns it when the configuration changes.
        MaterialTheme {
            val isDarkTheme = isSystemInDarkTheme()
            windows.setStatusBarColor(pickStatusBarColor(isDarkTheme).toArgb())
            windows.setNavigationBarColor(
                if (isDarkTheme) ThemeColors.getDarkNavigationBar().toArgb() 
                else ThemeColors.getLightNavigationBar().toArgb()
            )
        }
    }
}
