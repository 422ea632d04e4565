/*
 * Carries ContentIndexService calls across a Mojo message pipe in both directions. A caller's
 * Proxy packs each call's arguments into a Params struct, serializes it with a header carrying the
 * method ordinal and a request id of 0, and hands it to the message receiver along with a
 * ForwardToCallback object. On the far end, Stub checks the header, decodes the matching Params
 * struct and calls the implementation with a ProxyToResponder that stores the request id. When the
 * implementation answers, the responder encodes a ResponseParams struct and sends it back. The
 * ForwardToCallback checks the ordinal and flags, decodes the reply and calls the original
 * callback.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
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
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

/**
 * Holds the shared MANAGER plus, for each of the five methods, a request struct, a response
 * struct, a responder that sends the reply and a forwarder that receives it. Only the nested types
 * carry behaviour, and the public constructor sets no state.
 */
class ContentIndexService_Internal {
    /**
     * MANAGER creates Proxy and Stub instances. The same instance is handed to
     * InterfaceControlMessagesHelper for control messages in both acceptWithResponder and accept.
     */
    public static final Interface.Manager<ContentIndexService, ContentIndexService.Proxy> MANAGER = new Interface.Manager<ContentIndexService, ContentIndexService.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            // Interface name reported through the manager; it is the same string in every Proxy
            // and Stub that MANAGER builds.
            return "blink.mojom.ContentIndexService";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            // Reported interface version 0. Every STRUCT_VERSIONS table below also holds only a
            // version 0 header.
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public ContentIndexService[] buildArray(int size) {
            // Returns a typed array of the requested length with every slot null, for code that
            // must hold several ContentIndexService references.
            return new ContentIndexService[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Each call wraps the given receiver in a new Proxy; none is cached, so two calls give
            // two proxies on the same receiver.
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, ContentIndexService impl) {
            // Pairs the implementation with a new Stub, which later hands incoming requests to
            // that same impl through getImpl().
            return new Stub(core, impl);
        }
    };

    public ContentIndexService_Internal() {
    }

