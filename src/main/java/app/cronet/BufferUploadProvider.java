/*
 * Feeds a request body held in one ByteBuffer to the network stack in chunks. getLength reports
 * the buffer's limit as the total size. Each read call copies from the buffer's current position
 * into the sink's buffer and acknowledges the read. rewind moves the position back to zero so the
 * body can be sent again. The buffer's position is the only progress state, so the buffer must
 * arrive flipped, with position zero and limit equal to the body length.
 */
package app.cronet;

import java.io.IOException;
import java.nio.ByteBuffer;

import net.beem.net.UploadDataProvider;
import net.beem.net.UploadDataSink;

import app.task.RequestTask;
import app.task.TimeoutListener;
import app.util3.RtcLogger;

public class BufferUploadProvider extends UploadDataProvider {
    /**
     * Shared body source whose position advances with each read and goes back to zero on rewind.
     */
    public final ByteBuffer buffer;
    public final RequestTask request;
    public final long timeout;
    public final TimeoutListener timeoutListener;

    public BufferUploadProvider(final ByteBuffer buffer, final RequestTask request, final long timeout, TimeoutListener timeoutListener) {
        this.buffer = buffer;
        this.request = request;
        this.timeout = timeout;
        this.timeoutListener = timeoutListener;
    }

    @Override
    public long getLength() throws IOException {
        return buffer.limit();
    }

    //Cronet upload provider
    @Override
    public void read(final UploadDataSink uploadDataSink, final ByteBuffer byteBuffer) throws IOException {
        // Every read first hands the task the stored timeout and listener through beginRead,
        // before any bytes are checked or moved.
        request.beginRead(timeout, timeoutListener);

        Exception exception;
        try {
            //Validate the buffer
            if (!byteBuffer.hasRemaining()) {
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                        "desc",
                        "Cronet passed a buffer with no bytes remaining");

                return;
            }

            //Precondition: buffer has data

            //All remaining data fits, write everything
            if (byteBuffer.remaining() >= buffer.remaining()) {
                byteBuffer.put(buffer);

            } else {

                //Write only as much as fits, then restore the limit
                final int bufferLimit = buffer.limit();
                // Shrinking the limit makes put copy exactly what fits. For example, with position
                // 0, limit 3000 and 1024 bytes of room in the sink, the limit becomes 1024 and
                // 1024 bytes move. The limit then goes back to 3000, with the position left at
                // 1024.
                buffer.limit(buffer.position() + byteBuffer.remaining());
                byteBuffer.put(buffer);
                buffer.limit(bufferLimit);
            }
            //Acknowledge success
            uploadDataSink.onReadSucceeded(false);
            return;
        } catch (final Exception e) {
            exception = e;
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.HTTP_REQUEST,
                    "desc",
                    "UploadDataProvider->read:"+exception);
        }
    }

    @Override
    public void rewind(final UploadDataSink uploadDataSink) throws IOException {
        //Reset buffer position
        buffer.position(0);

        //Acknowledge success.
        uploadDataSink.onRewindSucceeded();
    }
}
