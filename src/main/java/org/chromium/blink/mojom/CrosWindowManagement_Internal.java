/*
 * Carries the seven CrosWindowManagement calls over a Mojo message pipe in both directions. On the
 * calling side, Proxy packs the arguments into a params struct and serializes it under a
 * MessageHeader whose type is the method's ordinal. Six of those calls pass along a
 * ForwardToCallback receiver, which decodes the reply struct and invokes the caller's callback;
 * close is sent one-way. On the serving side, Stub switches on the header type, decodes the
 * matching params struct and calls the implementation. For replies it hands over a
 * ProxyToResponder, which encodes the result under the same ordinal and the original request id.
 * Every struct reads and writes its fields at fixed byte offsets after an 8-byte data header, so
 * both ends must agree on the ordinals and layouts defined here.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Package-private holder whose members are all static: the MANAGER factory, the method ordinals,
 * and the nested proxy, stub, struct and reply-adapter types. Callers reach it through MANAGER or
 * through the nested types directly.
 */
class CrosWindowManagement_Internal {
    /**
     * Factory and metadata object through which the bindings create proxies and stubs for this
     * interface. The Stub also passes it to InterfaceControlMessagesHelper when handling pipe
     * control messages, which is how those helpers learn the interface's name and version.
     */
    public static final Interface.Manager<CrosWindowManagement, CrosWindowManagement.Proxy> MANAGER = new Interface.Manager<CrosWindowManagement, CrosWindowManagement.Proxy>() {
        @Override
        public String getName() {
            // Name string this manager reports for the interface; both ends of a pipe look the
            // interface up by this exact text.
            return "blink.mojom.CrosWindowManagement";
        }

        @Override
        public int getVersion() {
            // Interface version 0; likewise, every struct below accepts only version 0 in its
            // VERSION_ARRAY.
            return 0;
        }

        @Override
        public CrosWindowManagement[] buildArray(int size) {
            // Lets generic bindings code allocate a correctly typed array; for example,
            // buildArray(3) yields a CrosWindowManagement[3] whose slots are all null.
            return new CrosWindowManagement[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Caller-side endpoint: each interface method invoked on the returned Proxy becomes a
            // message written to messageReceiver.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CrosWindowManagement impl) {
            // Service-side endpoint: wraps impl so that incoming messages are decoded and
            // dispatched to its methods.
            return new Stub(core, impl);
        }
    };

    /**
     * Method ordinals stored as the MessageHeader type. Proxy writes them, Stub switches on them,
     * and each ForwardToCallback checks that a reply carries the matching one. The values 0 to 6
     * must stay unique and unchanged; a shifted or reused ordinal would make a message decode with
     * the wrong params struct.
     */
    private static final int GET_ALL_WINDOWS_ORDINAL = 0;

    private static final int SET_WINDOW_BOUNDS_ORDINAL = 1;

    private static final int SET_FULLSCREEN_ORDINAL = 2;

    private static final int MAXIMIZE_ORDINAL = 3;

    private static final int MINIMIZE_ORDINAL = 4;

    private static final int FOCUS_ORDINAL = 5;

    /**
     * close is the only ordinal sent without expecting a reply, so Stub handles it in accept
     * rather than in acceptWithResponder.
     */
    private static final int CLOSE_ORDINAL = 6;

    /**
     * Caller-side implementation of the interface. Each method builds its params struct,
     * serializes it with the proxy handler's Core, and writes it to the handler's message
     * receiver. Nothing is returned directly; results come back only through callbacks.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CrosWindowManagement.Proxy {
        /**
         * core is used to serialize outgoing structs; messageReceiver is where serialized requests
         * are written.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getAllWindows(CrosWindowManagement.GetAllWindows_Response callback) {
            CrosWindowManagementGetAllWindowsParams _message = new CrosWindowManagementGetAllWindowsParams();

            // The header gets the expects-response flag and 0 in its request-id position; the
            // wrapper passed as the second argument is the receiver for the matching reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    GET_ALL_WINDOWS_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                    0)),
                    new CrosWindowManagementGetAllWindowsResponseParamsForwardToCallback(callback));
        }


        @Override
        public void setWindowBounds(UnguessableToken token, int left, int top, int width, int height, CrosWindowManagement.SetWindowBounds_Response callback) {
            CrosWindowManagementSetWindowBoundsParams _message = new CrosWindowManagementSetWindowBoundsParams();

            _message.token = token;

            _message.left = left;

            _message.top = top;

            _message.width = width;

            _message.height = height;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_WINDOW_BOUNDS_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                    0)),
                    new CrosWindowManagementSetWindowBoundsResponseParamsForwardToCallback(callback));
        }


        @Override
        public void setFullscreen(UnguessableToken token, boolean fullscreen, CrosWindowManagement.SetFullscreen_Response callback) {
            CrosWindowManagementSetFullscreenParams _message = new CrosWindowManagementSetFullscreenParams();

            _message.token = token;

            _message.fullscreen = fullscreen;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_FULLSCREEN_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                    0)),
                    new CrosWindowManagementSetFullscreenResponseParamsForwardToCallback(callback));
        }


        @Override
        public void maximize(UnguessableToken token, CrosWindowManagement.Maximize_Response callback) {
            CrosWindowManagementMaximizeParams _message = new CrosWindowManagementMaximizeParams();

            _message.token = token;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    MAXIMIZE_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                    0)),
                    new CrosWindowManagementMaximizeResponseParamsForwardToCallback(callback));
        }


        @Override
        public void minimize(UnguessableToken token, CrosWindowManagement.Minimize_Response callback) {
            CrosWindowManagementMinimizeParams _message = new CrosWindowManagementMinimizeParams();

            _message.token = token;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    MINIMIZE_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                    0)),
                    new CrosWindowManagementMinimizeResponseParamsForwardToCallback(callback));
        }


        @Override
        public void focus(UnguessableToken token, CrosWindowManagement.Focus_Response callback) {
            CrosWindowManagementFocusParams _message = new CrosWindowManagementFocusParams();

            _message.token = token;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    FOCUS_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                    0)),
                    new CrosWindowManagementFocusResponseParamsForwardToCallback(callback));
        }


        @Override
        public void close(UnguessableToken token) {
            CrosWindowManagementCloseParams _message = new CrosWindowManagementCloseParams();

            _message.token = token;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    CLOSE_ORDINAL)));
        }



    }

    /**
     * Request struct for getAllWindows with no fields. STRUCT_SIZE 8 is just the data header, so
     * encoding writes the header only and decoding only validates it.
     */
    public static final class CrosWindowManagementGetAllWindowsParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * The only header accepted on decode: size 8, version 0. readAndValidateDataHeader
         * compares incoming headers against this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        /**
         * version records the header version found during decoding; the no-argument constructor
         * uses 0.
         */
        public CrosWindowManagementGetAllWindowsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementGetAllWindowsParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the header and returns an
         * instance tagged with the decoded version.
         */
        public static CrosWindowManagementGetAllWindowsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementGetAllWindowsParams result;
            // Nesting depth is raised before reading and lowered in finally, so it is restored
            // even when header validation throws DeserializationException.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementGetAllWindowsParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Entry point used by Stub: it wraps the message payload in a fresh Decoder and decodes
         * from the start.
         */
        public static CrosWindowManagementGetAllWindowsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Reserves and writes the 8-byte header; with no fields there is nothing else to
            // encode.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply struct for getAllWindows. STRUCT_SIZE 16 is the 8-byte header plus one 8-byte pointer
     * at offset 8, which leads to an out-of-line array of CrosWindowInfo structs.
     */
    public static final class CrosWindowManagementGetAllWindowsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Window records returned to the caller; each element is a struct reached through its own
         * pointer inside the array block.
         */
        public CrosWindowInfo[] windows;


        public CrosWindowManagementGetAllWindowsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementGetAllWindowsResponseParams() {
            this(0);
        }

        public static CrosWindowManagementGetAllWindowsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementGetAllWindowsResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementGetAllWindowsResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Follows the pointer at offset 8 with nullable set to false, so the array is
                    // treated as a required field of the reply.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // Reads the array header; -1 as the expected length accepts any element count,
                    // and elementsOrVersion then holds that count.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.windows = new CrosWindowInfo[si1.elementsOrVersion];
                    // For three windows the loop reads pointers at 8, 16 and 24 within the array
                    // block. For zero windows the loop body never runs and the result is an empty
                    // array.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Pointers follow the 8-byte array header, 8 bytes each.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);

                        // Each element is decoded by CrosWindowInfo itself, which applies its own
                        // layout from the pointed-to position.
                        result.windows[i1] = CrosWindowInfo.decode(decoder2);
                    }
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementGetAllWindowsResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Obtains an encoder positioned after the 16-byte struct header; the pointer for
            // windows goes at offset 8 of it.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null array is written as a null pointer with nullable false, not as an empty
            // array; an empty array takes the else branch instead.
            if (windows == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes an array header sized for windows.length pointers of 8 bytes each. The -1
                // again leaves the length unconstrained; an empty array produces a header with
                // zero elements.
                Encoder encoder2 = encoder1.encodePointerArray(windows.length, 8, -1);
                for (int i0 = 0; i0 < windows.length; ++i0) {

                    // Each element is encoded out of line at 8 + 8 * i0, mirroring the decoder
                    // (element 2 lands at 24). false marks the elements non-nullable.
                    encoder2.encode(windows[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Caller-side receiver for the getAllWindows reply: it checks the header, decodes the response
     * struct and hands the array to the user's callback.
     */
    public static class CrosWindowManagementGetAllWindowsResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements MessageReceiver {

        /**
         * User callback supplied to Proxy.getAllWindows; it is invoked at most once per accepted
         * message.
         */
        public final CrosWindowManagement.GetAllWindows_Response mCallback;

        public CrosWindowManagementGetAllWindowsResponseParamsForwardToCallback(CrosWindowManagement.GetAllWindows_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage payload = message.asServiceMessage();
                MessageHeader receivedHeader = payload.getHeader();
                // Checks the type against GET_ALL_WINDOWS_ORDINAL and the flags against the
                // response flag. A reply tagged with another ordinal is refused here rather than
                // decoded with the wrong layout.
                if (!receivedHeader.validateHeader(GET_ALL_WINDOWS_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CrosWindowManagementGetAllWindowsResponseParams response = CrosWindowManagementGetAllWindowsResponseParams.decodeMessage(payload.getPayload());
                // The array is passed on as decoded, so an empty window list reaches the callback
                // as a zero-length array.
                mCallback.call(response.windows);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * Service-side callback given to the implementation's getAllWindows. Calling it once sends the
     * reply back through the responder recorded at dispatch time.
     */
    public static class CrosWindowManagementGetAllWindowsResponseParamsProxyToResponder implements CrosWindowManagement.GetAllWindows_Response {

        /**
         * Core used to serialize the reply message.
         */
        public final Core mCore;
        /**
         * Responder captured from Stub.acceptWithResponder; the finished reply is written to it.
         */
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id copied from the incoming header. Echoing it in the reply header is how the
         * caller side pairs this reply with its pending request.
         */
        public final long mRequestId;

        public CrosWindowManagementGetAllWindowsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(CrosWindowInfo[] windows) {
            CrosWindowManagementGetAllWindowsResponseParams _response = new CrosWindowManagementGetAllWindowsResponseParams();
            _response.windows = windows;
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(
                    GET_ALL_WINDOWS_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                    mRequestId));
            // The receiver's boolean result is ignored, so the implementation is not told whether
            // the reply was accepted.
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request struct for setWindowBounds, 32 bytes in all: 8 for the header, 8 for the token
     * pointer at offset 8, then four 4-byte ints at 16, 20, 24 and 28, ending exactly at 32.
     */
    public static final class CrosWindowManagementSetWindowBoundsParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Window identifier, encoded out of line through a pointer rather than inline.
         */
        public UnguessableToken token;

        /**
         * Bounds are plain signed ints with no unit or range enforced by this struct.
         */
        public int left;

        public int top;

        public int width;

        public int height;


        public CrosWindowManagementSetWindowBoundsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementSetWindowBoundsParams() {
            this(0);
        }

        /**
         * Decodes fields in offset order after validating the header; returns null only for a null
         * decoder.
         */
        public static CrosWindowManagementSetWindowBoundsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementSetWindowBoundsParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementSetWindowBoundsParams(mainDataHeader.elementsOrVersion);
                {

                    // Token is decoded out of line from the pointer at offset 8; false marks it as
                    // a required pointer.
                    result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));
                }
                {

                    // The four ints are read from consecutive 4-byte slots, matching the offsets
                    // encode writes to; changing one side alone would swap or corrupt the bounds.
                    result.left = decoder0.readInt(16);
                }
                {

                    result.top = decoder0.readInt(20);
                }
                {

                    result.width = decoder0.readInt(24);
                }
                {

                    result.height = decoder0.readInt(28);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementSetWindowBoundsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Fields are written at the same offsets decode reads: token pointer at 8, then left,
            // top, width and height at 16, 20, 24 and 28.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(token, 8, false);

            encoder1.encode(left, 16);

            encoder1.encode(top, 20);

            encoder1.encode(width, 24);

            encoder1.encode(height, 28);
        }
    }

    /**
     * Reply struct for setWindowBounds, 16 bytes: the header, a status int at offset 8, and 4
     * bytes of padding to reach a multiple of 8.
     */
    public static final class CrosWindowManagementSetWindowBoundsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Status value belonging to the CrosWindowManagementStatus enum, carried as a plain int.
         */
        public int status;


        public CrosWindowManagementSetWindowBoundsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementSetWindowBoundsResponseParams() {
            this(0);
        }

        public static CrosWindowManagementSetWindowBoundsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementSetWindowBoundsResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementSetWindowBoundsResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // The raw int is first checked by CrosWindowManagementStatus.validate and then
                    // replaced with what toKnownValue returns. The callback therefore sees the
                    // normalized value, not the wire int read here.
                    result.status = decoder0.readInt(8);
                    CrosWindowManagementStatus.validate(result.status);
                    result.status = CrosWindowManagementStatus.toKnownValue(result.status);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementSetWindowBoundsResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Encoding writes the int as it stands; the status normalization happens only on the
            // decoding side.
            encoder1.encode(status, 8);
        }
    }

    /**
     * Caller-side receiver for the setWindowBounds reply; it validates the header for
     * SET_WINDOW_BOUNDS_ORDINAL, decodes the status and passes it to the callback.
     */
    public static class CrosWindowManagementSetWindowBoundsResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements MessageReceiver {

        public final CrosWindowManagement.SetWindowBounds_Response mCallback;

        public CrosWindowManagementSetWindowBoundsResponseParamsForwardToCallback(CrosWindowManagement.SetWindowBounds_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage payload = message.asServiceMessage();
                MessageHeader receivedHeader = payload.getHeader();
                if (!receivedHeader.validateHeader(SET_WINDOW_BOUNDS_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CrosWindowManagementSetWindowBoundsResponseParams response = CrosWindowManagementSetWindowBoundsResponseParams.decodeMessage(payload.getPayload());
                // status is autoboxed to Integer to fit the callback's call signature, which the
                // ProxyToResponder below also implements.
                mCallback.call(response.status);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * Service-side callback for setWindowBounds; calling it sends the status back tagged with the
     * original request id.
     */
    public static class CrosWindowManagementSetWindowBoundsResponseParamsProxyToResponder implements CrosWindowManagement.SetWindowBounds_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CrosWindowManagementSetWindowBoundsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            CrosWindowManagementSetWindowBoundsResponseParams _response = new CrosWindowManagementSetWindowBoundsResponseParams();
            _response.status = status;
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(
                    SET_WINDOW_BOUNDS_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                    mRequestId));
            // The reply goes out under SET_WINDOW_BOUNDS_ORDINAL with the response flag, which is
            // exactly what the matching ForwardToCallback checks for.
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request struct for setFullscreen, 24 bytes: the header, the token pointer at offset 8, and
     * the boolean held in bit 0 of byte 16. The rest of that 8-byte slot is padding.
     */
    public static final class CrosWindowManagementSetFullscreenParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken token;

        /**
         * Desired fullscreen state; occupies a single bit on the wire.
         */
        public boolean fullscreen;


        public CrosWindowManagementSetFullscreenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementSetFullscreenParams() {
            this(0);
        }

        public static CrosWindowManagementSetFullscreenParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementSetFullscreenParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementSetFullscreenParams(mainDataHeader.elementsOrVersion);
                {

                    result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));
                }
                {

                    // Reads bit 0 of the byte at offset 16; encode writes the same bit position,
                    // so the two must change together.
                    result.fullscreen = decoder0.readBoolean(16, 0);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementSetFullscreenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(token, 8, false);

            // Byte offset 16, bit index 0: the value packs into one bit instead of a whole byte.
            encoder1.encode(fullscreen, 16, 0);
        }
    }

    /**
     * Reply struct for setFullscreen with the same 16-byte layout as the other status replies: the
     * header, then an int at offset 8.
     */
    public static final class CrosWindowManagementSetFullscreenResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;


        public CrosWindowManagementSetFullscreenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementSetFullscreenResponseParams() {
            this(0);
        }

        public static CrosWindowManagementSetFullscreenResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementSetFullscreenResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementSetFullscreenResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // Status is validated and normalized through CrosWindowManagementStatus before
                    // being stored.
                    result.status = decoder0.readInt(8);
                    CrosWindowManagementStatus.validate(result.status);
                    result.status = CrosWindowManagementStatus.toKnownValue(result.status);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementSetFullscreenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(status, 8);
        }
    }

    /**
     * Caller-side receiver for the setFullscreen reply; it delivers the normalized status to the
     * callback.
     */
    public static class CrosWindowManagementSetFullscreenResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements MessageReceiver {

        public final CrosWindowManagement.SetFullscreen_Response mCallback;

        public CrosWindowManagementSetFullscreenResponseParamsForwardToCallback(CrosWindowManagement.SetFullscreen_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage payload = message.asServiceMessage();
                MessageHeader receivedHeader = payload.getHeader();
                // Only a response-flagged message with SET_FULLSCREEN_ORDINAL passes; any other
                // reply is left undecoded and refused.
                if (!receivedHeader.validateHeader(SET_FULLSCREEN_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CrosWindowManagementSetFullscreenResponseParams response = CrosWindowManagementSetFullscreenResponseParams.decodeMessage(payload.getPayload());
                mCallback.call(response.status);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * Service-side callback for setFullscreen; calling it sends the status with the stored request
     * id.
     */
    public static class CrosWindowManagementSetFullscreenResponseParamsProxyToResponder implements CrosWindowManagement.SetFullscreen_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CrosWindowManagementSetFullscreenResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            CrosWindowManagementSetFullscreenResponseParams _response = new CrosWindowManagementSetFullscreenResponseParams();
            _response.status = status;
            // Serialized under SET_FULLSCREEN_ORDINAL with the response flag so the caller's
            // wrapper accepts it.
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(
                    SET_FULLSCREEN_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                    mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request struct for maximize, 16 bytes: the header plus the token pointer at offset 8.
     */
    public static final class CrosWindowManagementMaximizeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken token;


        public CrosWindowManagementMaximizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementMaximizeParams() {
            this(0);
        }

        public static CrosWindowManagementMaximizeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementMaximizeParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementMaximizeParams(mainDataHeader.elementsOrVersion);
                {

                    // Required token pointer at offset 8, decoded as an UnguessableToken struct.
                    result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementMaximizeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(token, 8, false);
        }
    }

    /**
     * Reply struct for maximize: the header and a status int at offset 8, padded to 16 bytes.
     */
    public static final class CrosWindowManagementMaximizeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;


        public CrosWindowManagementMaximizeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementMaximizeResponseParams() {
            this(0);
        }

        public static CrosWindowManagementMaximizeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementMaximizeResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementMaximizeResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // Raw status, then validation and normalization through
                    // CrosWindowManagementStatus.
                    result.status = decoder0.readInt(8);
                    CrosWindowManagementStatus.validate(result.status);
                    result.status = CrosWindowManagementStatus.toKnownValue(result.status);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementMaximizeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(status, 8);
        }
    }

    /**
     * Caller-side receiver for the maximize reply.
     */
    public static class CrosWindowManagementMaximizeResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements MessageReceiver {

        public final CrosWindowManagement.Maximize_Response mCallback;

        public CrosWindowManagementMaximizeResponseParamsForwardToCallback(CrosWindowManagement.Maximize_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage payload = message.asServiceMessage();
                MessageHeader receivedHeader = payload.getHeader();
                // Rejects anything that is not a response for MAXIMIZE_ORDINAL before any payload
                // decoding happens.
                if (!receivedHeader.validateHeader(MAXIMIZE_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CrosWindowManagementMaximizeResponseParams response = CrosWindowManagementMaximizeResponseParams.decodeMessage(payload.getPayload());
                mCallback.call(response.status);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * Service-side callback for maximize; it echoes mRequestId so the caller matches the reply.
     */
    public static class CrosWindowManagementMaximizeResponseParamsProxyToResponder implements CrosWindowManagement.Maximize_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CrosWindowManagementMaximizeResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            CrosWindowManagementMaximizeResponseParams _response = new CrosWindowManagementMaximizeResponseParams();
            _response.status = status;
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(
                    MAXIMIZE_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                    mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request struct for minimize, laid out like the maximize request: header, then the token
     * pointer at offset 8, 16 bytes in all.
     */
    public static final class CrosWindowManagementMinimizeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken token;


        public CrosWindowManagementMinimizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementMinimizeParams() {
            this(0);
        }

        public static CrosWindowManagementMinimizeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementMinimizeParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementMinimizeParams(mainDataHeader.elementsOrVersion);
                {

                    // Token pointer read as required; a decode failure propagates as
                    // DeserializationException to the Stub.
                    result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementMinimizeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(token, 8, false);
        }
    }

    /**
     * Reply struct for minimize: the header and a status int at offset 8.
     */
    public static final class CrosWindowManagementMinimizeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;


        public CrosWindowManagementMinimizeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementMinimizeResponseParams() {
            this(0);
        }

        public static CrosWindowManagementMinimizeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementMinimizeResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementMinimizeResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // Status is normalized on decode through validate and then toKnownValue.
                    result.status = decoder0.readInt(8);
                    CrosWindowManagementStatus.validate(result.status);
                    result.status = CrosWindowManagementStatus.toKnownValue(result.status);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementMinimizeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(status, 8);
        }
    }

    /**
     * Caller-side receiver for the minimize reply.
     */
    public static class CrosWindowManagementMinimizeResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements MessageReceiver {

        public final CrosWindowManagement.Minimize_Response mCallback;

        public CrosWindowManagementMinimizeResponseParamsForwardToCallback(CrosWindowManagement.Minimize_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage payload = message.asServiceMessage();
                MessageHeader receivedHeader = payload.getHeader();
                // The header must be a response for MINIMIZE_ORDINAL; otherwise false is returned
                // and the callback is not run.
                if (!receivedHeader.validateHeader(MINIMIZE_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CrosWindowManagementMinimizeResponseParams response = CrosWindowManagementMinimizeResponseParams.decodeMessage(payload.getPayload());
                mCallback.call(response.status);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * Service-side callback for minimize, bound to one responder and one request id.
     */
    public static class CrosWindowManagementMinimizeResponseParamsProxyToResponder implements CrosWindowManagement.Minimize_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CrosWindowManagementMinimizeResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            CrosWindowManagementMinimizeResponseParams _response = new CrosWindowManagementMinimizeResponseParams();
            _response.status = status;
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(
                    MINIMIZE_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                    mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request struct for focus: the header and the token pointer at offset 8, 16 bytes.
     */
    public static final class CrosWindowManagementFocusParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken token;


        public CrosWindowManagementFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementFocusParams() {
            this(0);
        }

        public static CrosWindowManagementFocusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementFocusParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementFocusParams(mainDataHeader.elementsOrVersion);
                {

                    result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementFocusParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(token, 8, false);
        }
    }

    /**
     * Reply struct for focus: the header and a status int at offset 8.
     */
    public static final class CrosWindowManagementFocusResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;


        public CrosWindowManagementFocusResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementFocusResponseParams() {
            this(0);
        }

        public static CrosWindowManagementFocusResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementFocusResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementFocusResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // Same status handling as the other replies: read, validate, normalize.
                    result.status = decoder0.readInt(8);
                    CrosWindowManagementStatus.validate(result.status);
                    result.status = CrosWindowManagementStatus.toKnownValue(result.status);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementFocusResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(status, 8);
        }
    }

    /**
     * Caller-side receiver for the focus reply.
     */
    public static class CrosWindowManagementFocusResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements MessageReceiver {

        public final CrosWindowManagement.Focus_Response mCallback;

        public CrosWindowManagementFocusResponseParamsForwardToCallback(CrosWindowManagement.Focus_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage payload = message.asServiceMessage();
                MessageHeader receivedHeader = payload.getHeader();
                // Accepts only a response-flagged message tagged FOCUS_ORDINAL.
                if (!receivedHeader.validateHeader(FOCUS_ORDINAL, org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                CrosWindowManagementFocusResponseParams response = CrosWindowManagementFocusResponseParams.decodeMessage(payload.getPayload());
                mCallback.call(response.status);
            } catch (DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * Service-side callback for focus; its call serializes the status under FOCUS_ORDINAL with the
     * stored request id.
     */
    public static class CrosWindowManagementFocusResponseParamsProxyToResponder implements CrosWindowManagement.Focus_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CrosWindowManagementFocusResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            CrosWindowManagementFocusResponseParams _response = new CrosWindowManagementFocusResponseParams();
            _response.status = status;
            ServiceMessage _result = _response.serializeWithHeader(mCore, new MessageHeader(
                    FOCUS_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                    mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request struct for the one-way close: the header and the token pointer at offset 8. No reply
     * struct exists for this method.
     */
    public static final class CrosWindowManagementCloseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken token;


        public CrosWindowManagementCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosWindowManagementCloseParams() {
            this(0);
        }

        public static CrosWindowManagementCloseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            CrosWindowManagementCloseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosWindowManagementCloseParams(mainDataHeader.elementsOrVersion);
                {

                    // Token pointer at offset 8, read as required, exactly as in the other
                    // token-only requests.
                    result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(8, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CrosWindowManagementCloseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(token, 8, false);
        }
    }

    /**
     * Service-side dispatcher. accept takes messages that need no reply; acceptWithResponder takes
     * those that do. Both return false for anything they do not handle or cannot decode.
     */
    public static final class Stub extends Interface.Stub<CrosWindowManagement> {

        public Stub(Core core, CrosWindowManagement impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 is the only flag allowed here, and only when the message carries it.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // Pipe control message; the helper receives MANAGER so it can act for this
                        // interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case CLOSE_ORDINAL: {

                        CrosWindowManagementCloseParams data =
                                CrosWindowManagementCloseParams.decodeMessage(messageWithHeader.getPayload());
                        // The token goes straight to the implementation. Because close has no
                        // reply, the implementation has no means of reporting a result.
                        getImpl().close(data.token);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and reported only as false; no reply
                // or exception reaches the sender.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 is required; flag 4 is also accepted when the message carries it.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                boolean result;
                switch (header.getType()) {
                    case org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Control message run with Core and the responder so the helper can send
                        // its own reply.
                        result = InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                responder);
                        break;
                    case GET_ALL_WINDOWS_ORDINAL: {

                        // The decoded struct is discarded, but decoding still runs so that a
                        // malformed header throws before the implementation is called.
                        CrosWindowManagementGetAllWindowsParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder and this header's request id are bundled into the reply
                        // adapter, so the implementation can answer later through call.
                        getImpl().getAllWindows(new CrosWindowManagementGetAllWindowsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        result = true;
                        break;
                    }
                    case SET_WINDOW_BOUNDS_ORDINAL: {

                        CrosWindowManagementSetWindowBoundsParams data =
                                CrosWindowManagementSetWindowBoundsParams.decodeMessage(messageWithHeader.getPayload());
                        // All four bounds and the token are passed in wire order; the adapter
                        // carries the status back under SET_WINDOW_BOUNDS_ORDINAL.
                        getImpl().setWindowBounds(data.token, data.left, data.top, data.width, data.height, new CrosWindowManagementSetWindowBoundsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        result = true;
                        break;
                    }
                    case SET_FULLSCREEN_ORDINAL: {

                        CrosWindowManagementSetFullscreenParams data =
                                CrosWindowManagementSetFullscreenParams.decodeMessage(messageWithHeader.getPayload());
                        // Passes the decoded token and fullscreen bit; the reply adapter holds
                        // this message's request id.
                        getImpl().setFullscreen(data.token, data.fullscreen, new CrosWindowManagementSetFullscreenResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        result = true;
                        break;
                    }
                    case MAXIMIZE_ORDINAL: {

                        CrosWindowManagementMaximizeParams data =
                                CrosWindowManagementMaximizeParams.decodeMessage(messageWithHeader.getPayload());
                        // Token-only dispatch; maximize, minimize and focus differ only in the
                        // ordinal, params type and reply adapter used.
                        getImpl().maximize(data.token, new CrosWindowManagementMaximizeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        result = true;
                        break;
                    }
                    case MINIMIZE_ORDINAL: {

                        CrosWindowManagementMinimizeParams data =
                                CrosWindowManagementMinimizeParams.decodeMessage(messageWithHeader.getPayload());
                        // Minimize dispatch, with its own adapter so the reply is tagged
                        // MINIMIZE_ORDINAL.
                        getImpl().minimize(data.token, new CrosWindowManagementMinimizeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        result = true;
                        break;
                    }
                    case FOCUS_ORDINAL: {

                        CrosWindowManagementFocusParams data =
                                CrosWindowManagementFocusParams.decodeMessage(messageWithHeader.getPayload());
                        // Focus dispatch; the implementation answers through the focus adapter.
                        getImpl().focus(data.token, new CrosWindowManagementFocusResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        result = true;
                        break;
                    }

                    // Unknown types and CLOSE_ORDINAL end here, and false tells the caller the
                    // message was not handled.
                    default:
                        result = false;
                        break;
                }
                return result;
            } catch (DeserializationException e) {
                // As in accept, a decode failure is printed to standard error and no reply is sent
                // through the responder.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
