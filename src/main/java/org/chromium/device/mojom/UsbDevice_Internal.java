/*
 * Carries UsbDevice calls over a message pipe in both directions. Proxy turns each of the fourteen
 * calls into a params struct, serializes it under a header holding the call's ordinal and flag 1,
 * and registers a ForwardToCallback. That ForwardToCallback later checks the reply header for the
 * same ordinal and flag 2, decodes any reply fields and passes them to the caller's callback. Stub
 * checks an incoming header, decodes the params for that ordinal and calls the implementation with
 * a ProxyToResponder, which serializes the answer under the same ordinal, flag 2 and the request
 * id it was given. Each struct's encode and decode must agree on size and offsets.
 */
package org.chromium.device.mojom;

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
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

/**
 * Holds only static members: MANAGER and the nested proxy, stub, struct and reply classes, so no
 * per-instance state is kept here.
 */
class UsbDevice_Internal {
    /**
     * MANAGER is the one object that builds either end for this interface. buildProxy wraps an
     * outgoing receiver in a Proxy, and buildStub wraps an implementation in a Stub. Stub also
     * passes MANAGER to InterfaceControlMessagesHelper for control messages, so its name and
     * version feed those answers.
     */
    public static final Interface.Manager<UsbDevice, UsbDevice.Proxy> MANAGER = new Interface.Manager<UsbDevice, UsbDevice.Proxy>() {
        @Override
        public String getName() {
            // The name string is fixed; a peer that names the interface by a different string will
            // not match this end.
            return "device.mojom.UsbDevice";
        }

        @Override
        public int getVersion() {
            // Reports version 0, the same version number that every VERSIONS entry below carries.
            return 0;
        }

        @Override
        public UsbDevice[] buildArray(int size) {
            // Returns a new array of the given length with every slot null; a negative size throws
            // NegativeArraySizeException.
            return new UsbDevice[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The receiver given here is where every Proxy method sends its serialized request,
            // together with the ForwardToCallback that handles the reply.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, UsbDevice impl) {
            // The Stub keeps impl and calls it from acceptWithResponder once a request has been
            // decoded.
            return new Stub(core, impl);
        }
    };

    public UsbDevice_Internal() {}

    /**
     * Caller side. Each method fills a params struct from its arguments, serializes it with the
     * Core from getProxyHandler(), and hands the message plus a ForwardToCallback to the receiver
     * given at construction. No method here waits for the reply; results reach the caller only
     * through the callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements UsbDevice.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The methods below read the core and the receiver back through getProxyHandler().
            super(core, messageReceiver);
        }

        @Override
        public void open(UsbDevice.Open_Response callback) {
            // The open params struct has no fields, so the serialized request is the message
            // header plus the struct's 8-byte header.
            UsbDeviceOpenParams _message = new UsbDeviceOpenParams();
            // Ordinals 0 to 13 in these headers must stay in step with the case labels in Stub.acceptWithResponder
            // and with the first argument each ForwardToCallback checks. Renumbering one side
            // alone sends calls and replies to the wrong method.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new UsbDeviceOpenResponseParamsForwardToCallback(callback));
        }

        @Override
        public void close(UsbDevice.Close_Response callback) {
            // Like open, close sends an empty params struct; ordinal 1 alone tells the Stub which
            // call this is.
            UsbDeviceCloseParams _message = new UsbDeviceCloseParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new UsbDeviceCloseResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setConfiguration(byte value, UsbDevice.SetConfiguration_Response callback) {
            UsbDeviceSetConfigurationParams _message = new UsbDeviceSetConfigurationParams();
            // A Java byte is signed, so a configuration value of 200 is held here as -56, yet
            // encode writes the same bit pattern at offset 8 and the service reads the same byte
            // back.
            _message.configurationValue = value;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new UsbDeviceSetConfigurationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void claimInterface(byte interfaceNumber, UsbDevice.ClaimInterface_Response callback) {
            UsbDeviceClaimInterfaceParams _message = new UsbDeviceClaimInterfaceParams();
            // Only the interface number travels. The reply is a UsbClaimInterfaceResult value, not
            // a boolean, so the callback receives an Integer.
            _message.interfaceNumber = interfaceNumber;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new UsbDeviceClaimInterfaceResponseParamsForwardToCallback(callback));
        }

        @Override
        public void releaseInterface(byte interfaceNumber, UsbDevice.ReleaseInterface_Response callback) {
            UsbDeviceReleaseInterfaceParams _message = new UsbDeviceReleaseInterfaceParams();
            // releaseInterface uses the same 16-byte request layout as claimInterface, but ordinal
            // 4 and a boolean reply.
            _message.interfaceNumber = interfaceNumber;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new UsbDeviceReleaseInterfaceResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setInterfaceAlternateSetting(byte interfaceNumber, byte alternateSetting, UsbDevice.SetInterfaceAlternateSetting_Response callback) {
            UsbDeviceSetInterfaceAlternateSettingParams _message = new UsbDeviceSetInterfaceAlternateSettingParams();
            // Both bytes go in one 16-byte struct; encode writes interfaceNumber at 8 and
            // alternateSetting at 9 whatever order these two assignments run in.
            _message.interfaceNumber = interfaceNumber;
            _message.alternateSetting = alternateSetting;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5, 1, 0)), new UsbDeviceSetInterfaceAlternateSettingResponseParamsForwardToCallback(callback));
        }

        @Override
        public void reset(UsbDevice.Reset_Response callback) {
            // reset carries no arguments; the params struct is header only and the reply is a
            // boolean.
            UsbDeviceResetParams _message = new UsbDeviceResetParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6, 1, 0)), new UsbDeviceResetResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clearHalt(int direction, byte endpointNumber, UsbDevice.ClearHalt_Response callback) {
            UsbDeviceClearHaltParams _message = new UsbDeviceClearHaltParams();
            // direction is a plain int here. On the service side decode runs
            // UsbTransferDirection.validate on it, and a value validate rejects ends decoding with
            // DeserializationException, so clearHalt is never called with it.
            _message.direction = direction;
            _message.endpointNumber = endpointNumber;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0)), new UsbDeviceClearHaltResponseParamsForwardToCallback(callback));
        }

        @Override
        public void controlTransferIn(UsbControlTransferParams params, int length, int timeout, UsbDevice.ControlTransferIn_Response callback) {
            UsbDeviceControlTransferInParams _message = new UsbDeviceControlTransferInParams();
            // The argument named params is stored in the field setup. Stub reads setup back and
            // passes it as the first argument, so the names differ but the slot is the same.
            _message.setup = params;
            // length and timeout are plain ints that encode writes at offsets 16 and 20, after the
            // 8-byte setup reference at offset 8.
            _message.length = length;
            _message.timeout = timeout;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8, 1, 0)), new UsbDeviceControlTransferInResponseParamsForwardToCallback(callback));
        }

        @Override
        public void controlTransferOut(UsbControlTransferParams params, ReadOnlyBuffer data, int timeout, UsbDevice.ControlTransferOut_Response callback) {
            UsbDeviceControlTransferOutParams _message = new UsbDeviceControlTransferOutParams();
            // Here the same kind of argument goes into transferParams, not setup as in
            // controlTransferIn; each struct's decode and its Stub case use that struct's own
            // field name.
            _message.transferParams = params;
            // data is encoded as a non-nullable reference at offset 16, and the service's decode
            // reads that slot with nullable false.
            _message.data = data;
            _message.timeout = timeout;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9, 1, 0)), new UsbDeviceControlTransferOutResponseParamsForwardToCallback(callback));
        }

        @Override
        public void genericTransferIn(byte endpointNumber, int length, int timeout, UsbDevice.GenericTransferIn_Response callback) {
            // The endpoint byte sits at offset 8; encode then places the size and timeout ints at
            // 12 and 16.
            UsbDeviceGenericTransferInParams _message = new UsbDeviceGenericTransferInParams();
            _message.endpointNumber = endpointNumber;
            // The length argument lands in the field named size. Stub.acceptWithResponder reads size back and
            // passes it as the length argument, so the two names must stay paired.
            _message.size = length;
            _message.timeout = timeout;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10, 1, 0)), new UsbDeviceGenericTransferInResponseParamsForwardToCallback(callback));
        }

        @Override
        public void genericTransferOut(byte endpointNumber, ReadOnlyBuffer data, int timeout, UsbDevice.GenericTransferOut_Response callback) {
            UsbDeviceGenericTransferOutParams _message = new UsbDeviceGenericTransferOutParams();
            _message.endpointNumber = endpointNumber;
            // The buffer goes out by reference at offset 16, after the endpoint byte at 8 and the
            // timeout at 12, which fills the struct to 24 bytes.
            _message.data = data;
            _message.timeout = timeout;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(11, 1, 0)), new UsbDeviceGenericTransferOutResponseParamsForwardToCallback(callback));
        }

        @Override
        public void isochronousTransferIn(byte endpointNumber, int[] packetLengths, int timeout, UsbDevice.IsochronousTransferIn_Response callback) {
            UsbDeviceIsochronousTransferInParams _message = new UsbDeviceIsochronousTransferInParams();
            _message.endpointNumber = endpointNumber;
            _message.packetLengths = packetLengths;
            _message.timeout = timeout;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(12, 1, 0)), new UsbDeviceIsochronousTransferInResponseParamsForwardToCallback(callback));
        }

        @Override
        public void isochronousTransferOut(byte endpointNumber, ReadOnlyBuffer data, int[] packetLengths, int timeout, UsbDevice.IsochronousTransferOut_Response callback) {
            UsbDeviceIsochronousTransferOutParams _message = new UsbDeviceIsochronousTransferOutParams();
            _message.endpointNumber = endpointNumber;
            _message.data = data;
            // Isochronous out needs two references, data at 16 and packetLengths at 24, which is
            // why its params struct is 32 bytes rather than 24.
            _message.packetLengths = packetLengths;
            _message.timeout = timeout;
            // The reply for ordinal 13 holds only a packet-status array; the data buffer travels
            // one way, in this request.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(13, 1, 0)), new UsbDeviceIsochronousTransferOutResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Params for open: no fields, so the struct size is 8, the header alone.
     */
    public static final class UsbDeviceOpenParams extends Struct {
        /**
         * VERSIONS lists the struct versions decode accepts; with one version-0 entry, the header
         * read in decode is validated against this entry alone.
         */
        public static final DataHeader[] VERSIONS = {new DataHeader(8, 0)};
        /**
         * HEADER is the entry encode writes, so encode and decode share the same size and version.
         */
        public static final DataHeader HEADER = VERSIONS[0];

        /**
         * super receives the same size as HEADER, 8 bytes; the other structs below pass their own
         * HEADER size in the same way.
         */
        public UsbDeviceOpenParams(int version) {
            super(8, version);
        }

        /**
         * The no-argument constructor builds version 0, which is what Proxy and the
         * ProxyToResponder classes use when they create structs to send.
         */
        public UsbDeviceOpenParams() {
            this(0);
        }

        /**
         * A null decoder yields null instead of an exception. decodeMessage never passes null,
         * because it wraps the message in a new Decoder.
         */
        public static UsbDeviceOpenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // This call is paired with decoder.decreaseStackDepth() in the finally block, which runs on every exit,
            // including when a read throws DeserializationException.
            decoder.increaseStackDepth();
            try {
                // readAndValidateDataHeader reads the struct header and throws
                // DeserializationException if it does not fit VERSIONS; the version it reports is
                // kept on the new object through the constructor.
                UsbDeviceOpenParams result = new UsbDeviceOpenParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Entry point for a whole payload: decoding starts at the first byte of the message it is
         * given.
         */
        public static UsbDeviceOpenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // With no fields, encoding only reserves and writes the 8-byte header; the returned
            // encoder is not needed.
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply to open: one int at offset 8 holding a UsbOpenDeviceError value, with bytes 12 to 15
     * as padding up to 16.
     */
    public static final class UsbDeviceOpenResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int result;

        public UsbDeviceOpenResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceOpenResponseParams() {
            this(0);
        }

        public static UsbDeviceOpenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceOpenResponseParams result = new UsbDeviceOpenResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The result is read at offset 8, the same offset encode() writes it. Moving one
                // without the other breaks every reply.
                result.result = decoder.readInt(8);
                // validate throws DeserializationException for a value the enum rejects. The
                // exception leaves through the finally block, and the ForwardToCallback turns it
                // into a false return without calling the callback.
                UsbOpenDeviceError.validate(result.result);
                // toKnownValue runs only after validate has passed, and its return value replaces
                // the raw int, so the callback gets what toKnownValue returns rather than the wire
                // value itself.
                result.result = UsbOpenDeviceError.toKnownValue(result.result);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceOpenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // One chained call writes the header and then puts result at offset 8 inside the
            // struct.
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.result, 8);
        }
    }

