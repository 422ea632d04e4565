package io.rongcloud.beemcall.calllog.mainlist.view

/**
 * Where a call is started from: the call log, the contacts (the main page) or a group chat. The
 * call member selector opens in the matching scene.
 */
enum class UserType {
    CALL_LOG,
    CONTACT,
    GROUP
}
