/*
 * Reuses the inherited contact-notification payload under the persisted tag "ST:ContactNtf"; both
 * constructors just hand decoding to the parent.
 */
package com.qualatec.common.business.im.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.ContactNotificationMessage;

@MessageTag(value = "ST:ContactNtf", flag = MessageTag.ISPERSISTED)
public class UmbrellaContactNotificationMessage extends ContactNotificationMessage {

    public UmbrellaContactNotificationMessage(byte[] data) {
        super(data);
    }

    public UmbrellaContactNotificationMessage(Parcel in) {
        super(in);
    }
}
