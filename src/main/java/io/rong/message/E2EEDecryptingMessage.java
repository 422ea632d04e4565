/*
 * Message content registered under the "RC:E2EEMsg" type and flagged as persisted. It carries no
 * data of its own. A parcel holds a single placeholder int, and encode produces an empty byte
 * array.
 */
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:E2EEMsg", flag = MessageTag.ISPERSISTED)
public class E2EEDecryptingMessage extends MessageContent {

    public E2EEDecryptingMessage(){

    }
    public E2EEDecryptingMessage(byte[] data){
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one int, 0, which the Parcel constructor reads and discards so both sides stay in
        // step.
        ParcelUtils.writeInt(dest, 0);
    }

    private E2EEDecryptingMessage(Parcel in) {
        ParcelUtils.readInt(in);
    }

    public static final Parcelable.Creator<E2EEDecryptingMessage> CREATOR = new Parcelable.Creator<E2EEDecryptingMessage>() {
        @Override
        public E2EEDecryptingMessage createFromParcel(Parcel in) {
            return new E2EEDecryptingMessage(in);
        }

        @Override
        public E2EEDecryptingMessage[] newArray(int size) {
            return new E2EEDecryptingMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }
}
