/*
 * Global search response wrapper holding the optional official-account result section.
 */
package com.qualatec.im.officialaccount

import androidx.annotation.Keep

@Keep
class GlobalSearchEntity(
        val officialAccount: GlobalSearchOfficialAccountEntity?
)
