/*
 * Wraps a FrameWriter so that an IOException from a write goes to a transport exception handler
 * instead of the caller, and the methods declare no checked exceptions. Data, settings, ping,
 * reset, window-update and goaway frames are logged as outbound before they are written. close
 * differs from the other methods: a failure there is only logged, at the level levelFor picks.
 * Calls pass straight through to the wrapped writer, in the order the caller makes them.
 */
package app.http2;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.ByteString;

public final class ExceptionHandlingFrameWriter implements framing.FrameWriter {
  /**
   * Used only by close; the frames themselves are recorded through frameLogger.
   */
  public static final Logger logger = Logger.getLogger(Http2.class.getName());
  public final ExceptionHandler transportExceptionHandler;
  public final framing.FrameWriter frameWriter;
  public final FrameLogger frameLogger = new FrameLogger(Level.FINE, Http2.class);

  public ExceptionHandlingFrameWriter(
      ExceptionHandler transportExceptionHandler, framing.FrameWriter frameWriter) {
    // Both arguments are required. A null fails here with a NullPointerException that names the
    // argument, not at the first write.
    this.transportExceptionHandler = Preconditions.checkNotNull(
        transportExceptionHandler, "transportExceptionHandler");
    this.frameWriter = Preconditions.checkNotNull(frameWriter, "frameWriter");
  }

  @Override
  public int maxDataLength() {
    return this.frameWriter.maxDataLength();
  }

  @Override
  public void ackSettings(framing.Settings settings) {
    this.frameLogger.logConnectionPreface(FrameLogger.Direction.OUTBOUND);
    try {
      this.frameWriter.ackSettings(settings);
    } catch (IOException e) {
      // After the handler returns, the method returns normally, so the caller cannot tell from the
      // call that the write failed.
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void connectionPreface() {
    try {
      this.frameWriter.connectionPreface();
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
     List<framing.Header> headerBlock) {
    try {
      frameWriter.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void data(boolean outFinished, int streamId, Buffer source, int byteCount) {
    // Logged before the try block, so the frame is recorded even when the write then fails.
    this.frameLogger.logData(FrameLogger.Direction.OUTBOUND, streamId, source.buffer(),
        byteCount, outFinished);
    try {
      this.frameWriter.data(outFinished, streamId, source, byteCount);
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void rstStream(int streamId, framing.Http2ErrorCode errorCode) {
    this.frameLogger.logRstStream(FrameLogger.Direction.OUTBOUND, streamId, errorCode);
    try {
      this.frameWriter.rstStream(streamId, errorCode);
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void settings(framing.Settings settings) {
    this.frameLogger.logSettings(FrameLogger.Direction.OUTBOUND, settings);
    try {
      this.frameWriter.settings(settings);
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void ping(boolean ack, int payload1, int payload2) {
    // Both payload words are packed into one long for logging.
    if (ack) {
      // payload2 is masked to its unsigned 32 bits so its sign does not spill into the high word.
      // For example, payload1 = 1 and payload2 = -1 give 0x00000001FFFFFFFF; without the mask the
      // result would be -1.
      this.frameLogger.logPingAck(FrameLogger.Direction.OUTBOUND,
          ((long) payload1 << 32) | (payload2 & 0xffffffffL));
    } else {
      this.frameLogger.logPing(FrameLogger.Direction.OUTBOUND,
          ((long) payload1 << 32) | (payload2 & 0xffffffffL));
    }
    try {
      this.frameWriter.ping(ack, payload1, payload2);
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void goAway(int lastGoodStreamId, framing.Http2ErrorCode errorCode, byte[] debugData) {
    this.frameLogger.logGoAway(FrameLogger.Direction.OUTBOUND, lastGoodStreamId, errorCode,
        ByteString.of(debugData));
    try {
      this.frameWriter.goAway(lastGoodStreamId, errorCode, debugData);
      // Flushed at once, so the goaway frame is pushed out without waiting for a separate flush
      // call. A failure in either step goes to the handler.
      this.frameWriter.flush();
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void windowUpdate(int streamId, long windowSizeIncrement) {
    this.frameLogger.logWindowUpdate(FrameLogger.Direction.OUTBOUND, streamId, windowSizeIncrement);
    try {
      this.frameWriter.windowUpdate(streamId, windowSizeIncrement);
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void flush() {
    try {
      this.frameWriter.flush();
    } catch (IOException e) {
      this.transportExceptionHandler.handleException(e);
    }
  }

  @Override
  public void close() {
    try {
      this.frameWriter.close();
    } catch (IOException e) {
      // Close failures are only logged, never passed to the handler, so closing cannot start the
      // transport's error handling.
      logger.log(levelFor(e), "Failed closing connection", e);
    }
  }

  public static Level levelFor(Throwable t) {
    // Only the exact IOException class maps to FINE. Subclasses such as SocketException, and any
    // other throwable, map to INFO.
    if (t.getClass().equals(IOException.class)) {
      return Level.FINE;
    }
    return Level.INFO;
  }

  /**
   * Receives each IOException caught by any frame method except close.
   */
  public interface ExceptionHandler {
    void handleException(Throwable exception);
  }
}
