/*
 * Serves organisation data to callers by handing each request to a UserRepository created on first
 * use. It offers three shapes: a suspend lookup of external org marks, a Flow of org info adapted
 * from LiveData, and a plain synchronous member lookup.
 */
package com.qualatec.im.conversation.infomanage.service

import androidx.lifecycle.asFlow
import app.common.ExternalOrgMarks
import com.qualatec.protocol.db.dbentity.OrgInfoEntity
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity
import com.qualatec.im.model.external.ExternalOriginOrgMarkInfoEntity
import com.qualatec.imkit.task.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

class OrgInfoService : CoroutineScope {
    private val lazyTask = lazy { UserRepository() }
    private val repository get() = lazyTask.value

    /**
     * Delegates to ExternalOrgMarks and passes both nullable ids on unchanged; this service's own
     * scope is not used.
     */
    suspend fun fetchExternalOrgMark(
        channelId: String?,
        targetId: String?
    ): ExternalOriginOrgMarkInfoEntity {
        return ExternalOrgMarks.getExternalOriginOrgMarkInfo(channelId, targetId)
    }

    fun observeOrgInfo(orgCode: String): Flow<OrgInfoEntity?> {
        return repository.getOrgInfo(orgCode).asFlow()
    }

    fun getOrgMemberInfo(orgCode: String, uid: String): OrgMemberInfoEntity? {
        return repository.getOrgMember(orgCode, uid)
    }

    /**
     * Each read builds a new SupervisorJob paired with the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

}
