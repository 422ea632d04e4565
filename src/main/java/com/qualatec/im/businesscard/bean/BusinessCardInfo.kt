/*
 * Holds one card's display data. A card counts as private when its oCode matches the default org
 * code.
 */
package com.qualatec.im.businesscard.bean

import com.qualatec.baselib.common.Consts

data class BusinessCardInfo(
    val userName: String? = "",
    var portraitUri: String? = "",
    var rcCodeUrl: String? = "",
    val oCode: String? = "",
    val teamShortName: String? = "",
    var phoneNum: String? = "",
    var departments: String? = "",
    var teamLogoUri: String? = ""
) {
    fun isPrivate(): Boolean {
        return oCode == Consts.DefaultOrgCode
    }
}
