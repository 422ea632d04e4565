/*
 * Carries calls of the AdAuctionService interface across a message pipe in both directions. On the
 * calling side, Proxy packs each method's arguments into a params struct and writes it behind a
 * MessageHeader that carries the method ordinal; for methods with a reply it also registers a
 * ForwardToCallback receiver, which checks the reply header, decodes the response struct and
 * passes its field to the caller's callback. On the serving side, Stub validates the header,
 * switches on the ordinal, decodes the matching params struct and calls the implementation,
 * handing it a ProxyToResponder that serializes the answer back with the original request id. The
 * structs place their fields at fixed byte offsets after an 8-byte header, and where a struct has
 * both encode and decode they use the same offsets, so the two must change together. MANAGER ties
 * the Proxy and Stub factories to one interface name and version.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * Holds the shared MANAGER constant and the nested Stub, Proxy, responder, forwarder and struct
 * types; it keeps no per-instance state, and its public constructor does nothing.
 */
class AdAuctionService_Internal {
    /**
     * Factory that the bindings library consults for this interface: it reports the name and
     * version 0 and builds a Proxy over an outgoing receiver or a Stub around an implementation.
     * Stub passes this same object to InterfaceControlMessagesHelper when it handles control
     * messages, so the helper sees the same name and version as the rest of the code.
     */
    public static final Interface.Manager<AdAuctionService, AdAuctionService.Proxy> MANAGER = new Interface.Manager<AdAuctionService, AdAuctionService.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AdAuctionService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AdAuctionService[] buildArray(int size) {
            // Returns an array of the requested length whose slots are all null; a size of 0 gives
            // an empty array.
            return new AdAuctionService[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The Proxy keeps messageReceiver and sends every call through it, with or without a
            // responder depending on the method.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AdAuctionService impl) {
            // The Stub wraps impl, and each call it decodes goes to that object.
            return new Stub(core, impl);
        }
    };

    public AdAuctionService_Internal() {
    }

    /**
     * Receives messages for the object reached through getImpl(). acceptWithResponder takes requests that carry a
     * responder and accept takes one-way messages. Both return false for anything they do not accept,
     * including decode failures.
     */
    public static final class Stub extends Interface.Stub<AdAuctionService> {
        public Stub(Core core, AdAuctionService impl) {
            super(core, impl);
        }

