/*
 * Turns the calls of the MediaController interface into one message per call, and turns such
 * messages back into calls on a local implementation. On the sending side, Proxy fills a params
 * struct, encodes it behind a MessageHeader whose type number names the method, and hands it to a
 * message receiver without waiting for a reply. On the receiving side, Stub reads the type from
 * the incoming header, decodes the matching params struct from the payload and invokes the method
 * of the same name on the implementation it wraps. Each params struct fixes its byte size in a
 * DataHeader, and its encode and decode methods must use the same field offsets. The type number
 * sent by each proxy method and the case that handles it in the stub's switch must stay paired.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

class MediaController_Internal {
  /**
   * Binds the interface name and version to factories for proxies, stubs and arrays. The stub
   * passes this same object to the control-message helpers, so those helpers act on the name and
   * version reported here.
   */
  public static final Interface.Manager<MediaController, MediaController.Proxy> controllerManager = new Interface.Manager<MediaController, MediaController.Proxy>() {
    @Override
    public String getName() {
      // This name is what the manager reports for the interface; nothing in this class checks it
      // against incoming messages.
      return "media_session.mojom.MediaController";
    }
    
    @Override
    public int getVersion() {
      // The manager reports version 3, but every params struct below encodes as version 0 when
      // built with its no-argument constructor, which is how each Proxy method builds them.
      return 3;
    }
    
    @Override
    public MediaController[] buildArray(int size) {
      // Elements of the returned array start out null.
      return new MediaController[size];
    }
    
    @Override
    public MediaController_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
      // The proxy keeps the core and the receiver; each interface call becomes one message pushed
      // into that receiver.
      return new MediaController_Internal.Proxy(core, receiver);
    }
    
    @Override
    public MediaController_Internal.Stub buildStub(Core core, MediaController impl) {
      // The stub keeps impl and forwards each decoded call to it.
      return new MediaController_Internal.Stub(core, impl);
    }
  };
  
  public MediaController_Internal() {}
  
  /**
   * Params for message type 4, carrying the observer to register. The 16 bytes are the 8-byte
   * header followed by the observer field at offset 8.
   */
  public static final class MediaControllerAddObserverParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    public MediaControllerObserver observer;
    
    static {
      // DEFAULT_STRUCT_INFO lists exactly one accepted header, and STRUCT_INFO is that same
      // object, so decode validates against the same 16-byte, version-0 shape that encode writes.
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(16, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    /**
     * The version comes from the decoded header, or is 0 from the no-argument constructor; the
     * size passed up is 16 either way.
     */
    public MediaControllerAddObserverParams(int version) {
      super(16, version);
    }
    
    public MediaControllerAddObserverParams() {
      this(0);
    }
    
    public static MediaControllerAddObserverParams decode(Decoder decoder) {
      // A null decoder gives a null result instead of an exception, so a caller of decode must
      // handle null. decodeMessage never reaches this case, because it always builds a new
      // Decoder.
      if (decoder == null)
        return null; 
      // Nesting depth is counted on the decoder, and the finally block lowers it again, so the
      // count stays balanced even when a read throws partway through.
      decoder.increaseStackDepth();
      try {
        // The header is read and checked before any field, and its elementsOrVersion value becomes
        // the new object's version.
        MediaControllerAddObserverParams mediaControllerAddObserverParams = new MediaControllerAddObserverParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
        // The false argument marks the observer as required. MediaControllerObserver.MANAGER tells
        // the decoder how to wrap the handle it reads.
        mediaControllerAddObserverParams.observer = decoder.readServiceInterface(8, false, MediaControllerObserver.MANAGER);
        return mediaControllerAddObserverParams;
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerAddObserverParams decodeMessage(Message message) {
      // A fresh Decoder starts at the start of the given message, so the struct header must sit at
      // offset 0. That is why the stub passes in the payload and not the whole service message.
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // getEncoderAtDataOffset writes the 16-byte header and returns an encoder for the body. The
      // observer is then written at offset 8 with the same required flag and manager that decode
      // uses.
      encoder.getEncoderAtDataOffset(STRUCT_INFO).encode(this.observer, 8, false, MediaControllerObserver.MANAGER);
    }
  }
  
  /**
   * Params for message type 11. The method takes no arguments, so the 8 bytes hold only the
   * header.
   */
  public static final class MediaControllerEnterPictureInPictureParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      // An 8-byte header with no body is the whole layout; encode and decode both rely on this one
      // entry.
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerEnterPictureInPictureParams(int version) {
      super(8, version);
    }
    
    public MediaControllerEnterPictureInPictureParams() {
      this(0);
    }
    
    /**
     * A null decoder returns null. For any other decoder, only the header is read and checked.
     */
    public static MediaControllerEnterPictureInPictureParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // The result carries nothing beyond its version. The stub decodes it anyway so that a bad
        // header throws before enterPictureInPicture is called.
        return new MediaControllerEnterPictureInPictureParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerEnterPictureInPictureParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Only the 8-byte header is written. The returned encoder is not kept because no field
      // follows.
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 12. This is an empty struct, laid out the same way as the enter
   * variant, so only the type number in the message header tells the two calls apart.
   */
  public static final class MediaControllerExitPictureInPictureParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerExitPictureInPictureParams(int version) {
      super(8, version);
    }
    
    public MediaControllerExitPictureInPictureParams() {
      this(0);
    }
    
    public static MediaControllerExitPictureInPictureParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Checks the header against DEFAULT_STRUCT_INFO and keeps the decoded version; there is
        // nothing else to read.
        return new MediaControllerExitPictureInPictureParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerExitPictureInPictureParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Writes only the header; the call is kept for its side effect alone.
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 16. It has no fields, and its 8-byte size is the header alone.
   */
  public static final class MediaControllerHangUpParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerHangUpParams(int version) {
      super(8, version);
    }
    
    public MediaControllerHangUpParams() {
      this(0);
    }
    
    public static MediaControllerHangUpParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Decoding matters only for the header check, because the stub throws the object away once
        // this returns.
        return new MediaControllerHangUpParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerHangUpParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 6. It is empty, like the other argument-free calls.
   */
  public static final class MediaControllerNextTrackParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerNextTrackParams(int version) {
      super(8, version);
    }
    
    public MediaControllerNextTrackParams() {
      this(0);
    }
    
    public static MediaControllerNextTrackParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // The version read from the header is stored even though no field depends on it.
        return new MediaControllerNextTrackParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerNextTrackParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 8: an image type, a minimum width and height, and the observer that
   * should receive images. The 32 bytes hold the header (8), three 4-byte ints at offsets 8, 12
   * and 16, and the observer at offset 20.
   */
  public static final class MediaControllerObserveImagesParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    /**
     * On both encode and decode this int goes at offset 8, and decode passes it through
     * MediaSessionImageType before keeping it.
     */
    public int imageType;
    
    /**
     * Declared before minWidth, but on the wire minHeight sits at offset 16 and minWidth at 12.
     * Encode and decode both use those offsets, so the order of these declarations has no effect
     * on the bytes.
     */
    public int minHeight;
    
    public int minWidth;
    
    /**
     * Read and written at offset 20 as a required handle, wrapped through
     * MediaControllerImageObserver.manager.
     */
    public MediaControllerImageObserver observer;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(32, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerObserveImagesParams(int version) {
      super(32, version);
    }
    
    public MediaControllerObserveImagesParams() {
      this(0);
    }
    
    public static MediaControllerObserveImagesParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // The header is validated first, and its version goes into the new object before any field
        // is read.
        MediaControllerObserveImagesParams mediaControllerObserveImagesParams = new MediaControllerObserveImagesParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
        mediaControllerObserveImagesParams.imageType = decoder.readInt(8);
        // checkValue sees the raw value before normalize rewrites the field. Which values pass is
        // decided in MediaSessionImageType, not here.
        MediaSessionImageType.checkValue(mediaControllerObserveImagesParams.imageType);
        // The field is overwritten with the normalized value, so an implementation called by the
        // stub receives it after this step.
        mediaControllerObserveImagesParams.imageType = MediaSessionImageType.normalize(mediaControllerObserveImagesParams.imageType);
        // Offsets 12 and 16 follow the 4-byte imageType at 8. Example: header 8 + three ints of 4
        // gives offset 20 for the observer.
        mediaControllerObserveImagesParams.minWidth = decoder.readInt(12);
        mediaControllerObserveImagesParams.minHeight = decoder.readInt(16);
        // The observer is read last, after the three ints, and the false argument makes it
        // required like the observer in the add-observer params.
        mediaControllerObserveImagesParams.observer = decoder.readServiceInterface(20, false, MediaControllerImageObserver.manager);
        return mediaControllerObserveImagesParams;
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerObserveImagesParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Unlike the single-field structs, the body encoder is kept in a variable because four
      // fields are written to it.
      encoder = encoder.getEncoderAtDataOffset(STRUCT_INFO);
      // imageType is written exactly as stored. Only decode runs checkValue and normalize, so the
      // sending side does no check.
      encoder.encode(this.imageType, 8);
      encoder.encode(this.minWidth, 12);
      encoder.encode(this.minHeight, 16);
      // The same offset 20, required flag and manager as decode; changing one side without the
      // other breaks the layout.
      encoder.encode(this.observer, 20, false, MediaControllerImageObserver.manager);
    }
  }
  
  /**
   * Params for message type 5. It is empty, with only the 8-byte header.
   */
  public static final class MediaControllerPreviousTrackParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerPreviousTrackParams(int version) {
      super(8, version);
    }
    
    public MediaControllerPreviousTrackParams() {
      this(0);
    }
    
    public static MediaControllerPreviousTrackParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // If the header check fails, decoding ends in the finally block and previousTrack is never
        // called.
        return new MediaControllerPreviousTrackParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerPreviousTrackParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 17. It has no fields.
   */
  public static final class MediaControllerRaiseParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerRaiseParams(int version) {
      super(8, version);
    }
    
    public MediaControllerRaiseParams() {
      this(0);
    }
    
    public static MediaControllerRaiseParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Only the header is read; the object's version is its single piece of state.
        return new MediaControllerRaiseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerRaiseParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 1. It is empty, and its 8-byte size is the header alone.
   */
  public static final class MediaControllerResumeParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerResumeParams(int version) {
      super(8, version);
    }
    
    public MediaControllerResumeParams() {
      this(0);
    }
    
    public static MediaControllerResumeParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // The stub discards this result; the call exists so that the header is checked before
        // resume runs.
        return new MediaControllerResumeParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerResumeParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 10. The 16 bytes are the header plus an 8-byte pointer at offset 8 to
   * a TimeDelta that is encoded separately.
   */
  public static final class MediaControllerScrubToParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    /**
     * Reached through a pointer, not stored inline, so its own bytes follow the body.
     */
    public TimeDelta position;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(16, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerScrubToParams(int version) {
      super(16, version);
    }
    
    public MediaControllerScrubToParams() {
      this(0);
    }
    
    public static MediaControllerScrubToParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        MediaControllerScrubToParams mediaControllerScrubToParams = new MediaControllerScrubToParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
        // readPointer(8, false) follows the required pointer at offset 8, and TimeDelta.decode
        // reads the TimeDelta from the decoder it returns.
        mediaControllerScrubToParams.position = TimeDelta.decode(decoder.readPointer(8, false));
        return mediaControllerScrubToParams;
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerScrubToParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Writes the pointer at offset 8 and the TimeDelta after the body. false marks the field as
      // required, matching decode.
      encoder.getEncoderAtDataOffset(STRUCT_INFO).encode(this.position, 8, false);
    }
  }
  
  /**
   * Params for message type 7. The layout is the same as the scrub and seek-to params: one
   * required TimeDelta pointer at offset 8. Only the message type picks which of the three methods
   * runs.
   */
  public static final class MediaControllerSeekParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    public TimeDelta position;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(16, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerSeekParams(int version) {
      super(16, version);
    }
    
    public MediaControllerSeekParams() {
      this(0);
    }
    
    public static MediaControllerSeekParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        MediaControllerSeekParams mediaControllerSeekParams = new MediaControllerSeekParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
        // Reads the same required pointer as the other TimeDelta params; a different struct class
        // is used only so that each type number has its own class.
        mediaControllerSeekParams.position = TimeDelta.decode(decoder.readPointer(8, false));
        return mediaControllerSeekParams;
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerSeekParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Writes the position through a pointer at offset 8; the value reaches seek unchanged on the
      // other side.
      encoder.getEncoderAtDataOffset(STRUCT_INFO).encode(this.position, 8, false);
    }
  }
  
  /**
   * Params for message type 9. The layout is one TimeDelta pointer at offset 8, the same as in the
   * seek and scrub params.
   */
  public static final class MediaControllerSeekToParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    public TimeDelta position;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(16, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerSeekToParams(int version) {
      super(16, version);
    }
    
    public MediaControllerSeekToParams() {
      this(0);
    }
    
    public static MediaControllerSeekToParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        MediaControllerSeekToParams mediaControllerSeekToParams = new MediaControllerSeekToParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
        // The position is required here as well; the false in readPointer lines up with the false
        // in encode.
        mediaControllerSeekToParams.position = TimeDelta.decode(decoder.readPointer(8, false));
        return mediaControllerSeekToParams;
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerSeekToParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Encoded with the same offset and required flag as decode, so a round trip keeps the
      // position.
      encoder.getEncoderAtDataOffset(STRUCT_INFO).encode(this.position, 8, false);
    }
  }
  
  /**
   * Params for message type 13. The 16 bytes are the header plus a pointer at offset 8 to the
   * string.
   */
  public static final class MediaControllerSetAudioSinkIdParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    /**
     * Nullable on both sides (true in readString and in encode), so null is a legal value here,
     * unlike the observer and TimeDelta fields.
     */
    public String sinkId;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(16, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerSetAudioSinkIdParams(int version) {
      super(16, version);
    }
    
    public MediaControllerSetAudioSinkIdParams() {
      this(0);
    }
    
    public static MediaControllerSetAudioSinkIdParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        MediaControllerSetAudioSinkIdParams mediaControllerSetAudioSinkIdParams = new MediaControllerSetAudioSinkIdParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
        // The true argument lets a null pointer decode as a null sinkId instead of failing.
        mediaControllerSetAudioSinkIdParams.sinkId = decoder.readString(8, true);
        return mediaControllerSetAudioSinkIdParams;
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerSetAudioSinkIdParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Passes true for nullable, so a null sinkId can be encoded; this matches decode.
      encoder.getEncoderAtDataOffset(STRUCT_INFO).encode(this.sinkId, 8, true);
    }
  }
  
  /**
   * Params for message type 18. The boolean uses one bit of the byte at offset 8, and the struct
   * is still padded to 16 bytes: 8 of header plus one 8-byte block.
   */
  public static final class MediaControllerSetMuteParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    public boolean mute;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(16, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerSetMuteParams(int version) {
      super(16, version);
    }
    
    public MediaControllerSetMuteParams() {
      this(0);
    }
    
    public static MediaControllerSetMuteParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        MediaControllerSetMuteParams mediaControllerSetMuteParams = new MediaControllerSetMuteParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
        // Bit index 0 of the byte at offset 8; encode uses the same offset and bit, so the two
        // stay paired.
        mediaControllerSetMuteParams.mute = decoder.readBoolean(8, 0);
        return mediaControllerSetMuteParams;
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerSetMuteParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      // Any other boolean added later would need its own bit index at this same offset or a new
      // offset, and decode would have to match it.
      encoder.getEncoderAtDataOffset(STRUCT_INFO).encode(this.mute, 8, 0);
    }
  }
  
  /**
   * Params for message type 2. It is empty.
   */
  public static final class MediaControllerStopParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerStopParams(int version) {
      super(8, version);
    }
    
    public MediaControllerStopParams() {
      this(0);
    }
    
    public static MediaControllerStopParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Only the header is validated; no field is read.
        return new MediaControllerStopParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerStopParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 0. Its decode is called from the code after the stub's switch, not
   * from a case, because case 0 only breaks out.
   */
  public static final class MediaControllerSuspendParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerSuspendParams(int version) {
      super(8, version);
    }
    
    public MediaControllerSuspendParams() {
      this(0);
    }
    
    public static MediaControllerSuspendParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Reads and checks just the header; the stub ignores the returned object.
        return new MediaControllerSuspendParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerSuspendParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 15. It has no fields.
   */
  public static final class MediaControllerToggleCameraParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerToggleCameraParams(int version) {
      super(8, version);
    }
    
    public MediaControllerToggleCameraParams() {
      this(0);
    }
    
    public static MediaControllerToggleCameraParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Header-only decode; a failure throws before toggleCamera is called.
        return new MediaControllerToggleCameraParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerToggleCameraParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 14. It has no fields.
   */
  public static final class MediaControllerToggleMicrophoneParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerToggleMicrophoneParams(int version) {
      super(8, version);
    }
    
    public MediaControllerToggleMicrophoneParams() {
      this(0);
    }
    
    public static MediaControllerToggleMicrophoneParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Decoded for the header check only, like the other argument-free params.
        return new MediaControllerToggleMicrophoneParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerToggleMicrophoneParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Params for message type 3. It is empty, with an 8-byte size.
   */
  public static final class MediaControllerToggleSuspendResumeParams extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_INFO;
    
    public static final DataHeader STRUCT_INFO;
    
    static {
      DataHeader[] headers = new DataHeader[1];
      DataHeader dataHeader = new DataHeader(8, 0);
      headers[0] = dataHeader;
      DEFAULT_STRUCT_INFO = headers;
      STRUCT_INFO = dataHeader;
    }
    
    public MediaControllerToggleSuspendResumeParams(int version) {
      super(8, version);
    }
    
    public MediaControllerToggleSuspendResumeParams() {
      this(0);
    }
    
    public static MediaControllerToggleSuspendResumeParams decode(Decoder decoder) {
      if (decoder == null)
        return null; 
      decoder.increaseStackDepth();
      try {
        // Nothing follows the header, so the version is the only thing decoded.
        return new MediaControllerToggleSuspendResumeParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
      } finally {
        decoder.decreaseStackDepth();
      } 
    }
    
    public static MediaControllerToggleSuspendResumeParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }
    
    @Override
    public final void encode(Encoder encoder) {
      encoder.getEncoderAtDataOffset(STRUCT_INFO);
    }
  }
  
  /**
   * Sends each call as one message through the proxy handler's receiver using accept. No responder
   * is involved, so none of these methods returns a result or waits for the other side.
   */
  public static final class Proxy extends Interface.AbstractProxy implements MediaController.Proxy {
    public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }
    
    @Override
    public void addObserver(MediaControllerObserver observer) {
      MediaController_Internal.MediaControllerAddObserverParams mediaControllerAddObserverParams = new MediaController_Internal.MediaControllerAddObserverParams();
      mediaControllerAddObserverParams.observer = observer;
      // Type 4 pairs with case 4 in Stub.accept. If only one side changes, the message reaches the
      // wrong method or is refused.
      getProxyHandler().getMessageReceiver().accept(mediaControllerAddObserverParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
    }
    
    @Override
    public void enterPictureInPicture() {
      MediaController_Internal.MediaControllerEnterPictureInPictureParams mediaControllerEnterPictureInPictureParams = new MediaController_Internal.MediaControllerEnterPictureInPictureParams();
      // Type 11 pairs with the enterPictureInPicture case. The message carries just the header,
      // because the struct is empty.
      getProxyHandler().getMessageReceiver().accept(mediaControllerEnterPictureInPictureParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(11)));
    }
    
    @Override
    public void exitPictureInPicture() {
      MediaController_Internal.MediaControllerExitPictureInPictureParams mediaControllerExitPictureInPictureParams = new MediaController_Internal.MediaControllerExitPictureInPictureParams();
      // Type 12 pairs with the exitPictureInPicture case in the stub.
      getProxyHandler().getMessageReceiver().accept(mediaControllerExitPictureInPictureParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(12)));
    }
    
    @Override
    public void hangUp() {
      MediaController_Internal.MediaControllerHangUpParams mediaControllerHangUpParams = new MediaController_Internal.MediaControllerHangUpParams();
      // Type 16 pairs with the hangUp case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerHangUpParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(16)));
    }
    
    @Override
    public void nextTrack() {
      MediaController_Internal.MediaControllerNextTrackParams mediaControllerNextTrackParams = new MediaController_Internal.MediaControllerNextTrackParams();
      // Type 6 pairs with the nextTrack case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerNextTrackParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
    }
    
    @Override
    public void observeImages(int imageType, int minWidth, int minHeight, MediaControllerImageObserver observer) {
      MediaController_Internal.MediaControllerObserveImagesParams mediaControllerObserveImagesParams = new MediaController_Internal.MediaControllerObserveImagesParams();
      // Arguments are copied into the struct unchanged. imageType is not checked on this side;
      // only the receiver's decode runs checkValue on it.
      mediaControllerObserveImagesParams.imageType = imageType;
      mediaControllerObserveImagesParams.minWidth = minWidth;
      mediaControllerObserveImagesParams.minHeight = minHeight;
      mediaControllerObserveImagesParams.observer = observer;
      // Type 8 pairs with the observeImages case, which passes the four values on in the order
      // imageType, minWidth, minHeight, observer.
      getProxyHandler().getMessageReceiver().accept(mediaControllerObserveImagesParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
    }
    
    @Override
    public void previousTrack() {
      MediaController_Internal.MediaControllerPreviousTrackParams mediaControllerPreviousTrackParams = new MediaController_Internal.MediaControllerPreviousTrackParams();
      // Type 5 pairs with the previousTrack case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerPreviousTrackParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
    }
    
    @Override
    public void raise() {
      MediaController_Internal.MediaControllerRaiseParams mediaControllerRaiseParams = new MediaController_Internal.MediaControllerRaiseParams();
      // Type 17 pairs with the raise case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerRaiseParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(17)));
    }
    
    @Override
    public void resume() {
      MediaController_Internal.MediaControllerResumeParams mediaControllerResumeParams = new MediaController_Internal.MediaControllerResumeParams();
      // Type 1 pairs with the resume case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerResumeParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
    }
    
    @Override
    public void scrubTo(TimeDelta position) {
      MediaController_Internal.MediaControllerScrubToParams mediaControllerScrubToParams = new MediaController_Internal.MediaControllerScrubToParams();
      mediaControllerScrubToParams.position = position;
      // Type 10 routes this to scrubTo. It shares its layout with seek (7) and seekTo (9), so the
      // number alone separates the three calls.
      getProxyHandler().getMessageReceiver().accept(mediaControllerScrubToParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10)));
    }
    
    @Override
    public void seek(TimeDelta position) {
      MediaController_Internal.MediaControllerSeekParams mediaControllerSeekParams = new MediaController_Internal.MediaControllerSeekParams();
      mediaControllerSeekParams.position = position;
      // Type 7 routes to seek; the position is written through a required pointer, as in decode.
      getProxyHandler().getMessageReceiver().accept(mediaControllerSeekParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
    }
    
    @Override
    public void seekTo(TimeDelta position) {
      MediaController_Internal.MediaControllerSeekToParams mediaControllerSeekToParams = new MediaController_Internal.MediaControllerSeekToParams();
      mediaControllerSeekToParams.position = position;
      // Type 9 routes to seekTo.
      getProxyHandler().getMessageReceiver().accept(mediaControllerSeekToParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9)));
    }
    
    @Override
    public void setAudioSinkId(String sinkId) {
      MediaController_Internal.MediaControllerSetAudioSinkIdParams mediaControllerSetAudioSinkIdParams = new MediaController_Internal.MediaControllerSetAudioSinkIdParams();
      mediaControllerSetAudioSinkIdParams.sinkId = sinkId;
      // Type 13 pairs with the setAudioSinkId case. A null sinkId may be passed because the field
      // is nullable.
      getProxyHandler().getMessageReceiver().accept(mediaControllerSetAudioSinkIdParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(13)));
    }
    
    @Override
    public void setMute(boolean mute) {
      MediaController_Internal.MediaControllerSetMuteParams mediaControllerSetMuteParams = new MediaController_Internal.MediaControllerSetMuteParams();
      mediaControllerSetMuteParams.mute = mute;
      // Type 18 is the highest number used, and it pairs with the first case in the stub's switch.
      getProxyHandler().getMessageReceiver().accept(mediaControllerSetMuteParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(18)));
    }
    
    @Override
    public void stop() {
      MediaController_Internal.MediaControllerStopParams mediaControllerStopParams = new MediaController_Internal.MediaControllerStopParams();
      // Type 2 pairs with the stop case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerStopParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
    }
    
    @Override
    public void suspend() {
      MediaController_Internal.MediaControllerSuspendParams mediaControllerSuspendParams = new MediaController_Internal.MediaControllerSuspendParams();
      // Type 0 reaches the suspend handling placed after the switch, through case 0's break.
      getProxyHandler().getMessageReceiver().accept(mediaControllerSuspendParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
    }
    
    @Override
    public void toggleCamera() {
      MediaController_Internal.MediaControllerToggleCameraParams mediaControllerToggleCameraParams = new MediaController_Internal.MediaControllerToggleCameraParams();
      // Type 15 pairs with the toggleCamera case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerToggleCameraParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(15)));
    }
    
    @Override
    public void toggleMicrophone() {
      MediaController_Internal.MediaControllerToggleMicrophoneParams mediaControllerToggleMicrophoneParams = new MediaController_Internal.MediaControllerToggleMicrophoneParams();
      // Type 14 pairs with the toggleMicrophone case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerToggleMicrophoneParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(14)));
    }
    
    @Override
    public void toggleSuspendResume() {
      MediaController_Internal.MediaControllerToggleSuspendResumeParams mediaControllerToggleSuspendResumeParams = new MediaController_Internal.MediaControllerToggleSuspendResumeParams();
      // Type 3 pairs with the toggleSuspendResume case.
      getProxyHandler().getMessageReceiver().accept(mediaControllerToggleSuspendResumeParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
    }
  }
  
  /**
   * Receives messages for a wrapped MediaController and calls its methods. accept handles the
   * one-way calls and the type -2 control message; acceptWithResponder handles only type -1, the
   * one message that gets a reply.
   */
  public static final class Stub extends Interface.Stub<MediaController> {
    public Stub(Core core, MediaController impl) {
      super(core, impl);
    }
    
    @Override
    public boolean accept(Message message) {
      try {
        // The header is read from the service message, and the params are later decoded from its
        // payload, which starts at the struct header.
        ServiceMessage serviceMessage = message.asServiceMessage();
        MessageHeader messageHeader = serviceMessage.getHeader();
        // The expected flags come from the message itself: 4 if bit 4 is set, otherwise 0.
        // validateHeader checks the header against that value, and a false result refuses the
        // message before any decoding.
        if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ^ true ? 0 : 4))
          return false; 
        // Cases run from 18 down to 0. Case 0 breaks out of the switch, and the suspend handling
        // follows the switch instead of sitting in that case.
        switch (messageHeader.getType()) {
          // Unknown type numbers are refused by returning false, not by throwing.
          default:
            return false;
          case -2:
            // Interface control message, handled by the bindings helper.
            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaController_Internal.controllerManager, serviceMessage);
          case 18:
            // The params are decoded from the payload, and the field is passed on only after
            // decoding returns without an exception.
            MediaController_Internal.MediaControllerSetMuteParams mediaControllerSetMuteParams = MediaController_Internal.MediaControllerSetMuteParams.decodeMessage(serviceMessage.getPayload());
            getImpl().setMute(mediaControllerSetMuteParams.mute);
            return true;
          case 17:
            // The decoded struct is discarded. The call still checks the payload header, and a
            // DeserializationException jumps to the catch before raise runs.
            MediaController_Internal.MediaControllerRaiseParams.decodeMessage(serviceMessage.getPayload());
            getImpl().raise();
            return true;
          case 16:
            MediaController_Internal.MediaControllerHangUpParams.decodeMessage(serviceMessage.getPayload());
            getImpl().hangUp();
            return true;
          case 15:
            MediaController_Internal.MediaControllerToggleCameraParams.decodeMessage(serviceMessage.getPayload());
            getImpl().toggleCamera();
            return true;
          case 14:
            MediaController_Internal.MediaControllerToggleMicrophoneParams.decodeMessage(serviceMessage.getPayload());
            getImpl().toggleMicrophone();
            return true;
          case 13:
            // sinkId may be null here, because the field was decoded as nullable.
            MediaController_Internal.MediaControllerSetAudioSinkIdParams mediaControllerSetAudioSinkIdParams = MediaController_Internal.MediaControllerSetAudioSinkIdParams.decodeMessage(serviceMessage.getPayload());
            getImpl().setAudioSinkId(mediaControllerSetAudioSinkIdParams.sinkId);
            return true;
          case 12:
            MediaController_Internal.MediaControllerExitPictureInPictureParams.decodeMessage(serviceMessage.getPayload());
            getImpl().exitPictureInPicture();
            return true;
          case 11:
            MediaController_Internal.MediaControllerEnterPictureInPictureParams.decodeMessage(serviceMessage.getPayload());
            getImpl().enterPictureInPicture();
            return true;
          case 10:
            // Each TimeDelta case decodes its own params class, even though the layouts are the
            // same, and calls the method matching the number.
            MediaController_Internal.MediaControllerScrubToParams mediaControllerScrubToParams = MediaController_Internal.MediaControllerScrubToParams.decodeMessage(serviceMessage.getPayload());
            getImpl().scrubTo(mediaControllerScrubToParams.position);
            return true;
          case 9:
            MediaController_Internal.MediaControllerSeekToParams mediaControllerSeekToParams = MediaController_Internal.MediaControllerSeekToParams.decodeMessage(serviceMessage.getPayload());
            getImpl().seekTo(mediaControllerSeekToParams.position);
            return true;
          case 8:
            // imageType has already passed checkValue and normalize inside decodeMessage. The
            // other three values arrive exactly as they were sent.
            MediaController_Internal.MediaControllerObserveImagesParams mediaControllerObserveImagesParams = MediaController_Internal.MediaControllerObserveImagesParams.decodeMessage(serviceMessage.getPayload());
            getImpl().observeImages(mediaControllerObserveImagesParams.imageType, mediaControllerObserveImagesParams.minWidth, mediaControllerObserveImagesParams.minHeight, mediaControllerObserveImagesParams.observer);
            return true;
          case 7:
            MediaController_Internal.MediaControllerSeekParams mediaControllerSeekParams = MediaController_Internal.MediaControllerSeekParams.decodeMessage(serviceMessage.getPayload());
            getImpl().seek(mediaControllerSeekParams.position);
            return true;
          case 6:
            MediaController_Internal.MediaControllerNextTrackParams.decodeMessage(serviceMessage.getPayload());
            getImpl().nextTrack();
            return true;
          case 5:
            MediaController_Internal.MediaControllerPreviousTrackParams.decodeMessage(serviceMessage.getPayload());
            getImpl().previousTrack();
            return true;
          case 4:
            // The observer was decoded as a required handle, so a message without one throws
            // during decoding instead of reaching addObserver.
            MediaController_Internal.MediaControllerAddObserverParams mediaControllerAddObserverParams = MediaController_Internal.MediaControllerAddObserverParams.decodeMessage(serviceMessage.getPayload());
            getImpl().addObserver(mediaControllerAddObserverParams.observer);
            return true;
          case 3:
            MediaController_Internal.MediaControllerToggleSuspendResumeParams.decodeMessage(serviceMessage.getPayload());
            getImpl().toggleSuspendResume();
            return true;
          case 2:
            MediaController_Internal.MediaControllerStopParams.decodeMessage(serviceMessage.getPayload());
            getImpl().stop();
            return true;
          case 1:
            MediaController_Internal.MediaControllerResumeParams.decodeMessage(serviceMessage.getPayload());
            getImpl().resume();
            return true;
          case 0:
            // Breaking here sends type 0 to the code after the switch; every other handled type
            // returns inside its own case.
            break;
        } 
        // The suspend params are decoded for the header check, as in the other empty cases, before
        // suspend is called.
        MediaController_Internal.MediaControllerSuspendParams.decodeMessage(serviceMessage.getPayload());
        getImpl().suspend();
        return true;
      } catch (DeserializationException deserializationException) {
        // The exception text is printed to standard error and the message is refused with false.
        // Exceptions of other types are not caught here.
        System.err.println(deserializationException.toString());
        return false;
      } 
    }
    
    @Override
    public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
      try {
        // A payload is never decoded on this path; the header alone decides what happens.
        ServiceMessage serviceMessage = message.asServiceMessage();
        MessageHeader messageHeader = serviceMessage.getHeader();
        // The check differs from the one in accept, so a message must pass the expectation for this
        // path before anything is decoded.
        if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 5 : 1))
          return false; 
        // Only type -1 is answered here, through handleRun, which receives the core and the
        // receiver for its reply. Every MediaController method is one-way, so any other type
        // returns false.
        if (messageHeader.getType() == -1)
          return InterfaceControlMessagesHelper.handleRun(getCore(), MediaController_Internal.controllerManager, serviceMessage, receiver); 
        return false;
      } catch (DeserializationException deserializationException) {
        // Same handling as in accept: print the exception and refuse the message.
        System.err.println(deserializationException.toString());
        return false;
      } 
    }
  }
}
