package com.qualatec.kit.member.dialog

/**
 * Told when the member list wants to close: after a pick, or when the group has no members.
 */
interface DismissListener {
    fun onDismiss()
}
