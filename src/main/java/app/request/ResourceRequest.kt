/*
 * Open ObjectRepository subclass holding resType and forwarding userId and imToken to its
 * constructor.
 */
package app.request

import com.qualatec.base.status.foundation.respository.impl.base.ObjectRepository

open class ResourceRequest (
    val resType: Long,
    userId: String,
    imToken: String,
) : ObjectRepository(userId, imToken)
