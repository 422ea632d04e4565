package io.rongcloud.beemcall.calllog.mainlist.view

/**
 * 这个类用于界面展示，同时增加 [flagDelete] 用来记录该条是否被勾选
 */
data class CallLogInfoForUI(
    val flagDelete: Boolean = false,
    val editMode: Boolean = false, // 是否展示勾选框
    val callLogInfo: CallLogInfo
)
