/*
 * Encodes and decodes the messages of the blink.mojom.FindInPage interface and routes them between
 * a caller and an implementation. Proxy turns each interface call into a params struct serialized
 * under a message type number (0 find, 1 stopFinding, 2 clearActiveFindMatch, 3
 * getNearestFindResult, 4 activateNearestFindResult, 5 setClient, 6 findMatchRects). Stub reads
 * that number back, decodes the same struct and calls the implementation with its fields. For
 * types 3 and 6 the proxy registers a ForwardToCallback receiver for the reply. The stub hands the
 * implementation a ProxyToResponder that carries the request id and sends the reply back under the
 * same type with flag 2, and the manager a ties name, version, proxy and stub construction
 * together.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.RectF;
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

class FindInPage_Internal {
    /**
     * Manager the bindings use to build proxies and stubs for this interface; Stub also passes it
     * to InterfaceControlMessagesHelper when it handles control messages.
     */
    public static final Interface.Manager<FindInPage, FindInPage.Proxy> a = new Interface.Manager<FindInPage, FindInPage.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.FindInPage";
        }

        @Override
        public int getVersion() {
            // Version 0 is reported, and every DataHeader in this file likewise expects version 0.
            return 0;
        }

        @Override
        public FindInPage[] buildArray(int i) {
            return new FindInPage[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, FindInPage findInPage) {
            return new Stub(core, findInPage);
        }
    };

    public FindInPage_Internal() {}

    /**
     * Reply to findMatchRects: an int at offset 8, a pointer to a RectF array at 16 and a single
     * RectF pointer at 24. The 8 header bytes, 4 for the int, 4 of padding and two 8-byte pointers
     * add up to the 32 in the header.
     */
    public static final class FindInPageFindMatchRectsResponseParams extends Struct {
        public static final DataHeader[] f = {new DataHeader(32, 0)};
        public static final DataHeader g = f[0];
        public int c;
        public RectF[] d;
        public RectF e;

        public FindInPageFindMatchRectsResponseParams(int i) {
            super(32, i);
        }

        public static FindInPageFindMatchRectsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageFindMatchRectsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised before any nested decoding and lowered in the finally block,
            // so it stays balanced even when a read throws DeserializationException.
            decoder.increaseStackDepth();
            try {
                // The version read from the validated header becomes the version of the new
                // struct.
                FindInPageFindMatchRectsResponseParams findInPageFindMatchRectsResponseParams = new FindInPageFindMatchRectsResponseParams(decoder.readAndValidateDataHeader(f).elementsOrVersion);
                findInPageFindMatchRectsResponseParams.c = decoder.readInt(8);
                Decoder arrayDecoder = decoder.readPointer(16, false);
                // The array decoder starts at the array's own 8-byte header, so element i sits at
                // 8 + 8i: element 0 at 8, element 2 at 24. The element count from that header
                // sizes the Java array, and -1 is passed for the expected count both here and in
                // encode.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                findInPageFindMatchRectsResponseParams.d = new RectF[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    findInPageFindMatchRectsResponseParams.d[i] = RectF.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                findInPageFindMatchRectsResponseParams.e = RectF.decode(decoder.readPointer(24, false));
                return findInPageFindMatchRectsResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(g);
            dataEncoder.encode(this.c, 8);
            // A null array is written as a null pointer at 16; otherwise each element goes to the
            // same 8 + 8i offsets that decode reads from.
            RectF[] rectFArr = this.d;
            if (rectFArr != null) {
                Encoder arrayEncoder = dataEncoder.encodePointerArray(rectFArr.length, 16, -1);
                for (int i = 0; i < this.d.length; i++) {
                    arrayEncoder.encode(this.d[i], (i * 8) + 8, false);
                }
            } else {
                dataEncoder.encodeNullPointer(16, false);
            }
            dataEncoder.encode(this.e, 24, false);
        }

        /**
         * The no-argument constructor builds a version 0 struct, as each no-argument constructor
         * in this file does.
         */
        public FindInPageFindMatchRectsResponseParams() {
            this(0);
        }
    }

    /**
     * Handed to the implementation of findMatchRects. Calling it packs the three values into a
     * reply whose header carries type 6, flag 2 and the request id of the original message, then
     * pushes that reply to receiver b.
     */
    public static class FindInPageFindMatchRectsResponseParamsProxyToResponder implements FindInPage.FindMatchRects_Response {
        public final Core a;
        public final MessageReceiver b;
        /**
         * Request id copied into the reply header so the reply can be matched to its request.
         */
        public final long c;

        public FindInPageFindMatchRectsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override // org.chromium.blink.mojom.FindInPage.FindMatchRects_Response
        public void call(Integer num, RectF[] rectFArr, RectF rectF) {
            FindInPageFindMatchRectsResponseParams findInPageFindMatchRectsResponseParams = new FindInPageFindMatchRectsResponseParams();
            // num is unboxed into the int field, so a null num throws NullPointerException here
            // and nothing is sent.
            findInPageFindMatchRectsResponseParams.c = num;
            findInPageFindMatchRectsResponseParams.d = rectFArr;
            findInPageFindMatchRectsResponseParams.e = rectF;
            this.b.accept(findInPageFindMatchRectsResponseParams.serializeWithHeader(this.a, new MessageHeader(6, 2, this.c)));
        }
    }

    /**
     * Installed by Proxy.findMatchRects to receive the reply. It accepts only a header of type 6
     * with flag 2, matching what the responder above writes, then decodes the payload and hands
     * the three fields to callback a.
     */
    public static class FindInPageFindMatchRectsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FindInPage.FindMatchRects_Response a;

        public FindInPageFindMatchRectsResponseParamsForwardToCallback(FindInPage.FindMatchRects_Response findMatchRects_Response) {
            this.a = findMatchRects_Response;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(6, 2)) {
                    // Returning false reports the message as not handled, and the callback is
                    // never invoked.
                    return false;
                }
                FindInPageFindMatchRectsResponseParams params = FindInPageFindMatchRectsResponseParams.deserialize(serviceMessage.getPayload());
                this.a.call(params.c, params.d, params.e);
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Request for findMatchRects: one int at offset 8, padded out to the 16-byte size.
     */
    public static final class FindInPageFindMatchRectsParams extends Struct {
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public int c;

        public FindInPageFindMatchRectsParams(int i) {
            super(16, i);
        }

        public static FindInPageFindMatchRectsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageFindMatchRectsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FindInPageFindMatchRectsParams findInPageFindMatchRectsParams = new FindInPageFindMatchRectsParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                findInPageFindMatchRectsParams.c = decoder.readInt(8);
                return findInPageFindMatchRectsParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.c, 8);
        }

        public FindInPageFindMatchRectsParams() {
            this(0);
        }
    }

    /**
     * Request for setClient: an interface handle at offset 8, written and read through
     * FindInPageClient.MANAGER.
     */
    public static final class FindInPageSetClientParams extends Struct {
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public FindInPageClient c;

        public FindInPageSetClientParams(int i) {
            super(16, i);
        }

        public static FindInPageSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageSetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FindInPageSetClientParams findInPageSetClientParams = new FindInPageSetClientParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                // The FindInPageClient manager turns the handle read at offset 8 into the
                // FindInPageClient stored in c.
                findInPageSetClientParams.c = decoder.readServiceInterface(8, false, FindInPageClient.MANAGER);
                return findInPageSetClientParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.c, 8, false, FindInPageClient.MANAGER);
        }

        public FindInPageSetClientParams() {
            this(0);
        }
    }

    /**
     * Request for activateNearestFindResult: an int at 8, 4 bytes of padding, then a PointF
     * pointer at 16, for 24 bytes in all.
     */
    public static final class FindInPageActivateNearestFindResultParams extends Struct {
        public static final DataHeader[] e = {new DataHeader(24, 0)};
        public static final DataHeader f = e[0];
        public int c;
        public PointF d;

        public FindInPageActivateNearestFindResultParams(int i) {
            super(24, i);
        }

        public static FindInPageActivateNearestFindResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageActivateNearestFindResultParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FindInPageActivateNearestFindResultParams findInPageActivateNearestFindResultParams = new FindInPageActivateNearestFindResultParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                findInPageActivateNearestFindResultParams.c = decoder.readInt(8);
                findInPageActivateNearestFindResultParams.d = PointF.decode(decoder.readPointer(16, false));
                return findInPageActivateNearestFindResultParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(f);
            dataEncoder.encode(this.c, 8);
            dataEncoder.encode(this.d, 16, false);
        }

        public FindInPageActivateNearestFindResultParams() {
            this(0);
        }
    }

    /**
     * Reply to getNearestFindResult: a single float at offset 8.
     */
    public static final class FindInPageGetNearestFindResultResponseParams extends Struct {
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public float c;

        public FindInPageGetNearestFindResultResponseParams(int i) {
            super(16, i);
        }

        public static FindInPageGetNearestFindResultResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageGetNearestFindResultResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FindInPageGetNearestFindResultResponseParams findInPageGetNearestFindResultResponseParams = new FindInPageGetNearestFindResultResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                findInPageGetNearestFindResultResponseParams.c = decoder.readFloat(8);
                return findInPageGetNearestFindResultResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.c, 8);
        }

        public FindInPageGetNearestFindResultResponseParams() {
            this(0);
        }
    }

    /**
     * Reply sender for getNearestFindResult; it works like the findMatchRects responder but sends
     * type 3.
     */
    public static class FindInPageGetNearestFindResultResponseParamsProxyToResponder implements FindInPage.GetNearestFindResult_Response {
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public FindInPageGetNearestFindResultResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override // org.chromium.blink.mojom.FindInPage.GetNearestFindResult_Response
        public void call(Float f) {
            FindInPageGetNearestFindResultResponseParams findInPageGetNearestFindResultResponseParams = new FindInPageGetNearestFindResultResponseParams();
            // f is unboxed into the float field, so a null Float throws before anything is sent.
            findInPageGetNearestFindResultResponseParams.c = f;
            this.b.accept(findInPageGetNearestFindResultResponseParams.serializeWithHeader(this.a, new MessageHeader(3, 2, this.c)));
        }
    }

    /**
     * Accepts only a header of type 3 with flag 2 and passes the decoded float to the callback.
     */
    public static class FindInPageGetNearestFindResultResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FindInPage.GetNearestFindResult_Response a;

        public FindInPageGetNearestFindResultResponseParamsForwardToCallback(FindInPage.GetNearestFindResult_Response getNearestFindResult_Response) {
            this.a = getNearestFindResult_Response;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                this.a.call(FindInPageGetNearestFindResultResponseParams.deserialize(serviceMessage.getPayload()).c);
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Request for getNearestFindResult: a single PointF pointer at offset 8.
     */
    public static final class FindInPageGetNearestFindResultParams extends Struct {
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public PointF c;

        public FindInPageGetNearestFindResultParams(int i) {
            super(16, i);
        }

        public static FindInPageGetNearestFindResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageGetNearestFindResultParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FindInPageGetNearestFindResultParams findInPageGetNearestFindResultParams = new FindInPageGetNearestFindResultParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                findInPageGetNearestFindResultParams.c = PointF.decode(decoder.readPointer(8, false));
                return findInPageGetNearestFindResultParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.c, 8, false);
        }

        public FindInPageGetNearestFindResultParams() {
            this(0);
        }
    }

    /**
     * clearActiveFindMatch carries no arguments, so its struct is only the 8-byte header.
     */
    public static final class FindInPageClearActiveFindMatchParams extends Struct {
        public static final DataHeader[] c = {new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public FindInPageClearActiveFindMatchParams(int i) {
            super(8, i);
        }

        public static FindInPageClearActiveFindMatchParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageClearActiveFindMatchParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new FindInPageClearActiveFindMatchParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // This only positions the encoder at the header, because there are no fields to write.
            encoder.getEncoderAtDataOffset(d);
        }

        public FindInPageClearActiveFindMatchParams() {
            this(0);
        }
    }

    /**
     * Request for stopFinding: one int at offset 8.
     */
    public static final class FindInPageStopFindingParams extends Struct {
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public int c;

        public FindInPageStopFindingParams(int i) {
            super(16, i);
        }

        public static FindInPageStopFindingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageStopFindingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FindInPageStopFindingParams findInPageStopFindingParams = new FindInPageStopFindingParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                findInPageStopFindingParams.c = decoder.readInt(8);
                // The raw int goes through StopFindAction.checkValid and is then replaced by
                // StopFindAction.toValue before the struct is returned.
                StopFindAction.checkValid(findInPageStopFindingParams.c);
                findInPageStopFindingParams.c = StopFindAction.toValue(findInPageStopFindingParams.c);
                return findInPageStopFindingParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Encode writes c as it is; the StopFindAction calls run only on the decoding side.
            encoder.getEncoderAtDataOffset(e).encode(this.c, 8);
        }

        public FindInPageStopFindingParams() {
            this(0);
        }
    }

    /**
     * Request for find: an int at 8, a string pointer at 16 and a FindOptions pointer at 24.
     */
    public static final class FindInPageFindParams extends Struct {
        public static final DataHeader[] f = {new DataHeader(32, 0)};
        public static final DataHeader g = f[0];
        public int c;
        public String d;
        public FindOptions e;

        public FindInPageFindParams(int i) {
            super(32, i);
        }

        public static FindInPageFindParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FindInPageFindParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FindInPageFindParams findInPageFindParams = new FindInPageFindParams(decoder.readAndValidateDataHeader(f).elementsOrVersion);
                findInPageFindParams.c = decoder.readInt(8);
                findInPageFindParams.d = decoder.readString(16, false);
                findInPageFindParams.e = FindOptions.decode(decoder.readPointer(24, false));
                return findInPageFindParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(g);
            dataEncoder.encode(this.c, 8);
            dataEncoder.encode(this.d, 16, false);
            dataEncoder.encode(this.e, 24, false);
        }

        public FindInPageFindParams() {
            this(0);
        }
    }

    /**
     * Receives incoming FindInPage messages and calls the matching method of the implementation
     * according to the header's type.
     */
    public static final class Stub extends Interface.Stub<FindInPage> {
        public Stub(Core core, FindInPage findInPage) {
            super(core, findInPage);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver, org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The value passed to validateHeader includes 4 exactly when the header already
                // has flag 4. Otherwise it is 0 here and 1 in acceptWithResponder, so the two
                // paths accept different flag sets and a failed check drops the message.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Types handled here without a reply are 0, 1, 2, 4 and 5, and -2 goes to the
                // control helper. Any other type, including 3 and 6, returns false.
                int type = header.getType();
                if (type != -2) {
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 4) {
                                    if (type != 5) {
                                        return false;
                                    }
                                    getImpl().setClient(FindInPageSetClientParams.deserialize(serviceMessage.getPayload()).c);
                                    return true;
                                }
                                FindInPageActivateNearestFindResultParams activateParams = FindInPageActivateNearestFindResultParams.deserialize(serviceMessage.getPayload());
                                getImpl().activateNearestFindResult(activateParams.c, activateParams.d);
                                return true;
                            }
                            // The decoded result is discarded, but decoding still runs so an
                            // invalid payload throws and is rejected before clearActiveFindMatch
                            // is called.
                            FindInPageClearActiveFindMatchParams.deserialize(serviceMessage.getPayload());
                            getImpl().clearActiveFindMatch();
                            return true;
                        }
                        getImpl().stopFinding(FindInPageStopFindingParams.deserialize(serviceMessage.getPayload()).c);
                        return true;
                    }
                    FindInPageFindParams findParams = FindInPageFindParams.deserialize(serviceMessage.getPayload());
                    getImpl().find(findParams.c, findParams.d, findParams.e);
                    return true;
                }
                // Type -2 is a control message, handled with this interface's manager.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(FindInPage_Internal.a, serviceMessage);
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and the message is reported as
                // unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // This is the same check as in accept, but the expected value is 1 or 5 because
                // these messages arrive together with a receiver for the reply.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only types 3 and 6 have replies, and -1 goes to
                // InterfaceControlMessagesHelper.handleRun. Any other type returns false.
                int type = header.getType();
                if (type != -1) {
                    if (type != 3) {
                        if (type != 6) {
                            return false;
                        }
                        // The responder keeps the core, the reply receiver and the request id so
                        // it can later send a reply that matches this request.
                        getImpl().findMatchRects(FindInPageFindMatchRectsParams.deserialize(serviceMessage.getPayload()).c, new FindInPageFindMatchRectsResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    getImpl().getNearestFindResult(FindInPageGetNearestFindResultParams.deserialize(serviceMessage.getPayload()).c, new FindInPageGetNearestFindResultResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), FindInPage_Internal.a, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side of the interface: each method fills a params struct and serializes it under a
     * header naming its message type.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FindInPage.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.blink.mojom.FindInPage
        public void find(int i, String str, FindOptions findOptions) {
            FindInPageFindParams findInPageFindParams = new FindInPageFindParams();
            findInPageFindParams.c = i;
            findInPageFindParams.d = str;
            findInPageFindParams.e = findOptions;
            // find is sent with a header holding only type 0, and no reply receiver is registered.
            getProxyHandler().getMessageReceiver().accept(findInPageFindParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.FindInPage
        public void stopFinding(int i) {
            FindInPageStopFindingParams findInPageStopFindingParams = new FindInPageStopFindingParams();
            findInPageStopFindingParams.c = i;
            getProxyHandler().getMessageReceiver().accept(findInPageStopFindingParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override // org.chromium.blink.mojom.FindInPage
        public void clearActiveFindMatch() {
            // An empty params struct is still serialized so the message carries its valid 8-byte
            // payload, which the stub decodes.
            getProxyHandler().getMessageReceiver().accept(new FindInPageClearActiveFindMatchParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override // org.chromium.blink.mojom.FindInPage
        public void setClient(FindInPageClient findInPageClient) {
            FindInPageSetClientParams findInPageSetClientParams = new FindInPageSetClientParams();
            findInPageSetClientParams.c = findInPageClient;
            getProxyHandler().getMessageReceiver().accept(findInPageSetClientParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override // org.chromium.blink.mojom.FindInPage
        public void getNearestFindResult(PointF pointF, FindInPage.GetNearestFindResult_Response getNearestFindResult_Response) {
            FindInPageGetNearestFindResultParams findInPageGetNearestFindResultParams = new FindInPageGetNearestFindResultParams();
            findInPageGetNearestFindResultParams.c = pointF;
            // The header (3, 1, 0) gives type 3, flag 1 and request id 0, and the reply is routed
            // to a ForwardToCallback that wraps the given callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(findInPageGetNearestFindResultParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new FindInPageGetNearestFindResultResponseParamsForwardToCallback(getNearestFindResult_Response));
        }

        @Override // org.chromium.blink.mojom.FindInPage
        public void activateNearestFindResult(int i, PointF pointF) {
            FindInPageActivateNearestFindResultParams findInPageActivateNearestFindResultParams = new FindInPageActivateNearestFindResultParams();
            findInPageActivateNearestFindResultParams.c = i;
            findInPageActivateNearestFindResultParams.d = pointF;
            getProxyHandler().getMessageReceiver().accept(findInPageActivateNearestFindResultParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override // org.chromium.blink.mojom.FindInPage
        public void findMatchRects(int i, FindInPage.FindMatchRects_Response findMatchRects_Response) {
            FindInPageFindMatchRectsParams findInPageFindMatchRectsParams = new FindInPageFindMatchRectsParams();
            findInPageFindMatchRectsParams.c = i;
            // This follows the same pattern as getNearestFindResult, using type 6 and a
            // findMatchRects callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(findInPageFindMatchRectsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6, 1, 0)), new FindInPageFindMatchRectsResponseParamsForwardToCallback(findMatchRects_Response));
        }
    }
}
