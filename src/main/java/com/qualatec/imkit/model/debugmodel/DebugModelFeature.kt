/*
 * A parcelable entry with a type and a title, plus two server lists that each default to an empty
 * mutable list.
 */
package com.qualatec.imkit.model.debugmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DebugModelFeature(
    val type: String,
    val title: String,
    val mediaServerList: MutableList<String> = mutableListOf(),
    val detectServerList: MutableList<String> = mutableListOf(),
) : Parcelable
