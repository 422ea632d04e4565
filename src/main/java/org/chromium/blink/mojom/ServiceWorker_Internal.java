/*
 * Converts calls on the blink.mojom.ServiceWorker interface into Mojo messages and converts
 * received messages back into calls. On the calling side, Proxy fills a params struct and
 * serializes it under a header that holds the method's type number. It either sends the message
 * plainly or, for methods with a reply, sends it with a ForwardToCallback that later decodes the
 * reply and runs the caller's callback. On the receiving side, Stub validates each header, decodes
 * the payload and calls the implementation. For reply methods, Stub also hands over a
 * ProxyToResponder that serializes the answer under the original request id. The encode and decode
 * of every struct must agree on its size and byte offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.mojo_base.mojom.Value;
import org.chromium.network.mojom.CookieChangeInfo;
import org.chromium.payments.mojom.CanMakePaymentEventData;
import org.chromium.payments.mojom.PaymentHandlerResponseCallback;
import org.chromium.payments.mojom.PaymentRequestEventData;

/**
 * Holds every piece of the binding as nested classes. Each interface method owns one type number,
 * and that number appears in four places: the Proxy's request header, the Stub's dispatch, the
 * ProxyToResponder's reply header and the ForwardToCallback's header check. For example,
 * dispatchInstallEvent uses 1 in all four. Renumbering one place without the others makes the
 * message land in the wrong branch or be refused.
 */
