/*
 * Declares the privacy operations: subscribing to and unsubscribing from a user's last-seen
 * status, and fetching privacy settings, with results delivered through nullable callbacks.
 */
package privacy

import callback2.ResultCallback2
import com.qualatec.im.privacy.LastSeenResult
import com.qualatec.im.privacy.PrivacySettingResult

interface PrivacyRepository {
    suspend fun subscribeLastSeen(targetId: String?, uid: String?, callback: ResultCallback2<LastSeenResult?>?)

    fun unsubscribeLastSeen(targetId: String, uid: String, callback: ResultCallback2<LastSeenResult?>?)

    fun getPrivacySetting(currentUserId: String, callback: ResultCallback2<PrivacySettingResult>?)
}
