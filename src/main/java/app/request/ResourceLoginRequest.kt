/*
 * MapRepository subclass that adds a resType value and forwards userId and imToken.
 */
package app.request

import com.qualatec.base.status.foundation.respository.impl.base.MapRepository

class ResourceLoginRequest(
    val resType : Long,
    userId: String,
    imToken: String,
) : MapRepository(userId, imToken)
