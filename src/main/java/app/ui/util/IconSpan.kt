package app.ui.util

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws [drawable] in place of the characters it spans, at the drawable's own bounds, its bottom on
 * the line's bottom.
 */
class IconSpan(drawable: Drawable) : ImageSpan(drawable)
