/*
 * Closed set of language choices, each object wrapping one fixed locale code string.
 */
package com.qualatec.rtc.meeting.domain.service.history

sealed class Language(val language: String) {
    object EnglishLanguage : Language("en_us")
    object ChineseLanguage : Language("zh_cn")
    object ArabicSaudiLanguage : Language("ar_sa")
}