class ServiceWorker_Internal {
    /**
     * Describes the interface to the bindings library through its name, its version and factories
     * for arrays, proxies and stubs. The Stub passes this same object to
     * InterfaceControlMessagesHelper, so control messages see the name and version returned here.
     */
    public static final Interface.Manager<ServiceWorker, ServiceWorker.Proxy> MANAGER = new Interface.Manager<ServiceWorker, ServiceWorker.Proxy>() {
        @Override
        public String getName() {
            // Name reported for the interface; no other code in this file compares against it.
            return "blink.mojom.ServiceWorker";
        }

        @Override
        public int getVersion() {
            // Version 0 agrees with the structs below, each of which lists a single layout with
            // version 0 in VERSIONS.
            return 0;
        }

        @Override
        public ServiceWorker[] buildArray(int size) {
            // Creates an array of the requested size; Java leaves every slot null until the caller
            // fills it.
            return new ServiceWorker[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            // Each call creates a new Proxy whose methods send through the receiver given here.
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, ServiceWorker impl) {
            // Each call creates a new Stub bound to impl; incoming messages reach impl only
            // through that Stub's two accept methods.
            return new Stub(core, impl);
        }
    };

    /**
     * Holds no instance state; the class is used only through MANAGER and its nested classes.
     */
    public ServiceWorker_Internal() {
    }

    /**
     * Payload of message type 0, which is sent without expecting a reply. Its 40 bytes hold the
     * 8-byte data header, associated at 8, the registration pointer at 16, the worker pointer at
     * 24, the fetchHandler int at 32 and the reportingObserver request at 36, which ends exactly
     * at 40.
     */
    public static final class ServiceWorkerInitializeGlobalScopeParams extends Struct {
        /**
         * Accepted layouts indexed by version. The single entry {size 40, version 0} is what
         * readAndValidateDataHeader checks incoming headers against.
         */
        public static final DataHeader[] VERSIONS;
        /**
         * The same object as VERSIONS[0]; encode uses it to write this struct's header.
         */
        public static final DataHeader HEADER;
        /**
         * Read and written at offset 8 through the associated-interface calls with nullable false,
         * so it is one of the four members that may not be absent.
         */
        public AssociatedInterfaceNotSupported associated;
        /**
         * A FetchHandlerExistence value kept as a plain int. decode validates and normalizes it,
         * while encode writes whatever value the field holds.
         */
        public int fetchHandler;
        public ServiceWorkerRegistrationObjectInfo registration;
        /**
         * The only member that is read and written with nullable set to true, so null is a legal
         * value in both directions.
         */
        public InterfaceRequest<ReportingObserver> reportingObserver;
        public ServiceWorkerObjectInfo worker;

        static {
            // One DataHeader instance backs both VERSIONS and HEADER, so the size used for
            // encoding and the size checked on decoding cannot drift apart.
            DataHeader[] dataHeaderArr = {new DataHeader(40, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        /**
         * The size 40 is fixed. The version comes from the caller, or from the decoded header when
         * decode builds the object.
         */
        public ServiceWorkerInitializeGlobalScopeParams(int version) {
            super(40, version);
        }

        /**
         * Builds an outgoing struct at version 0 with every member at its Java default: null
         * references and 0 for fetchHandler.
         */
        public ServiceWorkerInitializeGlobalScopeParams() {
            this(0);
        }

        /**
         * Creates a fresh Decoder over the whole message and decodes this struct from it.
         */
        public static ServiceWorkerInitializeGlobalScopeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. The nested decode calls below follow the same rule,
         * which turns a null pointer decoder into a null member.
         */
        public static ServiceWorkerInitializeGlobalScopeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The matching decreaseStackDepth sits in finally, so the depth count is restored
            // whether decoding returns normally or throws partway.
            decoder0.increaseStackDepth();
            try {
                // The header is read and checked before any member. The version it carries is
                // passed to the constructor, so result records what the sender declared.
                ServiceWorkerInitializeGlobalScopeParams result = new ServiceWorkerInitializeGlobalScopeParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Members are read in rising offset order (8, 16, 24, 32, 36), the same order in
                // which encode writes them.
                result.associated = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                result.registration = ServiceWorkerRegistrationObjectInfo.decode(decoder0.readPointer(16, false));
                result.worker = ServiceWorkerObjectInfo.decode(decoder0.readPointer(24, false));
                result.fetchHandler = decoder0.readInt(32);
                // validate runs on the raw int before normalize replaces it. If validate throws,
                // result is discarded and the finally block still lowers the stack depth.
                FetchHandlerExistence.validate(result.fetchHandler);
                result.fetchHandler = FetchHandlerExistence.normalize(result.fetchHandler);
                // Read last, at 36, with nullable true, so an absent request leaves the field null
                // instead of failing.
                result.reportingObserver = decoder0.readInterfaceRequest(36, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Every offset written below is relative to the encoder obtained for HEADER and equals
            // the offset that decode reads. Moving or resizing a member therefore means changing
            // both methods together.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.associated, 8, false);
            encoder0.encode(this.registration, 16, false);
            encoder0.encode(this.worker, 24, false);
            // An int at 32 takes 4 bytes, which leaves exactly bytes 36 to 40 for the interface
            // request written next.
            encoder0.encode(this.fetchHandler, 32);
            encoder0.encode(this.reportingObserver, 36, true);
        }
    }

    /**
     * Receiving end for one implementation. Messages without a reply arrive through accept, and
     * messages expecting one arrive through acceptWithResponder. Because the two methods check
     * different flags, each interface method is reachable through only one of them.
     */
    public static final class Stub extends Interface.Stub<ServiceWorker> {
        public Stub(Core core, ServiceWorker impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // The header is parsed once and then reused for validation, for choosing the
                // branch by type and for reaching the payload.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when the header already has bit 4.
                // acceptWithResponder expects 1 or 5, so bit 1 alone separates one-way messages
                // from those needing a reply.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // Type -2 is a control message. It goes to the helper's run-or-close-pipe handling
                // together with MANAGER and never reaches the implementation.
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(ServiceWorker_Internal.MANAGER, messageWithHeader);
                }
                // The nested checks route three types: 0 falls through to the code after this
                // block, 21 goes to setEventTimeout and 22 goes to logMessage. Trace for type 5:
                // it is not 0 and not 21, it fails the test for 22, and false is returned.
                if (type != 0) {
                    if (type != 21) {
                        if (type == 22) {
                            // The level arrives already passed through
                            // ConsoleMessageLevel.toKnownValue by decode; the message text was
                            // read as non-nullable.
                            ServiceWorkerAddMessageToConsoleParams data = ServiceWorkerAddMessageToConsoleParams.deserialize(messageWithHeader.getPayload());
                            getImpl().logMessage(data.level, data.message);
                            return true;
                        }
                        return false;
                    }
                    // The TimeDelta decoded from ServiceWorkerSetIdleDelayParams becomes the only
                    // argument of setEventTimeout.
                    ServiceWorkerSetIdleDelayParams data2 = ServiceWorkerSetIdleDelayParams.deserialize(messageWithHeader.getPayload());
                    getImpl().setEventTimeout(data2.delay);
                    return true;
                }
                // Only type 0 reaches this point. The five decoded members are passed to
                // initialize in the order they sit in the payload.
                ServiceWorkerInitializeGlobalScopeParams data3 = ServiceWorkerInitializeGlobalScopeParams.deserialize(messageWithHeader.getPayload());
                ((ServiceWorker) getImpl()).initialize(data3.associated, data3.registration, data3.worker, data3.fetchHandler, data3.reportingObserver);
                return true;
            } catch (DeserializationException e) {
                // Only DeserializationException is caught. It is printed to standard error and
                // reported as false before any implementation method runs, while an exception
                // thrown by the implementation itself propagates out of accept.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles the messages that expect a reply. Each case decodes its params and then hands
         * the implementation a ProxyToResponder built from getCore(), the same receiver and the request
         * id taken from the incoming header. The reply therefore goes back through this receiver
         * carrying that id.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Bit 1 must be set here, plus bit 4 when the header carries it. This same header
                // supplies the request id that every responder below stores.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Type -1 goes to the control-message helper along with the receiver, so the
                // helper answers over the same channel that ordinary replies use.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), ServiceWorker_Internal.MANAGER, messageWithHeader, receiver);
                }
                // Type 23 is handled after the switch, and the switch covers 1 through 20. Its
                // default also catches 0, 21 and 22, which are valid only through accept, so one
                // of those arriving with bit 1 set yields false.
                if (type != 23) {
                    switch (type) {
                        case 1:
                            // The install params have no members, so the decoded object is
                            // dropped. Decoding still checks the payload's data header, and a bad
                            // header lands in the catch below.
                            ServiceWorkerDispatchInstallEventParams.deserialize(messageWithHeader.getPayload());
                            // Each responder gets getCore() for serialization, the receiver and
                            // this header's request id. It therefore holds everything needed to
                            // reply, even after this method has returned.
                            getImpl().dispatchInstallEvent(new ServiceWorkerDispatchInstallEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 2:
                            // Same shape as case 1: the payload is decoded only for its header
                            // check, and then the responder alone is passed.
                            ServiceWorkerDispatchActivateEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchActivateEvent(new ServiceWorkerDispatchActivateEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 3:
                            // Cases 3 to 6 share one params layout, a single registration. They
                            // differ only in type number, target method and responder class.
                            ServiceWorkerDispatchBackgroundFetchAbortEventParams data3 = ServiceWorkerDispatchBackgroundFetchAbortEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchBackgroundFetchAbortEvent(data3.registration, new ServiceWorkerDispatchBackgroundFetchAbortEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 4:
                            ServiceWorkerDispatchBackgroundFetchClickEventParams data4 = ServiceWorkerDispatchBackgroundFetchClickEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchBackgroundFetchClickEvent(data4.registration, new ServiceWorkerDispatchBackgroundFetchClickEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 5:
                            ServiceWorkerDispatchBackgroundFetchFailEventParams data5 = ServiceWorkerDispatchBackgroundFetchFailEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchBackgroundFetchFailEvent(data5.registration, new ServiceWorkerDispatchBackgroundFetchFailEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 6:
                            ServiceWorkerDispatchBackgroundFetchSuccessEventParams data6 = ServiceWorkerDispatchBackgroundFetchSuccessEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchBackgroundFetchSuccessEvent(data6.registration, new ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 7:
                            // The decoded CookieChangeInfo is passed on as is; no further check is
                            // made at this level.
                            ServiceWorkerDispatchCookieChangeEventParams data7 = ServiceWorkerDispatchCookieChangeEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchCookieChangeEvent(data7.changeInfo, new ServiceWorkerDispatchCookieChangeEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 8:
                            // Passes three arguments: the event data from offset 8, the callback
                            // interface from offset 16, and the responder that later carries the
                            // type 8 status reply.
                            ServiceWorkerDispatchFetchEventForMainResourceParams data8 = ServiceWorkerDispatchFetchEventForMainResourceParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchFetchEventForMainResource(data8.eventData, data8.callback, new ServiceWorkerDispatchFetchEventForMainResourceResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 9:
                            // notificationId, data, actionIndex and action are passed in payload
                            // order. action was read as nullable, so the implementation may
                            // receive null for it.
                            ServiceWorkerDispatchNotificationClickEventParams data9 = ServiceWorkerDispatchNotificationClickEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchNotificationClickEvent(data9.notificationId, data9.data, data9.actionIndex, data9.action, new ServiceWorkerDispatchNotificationClickEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 10:
                            // Close passes the same first two members as click but has no
                            // actionIndex or action.
                            ServiceWorkerDispatchNotificationCloseEventParams data10 = ServiceWorkerDispatchNotificationCloseEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchNotificationCloseEvent(data10.notificationId, data10.data, new ServiceWorkerDispatchNotificationCloseEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 11:
                            // The payload string was read as nullable, so dispatchPushEvent may
                            // receive null.
                            ServiceWorkerDispatchPushEventParams data11 = ServiceWorkerDispatchPushEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchPushEvent(data11.payload, new ServiceWorkerDispatchPushEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 12:
                            // Both subscriptions were read as nullable and either may be null. The
                            // old one comes from offset 8 and the new one from offset 16, and they
                            // are passed in that order.
                            ServiceWorkerDispatchPushSubscriptionChangeEventParams data12 = ServiceWorkerDispatchPushSubscriptionChangeEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchPushSubscriptionChange(data12.oldSubscription, data12.newSubscription, new ServiceWorkerDispatchPushSubscriptionChangeEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 13:
                            // tag, lastChance and timeout come from offsets 8, 16 and 24
                            // respectively.
                            ServiceWorkerDispatchSyncEventParams data13 = ServiceWorkerDispatchSyncEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchSyncEvent(data13.tag, data13.lastChance, data13.timeout, new ServiceWorkerDispatchSyncEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 14:
                            // Periodic sync passes only the tag and minInterval, with no
                            // lastChance flag or timeout.
                            ServiceWorkerDispatchPeriodicSyncEventParams data14 = ServiceWorkerDispatchPeriodicSyncEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchPeriodicSyncEvent(data14.tag, data14.minInterval, new ServiceWorkerDispatchPeriodicSyncEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 15:
                            // The payment callback interface carried in the payload is passed next
                            // to the responder, so the implementation holds two separate ways back
                            // to the sender.
                            ServiceWorkerDispatchAbortPaymentEventParams data15 = ServiceWorkerDispatchAbortPaymentEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchAbortPaymentEvent(data15.callback, new ServiceWorkerDispatchAbortPaymentEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 16:
                            // Cases 16 and 17 each pass a data struct, the payment callback and a
                            // responder. Only the data type and the type number differ.
                            ServiceWorkerDispatchCanMakePaymentEventParams data16 = ServiceWorkerDispatchCanMakePaymentEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchCanMakePaymentEvent(data16.data, data16.callback, new ServiceWorkerDispatchCanMakePaymentEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 17:
                            ServiceWorkerDispatchPaymentRequestEventParams data17 = ServiceWorkerDispatchPaymentRequestEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchPaymentRequestEvent(data17.data, data17.callback, new ServiceWorkerDispatchPaymentRequestEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 18:
                            // The whole ExtendableMessageEvent struct is passed as a single
                            // argument.
                            ServiceWorkerDispatchExtendableMessageEventParams data18 = ServiceWorkerDispatchExtendableMessageEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchExtendableMessageEvent(data18.event, new ServiceWorkerDispatchExtendableMessageEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 19:
                            // The id string was read as non-nullable, so a decoded message always
                            // carries one.
                            ServiceWorkerDispatchContentDeleteEventParams data19 = ServiceWorkerDispatchContentDeleteEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dispatchContentDeleteEvent(data19.id, new ServiceWorkerDispatchContentDeleteEventResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 20:
                            // Ping carries no members. Decoding only checks the payload header
                            // before ping receives its responder.
                            ServiceWorkerPingParams.deserialize(messageWithHeader.getPayload());
                            getImpl().ping(new ServiceWorkerPingResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        // Unknown types on the reply path return false, and no responder is
                        // created, so nothing is sent back.
                        default:
                            return false;
                    }
                }
                // Type 23 passes the BigString16 script and the isModule flag. Its responder later
                // sends a Value and an optional error string.
                ServiceWorkerExecuteScriptForTestParams data20 = ServiceWorkerExecuteScriptForTestParams.deserialize(messageWithHeader.getPayload());
                getImpl().executeScriptForTest(data20.script, data20.isModule, new ServiceWorkerExecuteScriptForTestResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                return true;
            } catch (DeserializationException e) {
                // Handled the same way as in accept: the exception is printed, false is returned
                // and no responder exists for the failed message.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request payload for type 1 with no members, so its size of 8 is the data header alone.
     */
    public static final class ServiceWorkerDispatchInstallEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;

        static {
            // The one accepted layout, size 8 at version 0, which readAndValidateDataHeader
            // compares incoming headers against.
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchInstallEventParams(int version) {
            super(8, version);
        }

        public ServiceWorkerDispatchInstallEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchInstallEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchInstallEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Reading and checking the header is the whole decode, because nothing follows it.
                ServiceWorkerDispatchInstallEventParams result = new ServiceWorkerDispatchInstallEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 8-byte header only; the returned encoder is not kept because no members
            // follow.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply to type 1 with status at 8 and activeFeatures at 12. The two 4-byte ints fill the 16
     * bytes exactly, with no padding.
     */
    public static final class ServiceWorkerDispatchInstallEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * Passed through as a plain int in both directions, with no validation or normalization.
         */
        public int activeFeatures;
        /**
         * A ServiceWorkerEventStatus value that is checked and normalized on decode.
         */
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchInstallEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchInstallEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchInstallEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchInstallEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchInstallEventResponseParams result = new ServiceWorkerDispatchInstallEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // status is read, validated and normalized before activeFeatures is read, so a
                // status rejected by validate ends decoding before offset 12 is touched.
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                result.activeFeatures = decoder0.readInt(12);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Written in the same order in which decode reads: 8, then 12.
            encoder0.encode(this.status, 8);
            encoder0.encode(this.activeFeatures, 12);
        }
    }

    /**
     * Created by acceptWithResponder for type 1 and handed to dispatchInstallEvent. Calling it
     * serializes the reply and sends it back.
     */
    public static class ServiceWorkerDispatchInstallEventResponseParamsProxyToResponder implements ServiceWorker.DispatchInstallEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Id of the request being answered, copied from the incoming request's header.
         */
        public final long mRequestId;

        public ServiceWorkerDispatchInstallEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status, Integer activeFeatures) {
            ServiceWorkerDispatchInstallEventResponseParams _response = new ServiceWorkerDispatchInstallEventResponseParams();
            _response.status = status;
            _response.activeFeatures = activeFeatures;
            // Type 1, flag 2 and the stored id: exactly the type and flag that the type 1
            // ForwardToCallback checks for.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId));
            // Sent through the same receiver that delivered the request; every call to this method
            // sends another message.
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 1 reply. Proxy.dispatchInstallEvent creates one per call
     * and sends it with the request, and when the reply arrives this object runs the callback with
     * status and activeFeatures.
     */
    public static class ServiceWorkerDispatchInstallEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller's callback. It runs only after a reply passes the header check and decodes;
         * an exception it throws propagates out of accept.
         */
        public final ServiceWorker.DispatchInstallEvent_Response mCallback;

        public ServiceWorkerDispatchInstallEventResponseParamsForwardToCallback(ServiceWorker.DispatchInstallEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // validateHeader(1, 2) requires type 1 with the response flag. For example, a
                // reply of type 2 returns false and leaves the callback unrun.
                if (messageWithHeader.getHeader().validateHeader(1, 2)) {
                    ServiceWorkerDispatchInstallEventResponseParams response = ServiceWorkerDispatchInstallEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status, response.activeFeatures);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                // Decode failures return false quietly, unlike the Stub, which prints them to
                // standard error.
                return false;
            }
        }
    }

    /**
     * Type 2 request with no members, laid out like the install params: an 8-byte header and
     * nothing else.
     */
    public static final class ServiceWorkerDispatchActivateEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchActivateEventParams(int version) {
            super(8, version);
        }

        public ServiceWorkerDispatchActivateEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchActivateEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchActivateEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Only the header is read, because the result has no members to fill.
                ServiceWorkerDispatchActivateEventParams result = new ServiceWorkerDispatchActivateEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply to type 2 holding one status int at 8. The size is 16, so bytes 12 to 16 are padding.
     */
    public static final class ServiceWorkerDispatchActivateEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchActivateEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchActivateEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchActivateEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchActivateEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchActivateEventResponseParams result = new ServiceWorkerDispatchActivateEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Follows the rule shared by every status reply here: read at 8, validate,
                // normalize, then return.
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Only status is written; this method writes nothing past offset 12.
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Built by acceptWithResponder for type 2 and handed to dispatchActivateEvent; each call sends
     * a single-status reply.
     */
    public static class ServiceWorkerDispatchActivateEventResponseParamsProxyToResponder implements ServiceWorker.DispatchActivateEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchActivateEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchActivateEventResponseParams _response = new ServiceWorkerDispatchActivateEventResponseParams();
            _response.status = status;
            // Reply header of type 2 with flag 2 and the stored request id, which matches what the
            // type 2 forwarder checks.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 2 reply, created fresh by each Proxy.dispatchActivateEvent
     * call.
     */
    public static class ServiceWorkerDispatchActivateEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchActivateEvent_Response mCallback;

        public ServiceWorkerDispatchActivateEventResponseParamsForwardToCallback(ServiceWorker.DispatchActivateEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only type 2 with flag 2; any other header returns false without
                // decoding.
                if (messageWithHeader.getHeader().validateHeader(2, 2)) {
                    ServiceWorkerDispatchActivateEventResponseParams response = ServiceWorkerDispatchActivateEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 3 request with one required BackgroundFetchRegistration pointer at 8, 16 bytes in all.
     * Types 4, 5 and 6 use this identical layout.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchAbortEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public BackgroundFetchRegistration registration;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchAbortEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchAbortEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchAbortEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchAbortEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchAbortEventParams result = new ServiceWorkerDispatchBackgroundFetchAbortEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Read with nullable false, and the decoder obtained for the pointer goes to
                // BackgroundFetchRegistration.decode.
                result.registration = BackgroundFetchRegistration.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Written at the same offset 8 with nullable false, mirroring decode.
            encoder0.encode(this.registration, 8, false);
        }
    }

    /**
     * Reply to type 3. Like every status-only reply here, it is 16 bytes with status at 8.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams result = new ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 3, handed to dispatchBackgroundFetchAbortEvent along with the decoded
     * registration.
     */
    public static class ServiceWorkerDispatchBackgroundFetchAbortEventResponseParamsProxyToResponder implements ServiceWorker.DispatchBackgroundFetchAbortEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchBackgroundFetchAbortEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams _response = new ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams();
            _response.status = status;
            // Header (3, 2, stored id). The type 3 forwarder checks exactly (3, 2), so a different
            // type number here would make it refuse the reply.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 3 reply, created by
     * Proxy.dispatchBackgroundFetchAbortEvent.
     */
    public static class ServiceWorkerDispatchBackgroundFetchAbortEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchBackgroundFetchAbortEvent_Response mCallback;

        public ServiceWorkerDispatchBackgroundFetchAbortEventResponseParamsForwardToCallback(ServiceWorker.DispatchBackgroundFetchAbortEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Anything other than type 3 with flag 2 is refused without running the callback.
                if (messageWithHeader.getHeader().validateHeader(3, 2)) {
                    ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams response = ServiceWorkerDispatchBackgroundFetchAbortEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 4 request with the same layout as type 3: one required registration pointer at 8 in 16
     * bytes.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchClickEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public BackgroundFetchRegistration registration;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchClickEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchClickEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchClickEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchClickEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchClickEventParams result = new ServiceWorkerDispatchBackgroundFetchClickEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Read with nullable false, the same as in the other three background fetch
                // requests.
                result.registration = BackgroundFetchRegistration.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.registration, 8, false);
        }
    }

    /**
     * Reply to type 4 carrying only status at 8, padded to 16 bytes.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchClickEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchClickEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchClickEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchClickEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchClickEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchClickEventResponseParams result = new ServiceWorkerDispatchBackgroundFetchClickEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 4, handed to dispatchBackgroundFetchClickEvent.
     */
    public static class ServiceWorkerDispatchBackgroundFetchClickEventResponseParamsProxyToResponder implements ServiceWorker.DispatchBackgroundFetchClickEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchBackgroundFetchClickEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchBackgroundFetchClickEventResponseParams _response = new ServiceWorkerDispatchBackgroundFetchClickEventResponseParams();
            _response.status = status;
            // Trace: call(s) stores s as status, serializes under (4, 2, id) and sends. The type 4
            // forwarder then validates and normalizes the status and passes the result to its
            // callback.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 4 reply, created by
     * Proxy.dispatchBackgroundFetchClickEvent.
     */
    public static class ServiceWorkerDispatchBackgroundFetchClickEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchBackgroundFetchClickEvent_Response mCallback;

        public ServiceWorkerDispatchBackgroundFetchClickEventResponseParamsForwardToCallback(ServiceWorker.DispatchBackgroundFetchClickEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks type 4 and flag 2 before decoding anything.
                if (messageWithHeader.getHeader().validateHeader(4, 2)) {
                    ServiceWorkerDispatchBackgroundFetchClickEventResponseParams response = ServiceWorkerDispatchBackgroundFetchClickEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 5 request, again a single required registration pointer at 8.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchFailEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public BackgroundFetchRegistration registration;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchFailEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchFailEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchFailEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchFailEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchFailEventParams result = new ServiceWorkerDispatchBackgroundFetchFailEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Same read as in the requests of types 3, 4 and 6.
                result.registration = BackgroundFetchRegistration.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.registration, 8, false);
        }
    }

    /**
     * Reply to type 5, status only.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchFailEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchFailEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchFailEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchFailEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchFailEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchFailEventResponseParams result = new ServiceWorkerDispatchBackgroundFetchFailEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 5, handed to dispatchBackgroundFetchFailEvent.
     */
    public static class ServiceWorkerDispatchBackgroundFetchFailEventResponseParamsProxyToResponder implements ServiceWorker.DispatchBackgroundFetchFailEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchBackgroundFetchFailEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchBackgroundFetchFailEventResponseParams _response = new ServiceWorkerDispatchBackgroundFetchFailEventResponseParams();
            _response.status = status;
            // Reply header (5, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(5, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 5 reply, created by Proxy.dispatchBackgroundFetchFailEvent.
     */
    public static class ServiceWorkerDispatchBackgroundFetchFailEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchBackgroundFetchFailEvent_Response mCallback;

        public ServiceWorkerDispatchBackgroundFetchFailEventResponseParamsForwardToCallback(ServiceWorker.DispatchBackgroundFetchFailEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 5 with flag 2; a header for any other background fetch type is
                // refused here.
                if (messageWithHeader.getHeader().validateHeader(5, 2)) {
                    ServiceWorkerDispatchBackgroundFetchFailEventResponseParams response = ServiceWorkerDispatchBackgroundFetchFailEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 6 request, the last of the four background fetch messages that share one layout.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchSuccessEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public BackgroundFetchRegistration registration;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchSuccessEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchSuccessEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchSuccessEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchSuccessEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchSuccessEventParams result = new ServiceWorkerDispatchBackgroundFetchSuccessEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.registration = BackgroundFetchRegistration.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.registration, 8, false);
        }
    }

    /**
     * Reply to type 6, status only.
     */
    public static final class ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams result = new ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 6, handed to dispatchBackgroundFetchSuccessEvent.
     */
    public static class ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParamsProxyToResponder implements ServiceWorker.DispatchBackgroundFetchSuccessEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams _response = new ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams();
            _response.status = status;
            // Reply header (6, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(6, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 6 reply, created by
     * Proxy.dispatchBackgroundFetchSuccessEvent.
     */
    public static class ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchBackgroundFetchSuccessEvent_Response mCallback;

        public ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParamsForwardToCallback(ServiceWorker.DispatchBackgroundFetchSuccessEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 6 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(6, 2)) {
                    ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams response = ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 7 request with one required CookieChangeInfo pointer at 8, 16 bytes in all.
     */
    public static final class ServiceWorkerDispatchCookieChangeEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public CookieChangeInfo changeInfo;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchCookieChangeEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchCookieChangeEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchCookieChangeEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchCookieChangeEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchCookieChangeEventParams result = new ServiceWorkerDispatchCookieChangeEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // CookieChangeInfo comes from the network mojom package, and its own decode reads
                // the struct that the pointer leads to.
                result.changeInfo = CookieChangeInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.changeInfo, 8, false);
        }
    }

    /**
     * Reply to type 7 with status at 8, padded to 16.
     */
    public static final class ServiceWorkerDispatchCookieChangeEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchCookieChangeEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchCookieChangeEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchCookieChangeEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchCookieChangeEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchCookieChangeEventResponseParams result = new ServiceWorkerDispatchCookieChangeEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 7, handed to dispatchCookieChangeEvent.
     */
    public static class ServiceWorkerDispatchCookieChangeEventResponseParamsProxyToResponder implements ServiceWorker.DispatchCookieChangeEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchCookieChangeEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchCookieChangeEventResponseParams _response = new ServiceWorkerDispatchCookieChangeEventResponseParams();
            _response.status = status;
            // Reply header (7, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(7, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 7 reply, created by Proxy.dispatchCookieChangeEvent.
     */
    public static class ServiceWorkerDispatchCookieChangeEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchCookieChangeEvent_Response mCallback;

        public ServiceWorkerDispatchCookieChangeEventResponseParamsForwardToCallback(ServiceWorker.DispatchCookieChangeEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 7 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(7, 2)) {
                    ServiceWorkerDispatchCookieChangeEventResponseParams response = ServiceWorkerDispatchCookieChangeEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 8 request with the eventData pointer at 8 and a callback interface at 16, both
     * required. The interface takes the 8 bytes from 16 to 24, so the struct is 24 bytes.
     */
    public static final class ServiceWorkerDispatchFetchEventForMainResourceParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * Sent as an interface rather than as a struct; encode and decode both pass
         * ServiceWorkerFetchResponseCallback.o1 for it.
         */
        public ServiceWorkerFetchResponseCallback callback;
        public DispatchFetchEventParams eventData;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchFetchEventForMainResourceParams(int version) {
            super(24, version);
        }

        public ServiceWorkerDispatchFetchEventForMainResourceParams() {
            this(0);
        }

        public static ServiceWorkerDispatchFetchEventForMainResourceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchFetchEventForMainResourceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchFetchEventForMainResourceParams result = new ServiceWorkerDispatchFetchEventForMainResourceParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // eventData is read first, at 8, and then the callback at 16, mirroring the order
                // of encode.
                result.eventData = DispatchFetchEventParams.decode(decoder0.readPointer(8, false));
                result.callback = decoder0.readServiceInterface(16, false, ServiceWorkerFetchResponseCallback.o1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.eventData, 8, false);
            // Uses the same offset, the same nullability and the same o1 argument as the read in
            // decode.
            encoder0.encode(this.callback, 16, false, ServiceWorkerFetchResponseCallback.o1);
        }
    }

    /**
     * Reply to type 8, status only. The callback interface sent in the request is a separate path
     * and is not part of this reply.
     */
    public static final class ServiceWorkerDispatchFetchEventForMainResourceResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchFetchEventForMainResourceResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchFetchEventForMainResourceResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchFetchEventForMainResourceResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchFetchEventForMainResourceResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchFetchEventForMainResourceResponseParams result = new ServiceWorkerDispatchFetchEventForMainResourceResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 8. Sending a status through it does not involve the callback interface
     * that the request carried.
     */
    public static class ServiceWorkerDispatchFetchEventForMainResourceResponseParamsProxyToResponder implements ServiceWorker.DispatchFetchEventForMainResource_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchFetchEventForMainResourceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchFetchEventForMainResourceResponseParams _response = new ServiceWorkerDispatchFetchEventForMainResourceResponseParams();
            _response.status = status;
            // Reply header (8, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(8, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 8 reply, created by
     * Proxy.dispatchFetchEventForMainResource.
     */
    public static class ServiceWorkerDispatchFetchEventForMainResourceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchFetchEventForMainResource_Response mCallback;

        public ServiceWorkerDispatchFetchEventForMainResourceResponseParamsForwardToCallback(ServiceWorker.DispatchFetchEventForMainResource_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 8 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(8, 2)) {
                    ServiceWorkerDispatchFetchEventForMainResourceResponseParams response = ServiceWorkerDispatchFetchEventForMainResourceResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 9 request of 40 bytes: the notificationId string at 8, the data pointer at 16, the
     * actionIndex int at 24, four padding bytes, and then the nullable action pointer from 32 to
     * 40.
     */
    public static final class ServiceWorkerDispatchNotificationClickEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * A plain int with no range check in either decode or encode.
         */
        public int actionIndex;
        /**
         * The only nullable member here, so it may be null on both the sending and the receiving
         * side.
         */
        public String16 action;
        public NotificationData data;
        public String notificationId;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(40, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchNotificationClickEventParams(int version) {
            super(40, version);
        }

        public ServiceWorkerDispatchNotificationClickEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchNotificationClickEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchNotificationClickEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Members are read in offset order, and the padding from 28 to 32 is never read.
                ServiceWorkerDispatchNotificationClickEventParams result = new ServiceWorkerDispatchNotificationClickEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.notificationId = decoder0.readString(8, false);
                result.data = NotificationData.decode(decoder0.readPointer(16, false));
                result.actionIndex = decoder0.readInt(24);
                // Read with nullable true, so an absent action gives null instead of a decode
                // error.
                result.action = String16.decode(decoder0.readPointer(32, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.notificationId, 8, false);
            encoder0.encode(this.data, 16, false);
            encoder0.encode(this.actionIndex, 24);
            // This last write fills the final 8 bytes of the 40-byte layout.
            encoder0.encode(this.action, 32, true);
        }
    }

    /**
     * Reply to type 9, status only.
     */
    public static final class ServiceWorkerDispatchNotificationClickEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchNotificationClickEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchNotificationClickEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchNotificationClickEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchNotificationClickEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchNotificationClickEventResponseParams result = new ServiceWorkerDispatchNotificationClickEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 9, handed to dispatchNotificationClickEvent.
     */
    public static class ServiceWorkerDispatchNotificationClickEventResponseParamsProxyToResponder implements ServiceWorker.DispatchNotificationClickEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchNotificationClickEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchNotificationClickEventResponseParams _response = new ServiceWorkerDispatchNotificationClickEventResponseParams();
            _response.status = status;
            // Reply header (9, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(9, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 9 reply, created by Proxy.dispatchNotificationClickEvent.
     */
    public static class ServiceWorkerDispatchNotificationClickEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchNotificationClickEvent_Response mCallback;

        public ServiceWorkerDispatchNotificationClickEventResponseParamsForwardToCallback(ServiceWorker.DispatchNotificationClickEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 9 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(9, 2)) {
                    ServiceWorkerDispatchNotificationClickEventResponseParams response = ServiceWorkerDispatchNotificationClickEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 10 request of 24 bytes, with the notificationId string at 8 and the data pointer at 16,
     * both required. These match the first two members of the type 9 layout at the same offsets.
     */
    public static final class ServiceWorkerDispatchNotificationCloseEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public NotificationData data;
        public String notificationId;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchNotificationCloseEventParams(int version) {
            super(24, version);
        }

        public ServiceWorkerDispatchNotificationCloseEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchNotificationCloseEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchNotificationCloseEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchNotificationCloseEventParams result = new ServiceWorkerDispatchNotificationCloseEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Same reads as the first two in the click params.
                result.notificationId = decoder0.readString(8, false);
                result.data = NotificationData.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.notificationId, 8, false);
            encoder0.encode(this.data, 16, false);
        }
    }

    /**
     * Reply to type 10, status only.
     */
    public static final class ServiceWorkerDispatchNotificationCloseEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchNotificationCloseEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchNotificationCloseEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchNotificationCloseEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchNotificationCloseEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchNotificationCloseEventResponseParams result = new ServiceWorkerDispatchNotificationCloseEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 10, handed to dispatchNotificationCloseEvent.
     */
    public static class ServiceWorkerDispatchNotificationCloseEventResponseParamsProxyToResponder implements ServiceWorker.DispatchNotificationCloseEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchNotificationCloseEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchNotificationCloseEventResponseParams _response = new ServiceWorkerDispatchNotificationCloseEventResponseParams();
            _response.status = status;
            // Reply header (10, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(10, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 10 reply, created by Proxy.dispatchNotificationCloseEvent.
     */
    public static class ServiceWorkerDispatchNotificationCloseEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchNotificationCloseEvent_Response mCallback;

        public ServiceWorkerDispatchNotificationCloseEventResponseParamsForwardToCallback(ServiceWorker.DispatchNotificationCloseEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 10 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(10, 2)) {
                    ServiceWorkerDispatchNotificationCloseEventResponseParams response = ServiceWorkerDispatchNotificationCloseEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 11 request with one nullable string, payload, at 8, 16 bytes in all.
     */
    public static final class ServiceWorkerDispatchPushEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public String payload;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPushEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchPushEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPushEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPushEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPushEventParams result = new ServiceWorkerDispatchPushEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Read with nullable true, so the sender may leave the string out and the field is
                // then null.
                result.payload = decoder0.readString(8, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Written as nullable, so Proxy.dispatchPushEvent accepts a null payload.
            encoder0.encode(this.payload, 8, true);
        }
    }

    /**
     * Reply to type 11, status only.
     */
    public static final class ServiceWorkerDispatchPushEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPushEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchPushEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPushEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPushEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPushEventResponseParams result = new ServiceWorkerDispatchPushEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 11, handed to dispatchPushEvent.
     */
    public static class ServiceWorkerDispatchPushEventResponseParamsProxyToResponder implements ServiceWorker.DispatchPushEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchPushEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchPushEventResponseParams _response = new ServiceWorkerDispatchPushEventResponseParams();
            _response.status = status;
            // Reply header (11, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(11, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 11 reply, created by Proxy.dispatchPushEvent.
     */
    public static class ServiceWorkerDispatchPushEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchPushEvent_Response mCallback;

        public ServiceWorkerDispatchPushEventResponseParamsForwardToCallback(ServiceWorker.DispatchPushEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 11 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(11, 2)) {
                    ServiceWorkerDispatchPushEventResponseParams response = ServiceWorkerDispatchPushEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 12 request of 24 bytes holding two nullable PushSubscription pointers, the old one at 8
     * and the new one at 16. Either or both may be null.
     */
    public static final class ServiceWorkerDispatchPushSubscriptionChangeEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * Declared before oldSubscription but stored after it. The offsets in decode and encode,
         * not the declaration order, fix the layout.
         */
        public PushSubscription newSubscription;
        public PushSubscription oldSubscription;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPushSubscriptionChangeEventParams(int version) {
            super(24, version);
        }

        public ServiceWorkerDispatchPushSubscriptionChangeEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPushSubscriptionChangeEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPushSubscriptionChangeEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPushSubscriptionChangeEventParams result = new ServiceWorkerDispatchPushSubscriptionChangeEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Old is read before new, following offsets 8 and 16.
                result.oldSubscription = PushSubscription.decode(decoder0.readPointer(8, true));
                result.newSubscription = PushSubscription.decode(decoder0.readPointer(16, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.oldSubscription, 8, true);
            encoder0.encode(this.newSubscription, 16, true);
        }
    }

    /**
     * Reply to type 12, status only.
     */
    public static final class ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams result = new ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 12, handed to dispatchPushSubscriptionChange.
     */
    public static class ServiceWorkerDispatchPushSubscriptionChangeEventResponseParamsProxyToResponder implements ServiceWorker.DispatchPushSubscriptionChangeEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchPushSubscriptionChangeEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams _response = new ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams();
            _response.status = status;
            // Reply header (12, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(12, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 12 reply, created by Proxy.dispatchPushSubscriptionChange.
     */
    public static class ServiceWorkerDispatchPushSubscriptionChangeEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchPushSubscriptionChangeEvent_Response mCallback;

        public ServiceWorkerDispatchPushSubscriptionChangeEventResponseParamsForwardToCallback(ServiceWorker.DispatchPushSubscriptionChangeEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 12 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(12, 2)) {
                    ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams response = ServiceWorkerDispatchPushSubscriptionChangeEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 13 request of 32 bytes: the tag string at 8, lastChance as bit 0 of the byte at 16, and
     * then the timeout pointer at 24 after seven padding bytes.
     */
    public static final class ServiceWorkerDispatchSyncEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * Stored as one bit, so it shares byte 16 with nothing else in this struct.
         */
        public boolean lastChance;
        public String tag;
        public TimeDelta timeout;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(32, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchSyncEventParams(int version) {
            super(32, version);
        }

        public ServiceWorkerDispatchSyncEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchSyncEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchSyncEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchSyncEventParams result = new ServiceWorkerDispatchSyncEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.tag = decoder0.readString(8, false);
                // readBoolean takes a byte offset and a bit index; here bit 0 of byte 16 holds
                // lastChance.
                result.lastChance = decoder0.readBoolean(16, 0);
                result.timeout = TimeDelta.decode(decoder0.readPointer(24, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.tag, 8, false);
            // Uses the same byte 16 and bit 0 as the read in decode.
            encoder0.encode(this.lastChance, 16, 0);
            encoder0.encode(this.timeout, 24, false);
        }
    }

    /**
     * Reply to type 13, status only.
     */
    public static final class ServiceWorkerDispatchSyncEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchSyncEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchSyncEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchSyncEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchSyncEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchSyncEventResponseParams result = new ServiceWorkerDispatchSyncEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 13, handed to dispatchSyncEvent.
     */
    public static class ServiceWorkerDispatchSyncEventResponseParamsProxyToResponder implements ServiceWorker.DispatchSyncEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchSyncEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchSyncEventResponseParams _response = new ServiceWorkerDispatchSyncEventResponseParams();
            _response.status = status;
            // Reply header (13, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(13, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 13 reply, created by Proxy.dispatchSyncEvent.
     */
    public static class ServiceWorkerDispatchSyncEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchSyncEvent_Response mCallback;

        public ServiceWorkerDispatchSyncEventResponseParamsForwardToCallback(ServiceWorker.DispatchSyncEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 13 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(13, 2)) {
                    ServiceWorkerDispatchSyncEventResponseParams response = ServiceWorkerDispatchSyncEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 14 request of 24 bytes, with the tag string at 8 and the minInterval TimeDelta pointer
     * at 16, both required.
     */
    public static final class ServiceWorkerDispatchPeriodicSyncEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * Declared first but read second, at offset 16, after the tag.
         */
        public TimeDelta minInterval;
        public String tag;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPeriodicSyncEventParams(int version) {
            super(24, version);
        }

        public ServiceWorkerDispatchPeriodicSyncEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPeriodicSyncEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPeriodicSyncEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPeriodicSyncEventParams result = new ServiceWorkerDispatchPeriodicSyncEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The tag is read first, at 8, then minInterval at 16.
                result.tag = decoder0.readString(8, false);
                result.minInterval = TimeDelta.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.tag, 8, false);
            encoder0.encode(this.minInterval, 16, false);
        }
    }

    /**
     * Reply to type 14, status only.
     */
    public static final class ServiceWorkerDispatchPeriodicSyncEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPeriodicSyncEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchPeriodicSyncEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPeriodicSyncEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPeriodicSyncEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPeriodicSyncEventResponseParams result = new ServiceWorkerDispatchPeriodicSyncEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 14, handed to dispatchPeriodicSyncEvent.
     */
    public static class ServiceWorkerDispatchPeriodicSyncEventResponseParamsProxyToResponder implements ServiceWorker.DispatchPeriodicSyncEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchPeriodicSyncEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchPeriodicSyncEventResponseParams _response = new ServiceWorkerDispatchPeriodicSyncEventResponseParams();
            _response.status = status;
            // Reply header (14, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(14, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 14 reply, created by Proxy.dispatchPeriodicSyncEvent.
     */
    public static class ServiceWorkerDispatchPeriodicSyncEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchPeriodicSyncEvent_Response mCallback;

        public ServiceWorkerDispatchPeriodicSyncEventResponseParamsForwardToCallback(ServiceWorker.DispatchPeriodicSyncEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 14 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(14, 2)) {
                    ServiceWorkerDispatchPeriodicSyncEventResponseParams response = ServiceWorkerDispatchPeriodicSyncEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 15 request with one required PaymentHandlerResponseCallback interface at 8, 16 bytes in
     * all.
     */
    public static final class ServiceWorkerDispatchAbortPaymentEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public PaymentHandlerResponseCallback callback;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchAbortPaymentEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchAbortPaymentEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchAbortPaymentEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchAbortPaymentEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchAbortPaymentEventParams result = new ServiceWorkerDispatchAbortPaymentEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Decoded with PaymentHandlerResponseCallback.MANAGER, the same manager that
                // encode passes.
                result.callback = decoder0.readServiceInterface(8, false, PaymentHandlerResponseCallback.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Written with the same offset, nullability and manager that decode uses.
            encoder0.encode(this.callback, 8, false, PaymentHandlerResponseCallback.MANAGER);
        }
    }

    /**
     * Reply to type 15, status only.
     */
    public static final class ServiceWorkerDispatchAbortPaymentEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchAbortPaymentEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchAbortPaymentEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchAbortPaymentEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchAbortPaymentEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchAbortPaymentEventResponseParams result = new ServiceWorkerDispatchAbortPaymentEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 15, handed to dispatchAbortPaymentEvent along with the payment callback.
     */
    public static class ServiceWorkerDispatchAbortPaymentEventResponseParamsProxyToResponder implements ServiceWorker.DispatchAbortPaymentEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchAbortPaymentEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchAbortPaymentEventResponseParams _response = new ServiceWorkerDispatchAbortPaymentEventResponseParams();
            _response.status = status;
            // Reply header (15, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(15, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 15 reply, created by Proxy.dispatchAbortPaymentEvent.
     */
    public static class ServiceWorkerDispatchAbortPaymentEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchAbortPaymentEvent_Response mCallback;

        public ServiceWorkerDispatchAbortPaymentEventResponseParamsForwardToCallback(ServiceWorker.DispatchAbortPaymentEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 15 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(15, 2)) {
                    ServiceWorkerDispatchAbortPaymentEventResponseParams response = ServiceWorkerDispatchAbortPaymentEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 16 request of 24 bytes: the CanMakePaymentEventData pointer at 8, then the payment
     * callback interface at 16, both required.
     */
    public static final class ServiceWorkerDispatchCanMakePaymentEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public PaymentHandlerResponseCallback callback;
        public CanMakePaymentEventData data;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchCanMakePaymentEventParams(int version) {
            super(24, version);
        }

        public ServiceWorkerDispatchCanMakePaymentEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchCanMakePaymentEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchCanMakePaymentEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchCanMakePaymentEventParams result = new ServiceWorkerDispatchCanMakePaymentEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.data = CanMakePaymentEventData.decode(decoder0.readPointer(8, false));
                // The callback is read after the data, at 16, using
                // PaymentHandlerResponseCallback.MANAGER.
                result.callback = decoder0.readServiceInterface(16, false, PaymentHandlerResponseCallback.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.data, 8, false);
            encoder0.encode(this.callback, 16, false, PaymentHandlerResponseCallback.MANAGER);
        }
    }

    /**
     * Reply to type 16, status only.
     */
    public static final class ServiceWorkerDispatchCanMakePaymentEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchCanMakePaymentEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchCanMakePaymentEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchCanMakePaymentEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchCanMakePaymentEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchCanMakePaymentEventResponseParams result = new ServiceWorkerDispatchCanMakePaymentEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 16, handed to dispatchCanMakePaymentEvent.
     */
    public static class ServiceWorkerDispatchCanMakePaymentEventResponseParamsProxyToResponder implements ServiceWorker.DispatchCanMakePaymentEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchCanMakePaymentEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchCanMakePaymentEventResponseParams _response = new ServiceWorkerDispatchCanMakePaymentEventResponseParams();
            _response.status = status;
            // Reply header (16, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(16, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 16 reply, created by Proxy.dispatchCanMakePaymentEvent.
     */
    public static class ServiceWorkerDispatchCanMakePaymentEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchCanMakePaymentEvent_Response mCallback;

        public ServiceWorkerDispatchCanMakePaymentEventResponseParamsForwardToCallback(ServiceWorker.DispatchCanMakePaymentEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 16 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(16, 2)) {
                    ServiceWorkerDispatchCanMakePaymentEventResponseParams response = ServiceWorkerDispatchCanMakePaymentEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 17 request with the same arrangement as type 16, except that PaymentRequestEventData
     * sits at 8.
     */
    public static final class ServiceWorkerDispatchPaymentRequestEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public PaymentHandlerResponseCallback callback;
        public PaymentRequestEventData data;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPaymentRequestEventParams(int version) {
            super(24, version);
        }

        public ServiceWorkerDispatchPaymentRequestEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPaymentRequestEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPaymentRequestEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPaymentRequestEventParams result = new ServiceWorkerDispatchPaymentRequestEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.data = PaymentRequestEventData.decode(decoder0.readPointer(8, false));
                // The callback is read at 16 with PaymentHandlerResponseCallback.MANAGER, as in
                // the type 15 and type 16 requests.
                result.callback = decoder0.readServiceInterface(16, false, PaymentHandlerResponseCallback.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.data, 8, false);
            encoder0.encode(this.callback, 16, false, PaymentHandlerResponseCallback.MANAGER);
        }
    }

    /**
     * Reply to type 17, status only.
     */
    public static final class ServiceWorkerDispatchPaymentRequestEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchPaymentRequestEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchPaymentRequestEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchPaymentRequestEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchPaymentRequestEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchPaymentRequestEventResponseParams result = new ServiceWorkerDispatchPaymentRequestEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 17, handed to dispatchPaymentRequestEvent.
     */
    public static class ServiceWorkerDispatchPaymentRequestEventResponseParamsProxyToResponder implements ServiceWorker.DispatchPaymentRequestEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchPaymentRequestEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchPaymentRequestEventResponseParams _response = new ServiceWorkerDispatchPaymentRequestEventResponseParams();
            _response.status = status;
            // Reply header (17, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(17, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 17 reply, created by Proxy.dispatchPaymentRequestEvent.
     */
    public static class ServiceWorkerDispatchPaymentRequestEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchPaymentRequestEvent_Response mCallback;

        public ServiceWorkerDispatchPaymentRequestEventResponseParamsForwardToCallback(ServiceWorker.DispatchPaymentRequestEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 17 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(17, 2)) {
                    ServiceWorkerDispatchPaymentRequestEventResponseParams response = ServiceWorkerDispatchPaymentRequestEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 18 request with one required ExtendableMessageEvent pointer at 8, 16 bytes in all.
     */
    public static final class ServiceWorkerDispatchExtendableMessageEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public ExtendableMessageEvent event;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchExtendableMessageEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchExtendableMessageEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchExtendableMessageEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchExtendableMessageEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchExtendableMessageEventParams result = new ServiceWorkerDispatchExtendableMessageEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The nested struct's own decode reads whatever the pointer at 8 leads to.
                result.event = ExtendableMessageEvent.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.event, 8, false);
        }
    }

    /**
     * Reply to type 18, status only.
     */
    public static final class ServiceWorkerDispatchExtendableMessageEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchExtendableMessageEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchExtendableMessageEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchExtendableMessageEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchExtendableMessageEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchExtendableMessageEventResponseParams result = new ServiceWorkerDispatchExtendableMessageEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 18, handed to dispatchExtendableMessageEvent.
     */
    public static class ServiceWorkerDispatchExtendableMessageEventResponseParamsProxyToResponder implements ServiceWorker.DispatchExtendableMessageEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchExtendableMessageEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchExtendableMessageEventResponseParams _response = new ServiceWorkerDispatchExtendableMessageEventResponseParams();
            _response.status = status;
            // Reply header (18, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(18, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 18 reply, created by Proxy.dispatchExtendableMessageEvent.
     */
    public static class ServiceWorkerDispatchExtendableMessageEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchExtendableMessageEvent_Response mCallback;

        public ServiceWorkerDispatchExtendableMessageEventResponseParamsForwardToCallback(ServiceWorker.DispatchExtendableMessageEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 18 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(18, 2)) {
                    ServiceWorkerDispatchExtendableMessageEventResponseParams response = ServiceWorkerDispatchExtendableMessageEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 19 request with one required id string at 8, 16 bytes in all.
     */
    public static final class ServiceWorkerDispatchContentDeleteEventParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public String id;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchContentDeleteEventParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchContentDeleteEventParams() {
            this(0);
        }

        public static ServiceWorkerDispatchContentDeleteEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchContentDeleteEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchContentDeleteEventParams result = new ServiceWorkerDispatchContentDeleteEventParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Read with nullable false, so the receiving side always gets an id.
                result.id = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.id, 8, false);
        }
    }

    /**
     * Reply to type 19, status only.
     */
    public static final class ServiceWorkerDispatchContentDeleteEventResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int status;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerDispatchContentDeleteEventResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerDispatchContentDeleteEventResponseParams() {
            this(0);
        }

        public static ServiceWorkerDispatchContentDeleteEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerDispatchContentDeleteEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerDispatchContentDeleteEventResponseParams result = new ServiceWorkerDispatchContentDeleteEventResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.status = decoder0.readInt(8);
                ServiceWorkerEventStatus.validate(result.status);
                result.status = ServiceWorkerEventStatus.normalize(result.status);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Responder for type 19, handed to dispatchContentDeleteEvent.
     */
    public static class ServiceWorkerDispatchContentDeleteEventResponseParamsProxyToResponder implements ServiceWorker.DispatchContentDeleteEvent_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerDispatchContentDeleteEventResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            ServiceWorkerDispatchContentDeleteEventResponseParams _response = new ServiceWorkerDispatchContentDeleteEventResponseParams();
            _response.status = status;
            // Reply header (19, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(19, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 19 reply, created by Proxy.dispatchContentDeleteEvent.
     */
    public static class ServiceWorkerDispatchContentDeleteEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.DispatchContentDeleteEvent_Response mCallback;

        public ServiceWorkerDispatchContentDeleteEventResponseParamsForwardToCallback(ServiceWorker.DispatchContentDeleteEvent_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 19 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(19, 2)) {
                    ServiceWorkerDispatchContentDeleteEventResponseParams response = ServiceWorkerDispatchContentDeleteEventResponseParams.deserialize(messageWithHeader.getPayload());
                    this.mCallback.call(response.status);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 20 request with no members, only the 8-byte header.
     */
    public static final class ServiceWorkerPingParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerPingParams(int version) {
            super(8, version);
        }

        public ServiceWorkerPingParams() {
            this(0);
        }

        public static ServiceWorkerPingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerPingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Reading and checking the header is the whole decode.
                ServiceWorkerPingParams result = new ServiceWorkerPingParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header only; there is nothing after it.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply to type 20, also only a header. The forwarder for this reply checks the message header
     * alone and never deserializes this struct.
     */
    public static final class ServiceWorkerPingResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerPingResponseParams(int version) {
            super(8, version);
        }

        public ServiceWorkerPingResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Responder for type 20. Its call takes no arguments because the reply carries nothing.
     */
    public static class ServiceWorkerPingResponseParamsProxyToResponder implements ServiceWorker.Ping_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerPingResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            // An empty struct is still serialized so that the reply has a body with a valid data
            // header.
            ServiceWorkerPingResponseParams _response = new ServiceWorkerPingResponseParams();
            // Reply header (20, 2, stored id) over the empty body.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(20, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the ping reply, created by Proxy.ping.
     */
    public static class ServiceWorkerPingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.Ping_Response mCallback;

        public ServiceWorkerPingResponseParamsForwardToCallback(ServiceWorker.Ping_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only the message header is checked. With type 20 and flag 2, the callback runs
                // with no arguments and the payload is ignored.
                if (messageWithHeader.getHeader().validateHeader(20, 2)) {
                    this.mCallback.call();
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Type 21 payload, sent without expecting a reply, with one required TimeDelta delay at 8. The
     * Stub hands it to setEventTimeout.
     */
    public static final class ServiceWorkerSetIdleDelayParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public TimeDelta delay;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerSetIdleDelayParams(int version) {
            super(16, version);
        }

        public ServiceWorkerSetIdleDelayParams() {
            this(0);
        }

        public static ServiceWorkerSetIdleDelayParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerSetIdleDelayParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerSetIdleDelayParams result = new ServiceWorkerSetIdleDelayParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Read with nullable false at 8, matching encode.
                result.delay = TimeDelta.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.delay, 8, false);
        }
    }

    /**
     * Type 22 payload of 24 bytes, sent without expecting a reply: the level int at 8 and the
     * required message string at 16.
     */
    public static final class ServiceWorkerAddMessageToConsoleParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * Declared before level but stored after it, at offset 16.
         */
        public String message;
        public int level;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerAddMessageToConsoleParams(int version) {
            super(24, version);
        }

        public ServiceWorkerAddMessageToConsoleParams() {
            this(0);
        }

        public static ServiceWorkerAddMessageToConsoleParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerAddMessageToConsoleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerAddMessageToConsoleParams result = new ServiceWorkerAddMessageToConsoleParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                result.level = decoder0.readInt(8);
                // After validate, level goes through ConsoleMessageLevel.toKnownValue, whereas the
                // status fields elsewhere go through normalize.
                ConsoleMessageLevel.validate(result.level);
                result.level = ConsoleMessageLevel.toKnownValue(result.level);
                // The string is read after level, at 16, with nullable false.
                result.message = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // encode writes the level as held; toKnownValue is applied only when decoding.
            encoder0.encode(this.level, 8);
            encoder0.encode(this.message, 16, false);
        }
    }

    /**
     * Type 23 request of 24 bytes: the script BigString16 pointer at 8 and isModule as bit 0 of
     * byte 16.
     */
    public static final class ServiceWorkerExecuteScriptForTestParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public boolean isModule;
        public BigString16 script;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(24, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerExecuteScriptForTestParams(int version) {
            super(24, version);
        }

        public ServiceWorkerExecuteScriptForTestParams() {
            this(0);
        }

        public static ServiceWorkerExecuteScriptForTestParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerExecuteScriptForTestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerExecuteScriptForTestParams result = new ServiceWorkerExecuteScriptForTestParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The script pointer is required, and BigString16.decode reads the struct it leads
                // to.
                result.script = BigString16.decode(decoder0.readPointer(8, false));
                // Bit 0 of byte 16, the same position that encode writes.
                result.isModule = decoder0.readBoolean(16, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.script, 8, false);
            encoder0.encode(this.isModule, 16, 0);
        }
    }

    /**
     * Reply to type 23, 32 bytes in all: the result Value stored inline from 8 to 24, then the
     * nullable errorMessage string at 24.
     */
    public static final class ServiceWorkerExecuteScriptForTestResponseParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        /**
         * Nullable, so a reply may carry null here.
         */
        public String errorMessage;
        /**
         * Encoded with nullable false, so a reply is expected to carry a Value.
         */
        public Value result;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(32, 0)};
            VERSIONS = dataHeaderArr;
            HEADER = dataHeaderArr[0];
        }

        public ServiceWorkerExecuteScriptForTestResponseParams(int version) {
            super(32, version);
        }

        public ServiceWorkerExecuteScriptForTestResponseParams() {
            this(0);
        }

        public static ServiceWorkerExecuteScriptForTestResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerExecuteScriptForTestResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerExecuteScriptForTestResponseParams result = new ServiceWorkerExecuteScriptForTestResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The Value is read in place with decode(decoder0, 8) rather than through
                // readPointer, and in this layout it occupies bytes 8 to 24, up to the string.
                result.result = Value.decode(decoder0, 8);
                result.errorMessage = decoder0.readString(24, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Written inline at 8 with nullable false, matching the in-place read in decode.
            encoder0.encode(this.result, 8, false);
            encoder0.encode(this.errorMessage, 24, true);
        }
    }

    /**
     * Responder for type 23. Unlike the other responders, which send statuses or nothing, its call
     * carries a Value and an error string.
     */
    public static class ServiceWorkerExecuteScriptForTestResponseParamsProxyToResponder implements ServiceWorker.ExecuteScriptForTest_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerExecuteScriptForTestResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Value result, String errorMessage) {
            ServiceWorkerExecuteScriptForTestResponseParams _response = new ServiceWorkerExecuteScriptForTestResponseParams();
            _response.result = result;
            _response.errorMessage = errorMessage;
            // Reply header (23, 2, stored id).
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(23, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the type 23 reply, created by Proxy.executeScriptForTest.
     */
    public static class ServiceWorkerExecuteScriptForTestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ServiceWorker.ExecuteScriptForTest_Response mCallback;

        public ServiceWorkerExecuteScriptForTestResponseParamsForwardToCallback(ServiceWorker.ExecuteScriptForTest_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 23 with flag 2.
                if (messageWithHeader.getHeader().validateHeader(23, 2)) {
                    ServiceWorkerExecuteScriptForTestResponseParams response = ServiceWorkerExecuteScriptForTestResponseParams.deserialize(messageWithHeader.getPayload());
                    // result and errorMessage reach the callback in the order in which call
                    // declares them.
                    this.mCallback.call(response.result, response.errorMessage);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Calling side. Each method copies its arguments into the matching params struct and
     * serializes it. Methods without a reply use a header holding only the type and go through
     * accept. The others use flag 1 with request id 0L and go through acceptWithResponder,
     * together with a new ForwardToCallback wrapping the caller's callback. Method order here does
     * not matter; only the type numbers do.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ServiceWorker.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void initialize(AssociatedInterfaceNotSupported associated, ServiceWorkerRegistrationObjectInfo registration,
                ServiceWorkerObjectInfo worker, int fetchHandler, InterfaceRequest<ReportingObserver> reportingObserver) {
            // Type 0 has no reply, so it is sent through accept under a header that carries only
            // the type.
            ServiceWorkerInitializeGlobalScopeParams _message = new ServiceWorkerInitializeGlobalScopeParams();
            _message.associated = associated;
            _message.registration = registration;
            _message.worker = worker;
            _message.fetchHandler = fetchHandler;
            _message.reportingObserver = reportingObserver;
            // The core and the receiver both come from the proxy handler, so every message from
            // this Proxy travels the same channel.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void dispatchAbortPaymentEvent(PaymentHandlerResponseCallback callback, ServiceWorker.DispatchAbortPaymentEvent_Response response) {
            // Type 15 with flag 1 and id 0L. The forwarder built from response is the object that
            // later receives the (15, 2) reply.
            ServiceWorkerDispatchAbortPaymentEventParams _message = new ServiceWorkerDispatchAbortPaymentEventParams();
            _message.callback = callback;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(15, 1, 0L)),
                    new ServiceWorkerDispatchAbortPaymentEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchBackgroundFetchClickEvent(BackgroundFetchRegistration registration, ServiceWorker.DispatchBackgroundFetchClickEvent_Response response) {
            // Type 4 request; its forwarder accepts only a (4, 2) reply.
            ServiceWorkerDispatchBackgroundFetchClickEventParams _message = new ServiceWorkerDispatchBackgroundFetchClickEventParams();
            _message.registration = registration;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)),
                    new ServiceWorkerDispatchBackgroundFetchClickEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchNotificationCloseEvent(String notificationId, NotificationData data, ServiceWorker.DispatchNotificationCloseEvent_Response response) {
            // Type 10 request with the notificationId and data written at 8 and 16.
            ServiceWorkerDispatchNotificationCloseEventParams _message = new ServiceWorkerDispatchNotificationCloseEventParams();
            _message.notificationId = notificationId;
            _message.data = data;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10, 1, 0L)),
                    new ServiceWorkerDispatchNotificationCloseEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void ping(ServiceWorker.Ping_Response response) {
            // Ping sends an empty struct as type 20 with flag 1, and its forwarder runs the
            // callback with no arguments.
            ServiceWorkerPingParams _message = new ServiceWorkerPingParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(20, 1, 0L)),
                    new ServiceWorkerPingResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchFetchEventForMainResource(DispatchFetchEventParams eventData, ServiceWorkerFetchResponseCallback callback,
                ServiceWorker.DispatchFetchEventForMainResource_Response response) {
            // Type 8 request. The callback interface goes inside the payload, while response is
            // wrapped in the forwarder for the status reply.
            ServiceWorkerDispatchFetchEventForMainResourceParams _message = new ServiceWorkerDispatchFetchEventForMainResourceParams();
            _message.eventData = eventData;
            _message.callback = callback;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8, 1, 0L)),
                    new ServiceWorkerDispatchFetchEventForMainResourceResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchBackgroundFetchAbortEvent(BackgroundFetchRegistration registration, ServiceWorker.DispatchBackgroundFetchAbortEvent_Response response) {
            // Type 3 request; its forwarder accepts only a (3, 2) reply.
            ServiceWorkerDispatchBackgroundFetchAbortEventParams _message = new ServiceWorkerDispatchBackgroundFetchAbortEventParams();
            _message.registration = registration;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)),
                    new ServiceWorkerDispatchBackgroundFetchAbortEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void logMessage(int level, String message) {
            // Type 22 without a reply. The level is written as given and is mapped by toKnownValue
            // only when the receiving side decodes it.
            ServiceWorkerAddMessageToConsoleParams _message = new ServiceWorkerAddMessageToConsoleParams();
            _message.level = level;
            _message.message = message;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(22)));
        }

