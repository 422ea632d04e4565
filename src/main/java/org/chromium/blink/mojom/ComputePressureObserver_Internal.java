/*
 * Connects the ComputePressureObserver interface to Mojo messages. MANAGER names the interface and
 * builds a Proxy for the sending side and a Stub that wraps a local implementation.
 * Proxy.onStateChanged packs the state into a ComputePressureObserverOnUpdateParams struct and
 * sends it as a one-way message of type 0. Stub.accept decodes that struct and calls
 * onStateChanged on the implementation. Both Stub entry points also route interface control
 * messages to InterfaceControlMessagesHelper, passing MANAGER, and report each rejected or
 * undecodable message by returning false.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

class ComputePressureObserver_Internal {
  /**
   * This one instance builds every Proxy and Stub, and the Stub passes it to
   * InterfaceControlMessagesHelper for both control message types.
   */
  public static final Interface.Manager<ComputePressureObserver, ComputePressureObserver.Proxy>
      MANAGER =
          new Interface.Manager<ComputePressureObserver, ComputePressureObserver.Proxy>() {
            @Override
            public String getName() {
              return "blink.mojom.ComputePressureObserver";
            }

            @Override
            public int getVersion() {
              return 0;
            }

            @Override
            public ComputePressureObserver[] buildArray(int size) {
              // Returns an array of nulls of the requested length, so a size of 0 gives an empty
              // array.
              return new ComputePressureObserver[size];
            }

            @Override
            public Proxy buildProxy(org.chromium.mojo.system.Core core,
                    org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
              return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(org.chromium.mojo.system.Core core,
                    ComputePressureObserver impl) {
              return new Stub(core, impl);
            }
          };

  public ComputePressureObserver_Internal() {}

  /**
   * Caller side of the interface: each call becomes a serialized message handed to the proxy
   * handler's receiver, and nothing comes back to the caller.
   */
  public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy
      implements ComputePressureObserver.Proxy {
    public Proxy(org.chromium.mojo.system.Core core,
            org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }

    @Override

    public void onStateChanged(ComputePressureState state) {
      // The message is sent with accept rather than acceptWithResponder, so no reply is expected
      // and it reaches the Stub's accept. The state is later written at offset 8 with flag false,
      // the same flag decode reads it with.
      ComputePressureObserverOnUpdateParams _message = new ComputePressureObserverOnUpdateParams();
      _message.state = state;
      // Ordinal 0 is the update message.
      getProxyHandler().getMessageReceiver().accept(
          _message.serializeWithHeader(getProxyHandler().getCore(),
          new org.chromium.mojo.bindings.MessageHeader(0)));
    }
  }

  /**
   * Receiving side: it decodes incoming messages and calls the implementation returned by
   * getImpl().
   */
  public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<
                ComputePressureObserver> {
    public Stub(org.chromium.mojo.system.Core core, ComputePressureObserver impl) {
      super(core, impl);
    }

    /**
     * Only the type -1 control message is handled on this path. An onStateChanged message of type
     * 0 that arrives here falls to default and returns false.
     */
    @Override
    public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                  org.chromium.mojo.bindings.MessageReceiver receiver) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                message.asServiceMessage();
        // The value passed to validateHeader below is 5 when flag 4 is set and 1 otherwise, so
        // both forms of the message pass the same check.
        org.chromium.mojo.bindings.MessageHeader header =
                messageWithHeader.getHeader();
        // Reject messages whose header flags do not fit this call.
        if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
          return false;
        }
        switch (header.getType()) {
          // Interface control message.
          case -1:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                .handleRun(getCore(),
                    MANAGER, messageWithHeader, receiver);
          default:
            return false;
        }
      } catch (org.chromium.mojo.bindings.DeserializationException e) {
        // Undecodable payloads are printed to standard error and reported as unhandled instead of
        // being thrown to the caller.
        System.err.println(e.toString());
        return false;
      }
    }

    /**
     * One-way path: it handles the type -2 control message and the type 0 state update.
     */
    @Override
    public boolean accept(org.chromium.mojo.bindings.Message message) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
            message.asServiceMessage();
        // Here validateHeader gets 4 when flag 4 is set and 0 otherwise.
        org.chromium.mojo.bindings.MessageHeader header =
            messageWithHeader.getHeader();
        // Reject messages whose header flags do not fit this call.
        if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
          return false;
        }
        switch (header.getType()) {
          // Interface control message.
          case -2:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                .handleRunOrClosePipe(MANAGER, messageWithHeader);
          case 0:
            // If decoding throws DeserializationException, the catch below returns false and the
            // implementation is never called for that payload.
            ComputePressureObserverOnUpdateParams data = ComputePressureObserverOnUpdateParams.decodeMessage(messageWithHeader.getPayload());
            getImpl().onStateChanged(data.state);
            return true;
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
   * Wire form of the onStateChanged arguments: 16 bytes, made of the 8-byte header and one pointer
   * at offset 8 to a ComputePressureState.
   */
  public static final class ComputePressureObserverOnUpdateParams extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    /**
     * Holds the only known layout, version 0 at 16 bytes, which readAndValidateDataHeader checks
     * incoming headers against.
     */
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public ComputePressureState state;

    /**
     * The version comes from the decoded header, and the no-argument constructor uses 0.
     */
    public ComputePressureObserverOnUpdateParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public ComputePressureObserverOnUpdateParams() {
      this(0);
    }

    /**
     * A null decoder yields null. decoder0.decreaseStackDepth() sits in finally so it pairs with decoder0.increaseStackDepth() even
     * when decoding throws.
     */
    public static ComputePressureObserverOnUpdateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int _version = mainDataHeader.elementsOrVersion;
        ComputePressureObserverOnUpdateParams result = new ComputePressureObserverOnUpdateParams(_version);
        // The state is read as a pointer with flag false and decoded as a nested struct, matching
        // encode(state, 8, false) below.
        result.state = ComputePressureState.decode(decoder0.readPointer(8, false));
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    /**
     * Wraps the message in a fresh Decoder and decodes from its start.
     */
    public static ComputePressureObserverOnUpdateParams decodeMessage(org.chromium.mojo.bindings.Message message) {
      return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
      // Starts this struct with DEFAULT_STRUCT_INFO as its header and returns the encoder that the
      // field is written through at offset 8.
      org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      encoder0.encode(state, 8, false);
    }
  }
}
