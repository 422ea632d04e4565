/*
 * Stores received invite messages in a concurrent map keyed by inviter user id, so at most one
 * message per inviter is kept. putInviteMessage drops null messages and replaces any earlier
 * message from the same inviter. removeInviteMessage removes unconditionally, while
 * removeInviteMessageIfSession removes only a message whose session id matches.
 */
package app.room2;

import android.text.TextUtils;

import app.util3.RtcLog;

import cn.rongcloud.rtc.proxy.message.InviteMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InviteNotifyElement extends BaseElement {

    public Map<String/*inviterUserId*/, InviteMessage> inviteMessages;

    public InviteNotifyElement() {
        inviteMessages = new ConcurrentHashMap<>(16);
    }

    @Override
    public void clear() {
        super.clear();
        if (inviteMessages != null) {
            inviteMessages.clear();
        }
    }

    public void putInviteMessage(String inviterUserId, InviteMessage inviteMessage) {
        if (inviteMessage == null) {
            RtcLog.logWarn("InviteNotifyMessageElement", "InviteNotifyMessageElement. InviteMessage is empty.");
            return;
        }
        RtcLog.logInfo("InviteNotifyMessageElement", "InviteNotifyMessageElement.put inviterUserId : " + inviterUserId);
        // A null inviterUserId throws NullPointerException here, since ConcurrentHashMap rejects
        // null keys.
        inviteMessages.put(inviterUserId, inviteMessage);
    }

    public InviteMessage removeInviteMessage(String inviterUserId) {
        RtcLog.logInfo("InviteNotifyMessageElement", "InviteNotifyMessageElement.remove inviterUserId : " + inviterUserId);
        return this.inviteMessages.remove(inviterUserId);
    }

    public void removeInviteMessageIfSession(String inviterUserId, String sessionId) {
        InviteMessage inviteMessage = inviteMessages.get(inviterUserId);
        // A stored message with an empty session id is never removed by this method, even when
        // sessionId is empty too.
        if (inviteMessage != null && !TextUtils.isEmpty(inviteMessage.getInviteSessionId()) && TextUtils.equals(inviteMessage.getInviteSessionId(), sessionId)) {
            RtcLog.logInfo("InviteNotifyMessageElement", "InviteNotifyMessageElement.remove inviterUserId : " + inviterUserId + " , inviteSessionId :" + sessionId);
            // The two-argument remove deletes only while the key still maps to this same message,
            // so a message put by another thread after the get survives.
            this.inviteMessages.remove(inviterUserId, inviteMessage);
        }
    }

}
