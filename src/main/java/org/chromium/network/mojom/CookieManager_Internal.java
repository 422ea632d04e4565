/*
 * Carries CookieManager calls across a Mojo message pipe in both directions. On the calling side,
 * Proxy puts each method's arguments into a params struct and encodes it with a header holding the
 * method's number from _MethodOrdinals. Methods that take a callback also pass a
 * ForwardToCallback, which checks and decodes the reply and then runs the caller's callback. On
 * the serving side, Stub checks the header, switches on the ordinal, decodes the matching params
 * struct and calls the implementation. Reply-taking methods get a ProxyToResponder, which encodes
 * the reply with the request id copied from the incoming header. Every struct is an 8-byte header
 * followed by fields at offsets 8, 16 and 24, and each encode must use the same offsets and flags
 * as the matching decode.
 */
package org.chromium.network.mojom;

/**
 * Every member is static and the class keeps no state, so the Proxy, the Stub and the struct
 * helpers are used without an instance of this class.
 */
class CookieManager_Internal {

    /**
     * One manager object for the interface. Stub passes it to the control-message helpers for
     * header types -2 and -1, so the name and version it reports are what those calls receive.
     * buildProxy and buildStub wrap a receiver or an implementation in the Proxy and Stub classes
     * declared below.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<
            org.chromium.network.mojom.CookieManager, org.chromium.network.mojom.CookieManager.Proxy>
            MANAGER =
                    new org.chromium.mojo.bindings.Interface
                            .Manager<
                            org.chromium.network.mojom.CookieManager,
                            org.chromium.network.mojom.CookieManager.Proxy>() {
                        @Override
                        public String getName() {
                            // The interface name has no inputs, so the same string is returned on
                            // every call.
                            return "network.mojom.CookieManager";
                        }

                        @Override
                        public int getVersion() {
                            // Reports interface version 0. Every struct in this file likewise
                            // lists only version 0 in its VERSION_ARRAY.
                            return 0;
                        }

                        @Override
                        public org.chromium.network.mojom.CookieManager[] buildArray(int size) {
                            // Creates an array with every slot null. A size of 0 gives a
                            // zero-length array, and a negative size throws
                            // NegativeArraySizeException, as for any Java array.
                            return new org.chromium.network.mojom.CookieManager[size];
                        }

                        @Override
                        public Proxy buildProxy(
                                org.chromium.mojo.system.Core core,
                                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                            // A new Proxy is built on every call and nothing is cached, so two
                            // calls with the same receiver give two distinct proxies that send
                            // through that one receiver.
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(
                                org.chromium.mojo.system.Core core,
                                org.chromium.network.mojom.CookieManager impl) {
                            // A new Stub is built on every call. Each one forwards decoded calls
                            // to the impl given here and uses the given core to serialize the
                            // replies it builds.
                            return new Stub(core, impl);
                        }
                    };

    /**
     * Client side of the interface. Each method builds one params struct, copies its arguments
     * into the fields and makes exactly one call on the receiver held by the proxy handler.
     * Results are never returned from these methods; methods with a reply hand it to a
     * ForwardToCallback, which runs the caller's callback once the reply arrives and passes its
     * checks.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements org.chromium.network.mojom.CookieManager.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            // The core and receiver given here are read back through getProxyHandler() in every
            // method, the core to serialize and the receiver to send.
            super(core, messageReceiver);
        }

        @Override
        public void addCookieChangeListener(
                org.chromium.url.mojom.Url url,
                String cookieName,
                org.chromium.network.mojom.CookieChangeListener listener) {
            // The three arguments go into fields that encode writes at fixed offsets: url behind
            // the pointer at 8, cookieName as a string at 16 and the listener interface at 24.
            // That is why the struct size is 32 bytes.
            CookieManagerAddCookieChangeListenerParams _message =
                    new CookieManagerAddCookieChangeListenerParams();
            _message.url = url;
            _message.cookieName = cookieName;
            _message.listener = listener;
            // Methods without a callback go out through accept with a header that carries only the
            // ordinal. Stub.accept dispatches exactly these eight ordinals, so sending one of them
            // through acceptWithResponder instead would reach Stub.acceptWithResponder's default case and be refused.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.addCookieChangeListener)));
        }

        @Override
        public void deleteCanonicalCookie(
                org.chromium.network.mojom.CanonicalCookie cookie,
                org.chromium.network.mojom.CookieManager.DeleteCanonicalCookie_Response callback) {
            // The cookie ends up behind the single pointer at offset 8 of a 16-byte struct. The
            // reply brings back one boolean, decoded by the DeleteCanonicalCookie
            // ForwardToCallback.
            CookieManagerDeleteCanonicalCookieParams _message =
                    new CookieManagerDeleteCanonicalCookieParams();
            _message.cookie = cookie;
            // Methods with a callback go out through acceptWithResponder with a header of ordinal, 1 and 0L. A
            // ForwardToCallback wrapper for the caller's callback is passed alongside. Stub.acceptWithResponder
            // accepts only these ten ordinals.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.deleteCanonicalCookie,
                                            1,
                                            0L)),
                            new CookieManagerDeleteCanonicalCookieResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void getAllCookies(
                org.chromium.network.mojom.CookieManager.GetAllCookies_Response callback) {
            CookieManagerGetAllCookiesParams _message =
                    new CookieManagerGetAllCookiesParams();
            // The params struct has no fields, so the request body is only the 8-byte struct
            // header. It is still encoded, so that Stub.acceptWithResponder has a body to decode.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.getAllCookies,
                                            1,
                                            0L)),
                            new CookieManagerGetAllCookiesResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void getAllCookiesWithAccessSemantics(
                org.chromium.network.mojom.CookieManager
                                .GetAllCookiesWithAccessSemantics_Response
                        callback) {
            // No arguments go out. The reply carries a CanonicalCookie array and an int array,
            // which CookieManagerGetAllCookiesWithAccessSemanticsResponseParamsForwardToCallback
            // passes to the callback in that order.
            CookieManagerGetAllCookiesWithAccessSemanticsParams _message =
                    new CookieManagerGetAllCookiesWithAccessSemanticsParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.getAllCookiesWithAccessSemantics,
                                            1,
                                            0L)),
                            new CookieManagerGetAllCookiesWithAccessSemanticsResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void getCookieList(
                org.chromium.url.mojom.Url url,
                org.chromium.network.mojom.CookieOptions options,
                org.chromium.network.mojom.CookiePartitionKeyCollection cookiePartitionKeyCollection,
                org.chromium.network.mojom.CookieManager.GetCookieList_Response callback) {
            // Three pointer fields are filled, so the 32-byte struct is the 8-byte header plus
            // slots at 8 (url), 16 (options) and 24 (partitionKeys).
            CookieManagerGetCookieListParams _message =
                    new CookieManagerGetCookieListParams();
            _message.url = url;
            _message.options = options;
            // The argument is named cookiePartitionKeyCollection, but the field is partitionKeys.
            // Stub.acceptWithResponder passes it back as the third argument.
            _message.partitionKeys = cookiePartitionKeyCollection;
            // The reply lands in CookieManagerGetCookieListResponseParamsForwardToCallback. It
            // accepts only a header with ordinal getCookieList and the reply value 2, then decodes
            // two CookieWithAccessResult arrays.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.getCookieList,
                                            1,
                                            0L)),
                            new CookieManagerGetCookieListResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void setCanonicalCookie(
                org.chromium.network.mojom.CanonicalCookie cookie,
                org.chromium.url.mojom.Url sourceUrl,
                org.chromium.network.mojom.CookieOptions options,
                org.chromium.network.mojom.CookieManager.SetCanonicalCookie_Response callback) {
            // The sourceUrl argument is stored in the field url at offset 16, between cookie at 8
            // and options at 24. Stub passes _params.url back as the second argument, so the
            // argument order matches across the rename.
            CookieManagerSetCanonicalCookieParams _message =
                    new CookieManagerSetCanonicalCookieParams();
            _message.cookie = cookie;
            _message.url = sourceUrl;
            _message.options = options;
            // The reply is one CookieAccessResult behind the pointer at offset 8 of its response
            // struct, handed to the callback as the only argument.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.setCanonicalCookie,
                                            1,
                                            0L)),
                            new CookieManagerSetCanonicalCookieResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void deleteCookies(
                org.chromium.network.mojom.CookieDeletionFilter filter,
                org.chromium.network.mojom.CookieManager.DeleteCookies_Response callback) {
            // The filter is the only argument and sits behind the pointer at offset 8. The reply
            // brings back an int that the callback receives as deletedCount.
            CookieManagerDeleteCookiesParams _message =
                    new CookieManagerDeleteCookiesParams();
            _message.filter = filter;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.deleteCookies,
                                            1,
                                            0L)),
                            new CookieManagerDeleteCookiesResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void deleteSessionOnlyCookies(
                org.chromium.network.mojom.CookieManager.DeleteSessionOnlyCookies_Response callback) {
            // No arguments are needed. The reply is a single int read from offset 8 of its 16-byte
            // response struct.
            CookieManagerDeleteSessionOnlyCookiesParams _message =
                    new CookieManagerDeleteSessionOnlyCookiesParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.deleteSessionOnlyCookies,
                                            1,
                                            0L)),
                            new CookieManagerDeleteSessionOnlyCookiesResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void flushCookieStore(
                org.chromium.network.mojom.CookieManager.FlushCookieStore_Response callback) {
            // Nothing goes out and nothing comes back: both the request and the reply struct are 8
            // bytes with no fields, so the callback is a plain call() with no arguments.
            CookieManagerFlushCookieStoreParams _message =
                    new CookieManagerFlushCookieStoreParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.flushCookieStore,
                                            1,
                                            0L)),
                            new CookieManagerFlushCookieStoreResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void allowFileSchemeCookies(
                boolean allow,
                org.chromium.network.mojom.CookieManager.AllowFileSchemeCookies_Response callback) {
            CookieManagerAllowFileSchemeCookiesParams _message =
                    new CookieManagerAllowFileSchemeCookiesParams();
            // The argument allow is carried in the field named allowed. Stub.acceptWithResponder hands it back as
            // the first argument.
            _message.allowed = allow;
            // The reply also carries one boolean, stored in the response struct's allowed field,
            // which the callback receives as its only argument.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.allowFileSchemeCookies,
                                            1,
                                            0L)),
                            new CookieManagerAllowFileSchemeCookiesResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void setForceKeepSessionState() {
            // The body is an empty 8-byte struct sent through accept with no responder, so this
            // method gets no report of whether the far side ran it.
            CookieManagerSetForceKeepSessionStateParams _message =
                    new CookieManagerSetForceKeepSessionStateParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.setForceKeepSessionState)));
        }

        @Override
        public void cloneInterface(
                org.chromium.mojo.bindings.InterfaceRequest<org.chromium.network.mojom.CookieManager> request) {
            // The request is written at offset 8 of a 16-byte struct. It goes through accept with
            // no responder, so no result of the clone comes back through this method.
            CookieManagerCloneInterfaceParams _message =
                    new CookieManagerCloneInterfaceParams();
            _message.request = request;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.cloneInterface)));
        }

        @Override
        public void addGlobalChangeListener(
                org.chromium.network.mojom.CookieChangeListener listener) {
            // The listener is written as an interface at offset 8 using
            // CookieChangeListener.MANAGER. Stub decodes it with the same manager before handing
            // it to addGlobalChangeListener.
            CookieManagerAddGlobalChangeListenerParams _message =
                    new CookieManagerAddGlobalChangeListenerParams();
            _message.listener = listener;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.addGlobalChangeListener)));
        }

        @Override
        public void blockThirdPartyCookies(boolean block) {
            // The block argument is stored as blocked. Stub.accept reads _params.blocked and
            // passes it to blockThirdPartyCookies, so the value arrives unchanged.
            CookieManagerBlockThirdPartyCookiesParams _message =
                    new CookieManagerBlockThirdPartyCookiesParams();
            _message.blocked = block;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.blockThirdPartyCookies)));
        }

        @Override
        public void setContentSettings(
                org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings) {
            // The settings array is encoded as a pointer array at offset 8. A null array is
            // written as a null pointer instead, and an empty array as a pointer array with no
            // elements.
            CookieManagerSetContentSettingsParams _message =
                    new CookieManagerSetContentSettingsParams();
            _message.settings = settings;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.setContentSettings)));
        }

        @Override
        public void setStorageAccessGrantSettings(
                org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings,
                org.chromium.network.mojom.CookieManager.SetStorageAccessGrantSettings_Response callback) {
            // The settings use the same encoding as setContentSettings. This method, however, goes
            // through acceptWithResponder, and its callback takes no arguments because the reply
            // struct is empty.
            CookieManagerSetStorageAccessGrantSettingsParams _message =
                    new CookieManagerSetStorageAccessGrantSettingsParams();
            _message.settings = settings;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.setStorageAccessGrantSettings,
                                            1,
                                            0L)),
                            new CookieManagerSetStorageAccessGrantSettingsResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void setContentSettingsForLegacyCookieAccess(
                org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings) {
            // The array layout is the same as setContentSettings, and this method too has no
            // reply. Only the ordinal, 15, tells the two apart on the serving side.
            CookieManagerSetContentSettingsForLegacyCookieAccessParams _message =
                    new CookieManagerSetContentSettingsForLegacyCookieAccessParams();
            _message.settings = settings;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals.setContentSettingsForLegacyCookieAccess)));
        }

        @Override
        public void convertPartitionedCookiesToUnpartitioned(org.chromium.url.mojom.Url url) {
            // The url is the struct's only field, behind the pointer at offset 8 of a 16-byte
            // struct.
            CookieManagerConvertPartitionedCookiesToUnpartitionedParams _message =
                    new CookieManagerConvertPartitionedCookiesToUnpartitionedParams();
            _message.url = url;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            _MethodOrdinals
                                                    .convertPartitionedCookiesToUnpartitioned)));
        }
    }

    /**
     * Server side of the interface. accept handles the eight methods without a reply, and acceptWithResponder handles
     * the ten that have one. A message sent to the wrong entry point is refused with false.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<org.chromium.network.mojom.CookieManager> {

        public Stub(org.chromium.mojo.system.Core core, org.chromium.network.mojom.CookieManager impl) {
            // The core is reused for every reply that acceptWithResponder builds, and impl is what
            // getImpl() returns for each decoded call.
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            // A DeserializationException thrown anywhere in this try is caught below, printed and
            // turned into false. Other exceptions, including any thrown by the implementation, are
            // not caught here.
            try {
                org.chromium.mojo.bindings.ServiceMessage _messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = _messageWithHeader.getHeader();
                // A header that fails this check is refused before its ordinal is looked at, so no
                // impl method runs for it. accept and acceptWithResponder pass different values to the same check.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Each case decodes the payload before calling the implementation, so a payload
                // that fails to decode throws before any impl method runs.
                switch (header.getType()) {
                    case -2:
                        // Interface control message without a response.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                CookieManager_Internal.MANAGER, _messageWithHeader);
                    case _MethodOrdinals.addCookieChangeListener:
                        {
                            // The fields come back in the order and at the offsets the Proxy wrote
                            // them: url from the pointer at 8, cookieName from 16 and listener
                            // from 24.
                            CookieManagerAddCookieChangeListenerParams _params =
                                    CookieManagerAddCookieChangeListenerParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            // After the impl call returns, true reports the message as handled.
                            // Nothing is sent back, because this ordinal has no reply.
                            getImpl().addCookieChangeListener(_params.url, _params.cookieName, _params.listener);
                            return true;
                        }
                    case _MethodOrdinals.setContentSettings:
                        {
                            // The decoded settings array may hold zero entries. It is passed to
                            // setContentSettings exactly as decoded.
                            CookieManagerSetContentSettingsParams _params =
                                    CookieManagerSetContentSettingsParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().setContentSettings(_params.settings);
                            return true;
                        }
                    case _MethodOrdinals.setForceKeepSessionState:
                        {
                            // The decoded struct is discarded because it has no fields. Decoding
                            // still runs so that a payload with a bad header throws before
                            // setForceKeepSessionState is called.
                            CookieManagerSetForceKeepSessionStateParams
                                    .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().setForceKeepSessionState();
                            return true;
                        }
                    case _MethodOrdinals.blockThirdPartyCookies:
                        {
                            // The boolean is read from offset 8 of a 16-byte struct and reaches
                            // the implementation as the only argument.
                            CookieManagerBlockThirdPartyCookiesParams _params =
                                    CookieManagerBlockThirdPartyCookiesParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().blockThirdPartyCookies(_params.blocked);
                            return true;
                        }
                    case _MethodOrdinals.setContentSettingsForLegacyCookieAccess:
                        {
                            CookieManagerSetContentSettingsForLegacyCookieAccessParams _params =
                                    CookieManagerSetContentSettingsForLegacyCookieAccessParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().setContentSettingsForLegacyCookieAccess(_params.settings);
                            return true;
                        }
                    case _MethodOrdinals.cloneInterface:
                        {
                            // The decoded InterfaceRequest is handed straight to the
                            // implementation, which takes over the request from here.
                            CookieManagerCloneInterfaceParams _params =
                                    CookieManagerCloneInterfaceParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            ((org.chromium.network.mojom.CookieManager) getImpl())
                                    .cloneInterface(_params.request);
                            return true;
                        }
                    case _MethodOrdinals.addGlobalChangeListener:
                        {
                            // The listener comes back as a CookieChangeListener built with
                            // CookieChangeListener.MANAGER, the same manager the Proxy encoded it
                            // with.
                            CookieManagerAddGlobalChangeListenerParams _params =
                                    CookieManagerAddGlobalChangeListenerParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().addGlobalChangeListener(_params.listener);
                            return true;
                        }
                    case _MethodOrdinals.convertPartitionedCookiesToUnpartitioned:
                        {
                            // The only field is the url behind the pointer at offset 8. It is
                            // passed as the single argument.
                            CookieManagerConvertPartitionedCookiesToUnpartitionedParams _params =
                                    CookieManagerConvertPartitionedCookiesToUnpartitionedParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().convertPartitionedCookiesToUnpartitioned(_params.url);
                            return true;
                        }
                    default:
                        // false is the only signal of refusal here. Nothing is printed for an
                        // unknown ordinal, unlike the decode failure handled below.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception text goes to standard error before false is returned, so the cause
                // of the refusal is visible only in that output.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage _messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader _header = _messageWithHeader.getHeader();
                // The check is the same as in accept, but with 1 or 5 in place of 0 or 4, chosen
                // by the same hasFlag(4) test.
                if (!_header.validateHeader(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Besides -1, only the ten reply-taking ordinals are handled here. Each case
                // builds a responder from getCore(), the receiver given to acceptWithResponder, and the id from the
                // request header, and the impl method gets that responder as its callback.
                switch (_header.getType()) {
                    case -1:
                        // Interface control message that expects a response.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), CookieManager_Internal.MANAGER, _messageWithHeader, messageReceiver);
                    case _MethodOrdinals.getAllCookies:
                        {
                            // The empty params struct is decoded only so that a malformed payload
                            // throws here, before getAllCookies is called. The decoded value is
                            // not kept.
                            CookieManagerGetAllCookiesParams
                                    .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().getAllCookies(new CookieManagerGetAllCookiesResponseParamsProxyToResponder(
                                    getCore(),
                                    messageReceiver,
                                    _header.getRequestId()));
                            // true is returned once the implementation has been handed the
                            // responder, whether or not it has replied yet. The reply goes out
                            // only when the implementation calls the responder.
                            return true;
                        }
                    case _MethodOrdinals.getAllCookiesWithAccessSemantics:
                        {
                            CookieManagerGetAllCookiesWithAccessSemanticsParams
                                    .decodeMessage(_messageWithHeader.getPayload());
                            // The reply built by this responder carries two arrays, which the
                            // implementation passes to call() in the order cookies, then
                            // accessSemantics.
                            getImpl().getAllCookiesWithAccessSemantics(
                                    new CookieManagerGetAllCookiesWithAccessSemanticsResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.getCookieList:
                        {
                            // The three pointers at 8, 16 and 24 are decoded in the order the
                            // Proxy wrote them. Any of the nested decodes can throw and end the
                            // dispatch.
                            CookieManagerGetCookieListParams _params =
                                    CookieManagerGetCookieListParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().getCookieList(_params.url, _params.options, _params.partitionKeys,
                                    new CookieManagerGetCookieListResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.setCanonicalCookie:
                        {
                            // cookie, url and options are decoded from 8, 16 and 24 and passed in
                            // that order, followed by the responder.
                            CookieManagerSetCanonicalCookieParams _params =
                                    CookieManagerSetCanonicalCookieParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().setCanonicalCookie(_params.cookie, _params.url, _params.options,
                                    new CookieManagerSetCanonicalCookieResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.deleteCanonicalCookie:
                        {
                            // The cookie decoded from the pointer at offset 8 is passed first, and
                            // the responder that will carry the boolean reply is passed second.
                            CookieManagerDeleteCanonicalCookieParams _params =
                                    CookieManagerDeleteCanonicalCookieParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().deleteCanonicalCookie(_params.cookie,
                                    new CookieManagerDeleteCanonicalCookieResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.deleteCookies:
                        {
                            // The filter from offset 8 is passed together with a responder whose
                            // call(Integer) sends the deleted count back.
                            CookieManagerDeleteCookiesParams _params =
                                    CookieManagerDeleteCookiesParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().deleteCookies(_params.filter,
                                    new CookieManagerDeleteCookiesResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.deleteSessionOnlyCookies:
                        {
                            // Only the responder is passed; the empty params struct is decoded
                            // just to check the payload.
                            CookieManagerDeleteSessionOnlyCookiesParams
                                    .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().deleteSessionOnlyCookies(
                                    new CookieManagerDeleteSessionOnlyCookiesResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.flushCookieStore:
                        {
                            // The implementation gets a responder whose call() takes no data and
                            // sends back an empty reply.
                            CookieManagerFlushCookieStoreParams
                                    .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().flushCookieStore(new CookieManagerFlushCookieStoreResponseParamsProxyToResponder(
                                    getCore(),
                                    messageReceiver,
                                    _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.allowFileSchemeCookies:
                        {
                            // The boolean read from offset 8 becomes the first argument; the reply
                            // carries its own boolean, which the implementation supplies through
                            // the responder.
                            CookieManagerAllowFileSchemeCookiesParams _params =
                                    CookieManagerAllowFileSchemeCookiesParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().allowFileSchemeCookies(_params.allowed,
                                    new CookieManagerAllowFileSchemeCookiesResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    case _MethodOrdinals.setStorageAccessGrantSettings:
                        {
                            // The settings array is decoded with the same element layout as
                            // setContentSettings before the implementation receives it with its
                            // responder.
                            CookieManagerSetStorageAccessGrantSettingsParams _params =
                                    CookieManagerSetStorageAccessGrantSettingsParams
                                            .decodeMessage(_messageWithHeader.getPayload());
                            getImpl().setStorageAccessGrantSettings(_params.settings,
                                    new CookieManagerSetStorageAccessGrantSettingsResponseParamsProxyToResponder(
                                            getCore(),
                                            messageReceiver,
                                            _header.getRequestId()));
                            return true;
                        }
                    default:
                        // A no-reply ordinal that reaches this entry point lands here and is
                        // refused.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Same handling as accept: the exception text is printed and the message is
                // refused.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public CookieManager_Internal() {}

    /**
     * Ordinals 0 to 17, one for each interface method. Proxy writes each value into request
     * headers, both Stub switches match on it, ProxyToResponder writes it into reply headers and
     * ForwardToCallback checks it, so changing one value changes what both ends must agree on.
     * Within each Stub switch the values must differ, or Java rejects the duplicate case labels.
     */
    private static final class _MethodOrdinals {

