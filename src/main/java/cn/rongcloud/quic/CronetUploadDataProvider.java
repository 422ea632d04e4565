package cn.rongcloud.quic;

import cn.rongcloud.net.UploadDataProvider;
import cn.rongcloud.net.UploadDataSink;
import cn.rongcloud.rtc.utils.FinLog;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class CronetUploadDataProvider extends UploadDataProvider {

    private final String TAG = "RTCUploadDataProvider";//Log tag。
    private final byte[] mData;

    public CronetUploadDataProvider(byte[] data) {
        // A null payload becomes a one-byte array, so mData is never null.
        if (data == null) {
            mData = new byte[1];
        } else {
            mData = data;
        }
    }

    @Override
    public long getLength() throws IOException {
        FinLog.d("httpRequest", ">>>>UploadDataProvider>>>getLength->dataLength : " + mData.length);
        // Returns -1, not mData.length; the length is only logged.
        return -1;
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        FinLog.d("httpRequest", ">>>>UploadDataProvider>>>read->byteBufferCapacity : " + byteBuffer.capacity());
        try {
            // The whole payload goes into one buffer in one call and is marked as the last chunk.
            byteBuffer.put(mData);
            uploadDataSink.onReadSucceeded(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        FinLog.d("httpRequest", ">>>>UploadDataProvider>>>rewind");
        uploadDataSink.onRewindSucceeded();
    }
}
