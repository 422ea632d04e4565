/*
 * Carries the messages of the font-access interface. Proxy.enumerateLocalFonts sends an empty
 * params struct and registers ForwardToCallback for the reply. Stub.acceptWithResponder decodes
 * that request and hands the implementation a ProxyToResponder. When the implementation calls it,
 * ProxyToResponder writes the status and region into a response struct and sends it with the
 * request's id. ForwardToCallback then decodes that response and calls the caller's callback. Both
 * directions use ordinal 0, and the layouts of the two structs must match on each side.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

class FontAccessManager_Internal {

  /**
   * Ties the interface to its name and to the Proxy and Stub classes below. getVersion() returns 0 and
   * buildArray(size) allocates an array of that size.
   */
  public static final Interface.Manager<FontAccessManager, FontAccessManager.Proxy> MANAGER = new Interface.Manager<FontAccessManager, FontAccessManager.Proxy>() {

    @Override
    public String getName() {
      return "blink.mojom.FontAccessManager";
    }

    @Override
    public int getVersion() {
      return 0;
    }

    @Override
    public FontAccessManager[] buildArray(int size) {
      return new FontAccessManager[size];
    }

    @Override
    public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
      return new Proxy(core, messageReceiver);
    }

    @Override
    public Stub buildStub(Core core, FontAccessManager impl) {
      return new Stub(core, impl);
    }
  };

  /**
   * Each request and response header uses this message type; the Stub switches on it.
   */
  private static final int ENUMERATE_LOCAL_FONTS_ORDINAL = 0;

  /**
   * Turns incoming messages into calls on the FontAccessManager implementation held by the base
   * class.
   */
  public static final class Stub extends Interface.Stub<FontAccessManager> {

    public Stub(Core core, FontAccessManager impl) {
      super(core, impl);
    }

    @Override
    public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();
        // A header that fails validation is refused before its type is read, so no decoding
        // happens.
        if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
          return false;
        }
        int type = header.getType();
        switch(type) {
          // Type -1 goes to the shared control-message helper rather than to the implementation.
          case -1:
            return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
          case ENUMERATE_LOCAL_FONTS_ORDINAL:
            {

              // The params struct has no fields, but decoding it still checks the payload's data
              // header.
              FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsParams data = FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsParams.decodeMessage(messageWithHeader.getPayload());



              // The value from header.getRequestId() is kept so the responder can put it in the response
              // header.
              getImpl().enumerateLocalFonts(new FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
              return true;
            }
          // A type this switch does not handle makes the method return false.
          default:
            return false;
        }
      } catch (DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();
        // accept handles only messages that expect no reply; this interface's one method expects a
        // reply, so only the control case is matched.
        if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
          return false;
        }
        int type = header.getType();
        switch(type) {
          // Type -2 is passed to the helper, which handles run-or-close-pipe control messages.
          case -2:
            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
          default:
            return false;
        }
      } catch (DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }

  }

  /**
   * Sends calls over the message pipe held by AbstractProxy.
   */
  public static final class Proxy extends Interface.AbstractProxy implements FontAccessManager.Proxy {

    public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }

    @Override
    public void enumerateLocalFonts(FontAccessManager.EnumerateLocalFonts_Response callback) {

      FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsParams _message = new FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsParams();



      // The request id given here is 0L.
      ServiceMessage _serviceMessage = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENUMERATE_LOCAL_FONTS_ORDINAL, 1, 0L));
      // The reply is handled by a ForwardToCallback that wraps the caller's callback.
      getProxyHandler().getMessageReceiver().acceptWithResponder(_serviceMessage, new FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsResponseParamsForwardToCallback(callback));
    }

  }

  /**
   * A request with no arguments: 8 bytes, which is only the data header.
   */
  public static final class FontAccessManagerEnumerateLocalFontsParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

    public FontAccessManagerEnumerateLocalFontsParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public FontAccessManagerEnumerateLocalFontsParams() {
      this(0);
    }

    public static FontAccessManagerEnumerateLocalFontsParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      FontAccessManagerEnumerateLocalFontsParams result;
      try {
        int mainDataHeaderSize = decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
        result = new FontAccessManagerEnumerateLocalFontsParams(mainDataHeaderSize);

      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    public static FontAccessManagerEnumerateLocalFontsParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }

    @Override
    public final void encode(Encoder encoder) {
      // Writes the header alone, since there are no fields.
      encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

    }
  }

  public static final class FontAccessManagerEnumerateLocalFontsResponseParams extends Struct {

    /**
     * 24 bytes: the header, the int status at 8 and a pointer to the region at 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

    public @FontEnumerationStatus.EnumType int status;

    public ReadOnlySharedMemoryRegion region;

    public FontAccessManagerEnumerateLocalFontsResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public FontAccessManagerEnumerateLocalFontsResponseParams() {
      this(0);
    }

    public static FontAccessManagerEnumerateLocalFontsResponseParams decode(Decoder decoder) {
      if (decoder == null) {
        return null;
      }
      decoder.increaseStackDepth();
      FontAccessManagerEnumerateLocalFontsResponseParams result;
      try {
        int mainDataHeaderSize = decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
        result = new FontAccessManagerEnumerateLocalFontsResponseParams(mainDataHeaderSize);
        // Rejects status codes outside 0 to 5 with DeserializationException before the region
        // pointer is read.
        FontEnumerationStatus.validate(result.status = decoder.readInt(8));
        result.status = FontEnumerationStatus.toInt(result.status);
        // true makes the region nullable, so a response can carry a status with no region.
        result.region = ReadOnlySharedMemoryRegion.decode(decoder.readPointer(16, true));
      } finally {
        decoder.decreaseStackDepth();
      }
      return result;
    }

    public static FontAccessManagerEnumerateLocalFontsResponseParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }

    @Override
    public final void encode(Encoder encoder) {
      Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      encoder0.encode(status, 8);
      encoder0.encode(region, 16, true);
    }
  }

  /**
   * Given to the implementation in place of a callback; calling it sends the reply back over the
   * receiving pipe.
   */
  public static class FontAccessManagerEnumerateLocalFontsResponseParamsProxyToResponder implements FontAccessManager.EnumerateLocalFonts_Response {
    public final Core core;
    public final MessageReceiver responder;
    /**
     * Copied from the request header so the reply can be matched to its request.
     */
    public final long requestId;

    public FontAccessManagerEnumerateLocalFontsResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
      this.core = core;
      this.responder = responder;
      this.requestId = requestId;
    }

    @Override
    public void call(Integer status, ReadOnlySharedMemoryRegion region) {
      FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsResponseParams _response = new FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsResponseParams();
      // Assigning the boxed Integer to the int field unboxes it, so a null status throws
      // NullPointerException.
      _response.status = status;
      _response.region = region;
      // The reply keeps ordinal 0 and carries the stored requestId in its header.
      ServiceMessage _serviceMessage = _response.serializeWithHeader(core, new MessageHeader(ENUMERATE_LOCAL_FONTS_ORDINAL, 2, requestId));
      responder.accept(_serviceMessage);
    }
  }

  /**
   * Receives the reply message on the caller's side and unpacks it into the user's callback.
   */
  public static class FontAccessManagerEnumerateLocalFontsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
    public final FontAccessManager.EnumerateLocalFonts_Response callback;

    public FontAccessManagerEnumerateLocalFontsResponseParamsForwardToCallback(FontAccessManager.EnumerateLocalFonts_Response callback) {
      this.callback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        // Checks the reply header against type 0 before the payload is decoded.
        if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
          return false;
        }
        FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsResponseParams response = FontAccessManager_Internal.FontAccessManagerEnumerateLocalFontsResponseParams.decodeMessage(messageWithHeader.getPayload());
        // The status has already been range-checked by decode, and the region may be null.
        callback.call(response.status, response.region);
        return true;
      } catch (DeserializationException e) {
        // A bad reply returns false, and the callback is never called.
        return false;
      }
    }
  }

  public FontAccessManager_Internal() {}

}