        /**
         * getAllCookies has ordinal 0. Its request header carries type 0 with value 1, and its
         * reply header type 0 with value 2 and the copied request id.
         */
        public static final int getAllCookies = 0;

        public static final int getAllCookiesWithAccessSemantics = 1;

        public static final int getCookieList = 2;

        public static final int setCanonicalCookie = 3;

        public static final int deleteCanonicalCookie = 4;

        public static final int deleteCookies = 5;

        public static final int deleteSessionOnlyCookies = 6;

        /**
         * addCookieChangeListener sits at 7, between reply-taking ordinals. Whether a method has a
         * reply depends on which Stub switch lists it, not on where its number falls.
         */
        public static final int addCookieChangeListener = 7;

        public static final int addGlobalChangeListener = 8;

        public static final int cloneInterface = 9;

        /**
         * flushCookieStore at 10 takes a reply, although 8 and 9 do not; the numbering is not
         * grouped by reply.
         */
        public static final int flushCookieStore = 10;

        public static final int allowFileSchemeCookies = 11;

        public static final int setContentSettings = 12;

        public static final int setForceKeepSessionState = 13;

        public static final int blockThirdPartyCookies = 14;

        public static final int setContentSettingsForLegacyCookieAccess = 15;

        public static final int setStorageAccessGrantSettings = 16;

