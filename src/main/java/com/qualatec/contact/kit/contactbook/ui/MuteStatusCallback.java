/*
 * Receives the provider's notification status after a mute toggle and sets the fragment's
 * notification switch checked only for DO_NOT_DISTURB. Errors are ignored, so the switch keeps the
 * state the user gave it.
 */
package com.qualatec.contact.kit.contactbook.ui;

import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

public class MuteStatusCallback implements IProviderCallBack<ConversationNotificationStatus> {

    public final BusinessCardFragment fragment;

    public MuteStatusCallback(BusinessCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(ConversationNotificationStatus notification) {
        BusinessCardFragment.getNotificationItem(fragment)
            .setCheckedImmediatelyWithOutEvent(notification.equals(ConversationNotificationStatus.DO_NOT_DISTURB));
    }

    @Override
    public void error(int i) {
    }
}
