/*
 * Carries calls of the PageBroadcast interface between a caller and an implementation as encoded
 * messages. A caller's Proxy method packs its arguments into one of the nested params structs,
 * encodes it with a header holding the method's ordinal, and hands it to the receiver it was built
 * with. On the other side, Stub checks the header, switches on the ordinal, decodes the matching
 * struct and calls the implementation. The two calls that expect replies, ordinals 0 and 2, use a
 * ForwardToCallback on the caller's side and a ProxyToResponder on the implementation's side,
 * which sends back an empty response struct under the request's id. MANAGER ties the name, version
 * and both factories together, and Stub also passes it to the control-message helpers.
 */
package org.chromium.blink.mojom;

class PageBroadcast_Internal  {



    /**
     * Identity and factory for the interface: getName and getVersion report a fixed string and
     * version 0, buildProxy wraps an outgoing receiver in a Proxy, and buildStub wraps an
     * implementation in a Stub. Stub passes this same object to the helpers that handle control
     * messages -1 and -2, so those see the name and version reported here.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<PageBroadcast, PageBroadcast.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<PageBroadcast, PageBroadcast.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.PageBroadcast";
        }

        @Override
        public int getVersion() {
            return 0;
        }


        @Override
        public PageBroadcast[] buildArray(int size) {
            // Only allocates the typed array; every slot starts null and nothing here fills it.
            return new PageBroadcast[size];
        }

        @Override
        public Proxy buildProxy(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            // AbstractProxy keeps core and messageReceiver, and each Proxy method later reads them
            // back through getProxyHandler() to encode and send.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(
                org.chromium.mojo.system.Core core, PageBroadcast impl) {
            // Interface.Stub keeps core and impl; getCore() and getImpl() in accept and
            // acceptWithResponder return them.
            return new Stub(core, impl);
        }
    };

    public PageBroadcast_Internal() {}

    /**
     * Each method fills a fresh params struct and passes it to getProxyHandler().getMessageReceiver() with a header carrying
     * that method's ordinal. Methods with no reply call accept with a one-argument header. The two
     * methods with replies call acceptWithResponder and add a ForwardToCallback receiver.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements PageBroadcast.Proxy {

        public Proxy(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setInsidePortal(boolean insidePortal) {

            // A new params object is built for every call, so no field from an earlier send can
            // leak into this one.
            PageBroadcastSetInsidePortalParams _message = new PageBroadcastSetInsidePortalParams();
            _message.insidePortal = insidePortal;
            // Ordinal 3 must match case 3 in Stub.accept, or the message is refused on arrival.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            3)));
        }

        @Override
        public void setHistoryOffsetAndLength(int offset, int length) {

            PageBroadcastSetHistoryOffsetAndLengthParams _message = new PageBroadcastSetHistoryOffsetAndLengthParams();
            _message.offset = offset;
            _message.length = length;
            // offset and length are copied unchanged; encode places them at byte offsets 8 and 12,
            // and Stub case 6 passes data2.offset and data2.length back to the implementation in
            // the same order.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            6)));
        }

        @Override
        public void setPageLifecycleState(PageLifecycleState state, PageRestoreParams restoreParams, PageBroadcast.SetPageLifecycleState_Response callback) {

            PageBroadcastSetPageLifecycleStateParams _message = new PageBroadcastSetPageLifecycleStateParams();
            _message.state = state;
            // restoreParams may be null because its struct writes it with the true flag at offset
            // 16, while state is written with false at offset 8.
            _message.restoreParams = restoreParams;
            // Unlike the calls without replies, this header takes three arguments: ordinal 0,
            // value 1 and request id 0L. Value 1 is what Stub.acceptWithResponder passes to
            // validateHeader when flag 4 is clear. The forwarder built below keeps callback and
            // runs it only for a reply whose header passes validateHeader(0, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            0,
                            1, 0L)),
                    new PageBroadcastSetPageLifecycleStateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setPageBaseBackgroundColor(org.chromium.skia.mojom.SkColor backgroundColor) {

            PageBroadcastSetPageBaseBackgroundColorParams _message = new PageBroadcastSetPageBaseBackgroundColorParams();
            // backgroundColor is encoded with the true flag, the same flag decode uses when
            // reading it back, so this is the one single-field call whose pointer argument may be
            // null.
            _message.backgroundColor = backgroundColor;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            7)));
        }

        @Override
        public void updateRendererPreferences(org.chromium.blink.mojom.RendererPreferences rendererPreferences) {

            PageBroadcastUpdateRendererPreferencesParams _message = new PageBroadcastUpdateRendererPreferencesParams();
            _message.rendererPreferences = rendererPreferences;
            // rendererPreferences is written with the false flag at offset 8, so unlike
            // backgroundColor this pointer is not marked nullable.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            5)));
        }

        @Override
        public void activatePrerenderedPage(PrerenderPageActivationParams params, PageBroadcast.ActivatePrerenderedPage_Response callback) {

            PageBroadcastActivatePrerenderedPageParams _message = new PageBroadcastActivatePrerenderedPageParams();
            // The argument is named params but the struct field is activationParams; Stub case 2
            // reads data2.activationParams back and hands it to the implementation.
            _message.activationParams = params;
            // Same three-argument header form as setPageLifecycleState, but with ordinal 2, so its
            // reply is matched by validateHeader(2, 2) in the activation forwarder rather than the
            // lifecycle one.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            2,
                            1,
                            0L)),
                    new PageBroadcastActivatePrerenderedPageResponseParamsForwardToCallback(callback));
        }

        @Override
        public void audioStateChanged(boolean audible) {

            PageBroadcastAudioStateChangedParams _message = new PageBroadcastAudioStateChangedParams();
            _message.audible = audible;
            // audible is encoded as bit 0 of the byte at offset 8 and arrives at Stub case 1,
            // which is dispatched from accept because no reply is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            1)));
        }

        @Override
        public void updateWebPreferences(org.chromium.blink.mojom.WebPreferences preferences) {

            PageBroadcastUpdateWebPreferencesParams _message = new PageBroadcastUpdateWebPreferencesParams();
            // The argument is named preferences but the struct field is webPreferences; Stub case
            // 4 reads data6.webPreferences back.
            _message.webPreferences = preferences;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            4)));
        }

    }

    /**
     * Caller-side receiver for the reply to setPageLifecycleState. It checks only the reply header
     * and then runs the stored callback with no arguments.
     * PageBroadcastSetPageLifecycleStateResponseParams has no fields, so the payload is never
     * decoded here.
     */
    public static class PageBroadcastSetPageLifecycleStateResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Set once by the constructor; accept calls it once for each reply that passes the header
         * check.
         */
        public final PageBroadcast.SetPageLifecycleState_Response mCallback;

