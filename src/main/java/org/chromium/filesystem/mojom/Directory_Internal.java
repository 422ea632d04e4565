/*
 * Converts every call of the filesystem.mojom.Directory interface between Java objects and Mojo
 * messages, in both directions. Each method has a request params struct, and every method except
 * clone also has a response params struct; each struct has a static decode that reads fields at
 * fixed byte offsets and an encode that writes the same offsets. On the client side, Proxy builds
 * a request with the method's ordinal and registers a ForwardToCallback that decodes the matching
 * reply and runs the caller's callback. On the service side, Stub decodes incoming params, calls
 * the wrapped Directory, and supplies a ProxyToResponder that sends the reply with the request's
 * id.
 */
package org.chromium.filesystem.mojom;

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
import org.chromium.mojo_base.mojom.FileError;

/**
 * Holds only static members and nested types. No instance of the outer class carries state, so
 * every struct, adapter, Proxy and Stub works without one.
 */
class Directory_Internal {
    /**
     * Shared descriptor that generic binding code uses to create Proxy and Stub objects for
     * Directory. Both Stub dispatch paths pass this same object to InterfaceControlMessagesHelper,
     * so that helper takes the interface's name and version from here.
     */
    public static final Interface.Manager<Directory, Directory.Proxy> manager = new Interface.Manager<Directory, Directory.Proxy>() {
        @Override
        public String getName() {
            // Returned unchanged on every call. It is the dotted mojom module-and-interface name,
            // not a Java class name, so renaming Java types here leaves it untouched.
            return "filesystem.mojom.Directory";
        }

        @Override
        public int getVersion() {
            // Version 0 agrees with the structs: each params struct validates against a single
            // DataHeader whose version is 0, and no field read here depends on a higher version.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            // The returned Proxy sends every request through messageReceiverWithResponder, using
            // acceptWithResponder for the fourteen calls with replies and plain accept for clone.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, Directory directory) {
            // The stub keeps directory as its implementation. Both dispatch methods reach it later
            // through getImpl(), so one Directory object serves every message this stub accepts.
            return new Stub(core, directory);
        }

        @Override
        public Directory[] buildArray(int n) {
            // Typed array factory for generic code. Java fills the new array with nulls, so
            // callers must store each element themselves.
            return new Directory[n];
        }
    };

    /**
     * Present only so the class can be constructed. It sets nothing, because all members are
     * static.
     */
    public Directory_Internal() {
    }

    /**
     * Request payload of clone, ordinal 12. It holds one interface request at offset 8, right
     * after the 8-byte data header, in a 16-byte struct. No reply struct exists for it, because
     * the call is one-way.
     */
    public static final class DirectoryCloneParams extends Struct {
        /**
         * The single accepted layout is size 16, version 0. Any new field would need a larger size
         * here and in the constructor's super call.
         */
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        /**
         * encode writes this header. decode validates against the whole headers array, which here
         * has exactly this one entry.
         */
        public static final DataHeader header = headers[0];
        /**
         * On the wire this field is non-nullable: encode and decode both pass false as its
         * nullable flag.
         */
        public InterfaceRequest<Directory> request;

        /**
         * n is the struct version. decode passes the version read from the incoming header, while
         * the no-argument constructor used when sending passes 0.
         */
        public DirectoryCloneParams(int n) {
            super(16, n);
        }

        /**
         * Used on the sending side by Proxy.clone, which then fills request before serializing.
         */
        public DirectoryCloneParams() {
            this(0);
        }

        /**
         * Builds the struct from a decoder positioned at its data header. A null decoder yields
         * null rather than an exception, which is the same contract as every other decode in this
         * class.
         */
        public static DirectoryCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() runs before the try, and decreaseStackDepth() runs in the finally. decreaseStackDepth() therefore runs once
            // whether decoding returns normally or throws DeserializationException.
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                // The header is checked against headers before any field is read. If it is
                // rejected, a DeserializationException leaves decode without creating the struct.
                Object object = decoder0.readAndValidateDataHeader(headers);
                // The size passed to super stays at 16. Only b from the header returned by
                // readAndValidateDataHeader(headers) varies with the incoming message.
                DirectoryCloneParams directoryCloneParams = new DirectoryCloneParams(((DataHeader)object).elementsOrVersion);
                // Offset 8 is the first byte after the data header, and it is the same offset
                // encode writes request to. Changing it on one side only makes decode read the
                // wrong bytes.
                directoryCloneParams.request = decoder1.readInterfaceRequest(8, false);
                return directoryCloneParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Entry point on the receiving side. It wraps the payload in a new Decoder, so decoding
         * always starts at the payload's first byte.
         */
        public static DirectoryCloneParams decodeMessage(Message message) {
            return DirectoryCloneParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // getEncoderAtDataOffset writes the header and returns an encoder whose offsets are
            // relative to the struct start. That is why the offsets below equal those in decode.
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            // false here pairs with readInterfaceRequest(8, false) in decode. Both sides must
            // agree on the offset and on the flag.
            encoder0.encode(this.request, 8, false);
        }
    }

    /**
     * Reply of delete, ordinal 7. It carries one FileError code at offset 8 in a 16-byte struct;
     * the int uses bytes 8 to 11 and the rest is padding.
     */
    public static final class DirectoryDeleteResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        /**
         * Holds a FileError value. decode first stores the raw wire int here and then overwrites
         * it with the result of FileError.toKnownValue.
         */
        public int error;

        public DirectoryDeleteResponseParams(int n) {
            super(16, n);
        }

        public DirectoryDeleteResponseParams() {
            this(0);
        }

        public static DirectoryDeleteResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryDeleteResponseParams directoryDeleteResponseParams = new DirectoryDeleteResponseParams(((DataHeader)object).elementsOrVersion);
                // The int is read at offset 8, the only field slot in this 16-byte struct.
                int n = decoder1.readInt(8);
                directoryDeleteResponseParams.error = n;
                // validate runs on the raw value before conversion. If it throws, the exception
                // passes through the finally and the partly filled struct is dropped with it.
                FileError.validate(n);
                // The callback therefore sees the value returned by toKnownValue, not necessarily
                // the raw wire int.
                directoryDeleteResponseParams.error = FileError.toKnownValue(directoryDeleteResponseParams.error);
                return directoryDeleteResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryDeleteResponseParams decodeMessage(Message message) {
            return DirectoryDeleteResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            // No FileError check is made on the way out: whatever int error holds is written at
            // offset 8, and the receiving decode is where validate applies.
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request of delete, ordinal 7. It holds a path pointer at offset 8 and flags at 16, in 24
     * bytes. The fields are declared as flags then path, but only the offsets decide wire order.
     */
    public static final class DirectoryDeleteParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        /**
         * Passed through unchanged as an int. This layer does not interpret the bits of flags.
         */
        public int flags;
        public String path;

        public DirectoryDeleteParams(int n) {
            super(24, n);
        }

        public DirectoryDeleteParams() {
            this(0);
        }

        public static DirectoryDeleteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryDeleteParams directoryDeleteParams = new DirectoryDeleteParams(((DataHeader)object).elementsOrVersion);
                // With false as the nullable flag, a missing path makes the decode fail instead of
                // returning a null path.
                directoryDeleteParams.path = decoder1.readString(8, false);
                // flags is read after path because it sits at the higher offset, 16, which is
                // where encode writes it.
                directoryDeleteParams.flags = decoder1.readInt(16);
                return directoryDeleteParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryDeleteParams decodeMessage(Message message) {
            return DirectoryDeleteParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            // path goes first at 8 and flags follows at 16. Reordering the field declarations
            // would not change this, but changing either offset would.
            encoder0.encode(this.path, 8, false);
            encoder0.encode(this.flags, 16);
        }
    }

    /**
     * Client-side receiver for the delete reply. Proxy.delete creates one per call. accept returns
     * true only after a message with ordinal 7 decodes and the callback has run.
     */
    public static class DirectoryDeleteResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        /**
         * Stored as given, with no null check. With a null callback, a valid reply leads to a
         * NullPointerException inside accept.
         */
        public final Directory.Delete_Response mCallback;

