/*
 * Groups call and meeting Strategy values and string sets; local entries and sets start as new
 * instances, remote entries as null.
 */
package com.qualatec.rtc.common.business.rating.bean

data class RateCache(
    var callLocal: Strategy? = Strategy(),
    var meetLocal: Strategy? = Strategy(),
    var callSet: HashSet<String>? = HashSet(),
    var meetingSet: HashSet<String>? = HashSet(),
    var callRemote: Strategy? = null,
    var meetRemote: Strategy? = null,
)
