/*
 * Implements GroupInfoService by asking a GroupRepository for the group and turning the LiveData
 * it returns into a Flow.
 */
package com.qualatec.im.conversation.infomanage.service

import androidx.lifecycle.asFlow
import com.qualatec.baselib.model.Resource
import com.qualatec.im.db.dbentity.GroupEntity
import com.qualatec.imkit.task.GroupRepository
import kotlinx.coroutines.flow.Flow

class GroupInfoServiceImpl : GroupInfoService {

    /**
     * The repository is created only when first read, not when this service is constructed.
     */
    private val lazyTask = lazy { GroupRepository() }
    private val repository get() = lazyTask.value

    override fun getGroupInfo(groupId: String): Flow<Resource<GroupEntity>> {
        return repository.fetchGroupInfo(groupId).asFlow()
    }

}
