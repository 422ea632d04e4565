/*
 * Defines one Shapes instance that BaseComposeTheme shares: small and medium components get 4.dp
 * rounded corners, and large components get square corners.
 */
package com.qualatec.im.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object ThemeShapes {
    private val shapes: Shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )

    fun getShapes(): Shapes = shapes
}
