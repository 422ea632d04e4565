/*
 * Connects the one-way getInterface call to the mojo bindings. The manager a names the interface,
 * reports version 0 and builds the Proxy and Stub. Proxy.getInterface puts the pending receiver in
 * a params struct, serializes it under ordinal 0 and sends it with no responder. Stub.accept
 * validates the header, routes ordinal -2 to the control-message helper, and decodes ordinal 0
 * before calling getInterface on the implementation. acceptWithResponder serves only the control
 * ordinal -1 and answers anything else with false.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo_base.mojom.GenericPendingReceiver;

/**
 * Holds only static members and nested classes, so the public constructor has no state to set up.
 */
class BrowserInterfaceBroker_Internal {

  /**
   * Shared factory referenced by the BrowserInterfaceBroker interface; the same instance is passed
   * to the control-message helpers in Stub.
   */
  public static final org.chromium.mojo.bindings.Interface.Manager<
          BrowserInterfaceBroker, BrowserInterfaceBroker.Proxy>
      a =
          new org.chromium.mojo.bindings.Interface.Manager<
              BrowserInterfaceBroker, BrowserInterfaceBroker.Proxy>() {

            @Override
            public String getName() {
              return "blink.mojom.BrowserInterfaceBroker";
            }

            @Override
            public int getVersion() {
              return 0;
            }

            @Override
            public BrowserInterfaceBroker[] buildArray(int size) {
              return new BrowserInterfaceBroker[size];
            }

            // The proxy sends each call through messageReceiver and uses core when serializing
            // messages.
            @Override
            public Proxy buildProxy(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
              return new Proxy(core, messageReceiver);
            }

            // Wraps impl so that Stub can dispatch incoming messages to it through getImpl.
            @Override
            public Stub buildStub(org.chromium.mojo.system.Core core, BrowserInterfaceBroker impl) {
              return new Stub(core, impl);
            }
          };

  public BrowserInterfaceBroker_Internal() {}

  public static final class BrowserInterfaceBrokerGetInterfaceParams
          extends org.chromium.mojo.bindings.Struct {

    /**
     * 16 bytes: the 8-byte struct header plus one pointer slot at offset 8 for receiver.
     */
    public static final DataHeader[] d = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader e = d[0];

    public org.chromium.mojo_base.mojom.GenericPendingReceiver receiver;

    public BrowserInterfaceBrokerGetInterfaceParams(int version) {
      super(16, version);
    }

    public BrowserInterfaceBrokerGetInterfaceParams() {
      this(0);
    }

    public static BrowserInterfaceBrokerGetInterfaceParams decode(
        org.chromium.mojo.bindings.Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        // The elementsOrVersion of the returned header becomes the struct version of the result.
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
        BrowserInterfaceBrokerGetInterfaceParams result =
            new BrowserInterfaceBrokerGetInterfaceParams(mainDataHeader.elementsOrVersion);
        // 8 : receiver
        result.receiver = GenericPendingReceiver.decode(decoder0.readPointer(8, false));
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    /**
     * A malformed payload surfaces as DeserializationException, which both Stub methods catch and
     * turn into false.
     */
    public static BrowserInterfaceBrokerGetInterfaceParams deserialize(
        org.chromium.mojo.bindings.Message message) {
      return decode(
          new org.chromium.mojo.bindings.Decoder(message));
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
      org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
      // Offset 8 and the non-nullable flag mirror the readPointer(8, false) call in decode.
      encoder0.encode(receiver, 8, false);
    }
  }

  public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<BrowserInterfaceBroker> {

    public Stub(org.chromium.mojo.system.Core core, BrowserInterfaceBroker impl) {
      super(core, impl);
    }

    @Override
    public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
        org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
        org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
        // The expected value is 5 when header.hasFlag(4) holds and 1 otherwise. Any other value drops
        // the message with false.
        if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
          return false;
        }
        // Only the control ordinal -1 is served here. getInterface has no reply, so its ordinal 0 is handled
        // in accept.
        switch (header.getType()) {
          case -1:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                getCore(),
                BrowserInterfaceBroker_Internal.a,
                messageWithHeader,
                messageReceiver);
          default:
            return false;
        }
      } catch (org.chromium.mojo.bindings.DeserializationException e) {
        // The error is printed and false is returned, so a message that fails to decode is
        // rejected instead of reaching the implementation.
        System.err.println(e.toString());
        return false;
      }
    }

    @Override
    public boolean accept(org.chromium.mojo.bindings.Message message) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
        org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
        // The expected value here is 4 when header.hasFlag(4) holds and 0 otherwise.
        if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
          return false;
        }
        switch (header.getType()) {
          // Ordinal -2 is left to the control-message helper, which is given the manager a.
          case -2:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                BrowserInterfaceBroker_Internal.a, messageWithHeader);
          case 0: {

            // Deserialization happens before the call, so a payload that fails to decode never
            // reaches getImpl().
            BrowserInterfaceBrokerGetInterfaceParams data =
                BrowserInterfaceBrokerGetInterfaceParams.deserialize(messageWithHeader.getPayload());

            // receiver was decoded from a non-nullable pointer at offset 8.
            getImpl().getInterface(data.receiver);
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
  }

  /**
   * Turns calls on BrowserInterfaceBroker into serialized messages and is built by buildProxy in
   * the manager.
   */
  public static final class Proxy
          extends org.chromium.mojo.bindings.Interface.AbstractProxy
          implements BrowserInterfaceBroker.Proxy {

    public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }

    @Override
    public void getInterface(org.chromium.mojo_base.mojom.GenericPendingReceiver receiver) {

      BrowserInterfaceBrokerGetInterfaceParams _message =
          new BrowserInterfaceBrokerGetInterfaceParams();

      // The receiver is only stored here; serializeWithHeader below writes it into the message.
      _message.receiver = receiver;

      // Sent through accept with no response receiver, so nothing comes back to the caller.
      getProxyHandler().getMessageReceiver()
          .accept(_message.serializeWithHeader(
              getProxyHandler().getCore(),
              new org.chromium.mojo.bindings.MessageHeader(0)));
    }
  }
}
