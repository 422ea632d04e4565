/*
 * Carries calls of the blink.mojom.WebDatabaseHost Mojo interface across a message pipe in both
 * directions. Proxy packs each call's arguments into one of the nested Struct classes and
 * serializes it under a header whose type is the method ordinal. Stub checks an arriving header,
 * switches on that ordinal, decodes the payload and calls the implementation. For ordinals 0 to 4,
 * Stub also hands the implementation a ProxyToResponder that serializes the answer, and the
 * caller's ForwardToCallback checks the same ordinal, decodes that reply and runs the caller's
 * callback. Proxy, Stub and each Struct's encode and decode must agree on ordinals and field
 * offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.internal.mojom.Origin;

/**
 * Holds only static members and nested types; MANAGER is the piece that builds Proxy and Stub
 * objects for this interface.
 */
class WebDatabaseHost_Internal {
    /**
     * Shared descriptor and factory for both ends of the pipe; Stub passes it to the interface
     * control helpers for ordinals -1 and -2, so the name and version it reports describe this
     * interface.
     */
    public static final Interface.Manager<WebDatabaseHost, WebDatabaseHost.Proxy> MANAGER = new Interface.Manager<WebDatabaseHost, WebDatabaseHost.Proxy>() {

        @Override
        public Stub buildStub(Core core, WebDatabaseHost webdatabasehost) {
            return new Stub(core, webdatabasehost);
        }

        @Override
        public int getVersion() {
            // Reports version 0, the same version carried by the only DataHeader in every
            // VERSION_ARRAY of this class.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messagereceiverwithresponder) {
            return new Proxy(core, messagereceiverwithresponder);
        }

        @Override
        public WebDatabaseHost[] buildArray(int i) {
            return new WebDatabaseHost[i];
        }

        @Override
        public String getName() {
            // Fully qualified name of the mojom interface that this Stub and Proxy pair speak.
            return "blink.mojom.WebDatabaseHost";
        }
    };

    public WebDatabaseHost_Internal() {}

