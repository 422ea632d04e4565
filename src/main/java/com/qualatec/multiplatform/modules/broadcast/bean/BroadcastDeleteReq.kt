/*
 * Serializable holder pairing a non-null orgId with an id, both reassignable.
 */
package com.qualatec.multiplatform.modules.broadcast.bean

import kotlinx.serialization.Serializable

@Serializable
class BroadcastDeleteReq(
    var orgId: String,
    var id: String,
)
