/*
 * Carries the getBrowsingTopics request and its EpochTopic array reply over mojo messages.
 * Proxy.getBrowsingTopics serializes an empty params struct under ordinal 0 with header flag 1 and
 * request id 0, and passes a ForwardToCallback wrapper as the responder. On the receiving side
 * Stub.acceptWithResponder validates the header, decodes the empty params and hands the
 * implementation a ProxyToResponder that keeps the request id. When that responder is called, it
 * encodes the array and sends it with flag 2 and the same id. ForwardToCallback then decodes the
 * reply and invokes the caller's callback. Stub.accept handles only the control ordinal -2.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;

class BrowsingTopicsDocumentService_Internal {

  /**
   * Factory for Proxy and Stub; the same instance is passed to both control-message helpers in
   * Stub.
   */
  public static final org.chromium.mojo.bindings.Interface.Manager<
          BrowsingTopicsDocumentService, BrowsingTopicsDocumentService.Proxy>
      a =
          new org.chromium.mojo.bindings.Interface.Manager<
              BrowsingTopicsDocumentService, BrowsingTopicsDocumentService.Proxy>() {

            @Override
            public String getName() {
              return "blink.mojom.BrowsingTopicsDocumentService";
            }

            @Override
            public int getVersion() {
              return 0;
            }

            @Override
            public BrowsingTopicsDocumentService[] buildArray(int size) {
              return new BrowsingTopicsDocumentService[size];
            }

            @Override
            public Proxy buildProxy(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
              return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(
                org.chromium.mojo.system.Core core, BrowsingTopicsDocumentService impl) {
              return new Stub(core, impl);
            }
          };

  public BrowsingTopicsDocumentService_Internal() {}

  public static final class BrowsingTopicsDocumentServiceGetBrowsingTopicsParams
          extends org.chromium.mojo.bindings.Struct {

    /**
     * 8 bytes: the struct header alone, since the request has no fields.
     */
    public static final DataHeader[] c = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader d = c[0];

    public BrowsingTopicsDocumentServiceGetBrowsingTopicsParams(int version) {
      super(8, version);
    }

    public BrowsingTopicsDocumentServiceGetBrowsingTopicsParams() {
      this(0);
    }

    public static BrowsingTopicsDocumentServiceGetBrowsingTopicsParams decode(
        org.chromium.mojo.bindings.Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(c);
        BrowsingTopicsDocumentServiceGetBrowsingTopicsParams result =
            new BrowsingTopicsDocumentServiceGetBrowsingTopicsParams(mainDataHeader.elementsOrVersion);
        // Nothing follows the header, so the result carries only its version.
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    public static BrowsingTopicsDocumentServiceGetBrowsingTopicsParams deserialize(
        org.chromium.mojo.bindings.Message message) {
      return decode(
          new org.chromium.mojo.bindings.Decoder(message));
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
      // The encoder returned for the data block goes unused because there are no fields to write.
      encoder.getEncoderAtDataOffset(d);
    }
  }

  public static final class Stub
          extends org.chromium.mojo.bindings.Interface.Stub<BrowsingTopicsDocumentService> {

    public Stub(
        org.chromium.mojo.system.Core core,
        BrowsingTopicsDocumentService impl) {
      super(core, impl);
    }

    @Override
    public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
        org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
        org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
        // Requests reaching this method are checked against 1, the flag the proxy sets in
        // MessageHeader(0, 1, 0L), or against 5 when hasFlag(4) holds.
        if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
          return false;
        }
        switch (header.getType()) {
          case -1:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                getCore(),
                BrowsingTopicsDocumentService_Internal.a,
                messageWithHeader,
                messageReceiver);
          case 0: {

            // The decoded params are discarded; the call only checks that the payload is well
            // formed, and it throws before the implementation runs if the payload is not.
            BrowsingTopicsDocumentServiceGetBrowsingTopicsParams.deserialize(
                messageWithHeader.getPayload());

            // header.getRequestId() is handed over as the request id and echoed in the reply header.
            getImpl().getBrowsingTopics(
                new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsProxyToResponder(
                    getCore(), messageReceiver, header.getRequestId()));
            // true only means the request was dispatched; the reply is sent later, when the
            // implementation calls the responder.
            return true;
          }
          default:
            return false;
        }
      } catch (org.chromium.mojo.bindings.DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }

    @Override
    public boolean accept(org.chromium.mojo.bindings.Message message) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
        org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
        if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
          return false;
        }
        // Ordinal 0 expects a reply and is served only in acceptWithResponder, so here it falls to
        // default and returns false.
        switch (header.getType()) {
          case -2:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                BrowsingTopicsDocumentService_Internal.a, messageWithHeader);
          default:
            return false;
        }
      } catch (org.chromium.mojo.bindings.DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }
  }

  /**
   * Client side of the interface, built by buildProxy in the manager a.
   */
  public static final class Proxy
          extends org.chromium.mojo.bindings.Interface.AbstractProxy
          implements BrowsingTopicsDocumentService.Proxy {

    public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }

    @Override
    public void getBrowsingTopics(BrowsingTopicsDocumentService.GetBrowsingTopics_Response callback) {

      // The params struct is empty; it gives the message a header-only payload.
      BrowsingTopicsDocumentServiceGetBrowsingTopicsParams _message =
          new BrowsingTopicsDocumentServiceGetBrowsingTopicsParams();

      // Ordinal 0 must match case 0 in Stub.acceptWithResponder. The reply is decoded by the ForwardToCallback
      // wrapper, not by this proxy.
      getProxyHandler()
          .getMessageReceiver()
          .acceptWithResponder(
              _message.serializeWithHeader(
                  getProxyHandler().getCore(),
                  new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)),
              new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsForwardToCallback(callback));
    }
  }

  public static final class BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams
          extends org.chromium.mojo.bindings.Struct {

    /**
     * 16 bytes: the header plus one pointer slot at offset 8 for the epochTopics array.
     */
    public static final DataHeader[] d = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader e = d[0];

    public EpochTopic[] epochTopics;

    public BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams(int version) {
      super(16, version);
    }

    public BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams() {
      this(0);
    }

    public static BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams decode(
        org.chromium.mojo.bindings.Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
        BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams result =
            new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams(mainDataHeader.elementsOrVersion);
        {

          // Reads the pointer at offset 8 as non-nullable; the array's own header then gives the
          // element count.
          org.chromium.mojo.bindings.Decoder decoder1 =
              decoder0.readPointer(8, false);
          {
            DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
            result.epochTopics = new EpochTopic[arrayHeader.elementsOrVersion];
            for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
              {
                // Each element pointer takes an 8-byte slot after the 8-byte array header, so
                // element i1 = 2 is read at 8 * 2 + 8 = 24.
                org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                // Each element is decoded through its own sub-decoder from a non-nullable pointer.
                result.epochTopics[i1] = EpochTopic.decode(decoder2);
              }
            }
          }
        }
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    public static BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams deserialize(
        org.chromium.mojo.bindings.Message message) {
      return decode(
          new org.chromium.mojo.bindings.Decoder(message));
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
      org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
      if (epochTopics == null) {
        encoder0.encodeNullPointer(8, false);
      } else {
        // Writes an array header for epochTopics.length pointer slots of 8 bytes each, referenced
        // from offset 8.
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(epochTopics.length, 8, -1);
        for (int i0 = 0; i0 < epochTopics.length; ++i0) {
          // Uses the same 8 * i0 + 8 offset as decode, so element order and positions round-trip.
          encoder1.encode((epochTopics[i0]), 8 * i0 + 8, false);
        }
      }
    }
  }

  /**
   * Passed to the message receiver as the responder; it turns the reply message back into a
   * callback call.
   */
  public static class BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsForwardToCallback
          extends org.chromium.mojo.bindings.SideEffectFreeCloseable
          implements org.chromium.mojo.bindings.MessageReceiver {

    public final BrowsingTopicsDocumentService.GetBrowsingTopics_Response a;

    public BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsForwardToCallback(
        BrowsingTopicsDocumentService.GetBrowsingTopics_Response callback) {
      a = callback;
    }

    @Override
    public boolean accept(org.chromium.mojo.bindings.Message message) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
        // The reply must have ordinal 0 and flag 2, which matches the header that
        // ProxyToResponder.call builds.
        if (!messageWithHeader.getHeader().validateHeader(0, 2)) return false;
        BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams response =
            BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams.deserialize(
                messageWithHeader.getPayload());
        a.call(response.epochTopics);
        return true;
      } catch (org.chromium.mojo.bindings.DeserializationException e) {
        // On a bad payload, false is returned and the callback is never invoked; unlike in Stub,
        // nothing is printed here.
        return false;
      }
    }
  }

  /**
   * Given to the implementation as its callback; it holds the core, the receiver and the request
   * id needed to send the reply.
   */
  public static class BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsProxyToResponder
          implements BrowsingTopicsDocumentService.GetBrowsingTopics_Response {

    public final org.chromium.mojo.system.Core a;
    public final org.chromium.mojo.bindings.MessageReceiver b;
    /**
     * c is the request id taken from the incoming header, which is copied into the reply header.
     */
    public final long c;

    public BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParamsProxyToResponder(
        org.chromium.mojo.system.Core core,
        org.chromium.mojo.bindings.MessageReceiver messageReceiver,
        long requestId) {
      a = core;
      b = messageReceiver;
      c = requestId;
    }

    /**
     * Each call wraps the array in a response struct and sends one reply message.
     */
    @Override
    public void call(EpochTopic[] epochTopics) {

      BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams _response =
          new BrowsingTopicsDocumentServiceGetBrowsingTopicsResponseParams();

      _response.epochTopics = epochTopics;

      org.chromium.mojo.bindings.ServiceMessage _message =
          _response.serializeWithHeader(
              a,
              new org.chromium.mojo.bindings.MessageHeader(0, 2, c));
      // Sent with accept rather than acceptWithResponder, since no answer to the reply is
      // expected.
      b.accept(_message);
    }
  }
}
