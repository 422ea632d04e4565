/*
 * Wraps another request body so that each write to the network sink reports cumulative bytes and
 * total length to an optional listener; length and content type come from the wrapped body.
 */
package upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    public RequestBody delegate;
    public ProgressListener listener;
    /**
     * Zero means not yet read, so a body whose real length is zero is queried again on each call.
     * An IOException returns -1 without caching it.
     */
    public long contentLengthCache;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        try {
            if (contentLengthCache == 0) {
                contentLengthCache = delegate.contentLength();
            }
            return contentLengthCache;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // The flush pushes bytes still buffered into ProgressSink, so the last chunk is written
        // and counted before writeTo returns.
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }


    public interface ProgressListener {
        void onProgress(long current, long total);
    }


    public final class ProgressSink extends ForwardingSink {

        /**
         * Counts per sink, so every writeTo call starts again from zero.
         */
        public long bytesWritten = 0;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (listener != null) {
                // total is -1 when the length could not be read.
                listener.onProgress(bytesWritten, contentLength());
            }
        }


    }
}