        public PageBroadcastSetPageLifecycleStateResponseParamsForwardToCallback(
                PageBroadcast.SetPageLifecycleState_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Only a header passing validateHeader(0, 2) reaches the callback. Those are the ordinal and
                // value the ProxyToResponder writes. Anything else returns false and the callback
                // is not run.
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                // call() takes no arguments because the response struct is only its 8-byte header.
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Caller-side receiver for the reply to activatePrerenderedPage, built like the lifecycle
     * forwarder but checking ordinal 2 instead of 0.
     */
    public static class PageBroadcastActivatePrerenderedPageResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final PageBroadcast.ActivatePrerenderedPage_Response mCallback;

        public PageBroadcastActivatePrerenderedPageResponseParamsForwardToCallback(
                PageBroadcast.ActivatePrerenderedPage_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Ordinal 2 and value 2 are the ones
                // PageBroadcastActivatePrerenderedPageResponseParamsProxyToResponder.call writes;
                // a reply carrying ordinal 0 fails this check and returns false.
                if (!header.validateHeader(2, 2)) {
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
     * Implementation-side reply sender for setPageLifecycleState. Stub.acceptWithResponder builds
     * it and passes it to the implementation as the callback. Calling call() encodes an empty
     * response struct under ordinal 0, value 2 and the saved request id, then passes it to the
     * receiver the Stub was given.
     */
    public static class PageBroadcastSetPageLifecycleStateResponseParamsProxyToResponder implements PageBroadcast.SetPageLifecycleState_Response {

        public final org.chromium.mojo.system.Core mCore;
        /**
         * The receiver given to Stub.acceptWithResponder; replies go out through it, not through
         * the Stub.
         */
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Taken from the incoming request's header.getRequestId() in Stub.acceptWithResponder and written back into the reply
         * header, so the caller can tie the reply to its request.
         */
        public final long mRequestId;

        public PageBroadcastSetPageLifecycleStateResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {

            PageBroadcastSetPageLifecycleStateResponseParams _response = new PageBroadcastSetPageLifecycleStateResponseParams();
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    0,
                                    2,
                                    mRequestId));
            // Each call() builds and sends a new message, so every call sends one more reply.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Implementation-side reply sender for activatePrerenderedPage; the same as the lifecycle
     * responder except that its reply header carries ordinal 2.
     */
    public static class PageBroadcastActivatePrerenderedPageResponseParamsProxyToResponder implements PageBroadcast.ActivatePrerenderedPage_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Copied from header.getRequestId() in Stub case 2 and written back into the reply header.
         */
        public final long mRequestId;

        public PageBroadcastActivatePrerenderedPageResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {

            PageBroadcastActivatePrerenderedPageResponseParams _response = new PageBroadcastActivatePrerenderedPageResponseParams();
            // Ordinal 2 with value 2 pairs with validateHeader(2, 2) in
            // PageBroadcastActivatePrerenderedPageResponseParamsForwardToCallback.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    2,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * accept dispatches the methods without replies (ordinals 1 and 3 to 7) plus control message -2.
     * acceptWithResponder dispatches ordinals 0 and 2 plus control message -1, and passes receiver on so a reply
     * can be sent later.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<PageBroadcast> {
        public Stub(org.chromium.mojo.system.Core core, PageBroadcast impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // A header failing this check is refused before its ordinal is read. The accepted
                // value depends on header.hasFlag(4): 4 or 0 here, versus 5 or 1 in acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4)
                            ? 4
                            : 0)) {
                    return false;
                }
                switch(header.getType()) {
                // -2 is a control message, not a PageBroadcast method; handleRunOrClosePipe
                // handles it using MANAGER and its result becomes accept's result.
                case -2:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                            MANAGER, messageWithHeader);
                case 3:

                    // Each case deserializes from messageWithHeader.getPayload() before calling getImpl(), so a
                    // malformed body throws before the implementation sees any of it.
                    PageBroadcastSetInsidePortalParams data1 =
                            PageBroadcastSetInsidePortalParams.deserialize(messageWithHeader.getPayload());
                    getImpl().setInsidePortal(
                            data1.insidePortal);
                    return true;
                case 6:

                    PageBroadcastSetHistoryOffsetAndLengthParams data2 =
                            PageBroadcastSetHistoryOffsetAndLengthParams.deserialize(messageWithHeader.getPayload());
                    getImpl().setHistoryOffsetAndLength(
                            data2.offset, data2.length);
                    return true;
                case 7:

                    PageBroadcastSetPageBaseBackgroundColorParams data3 =
                            PageBroadcastSetPageBaseBackgroundColorParams.deserialize(messageWithHeader.getPayload());
                    getImpl().setPageBaseBackgroundColor(
                            data3.backgroundColor);
                    return true;
                case 5:

                    PageBroadcastUpdateRendererPreferencesParams data4 =
                            PageBroadcastUpdateRendererPreferencesParams.deserialize(messageWithHeader.getPayload());
                    getImpl().updateRendererPreferences(
                            data4.rendererPreferences);
                    return true;
                case 1:

                    PageBroadcastAudioStateChangedParams data5 =
                            PageBroadcastAudioStateChangedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().audioStateChanged(
                            data5.audible);
                    return true;
                case 4:

                    PageBroadcastUpdateWebPreferencesParams data6 =
                            PageBroadcastUpdateWebPreferencesParams.deserialize(messageWithHeader.getPayload());
                    getImpl().updateWebPreferences(
                            data6.webPreferences);
                    return true;
                // Unknown ordinals land here, and so do 0 and 2, which are dispatched only by
                // acceptWithResponder: for example, a type-0 message sent through accept never
                // reaches setPageLifecycleState and returns false.
                default:
                    return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed payload is printed to standard error and reported as false; because
                // deserialize runs first, the implementation is not called for it.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Expects 5 or 1 where accept expects 4 or 0; 1 is the value the Proxy writes into
                // the headers of its two calls that expect replies.
                if (!header.validateHeader(header.hasFlag(4)
                            ? 5
                            : 1)) {
                    return false;
                }
                switch(header.getType()) {
                // -1 is the control message that expects an answer, so handleRun gets getCore()
                // and receiver as well as MANAGER.
                case -1:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                            getCore(), MANAGER, messageWithHeader, receiver);
                case 0:

                    PageBroadcastSetPageLifecycleStateParams data1 =
                            PageBroadcastSetPageLifecycleStateParams.deserialize(messageWithHeader.getPayload());
                    // The responder captures getCore(), receiver and the request id now, so the
                    // implementation may call it after this method returns.
                    getImpl().setPageLifecycleState(
                            data1.state, data1.restoreParams,
                            new PageBroadcastSetPageLifecycleStateResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                    return true;
                case 2:

                    PageBroadcastActivatePrerenderedPageParams data2 =
                            PageBroadcastActivatePrerenderedPageParams.deserialize(messageWithHeader.getPayload());
                    // The activation responder captures the same three values as the lifecycle
                    // one, so the two replies differ only in their header ordinal.
                    getImpl().activatePrerenderedPage(
                            data2.activationParams,
                            new PageBroadcastActivatePrerenderedPageResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                    return true;
                // Ordinals 1 and 3 to 7 arriving here with a responder return false, since only
                // accept dispatches them.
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
     * Wire form of setInsidePortal's one argument: a 16-byte struct whose only field is a boolean
     * stored as bit 0 of the byte at offset 8, after the 8-byte header.
     */
    public static final class PageBroadcastSetInsidePortalParams extends org.chromium.mojo.bindings.Struct {

        /**
         * Only one known layout, size 16 at version 0; decode checks the incoming header against
         * this array and encode writes DEFAULT_STRUCT_INFO, which is the same entry.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean insidePortal;

        /**
         * decode passes the version it read from the wire header, while the no-argument
         * constructor uses 0.
         */
        public PageBroadcastSetInsidePortalParams(int version) {
            super(16, version);
        }

        public PageBroadcastSetInsidePortalParams() {
            this(0);
        }

        public static PageBroadcastSetInsidePortalParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            // Wraps the whole message in a new Decoder and decodes this struct from its start.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastSetInsidePortalParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives a null struct and no exception.
            if (decoder0 == null) {
                return null;
            }
            // Paired with decoder0.decreaseStackDepth() in the finally block, so a runs even when a read throws.
            decoder0.increaseStackDepth();
            PageBroadcastSetInsidePortalParams result;
            try {
                // The header is read and checked against VERSION_ARRAY before any field, and its
                // elementsOrVersion becomes the new struct's version.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastSetInsidePortalParams(mainDataHeader.elementsOrVersion);
                { 

                    // Offset 8, bit 0, the same position written by encode(..., 8, 0) in encode.
                    result.insidePortal = decoder0.readBoolean(8, 0);

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Field offsets below count from the start of this struct, header included, which is
            // why the first field sits at 8.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.insidePortal, 8, 0);
        }

    }

    /**
     * Two ints packed into the 8 bytes after the header, offset at 8 and length at 12, filling the
     * 16-byte size exactly.
     */
    public static final class PageBroadcastSetHistoryOffsetAndLengthParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int offset;
        public int length;

        public PageBroadcastSetHistoryOffsetAndLengthParams(int version) {
            super(16, version);
        }

        public PageBroadcastSetHistoryOffsetAndLengthParams() {
            this(0);
        }

        public static PageBroadcastSetHistoryOffsetAndLengthParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastSetHistoryOffsetAndLengthParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PageBroadcastSetHistoryOffsetAndLengthParams result;
            try {
                // Same order as the other decoders here: check the header, build the result with
                // its version, then read fields at fixed offsets.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastSetHistoryOffsetAndLengthParams(mainDataHeader.elementsOrVersion);
                { 

                    // Offsets 8 and 12 here must match the encode(..., 8) and encode(..., 12) calls in encode.
                    result.offset = decoder0.readInt(8);

                }
                { 

                    result.length = decoder0.readInt(12);

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.offset, 8);
            encoder0.encode(this.length, 12);
        }

    }

    /**
     * One pointer at offset 8 to an SkColor struct; it is read and written with the true flag,
     * unlike the false used for the preferences and activation pointers.
     */
    public static final class PageBroadcastSetPageBaseBackgroundColorParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.skia.mojom.SkColor backgroundColor;

        public PageBroadcastSetPageBaseBackgroundColorParams(int version) {
            super(16, version);
        }

        public PageBroadcastSetPageBaseBackgroundColorParams() {
            this(0);
        }

        public static PageBroadcastSetPageBaseBackgroundColorParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastSetPageBaseBackgroundColorParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PageBroadcastSetPageBaseBackgroundColorParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastSetPageBaseBackgroundColorParams(mainDataHeader.elementsOrVersion);
                { 

                    // The decoder that readPointer returns for offset 8 goes straight to
                    // SkColor.decode, whose result is stored unchanged.
                    result.backgroundColor = org.chromium.skia.mojom.SkColor.decode(decoder0.readPointer(8, true));

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.backgroundColor, 8, true);
        }

    }

    /**
     * One non-nullable pointer at offset 8 to a RendererPreferences struct, 16 bytes in all.
     */
    public static final class PageBroadcastUpdateRendererPreferencesParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RendererPreferences rendererPreferences;

        public PageBroadcastUpdateRendererPreferencesParams(int version) {
            super(16, version);
        }

        public PageBroadcastUpdateRendererPreferencesParams() {
            this(0);
        }

        public static PageBroadcastUpdateRendererPreferencesParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastUpdateRendererPreferencesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PageBroadcastUpdateRendererPreferencesParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastUpdateRendererPreferencesParams(mainDataHeader.elementsOrVersion);
                { 

                    // Read with the false flag, matching encode below; changing only one side
                    // would make the two ends disagree on nullability.
                    result.rendererPreferences = RendererPreferences.decode(decoder0.readPointer(8, false));

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.rendererPreferences, 8, false);
        }

    }

    /**
     * One non-nullable pointer at offset 8 to a WebPreferences struct, laid out like the renderer
     * preferences params.
     */
    public static final class PageBroadcastUpdateWebPreferencesParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public WebPreferences webPreferences;

        public PageBroadcastUpdateWebPreferencesParams(int version) {
            super(16, version);
        }

        public PageBroadcastUpdateWebPreferencesParams() {
            this(0);
        }

        public static PageBroadcastUpdateWebPreferencesParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastUpdateWebPreferencesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PageBroadcastUpdateWebPreferencesParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastUpdateWebPreferencesParams(mainDataHeader.elementsOrVersion);
                { 

                    result.webPreferences = WebPreferences.decode(decoder0.readPointer(8, false));

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.webPreferences, 8, false);
        }

    }

