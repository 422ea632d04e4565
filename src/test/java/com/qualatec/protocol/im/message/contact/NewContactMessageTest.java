package com.qualatec.protocol.im.message.contact;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A personal card goes out as the bytes of encode() under "BW:CardMsg"; the receiver rebuilds it
 * from those bytes and must find the card user's region and phone number, which it needs to add
 * the contact. Inside the app the card also travels as a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewContactMessageTest {

    private static NewContactMessage card() {
        return NewContactMessage.obtain("u-7", "Grace", "https://img.example/u-7.png",
                "u-1", "Ada", "966", "500000001", "{\"title\":\"Team\"}");
    }

    @Test
    public void encodedCardDecodesWithRegionAndPhone() {
        NewContactMessage received = new NewContactMessage(card().encode());

        assertEquals("u-7", received.getId());
        assertEquals("Grace", received.getName());
        assertEquals("https://img.example/u-7.png", received.getImgUrl());
        assertEquals("u-1", received.getSendUserId());
        assertEquals("Ada", received.getSendUserName());
        assertEquals("966", received.getRegion());
        assertEquals("500000001", received.getPhoneNumber());
        assertEquals("{\"title\":\"Team\"}", received.getExtra());
        assertEquals("BW:CardMsg", NewContactMessage.class.getAnnotation(MessageTag.class).value());
    }

    @Test
    public void parcelledCardKeepsItsFields() {
        Parcel parcel = Parcel.obtain();
        card().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NewContactMessage copy = NewContactMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("u-7", copy.getId());
        assertEquals("966", copy.getRegion());
        assertEquals("500000001", copy.getPhoneNumber());
        assertEquals("Ada", copy.getSendUserName());
    }
}
