/*
 * Carries calls of the blink.mojom.LocalMainFrameHost interface across a mojo message pipe, in
 * both directions. MANAGER names the interface and builds the Proxy for callers and the Stub for
 * an implementation. The Proxy packs each call's arguments into a params struct, serializes it
 * behind a MessageHeader whose type is the method ordinal, and hands it to the pipe's receiver.
 * The Stub validates that header, decodes the params chosen by the ordinal, and calls the
 * implementation. For the three calls that take a callback, a ForwardToCallback object waits on
 * the caller's side for the reply, and a ProxyToResponder object on the implementation's side
 * sends that reply with the request's id. Each struct's encode and decode must use the same
 * offsets and STRUCT_SIZE, or the two sides misread each other.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;
import org.chromium.ui.mojom.WindowOpenDisposition;
import org.chromium.url.mojom.Url;

/**
 * Holds no state of its own: it groups MANAGER, Proxy, Stub and the per-method params, response
 * and reply-routing classes, all declared static.
 */
class LocalMainFrameHost_Internal {

    /**
     * The single static factory for this interface. Besides building proxies and stubs, it is
     * passed to the control-message helpers in Stub, so its name and version describe the
     * interface to them.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<LocalMainFrameHost, LocalMainFrameHost.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<LocalMainFrameHost, LocalMainFrameHost.Proxy>() {

        @Override
        public String getName() {
            // Fixed interface name reported through MANAGER, including to the control-message
            // helpers that the Stub calls with MANAGER.
            return "blink.mojom.LocalMainFrameHost";
        }

        @Override
        public int getVersion() {
            // Interface version 0. Every params and response struct below likewise lists a single
            // version-0 DataHeader in its VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Wraps the outgoing receiver in a new Proxy. The receiver type offers
            // acceptWithResponder, which three of the Proxy's methods send through.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, LocalMainFrameHost impl) {
            // Binds impl to a new Stub, which later calls impl's methods as messages for it are
            // decoded.
            return new Stub(core, impl);
        }

        @Override
        public LocalMainFrameHost[] buildArray(int size) {
            // Array factory for the interface type; the elements start as null.
            return new LocalMainFrameHost[size];
        }
    };


    /**
     * Sends each call as one message. Calls without a callback go through accept; calls with a
     * callback go through acceptWithResponder together with a reply forwarder.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements LocalMainFrameHost.Proxy {

        /**
         * AbstractProxy keeps core and the receiver, and every method below reads them back
         * through getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void focusPage() {

            // There are no arguments, so the params struct is empty (8 bytes, header only). It
            // exists only to carry ordinal 3, which Stub.accept routes to focusPage.
            LocalMainFrameHostFocusPageParams _message = new LocalMainFrameHostFocusPageParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        3)));
        }


        @Override
        public void takeFocus(boolean focused) {

            LocalMainFrameHostTakeFocusParams _message = new LocalMainFrameHostTakeFocusParams();


            // focused goes to byte 8, bit 0 of the 16-byte struct. The one-argument
            // MessageHeader(4) carries no flags, so the Stub dispatches this message through
            // accept.
            _message.focused = focused;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        4)));
        }


        @Override
        public void didAccessInitialMainDocument() {

            // Empty struct sent under ordinal 10. Stub.accept decodes it only to check its header
            // before calling didAccessInitialMainDocument.
            LocalMainFrameHostDidAccessInitialMainDocumentParams _message = new LocalMainFrameHostDidAccessInitialMainDocumentParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        10)));
        }


        @Override
        public void updateTargetUrl(Url url, LocalMainFrameHost.UpdateTargetUrl_Response callback) {

            LocalMainFrameHostUpdateTargetUrlParams _message = new LocalMainFrameHostUpdateTargetUrlParams();


            // url is written as a non-nullable pointer at offset 8 of the params struct, which is
            // the slot LocalMainFrameHostUpdateTargetUrlParams.decode reads.
            _message.url = url;

            // Header (5, 1, 0): ordinal 5, flag 1 and request id 0. Flag 1 appears only on calls
            // that pass a callback; replies carry 2. The forwarder receives the reply later
            // through its accept.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        5,
                        1,
                        0)), new LocalMainFrameHostUpdateTargetUrlResponseParamsForwardToCallback(callback));
        }


        @Override
        public void setWindowRect(Rect rect, LocalMainFrameHost.SetWindowRect_Response callback) {

            LocalMainFrameHostSetWindowRectParams _message = new LocalMainFrameHostSetWindowRectParams();


            // rect is written as a non-nullable pointer at offset 8; Rect's own fields are encoded
            // in the nested struct it points to.
            _message.rect = rect;

            // Ordinal 8 with flag 1. The SetWindowRect forwarder accepts only a reply whose header
            // is (8, 2), so the reply's ordinal must equal this one.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        8,
                        1,
                        0)), new LocalMainFrameHostSetWindowRectResponseParamsForwardToCallback(callback));
        }


        @Override
        public void didFirstVisuallyNonEmptyPaint() {

            // Empty struct sent under ordinal 9, with no reply expected.
            LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams _message = new LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        9)));
        }


        @Override
        public void scaleFactorChanged(float scaleFactor) {

            LocalMainFrameHostScaleFactorChangedParams _message = new LocalMainFrameHostScaleFactorChangedParams();


            // scaleFactor is written as a 4-byte float at offset 8, which leaves 4 of the struct's
            // 16 bytes unused.
            _message.scaleFactor = scaleFactor;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        0)));
        }


        @Override
        public void contentsPreferredSizeChanged(Size size) {

            LocalMainFrameHostContentsPreferredSizeChangedParams _message = new LocalMainFrameHostContentsPreferredSizeChangedParams();


            // size is written as a pointer at offset 8, and the Size struct is encoded separately
            // at the place that pointer refers to.
            _message.size = size;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        1)));
        }


        @Override
        public void requestClose() {

            // Ordinal 6 with no flags. The value returned by accept is discarded here, as in every
            // fire-and-forget method, so the caller gets no sign of whether the Stub took the
            // call.
            LocalMainFrameHostRequestCloseParams _message = new LocalMainFrameHostRequestCloseParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        6)));
        }


        @Override
        public void textAutosizerPageInfoChanged(TextAutosizerPageInfo pageInfo) {

            LocalMainFrameHostTextAutosizerPageInfoChangedParams _message = new LocalMainFrameHostTextAutosizerPageInfoChangedParams();


            // pageInfo becomes a non-nullable pointer at offset 8, and Stub.accept dispatches
            // ordinal 2.
            _message.pageInfo = pageInfo;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        2)));
        }


        @Override
        public void showCreatedWindow(LocalFrameToken opener, int disposition, Rect windowRect, boolean opened, LocalMainFrameHost.ShowCreatedWindow_Response callback) {

            // The four arguments map to fields by position: opener to frameToken, disposition as
            // it is, windowRect to bounds and opened to userGesture. Stub.acceptWithResponder
            // passes them back in that same order.
            LocalMainFrameHostShowCreatedWindowParams _message = new LocalMainFrameHostShowCreatedWindowParams();


            _message.frameToken = opener;

            _message.disposition = disposition;

            _message.bounds = windowRect;

            _message.userGesture = opened;

            // Ordinal 7 with flag 1. The forwarder runs callback only after a reply with header
            // (7, 2) comes back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                        7,
                        1,
                        0)), new LocalMainFrameHostShowCreatedWindowResponseParamsForwardToCallback(callback));
        }

    }


    /**
     * Decodes incoming messages and calls the matching method on getImpl(). Reply-expecting calls
     * receive a ProxyToResponder bound to the incoming request id.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<LocalMainFrameHost> {

        /**
         * The base Stub keeps impl and returns it from getImpl() at each dispatch.
         */
        public Stub(Core core, LocalMainFrameHost impl) {
            super(core, impl);
        }