    /**
     * One non-nullable pointer at offset 8 to the PrerenderPageActivationParams sent with the call
     * that expects a reply on ordinal 2.
     */
    public static final class PageBroadcastActivatePrerenderedPageParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public PrerenderPageActivationParams activationParams;

        public PageBroadcastActivatePrerenderedPageParams(int version) {
            super(16, version);
        }

        public PageBroadcastActivatePrerenderedPageParams() {
            this(0);
        }

        public static PageBroadcastActivatePrerenderedPageParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastActivatePrerenderedPageParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PageBroadcastActivatePrerenderedPageParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastActivatePrerenderedPageParams(mainDataHeader.elementsOrVersion);
                { 

                    result.activationParams = PrerenderPageActivationParams.decode(decoder0.readPointer(8, false));

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.activationParams, 8, false);
        }

    }

    /**
     * Empty reply body: 8 bytes, no fields after the header, and no decode method, which matches
     * the forwarder running its callback without reading the payload.
     */
    public static final class PageBroadcastActivatePrerenderedPageResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PageBroadcastActivatePrerenderedPageResponseParams(int version) {
            super(8, version);
        }

        public PageBroadcastActivatePrerenderedPageResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only the header is written; the returned encoder is not kept because there is no
            // field to place.
            encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        }
    }

    /**
     * One boolean, audible, stored as bit 0 of the byte at offset 8, the same layout as the
     * inside-portal params.
     */
    public static final class PageBroadcastAudioStateChangedParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean audible;

        public PageBroadcastAudioStateChangedParams(int version) {
            super(16, version);
        }

        public PageBroadcastAudioStateChangedParams() {
            this(0);
        }

        public static PageBroadcastAudioStateChangedParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastAudioStateChangedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PageBroadcastAudioStateChangedParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastAudioStateChangedParams(mainDataHeader.elementsOrVersion);
                { 

                    result.audible = decoder0.readBoolean(8, 0);

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.audible, 8, 0);
        }

    }

    /**
     * Two pointers, state at offset 8 and restoreParams at 16, which with the 8-byte header make
     * 24 bytes; only restoreParams is written and read with the true flag.
     */
    public static final class PageBroadcastSetPageLifecycleStateParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public PageLifecycleState state;
        public PageRestoreParams restoreParams;

        public PageBroadcastSetPageLifecycleStateParams(int version) {
            super(24, version);
        }

        public PageBroadcastSetPageLifecycleStateParams() {
            this(0);
        }

        public static PageBroadcastSetPageLifecycleStateParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static PageBroadcastSetPageLifecycleStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            PageBroadcastSetPageLifecycleStateParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new PageBroadcastSetPageLifecycleStateParams(mainDataHeader.elementsOrVersion);
                { 

                    result.state = PageLifecycleState.decode(decoder0.readPointer(8, false));

                }
                { 

                    // Read after state, in the same order encode writes them; the true flag lets
                    // this pointer be absent.
                    result.restoreParams = PageRestoreParams.decode(decoder0.readPointer(16, true));

                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.state, 8, false);
            encoder0.encode(this.restoreParams, 16, true);
        }

    }

    /**
     * Empty reply body for setPageLifecycleState: an 8-byte header with no fields, written by the
     * lifecycle responder and not decoded by its forwarder.
     */
    public static final class PageBroadcastSetPageLifecycleStateResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PageBroadcastSetPageLifecycleStateResponseParams(int version) {
            super(8, version);
        }

        public PageBroadcastSetPageLifecycleStateResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        }
    }

}
