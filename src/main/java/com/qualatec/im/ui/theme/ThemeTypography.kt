/*
 * Defines the theme's text styles, with only body1 changed to the default family, normal weight
 * and 16.sp.
 */
package com.qualatec.im.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ThemeTypography {
    /**
     * Styles other than body1 keep the Material Typography defaults.
     */
    private val typography: Typography = Typography(
        body1 = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp
        )
    )

    /**
     * Every call returns the same instance, which is built once with the object.
     */
    fun getTypography(): Typography {
        return typography
    }
}
