/*
 * Pairs an icon resource with a width and height that default to DensityUtils.dp(36f) and
 * DensityUtils.dp(42f).
 */
package com.qualatec.imkit.model.preview

import app.util5.DensityUtils

data class FileTypeIcon(
    val res: Int,
    val width: Int = DensityUtils.dp(36f),
    val height: Int = DensityUtils.dp(42f)
)