        /**
         * Entry point for messages that expect a reply. Returns true once a call has been
         * dispatched. Returns false for a header that fails validation, an ordinal that is not
         * listed, or a payload that does not decode, and in those cases the implementation is not
         * called.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, MessageReceiver receiver) {
            try {
                // The header read from this view selects both the validation rule below and the
                // switch case.
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // acceptWithResponder only takes messages that can carry a reply: the value passed to k is 1, or 5
                // when hasFlag(4) holds. accept uses 0 or 4, so the two entry points differ only by that 1.
                if (!messageWithHeader.getHeader().validateHeader(messageWithHeader.getHeader().hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Ordinals here must match the numbers the Proxy writes into MessageHeader. acceptWithResponder
                // handles 5, 7 and 8 (updateTargetUrl, showCreatedWindow, setWindowRect) and
                // control ordinal -1. Every other method arrives through accept.
                switch(messageWithHeader.getHeader().getType()) {
                    case -1:
                        // Control message on ordinal -1. The helper receives MANAGER and the
                        // receiver along with the message, and its return value becomes this
                        // method's result.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    case 5:

                        {
                            // Decoding happens before the implementation is touched. A
                            // DeserializationException thrown here skips getImpl() and reaches the
                            // catch below.
                            LocalMainFrameHostUpdateTargetUrlParams data =
                                    LocalMainFrameHostUpdateTargetUrlParams.deserialize(messageWithHeader.getPayload());
                            // The responder captures getRequestId() now. Whenever the
                            // implementation runs the callback, the reply goes out through this
                            // same receiver tagged with that id.
                            getImpl().updateTargetUrl(data.url,
new LocalMainFrameHostUpdateTargetUrlResponseParamsProxyToResponder(getCore(), receiver, messageWithHeader.getHeader().getRequestId()));
                            return true;
                        }
                    case 7:

                        {
                            LocalMainFrameHostShowCreatedWindowParams data =
                                    LocalMainFrameHostShowCreatedWindowParams.deserialize(messageWithHeader.getPayload());
                            // Arguments are passed in the Proxy's order: frameToken, disposition,
                            // bounds, then userGesture.
                            getImpl().showCreatedWindow(data.frameToken,
data.disposition,
data.bounds,
data.userGesture,
new LocalMainFrameHostShowCreatedWindowResponseParamsProxyToResponder(getCore(), receiver, messageWithHeader.getHeader().getRequestId()));
                            return true;
                        }
                    case 8:

                        {
                            LocalMainFrameHostSetWindowRectParams data =
                                    LocalMainFrameHostSetWindowRectParams.deserialize(messageWithHeader.getPayload());
                            // Same pattern as ordinal 5: decode rect first, then hand the
                            // implementation a responder bound to this request's id.
                            getImpl().setWindowRect(data.rect,
new LocalMainFrameHostSetWindowRectResponseParamsProxyToResponder(getCore(), receiver, messageWithHeader.getHeader().getRequestId()));
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception is printed to standard error and the message is refused. No reply
                // is sent for it, so nothing here runs the caller's callback.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for messages sent without a reply slot. Returns true after dispatching, and
         * false on a bad header, an ordinal that is not listed, or a payload that fails to decode.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // accept takes messages sent without a reply slot: the value passed to k is 0, or 4
                // when hasFlag(4) holds. A call that needs a reply, such as ordinal 5, 7 or 8, fails
                // this check or reaches the default below, so it is never run without a responder.
                if (!messageWithHeader.getHeader().validateHeader(messageWithHeader.getHeader().hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // accept dispatches ordinals 0 to 4, 6, 9 and 10, plus control ordinal -2. Renumbering
                // a case without changing the Proxy's header makes calls land on the wrong method
                // or be rejected.
                switch(messageWithHeader.getHeader().getType()) {
                    case 0:

                        {
                            // scaleFactor is read back as the float at offset 8.
                            LocalMainFrameHostScaleFactorChangedParams data =
                                    LocalMainFrameHostScaleFactorChangedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().scaleFactorChanged(data.scaleFactor


                            );
                            return true;
                        }
                    case 1:

                        {
                            LocalMainFrameHostContentsPreferredSizeChangedParams data =
                                    LocalMainFrameHostContentsPreferredSizeChangedParams.deserialize(messageWithHeader.getPayload());
                            // size comes from a nested decode of the Size struct that the pointer
                            // refers to.
                            getImpl().contentsPreferredSizeChanged(data.size


                            );
                            return true;
                        }
                    case 10:

                        {
                            // The decoded struct is discarded. Decoding still checks the 8-byte
                            // header against VERSION_ARRAY, and a malformed header throws before
                            // didAccessInitialMainDocument runs.
                            LocalMainFrameHostDidAccessInitialMainDocumentParams.deserialize(messageWithHeader.getPayload());
                            getImpl().didAccessInitialMainDocument(


                            );
                            return true;
                        }
                    case -2:
                        // Control message on ordinal -2. Unlike -1, the helper gets no receiver,
                        // since accept has none, and its result is returned as it is.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 2:

                        {
                            LocalMainFrameHostTextAutosizerPageInfoChangedParams data =
                                    LocalMainFrameHostTextAutosizerPageInfoChangedParams.deserialize(messageWithHeader.getPayload());
                            // pageInfo is the nested TextAutosizerPageInfo decoded from the
                            // pointer at offset 8.
                            getImpl().textAutosizerPageInfoChanged(data.pageInfo


                            );
                            return true;
                        }
                    case 4:

                        {
                            LocalMainFrameHostTakeFocusParams data =
                                    LocalMainFrameHostTakeFocusParams.deserialize(messageWithHeader.getPayload());
                            // focused is bit 0 of byte 8, exactly where the Proxy's params encode
                            // wrote it.
                            getImpl().takeFocus(data.focused


                            );
                            return true;
                        }
                    case 9:

                        {
                            // Decoded and discarded as for ordinal 10, so only a valid empty
                            // header lets the call through.
                            LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams.deserialize(messageWithHeader.getPayload());
                            getImpl().didFirstVisuallyNonEmptyPaint(


                            );
                            return true;
                        }
                    case 3:

                        {
                            // Same header-only check, for focusPage.
                            LocalMainFrameHostFocusPageParams.deserialize(messageWithHeader.getPayload());
                            getImpl().focusPage(


                            );
                            return true;
                        }
                    case 6:

                        {
                            // Same header-only check, for requestClose.
                            LocalMainFrameHostRequestCloseParams.deserialize(messageWithHeader.getPayload());
                            getImpl().requestClose(


                            );
                            return true;
                        }
                    // Unknown ordinals are rejected here, as are ordinals 5, 7 and 8, which belong
                    // to acceptWithResponder.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Same handling as in acceptWithResponder: print the error and refuse the message.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Every member of the class is static, so an instance adds nothing.
     */
    public LocalMainFrameHost_Internal() {}

