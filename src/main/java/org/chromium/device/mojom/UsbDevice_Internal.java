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

class UsbDevice_Internal {
    /**
     * This one manager serves both ends of UsbDevice. Its name, proxy factory and stub factory
     * below are what binds a client to an implementation.
     */
    public static final Interface.Manager<UsbDevice, UsbDevice.Proxy> MANAGER = new Interface.Manager<UsbDevice, UsbDevice.Proxy>() {
        @Override
        public String j() {
            // The peer must use exactly this name for the interface. If the two ends disagree,
            // they are not talking about the same interface.
            return "device.mojom.UsbDevice";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public UsbDevice[] f(int size) {
            // The new array holds only nulls. A size of 0 gives an empty array, never null.
            return new UsbDevice[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            // Each call builds a new Proxy around the given receiver. No instance is cached here.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, UsbDevice impl) {
            // Each call wraps the given implementation in a new Stub. Calls arriving at that stub
            // are forwarded to impl.
            return new Stub(core, impl);
        }
    };

    public UsbDevice_Internal() {}

    /**
     * Client side of UsbDevice. Each method fills a params struct and encodes it under a header
     * holding the method's ordinal and flag 1. It passes a ForwardToCallback receiver for that
     * same ordinal so the reply reaches the caller's callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements UsbDevice.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void open(UsbDevice.Open_Response callback) {
            UsbDeviceOpenParams _message = new UsbDeviceOpenParams();
            // Ordinals 0 to 13 in these headers must stay in step with the case labels in Stub.Ec
            // and with the first argument each ForwardToCallback checks. Renumbering one side
            // alone sends calls and replies to the wrong method.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(0, 1, 0)), new UsbDeviceOpenResponseParamsForwardToCallback(callback));
        }

        @Override
        public void close(UsbDevice.Close_Response callback) {
            UsbDeviceCloseParams _message = new UsbDeviceCloseParams();
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(1, 1, 0)), new UsbDeviceCloseResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setConfiguration(byte value, UsbDevice.SetConfiguration_Response callback) {
            UsbDeviceSetConfigurationParams _message = new UsbDeviceSetConfigurationParams();
            // The byte is stored as given. Values above 127 arrive as negative Java bytes and keep
            // the same eight bits on the wire.
            _message.configurationValue = value;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(2, 1, 0)), new UsbDeviceSetConfigurationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void claimInterface(byte interfaceNumber, UsbDevice.ClaimInterface_Response callback) {
            UsbDeviceClaimInterfaceParams _message = new UsbDeviceClaimInterfaceParams();
            _message.interfaceNumber = interfaceNumber;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(3, 1, 0)), new UsbDeviceClaimInterfaceResponseParamsForwardToCallback(callback));
        }

        @Override
        public void releaseInterface(byte interfaceNumber, UsbDevice.ReleaseInterface_Response callback) {
            UsbDeviceReleaseInterfaceParams _message = new UsbDeviceReleaseInterfaceParams();
            _message.interfaceNumber = interfaceNumber;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(4, 1, 0)), new UsbDeviceReleaseInterfaceResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setInterfaceAlternateSetting(byte interfaceNumber, byte alternateSetting, UsbDevice.SetInterfaceAlternateSetting_Response callback) {
            UsbDeviceSetInterfaceAlternateSettingParams _message = new UsbDeviceSetInterfaceAlternateSettingParams();
            _message.interfaceNumber = interfaceNumber;
            // Both bytes travel in one 16-byte struct, interfaceNumber at byte 8 and
            // alternateSetting at byte 9. The parameter order here does not set the wire order.
            _message.alternateSetting = alternateSetting;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(5, 1, 0)), new UsbDeviceSetInterfaceAlternateSettingResponseParamsForwardToCallback(callback));
        }

        @Override
        public void reset(UsbDevice.Reset_Response callback) {
            UsbDeviceResetParams _message = new UsbDeviceResetParams();
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(6, 1, 0)), new UsbDeviceResetResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clearHalt(int direction, byte endpointNumber, UsbDevice.ClearHalt_Response callback) {
            UsbDeviceClearHaltParams _message = new UsbDeviceClearHaltParams();
            // direction is a plain int here. The stub's decoder passes it through validate before
            // handing it to clearHalt.
            _message.direction = direction;
            _message.endpointNumber = endpointNumber;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(7, 1, 0)), new UsbDeviceClearHaltResponseParamsForwardToCallback(callback));
        }

        @Override
        public void controlTransferIn(UsbControlTransferParams params, int length, int timeout, UsbDevice.ControlTransferIn_Response callback) {
            UsbDeviceControlTransferInParams _message = new UsbDeviceControlTransferInParams();
            // The caller's params go into the field named setup. controlTransferOut stores the
            // same type in a field named transferParams.
            _message.setup = params;
            _message.length = length;
            _message.timeout = timeout;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(8, 1, 0)), new UsbDeviceControlTransferInResponseParamsForwardToCallback(callback));
        }

        @Override
        public void controlTransferOut(UsbControlTransferParams params, ReadOnlyBuffer data, int timeout, UsbDevice.ControlTransferOut_Response callback) {
            UsbDeviceControlTransferOutParams _message = new UsbDeviceControlTransferOutParams();
            _message.transferParams = params;
            _message.data = data;
            _message.timeout = timeout;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(9, 1, 0)), new UsbDeviceControlTransferOutResponseParamsForwardToCallback(callback));
        }

        @Override
        public void genericTransferIn(byte endpointNumber, int length, int timeout, UsbDevice.GenericTransferIn_Response callback) {
            UsbDeviceGenericTransferInParams _message = new UsbDeviceGenericTransferInParams();
            _message.endpointNumber = endpointNumber;
            // The length argument lands in the field named size. Stub.Ec reads size back and
            // passes it as the length argument, so the two names must stay paired.
            _message.size = length;
            _message.timeout = timeout;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(10, 1, 0)), new UsbDeviceGenericTransferInResponseParamsForwardToCallback(callback));
        }

        @Override
        public void genericTransferOut(byte endpointNumber, ReadOnlyBuffer data, int timeout, UsbDevice.GenericTransferOut_Response callback) {
            UsbDeviceGenericTransferOutParams _message = new UsbDeviceGenericTransferOutParams();
            _message.endpointNumber = endpointNumber;
            _message.data = data;
            _message.timeout = timeout;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(11, 1, 0)), new UsbDeviceGenericTransferOutResponseParamsForwardToCallback(callback));
        }

        @Override
        public void isochronousTransferIn(byte endpointNumber, int[] packetLengths, int timeout, UsbDevice.IsochronousTransferIn_Response callback) {
            UsbDeviceIsochronousTransferInParams _message = new UsbDeviceIsochronousTransferInParams();
            _message.endpointNumber = endpointNumber;
            // packetLengths is encoded at offset 16 of a 24-byte struct, after endpointNumber at 8
            // and timeout at 12.
            _message.packetLengths = packetLengths;
            _message.timeout = timeout;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(12, 1, 0)), new UsbDeviceIsochronousTransferInResponseParamsForwardToCallback(callback));
        }

        @Override
        public void isochronousTransferOut(byte endpointNumber, ReadOnlyBuffer data, int[] packetLengths, int timeout, UsbDevice.IsochronousTransferOut_Response callback) {
            UsbDeviceIsochronousTransferOutParams _message = new UsbDeviceIsochronousTransferOutParams();
            _message.endpointNumber = endpointNumber;
            _message.data = data;
            // Both data and packetLengths are written. data is at offset 16 and packetLengths at
            // offset 24 of a 32-byte struct.
            _message.packetLengths = packetLengths;
            _message.timeout = timeout;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(13, 1, 0)), new UsbDeviceIsochronousTransferOutResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Open takes no arguments, so the struct is only its 8-byte header. The 8 in VERSIONS must
     * match the 8 passed to super.
     */
    public static final class UsbDeviceOpenParams extends Struct {
        public static final DataHeader[] VERSIONS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public UsbDeviceOpenParams(int version) {
            super(8, version);
        }

        public UsbDeviceOpenParams() {
            this(0);
        }

        /**
         * A null decoder yields null rather than an exception. Every decode method in this file
         * follows that rule.
         */
        public static UsbDeviceOpenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // This call is paired with decoder.a() in the finally block, which runs on every exit,
            // including when a read throws DeserializationException.
            decoder.c();
            try {
                // No fields are read, but the header is still checked against VERSIONS. A body
                // that fails that check throws before a struct is returned.
                UsbDeviceOpenParams result = new UsbDeviceOpenParams(decoder.d(VERSIONS).b);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceOpenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            // With no fields, only the header is written.
            encoder0.N(HEADER);
        }
    }

    /**
     * Size 16 is the 8-byte header plus the int result at bytes 8 to 11, padded out to 16.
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
            decoder.c();
            try {
                UsbDeviceOpenResponseParams result = new UsbDeviceOpenResponseParams(decoder.d(VERSIONS).b);
                // The result is read at offset 8, the same offset a() writes it. Moving one
                // without the other breaks every reply.
                result.result = decoder.x(8);
                // The raw int is passed to validate before toValue converts it. Every enum field
                // in this file keeps that order.
                UsbOpenDeviceError.c(result.result);
                result.result = UsbOpenDeviceError.b(result.result);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceOpenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            // The offset here must stay equal to the one decode reads, 8.
            encoder0.N(HEADER).j(this.result, 8);
        }
    }

    /**
     * Receives the reply to open and hands its result to the caller's callback. It returns false
     * for any message it does not deliver.
     */
    public static class UsbDeviceOpenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.Open_Response mCallback;

        public UsbDeviceOpenResponseParamsForwardToCallback(UsbDevice.Open_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // (0, 2) are the ordinal and flag that UsbDeviceOpenResponseParamsProxyToResponder
                // writes. A message without that pair returns false and the callback is not
                // called.
                if (!messageWithHeader.d().l(0, 2)) {
                    return false;
                }
                // The decoded int is boxed when passed to respond. The callback receives it only
                // after decoding and the enum check have both passed.
                this.mCallback.respond(UsbDeviceOpenResponseParams.decodeMessage(messageWithHeader.e()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service side of the open reply. It sends the result back under ordinal 0, flag 2 and the
     * request id it was built with, so the caller's ForwardToCallback can match it.
     */
    public static class UsbDeviceOpenResponseParamsProxyToResponder implements UsbDevice.Open_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceOpenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void respond(Integer result) {
            UsbDeviceOpenResponseParams _response = new UsbDeviceOpenResponseParams();
            // A null result throws NullPointerException here, before anything is sent.
            _response.result = result.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Close, like open and reset, has no arguments. Its params struct is an 8-byte header only.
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
            decoder.c();
            try {
                UsbDeviceCloseParams result = new UsbDeviceCloseParams(decoder.d(VERSIONS).b);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceCloseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER);
        }
    }

    /**
     * The close reply has no fields and no decode method. Its ForwardToCallback never reads the
     * body.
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
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER);
        }
    }

    public static class UsbDeviceCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.Close_Response mCallback;

        public UsbDeviceCloseResponseParamsForwardToCallback(UsbDevice.Close_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 1 with flag 2 matches what UsbDeviceCloseResponseParamsProxyToResponder
                // writes.
                if (!messageWithHeader.d().l(1, 2)) {
                    return false;
                }
                // Because the body is not decoded, any reply that matches the header pair reaches
                // call().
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
            // An empty struct is encoded so the reply still carries ordinal 1, flag 2 and the
            // request id.
            this.mMessageReceiver.Y1(new UsbDeviceCloseResponseParams().d(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    /**
     * Size 16 is the 8-byte header, configurationValue in byte 8, and seven bytes of padding.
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
            decoder.c();
            try {
                UsbDeviceSetConfigurationParams result = new UsbDeviceSetConfigurationParams(decoder.d(VERSIONS).b);
                // The byte offset 8 must match the one a() writes.
                result.configurationValue = decoder.i(8);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceSetConfigurationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).g(this.configurationValue, 8);
        }
    }

    /**
     * The reply's only field is a boolean stored in bit 0 of byte 8. The struct is padded to 16
     * bytes.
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
            decoder.c();
            try {
                UsbDeviceSetConfigurationResponseParams result = new UsbDeviceSetConfigurationResponseParams(decoder.d(VERSIONS).b);
                // The pair (8, 0) must match the pair a() uses. Otherwise a true written by the
                // service reads back as false.
                result.success = decoder.g(8, 0);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceSetConfigurationResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).v(this.success, 8, 0);
        }
    }

    public static class UsbDeviceSetConfigurationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.SetConfiguration_Response mCallback;

        public UsbDeviceSetConfigurationResponseParamsForwardToCallback(UsbDevice.SetConfiguration_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 2 with flag 2 matches
                // UsbDeviceSetConfigurationResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(2, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceSetConfigurationResponseParams.decodeMessage(messageWithHeader.e()).success);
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
        public void respond(Boolean success) {
            UsbDeviceSetConfigurationResponseParams _response = new UsbDeviceSetConfigurationResponseParams();
            // A null success throws NullPointerException before the reply is encoded. The caller
            // then gets no reply from this path.
            _response.success = success.booleanValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Same layout as the set-configuration params: one byte at offset 8, padded to 16.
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
            decoder.c();
            try {
                UsbDeviceClaimInterfaceParams result = new UsbDeviceClaimInterfaceParams(decoder.d(VERSIONS).b);
                result.interfaceNumber = decoder.i(8);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceClaimInterfaceParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).g(this.interfaceNumber, 8);
        }
    }

    /**
     * result is an int at bytes 8 to 11. Its enum check goes through checkValid before toValue.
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
            decoder.c();
            try {
                UsbDeviceClaimInterfaceResponseParams result = new UsbDeviceClaimInterfaceResponseParams(decoder.d(VERSIONS).b);
                result.result = decoder.x(8);
                // The check runs before conversion, as in the other enum reads, so toValue only
                // sees a value that has passed the check.
                UsbClaimInterfaceResult.validate(result.result);
                result.result = UsbClaimInterfaceResult.toKnownValue(result.result);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceClaimInterfaceResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).j(this.result, 8);
        }
    }

    public static class UsbDeviceClaimInterfaceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ClaimInterface_Response mCallback;

        public UsbDeviceClaimInterfaceResponseParamsForwardToCallback(UsbDevice.ClaimInterface_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 3 with flag 2 matches
                // UsbDeviceClaimInterfaceResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(3, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceClaimInterfaceResponseParams.decodeMessage(messageWithHeader.e()).result);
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
        public void respond(Integer result) {
            UsbDeviceClaimInterfaceResponseParams _response = new UsbDeviceClaimInterfaceResponseParams();
            // A null result throws NullPointerException here, and no reply is sent.
            _response.result = result.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    /**
     * Same one-byte layout as claimInterface, but under ordinal 4.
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
            decoder.c();
            try {
                UsbDeviceReleaseInterfaceParams result = new UsbDeviceReleaseInterfaceParams(decoder.d(VERSIONS).b);
                result.interfaceNumber = decoder.i(8);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceReleaseInterfaceParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).g(this.interfaceNumber, 8);
        }
    }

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
            decoder.c();
            try {
                UsbDeviceReleaseInterfaceResponseParams result = new UsbDeviceReleaseInterfaceResponseParams(decoder.d(VERSIONS).b);
                result.success = decoder.g(8, 0);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceReleaseInterfaceResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).v(this.success, 8, 0);
        }
    }

    public static class UsbDeviceReleaseInterfaceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ReleaseInterface_Response mCallback;

        public UsbDeviceReleaseInterfaceResponseParamsForwardToCallback(UsbDevice.ReleaseInterface_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 4 with flag 2 matches
                // UsbDeviceReleaseInterfaceResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(4, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceReleaseInterfaceResponseParams.decodeMessage(messageWithHeader.e()).success);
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
        public void respond(Boolean success) {
            UsbDeviceReleaseInterfaceResponseParams _response = new UsbDeviceReleaseInterfaceResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * The fields are declared in alphabetical order, but the wire layout is set by the offsets in
     * decode and a(): interfaceNumber at byte 8, alternateSetting at byte 9, and bytes 10 to 15 as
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
            decoder.c();
            try {
                UsbDeviceSetInterfaceAlternateSettingParams result = new UsbDeviceSetInterfaceAlternateSettingParams(decoder.d(VERSIONS).b);
                result.interfaceNumber = decoder.i(8);
                // Offset 9 is the byte right after interfaceNumber. Swapping it with 8 on one side
                // only would exchange the two values.
                result.alternateSetting = decoder.i(9);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceSetInterfaceAlternateSettingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.g(this.interfaceNumber, 8);
            // These offsets must match decode exactly, 8 then 9.
            encoder1.g(this.alternateSetting, 9);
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
            decoder.c();
            try {
                UsbDeviceSetInterfaceAlternateSettingResponseParams result = new UsbDeviceSetInterfaceAlternateSettingResponseParams(decoder.d(VERSIONS).b);
                result.success = decoder.g(8, 0);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceSetInterfaceAlternateSettingResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).v(this.success, 8, 0);
        }
    }

    public static class UsbDeviceSetInterfaceAlternateSettingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.SetInterfaceAlternateSetting_Response mCallback;

        public UsbDeviceSetInterfaceAlternateSettingResponseParamsForwardToCallback(UsbDevice.SetInterfaceAlternateSetting_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 5 with flag 2 matches
                // UsbDeviceSetInterfaceAlternateSettingResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(5, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceSetInterfaceAlternateSettingResponseParams.decodeMessage(messageWithHeader.e()).success);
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
        public void respond(Boolean success) {
            UsbDeviceSetInterfaceAlternateSettingResponseParams _response = new UsbDeviceSetInterfaceAlternateSettingResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(5, 2, this.mRequestId)));
        }
    }

    /**
     * Reset carries no arguments, so its params are the 8-byte header only.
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
            decoder.c();
            try {
                UsbDeviceResetParams result = new UsbDeviceResetParams(decoder.d(VERSIONS).b);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceResetParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER);
        }
    }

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
            decoder.c();
            try {
                UsbDeviceResetResponseParams result = new UsbDeviceResetResponseParams(decoder.d(VERSIONS).b);
                result.success = decoder.g(8, 0);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceResetResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).v(this.success, 8, 0);
        }
    }

    public static class UsbDeviceResetResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.Reset_Response mCallback;

        public UsbDeviceResetResponseParamsForwardToCallback(UsbDevice.Reset_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 6 with flag 2 matches UsbDeviceResetResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(6, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceResetResponseParams.decodeMessage(messageWithHeader.e()).success);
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
        public void respond(Boolean success) {
            UsbDeviceResetResponseParams _response = new UsbDeviceResetResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(6, 2, this.mRequestId)));
        }
    }

    /**
     * Layout: direction is an int at bytes 8 to 11, endpointNumber is a byte at 12, and bytes 13
     * to 15 are padding, giving 16 in all.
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
            decoder.c();
            try {
                UsbDeviceClearHaltParams result = new UsbDeviceClearHaltParams(decoder.d(VERSIONS).b);
                result.direction = decoder.x(8);
                // direction is checked before conversion, so clearHalt only receives a value that
                // passed validate.
                UsbTransferDirection.c(result.direction);
                result.direction = UsbTransferDirection.b(result.direction);
                // endpointNumber sits after the 4-byte direction, at 12 rather than 9.
                result.endpointNumber = decoder.i(12);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceClearHaltParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.j(this.direction, 8);
            // The offsets must match decode: the int at 8 and the byte at 12.
            encoder1.g(this.endpointNumber, 12);
        }
    }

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
            decoder.c();
            try {
                UsbDeviceClearHaltResponseParams result = new UsbDeviceClearHaltResponseParams(decoder.d(VERSIONS).b);
                result.success = decoder.g(8, 0);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceClearHaltResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).v(this.success, 8, 0);
        }
    }

    public static class UsbDeviceClearHaltResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ClearHalt_Response mCallback;

        public UsbDeviceClearHaltResponseParamsForwardToCallback(UsbDevice.ClearHalt_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 7 with flag 2 matches UsbDeviceClearHaltResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(7, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceClearHaltResponseParams.decodeMessage(messageWithHeader.e()).success);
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
        public void respond(Boolean success) {
            UsbDeviceClearHaltResponseParams _response = new UsbDeviceClearHaltResponseParams();
            _response.success = success.booleanValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(7, 2, this.mRequestId)));
        }
    }

    /**
     * Layout: setup is a reference in bytes 8 to 15, length is at 16, and timeout is at 20, so the
     * struct is 24 bytes.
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
            decoder.c();
            try {
                UsbDeviceControlTransferInParams result = new UsbDeviceControlTransferInParams(decoder.d(VERSIONS).b);
                // setup is decoded by UsbControlTransferParams from the reference at offset 8.
                result.setup = UsbControlTransferParams.decode(decoder.D(8, false));
                result.length = decoder.x(16);
                result.timeout = decoder.x(20);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceControlTransferInParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            // The order and offsets here must match decode: the reference at 8, then the ints at
            // 16 and 20.
            encoder1.r(this.setup, 8, false);
            encoder1.j(this.length, 16);
            encoder1.j(this.timeout, 20);
        }
    }

    /**
     * Layout: status is an int at 8, bytes 12 to 15 are padding, and the data reference is at 16,
     * giving 24 in all.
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
            decoder.c();
            try {
                UsbDeviceControlTransferInResponseParams result = new UsbDeviceControlTransferInResponseParams(decoder.d(VERSIONS).b);
                result.status = decoder.x(8);
                // status is checked and converted before data is read, so a status the check
                // rejects stops the decode before data is touched.
                UsbTransferStatus.c(result.status);
                result.status = UsbTransferStatus.b(result.status);
                result.data = ReadOnlyBuffer.decode(decoder.D(16, false));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceControlTransferInResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.j(this.status, 8);
            encoder1.r(this.data, 16, false);
        }
    }

    public static class UsbDeviceControlTransferInResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ControlTransferIn_Response mCallback;

        public UsbDeviceControlTransferInResponseParamsForwardToCallback(UsbDevice.ControlTransferIn_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 8 with flag 2 matches
                // UsbDeviceControlTransferInResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(8, 2)) {
                    return false;
                }
                UsbDeviceControlTransferInResponseParams response = UsbDeviceControlTransferInResponseParams.decodeMessage(messageWithHeader.e());
                // status and data go to the callback together, from the same decoded reply.
                this.mCallback.respond(response.status, response.data);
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
        public void respond(Integer status, ReadOnlyBuffer data) {
            UsbDeviceControlTransferInResponseParams _response = new UsbDeviceControlTransferInResponseParams();
            // A null status throws NullPointerException here. data is stored as given.
            _response.status = status.intValue();
            _response.data = data;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(8, 2, this.mRequestId)));
        }
    }

    /**
     * Layout: the transferParams reference is at 8, the data reference at 16, and timeout at bytes
     * 24 to 27. Padding brings the struct to 32.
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
            decoder.c();
            try {
                UsbDeviceControlTransferOutParams result = new UsbDeviceControlTransferOutParams(decoder.d(VERSIONS).b);
                result.transferParams = UsbControlTransferParams.decode(decoder.D(8, false));
                result.data = ReadOnlyBuffer.decode(decoder.D(16, false));
                // timeout follows both 8-byte references, so it starts at 24.
                result.timeout = decoder.x(24);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceControlTransferOutParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.r(this.transferParams, 8, false);
            encoder1.r(this.data, 16, false);
            encoder1.j(this.timeout, 24);
        }
    }

    /**
     * The reply holds only status, an int at offset 8, padded to 16.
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
            decoder.c();
            try {
                UsbDeviceControlTransferOutResponseParams result = new UsbDeviceControlTransferOutResponseParams(decoder.d(VERSIONS).b);
                result.status = decoder.x(8);
                UsbTransferStatus.c(result.status);
                result.status = UsbTransferStatus.b(result.status);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceControlTransferOutResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).j(this.status, 8);
        }
    }

    public static class UsbDeviceControlTransferOutResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.ControlTransferOut_Response mCallback;

        public UsbDeviceControlTransferOutResponseParamsForwardToCallback(UsbDevice.ControlTransferOut_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 9 with flag 2 matches
                // UsbDeviceControlTransferOutResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(9, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceControlTransferOutResponseParams.decodeMessage(messageWithHeader.e()).status);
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
        public void respond(Integer status) {
            UsbDeviceControlTransferOutResponseParams _response = new UsbDeviceControlTransferOutResponseParams();
            _response.status = status.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(9, 2, this.mRequestId)));
        }
    }

    /**
     * Layout: endpointNumber is at byte 8, bytes 9 to 11 are unused, size is at 12, and timeout is
     * at 16. Padding brings the struct to 24.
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
            decoder.c();
            try {
                UsbDeviceGenericTransferInParams result = new UsbDeviceGenericTransferInParams(decoder.d(VERSIONS).b);
                result.endpointNumber = decoder.i(8);
                // The field called size is what the proxy's length argument became. It is read
                // from offset 12.
                result.size = decoder.x(12);
                result.timeout = decoder.x(16);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceGenericTransferInParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.g(this.endpointNumber, 8);
            // These offsets must stay equal to the ones decode reads: 8, 12 and 16.
            encoder1.j(this.size, 12);
            encoder1.j(this.timeout, 16);
        }
    }

    /**
     * Same layout as the control-transfer-in reply: status at 8, the data reference at 16, 24
     * bytes in all.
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
            decoder.c();
            try {
                UsbDeviceGenericTransferInResponseParams result = new UsbDeviceGenericTransferInResponseParams(decoder.d(VERSIONS).b);
                result.status = decoder.x(8);
                UsbTransferStatus.c(result.status);
                result.status = UsbTransferStatus.b(result.status);
                result.data = ReadOnlyBuffer.decode(decoder.D(16, false));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceGenericTransferInResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.j(this.status, 8);
            encoder1.r(this.data, 16, false);
        }
    }

    public static class UsbDeviceGenericTransferInResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.GenericTransferIn_Response mCallback;

        public UsbDeviceGenericTransferInResponseParamsForwardToCallback(UsbDevice.GenericTransferIn_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 10 with flag 2 matches
                // UsbDeviceGenericTransferInResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(10, 2)) {
                    return false;
                }
                UsbDeviceGenericTransferInResponseParams response = UsbDeviceGenericTransferInResponseParams.decodeMessage(messageWithHeader.e());
                this.mCallback.respond(response.status, response.data);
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
        public void respond(Integer status, ReadOnlyBuffer data) {
            UsbDeviceGenericTransferInResponseParams _response = new UsbDeviceGenericTransferInResponseParams();
            _response.status = status.intValue();
            _response.data = data;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(10, 2, this.mRequestId)));
        }
    }

    /**
     * Layout: endpointNumber is at 8, timeout at 12, and the data reference at 16, giving 24 in
     * all. This differs from the declaration order.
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
            decoder.c();
            try {
                UsbDeviceGenericTransferOutParams result = new UsbDeviceGenericTransferOutParams(decoder.d(VERSIONS).b);
                result.endpointNumber = decoder.i(8);
                // timeout comes before data on the wire, even though data is declared first.
                result.timeout = decoder.x(12);
                result.data = ReadOnlyBuffer.decode(decoder.D(16, false));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceGenericTransferOutParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.g(this.endpointNumber, 8);
            encoder1.j(this.timeout, 12);
            encoder1.r(this.data, 16, false);
        }
    }

    public static final class UsbDeviceGenericTransferOutResponseParams extends Struct {
        /**
         * The reply holds only status, an int at offset 8, padded to 16.
         */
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
            decoder.c();
            try {
                UsbDeviceGenericTransferOutResponseParams result = new UsbDeviceGenericTransferOutResponseParams(decoder.d(VERSIONS).b);
                result.status = decoder.x(8);
                UsbTransferStatus.c(result.status);
                result.status = UsbTransferStatus.b(result.status);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceGenericTransferOutResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            encoder0.N(HEADER).j(this.status, 8);
        }
    }

    public static class UsbDeviceGenericTransferOutResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.GenericTransferOut_Response mCallback;

        public UsbDeviceGenericTransferOutResponseParamsForwardToCallback(UsbDevice.GenericTransferOut_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 11 with flag 2 matches
                // UsbDeviceGenericTransferOutResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(11, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceGenericTransferOutResponseParams.decodeMessage(messageWithHeader.e()).status);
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
        public void respond(Integer status) {
            UsbDeviceGenericTransferOutResponseParams _response = new UsbDeviceGenericTransferOutResponseParams();
            _response.status = status.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(11, 2, this.mRequestId)));
        }
    }

    /**
     * Layout: endpointNumber is at 8, timeout at 12, and the packetLengths reference at 16, giving
     * 24 in all.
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
            decoder.c();
            try {
                UsbDeviceIsochronousTransferInParams result = new UsbDeviceIsochronousTransferInParams(decoder.d(VERSIONS).b);
                result.endpointNumber = decoder.i(8);
                result.timeout = decoder.x(12);
                // The int array is read from the reference at offset 16. The arguments (16, 0, -1)
                // must match those used in a().
                result.packetLengths = decoder.z(16, 0, -1);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceIsochronousTransferInParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.g(this.endpointNumber, 8);
            encoder1.j(this.timeout, 12);
            // Same offset and arguments as decode, (16, 0, -1).
            encoder1.z(this.packetLengths, 16, 0, -1);
        }
    }

    /**
     * Layout: the data reference is at 8 and the packetStatuses array reference is at 16, giving
     * 24 in all.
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
            decoder.c();
            try {
                UsbDeviceIsochronousTransferInResponseParams result = new UsbDeviceIsochronousTransferInResponseParams(decoder.d(VERSIONS).b);
                result.data = ReadOnlyBuffer.decode(decoder.D(8, false));
                Decoder decoder1 = decoder.D(16, false);
                DataHeader si = decoder1.q(-1);
                // The array is sized from si.b, and the loop fills every slot. A count of 0 gives
                // an empty array, not null.
                result.packetStatuses = new UsbIsochronousPacket[si.b];
                for (int i0 = 0; i0 < si.b; i0++) {
                    // Element i is read from its own 8-byte slot after an 8-byte array header. For
                    // example, element 0 is at 8 and element 3 is at 32.
                    result.packetStatuses[i0] = UsbIsochronousPacket.e(decoder1.D((i0 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceIsochronousTransferInResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.r(this.data, 8, false);
            // A null array takes the else branch at the same offset 16. Only a non-null array
            // writes per-element slots.
            if (this.packetStatuses != null) {
                Encoder encoder2 = encoder1.H(this.packetStatuses.length, 16, -1);
                for (int i0 = 0; i0 < this.packetStatuses.length; i0++) {
                    // The slot offsets here must match the decode loop: (i0 * 8) + 8.
                    encoder2.r(this.packetStatuses[i0], (i0 * 8) + 8, false);
                }
            } else {
                encoder1.G(16, false);
            }
        }
    }

    public static class UsbDeviceIsochronousTransferInResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.IsochronousTransferIn_Response mCallback;

        public UsbDeviceIsochronousTransferInResponseParamsForwardToCallback(UsbDevice.IsochronousTransferIn_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 12 with flag 2 matches
                // UsbDeviceIsochronousTransferInResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(12, 2)) {
                    return false;
                }
                UsbDeviceIsochronousTransferInResponseParams response = UsbDeviceIsochronousTransferInResponseParams.decodeMessage(messageWithHeader.e());
                // data and packetStatuses reach the callback together, from the same decoded
                // reply.
                this.mCallback.respond(response.data, response.packetStatuses);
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
        public void respond(ReadOnlyBuffer data, UsbIsochronousPacket[] packetStatuses) {
            UsbDeviceIsochronousTransferInResponseParams _response = new UsbDeviceIsochronousTransferInResponseParams();
            _response.data = data;
            // packetStatuses may be null here. The encoder's else branch handles that case.
            _response.packetStatuses = packetStatuses;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(12, 2, this.mRequestId)));
        }
    }

    /**
     * Layout: endpointNumber is at 8, timeout at 12, the data reference at 16, and the
     * packetLengths reference at 24, giving 32 in all.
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
            decoder.c();
            try {
                UsbDeviceIsochronousTransferOutParams result = new UsbDeviceIsochronousTransferOutParams(decoder.d(VERSIONS).b);
                result.endpointNumber = decoder.i(8);
                result.timeout = decoder.x(12);
                result.data = ReadOnlyBuffer.decode(decoder.D(16, false));
                // packetLengths follows the data reference, so it sits at 24 rather than 16 as in
                // the transfer-in params.
                result.packetLengths = decoder.z(24, 0, -1);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceIsochronousTransferOutParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.g(this.endpointNumber, 8);
            encoder1.j(this.timeout, 12);
            encoder1.r(this.data, 16, false);
            encoder1.z(this.packetLengths, 24, 0, -1);
        }
    }

    /**
     * The reply holds only the packetStatuses reference at offset 8, padded to 16.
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
            decoder.c();
            try {
                UsbDeviceIsochronousTransferOutResponseParams result = new UsbDeviceIsochronousTransferOutResponseParams(decoder.d(VERSIONS).b);
                Decoder decoder1 = decoder.D(8, false);
                DataHeader si = decoder1.q(-1);
                result.packetStatuses = new UsbIsochronousPacket[si.b];
                for (int i0 = 0; i0 < si.b; i0++) {
                    // Element i is at (i0 * 8) + 8, the same slot rule as the transfer-in reply.
                    // For example, element 2 is at 24.
                    result.packetStatuses[i0] = UsbIsochronousPacket.e(decoder1.D((i0 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder.a();
            }
        }

        public static UsbDeviceIsochronousTransferOutResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(HEADER);
            if (this.packetStatuses != null) {
                Encoder encoder2 = encoder1.H(this.packetStatuses.length, 8, -1);
                for (int i0 = 0; i0 < this.packetStatuses.length; i0++) {
                    encoder2.r(this.packetStatuses[i0], (i0 * 8) + 8, false);
                }
                // Returning here keeps the null branch below from also writing offset 8.
                return;
            }
            encoder1.G(8, false);
        }
    }

    public static class UsbDeviceIsochronousTransferOutResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDevice.IsochronousTransferOut_Response mCallback;

        public UsbDeviceIsochronousTransferOutResponseParamsForwardToCallback(UsbDevice.IsochronousTransferOut_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // Ordinal 13 with flag 2 matches
                // UsbDeviceIsochronousTransferOutResponseParamsProxyToResponder.
                if (!messageWithHeader.d().l(13, 2)) {
                    return false;
                }
                this.mCallback.respond(UsbDeviceIsochronousTransferOutResponseParams.decodeMessage(messageWithHeader.e()).packetStatuses);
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
        public void respond(UsbIsochronousPacket[] packetStatuses) {
            UsbDeviceIsochronousTransferOutResponseParams _response = new UsbDeviceIsochronousTransferOutResponseParams();
            _response.packetStatuses = packetStatuses;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(13, 2, this.mRequestId)));
        }
    }

    /**
     * Service side of UsbDevice. Messages without a responder go to Y1, and messages with one go
     * to Ec. Ec decodes the params and calls the implementation with a ProxyToResponder for the
     * reply.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<UsbDevice> {
        public Stub(Core core, UsbDevice impl) {
            super(core, impl);
        }

        /**
         * Every UsbDevice method is sent with a responder. Without one, only the control message
         * -2 is accepted, and ordinals 0 to 13 fall to default and return false.
         */
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // Flag 4 marks a sync message.
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.e()) {
                    case -2:
                        // Message -2 is handed to InterfaceControlMessagesHelper along with this
                        // file's MANAGER.
                        return InterfaceControlMessagesHelper.b(UsbDevice_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false. No method
                // of the implementation has been called at that point.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Dispatches by ordinal. Each case must decode with the params class for the same ordinal
         * the Proxy writes, then build the ProxyToResponder that answers under that ordinal.
         */
        @Override
        public boolean Ec(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // Flag 1 expects a response; flag 4 marks a sync message.
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.e()) {
                    case -1:
                        // Message -1 is answered through InterfaceControlMessagesHelper, using
                        // this stub's responder.
                        return InterfaceControlMessagesHelper.a(Fo(), UsbDevice_Internal.MANAGER, messageWithHeader, responder);
                    case 0:
                        // The params are decoded and then dropped because open takes no arguments.
                        // A body that fails to decode still throws, lands in the catch, and never
                        // reaches open.
                        UsbDeviceOpenParams.decodeMessage(messageWithHeader.e());
                        // The value from header.c() becomes the responder's requestId. It is
                        // written back into the reply header so the caller can pair the reply with
                        // this request.
                        c().open(new UsbDeviceOpenResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 1:
                        UsbDeviceCloseParams.decodeMessage(messageWithHeader.e());
                        c().close(new UsbDeviceCloseResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 2:
                        // Decoding happens inside the argument list, so a failing decode returns
                        // false before setConfiguration runs.
                        c().setConfiguration(UsbDeviceSetConfigurationParams.decodeMessage(messageWithHeader.e()).configurationValue, new UsbDeviceSetConfigurationResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 3:
                        c().claimInterface(UsbDeviceClaimInterfaceParams.decodeMessage(messageWithHeader.e()).interfaceNumber, new UsbDeviceClaimInterfaceResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 4:
                        c().releaseInterface(UsbDeviceReleaseInterfaceParams.decodeMessage(messageWithHeader.e()).interfaceNumber, new UsbDeviceReleaseInterfaceResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 5:
                        UsbDeviceSetInterfaceAlternateSettingParams alternateSettingParams = UsbDeviceSetInterfaceAlternateSettingParams.decodeMessage(messageWithHeader.e());
                        // Both bytes come from the same decoded struct, read at offsets 8 and 9.
                        c().setInterfaceAlternateSetting(alternateSettingParams.interfaceNumber, alternateSettingParams.alternateSetting, new UsbDeviceSetInterfaceAlternateSettingResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 6:
                        // As with open, the empty params are decoded only so a malformed body is
                        // turned away before reset runs.
                        UsbDeviceResetParams.decodeMessage(messageWithHeader.e());
                        c().reset(new UsbDeviceResetResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 7:
                        UsbDeviceClearHaltParams clearHaltParams = UsbDeviceClearHaltParams.decodeMessage(messageWithHeader.e());
                        // direction has already passed validate in decode when clearHalt receives
                        // it.
                        c().clearHalt(clearHaltParams.direction, clearHaltParams.endpointNumber, new UsbDeviceClearHaltResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 8:
                        UsbDeviceControlTransferInParams controlInParams = UsbDeviceControlTransferInParams.decodeMessage(messageWithHeader.e());
                        c().controlTransferIn(controlInParams.setup, controlInParams.length, controlInParams.timeout, new UsbDeviceControlTransferInResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 9:
                        UsbDeviceControlTransferOutParams controlOutParams = UsbDeviceControlTransferOutParams.decodeMessage(messageWithHeader.e());
                        c().controlTransferOut(controlOutParams.transferParams, controlOutParams.data, controlOutParams.timeout, new UsbDeviceControlTransferOutResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 10:
                        UsbDeviceGenericTransferInParams genericInParams = UsbDeviceGenericTransferInParams.decodeMessage(messageWithHeader.e());
                        // The size field is passed as the length argument, mirroring the proxy,
                        // which stored length into size.
                        c().genericTransferIn(genericInParams.endpointNumber, genericInParams.size, genericInParams.timeout, new UsbDeviceGenericTransferInResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 11:
                        UsbDeviceGenericTransferOutParams genericOutParams = UsbDeviceGenericTransferOutParams.decodeMessage(messageWithHeader.e());
                        c().genericTransferOut(genericOutParams.endpointNumber, genericOutParams.data, genericOutParams.timeout, new UsbDeviceGenericTransferOutResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 12:
                        UsbDeviceIsochronousTransferInParams isochronousInParams = UsbDeviceIsochronousTransferInParams.decodeMessage(messageWithHeader.e());
                        c().isochronousTransferIn(isochronousInParams.endpointNumber, isochronousInParams.packetLengths, isochronousInParams.timeout, new UsbDeviceIsochronousTransferInResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 13:
                        UsbDeviceIsochronousTransferOutParams isochronousOutParams = UsbDeviceIsochronousTransferOutParams.decodeMessage(messageWithHeader.e());
                        // data and packetLengths come from offsets 16 and 24 of the same decoded
                        // struct.
                        c().isochronousTransferOut(isochronousOutParams.endpointNumber, isochronousOutParams.data, isochronousOutParams.packetLengths, isochronousOutParams.timeout, new UsbDeviceIsochronousTransferOutResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    default:
                        // Unknown ordinals return false and send no reply.
                        return false;
                }
            } catch (DeserializationException e) {
                // On a decode failure this method sends no reply. It prints the exception and
                // returns false, and the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
