/*
 * Carries a single non-null messageUid string as an immutable value.
 */
package com.qualatec.imkit.model.drive

data class OpenToDriveBody(
    val messageUid: String
)