    /**
     * Reply side of a Proxy call. The receiver passes the reply message here, and accept returns
     * true only when the header and payload check out and the callback has run.
     */
    public static class UsbDeviceOpenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller's callback, called once for each accept that returns true.
         */
        public final UsbDevice.Open_Response mCallback;

        public UsbDeviceOpenResponseParamsForwardToCallback(UsbDevice.Open_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                // From here on, any DeserializationException ends in the catch below with a false
                // return.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks that the reply is for ordinal 0 and carries flag 2, the response flag; a
                // reply for another call is refused without decoding its payload.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // The int is boxed to an Integer for the callback, after decode has validated it.
                this.mCallback.call(UsbDeviceOpenResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false and the callback is not called, so the caller
                // gets no value for that request from this receiver.
                return false;
            }
        }
    }

    /**
     * Service side of open's reply. Stub builds one per request with the request id from the
     * header, and the implementation calls call() to send the answer.
     */
    public static class UsbDeviceOpenResponseParamsProxyToResponder implements UsbDevice.Open_Response {
        /**
         * Core used to serialize the reply, the same Core the Stub was built with.
         */
        public final Core mCore;
        /**
         * Where the serialized reply goes: the responder that Stub.acceptWithResponder received
         * with the request.
         */
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceOpenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * Unboxing with intValue() throws NullPointerException if result is null, so the
         * implementation must pass a value; the same holds for the Integer and Boolean replies
         * below.
         */
        @Override
        public void call(Integer result) {
            UsbDeviceOpenResponseParams _response = new UsbDeviceOpenResponseParams();
            _response.result = result.intValue();
            // The reply header uses ordinal 0 and flag 2, exactly what
            // UsbDeviceOpenResponseParamsForwardToCallback checks with validateHeader(0, 2). The
            // boolean that accept returns is not used.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Params for close: header only, size 8.
     */
    public static final class UsbDeviceCloseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public UsbDeviceCloseParams(int version) {
            super(8, version);
        }

        public UsbDeviceCloseParams() {
            this(0);
        }

        public static UsbDeviceCloseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceCloseParams result = new UsbDeviceCloseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceCloseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply to close carries no fields; the struct is its 8-byte header, written by encode for the
     * ProxyToResponder.
     */
    public static final class UsbDeviceCloseResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public UsbDeviceCloseResponseParams(int version) {
            super(8, version);
        }

        public UsbDeviceCloseResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    public static class UsbDeviceCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.Close_Response mCallback;

        public UsbDeviceCloseResponseParamsForwardToCallback(UsbDevice.Close_Response callback) {
            this.mCallback = callback;
        }

        /**
         * The close reply has no fields, so only the header is checked before the callback runs.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // The callback runs without the payload being decoded, since there is nothing in
                // it to pass on.
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceCloseResponseParamsProxyToResponder implements UsbDevice.Close_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceCloseResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            // A fresh empty struct is serialized for each reply; only the header, with ordinal 1,
            // flag 2 and the request id, carries information.
            this.mMessageReceiver.accept(new UsbDeviceCloseResponseParams().serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    /**
     * Params for setConfiguration: the byte at offset 8, then 7 bytes of padding, making 16.
     */
    public static final class UsbDeviceSetConfigurationParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte configurationValue;

        public UsbDeviceSetConfigurationParams(int version) {
            super(16, version);
        }

        public UsbDeviceSetConfigurationParams() {
            this(0);
        }

        public static UsbDeviceSetConfigurationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceSetConfigurationParams result = new UsbDeviceSetConfigurationParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The byte offset 8 must match the one encode() writes.
                result.configurationValue = decoder.readByte(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceSetConfigurationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.configurationValue, 8);
        }
    }

    /**
     * Reply to setConfiguration: a boolean stored as bit 0 of the byte at offset 8.
     */
    public static final class UsbDeviceSetConfigurationResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public boolean success;

        public UsbDeviceSetConfigurationResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceSetConfigurationResponseParams() {
            this(0);
        }

        public static UsbDeviceSetConfigurationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceSetConfigurationResponseParams result = new UsbDeviceSetConfigurationResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The pair (8, 0) must match the pair encode() uses. Otherwise a true written by the
                // service reads back as false.
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceSetConfigurationResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // encode(boolean, 8, 0) sets bit 0 of byte 8; several booleans could share that byte
            // at different bit indexes, but this struct has only one.
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.success, 8, 0);
        }
    }

    public static class UsbDeviceSetConfigurationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.SetConfiguration_Response mCallback;

        public UsbDeviceSetConfigurationResponseParamsForwardToCallback(UsbDevice.SetConfiguration_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                // The primitive boolean is boxed to Boolean when passed to the callback.
                this.mCallback.call(UsbDeviceSetConfigurationResponseParams.decodeMessage(messageWithHeader.getPayload()).success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceSetConfigurationResponseParamsProxyToResponder implements UsbDevice.SetConfiguration_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceSetConfigurationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            UsbDeviceSetConfigurationResponseParams _response = new UsbDeviceSetConfigurationResponseParams();
            // booleanValue() throws NullPointerException for a null success, before any reply is
            // sent.
            _response.success = success.booleanValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Params for claimInterface: the interface number as the byte at offset 8, padded to 16.
     */
    public static final class UsbDeviceClaimInterfaceParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte interfaceNumber;

        public UsbDeviceClaimInterfaceParams(int version) {
            super(16, version);
        }

        public UsbDeviceClaimInterfaceParams() {
            this(0);
        }

        public static UsbDeviceClaimInterfaceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceClaimInterfaceParams result = new UsbDeviceClaimInterfaceParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Read from the same offset encode writes; the byte is passed on as is, with no
                // range check in this code.
                result.interfaceNumber = decoder.readByte(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceClaimInterfaceParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.interfaceNumber, 8);
        }
    }

    /**
     * Reply to claimInterface: a UsbClaimInterfaceResult value as an int at offset 8.
     */
    public static final class UsbDeviceClaimInterfaceResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int result;

        public UsbDeviceClaimInterfaceResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceClaimInterfaceResponseParams() {
            this(0);
        }

        public static UsbDeviceClaimInterfaceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceClaimInterfaceResponseParams result = new UsbDeviceClaimInterfaceResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.result = decoder.readInt(8);
                // A value that UsbClaimInterfaceResult.validate rejects makes decoding throw, so
                // the caller's callback is skipped for that reply rather than given an unknown
                // result.
                UsbClaimInterfaceResult.validate(result.result);
                result.result = UsbClaimInterfaceResult.toKnownValue(result.result);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceClaimInterfaceResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.result, 8);
        }
    }

    public static class UsbDeviceClaimInterfaceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ClaimInterface_Response mCallback;

        public UsbDeviceClaimInterfaceResponseParamsForwardToCallback(UsbDevice.ClaimInterface_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Ordinal 3 with the response flag; the check must match the header that
                // UsbDeviceClaimInterfaceResponseParamsProxyToResponder writes.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceClaimInterfaceResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceClaimInterfaceResponseParamsProxyToResponder implements UsbDevice.ClaimInterface_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceClaimInterfaceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            UsbDeviceClaimInterfaceResponseParams _response = new UsbDeviceClaimInterfaceResponseParams();
            _response.result = result.intValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    /**
     * Params for releaseInterface: the same layout as the claimInterface params, a byte at 8 in a
     * 16-byte struct.
     */
    public static final class UsbDeviceReleaseInterfaceParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte interfaceNumber;

        public UsbDeviceReleaseInterfaceParams(int version) {
            super(16, version);
        }

        public UsbDeviceReleaseInterfaceParams() {
            this(0);
        }

        public static UsbDeviceReleaseInterfaceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceReleaseInterfaceParams result = new UsbDeviceReleaseInterfaceParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.interfaceNumber = decoder.readByte(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceReleaseInterfaceParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.interfaceNumber, 8);
        }
    }

    /**
     * Reply to releaseInterface: the success flag in bit 0 of byte 8.
     */
    public static final class UsbDeviceReleaseInterfaceResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public boolean success;

        public UsbDeviceReleaseInterfaceResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceReleaseInterfaceResponseParams() {
            this(0);
        }

        public static UsbDeviceReleaseInterfaceResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceReleaseInterfaceResponseParams result = new UsbDeviceReleaseInterfaceResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceReleaseInterfaceResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.success, 8, 0);
        }
    }

    public static class UsbDeviceReleaseInterfaceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ReleaseInterface_Response mCallback;

        public UsbDeviceReleaseInterfaceResponseParamsForwardToCallback(UsbDevice.ReleaseInterface_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Ordinal 4 with flag 2; this must match the header written by
                // UsbDeviceReleaseInterfaceResponseParamsProxyToResponder.
                if (!messageWithHeader.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceReleaseInterfaceResponseParams.decodeMessage(messageWithHeader.getPayload()).success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceReleaseInterfaceResponseParamsProxyToResponder implements UsbDevice.ReleaseInterface_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceReleaseInterfaceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            UsbDeviceReleaseInterfaceResponseParams _response = new UsbDeviceReleaseInterfaceResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * The fields are declared in alphabetical order, but the wire layout is set by the offsets in
     * decode and encode(): interfaceNumber at byte 8, alternateSetting at byte 9, and bytes 10 to 15 as
     * padding.
     */
    public static final class UsbDeviceSetInterfaceAlternateSettingParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte alternateSetting;
        public byte interfaceNumber;

        public UsbDeviceSetInterfaceAlternateSettingParams(int version) {
            super(16, version);
        }

        public UsbDeviceSetInterfaceAlternateSettingParams() {
            this(0);
        }

        public static UsbDeviceSetInterfaceAlternateSettingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceSetInterfaceAlternateSettingParams result = new UsbDeviceSetInterfaceAlternateSettingParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Each read names its own offset, so swapping these two statements would change
                // nothing; swapping the offsets 8 and 9 would swap the two values.
                result.interfaceNumber = decoder.readByte(8);
                result.alternateSetting = decoder.readByte(9);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceSetInterfaceAlternateSettingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.interfaceNumber, 8);
            encoder1.encode(this.alternateSetting, 9);
        }
    }

    public static final class UsbDeviceSetInterfaceAlternateSettingResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public boolean success;

        public UsbDeviceSetInterfaceAlternateSettingResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceSetInterfaceAlternateSettingResponseParams() {
            this(0);
        }

        public static UsbDeviceSetInterfaceAlternateSettingResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceSetInterfaceAlternateSettingResponseParams result = new UsbDeviceSetInterfaceAlternateSettingResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceSetInterfaceAlternateSettingResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.success, 8, 0);
        }
    }

    public static class UsbDeviceSetInterfaceAlternateSettingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.SetInterfaceAlternateSetting_Response mCallback;

        public UsbDeviceSetInterfaceAlternateSettingResponseParamsForwardToCallback(UsbDevice.SetInterfaceAlternateSetting_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Refuses any reply whose ordinal is not 5 or whose flags are not the response
                // flag 2.
                if (!messageWithHeader.getHeader().validateHeader(5, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceSetInterfaceAlternateSettingResponseParams.decodeMessage(messageWithHeader.getPayload()).success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceSetInterfaceAlternateSettingResponseParamsProxyToResponder implements UsbDevice.SetInterfaceAlternateSetting_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceSetInterfaceAlternateSettingResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            UsbDeviceSetInterfaceAlternateSettingResponseParams _response = new UsbDeviceSetInterfaceAlternateSettingResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(5, 2, this.mRequestId)));
        }
    }

    /**
     * Params for reset: header only, size 8.
     */
    public static final class UsbDeviceResetParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public UsbDeviceResetParams(int version) {
            super(8, version);
        }

        public UsbDeviceResetParams() {
            this(0);
        }

        public static UsbDeviceResetParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceResetParams result = new UsbDeviceResetParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceResetParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply to reset: success in bit 0 of byte 8, struct padded to 16.
     */
    public static final class UsbDeviceResetResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public boolean success;

        public UsbDeviceResetResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceResetResponseParams() {
            this(0);
        }

        public static UsbDeviceResetResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceResetResponseParams result = new UsbDeviceResetResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceResetResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.success, 8, 0);
        }
    }

    public static class UsbDeviceResetResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.Reset_Response mCallback;

        public UsbDeviceResetResponseParamsForwardToCallback(UsbDevice.Reset_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(6, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceResetResponseParams.decodeMessage(messageWithHeader.getPayload()).success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceResetResponseParamsProxyToResponder implements UsbDevice.Reset_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceResetResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            UsbDeviceResetResponseParams _response = new UsbDeviceResetResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(6, 2, this.mRequestId)));
        }
    }

    /**
     * Params for clearHalt, 16 bytes: direction as an int at offsets 8 to 11, the endpoint byte at
     * 12, padding at 13 to 15. The fields are declared in a different order from the wire layout;
     * only the offsets count.
     */
    public static final class UsbDeviceClearHaltParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte endpointNumber;
        public int direction;

        public UsbDeviceClearHaltParams(int version) {
            super(16, version);
        }

        public UsbDeviceClearHaltParams() {
            this(0);
        }

        public static UsbDeviceClearHaltParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceClearHaltParams result = new UsbDeviceClearHaltParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // direction is read first because it sits at the lower offset, then checked and
                // passed through toKnownValue before the endpoint byte at 12 is read; a rejected
                // direction stops decoding before that read.
                result.direction = decoder.readInt(8);
                UsbTransferDirection.validate(result.direction);
                result.direction = UsbTransferDirection.toKnownValue(result.direction);
                result.endpointNumber = decoder.readByte(12);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceClearHaltParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Offsets must match decode: int at 8, byte at 12. Putting the byte at 8 would overlap
            // the int's first byte.
            encoder1.encode(this.direction, 8);
            encoder1.encode(this.endpointNumber, 12);
        }
    }

    /**
     * Reply to clearHalt: success in bit 0 of byte 8.
     */
    public static final class UsbDeviceClearHaltResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public boolean success;

        public UsbDeviceClearHaltResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceClearHaltResponseParams() {
            this(0);
        }

        public static UsbDeviceClearHaltResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceClearHaltResponseParams result = new UsbDeviceClearHaltResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceClearHaltResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.success, 8, 0);
        }
    }

    public static class UsbDeviceClearHaltResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ClearHalt_Response mCallback;

        public UsbDeviceClearHaltResponseParamsForwardToCallback(UsbDevice.ClearHalt_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(7, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceClearHaltResponseParams.decodeMessage(messageWithHeader.getPayload()).success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceClearHaltResponseParamsProxyToResponder implements UsbDevice.ClearHalt_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceClearHaltResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            UsbDeviceClearHaltResponseParams _response = new UsbDeviceClearHaltResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(7, 2, this.mRequestId)));
        }
    }

    /**
     * Params for controlTransferIn, 24 bytes: an 8-byte reference to the setup struct at 8, then
     * length at 16 and timeout at 20.
     */
    public static final class UsbDeviceControlTransferInParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int length;
        public UsbControlTransferParams setup;
        public int timeout;

        public UsbDeviceControlTransferInParams(int version) {
            super(24, version);
        }

        public UsbDeviceControlTransferInParams() {
            this(0);
        }

        public static UsbDeviceControlTransferInParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceControlTransferInParams result = new UsbDeviceControlTransferInParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The setup struct is stored out of line. readPointer follows the reference at
                // offset 8 with nullable false, so a null reference throws, and
                // UsbControlTransferParams.decode reads the target, raising the stack depth one
                // more level while it runs.
                result.setup = UsbControlTransferParams.decode(decoder.readPointer(8, false));
                // length and timeout follow the reference as two 4-byte ints, so 16 + 4 + 4 = 24
                // gives the struct size in VERSIONS.
                result.length = decoder.readInt(16);
                result.timeout = decoder.readInt(20);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceControlTransferInParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // false marks setup as non-nullable, matching the false that decode passes to
            // readPointer.
            encoder1.encode(this.setup, 8, false);
            encoder1.encode(this.length, 16);
            encoder1.encode(this.timeout, 20);
        }
    }

    /**
     * Reply to controlTransferIn, 24 bytes: status int at 8, padding 12 to 15 so the data
     * reference at 16 is 8-byte aligned.
     */
    public static final class UsbDeviceControlTransferInResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public ReadOnlyBuffer data;
        public int status;

        public UsbDeviceControlTransferInResponseParams(int version) {
            super(24, version);
        }

        public UsbDeviceControlTransferInResponseParams() {
            this(0);
        }

        public static UsbDeviceControlTransferInResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceControlTransferInResponseParams result = new UsbDeviceControlTransferInResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // status is read, validated against UsbTransferStatus and passed through
                // toKnownValue before the buffer is decoded; a rejected status throws before data
                // is touched.
                result.status = decoder.readInt(8);
                UsbTransferStatus.validate(result.status);
                result.status = UsbTransferStatus.toKnownValue(result.status);
                // ReadOnlyBuffer.decode reads the data struct referenced from offset 16; with
                // nullable false, a null reference there fails the whole reply.
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceControlTransferInResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.status, 8);
            encoder1.encode(this.data, 16, false);
        }
    }

    public static class UsbDeviceControlTransferInResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ControlTransferIn_Response mCallback;

        public UsbDeviceControlTransferInResponseParamsForwardToCallback(UsbDevice.ControlTransferIn_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(8, 2)) {
                    return false;
                }
                // The struct is decoded once and both fields are taken from it; status is boxed to
                // Integer for the callback.
                UsbDeviceControlTransferInResponseParams response = UsbDeviceControlTransferInResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.call(response.status, response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceControlTransferInResponseParamsProxyToResponder implements UsbDevice.ControlTransferIn_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceControlTransferInResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status, ReadOnlyBuffer data) {
            UsbDeviceControlTransferInResponseParams _response = new UsbDeviceControlTransferInResponseParams();
            // Both fields are set before serializing; intValue() throws NullPointerException for a
            // null status.
            _response.status = status.intValue();
            _response.data = data;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(8, 2, this.mRequestId)));
        }
    }

    /**
     * Params for controlTransferOut, 32 bytes: setup reference at 8, data reference at 16, timeout
     * at 24, and 4 bytes of padding up to a multiple of 8.
     */
    public static final class UsbDeviceControlTransferOutParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public ReadOnlyBuffer data;
        public int timeout;
        public UsbControlTransferParams transferParams;

        public UsbDeviceControlTransferOutParams(int version) {
            super(32, version);
        }

        public UsbDeviceControlTransferOutParams() {
            this(0);
        }

        public static UsbDeviceControlTransferOutParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceControlTransferOutParams result = new UsbDeviceControlTransferOutParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The two references are read in offset order, each with nullable false, before
                // the timeout int at 24.
                result.transferParams = UsbControlTransferParams.decode(decoder.readPointer(8, false));
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(16, false));
                result.timeout = decoder.readInt(24);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceControlTransferOutParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.transferParams, 8, false);
            encoder1.encode(this.data, 16, false);
            encoder1.encode(this.timeout, 24);
        }
    }

    /**
     * Reply to controlTransferOut: only a UsbTransferStatus int at offset 8; no data comes back on
     * the out direction.
     */
    public static final class UsbDeviceControlTransferOutResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int status;

        public UsbDeviceControlTransferOutResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceControlTransferOutResponseParams() {
            this(0);
        }

        public static UsbDeviceControlTransferOutResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceControlTransferOutResponseParams result = new UsbDeviceControlTransferOutResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder.readInt(8);
                UsbTransferStatus.validate(result.status);
                result.status = UsbTransferStatus.toKnownValue(result.status);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceControlTransferOutResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.status, 8);
        }
    }

    public static class UsbDeviceControlTransferOutResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ControlTransferOut_Response mCallback;

        public UsbDeviceControlTransferOutResponseParamsForwardToCallback(UsbDevice.ControlTransferOut_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(9, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceControlTransferOutResponseParams.decodeMessage(messageWithHeader.getPayload()).status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceControlTransferOutResponseParamsProxyToResponder implements UsbDevice.ControlTransferOut_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceControlTransferOutResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            UsbDeviceControlTransferOutResponseParams _response = new UsbDeviceControlTransferOutResponseParams();
            _response.status = status.intValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(9, 2, this.mRequestId)));
        }
    }

    /**
     * Params for genericTransferIn, 24 bytes: endpoint byte at 8, bytes 9 to 11 as padding so size
     * lands on the 4-byte aligned offset 12, timeout at 16, and padding 20 to 23.
     */
    public static final class UsbDeviceGenericTransferInParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte endpointNumber;
        public int size;
        public int timeout;

        public UsbDeviceGenericTransferInParams(int version) {
            super(24, version);
        }

        public UsbDeviceGenericTransferInParams() {
            this(0);
        }

        public static UsbDeviceGenericTransferInParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceGenericTransferInParams result = new UsbDeviceGenericTransferInParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Offsets 8, 12 and 16 are read in turn; the padding bytes between them are not
                // read.
                result.endpointNumber = decoder.readByte(8);
                result.size = decoder.readInt(12);
                result.timeout = decoder.readInt(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceGenericTransferInParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.endpointNumber, 8);
            encoder1.encode(this.size, 12);
            encoder1.encode(this.timeout, 16);
        }
    }

    /**
     * Reply to genericTransferIn, with the same layout as the controlTransferIn reply: status int
     * at 8, data reference at 16.
     */
    public static final class UsbDeviceGenericTransferInResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public ReadOnlyBuffer data;
        public int status;

        public UsbDeviceGenericTransferInResponseParams(int version) {
            super(24, version);
        }

        public UsbDeviceGenericTransferInResponseParams() {
            this(0);
        }

        public static UsbDeviceGenericTransferInResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceGenericTransferInResponseParams result = new UsbDeviceGenericTransferInResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // A status that validate rejects makes the ForwardToCallback's accept return
                // false, so the caller gets neither status nor data.
                result.status = decoder.readInt(8);
                UsbTransferStatus.validate(result.status);
                result.status = UsbTransferStatus.toKnownValue(result.status);
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceGenericTransferInResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.status, 8);
            encoder1.encode(this.data, 16, false);
        }
    }

    public static class UsbDeviceGenericTransferInResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.GenericTransferIn_Response mCallback;

        public UsbDeviceGenericTransferInResponseParamsForwardToCallback(UsbDevice.GenericTransferIn_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(10, 2)) {
                    return false;
                }
                // Decoded once, so status and data passed to the callback come from the same
                // reply.
                UsbDeviceGenericTransferInResponseParams response = UsbDeviceGenericTransferInResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.call(response.status, response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceGenericTransferInResponseParamsProxyToResponder implements UsbDevice.GenericTransferIn_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceGenericTransferInResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status, ReadOnlyBuffer data) {
            UsbDeviceGenericTransferInResponseParams _response = new UsbDeviceGenericTransferInResponseParams();
            _response.status = status.intValue();
            _response.data = data;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(10, 2, this.mRequestId)));
        }
    }

    /**
     * Params for genericTransferOut, 24 bytes. The endpoint byte at 8 and the timeout int at 12
     * share one 8-byte word, so the data reference goes at 16; the order the fields are declared
     * in plays no part.
     */
    public static final class UsbDeviceGenericTransferOutParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte endpointNumber;
        public ReadOnlyBuffer data;
        public int timeout;

        public UsbDeviceGenericTransferOutParams(int version) {
            super(24, version);
        }

        public UsbDeviceGenericTransferOutParams() {
            this(0);
        }

        public static UsbDeviceGenericTransferOutParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceGenericTransferOutParams result = new UsbDeviceGenericTransferOutParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.endpointNumber = decoder.readByte(8);
                // timeout is read before data because it sits at the lower offset, 12 against 16.
                result.timeout = decoder.readInt(12);
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceGenericTransferOutParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.endpointNumber, 8);
            encoder1.encode(this.timeout, 12);
            encoder1.encode(this.data, 16, false);
        }
    }

    /**
     * Reply to genericTransferOut: a single status int at 8.
     */
    public static final class UsbDeviceGenericTransferOutResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int status;

        public UsbDeviceGenericTransferOutResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceGenericTransferOutResponseParams() {
            this(0);
        }

        public static UsbDeviceGenericTransferOutResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceGenericTransferOutResponseParams result = new UsbDeviceGenericTransferOutResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder.readInt(8);
                UsbTransferStatus.validate(result.status);
                result.status = UsbTransferStatus.toKnownValue(result.status);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceGenericTransferOutResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.status, 8);
        }
    }

    public static class UsbDeviceGenericTransferOutResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.GenericTransferOut_Response mCallback;

        public UsbDeviceGenericTransferOutResponseParamsForwardToCallback(UsbDevice.GenericTransferOut_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(11, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceGenericTransferOutResponseParams.decodeMessage(messageWithHeader.getPayload()).status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceGenericTransferOutResponseParamsProxyToResponder implements UsbDevice.GenericTransferOut_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceGenericTransferOutResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            UsbDeviceGenericTransferOutResponseParams _response = new UsbDeviceGenericTransferOutResponseParams();
            _response.status = status.intValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(11, 2, this.mRequestId)));
        }
    }

    /**
     * Params for isochronousTransferIn, 24 bytes: endpoint byte at 8, timeout at 12, and a
     * reference at 16 to an out-of-line int array.
     */
    public static final class UsbDeviceIsochronousTransferInParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public byte endpointNumber;
        public int[] packetLengths;
        public int timeout;

        public UsbDeviceIsochronousTransferInParams(int version) {
            super(24, version);
        }

        public UsbDeviceIsochronousTransferInParams() {
            this(0);
        }

        public static UsbDeviceIsochronousTransferInParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceIsochronousTransferInParams result = new UsbDeviceIsochronousTransferInParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.endpointNumber = decoder.readByte(8);
                result.timeout = decoder.readInt(12);
                // The int array is read from the reference at offset 16. The arguments (16, 0, -1)
                // must match those used in encode().
                result.packetLengths = decoder.readInts(16, 0, -1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceIsochronousTransferInParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.endpointNumber, 8);
            encoder1.encode(this.timeout, 12);
            encoder1.encode(this.packetLengths, 16, 0, -1);
        }
    }

    /**
     * Reply to isochronousTransferIn, 24 bytes: data reference at 8, then a reference at 16 to an
     * array of references, one per UsbIsochronousPacket.
     */
    public static final class UsbDeviceIsochronousTransferInResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public ReadOnlyBuffer data;
        public UsbIsochronousPacket[] packetStatuses;

        public UsbDeviceIsochronousTransferInResponseParams(int version) {
            super(24, version);
        }

        public UsbDeviceIsochronousTransferInResponseParams() {
            this(0);
        }

        public static UsbDeviceIsochronousTransferInResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceIsochronousTransferInResponseParams result = new UsbDeviceIsochronousTransferInResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // data is decoded first, from the reference at 8, before the packet array.
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(8, false));
                // decoder1 is positioned at the array that the reference at 16 points to;
                // readPointer with false refuses a null reference there.
                Decoder decoder1 = decoder.readPointer(16, false);
                // The array header gives the element count in elementsOrVersion; -1 is the
                // expected length passed to the check, the same value encode passes to
                // encodePointerArray.
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the header, so an empty wire array yields a
                // zero-length array rather than null.
                result.packetStatuses = new UsbIsochronousPacket[si.elementsOrVersion];
                for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                    // Element i's reference sits after the 8-byte array header at (i * 8) + 8:
                    // element 0 at 8, element 2 at 24. Each is non-nullable and decoded into its
                    // own UsbIsochronousPacket.
                    result.packetStatuses[i0] = UsbIsochronousPacket.decode(decoder1.readPointer((i0 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceIsochronousTransferInResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.data, 8, false);
            // A null packetStatuses is written as a null reference at 16 instead of as an array.
            if (this.packetStatuses != null) {
                // encodePointerArray writes the array header with the element count, links it from
                // offset 16 and returns an encoder for the array body.
                Encoder encoder2 = encoder1.encodePointerArray(this.packetStatuses.length, 16, -1);
                for (int i0 = 0; i0 < this.packetStatuses.length; i0++) {
                    // Each packet is written at the same (i0 * 8) + 8 offset that decode reads
                    // from; for three packets that is 8, 16 and 24.
                    encoder2.encode(this.packetStatuses[i0], (i0 * 8) + 8, false);
                }
            } else {
                // Only reached when packetStatuses is null.
                encoder1.encodeNullPointer(16, false);
            }
        }
    }

    public static class UsbDeviceIsochronousTransferInResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.IsochronousTransferIn_Response mCallback;

        public UsbDeviceIsochronousTransferInResponseParamsForwardToCallback(UsbDevice.IsochronousTransferIn_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(12, 2)) {
                    return false;
                }
                UsbDeviceIsochronousTransferInResponseParams response = UsbDeviceIsochronousTransferInResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Arguments go in the order data, then packetStatuses, the order the callback's
                // call takes them.
                this.mCallback.call(response.data, response.packetStatuses);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceIsochronousTransferInResponseParamsProxyToResponder implements UsbDevice.IsochronousTransferIn_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceIsochronousTransferInResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(ReadOnlyBuffer data, UsbIsochronousPacket[] packetStatuses) {
            UsbDeviceIsochronousTransferInResponseParams _response = new UsbDeviceIsochronousTransferInResponseParams();
            _response.data = data;
            _response.packetStatuses = packetStatuses;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(12, 2, this.mRequestId)));
        }
    }

    /**
     * Params for isochronousTransferOut, 32 bytes: endpoint byte at 8, timeout at 12, data
     * reference at 16 and the packet-length array reference at 24.
     */
    public static final class UsbDeviceIsochronousTransferOutParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public ReadOnlyBuffer data;
        public byte endpointNumber;
        public int[] packetLengths;
        public int timeout;

        public UsbDeviceIsochronousTransferOutParams(int version) {
            super(32, version);
        }

        public UsbDeviceIsochronousTransferOutParams() {
            this(0);
        }

        public static UsbDeviceIsochronousTransferOutParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceIsochronousTransferOutParams result = new UsbDeviceIsochronousTransferOutParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.endpointNumber = decoder.readByte(8);
                result.timeout = decoder.readInt(12);
                // The buffer at 16 is read with nullable false and decoded before the int array at
                // 24.
                result.data = ReadOnlyBuffer.decode(decoder.readPointer(16, false));
                result.packetLengths = decoder.readInts(24, 0, -1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceIsochronousTransferOutParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.endpointNumber, 8);
            encoder1.encode(this.timeout, 12);
            encoder1.encode(this.data, 16, false);
            encoder1.encode(this.packetLengths, 24, 0, -1);
        }
    }

    /**
     * Reply to isochronousTransferOut, 16 bytes: one reference at 8 to the array of packet-status
     * references; no data comes back.
     */
    public static final class UsbDeviceIsochronousTransferOutResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public UsbIsochronousPacket[] packetStatuses;

        public UsbDeviceIsochronousTransferOutResponseParams(int version) {
            super(16, version);
        }

        public UsbDeviceIsochronousTransferOutResponseParams() {
            this(0);
        }

        public static UsbDeviceIsochronousTransferOutResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceIsochronousTransferOutResponseParams result = new UsbDeviceIsochronousTransferOutResponseParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Same array walk as the isochronousTransferIn reply, but the array reference is
                // at 8 because no data field comes before it.
                Decoder decoder1 = decoder.readPointer(8, false);
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                result.packetStatuses = new UsbIsochronousPacket[si.elementsOrVersion];
                for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                    result.packetStatuses[i0] = UsbIsochronousPacket.decode(decoder1.readPointer((i0 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceIsochronousTransferOutResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // When packetStatuses is set, the method returns after writing the array, so the
            // null-reference write below runs only for a null field.
            if (this.packetStatuses != null) {
                Encoder encoder2 = encoder1.encodePointerArray(this.packetStatuses.length, 8, -1);
                for (int i0 = 0; i0 < this.packetStatuses.length; i0++) {
                    encoder2.encode(this.packetStatuses[i0], (i0 * 8) + 8, false);
                }
                return;
            }
            encoder1.encodeNullPointer(8, false);
        }
    }

    public static class UsbDeviceIsochronousTransferOutResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.IsochronousTransferOut_Response mCallback;

        public UsbDeviceIsochronousTransferOutResponseParamsForwardToCallback(UsbDevice.IsochronousTransferOut_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(13, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceIsochronousTransferOutResponseParams.decodeMessage(messageWithHeader.getPayload()).packetStatuses);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceIsochronousTransferOutResponseParamsProxyToResponder implements UsbDevice.IsochronousTransferOut_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceIsochronousTransferOutResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(UsbIsochronousPacket[] packetStatuses) {
            UsbDeviceIsochronousTransferOutResponseParams _response = new UsbDeviceIsochronousTransferOutResponseParams();
            _response.packetStatuses = packetStatuses;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(13, 2, this.mRequestId)));
        }
    }

    /**
     * Service side of UsbDevice. Messages without a responder go to accept, and messages with one go
     * to acceptWithResponder. acceptWithResponder decodes the params and calls the implementation with a ProxyToResponder for the
     * reply.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<UsbDevice> {
        /**
         * core and impl go to the base Stub; the methods below read them back through getCore()
         * and getImpl().
         */
        public Stub(Core core, UsbDevice impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. None of the fourteen UsbDevice ordinals is
         * handled here, so only the control ordinal -2 is accepted and every other type falls to
         * default.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Dispatch is by the ordinal in the message header alone.
                switch (header.getType()) {
                    // -2 is the interface control message passed to
                    // InterfaceControlMessagesHelper.handleRunOrClosePipe, with MANAGER
                    // identifying this interface.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(UsbDevice_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error text goes to standard error and the message is refused with false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles request-reply messages. The header flags are checked first, then the ordinal
         * picks the params struct to decode and the implementation method to call; each UsbDevice
         * case returns true once the implementation has been called.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 expects a response; flag 4 marks a sync message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // -1 is the control message passed to
                        // InterfaceControlMessagesHelper.handleRun, which gets responder directly
                        // instead of a ProxyToResponder.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), UsbDevice_Internal.MANAGER, messageWithHeader, responder);
                    case 0:
                        // The decoded params are discarded. Decoding still checks the struct
                        // header, and a bad one throws into the catch below, so the implementation
                        // is not called; cases 1 and 6 work the same way.
                        UsbDeviceOpenParams.decodeMessage(messageWithHeader.getPayload());
                        // The value from header.getRequestId() becomes the responder's requestId. It is
                        // written back into the reply header so the caller can pair the reply with
                        // this request.
                        getImpl().open(new UsbDeviceOpenResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 1:
                        UsbDeviceCloseParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().close(new UsbDeviceCloseResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 2:
                        // Decoding finishes before the ProxyToResponder is built, since Java
                        // evaluates arguments left to right, so a bad payload throws before any
                        // responder exists.
                        getImpl().setConfiguration(UsbDeviceSetConfigurationParams.decodeMessage(messageWithHeader.getPayload()).configurationValue, new UsbDeviceSetConfigurationResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 3:
                        getImpl().claimInterface(UsbDeviceClaimInterfaceParams.decodeMessage(messageWithHeader.getPayload()).interfaceNumber, new UsbDeviceClaimInterfaceResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 4:
                        getImpl().releaseInterface(UsbDeviceReleaseInterfaceParams.decodeMessage(messageWithHeader.getPayload()).interfaceNumber, new UsbDeviceReleaseInterfaceResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 5:
                        // The struct is held in a local because both of its fields are passed on.
                        UsbDeviceSetInterfaceAlternateSettingParams alternateSettingParams = UsbDeviceSetInterfaceAlternateSettingParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setInterfaceAlternateSetting(alternateSettingParams.interfaceNumber, alternateSettingParams.alternateSetting, new UsbDeviceSetInterfaceAlternateSettingResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 6:
                        UsbDeviceResetParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().reset(new UsbDeviceResetResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 7:
                        // direction reaches clearHalt only after decode has validated it against
                        // UsbTransferDirection.
                        UsbDeviceClearHaltParams clearHaltParams = UsbDeviceClearHaltParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().clearHalt(clearHaltParams.direction, clearHaltParams.endpointNumber, new UsbDeviceClearHaltResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 8:
                        UsbDeviceControlTransferInParams controlInParams = UsbDeviceControlTransferInParams.decodeMessage(messageWithHeader.getPayload());
                        // setup, length and timeout are passed in the order controlTransferIn
                        // declares them.
                        getImpl().controlTransferIn(controlInParams.setup, controlInParams.length, controlInParams.timeout, new UsbDeviceControlTransferInResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 9:
                        UsbDeviceControlTransferOutParams controlOutParams = UsbDeviceControlTransferOutParams.decodeMessage(messageWithHeader.getPayload());
                        // transferParams, data and timeout keep the order of the
                        // controlTransferOut arguments on the Proxy side.
                        getImpl().controlTransferOut(controlOutParams.transferParams, controlOutParams.data, controlOutParams.timeout, new UsbDeviceControlTransferOutResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 10:
                        UsbDeviceGenericTransferInParams genericInParams = UsbDeviceGenericTransferInParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().genericTransferIn(genericInParams.endpointNumber, genericInParams.size, genericInParams.timeout, new UsbDeviceGenericTransferInResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 11:
                        UsbDeviceGenericTransferOutParams genericOutParams = UsbDeviceGenericTransferOutParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().genericTransferOut(genericOutParams.endpointNumber, genericOutParams.data, genericOutParams.timeout, new UsbDeviceGenericTransferOutResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 12:
                        UsbDeviceIsochronousTransferInParams isochronousInParams = UsbDeviceIsochronousTransferInParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().isochronousTransferIn(isochronousInParams.endpointNumber, isochronousInParams.packetLengths, isochronousInParams.timeout, new UsbDeviceIsochronousTransferInResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 13:
                        UsbDeviceIsochronousTransferOutParams isochronousOutParams = UsbDeviceIsochronousTransferOutParams.decodeMessage(messageWithHeader.getPayload());
                        // The four decoded values go in signature order: endpoint, data,
                        // packetLengths, timeout.
                        getImpl().isochronousTransferOut(isochronousOutParams.endpointNumber, isochronousOutParams.data, isochronousOutParams.packetLengths, isochronousOutParams.timeout, new UsbDeviceIsochronousTransferOutResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    // An unknown ordinal returns false without reading the payload.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Any decode failure in a case above lands here, so the implementation is not
                // called for that request and this method sends no reply.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
