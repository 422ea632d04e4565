/*
 * Builds an OrganizationStatus from key and value rows, with one field for each known key.
 * getOrganizationStatus loads the first status record and all relation rows for an organization
 * and id, and passes them to the builder. listOrganizationStatuses takes every status record of
 * relationRepo's resource type, rebuilds each record's status the same way, and drops those that
 * return null.
 */
package app.scope3

import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus
import com.qualatec.multiplatform.org.impl.OrganizationManager

fun toOrganizationStatus(
    id: String,
    subRecord: RelationRes?,
    objList: List<ObjectRes>
): OrganizationStatus {
    // Defaults apply to any key with no row: empty strings, zeros, status 1, and null for both
    // protect flags.
    var shortName = ""
    var orgName = ""
    var description = ""
    var ownerId = ""
    var status = 1
    var screenshotProtect: Int? = null
    var gid = ""
    var logo = ""
    var messageProtect: Int? = null
    var allowUserQuit = 0
    var isNeedApprove = 0
    var createTime = 0L
    var createUser = ""

    // Rows are read in order, so when a key repeats, the last usable value wins, and keys not
    // listed are ignored.
    for (obj in objList) {
        when (obj.key) {
            "orgName" -> orgName = obj.value ?: continue
            "shortName" -> shortName = obj.value ?: continue
            "description" -> description = obj.value ?: continue
            "ownerId" -> ownerId = obj.value ?: continue
            "status" -> status = obj.value?.toIntOrNull() ?: status
            "screenshotProtect" -> screenshotProtect = obj.value?.toIntOrNull()
                ?: continue

            "gid" -> gid = obj.value ?: continue
            "logo" -> logo = obj.value ?: continue
            "messageProtect" -> messageProtect = obj.value?.toIntOrNull() ?: continue
            "allowUserQuit" -> allowUserQuit = obj.value?.toIntOrNull() ?: (allowUserQuit)
            "isNeedApprove" -> isNeedApprove = obj.value?.toIntOrNull() ?: (isNeedApprove)
            "createTime" -> createTime = obj.value?.toLongOrNull() ?: (createTime)
            "createUser" -> createUser = obj.value ?: continue
        }
    }

    return OrganizationStatus(
        orgId = id,
        orgName = orgName,
        shortName = shortName,
        logo = logo,
        isNeedApprove = isNeedApprove,
        allowUserQuit = allowUserQuit,
        description = description,
        ownerId = ownerId,
        status = status,
        gid = gid,
        createTime = createTime,
        createId = createUser,
        screenshotProtect = screenshotProtect,
        isJoined = subRecord?.let {
            // isJoined is null without a subscription record, and true only when the record's
            // status matches RESOURCE_SUBSCRIBE.
            it.status == ResourceRowOperate.RESOURCE_SUBSCRIBE.value
        },
        messageProtect = messageProtect
    )
}

internal fun OrganizationManager.getOrganizationStatus(orgId: String, id: String): OrganizationStatus? {
    val subRecord = statusRepo.queryByResId(
        relationRepo.resType,
        orgId,
        id,
        StatusParams.STATUS_ALL
    ).firstOrNull()
    val res = relationRepo.queryByResId(
        relationRepo.resType,
        orgId,
        id,
        StatusParams.STATUS_ALL
    )

    // Returns null only when both lookups find nothing; a status record with no rows still yields
    // an all-default status.
    return if(subRecord == null && res.isEmpty())null
    else toOrganizationStatus(
        id = id,
        subRecord = subRecord,
        objList = res
    )
}

internal fun OrganizationManager.listOrganizationStatuses(): List<OrganizationStatus> {
    return statusRepo.queryByResType(
        relationRepo.resType,
        StatusParams.STATUS_ALL
    ).mapNotNull {
        // Each record is queried again by its oId and resId, so the list costs two repository
        // queries per record.
        getOrganizationStatus(it.oId, it.resId)
    }
}
