/*
 * A parcelable enable flag plus a list of DebugModelFeature entries, which defaults to an empty
 * mutable list.
 */
package com.qualatec.imkit.model.debugmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DebugModelResult(
    val enable: Boolean,
    val feature: MutableList<DebugModelFeature> = mutableListOf()
) : Parcelable