    /**
     * Client side of the interface: each method builds a fresh Params struct, serializes it and
     * registers a forwarder for the reply. No call waits for the answer; the callback runs later,
     * when the forwarder receives a matching reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ContentIndexService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getIconSizes(int category, ContentIndexService.GetIconSizes_Response callback) {
            // A new Params object per call means concurrent calls never share field values before
            // serialization.
            ContentIndexServiceGetIconSizesParams _message = new ContentIndexServiceGetIconSizesParams();
            _message.category = category;
            // Ordinal 0 must equal case 0 in Stub.acceptWithResponder and the 0 checked by the GetIconSizes
            // forwarder. A new forwarder wraps callback on every call.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new ContentIndexServiceGetIconSizesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void checkOfflineCapability(long registrationId, Url launchUrl, ContentIndexService.CheckOfflineCapability_Response callback) {
            // The Url reference is stored as given; it is encoded at offset 16 when
            // serializeWithHeader runs on the next line.
            ContentIndexServiceCheckOfflineCapabilityParams _message = new ContentIndexServiceCheckOfflineCapabilityParams();
            _message.registrationId = registrationId;
            _message.launchUrl = launchUrl;
            // Ordinal 1 pairs with case 1 in Stub.acceptWithResponder and with validateHeader(1, 2) in the matching forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new ContentIndexServiceCheckOfflineCapabilityResponseParamsForwardToCallback(callback));
        }

        @Override
        public void add(long registrationId, ContentDescription description, BitmapN32[] icons, Url launchUrl, ContentIndexService.Add_Response callback) {
            // All four arguments land in the struct's fields, which encode() later writes at
            // offsets 8, 16, 24 and 32.
            ContentIndexServiceAddParams _message = new ContentIndexServiceAddParams();
            _message.registrationId = registrationId;
            _message.description = description;
            _message.icons = icons;
            _message.launchUrl = launchUrl;
            // Ordinal 2 pairs with case 2 in Stub.acceptWithResponder and with validateHeader(2, 2) in the matching forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new ContentIndexServiceAddResponseParamsForwardToCallback(callback));
        }

        @Override
        public void delete(long registrationId, String descriptionId, ContentIndexService.Delete_Response callback) {
            // descriptionId is encoded as a string at offset 16, after the long registrationId at
            // 8.
            ContentIndexServiceDeleteParams _message = new ContentIndexServiceDeleteParams();
            _message.registrationId = registrationId;
            _message.descriptionId = descriptionId;
            // Ordinal 3 pairs with case 3 in Stub.acceptWithResponder and with validateHeader(3, 2) in the matching forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new ContentIndexServiceDeleteResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDescriptions(long registrationId, ContentIndexService.GetDescriptions_Response callback) {
            // The only argument is the registration id; the result list arrives through the
            // callback, together with an error code.
            ContentIndexServiceGetDescriptionsParams _message = new ContentIndexServiceGetDescriptionsParams();
            _message.registrationId = registrationId;
            // Ordinal 4 pairs with case 4 in Stub.acceptWithResponder and with validateHeader(4, 2) in the matching forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)), new ContentIndexServiceGetDescriptionsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Decodes incoming requests and calls the ContentIndexService methods on the object returned
     * by getImpl(). Requests that expect a reply go through acceptWithResponder.
     */
    public static final class Stub extends Interface.Stub<ContentIndexService> {
        /**
         * The core and implementation are handed to Interface.Stub; getCore() and getImpl() read
         * them back in the two accept methods.
         */
        public Stub(Core core, ContentIndexService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // The header is read once here and used both for the flag check and for the
                // ordinal switch below.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flag value expected here depends on hasFlag(4): 5 or 1, against 4 or 0 in accept.
                // Every request header that Proxy builds carries flag value 1, which is the value
                // used here when hasFlag(4) is false. A request sent with other flags makes this method
                // return false before anything is decoded.
                boolean compatible = header.validateHeader(header.hasFlag(4) ? 5 : 1);
                if (!compatible) {
                    return false;
                }
                // The header type is the method ordinal that Proxy wrote as the first
                // MessageHeader argument, so cases 0 to 4 match getIconSizes through
                // getDescriptions in declaration order.
                switch (header.getType()) {
                    // Interface control message
                    case -1:
                        // Ordinal -1 is routed to the control-message helper with the same
                        // receiver, so the helper can send its own reply.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), ContentIndexService_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        ContentIndexServiceGetIconSizesParams data = ContentIndexServiceGetIconSizesParams.deserialize(messageWithHeader.getPayload());
                        // The value of header.getRequestId() from the request is stored in the responder and
                        // becomes the third MessageHeader argument of the reply. Proxy puts 0L in
                        // that position on the request.
                        getImpl().getIconSizes(data.category, new ContentIndexServiceGetIconSizesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 1:
                        ContentIndexServiceCheckOfflineCapabilityParams checkOfflineCapabilityData = ContentIndexServiceCheckOfflineCapabilityParams.deserialize(messageWithHeader.getPayload());
                        // If Params decoding throws, the catch block below returns false and the
                        // implementation is never called for this message.
                        getImpl().checkOfflineCapability(checkOfflineCapabilityData.registrationId, checkOfflineCapabilityData.launchUrl, new ContentIndexServiceCheckOfflineCapabilityResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 2:
                        ContentIndexServiceAddParams addData = ContentIndexServiceAddParams.deserialize(messageWithHeader.getPayload());
                        // The icons array and the description come straight from the decoded
                        // struct and go to the implementation as is.
                        getImpl().add(addData.registrationId, addData.description, addData.icons, addData.launchUrl, new ContentIndexServiceAddResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 3:
                        ContentIndexServiceDeleteParams deleteData = ContentIndexServiceDeleteParams.deserialize(messageWithHeader.getPayload());
                        // As in the other cases, the reply is sent only when the implementation
                        // calls the responder. This method returns true once the call is made,
                        // whether or not a reply follows.
                        getImpl().delete(deleteData.registrationId, deleteData.descriptionId, new ContentIndexServiceDeleteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 4:
                        ContentIndexServiceGetDescriptionsParams getDescriptionsData = ContentIndexServiceGetDescriptionsParams.deserialize(messageWithHeader.getPayload());
                        // getDescriptions takes only the registration id; its responder later
                        // sends both an error code and a description array.
                        getImpl().getDescriptions(getDescriptionsData.registrationId, new ContentIndexServiceGetDescriptionsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    default:
                        // An ordinal outside -1 to 4 is refused without decoding the payload.
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text goes to standard error, and false tells the caller that the
                // message was not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flag value checked here is 4 when hasFlag(4) is set and 0 when it is not,
                // which is 1 less than in acceptWithResponder in both branches.
                boolean compatible = header.validateHeader(header.hasFlag(4) ? 4 : 0);
                if (!compatible) {
                    return false;
                }
                // Only ordinal -2 is accepted here. Ordinals 0 to 4 are handled only in acceptWithResponder, so a
                // ContentIndexService call that arrives without a responder falls to default and
                // returns false.
                switch (header.getType()) {
                    // Interface control message without response
                    case -2:
                        // handleRunOrClosePipe is given only the manager and the message, because
                        // this path has no receiver for a reply.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ContentIndexService_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Same failure handling as acceptWithResponder: log to standard error and report
                // the message as not handled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request payload for ordinal 0. The 16-byte struct holds a data header at offsets 0 to 7 and
     * the category int at offset 8.
     */
    public static final class ContentIndexServiceGetIconSizesParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        /**
         * Holds the value of the ContentCategory enum as a plain int, exactly as passed to
         * Proxy.getIconSizes.
         */
        public int category;

        /**
         * The version given here is stored by Struct. decode() passes the version read from the
         * data header, while the no-argument constructor passes 0.
         */
        public ContentIndexServiceGetIconSizesParams(int version) {
            super(16, version);
        }

        public ContentIndexServiceGetIconSizesParams() {
            this(0);
        }

        /**
         * Wraps the message in a Decoder positioned at the start of the payload and delegates to
         * decode().
         */
        public static ContentIndexServiceGetIconSizesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetIconSizesParams decode(Decoder decoder0) {
            // A null decoder returns null before increaseStackDepth() is called, so no increaseStackDepth()/decreaseStackDepth() pairing is opened.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header must match an entry of STRUCT_VERSIONS, and its elementsOrVersion
                // value becomes the result's version.
                ContentIndexServiceGetIconSizesParams result = new ContentIndexServiceGetIconSizesParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                result.category = decoder0.readInt(8);
                // validate is called on the raw int before toKnownValue replaces it, so the
                // decoded field holds the value that toKnownValue returns.
                ContentCategory.validate(result.category);
                result.category = ContentCategory.toKnownValue(result.category);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes the data header for STRUCT_VERSION_0 and returns an encoder positioned for
            // the fields, so offset 8 here mirrors readInt(8) in decode().
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.category, 8);
        }
    }

    /**
     * Sends the implementation's answer back through the receiver given to Stub.acceptWithResponder. The reply
     * header carries ordinal 0, flag value 2 and the stored request id.
     */
    public static class ContentIndexServiceGetIconSizesResponseParamsProxyToResponder implements ContentIndexService.GetIconSizes_Response {
        /**
         * Core, receiver and request id are fixed at construction; each call() serializes with
         * this core and sends to this receiver.
         */
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentIndexServiceGetIconSizesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Size[] sizes) {
            ContentIndexServiceGetIconSizesResponseParams _response = new ContentIndexServiceGetIconSizesResponseParams();
            _response.sizes = sizes;
            // The reply header repeats the ordinal 0 that the forwarder on the calling side checks
            // with validateHeader(0, 2).
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Receives the reply for one getIconSizes call and passes the decoded sizes to the callback
     * held in mCallback.
     */
    public static class ContentIndexServiceGetIconSizesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ContentIndexService.GetIconSizes_Response mCallback;

        public ContentIndexServiceGetIconSizesResponseParamsForwardToCallback(ContentIndexService.GetIconSizes_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a header with ordinal 0 and flag value 2, as written by the matching
                // responder, is accepted; anything else leaves the callback uncalled.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                ContentIndexServiceGetIconSizesResponseParams response = ContentIndexServiceGetIconSizesResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after the whole payload has decoded, so a malformed reply
                // never reaches it.
                this.mCallback.call(response.sizes);
                return true;
            } catch (DeserializationException e) {
                // A decoding failure is reported only through the false return; unlike Stub,
                // nothing is printed.
                return false;
            }
        }
    }

    /**
     * Reply payload for ordinal 0: a data header followed at offset 8 by a pointer to an array of
     * Size structs.
     */
    public static final class ContentIndexServiceGetIconSizesResponseParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public Size[] sizes;

        public ContentIndexServiceGetIconSizesResponseParams(int version) {
            super(16, version);
        }

        public ContentIndexServiceGetIconSizesResponseParams() {
            this(0);
        }

        public static ContentIndexServiceGetIconSizesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetIconSizesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceGetIconSizesResponseParams result = new ContentIndexServiceGetIconSizesResponseParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // Follows the pointer stored at offset 8 to a decoder for the array's own data.
                Decoder decoder1 = decoder0.readPointer(8, false);
                // Reads the array header, passing -1, which is also the last argument given to
                // encodePointerArray in encode().
                DataHeader si0 = decoder1.readDataHeaderForPointerArray(-1);
                // The array length comes from the array header; a count of 0 yields an empty array
                // and the loop below does no work.
                result.sizes = new Size[si0.elementsOrVersion];
                for (int i0 = 0; i0 < si0.elementsOrVersion; i0++) {
                    // Element pointers follow the 8-byte array header, so element 0 is read at
                    // offset 8, element 1 at 16 and element 3 at 32.
                    Decoder decoder2 = decoder1.readPointer((i0 * 8) + 8, false);
                    result.sizes[i0] = Size.decode(decoder2);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            // When sizes is null the encoder writes a null pointer at offset 8, passing false;
            // otherwise an array of sizes.length pointers is started at that offset.
            if (this.sizes != null) {
                Encoder encoder1 = encoder0.encodePointerArray(this.sizes.length, 8, -1);
                int i0 = 0;
                while (true) {
                    Size[] sizeArr = this.sizes;
                    if (i0 >= sizeArr.length) {
                        break;
                    }
                    // Each Size is written at (i0 * 8) + 8, the same formula decode() uses, so
                    // both sides agree on slot positions.
                    encoder1.encode(sizeArr[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    public static final class ContentIndexServiceCheckOfflineCapabilityParams extends Struct {
        /**
         * Request payload for ordinal 1 in a 24-byte struct: a data header, the long
         * registrationId at offset 8 and a pointer to the Url at offset 16.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public long registrationId;
        public Url launchUrl;

        public ContentIndexServiceCheckOfflineCapabilityParams(int version) {
            super(24, version);
        }

        public ContentIndexServiceCheckOfflineCapabilityParams() {
            this(0);
        }

        public static ContentIndexServiceCheckOfflineCapabilityParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceCheckOfflineCapabilityParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceCheckOfflineCapabilityParams result = new ContentIndexServiceCheckOfflineCapabilityParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // The long occupies offsets 8 to 15, so the Url pointer that follows begins at 16.
                result.registrationId = decoder0.readLong(8);
                Decoder decoder1 = decoder0.readPointer(16, false);
                // Url.decode receives the decoder obtained from the pointer at offset 16.
                result.launchUrl = Url.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.registrationId, 8);
            // Mirrors decode(): the Url is written at offset 16, passing the same false argument
            // that readPointer receives there.
            encoder0.encode(this.launchUrl, 16, false);
        }
    }

    /**
     * Reply sender for checkOfflineCapability; the header it writes carries ordinal 1 and the
     * stored request id.
     */
    public static class ContentIndexServiceCheckOfflineCapabilityResponseParamsProxyToResponder implements ContentIndexService.CheckOfflineCapability_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentIndexServiceCheckOfflineCapabilityResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean offlineCapable) {
            ContentIndexServiceCheckOfflineCapabilityResponseParams _response = new ContentIndexServiceCheckOfflineCapabilityResponseParams();
            // The boxed Boolean from the implementation is unboxed into the primitive field before
            // encoding.
            _response.offlineCapable = offlineCapable.booleanValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    public static class ContentIndexServiceCheckOfflineCapabilityResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ContentIndexService.CheckOfflineCapability_Response mCallback;

        public ContentIndexServiceCheckOfflineCapabilityResponseParamsForwardToCallback(ContentIndexService.CheckOfflineCapability_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                ContentIndexServiceCheckOfflineCapabilityResponseParams response = ContentIndexServiceCheckOfflineCapabilityResponseParams.deserialize(messageWithHeader.getPayload());
                // The primitive field is boxed again with Boolean.valueOf before it is handed to
                // the callback.
                this.mCallback.call(Boolean.valueOf(response.offlineCapable));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for ordinal 1: a 16-byte struct whose only field is one boolean at byte offset
     * 8.
     */
    public static final class ContentIndexServiceCheckOfflineCapabilityResponseParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public boolean offlineCapable;

        public ContentIndexServiceCheckOfflineCapabilityResponseParams(int version) {
            super(16, version);
        }

        public ContentIndexServiceCheckOfflineCapabilityResponseParams() {
            this(0);
        }

        public static ContentIndexServiceCheckOfflineCapabilityResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceCheckOfflineCapabilityResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceCheckOfflineCapabilityResponseParams result = new ContentIndexServiceCheckOfflineCapabilityResponseParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // Reads bit 0 of byte 8; encode() writes the flag at the same byte and bit.
                result.offlineCapable = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.offlineCapable, 8, 0);
        }
    }

    /**
     * Request payload for ordinal 2. The 40-byte size follows from the data header at offsets 0 to
     * 7 plus four 8-byte slots starting at 8, 16, 24 and 32, the last ending at byte 40.
     */
    public static final class ContentIndexServiceAddParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(40, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public long registrationId;
        public ContentDescription description;
        public BitmapN32[] icons;
        public Url launchUrl;

        public ContentIndexServiceAddParams(int version) {
            super(40, version);
        }

        public ContentIndexServiceAddParams() {
            this(0);
        }

        public static ContentIndexServiceAddParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceAddParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceAddParams result = new ContentIndexServiceAddParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                result.registrationId = decoder0.readLong(8);
                // Fields are read at offsets 8, 16, 24 and 32, in that order. These must stay
                // equal to the offsets in encode() below, for example icons at 24 on both sides.
                Decoder decoder1 = decoder0.readPointer(16, false);
                // The description pointer at offset 16 is decoded as a ContentDescription before
                // the icon array is read.
                result.description = ContentDescription.decode(decoder1);
                Decoder iconsDecoder = decoder0.readPointer(24, false);
                // The icon array header is read with -1, matching the encodePointerArray call in
                // encode().
                DataHeader si0 = iconsDecoder.readDataHeaderForPointerArray(-1);
                result.icons = new BitmapN32[si0.elementsOrVersion];
                for (int i0 = 0; i0 < si0.elementsOrVersion; i0++) {
                    // With three icons, the element pointers are read at offsets 8, 16 and 24
                    // inside the array data.
                    Decoder decoder2 = iconsDecoder.readPointer((i0 * 8) + 8, false);
                    result.icons[i0] = BitmapN32.decode(decoder2);
                }
                // launchUrl is read last, from offset 32, the fourth slot of the struct.
                Decoder launchUrlDecoder = decoder0.readPointer(32, false);
                result.launchUrl = Url.decode(launchUrlDecoder);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.registrationId, 8);
            encoder0.encode(this.description, 16, false);
            // A non-null icons array is written as a pointer array at offset 24; a null one is
            // written as a null pointer at offset 24, passing false.
            if (this.icons != null) {
                Encoder encoder1 = encoder0.encodePointerArray(this.icons.length, 24, -1);
                int i0 = 0;
                while (true) {
                    BitmapN32[] bitmapN32Arr = this.icons;
                    if (i0 >= bitmapN32Arr.length) {
                        break;
                    }
                    encoder1.encode(bitmapN32Arr[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder0.encodeNullPointer(24, false);
            }
            // The Url pointer goes to offset 32, matching readPointer(32, false) in decode().
            encoder0.encode(this.launchUrl, 32, false);
        }
    }

    /**
     * Reply sender for add; it turns the implementation's Integer error into the int field and
     * sends ordinal 2 with the stored request id.
     */
    public static class ContentIndexServiceAddResponseParamsProxyToResponder implements ContentIndexService.Add_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentIndexServiceAddResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer error) {
            ContentIndexServiceAddResponseParams _response = new ContentIndexServiceAddResponseParams();
            // The boxed Integer is unboxed here; the struct keeps the error code as a primitive
            // int.
            _response.error = error.intValue();
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Receives the add reply and passes the decoded error code to mCallback as an Integer.
     */
    public static class ContentIndexServiceAddResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ContentIndexService.Add_Response mCallback;

        public ContentIndexServiceAddResponseParamsForwardToCallback(ContentIndexService.Add_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Ordinal 2 with flag value 2 matches the header written by
                // ContentIndexServiceAddResponseParamsProxyToResponder.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                ContentIndexServiceAddResponseParams response = ContentIndexServiceAddResponseParams.deserialize(messageWithHeader.getPayload());
                // The primitive error is boxed with Integer.valueOf before the callback receives
                // it.
                this.mCallback.call(Integer.valueOf(response.error));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for ordinal 2: a 16-byte struct holding a ContentIndexError value as an int at
     * offset 8.
     */
    public static final class ContentIndexServiceAddResponseParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int error;

        public ContentIndexServiceAddResponseParams(int version) {
            super(16, version);
        }

        public ContentIndexServiceAddResponseParams() {
            this(0);
        }

        public static ContentIndexServiceAddResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceAddResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceAddResponseParams result = new ContentIndexServiceAddResponseParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // The error int is checked with ContentIndexError.validate and then replaced by
                // the value toKnownValue returns, the same sequence used for the other replies
                // that carry an error code.
                result.error = decoder0.readInt(8);
                ContentIndexError.validate(result.error);
                result.error = ContentIndexError.toKnownValue(result.error);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request payload for ordinal 3 in a 24-byte struct: the long at offset 8 and a string pointer
     * at offset 16.
     */
    public static final class ContentIndexServiceDeleteParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public long registrationId;
        public String descriptionId;

        public ContentIndexServiceDeleteParams(int version) {
            super(24, version);
        }

        public ContentIndexServiceDeleteParams() {
            this(0);
        }

        public static ContentIndexServiceDeleteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceDeleteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // registrationId is read from offset 8 and descriptionId from offset 16. encode()
                // writes both at the same offsets, with the same false argument for the string.
                ContentIndexServiceDeleteParams result = new ContentIndexServiceDeleteParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                result.registrationId = decoder0.readLong(8);
                // readString follows the pointer at offset 16 and decodes the string it points to.
                result.descriptionId = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.registrationId, 8);
            encoder0.encode(this.descriptionId, 16, false);
        }
    }

    /**
     * Reply sender for delete; it writes ordinal 3 and the request id taken from the incoming
     * request header.
     */
    public static class ContentIndexServiceDeleteResponseParamsProxyToResponder implements ContentIndexService.Delete_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentIndexServiceDeleteResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer error) {
            ContentIndexServiceDeleteResponseParams _response = new ContentIndexServiceDeleteResponseParams();
            _response.error = error.intValue();
            // Ordinal 3 in this header is the value the delete forwarder checks with
            // validateHeader(3, 2).
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    /**
     * Receives the delete reply and passes the decoded error code to mCallback.
     */
    public static class ContentIndexServiceDeleteResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ContentIndexService.Delete_Response mCallback;

        public ContentIndexServiceDeleteResponseParamsForwardToCallback(ContentIndexService.Delete_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                ContentIndexServiceDeleteResponseParams response = ContentIndexServiceDeleteResponseParams.deserialize(messageWithHeader.getPayload());
                // As in the add forwarder, the int error is boxed before the callback is called.
                this.mCallback.call(Integer.valueOf(response.error));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for ordinal 3, with the same layout and error handling as the add reply: one
     * int at offset 8.
     */
    public static final class ContentIndexServiceDeleteResponseParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int error;

        public ContentIndexServiceDeleteResponseParams(int version) {
            super(16, version);
        }

        public ContentIndexServiceDeleteResponseParams() {
            this(0);
        }

        public static ContentIndexServiceDeleteResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceDeleteResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceDeleteResponseParams result = new ContentIndexServiceDeleteResponseParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                result.error = decoder0.readInt(8);
                ContentIndexError.validate(result.error);
                result.error = ContentIndexError.toKnownValue(result.error);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request payload for ordinal 4: a 16-byte struct holding only the long registrationId at
     * offset 8.
     */
    public static final class ContentIndexServiceGetDescriptionsParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public long registrationId;

        public ContentIndexServiceGetDescriptionsParams(int version) {
            super(16, version);
        }

        public ContentIndexServiceGetDescriptionsParams() {
            this(0);
        }

        public static ContentIndexServiceGetDescriptionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetDescriptionsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceGetDescriptionsParams result = new ContentIndexServiceGetDescriptionsParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                result.registrationId = decoder0.readLong(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Gets the field encoder and writes the long at offset 8 in one expression, matching
            // readLong(8) in decode().
            encoder.getEncoderAtDataOffset(STRUCT_VERSION_0).encode(this.registrationId, 8);
        }
    }

    /**
     * Reply sender for getDescriptions; it packs both reply values into one struct and sends
     * ordinal 4 with the stored request id.
     */
    public static class ContentIndexServiceGetDescriptionsResponseParamsProxyToResponder implements ContentIndexService.GetDescriptions_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentIndexServiceGetDescriptionsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer error, ContentDescription[] descriptions) {
            ContentIndexServiceGetDescriptionsResponseParams _response = new ContentIndexServiceGetDescriptionsResponseParams();
            _response.error = error.intValue();
            // The descriptions array is stored as given and walked element by element when the
            // reply is serialized.
            _response.descriptions = descriptions;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * Receives the getDescriptions reply and passes the error code and the description array to
     * mCallback together.
     */
    public static class ContentIndexServiceGetDescriptionsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ContentIndexService.GetDescriptions_Response mCallback;

        public ContentIndexServiceGetDescriptionsResponseParamsForwardToCallback(ContentIndexService.GetDescriptions_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                ContentIndexServiceGetDescriptionsResponseParams response = ContentIndexServiceGetDescriptionsResponseParams.deserialize(messageWithHeader.getPayload());
                // Both values come from one decoded struct, so the callback never receives an
                // error code without the array that was decoded with it.
                this.mCallback.call(Integer.valueOf(response.error), response.descriptions);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for ordinal 4 in a 24-byte struct: the error int at offset 8 and a pointer to
     * a ContentDescription array at offset 16.
     */
    public static final class ContentIndexServiceGetDescriptionsResponseParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int error;
        public ContentDescription[] descriptions;

        public ContentIndexServiceGetDescriptionsResponseParams(int version) {
            super(24, version);
        }

        public ContentIndexServiceGetDescriptionsResponseParams() {
            this(0);
        }

        public static ContentIndexServiceGetDescriptionsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentIndexServiceGetDescriptionsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentIndexServiceGetDescriptionsResponseParams result = new ContentIndexServiceGetDescriptionsResponseParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                result.error = decoder0.readInt(8);
                // The error is validated before the array is touched; if validation throws, the
                // descriptions are never read.
                ContentIndexError.validate(result.error);
                result.error = ContentIndexError.toKnownValue(result.error);
                Decoder decoder1 = decoder0.readPointer(16, false);
                // The array header at the pointer from offset 16 gives the element count; the -1
                // argument matches encode().
                DataHeader si0 = decoder1.readDataHeaderForPointerArray(-1);
                result.descriptions = new ContentDescription[si0.elementsOrVersion];
                for (int i0 = 0; i0 < si0.elementsOrVersion; i0++) {
                    // With two descriptions, element pointers sit at offsets 8 and 16 inside the
                    // array data.
                    Decoder elementDecoder = decoder1.readPointer((i0 * 8) + 8, false);
                    result.descriptions[i0] = ContentDescription.decode(elementDecoder);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            encoder0.encode(this.error, 8);
            if (this.descriptions != null) {
                // A non-null array becomes a pointer array whose pointer is stored at offset 16,
                // next to the error written at 8.
                Encoder encoder1 = encoder0.encodePointerArray(this.descriptions.length, 16, -1);
                int i0 = 0;
                while (true) {
                    ContentDescription[] contentDescriptionArr = this.descriptions;
                    if (i0 >= contentDescriptionArr.length) {
                        break;
                    }
                    encoder1.encode(contentDescriptionArr[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                // A null descriptions array is written as a null pointer at offset 16, passing
                // false, instead of an array.
                encoder0.encodeNullPointer(16, false);
            }
        }
    }
}
