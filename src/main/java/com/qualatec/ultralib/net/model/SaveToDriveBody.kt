/*
 * Bundles oid, messageUid and fileUrl into one immutable value with equality.
 */
package com.qualatec.ultralib.net.model

data class SaveToDriveBody(
    val oid: String,
    val messageUid: String,
    val fileUrl: String
)
