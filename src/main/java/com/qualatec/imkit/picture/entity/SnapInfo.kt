/*
 * Holds a Parcelable word and countdown pair, made parcelable by Parcelize, plus the constant
 * SNAP_VIEW_ONCE.
 */
package com.qualatec.imkit.picture.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

const val SNAP_VIEW_ONCE = 0

@Parcelize
data class SnapInfo(
    val word: String,
    val countdown: Int
) : Parcelable
