/*
 * Assembles the Material theme and matches the window bars and surfaces to it. BaseComposeTheme
 * picks the dark or light palette, both built on the single accent color, and adds the shared
 * typography and shapes. BaseStatusBar and getSurfaceColor pick their colors by the same
 * dark/light split.
 */
package com.qualatec.ultratodo.uitheme

import android.text.TextUtils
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

val darkColors = darkColors(
    primary = primary,
    primaryVariant = primary,
    secondary = primary,
)

val lightColors = lightColors(
    primary = primary,
    primaryVariant = primary,
    secondary = primary,
)


@Composable
fun BaseComposeTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) =
    MaterialTheme(
        colors = if (darkTheme) darkColors else lightColors,
        typography = typography,
        shapes = shapes,
        content = content
    )

@Composable
fun BaseStatusBar(windows: Window) {
    MaterialTheme {
        // Writes to the Window as a side effect each time this composes: dark mode gets a
        // darkSurface status bar and a black navigation bar, light mode gets white for both.
        windows.statusBarColor = if (isSystemInDarkTheme()) {
            darkSurface.toArgb()
        } else {
            onPrimary.toArgb()
        }
        windows.navigationBarColor = if (isSystemInDarkTheme()) {
            black.toArgb()
        } else {
            onDarkSurface.toArgb()
        }
    }
}

/**
 * Follows the caller's flag rather than the system setting; light returns white.
 */
fun getSurfaceColor(isDark: Boolean): Color =
    if (isDark) darkSurface else onPrimary

// Flips the content horizontally when the default locale is right-to-left.
@Stable
fun Modifier.mirrorIfRtl(): Modifier {
    // Reads the default locale, not the Compose LayoutDirection, so a direction set inside the
    // composition is ignored.
    val layoutDirection: Int =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
    return if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        scale(scaleX = -1f, scaleY = 1f)
    } else {
        this
    }
}