        /**
         * The highest ordinal, 17, belongs to a no-reply method handled by Stub.accept.
         */
        public static final int convertPartitionedCookiesToUnpartitioned = 17;
    }

    /**
     * Empty request struct for flushCookieStore. STRUCT_SIZE 8 is just the header, so encode
     * places the header and writes nothing else.
     */
    public static final class CookieManagerFlushCookieStoreParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * The only header this struct accepts: size 8 at version 0. decode hands this array to
         * readAndValidateDataHeader to check the incoming header.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        /**
         * The header encode writes; it is the single entry of VERSION_ARRAY, so encode and decode
         * always agree on size and version.
         */
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieManagerFlushCookieStoreParams(int version) {
            // The version read from the incoming header in decode is kept here; the no-argument
            // constructor uses 0.
            super(STRUCT_SIZE, version);
        }

        public CookieManagerFlushCookieStoreParams() {
            this(0);
        }

        public static CookieManagerFlushCookieStoreParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives a null result instead of an exception, so decodeMessage never
            // sees null because it always builds a new Decoder.
            if (decoder0 == null) {
                return null;
            }
            // The call before try is paired with decoder0.decreaseStackDepth() in finally. Both run on every path
            // out of decode, including when a nested decode throws.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version comes from the header just validated. Because VERSION_ARRAY lists
                // only version 0, that is the value expected here.
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerFlushCookieStoreParams result =
                        new CookieManagerFlushCookieStoreParams(_version);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerFlushCookieStoreParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            // Stub and ForwardToCallback pass the payload of the service message here, not the
            // whole message, so the decoder starts at the struct header.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            // The returned sub-encoder is not kept because there are no fields. The call is still
            // needed to place this struct's DataHeader.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Stub side of the flushCookieStore reply. It keeps the core, the receiver and the request id
     * handed over by Stub.acceptWithResponder, and call() sends an empty reply struct tagged with
     * ordinal flushCookieStore, value 2 and that id.
     */
    public static class CookieManagerFlushCookieStoreResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.FlushCookieStore_Response {

