/*
 * Groups a type code, a status code and an oid together.
 */
package com.qualatec.ultralib.net.model.todotask.body

data class TodoCompleteAllTaskBody(
    val type: Int,
    val status: Int,
    val oid: String
)
