package com.qualatec.ultralib.net.model.todotask.scheme

/**
 * Defaults ask for the first page of 20 items: offset 0, limit 20.
 */
data class TodoMainListSchemeBean (
    val tab: String = "",
    val status: Int = 0,
    val sort: Int = 0,
    val offset: Int = 0,
    val limit: Int =20,
    val type: Int = 1
)
