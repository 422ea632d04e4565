/*
 * SetRepository subclass holding resType and forwarding userId and imToken unchanged.
 */
package app.request

import com.qualatec.base.status.foundation.respository.impl.base.SetRepository

class ResourceSyncRequest (
    val resType: Long,
    userId: String,
    imToken: String
) : SetRepository(userId, imToken)
