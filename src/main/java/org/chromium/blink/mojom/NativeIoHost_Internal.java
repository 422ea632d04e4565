package org.chromium.blink.mojom;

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

/**
 * Wire structs, proxy and stub for the interface named "blink.mojom.NativeIOHost". Each method has
 * one ordinal that must agree in four places: the Proxy request header, the ForwardToCallback
 * check, the ProxyToResponder reply header and the Stub switch. The ordinals are
 * RequestCapacityChange 0, OpenFile 1, DeleteFile 2, GetAllFileNames 3 and RenameFile 4. If one
 * place changes without the others, calls or replies reach the wrong handler or are dropped.
 */
class NativeIoHost_Internal {
    /**
     * Holds the name, array, proxy and stub factories in one object. Stub passes it to
     * InterfaceControlMessagesHelper for control messages.
     */
    public static final Interface.Manager<NativeIoHost, NativeIoHost.Proxy> MANAGER = new Interface.Manager<NativeIoHost, NativeIoHost.Proxy>() {
        @Override
        public String j() {
            return "blink.mojom.NativeIOHost";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public NativeIoHost[] f(int size) {
            return new NativeIoHost[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, NativeIoHost impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Size 16 holds one 8-byte slot at offset 8 (8 + 8 = 16). Only version 0 is listed in
     * VERSION_HEADERS.
     */
    public static final class NativeIoHostRequestCapacityChangeParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long requestedCapacity;

        public NativeIoHostRequestCapacityChangeParams(int version) {
            super(16, version);
        }

        public NativeIoHostRequestCapacityChangeParams() {
            this(0);
        }

        /**
         * A null decoder gives null instead of throwing. c() and a() bracket the read, and a()
         * sits in finally so it still runs when a DeserializationException escapes.
         */
        public static NativeIoHostRequestCapacityChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostRequestCapacityChangeParams result = new NativeIoHostRequestCapacityChangeParams(
                        decoder0.d(VERSION_HEADERS).b);
                // Offset 8 must match the offset the encoder writes in a().
                result.requestedCapacity = decoder0.A(8);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostRequestCapacityChangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_HEADER).k(this.requestedCapacity, 8);
        }
    }

    public static final class NativeIoHostRequestCapacityChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long grantedCapacity;

        public NativeIoHostRequestCapacityChangeResponseParams(int version) {
            super(16, version);
        }

        public NativeIoHostRequestCapacityChangeResponseParams() {
            this(0);
        }

        public static NativeIoHostRequestCapacityChangeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostRequestCapacityChangeResponseParams result = new NativeIoHostRequestCapacityChangeResponseParams(
                        decoder0.d(VERSION_HEADERS).b);
                result.grantedCapacity = decoder0.A(8);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostRequestCapacityChangeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_HEADER).k(this.grantedCapacity, 8);
        }
    }

    public static class NativeIoHostRequestCapacityChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.RequestCapacityChange_Response callback;

        public NativeIoHostRequestCapacityChangeResponseParamsForwardToCallback(NativeIoHost.RequestCapacityChange_Response callback) {
            this.callback = callback;
        }

        /**
         * Returns true only after the callback has run. A header that fails l(0, 6), or a
         * DeserializationException, returns false and the callback is never called.
         */
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                // 0 is this method's ordinal. 6 matches the value ProxyToResponder puts in its
                // reply header.
                if (messageWithHeader.d().l(0, 6)) {
                    NativeIoHostRequestCapacityChangeResponseParams response = NativeIoHostRequestCapacityChangeResponseParams.decodeMessage(messageWithHeader.e());
                    this.callback.call(response.grantedCapacity);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Stub creates one of these per incoming request. requestId comes from that request's header
     * and is written into the reply header.
     */
    public static class NativeIoHostRequestCapacityChangeResponseParamsProxyToResponder implements NativeIoHost.RequestCapacityChange_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostRequestCapacityChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void respond(Long grantedCapacity) {
            NativeIoHostRequestCapacityChangeResponseParams _response = new NativeIoHostRequestCapacityChangeResponseParams();
            _response.grantedCapacity = grantedCapacity;
            // The pair (0, 6) must match the l(0, 6) check in the ForwardToCallback above, or the
            // reply is refused.
            ServiceMessage _message = _response.d(this.core, new MessageHeader(0, 6, this.requestId));
            this.messageReceiver.Y1(_message);
        }
    }

    /**
     * fileName is at offset 8 and fileHostRequest at 16. The last slot ends at 16 + 8 = 24, which
     * is the struct size.
     */
    public static final class NativeIoHostOpenFileParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String fileName;
        public InterfaceRequest<NativeIoFileHost> fileHostRequest;

        public NativeIoHostOpenFileParams(int version) {
            super(24, version);
        }

        public NativeIoHostOpenFileParams() {
            this(0);
        }

        public static NativeIoHostOpenFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostOpenFileParams result = new NativeIoHostOpenFileParams(
                        decoder0.d(VERSION_HEADERS).b);
                result.fileName = decoder0.K(8, false);
                // Offsets 8 and 16 must stay equal to those written in a().
                result.fileHostRequest = decoder0.y(16, false);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostOpenFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_HEADER);
            encoder0.l(this.fileName, 8, false);
            encoder0.q(this.fileHostRequest, 16, false);
        }
    }

    /**
     * file is at 8, fileLength at 16 and error at 24. The last slot ends at 24 + 8 = 32, the
     * struct size. Decoding follows offset order, not the order the fields are declared in.
     */
    public static final class NativeIoHostOpenFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long fileLength;
        public NativeIoError error;
        public org.chromium.mojo_base.mojom.File file;

        public NativeIoHostOpenFileResponseParams(int version) {
            super(32, version);
        }

        public NativeIoHostOpenFileResponseParams() {
            this(0);
        }

        public static NativeIoHostOpenFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostOpenFileResponseParams result = new NativeIoHostOpenFileResponseParams(
                        decoder0.d(VERSION_HEADERS).b);
                // file uses true on both the decode and encode side, and error uses false on both.
                // The flag for a slot must agree in decode and a().
                result.file = org.chromium.mojo_base.mojom.File.decode(decoder0.D(8, true));
                result.fileLength = decoder0.A(16);
                result.error = NativeIoError.decode(decoder0.D(24, false));
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostOpenFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_HEADER);
            encoder0.r(this.file, 8, true);
            encoder0.k(this.fileLength, 16);
            encoder0.r(this.error, 24, false);
        }
    }

    public static class NativeIoHostOpenFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.OpenFile_Response callback;

        public NativeIoHostOpenFileResponseParamsForwardToCallback(NativeIoHost.OpenFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                if (messageWithHeader.d().l(1, 6)) {
                    NativeIoHostOpenFileResponseParams response = NativeIoHostOpenFileResponseParams.decodeMessage(messageWithHeader.e());
                    // The callback takes file, fileLength, error. This order differs from the
                    // field declaration order.
                    this.callback.call(response.file, response.fileLength, response.error);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NativeIoHostOpenFileResponseParamsProxyToResponder implements NativeIoHost.OpenFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostOpenFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void respond(org.chromium.mojo_base.mojom.File file, Long capacityBytes, NativeIoError error) {
            NativeIoHostOpenFileResponseParams _response = new NativeIoHostOpenFileResponseParams();
            _response.file = file;
            _response.fileLength = capacityBytes;
            _response.error = error;
            ServiceMessage _message = _response.d(this.core, new MessageHeader(1, 6, this.requestId));
            this.messageReceiver.Y1(_message);
        }
    }

    public static final class NativeIoHostDeleteFileParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String fileName;

        public NativeIoHostDeleteFileParams(int version) {
            super(16, version);
        }

        public NativeIoHostDeleteFileParams() {
            this(0);
        }

        public static NativeIoHostDeleteFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostDeleteFileParams result = new NativeIoHostDeleteFileParams(
                        decoder0.d(VERSION_HEADERS).b);
                result.fileName = decoder0.K(8, false);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostDeleteFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_HEADER).l(this.fileName, 8, false);
        }
    }

    /**
     * error is at 8 and capacity at 16, giving size 24. This is the reverse of the field
     * declaration order.
     */
    public static final class NativeIoHostDeleteFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long capacity;
        public NativeIoError error;

        public NativeIoHostDeleteFileResponseParams(int version) {
            super(24, version);
        }

        public NativeIoHostDeleteFileResponseParams() {
            this(0);
        }

        public static NativeIoHostDeleteFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostDeleteFileResponseParams result = new NativeIoHostDeleteFileResponseParams(
                        decoder0.d(VERSION_HEADERS).b);
                result.error = NativeIoError.decode(decoder0.D(8, false));
                result.capacity = decoder0.A(16);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostDeleteFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_HEADER);
            encoder0.r(this.error, 8, false);
            encoder0.k(this.capacity, 16);
        }
    }

    public static class NativeIoHostDeleteFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.DeleteFile_Response callback;

        public NativeIoHostDeleteFileResponseParamsForwardToCallback(NativeIoHost.DeleteFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                if (messageWithHeader.d().l(2, 6)) {
                    NativeIoHostDeleteFileResponseParams response = NativeIoHostDeleteFileResponseParams.decodeMessage(messageWithHeader.e());
                    // error comes before capacity, matching respond(error, result) on the
                    // responder side.
                    this.callback.call(response.error, response.capacity);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NativeIoHostDeleteFileResponseParamsProxyToResponder implements NativeIoHost.DeleteFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostDeleteFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void respond(NativeIoError error, Long result) {
            NativeIoHostDeleteFileResponseParams _response = new NativeIoHostDeleteFileResponseParams();
            _response.error = error;
            _response.capacity = result;
            ServiceMessage _message = _response.d(this.core, new MessageHeader(2, 6, this.requestId));
            this.messageReceiver.Y1(_message);
        }
    }

    /**
     * success is bit 0 of the slot at offset 8, and the fileNames array is at 16. The struct ends
     * at 24.
     */
    public static final class NativeIoHostGetAllFileNamesResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String[] fileNames;
        public boolean success;

        public NativeIoHostGetAllFileNamesResponseParams(int version) {
            super(24, version);
        }

        public NativeIoHostGetAllFileNamesResponseParams() {
            this(0);
        }

        public static NativeIoHostGetAllFileNamesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostGetAllFileNamesResponseParams result = new NativeIoHostGetAllFileNamesResponseParams(
                        decoder0.d(VERSION_HEADERS).b);
                result.success = decoder0.g(8, 0);
                Decoder decoder1 = decoder0.D(16, false);
                // The count in si.b sets the array length. A count of zero gives an empty array
                // and the loop does not run.
                DataHeader si = decoder1.q(-1);
                result.fileNames = new String[si.b];
                for (int i0 = 0; i0 < si.b; i0++) {
                    // Element i is read at i * 8 + 8, so element 0 is at 8 and element 2 at 24.
                    // This must match the loop in a().
                    result.fileNames[i0] = decoder1.K((i0 * 8) + 8, false);
                }
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostGetAllFileNamesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_HEADER);
            encoder0.v(this.success, 8, 0);
            // A non-null array is written and the method returns early, so G(16, false) runs only
            // when fileNames is null. An empty array still takes the array branch, with zero
            // elements.
            if (this.fileNames != null) {
                Encoder encoder1 = encoder0.H(this.fileNames.length, 16, -1);
                for (int i0 = 0; i0 < this.fileNames.length; i0++) {
                    encoder1.l(this.fileNames[i0], (i0 * 8) + 8, false);
                }
                return;
            }
            encoder0.G(16, false);
        }
    }

    public static class NativeIoHostGetAllFileNamesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.GetAllFileNames_Response callback;

        public NativeIoHostGetAllFileNamesResponseParamsForwardToCallback(NativeIoHost.GetAllFileNames_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                if (messageWithHeader.d().l(3, 6)) {
                    NativeIoHostGetAllFileNamesResponseParams response = NativeIoHostGetAllFileNamesResponseParams.decodeMessage(messageWithHeader.e());
                    this.callback.call(response.success, response.fileNames);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NativeIoHostGetAllFileNamesResponseParamsProxyToResponder implements NativeIoHost.GetAllFileNames_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostGetAllFileNamesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void respond(Boolean success, String[] fileNames) {
            NativeIoHostGetAllFileNamesResponseParams _response = new NativeIoHostGetAllFileNamesResponseParams();
            _response.success = success;
            _response.fileNames = fileNames;
            ServiceMessage _message = _response.d(this.core, new MessageHeader(3, 6, this.requestId));
            this.messageReceiver.Y1(_message);
        }
    }

    /**
     * The struct has no fields. Size 8 leaves no slots after offset 0, but the header is still
     * read on decode.
     */
    public static final class NativeIoHostGetAllFileNamesParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];

        public NativeIoHostGetAllFileNamesParams(int version) {
            super(8, version);
        }

        public NativeIoHostGetAllFileNamesParams() {
            this(0);
        }

        public static NativeIoHostGetAllFileNamesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                return new NativeIoHostGetAllFileNamesParams(
                        decoder0.d(VERSION_HEADERS).b);
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostGetAllFileNamesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_HEADER);
        }
    }

    /**
     * sourcePath is at 8 and destinationPath at 16. Swapping the offsets on one side only would
     * swap the two paths at the receiver.
     */
    public static final class NativeIoHostRenameFileParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String sourcePath;
        public String destinationPath;

        public NativeIoHostRenameFileParams(int version) {
            super(24, version);
        }

        public NativeIoHostRenameFileParams() {
            this(0);
        }

        public static NativeIoHostRenameFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostRenameFileParams result = new NativeIoHostRenameFileParams(
                        decoder0.d(VERSION_HEADERS).b);
                result.sourcePath = decoder0.K(8, false);
                result.destinationPath = decoder0.K(16, false);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostRenameFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_HEADER);
            encoder0.l(this.sourcePath, 8, false);
            encoder0.l(this.destinationPath, 16, false);
        }
    }

    /**
     * error is the only slot, at offset 8, so the size is 16.
     */
    public static final class NativeIoHostRenameFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public NativeIoError error;

        public NativeIoHostRenameFileResponseParams(int version) {
            super(16, version);
        }

        public NativeIoHostRenameFileResponseParams() {
            this(0);
        }

        public static NativeIoHostRenameFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NativeIoHostRenameFileResponseParams result = new NativeIoHostRenameFileResponseParams(
                        decoder0.d(VERSION_HEADERS).b);
                result.error = NativeIoError.decode(decoder0.D(8, false));
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static NativeIoHostRenameFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_HEADER).r(this.error, 8, false);
        }
    }

    public static class NativeIoHostRenameFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.RenameFile_Response callback;

        public NativeIoHostRenameFileResponseParamsForwardToCallback(NativeIoHost.RenameFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                if (messageWithHeader.d().l(4, 6)) {
                    NativeIoHostRenameFileResponseParams response = NativeIoHostRenameFileResponseParams.decodeMessage(messageWithHeader.e());
                    this.callback.call(response.error);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NativeIoHostRenameFileResponseParamsProxyToResponder implements NativeIoHost.RenameFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostRenameFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void respond(NativeIoError error) {
            NativeIoHostRenameFileResponseParams _response = new NativeIoHostRenameFileResponseParams();
            _response.error = error;
            ServiceMessage _message = _response.d(this.core, new MessageHeader(4, 6, this.requestId));
            this.messageReceiver.Y1(_message);
        }
    }

    public NativeIoHost_Internal() {
    }

    /**
     * Each call encodes its params under the header (ordinal, 1, 0) and passes a ForwardToCallback
     * wrapping the caller's callback to Ec. The order of these methods does not matter; only the
     * ordinal selects the Stub case.
     */
    public static final class Proxy extends Interface.AbstractProxy implements NativeIoHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.NativeIoHost
        public void openFile(String fileName, InterfaceRequest<NativeIoFileHost> fileHostRequest, NativeIoHost.OpenFile_Response callback) {
            NativeIoHostOpenFileParams _message = new NativeIoHostOpenFileParams();
            _message.fileName = fileName;
            _message.fileHostRequest = fileHostRequest;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(1, 1, 0)), new NativeIoHostOpenFileResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.NativeIoHost
        public void requestCapacityChange(long requestedCapacity, NativeIoHost.RequestCapacityChange_Response callback) {
            NativeIoHostRequestCapacityChangeParams _message = new NativeIoHostRequestCapacityChangeParams();
            _message.requestedCapacity = requestedCapacity;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(0, 1, 0)), new NativeIoHostRequestCapacityChangeResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.NativeIoHost
        public void getAllFileNames(NativeIoHost.GetAllFileNames_Response callback) {
            NativeIoHostGetAllFileNamesParams _message = new NativeIoHostGetAllFileNamesParams();
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(3, 1, 0)), new NativeIoHostGetAllFileNamesResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.NativeIoHost
        public void renameFile(String sourcePath, String destinationPath, NativeIoHost.RenameFile_Response callback) {
            NativeIoHostRenameFileParams _message = new NativeIoHostRenameFileParams();
            _message.sourcePath = sourcePath;
            _message.destinationPath = destinationPath;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(4, 1, 0)), new NativeIoHostRenameFileResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.NativeIoHost
        public void deleteFile(String fileName, NativeIoHost.DeleteFile_Response callback) {
            NativeIoHostDeleteFileParams _message = new NativeIoHostDeleteFileParams();
            _message.fileName = fileName;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(2, 1, 0)), new NativeIoHostDeleteFileResponseParamsForwardToCallback(callback));
        }
    }

    public static final class Stub extends Interface.Stub<NativeIoHost> {
        public Stub(Core core, NativeIoHost impl) {
            super(core, impl);
        }

        /**
         * Dispatches on header.e(). Ordinal -1 goes to the control-message helper with MANAGER. An
         * unknown ordinal or a failed header check returns false. A DeserializationException is
         * printed to stderr, returns false, and means the implementation is never called.
         */
        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (header.k(header.f(4) ? 5 : 1)) {
                    switch (header.e()) {
                        case -1:
                            return InterfaceControlMessagesHelper.a(Fo(), NativeIoHost_Internal.MANAGER, messageWithHeader, receiver);
                        case 0:
                            NativeIoHostRequestCapacityChangeParams data = NativeIoHostRequestCapacityChangeParams.decodeMessage(messageWithHeader.e());
                            // header.c() becomes the responder's requestId and is copied into the
                            // reply header.
                            c().requestCapacityChange(data.requestedCapacity, new NativeIoHostRequestCapacityChangeResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                            return true;
                        case 1:
                            NativeIoHostOpenFileParams data2 = NativeIoHostOpenFileParams.decodeMessage(messageWithHeader.e());
                            ((NativeIoHost) c()).openFile(data2.fileName, data2.fileHostRequest, new NativeIoHostOpenFileResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                            return true;
                        case 2:
                            NativeIoHostDeleteFileParams data3 = NativeIoHostDeleteFileParams.decodeMessage(messageWithHeader.e());
                            c().deleteFile(data3.fileName, new NativeIoHostDeleteFileResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                            return true;
                        case 3:
                            // The decoded value is discarded. The call still runs so that a
                            // malformed message throws and ends in the catch before
                            // getAllFileNames is reached.
                            NativeIoHostGetAllFileNamesParams.decodeMessage(messageWithHeader.e());
                            c().getAllFileNames(new NativeIoHostGetAllFileNamesResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                            return true;
                        case 4:
                            NativeIoHostRenameFileParams data4 = NativeIoHostRenameFileParams.decodeMessage(messageWithHeader.e());
                            c().renameFile(data4.sourcePath, data4.destinationPath, new NativeIoHostRenameFileResponseParamsProxyToResponder(Fo(), receiver, header.c()));
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only ordinal -2 is handled here. Every other ordinal, including 0 to 4, returns false.
         */
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // If the header check fails, the method returns false before the switch is
                // reached.
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.e()) {
                    case -2:
                        return InterfaceControlMessagesHelper.b(NativeIoHost_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
