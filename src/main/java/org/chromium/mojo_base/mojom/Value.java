// A Chromium mojom type that the bindings of this tree use but its sources lack (mojo_base.mojom.Value).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class Value extends Union {
    public static final class Tag {
        public static final int NullValue = 0;
        public static final int BoolValue = 1;
        public static final int IntValue = 2;
        public static final int DoubleValue = 3;
        public static final int StringValue = 4;
        public static final int BinaryValue = 5;
        public static final int DictionaryValue = 6;
        public static final int ListValue = 7;
    }

    private byte mNullValue;
    private boolean mBoolValue;
    private int mIntValue;
    private double mDoubleValue;
    private String mStringValue;
    private byte[] mBinaryValue;
    private DictionaryValue mDictionaryValue;
    private ListValue mListValue;

    public void setNullValue(byte nullValue) {
        mTag = 0;
        mNullValue = nullValue;
    }

    public byte getNullValue() {
        return mNullValue;
    }

    public void setBoolValue(boolean boolValue) {
        mTag = 1;
        mBoolValue = boolValue;
    }

    public boolean getBoolValue() {
        return mBoolValue;
    }

    public void setIntValue(int intValue) {
        mTag = 2;
        mIntValue = intValue;
    }

    public int getIntValue() {
        return mIntValue;
    }

    public void setDoubleValue(double doubleValue) {
        mTag = 3;
        mDoubleValue = doubleValue;
    }

    public double getDoubleValue() {
        return mDoubleValue;
    }

    public void setStringValue(String stringValue) {
        mTag = 4;
        mStringValue = stringValue;
    }

    public String getStringValue() {
        return mStringValue;
    }

    public void setBinaryValue(byte[] binaryValue) {
        mTag = 5;
        mBinaryValue = binaryValue;
    }

    public byte[] getBinaryValue() {
        return mBinaryValue;
    }

    public void setDictionaryValue(DictionaryValue dictionaryValue) {
        mTag = 6;
        mDictionaryValue = dictionaryValue;
    }

    public DictionaryValue getDictionaryValue() {
        return mDictionaryValue;
    }

    public void setListValue(ListValue listValue) {
        mTag = 7;
        mListValue = listValue;
    }

    public ListValue getListValue() {
        return mListValue;
    }

    public int which() {
        return mTag;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) {
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        switch (mTag) {
            case 0:
                encoder0.encode(mNullValue, offset + 8);
                break;
            case 1:
                encoder0.encode(mBoolValue, offset + 8, 0);
                break;
            case 2:
                encoder0.encode(mIntValue, offset + 8);
                break;
            case 3:
                encoder0.encode(mDoubleValue, offset + 8);
                break;
            case 4:
                encoder0.encode(mStringValue, offset + 8, false);
                break;
            case 5:
                encoder0.encode(mBinaryValue, offset + 8, 0, -1);
                break;
            case 6:
                encoder0.encode(mDictionaryValue, offset + 8, false);
                break;
            case 7:
                encoder0.encode(mListValue, offset + 8, false);
                break;
            default:
                break;
        }
    }

    public static Value decode(Decoder decoder0, int offset) {
        DataHeader dataHeader = decoder0.readDataHeaderForUnion(offset);
        if (dataHeader.size == 0) {
            return null;
        }
        Value result = new Value();
        switch (dataHeader.elementsOrVersion) {
            case 0:
                result.mNullValue = decoder0.readByte(offset + 8);
                break;
            case 1:
                result.mBoolValue = decoder0.readBoolean(offset + 8, 0);
                break;
            case 2:
                result.mIntValue = decoder0.readInt(offset + 8);
                break;
            case 3:
                result.mDoubleValue = decoder0.readDouble(offset + 8);
                break;
            case 4:
                result.mStringValue = decoder0.readString(offset + 8, false);
                break;
            case 5:
                result.mBinaryValue = decoder0.readBytes(offset + 8, 0, -1);
                break;
            case 6:
                result.mDictionaryValue = DictionaryValue.decode(decoder0.readPointer(offset + 8, false));
                break;
            case 7:
                result.mListValue = ListValue.decode(decoder0.readPointer(offset + 8, false));
                break;
            default:
                throw new DeserializationException("Unknown union tag: " + dataHeader.elementsOrVersion);
        }
        result.mTag = dataHeader.elementsOrVersion;
        return result;
    }
}
