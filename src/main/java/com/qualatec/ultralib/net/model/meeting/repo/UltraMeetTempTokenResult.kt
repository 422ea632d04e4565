/*
 * Holds one temporary token string, which is mutable and never null.
 */
package com.qualatec.ultralib.net.model.meeting.repo

data class UltraMeetTempTokenResult(
    var token: String
)
