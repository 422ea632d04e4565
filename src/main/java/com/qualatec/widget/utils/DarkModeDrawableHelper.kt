/*
 * Loads a drawable and tints it according to the dark-mode value cached in GlobalConfigCache. The
 * value "light" tints it white, "default" tints it with the edit title menu color, and any other
 * value returns it untinted.
 */
package com.qualatec.widget.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import app.util5.AppContext
import util.ResourceUtils
import com.qualatec.baselib.sentry.GlobalConfigCache
import com.qualatec.widget.R

object DarkModeDrawableHelper {

    /**
     * 根据当前深色/浅色模式获取 Drawable
     *
     * @param context  用于 getDrawable
     * @param iconRes  资源 ID
     * @return Drawable（已按模式着色，可能为 null）
     */
    fun getDarkModeDrawable(context: Context, iconRes: Int): Drawable? {
        var drawable: Drawable? = ContextCompat.getDrawable(context, iconRes)

        if (drawable == null) {
            return null
        }

        val safeMode = GlobalConfigCache.getInstance().darkModeCache
        val lightMode = TextUtils.equals(safeMode, "light")
        val darkMode = TextUtils.equals(safeMode, "default")

        if (lightMode) {
            // mutate gives this drawable its own state, so the tint does not reach other drawables
            // loaded from the same resource that share constant state.
            drawable = drawable.mutate()
            DrawableCompat.setTint(drawable, Color.WHITE)
        } else if (darkMode) {
            drawable = drawable.mutate()
            DrawableCompat.setTint(drawable, ResourceUtils.getColorOrDefault(
                AppContext.getInstance().application,
                R.color.common_edit_title_menu_color)
            )
        }

        return drawable
    }

}
