/*
 * Carries a single int status change between processes over a message pipe. A caller's
 * onPermission call on Proxy packs the status into the params struct, serializes it with a header
 * of ordinal 0 and hands it to the message receiver. On the other end, Stub.accept checks the
 * header, decodes the same struct from the payload and calls onPermission on the implementation.
 * MANAGER ties these together by naming the interface and building a Proxy or a Stub around a
 * Core.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * Groups the manager, the wire struct, the sending Proxy and the receiving Stub, which all share
 * the ordinal and the struct layout.
 */
class PermissionObserver_Internal {
  /**
   * getName is the interface name string, getVersion reports 0, and buildProxy and buildStub each
   * wrap the given Core in a new Proxy or Stub.
   */
  public static final org.chromium.mojo.bindings.Interface.Manager<PermissionObserver, PermissionObserver.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<PermissionObserver, PermissionObserver.Proxy>() {

      @Override
      public String getName() {
        return "blink.mojom.PermissionObserver";
      }

      @Override
      public int getVersion() {
        return 0;
      }

      @Override
      public org.chromium.blink.mojom.PermissionObserver[] buildArray(int size) {
        return new org.chromium.blink.mojom.PermissionObserver[size];
      }

      @Override
      public org.chromium.blink.mojom.PermissionObserver_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
        return new org.chromium.blink.mojom.PermissionObserver_Internal.Proxy(core, messageReceiver);
      }

      @Override
      public org.chromium.blink.mojom.PermissionObserver_Internal.Stub buildStub(Core core, org.chromium.blink.mojom.PermissionObserver impl) {
        return new org.chromium.blink.mojom.PermissionObserver_Internal.Stub(core, impl);
      }
  };

  /**
   * Proxy.onPermission writes this value into the message header, and Stub.accept matches it to
   * pick the decode path, so both sides must agree on it.
   */
  private static final int ON_PERMISSION_STATUS_CHANGE_ORDINAL = 0;

  public static final class PermissionObserverOnPermissionStatusChangeParams extends Struct {

      /**
       * 16 bytes is the 8-byte data header plus the 4-byte int at offset 8, rounded up to 8-byte
       * alignment.
       */
      private static final int STRUCT_SIZE = 16;
      public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
      public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
      public int status;

      /**
       * decode passes the version read from the incoming data header, while the no-argument form
       * uses 0.
       */
      public PermissionObserverOnPermissionStatusChangeParams(int version) {
        super(STRUCT_SIZE, version);
      }

      public PermissionObserverOnPermissionStatusChangeParams() {
        this(0);
      }

      /**
       * Returns null only for a null decoder. decodeFromMessage always builds a new Decoder, so it
       * never takes that branch.
       */
      public static PermissionObserverOnPermissionStatusChangeParams decode(Decoder decoder0) {
        if (decoder0 == null) {
          return null;
        }
        // The finally block lowers the depth again even when reading or validation throws, so the
        // counter stays balanced.
        decoder0.increaseStackDepth();
        try {
          PermissionObserverOnPermissionStatusChangeParams result = new PermissionObserverOnPermissionStatusChangeParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
          
        // Offset 8 is the first byte after the data header, the same offset that encode writes to.
        result.status = decoder0.readInt(8);
        org.chromium.blink.mojom.PermissionStatus.validate(result.status);
        // The raw value is checked by PermissionStatus.validate before toKnownValue maps it, and
        // the mapped value is stored.
        result.status = org.chromium.blink.mojom.PermissionStatus.toKnownValue(result.status);
          return result;
        } finally {
          decoder0.decreaseStackDepth();
        }
      }

      public static PermissionObserverOnPermissionStatusChangeParams decodeFromMessage(Message message) {
        return decode(new Decoder(message));
      }

      @Override
      public final void encode(Encoder encoder) {
        // Writes the struct's data header first and returns an encoder positioned at the struct's
        // data, so offset 8 matches decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(status, 8);
      }

  }
  public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements org.chromium.blink.mojom.PermissionObserver.Proxy {
      public Proxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
          super(core, messageReceiver);
      }

      

      @Override
      public void onPermission(int status) {
          PermissionObserverOnPermissionStatusChangeParams _message = new PermissionObserverOnPermissionStatusChangeParams();
          _message.status = status;
          getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                          new MessageHeader(ON_PERMISSION_STATUS_CHANGE_ORDINAL)));
      }


  }

  public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<org.chromium.blink.mojom.PermissionObserver> {
      public Stub(Core core, org.chromium.blink.mojom.PermissionObserver impl) {
          super(core, impl);
      }

      @Override
      public boolean acceptWithResponder(Message message, org.chromium.mojo.bindings.MessageReceiver responder) {
          try {
              ServiceMessage messageWithHeader = message.asServiceMessage();
              MessageHeader header = messageWithHeader.getHeader();

              // The accepted header check depends on header.hasFlag(4); a header failing it is rejected
              // before dispatch.
              int value = header.hasFlag(4) ? 5 : 1;
              if (!header.validateHeader(value)) {
                  return false;
              }

              switch(header.getType()) {
                  // Interface control message expecting a response.
                  case -1:
                      return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(),
                              MANAGER, messageWithHeader, responder);
                  default:
                      return false;
              }
          } catch (org.chromium.mojo.bindings.DeserializationException e) {
              System.err.println(e.toString());
              return false;
          }
      }

      @Override
      public boolean accept(Message message) {
          try {
              ServiceMessage messageWithHeader = message.asServiceMessage();
              MessageHeader header = messageWithHeader.getHeader();

              // The expected header value passed to validateHeader depends on flag 4. A message
              // that fails the check is dropped before any decoding.
              int value = header.hasFlag(4) ? 4 : 0;
              if (!header.validateHeader(value)) {
                  return false;
              }

              switch(header.getType()) {
                  case ON_PERMISSION_STATUS_CHANGE_ORDINAL:
                      PermissionObserverOnPermissionStatusChangeParams data =
PermissionObserverOnPermissionStatusChangeParams.decodeFromMessage(
                          messageWithHeader.getPayload());
                      // The decoded status is passed to onPermission on the object that getImpl()
                      // returns.
                      getImpl().onPermission(data.status);
                      return true;
                  // Interface control message without a response.
                  case -2:
                      return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                              messageWithHeader);
                  default:
                      return false;
              }
        } catch (org.chromium.mojo.bindings.DeserializationException e) {
              System.err.println(e.toString());
              return false;
          }
      }
  }


  public PermissionObserver_Internal() {}
}
