/*
 * Registers the library's contact notification message under its own tag with the persisted flag,
 * and passes JSON bytes and parcels unchanged to the parent constructors.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.ContactNotificationMessage;

@MessageTag(value = "ST:ContactNtf",flag = MessageTag.ISPERSISTED)
public class UmbrellaContactNotificationMessage extends ContactNotificationMessage {

    public UmbrellaContactNotificationMessage(byte[] data) {
        super(data);
    }

    public UmbrellaContactNotificationMessage(Parcel in) {
        super(in);
    }
}
