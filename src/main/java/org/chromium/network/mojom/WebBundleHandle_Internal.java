/*
 * Connects the WebBundleHandle interface to Mojo messages. The manager names the interface and
 * builds two ends. The Proxy packs each call's arguments into a params struct and sends it with a
 * header carrying the method's ordinal. The Stub checks incoming headers, decodes the matching
 * params struct and calls the implementation. The ordinal constants tie each sent message to its
 * handler, and because none of the three calls expects a response, the stub's responder path
 * handles only interface control messages.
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

class WebBundleHandle_Internal {
    
    /**
     * getName's string and getVersion's 0 identify the interface, and buildProxy and buildStub
     * produce the sending and receiving ends used for it.
     */
    public static final Interface.Manager<WebBundleHandle, WebBundleHandle.Proxy> manager = 
            new Interface.Manager<WebBundleHandle, WebBundleHandle.Proxy>() {
        
        @Override
        public String getName() {
            return "network.mojom.WebBundleHandle";
        }
    
        @Override
        public int getVersion() {
            return 0;
        }
        
        @Override
        public WebBundleHandle[] buildArray(int size) {
            return new WebBundleHandle[size];
        }
    
        @Override
        public WebBundleHandle.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        
        @Override
        public Stub buildStub(Core core, WebBundleHandle impl) {
            return new Stub(core, impl);
        }
    
    };
    
    /**
     * Ordinals are the message types: the proxy stamps them into each header and the stub switches
     * on them. They do not follow the interface's declaration order (clone is 0), so the
     * constants, not method position, decide what goes on the wire.
     */
    private static final int ON_WEB_BUNDLE_ERROR_ORDINAL = 1;
    
    private static final int CLONE_ORDINAL = 0;
    
    private static final int ON_WEB_BUNDLE_LOAD_FINISHED_ORDINAL = 2;

    public WebBundleHandle_Internal() {}
    
    /**
     * Each method builds a fresh params struct, copies its arguments in, serializes it with a
     * header holding the method's ordinal and passes the message to the receiver; nothing waits
     * for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WebBundleHandle.Proxy {
        
        
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    
        
        @Override
        public void onWebBundleError(int type,String message) {
            WebBundleHandleOnWebBundleErrorParams _message = new WebBundleHandleOnWebBundleErrorParams();
            
            _message.errorType = type;
            
            _message.errorMessage = message;
            
            // Serialization uses the proxy handler's Core, and the header carries only the
            // ordinal.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), 
                    new MessageHeader(ON_WEB_BUNDLE_ERROR_ORDINAL)));
        }
        
        @Override
        public void clone(InterfaceRequest<WebBundleHandle> receiver) {
            WebBundleHandleCloneParams _message = new WebBundleHandleCloneParams();
            
            // The interface request travels inside WebBundleHandleCloneParams in the slot at
            // offset 8.
            _message.receiver = receiver;
            
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), 
                    new MessageHeader(CLONE_ORDINAL)));
        }
        
        @Override
        public void onWebBundleLoadFinished(boolean success) {
            WebBundleHandleOnWebBundleLoadFinishedParams _message = new WebBundleHandleOnWebBundleLoadFinishedParams();
            
            _message.success = success;
            
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), 
                    new MessageHeader(ON_WEB_BUNDLE_LOAD_FINISHED_ORDINAL)));
        }
    
    }
    
    /**
     * Receives messages for an implementation: accept handles the three methods and the control
     * message that needs no response, and acceptWithResponder handles only the control message
     * that expects one.
     */
    public static final class Stub extends Interface.Stub<WebBundleHandle> {
        
        public Stub(Core core, WebBundleHandle impl) {
            super(core, impl);
        }
    
    
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The value validateHeader expects depends on whether the header has flag 4 set; a
                // header that fails yields false before anything is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                WebBundleHandle_Internal.manager,
                                messageWithHeader,
                                receiver);
                    // Any method ordinal ends up here, since none of the three methods sends a
                    // response.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A DeserializationException from decoding is printed to standard error and turned
                // into false, so malformed input does not propagate out of the stub.
                System.err.println(e.toString());
                return false;
            }
        }
    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same kind of header check as in acceptWithResponder, with a different pair of constants.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                WebBundleHandle_Internal.manager, 
                                messageWithHeader);
                    
                    // Each method case decodes its params struct from the payload, passes the
                    // fields to the implementation and returns true. A decoding failure is caught
                    // below and returns false before the implementation is called.
                    case ON_WEB_BUNDLE_ERROR_ORDINAL: {
                        
                        
                        WebBundleHandleOnWebBundleErrorParams data = 
                                WebBundleHandleOnWebBundleErrorParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        
                        getImpl().onWebBundleError(
                                data.errorType,data.errorMessage);
                        return true;
                    }
                    
                    // Hands the decoded interface request to the implementation's clone.
                    case CLONE_ORDINAL: {
                        
                        
                        WebBundleHandleCloneParams data = 
                                WebBundleHandleCloneParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        
                        getImpl().clone(
                                data.receiver);
                        return true;
                    }
                    
                    case ON_WEB_BUNDLE_LOAD_FINISHED_ORDINAL: {
                        
                        
                        WebBundleHandleOnWebBundleLoadFinishedParams data = 
                                WebBundleHandleOnWebBundleLoadFinishedParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        
                        getImpl().onWebBundleLoadFinished(
                                data.success);
                        return true;
                    }
                    // Unknown ordinals are rejected with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
        
    }
    
    
    
    
    /**
     * Layout: errorType as an int at 8 and errorMessage as a string pointer at 16, so 24 bytes
     * including the 8-byte header.
     */
    public static final class WebBundleHandleOnWebBundleErrorParams extends Struct {
    
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    
        
        public int errorType;
    
        
        public String errorMessage;
    
        
        public WebBundleHandleOnWebBundleErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        
        
        public WebBundleHandleOnWebBundleErrorParams() {
            this(0);
        }
    
        
        
        public static WebBundleHandleOnWebBundleErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WebBundleHandleOnWebBundleErrorParams result = new WebBundleHandleOnWebBundleErrorParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // The value is read into temp and validated: WebBundleErrorType accepts 0 to
                    // 7, so a wire value of 9 throws DeserializationException. Then
                    // fromValue(temp) is stored, which returns the same int, so a 3 stays 3.
                    int temp = decoder0.readInt(8);
                    result.errorType = temp;
                    WebBundleErrorType.validate(result.errorType);
                    result.errorType = WebBundleErrorType.fromValue(temp);
                }
                
                // errorMessage is read with false here and written with false in encode(), and both
                // sides must match.
                result.errorMessage = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        
        /**
         * Wraps the whole message in a Decoder and decodes from it; the stub passes the message
         * payload here.
         */
        public static WebBundleHandleOnWebBundleErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            
            // errorType is written as is; its 0 to 7 range is checked only when decoding.
            encoder0.encode(errorType,8);
            
            encoder0.encode(errorMessage, 16, false);
        }
    
    }
    
    
    /**
     * 16 bytes: the 8-byte header plus one slot at 8 for the interface request.
     */
    public static final class WebBundleHandleCloneParams extends Struct {
    
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    
        
        public InterfaceRequest<WebBundleHandle> receiver;
    
        
        public WebBundleHandleCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        
        
        public WebBundleHandleCloneParams() {
            this(0);
        }
    
        
        
        public static WebBundleHandleCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WebBundleHandleCloneParams result = new WebBundleHandleCloneParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                // Read with false here and written with false in encode().
                result.receiver = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        
        public static WebBundleHandleCloneParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            
            // Written at 8, the slot decode reads.
            encoder0.encode(receiver, 8, false);
        }
    
    }
    
    
    /**
     * success lives in bit 0 of byte 8, and decode and encode() must use the same pair.
     */
    public static final class WebBundleHandleOnWebBundleLoadFinishedParams extends Struct {
    
        /**
         * 16 bytes: the header plus one 8-byte slot whose first byte holds the flag.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    
        
        public boolean success;
    
        
        public WebBundleHandleOnWebBundleLoadFinishedParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        
        
        public WebBundleHandleOnWebBundleLoadFinishedParams() {
            this(0);
        }
    
        
        
        public static WebBundleHandleOnWebBundleLoadFinishedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WebBundleHandleOnWebBundleLoadFinishedParams result = new WebBundleHandleOnWebBundleLoadFinishedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    
                    result.success = decoder0.readBoolean( 8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        
        public static WebBundleHandleOnWebBundleLoadFinishedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
            encoder0.encode(success, 8, 0);
        }
    
    }
    
    
    
}
