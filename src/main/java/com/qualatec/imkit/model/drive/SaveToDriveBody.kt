package com.qualatec.imkit.model.drive

// 保存到网盘的数据体
data class SaveToDriveBody(
    val oid: String,
    val messageUid: String,
    val fileUrl: String? = "",
    val fileName: String? = ""
)
