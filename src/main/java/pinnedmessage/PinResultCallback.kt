/*
 * Operation callback that adds a report of the message uids that failed within a batch.
 */
package pinnedmessage

import io.rong.imlib.RongIMClient

abstract class PinResultCallback : RongIMClient.OperationCallback() {
    abstract fun onPartialFailure(failList: List<String>)
}
