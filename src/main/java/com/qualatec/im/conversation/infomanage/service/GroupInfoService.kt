/*
 * Declares the lookup of one group by id as a Flow of Resource-wrapped GroupEntity values.
 */
package com.qualatec.im.conversation.infomanage.service

import com.qualatec.baselib.model.Resource
import com.qualatec.im.db.dbentity.GroupEntity
import kotlinx.coroutines.flow.Flow

interface GroupInfoService {
    //获取群信息
    fun getGroupInfo(groupId: String): Flow<Resource<GroupEntity>>


}
