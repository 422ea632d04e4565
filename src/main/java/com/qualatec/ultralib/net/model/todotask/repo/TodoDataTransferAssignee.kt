package com.qualatec.ultralib.net.model.todotask.repo

/* 实体信息：修改受让人 */
data class TodoDataTransferAssignee(
    val tid: String,    //todo 任务id
    val targetUid: String,  // 目标用户id
    val ts: String  // 时间戳
)