        public DirectoryDeleteResponseParamsForwardToCallback(Directory.Delete_Response delete_Response) {
            this.mCallback = delete_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                // The raw message is viewed as a ServiceMessage so that its header can be checked
                // before the payload is touched.
                ServiceMessage serviceMessage = message.asServiceMessage();
                // A header that is not a delete reply returns false at once. The payload is not
                // decoded and the callback does not run.
                if (!serviceMessage.getHeader().validateHeader(7, 6)) {
                    return false;
                }
                // Decoding uses only the payload, so the header that was just checked is not read
                // again.
                DirectoryDeleteResponseParams params = DirectoryDeleteResponseParams.decodeMessage(serviceMessage.getPayload());
                // params.error is autoboxed to Integer for the callback, which receives the code
                // after toKnownValue.
                this.mCallback.call(params.error);
                return true;
            }
            catch (DeserializationException deserializationException) {
                // Only DeserializationException is turned into false here. A runtime exception
                // thrown by the callback itself propagates out of accept.
                return false;
            }
        }
    }

    /**
     * Service-side handle that the Stub gives the implementation for one delete request. It keeps
     * the core, the reply receiver and the request id, so call can build the reply without the
     * implementation seeing any header.
     */
    public static class DirectoryDeleteResponseParamsProxyToResponder
    implements Directory.Delete_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        /**
         * Copied from the incoming request header by Stub.acceptWithResponder. It lets the reply
         * be matched to the request it answers.
         */
        public final long mRequestId;

        public DirectoryDeleteResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n) {
            // A fresh struct is created on each call. Calling call twice therefore sends two
            // replies that carry the same request id.
            DirectoryDeleteResponseParams directoryDeleteResponseParams = new DirectoryDeleteResponseParams();
            // n is unboxed into the int field, so a null n throws NullPointerException before
            // anything is serialized.
            directoryDeleteResponseParams.error = n;
            // The reply header carries ordinal 7, value 6 and mRequestId. The first two must match
            // the validateHeader(7, 6) check in DirectoryDeleteResponseParamsForwardToCallback.
            ServiceMessage message = directoryDeleteResponseParams.serializeWithHeader(this.mCore, new MessageHeader(7, 6, this.mRequestId));
            // The reply goes to the receiver the Stub was handed with the request, not to the
            // Proxy's receiver.
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of exists, ordinal 8. error occupies bytes 8 to 11, so the boolean fits at byte 12 and
     * both fields stay inside the 16-byte struct.
     */
    public static final class DirectoryExistsResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;
        public boolean exists;

        public DirectoryExistsResponseParams(int n) {
            super(16, n);
        }

        public DirectoryExistsResponseParams() {
            this(0);
        }

        public static DirectoryExistsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryExistsResponseParams directoryExistsResponseParams = new DirectoryExistsResponseParams(((DataHeader)object).elementsOrVersion);
                // error is read from offset 8 and run through validate and toKnownValue, exactly
                // as the other FileError replies are.
                int n = decoder1.readInt(8);
                directoryExistsResponseParams.error = n;
                FileError.validate(n);
                directoryExistsResponseParams.error = FileError.toKnownValue(directoryExistsResponseParams.error);
                // The boolean is read only after error has been stored and passed through
                // FileError. Its offset of 12 and argument of 0 must match encode(this.exists, 12, 0)
                // in the encoder.
                directoryExistsResponseParams.exists = decoder1.readBoolean(12, 0);
                return directoryExistsResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryExistsResponseParams decodeMessage(Message message) {
            return DirectoryExistsResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
            // exists is written to offset 12, bit 0, after error. The two fields share the 8 bytes
            // that follow the header.
            encoder0.encode(this.exists, 12, 0);
        }
    }

    /**
     * Request of exists, ordinal 8. It carries one non-nullable path at offset 8 in 16 bytes.
     */
    public static final class DirectoryExistsParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public String path;

        public DirectoryExistsParams(int n) {
            super(16, n);
        }

        public DirectoryExistsParams() {
            this(0);
        }

        public static DirectoryExistsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryExistsParams directoryExistsParams = new DirectoryExistsParams(((DataHeader)object).elementsOrVersion);
                // Because false is passed, a null path pointer makes the decode throw
                // DeserializationException, which the Stub catches and reports as false.
                directoryExistsParams.path = decoder1.readString(8, false);
                return directoryExistsParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryExistsParams decodeMessage(Message message) {
            return DirectoryExistsParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
        }
    }

    /**
     * Works like the delete adapter, but for ordinal 8, and it forwards two values instead of one.
     */
    public static class DirectoryExistsResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.Exists_Response mCallback;

        public DirectoryExistsResponseParamsForwardToCallback(Directory.Exists_Response exists_Response) {
            this.mCallback = exists_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(8, 6)) {
                    return false;
                }
                DirectoryExistsResponseParams params = DirectoryExistsResponseParams.decodeMessage(serviceMessage.getPayload());
                // error is autoboxed to Integer and exists to Boolean, in that order, which is the
                // order of the Exists_Response parameters.
                this.mCallback.call(params.error, params.exists);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the exists reply for one request. It uses the same core, receiver and request id
     * scheme as the delete responder.
     */
    public static class DirectoryExistsResponseParamsProxyToResponder
    implements Directory.Exists_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryExistsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n, Boolean bl) {
            DirectoryExistsResponseParams directoryExistsResponseParams = new DirectoryExistsResponseParams();
            // Both the Integer and the Boolean are unboxed into primitive fields. A null for
            // either one throws NullPointerException before serialization.
            directoryExistsResponseParams.error = n;
            directoryExistsResponseParams.exists = bl;
            // The request id saved at construction goes into the reply header, so the reply
            // answers the request that produced this responder.
            ServiceMessage message = directoryExistsResponseParams.serializeWithHeader(this.mCore, new MessageHeader(8, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of flush, ordinal 10. It carries only a FileError at offset 8.
     */
    public static final class DirectoryFlushResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;

        public DirectoryFlushResponseParams(int n) {
            super(16, n);
        }

        public DirectoryFlushResponseParams() {
            this(0);
        }

        public static DirectoryFlushResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryFlushResponseParams directoryFlushResponseParams = new DirectoryFlushResponseParams(((DataHeader)object).elementsOrVersion);
                // This is the same read, validate and convert sequence used for every FileError
                // field in this class.
                int n = decoder1.readInt(8);
                directoryFlushResponseParams.error = n;
                FileError.validate(n);
                directoryFlushResponseParams.error = FileError.toKnownValue(directoryFlushResponseParams.error);
                return directoryFlushResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryFlushResponseParams decodeMessage(Message message) {
            return DirectoryFlushResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request of flush, ordinal 10. It has no fields: its size of 8 covers only the data header.
     */
    public static final class DirectoryFlushParams extends Struct {
        /**
         * Size 8 with version 0 is the only accepted header. A payload with any other size fails
         * in readAndValidateDataHeader.
         */
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader header = headers[0];

        public DirectoryFlushParams(int n) {
            super(8, n);
        }

        public DirectoryFlushParams() {
            this(0);
        }

        public static DirectoryFlushParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Object object = decoder0.readAndValidateDataHeader(headers);
                // Nothing follows the header, so the struct is returned with only its version set.
                return new DirectoryFlushParams(((DataHeader)object).elementsOrVersion);
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryFlushParams decodeMessage(Message message) {
            return DirectoryFlushParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The returned encoder is not kept because there are no fields to write. The call
            // still emits the 8-byte header.
            encoder0.getEncoderAtDataOffset(header);
        }
    }

    /**
     * Accepts only ordinal 10 replies and forwards the single error code.
     */
    public static class DirectoryFlushResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.Flush_Response mCallback;

        public DirectoryFlushResponseParamsForwardToCallback(Directory.Flush_Response flush_Response) {
            this.mCallback = flush_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Ordinal 10 distinguishes this reply from the other error-only replies. Those
                // have identical payload layouts, so only the header separates them.
                if (!serviceMessage.getHeader().validateHeader(10, 6)) {
                    return false;
                }
                DirectoryFlushResponseParams params = DirectoryFlushResponseParams.decodeMessage(serviceMessage.getPayload());
                this.mCallback.call(params.error);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Builds the flush reply for one request, using the request id captured by the Stub.
     */
    public static class DirectoryFlushResponseParamsProxyToResponder
    implements Directory.Flush_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryFlushResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n) {
            DirectoryFlushResponseParams directoryFlushResponseParams = new DirectoryFlushResponseParams();
            directoryFlushResponseParams.error = n;
            // Ordinal 10 here has to agree with the 10 that Proxy.flush sends and that the flush
            // ForwardToCallback checks.
            ServiceMessage message = directoryFlushResponseParams.serializeWithHeader(this.mCore, new MessageHeader(10, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of isWritable, ordinal 9. Its layout matches the exists reply: error at 8 and writable
     * at offset 12, bit 0.
     */
    public static final class DirectoryIsWritableResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;
        public boolean writable;

        public DirectoryIsWritableResponseParams(int n) {
            super(16, n);
        }

        public DirectoryIsWritableResponseParams() {
            this(0);
        }

        public static DirectoryIsWritableResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryIsWritableResponseParams directoryIsWritableResponseParams = new DirectoryIsWritableResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryIsWritableResponseParams.error = n;
                FileError.validate(n);
                directoryIsWritableResponseParams.error = FileError.toKnownValue(directoryIsWritableResponseParams.error);
                // writable is read at the same offset and bit that encode uses, after error has
                // been converted.
                directoryIsWritableResponseParams.writable = decoder1.readBoolean(12, 0);
                return directoryIsWritableResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryIsWritableResponseParams decodeMessage(Message message) {
            return DirectoryIsWritableResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
            encoder0.encode(this.writable, 12, 0);
        }
    }

    /**
     * Request of isWritable, ordinal 9. It carries a single non-nullable path at offset 8.
     */
    public static final class DirectoryIsWritableParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public String path;

        public DirectoryIsWritableParams(int n) {
            super(16, n);
        }

        public DirectoryIsWritableParams() {
            this(0);
        }

        public static DirectoryIsWritableParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryIsWritableParams directoryIsWritableParams = new DirectoryIsWritableParams(((DataHeader)object).elementsOrVersion);
                // The read uses false as the nullable flag, so a missing path fails decoding
                // instead of giving the implementation a null.
                directoryIsWritableParams.path = decoder1.readString(8, false);
                return directoryIsWritableParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryIsWritableParams decodeMessage(Message message) {
            return DirectoryIsWritableParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
        }
    }

    /**
     * Checks for ordinal 9 before decoding, then forwards error and writable.
     */
    public static class DirectoryIsWritableResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.IsWritable_Response mCallback;

        public DirectoryIsWritableResponseParamsForwardToCallback(Directory.IsWritable_Response isWritable_Response) {
            this.mCallback = isWritable_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(9, 6)) {
                    return false;
                }
                DirectoryIsWritableResponseParams params = DirectoryIsWritableResponseParams.decodeMessage(serviceMessage.getPayload());
                // The argument order is error then writable, matching IsWritable_Response. Both
                // values are boxed.
                this.mCallback.call(params.error, params.writable);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Reply side of isWritable. It unboxes its Integer and Boolean the same way the exists
     * responder does.
     */
    public static class DirectoryIsWritableResponseParamsProxyToResponder
    implements Directory.IsWritable_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryIsWritableResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n, Boolean bl) {
            DirectoryIsWritableResponseParams directoryIsWritableResponseParams = new DirectoryIsWritableResponseParams();
            directoryIsWritableResponseParams.error = n;
            // Unboxing bl means a null Boolean fails here, after error has already been set on the
            // struct.
            directoryIsWritableResponseParams.writable = bl;
            ServiceMessage message = directoryIsWritableResponseParams.serializeWithHeader(this.mCore, new MessageHeader(9, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of openDirectory, ordinal 4. It carries the error only. The directory itself does not
     * travel in the reply; the caller sends an InterfaceRequest in DirectoryOpenDirectoryParams
     * instead.
     */
    public static final class DirectoryOpenDirectoryResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;

        public DirectoryOpenDirectoryResponseParams(int n) {
            super(16, n);
        }

        public DirectoryOpenDirectoryResponseParams() {
            this(0);
        }

        public static DirectoryOpenDirectoryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenDirectoryResponseParams directoryOpenDirectoryResponseParams = new DirectoryOpenDirectoryResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryOpenDirectoryResponseParams.error = n;
                FileError.validate(n);
                directoryOpenDirectoryResponseParams.error = FileError.toKnownValue(directoryOpenDirectoryResponseParams.error);
                return directoryOpenDirectoryResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenDirectoryResponseParams decodeMessage(Message message) {
            return DirectoryOpenDirectoryResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request of openDirectory, ordinal 4. It holds path at 8, a nullable request at 16 and flags
     * at 20, which together fill the 24 bytes.
     */
    public static final class DirectoryOpenDirectoryParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public int flags;
        public String path;
        /**
         * Nullable on the wire: encode and decode both pass true for it. clone's request, by
         * contrast, uses false.
         */
        public InterfaceRequest<Directory> request;

        public DirectoryOpenDirectoryParams(int n) {
            super(24, n);
        }

        public DirectoryOpenDirectoryParams() {
            this(0);
        }

        public static DirectoryOpenDirectoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenDirectoryParams directoryOpenDirectoryParams = new DirectoryOpenDirectoryParams(((DataHeader)object).elementsOrVersion);
                // path must be present (false), while the request that follows may be absent
                // (true).
                directoryOpenDirectoryParams.path = decoder1.readString(8, false);
                directoryOpenDirectoryParams.request = decoder1.readInterfaceRequest(16, true);
                // flags sits at 20, right after the request slot that starts at 16, and still
                // inside the 24-byte struct.
                directoryOpenDirectoryParams.flags = decoder1.readInt(20);
                return directoryOpenDirectoryParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenDirectoryParams decodeMessage(Message message) {
            return DirectoryOpenDirectoryParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
            // The nullable flag true here must stay paired with readInterfaceRequest(16, true) in
            // decode.
            encoder0.encode(this.request, 16, true);
            encoder0.encode(this.flags, 20);
        }
    }

    /**
     * Accepts only ordinal 4 replies and forwards the error code.
     */
    public static class DirectoryOpenDirectoryResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.OpenDirectory_Response mCallback;

        public DirectoryOpenDirectoryResponseParamsForwardToCallback(Directory.OpenDirectory_Response openDirectory_Response) {
            this.mCallback = openDirectory_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(4, 6)) {
                    return false;
                }
                DirectoryOpenDirectoryResponseParams params = DirectoryOpenDirectoryResponseParams.decodeMessage(serviceMessage.getPayload());
                // Only the error reaches the callback, because the reply struct holds nothing
                // else.
                this.mCallback.call(params.error);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the openDirectory reply under ordinal 4 with the saved request id.
     */
    public static class DirectoryOpenDirectoryResponseParamsProxyToResponder
    implements Directory.OpenDirectory_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryOpenDirectoryResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n) {
            DirectoryOpenDirectoryResponseParams directoryOpenDirectoryResponseParams = new DirectoryOpenDirectoryResponseParams();
            directoryOpenDirectoryResponseParams.error = n;
            // An error-only reply such as this one differs from the others only by its ordinal, so
            // the number must stay matched with the client check.
            ServiceMessage message = directoryOpenDirectoryResponseParams.serializeWithHeader(this.mCore, new MessageHeader(4, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of openFileHandle, ordinal 2. It holds error at 8 and a pointer to a File struct at
     * 16.
     */
    public static final class DirectoryOpenFileHandleResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public int error;
        /**
         * Nullable on the wire: both encode and decode pass true for offset 16.
         */
        public org.chromium.mojo_base.mojom.File file;

        public DirectoryOpenFileHandleResponseParams(int n) {
            super(24, n);
        }

        public DirectoryOpenFileHandleResponseParams() {
            this(0);
        }

        public static DirectoryOpenFileHandleResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenFileHandleResponseParams directoryOpenFileHandleResponseParams = new DirectoryOpenFileHandleResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryOpenFileHandleResponseParams.error = n;
                FileError.validate(n);
                directoryOpenFileHandleResponseParams.error = FileError.toKnownValue(directoryOpenFileHandleResponseParams.error);
                // file is read through a sub-decoder taken with true at offset 16 and built by
                // File.e. This mirrors encode(this.file, 16, true) in encode.
                directoryOpenFileHandleResponseParams.file = org.chromium.mojo_base.mojom.File.decode(decoder1.readPointer(16, true));
                return directoryOpenFileHandleResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenFileHandleResponseParams decodeMessage(Message message) {
            return DirectoryOpenFileHandleResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
            // File is encoded through a pointer at 16 with the nullable flag set. A null file is
            // therefore written as an absent pointer.
            encoder0.encode(this.file, 16, true);
        }
    }

    /**
     * Request of openFileHandle, ordinal 2. Its layout is the same as the delete request: path at
     * 8 and flags at 16.
     */
    public static final class DirectoryOpenFileHandleParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public int flags;
        public String path;

        public DirectoryOpenFileHandleParams(int n) {
            super(24, n);
        }

        public DirectoryOpenFileHandleParams() {
            this(0);
        }

        public static DirectoryOpenFileHandleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenFileHandleParams directoryOpenFileHandleParams = new DirectoryOpenFileHandleParams(((DataHeader)object).elementsOrVersion);
                directoryOpenFileHandleParams.path = decoder1.readString(8, false);
                // flags is an int at 16, and its value goes unchanged to the implementation.
                directoryOpenFileHandleParams.flags = decoder1.readInt(16);
                return directoryOpenFileHandleParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenFileHandleParams decodeMessage(Message message) {
            return DirectoryOpenFileHandleParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
            encoder0.encode(this.flags, 16);
        }
    }

    /**
     * Accepts ordinal 2 replies and hands the callback the error together with the decoded File.
     */
    public static class DirectoryOpenFileHandleResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.OpenFileHandle_Response mCallback;

        public DirectoryOpenFileHandleResponseParamsForwardToCallback(Directory.OpenFileHandle_Response openFileHandle_Response) {
            this.mCallback = openFileHandle_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(2, 6)) {
                    return false;
                }
                DirectoryOpenFileHandleResponseParams params = DirectoryOpenFileHandleResponseParams.decodeMessage(serviceMessage.getPayload());
                // params.file is passed as decoded, so it may be null when the reply's pointer at
                // 16 was absent.
                this.mCallback.call(params.error, params.file);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the openFileHandle reply. The error is unboxed, while file is stored as given and may
     * be null.
     */
    public static class DirectoryOpenFileHandleResponseParamsProxyToResponder
    implements Directory.OpenFileHandle_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryOpenFileHandleResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n, org.chromium.mojo_base.mojom.File file) {
            DirectoryOpenFileHandleResponseParams directoryOpenFileHandleResponseParams = new DirectoryOpenFileHandleResponseParams();
            directoryOpenFileHandleResponseParams.error = n;
            // Storing a null file is allowed because encode writes this field with the nullable
            // flag.
            directoryOpenFileHandleResponseParams.file = file;
            ServiceMessage message = directoryOpenFileHandleResponseParams.serializeWithHeader(this.mCore, new MessageHeader(2, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of openFiles, ordinal 3. It carries a single non-nullable pointer at offset 8 to an
     * array of FileOpenResult pointers, and no separate error field.
     */
    public static final class DirectoryOpenFileHandlesResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        /**
         * Filled by decode with exactly as many entries as the array header declares.
         */
        public FileOpenResult[] results;

        public DirectoryOpenFileHandlesResponseParams(int n) {
            super(16, n);
        }

        public DirectoryOpenFileHandlesResponseParams() {
            this(0);
        }

        public static DirectoryOpenFileHandlesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenFileHandlesResponseParams directoryOpenFileHandlesResponseParams = new DirectoryOpenFileHandlesResponseParams(((DataHeader)object).elementsOrVersion);
                // false means the array pointer must be present; a missing array fails instead of
                // producing null results.
                Decoder arrayDecoder = decoder1.readPointer(8, false);
                // The array's own header supplies the element count in elementsOrVersion, which
                // the allocation and the loop below both use.
                DataHeader dataHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                // With a count of 0, the array is empty but not null, and the loop below does not
                // run.
                directoryOpenFileHandlesResponseParams.results = new FileOpenResult[dataHeader.elementsOrVersion];
                // Element i is read at 8 + 8*i: index 0 at 8, and index 2 at 24. The count comes
                // from the header that readDataHeaderForPointerArray(-1) returned, so results has exactly that many slots.
                for (int i = 0; i < dataHeader.elementsOrVersion; ++i) {
                    Decoder decoder2 = arrayDecoder.readPointer(i * 8 + 8, false);
                    // Each element is decoded from its own sub-decoder. A failure in any element
                    // aborts the whole decode, and the partial array is discarded.
                    directoryOpenFileHandlesResponseParams.results[i] = FileOpenResult.decode(decoder2);
                }
                return directoryOpenFileHandlesResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenFileHandlesResponseParams decodeMessage(Message message) {
            return DirectoryOpenFileHandlesResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            if (this.results != null) {
                // encodePointerArray writes an array header carrying results.length and returns an
                // encoder for the array body.
                Encoder arrayEncoder = encoder0.encodePointerArray(this.results.length, 8, -1);
                for (int i = 0; i < this.results.length; ++i) {
                    // Elements are written with false as the nullable flag, matching the
                    // readPointer(..., false) calls on the decoding side.
                    arrayEncoder.encode(this.results[i], i * 8 + 8, false);
                }
            } else {
                // A null results array takes this branch instead. The false here is the same flag
                // readPointer(8, false) passes when reading offset 8.
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Request of openFiles, ordinal 3. It carries a non-nullable pointer at 8 to an array of
     * FileOpenDetails pointers. The Proxy method is named openFiles while the structs say
     * OpenFileHandles; ordinal 3 is what ties them together.
     */
    public static final class DirectoryOpenFileHandlesParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        /**
         * decode gives this array the length from the array header, and encode writes that length
         * back.
         */
        public FileOpenDetails[] details;

        public DirectoryOpenFileHandlesParams(int n) {
            super(16, n);
        }

        public DirectoryOpenFileHandlesParams() {
            this(0);
        }

        public static DirectoryOpenFileHandlesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenFileHandlesParams directoryOpenFileHandlesParams = new DirectoryOpenFileHandlesParams(((DataHeader)object).elementsOrVersion);
                // details uses the same array scheme as the OpenFileHandles response: offset 8,
                // elements at 8 + 8*i, and a count from readDataHeaderForPointerArray(-1).
                Decoder arrayDecoder = decoder1.readPointer(8, false);
                DataHeader dataHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                directoryOpenFileHandlesParams.details = new FileOpenDetails[dataHeader.elementsOrVersion];
                for (int i = 0; i < dataHeader.elementsOrVersion; ++i) {
                    // Element pointers are read with false, so every details entry must be
                    // present.
                    Decoder decoder2 = arrayDecoder.readPointer(i * 8 + 8, false);
                    directoryOpenFileHandlesParams.details[i] = FileOpenDetails.decode(decoder2);
                }
                return directoryOpenFileHandlesParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenFileHandlesParams decodeMessage(Message message) {
            return DirectoryOpenFileHandlesParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            // A null details array is encoded through encodeNullPointer(8, false), not as an empty array. The
            // element loop only runs for a non-null array.
            if (this.details != null) {
                // The array header records details.length. The receiving decode allocates exactly
                // that many slots.
                Encoder arrayEncoder = encoder0.encodePointerArray(this.details.length, 8, -1);
                for (int i = 0; i < this.details.length; ++i) {
                    arrayEncoder.encode(this.details[i], i * 8 + 8, false);
                }
            } else {
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Accepts ordinal 3 replies and passes the decoded results array to the callback.
     */
    public static class DirectoryOpenFileHandlesResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.OpenFileHandles_Response mCallback;

        public DirectoryOpenFileHandlesResponseParamsForwardToCallback(Directory.OpenFileHandles_Response openFileHandles_Response) {
            this.mCallback = openFileHandles_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(3, 6)) {
                    return false;
                }
                DirectoryOpenFileHandlesResponseParams params = DirectoryOpenFileHandlesResponseParams.decodeMessage(serviceMessage.getPayload());
                // The callback receives the array itself. Its length equals the count from the
                // array header.
                this.mCallback.call(params.results);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the openFiles reply for one request.
     */
    public static class DirectoryOpenFileHandlesResponseParamsProxyToResponder
    implements Directory.OpenFileHandles_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryOpenFileHandlesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(FileOpenResult[] results) {
            DirectoryOpenFileHandlesResponseParams directoryOpenFileHandlesResponseParams = new DirectoryOpenFileHandlesResponseParams();
            // results needs no unboxing, so a null array is not rejected here. It reaches encode's
            // encodeNullPointer(8, false) branch instead.
            directoryOpenFileHandlesResponseParams.results = results;
            ServiceMessage message = directoryOpenFileHandlesResponseParams.serializeWithHeader(this.mCore, new MessageHeader(3, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of openFile, ordinal 1. It carries the error only; the file is reached through the
     * InterfaceRequest<File> sent in DirectoryOpenFileParams.
     */
    public static final class DirectoryOpenFileResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;

        public DirectoryOpenFileResponseParams(int n) {
            super(16, n);
        }

        public DirectoryOpenFileResponseParams() {
            this(0);
        }

        public static DirectoryOpenFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenFileResponseParams directoryOpenFileResponseParams = new DirectoryOpenFileResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryOpenFileResponseParams.error = n;
                FileError.validate(n);
                directoryOpenFileResponseParams.error = FileError.toKnownValue(directoryOpenFileResponseParams.error);
                return directoryOpenFileResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenFileResponseParams decodeMessage(Message message) {
            return DirectoryOpenFileResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request of openFile, ordinal 1. It uses the same offsets as openDirectory (path at 8,
     * nullable request at 16, flags at 20), but the request is typed InterfaceRequest<File>.
     */
    public static final class DirectoryOpenFileParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public int flags;
        public String path;
        /**
         * Nullable on the wire, like openDirectory's request. The true flag appears in both decode
         * and encode.
         */
        public InterfaceRequest<File> request;

        public DirectoryOpenFileParams(int n) {
            super(24, n);
        }

        public DirectoryOpenFileParams() {
            this(0);
        }

        public static DirectoryOpenFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryOpenFileParams directoryOpenFileParams = new DirectoryOpenFileParams(((DataHeader)object).elementsOrVersion);
                directoryOpenFileParams.path = decoder1.readString(8, false);
                // The handle slot at 16 is read as an InterfaceRequest, with true as its nullable
                // flag.
                directoryOpenFileParams.request = decoder1.readInterfaceRequest(16, true);
                directoryOpenFileParams.flags = decoder1.readInt(20);
                return directoryOpenFileParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryOpenFileParams decodeMessage(Message message) {
            return DirectoryOpenFileParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
            encoder0.encode(this.request, 16, true);
            encoder0.encode(this.flags, 20);
        }
    }

    /**
     * Accepts only ordinal 1 replies and forwards the error.
     */
    public static class DirectoryOpenFileResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.OpenFile_Response mCallback;

        public DirectoryOpenFileResponseParamsForwardToCallback(Directory.OpenFile_Response openFile_Response) {
            this.mCallback = openFile_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(1, 6)) {
                    return false;
                }
                DirectoryOpenFileResponseParams params = DirectoryOpenFileResponseParams.decodeMessage(serviceMessage.getPayload());
                this.mCallback.call(params.error);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the openFile reply under ordinal 1 with the request id copied from the request.
     */
    public static class DirectoryOpenFileResponseParamsProxyToResponder
    implements Directory.OpenFile_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryOpenFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n) {
            DirectoryOpenFileResponseParams directoryOpenFileResponseParams = new DirectoryOpenFileResponseParams();
            directoryOpenFileResponseParams.error = n;
            ServiceMessage message = directoryOpenFileResponseParams.serializeWithHeader(this.mCore, new MessageHeader(1, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of readEntireFile, ordinal 13. It holds error at 8 and a pointer to a byte array at
     * 16.
     */
    public static final class DirectoryReadEntireFileResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        /**
         * Filled by readBytes on decode and written by the four-argument encode. The arguments of
         * the two calls must stay identical.
         */
        public byte[] contents;
        public int error;

        public DirectoryReadEntireFileResponseParams(int n) {
            super(24, n);
        }

        public DirectoryReadEntireFileResponseParams() {
            this(0);
        }

        public static DirectoryReadEntireFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryReadEntireFileResponseParams directoryReadEntireFileResponseParams = new DirectoryReadEntireFileResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryReadEntireFileResponseParams.error = n;
                FileError.validate(n);
                directoryReadEntireFileResponseParams.error = FileError.toKnownValue(directoryReadEntireFileResponseParams.error);
                // contents is read with the arguments (16, 0, -1), and the encoder writes it with
                // encode(contents, 16, 0, -1). Both sides must change together.
                directoryReadEntireFileResponseParams.contents = decoder1.readBytes(16, 0, -1);
                return directoryReadEntireFileResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryReadEntireFileResponseParams decodeMessage(Message message) {
            return DirectoryReadEntireFileResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
            // The byte array slot is 16, after the 4-byte error and its padding.
            encoder0.encode(this.contents, 16, 0, -1);
        }
    }

    /**
     * Request of readEntireFile, ordinal 13. It carries one non-nullable path at offset 8.
     */
    public static final class DirectoryReadEntireFileParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public String path;

        public DirectoryReadEntireFileParams(int n) {
            super(16, n);
        }

        public DirectoryReadEntireFileParams() {
            this(0);
        }

        public static DirectoryReadEntireFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryReadEntireFileParams directoryReadEntireFileParams = new DirectoryReadEntireFileParams(((DataHeader)object).elementsOrVersion);
                directoryReadEntireFileParams.path = decoder1.readString(8, false);
                return directoryReadEntireFileParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryReadEntireFileParams decodeMessage(Message message) {
            return DirectoryReadEntireFileParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
        }
    }

    /**
     * Checks for ordinal 13, then passes error and contents to the callback.
     */
    public static class DirectoryReadEntireFileResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.ReadEntireFile_Response mCallback;

        public DirectoryReadEntireFileResponseParamsForwardToCallback(Directory.ReadEntireFile_Response readEntireFile_Response) {
            this.mCallback = readEntireFile_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(13, 6)) {
                    return false;
                }
                DirectoryReadEntireFileResponseParams params = DirectoryReadEntireFileResponseParams.decodeMessage(serviceMessage.getPayload());
                // contents is the array that readBytes produced while decoding the reply.
                this.mCallback.call(params.error, params.contents);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the readEntireFile reply for one request.
     */
    public static class DirectoryReadEntireFileResponseParamsProxyToResponder
    implements Directory.ReadEntireFile_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryReadEntireFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n, byte[] contents) {
            DirectoryReadEntireFileResponseParams directoryReadEntireFileResponseParams = new DirectoryReadEntireFileResponseParams();
            directoryReadEntireFileResponseParams.error = n;
            // contents is kept by reference and serialized when the call below runs.
            directoryReadEntireFileResponseParams.contents = contents;
            ServiceMessage message = directoryReadEntireFileResponseParams.serializeWithHeader(this.mCore, new MessageHeader(13, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of readEntries, ordinal 0. It holds error at 8 and a nullable pointer at 16 to an
     * array of DirectoryEntry pointers.
     */
    public static final class DirectoryReadResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        /**
         * May be null after decode, as well as empty. The two cases come from different branches
         * below.
         */
        public DirectoryEntry[] entries;
        public int error;

        public DirectoryReadResponseParams(int n) {
            super(24, n);
        }

        public DirectoryReadResponseParams() {
            this(0);
        }

        public static DirectoryReadResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryReadResponseParams directoryReadResponseParams = new DirectoryReadResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryReadResponseParams.error = n;
                FileError.validate(n);
                directoryReadResponseParams.error = FileError.toKnownValue(directoryReadResponseParams.error);
                // Because true is passed, an absent array yields a null decoder here instead of an
                // exception.
                Decoder arrayDecoder = decoder1.readPointer(16, true);
                // A null decoder makes entries null rather than an empty array, so callbacks must
                // handle both null and length 0.
                if (arrayDecoder == null) {
                    directoryReadResponseParams.entries = null;
                } else {
                    DataHeader dataHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                    // The count comes from the array header. For example, a count of 2 gives a
                    // two-slot array with elements read at 8 and 16.
                    directoryReadResponseParams.entries = new DirectoryEntry[dataHeader.elementsOrVersion];
                    for (int i = 0; i < dataHeader.elementsOrVersion; ++i) {
                        // The array pointer itself is nullable, but each element pointer inside it
                        // is read with false and must be present.
                        Decoder decoder2 = arrayDecoder.readPointer(i * 8 + 8, false);
                        directoryReadResponseParams.entries[i] = DirectoryEntry.decode(decoder2);
                    }
                }
                return directoryReadResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryReadResponseParams decodeMessage(Message message) {
            return DirectoryReadResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
            if (this.entries != null) {
                // The array pointer sits at 16 in this struct, while element offsets inside the
                // array body still start at 8.
                Encoder arrayEncoder = encoder0.encodePointerArray(this.entries.length, 16, -1);
                for (int i = 0; i < this.entries.length; ++i) {
                    arrayEncoder.encode(this.entries[i], i * 8 + 8, false);
                }
            } else {
                // Null entries are written through encodeNullPointer(16, true). The true mirrors the true used
                // when reading, which is what allows the null branch in decode.
                encoder0.encodeNullPointer(16, true);
            }
        }
    }

    /**
     * Request of readEntries, ordinal 0. It carries no fields. The Proxy method is readEntries,
     * while these structs are named Read.
     */
    public static final class DirectoryReadParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader header = headers[0];

        public DirectoryReadParams(int n) {
            super(8, n);
        }

        public DirectoryReadParams() {
            this(0);
        }

        public static DirectoryReadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Object object = decoder0.readAndValidateDataHeader(headers);
                // Only the version from the header is kept, because the payload has no fields.
                return new DirectoryReadParams(((DataHeader)object).elementsOrVersion);
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryReadParams decodeMessage(Message message) {
            return DirectoryReadParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // This writes the header only, and the returned encoder is unused.
            encoder0.getEncoderAtDataOffset(header);
        }
    }

    /**
     * Accepts only ordinal 0 replies and forwards error and entries.
     */
    public static class DirectoryReadResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.Read_Response mCallback;

        public DirectoryReadResponseParamsForwardToCallback(Directory.Read_Response read_Response) {
            this.mCallback = read_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                DirectoryReadResponseParams params = DirectoryReadResponseParams.decodeMessage(serviceMessage.getPayload());
                // entries may be null here, because decode allows an absent array.
                this.mCallback.call(params.error, params.entries);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the readEntries reply under ordinal 0.
     */
    public static class DirectoryReadResponseParamsProxyToResponder
    implements Directory.Read_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryReadResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n, DirectoryEntry[] entries) {
            DirectoryReadResponseParams directoryReadResponseParams = new DirectoryReadResponseParams();
            directoryReadResponseParams.error = n;
            // A null entries array is serialized as an absent pointer through the
            // encodeNullPointer(16, true) branch.
            directoryReadResponseParams.entries = entries;
            ServiceMessage message = directoryReadResponseParams.serializeWithHeader(this.mCore, new MessageHeader(0, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of rename, ordinal 5. It carries the error only.
     */
    public static final class DirectoryRenameResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;

        public DirectoryRenameResponseParams(int n) {
            super(16, n);
        }

        public DirectoryRenameResponseParams() {
            this(0);
        }

        public static DirectoryRenameResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryRenameResponseParams directoryRenameResponseParams = new DirectoryRenameResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryRenameResponseParams.error = n;
                FileError.validate(n);
                directoryRenameResponseParams.error = FileError.toKnownValue(directoryRenameResponseParams.error);
                return directoryRenameResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryRenameResponseParams decodeMessage(Message message) {
            return DirectoryRenameResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request of rename, ordinal 5. It holds oldPath at 8 and newPath at 16, both non-nullable
     * strings. The declaration order is the reverse of the wire order.
     */
    public static final class DirectoryRenameParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public String newPath;
        public String oldPath;

        public DirectoryRenameParams(int n) {
            super(24, n);
        }

        public DirectoryRenameParams() {
            this(0);
        }

        public static DirectoryRenameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryRenameParams directoryRenameParams = new DirectoryRenameParams(((DataHeader)object).elementsOrVersion);
                // oldPath comes first on the wire. Because both fields are strings, swapping the
                // offsets on one side only would silently exchange source and destination.
                directoryRenameParams.oldPath = decoder1.readString(8, false);
                directoryRenameParams.newPath = decoder1.readString(16, false);
                return directoryRenameParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryRenameParams decodeMessage(Message message) {
            return DirectoryRenameParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            // These offsets must match decode's readString(8, false) and readString(16, false).
            encoder0.encode(this.oldPath, 8, false);
            encoder0.encode(this.newPath, 16, false);
        }
    }

    /**
     * Accepts only ordinal 5 replies and forwards the error.
     */
    public static class DirectoryRenameResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.Rename_Response mCallback;

        public DirectoryRenameResponseParamsForwardToCallback(Directory.Rename_Response rename_Response) {
            this.mCallback = rename_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(5, 6)) {
                    return false;
                }
                DirectoryRenameResponseParams params = DirectoryRenameResponseParams.decodeMessage(serviceMessage.getPayload());
                this.mCallback.call(params.error);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the rename reply for one request.
     */
    public static class DirectoryRenameResponseParamsProxyToResponder
    implements Directory.Rename_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryRenameResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n) {
            DirectoryRenameResponseParams directoryRenameResponseParams = new DirectoryRenameResponseParams();
            directoryRenameResponseParams.error = n;
            // Ordinal 5 here is what separates this reply from the replace reply, whose layout is
            // identical.
            ServiceMessage message = directoryRenameResponseParams.serializeWithHeader(this.mCore, new MessageHeader(5, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of replace, ordinal 6. It carries the error only.
     */
    public static final class DirectoryReplaceResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;

        public DirectoryReplaceResponseParams(int n) {
            super(16, n);
        }

        public DirectoryReplaceResponseParams() {
            this(0);
        }

        public static DirectoryReplaceResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryReplaceResponseParams directoryReplaceResponseParams = new DirectoryReplaceResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryReplaceResponseParams.error = n;
                FileError.validate(n);
                directoryReplaceResponseParams.error = FileError.toKnownValue(directoryReplaceResponseParams.error);
                return directoryReplaceResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryReplaceResponseParams decodeMessage(Message message) {
            return DirectoryReplaceResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request of replace, ordinal 6. Its layout is identical to rename, oldPath at 8 and newPath
     * at 16, so only the ordinal tells the two calls apart.
     */
    public static final class DirectoryReplaceParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public String newPath;
        public String oldPath;

        public DirectoryReplaceParams(int n) {
            super(24, n);
        }

        public DirectoryReplaceParams() {
            this(0);
        }

        public static DirectoryReplaceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryReplaceParams directoryReplaceParams = new DirectoryReplaceParams(((DataHeader)object).elementsOrVersion);
                // The read order matches rename's: oldPath at 8, then newPath at 16.
                directoryReplaceParams.oldPath = decoder1.readString(8, false);
                directoryReplaceParams.newPath = decoder1.readString(16, false);
                return directoryReplaceParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryReplaceParams decodeMessage(Message message) {
            return DirectoryReplaceParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.oldPath, 8, false);
            encoder0.encode(this.newPath, 16, false);
        }
    }

    /**
     * Accepts only ordinal 6 replies and forwards the error.
     */
    public static class DirectoryReplaceResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.Replace_Response mCallback;

        public DirectoryReplaceResponseParamsForwardToCallback(Directory.Replace_Response replace_Response) {
            this.mCallback = replace_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(6, 6)) {
                    return false;
                }
                DirectoryReplaceResponseParams params = DirectoryReplaceResponseParams.decodeMessage(serviceMessage.getPayload());
                this.mCallback.call(params.error);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the replace reply under ordinal 6 with the captured request id.
     */
    public static class DirectoryReplaceResponseParamsProxyToResponder
    implements Directory.Replace_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryReplaceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n) {
            DirectoryReplaceResponseParams directoryReplaceResponseParams = new DirectoryReplaceResponseParams();
            directoryReplaceResponseParams.error = n;
            ServiceMessage message = directoryReplaceResponseParams.serializeWithHeader(this.mCore, new MessageHeader(6, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of statFile, ordinal 11. It holds error at 8 and a nullable pointer at 16 to a
     * FileInformation struct.
     */
    public static final class DirectoryStatFileResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public int error;
        public FileInformation info;

        public DirectoryStatFileResponseParams(int n) {
            super(24, n);
        }

        public DirectoryStatFileResponseParams() {
            this(0);
        }

        public static DirectoryStatFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryStatFileResponseParams directoryStatFileResponseParams = new DirectoryStatFileResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryStatFileResponseParams.error = n;
                FileError.validate(n);
                directoryStatFileResponseParams.error = FileError.toKnownValue(directoryStatFileResponseParams.error);
                // info is decoded from whatever readPointer(16, true) returns, and that
                // sub-decoder can be null when the pointer is absent.
                directoryStatFileResponseParams.info = FileInformation.decode(decoder1.readPointer(16, true));
                return directoryStatFileResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryStatFileResponseParams decodeMessage(Message message) {
            return DirectoryStatFileResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
            // The true flag here pairs with readPointer(16, true) in decode, so a null info can be
            // sent.
            encoder0.encode(this.info, 16, true);
        }
    }

    /**
     * Request of statFile, ordinal 11. It carries one non-nullable path at offset 8.
     */
    public static final class DirectoryStatFileParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public String path;

        public DirectoryStatFileParams(int n) {
            super(16, n);
        }

        public DirectoryStatFileParams() {
            this(0);
        }

        public static DirectoryStatFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryStatFileParams directoryStatFileParams = new DirectoryStatFileParams(((DataHeader)object).elementsOrVersion);
                directoryStatFileParams.path = decoder1.readString(8, false);
                return directoryStatFileParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryStatFileParams decodeMessage(Message message) {
            return DirectoryStatFileParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
        }
    }

    /**
     * Accepts only ordinal 11 replies and forwards error and info.
     */
    public static class DirectoryStatFileResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.StatFile_Response mCallback;

        public DirectoryStatFileResponseParamsForwardToCallback(Directory.StatFile_Response statFile_Response) {
            this.mCallback = statFile_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(11, 6)) {
                    return false;
                }
                DirectoryStatFileResponseParams params = DirectoryStatFileResponseParams.decodeMessage(serviceMessage.getPayload());
                // info is handed over as decoded and may be null.
                this.mCallback.call(params.error, params.info);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the statFile reply for one request.
     */
    public static class DirectoryStatFileResponseParamsProxyToResponder
    implements Directory.StatFile_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryStatFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n, FileInformation info) {
            DirectoryStatFileResponseParams directoryStatFileResponseParams = new DirectoryStatFileResponseParams();
            directoryStatFileResponseParams.error = n;
            // info is stored without unboxing, so null is accepted and encoded as an absent
            // pointer.
            directoryStatFileResponseParams.info = info;
            ServiceMessage message = directoryStatFileResponseParams.serializeWithHeader(this.mCore, new MessageHeader(11, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * Reply of writeFile, ordinal 14. It carries the error only.
     */
    public static final class DirectoryWriteFileResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader header = headers[0];
        public int error;

        public DirectoryWriteFileResponseParams(int n) {
            super(16, n);
        }

        public DirectoryWriteFileResponseParams() {
            this(0);
        }

        public static DirectoryWriteFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryWriteFileResponseParams directoryWriteFileResponseParams = new DirectoryWriteFileResponseParams(((DataHeader)object).elementsOrVersion);
                int n = decoder1.readInt(8);
                directoryWriteFileResponseParams.error = n;
                FileError.validate(n);
                directoryWriteFileResponseParams.error = FileError.toKnownValue(directoryWriteFileResponseParams.error);
                return directoryWriteFileResponseParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryWriteFileResponseParams decodeMessage(Message message) {
            return DirectoryWriteFileResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.error, 8);
        }
    }

    /**
     * Request of writeFile, ordinal 14. It holds path at 8 and the data byte array at 16.
     * Declaration order (data, path) differs from wire order.
     */
    public static final class DirectoryWriteFileParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader header = headers[0];
        public byte[] data;
        public String path;

        public DirectoryWriteFileParams(int n) {
            super(24, n);
        }

        public DirectoryWriteFileParams() {
            this(0);
        }

        public static DirectoryWriteFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                Decoder decoder1 = decoder0;
                Object object = decoder0.readAndValidateDataHeader(headers);
                DirectoryWriteFileParams directoryWriteFileParams = new DirectoryWriteFileParams(((DataHeader)object).elementsOrVersion);
                directoryWriteFileParams.path = decoder1.readString(8, false);
                // data is read with the same arguments as readEntireFile's contents, so both byte
                // arrays share one wire form.
                directoryWriteFileParams.data = decoder1.readBytes(16, 0, -1);
                return directoryWriteFileParams;
            }
            finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DirectoryWriteFileParams decodeMessage(Message message) {
            return DirectoryWriteFileParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0 = encoder0.getEncoderAtDataOffset(header);
            encoder0.encode(this.path, 8, false);
            // data is written after path, at offset 16, with the same trailing arguments that
            // decode's readBytes uses.
            encoder0.encode(this.data, 16, 0, -1);
        }
    }

    /**
     * Accepts only ordinal 14 replies and forwards the error.
     */
    public static class DirectoryWriteFileResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final Directory.WriteFile_Response mCallback;

        public DirectoryWriteFileResponseParamsForwardToCallback(Directory.WriteFile_Response writeFile_Response) {
            this.mCallback = writeFile_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(14, 6)) {
                    return false;
                }
                DirectoryWriteFileResponseParams params = DirectoryWriteFileResponseParams.decodeMessage(serviceMessage.getPayload());
                this.mCallback.call(params.error);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Sends the writeFile reply for one request.
     */
    public static class DirectoryWriteFileResponseParamsProxyToResponder
    implements Directory.WriteFile_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DirectoryWriteFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long l) {
            this.mCore = core;
            this.mReceiver = messageReceiver;
            this.mRequestId = l;
        }

        @Override
        public void call(Integer n) {
            DirectoryWriteFileResponseParams directoryWriteFileResponseParams = new DirectoryWriteFileResponseParams();
            directoryWriteFileResponseParams.error = n;
            // The header carries ordinal 14 and the saved request id. This completes the writeFile
            // path that starts in Proxy.writeFile.
            ServiceMessage message = directoryWriteFileResponseParams.serializeWithHeader(this.mCore, new MessageHeader(14, 6, this.mRequestId));
            this.mReceiver.accept(message);
        }
    }

    /**
     * This is the client side. Each call copies its arguments into a fresh params struct, encodes
     * it with getProxyHandler().getCore(), and sends it through getProxyHandler().getMessageReceiver(). The callback only runs when a
     * ForwardToCallback accepts and decodes the reply.
     */
    public static final class Proxy
    extends Interface.AbstractProxy
    implements Directory.Proxy {
        /**
         * The core and receiver are held by AbstractProxy. Every method below reads them back
         * through getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void clone(InterfaceRequest<Directory> request) {
            // Only request is copied into the params. Nothing is returned to the caller or
            // awaited.
            DirectoryCloneParams directoryCloneParams = new DirectoryCloneParams();
            directoryCloneParams.request = request;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            // Clone is sent through accept, not acceptWithResponder, with no callback object. Nothing ever answers it,
            // and the Stub handles ordinal 12 only in its accept path.
            messageReceiverWithResponder.accept(directoryCloneParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(12)));
        }

        @Override
        public void delete(String string, int n, Directory.Delete_Response delete_Response) {
            DirectoryDeleteParams directoryDeleteParams = new DirectoryDeleteParams();
            // string becomes path and n becomes flags, which go to wire offsets 8 and 16.
            directoryDeleteParams.path = string;
            directoryDeleteParams.flags = n;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            // acceptWithResponder sends the request and registers a ForwardToCallback that accepts only a reply
            // with ordinal 7. The header's second argument, 1, is the value the Stub's acceptWithResponder check
            // requires for a call without hasFlag(4).
            messageReceiverWithResponder.acceptWithResponder(directoryDeleteParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(7, 1, 0L)), new DirectoryDeleteResponseParamsForwardToCallback(delete_Response));
        }

        /**
         * Sends ordinal 8. The registered adapter accepts only ordinal 8 replies, which carry
         * error and exists.
         */
        @Override
        public void exists(String string, Directory.Exists_Response exists_Response) {
            DirectoryExistsParams directoryExistsParams = new DirectoryExistsParams();
            directoryExistsParams.path = string;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryExistsParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(8, 1, 0L)), new DirectoryExistsResponseParamsForwardToCallback(exists_Response));
        }

        /**
         * The params struct is empty, so the ordinal 10 in the header is the only thing
         * identifying the request.
         */
        @Override
        public void flush(Directory.Flush_Response flush_Response) {
            DirectoryFlushParams directoryFlushParams = new DirectoryFlushParams();
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryFlushParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(10, 1, 0L)), new DirectoryFlushResponseParamsForwardToCallback(flush_Response));
        }

        /**
         * Sends ordinal 9 with the path. The reply's writable flag reaches isWritable_Response
         * through its adapter.
         */
        @Override
        public void isWritable(String string, Directory.IsWritable_Response isWritable_Response) {
            DirectoryIsWritableParams directoryIsWritableParams = new DirectoryIsWritableParams();
            directoryIsWritableParams.path = string;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryIsWritableParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(9, 1, 0L)), new DirectoryIsWritableResponseParamsForwardToCallback(isWritable_Response));
        }

        /**
         * request is sent inside the message, and the reply reports only an error code for it.
         */
        @Override
        public void openDirectory(String string, InterfaceRequest<Directory> request, int n, Directory.OpenDirectory_Response openDirectory_Response) {
            DirectoryOpenDirectoryParams directoryOpenDirectoryParams = new DirectoryOpenDirectoryParams();
            directoryOpenDirectoryParams.path = string;
            directoryOpenDirectoryParams.request = request;
            directoryOpenDirectoryParams.flags = n;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryOpenDirectoryParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)), new DirectoryOpenDirectoryResponseParamsForwardToCallback(openDirectory_Response));
        }

        /**
         * Like openDirectory, but the request is typed for File and the ordinal is 1.
         */
        @Override
        public void openFile(String string, InterfaceRequest<File> request, int n, Directory.OpenFile_Response openFile_Response) {
            DirectoryOpenFileParams directoryOpenFileParams = new DirectoryOpenFileParams();
            directoryOpenFileParams.path = string;
            directoryOpenFileParams.request = request;
            directoryOpenFileParams.flags = n;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryOpenFileParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new DirectoryOpenFileResponseParamsForwardToCallback(openFile_Response));
        }

        /**
         * Unlike openFile, no InterfaceRequest is sent. The File struct comes back in the reply
         * instead.
         */
        @Override
        public void openFileHandle(String string, int n, Directory.OpenFileHandle_Response openFileHandle_Response) {
            DirectoryOpenFileHandleParams directoryOpenFileHandleParams = new DirectoryOpenFileHandleParams();
            directoryOpenFileHandleParams.path = string;
            directoryOpenFileHandleParams.flags = n;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryOpenFileHandleParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new DirectoryOpenFileHandleResponseParamsForwardToCallback(openFileHandle_Response));
        }

        /**
         * The method is named openFiles, but it uses ordinal 3 and the OpenFileHandles structs. A
         * null array reaches the encodeNullPointer(8, false) branch during serialization.
         */
        @Override
        public void openFiles(FileOpenDetails[] arrfileOpenDetails, Directory.OpenFileHandles_Response openFileHandles_Response) {
            DirectoryOpenFileHandlesParams directoryOpenFileHandlesParams = new DirectoryOpenFileHandlesParams();
            directoryOpenFileHandlesParams.details = arrfileOpenDetails;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryOpenFileHandlesParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new DirectoryOpenFileHandlesResponseParamsForwardToCallback(openFileHandles_Response));
        }

        /**
         * Sends ordinal 13. The reply's contents reach the callback as decoded.
         */
        @Override
        public void readEntireFile(String string, Directory.ReadEntireFile_Response readEntireFile_Response) {
            DirectoryReadEntireFileParams directoryReadEntireFileParams = new DirectoryReadEntireFileParams();
            directoryReadEntireFileParams.path = string;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryReadEntireFileParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(13, 1, 0L)), new DirectoryReadEntireFileResponseParamsForwardToCallback(readEntireFile_Response));
        }

        /**
         * The params struct is empty; the ordinal 0 in the header identifies the request.
         */
        @Override
        public void readEntries(Directory.Read_Response read_Response) {
            DirectoryReadParams directoryReadParams = new DirectoryReadParams();
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryReadParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new DirectoryReadResponseParamsForwardToCallback(read_Response));
        }

        /**
         * string becomes oldPath and string2 becomes newPath. Passing them swapped would rename in
         * the other direction.
         */
        @Override
        public void rename(String string, String string2, Directory.Rename_Response rename_Response) {
            DirectoryRenameParams directoryRenameParams = new DirectoryRenameParams();
            directoryRenameParams.oldPath = string;
            directoryRenameParams.newPath = string2;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryRenameParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(5, 1, 0L)), new DirectoryRenameResponseParamsForwardToCallback(rename_Response));
        }

        /**
         * Same argument mapping as rename, but sent with ordinal 6.
         */
        @Override
        public void replace(String string, String string2, Directory.Replace_Response replace_Response) {
            DirectoryReplaceParams directoryReplaceParams = new DirectoryReplaceParams();
            directoryReplaceParams.oldPath = string;
            directoryReplaceParams.newPath = string2;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryReplaceParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(6, 1, 0L)), new DirectoryReplaceResponseParamsForwardToCallback(replace_Response));
        }

        /**
         * Sends ordinal 11. The reply's info may arrive as null.
         */
        @Override
        public void statFile(String string, Directory.StatFile_Response statFile_Response) {
            DirectoryStatFileParams directoryStatFileParams = new DirectoryStatFileParams();
            directoryStatFileParams.path = string;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryStatFileParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(11, 1, 0L)), new DirectoryStatFileResponseParamsForwardToCallback(statFile_Response));
        }

        /**
         * arrby becomes data at offset 16, and string becomes path at offset 8.
         */
        @Override
        public void writeFile(String string, byte[] arrby, Directory.WriteFile_Response writeFile_Response) {
            DirectoryWriteFileParams directoryWriteFileParams = new DirectoryWriteFileParams();
            directoryWriteFileParams.path = string;
            directoryWriteFileParams.data = arrby;
            MessageReceiverWithResponder messageReceiverWithResponder = this.getProxyHandler().getMessageReceiver();
            messageReceiverWithResponder.acceptWithResponder(directoryWriteFileParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(14, 1, 0L)), new DirectoryWriteFileResponseParamsForwardToCallback(writeFile_Response));
        }
    }

    /**
     * This wraps a Directory implementation. Calls that produce replies go through acceptWithResponder, and the
     * fire-and-forget clone plus -2 control messages go through accept.
     */
    public static final class Stub
    extends Interface.Stub<Directory> {
        /**
         * Core and implementation are kept by Interface.Stub, and the dispatch methods reach them
         * through getCore() and getImpl().
         */
        public Stub(Core core, Directory directory) {
            super(core, directory);
        }

        /**
         * Dispatch for messages that come with a responder. Each case decodes its params, hands
         * them to the implementation from getImpl(), and gives it a ProxyToResponder bound to
         * messageReceiver, so the implementation answers through respond and never builds a reply
         * header itself.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // The header is read once and reused for the validity check, the ordinal switch
                // and every responder's request id.
                MessageHeader messageHeader = serviceMessage.getHeader();
                // The header test accepts 5 when hasFlag(4) holds and 1 otherwise. Every Proxy call that
                // expects a reply builds its header with 1 as the second argument, so changing
                // that argument on the sending side means changing this check too.
                if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The case labels are the method ordinals. For example, writeFile is 14 here, 14
                // in Proxy.writeFile, 14 in DirectoryWriteFileResponseParamsProxyToResponder and
                // 14 in the validateHeader(14, 6) check. Renumbering one of these places alone sends replies to
                // the wrong decoder, or none at all.
                switch (messageHeader.getType()) {
                    case 14: {
                        DirectoryWriteFileParams params = DirectoryWriteFileParams.decodeMessage(serviceMessage.getPayload());
                        // The value of messageHeader.getRequestId() is stored as the responder's mRequestId,
                        // and respond copies it into the reply header. The reply therefore carries
                        // the value taken from this incoming header rather than one chosen by the
                        // implementation.
                        this.getImpl().writeFile(params.path, params.data, new DirectoryWriteFileResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 13: {
                        // If decodeMessage throws, dispatch ends in the catch below and the
                        // implementation is not called.
                        DirectoryReadEntireFileParams params = DirectoryReadEntireFileParams.decodeMessage(serviceMessage.getPayload());
                        this.getImpl().readEntireFile(params.path, new DirectoryReadEntireFileResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 11: {
                        DirectoryStatFileParams params = DirectoryStatFileParams.decodeMessage(serviceMessage.getPayload());
                        this.getImpl().statFile(params.path, new DirectoryStatFileResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 10: {
                        // The decoded flush params are discarded. Decoding runs only for its
                        // header check.
                        DirectoryFlushParams.decodeMessage(serviceMessage.getPayload());
                        this.getImpl().flush(new DirectoryFlushResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 9: {
                        DirectoryIsWritableParams params = DirectoryIsWritableParams.decodeMessage(serviceMessage.getPayload());
                        this.getImpl().isWritable(params.path, new DirectoryIsWritableResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 8: {
                        DirectoryExistsParams params = DirectoryExistsParams.decodeMessage(serviceMessage.getPayload());
                        this.getImpl().exists(params.path, new DirectoryExistsResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 7: {
                        DirectoryDeleteParams params = DirectoryDeleteParams.decodeMessage(serviceMessage.getPayload());
                        // params.flags is passed through unchanged; this layer never interprets
                        // flag bits.
                        this.getImpl().delete(params.path, params.flags, new DirectoryDeleteResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 6: {
                        DirectoryReplaceParams params = DirectoryReplaceParams.decodeMessage(serviceMessage.getPayload());
                        // Replace and rename pass their two strings in the same order, oldPath
                        // first, and differ only in which implementation method runs.
                        this.getImpl().replace(params.oldPath, params.newPath, new DirectoryReplaceResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 5: {
                        DirectoryRenameParams params = DirectoryRenameParams.decodeMessage(serviceMessage.getPayload());
                        this.getImpl().rename(params.oldPath, params.newPath, new DirectoryRenameResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 4: {
                        DirectoryOpenDirectoryParams params = DirectoryOpenDirectoryParams.decodeMessage(serviceMessage.getPayload());
                        // The decoded InterfaceRequest goes straight to the implementation,
                        // together with a responder for the error reply.
                        this.getImpl().openDirectory(params.path, params.request, params.flags, new DirectoryOpenDirectoryResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 3: {
                        DirectoryOpenFileHandlesParams params = DirectoryOpenFileHandlesParams.decodeMessage(serviceMessage.getPayload());
                        // The implementation receives the details array as decoded. Its length
                        // equals the array header count.
                        this.getImpl().openFiles(params.details, new DirectoryOpenFileHandlesResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 2: {
                        DirectoryOpenFileHandleParams params = DirectoryOpenFileHandleParams.decodeMessage(serviceMessage.getPayload());
                        // openFileHandle gets the path and flags. Its responder will carry back an
                        // error and an optional File.
                        this.getImpl().openFileHandle(params.path, params.flags, new DirectoryOpenFileHandleResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 1: {
                        DirectoryOpenFileParams params = DirectoryOpenFileParams.decodeMessage(serviceMessage.getPayload());
                        // Same argument shape as openDirectory, but the request is for a File and
                        // the responder uses ordinal 1.
                        this.getImpl().openFile(params.path, params.request, params.flags, new DirectoryOpenFileResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case 0: {
                        DirectoryReadParams.decodeMessage(serviceMessage.getPayload());
                        // The empty params are decoded only to validate them, and readEntries
                        // receives just the responder.
                        this.getImpl().readEntries(new DirectoryReadResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    }
                    case -1: {
                        // Control requests with ordinal -1 are answered by the helper, using this
                        // Stub's core and manager and the same messageReceiver. Its boolean result
                        // is returned as is.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), manager, serviceMessage, messageReceiver);
                    }
                }
                // Ordinals not listed here are rejected. This includes 12, because clone is only
                // accepted in accept, where no responder exists.
                return false;
            }
            catch (DeserializationException deserializationException) {
                // Only DeserializationException is caught. A runtime exception thrown by an
                // implementation call propagates out of acceptWithResponder.
                System.err.println(deserializationException.toString());
                return false;
            }
        }

        /**
         * Dispatch for messages that have no responder. Only clone and the control value -2 are
         * handled here. Everything else returns false, including methods that are valid in acceptWithResponder.
         */
        @Override
        public boolean accept(Message message) {
            try {
                // Unlike acceptWithResponder, no responder is available on this path, so no reply
                // can be sent.
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // This accepts 4 when hasFlag(4) holds and 0 otherwise. It is the no-reply counterpart
                // of the 5/1 test in acceptWithResponder, and it matches the one-argument MessageHeader(12) that
                // Proxy.clone sends.
                int n = messageHeader.hasFlag(4) ? 4 : 0;
                if (!messageHeader.validateHeader(n)) {
                    return false;
                }
                n = messageHeader.getType();
                // acceptWithResponder uses -1 for control messages and this path uses -2. Both go to
                // InterfaceControlMessagesHelper, but only the acceptWithResponder variant receives a responder.
                if (n != -2) {
                    // Clone (12) is the only message handled without a response.
                    if (n != 12) {
                        return false;
                    }
                    // The clone payload is decoded only after ordinal 12 is confirmed, so other
                    // messages never reach DirectoryCloneParams.
                    DirectoryCloneParams params = DirectoryCloneParams.decodeMessage(serviceMessage.getPayload());
                    // The implementation receives the request, and the stub sends nothing back.
                    this.getImpl().clone(params.request);
                    return true;
                }
                // handleRunOrClosePipe receives only the manager and the message, with no core or
                // responder, which fits a path that never replies.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, serviceMessage);
            }
            catch (DeserializationException deserializationException) {
                // This matches acceptWithResponder: malformed input is logged to standard error and reported as
                // false instead of propagating.
                System.err.println(deserializationException.toString());
                return false;
            }
        }
    }

}
