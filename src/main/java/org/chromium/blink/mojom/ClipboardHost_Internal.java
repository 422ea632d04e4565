/*
 * Defines the wire binding for the blink.mojom.ClipboardHost interface: numbered message types, a
 * client-side Proxy that packs each call into a parameter struct and sends it, and a Stub that
 * decodes incoming messages by type and calls an implementation. Calls that read go out through
 * acceptWithResponder; the Stub wraps the request id in a ProxyToResponder, whose call()
 * serializes the answer, and the caller's matching ForwardToCallback checks, decodes and passes
 * the fields to the callback. Calls that write or clear go out through accept and get no reply.
 * Each struct places its fields at fixed byte offsets that encode and decode share.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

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
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.BigString;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

/**
 * Package-private container for the interface's binding types; it has no fields of its own, and
 * what its nested classes share is the static MANAGER and the ordinal constants below.
 */
class ClipboardHost_Internal {
    /**
     * Static descriptor handed to the binding layer and, from both Stub dispatch methods, to
     * InterfaceControlMessagesHelper. It names the interface, reports version 0, and is the
     * factory that wraps a message receiver in a Proxy or an implementation in a Stub, so code
     * elsewhere can get either end without naming these nested classes.
     */
    public static final Interface.Manager<ClipboardHost, ClipboardHost.Proxy> MANAGER =
            new Interface.Manager<ClipboardHost, ClipboardHost.Proxy>() {
                @Override
                public String getName() {
                    // Fully qualified interface name reported through the manager; this string
                    // appears only here in the class.
                    return "blink.mojom.ClipboardHost";
                }

                @Override
                public int getVersion() {
                    // Interface version 0; each struct below likewise lists a single version 0
                    // layout in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public ClipboardHost[] buildArray(int size) {
                    // Lets generic binding code allocate a typed ClipboardHost array without
                    // knowing the concrete element type.
                    return new ClipboardHost[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    // Wraps the receiver that will carry outgoing messages; each Proxy method
                    // reaches it later through getProxyHandler().
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, ClipboardHost impl) {
                    // Binds an implementation so that the Stub's dispatch methods can reach it
                    // through getImpl().
                    return new Stub(core, impl);
                }
            };

    /**
     * Ordinals are the message type numbers written into each MessageHeader. The Proxy writes
     * them, the Stub switches on them, and every responder and callback checks them, so
     * renumbering one here breaks calls between peers built from different code. Ordinals 0 to 11
     * are sent expecting a reply and 12 to 20 are one-way.
     */
    private static final int GET_SEQUENCE_NUMBER_ORDINAL = 0;

    private static final int IS_FORMAT_AVAILABLE_ORDINAL = 1;

    private static final int READ_AVAILABLE_TYPES_ORDINAL = 2;

    private static final int READ_TEXT_ORDINAL = 3;

    private static final int READ_HTML_ORDINAL = 4;

    private static final int READ_SVG_ORDINAL = 5;

    private static final int READ_RTF_ORDINAL = 6;

    private static final int READ_PNG_ORDINAL = 7;

    private static final int READ_FILES_ORDINAL = 8;

    private static final int READ_CUSTOM_DATA_ORDINAL = 9;

    /**
     * Ordinal 10 has an empty request body; only its reply carries data, a list of format names.
     */
    private static final int READ_AVAILABLE_CUSTOM_AND_STANDARD_FORMATS_ORDINAL = 10;

    /**
     * Ordinal 11 is the last one that expects a reply; its reply header carries flag 2, as does
     * the reply to ordinal 5, while the other ten replies carry 6.
     */
    private static final int READ_UNSANITIZED_CUSTOM_FORMAT_ORDINAL = 11;

    /**
     * Ordinal 12 is the first one-way message; from here through 20 the Stub handles them in
     * accept, never in acceptWithResponder.
     */
    private static final int WRITE_TEXT_ORDINAL = 12;

    private static final int WRITE_HTML_ORDINAL = 13;

    private static final int WRITE_SVG_ORDINAL = 14;

    /**
     * The body sent under this ordinal is the empty ClipboardHostWriteSmartPasteMarkerParams
     * struct, used by both Proxy.flush() and the Stub.
     */
    private static final int FLUSH_ORDINAL = 15;

    /**
     * The body under this ordinal is ClipboardHostWriteCustomDataParams, which carries a map of
     * names to text.
     */
    private static final int WRITE_CUSTOM_FORMATS_ORDINAL = 16;

    /**
     * The body under this ordinal is ClipboardHostWriteBookmarkParams, whose title and url become
     * the two writeFormat arguments.
     */
    private static final int WRITE_FORMAT_ORDINAL = 17;

    private static final int WRITE_IMAGE_ORDINAL = 18;

    private static final int WRITE_UNSANITIZED_CUSTOM_FORMAT_ORDINAL = 19;

    /**
     * Sent by Proxy.clear() and dispatched by the Stub to the implementation's clear(), with the
     * empty ClipboardHostCommitWriteParams body.
     */
    private static final int COMMIT_WRITE_ORDINAL = 20;

    /**
     * Receiving side: turns each incoming message back into a call on the implementation given to
     * the constructor. Requests that expect a reply arrive in acceptWithResponder and one-way
     * messages in accept; each switch lists only its own ordinals, so a message arriving on the
     * wrong path falls into default and is rejected.
     */
    public static final class Stub extends Interface.Stub<ClipboardHost> {
        public Stub(Core core, ClipboardHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // The header is read first because both the flag check and the dispatch by type
                // depend on it, and the request id it carries is needed for any reply.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must expect a response (1); sync ones (4) carry both flags.
                int flags = header.hasFlag(4) ? 5 : 1;
                // Rejecting here happens before any payload is decoded, so a message with the
                // wrong flags never reaches the implementation.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // The header's type is the ordinal written by the sending Proxy; -1 is handled by
                // the control helper before any ClipboardHost ordinal.
                switch (header.getType()) {
                    case -1: // interface control "run" message
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    // Each case decodes the payload into its params struct first, which may throw
                    // DeserializationException, and only then calls the implementation, so a
                    // malformed message produces no partial call.
                    case GET_SEQUENCE_NUMBER_ORDINAL: {
                        ClipboardHostGetSequenceNumberParams data =
                                ClipboardHostGetSequenceNumberParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder keeps the core, the receiver to answer through and this
                        // header's request id; the reply header later carries that same id so the
                        // caller's side can match it to this call.
                        getImpl().getSequenceNumber(data.clipboardType,
                                new ClipboardHostGetSequenceNumberResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case IS_FORMAT_AVAILABLE_ORDINAL: {
                        ClipboardHostIsFormatAvailableParams data =
                                ClipboardHostIsFormatAvailableParams.decodeMessage(messageWithHeader.getPayload());
                        // Arguments go in the implementation's order, format then clipboardType,
                        // which is also the order of the two ints in the params struct, at offsets
                        // 8 and 12.
                        getImpl().isFormatAvailable(data.format, data.clipboardType,
                                new ClipboardHostIsFormatAvailableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_AVAILABLE_TYPES_ORDINAL: {
                        ClipboardHostReadAvailableTypesParams data =
                                ClipboardHostReadAvailableTypesParams.decodeMessage(messageWithHeader.getPayload());
                        // Only the clipboard type is sent; the list of type names comes back
                        // through the responder.
                        getImpl().readAvailableTypes(data.clipboardType,
                                new ClipboardHostReadAvailableTypesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_TEXT_ORDINAL: {
                        ClipboardHostReadTextParams data =
                                ClipboardHostReadTextParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded clipboardType has already passed ClipboardBuffer.validate
                        // inside decodeMessage, so the implementation receives the value
                        // ClipboardBuffer.toKnownValue returned.
                        getImpl().readText(data.clipboardType,
                                new ClipboardHostReadTextResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_HTML_ORDINAL: {
                        ClipboardHostReadHtmlParams data =
                                ClipboardHostReadHtmlParams.decodeMessage(messageWithHeader.getPayload());
                        // The HTML reply carries four values, text, url and two offsets, all
                        // written by the responder in one struct.
                        getImpl().readHtml(data.clipboardType,
                                new ClipboardHostReadHtmlResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_SVG_ORDINAL: {
                        ClipboardHostReadSvgParams data =
                                ClipboardHostReadSvgParams.decodeMessage(messageWithHeader.getPayload());
                        // This ordinal's responder answers with flag 2, unlike most cases here;
                        // the flag check on this side does not depend on that.
                        getImpl().readSvg(data.clipboardType,
                                new ClipboardHostReadSvgResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_RTF_ORDINAL: {
                        ClipboardHostReadRtfParams data =
                                ClipboardHostReadRtfParams.decodeMessage(messageWithHeader.getPayload());
                        // The RTF reply is a BigString, not the BigString16 used for text, HTML
                        // and SVG.
                        getImpl().readRtf(data.clipboardType,
                                new ClipboardHostReadRtfResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_PNG_ORDINAL: {
                        ClipboardHostReadPngParams data =
                                ClipboardHostReadPngParams.decodeMessage(messageWithHeader.getPayload());
                        // The PNG reply travels as a BigBuffer placed inline in the response
                        // struct.
                        getImpl().readPng(data.clipboardType,
                                new ClipboardHostReadPngResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_FILES_ORDINAL: {
                        ClipboardHostReadFilesParams data =
                                ClipboardHostReadFilesParams.decodeMessage(messageWithHeader.getPayload());
                        // The files reply is a single ClipboardFiles struct reached through a
                        // pointer.
                        getImpl().readFiles(data.clipboardType,
                                new ClipboardHostReadFilesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_CUSTOM_DATA_ORDINAL: {
                        ClipboardHostReadCustomDataParams data =
                                ClipboardHostReadCustomDataParams.decodeMessage(messageWithHeader.getPayload());
                        // readCustomData takes clipboardType before format, the reverse of
                        // isFormatAvailable, matching the field order in
                        // ClipboardHostReadCustomDataParams.
                        getImpl().readCustomData(data.clipboardType, data.format,
                                new ClipboardHostReadCustomDataResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_AVAILABLE_CUSTOM_AND_STANDARD_FORMATS_ORDINAL: {
                        // The decoded struct has no fields, so its result is discarded; decoding
                        // still validates the data header and throws on a bad one, which turns
                        // into false in the catch below.
                        ClipboardHostReadAvailableCustomAndStandardFormatsParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation gets only the responder, since the request carries no
                        // arguments.
                        getImpl().readAvailableCustomAndStandardFormats(
                                new ClipboardHostReadAvailableCustomAndStandardFormatsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case READ_UNSANITIZED_CUSTOM_FORMAT_ORDINAL: {
                        ClipboardHostReadUnsanitizedCustomFormatParams data =
                                ClipboardHostReadUnsanitizedCustomFormatParams.decodeMessage(messageWithHeader.getPayload());
                        // Only the format name is passed on; this request has no clipboard type
                        // field on the wire.
                        getImpl().readUnsanitizedCustomFormat(data.format,
                                new ClipboardHostReadUnsanitizedCustomFormatResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Reached for the one-way ordinals 12 to 20 and for any unknown type, so a
                    // write that arrives expecting a reply is refused rather than run.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages without a response may only carry the sync flag (4).
                int flags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2: // interface control "run or close pipe" message
                        // Unlike the run case in acceptWithResponder, no receiver or core is
                        // passed, since this path sends nothing back.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    // As in the request path, every case decodes before calling the
                    // implementation, so a throw in decode leaves the implementation untouched.
                    case WRITE_TEXT_ORDINAL: {
                        ClipboardHostWriteTextParams data =
                                ClipboardHostWriteTextParams.decodeMessage(messageWithHeader.getPayload());
                        // The text arrives as a BigString16 and is passed as decoded.
                        getImpl().writeText(data.text);
                        return true;
                    }
                    case WRITE_HTML_ORDINAL: {
                        ClipboardHostWriteHtmlParams data =
                                ClipboardHostWriteHtmlParams.decodeMessage(messageWithHeader.getPayload());
                        // The HTML body and its url arrive together in one struct and go to the
                        // implementation in that order.
                        getImpl().writeHtml(data.html, data.url);
                        return true;
                    }
                    case WRITE_SVG_ORDINAL: {
                        ClipboardHostWriteSvgParams data =
                                ClipboardHostWriteSvgParams.decodeMessage(messageWithHeader.getPayload());
                        // The SVG markup arrives as a BigString16, the same type used for the SVG
                        // reply.
                        getImpl().writeSvg(data.svg);
                        return true;
                    }
                    case FLUSH_ORDINAL: {
                        // The flush message is decoded as the empty WriteSmartPasteMarker struct,
                        // the same type Proxy.flush() serializes; the result is unused beyond the
                        // header check.
                        ClipboardHostWriteSmartPasteMarkerParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().flush();
                        return true;
                    }
                    case WRITE_CUSTOM_FORMATS_ORDINAL: {
                        ClipboardHostWriteCustomDataParams data =
                                ClipboardHostWriteCustomDataParams.decodeMessage(messageWithHeader.getPayload());
                        // The map passed here is the HashMap built during decode, where a key
                        // repeated on the wire keeps the value from its last position.
                        getImpl().writeCustomFormats(data.data);
                        return true;
                    }
                    case WRITE_FORMAT_ORDINAL: {
                        ClipboardHostWriteBookmarkParams data =
                                ClipboardHostWriteBookmarkParams.decodeMessage(messageWithHeader.getPayload());
                        // title is a plain Java String read by readString, while url is a String16
                        // struct; both were required to be non-null during decode.
                        getImpl().writeFormat(data.title, data.url);
                        return true;
                    }
                    case WRITE_IMAGE_ORDINAL: {
                        ClipboardHostWriteImageParams data =
                                ClipboardHostWriteImageParams.decodeMessage(messageWithHeader.getPayload());
                        // The image struct is passed as decoded from its non-nullable pointer at
                        // offset 8.
                        getImpl().writeImage(data.image);
                        return true;
                    }
                    case WRITE_UNSANITIZED_CUSTOM_FORMAT_ORDINAL: {
                        ClipboardHostWriteUnsanitizedCustomFormatParams data =
                                ClipboardHostWriteUnsanitizedCustomFormatParams.decodeMessage(messageWithHeader.getPayload());
                        // format and data arrive in one struct; data is the BigBuffer decoded
                        // inline from offset 16.
                        getImpl().writeUnsanitizedCustomFormat(data.format, data.data);
                        return true;
                    }
                    case COMMIT_WRITE_ORDINAL: {
                        ClipboardHostCommitWriteParams.decodeMessage(messageWithHeader.getPayload());
                        // The empty COMMIT_WRITE body maps to the implementation's clear(), the
                        // same pairing Proxy.clear() uses in reverse.
                        getImpl().clear();
                        return true;
                    }
                    // Reached for ordinals 0 to 11 and unknown types, so a read request arriving
                    // without the expects-reply path is refused.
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
     * Sending side: each method fills a fresh params struct, serializes it with a header naming
     * its ordinal, and passes it to the receiver held by the proxy handler. Methods return as soon
     * as the message is handed over; replies arrive later through the ForwardToCallback given to
     * acceptWithResponder. The methods appear in a different order from the ordinals; only the
     * constant used decides the wire type.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements ClipboardHost.Proxy {
        public Proxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            // The core and receiver are stored by the base class; every method below reaches them
            // through getProxyHandler().
            super(core, messageReceiver);
        }

        @Override
        public void writeImage(BitmapN32 image) {
            ClipboardHostWriteImageParams _message =
                    new ClipboardHostWriteImageParams();
            _message.image = image;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_IMAGE_ORDINAL)));
        }

        @Override
        public void readUnsanitizedCustomFormat(String16 format, ClipboardHost.ReadUnsanitizedCustomFormat_Response callback) {
            ClipboardHostReadUnsanitizedCustomFormatParams _message =
                    new ClipboardHostReadUnsanitizedCustomFormatParams();
            _message.format = format;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_UNSANITIZED_CUSTOM_FORMAT_ORDINAL, 1, 0)),
                    new ClipboardHostReadUnsanitizedCustomFormatResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clear() {
            ClipboardHostCommitWriteParams _message =
                    new ClipboardHostCommitWriteParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    COMMIT_WRITE_ORDINAL)));
        }

        @Override
        public void readSvg(int clipboardType, ClipboardHost.ReadSvg_Response callback) {
            ClipboardHostReadSvgParams _message =
                    new ClipboardHostReadSvgParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_SVG_ORDINAL, 1, 0)),
                    new ClipboardHostReadSvgResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readFiles(int clipboardType, ClipboardHost.ReadFiles_Response callback) {
            ClipboardHostReadFilesParams _message =
                    new ClipboardHostReadFilesParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_FILES_ORDINAL, 1, 0)),
                    new ClipboardHostReadFilesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readText(int clipboardType, ClipboardHost.ReadText_Response callback) {
            ClipboardHostReadTextParams _message =
                    new ClipboardHostReadTextParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_TEXT_ORDINAL, 1, 0)),
                    new ClipboardHostReadTextResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getSequenceNumber(int clipboardType, ClipboardHost.GetSequenceNumber_Response callback) {
            ClipboardHostGetSequenceNumberParams _message =
                    new ClipboardHostGetSequenceNumberParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_SEQUENCE_NUMBER_ORDINAL, 1, 0)),
                    new ClipboardHostGetSequenceNumberResponseParamsForwardToCallback(callback));
        }

        @Override
        public void writeFormat(String title, String16 url) {
            ClipboardHostWriteBookmarkParams _message =
                    new ClipboardHostWriteBookmarkParams();
            _message.title = title;
            _message.url = url;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_FORMAT_ORDINAL)));
        }

        @Override
        public void writeCustomFormats(Map<String16, BigString16> data) {
            ClipboardHostWriteCustomDataParams _message =
                    new ClipboardHostWriteCustomDataParams();
            _message.data = data;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_CUSTOM_FORMATS_ORDINAL)));
        }

        @Override
        public void writeText(BigString16 text) {
            ClipboardHostWriteTextParams _message =
                    new ClipboardHostWriteTextParams();
            _message.text = text;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_TEXT_ORDINAL)));
        }

        @Override
        public void isFormatAvailable(int format, int clipboardType, ClipboardHost.IsFormatAvailable_Response callback) {
            ClipboardHostIsFormatAvailableParams _message =
                    new ClipboardHostIsFormatAvailableParams();
            _message.format = format;
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    IS_FORMAT_AVAILABLE_ORDINAL, 1, 0)),
                    new ClipboardHostIsFormatAvailableResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readPng(int clipboardType, ClipboardHost.ReadPng_Response callback) {
            ClipboardHostReadPngParams _message =
                    new ClipboardHostReadPngParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_PNG_ORDINAL, 1, 0)),
                    new ClipboardHostReadPngResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readAvailableTypes(int clipboardType, ClipboardHost.ReadAvailableTypes_Response callback) {
            ClipboardHostReadAvailableTypesParams _message =
                    new ClipboardHostReadAvailableTypesParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_AVAILABLE_TYPES_ORDINAL, 1, 0)),
                    new ClipboardHostReadAvailableTypesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void writeHtml(BigString16 html, Url url) {
            ClipboardHostWriteHtmlParams _message =
                    new ClipboardHostWriteHtmlParams();
            _message.html = html;
            _message.url = url;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_HTML_ORDINAL)));
        }

