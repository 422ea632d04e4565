/*
 * Carries DevToolsObserver calls across a Mojo message pipe in both directions. On the sending
 * side, Proxy packs each call's arguments into the matching Params struct and serializes it under
 * a message header whose type is that method's ordinal. It then hands the message to the receiver
 * and does not wait for a reply. On the receiving side, Stub validates the header, switches on the
 * same ordinal, decodes the payload with the matching Params.decodeMessage and calls the wrapped
 * implementation. Each Params struct is an 8-byte data header followed by fields at fixed byte
 * offsets, and its encode and decode methods must agree on those offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * Groups MANAGER, Proxy, Stub and the per-method Params structs; the class itself holds no
 * instance state.
 */
class DevToolsObserver_Internal {
    /**
     * Factory the bindings library uses to name the interface and to build arrays, proxies and
     * stubs. Stub also passes it to the interface-control helpers, so control messages are
     * answered with this name and version.
     */
    public static final Interface.Manager<DevToolsObserver, DevToolsObserver.Proxy> MANAGER = new Interface.Manager<DevToolsObserver, DevToolsObserver.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.DevToolsObserver";
        }

        @Override
        public int getVersion() {
            // Version 0, which matches the single version-0 data header that every Params struct
            // below declares.
            return 0;
        }

        @Override
        public DevToolsObserver[] buildArray(int size) {
            return new DevToolsObserver[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy writes only to messageReceiver. No responder is involved, because every
            // DevToolsObserver method here is void and sent one-way.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DevToolsObserver impl) {
            // The stub keeps impl and forwards each successfully decoded call to it.
            return new Stub(core, impl);
        }
    };

    /**
     * Sending side. Each method builds a fresh Params struct, so a proxy keeps no per-call state.
     * Each call is one-way: the boolean returned by accept is dropped, and nothing waits for an
     * answer.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DevToolsObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onRawRequest(String devtoolsRequestId, CookieWithAccessResult[] cookiesWithAccessResult, HttpRawHeaderPair[] headers, TimeTicks timestamp, ClientSecurityState clientSecurityState) {
            // Ordinal 0. Stub case 0 decodes this same struct and calls onRawRequest with its
            // fields in this argument order.
            DevToolsObserverOnRawRequestParams _message = new DevToolsObserverOnRawRequestParams();
            _message.requestId = devtoolsRequestId;
            _message.cookies = cookiesWithAccessResult;
            _message.headers = headers;
            _message.timeTicks = timestamp;
            _message.clientSecurityState = clientSecurityState;
            // serializeWithHeader writes a header of type 0, then the 48-byte struct with its
            // out-of-line strings and arrays. The resulting message goes to the receiver and is
            // not answered.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onRawResponse(String devtoolsRequestId, CookieAndLineWithAccessResult[] cookiesAndLineWithAccessResult, HttpRawHeaderPair[] headers, String statusLine, int addressSpace, int statusCode) {
            // Ordinal 1. addressSpace is sent exactly as given; only the receiving decode runs it
            // through IpAddressSpace.
            DevToolsObserverOnRawResponseParams _message = new DevToolsObserverOnRawResponseParams();
            _message.requestId = devtoolsRequestId;
            _message.cookieLines = cookiesAndLineWithAccessResult;
            _message.headers = headers;
            _message.statusLine = statusLine;
            _message.addressSpace = addressSpace;
            _message.statusCode = statusCode;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void onSubresourceWebBundleMetadata(String devtoolsRequestId, Url[] urls) {
            DevToolsObserverOnSubresourceWebBundleMetadataParams _message = new DevToolsObserverOnSubresourceWebBundleMetadataParams();
            // The request id travels in the field named bundleUrl. Stub case 8 passes
            // data8.bundleUrl back as the first argument, so the value arrives where it started.
            _message.bundleUrl = devtoolsRequestId;
            _message.urls = urls;
            // Ordinals are not assigned in the order methods appear in this class. Each number
            // must match its case in Stub.accept, or the call lands on the wrong method.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
        }

        @Override
        public void onSubresourceWebBundleMetadataError(String devtoolsRequestId, String errorMessage) {
            DevToolsObserverOnSubresourceWebBundleMetadataErrorParams _message = new DevToolsObserverOnSubresourceWebBundleMetadataErrorParams();
            // As with the metadata call, the id rides in bundleUrl; Stub case 9 hands it back
            // first.
            _message.bundleUrl = devtoolsRequestId;
            _message.errorMessage = errorMessage;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9)));
        }

        @Override
        public void onCorsPreflightRequestCompleted(UnguessableToken requestId, UrlLoaderCompletionStatus completionStatus) {
            // Ordinal 5. Both fields are required struct pointers, so neither argument may be null
            // when encoded.
            DevToolsObserverOnCorsPreflightRequestCompletedParams _message = new DevToolsObserverOnCorsPreflightRequestCompletedParams();
            _message.requestId = requestId;
            _message.status = completionStatus;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
        public void clone(InterfaceRequest<DevToolsObserver> observerRequest) {
            // Ordinal 12, the highest one this interface uses. The request is carried as a handle
            // in the message rather than as inline bytes.
            DevToolsObserverCloneParams _message = new DevToolsObserverCloneParams();
            _message.observerRequest = observerRequest;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(12)));
        }

        @Override
        public void onSubresourceWebBundleInnerResponse(String outerRequestDevtoolsId, Url url, String extraInfo) {
            DevToolsObserverOnSubresourceWebBundleInnerResponseParams _message = new DevToolsObserverOnSubresourceWebBundleInnerResponseParams();
            // outerRequestDevtoolsId is stored in bundleUrl; Stub case 10 passes it back as the
            // first argument.
            _message.bundleUrl = outerRequestDevtoolsId;
            _message.innerResponseUrl = url;
            _message.extraInfo = extraInfo;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10)));
        }

        @Override
        public void onPrivateNetworkRequest(String devtoolsRequestId, Url url, boolean isWarning, int addressSpace, ClientSecurityState clientSecurityState) {
            // Ordinal 2. requestId is encoded as nullable here, but clientSecurityState is not.
            DevToolsObserverOnPrivateNetworkRequestParams _message = new DevToolsObserverOnPrivateNetworkRequestParams();
            _message.requestId = devtoolsRequestId;
            _message.url = url;
            _message.isWarning = isWarning;
            _message.addressSpace = addressSpace;
            _message.clientSecurityState = clientSecurityState;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void onCorsPreflightResponse(UnguessableToken requestId, Url url, UrlResponseHeadDevToolsInfo head) {
            // Ordinal 4. head is stored in the devToolsInfo field at offset 24.
            DevToolsObserverOnCorsPreflightResponseParams _message = new DevToolsObserverOnCorsPreflightResponseParams();
            _message.requestId = requestId;
            _message.url = url;
            _message.devToolsInfo = head;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void onCorsError(String devtoolRequestId, Origin initiatorOrigin, ClientSecurityState clientSecurityState, Url url, CorsErrorStatus status, boolean isWarning) {
            DevToolsObserverOnCorsErrorParams _message = new DevToolsObserverOnCorsErrorParams();
            // devtoolRequestId is stored in the nullable initiatorUrl slot, so a null id is
            // encoded. Stub case 7 passes it back as the first argument.
            _message.initiatorUrl = devtoolRequestId;
            _message.origin = initiatorOrigin;
            _message.clientSecurityState = clientSecurityState;
            _message.url = url;
            _message.corsError = status;
            _message.warning = isWarning;
            // Ordinal 7. For example, a receiver seeing type 7 decodes
            // DevToolsObserverOnCorsErrorParams and calls onCorsError with all six values.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
        }

        @Override
        public void onTrustTokenOperationDone(String issuer, TrustTokenOperationResult result) {
            DevToolsObserverOnTrustTokenOperationDoneParams _message = new DevToolsObserverOnTrustTokenOperationDoneParams();
            // issuer goes into requestUrl, which is encoded as non-nullable. Stub case 6 returns
            // it as the first argument.
            _message.requestUrl = issuer;
            _message.result = result;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void onCorsPreflightRequest(UnguessableToken requestId, HttpRequestHeaders headers, UrlRequestDevToolsInfo devToolsInfo, Url url, String method) {
            // Ordinal 3. All five fields are written as non-nullable.
            DevToolsObserverOnCorsPreflightRequestParams _message = new DevToolsObserverOnCorsPreflightRequestParams();
            _message.requestId = requestId;
            _message.headers = headers;
            _message.devToolsInfo = devToolsInfo;
            _message.url = url;
            _message.method = method;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void onSubresourceWebBundleInnerResponseError(String bundleUrl, Url innerRequestUrl, String errorMessage, String extraInfo) {
            // Ordinal 11. Only extraInfo may be null; the other three fields are written as
            // required.
            DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams _message = new DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams();
            _message.bundleUrl = bundleUrl;
            _message.innerResponseUrl = innerRequestUrl;
            _message.errorMessage = errorMessage;
            _message.extraInfo = extraInfo;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(11)));
        }
    }

    /**
     * Receiving side. It checks each incoming message, then routes it by header type either to a
     * control-message helper or to the wrapped implementation.
     */
    public static final class Stub extends Interface.Stub<DevToolsObserver> {
        public Stub(Core core, DevToolsObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags depend on whether the header carries flag 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    // A header that fails validation is rejected before its type is even looked
                    // at.
                    return false;
                }
                // Only type -1 is served on this path. Ordinals 0 to 12 arriving here are refused
                // with false and never reach the implementation.
                if (header.getType() != -1) {
                    return false;
                }
                // handleRun answers the control request through receiver, using MANAGER for this
                // interface's name and version. Its result is returned unchanged.
                boolean isError = InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                return isError;
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false instead of
                // propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags depend on whether the header carries flag 4.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 goes to InterfaceControlMessagesHelper.handleRunOrClosePipe with
                    // MANAGER, not to the implementation.
                    case -2:
                        boolean isError = InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        return isError;
                    // Cases 0 to 12 mirror the ordinals the Proxy writes. Adding a method needs
                    // both a Proxy ordinal and a case here that decodes the same struct.
                    case 0:
                        DevToolsObserverOnRawRequestParams data0 = DevToolsObserverOnRawRequestParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onRawRequest(data0.requestId, data0.cookies, data0.headers, data0.timeTicks, data0.clientSecurityState);
                        return true;
                    case 1:
                        DevToolsObserverOnRawResponseParams data1 = DevToolsObserverOnRawResponseParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onRawResponse(data1.requestId, data1.cookieLines, data1.headers, data1.statusLine, data1.addressSpace, data1.statusCode);
                        return true;
                    case 2:
                        DevToolsObserverOnPrivateNetworkRequestParams data2 = DevToolsObserverOnPrivateNetworkRequestParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onPrivateNetworkRequest(data2.requestId, data2.url, data2.isWarning, data2.addressSpace, data2.clientSecurityState);
                        return true;
                    case 3:
                        DevToolsObserverOnCorsPreflightRequestParams data3 = DevToolsObserverOnCorsPreflightRequestParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onCorsPreflightRequest(data3.requestId, data3.headers, data3.devToolsInfo, data3.url, data3.method);
                        return true;
                    case 4:
                        DevToolsObserverOnCorsPreflightResponseParams data4 = DevToolsObserverOnCorsPreflightResponseParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onCorsPreflightResponse(data4.requestId, data4.url, data4.devToolsInfo);
                        return true;
                    case 5:
                        DevToolsObserverOnCorsPreflightRequestCompletedParams data5 = DevToolsObserverOnCorsPreflightRequestCompletedParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onCorsPreflightRequestCompleted(data5.requestId, data5.status);
                        return true;
                    case 6:
                        DevToolsObserverOnTrustTokenOperationDoneParams data6 = DevToolsObserverOnTrustTokenOperationDoneParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onTrustTokenOperationDone(data6.requestUrl, data6.result);
                        return true;
                    case 7:
                        DevToolsObserverOnCorsErrorParams data7 = DevToolsObserverOnCorsErrorParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onCorsError(data7.initiatorUrl, data7.origin, data7.clientSecurityState, data7.url, data7.corsError, data7.warning);
                        return true;
                    case 8:
                        DevToolsObserverOnSubresourceWebBundleMetadataParams data8 = DevToolsObserverOnSubresourceWebBundleMetadataParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onSubresourceWebBundleMetadata(data8.bundleUrl, data8.urls);
                        return true;
                    case 9:
                        DevToolsObserverOnSubresourceWebBundleMetadataErrorParams data9 = DevToolsObserverOnSubresourceWebBundleMetadataErrorParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onSubresourceWebBundleMetadataError(data9.bundleUrl, data9.errorMessage);
                        return true;
                    case 10:
                        DevToolsObserverOnSubresourceWebBundleInnerResponseParams data10 = DevToolsObserverOnSubresourceWebBundleInnerResponseParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onSubresourceWebBundleInnerResponse(data10.bundleUrl, data10.innerResponseUrl, data10.extraInfo);
                        return true;
                    case 11:
                        DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams data11 = DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).onSubresourceWebBundleInnerResponseError(data11.bundleUrl, data11.innerResponseUrl, data11.errorMessage, data11.extraInfo);
                        return true;
                    case 12:
                        DevToolsObserverCloneParams data12 = DevToolsObserverCloneParams.decodeMessage(messageWithHeader.getPayload());
                        ((DevToolsObserver) getImpl()).clone(data12.observerRequest);
                        return true;
                    // Unknown types, including any ordinal above 12, are refused with false rather
                    // than thrown.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As in acceptWithResponder, the exception is printed and swallowed, and the
                // message counts as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public DevToolsObserver_Internal() {
    }

    /**
     * Wire form of onRawRequest: 48 bytes, made of an 8-byte header plus five 8-byte slots. These
     * hold requestId at 8, cookies at 16, headers at 24, timeTicks at 32 and clientSecurityState
     * at 40. Fields are declared alphabetically, which says nothing about layout; only the offsets
     * in decode and encode count.
     */
    public static final class DevToolsObserverOnRawRequestParams extends Struct {
        /**
         * HEADERS lists the size and version pairs an incoming struct is checked against. HEADER
         * is the single entry that encode writes.
         */
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public ClientSecurityState clientSecurityState;
        public CookieWithAccessResult[] cookies;
        public HttpRawHeaderPair[] headers;
        public String requestId;
        public TimeTicks timeTicks;

        static {
            DataHeader[] headers = new DataHeader[1];
            // 48 bytes at version 0. This must equal the size passed to super in the constructor
            // below.
            DataHeader header = headers[0] = new DataHeader(48, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnRawRequestParams() {
            this(0);
        }

        /**
         * decode passes in the version read from the incoming header, so a decoded struct can
         * carry a version other than 0.
         */
        public DevToolsObserverOnRawRequestParams(int version) {
            super(48, version);
        }

        /**
         * Reads each field from its fixed offset. A null decoder yields null, and that is how an
         * absent nullable nested struct comes back as null from its parent's decode.
         */
        public static DevToolsObserverOnRawRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Raises the nesting depth on the shared decoder. The finally block lowers it again
            // even when a read throws, which keeps the count balanced.
            decoder0.increaseStackDepth();
            try {
                // The incoming header is checked against HEADERS before any field is read. The
                // version it carries becomes this struct's version.
                DevToolsObserverOnRawRequestParams result = new DevToolsObserverOnRawRequestParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The false flag makes the string non-nullable, so a null pointer at offset 8
                // fails decoding.
                result.requestId = decoder0.readString(8, false);
                // Follows the pointer at 16 to the out-of-line array, whose own header supplies
                // the element count.
                Decoder decoder1 = decoder0.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.cookies = new CookieWithAccessResult[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    // Element i sits at i*8+8, because the array's 8-byte header comes first:
                    // element 0 is at 8 and element 2 at 24. No element may be null.
                    result.cookies[i1] = CookieWithAccessResult.decode(decoder1.readPointer((i1 * 8) + 8, false));
                }
                // Header pairs use the same layout, through a separate decoder for the array
                // referenced at offset 24.
                Decoder decoder12 = decoder0.readPointer(24, false);
                DataHeader si12 = decoder12.readDataHeaderForPointerArray(-1);
                result.headers = new HttpRawHeaderPair[si12.elementsOrVersion];
                for (int i12 = 0; i12 < si12.elementsOrVersion; i12++) {
                    result.headers[i12] = HttpRawHeaderPair.decode(decoder12.readPointer((i12 * 8) + 8, false));
                }
                // timeTicks is required. clientSecurityState at 40 is read with nullable true, so
                // it may decode to null.
                result.timeTicks = TimeTicks.decode(decoder0.readPointer(32, false));
                result.clientSecurityState = ClientSecurityState.decode(decoder0.readPointer(40, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Builds a fresh Decoder over the given message. Stub.accept calls this with getPayload(),
         * not with the message and its header.
         */
        public static DevToolsObserverOnRawRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes HEADER and returns an encoder placed on this struct,
            // so the offsets below count from its start, just as in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.requestId, 8, false);
            CookieWithAccessResult[] cookieWithAccessResultArr = this.cookies;
            // A null array is written as a null pointer at 16. An empty array still gets an array
            // header with count 0 and decodes as an empty array.
            if (cookieWithAccessResultArr != null) {
                // Reserves a pointer array of cookies.length slots referenced from offset 16. Each
                // element is then written at i*8+8 inside it.
                Encoder encoder1 = encoder0.encodePointerArray(cookieWithAccessResultArr.length, 16, -1);
                int i0 = 0;
                while (true) {
                    // The loop re-reads this.cookies on each pass and stops when i0 reaches its
                    // length. For three cookies it writes offsets 8, 16 and 24.
                    CookieWithAccessResult[] cookieWithAccessResultArr2 = this.cookies;
                    if (i0 >= cookieWithAccessResultArr2.length) {
                        break;
                    }
                    encoder1.encode(cookieWithAccessResultArr2[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }
            HttpRawHeaderPair[] httpRawHeaderPairArr = this.headers;
            if (httpRawHeaderPairArr != null) {
                // Header pairs get their own pointer array referenced from offset 24, laid out
                // like the cookies.
                Encoder encoder12 = encoder0.encodePointerArray(httpRawHeaderPairArr.length, 24, -1);
                int i1 = 0;
                while (true) {
                    HttpRawHeaderPair[] httpRawHeaderPairArr2 = this.headers;
                    if (i1 >= httpRawHeaderPairArr2.length) {
                        break;
                    }
                    encoder12.encode(httpRawHeaderPairArr2[i1], (i1 * 8) + 8, false);
                    i1++;
                }
            } else {
                encoder0.encodeNullPointer(24, false);
            }
            encoder0.encode(this.timeTicks, 32, false);
            // This is the only nullable slot in this struct; every other field is written as
            // required.
            encoder0.encode(this.clientSecurityState, 40, true);
        }
    }

    /**
     * Wire form of onRawResponse, 48 bytes. Pointers sit at 8, 16, 24 and 32. addressSpace and
     * statusCode follow as two 4-byte ints sharing the slot at 40, at offsets 40 and 44, which
     * ends the struct at 48.
     */
    public static final class DevToolsObserverOnRawResponseParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public int addressSpace;
        public CookieAndLineWithAccessResult[] cookieLines;
        public HttpRawHeaderPair[] headers;
        public String requestId;
        public int statusCode;
        public String statusLine;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(48, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnRawResponseParams() {
            this(0);
        }

        public DevToolsObserverOnRawResponseParams(int version) {
            super(48, version);
        }

        public static DevToolsObserverOnRawResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnRawResponseParams result = new DevToolsObserverOnRawResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // requestId is required here, while statusLine further down is optional.
                result.requestId = decoder0.readString(8, false);
                Decoder decoder1 = decoder0.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.cookieLines = new CookieAndLineWithAccessResult[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    // Cookie lines are read like the raw-request cookies: element i at i*8+8 of
                    // the array at offset 16.
                    result.cookieLines[i1] = CookieAndLineWithAccessResult.decode(decoder1.readPointer((i1 * 8) + 8, false));
                }
                Decoder decoder12 = decoder0.readPointer(24, false);
                DataHeader si12 = decoder12.readDataHeaderForPointerArray(-1);
                result.headers = new HttpRawHeaderPair[si12.elementsOrVersion];
                for (int i12 = 0; i12 < si12.elementsOrVersion; i12++) {
                    result.headers[i12] = HttpRawHeaderPair.decode(decoder12.readPointer((i12 * 8) + 8, false));
                }
                // statusLine is read with nullable true and may be null.
                result.statusLine = decoder0.readString(32, true);
                // The raw int goes through IpAddressSpace.validate before IpAddressSpace.toInt is
                // stored. If validate throws, decoding stops before statusCode is read.
                result.addressSpace = decoder0.readInt(40);
                IpAddressSpace.validate(result.addressSpace);
                result.addressSpace = IpAddressSpace.toInt(result.addressSpace);
                // Read from 44, the second half of the 8-byte slot that starts with addressSpace.
                result.statusCode = decoder0.readInt(44);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnRawResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes addressSpace unchecked; its range is checked only when decoding.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.requestId, 8, false);
            CookieAndLineWithAccessResult[] cookieAndLineWithAccessResultArr = this.cookieLines;
            if (cookieAndLineWithAccessResultArr != null) {
                Encoder encoder1 = encoder0.encodePointerArray(cookieAndLineWithAccessResultArr.length, 16, -1);
                int i0 = 0;
                while (true) {
                    CookieAndLineWithAccessResult[] cookieAndLineWithAccessResultArr2 = this.cookieLines;
                    if (i0 >= cookieAndLineWithAccessResultArr2.length) {
                        break;
                    }
                    encoder1.encode(cookieAndLineWithAccessResultArr2[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }
            HttpRawHeaderPair[] httpRawHeaderPairArr = this.headers;
            if (httpRawHeaderPairArr != null) {
                Encoder encoder12 = encoder0.encodePointerArray(httpRawHeaderPairArr.length, 24, -1);
                int i1 = 0;
                while (true) {
                    HttpRawHeaderPair[] httpRawHeaderPairArr2 = this.headers;
                    if (i1 >= httpRawHeaderPairArr2.length) {
                        break;
                    }
                    encoder12.encode(httpRawHeaderPairArr2[i1], (i1 * 8) + 8, false);
                    i1++;
                }
            } else {
                encoder0.encodeNullPointer(24, false);
            }
            encoder0.encode(this.statusLine, 32, true);
            // addressSpace and statusCode are written at 40 and 44, side by side in one 8-byte
            // slot.
            encoder0.encode(this.addressSpace, 40);
            encoder0.encode(this.statusCode, 44);
        }
    }

    /**
     * Wire form of onCorsPreflightRequest, 48 bytes. It holds five required pointers at offsets 8
     * to 40, with the method string in the last slot at 40.
     */
    public static final class DevToolsObserverOnCorsPreflightRequestParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public UrlRequestDevToolsInfo devToolsInfo;
        public HttpRequestHeaders headers;
        public String method;
        public UnguessableToken requestId;
        public Url url;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(48, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnCorsPreflightRequestParams() {
            this(0);
        }

        public DevToolsObserverOnCorsPreflightRequestParams(int version) {
            super(48, version);
        }

        public static DevToolsObserverOnCorsPreflightRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnCorsPreflightRequestParams result = new DevToolsObserverOnCorsPreflightRequestParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Each nested struct is decoded from its own pointer. None is nullable, so a null
                // pointer in any slot fails the whole message.
                result.requestId = UnguessableToken.decode(decoder0.readPointer(8, false));
                result.headers = HttpRequestHeaders.decode(decoder0.readPointer(16, false));
                result.devToolsInfo = UrlRequestDevToolsInfo.decode(decoder0.readPointer(24, false));
                result.url = Url.decode(decoder0.readPointer(32, false));
                result.method = decoder0.readString(40, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnCorsPreflightRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Same offsets as decode, and none of them nullable.
            encoder0.encode(this.requestId, 8, false);
            encoder0.encode(this.headers, 16, false);
            encoder0.encode(this.devToolsInfo, 24, false);
            encoder0.encode(this.url, 32, false);
            encoder0.encode(this.method, 40, false);
        }
    }

    /**
     * Wire form of onSubresourceWebBundleInnerResponseError, 40 bytes. It has four pointer slots
     * at 8, 16, 24 and 32, and only extraInfo may be null.
     */
    public static final class DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public String bundleUrl;
        public String errorMessage;
        public String extraInfo;
        public Url innerResponseUrl;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(40, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams() {
            this(0);
        }

        public DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams(int version) {
            super(40, version);
        }

        public static DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams result = new DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.bundleUrl = decoder0.readString(8, false);
                result.innerResponseUrl = Url.decode(decoder0.readPointer(16, false));
                result.errorMessage = decoder0.readString(24, false);
                // extraInfo is the optional last field and may decode to null.
                result.extraInfo = decoder0.readString(32, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnSubresourceWebBundleInnerResponseErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.bundleUrl, 8, false);
            encoder0.encode(this.innerResponseUrl, 16, false);
            encoder0.encode(this.errorMessage, 24, false);
            encoder0.encode(this.extraInfo, 32, true);
        }
    }

    /**
     * Wire form of onSubresourceWebBundleInnerResponse, 32 bytes: bundleUrl at 8, innerResponseUrl
     * at 16 and optional extraInfo at 24. It matches the error struct minus the errorMessage slot.
     */
    public static final class DevToolsObserverOnSubresourceWebBundleInnerResponseParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public String bundleUrl;
        public String extraInfo;
        public Url innerResponseUrl;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(32, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnSubresourceWebBundleInnerResponseParams() {
            this(0);
        }

        public DevToolsObserverOnSubresourceWebBundleInnerResponseParams(int version) {
            super(32, version);
        }

        public static DevToolsObserverOnSubresourceWebBundleInnerResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnSubresourceWebBundleInnerResponseParams result = new DevToolsObserverOnSubresourceWebBundleInnerResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.bundleUrl = decoder0.readString(8, false);
                result.innerResponseUrl = Url.decode(decoder0.readPointer(16, false));
                // Read with nullable true, so an absent extraInfo comes back as null.
                result.extraInfo = decoder0.readString(24, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnSubresourceWebBundleInnerResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.bundleUrl, 8, false);
            encoder0.encode(this.innerResponseUrl, 16, false);
            encoder0.encode(this.extraInfo, 24, true);
        }
    }

    /**
     * Wire form of onSubresourceWebBundleMetadataError, 24 bytes, holding two required strings at
     * offsets 8 and 16.
     */
    public static final class DevToolsObserverOnSubresourceWebBundleMetadataErrorParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public String bundleUrl;
        public String errorMessage;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(24, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnSubresourceWebBundleMetadataErrorParams() {
            this(0);
        }

        public DevToolsObserverOnSubresourceWebBundleMetadataErrorParams(int version) {
            super(24, version);
        }

        public static DevToolsObserverOnSubresourceWebBundleMetadataErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnSubresourceWebBundleMetadataErrorParams result = new DevToolsObserverOnSubresourceWebBundleMetadataErrorParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.bundleUrl = decoder0.readString(8, false);
                result.errorMessage = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnSubresourceWebBundleMetadataErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.bundleUrl, 8, false);
            encoder0.encode(this.errorMessage, 16, false);
        }
    }

    /**
     * Wire form of onSubresourceWebBundleMetadata, 24 bytes: the bundleUrl string at 8 and, at 16,
     * a pointer to an array of Url pointers.
     */
    public static final class DevToolsObserverOnSubresourceWebBundleMetadataParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public String bundleUrl;
        public Url[] urls;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(24, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnSubresourceWebBundleMetadataParams() {
            this(0);
        }

        public DevToolsObserverOnSubresourceWebBundleMetadataParams(int version) {
            super(24, version);
        }

        public static DevToolsObserverOnSubresourceWebBundleMetadataParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnSubresourceWebBundleMetadataParams result = new DevToolsObserverOnSubresourceWebBundleMetadataParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.bundleUrl = decoder0.readString(8, false);
                Decoder decoder1 = decoder0.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                // An array header with count 0 gives an empty Url array here, not null.
                result.urls = new Url[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    // URL i is read from i*8+8 in the array, so the third URL is at 24. No entry
                    // may be null.
                    result.urls[i1] = Url.decode(decoder1.readPointer((i1 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnSubresourceWebBundleMetadataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.bundleUrl, 8, false);
            Url[] urlArr = this.urls;
            // A null urls array is written as a null pointer at 16. An empty one becomes an array
            // of length 0.
            if (urlArr != null) {
                Encoder encoder1 = encoder0.encodePointerArray(urlArr.length, 16, -1);
                int i0 = 0;
                while (true) {
                    Url[] urlArr2 = this.urls;
                    if (i0 >= urlArr2.length) {
                        break;
                    }
                    encoder1.encode(urlArr2[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }
        }
    }

    /**
     * Wire form of onCorsError, 56 bytes. It has three nullable pointers at 8, 16 and 24
     * (initiatorUrl, origin, clientSecurityState) and two required pointers at 32 and 40 (url,
     * corsError). The warning flag is bit 0 of the byte at 48, with its slot padded out to 56.
     */
    public static final class DevToolsObserverOnCorsErrorParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public ClientSecurityState clientSecurityState;
        public CorsErrorStatus corsError;
        public String initiatorUrl;
        public Origin origin;
        public Url url;
        public boolean warning;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(56, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnCorsErrorParams() {
            this(0);
        }

        public DevToolsObserverOnCorsErrorParams(int version) {
            super(56, version);
        }

        public static DevToolsObserverOnCorsErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnCorsErrorParams result = new DevToolsObserverOnCorsErrorParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // initiatorUrl is nullable, unlike the id strings in most other structs here.
                result.initiatorUrl = decoder0.readString(8, true);
                // origin and clientSecurityState are both optional and may decode to null.
                result.origin = Origin.decode(decoder0.readPointer(16, true));
                result.clientSecurityState = ClientSecurityState.decode(decoder0.readPointer(24, true));
                result.url = Url.decode(decoder0.readPointer(32, false));
                result.corsError = CorsErrorStatus.decode(decoder0.readPointer(40, false));
                // Bit 0 at offset 48; the rest of that 8-byte slot holds nothing for this struct.
                result.warning = decoder0.readBoolean(48, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnCorsErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.initiatorUrl, 8, true);
            encoder0.encode(this.origin, 16, true);
            encoder0.encode(this.clientSecurityState, 24, true);
            encoder0.encode(this.url, 32, false);
            encoder0.encode(this.corsError, 40, false);
            // Written to the same bit 0 at offset 48 that decode reads.
            encoder0.encode(this.warning, 48, 0);
        }
    }

    /**
     * Wire form of onCorsPreflightRequestCompleted, 24 bytes: the token pointer at 8 and the
     * completion-status pointer at 16, both required.
     */
    public static final class DevToolsObserverOnCorsPreflightRequestCompletedParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public UnguessableToken requestId;
        public UrlLoaderCompletionStatus status;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(24, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnCorsPreflightRequestCompletedParams() {
            this(0);
        }

        public DevToolsObserverOnCorsPreflightRequestCompletedParams(int version) {
            super(24, version);
        }

        public static DevToolsObserverOnCorsPreflightRequestCompletedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnCorsPreflightRequestCompletedParams result = new DevToolsObserverOnCorsPreflightRequestCompletedParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.requestId = UnguessableToken.decode(decoder0.readPointer(8, false));
                result.status = UrlLoaderCompletionStatus.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnCorsPreflightRequestCompletedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.requestId, 8, false);
            encoder0.encode(this.status, 16, false);
        }
    }

    /**
     * Wire form of onCorsPreflightResponse, 32 bytes: token at 8, url at 16 and response info at
     * 24, all required.
     */
    public static final class DevToolsObserverOnCorsPreflightResponseParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public UrlResponseHeadDevToolsInfo devToolsInfo;
        public UnguessableToken requestId;
        public Url url;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(32, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnCorsPreflightResponseParams() {
            this(0);
        }

        public DevToolsObserverOnCorsPreflightResponseParams(int version) {
            super(32, version);
        }

        public static DevToolsObserverOnCorsPreflightResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnCorsPreflightResponseParams result = new DevToolsObserverOnCorsPreflightResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.requestId = UnguessableToken.decode(decoder0.readPointer(8, false));
                result.url = Url.decode(decoder0.readPointer(16, false));
                result.devToolsInfo = UrlResponseHeadDevToolsInfo.decode(decoder0.readPointer(24, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnCorsPreflightResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.requestId, 8, false);
            encoder0.encode(this.url, 16, false);
            encoder0.encode(this.devToolsInfo, 24, false);
        }
    }

    /**
     * Wire form of onTrustTokenOperationDone, 24 bytes: the requestUrl string at 8 and the result
     * struct at 16, both required.
     */
    public static final class DevToolsObserverOnTrustTokenOperationDoneParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public String requestUrl;
        public TrustTokenOperationResult result;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(24, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnTrustTokenOperationDoneParams() {
            this(0);
        }

        public DevToolsObserverOnTrustTokenOperationDoneParams(int version) {
            super(24, version);
        }

        public static DevToolsObserverOnTrustTokenOperationDoneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnTrustTokenOperationDoneParams result = new DevToolsObserverOnTrustTokenOperationDoneParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.requestUrl = decoder0.readString(8, false);
                result.result = TrustTokenOperationResult.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnTrustTokenOperationDoneParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.requestUrl, 8, false);
            encoder0.encode(this.result, 16, false);
        }
    }

    /**
     * Wire form of onPrivateNetworkRequest, 40 bytes. It holds an optional requestId at 8, url at
     * 16, isWarning and addressSpace sharing the slot at 24, and clientSecurityState at 32. That
     * last field is required here, unlike in the raw-request and CORS-error structs.
     */
    public static final class DevToolsObserverOnPrivateNetworkRequestParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public int addressSpace;
        public ClientSecurityState clientSecurityState;
        public boolean isWarning;
        public String requestId;
        public Url url;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(40, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverOnPrivateNetworkRequestParams() {
            this(0);
        }

        public DevToolsObserverOnPrivateNetworkRequestParams(int version) {
            super(40, version);
        }

        public static DevToolsObserverOnPrivateNetworkRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverOnPrivateNetworkRequestParams result = new DevToolsObserverOnPrivateNetworkRequestParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // requestId is nullable in this struct.
                result.requestId = decoder0.readString(8, true);
                result.url = Url.decode(decoder0.readPointer(16, false));
                // isWarning is bit 0 of byte 24, and addressSpace takes bytes 28 to 31 of the same
                // slot.
                result.isWarning = decoder0.readBoolean(24, 0);
                result.addressSpace = decoder0.readInt(28);
                // The same IpAddressSpace check as in the raw-response decode. If it throws,
                // clientSecurityState is never read.
                IpAddressSpace.validate(result.addressSpace);
                result.addressSpace = IpAddressSpace.toInt(result.addressSpace);
                // Read with nullable false, so a missing security state fails decoding here.
                result.clientSecurityState = ClientSecurityState.decode(decoder0.readPointer(32, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverOnPrivateNetworkRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.requestId, 8, true);
            encoder0.encode(this.url, 16, false);
            encoder0.encode(this.isWarning, 24, 0);
            // The int goes to offset 28, after the flag byte at 24, both inside one 8-byte slot.
            encoder0.encode(this.addressSpace, 28);
            encoder0.encode(this.clientSecurityState, 32, false);
        }
    }

    /**
     * Wire form of clone, 16 bytes: an 8-byte header and one slot at 8 for the interface request
     * handle.
     */
    public static final class DevToolsObserverCloneParams extends Struct {
        public static final DataHeader[] HEADERS;
        public static final DataHeader HEADER;

        public InterfaceRequest<DevToolsObserver> observerRequest;

        static {
            DataHeader[] headers = new DataHeader[1];
            DataHeader header = headers[0] = new DataHeader(16, 0);
            HEADERS = headers;
            HEADER = header;
        }

        public DevToolsObserverCloneParams() {
            this(0);
        }

        public DevToolsObserverCloneParams(int version) {
            super(16, version);
        }

        public static DevToolsObserverCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsObserverCloneParams result = new DevToolsObserverCloneParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads the handle at offset 8 as a non-nullable interface request.
                result.observerRequest = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsObserverCloneParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Written at offset 8 as non-nullable, matching what decode expects.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.observerRequest, 8, false);
        }
    }
}
