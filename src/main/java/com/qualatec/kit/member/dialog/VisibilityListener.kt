/*
 * Told true when a sheet is shown and false when it is removed.
 */
package com.qualatec.kit.member.dialog

interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
