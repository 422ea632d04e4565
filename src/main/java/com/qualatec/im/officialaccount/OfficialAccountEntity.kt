/*
 * Official account record returned by both the QR code lookup and global search pages; all its
 * text fields are nullable.
 */
package com.qualatec.im.officialaccount

import androidx.annotation.Keep

@Keep
class OfficialAccountEntity(
        val id: String?,
        val name: String?,
        val logo: String?,
        val description: String?,
        val status: Int,
        val certifiedMark: Int,
        val oid: String?,
        val crtTime: Long,
        val followed: Boolean,
        val orgName: String?
)
