/*
 * A page of official-account search hits, with its more flag, offset and page size.
 */
package com.qualatec.im.officialaccount

import androidx.annotation.Keep

@Keep
class GlobalSearchOfficialAccountEntity(
        val applications: List<OfficialAccountEntity>?, val hasMore: Boolean = false, val offset: Int = 0,
        val pageSize: Int = 0
)
