/*
 * Wraps a single oid string, with data-class equality, hashing and copy.
 */
package com.qualatec.ultralib.net.model

data class DriveSiteBody(
    val oid: String
)
