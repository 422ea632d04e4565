/*
 * Closed set of choices telling initPermission which setup to run.
 */
package com.qualatec.baselib.common.sp

sealed interface PermissionType {
    object BroadcastPermission : PermissionType
    object Default : PermissionType
}
