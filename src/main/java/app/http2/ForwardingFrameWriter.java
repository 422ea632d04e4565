/*
 * An abstract base that passes every FrameWriter call unchanged to a delegate fixed at
 * construction. A subclass can override single methods and leave the rest forwarding. Unlike
 * ExceptionHandlingFrameWriter, it lets each IOException propagate to the caller and logs nothing.
 */
package app.http2;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;

import okio.Buffer;

public abstract class ForwardingFrameWriter implements framing.FrameWriter {
  /**
   * Public and final: the target never changes after construction, and subclasses can call it
   * directly.
   */
  public final framing.FrameWriter delegate;

  public ForwardingFrameWriter(framing.FrameWriter delegate) {
    // A null delegate fails here with a NullPointerException naming it, rather than at the first
    // forwarded call.
    this.delegate = Preconditions.checkNotNull(delegate, "delegate");
  }

  @Override
  public int maxDataLength() {
    return delegate.maxDataLength();
  }

  @Override
  public void ackSettings(framing.Settings settings) throws IOException {
    delegate.ackSettings(settings);
  }

  @Override
  public void connectionPreface() throws IOException {
    delegate.connectionPreface();
  }

  @Override
  public void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
                                 List<framing.Header> headerBlock) throws IOException {
    delegate.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
  }

  @Override
  public void data(boolean outFinished, int streamId, Buffer source, int byteCount)
      throws IOException {
    delegate.data(outFinished, streamId, source, byteCount);
  }

  @Override
  public void rstStream(int streamId, framing.Http2ErrorCode errorCode) throws IOException {
    delegate.rstStream(streamId, errorCode);
  }

  @Override
  public void settings(framing.Settings settings) throws IOException {
    delegate.settings(settings);
  }

  @Override
  public void ping(boolean ack, int payload1, int payload2) throws IOException {
    delegate.ping(ack, payload1, payload2);
  }

  @Override
  public void goAway(int lastGoodStreamId, framing.Http2ErrorCode errorCode, byte[] debugData)
      throws IOException {
    delegate.goAway(lastGoodStreamId, errorCode, debugData);
  }

  @Override
  public void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
    delegate.windowUpdate(streamId, windowSizeIncrement);
  }

  @Override
  public void flush() throws IOException {
    // flush and close are forwarded as well, so closing the wrapper closes the delegate.
    delegate.flush();
  }

  @Override
  public void close() throws IOException {
    delegate.close();
  }
}
