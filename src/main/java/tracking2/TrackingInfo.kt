/*
 * Bundles the tracking type, base info and primary keys. Its profile nests the profile of baseInfo
 * but leaves out primarySelector.
 */
package tracking2

import app.rule.ProfileProvider

class TrackingInfo<D : ProfileProvider>(
    val type: MeetingType,
    val baseInfo: D,
    val primaryKeys: List<String>,
    val primarySelector: (key:String) -> String
) : ProfileProvider {
    override val profile: Map<String, Any>
        get() = mapOf("type" to type.text, "primaryKeys" to primaryKeys, "baseInfo" to baseInfo.profile)
}
