/*
 * Turns calls on the NotificationService interface into mojo messages and dispatches them back
 * onto an implementation. On the calling side, Proxy fills one params struct per method and sends
 * it under an ordinal. Methods with a callback pass a ForwardToCallback receiver, which decodes
 * the matching reply struct and invokes the callback. On the receiving side, Stub decodes the
 * payload by ordinal and calls the implementation. For ordinals that reply, it also passes a
 * ProxyToResponder that encodes the result under the same ordinal and the request id read from the
 * incoming header. Every struct's encode and deserialize use the same fixed byte offsets, with
 * fields starting at 8, so any change to a layout must be made on both sides together.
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

class NotificationService_Internal {
    /**
     * Binds the interface name, version 0, Proxy and Stub together. The Stub also passes this same
     * instance to InterfaceControlMessagesHelper when it handles control messages.
     */
    public static final Interface.Manager<NotificationService, NotificationService.Proxy> MANAGER = new Interface.Manager<NotificationService, NotificationService.Proxy>() {
        @Override
        public String getName() {
            // Identifies the interface to the bindings, so both ends of a pipe must use the same
            // string.
            return "blink.mojom.NotificationService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public NotificationService[] buildArray(int size) {
            return new NotificationService[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy only wraps the receiver; each method call then serializes and sends
            // through it.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, NotificationService impl) {
            // The stub keeps impl and forwards every decoded request to it.
            return new Stub(core, impl);
        }
    };

    public NotificationService_Internal() {
    }

    /**
     * Request for ordinal 5. The 32-byte struct holds an 8-byte registrationId at 8, a string
     * pointer at 16, and includeTriggered as bit 0 of byte 24, with the remaining bytes padding it
     * to a multiple of 8.
     */
    public static final class NotificationServiceGetNotificationsParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        /**
         * Field declaration order differs from wire order; only the offsets in deserialize and
         * encode decide the layout.
         */
        public boolean includeTriggered;
        public String filterTag;
        public long registrationId;

        /**
         * The size is fixed at 32, and only the version varies; deserialize passes the version it
         * reads from the incoming header.
         */
        public NotificationServiceGetNotificationsParams(int version) {
            super(32, version);
        }

        /**
         * Built for sending, so version 0 matches DEFAULT_VERSION, which encode writes.
         */
        public NotificationServiceGetNotificationsParams() {
            this(0);
        }

        public static NotificationServiceGetNotificationsParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceGetNotificationsParams deserialize(Decoder decoder) {
            // A null decoder yields null rather than an exception, so a caller that dereferences
            // the result must not pass null.
            if (decoder == null) {
                return null;
            } else {
                // Stack depth is raised before reading and lowered in finally, so it stays
                // balanced even when header validation or a field read throws.
                decoder.increaseStackDepth();

                NotificationServiceGetNotificationsParams decoded;
                try {
                    // The header is checked against VERSIONS before any field is read, so a
                    // payload with an unexpected size or version stops here.
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceGetNotificationsParams result = new NotificationServiceGetNotificationsParams(mainDataHeader.elementsOrVersion);
                    // The offsets must be the same as those written in encode(Encoder). A mismatch on
                    // either side shifts every later field.
                    result.registrationId = decoder.readLong(8);
                    // The false argument marks filterTag non-nullable, matching the false that
                    // encode passes for the same offset.
                    result.filterTag = decoder.readString(16, false);
                    // The boolean is read as bit 0 of the byte at offset 24, which is the same bit
                    // encode sets.
                    result.includeTriggered = decoder.readBoolean(24, 0);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                // decoded is only set when every read succeeds; any exception leaves the try and
                // propagates after the finally.
                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the struct header for DEFAULT_VERSION and returns an encoder whose offsets
            // count from the start of this struct.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder0.encode(this.registrationId, 8);
            encoder0.encode(this.filterTag, 16, false);
            encoder0.encode(this.includeTriggered, 24, 0);
        }
    }

    /**
     * Waits for the ordinal 5 reply and hands its two decoded arrays to the caller's callback.
     */
    public static class NotificationServiceGetNotificationsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NotificationService.GetNotifications_Response mCallback;

        public NotificationServiceGetNotificationsResponseParamsForwardToCallback(NotificationService.GetNotifications_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a message of type 5 with flags 2, the header the GetNotifications
                // responder writes. Any other header returns false, and the callback is not
                // called.
                if (!messageWithHeader.getHeader().validateHeader(5, 2)) {
                    return false;
                } else {
                    // A malformed payload throws DeserializationException, which is turned into
                    // false, so the callback runs only after a full decode.
                    NotificationServiceGetNotificationsResponseParams response = NotificationServiceGetNotificationsResponseParams.deserialize(messageWithHeader.getPayload());
                    // The decoded arrays are passed to the callback as they are, without copying.
                    this.mCallback.call(response.ids, response.notifications);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Client side. Each method fills a params struct and sends it under its ordinal. Methods with
     * a callback go through acceptWithResponder with a forwarding receiver; the rest go through accept and get no
     * reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements NotificationService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void displayNonPersistentNotification(String notificationId, NotificationData notification, NotificationResources resources, NonPersistentNotificationListener listener) {
            NotificationServiceDisplayNonPersistentNotificationParams _message = new NotificationServiceDisplayNonPersistentNotificationParams();
            _message.notificationId = notificationId;
            _message.notification = notification;
            _message.resources = resources;
            _message.listener = listener;
            // Ordinal 1 has no reply, so it is sent through accept and the Stub handles it in accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void getNotifications(long registrationId, String filterTag, boolean includeTriggered, NotificationService.GetNotifications_Response callback) {
            NotificationServiceGetNotificationsParams _message = new NotificationServiceGetNotificationsParams();
            _message.registrationId = registrationId;
            _message.filterTag = filterTag;
            _message.includeTriggered = includeTriggered;
            // Ordinal 5 is sent with flag 1 and request id 0. The Stub reads the request id back
            // from the received header and hands it to the responder, so that reply can be matched
            // to this forwarder.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(5, 1, 0L)), new NotificationServiceGetNotificationsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void closeNonPersistentNotification(String notificationId) {
            NotificationServiceCloseNonPersistentNotificationParams _message = new NotificationServiceCloseNonPersistentNotificationParams();
            _message.notificationId = notificationId;
            // Ordinal 2 has no reply, so it is sent through accept with a plain header, and the
            // Stub handles it in accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void getPermissionStatus(NotificationService.GetPermissionStatus_Response callback) {
            // The params struct has no fields, so the message carries only the 8-byte struct
            // header.
            NotificationServiceGetPermissionStatusParams _message = new NotificationServiceGetPermissionStatusParams();
            // Ordinal 0 must stay in the Stub's acceptWithResponder switch, because that is where replies are sent
            // back through a responder.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new NotificationServiceGetPermissionStatusResponseParamsForwardToCallback(callback));
        }

        @Override
        public void displayPersistentNotification(long registrationId, NotificationData notification, NotificationResources resources, NotificationService.DisplayPersistentNotification_Response callback) {
            NotificationServiceDisplayPersistentNotificationParams _message = new NotificationServiceDisplayPersistentNotificationParams();
            _message.registrationId = registrationId;
            _message.notification = notification;
            _message.resources = resources;
            // Ordinal 3 expects a reply. The forwarder checks for type 3 with flags 2, which is
            // the header the DisplayPersistentNotification responder writes.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new NotificationServiceDisplayPersistentNotificationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void cancelNonPersistentNotification(String notificationId) {
            // Fills NotificationServiceClosePersistentNotificationParams and sends it as ordinal 4
            // with no reply. Stub case 4 decodes the same struct and calls
            // cancelNonPersistentNotification, so both ends must keep this pairing.
            NotificationServiceClosePersistentNotificationParams _message = new NotificationServiceClosePersistentNotificationParams();
            _message.notificationId = notificationId;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(4)));
        }
    }

    /**
     * Reply for ordinal 5: a 24-byte struct with a pointer to the ids array at 8 and a pointer to
     * the notifications array at 16.
     */
    public static final class NotificationServiceGetNotificationsResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        public String[] ids;
        public NotificationData[] notifications;

        public NotificationServiceGetNotificationsResponseParams(int version) {
            super(24, version);
        }

        public NotificationServiceGetNotificationsResponseParams() {
            this(0);
        }

        public static NotificationServiceGetNotificationsResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceGetNotificationsResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceGetNotificationsResponseParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceGetNotificationsResponseParams result = new NotificationServiceGetNotificationsResponseParams(mainDataHeader.elementsOrVersion);
                    // Follows the non-nullable pointer at offset 8 and returns a decoder
                    // positioned on the ids array.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // Passing -1 accepts an array of any length, and elementsOrVersion then holds
                    // the element count. A count of 0 gives an empty array, and the loop does not
                    // run.
                    DataHeader si0 = decoder1.readDataHeaderForPointerArray(-1);
                    result.ids = new String[si0.elementsOrVersion];

                    int i0;
                    for (i0 = 0; i0 < si0.elementsOrVersion; ++i0) {
                        // Element i sits at 8 * i + 8. For example, element 0 is at 8 and element
                        // 2 is at 24, the same offsets encode(Encoder) writes.
                        result.ids[i0] = decoder1.readString(8 * i0 + 8, false);
                    }

                    // decoder1 and si0 are reused for the second array, which reads the same way
                    // from the pointer at 16.
                    decoder1 = decoder.readPointer(16, false);
                    si0 = decoder1.readDataHeaderForPointerArray(-1);
                    result.notifications = new NotificationData[si0.elementsOrVersion];

                    for (i0 = 0; i0 < si0.elementsOrVersion; ++i0) {
                        // Each element is itself a non-nullable pointer, and the decoder it
                        // returns is handed to NotificationData.decode to read one struct.
                        Decoder decoder2 = decoder1.readPointer(8 * i0 + 8, false);
                        result.notifications[i0] = NotificationData.decode(decoder2);
                    }

                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            // Each array is written through its own pointer, with the false argument marking it
            // non-nullable to match the readPointer calls in deserialize.
            if (this.ids != null) {
                // Returns an encoder for the array body, whose elements begin after the 8-byte
                // array header. With three ids, they go to 8, 16 and 24.
                Encoder encoder1 = encoder0.encodePointerArray(this.ids.length, 8, -1);

                for (int i0 = 0; i0 < this.ids.length; ++i0) {
                    encoder1.encode(this.ids[i0], 8 * i0 + 8, false);
                }
            } else {
                encoder0.encodeNullPointer(8, false);
            }

            if (this.notifications != null) {
                Encoder encoder1 = encoder0.encodePointerArray(this.notifications.length, 16, -1);

                for (int i0 = 0; i0 < this.notifications.length; ++i0) {
                    // Each NotificationData is written as a non-nullable pointer slot at the same
                    // 8 * i + 8 offsets that deserialize reads.
                    encoder1.encode(this.notifications[i0], 8 * i0 + 8, false);
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }

        }
    }

    /**
     * Built by the Stub for each ordinal 5 request. It holds the core, the receiver to reply
     * through, and the request id taken from the incoming header.
     */
    public static class NotificationServiceGetNotificationsResponseParamsProxyToResponder implements NotificationService.GetNotifications_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NotificationServiceGetNotificationsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(String[] ids, NotificationData[] notifications) {
            NotificationServiceGetNotificationsResponseParams _response = new NotificationServiceGetNotificationsResponseParams();
            _response.ids = ids;
            _response.notifications = notifications;
            // Uses type 5, flags 2 and the saved request id, which is the combination the
            // GetNotifications forwarder checks before it decodes.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(5, 2, this.mRequestId));
            // The result of accept is not checked, so a failed send is not reported to the
            // implementation.
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request for ordinal 1. The 40-byte struct has a string pointer at 8, pointers to
     * notification and resources at 16 and 24, and the listener interface in the 8 bytes at 32.
     */
    public static final class NotificationServiceDisplayNonPersistentNotificationParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(40, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        public NotificationData notification;
        public String notificationId;
        public NotificationResources resources;
        public NonPersistentNotificationListener listener;

        public NotificationServiceDisplayNonPersistentNotificationParams(int version) {
            super(40, version);
        }

        public NotificationServiceDisplayNonPersistentNotificationParams() {
            this(0);
        }

        public static NotificationServiceDisplayNonPersistentNotificationParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceDisplayNonPersistentNotificationParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceDisplayNonPersistentNotificationParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceDisplayNonPersistentNotificationParams result = new NotificationServiceDisplayNonPersistentNotificationParams(mainDataHeader.elementsOrVersion);
                    // The false arguments make every field non-nullable, matching what encode
                    // writes at each offset.
                    result.notificationId = decoder.readString(8, false);
                    Decoder decoder1 = decoder.readPointer(16, false);
                    result.notification = NotificationData.decode(decoder1);
                    decoder1 = decoder.readPointer(24, false);
                    result.resources = NotificationResources.decode(decoder1);
                    // The listener is decoded through NonPersistentNotificationListener.MANAGER,
                    // the same manager encode(Encoder) uses to write it.
                    result.listener = decoder.readServiceInterface(32, false, NonPersistentNotificationListener.V0);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder0.encode(this.notificationId, 8, false);
            encoder0.encode(this.notification, 16, false);
            encoder0.encode(this.resources, 24, false);
            // The listener is written with NonPersistentNotificationListener.V0 at offset 32, the
            // same argument deserialize passes to readServiceInterface.
            encoder0.encode(this.listener, 32, false, NonPersistentNotificationListener.V0);
        }
    }

    /**
     * Request for ordinal 4, which carries a single non-nullable string pointer at 8 in a 16-byte
     * struct. Proxy.cancelNonPersistentNotification sends it, and Stub case 4 reads it.
     */
    public static final class NotificationServiceClosePersistentNotificationParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        public String notificationId;

        public NotificationServiceClosePersistentNotificationParams(int version) {
            super(16, version);
        }

        public NotificationServiceClosePersistentNotificationParams() {
            this(0);
        }

        public static NotificationServiceClosePersistentNotificationParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceClosePersistentNotificationParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceClosePersistentNotificationParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceClosePersistentNotificationParams result = new NotificationServiceClosePersistentNotificationParams(mainDataHeader.elementsOrVersion);
                    // The only field; it sits at offset 8, the same offset encode writes.
                    result.notificationId = decoder.readString(8, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder0.encode(this.notificationId, 8, false);
        }
    }

    /**
     * Request for ordinal 3. The 32-byte struct holds registrationId as 8 bytes at 8, followed by
     * non-nullable pointers to notification and resources at 16 and 24.
     */
    public static final class NotificationServiceDisplayPersistentNotificationParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        public NotificationData notification;
        public long registrationId;
        public NotificationResources resources;

        public NotificationServiceDisplayPersistentNotificationParams(int version) {
            super(32, version);
        }

        public NotificationServiceDisplayPersistentNotificationParams() {
            this(0);
        }

        public static NotificationServiceDisplayPersistentNotificationParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceDisplayPersistentNotificationParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceDisplayPersistentNotificationParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceDisplayPersistentNotificationParams result = new NotificationServiceDisplayPersistentNotificationParams(mainDataHeader.elementsOrVersion);
                    // The long is read before the pointers, in the same offset order that encode
                    // writes.
                    result.registrationId = decoder.readLong(8);
                    Decoder decoder1 = decoder.readPointer(16, false);
                    result.notification = NotificationData.decode(decoder1);
                    decoder1 = decoder.readPointer(24, false);
                    result.resources = NotificationResources.decode(decoder1);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder0.encode(this.registrationId, 8);
            encoder0.encode(this.notification, 16, false);
            encoder0.encode(this.resources, 24, false);
        }
    }

    /**
     * Request for ordinal 2: a 16-byte struct holding one non-nullable string pointer at 8.
     */
    public static final class NotificationServiceCloseNonPersistentNotificationParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        public String notificationId;

        public NotificationServiceCloseNonPersistentNotificationParams(int version) {
            super(16, version);
        }

        public NotificationServiceCloseNonPersistentNotificationParams() {
            this(0);
        }

        public static NotificationServiceCloseNonPersistentNotificationParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceCloseNonPersistentNotificationParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceCloseNonPersistentNotificationParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceCloseNonPersistentNotificationParams result = new NotificationServiceCloseNonPersistentNotificationParams(mainDataHeader.elementsOrVersion);
                    result.notificationId = decoder.readString(8, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder0.encode(this.notificationId, 8, false);
        }
    }

    /**
     * Reply for ordinal 0. status is a 4-byte int at 8, and the struct size is rounded up to 16.
     */
    public static final class NotificationServiceGetPermissionStatusResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        public int status;

        public NotificationServiceGetPermissionStatusResponseParams(int version) {
            super(16, version);
        }

        public NotificationServiceGetPermissionStatusResponseParams() {
            this(0);
        }

        public static NotificationServiceGetPermissionStatusResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceGetPermissionStatusResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceGetPermissionStatusResponseParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceGetPermissionStatusResponseParams result = new NotificationServiceGetPermissionStatusResponseParams(mainDataHeader.elementsOrVersion);
                    result.status = decoder.readInt(8);
                    // The raw int goes through PermissionStatus.check and is then replaced with
                    // the result of PermissionStatus.toValue before it reaches the callback.
                    PermissionStatus.check(result.status);
                    result.status = PermissionStatus.toValue(result.status);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Request for ordinal 0, which has no fields, so its size of 8 covers only the struct header.
     */
    public static final class NotificationServiceGetPermissionStatusParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];

        public NotificationServiceGetPermissionStatusParams(int version) {
            super(8, version);
        }

        public NotificationServiceGetPermissionStatusParams() {
            this(0);
        }

        public static NotificationServiceGetPermissionStatusParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceGetPermissionStatusParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceGetPermissionStatusParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    // Nothing follows the header, but it is still validated, so a payload with the
                    // wrong size or version is rejected.
                    decoded = new NotificationServiceGetPermissionStatusParams(mainDataHeader.elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the struct header is written. The returned encoder is not used, because there
            // are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
        }
    }

    /**
     * Receiving side. acceptWithResponder dispatches the ordinals that expect a reply (0, 3, 5), and accept the ones
     * that do not (1, 2, 4). An unknown ordinal returns false.
     */
    public static final class Stub extends Interface.Stub<NotificationService> {
        public Stub(Core core, NotificationService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 5 when bit 4 is set and 1 otherwise, so the check admits
                // a request carrying flag 1 either with or without bit 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                } else {
                    NotificationServiceGetNotificationsParams data;
                    switch(header.getType()) {
                    case -1:
                        // Type -1 is an interface control message, which is handled by the helper
                        // using MANAGER and the same receiver.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), NotificationService_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        // The result is discarded because the struct has no fields; decoding still
                        // throws on a malformed payload, which is reported as false.
                        NotificationServiceGetPermissionStatusParams.deserialize(messageWithHeader.getPayload());
                        // The request id comes from the incoming header, so the reply carries the
                        // id the caller's router expects.
                        getImpl().getPermissionStatus(new NotificationServiceGetPermissionStatusResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    case 3:
                        NotificationServiceDisplayPersistentNotificationParams data0 = NotificationServiceDisplayPersistentNotificationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().displayPersistentNotification(data0.registrationId, data0.notification, data0.resources, new NotificationServiceDisplayPersistentNotificationResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    case 5:
                        // A decode failure throws before getImpl is reached, so the implementation
                        // never sees a partly decoded request.
                        data = NotificationServiceGetNotificationsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getNotifications(data.registrationId, data.filterTag, data.includeTriggered, new NotificationServiceGetNotificationsResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    default:
                        // Unknown ordinals return false. So do ordinals 1, 2 and 4, which are only
                        // dispatched in accept.
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as false, without
                // calling the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects no flags, or only bit 4, so a header carrying flag 1 is rejected here.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                } else {
                    NotificationServiceCloseNonPersistentNotificationParams data;
                    switch(header.getType()) {
                    case -2:
                        // Type -2 is a control message that either runs or closes the pipe, as
                        // decided by the helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(NotificationService_Internal.MANAGER, messageWithHeader);
                    case 1:
                        NotificationServiceDisplayNonPersistentNotificationParams data0 = NotificationServiceDisplayNonPersistentNotificationParams.deserialize(messageWithHeader.getPayload());
                        // The decoded listener is passed straight to the implementation along with
                        // the other fields.
                        getImpl().displayNonPersistentNotification(data0.notificationId, data0.notification, data0.resources, data0.listener);
                        return true;
                    case 2:
                        data = NotificationServiceCloseNonPersistentNotificationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().closeNonPersistentNotification(data.notificationId);
                        return true;
                    case 4:
                        NotificationServiceClosePersistentNotificationParams data1 = NotificationServiceClosePersistentNotificationParams.deserialize(messageWithHeader.getPayload());
                        // Ordinal 4 is decoded as
                        // NotificationServiceClosePersistentNotificationParams and dispatched to
                        // cancelNonPersistentNotification, which pairs with what Proxy sends.
                        getImpl().cancelNonPersistentNotification(data1.notificationId);
                        return true;
                    default:
                        // Ordinals 0, 3 and 5 return false here, because they are only dispatched
                        // in acceptWithResponder.
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Waits for the ordinal 3 reply and passes its decoded error value to the caller's callback.
     */
    public static class NotificationServiceDisplayPersistentNotificationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NotificationService.DisplayPersistentNotification_Response mCallback;

        public NotificationServiceDisplayPersistentNotificationResponseParamsForwardToCallback(NotificationService.DisplayPersistentNotification_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 3 with flags 2, which is the header the
                // DisplayPersistentNotification responder writes.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                } else {
                    NotificationServiceDisplayPersistentNotificationResponseParams response = NotificationServiceDisplayPersistentNotificationResponseParams.deserialize(messageWithHeader.getPayload());
                    // Runs only after the payload decodes and its error value passes the check in
                    // deserialize.
                    this.mCallback.call(response.error);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply for ordinal 3: a 4-byte int error at offset 8 in a 16-byte struct.
     */
    public static final class NotificationServiceDisplayPersistentNotificationResponseParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION = VERSIONS[0];
        public int error;

        public NotificationServiceDisplayPersistentNotificationResponseParams(int version) {
            super(16, version);
        }

        public NotificationServiceDisplayPersistentNotificationResponseParams() {
            this(0);
        }

        public static NotificationServiceDisplayPersistentNotificationResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static NotificationServiceDisplayPersistentNotificationResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                NotificationServiceDisplayPersistentNotificationResponseParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                    NotificationServiceDisplayPersistentNotificationResponseParams result = new NotificationServiceDisplayPersistentNotificationResponseParams(mainDataHeader.elementsOrVersion);
                    result.error = decoder.readInt(8);
                    // The raw int goes through PersistentNotificationError.checkValid and is then
                    // replaced with PersistentNotificationError.toValue before it is stored.
                    PersistentNotificationError.checkValid(result.error);
                    result.error = PersistentNotificationError.toValue(result.error);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Built by the Stub for each ordinal 3 request, holding the reply receiver and the request id
     * from the incoming header.
     */
    public static class NotificationServiceDisplayPersistentNotificationResponseParamsProxyToResponder implements NotificationService.DisplayPersistentNotification_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NotificationServiceDisplayPersistentNotificationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer error) {
            NotificationServiceDisplayPersistentNotificationResponseParams _response = new NotificationServiceDisplayPersistentNotificationResponseParams();
            // The Integer is unboxed into an int field, so passing null throws
            // NullPointerException before anything is sent.
            _response.error = error;
            // Uses type 3, flags 2 and the saved request id, matching the forwarder's
            // validateHeader(3, 2).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Waits for the ordinal 0 reply and passes the decoded status to the caller's callback.
     */
    public static class NotificationServiceGetPermissionStatusResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NotificationService.GetPermissionStatus_Response mCallback;

        public NotificationServiceGetPermissionStatusResponseParamsForwardToCallback(NotificationService.GetPermissionStatus_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 0 with flags 6, the value the GetPermissionStatus responder
                // writes, so the two values must change together.
                if (!messageWithHeader.getHeader().validateHeader(0, 6)) {
                    return false;
                } else {
                    NotificationServiceGetPermissionStatusResponseParams response = NotificationServiceGetPermissionStatusResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Built by the Stub for each ordinal 0 request, holding the reply receiver and the request id
     * from the incoming header.
     */
    public static class NotificationServiceGetPermissionStatusResponseParamsProxyToResponder implements NotificationService.GetPermissionStatus_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NotificationServiceGetPermissionStatusResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            NotificationServiceGetPermissionStatusResponseParams _response = new NotificationServiceGetPermissionStatusResponseParams();
            // Unboxing a null status throws NullPointerException before the message is built.
            _response.status = status;
            // Writes flags 6 rather than the 2 used by the other replies, which is the value the
            // GetPermissionStatus forwarder checks for.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 6, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }
}