        // Handles incoming requests that expect a response.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            // Only DeserializationException is caught here, and it becomes a false return after
            // being printed. Any other exception thrown while decoding or by the implementation
            // leaves acceptWithResponder uncaught.
            try {
                // Converts the raw message so that its header and payload can be read separately.
                // The header decides which branch runs, and the payload is decoded only inside
                // that branch.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The value given to validateHeader is 5 when flag 4 is set and 1 otherwise. A
                // request built by Proxy as MessageHeader(0, 1, 0L) carries the value 1, which is
                // what is expected here when flag 4 is clear. accept applies the same test with 4
                // and 0 instead.
                int count = header.hasFlag(4) ? 5 : 1;
                // A header that fails validation is refused before any payload decoding, so the
                // implementation is never reached for it.
                if (!header.validateHeader(count)) {
                    return false;
                } else {
                    // The case values are method ordinals and must equal the first MessageHeader
                    // argument the Proxy sends for the same method: 0 CreateAdRequest, 1
                    // FinalizeAd, 2 RunAdAuction, 3 JoinInterestGroup, 4 LeaveInterestGroup, 7
                    // DeprecatedGetUrlFromUrn and 8 DeprecatedReplaceInUrn. Ordinals 5 and 6 are
                    // not accepted here, because their proxies send them without a responder and
                    // they arrive through accept.
                    switch(header.getType()) {
                        case -1:
                            // Ordinal -1 is a control message rather than an interface method. It
                            // goes to the helper together with the Core, MANAGER and the responder
                            // receiver, and the implementation object is not involved.
                            return InterfaceControlMessagesHelper.handleRun(this.getCore(), AdAuctionService_Internal.MANAGER, messageWithHeader, receiver);
                        case 0: {
                            // deserialize throws DeserializationException on a malformed body. The
                            // catch below then returns false, and createAdRequest is not called.
                            AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams data = AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams.deserialize(messageWithHeader.getPayload());
                            // The responder keeps header.getRequestId() as its requestId and writes it into
                            // the reply header. This lets the caller pair the reply with this
                            // request; it must not be replaced by a fixed value.
                            this.getImpl().createAdRequest(data.config, new AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                        case 1: {
                            AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams data = AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams.deserialize(messageWithHeader.getPayload());
                            // name and config come from offsets 8 and 16 of the FinalizeAd params
                            // struct. The responder built here sends its reply under ordinal 1.
                            this.getImpl().finalizeAd(data.name, data.config, new AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                        case 2: {
                            AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams data = AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams.deserialize(messageWithHeader.getPayload());
                            // runAdAuction receives only the decoded config. Its responder later
                            // sends a Url, which may be null, under ordinal 2.
                            this.getImpl().runAdAuction(data.config, new AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                        case 3: {
                            AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams data = AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams.deserialize(messageWithHeader.getPayload());
                            // The interest group is decoded from a non-nullable pointer, so a null
                            // pointer in the body throws before joinInterestGroup runs.
                            this.getImpl().joinInterestGroup(data.interestGroup, new AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                        case 4: {
                            AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams data = AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams.deserialize(messageWithHeader.getPayload());
                            // Two arguments are decoded, origin from offset 8 and name from offset
                            // 16, and they are passed in that order together with an ordinal-4
                            // responder.
                            this.getImpl().leaveInterestGroup(data.origin, data.name, new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                        case 7: {
                            AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams data = AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams.deserialize(messageWithHeader.getPayload());
                            // The implementation is given a responder for ordinal 7, and whatever
                            // Url it passes back is written into a nullable response field.
                            this.getImpl().deprecatedGetUrlFromUrn(data.url, new AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                        case 8: {
                            AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams data = AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams.deserialize(messageWithHeader.getPayload());
                            // replacements arrives as a fully decoded array, so the implementation
                            // gets every element or, if any element fails to decode, is not called
                            // at all.
                            this.getImpl().deprecatedReplaceInUrn(data.url, data.replacements, new AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                        default:
                            // Unknown ordinals return false. So do ordinals 5 and 6 when they
                            // arrive with a responder, because only accept handles them.
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // The failure is printed to standard error. The caller learns of it only through
                // the false return value.
                System.err.println(e.toString());
                return false;
            }
        }

        // Handles incoming one-way messages.
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value here is 4 when flag 4 is set and 0 otherwise. A one-way
                // message built as MessageHeader(5) or MessageHeader(6) carries no flags, which
                // matches 0.
                int count = header.hasFlag(4) ? 4 : 0;
                // As in acceptWithResponder, a bad header stops processing before the payload is
                // touched.
                if (!header.validateHeader(count)) {
                    return false;
                } else {
                    // Only ordinals 5 and 6 are accepted on this path. They match the proxies that
                    // build a bare MessageHeader(5) or MessageHeader(6) and send with accept rather
                    // than acceptWithResponder. Moving a method between the paths means changing the proxy header
                    // and both stub switches together.
                    switch(header.getType()) {
                        // Ordinal -2 is the one-way counterpart of -1 in acceptWithResponder and is likewise
                        // handled by the helper rather than the implementation.
                        case -2:
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(AdAuctionService_Internal.MANAGER, messageWithHeader);
                        case 5:
                            // The parameter struct has no fields and the decoded object is
                            // dropped. Decoding still runs, so a malformed body throws and leaveInterestGroupForDocument is
                            // not called.
                            AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupForDocumentParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().leaveInterestGroupForDocument();
                            return true;
                        case 6:
                            // As for ordinal 5: the result is discarded, but a body that fails to
                            // decode stops the call to updateAdInterestGroups.
                            AdAuctionService_Internal.AdAuctionServiceUpdateAdInterestGroupsParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().updateAdInterestGroups();
                            return true;
                        // Ordinals 0 to 4, 7 and 8 have no responder on this path and are refused
                        // here, even though acceptWithResponder accepts them.
                        default:
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // Same handling as acceptWithResponder: the exception is printed and the message
                // is reported as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side of the interface. Each method fills a new params struct from its arguments and
     * serializes it with a header that carries the ordinal. Methods with a callback send the
     * message with acceptWithResponder, wrapping the callback in the matching ForwardToCallback.
     * No method waits for a reply, and the callback runs only when a reply reaches that forwarder.
     * The methods appear here in a different order from their ordinals; only the header number
     * links a call to a Stub case.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AdAuctionService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createAdRequest(AdRequestConfig config, AdAuctionService.CreateAdRequest_Response callback) {
            AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams _message = new AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams();
            _message.config = config;
            // Ordinal 0 must agree with Stub's case 0 and with validateHeader(0, 2) in
            // AdAuctionServiceCreateAdRequestResponseParamsForwardToCallback; changing any one of
            // them alone would make the request or its reply be refused.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParamsForwardToCallback(callback));
        }

        @Override
        public void finalizeAd(String name, AuctionAdConfig config, AdAuctionService.FinalizeAd_Response callback) {
            AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams _message = new AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams();
            _message.name = name;
            _message.config = config;
            // The struct encodes name at offset 8 and config at offset 16, the same order in which
            // Stub decodes them before calling finalizeAd(name, config, ...).
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParamsForwardToCallback(callback));
        }

        @Override
        public void leaveInterestGroupForDocument() {
            AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupForDocumentParams _message = new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupForDocumentParams();
            // This is a one-way call. The header holds only the ordinal and accept is used instead of
            // acceptWithResponder, so no callback is registered and nothing returns.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
        public void deprecatedGetUrlFromUrn(Url url, AdAuctionService.DeprecatedGetUrlFromUrn_Response callback) {
            AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams _message = new AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams();
            _message.url = url;
            // The url is encoded as a non-nullable pointer, so it must not be null when this is
            // called.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(7, 1, 0L)), new AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParamsForwardToCallback(callback));
        }

        @Override
        public void updateAdInterestGroups() {
            AdAuctionService_Internal.AdAuctionServiceUpdateAdInterestGroupsParams _message = new AdAuctionService_Internal.AdAuctionServiceUpdateAdInterestGroupsParams();
            // Also one-way, like ordinal 5: no callback, and the Stub accepts it only in accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void joinInterestGroup(InterestGroup interestGroup, AdAuctionService.JoinInterestGroup_Response callback) {
            AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams _message = new AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams();
            _message.interestGroup = interestGroup;
            // Ordinal 3 pairs with Stub case 3. The reply is matched by the forwarder's
            // validateHeader(3, 2) and delivered as a boolean.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParamsForwardToCallback(callback));
        }

        @Override
        public void leaveInterestGroup(Origin origin, String name, AdAuctionService.LeaveInterestGroup_Response callback) {
            AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams _message = new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams();
            _message.origin = origin;
            _message.name = name;
            // origin and name are both encoded non-nullable, at offsets 8 and 16, under ordinal 4.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)), new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParamsForwardToCallback(callback));
        }

        @Override
        public void runAdAuction(AuctionAdConfig config, AdAuctionService.RunAdAuction_Response callback) {
            AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams _message = new AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams();
            _message.config = config;
            // The callback registered here receives a Url that can be null, because the response
            // struct reads it from a nullable pointer.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void deprecatedReplaceInUrn(Url url, Replacement[] replacements, AdAuctionService.DeprecatedReplaceInUrn_Response callback) {
            AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams _message = new AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams();
            _message.url = url;
            _message.replacements = replacements;
            // The replacements array is encoded element by element at offsets 8 + 8 * i inside an
            // array block pointed to from offset 16 of the params struct.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(8, 1, 0L)), new AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side reply for ordinal 8. Because the method returns no value, call() takes no
     * argument and sends an empty response struct. The fields stay fixed for the life of this
     * object, so each call() sends a reply with the same requestId.
     */
    public static class AdAuctionServiceDeprecatedReplaceInUrnResponseParamsProxyToResponder implements AdAuctionService.DeprecatedReplaceInUrn_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AdAuctionServiceDeprecatedReplaceInUrnResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {
            // The reply header pairs ordinal 8 with the value 2, which is what
            // AdAuctionServiceDeprecatedReplaceInUrnResponseParamsForwardToCallback checks with
            // validateHeader(8, 2). The body is only the 8-byte struct header.
            ServiceMessage _response = (new AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnResponseParams()).serializeWithHeader(this.core, new MessageHeader(8, 2, this.requestId));
            // The boolean returned by receiver.accept is ignored, so call() gives no sign of
            // whether the reply was taken.
            this.receiver.accept(_response);
        }
    }

    /**
     * Client-side receiver for the ordinal-8 reply. It checks only the header and never decodes a
     * payload, because the reply carries no fields.
     */
    public static class AdAuctionServiceDeprecatedReplaceInUrnResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AdAuctionService.DeprecatedReplaceInUrn_Response callback;

        public AdAuctionServiceDeprecatedReplaceInUrnResponseParamsForwardToCallback(AdAuctionService.DeprecatedReplaceInUrn_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header must carry ordinal 8 and the value 2 that responders write. Anything
                // else is refused and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(8, 2)) {
                    return false;
                } else {
                    // The payload is not read, so the callback runs for any body whose header
                    // passes the check.
                    this.callback.call();
                    return true;
                }
            } catch (DeserializationException e) {
                // Unlike Stub, this path prints nothing; the failure shows only as the false
                // return.
                return false;
            }
        }
    }

    /**
     * Empty reply struct for ordinal 8. It has only an encode method, which is enough, since the
     * matching forwarder never decodes the reply body.
     */
    public static final class AdAuctionServiceDeprecatedReplaceInUrnResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER;

        public AdAuctionServiceDeprecatedReplaceInUrnResponseParams(int version) {
            super(8, version);
        }

        public AdAuctionServiceDeprecatedReplaceInUrnResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // With no fields, encoding writes just the 8-byte data header at the current offset.
            encoder0.getEncoderAtDataOffset(HEADER);
        }

        static {
            // Static initializers run in source order, so HEADERS is already built when this
            // copies its only entry into HEADER for use by encode.
            HEADER = HEADERS[0];
        }
    }

    public static final class AdAuctionServiceDeprecatedReplaceInUrnParams extends Struct {
        /**
         * Size 24 comes from the 8-byte header plus two 8-byte pointer slots: url at offset 8 and
         * the replacements array at offset 16.
         */
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER;
        public Url url;
        public Replacement[] replacements;

        public AdAuctionServiceDeprecatedReplaceInUrnParams(int version) {
            super(24, version);
        }

        public AdAuctionServiceDeprecatedReplaceInUrnParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams deserialize(Message message) {
            // Wraps the message in a Decoder positioned at the start of the payload and delegates
            // to decode.
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams decode(Decoder decoder0) {
            // A null decoder yields a null result instead of an exception. The other decode
            // methods in this file apply the same rule.
            if (decoder0 == null) {
                return null;
            } else {
                // The depth rises once per nested decode. Url.decode and Replacement.decode run
                // inside this try block, one level below this struct.
                decoder0.increaseStackDepth();

                try {
                    // readAndValidateDataHeader checks the incoming header against HEADERS and
                    // throws DeserializationException on a mismatch. The version it reads is
                    // passed to the constructor, so the object records the version that actually
                    // arrived.
                    AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams result = new AdAuctionService_Internal.AdAuctionServiceDeprecatedReplaceInUrnParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // The second argument false marks the url slot as non-nullable, so a null
                    // pointer there fails decoding rather than giving a null url.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.url = Url.decode(decoder1);
                    decoder1 = decoder0.readPointer(16, false);
                    // The replacements slot is also non-nullable. Its target begins with an array
                    // header whose element count sizes the Java array below.
                    DataHeader replacementsHeader = decoder1.readDataHeaderForPointerArray(-1);
                    // With a count of 0 the array is empty and the loop body never runs, so an
                    // empty list decodes to a zero-length array, not to null.
                    result.replacements = new Replacement[replacementsHeader.elementsOrVersion];

                    for(int i1 = 0; i1 < replacementsHeader.elementsOrVersion; ++i1) {
                        // Elements follow the 8-byte array header, one pointer each. For example,
                        // element 0 is read at offset 8 and element 2 at 8 + 8 * 2 = 24.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.replacements[i1] = Replacement.decode(decoder2);
                    }

                    return result;
                } finally {
                    // decreaseStackDepth() sits in finally so it runs whether decoding returns or throws, keeping
                    // it paired with increaseStackDepth() above.
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // encoder1 writes the struct body. Offsets 8 and 16 below must stay equal to those
            // used in decode.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.url, 8, false);
            // A null array is written through encodeNullPointer at offset 16 with the same
            // non-nullable flag that decode uses for this slot.
            if (this.replacements == null) {
                encoder1.encodeNullPointer(16, false);
            } else {
                // Reserves an array block of replacements.length pointer slots and links it from
                // offset 16. The returned encoder writes inside that block.
                Encoder encoder2 = encoder1.encodePointerArray(this.replacements.length, 16, -1);
                int i1 = 0;

                // Visits indices 0 to length - 1 in order, exactly as the for loop in decode does.
                // Leaving index order unchanged keeps element i at offset 8 + 8 * i on both sides.
                while(true) {
                    if (i1 >= this.replacements.length) {
                        break;
                    }

                    // Each element is encoded as non-nullable, matching decode's readPointer(...,
                    // false), so a null entry in the array cannot round-trip.
                    encoder2.encode(this.replacements[i1], 8 + 8 * i1, false);
                    ++i1;
                }
            }
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Server-side reply for ordinal 7. It carries one Url, which may be null because the response
     * struct encodes it as nullable.
     */
    public static class AdAuctionServiceDeprecatedGetUrlFromUrnResponseParamsProxyToResponder implements AdAuctionService.DeprecatedGetUrlFromUrn_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AdAuctionServiceDeprecatedGetUrlFromUrnResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Url result) {
            AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams _response = new AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams();
            _response.result = result;
            // Ordinal 7 together with the value 2 is the pair that the ordinal-7 forwarder
            // validates before it decodes the body.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(7, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    public static class AdAuctionServiceDeprecatedGetUrlFromUrnResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AdAuctionService.DeprecatedGetUrlFromUrn_Response callback;

        public AdAuctionServiceDeprecatedGetUrlFromUrnResponseParamsForwardToCallback(AdAuctionService.DeprecatedGetUrlFromUrn_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Replies with any other ordinal or header value are refused before the body is
                // decoded.
                if (!messageWithHeader.getHeader().validateHeader(7, 2)) {
                    return false;
                } else {
                    // A body that fails to decode throws DeserializationException, which ends in a
                    // false return with the callback not run.
                    AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams response = AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams.deserialize(messageWithHeader.getPayload());
                    // result may be null here, because the response struct reads it through a
                    // nullable pointer.
                    this.callback.call(response.result);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Response for ordinal 7: an 8-byte header plus one pointer slot at offset 8, 16 bytes in all.
     */
    public static final class AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public Url result;

        public AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams result = new AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // The true argument allows a null pointer at offset 8, so a missing result
                    // decodes to null rather than failing.
                    result.result = Url.decode(decoder0.readPointer(8, true));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encoded with the same nullable flag as decode, so a null result is written rather
            // than rejected.
            encoder1.encode(this.result, 8, true);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for ordinal 7: one non-nullable Url pointer at offset 8 after the 8-byte header.
     */
    public static final class AdAuctionServiceDeprecatedGetUrlFromUrnParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public Url url;

        public AdAuctionServiceDeprecatedGetUrlFromUrnParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceDeprecatedGetUrlFromUrnParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams result = new AdAuctionService_Internal.AdAuctionServiceDeprecatedGetUrlFromUrnParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // A null url pointer in an incoming request fails decoding, and Stub then
                    // returns false without calling the implementation.
                    result.url = Url.decode(decoder0.readPointer(8, false));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // The offset and nullability here mirror decode; changing one without the other breaks
            // round-tripping.
            encoder1.encode(this.url, 8, false);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for the one-way ordinal-6 call. It carries no data, and accept decodes it only for
     * the header check.
     */
    public static final class AdAuctionServiceUpdateAdInterestGroupsParams extends Struct {
        /**
         * No fields: the message body is a bare 8-byte header at version 0. The struct exists so
         * accept can still run decode before calling updateAdInterestGroups.
         */
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER;

        public AdAuctionServiceUpdateAdInterestGroupsParams(int version) {
            super(8, version);
        }

        public AdAuctionServiceUpdateAdInterestGroupsParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceUpdateAdInterestGroupsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceUpdateAdInterestGroupsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    // The object returned holds only the version read from the header, and accept
                    // discards it.
                    return new AdAuctionService_Internal.AdAuctionServiceUpdateAdInterestGroupsParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the 8-byte header, because the struct has no fields.
            encoder0.getEncoderAtDataOffset(HEADER);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for the one-way ordinal-5 call, built with no data by
     * Proxy.leaveInterestGroupForDocument and decoded in Stub.accept.
     */
    public static final class AdAuctionServiceLeaveInterestGroupForDocumentParams extends Struct {
        /**
         * No fields, same layout as the ordinal-6 struct; decoding it only checks the header
         * before leaveInterestGroupForDocument runs.
         */
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER;

        public AdAuctionServiceLeaveInterestGroupForDocumentParams(int version) {
            super(8, version);
        }

        public AdAuctionServiceLeaveInterestGroupForDocumentParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupForDocumentParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupForDocumentParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    // As for ordinal 6, the result holds only the header's version and accept
                    // drops it.
                    return new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupForDocumentParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Encoding produces the bare header that decode later validates against HEADERS.
            encoder0.getEncoderAtDataOffset(HEADER);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Server-side reply for ordinal 4 that carries a single success flag.
     */
    public static class AdAuctionServiceLeaveInterestGroupResponseParamsProxyToResponder implements AdAuctionService.LeaveInterestGroup_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AdAuctionServiceLeaveInterestGroupResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean result) {
            AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams _response = new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams();
            // The Boolean argument is unboxed into the primitive field, so result must be
            // non-null; a null value throws NullPointerException here and no reply is sent.
            _response.result = result;
            // The reply goes out with ordinal 4, the value 2 and the stored requestId.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(4, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    public static class AdAuctionServiceLeaveInterestGroupResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AdAuctionService.LeaveInterestGroup_Response callback;

        public AdAuctionServiceLeaveInterestGroupResponseParamsForwardToCallback(AdAuctionService.LeaveInterestGroup_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a header with ordinal 4 and the value 2 passes; anything else returns false
                // without decoding.
                if (!messageWithHeader.getHeader().validateHeader(4, 2)) {
                    return false;
                } else {
                    AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams response = AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams.deserialize(messageWithHeader.getPayload());
                    // The primitive field is boxed when passed, so the callback never receives
                    // null on this path.
                    this.callback.call(response.result);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Response for ordinal 4: the 8-byte header plus one 8-byte slot whose first bit holds the
     * boolean, 16 bytes in all; the other bits are unused padding.
     */
    public static final class AdAuctionServiceLeaveInterestGroupResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public boolean result;

        public AdAuctionServiceLeaveInterestGroupResponseParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceLeaveInterestGroupResponseParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams result = new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // Reads bit 0 of the byte at offset 8. A struct with more boolean fields would
                    // place them in further bits of the same byte.
                    result.result = decoder0.readBoolean(8, 0);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Writes the flag into the same offset and bit that decode reads.
            encoder1.encode(this.result, 8, 0);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for ordinal 4: the 8-byte header, an Origin pointer at offset 8 and a string pointer
     * at offset 16, 24 bytes in all. Both slots are non-nullable.
     */
    public static final class AdAuctionServiceLeaveInterestGroupParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER;
        public Origin origin;
        public String name;

        public AdAuctionServiceLeaveInterestGroupParams(int version) {
            super(24, version);
        }

        public AdAuctionServiceLeaveInterestGroupParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams result = new AdAuctionService_Internal.AdAuctionServiceLeaveInterestGroupParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // A null origin pointer fails decoding, so leaveInterestGroup is never called
                    // without an origin.
                    result.origin = Origin.decode(decoder0.readPointer(8, false));
                    // The name string is read from offset 16 and is also non-nullable.
                    result.name = decoder0.readString(16, false);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.origin, 8, false);
            // origin and name keep the offsets 8 and 16 that decode uses; the order of these two
            // calls does not affect the layout.
            encoder1.encode(this.name, 16, false);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Server-side reply for ordinal 3. Its shape matches the ordinal-4 responder, including the
     * need for a non-null Boolean.
     */
    public static class AdAuctionServiceJoinInterestGroupResponseParamsProxyToResponder implements AdAuctionService.JoinInterestGroup_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AdAuctionServiceJoinInterestGroupResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean result) {
            AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams _response = new AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams();
            // A null result throws on unboxing here, before any message is built.
            _response.result = result;
            // Ordinal 3 with the value 2 matches the check in the ordinal-3 forwarder.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(3, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Client-side receiver that checks the ordinal-3 reply header, decodes the boolean and passes
     * it to the caller's callback.
     */
    public static class AdAuctionServiceJoinInterestGroupResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AdAuctionService.JoinInterestGroup_Response callback;

        public AdAuctionServiceJoinInterestGroupResponseParamsForwardToCallback(AdAuctionService.JoinInterestGroup_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any other ordinal or header value is refused without decoding the body.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                } else {
                    AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams response = AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams.deserialize(messageWithHeader.getPayload());
                    // The decoded primitive is boxed for the callback, so the callback gets true
                    // or false, never null.
                    this.callback.call(response.result);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Same 16-byte layout as the ordinal-4 response: one boolean at bit 0 of the byte at offset 8.
     */
    public static final class AdAuctionServiceJoinInterestGroupResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public boolean result;

        public AdAuctionServiceJoinInterestGroupResponseParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceJoinInterestGroupResponseParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams result = new AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // Byte offset 8, bit 0, the same position that encode writes below.
                    result.result = decoder0.readBoolean(8, 0);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.result, 8, 0);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for ordinal 3: one non-nullable InterestGroup pointer at offset 8, 16 bytes in all.
     */
    public static final class AdAuctionServiceJoinInterestGroupParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public InterestGroup interestGroup;

        public AdAuctionServiceJoinInterestGroupParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceJoinInterestGroupParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams result = new AdAuctionService_Internal.AdAuctionServiceJoinInterestGroupParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // InterestGroup.decode runs one nesting level deeper, inside this struct's
                    // depth increment.
                    result.interestGroup = InterestGroup.decode(decoder0.readPointer(8, false));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Writes the interest group at the offset decode reads and rejects a null value as
            // decode does.
            encoder1.encode(this.interestGroup, 8, false);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Server-side reply for ordinal 2, carrying a Url that may be null.
     */
    public static class AdAuctionServiceRunAdAuctionResponseParamsProxyToResponder implements AdAuctionService.RunAdAuction_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AdAuctionServiceRunAdAuctionResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Url result) {
            AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams _response = new AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams();
            _response.result = result;
            // Ordinal 2 with the value 2, as checked by the ordinal-2 forwarder.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(2, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the ordinal-2 reply: header check, body decode, then callback.
     */
    public static class AdAuctionServiceRunAdAuctionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AdAuctionService.RunAdAuction_Response callback;

        public AdAuctionServiceRunAdAuctionResponseParamsForwardToCallback(AdAuctionService.RunAdAuction_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Replies for other ordinals or with other header values are refused here.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                } else {
                    AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams response = AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams.deserialize(messageWithHeader.getPayload());
                    // result may be null, because the response slot is nullable.
                    this.callback.call(response.result);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Response for ordinal 2: one nullable Url pointer at offset 8, 16 bytes in all.
     */
    public static final class AdAuctionServiceRunAdAuctionResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public Url result;

        public AdAuctionServiceRunAdAuctionResponseParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceRunAdAuctionResponseParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams result = new AdAuctionService_Internal.AdAuctionServiceRunAdAuctionResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // A null pointer here decodes to a null result instead of an error.
                    result.result = Url.decode(decoder0.readPointer(8, true));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encoded as nullable to match decode, so the implementation may answer with null.
            encoder1.encode(this.result, 8, true);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for ordinal 2: one non-nullable AuctionAdConfig pointer at offset 8, 16 bytes in all.
     */
    public static final class AdAuctionServiceRunAdAuctionParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public AuctionAdConfig config;

        public AdAuctionServiceRunAdAuctionParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceRunAdAuctionParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams result = new AdAuctionService_Internal.AdAuctionServiceRunAdAuctionParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // The config slot at offset 8 is read as non-nullable, so a null pointer
                    // throws before any further decoding.
                    result.config = AuctionAdConfig.e(decoder0.readPointer(8, false));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Writes the config to offset 8 with the same non-nullable flag used when decoding.
            encoder1.encode(this.config, 8, false);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Server-side reply for ordinal 1, carrying a Url that may be null.
     */
    public static class AdAuctionServiceFinalizeAdResponseParamsProxyToResponder implements AdAuctionService.FinalizeAd_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AdAuctionServiceFinalizeAdResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Url result) {
            AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams _response = new AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams();
            _response.result = result;
            // The header uses ordinal 1 with the value 2 and the stored requestId, and the
            // ordinal-1 forwarder validates the first two.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the ordinal-1 reply; it delivers the decoded Url, which may be
     * null, to the callback.
     */
    public static class AdAuctionServiceFinalizeAdResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AdAuctionService.FinalizeAd_Response callback;

        public AdAuctionServiceFinalizeAdResponseParamsForwardToCallback(AdAuctionService.FinalizeAd_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header with a different ordinal or value is refused before the body is read.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                } else {
                    AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams response = AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams.deserialize(messageWithHeader.getPayload());
                    this.callback.call(response.result);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Response for ordinal 1: one nullable Url pointer at offset 8, 16 bytes in all.
     */
    public static final class AdAuctionServiceFinalizeAdResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public Url result;

        public AdAuctionServiceFinalizeAdResponseParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceFinalizeAdResponseParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams result = new AdAuctionService_Internal.AdAuctionServiceFinalizeAdResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // Nullable read, so a missing Url comes back as null.
                    result.result = Url.decode(decoder0.readPointer(8, true));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.result, 8, true);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for ordinal 1: the 8-byte header, a name string at offset 8 and a config pointer at
     * offset 16, 24 bytes in all. Both are non-nullable.
     */
    public static final class AdAuctionServiceFinalizeAdParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER;
        public String name;
        public AuctionAdConfig config;

        public AdAuctionServiceFinalizeAdParams(int version) {
            super(24, version);
        }

        public AdAuctionServiceFinalizeAdParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams result = new AdAuctionService_Internal.AdAuctionServiceFinalizeAdParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // name is read first, from offset 8, which matches where encode writes it.
                    result.name = decoder0.readString(8, false);
                    // config follows at offset 16 and is also required to be non-null.
                    result.config = AuctionAdConfig.e(decoder0.readPointer(16, false));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.name, 8, false);
            // The offsets must stay 8 for name and 16 for config, or the Stub will decode the
            // fields from the wrong slots.
            encoder1.encode(this.config, 16, false);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Server-side reply for ordinal 0, carrying a String that the response struct allows to be
     * null.
     */
    public static class AdAuctionServiceCreateAdRequestResponseParamsProxyToResponder implements AdAuctionService.CreateAdRequest_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AdAuctionServiceCreateAdRequestResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String result) {
            AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams _response = new AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams();
            _response.result = result;
            // Ordinal 0 with the value 2, matched by validateHeader(0, 2) in the ordinal-0
            // forwarder.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the ordinal-0 reply; it decodes the string and passes it, possibly
     * null, to the callback.
     */
    public static class AdAuctionServiceCreateAdRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AdAuctionService.CreateAdRequest_Response callback;

        public AdAuctionServiceCreateAdRequestResponseParamsForwardToCallback(AdAuctionService.CreateAdRequest_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A mismatched header is refused and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                } else {
                    AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams response = AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams.deserialize(messageWithHeader.getPayload());
                    // The callback is run only after the whole body has decoded; a decode failure
                    // returns false first.
                    this.callback.call(response.result);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Response for ordinal 0: one nullable string pointer at offset 8, 16 bytes in all.
     */
    public static final class AdAuctionServiceCreateAdRequestResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public String result;

        public AdAuctionServiceCreateAdRequestResponseParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceCreateAdRequestResponseParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams result = new AdAuctionService_Internal.AdAuctionServiceCreateAdRequestResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // The true argument lets a null string pointer decode to a null result.
                    result.result = decoder0.readString(8, true);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encoded nullable to match decode, so the implementation may pass null.
            encoder1.encode(this.result, 8, true);
        }

        static {
            HEADER = HEADERS[0];
        }
    }

    /**
     * Params for ordinal 0: one non-nullable AdRequestConfig pointer at offset 8, 16 bytes in all.
     */
    public static final class AdAuctionServiceCreateAdRequestParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER;
        public AdRequestConfig config;

        public AdAuctionServiceCreateAdRequestParams(int version) {
            super(16, version);
        }

        public AdAuctionServiceCreateAdRequestParams() {
            this(0);
        }

        public static AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();

                try {
                    AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams result = new AdAuctionService_Internal.AdAuctionServiceCreateAdRequestParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                    // The config slot at offset 8 is non-nullable, so a null pointer makes Stub
                    // return false without calling createAdRequest.
                    result.config = AdRequestConfig.e(decoder0.readPointer(8, false));
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Writes config at offset 8, matching decode; a null config is not accepted here
            // either.
            encoder1.encode(this.config, 8, false);
        }

        static {
            HEADER = HEADERS[0];
        }
    }
}
