/*
 * Resolves the label for a quoted message when a private-chat message quotes something from a
 * group. The label is "sender name · group name". requestReferName stores the caller's callback
 * weakly, keyed by the quoted group id. It then starts a group lookup whose results pass through
 * an inner callback. That inner callback drops empty names and forwards the rest to whichever
 * callback is stored for that id at that moment. The lookup can report twice: once at once with
 * the group info returned by getGroupInfo, and again when the asynchronous onSuccess arrives on
 * the main thread. clearCallbacks detaches all pending callers.
 */
package com.qualatec.im.util

import android.text.TextUtils
import clientholder.ServiceRegistry
import com.qualatec.im.db.model.User
import com.qualatec.protocol.common.CommonUserInfoUtils
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.lang.ref.WeakReference

class ReferNameCache {

    /**
     * Keyed by referTargetId, so a second request quoting the same group replaces the earlier
     * callback, and only the newest caller is notified.
     */
    private val callbacks: HashMap<String, WeakReference<NameCallback>> = HashMap()


    fun clearCallbacks() {
        for ((k,v ) in callbacks.entries) {
            // Each weak reference is cleared before the map is emptied, so a lookup still in
            // flight that holds a reference gets null and delivers nothing.
            v.clear()
        }
        callbacks.clear()
    }

    fun requestReferName(sendMessage: Message, callBack: NameCallback) {

        sendMessage.content ?: return
        if (!ReferNameHelper.isGroupReferFromPrivate(sendMessage)) {
            return
        }
        val messageContent = sendMessage.content

        // Registered before the fetch because fetchGroupName can call back synchronously, before
        // it returns.
        callbacks[messageContent.referTargetId] = WeakReference(callBack)

        ReferNameHelper.fetchGroupName(sendMessage, object : NameCallback {
            override fun onDisplayNameResolved(displayName: String?) {
                // An empty label, for example an unknown sender with no group name, is never
                // delivered.
                if (TextUtils.isEmpty(displayName)) {
                    return
                }
                val callbackWeakReference: WeakReference<NameCallback>? =
                    callbacks[messageContent.referTargetId]

                if (callbackWeakReference != null) {
                    val callback = callbackWeakReference.get()
                    callback?.onDisplayNameResolved(displayName);
                }
            }
        });

    }


    interface NameCallback {
        fun onDisplayNameResolved(displayName: String?)
    }

    companion object ReferNameHelper {
        /**
         * True only when sender and quoted target ids are non-empty, the quoted target differs
         * from this message's target, the quoted conversation is a GROUP and this message is
         * PRIVATE.
         */
        private fun isGroupReferFromPrivate(sendMessage: Message): Boolean {

            sendMessage.content ?: return false

            val messageContent = sendMessage.content
            if (!TextUtils.isEmpty(messageContent.referMsgSenderId)
                && !TextUtils.isEmpty(messageContent.referTargetId)
                && !TextUtils.equals(messageContent.referTargetId, sendMessage.targetId)
            ) {
                if (messageContent.referConversationType == Conversation.ConversationType.GROUP
                    && sendMessage.conversationType == Conversation.ConversationType.PRIVATE
                ) {
                    return true
                }
            }

            return false
        }

        fun buildReferName(sendMessage: Message, groupName: String?): String {
            val messageContent = sendMessage.content
            val stringBuilder = StringBuilder()
            if (messageContent == null || TextUtils.isEmpty(messageContent.referMsgSenderId)) {
                return ""
            }
            val userName = getReferUserName(
                sendMessage,
                messageContent.referMsgSenderId
            )

            stringBuilder.append(userName)
            // The group part is appended only when the quoted target differs from the current
            // target and a group name exists: "Alice" with group "Team" gives "Alice · Team",
            // while a null group gives just "Alice".
            if (!TextUtils.isEmpty(messageContent.referTargetId)
                && !TextUtils.equals(
                    messageContent.referTargetId,
                    sendMessage.targetId
                )
            ) {

                if (!TextUtils.isEmpty(groupName)) {
                    val nameSplit = " · "
                    stringBuilder.append(nameSplit).append(groupName)
                }
            }
            return stringBuilder.toString()
        }

        fun getReferUserName(message: Message, referenceUserId: String?): String {
            if (null != referenceUserId) {
                // getUserInfo's return value is used directly with a null callback; a null user
                // yields an empty name.
                val user: User? =
                    ServiceRegistry.userInfoManager!!
                        .getUserInfo(
                            referenceUserId,
                            null
                        )
                if (user != null) {
                    return CommonUserInfoUtils.userDisplayName(user)
                }
            }
            return ""
        }

        //加载群组名称，（如果有的话）
        private fun fetchGroupName(sendMessage: Message, callBack: NameCallback) {

            sendMessage.content ?: return
            if (!isGroupReferFromPrivate(sendMessage)) {
                return
            }
            val messageContent = sendMessage.content
            //加载群ID对应的群信息
            val groupInfo = ServiceRegistry.userInfoManager!!.getGroupInfo(
                messageContent.referTargetId,
                object : IContactDataCallBack<com.qualatec.im.db.model.Group?> {
                    override fun onSuccess(group: com.qualatec.im.db.model.Group?, dataFrom: IContactDataCallBack.DataFrom?) {
                        val displayName: String = buildReferName(sendMessage, group?.name)
                        callBack?.onDisplayNameResolved(displayName)
                    }

                    // Errors are ignored, so only the immediate result below reaches the caller.
                    override fun onError() {
                        //do nothing
                    }
                },
                IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN
            )

            // The immediate result uses whatever getGroupInfo returned; when that is null, the
            // label is only the user name.
            callBack?.onDisplayNameResolved(buildReferName(sendMessage, groupInfo?.name))


        }

    }
}