    /**
     * Client side of the pipe: no method here blocks or returns a value, and replies arrive later
     * through the ForwardToCallback passed along with each request.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements org.chromium.blink.mojom.WebDatabaseHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messagereceiverwithresponder) {
            // The receiver given here is reached later through getProxyHandler(), which every
            // method uses both to send and to get the Core needed for serialization.
            super(core, messagereceiverwithresponder);
        }

        @Override
        public void closeDatabase(Origin origin, String16 string16) {
            WebDatabaseHostModifiedParams webdatabasehostmodifiedparams = new WebDatabaseHostModifiedParams();
            webdatabasehostmodifiedparams.origin = origin;
            webdatabasehostmodifiedparams.databaseName = string16;
            // The boolean returned by accept is discarded, so the caller is not told whether the
            // message was taken.
            getProxyHandler().getMessageReceiver().accept(webdatabasehostmodifiedparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void deleteFile(String16 string16, boolean flag, org.chromium.blink.mojom.WebDatabaseHost.DeleteFile_Response deletefile_response) {
            WebDatabaseHostDeleteFileParams webdatabasehostdeletefileparams = new WebDatabaseHostDeleteFileParams();
            webdatabasehostdeletefileparams.fileName = string16;
            webdatabasehostdeletefileparams.syncDir = flag;
            // The callback is wrapped in a ForwardToCallback that only takes a reply whose header
            // has type 1 and flags 6, the values used by
            // WebDatabaseHostDeleteFileResponseParamsProxyToResponder on the serving side. Proxy
            // itself passes 0L as the request id.
            getProxyHandler().getMessageReceiver().acceptWithResponder(webdatabasehostdeletefileparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new WebDatabaseHostDeleteFileResponseParamsForwardToCallback(deletefile_response));
        }

        @Override
        public void getFileAttributes(String16 string16, org.chromium.blink.mojom.WebDatabaseHost.GetFileAttributes_Response getfileattributes_response) {
            WebDatabaseHostGetFileAttributesParams webdatabasehostgetfileattributesparams = new WebDatabaseHostGetFileAttributesParams();
            webdatabasehostgetfileattributesparams.fileName = string16;
            getProxyHandler().getMessageReceiver().acceptWithResponder(webdatabasehostgetfileattributesparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new WebDatabaseHostGetFileAttributesResponseParamsForwardToCallback(getfileattributes_response));
        }

        @Override
        public void getSpaceAvailable(Origin origin, org.chromium.blink.mojom.WebDatabaseHost.GetSpaceAvailable_Response getspaceavailable_response) {
            WebDatabaseHostGetSpaceAvailableParams webdatabasehostgetspaceavailableparams = new WebDatabaseHostGetSpaceAvailableParams();
            webdatabasehostgetspaceavailableparams.origin = origin;
            getProxyHandler().getMessageReceiver().acceptWithResponder(webdatabasehostgetspaceavailableparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)), new WebDatabaseHostGetSpaceAvailableResponseParamsForwardToCallback(getspaceavailable_response));
        }

        @Override
        public void openDatabase(Origin origin, String16 string16) {
            WebDatabaseHostClosedParams webdatabasehostclosedparams = new WebDatabaseHostClosedParams();
            webdatabasehostclosedparams.origin = origin;
            webdatabasehostclosedparams.databaseName = string16;
            getProxyHandler().getMessageReceiver().accept(webdatabasehostclosedparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
        }

        @Override
        public void openFile(String16 string16, int i, org.chromium.blink.mojom.WebDatabaseHost.OpenFile_Response openfile_response) {
            WebDatabaseHostOpenFileParams webdatabasehostopenfileparams = new WebDatabaseHostOpenFileParams();
            webdatabasehostopenfileparams.fileName = string16;
            webdatabasehostopenfileparams.desiredFlags = i;
            // The reply for this request carries a nullable File, so the callback may receive
            // null.
            getProxyHandler().getMessageReceiver().acceptWithResponder(webdatabasehostopenfileparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new WebDatabaseHostOpenFileResponseParamsForwardToCallback(openfile_response));
        }

        @Override
        public void registerDatabase(Origin origin, String16 string16, int i) {
            WebDatabaseHostHandleSqliteErrorParams webdatabasehosthandlesqliteerrorparams = new WebDatabaseHostHandleSqliteErrorParams();
            webdatabasehosthandlesqliteerrorparams.origin = origin;
            webdatabasehosthandlesqliteerrorparams.databaseName = string16;
            webdatabasehosthandlesqliteerrorparams.errorCode = i;
            getProxyHandler().getMessageReceiver().accept(webdatabasehosthandlesqliteerrorparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
        }

        @Override
        public void renameDatabase(Origin origin, String16 string16, String16 displayName) {
            WebDatabaseHostOpenedParams webdatabasehostopenedparams = new WebDatabaseHostOpenedParams();
            webdatabasehostopenedparams.origin = origin;
            webdatabasehostopenedparams.databaseName = string16;
            webdatabasehostopenedparams.databaseDisplayName = displayName;
            getProxyHandler().getMessageReceiver().accept(webdatabasehostopenedparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
        public void setFileSize(String16 string16, long l, org.chromium.blink.mojom.WebDatabaseHost.SetFileSize_Response setfilesize_response) {
            WebDatabaseHostSetFileSizeParams webdatabasehostsetfilesizeparams = new WebDatabaseHostSetFileSizeParams();
            webdatabasehostsetfilesizeparams.fileName = string16;
            webdatabasehostsetfilesizeparams.expectedSize = l;
            getProxyHandler().getMessageReceiver().acceptWithResponder(webdatabasehostsetfilesizeparams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new WebDatabaseHostSetFileSizeResponseParamsForwardToCallback(setfilesize_response));
        }
    }

    /**
     * Server side of the pipe. It forwards each decoded call to the implementation returned by
     * getImpl(). Reply-bearing and one-way messages are split between acceptWithResponder and accept.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<WebDatabaseHost> {

        /**
         * core is handed to each responder for serializing replies; the implementation is fetched
         * through getImpl() for every call that is dispatched.
         */
        public Stub(Core core, WebDatabaseHost webdatabasehost) {
            super(core, webdatabasehost);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messagereceiver) {
            boolean flag;
            try {
                ServiceMessage servicemessage = message.asServiceMessage();
                MessageHeader messageheader = servicemessage.getHeader();
                int i;
                // Requests reaching this path are built by Proxy with flags 1. The header check
                // here uses 1, or 5 when hasFlag(4) holds. That is one more than accept uses in each
                // case, so the two paths never take the same message.
                if (messageheader.hasFlag(4)) {
                    i = 5;
                } else {
                    i = 1;
                }

                // When the header check fails the method returns before reading the type, so no
                // payload is decoded.
                flag = messageheader.validateHeader(i);
                if (!flag) {
                    return false;
                }

                // i is reused: from here it holds the message ordinal instead of the value passed
                // to validateHeader.
                i = messageheader.getType();
                // Declared outside the switch, but only case 1 assigns and reads it.
                WebDatabaseHostDeleteFileParams webdatabasehostdeletefileparams;
                switch (i) {
                    case -1:
                        // Interface control message
                        flag = org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), WebDatabaseHost_Internal.MANAGER, servicemessage, messagereceiver);
                        break;
                    // Example: a request from Proxy.openFile arrives with type 0, so the payload
                    // is decoded as WebDatabaseHostOpenFileParams and openFile receives fileName
                    // and desiredFlags in that order.
                    case 0:
                        WebDatabaseHostOpenFileParams webdatabasehostopenfileparams = WebDatabaseHostOpenFileParams.decodeMessage(servicemessage.getPayload());
                        // The responder keeps the value from messageheader.getRequestId() and writes it into
                        // the reply header. That is how the reply is tied to this request rather
                        // than to another one in flight.
                        getImpl().openFile(webdatabasehostopenfileparams.fileName, webdatabasehostopenfileparams.desiredFlags, new WebDatabaseHostOpenFileResponseParamsProxyToResponder(getCore(), messagereceiver, messageheader.getRequestId()));
                        flag = true;
                        break;
                    case 1:
                        // syncDir is taken from bit 0 of the byte at offset 16 of the payload.
                        webdatabasehostdeletefileparams = WebDatabaseHostDeleteFileParams.decodeMessage(servicemessage.getPayload());
                        getImpl().deleteFile(webdatabasehostdeletefileparams.fileName, webdatabasehostdeletefileparams.syncDir, new WebDatabaseHostDeleteFileResponseParamsProxyToResponder(getCore(), messagereceiver, messageheader.getRequestId()));
                        flag = true;
                        break;
                    case 2:
                        // Ordinal 2 carries only fileName; the attributes answer comes back
                        // through the responder built on the next line.
                        WebDatabaseHostGetFileAttributesParams webdatabasehostgetfileattributesparams = WebDatabaseHostGetFileAttributesParams.decodeMessage(servicemessage.getPayload());
                        getImpl().getFileAttributes(webdatabasehostgetfileattributesparams.fileName, new WebDatabaseHostGetFileAttributesResponseParamsProxyToResponder(getCore(), messagereceiver, messageheader.getRequestId()));
                        flag = true;
                        break;
                    case 3:
                        // expectedSize is read as a long from offset 16 and passed unchanged to
                        // setFileSize.
                        WebDatabaseHostSetFileSizeParams webdatabasehostsetfilesizeparams = WebDatabaseHostSetFileSizeParams.decodeMessage(servicemessage.getPayload());
                        getImpl().setFileSize(webdatabasehostsetfilesizeparams.fileName, webdatabasehostsetfilesizeparams.expectedSize, new WebDatabaseHostSetFileSizeResponseParamsProxyToResponder(getCore(), messagereceiver, messageheader.getRequestId()));
                        flag = true;
                        break;
                    case 4:
                        // Ordinal 4 carries only the origin pointer at offset 8.
                        WebDatabaseHostGetSpaceAvailableParams webdatabasehostgetspaceavailableparams = WebDatabaseHostGetSpaceAvailableParams.decodeMessage(servicemessage.getPayload());
                        getImpl().getSpaceAvailable(webdatabasehostgetspaceavailableparams.origin, new WebDatabaseHostGetSpaceAvailableResponseParamsProxyToResponder(getCore(), messagereceiver, messageheader.getRequestId()));
                        flag = true;
                        break;
                    // Ordinals 5 to 8 also land here, because they are one-way and handled only by
                    // accept; any ordinal outside both sets is rejected the same way.
                    default:
                        flag = false;
                        break;
                }
            } catch (DeserializationException deserializationexception) {
                // The exception text goes to standard error and false is returned; nothing is sent
                // back, so this path never runs the caller's callback.
                System.err.println(deserializationexception.toString());
                flag = false;
            }

            return flag;
        }

        @Override
        public boolean accept(Message message) {
            boolean flag;
            try {
                ServiceMessage servicemessage = message.asServiceMessage();
                MessageHeader messageheader = servicemessage.getHeader();
                int i = 0;
                // Checks 0, or 4 when hasFlag(4) holds. Proxy builds one-way headers from the ordinal
                // alone.
                if (messageheader.hasFlag(4)) {
                    i = 4;
                }
                flag = messageheader.validateHeader(i);
                if (!flag) {
                    return false;
                }
                // Ordinals 0 to 4 reach default and return false, since their implementation
                // methods need a responder that this path does not have.
                i = messageheader.getType();
                switch (i) {
                    case -2:
                        // Interface control message
                        flag = org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(WebDatabaseHost_Internal.MANAGER, servicemessage);
                        break;
                    // Ordinal 5 from Proxy.renameDatabase: the pointers at offsets 8, 16 and 24
                    // become origin, databaseName and databaseDisplayName.
                    case 5:
                        WebDatabaseHostOpenedParams webdatabasehostopenedparams = WebDatabaseHostOpenedParams.decodeMessage(servicemessage.getPayload());
                        getImpl().renameDatabase(webdatabasehostopenedparams.origin, webdatabasehostopenedparams.databaseName, webdatabasehostopenedparams.databaseDisplayName);
                        flag = true;
                        break;
                    // Ordinal 6 from Proxy.closeDatabase, decoded with
                    // WebDatabaseHostModifiedParams.
                    case 6:
                        WebDatabaseHostModifiedParams webdatabasehostmodifiedparams = WebDatabaseHostModifiedParams.decodeMessage(servicemessage.getPayload());
                        getImpl().closeDatabase(webdatabasehostmodifiedparams.origin, webdatabasehostmodifiedparams.databaseName);
                        flag = true;
                        break;
                    // Ordinal 7 from Proxy.openDatabase, decoded with WebDatabaseHostClosedParams.
                    case 7:
                        WebDatabaseHostClosedParams webdatabasehostclosedparams = WebDatabaseHostClosedParams.decodeMessage(servicemessage.getPayload());
                        getImpl().openDatabase(webdatabasehostclosedparams.origin, webdatabasehostclosedparams.databaseName);
                        flag = true;
                        break;
                    // Ordinal 8 from Proxy.registerDatabase; errorCode is read from offset 24 and
                    // passed as the third argument.
                    case 8:
                        WebDatabaseHostHandleSqliteErrorParams webdatabasehosthandlesqliteerrorparams = WebDatabaseHostHandleSqliteErrorParams.decodeMessage(servicemessage.getPayload());
                        getImpl().registerDatabase(webdatabasehosthandlesqliteerrorparams.origin, webdatabasehosthandlesqliteerrorparams.databaseName, webdatabasehosthandlesqliteerrorparams.errorCode);
                        flag = true;
                        break;
                    default:
                        flag = false;
                        break;
                }
            } catch (DeserializationException deserializationexception) {
                // As in acceptWithResponder, a decode failure is printed and reported as false
                // without reaching the implementation.
                System.err.println(deserializationexception.toString());
                flag = false;
            }
            return flag;
        }
    }

    /**
     * Created by Stub for each openFile request and handed to the implementation, which calls it
     * to send the answer back over the stored receiver.
     */
    public static class WebDatabaseHostOpenFileResponseParamsProxyToResponder implements WebDatabaseHost.OpenFile_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Fixed at construction; call writes it unchanged into every reply header it builds.
         */
        public final long mRequestId;

        public WebDatabaseHostOpenFileResponseParamsProxyToResponder(Core core, MessageReceiver messagereceiver, long l) {
            mCore = core;
            mMessageReceiver = messagereceiver;
            mRequestId = l;
        }

        @Override
        public void call(org.chromium.mojo_base.mojom.File file) {
            WebDatabaseHostOpenFileResponseParams webdatabasehostopenfileresponseparams = new WebDatabaseHostOpenFileResponseParams();
            webdatabasehostopenfileresponseparams.file = file;
            ServiceMessage servicemessage = webdatabasehostopenfileresponseparams.serializeWithHeader(mCore, new MessageHeader(0, 6, mRequestId));
            mMessageReceiver.accept(servicemessage);
        }
    }

    /**
     * Receives the reply to one openFile request on the calling side and turns it back into a call
     * on the caller's callback.
     */
    public static class WebDatabaseHostOpenFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final WebDatabaseHost.OpenFile_Response mCallback;

        public WebDatabaseHostOpenFileResponseParamsForwardToCallback(WebDatabaseHost.OpenFile_Response openfile_response) {
            mCallback = openfile_response;
        }

        @Override
        public boolean accept(Message message) {
            boolean flag;
            try {
                ServiceMessage servicemessage = message.asServiceMessage();
                if (!servicemessage.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                WebDatabaseHostOpenFileResponseParams webdatabasehostopenfileresponseparams = WebDatabaseHostOpenFileResponseParams.decodeMessage(servicemessage.getPayload());
                mCallback.call(webdatabasehostopenfileresponseparams.file);
                flag = true;
            } catch (DeserializationException deserializationexception) {
                // Unlike Stub, a decode failure here is not printed; it only yields false.
                flag = false;
            }
            return flag;
        }
    }

    /**
     * Serving-side reply sender for ordinal 1, built by Stub case 1 with the request id of the
     * arriving header.
     */
    public static class WebDatabaseHostDeleteFileResponseParamsProxyToResponder implements WebDatabaseHost.DeleteFile_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebDatabaseHostDeleteFileResponseParamsProxyToResponder(Core core, MessageReceiver messagereceiver, long l) {
            mCore = core;
            mMessageReceiver = messagereceiver;
            mRequestId = l;
        }

        @Override
        public void call(Integer integer) {
            WebDatabaseHostDeleteFileResponseParams webdatabasehostdeletefileresponseparams = new WebDatabaseHostDeleteFileResponseParams();
            webdatabasehostdeletefileresponseparams.result = integer;
            ServiceMessage servicemessage = webdatabasehostdeletefileresponseparams.serializeWithHeader(mCore, new MessageHeader(1, 6, mRequestId));
            mMessageReceiver.accept(servicemessage);
        }

    }

    /**
     * Calling-side wrapper that Proxy.deleteFile passes with its request, so the int result
     * reaches the caller's callback.
     */
    public static class WebDatabaseHostDeleteFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final WebDatabaseHost.DeleteFile_Response mCallback;

        public WebDatabaseHostDeleteFileResponseParamsForwardToCallback(WebDatabaseHost.DeleteFile_Response deletefile_response) {
            mCallback = deletefile_response;
        }

        @Override
        public boolean accept(Message message) {
            boolean flag;
            try {
                ServiceMessage servicemessage = message.asServiceMessage();
                if (!servicemessage.getHeader().validateHeader(1, 6)) {
                    return false;
                }
                WebDatabaseHostDeleteFileResponseParams webdatabasehostdeletefileresponseparams = WebDatabaseHostDeleteFileResponseParams.decodeMessage(servicemessage.getPayload());
                mCallback.call(webdatabasehostdeletefileresponseparams.result);
                flag = true;
            } catch (DeserializationException deserializationexception) {
                flag = false;
            }
            return flag;
        }
    }

    /**
     * Serving-side reply sender for ordinal 2, built by Stub case 2.
     */
    public static class WebDatabaseHostGetFileAttributesResponseParamsProxyToResponder implements WebDatabaseHost.GetFileAttributes_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebDatabaseHostGetFileAttributesResponseParamsProxyToResponder(Core core, MessageReceiver messagereceiver, long l) {
            mCore = core;
            mMessageReceiver = messagereceiver;
            mRequestId = l;
        }

        @Override
        public void call(Integer integer) {
            WebDatabaseHostGetFileAttributesResponseParams webdatabasehostgetfileattributesresponseparams = new WebDatabaseHostGetFileAttributesResponseParams();
            webdatabasehostgetfileattributesresponseparams.attributes = integer;
            ServiceMessage servicemessage = webdatabasehostgetfileattributesresponseparams.serializeWithHeader(mCore, new MessageHeader(2, 6, mRequestId));
            mMessageReceiver.accept(servicemessage);
        }
    }

    /**
     * Calling-side wrapper passed by Proxy.getFileAttributes; it delivers the decoded attributes
     * int to the caller's callback.
     */
    public static class WebDatabaseHostGetFileAttributesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final WebDatabaseHost.GetFileAttributes_Response mCallback;

        public WebDatabaseHostGetFileAttributesResponseParamsForwardToCallback(WebDatabaseHost.GetFileAttributes_Response getfileattributes_response) {
            mCallback = getfileattributes_response;
        }

        @Override
        public boolean accept(Message message) {
            boolean flag;
            try {
                ServiceMessage servicemessage = message.asServiceMessage();
                if (!servicemessage.getHeader().validateHeader(2, 6)) {
                    return false;
                }
                WebDatabaseHostGetFileAttributesResponseParams webdatabasehostgetfileattributesresponseparams = WebDatabaseHostGetFileAttributesResponseParams.decodeMessage(servicemessage.getPayload());
                mCallback.call(webdatabasehostgetfileattributesresponseparams.attributes);
                flag = true;
            } catch (DeserializationException deserializationexception) {
                flag = false;
            }
            return flag;
        }
    }

    /**
     * Serving-side reply sender for ordinal 4, built by Stub case 4.
     */
    public static class WebDatabaseHostGetSpaceAvailableResponseParamsProxyToResponder implements org.chromium.blink.mojom.WebDatabaseHost.GetSpaceAvailable_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebDatabaseHostGetSpaceAvailableResponseParamsProxyToResponder(Core core, MessageReceiver messagereceiver, long l) {
            mCore = core;
            mMessageReceiver = messagereceiver;
            mRequestId = l;
        }

        @Override
        public void call(Long spaceAvailable) {
            WebDatabaseHostGetSpaceAvailableResponseParams webdatabasehostgetspaceavailableresponseparams = new WebDatabaseHostGetSpaceAvailableResponseParams();
            webdatabasehostgetspaceavailableresponseparams.spaceAvailable = spaceAvailable;
            ServiceMessage servicemessage = webdatabasehostgetspaceavailableresponseparams.serializeWithHeader(mCore, new MessageHeader(4, 6, mRequestId));
            mMessageReceiver.accept(servicemessage);
        }
    }

    /**
     * Calling-side wrapper passed by Proxy.getSpaceAvailable; it decodes the long at offset 8 and
     * passes it to the callback.
     */
    public static class WebDatabaseHostGetSpaceAvailableResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final org.chromium.blink.mojom.WebDatabaseHost.GetSpaceAvailable_Response mCallback;

        public WebDatabaseHostGetSpaceAvailableResponseParamsForwardToCallback(org.chromium.blink.mojom.WebDatabaseHost.GetSpaceAvailable_Response getspaceavailable_response) {
            mCallback = getspaceavailable_response;
        }

        @Override
        public boolean accept(Message message) {
            boolean flag;
            try {
                ServiceMessage servicemessage = message.asServiceMessage();
                if (!servicemessage.getHeader().validateHeader(4, 6)) {
                    return false;
                }
                WebDatabaseHostGetSpaceAvailableResponseParams webdatabasehostgetspaceavailableresponseparams = WebDatabaseHostGetSpaceAvailableResponseParams.decodeMessage(servicemessage.getPayload());
                mCallback.call(webdatabasehostgetspaceavailableresponseparams.spaceAvailable);
                flag = true;
            } catch (DeserializationException deserializationexception) {
                flag = false;
            }
            return flag;
        }
    }

    /**
     * Serving-side reply sender for ordinal 3, built by Stub case 3.
     */
    public static class WebDatabaseHostSetFileSizeResponseParamsProxyToResponder implements org.chromium.blink.mojom.WebDatabaseHost.SetFileSize_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebDatabaseHostSetFileSizeResponseParamsProxyToResponder(Core core, MessageReceiver messagereceiver, long l) {
            mCore = core;
            mMessageReceiver = messagereceiver;
            mRequestId = l;
        }

        @Override
        public void call(Boolean success) {
            WebDatabaseHostSetFileSizeResponseParams webdatabasehostsetfilesizeresponseparams = new WebDatabaseHostSetFileSizeResponseParams();
            webdatabasehostsetfilesizeresponseparams.success = success;
            ServiceMessage servicemessage = webdatabasehostsetfilesizeresponseparams.serializeWithHeader(mCore, new MessageHeader(3, 6, mRequestId));
            mMessageReceiver.accept(servicemessage);
        }
    }

    /**
     * Calling-side wrapper passed by Proxy.setFileSize; it decodes the success bit and passes it
     * to the callback.
     */
    public static class WebDatabaseHostSetFileSizeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final org.chromium.blink.mojom.WebDatabaseHost.SetFileSize_Response mCallback;

        public WebDatabaseHostSetFileSizeResponseParamsForwardToCallback(org.chromium.blink.mojom.WebDatabaseHost.SetFileSize_Response setfilesize_response) {
            mCallback = setfilesize_response;
        }

        @Override
        public boolean accept(Message message) {
            boolean flag;
            try {
                ServiceMessage servicemessage = message.asServiceMessage();
                if (!servicemessage.getHeader().validateHeader(3, 6)) {
                    return false;
                }
                WebDatabaseHostSetFileSizeResponseParams webdatabasehostsetfilesizeresponseparams = WebDatabaseHostSetFileSizeResponseParams.decodeMessage(servicemessage.getPayload());
                mCallback.call(webdatabasehostsetfilesizeresponseparams.success);
                flag = true;
            } catch (DeserializationException deserializationexception) {
                flag = false;
            }
            return flag;
        }
    }

    /**
     * Payload of ordinal 7, sent by Proxy.openDatabase: fields start after the data header, with
     * the origin pointer at offset 8 and the databaseName pointer at 16, each eight bytes, ending
     * at the declared size 24.
     */
    public static final class WebDatabaseHostClosedParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public String16 databaseName;
        public Origin origin;

        static {
            // Only version 0 is listed, so readAndValidateDataHeader measures an arriving header
            // against this single size and version.
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        /**
         * i is the version taken from the arriving data header; the size passed up is always 24.
         */
        public WebDatabaseHostClosedParams(int i) {
            super(24, i);
        }

        /**
         * Builds a version 0 instance for sending; both fields stay null until Proxy sets them.
         */
        public WebDatabaseHostClosedParams() {
            this(0);
        }

        public static WebDatabaseHostClosedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            // A null decoder yields null rather than an exception; decodeMessage never passes
            // null, because it always creates a Decoder.
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostClosedParams webdatabasehostclosedparams;
                // The call before try is paired with decoder.decreaseStackDepth() in finally. That second call runs
                // even when header validation or a field decode throws, and the exception still
                // reaches the caller; Stub catches it.
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader dataheader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostclosedparams = new WebDatabaseHostClosedParams(dataheader.elementsOrVersion);
                    // Both pointers are read as non-nullable, at the same offsets that encode
                    // writes.
                    webdatabasehostclosedparams.origin = Origin.decode(decoder.readPointer(8, false));
                    webdatabasehostclosedparams.databaseName = String16.decode(decoder.readPointer(16, false));
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostclosedparams;
            }
        }

        public static WebDatabaseHostClosedParams decodeMessage(Message message) {
            // Wraps the given message in a new Decoder. Stub passes servicemessage.getPayload() here, not
            // the raw incoming message.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Opens the struct with DEFAULT_STRUCT_INFO, so an encoded instance always declares
            // size 24 and version 0, whatever version it was constructed with.
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(origin, 8, false);
            dataEncoder.encode(databaseName, 16, false);
        }
    }

    /**
     * Payload of ordinal 1: the fileName pointer fills bytes 8 to 15, and syncDir uses bit 0 of
     * the byte at offset 16, so only part of the last eight-byte slot of the 24-byte struct is
     * used.
     */
    public static final class WebDatabaseHostDeleteFileParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public String16 fileName;
        public boolean syncDir;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostDeleteFileParams(int i) {
            super(24, i);
        }

        public WebDatabaseHostDeleteFileParams() {
            this(0);
        }

        public static WebDatabaseHostDeleteFileParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostDeleteFileParams webdatabasehostdeletefileparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader dataheader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostdeletefileparams = new WebDatabaseHostDeleteFileParams(dataheader.elementsOrVersion);
                    webdatabasehostdeletefileparams.fileName = String16.decode(decoder.readPointer(8, false));
                    // readBoolean(16, 0) reads bit 0 of the byte at offset 16, the position encode
                    // writes with encode(syncDir, 16, 0).
                    webdatabasehostdeletefileparams.syncDir = decoder.readBoolean(16, 0);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostdeletefileparams;
            }
        }

        public static WebDatabaseHostDeleteFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(fileName, 8, false);
            // The trailing 0 is the bit index and must stay equal to the one passed to readBoolean
            // in decode.
            dataEncoder.encode(syncDir, 16, 0);
        }
    }

    /**
     * Reply of ordinal 1: a single four-byte int at offset 8 inside a 16-byte struct.
     */
    public static final class WebDatabaseHostDeleteFileResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public int result;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostDeleteFileResponseParams(int i) {
            super(16, i);
        }

        public WebDatabaseHostDeleteFileResponseParams() {
            this(0);
        }

        public static WebDatabaseHostDeleteFileResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostDeleteFileResponseParams webdatabasehostdeletefileresponseparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader dataheader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostdeletefileresponseparams = new WebDatabaseHostDeleteFileResponseParams(dataheader.elementsOrVersion);
                    // Read into a primitive int; ForwardToCallback passes it on boxed as an
                    // Integer.
                    webdatabasehostdeletefileresponseparams.result = decoder.readInt(8);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostdeletefileresponseparams;
            }
        }

        public static WebDatabaseHostDeleteFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(result, 8);
        }
    }

    /**
     * Payload of ordinal 2: one non-nullable fileName pointer at offset 8 in a 16-byte struct.
     */
    public static final class WebDatabaseHostGetFileAttributesParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public String16 fileName;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostGetFileAttributesParams(int i) {
            super(16, i);
        }

        public WebDatabaseHostGetFileAttributesParams() {
            this(0);
        }

        public static WebDatabaseHostGetFileAttributesParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostGetFileAttributesParams webdatabasehostgetfileattributesparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader dataheader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostgetfileattributesparams = new WebDatabaseHostGetFileAttributesParams(dataheader.elementsOrVersion);
                    // A null pointer at offset 8 is rejected because the read is non-nullable; the
                    // DeserializationException raised for it reaches Stub.
                    webdatabasehostgetfileattributesparams.fileName = String16.decode(decoder.readPointer(8, false));
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostgetfileattributesparams;
            }
        }

        public static WebDatabaseHostGetFileAttributesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(fileName, 8, false);
        }
    }

    /**
     * Reply of ordinal 2: the attributes int at offset 8 in a 16-byte struct.
     */
    public static final class WebDatabaseHostGetFileAttributesResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public int attributes;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostGetFileAttributesResponseParams(int i) {
            super(16, i);
        }

        public WebDatabaseHostGetFileAttributesResponseParams() {
            this(0);
        }

        public static WebDatabaseHostGetFileAttributesResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostGetFileAttributesResponseParams webdatabasehostgetfileattributesresponseparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader dataheader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostgetfileattributesresponseparams = new WebDatabaseHostGetFileAttributesResponseParams(dataheader.elementsOrVersion);
                    // Must read from offset 8, matching encode(attributes, 8) below.
                    webdatabasehostgetfileattributesresponseparams.attributes = decoder.readInt(8);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostgetfileattributesresponseparams;
            }
        }

        public static WebDatabaseHostGetFileAttributesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(attributes, 8);
        }
    }

    /**
     * Payload of ordinal 4: one non-nullable origin pointer at offset 8 in a 16-byte struct.
     */
    public static final class WebDatabaseHostGetSpaceAvailableParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public Origin origin;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostGetSpaceAvailableParams(int i) {
            super(16, i);
        }

        public WebDatabaseHostGetSpaceAvailableParams() {
            this(0);
        }

        public static WebDatabaseHostGetSpaceAvailableParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostGetSpaceAvailableParams webdatabasehostgetspaceavailableparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostgetspaceavailableparams = new WebDatabaseHostGetSpaceAvailableParams(datahedader.elementsOrVersion);
                    // Origin.decode receives the Decoder for the pointed-to struct; the read is
                    // non-nullable, so a missing origin is rejected.
                    webdatabasehostgetspaceavailableparams.origin = Origin.decode(decoder.readPointer(8, false));
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostgetspaceavailableparams;
            }
        }

        public static WebDatabaseHostGetSpaceAvailableParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(origin, 8, false);
        }
    }

    /**
     * Reply of ordinal 4: spaceAvailable is an eight-byte long at offset 8, ending exactly at the
     * declared size 16.
     */
    public static final class WebDatabaseHostGetSpaceAvailableResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public long spaceAvailable;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostGetSpaceAvailableResponseParams(int i) {
            super(16, i);
        }

        public WebDatabaseHostGetSpaceAvailableResponseParams() {
            this(0);
        }

        public static WebDatabaseHostGetSpaceAvailableResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostGetSpaceAvailableResponseParams webdatabasehostgetspaceavailableresponseparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostgetspaceavailableresponseparams = new WebDatabaseHostGetSpaceAvailableResponseParams(datahedader.elementsOrVersion);
                    // readLong(8) must match encode(spaceAvailable, 8); moving either one alone
                    // would shift the value that reaches the callback.
                    webdatabasehostgetspaceavailableresponseparams.spaceAvailable = decoder.readLong(8);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostgetspaceavailableresponseparams;
            }
        }

        public static WebDatabaseHostGetSpaceAvailableResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(spaceAvailable, 8);
        }
    }

    /**
     * Payload of ordinal 8, sent by Proxy.registerDatabase: origin at 8 and databaseName at 16 as
     * pointers, errorCode as a four-byte int at 24, and the declared size 32 leaves the rest of
     * that last slot unused.
     */
    public static final class WebDatabaseHostHandleSqliteErrorParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public String16 databaseName;
        public int errorCode;
        public Origin origin;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(32, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostHandleSqliteErrorParams(int i) {
            // The size is always 32 regardless of i, matching the single DataHeader in
            // VERSION_ARRAY.
            super(32, i);
        }

        public WebDatabaseHostHandleSqliteErrorParams() {
            this(0);
        }

        public static WebDatabaseHostHandleSqliteErrorParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostHandleSqliteErrorParams webdatabasehosthandlesqliteerrorparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehosthandlesqliteerrorparams = new WebDatabaseHostHandleSqliteErrorParams(datahedader.elementsOrVersion);
                    // Origin is read before databaseName, following the order of offsets 8 then 16
                    // used by encode.
                    webdatabasehosthandlesqliteerrorparams.origin = Origin.decode(decoder.readPointer(8, false));
                    webdatabasehosthandlesqliteerrorparams.databaseName = String16.decode(decoder.readPointer(16, false));
                    // The offset 24 must match the one used by encode(errorCode, 24) in encode.
                    webdatabasehosthandlesqliteerrorparams.errorCode = decoder.readInt(24);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehosthandlesqliteerrorparams;
            }
        }

        public static WebDatabaseHostHandleSqliteErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Pointers are written before the int; all three offsets must match the reads in
            // decode.
            dataEncoder.encode(origin, 8, false);
            dataEncoder.encode(databaseName, 16, false);
            dataEncoder.encode(errorCode, 24);
        }
    }

    /**
     * Payload of ordinal 6, sent by Proxy.closeDatabase: the same layout as
     * WebDatabaseHostClosedParams, with origin at offset 8 and databaseName at 16 in 24 bytes.
     */
    public static final class WebDatabaseHostModifiedParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public String16 databaseName;
        public Origin origin;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostModifiedParams(int i) {
            super(24, i);
        }

        public WebDatabaseHostModifiedParams() {
            this(0);
        }

        public static WebDatabaseHostModifiedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostModifiedParams webdatabasehostmodifiedparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostmodifiedparams = new WebDatabaseHostModifiedParams(datahedader.elementsOrVersion);
                    // Both reads are non-nullable, so a null origin or databaseName arriving from
                    // the pipe ends in a DeserializationException that Stub.accept catches.
                    webdatabasehostmodifiedparams.origin = Origin.decode(decoder.readPointer(8, false));
                    webdatabasehostmodifiedparams.databaseName = String16.decode(decoder.readPointer(16, false));
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostmodifiedparams;
            }
        }

        public static WebDatabaseHostModifiedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Neither field may be null when encoded, since both are written with nullable set to
            // false.
            dataEncoder.encode(origin, 8, false);
            dataEncoder.encode(databaseName, 16, false);
        }
    }

    /**
     * Payload of ordinal 0: the fileName pointer at offset 8 and desiredFlags as a four-byte int
     * at offset 16 in a 24-byte struct.
     */
    public static final class WebDatabaseHostOpenFileParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public int desiredFlags;
        public String16 fileName;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostOpenFileParams(int i) {
            super(24, i);
        }

        public WebDatabaseHostOpenFileParams() {
            this(0);
        }

        public static WebDatabaseHostOpenFileParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostOpenFileParams webdatabasehostopenfileparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostopenfileparams = new WebDatabaseHostOpenFileParams(datahedader.elementsOrVersion);
                    webdatabasehostopenfileparams.fileName = String16.decode(decoder.readPointer(8, false));
                    // desiredFlags is passed to openFile unchanged; no bits are checked or masked
                    // here.
                    webdatabasehostopenfileparams.desiredFlags = decoder.readInt(16);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostopenfileparams;
            }
        }

        public static WebDatabaseHostOpenFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(fileName, 8, false);
            // The offset 16 must match readInt(16) in decode.
            dataEncoder.encode(desiredFlags, 16);
        }
    }

    /**
     * Reply of ordinal 0: a single File pointer at offset 8 that, unlike every other pointer in
     * this class, is nullable.
     */
    public static final class WebDatabaseHostOpenFileResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public org.chromium.mojo_base.mojom.File file;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostOpenFileResponseParams(int i) {
            super(16, i);
        }

        public WebDatabaseHostOpenFileResponseParams() {
            this(0);
        }

        public static WebDatabaseHostOpenFileResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostOpenFileResponseParams webdatabasehostopenfileresponseparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostopenfileresponseparams = new WebDatabaseHostOpenFileResponseParams(datahedader.elementsOrVersion);
                    // readPointer(8, true) allows a null pointer, so file is null when the
                    // implementation answered with null.
                    webdatabasehostopenfileresponseparams.file = org.chromium.mojo_base.mojom.File.decode(decoder.readPointer(8, true));
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostopenfileresponseparams;
            }
        }

        public static WebDatabaseHostOpenFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The true flag lets a null file be written as a null pointer instead of failing.
            dataEncoder.encode(file, 8, true);
        }
    }

    /**
     * Payload of ordinal 5, sent by Proxy.renameDatabase: three non-nullable pointers at offsets
     * 8, 16 and 24, ending at the declared size 32.
     */
    public static final class WebDatabaseHostOpenedParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public String16 databaseDisplayName;
        public String16 databaseName;
        public Origin origin;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(32, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostOpenedParams(int i) {
            super(32, i);
        }

        public WebDatabaseHostOpenedParams() {
            this(0);
        }

        public static WebDatabaseHostOpenedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostOpenedParams webdatabasehostopenedparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostopenedparams = new WebDatabaseHostOpenedParams(datahedader.elementsOrVersion);
                    webdatabasehostopenedparams.origin = Origin.decode(decoder.readPointer(8, false));
                    webdatabasehostopenedparams.databaseName = String16.decode(decoder.readPointer(16, false));
                    // databaseDisplayName sits in the last slot at offset 24; it must be read
                    // after the header check like the other two fields.
                    webdatabasehostopenedparams.databaseDisplayName = String16.decode(decoder.readPointer(24, false));
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostopenedparams;
            }
        }

        public static WebDatabaseHostOpenedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(origin, 8, false);
            dataEncoder.encode(databaseName, 16, false);
            // The three offsets 8, 16 and 24 must match the three readPointer calls in decode.
            dataEncoder.encode(databaseDisplayName, 24, false);
        }
    }

    /**
     * Payload of ordinal 3: the fileName pointer at offset 8 and expectedSize as an eight-byte
     * long at offset 16, ending at the declared size 24.
     */
    public static final class WebDatabaseHostSetFileSizeParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public long expectedSize;
        public String16 fileName;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostSetFileSizeParams(int i) {
            super(24, i);
        }

        public WebDatabaseHostSetFileSizeParams() {
            this(0);
        }

        public static WebDatabaseHostSetFileSizeParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostSetFileSizeParams webdatabasehostsetfilesizeparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostsetfilesizeparams = new WebDatabaseHostSetFileSizeParams(datahedader.elementsOrVersion);
                    webdatabasehostsetfilesizeparams.fileName = String16.decode(decoder.readPointer(8, false));
                    // expectedSize is read as a signed long; negative values pass through to
                    // setFileSize unchanged.
                    webdatabasehostsetfilesizeparams.expectedSize = decoder.readLong(16);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostsetfilesizeparams;
            }
        }

        public static WebDatabaseHostSetFileSizeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(fileName, 8, false);
            // The offset 16 must match readLong(16) in decode.
            dataEncoder.encode(expectedSize, 16);
        }
    }

    /**
     * Reply of ordinal 3: success is bit 0 of the byte at offset 8 in a 16-byte struct.
     */
    public static final class WebDatabaseHostSetFileSizeResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
        public boolean success;

        static {
            VERSION_ARRAY = (new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
            });
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }

        public WebDatabaseHostSetFileSizeResponseParams(int i) {
            super(16, i);
        }

        public WebDatabaseHostSetFileSizeResponseParams() {
            this(0);
        }

        public static WebDatabaseHostSetFileSizeResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                WebDatabaseHostSetFileSizeResponseParams webdatabasehostsetfilesizeresponseparams;
                decoder.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader datahedader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                    webdatabasehostsetfilesizeresponseparams = new WebDatabaseHostSetFileSizeResponseParams(datahedader.elementsOrVersion);
                    // readBoolean(8, 0) reads bit 0 of the byte at offset 8, matching
                    // encode(success, 8, 0).
                    webdatabasehostsetfilesizeresponseparams.success = decoder.readBoolean(8, 0);
                } finally {
                    decoder.decreaseStackDepth();
                }
                return webdatabasehostsetfilesizeresponseparams;
            }
        }

        public static WebDatabaseHostSetFileSizeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The bit index 0 and offset 8 must stay the same as in decode, or the callback would
            // receive a different bit.
            dataEncoder.encode(success, 8, 0);
        }
    }
}