        /**
         * Used only to serialize the reply in call().
         */
        public final org.chromium.mojo.system.Core mCore;

        /**
         * The receiver Stub.acceptWithResponder was given; the reply message is passed to its
         * accept.
         */
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        /**
         * Copied from the request header by Stub and written unchanged into the reply header.
         */
        public final long mRequestId;

        public CookieManagerFlushCookieStoreResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // Each call builds a new message. Calling it twice sends two replies with the same
            // request id.
            CookieManagerFlushCookieStoreResponseParams response =
                    new CookieManagerFlushCookieStoreResponseParams();
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.flushCookieStore,
                            2,
                            mRequestId));
            // The boolean result of accept is ignored, so call() gives the implementation no sign
            // of whether the reply was taken.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty reply struct with constructors and encode only. The matching ForwardToCallback runs
     * its callback after the header check and never reads the body.
     */
    public static final class CookieManagerFlushCookieStoreResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieManagerFlushCookieStoreResponseParams(int version) {
            // Same constructor pattern as the params structs: the version is kept, and the
            // no-argument constructor passes 0.
            super(STRUCT_SIZE, version);
        }

        public CookieManagerFlushCookieStoreResponseParams() {
            this(0);
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            // Places only the 8-byte header, since the struct has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Proxy side of the flushCookieStore reply. accept requires ordinal flushCookieStore with
     * value 2 in the header, then runs the callback with no arguments.
     */
    public static class CookieManagerFlushCookieStoreResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        /**
         * The caller's callback, stored unchanged by the Proxy. It runs once for each accept that
         * passes the header check.
         */
        public final org.chromium.network.mojom.CookieManager.FlushCookieStore_Response mCallback;

        public CookieManagerFlushCookieStoreResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.FlushCookieStore_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply for another ordinal, or one without the value 2, is refused and the
                // callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.flushCookieStore,
                                2)) {
                    return false;
                }
                // No body is decoded before the callback runs, because the reply struct has no
                // fields to read.
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike Stub, a decode failure here returns false without printing anything.
                return false;
            }
        }
    }

    /**
     * Checks the header for ordinal deleteSessionOnlyCookies with value 2, decodes the 16-byte
     * reply and passes its int count to the callback.
     */
    public static class CookieManagerDeleteSessionOnlyCookiesResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.DeleteSessionOnlyCookies_Response mCallback;

        public CookieManagerDeleteSessionOnlyCookiesResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.DeleteSessionOnlyCookies_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.deleteSessionOnlyCookies,
                                2)) {
                    return false;
                }
                // Decoding reads the count from offset 8. A bad struct header throws and is caught
                // below before the callback runs.
                CookieManagerDeleteSessionOnlyCookiesResponseParams response =
                        CookieManagerDeleteSessionOnlyCookiesResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The int is boxed as it is passed, so on this path the callback never receives
                // null.
                mCallback.call(response.deletedCount);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct for deleteSessionOnlyCookies. Stub decodes it only to check the payload
     * before calling the implementation.
     */
    public static final class CookieManagerDeleteSessionOnlyCookiesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieManagerDeleteSessionOnlyCookiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerDeleteSessionOnlyCookiesParams() {
            this(0);
        }

        public static CookieManagerDeleteSessionOnlyCookiesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives null, as in every decode in this file.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerDeleteSessionOnlyCookiesParams result =
                        new CookieManagerDeleteSessionOnlyCookiesParams(_version);
                // No field is read; the returned object carries only the version from the header.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerDeleteSessionOnlyCookiesParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            // Writes the 8-byte header and nothing else.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * 16 bytes: the 8-byte header plus an 8-byte area whose first 4 bytes hold deletedCount at
     * offset 8.
     */
    public static final class CookieManagerDeleteSessionOnlyCookiesResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * 0 in a struct that was built and not set; decode overwrites it with the int at offset 8.
         */
        public int deletedCount;

        public CookieManagerDeleteSessionOnlyCookiesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerDeleteSessionOnlyCookiesResponseParams() {
            // The no-argument form is used by the ProxyToResponder, which then sets deletedCount
            // before encoding.
            this(0);
        }

        public static CookieManagerDeleteSessionOnlyCookiesResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerDeleteSessionOnlyCookiesResponseParams result =
                        new CookieManagerDeleteSessionOnlyCookiesResponseParams(_version);
                // The count is read from offset 8. The encoder writes it with encode(deletedCount, 8).
                result.deletedCount = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerDeleteSessionOnlyCookiesResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The count goes to offset 8, the only field slot in this struct.
            encoder0.encode(deletedCount, 8);
        }
    }

    /**
     * Sends the deleteSessionOnlyCookies reply. Each call() builds and sends one message,
     * with the count and the stored request id.
     */
    public static class CookieManagerDeleteSessionOnlyCookiesResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.DeleteSessionOnlyCookies_Response {

        /**
         * Only used to serialize the reply message.
         */
        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        /**
         * The request id Stub took from the incoming header, echoed in the reply header.
         */
        public final long mRequestId;

        public CookieManagerDeleteSessionOnlyCookiesResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer deletedCount) {
            CookieManagerDeleteSessionOnlyCookiesResponseParams response =
                    new CookieManagerDeleteSessionOnlyCookiesResponseParams();
            // Unboxing happens here: a null Integer throws NullPointerException before any message
            // is built or sent.
            response.deletedCount = deletedCount;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.deleteSessionOnlyCookies,
                            2,
                            mRequestId));
            // The result of accept is dropped, so the implementation learns nothing about delivery
            // from this call.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request struct for deleteCanonicalCookie: the 8-byte header plus one pointer at offset 8 to
     * the encoded CanonicalCookie, 16 bytes in all.
     */
    public static final class CookieManagerDeleteCanonicalCookieParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The cookie to delete, copied from the Proxy argument and handed unchanged to the
         * implementation by Stub.
         */
        public org.chromium.network.mojom.CanonicalCookie cookie;

        public CookieManagerDeleteCanonicalCookieParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerDeleteCanonicalCookieParams() {
            this(0);
        }

        public static CookieManagerDeleteCanonicalCookieParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerDeleteCanonicalCookieParams result =
                        new CookieManagerDeleteCanonicalCookieParams(_version);
                {
                    // The cookie is read through the pointer at offset 8, the same offset
                    // encode(cookie, 8, false) writes.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    // CanonicalCookie.decode builds the nested cookie from the sub-decoder; a
                    // DeserializationException it throws passes out of this decode unchanged.
                    result.cookie = org.chromium.network.mojom.CanonicalCookie.decode(decoder1);
                }
                // The result holds the version from the header and the decoded cookie.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerDeleteCanonicalCookieParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The cookie is written behind the pointer at offset 8 with the flag false, the same
            // pair decode uses.
            encoder0.encode(cookie, 8, false);
        }
    }

    /**
     * Stub side of the deleteCanonicalCookie reply. call(Boolean) fills the success flag and sends
     * it tagged with ordinal deleteCanonicalCookie, value 2 and the stored request id.
     */
    public static class CookieManagerDeleteCanonicalCookieResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.DeleteCanonicalCookie_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        /**
         * The request id copied from the request header; each reply built by call() carries it.
         */
        public final long mRequestId;

        public CookieManagerDeleteCanonicalCookieResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            CookieManagerDeleteCanonicalCookieResponseParams response =
                    new CookieManagerDeleteCanonicalCookieResponseParams();
            // A null success throws NullPointerException here on unboxing, so no reply is sent in
            // that case.
            response.success = success;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.deleteCanonicalCookie,
                            2,
                            mRequestId));
            // The send result is ignored; call() has no return value to report it.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * 16-byte reply struct for deleteCanonicalCookie, enough for the header plus the one boolean
     * at offset 8.
     */
    public static final class CookieManagerDeleteCanonicalCookieResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * false in a new struct; decode sets it from offset 8.
         */
        public boolean success;

        public CookieManagerDeleteCanonicalCookieResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerDeleteCanonicalCookieResponseParams() {
            this(0);
        }

        public static CookieManagerDeleteCanonicalCookieResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerDeleteCanonicalCookieResponseParams result =
                        new CookieManagerDeleteCanonicalCookieResponseParams(_version);
                // The flag is read with readBoolean(8, 0) and written with encode(success, 8, 0). Both arguments
                // must stay equal on both sides.
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerDeleteCanonicalCookieResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Proxy side of the deleteCanonicalCookie reply. It checks the header, decodes the boolean and
     * passes it to the caller's callback.
     */
    public static class CookieManagerDeleteCanonicalCookieResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.DeleteCanonicalCookie_Response mCallback;

        public CookieManagerDeleteCanonicalCookieResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.DeleteCanonicalCookie_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.deleteCanonicalCookie,
                                2)) {
                    return false;
                }
                // Decoding reads only the flag at offset 8. A struct header that fails validation
                // throws, and accept returns false without running the callback.
                CookieManagerDeleteCanonicalCookieResponseParams response =
                        CookieManagerDeleteCanonicalCookieResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The boolean is boxed as it is passed, so the callback gets a non-null Boolean on
                // this path.
                mCallback.call(response.success);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct for getCookieList: 24 bytes, the 8-byte header plus two pointers,
     * includedCookies at 8 and excludedCookies at 16, each to an array of CookieWithAccessResult
     * pointers.
     */
    public static final class CookieManagerGetCookieListResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Cookies reported as included; the implementation supplies them through the
         * ProxyToResponder.
         */
        public org.chromium.network.mojom.CookieWithAccessResult[] includedCookies;

        /**
         * Cookies reported as excluded, carried beside the included list in the same reply.
         */
        public org.chromium.network.mojom.CookieWithAccessResult[] excludedCookies;

        public CookieManagerGetCookieListResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerGetCookieListResponseParams() {
            this(0);
        }

        public static CookieManagerGetCookieListResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerGetCookieListResponseParams result =
                        new CookieManagerGetCookieListResponseParams(_version);
                {
                    // The included list is a pointer array, and each element is itself a pointer.
                    // Element i sits at 8 + i*8 inside the array, so the third element (i = 2) is
                    // at 24.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        // The Java array is sized from the count in the array header before any
                        // element is decoded. A count of 0 gives an empty array and the loop does
                        // not run.
                        result.includedCookies = new org.chromium.network.mojom.CookieWithAccessResult[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                org.chromium.mojo.bindings.Decoder decoder2 =
                                        decoder1.readPointer(8 + i1 * 8, false);
                                // Each element decodes through its own sub-decoder. One element
                                // that throws abandons the whole struct, and nothing decoded so
                                // far is returned.
                                result.includedCookies[i1] =
                                        org.chromium.network.mojom.CookieWithAccessResult
                                                .decode(decoder2);
                            }
                        }
                    }
                }
                {
                    // The excluded list follows the same steps through the pointer at offset 16.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        // Sized from its own array header, so the two lists may have different
                        // lengths.
                        result.excludedCookies = new org.chromium.network.mojom.CookieWithAccessResult[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                org.chromium.mojo.bindings.Decoder decoder2 =
                                        decoder1.readPointer(8 + i1 * 8, false);
                                result.excludedCookies[i1] =
                                        org.chromium.network.mojom.CookieWithAccessResult
                                                .decode(decoder2);
                            }
                        }
                    }
                }
                // The result holds both lists in the order the encoder wrote them.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerGetCookieListResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null Java array is written as a null pointer rather than an empty array, so null
            // and empty remain different once encoded.
            if (includedCookies == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // H is given offset 8 and -1, matching the readPointer(8, false) and readDataHeaderForPointerArray(-1) that decode uses
                // for this field.
                org.chromium.mojo.bindings.Encoder encoder1 =
                        encoder0.encodePointerArray(includedCookies.length, 8, -1);
                // Elements go to 8 + i0*8 inside the array, mirroring decode's readPointer
                // offsets; for two cookies that means 8 and 16.
                for (int i0 = 0; i0 < includedCookies.length; ++i0) {
                    encoder1.encode(includedCookies[i0],
                            8 + i0 * 8,
                            false);
                }
            }
            // excludedCookies follows the same rule, with its pointer at offset 16.
            if (excludedCookies == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                org.chromium.mojo.bindings.Encoder encoder1 =
                        encoder0.encodePointerArray(excludedCookies.length, 16, -1);
                for (int i0 = 0; i0 < excludedCookies.length; ++i0) {
                    // Same element offsets as the included list, measured inside this array rather
                    // than from the start of the struct.
                    encoder1.encode(excludedCookies[i0],
                            8 + i0 * 8,
                            false);
                }
            }
        }
    }

    /**
     * Stub side of the getCookieList reply. It sends both lists in one message tagged with
     * getCookieList, value 2 and the request id.
     */
    public static class CookieManagerGetCookieListResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.GetCookieList_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        /**
         * The id Stub copied from the request header, echoed in the reply header.
         */
        public final long mRequestId;

        public CookieManagerGetCookieListResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                org.chromium.network.mojom.CookieWithAccessResult[] includedCookies,
                org.chromium.network.mojom.CookieWithAccessResult[] excludedCookies) {
            CookieManagerGetCookieListResponseParams response =
                    new CookieManagerGetCookieListResponseParams();
            // Both arrays are stored as given. Either may be null, and encode then writes a null
            // pointer for it.
            response.includedCookies = includedCookies;
            response.excludedCookies = excludedCookies;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.getCookieList,
                            2,
                            mRequestId));
            // One message per call; calling again sends another reply with the same id.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Proxy side of the getCookieList reply. After the header check and decode it passes the two
     * arrays to the callback, included first and excluded second.
     */
    public static class CookieManagerGetCookieListResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.GetCookieList_Response mCallback;

        public CookieManagerGetCookieListResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.GetCookieList_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.getCookieList,
                                2)) {
                    return false;
                }
                // Both arrays are decoded before the callback runs, so a bad element in either
                // list keeps the callback from running.
                CookieManagerGetCookieListResponseParams response =
                        CookieManagerGetCookieListResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                mCallback.call(
                        response.includedCookies, response.excludedCookies);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for getCookieList: 32 bytes, the 8-byte header plus three pointers at 8, 16
     * and 24.
     */
    public static final class CookieManagerGetCookieListParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.url.mojom.Url url;

        public org.chromium.network.mojom.CookieOptions options;

        /**
         * Holds the value the Proxy received as cookiePartitionKeyCollection.
         */
        public org.chromium.network.mojom.CookiePartitionKeyCollection partitionKeys;

        public CookieManagerGetCookieListParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerGetCookieListParams() {
            this(0);
        }

        public static CookieManagerGetCookieListParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerGetCookieListParams result =
                        new CookieManagerGetCookieListParams(_version);
                {
                    // Fields are read in offset order 8, 16, 24, the same offsets encode writes.
                    // Changing one side without the other would decode the wrong object at that
                    // slot.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    result.url = org.chromium.url.mojom.Url.decode(decoder1);
                }
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                    result.options = org.chromium.network.mojom.CookieOptions.decode(decoder1);
                }
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                    // The third pointer, at 24, fills partitionKeys; Stub passes it as the third
                    // argument to getCookieList.
                    result.partitionKeys = org.chromium.network.mojom.CookiePartitionKeyCollection.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerGetCookieListParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets here must stay in step with decode: url 8, options 16, partitionKeys 24.
            encoder0.encode(url, 8, false);
            encoder0.encode(options, 16, false);
            encoder0.encode(partitionKeys, 24, false);
        }
    }

    /**
     * Empty request struct for getAllCookies, 8 bytes of header only.
     */
    public static final class CookieManagerGetAllCookiesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieManagerGetAllCookiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerGetAllCookiesParams() {
            this(0);
        }

        public static CookieManagerGetAllCookiesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerGetAllCookiesParams result =
                        new CookieManagerGetAllCookiesParams(_version);
                // No field is read; the struct exists so the payload can be checked before the
                // implementation is called.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerGetAllCookiesParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply struct for getAllCookies: 16 bytes, the header plus one pointer at offset 8 to an
     * array of CanonicalCookie pointers.
     */
    public static final class CookieManagerGetAllCookiesResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The cookies returned by the implementation, in the order it supplied them.
         */
        public org.chromium.network.mojom.CanonicalCookie[] cookieList;

        public CookieManagerGetAllCookiesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerGetAllCookiesResponseParams() {
            this(0);
        }

        public static CookieManagerGetAllCookiesResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerGetAllCookiesResponseParams result =
                        new CookieManagerGetAllCookiesResponseParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        // The array length comes from the array header. For 5 cookies the elements
                        // are read at offsets 8, 16, 24, 32 and 40 within the array.
                        result.cookieList = new org.chromium.network.mojom.CanonicalCookie[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                org.chromium.mojo.bindings.Decoder decoder2 =
                                        decoder1.readPointer(8 + i1 * 8, false);
                                // Each cookie decodes through its own sub-decoder from the pointer
                                // at that element offset.
                                result.cookieList[i1] = org.chromium.network.mojom.CanonicalCookie
                                .decode(decoder2);
                            }
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerGetAllCookiesResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null cookieList becomes a null pointer at offset 8 rather than an empty array.
            if (cookieList == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                org.chromium.mojo.bindings.Encoder encoder1 =
                        encoder0.encodePointerArray(cookieList.length, 8, -1);
                for (int i0 = 0; i0 < cookieList.length; ++i0) {
                    // Element i0 is written at 8 + i0*8, matching the readPointer offsets in
                    // decode.
                    encoder1.encode(cookieList[i0],
                            8 + i0 * 8,
                            false);
                }
            }
        }
    }

    /**
     * Stub side of the getAllCookies reply. It sends the cookie array tagged with getAllCookies,
     * value 2 and the stored request id.
     */
    public static class CookieManagerGetAllCookiesResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.GetAllCookies_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public CookieManagerGetAllCookiesResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(org.chromium.network.mojom.CanonicalCookie[] cookieList) {
            CookieManagerGetAllCookiesResponseParams response =
                    new CookieManagerGetAllCookiesResponseParams();
            // The array is stored as given, and encode runs only when serializeWithHeader is
            // called on the next line.
            response.cookieList = cookieList;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.getAllCookies,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty request struct for getAllCookiesWithAccessSemantics; all the data comes back in the
     * reply.
     */
    public static final class CookieManagerGetAllCookiesWithAccessSemanticsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieManagerGetAllCookiesWithAccessSemanticsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerGetAllCookiesWithAccessSemanticsParams() {
            this(0);
        }

        public static CookieManagerGetAllCookiesWithAccessSemanticsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerGetAllCookiesWithAccessSemanticsParams result =
                        new CookieManagerGetAllCookiesWithAccessSemanticsParams(_version);
                // Returns a struct carrying only the version; no field follows the header.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerGetAllCookiesWithAccessSemanticsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Stub side of the getAllCookiesWithAccessSemantics reply. It puts cookies and accessSemantics
     * into one reply struct and sends it with the stored request id.
     */
    public static class CookieManagerGetAllCookiesWithAccessSemanticsResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.GetAllCookiesWithAccessSemantics_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public CookieManagerGetAllCookiesWithAccessSemanticsResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                org.chromium.network.mojom.CanonicalCookie[] cookies,
                int[] accessSemantics) {
            CookieManagerGetAllCookiesWithAccessSemanticsResponseParams response =
                    new CookieManagerGetAllCookiesWithAccessSemanticsResponseParams();
            // Both arrays are stored as given; this code does not compare their lengths.
            response.cookies = cookies;
            response.accessSemantics = accessSemantics;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.getAllCookiesWithAccessSemantics,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply struct for getAllCookiesWithAccessSemantics: 24 bytes, a pointer to the cookie array
     * at 8 and the int array at 16.
     */
    public static final class CookieManagerGetAllCookiesWithAccessSemanticsResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Decoded element by element like the other CanonicalCookie arrays in this file.
         */
        public org.chromium.network.mojom.CanonicalCookie[] cookies;

        /**
         * Ints that decode checks one by one with CookieAccessSemantics.validate. Decode reads
         * this array separately from cookies and does not compare the two lengths.
         */
        public int[] accessSemantics;

        public CookieManagerGetAllCookiesWithAccessSemanticsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerGetAllCookiesWithAccessSemanticsResponseParams() {
            this(0);
        }

        public static CookieManagerGetAllCookiesWithAccessSemanticsResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerGetAllCookiesWithAccessSemanticsResponseParams result =
                        new CookieManagerGetAllCookiesWithAccessSemanticsResponseParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        // Sized from the array header count; zero cookies leave an empty array and
                        // skip the loop.
                        result.cookies = new org.chromium.network.mojom.CanonicalCookie[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                org.chromium.mojo.bindings.Decoder decoder2 =
                                        decoder1.readPointer(8 + i1 * 8, false);
                                result.cookies[i1] = org.chromium.network.mojom.CanonicalCookie
                                .decode(decoder2);
                            }
                        }
                    }
                }
                // The int array is read at offset 16 with the same 0 and -1 that encode passes for
                // it.
                result.accessSemantics = decoder0.readInts(16, 0, -1);
                // Each received value is checked against the known access semantics.
                for (int i1 = 0; i1 < result.accessSemantics.length; ++i1) {
                    org.chromium.network.mojom.CookieAccessSemantics.validate(result.accessSemantics[i1]);
                }
                // The result is returned only after every int has gone through validate.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerGetAllCookiesWithAccessSemanticsResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null cookies array becomes a null pointer at offset 8.
            if (cookies == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                org.chromium.mojo.bindings.Encoder encoder1 =
                        encoder0.encodePointerArray(cookies.length, 8, -1);
                for (int i0 = 0; i0 < cookies.length; ++i0) {
                    encoder1.encode(cookies[i0],
                            8 + i0 * 8,
                            false);
                }
            }
            // accessSemantics is written at offset 16 with the same 0 and -1 that decode reads it
            // with.
            encoder0.encode(accessSemantics, 16, 0, -1);
        }
    }

    /**
     * Proxy side of the getAllCookies reply. It requires ordinal getAllCookies with value 2,
     * decodes the array and passes it to the callback.
     */
    public static class CookieManagerGetAllCookiesResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.GetAllCookies_Response mCallback;

        public CookieManagerGetAllCookiesResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.GetAllCookies_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.getAllCookies,
                                2)) {
                    return false;
                }
                // A failure on any cookie element throws, and accept returns false without running
                // the callback.
                CookieManagerGetAllCookiesResponseParams response =
                        CookieManagerGetAllCookiesResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                mCallback.call(
                        response.cookieList);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Proxy side of the getAllCookiesWithAccessSemantics reply. Decoding runs validate on every
     * int before the callback sees either array, so if validate throws the callback does not run.
     */
    public static class CookieManagerGetAllCookiesWithAccessSemanticsResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.GetAllCookiesWithAccessSemantics_Response mCallback;

        public CookieManagerGetAllCookiesWithAccessSemanticsResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.GetAllCookiesWithAccessSemantics_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.getAllCookiesWithAccessSemantics,
                                2)) {
                    return false;
                }
                CookieManagerGetAllCookiesWithAccessSemanticsResponseParams response =
                        CookieManagerGetAllCookiesWithAccessSemanticsResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The two arrays reach the callback in the order cookies, accessSemantics, the
                // same order the ProxyToResponder took them.
                mCallback.call(
                        response.cookies, response.accessSemantics);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Proxy side of the deleteCookies reply. It checks the header, decodes the int count and
     * passes it to the callback.
     */
    public static class CookieManagerDeleteCookiesResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.DeleteCookies_Response mCallback;

        public CookieManagerDeleteCookiesResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.DeleteCookies_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.deleteCookies,
                                2)) {
                    return false;
                }
                CookieManagerDeleteCookiesResponseParams response =
                        CookieManagerDeleteCookiesResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The int is boxed on the way to the callback, so it is never null here.
                mCallback.call(response.deletedCount);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for deleteCookies: 16 bytes, the header plus one pointer at offset 8 to the
     * CookieDeletionFilter.
     */
    public static final class CookieManagerDeleteCookiesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.network.mojom.CookieDeletionFilter filter;

        public CookieManagerDeleteCookiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerDeleteCookiesParams() {
            this(0);
        }

        public static CookieManagerDeleteCookiesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerDeleteCookiesParams result =
                        new CookieManagerDeleteCookiesParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    // The filter's own decode reads the nested struct; its failures pass out of
                    // this method unchanged.
                    result.filter = org.chromium.network.mojom.CookieDeletionFilter.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerDeleteCookiesParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The filter goes behind the pointer at offset 8, the slot decode reads.
            encoder0.encode(filter, 8, false);
        }
    }

    /**
     * Reply struct for deleteCookies, with the same layout as the deleteSessionOnlyCookies reply:
     * an int count at offset 8 in 16 bytes.
     */
    public static final class CookieManagerDeleteCookiesResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int deletedCount;

        public CookieManagerDeleteCookiesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerDeleteCookiesResponseParams() {
            this(0);
        }

        public static CookieManagerDeleteCookiesResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerDeleteCookiesResponseParams result =
                        new CookieManagerDeleteCookiesResponseParams(_version);
                // Read from offset 8, the slot encode writes.
                result.deletedCount = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerDeleteCookiesResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(deletedCount, 8);
        }
    }

    /**
     * Stub side of the deleteCookies reply. call(Integer) builds the reply and sends it with the
     * stored request id.
     */
    public static class CookieManagerDeleteCookiesResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.DeleteCookies_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public CookieManagerDeleteCookiesResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer deletedCount) {
            CookieManagerDeleteCookiesResponseParams response =
                    new CookieManagerDeleteCookiesResponseParams();
            // Unboxing the Integer throws NullPointerException for null, so no reply is sent in
            // that case.
            response.deletedCount = deletedCount;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.deleteCookies,
                            2,
                            mRequestId));
            // The accept result is not checked; call() returns nothing either way.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request struct for convertPartitionedCookiesToUnpartitioned: one Url pointer at offset 8, 16
     * bytes in all.
     */
    public static final class CookieManagerConvertPartitionedCookiesToUnpartitionedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.url.mojom.Url url;

        public CookieManagerConvertPartitionedCookiesToUnpartitionedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerConvertPartitionedCookiesToUnpartitionedParams() {
            this(0);
        }

        public static CookieManagerConvertPartitionedCookiesToUnpartitionedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerConvertPartitionedCookiesToUnpartitionedParams result =
                        new CookieManagerConvertPartitionedCookiesToUnpartitionedParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    // Url.decode reads the nested struct from the sub-decoder; its exceptions pass
                    // through unchanged.
                    result.url = org.chromium.url.mojom.Url.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerConvertPartitionedCookiesToUnpartitionedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The url is written at offset 8, the only field slot.
            encoder0.encode(url, 8, false);
        }
    }

    /**
     * Request struct for addCookieChangeListener: 32 bytes, a Url pointer at 8, a string at 16 and
     * the listener interface at 24.
     */
    public static final class CookieManagerAddCookieChangeListenerParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.url.mojom.Url url;

        /**
         * The name of the cookie to watch. Its flag on both encode and decode is true, unlike the
         * other fields of this struct.
         */
        public String cookieName;

        public org.chromium.network.mojom.CookieChangeListener listener;

        public CookieManagerAddCookieChangeListenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerAddCookieChangeListenerParams() {
            this(0);
        }

        public static CookieManagerAddCookieChangeListenerParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerAddCookieChangeListenerParams result =
                        new CookieManagerAddCookieChangeListenerParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    // The url at offset 8 is decoded first, through its own sub-decoder.
                    result.url = org.chromium.url.mojom.Url.decode(decoder1);
                }
                // The cookie name is a string at offset 16. It is read with readString(16, true) and
                // written with encode(cookieName, 16, true), and the flag must match on both sides,
                // unlike the false used for url at 8.
                result.cookieName = decoder0.readString(16, true);
                {
                    // The listener is rebuilt from offset 24 with CookieChangeListener.MANAGER,
                    // the same manager encode passes, so Stub receives a typed
                    // CookieChangeListener.
                    result.listener = decoder0
                            .readServiceInterface(24,
                                    false,
                                    org.chromium.network.mojom.CookieChangeListener.MANAGER);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerAddCookieChangeListenerParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The offsets written here, 8, 16 and 24, must match the three reads in decode.
            encoder0.encode(url, 8, false);
            encoder0.encode(cookieName, 16, true);
            encoder0.encode(listener, 24, false, org.chromium.network.mojom.CookieChangeListener.MANAGER);
        }
    }

    /**
     * Request struct for setCanonicalCookie: 32 bytes, with pointers to cookie at 8, url at 16 and
     * options at 24.
     */
    public static final class CookieManagerSetCanonicalCookieParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.network.mojom.CanonicalCookie cookie;

        /**
         * Holds the Proxy's sourceUrl argument under the shorter name.
         */
        public org.chromium.url.mojom.Url url;

        public org.chromium.network.mojom.CookieOptions options;

        public CookieManagerSetCanonicalCookieParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerSetCanonicalCookieParams() {
            this(0);
        }

        public static CookieManagerSetCanonicalCookieParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerSetCanonicalCookieParams result =
                        new CookieManagerSetCanonicalCookieParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    // Each nested struct decodes through its own sub-decoder, in offset order 8,
                    // 16, 24.
                    result.cookie = org.chromium.network.mojom.CanonicalCookie.decode(decoder1);
                }
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                    result.url = org.chromium.url.mojom.Url.decode(decoder1);
                }
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                    result.options = org.chromium.network.mojom.CookieOptions.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerSetCanonicalCookieParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8, 16 and 24 here must equal decode's three readPointer offsets.
            encoder0.encode(cookie, 8, false);
            encoder0.encode(url, 16, false);
            encoder0.encode(options, 24, false);
        }
    }

    /**
     * Stub side of the setCanonicalCookie reply. It wraps the CookieAccessResult in a reply tagged
     * with setCanonicalCookie, value 2 and the stored request id.
     */
    public static class CookieManagerSetCanonicalCookieResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.SetCanonicalCookie_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public CookieManagerSetCanonicalCookieResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(org.chromium.network.mojom.CookieAccessResult result) {
            CookieManagerSetCanonicalCookieResponseParams response =
                    new CookieManagerSetCanonicalCookieResponseParams();
            // The result object is stored as given and encoded behind the pointer at offset 8.
            response.result = result;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.setCanonicalCookie,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply struct for setCanonicalCookie: one pointer at offset 8 to a CookieAccessResult.
     */
    public static final class CookieManagerSetCanonicalCookieResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.network.mojom.CookieAccessResult result;

        public CookieManagerSetCanonicalCookieResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerSetCanonicalCookieResponseParams() {
            this(0);
        }

        public static CookieManagerSetCanonicalCookieResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerSetCanonicalCookieResponseParams result =
                        new CookieManagerSetCanonicalCookieResponseParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    // CookieAccessResult.decode reads the nested struct; a failure there ends this
                    // decode.
                    result.result = org.chromium.network.mojom.CookieAccessResult.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerSetCanonicalCookieResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The result goes behind the pointer at offset 8, matching decode.
            encoder0.encode(result, 8, false);
        }
    }

    /**
     * Proxy side of the setCanonicalCookie reply. After the header check and decode it hands the
     * CookieAccessResult to the callback.
     */
    public static class CookieManagerSetCanonicalCookieResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.SetCanonicalCookie_Response mCallback;

        public CookieManagerSetCanonicalCookieResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.SetCanonicalCookie_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.setCanonicalCookie,
                                2)) {
                    return false;
                }
                CookieManagerSetCanonicalCookieResponseParams response =
                        CookieManagerSetCanonicalCookieResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The decoded result object is passed on directly as the callback's only argument.
                mCallback.call(response.result);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct for setForceKeepSessionState, 8 bytes of header only.
     */
    public static final class CookieManagerSetForceKeepSessionStateParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieManagerSetForceKeepSessionStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerSetForceKeepSessionStateParams() {
            this(0);
        }

        public static CookieManagerSetForceKeepSessionStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerSetForceKeepSessionStateParams result =
                        new CookieManagerSetForceKeepSessionStateParams(_version);
                // No field is read; Stub uses this decode only to check the payload.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerSetForceKeepSessionStateParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Request struct for setContentSettings: one pointer at offset 8 to an array of
     * ContentSettingPatternSource pointers.
     */
    public static final class CookieManagerSetContentSettingsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings;

        public CookieManagerSetContentSettingsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerSetContentSettingsParams() {
            this(0);
        }

        public static CookieManagerSetContentSettingsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerSetContentSettingsParams result =
                        new CookieManagerSetContentSettingsParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        // The array is sized from the header count. Zero entries leave the loop
                        // unrun and an empty array in settings.
                        result.settings = new org.chromium.content_settings.mojom.ContentSettingPatternSource[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                org.chromium.mojo.bindings.Decoder decoder2 =
                                        decoder1.readPointer(8 + i1 * 8, false);
                                // Entry i1 is read from 8 + i1*8 inside the array; for three
                                // entries that is 8, 16 and 24.
                                result.settings[i1] =
                                        org.chromium.content_settings.mojom.ContentSettingPatternSource
                                                .decode(decoder2);
                            }
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerSetContentSettingsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null settings array is written as a null pointer. A non-null one becomes a pointer
            // array with entry i0 at 8 + i0*8.
            if (settings == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                org.chromium.mojo.bindings.Encoder encoder1 =
                        encoder0.encodePointerArray(settings.length, 8, -1);
                for (int i0 = 0; i0 < settings.length; ++i0) {
                    encoder1.encode(settings[i0],
                            8 + i0 * 8,
                            false);
                }
            }
        }
    }

    /**
     * Request struct for setStorageAccessGrantSettings, with the same layout as
     * CookieManagerSetContentSettingsParams. Only the ordinal that carries it, and the reply that
     * follows it, differ.
     */
    public static final class CookieManagerSetStorageAccessGrantSettingsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings;

        public CookieManagerSetStorageAccessGrantSettingsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerSetStorageAccessGrantSettingsParams() {
            this(0);
        }

        public static CookieManagerSetStorageAccessGrantSettingsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerSetStorageAccessGrantSettingsParams result =
                        new CookieManagerSetStorageAccessGrantSettingsParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        // Sized from the array header, as in the other settings structs.
                        result.settings = new org.chromium.content_settings.mojom.ContentSettingPatternSource[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                org.chromium.mojo.bindings.Decoder decoder2 =
                                        decoder1.readPointer(8 + i1 * 8, false);
                                result.settings[i1] =
                                        org.chromium.content_settings.mojom.ContentSettingPatternSource
                                                .decode(decoder2);
                            }
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerSetStorageAccessGrantSettingsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (settings == null) {
                // A null array becomes a null pointer at offset 8; otherwise each entry goes to 8
                // + i0*8.
                encoder0.encodeNullPointer(8, false);
            } else {
                org.chromium.mojo.bindings.Encoder encoder1 =
                        encoder0.encodePointerArray(settings.length, 8, -1);
                for (int i0 = 0; i0 < settings.length; ++i0) {
                    encoder1.encode(settings[i0],
                            8 + i0 * 8,
                            false);
                }
            }
        }
    }

    /**
     * Stub side of the setStorageAccessGrantSettings reply. call() takes no data and sends an
     * empty reply tagged with setStorageAccessGrantSettings, value 2 and the request id.
     */
    public static class CookieManagerSetStorageAccessGrantSettingsResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.SetStorageAccessGrantSettings_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public CookieManagerSetStorageAccessGrantSettingsResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            CookieManagerSetStorageAccessGrantSettingsResponseParams response =
                    new CookieManagerSetStorageAccessGrantSettingsResponseParams();
            // The reply body is the 8-byte header only, since the struct has no fields.
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.setStorageAccessGrantSettings,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty reply struct with constructors and encode only. Its ForwardToCallback checks the
     * header and never reads the body.
     */
    public static final class CookieManagerSetStorageAccessGrantSettingsResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieManagerSetStorageAccessGrantSettingsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerSetStorageAccessGrantSettingsResponseParams() {
            this(0);
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Proxy side of the setStorageAccessGrantSettings reply. It runs the callback with no
     * arguments once the header names setStorageAccessGrantSettings with value 2.
     */
    public static class CookieManagerSetStorageAccessGrantSettingsResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.SetStorageAccessGrantSettings_Response mCallback;

        public CookieManagerSetStorageAccessGrantSettingsResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.SetStorageAccessGrantSettings_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.setStorageAccessGrantSettings,
                                2)) {
                    return false;
                }
                // Nothing is decoded before the call, so only a header failure stops the callback
                // from running.
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for setContentSettingsForLegacyCookieAccess, with the same array layout as
     * setContentSettings and carried by ordinal 15 through accept.
     */
    public static final class CookieManagerSetContentSettingsForLegacyCookieAccessParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.content_settings.mojom.ContentSettingPatternSource[] settings;

        public CookieManagerSetContentSettingsForLegacyCookieAccessParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerSetContentSettingsForLegacyCookieAccessParams() {
            this(0);
        }

        public static CookieManagerSetContentSettingsForLegacyCookieAccessParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerSetContentSettingsForLegacyCookieAccessParams result =
                        new CookieManagerSetContentSettingsForLegacyCookieAccessParams(_version);
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        // Sized from the array header count; each entry is then read from 8 +
                        // i1*8.
                        result.settings = new org.chromium.content_settings.mojom.ContentSettingPatternSource[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                org.chromium.mojo.bindings.Decoder decoder2 =
                                        decoder1.readPointer(8 + i1 * 8, false);
                                result.settings[i1] =
                                        org.chromium.content_settings.mojom.ContentSettingPatternSource
                                                .decode(decoder2);
                            }
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerSetContentSettingsForLegacyCookieAccessParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (settings == null) {
                // A null array is written as a null pointer at offset 8.
                encoder0.encodeNullPointer(8, false);
            } else {
                org.chromium.mojo.bindings.Encoder encoder1 =
                        encoder0.encodePointerArray(settings.length, 8, -1);
                for (int i0 = 0; i0 < settings.length; ++i0) {
                    encoder1.encode(settings[i0],
                            8 + i0 * 8,
                            false);
                }
            }
        }
    }

    /**
     * Request struct for blockThirdPartyCookies: 16 bytes for one boolean at offset 8.
     */
    public static final class CookieManagerBlockThirdPartyCookiesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * false in a new struct; the Proxy sets it from its block argument.
         */
        public boolean blocked;

        public CookieManagerBlockThirdPartyCookiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerBlockThirdPartyCookiesParams() {
            this(0);
        }

        public static CookieManagerBlockThirdPartyCookiesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerBlockThirdPartyCookiesParams result =
                        new CookieManagerBlockThirdPartyCookiesParams(_version);
                // The flag is read with readBoolean(8, 0) and written with encode(blocked, 8, 0). The two sides
                // must match.
                result.blocked = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerBlockThirdPartyCookiesParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Uses the same offset and second argument that decode passes to readBoolean.
            encoder0.encode(blocked, 8, 0);
        }
    }

    /**
     * Request struct for allowFileSchemeCookies: one boolean named allowed at offset 8, 16 bytes
     * in all.
     */
    public static final class CookieManagerAllowFileSchemeCookiesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean allowed;

        public CookieManagerAllowFileSchemeCookiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerAllowFileSchemeCookiesParams() {
            this(0);
        }

        public static CookieManagerAllowFileSchemeCookiesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerAllowFileSchemeCookiesParams result =
                        new CookieManagerAllowFileSchemeCookiesParams(_version);
                // Read with the same arguments encode uses for allowed, offset 8 and 0.
                result.allowed = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerAllowFileSchemeCookiesParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(allowed, 8, 0);
        }
    }

    /**
     * Stub side of the allowFileSchemeCookies reply. call(Boolean ok) copies ok into the reply's
     * allowed field and sends it with the stored request id.
     */
    public static class CookieManagerAllowFileSchemeCookiesResponseParamsProxyToResponder
            implements org.chromium.network.mojom.CookieManager.AllowFileSchemeCookies_Response {

        public final org.chromium.mojo.system.Core mCore;

        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public CookieManagerAllowFileSchemeCookiesResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean ok) {
            CookieManagerAllowFileSchemeCookiesResponseParams response =
                    new CookieManagerAllowFileSchemeCookiesResponseParams();
            // A null ok throws NullPointerException here on unboxing, before any message is built.
            response.allowed = ok;
            org.chromium.mojo.bindings.ServiceMessage _message = response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            _MethodOrdinals.allowFileSchemeCookies,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply struct for allowFileSchemeCookies, the same shape as the request: one boolean named
     * allowed at offset 8.
     */
    public static final class CookieManagerAllowFileSchemeCookiesResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean allowed;

        public CookieManagerAllowFileSchemeCookiesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerAllowFileSchemeCookiesResponseParams() {
            this(0);
        }

        public static CookieManagerAllowFileSchemeCookiesResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerAllowFileSchemeCookiesResponseParams result =
                        new CookieManagerAllowFileSchemeCookiesResponseParams(_version);
                // Decoded with the same offset and arguments as the request struct's flag.
                result.allowed = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerAllowFileSchemeCookiesResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(allowed, 8, 0);
        }
    }

    /**
     * Proxy side of the allowFileSchemeCookies reply. It checks the header, decodes allowed and
     * passes it to the callback.
     */
    public static class CookieManagerAllowFileSchemeCookiesResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.network.mojom.CookieManager.AllowFileSchemeCookies_Response mCallback;

        public CookieManagerAllowFileSchemeCookiesResponseParamsForwardToCallback(org.chromium.network.mojom.CookieManager.AllowFileSchemeCookies_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                                _MethodOrdinals.allowFileSchemeCookies,
                                2)) {
                    return false;
                }
                CookieManagerAllowFileSchemeCookiesResponseParams response =
                        CookieManagerAllowFileSchemeCookiesResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The boolean is boxed as it is passed, so the callback gets a non-null Boolean.
                mCallback.call(response.allowed);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct for addGlobalChangeListener: 16 bytes, one interface slot at offset 8.
     */
    public static final class CookieManagerAddGlobalChangeListenerParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.network.mojom.CookieChangeListener listener;

        public CookieManagerAddGlobalChangeListenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerAddGlobalChangeListenerParams() {
            this(0);
        }

        public static CookieManagerAddGlobalChangeListenerParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerAddGlobalChangeListenerParams result =
                        new CookieManagerAddGlobalChangeListenerParams(_version);
                {
                    // This decode uses CookieChangeListener.MANAGER at offset 8, matching
                    // encode(listener, 8, false, ...) in the encoder.
                    result.listener = decoder0
                            .readServiceInterface(8,
                                    false,
                                    org.chromium.network.mojom.CookieChangeListener.MANAGER);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerAddGlobalChangeListenerParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The listener is written at offset 8 with CookieChangeListener.MANAGER, the manager
            // decode uses to rebuild it.
            encoder0.encode(listener, 8, false, org.chromium.network.mojom.CookieChangeListener.MANAGER);
        }
    }

    /**
     * Request struct for cloneInterface: one InterfaceRequest at offset 8. Stub.accept decodes it
     * and hands it to cloneInterface.
     */
    public static final class CookieManagerCloneInterfaceParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The request the Proxy received; Stub passes the decoded one straight to the
         * implementation.
         */
        public org.chromium.mojo.bindings.InterfaceRequest<org.chromium.network.mojom.CookieManager> request;

        public CookieManagerCloneInterfaceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieManagerCloneInterfaceParams() {
            this(0);
        }

        public static CookieManagerCloneInterfaceParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int _version = mainDataHeader.elementsOrVersion;
                CookieManagerCloneInterfaceParams result =
                        new CookieManagerCloneInterfaceParams(_version);
                {
                    // The interface request is read from offset 8. The encoder writes it with
                    // encode(request, 8, false), and both sides must keep offset 8 and false in step.
                    result.request = decoder0.readInterfaceRequest(8, false);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CookieManagerCloneInterfaceParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(
                org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The request goes to offset 8, the slot decode reads with readInterfaceRequest.
            encoder0.encode(request, 8, false);
        }
    }
}
