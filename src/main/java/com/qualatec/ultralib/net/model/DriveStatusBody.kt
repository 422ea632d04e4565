/*
 * Wraps a single messageUid string, with data-class equality, hashing and copy.
 */
package com.qualatec.ultralib.net.model

data class DriveStatusBody(
    val messageUid: String
)
