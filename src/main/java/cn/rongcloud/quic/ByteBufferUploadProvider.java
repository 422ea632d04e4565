/*
 * Feeds a prepared request body from one ByteBuffer to the network stack, in chunks that fit
 * whatever buffer it is handed. getLength reports the body size. read copies as much as fits from
 * the current position and then signals the sink. rewind returns to the start so the reads can
 * repeat. Each read also starts the request's timeout timer through the shared CronetWork, using
 * the caller's delay and listener.
 */
package cn.rongcloud.quic;

import cn.rongcloud.net.UploadDataProvider;
import cn.rongcloud.net.UploadDataSink;
import cn.rongcloud.quic.utils.work.CronetWork;
import cn.rongcloud.quic.utils.work.ICronetWorkTimeoutListener;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 携带http body的byteBuffer上传类
 */
public class ByteBufferUploadProvider extends UploadDataProvider {
    /**
     * Body bytes, flipped by the caller so position is the next byte to send and limit is the body
     * length; each read advances the position.
     */
    private final ByteBuffer mUploadBuffer;
    private final CronetWork mCronetWork;
    private final long mDelay;
    private final ICronetWorkTimeoutListener mTimeoutListener;

    public ByteBufferUploadProvider(ByteBuffer uploadBuffer, CronetWork cronetWork, long delay, ICronetWorkTimeoutListener timeoutListener) {
        mUploadBuffer = uploadBuffer;
        mCronetWork = cronetWork;
        mDelay = delay;
        mTimeoutListener = timeoutListener;
    }

    @Override
    public long getLength() throws IOException {
        // Uses limit rather than remaining, so the whole body size is reported even after some
        // reads; e.g. a 250-byte body reports 250 at any position.
        long bufferLimit = mUploadBuffer.limit();
        FinLog.e("httpRequest","header : "+mCronetWork.getRequestIdentifier() + " , bufferLimit : "+bufferLimit);
        return bufferLimit;
    }

    @Override
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        FinLog.e("httpRequest","header : "+mCronetWork.getRequestIdentifier() + " , read->byteBufferCapacity : "+byteBuffer.capacity());
        mCronetWork.startTimer(mDelay,mTimeoutListener);
        try {
            if (!byteBuffer.hasRemaining()) {
                ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "desc", "Cronet passed a buffer with no bytes remaining");
            } else {
                // 下面实现具体数据写入byteBuffer的逻辑，多次分批写入
                if (byteBuffer.remaining() >= mUploadBuffer.remaining()) {
                    // The whole remainder fits: e.g. 100 bytes left in the body and 4096 free in
                    // the target copies all 100.
                    byteBuffer.put(mUploadBuffer);
                } else {
                    // The target is smaller, and put would throw if the source had more remaining,
                    // so the limit is lowered for the copy; e.g. position 0, limit 250 and 100
                    // free sets limit 100, copies bytes 0 to 99, then restores 250 with position
                    // at 100.
                    int oldLimit = mUploadBuffer.limit();
                    mUploadBuffer.limit(mUploadBuffer.position() + byteBuffer.remaining());
                    byteBuffer.put(mUploadBuffer);
                    mUploadBuffer.limit(oldLimit);
                }

                /**
                 * 此部分示例同步调用
                 * 给sink设置一个上传的任务，在上传数据结束后一定要调用
                 * UploadDataSink.onReadSucceeded()
                 * 或是
                 * UploadDataSink.onReadError()
                 * 方法。
                 * Sink 的以上两方法结束后会有 getLength()、read() 复数调用
                 * @param isFinal 是否是最后一次上传数据
                 */
                //同步调用
                uploadDataSink.onReadSucceeded(false);
            }
        }catch (Exception e){
            e.printStackTrace();
            ReportUtil.libError(ReportUtil.TAG.HTTP_REQUEST, "desc", "UploadDataProvider->read:" + e);
        }
    }

    @Override
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        /**
         * 此部分示例同步调用
         * 回退数据，如果数据全部上传测不太需要回退数据。
         * 如果是上传文件操作，需要将FileChannel reset到初始位置
         * 这里模拟回退到最开使读取的状态，一键回退到Buffer状态
         */
        mUploadBuffer.position(0);
        // Position was reset to 0 and the limit kept at the body end, so later reads resend the
        // body from its first byte.
        uploadDataSink.onRewindSucceeded();
    }
}