        @Override
        public void readRtf(int clipboardType, ClipboardHost.ReadRtf_Response callback) {
            ClipboardHostReadRtfParams _message =
                    new ClipboardHostReadRtfParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_RTF_ORDINAL, 1, 0)),
                    new ClipboardHostReadRtfResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readHtml(int clipboardType, ClipboardHost.ReadHtml_Response callback) {
            ClipboardHostReadHtmlParams _message =
                    new ClipboardHostReadHtmlParams();
            _message.clipboardType = clipboardType;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_HTML_ORDINAL, 1, 0)),
                    new ClipboardHostReadHtmlResponseParamsForwardToCallback(callback));
        }

        @Override
        public void writeSvg(BigString16 svg) {
            ClipboardHostWriteSvgParams _message =
                    new ClipboardHostWriteSvgParams();
            _message.svg = svg;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_SVG_ORDINAL)));
        }

        @Override
        public void readAvailableCustomAndStandardFormats(ClipboardHost.ReadAvailableCustomAndStandardFormats_Response callback) {
            ClipboardHostReadAvailableCustomAndStandardFormatsParams _message =
                    new ClipboardHostReadAvailableCustomAndStandardFormatsParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_AVAILABLE_CUSTOM_AND_STANDARD_FORMATS_ORDINAL, 1, 0)),
                    new ClipboardHostReadAvailableCustomAndStandardFormatsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readCustomData(int clipboardType, String16 format, ClipboardHost.ReadCustomData_Response callback) {
            ClipboardHostReadCustomDataParams _message =
                    new ClipboardHostReadCustomDataParams();
            _message.clipboardType = clipboardType;
            _message.format = format;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_CUSTOM_DATA_ORDINAL, 1, 0)),
                    new ClipboardHostReadCustomDataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void writeUnsanitizedCustomFormat(String16 format, BigBuffer data) {
            ClipboardHostWriteUnsanitizedCustomFormatParams _message =
                    new ClipboardHostWriteUnsanitizedCustomFormatParams();
            _message.format = format;
            _message.data = data;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_UNSANITIZED_CUSTOM_FORMAT_ORDINAL)));
        }

        @Override
        public void flush() {
            ClipboardHostWriteSmartPasteMarkerParams _message =
                    new ClipboardHostWriteSmartPasteMarkerParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    FLUSH_ORDINAL)));
        }
    }

    /**
     * Request body for getSequenceNumber: one int at offset 8, after the 8-byte data header,
     * padded to an 8-byte slot, so 8 + 8 = 16 bytes.
     */
    public static final class ClipboardHostGetSequenceNumberParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        /**
         * A single layout, version 0 of 16 bytes, is listed; decode checks the incoming data
         * header against this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        /**
         * The layout encode writes, taken from the only entry of VERSION_ARRAY.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        /**
         * decode passes the version reported by the incoming header here, so the struct records
         * the version it was read from.
         */
        public ClipboardHostGetSequenceNumberParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostGetSequenceNumberParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and checks the data header, builds
         * the struct with the version the header reports, and reads clipboardType from offset 8,
         * passing it through ClipboardBuffer.validate and keeping the value
         * ClipboardBuffer.toKnownValue returns.
         */
        public static ClipboardHostGetSequenceNumberParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Paired with decreaseStackDepth in the finally block, so the decoder's depth count is
            // restored even when a read throws.
            decoder0.increaseStackDepth();
            try {
                ClipboardHostGetSequenceNumberParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostGetSequenceNumberParams(mainDataHeader.elementsOrVersion);
                {
                    // Offset 8 is the first byte after the data header; encode writes the same
                    // offset.
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Entry point used by the Stub: wraps the whole message payload in a new Decoder
         * positioned at its start.
         */
        public static ClipboardHostGetSequenceNumberParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the data header for DEFAULT_STRUCT_INFO, then clipboardType at offset 8, the
            // same place decode reads it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for isFormatAvailable: two ints share the first 8-byte slot, format at offset 8
     * and clipboardType at 12, so the struct is 8 + 8 = 16 bytes.
     */
    public static final class ClipboardHostIsFormatAvailableParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int format;

        public int clipboardType;

        public ClipboardHostIsFormatAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostIsFormatAvailableParams() {
            this(0);
        }

        public static ClipboardHostIsFormatAvailableParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostIsFormatAvailableParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostIsFormatAvailableParams(mainDataHeader.elementsOrVersion);
                {
                    // format is checked with ClipboardFormat and clipboardType below with
                    // ClipboardBuffer; either check can end the decode by throwing.
                    result.format = decoder0.readInt(8);
                    ClipboardFormat.validate(result.format);
                    result.format = ClipboardFormat.toKnownValue(result.format);
                }
                {
                    // Offset 12 is 8 + 4, right after the 4-byte format field.
                    result.clipboardType = decoder0.readInt(12);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostIsFormatAvailableParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets mirror decode, format at 8 then clipboardType at 12; swapping them would
            // make each side read the other's value.
            encoder0.encode(this.format, 8);
            encoder0.encode(this.clipboardType, 12);
        }
    }

    /**
     * Request body for readAvailableTypes, with the same one-int layout as
     * ClipboardHostGetSequenceNumberParams; only the ordinal it travels under differs.
     */
    public static final class ClipboardHostReadAvailableTypesParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public ClipboardHostReadAvailableTypesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadAvailableTypesParams() {
            this(0);
        }

        /**
         * Same steps as the other one-int decoders: header check, then clipboardType at offset 8
         * through ClipboardBuffer validation.
         */
        public static ClipboardHostReadAvailableTypesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadAvailableTypesParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadAvailableTypesParams(mainDataHeader.elementsOrVersion);
                {
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadAvailableTypesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for readText: one clipboard type int at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadTextParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public ClipboardHostReadTextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadTextParams() {
            this(0);
        }

        public static ClipboardHostReadTextParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadTextParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadTextParams(mainDataHeader.elementsOrVersion);
                {
                    // The clipboard type is the only field; any value ClipboardBuffer.validate
                    // rejects ends the decode here.
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadTextParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for readHtml: one clipboard type int at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadHtmlParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public ClipboardHostReadHtmlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadHtmlParams() {
            this(0);
        }

        public static ClipboardHostReadHtmlParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadHtmlParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The struct records the version from the header before its field is read.
                result = new ClipboardHostReadHtmlParams(mainDataHeader.elementsOrVersion);
                {
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadHtmlParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for readSvg: one clipboard type int at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadSvgParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public ClipboardHostReadSvgParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadSvgParams() {
            this(0);
        }

        public static ClipboardHostReadSvgParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadSvgParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadSvgParams(mainDataHeader.elementsOrVersion);
                {
                    // Read from offset 8, where encode below writes it.
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadSvgParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for readRtf: one clipboard type int at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadRtfParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public ClipboardHostReadRtfParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadRtfParams() {
            this(0);
        }

        public static ClipboardHostReadRtfParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadRtfParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadRtfParams(mainDataHeader.elementsOrVersion);
                {
                    // clipboardType is validated and normalized the same way as in every other
                    // request that carries it.
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadRtfParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for readPng: one clipboard type int at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadPngParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public ClipboardHostReadPngParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadPngParams() {
            this(0);
        }

        public static ClipboardHostReadPngParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadPngParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadPngParams(mainDataHeader.elementsOrVersion);
                {
                    // Read from the single field slot right after the data header.
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadPngParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for readFiles: one clipboard type int at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadFilesParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public ClipboardHostReadFilesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadFilesParams() {
            this(0);
        }

        public static ClipboardHostReadFilesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadFilesParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadFilesParams(mainDataHeader.elementsOrVersion);
                {
                    // Same clipboard type read and validation as the other one-field requests.
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadFilesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.clipboardType, 8);
        }
    }

    /**
     * Request body for readCustomData: clipboardType takes 4 bytes at offset 8 plus 4 of padding,
     * so the format pointer lands on the 8-aligned offset 16, giving 8 + 8 + 8 = 24 bytes.
     */
    public static final class ClipboardHostReadCustomDataParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int clipboardType;

        public String16 format;

        public ClipboardHostReadCustomDataParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadCustomDataParams() {
            this(0);
        }

        public static ClipboardHostReadCustomDataParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadCustomDataParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadCustomDataParams(mainDataHeader.elementsOrVersion);
                {
                    result.clipboardType = decoder0.readInt(8);
                    ClipboardBuffer.validate(result.clipboardType);
                    result.clipboardType = ClipboardBuffer.toKnownValue(result.clipboardType);
                }
                {
                    // A non-nullable pointer at offset 16; String16.decode then reads the struct
                    // it points to.
                    result.format = String16.decode(decoder0.readPointer(16, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadCustomDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.clipboardType, 8);
            // The false argument marks format as non-nullable, matching the decode side's
            // readPointer(16, false).
            encoder0.encode(this.format, 16, false);
        }
    }

    /**
     * Request body for readAvailableCustomAndStandardFormats: no fields, so the struct is the
     * 8-byte data header alone.
     */
    public static final class ClipboardHostReadAvailableCustomAndStandardFormatsParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ClipboardHostReadAvailableCustomAndStandardFormatsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadAvailableCustomAndStandardFormatsParams() {
            this(0);
        }

        public static ClipboardHostReadAvailableCustomAndStandardFormatsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // With no fields to read, the header check is the whole decode; a bad header
                // throws out of decodeMessage.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                return new ClipboardHostReadAvailableCustomAndStandardFormatsParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadAvailableCustomAndStandardFormatsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only positions the encoder, which lays down the 8-byte data header; without that
            // call the message would carry no body for the Stub to validate.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Request body for readUnsanitizedCustomFormat: a single String16 pointer at offset 8, 16
     * bytes in all.
     */
    public static final class ClipboardHostReadUnsanitizedCustomFormatParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String16 format;

        public ClipboardHostReadUnsanitizedCustomFormatParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadUnsanitizedCustomFormatParams() {
            this(0);
        }

        public static ClipboardHostReadUnsanitizedCustomFormatParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadUnsanitizedCustomFormatParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadUnsanitizedCustomFormatParams(mainDataHeader.elementsOrVersion);
                {
                    // format is required; a null pointer here fails the decode because the read is
                    // marked non-nullable.
                    result.format = String16.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadUnsanitizedCustomFormatParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.format, 8, false);
        }
    }

    /**
     * Body for writeImage: one BitmapN32 pointer at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostWriteImageParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BitmapN32 image;

        public ClipboardHostWriteImageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteImageParams() {
            this(0);
        }

        public static ClipboardHostWriteImageParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostWriteImageParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostWriteImageParams(mainDataHeader.elementsOrVersion);
                {
                    // The image is reached through a non-nullable pointer and decoded by
                    // BitmapN32's own decoder.
                    result.image = BitmapN32.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteImageParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.image, 8, false);
        }
    }

    /**
     * Body for the WRITE_FORMAT ordinal: title and url, two pointers at offsets 8 and 16, so 8 + 8
     * + 8 = 24 bytes.
     */
    public static final class ClipboardHostWriteBookmarkParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String title;

        public String16 url;

        public ClipboardHostWriteBookmarkParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteBookmarkParams() {
            this(0);
        }

        public static ClipboardHostWriteBookmarkParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostWriteBookmarkParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostWriteBookmarkParams(mainDataHeader.elementsOrVersion);
                {
                    // title is read as a plain string, unlike url below, which is a String16
                    // struct.
                    result.title = decoder0.readString(8, false);
                }
                {
                    // The url pointer sits in the second 8-byte slot, at offset 16.
                    result.url = String16.decode(decoder0.readPointer(16, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteBookmarkParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.title, 8, false);
            // Both fields are written non-nullable, in the same offsets decode reads.
            encoder0.encode(this.url, 16, false);
        }
    }

    /**
     * Body for writeCustomFormats: one pointer at offset 8 to a map, 16 bytes in all. The map is
     * sent as a struct holding two parallel arrays, keys and values, matched by index.
     */
    public static final class ClipboardHostWriteCustomDataParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Map<String16, BigString16> data;

        public ClipboardHostWriteCustomDataParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteCustomDataParams() {
            this(0);
        }

        public static ClipboardHostWriteCustomDataParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostWriteCustomDataParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostWriteCustomDataParams(mainDataHeader.elementsOrVersion);
                {
                    // The map struct is required; inside it, the keys array pointer sits at offset
                    // 8 and the values array pointer at 16.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // Reads the map's own header before either array pointer is followed.
                    decoder1.readDataHeaderForMap();
                    String16[] keys;
                    {
                        Decoder decoder2 = decoder1.readPointer(8, false);
                        // -1 accepts a keys array of any length, including zero.
                        DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                        keys = new String16[si2.elementsOrVersion];
                        for (int i3 = 0; i3 < si2.elementsOrVersion; ++i3) {
                            // Element i's pointer follows the array's 8-byte header in 8-byte
                            // steps, so i = 0 is at 8 and i = 3 at 8 * 3 + 8 = 32.
                            Decoder decoder3 = decoder2.readPointer(8 * i3 + 8, false);
                            keys[i3] = String16.decode(decoder3);
                        }
                    }
                    BigString16[] values;
                    {
                        Decoder decoder2 = decoder1.readPointer(16, false);
                        // The values array must hold as many entries as the keys array.
                        DataHeader si2 = decoder2.readDataHeaderForPointerArray(keys.length);
                        values = new BigString16[si2.elementsOrVersion];
                        for (int i3 = 0; i3 < si2.elementsOrVersion; ++i3) {
                            Decoder decoder3 = decoder2.readPointer(8 * i3 + 8, false);
                            // Each value is decoded as a BigString16 from its own non-nullable
                            // pointer.
                            values[i3] = BigString16.decode(decoder3);
                        }
                    }
                    // Pairs keys and values by index into a new HashMap; if two keys are equal the
                    // later index overwrites the earlier one, and wire order is not kept.
                    result.data = new HashMap<String16, BigString16>();
                    for (int index2 = 0; index2 < keys.length; ++index2) {
                        result.data.put(keys[index2], values[index2]);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteCustomDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null map is written as a non-nullable null pointer at offset 8, which decode does
            // not accept back.
            if (this.data == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Starts the nested map struct whose pointer is stored at offset 8 of this struct.
                Encoder encoder1 = encoder0.encoderForMap(8);
                String16[] keys;
                BigString16[] valuesArray;
                {
                    // Keys are copied from keySet once and each value is fetched for its key, so
                    // index i holds a matching pair in both arrays, as decode expects.
                    keys = this.data.keySet().toArray(new String16[this.data.keySet().size()]);
                    valuesArray = new BigString16[keys.length];
                    for (int index2 = 0; index2 < keys.length; ++index2) {
                        valuesArray[index2] = this.data.get(keys[index2]);
                    }
                }
                {
                    // The keys array goes at offset 8 of the map struct and the values array at
                    // 16, the same offsets decode follows; -1 means no fixed length is enforced.
                    Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, -1);
                    for (int i2 = 0; i2 < keys.length; ++i2) {
                        encoder2.encode(keys[i2], 8 * i2 + 8, false);
                    }
                }
                {
                    Encoder encoder2 = encoder1.encodePointerArray(valuesArray.length, 16, -1);
                    for (int i2 = 0; i2 < valuesArray.length; ++i2) {
                        // Each value pointer follows the same 8 * i + 8 layout as the keys,
                        // keeping the two arrays aligned.
                        encoder2.encode(valuesArray[i2], 8 * i2 + 8, false);
                    }
                }
            }
        }
    }

    /**
     * Empty body used by FLUSH_ORDINAL: the struct is just its 8-byte data header.
     */
    public static final class ClipboardHostWriteSmartPasteMarkerParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ClipboardHostWriteSmartPasteMarkerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteSmartPasteMarkerParams() {
            this(0);
        }

        public static ClipboardHostWriteSmartPasteMarkerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // No fields; the validated header's version is all the struct carries.
                return new ClipboardHostWriteSmartPasteMarkerParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteSmartPasteMarkerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the data header, which the Stub's decode still requires.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty body used by COMMIT_WRITE_ORDINAL, sent by Proxy.clear(); 8 bytes of header and
     * nothing else.
     */
    public static final class ClipboardHostCommitWriteParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ClipboardHostCommitWriteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostCommitWriteParams() {
            this(0);
        }

        public static ClipboardHostCommitWriteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Only the header is checked; the Stub discards the returned struct.
                return new ClipboardHostCommitWriteParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostCommitWriteParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the data header alone; the message body needs it even with no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for writeHtml: html and url as two pointers at offsets 8 and 16, so 8 + 8 + 8 = 24
     * bytes.
     */
    public static final class ClipboardHostWriteHtmlParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString16 html;

        public Url url;

        public ClipboardHostWriteHtmlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteHtmlParams() {
            this(0);
        }

        public static ClipboardHostWriteHtmlParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostWriteHtmlParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostWriteHtmlParams(mainDataHeader.elementsOrVersion);
                {
                    // The HTML text is a BigString16, read through a non-nullable pointer.
                    result.html = BigString16.decode(decoder0.readPointer(8, false));
                }
                {
                    // The url is a Url struct in the second slot, also required.
                    result.url = Url.decode(decoder0.readPointer(16, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteHtmlParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.html, 8, false);
            // Offsets 8 and 16 match decode; both are written non-nullable.
            encoder0.encode(this.url, 16, false);
        }
    }

    /**
     * Body for writeSvg: one BigString16 pointer at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostWriteSvgParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString16 svg;

        public ClipboardHostWriteSvgParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteSvgParams() {
            this(0);
        }

        public static ClipboardHostWriteSvgParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostWriteSvgParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostWriteSvgParams(mainDataHeader.elementsOrVersion);
                {
                    // The SVG text is required and decoded by BigString16's own decoder.
                    result.svg = BigString16.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteSvgParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.svg, 8, false);
        }
    }

    /**
     * Body for writeText: one BigString16 pointer at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostWriteTextParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString16 text;

        public ClipboardHostWriteTextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteTextParams() {
            this(0);
        }

        public static ClipboardHostWriteTextParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostWriteTextParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostWriteTextParams(mainDataHeader.elementsOrVersion);
                {
                    // The text is required; a null pointer fails the decode and the Stub refuses
                    // the message.
                    result.text = BigString16.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteTextParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.text, 8, false);
        }
    }

    /**
     * Body for writeUnsanitizedCustomFormat: a String16 pointer at offset 8 and a BigBuffer placed
     * inline from offset 16, which takes 16 bytes, so 8 + 8 + 16 = 32.
     */
    public static final class ClipboardHostWriteUnsanitizedCustomFormatParams extends Struct {

        private static final int STRUCT_SIZE = 32;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String16 format;

        public BigBuffer data;

        public ClipboardHostWriteUnsanitizedCustomFormatParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostWriteUnsanitizedCustomFormatParams() {
            this(0);
        }

        public static ClipboardHostWriteUnsanitizedCustomFormatParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostWriteUnsanitizedCustomFormatParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostWriteUnsanitizedCustomFormatParams(mainDataHeader.elementsOrVersion);
                {
                    result.format = String16.decode(decoder0.readPointer(8, false));
                }
                {
                    // Read inline at offset 16 with the outer decoder, not through readPointer,
                    // since the BigBuffer occupies the struct's last 16 bytes itself.
                    result.data = BigBuffer.decode(decoder0, 16);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostWriteUnsanitizedCustomFormatParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.format, 8, false);
            // Written at offset 16 non-nullable, the same place decode reads it inline.
            encoder0.encode(this.data, 16, false);
        }
    }

    /**
     * Reply body for getSequenceNumber: one ClipboardSequenceNumberToken pointer at offset 8, 16
     * bytes in all.
     */
    public static final class ClipboardHostGetSequenceNumberResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ClipboardSequenceNumberToken token;

        public ClipboardHostGetSequenceNumberResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostGetSequenceNumberResponseParams() {
            this(0);
        }

        public static ClipboardHostGetSequenceNumberResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostGetSequenceNumberResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostGetSequenceNumberResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // The token is required; a null pointer fails decoding and the callback is not
                    // run.
                    result.token = ClipboardSequenceNumberToken.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostGetSequenceNumberResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.token, 8, false);
        }
    }

    /**
     * Reply body for isFormatAvailable: one boolean stored as bit 0 of the byte at offset 8; the
     * slot is padded to 8 bytes, so the struct is 16.
     */
    public static final class ClipboardHostIsFormatAvailableResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean available;

        public ClipboardHostIsFormatAvailableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostIsFormatAvailableResponseParams() {
            this(0);
        }

        public static ClipboardHostIsFormatAvailableResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostIsFormatAvailableResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostIsFormatAvailableResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // The second argument selects bit 0 of byte 8, the same bit encode sets.
                    result.available = decoder0.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostIsFormatAvailableResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.available, 8, 0);
        }
    }

    /**
     * Reply body for readAvailableTypes: one pointer at offset 8 to an array of String16 pointers.
     */
    public static final class ClipboardHostReadAvailableTypesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String16[] formats;

        public ClipboardHostReadAvailableTypesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadAvailableTypesResponseParams() {
            this(0);
        }

        public static ClipboardHostReadAvailableTypesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadAvailableTypesResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadAvailableTypesResponseParams(mainDataHeader.elementsOrVersion);
                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // -1 allows any length; an empty array on the wire gives a zero-length
                        // Java array, not null.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.formats = new String16[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Element i's pointer is at 8 * i + 8 within the array, so the third
                            // name, i = 2, is read from offset 24.
                            Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                            result.formats[i1] = String16.decode(decoder2);
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadAvailableTypesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is written as a non-nullable null pointer, which the receiving decode
            // rejects.
            if (this.formats == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Builds the array with one 8-byte pointer slot per name and no fixed length.
                Encoder encoder1 = encoder0.encodePointerArray(this.formats.length, 8, -1);
                for (int i0 = 0; i0 < this.formats.length; ++i0) {
                    encoder1.encode(this.formats[i0], 8 * i0 + 8, false);
                }
            }
        }
    }

    /**
     * Reply body for readText: one BigString16 pointer at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadTextResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString16 text;

        public ClipboardHostReadTextResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadTextResponseParams() {
            this(0);
        }

        public static ClipboardHostReadTextResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadTextResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadTextResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // The text is required; the callback gets exactly the decoded object.
                    result.text = BigString16.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadTextResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.text, 8, false);
        }
    }

    /**
     * Reply body for readHtml: two pointers at 8 and 16 and two 4-byte ints at 24 and 28, so 8 + 8
     * + 8 + 4 + 4 = 32 bytes.
     */
    public static final class ClipboardHostReadHtmlResponseParams extends Struct {

        private static final int STRUCT_SIZE = 32;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString16 html;

        public Url url;

        public int startOffset;

        public int endOffset;

        public ClipboardHostReadHtmlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadHtmlResponseParams() {
            this(0);
        }

        public static ClipboardHostReadHtmlResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadHtmlResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadHtmlResponseParams(mainDataHeader.elementsOrVersion);
                {
                    result.html = BigString16.decode(decoder0.readPointer(8, false));
                }
                {
                    result.url = Url.decode(decoder0.readPointer(16, false));
                }
                {
                    // startOffset occupies the first half of the slot at 24; endOffset fills the
                    // second half at 28.
                    result.startOffset = decoder0.readInt(24);
                }
                {
                    result.endOffset = decoder0.readInt(28);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadHtmlResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.html, 8, false);
            encoder0.encode(this.url, 16, false);
            encoder0.encode(this.startOffset, 24);
            // The ints are written after the pointers at 24 and 28, matching decode exactly.
            encoder0.encode(this.endOffset, 28);
        }
    }

    /**
     * Reply body for readSvg: one BigString16 pointer at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadSvgResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString16 svg;

        public ClipboardHostReadSvgResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadSvgResponseParams() {
            this(0);
        }

        public static ClipboardHostReadSvgResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadSvgResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadSvgResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // The SVG text is required and decoded by BigString16.
                    result.svg = BigString16.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadSvgResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.svg, 8, false);
        }
    }

    /**
     * Reply body for readRtf: one BigString pointer at offset 8, 16 bytes in all; unlike the other
     * text replies it is not a 16-bit string type.
     */
    public static final class ClipboardHostReadRtfResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString rtf;

        public ClipboardHostReadRtfResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadRtfResponseParams() {
            this(0);
        }

        public static ClipboardHostReadRtfResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadRtfResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadRtfResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Decoded with BigString, the type Proxy callers receive in ReadRtf_Response.
                    result.rtf = BigString.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadRtfResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.rtf, 8, false);
        }
    }

    /**
     * Reply body for readPng: a BigBuffer placed inline from offset 8 and taking 16 bytes, so 8 +
     * 16 = 24.
     */
    public static final class ClipboardHostReadPngResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigBuffer png;

        public ClipboardHostReadPngResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadPngResponseParams() {
            this(0);
        }

        public static ClipboardHostReadPngResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadPngResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadPngResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Read inline with the outer decoder at offset 8, with no pointer to follow.
                    result.png = BigBuffer.decode(decoder0, 8);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadPngResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.png, 8, false);
        }
    }

    /**
     * Reply body for readFiles: one ClipboardFiles pointer at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadFilesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ClipboardFiles files;

        public ClipboardHostReadFilesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadFilesResponseParams() {
            this(0);
        }

        public static ClipboardHostReadFilesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadFilesResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadFilesResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // The files struct is required and decoded by ClipboardFiles.
                    result.files = ClipboardFiles.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadFilesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.files, 8, false);
        }
    }

    /**
     * Reply body for readCustomData: one BigString16 pointer at offset 8, 16 bytes in all.
     */
    public static final class ClipboardHostReadCustomDataResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigString16 data;

        public ClipboardHostReadCustomDataResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadCustomDataResponseParams() {
            this(0);
        }

        public static ClipboardHostReadCustomDataResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadCustomDataResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadCustomDataResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // The custom data text is required; a null pointer fails the decode.
                    result.data = BigString16.decode(decoder0.readPointer(8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadCustomDataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.data, 8, false);
        }
    }

    /**
     * Reply body for readAvailableCustomAndStandardFormats, with the same array-of-names layout as
     * the readAvailableTypes reply.
     */
    public static final class ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String16[] formats;

        public ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams() {
            this(0);
        }

        public static ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams(mainDataHeader.elementsOrVersion);
                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // Any length is accepted; each name is then read from its own pointer
                        // slot.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.formats = new String16[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                            result.formats[i1] = String16.decode(decoder2);
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array becomes a non-nullable null pointer, the same handling as the
            // readAvailableTypes reply.
            if (this.formats == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(this.formats.length, 8, -1);
                for (int i0 = 0; i0 < this.formats.length; ++i0) {
                    encoder1.encode(this.formats[i0], 8 * i0 + 8, false);
                }
            }
        }
    }

    /**
     * Reply body for readUnsanitizedCustomFormat: a BigBuffer inline from offset 8, taking 16
     * bytes, so 8 + 16 = 24.
     */
    public static final class ClipboardHostReadUnsanitizedCustomFormatResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BigBuffer data;

        public ClipboardHostReadUnsanitizedCustomFormatResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClipboardHostReadUnsanitizedCustomFormatResponseParams() {
            this(0);
        }

        public static ClipboardHostReadUnsanitizedCustomFormatResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClipboardHostReadUnsanitizedCustomFormatResponseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new ClipboardHostReadUnsanitizedCustomFormatResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Read inline at offset 8, the same way the PNG reply reads its buffer.
                    result.data = BigBuffer.decode(decoder0, 8);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ClipboardHostReadUnsanitizedCustomFormatResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(
                this.data, 8, false);
        }
    }

    // Response flags: 2 marks a response, 6 a response to a sync call.

    public static class ClipboardHostGetSequenceNumberResponseParamsProxyToResponder implements ClipboardHost.GetSequenceNumber_Response {
        /**
         * Implementation-side answer object built by the Stub for one request. It holds the core,
         * the receiver to send through and the request id, all fixed at construction; its call()
         * builds the reply struct, serializes it under the same ordinal with flag 6 and that id,
         * and sends it.
         */
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * The id taken from the incoming request header; the reply must carry it for the caller's
         * side to match the answer.
         */
        public final long mRequestId;

        public ClipboardHostGetSequenceNumberResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ClipboardSequenceNumberToken token) {
            ClipboardHostGetSequenceNumberResponseParams _response = new ClipboardHostGetSequenceNumberResponseParams();
            _response.token = token;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    GET_SEQUENCE_NUMBER_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper given to acceptWithResponder by Proxy.getSequenceNumber. When the reply
     * arrives, accept checks the header, decodes the body and passes the token to the callback; a
     * header mismatch or decode failure returns false without calling it and, unlike the Stub,
     * prints nothing.
     */
    public static class ClipboardHostGetSequenceNumberResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.GetSequenceNumber_Response mCallback;

        public ClipboardHostGetSequenceNumberResponseParamsForwardToCallback(
                ClipboardHost.GetSequenceNumber_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Requires both the GET_SEQUENCE_NUMBER ordinal and flag 6, the exact values its
                // responder writes; either side changing alone makes every reply fail here.
                if (!messageWithHeader.getHeader().validateHeader(
                        GET_SEQUENCE_NUMBER_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostGetSequenceNumberResponseParams response =
                        ClipboardHostGetSequenceNumberResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                // The callback runs only after decoding succeeded, so it never sees a partly read
                // reply.
                this.mCallback.call(
                        response.token);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers isFormatAvailable for one request, holding the core, the receiver and the request id
     * from the Stub.
     */
    public static class ClipboardHostIsFormatAvailableResponseParamsProxyToResponder implements ClipboardHost.IsFormatAvailable_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostIsFormatAvailableResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean available) {
            ClipboardHostIsFormatAvailableResponseParams _response = new ClipboardHostIsFormatAvailableResponseParams();
            _response.available = available;
            // The reply is flagged 6 and carries the stored request id, which the caller's
            // ForwardToCallback matches against.
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    IS_FORMAT_AVAILABLE_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for isFormatAvailable; it decodes the boolean reply and passes it to the
     * callback.
     */
    public static class ClipboardHostIsFormatAvailableResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.IsFormatAvailable_Response mCallback;

        public ClipboardHostIsFormatAvailableResponseParamsForwardToCallback(
                ClipboardHost.IsFormatAvailable_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Accepts only this ordinal with flag 6; anything else returns false before
                // decoding.
                if (!messageWithHeader.getHeader().validateHeader(
                        IS_FORMAT_AVAILABLE_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostIsFormatAvailableResponseParams response =
                        ClipboardHostIsFormatAvailableResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.available);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readAvailableTypes for one request; the array given to call() is stored in the reply
     * struct and serialized at once.
     */
    public static class ClipboardHostReadAvailableTypesResponseParamsProxyToResponder implements ClipboardHost.ReadAvailableTypes_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadAvailableTypesResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String16[] formats) {
            ClipboardHostReadAvailableTypesResponseParams _response = new ClipboardHostReadAvailableTypesResponseParams();
            _response.formats = formats;
            // Flag 6 with the stored request id, matched by the caller's ForwardToCallback for
            // this ordinal.
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_AVAILABLE_TYPES_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readAvailableTypes; it decodes the name array and passes it to the
     * callback.
     */
    public static class ClipboardHostReadAvailableTypesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadAvailableTypes_Response mCallback;

        public ClipboardHostReadAvailableTypesResponseParamsForwardToCallback(
                ClipboardHost.ReadAvailableTypes_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Checks the ordinal and flag 6 together before reading the payload.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_AVAILABLE_TYPES_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadAvailableTypesResponseParams response =
                        ClipboardHostReadAvailableTypesResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.formats);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readText for one request; call() wraps the text in the reply struct and sends it
     * with flag 6.
     */
    public static class ClipboardHostReadTextResponseParamsProxyToResponder implements ClipboardHost.ReadText_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadTextResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigString16 text) {
            ClipboardHostReadTextResponseParams _response = new ClipboardHostReadTextResponseParams();
            _response.text = text;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_TEXT_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readText; the decoded BigString16 is passed straight to the
     * callback.
     */
    public static class ClipboardHostReadTextResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadText_Response mCallback;

        public ClipboardHostReadTextResponseParamsForwardToCallback(
                ClipboardHost.ReadText_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Only a READ_TEXT reply flagged 6 gets past this check.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_TEXT_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadTextResponseParams response =
                        ClipboardHostReadTextResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.text);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readHtml for one request; call() packs four values into the 32-byte reply struct.
     */
    public static class ClipboardHostReadHtmlResponseParamsProxyToResponder implements ClipboardHost.ReadHtml_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadHtmlResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigString16 html, Url url, Integer startOffset, Integer endOffset) {
            ClipboardHostReadHtmlResponseParams _response = new ClipboardHostReadHtmlResponseParams();
            _response.html = html;
            _response.url = url;
            _response.startOffset = startOffset;
            _response.endOffset = endOffset;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_HTML_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readHtml; the callback receives the four decoded fields in the same
     * order the responder took them.
     */
    public static class ClipboardHostReadHtmlResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadHtml_Response mCallback;

        public ClipboardHostReadHtmlResponseParamsForwardToCallback(
                ClipboardHost.ReadHtml_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // A READ_HTML reply must carry flag 6 to be decoded.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_HTML_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadHtmlResponseParams response =
                        ClipboardHostReadHtmlResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.html,
                        response.url,
                        response.startOffset,
                        response.endOffset);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readSvg for one request; its reply uses flag 2, not the 6 most responders here use.
     */
    public static class ClipboardHostReadSvgResponseParamsProxyToResponder implements ClipboardHost.ReadSvg_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadSvgResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigString16 svg) {
            ClipboardHostReadSvgResponseParams _response = new ClipboardHostReadSvgResponseParams();
            _response.svg = svg;
            // Flag 2 here is paired with the check in the SVG ForwardToCallback below; changing
            // one without the other makes every SVG reply rejected.
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_SVG_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readSvg; it decodes the SVG text and passes it to the callback.
     */
    public static class ClipboardHostReadSvgResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadSvg_Response mCallback;

        public ClipboardHostReadSvgResponseParamsForwardToCallback(
                ClipboardHost.ReadSvg_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Checks for flag 2, the value its responder writes, not 6.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_SVG_ORDINAL, 2)) {
                    return false;
                }
                ClipboardHostReadSvgResponseParams response =
                        ClipboardHostReadSvgResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.svg);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readRtf for one request; call() sends the BigString reply with flag 6.
     */
    public static class ClipboardHostReadRtfResponseParamsProxyToResponder implements ClipboardHost.ReadRtf_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadRtfResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigString rtf) {
            ClipboardHostReadRtfResponseParams _response = new ClipboardHostReadRtfResponseParams();
            _response.rtf = rtf;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_RTF_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readRtf; the callback receives the decoded BigString.
     */
    public static class ClipboardHostReadRtfResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadRtf_Response mCallback;

        public ClipboardHostReadRtfResponseParamsForwardToCallback(
                ClipboardHost.ReadRtf_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Only a READ_RTF reply flagged 6 is decoded.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_RTF_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadRtfResponseParams response =
                        ClipboardHostReadRtfResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.rtf);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readPng for one request; the BigBuffer is written inline in the reply struct and
     * sent with flag 6.
     */
    public static class ClipboardHostReadPngResponseParamsProxyToResponder implements ClipboardHost.ReadPng_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadPngResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigBuffer png) {
            ClipboardHostReadPngResponseParams _response = new ClipboardHostReadPngResponseParams();
            _response.png = png;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_PNG_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readPng; the decoded BigBuffer is passed to the callback as is.
     */
    public static class ClipboardHostReadPngResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadPng_Response mCallback;

        public ClipboardHostReadPngResponseParamsForwardToCallback(
                ClipboardHost.ReadPng_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // A READ_PNG reply must carry flag 6 to be accepted.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_PNG_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadPngResponseParams response =
                        ClipboardHostReadPngResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.png);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readFiles for one request; call() sends the ClipboardFiles reply with flag 6.
     */
    public static class ClipboardHostReadFilesResponseParamsProxyToResponder implements ClipboardHost.ReadFiles_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadFilesResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ClipboardFiles files) {
            ClipboardHostReadFilesResponseParams _response = new ClipboardHostReadFilesResponseParams();
            _response.files = files;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_FILES_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readFiles; the callback receives the decoded ClipboardFiles struct.
     */
    public static class ClipboardHostReadFilesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadFiles_Response mCallback;

        public ClipboardHostReadFilesResponseParamsForwardToCallback(
                ClipboardHost.ReadFiles_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Only a READ_FILES reply flagged 6 passes.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_FILES_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadFilesResponseParams response =
                        ClipboardHostReadFilesResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.files);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readCustomData for one request; call() sends the BigString16 reply with flag 6.
     */
    public static class ClipboardHostReadCustomDataResponseParamsProxyToResponder implements ClipboardHost.ReadCustomData_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadCustomDataResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigString16 data) {
            ClipboardHostReadCustomDataResponseParams _response = new ClipboardHostReadCustomDataResponseParams();
            _response.data = data;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_CUSTOM_DATA_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readCustomData; the decoded text goes to the callback.
     */
    public static class ClipboardHostReadCustomDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadCustomData_Response mCallback;

        public ClipboardHostReadCustomDataResponseParamsForwardToCallback(
                ClipboardHost.ReadCustomData_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Checks for the READ_CUSTOM_DATA ordinal with flag 6.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_CUSTOM_DATA_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadCustomDataResponseParams response =
                        ClipboardHostReadCustomDataResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readAvailableCustomAndStandardFormats for one request; call() sends the name array
     * with flag 6.
     */
    public static class ClipboardHostReadAvailableCustomAndStandardFormatsResponseParamsProxyToResponder implements ClipboardHost.ReadAvailableCustomAndStandardFormats_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadAvailableCustomAndStandardFormatsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String16[] formats) {
            ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams _response = new ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams();
            _response.formats = formats;
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_AVAILABLE_CUSTOM_AND_STANDARD_FORMATS_ORDINAL, 6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readAvailableCustomAndStandardFormats; the decoded name array goes
     * to the callback.
     */
    public static class ClipboardHostReadAvailableCustomAndStandardFormatsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadAvailableCustomAndStandardFormats_Response mCallback;

        public ClipboardHostReadAvailableCustomAndStandardFormatsResponseParamsForwardToCallback(
                ClipboardHost.ReadAvailableCustomAndStandardFormats_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Accepts only this ordinal with flag 6.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_AVAILABLE_CUSTOM_AND_STANDARD_FORMATS_ORDINAL, 6)) {
                    return false;
                }
                ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams response =
                        ClipboardHostReadAvailableCustomAndStandardFormatsResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.formats);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Answers readUnsanitizedCustomFormat for one request; like the SVG responder, its reply
     * carries flag 2.
     */
    public static class ClipboardHostReadUnsanitizedCustomFormatResponseParamsProxyToResponder implements ClipboardHost.ReadUnsanitizedCustomFormat_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ClipboardHostReadUnsanitizedCustomFormatResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BigBuffer data) {
            ClipboardHostReadUnsanitizedCustomFormatResponseParams _response = new ClipboardHostReadUnsanitizedCustomFormatResponseParams();
            _response.data = data;
            // Flag 2 and the stored request id; the caller's check below expects exactly this
            // flag.
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(
                                    READ_UNSANITIZED_CUSTOM_FORMAT_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side wrapper for readUnsanitizedCustomFormat; the decoded BigBuffer goes to the
     * callback.
     */
    public static class ClipboardHostReadUnsanitizedCustomFormatResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ClipboardHost.ReadUnsanitizedCustomFormat_Response mCallback;

        public ClipboardHostReadUnsanitizedCustomFormatResponseParamsForwardToCallback(
                ClipboardHost.ReadUnsanitizedCustomFormat_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Checks for flag 2, matching its responder rather than the 6 used elsewhere.
                if (!messageWithHeader.getHeader().validateHeader(
                        READ_UNSANITIZED_CUSTOM_FORMAT_ORDINAL, 2)) {
                    return false;
                }
                ClipboardHostReadUnsanitizedCustomFormatResponseParams response =
                        ClipboardHostReadUnsanitizedCustomFormatResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                this.mCallback.call(
                        response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * The class holds no instance state, so this no-argument constructor gives an object with
     * nothing in it; all members are static or nested.
     */
    public ClipboardHost_Internal() {}
}
