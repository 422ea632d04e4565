/*
 * Wraps one non-null oid string as an immutable value with structural equality.
 */
package com.qualatec.imkit.model.drive

data class DriveSiteBody(
    val oid: String
)
