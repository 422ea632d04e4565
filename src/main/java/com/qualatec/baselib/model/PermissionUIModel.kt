/*
 * Data for one permission row: drawable icon resource, name and summary.
 */
package com.qualatec.baselib.model

import androidx.annotation.DrawableRes

data class PermissionUIModel(@DrawableRes val icon: Int,val permissionName: String,val permissionSummary: String)