    /**
     * Params for scaleFactorChanged (ordinal 0): an 8-byte header followed by one float at offset
     * 8.
     */
    public static final class LocalMainFrameHostScaleFactorChangedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * One accepted header: size 16, version 0. readAndValidateDataHeader checks incoming
         * headers against this array.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        /**
         * The header that encode writes; it is the single VERSION_ARRAY entry.
         */
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public float scaleFactor;
        /**
         * Takes the version read from the incoming header, so a decoded struct records the version
         * it arrived with. New instances use 0.
         */
        public LocalMainFrameHostScaleFactorChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostScaleFactorChangedParams() {
            this(0);
        }

        /**
         * Builds a Decoder over the given message and decodes from it. The Stub calls this with
         * the message payload.
         */
        public static LocalMainFrameHostScaleFactorChangedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * A null decoder gives a null result instead of an exception. Otherwise a bad header or a
         * failed field read throws, and the Stub catches that as DeserializationException.
         */
        public static LocalMainFrameHostScaleFactorChangedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // decoder0.decreaseStackDepth() runs in finally, so it always pairs with this increaseStackDepth() call, even when
            // reading the header or a field throws.
            decoder0.increaseStackDepth();
            LocalMainFrameHostScaleFactorChangedParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameHostScaleFactorChangedParams(mainDataHeader.elementsOrVersion);
                {

                    // Offset 8 is the first byte after the 8-byte header, and it matches the
                    // offset used in encode.
                    result.scaleFactor =

                    decoder0.readFloat(8);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // getEncoderAtDataOffset writes DEFAULT_STRUCT_INFO and returns the encoder through
            // which the fields are written, at offsets counted from the struct's start.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(scaleFactor,
                    8);

        }
    }

    /**
     * Params for contentsPreferredSizeChanged (ordinal 1): a header plus one 8-byte pointer to a
     * Size, 16 bytes in all.
     */
    public static final class LocalMainFrameHostContentsPreferredSizeChangedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Size size;
        public LocalMainFrameHostContentsPreferredSizeChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostContentsPreferredSizeChangedParams() {
            this(0);
        }

        public static LocalMainFrameHostContentsPreferredSizeChangedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Same framing as the other decoders. The nested Size.decode runs inside this try, so the
         * stack depth is restored even if it fails.
         */
        public static LocalMainFrameHostContentsPreferredSizeChangedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalMainFrameHostContentsPreferredSizeChangedParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameHostContentsPreferredSizeChangedParams(mainDataHeader.elementsOrVersion);
                {

                    // false marks the pointer non-nullable, the same flag that encode passes.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.size = Size.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Non-nullable pointer at offset 8, the slot that decode reads.
            encoder0.encode(size,
                    8,
                    false);

        }
    }

    /**
     * Params for didFirstVisuallyNonEmptyPaint (ordinal 9). It has no fields, so STRUCT_SIZE 8
     * covers only the header.
     */
    public static final class LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams() {
            this(0);
        }

        public static LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns from inside the try block, and finally still runs decreaseStackDepth before the
         * value leaves the method.
         */
        public static LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams result = new LocalMainFrameHostDidFirstVisuallyNonEmptyPaintParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only the header is written. The returned encoder goes unused because there is no
            // field to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Params for didAccessInitialMainDocument (ordinal 10); header only, like the other calls
     * without arguments.
     */
    public static final class LocalMainFrameHostDidAccessInitialMainDocumentParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalMainFrameHostDidAccessInitialMainDocumentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostDidAccessInitialMainDocumentParams() {
            this(0);
        }

        public static LocalMainFrameHostDidAccessInitialMainDocumentParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostDidAccessInitialMainDocumentParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                LocalMainFrameHostDidAccessInitialMainDocumentParams result = new LocalMainFrameHostDidAccessInitialMainDocumentParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Params for takeFocus (ordinal 4): one boolean in byte 8, bit 0, inside a 16-byte struct.
     */
    public static final class LocalMainFrameHostTakeFocusParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean focused;
        public LocalMainFrameHostTakeFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostTakeFocusParams() {
            this(0);
        }

        public static LocalMainFrameHostTakeFocusParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostTakeFocusParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalMainFrameHostTakeFocusParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameHostTakeFocusParams(mainDataHeader.elementsOrVersion);
                {

                    // readBoolean's second argument is the bit index within byte 8, and it must
                    // match the (8, 0) passed in encode.
                    result.focused =

                    decoder0.readBoolean(8, 0);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Same byte and bit as decode. A second boolean added here would need its own bit or
            // byte on both sides.
            encoder0.encode(focused,
                    8,
                    0);

        }
    }

    /**
     * Params for textAutosizerPageInfoChanged (ordinal 2): one non-nullable pointer at offset 8.
     */
    public static final class LocalMainFrameHostTextAutosizerPageInfoChangedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TextAutosizerPageInfo pageInfo;
        public LocalMainFrameHostTextAutosizerPageInfoChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostTextAutosizerPageInfoChangedParams() {
            this(0);
        }

        public static LocalMainFrameHostTextAutosizerPageInfoChangedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostTextAutosizerPageInfoChangedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalMainFrameHostTextAutosizerPageInfoChangedParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameHostTextAutosizerPageInfoChangedParams(mainDataHeader.elementsOrVersion);
                {

                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    // TextAutosizerPageInfo.decode reads the nested struct through decoder1 while
                    // this decoder's depth is still raised.
                    result.pageInfo = TextAutosizerPageInfo.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(pageInfo,
                    8,
                    false);

        }
    }

    /**
     * Params for focusPage (ordinal 3); header only.
     */
    public static final class LocalMainFrameHostFocusPageParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalMainFrameHostFocusPageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostFocusPageParams() {
            this(0);
        }

        public static LocalMainFrameHostFocusPageParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostFocusPageParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                LocalMainFrameHostFocusPageParams result = new LocalMainFrameHostFocusPageParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Params for requestClose (ordinal 6); header only.
     */
    public static final class LocalMainFrameHostRequestCloseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalMainFrameHostRequestCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostRequestCloseParams() {
            this(0);
        }

        public static LocalMainFrameHostRequestCloseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostRequestCloseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                LocalMainFrameHostRequestCloseParams result = new LocalMainFrameHostRequestCloseParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Params for updateTargetUrl (ordinal 5): one Url pointer at offset 8.
     */
    public static final class LocalMainFrameHostUpdateTargetUrlParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public LocalMainFrameHostUpdateTargetUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostUpdateTargetUrlParams() {
            this(0);
        }

        public static LocalMainFrameHostUpdateTargetUrlParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostUpdateTargetUrlParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalMainFrameHostUpdateTargetUrlParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameHostUpdateTargetUrlParams(mainDataHeader.elementsOrVersion);
                {

                    // Non-nullable pointer at offset 8. The encoder uses encode(url, 8, false) to
                    // match.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.url = Url.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(url,
                    8,
                    false);

        }
    }

    /**
     * Reply body for updateTargetUrl. It is empty and has no decode method, because the forwarder
     * below checks only the header and never reads the payload.
     */
    public static final class LocalMainFrameHostUpdateTargetUrlResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalMainFrameHostUpdateTargetUrlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostUpdateTargetUrlResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Runs on the caller's side. The Proxy passes this object to acceptWithResponder, and its
     * accept later receives the reply for that request.
     */
    public static class LocalMainFrameHostUpdateTargetUrlResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                MessageReceiver {

        /**
         * The caller's callback, run with no arguments once a reply passes the header check.
         */
        public final LocalMainFrameHost.UpdateTargetUrl_Response mCallback;

        public LocalMainFrameHostUpdateTargetUrlResponseParamsForwardToCallback(LocalMainFrameHost.UpdateTargetUrl_Response callback) {
            super();
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // validateHeader(5, 2) requires ordinal 5 and reply flag 2, the values that
                // ProxyToResponder writes. Any other header returns false, and the callback is not
                // run.
                if (!header.validateHeader(5,
                        2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Runs on the implementation's side. The Stub builds one for each incoming ordinal-5 request
     * and hands it to the implementation as that request's callback.
     */
    public static class LocalMainFrameHostUpdateTargetUrlResponseParamsProxyToResponder implements LocalMainFrameHost.UpdateTargetUrl_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Written into the reply header, so the reply carries the same id as the request it
         * answers.
         */
        public final long mRequestId;
        public LocalMainFrameHostUpdateTargetUrlResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // Example: a request that arrived with request id 42 is answered with header (5, 2,
            // 42) and an empty 8-byte body.
            LocalMainFrameHostUpdateTargetUrlResponseParams _response = new LocalMainFrameHostUpdateTargetUrlResponseParams();
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                        new org.chromium.mojo.bindings.MessageHeader(5,
                                2,
                                mRequestId));
            // accept's return value is ignored, so call() gives no sign of a failed send.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Params for setWindowRect (ordinal 8): one Rect pointer at offset 8.
     */
    public static final class LocalMainFrameHostSetWindowRectParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Rect rect;
        public LocalMainFrameHostSetWindowRectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostSetWindowRectParams() {
            this(0);
        }

        public static LocalMainFrameHostSetWindowRectParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostSetWindowRectParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalMainFrameHostSetWindowRectParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameHostSetWindowRectParams(mainDataHeader.elementsOrVersion);
                {

                    // Non-nullable pointer at offset 8. It must agree with encode(rect, 8, false) in
                    // encode.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.rect = Rect.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(rect,
                    8,
                    false);

        }
    }

    /**
     * Empty reply body for setWindowRect. It is only encoded here and never decoded.
     */
    public static final class LocalMainFrameHostSetWindowRectResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalMainFrameHostSetWindowRectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostSetWindowRectResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Caller-side receiver for the setWindowRect reply, holding the callback that the Proxy was
     * given.
     */
    public static class LocalMainFrameHostSetWindowRectResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                MessageReceiver {

        public final LocalMainFrameHost.SetWindowRect_Response mCallback;

        public LocalMainFrameHostSetWindowRectResponseParamsForwardToCallback(LocalMainFrameHost.SetWindowRect_Response callback) {
            super();
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Expects ordinal 8 with reply flag 2. A reply tagged with any other ordinal is
                // refused, and the callback does not run.
                if (!header.validateHeader(8,
                        2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for setWindowRect. call() sends the empty reply tagged with
     * ordinal 8, flag 2 and the stored request id.
     */
    public static class LocalMainFrameHostSetWindowRectResponseParamsProxyToResponder implements LocalMainFrameHost.SetWindowRect_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;
        public LocalMainFrameHostSetWindowRectResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            LocalMainFrameHostSetWindowRectResponseParams _response = new LocalMainFrameHostSetWindowRectResponseParams();
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                        new org.chromium.mojo.bindings.MessageHeader(8,
                                2,
                                mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Params for showCreatedWindow (ordinal 7), 32 bytes: header at 0-7, frameToken pointer at
     * 8-15, disposition int at 16-19, userGesture in byte 20 bit 0, bytes 21-23 unused, and the
     * bounds pointer at 24-31. The layout follows these offsets, not the order in which the fields
     * are declared.
     */
    public static final class LocalMainFrameHostShowCreatedWindowParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalFrameToken frameToken;
        public int disposition;
        public Rect bounds;
        public boolean userGesture;
        public LocalMainFrameHostShowCreatedWindowParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostShowCreatedWindowParams() {
            this(0);
        }

        public static LocalMainFrameHostShowCreatedWindowParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static LocalMainFrameHostShowCreatedWindowParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalMainFrameHostShowCreatedWindowParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameHostShowCreatedWindowParams(mainDataHeader.elementsOrVersion);
                {

                    // Fields are read in offset order (8, 16, 20, 24), so frameToken's nested
                    // struct is decoded first.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.frameToken = LocalFrameToken.decode(decoder1);
                }
                {

                    // disposition is the 4-byte int at offset 16, the slot that encode writes.
                    result.disposition =

                    decoder0.readInt(16);
                    WindowOpenDisposition.c(result.disposition);
                    result.disposition =

                    WindowOpenDisposition.b(result.disposition  );
                }
                {

                    // Bit 0 of byte 20, directly after the int, matching encode's (20, 0).
                    result.userGesture =

                    decoder0.readBoolean(20, 0);
                }
                {

                    // bounds is read last, from offset 24, although it is declared before
                    // userGesture.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                    result.bounds = Rect.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes the same four slots that decode reads. Changing an offset here without
            // changing decode makes the other side misread that field.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(frameToken,
                    8,
                    false);

            encoder0.encode(disposition,
                    16);

            encoder0.encode(userGesture,
                    20,
                    0);

            encoder0.encode(bounds,
                    24,
                    false);

        }
    }

    /**
     * Empty reply body for showCreatedWindow; it is only encoded here.
     */
    public static final class LocalMainFrameHostShowCreatedWindowResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalMainFrameHostShowCreatedWindowResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameHostShowCreatedWindowResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Caller-side receiver for the showCreatedWindow reply. The callback gets no data because the
     * reply carries none.
     */
    public static class LocalMainFrameHostShowCreatedWindowResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                MessageReceiver {

        public final LocalMainFrameHost.ShowCreatedWindow_Response mCallback;

        public LocalMainFrameHostShowCreatedWindowResponseParamsForwardToCallback(LocalMainFrameHost.ShowCreatedWindow_Response callback) {
            super();
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Accepts only ordinal 7 with flag 2, the header that the matching responder below
                // writes.
                if (!header.validateHeader(7,
                        2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for showCreatedWindow, bound to the request id of one incoming
     * message.
     */
    public static class LocalMainFrameHostShowCreatedWindowResponseParamsProxyToResponder implements LocalMainFrameHost.ShowCreatedWindow_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;
        public LocalMainFrameHostShowCreatedWindowResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // Example: a request with id 3 is answered with header (7, 2, 3). Only the id differs
            // from one reply to the next.
            LocalMainFrameHostShowCreatedWindowResponseParams _response = new LocalMainFrameHostShowCreatedWindowResponseParams();
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                        new org.chromium.mojo.bindings.MessageHeader(7,
                                2,
                                mRequestId));
            mMessageReceiver.accept(_message);
        }
    }
}
