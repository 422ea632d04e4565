/*
 * Feeds a fixed byte array to an upload as the request body. It copies the array piece by piece
 * into the buffers the sink supplies and goes back to the start when asked to rewind.
 */
package cn.rongcloud.quic;

import cn.rongcloud.net.UploadDataProvider;
import cn.rongcloud.net.UploadDataSink;
import cn.rongcloud.rtc.utils.FinLog;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class CronetUploadDataProvider extends UploadDataProvider {

    private final String TAG = "RTCUploadDataProvider";//Log tag。
    private final byte[] mData;
    private int mPosition;

    public CronetUploadDataProvider(byte[] data) {
        if (data == null) {
            // A null payload becomes a single zero byte, so a null argument still uploads one
            // byte.
            mData = new byte[1];
        } else {
            mData = data;
        }
    }

    @Override
    public long getLength() throws IOException {
        FinLog.d("httpRequest", ">>>>UploadDataProvider>>>getLength->dataLength : " + mData.length);
        // The length is reported as -1 rather than mData.length, so the end of the body is
        // signalled only by the last-chunk flag in read.
        return -1;
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        FinLog.d("httpRequest", ">>>>UploadDataProvider>>>read->byteBufferCapacity : " + byteBuffer.capacity());
        try {
            // The payload is copied in pieces that fit the buffer; the piece that ends it is marked as the last chunk.
            int length = Math.min(byteBuffer.remaining(), mData.length - mPosition);
            byteBuffer.put(mData, mPosition, length);
            mPosition += length;
            // Example: with 3000 bytes and 1024 bytes free on each call, the position reaches
            // 1024, 2048 and then 3000, and only the third call passes true.
            uploadDataSink.onReadSucceeded(mPosition == mData.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        FinLog.d("httpRequest", ">>>>UploadDataProvider>>>rewind");
        // Resetting the position makes the next read start again from the first byte.
        mPosition = 0;
        uploadDataSink.onRewindSucceeded();
    }
}
