/*
 * Implements the wire side of ManifestManager. MANAGER hands out Proxy and Stub objects, and the
 * nested structs encode the empty request payloads and the response payloads. A call on Proxy
 * serializes an empty params struct with the method ordinal and the expects-response flag, and it
 * registers a ForwardToCallback receiver. On the other end, Stub checks the header, decodes the
 * params and calls the implementation with a ProxyToResponder. That responder serializes the reply
 * with the same ordinal and the incoming request id, and ForwardToCallback decodes the reply and
 * invokes the caller's callback.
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
import org.chromium.url.mojom.Url;

class ManifestManager_Internal {
  /**
   * Describes the interface to the bindings: its name, version 0, how to build typed arrays, and
   * factories that wrap a receiver in Proxy or an implementation in Stub. Stub also passes it to
   * InterfaceControlMessagesHelper for control messages.
   */
  public static final Interface.Manager<ManifestManager, ManifestManager.Proxy> MANAGER =
      new Interface.Manager<ManifestManager, ManifestManager.Proxy>() {
        @Override
        public String getName() {
          return "blink.mojom.ManifestManager";
        }

        @Override
        public int getVersion() {
          return 0;
        }

        @Override
        public ManifestManager[] buildArray(int size) {
          return new ManifestManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
          return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ManifestManager impl) {
          return new Stub(core, impl);
        }
      };

  /**
   * The ordinals go into the message header's type field. The same values select the handler in
   * Stub and are checked on replies, so both ends must agree on them.
   */
  private static final int REQUEST_MANIFEST_ORDINAL = 0;

  private static final int REQUEST_MANIFEST_DEBUG_INFO_ORDINAL = 1;

  /**
   * Request payload for requestManifest: it has no fields, so the struct is just its 8-byte
   * header.
   */
  public static final class ManifestManagerRequestManifestParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ManifestManagerRequestManifestParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public ManifestManagerRequestManifestParams() {
      this(0);
    }

    public static ManifestManagerRequestManifestParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        // The version read from the incoming header is stored, although no field depends on it.
        ManifestManagerRequestManifestParams result =
            new ManifestManagerRequestManifestParams(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    /**
     * Callers pass the message payload, not the header-bearing message; the struct is decoded from
     * a fresh Decoder over it.
     */
    public static ManifestManagerRequestManifestParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }

    @Override
    public final void encode(Encoder encoder0) {
      // Writing the header is the whole encoding because there are no fields, so the returned
      // encoder is not kept.
      encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
  }

  /**
   * Response payload for requestManifest, 24 bytes: a header, a required url pointer at 8 and an
   * optional manifest pointer at 16.
   */
  public static final class ManifestManagerRequestManifestResponseParams extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;
    public Manifest_ manifest;

    public ManifestManagerRequestManifestResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public ManifestManagerRequestManifestResponseParams() {
      this(0);
    }

    public static ManifestManagerRequestManifestResponseParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        ManifestManagerRequestManifestResponseParams result =
            new ManifestManagerRequestManifestResponseParams(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
        Decoder decoder1 = decoder0.readPointer(8, false);
        result.url = Url.decode(decoder1);

        // The manifest may be absent: a null pointer leaves manifest null, and that null is handed
        // to the callback as is.
        decoder1 = decoder0.readPointer(16, true);
        result.manifest = Manifest_.decode(decoder1);
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    public static ManifestManagerRequestManifestResponseParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }

    @Override
    public final void encode(Encoder encoder0) {
      Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      encoder1.encode(this.url, 8, false);
      encoder1.encode(this.manifest, 16, true);
    }
  }

  /**
   * Request payload for requestManifestDebugInfo; like the other request struct, it has no fields.
   */
  public static final class ManifestManagerRequestManifestDebugInfoParams extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ManifestManagerRequestManifestDebugInfoParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public ManifestManagerRequestManifestDebugInfoParams() {
      this(0);
    }

    public static ManifestManagerRequestManifestDebugInfoParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        ManifestManagerRequestManifestDebugInfoParams result =
            new ManifestManagerRequestManifestDebugInfoParams(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    public static ManifestManagerRequestManifestDebugInfoParams decodeMessage(Message message) {
      return decode(new Decoder(message));
    }

    @Override
    public final void encode(Encoder encoder0) {
      encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
  }

  /**
   * Response payload for requestManifestDebugInfo, 32 bytes: a required url at 8, an optional
   * manifest at 16 and optional debug info at 24.
   */
  public static final class ManifestManagerRequestManifestDebugInfoResponseParams extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;
    public Manifest_ manifest;
    public ManifestDebugInfo debugInfo;

    public ManifestManagerRequestManifestDebugInfoResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public ManifestManagerRequestManifestDebugInfoResponseParams() {
      this(0);
    }

    public static ManifestManagerRequestManifestDebugInfoResponseParams decode(Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        ManifestManagerRequestManifestDebugInfoResponseParams result =
            new ManifestManagerRequestManifestDebugInfoResponseParams(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
        Decoder decoder1 = decoder0.readPointer(8, false);
        result.url = Url.decode(decoder1);

        decoder1 = decoder0.readPointer(16, true);
        result.manifest = Manifest_.decode(decoder1);

        // Debug info is nullable on both sides, independently of manifest, so either one can be
        // null while the other is set.
        decoder1 = decoder0.readPointer(24, true);
        result.debugInfo = ManifestDebugInfo.decode(decoder1);
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    public static ManifestManagerRequestManifestDebugInfoResponseParams decodeMessage(
        Message message) {
      return decode(new Decoder(message));
    }

    @Override
    public final void encode(Encoder encoder0) {
      Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      encoder1.encode(this.url, 8, false);
      encoder1.encode(this.manifest, 16, true);
      encoder1.encode(this.debugInfo, 24, true);
    }
  }

  /**
   * Caller-side receiver for requestManifest replies. Proxy creates one per request around the
   * caller's callback and hands it to acceptWithResponder.
   */
  public static class ManifestManagerRequestManifestResponseParamsForwardToCallback
      extends SideEffectFreeCloseable implements MessageReceiver {
    public final ManifestManager.RequestManifest_Response mCallback;

    public ManifestManagerRequestManifestResponseParamsForwardToCallback(
        ManifestManager.RequestManifest_Response callback) {
      mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();

        // Expect a response (flag 2) to this method.
        if (!header.validateHeader(REQUEST_MANIFEST_ORDINAL, 2)) {
          return false;
        }
        ManifestManagerRequestManifestResponseParams response = ManifestManagerRequestManifestResponseParams.decodeMessage(messageWithHeader.getPayload());
        mCallback.call(
            response.url, response.manifest);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Counterpart of the forwarder above for REQUEST_MANIFEST_DEBUG_INFO_ORDINAL; it passes url,
   * manifest and debug info to the callback.
   */
  public static class ManifestManagerRequestManifestDebugInfoResponseParamsForwardToCallback
      extends SideEffectFreeCloseable implements MessageReceiver {
    public final ManifestManager.RequestManifestDebugInfo_Response mCallback;

    public ManifestManagerRequestManifestDebugInfoResponseParamsForwardToCallback(
        ManifestManager.RequestManifestDebugInfo_Response callback) {
      mCallback = callback;
    }

    @Override
    public boolean accept(Message message) {
      try {
        ServiceMessage messageWithHeader = message.asServiceMessage();
        MessageHeader header = messageWithHeader.getHeader();

        // Expect a response (flag 2) to this method.
        if (!header.validateHeader(REQUEST_MANIFEST_DEBUG_INFO_ORDINAL, 2)) {
          return false;
        }
        ManifestManagerRequestManifestDebugInfoResponseParams response = ManifestManagerRequestManifestDebugInfoResponseParams.decodeMessage(messageWithHeader.getPayload());
        // Only DeserializationException is caught, so an exception thrown inside the callback
        // propagates out of accept.
        mCallback.call(
            response.url, response.manifest, response.debugInfo);
        return true;
      } catch (DeserializationException e) {
        return false;
      }
    }
  }

  /**
   * Callback handed to the implementation on the receiving side. Calling it builds a response
   * struct and sends it through mReceiver, tagged with the ordinal, the response flag and the
   * request id from the incoming request header.
   */
  public static class ManifestManagerRequestManifestResponseParamsProxyToResponder
      implements ManifestManager.RequestManifest_Response {
    public final Core mCore;
    /**
     * This is the responder that Stub.acceptWithResponder received along with the request.
     */
    public final MessageReceiver mReceiver;
    public final long mRequestId;

    public ManifestManagerRequestManifestResponseParamsProxyToResponder(
        Core core, MessageReceiver receiver, long requestId) {
      mCore = core;
      mReceiver = receiver;
      mRequestId = requestId;
    }

    @Override
    public void call(Url url, Manifest_ manifest) {
      ManifestManagerRequestManifestResponseParams _response = new ManifestManagerRequestManifestResponseParams();
      _response.url = url;
      _response.manifest = manifest;
      // The copied request id in the reply header is what ties this reply to its request. The
      // boolean from accept is ignored, so a rejected reply is not reported to the implementation.
      ServiceMessage _message = _response.serializeWithHeader(mCore,
              new MessageHeader(REQUEST_MANIFEST_ORDINAL, 2, mRequestId));
      mReceiver.accept(_message);
    }
  }

  /**
   * Debug-info counterpart of the responder above; it copies all three values into the response
   * struct before sending.
   */
  public static class ManifestManagerRequestManifestDebugInfoResponseParamsProxyToResponder
      implements ManifestManager.RequestManifestDebugInfo_Response {
    public final Core mCore;
    public final MessageReceiver mReceiver;
    public final long mRequestId;

    public ManifestManagerRequestManifestDebugInfoResponseParamsProxyToResponder(
        Core core, MessageReceiver receiver, long requestId) {
      mCore = core;
      mReceiver = receiver;
      mRequestId = requestId;
    }

    @Override
    public void call(Url url, Manifest_ manifest, ManifestDebugInfo debugInfo) {
      ManifestManagerRequestManifestDebugInfoResponseParams _response = new ManifestManagerRequestManifestDebugInfoResponseParams();
      _response.url = url;
      _response.manifest = manifest;
      _response.debugInfo = debugInfo;
      ServiceMessage _message = _response.serializeWithHeader(mCore,
              new MessageHeader(REQUEST_MANIFEST_DEBUG_INFO_ORDINAL, 2, mRequestId));
      mReceiver.accept(_message);
    }
  }

  /**
   * Caller-side implementation: each method sends a request and returns at once, and the answer
   * arrives later through the forwarder's callback.
   */
  public static final class Proxy extends Interface.AbstractProxy implements ManifestManager.Proxy {
    public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }

    @Override
    public void requestManifest(ManifestManager.RequestManifest_Response callback) {
      ManifestManagerRequestManifestParams _message = new ManifestManagerRequestManifestParams();
      
      // The header arguments are the ordinal, flag 1 to ask for a response, and request id 0; the
      // forwarder is registered to handle the reply.
      getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(REQUEST_MANIFEST_ORDINAL, 1, 0)),
              new ManifestManagerRequestManifestResponseParamsForwardToCallback(callback));
    }

    @Override
    public void requestManifestDebugInfo(
        ManifestManager.RequestManifestDebugInfo_Response callback) {
      // Same pattern as requestManifest, with the debug-info ordinal, params struct and forwarder.
      ManifestManagerRequestManifestDebugInfoParams _message = new ManifestManagerRequestManifestDebugInfoParams();
      
      getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
              getProxyHandler().getCore(),
              new MessageHeader(REQUEST_MANIFEST_DEBUG_INFO_ORDINAL, 1, 0)),
              new ManifestManagerRequestManifestDebugInfoResponseParamsForwardToCallback(callback));
    }
  }

  /**
   * Receiving end: routes incoming messages to the wrapped ManifestManager implementation, which
   * it reaches through getImpl.
   */
  public static final class Stub extends Interface.Stub<ManifestManager> {
    public Stub(Core core, ManifestManager impl) {
      super(core, impl);
    }

    @Override
    public boolean acceptWithResponder(Message messageWithHeader, MessageReceiver receiver) {
      try {
        ServiceMessage message = messageWithHeader.asServiceMessage();
        MessageHeader header = message.getHeader();

        // Requests must expect a response (flag 1); a sync flag (4) may be added.
        int flags = header.hasFlag(4) ? 5 : 1;
        if (!header.validateHeader(flags)) {
          return false;
        }

        switch(header.getType()) {
          // Interface control message.
          case -1:
            return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, message,
                    receiver);
          case REQUEST_MANIFEST_ORDINAL: {

            // The decoded params are discarded because they hold no fields, but decoding still
            // checks the payload, so a malformed payload throws before the implementation runs.
            ManifestManagerRequestManifestParams.decodeMessage(message.getPayload());

            // The responder carries this call's receiver and request id, so the implementation can
            // answer later, outside this method.
            getImpl().requestManifest(new ManifestManagerRequestManifestResponseParamsProxyToResponder(
                getCore(), receiver, header.getRequestId()));
            return true;
          }
          case REQUEST_MANIFEST_DEBUG_INFO_ORDINAL: {

            ManifestManagerRequestManifestDebugInfoParams.decodeMessage(message.getPayload());

            getImpl().requestManifestDebugInfo(new ManifestManagerRequestManifestDebugInfoResponseParamsProxyToResponder(
                getCore(), receiver, header.getRequestId()));
            return true;
          }
          default:
            return false;
        }
      } catch (DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }

    @Override
    public boolean accept(Message messageWithHeader) {
      try {
        ServiceMessage message = messageWithHeader.asServiceMessage();
        MessageHeader header = message.getHeader();

        // Only the sync flag (4) is allowed here.
        int flags = header.hasFlag(4) ? 4 : 0;
        if (!header.validateHeader(flags)) {
          return false;
        }

        switch(header.getType()){
          // Interface control message.
          case -2:
            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, message);
          default:
            return false;
        }
      } catch (DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }
  }

  public ManifestManager_Internal() {}
}
