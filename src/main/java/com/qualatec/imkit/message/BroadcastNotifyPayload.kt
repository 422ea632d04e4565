/*
 * A Parcelable holder for a timestamp and a map from user id to display name, filled either from a
 * JSON object or from a Parcel. writeToParcel writes the timestamp and then the map, and the
 * Parcel constructor must read them back in that same order.
 */
package com.qualatec.imkit.message

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class BroadcastNotifyPayload : Parcelable {
    var timestamp: Long = 0L
    /**
     * user id => display name
     */
    var displayNames: Map<String, String> = mutableMapOf()

    constructor()

    constructor(jsonObject: JSONObject) {
        this.timestamp = jsonObject.optLong("timestamp")
        // If the targetUserIds key is absent, displayNames stays an empty map and only the
        // timestamp is set.
        if (jsonObject.has("targetUserIds")) {
            val targetUserIds = jsonObject.optJSONArray("targetUserIds")
            val displayNames = jsonObject.optJSONArray("targetUserDisplayNames")
            // Example: ids ["a","b"] with names ["Ann"] give {a=Ann, b=""}, because optString
            // returns an empty string past the end of the array. With duplicate ids, the later
            // name wins.
            if (targetUserIds != null) {
                // Ids and names are paired by index. An id with no matching name maps to an
                // empty string.
                for (i in 0 until targetUserIds.length()) {
                    (this.displayNames as MutableMap<String, String>)[targetUserIds.get(i).toString()] = displayNames?.optString(i) ?: ""
                }
            }
        }
    }

    constructor(`in`: Parcel) {
        this.timestamp = `in`.readLong()
        // readHashMap returns an untyped map. This cast relies on writeToParcel having written
        // String keys and values.
        this.displayNames = `in`.readHashMap(String::class.java.classLoader) as Map<String, String>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.timestamp)
        dest.writeMap(this.displayNames)
    }

    override fun describeContents(): Int {
        return 0
    }

    class BroadcastNotifyPayloadCreator :Parcelable.Creator<BroadcastNotifyPayload> {
        override fun createFromParcel(`in`: Parcel): BroadcastNotifyPayload {
            return BroadcastNotifyPayload(`in`)
        }

        override fun newArray(size: Int): Array<BroadcastNotifyPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = BroadcastNotifyPayloadCreator()
    }

}
