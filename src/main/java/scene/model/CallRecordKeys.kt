/*
 * Holds the two call-record key names and returns them as a new HashSet.
 */
package scene.model

class CallRecordKeys {
    val callId = "callId"
    val recordId = "recordId"

    fun getKeys() = hashSetOf<String>(
        callId,
        recordId
    )
}