        @Override
        public void dispatchActivateEvent(ServiceWorker.DispatchActivateEvent_Response response) {
            // Type 2 request with an empty struct; only the header and the forwarder carry
            // meaning.
            ServiceWorkerDispatchActivateEventParams _message = new ServiceWorkerDispatchActivateEventParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)),
                    new ServiceWorkerDispatchActivateEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchExtendableMessageEvent(ExtendableMessageEvent event, ServiceWorker.DispatchExtendableMessageEvent_Response response) {
            // Type 18 request; the whole event struct is written at 8.
            ServiceWorkerDispatchExtendableMessageEventParams _message = new ServiceWorkerDispatchExtendableMessageEventParams();
            _message.event = event;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(18, 1, 0L)),
                    new ServiceWorkerDispatchExtendableMessageEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchCookieChangeEvent(CookieChangeInfo changeInfo, ServiceWorker.DispatchCookieChangeEvent_Response response) {
            // Type 7 request; its forwarder accepts only a (7, 2) reply.
            ServiceWorkerDispatchCookieChangeEventParams _message = new ServiceWorkerDispatchCookieChangeEventParams();
            _message.changeInfo = changeInfo;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0L)),
                    new ServiceWorkerDispatchCookieChangeEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchPushEvent(String payload, ServiceWorker.DispatchPushEvent_Response response) {
            // Type 11 request. The payload is encoded as nullable, so null is allowed here.
            ServiceWorkerDispatchPushEventParams _message = new ServiceWorkerDispatchPushEventParams();
            _message.payload = payload;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(11, 1, 0L)),
                    new ServiceWorkerDispatchPushEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchBackgroundFetchFailEvent(BackgroundFetchRegistration registration, ServiceWorker.DispatchBackgroundFetchFailEvent_Response response) {
            // Type 5 request; its forwarder accepts only a (5, 2) reply.
            ServiceWorkerDispatchBackgroundFetchFailEventParams _message = new ServiceWorkerDispatchBackgroundFetchFailEventParams();
            _message.registration = registration;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5, 1, 0L)),
                    new ServiceWorkerDispatchBackgroundFetchFailEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchNotificationClickEvent(String notificationId, NotificationData data, int actionIndex, String16 action,
                ServiceWorker.DispatchNotificationClickEvent_Response response) {
            // Type 9 request, filling all four members of the 40-byte layout. action may be null.
            ServiceWorkerDispatchNotificationClickEventParams _message = new ServiceWorkerDispatchNotificationClickEventParams();
            _message.notificationId = notificationId;
            _message.data = data;
            _message.actionIndex = actionIndex;
            _message.action = action;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9, 1, 0L)),
                    new ServiceWorkerDispatchNotificationClickEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchPeriodicSyncEvent(String tag, TimeDelta minInterval, ServiceWorker.DispatchPeriodicSyncEvent_Response response) {
            // Type 14 request with the tag and minInterval.
            ServiceWorkerDispatchPeriodicSyncEventParams _message = new ServiceWorkerDispatchPeriodicSyncEventParams();
            _message.tag = tag;
            _message.minInterval = minInterval;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(14, 1, 0L)),
                    new ServiceWorkerDispatchPeriodicSyncEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void setEventTimeout(TimeDelta delay) {
            // Type 21 without a reply; the Stub turns it back into setEventTimeout.
            ServiceWorkerSetIdleDelayParams _message = new ServiceWorkerSetIdleDelayParams();
            _message.delay = delay;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(21)));
        }

        @Override
        public void dispatchPaymentRequestEvent(PaymentRequestEventData data, PaymentHandlerResponseCallback callback,
                ServiceWorker.DispatchPaymentRequestEvent_Response response) {
            // Type 17 request. The data and the payment callback are both required by encode.
            ServiceWorkerDispatchPaymentRequestEventParams _message = new ServiceWorkerDispatchPaymentRequestEventParams();
            _message.data = data;
            _message.callback = callback;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(17, 1, 0L)),
                    new ServiceWorkerDispatchPaymentRequestEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void executeScriptForTest(BigString16 script, boolean isModule, ServiceWorker.ExecuteScriptForTest_Response response) {
            // Type 23 request, whose forwarder passes the decoded Value and error string back
            // through response.
            ServiceWorkerExecuteScriptForTestParams _message = new ServiceWorkerExecuteScriptForTestParams();
            _message.script = script;
            _message.isModule = isModule;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(23, 1, 0L)),
                    new ServiceWorkerExecuteScriptForTestResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchBackgroundFetchSuccessEvent(BackgroundFetchRegistration registration,
                ServiceWorker.DispatchBackgroundFetchSuccessEvent_Response response) {
            // Type 6 request; its forwarder accepts only a (6, 2) reply.
            ServiceWorkerDispatchBackgroundFetchSuccessEventParams _message = new ServiceWorkerDispatchBackgroundFetchSuccessEventParams();
            _message.registration = registration;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6, 1, 0L)),
                    new ServiceWorkerDispatchBackgroundFetchSuccessEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchCanMakePaymentEvent(CanMakePaymentEventData data, PaymentHandlerResponseCallback callback,
                ServiceWorker.DispatchCanMakePaymentEvent_Response response) {
            // Type 16 request with the data and the payment callback.
            ServiceWorkerDispatchCanMakePaymentEventParams _message = new ServiceWorkerDispatchCanMakePaymentEventParams();
            _message.data = data;
            _message.callback = callback;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(16, 1, 0L)),
                    new ServiceWorkerDispatchCanMakePaymentEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchSyncEvent(String tag, boolean lastChance, TimeDelta timeout, ServiceWorker.DispatchSyncEvent_Response response) {
            // Type 13 request: tag, lastChance in bit 0 of byte 16, and timeout.
            ServiceWorkerDispatchSyncEventParams _message = new ServiceWorkerDispatchSyncEventParams();
            _message.tag = tag;
            _message.lastChance = lastChance;
            _message.timeout = timeout;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(13, 1, 0L)),
                    new ServiceWorkerDispatchSyncEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchContentDeleteEvent(String id, ServiceWorker.DispatchContentDeleteEvent_Response response) {
            // Type 19 request carrying only the id.
            ServiceWorkerDispatchContentDeleteEventParams _message = new ServiceWorkerDispatchContentDeleteEventParams();
            _message.id = id;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(19, 1, 0L)),
                    new ServiceWorkerDispatchContentDeleteEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchInstallEvent(ServiceWorker.DispatchInstallEvent_Response response) {
            // Type 1 request with an empty struct; its forwarder later passes both status and
            // activeFeatures to response.
            ServiceWorkerDispatchInstallEventParams _message = new ServiceWorkerDispatchInstallEventParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)),
                    new ServiceWorkerDispatchInstallEventResponseParamsForwardToCallback(response));
        }

        @Override
        public void dispatchPushSubscriptionChange(PushSubscription oldSubscription, PushSubscription newSubscription,
                ServiceWorker.DispatchPushSubscriptionChangeEvent_Response response) {
            // Type 12 request. Both subscriptions are nullable and are written old first.
            ServiceWorkerDispatchPushSubscriptionChangeEventParams _message = new ServiceWorkerDispatchPushSubscriptionChangeEventParams();
            _message.oldSubscription = oldSubscription;
            _message.newSubscription = newSubscription;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(12, 1, 0L)),
                    new ServiceWorkerDispatchPushSubscriptionChangeEventResponseParamsForwardToCallback(response));
        }
    }
}
