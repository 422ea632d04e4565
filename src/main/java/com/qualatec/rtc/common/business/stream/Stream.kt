/*
 * Identifies a media stream by string id, user id and media type.
 */
package com.qualatec.rtc.common.business.stream

interface Stream {
    val id: String
    val uid: String
    val mediaType: String
}
