/*
 * Holds a protocol buffer message with two fields, a string path (field 1) and an unsigned 32-bit
 * mode (field 2), together with its builder and parser. Reading goes through PARSER, which fills
 * an OpenRequestBuilder via mergeFrom and then calls buildPartial. Writing goes through writeTo
 * and getSerializedSize, and both skip any field still at its default of empty string or zero. The
 * path is held either as a String or as a UTF-8 ByteString and is converted to the other form the
 * first time that form is asked for. To change a message, take a builder from toBuilder or
 * newBuilder and build a new message.
 */
package app.config.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OpenRequest extends GeneratedMessageV3 implements
        OpenRequestOrBuilder {
    /**
     * Shared empty message with an empty path and zero mode; newBuilder, toBuilder and
     * mergeFromOpenRequest compare against this exact instance to skip work.
     */
    public static final OpenRequest DEFAULT_INSTANCE;
    public static final Parser<OpenRequest> PARSER;
    public static final int MODE_FIELD_NUMBER = 2;
    public static final int PATH_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Stored as a Java int but written as uint32, so negative values go on the wire as large
     * unsigned numbers.
     */
    private int mode_;
    /**
     * Caches isInitialized: -1 means not yet checked and 1 means checked and true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a ByteString; getPath and getPathBytes swap in whichever form they
     * build, and volatile makes that swap visible to other threads.
     */
    private volatile Object path_;

    public static OpenRequest getDefaultInstance() {
        return OpenRequest.DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return OpenRequestProto.descriptor;
    }

    public static OpenRequestBuilder newBuilder() {
        // Starting from the default instance yields a fresh builder with empty path and zero mode.
        return OpenRequest.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The tag argument is ignored and only selects this constructor over the other one.
     */
    public OpenRequest(GeneratedMessageV3.Builder builder, OpenRequest.OpenRequestTag openRequestTag) {
        this(builder);
    }

    public OpenRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    static {
        DEFAULT_INSTANCE = new OpenRequest();
        // Parses into a builder so that on any failure the fields read so far can be attached to
        // the exception as the unfinished message.
        PARSER = new AbstractParser<OpenRequest>() {
            @Override
            public OpenRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                OpenRequest.OpenRequestBuilder openRequestBuilder = OpenRequest.newBuilder();
                try {
                    openRequestBuilder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException exception) {
                    throw exception.setUnfinishedMessage(openRequestBuilder.buildPartial());
                } catch (UninitializedMessageException exception2) {
                    // Turns a missing-field failure into the same exception type the parser
                    // contract declares, still carrying the partial message.
                    throw exception2.asInvalidProtocolBufferException().setUnfinishedMessage(openRequestBuilder.buildPartial());
                } catch (IOException exception3) {
                    throw new InvalidProtocolBufferException(exception3).setUnfinishedMessage(openRequestBuilder.buildPartial());
                }
                // buildPartial is used rather than build because the Parser contract leaves the
                // initialization check to its callers.
                return openRequestBuilder.buildPartial();
            }
        };
    }

    public static OpenRequestBuilder newBuilder(OpenRequest openRequest) {
        // Copies only the non-default fields of the given message into a fresh builder.
        return OpenRequest.DEFAULT_INSTANCE.toBuilder().mergeFromOpenRequest(openRequest);
    }

    public static OpenRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes as one message, so
        // several messages can share one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(OpenRequest.PARSER, inputStream);
    }

    public static OpenRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(OpenRequest.PARSER, inputStream, extensionRegistryLite);
    }

    public static OpenRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return OpenRequest.PARSER.parseFrom(byteBuffer);
    }

    public static OpenRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return OpenRequest.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static OpenRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(OpenRequest.PARSER, codedInputStream);
    }

    public static OpenRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(OpenRequest.PARSER, codedInputStream, extensionRegistryLite);
    }

    public static OpenRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return OpenRequest.PARSER.parseFrom(byteString);
    }

    public static OpenRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return OpenRequest.PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static OpenRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(OpenRequest.PARSER, inputStream);
    }

    public static OpenRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(OpenRequest.PARSER, inputStream, extensionRegistryLite);
    }

    public static OpenRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return OpenRequest.PARSER.parseFrom(bArr);
    }

    public static OpenRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return OpenRequest.PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static Parser<OpenRequest> parser() {
        return OpenRequest.PARSER;
    }

    public OpenRequest() {
        // The path must start as the empty String rather than null, because the size, write and
        // equality code reads it without a null check.
        this.path_ = "";
    }

    private static final class OpenRequestTag {
    }

    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenRequest)) {
            return super.equals(obj);
        }
        final OpenRequest request = (OpenRequest) obj;
        // Two messages are equal only when path text, mode and unknown fields all match; a String
        // path and a ByteString path with the same UTF-8 text compare equal because getPath
        // decodes both.
        return this.getPath().equals(request.getPath()) && this.getMode() == request.getMode() && this.getUnknownFields().equals(request.getUnknownFields());
    }

    @Override
    public OpenRequest getDefaultInstanceForType() {
        return OpenRequest.DEFAULT_INSTANCE;
    }

    public int getMode() {
        return this.mode_;
    }

    @Override
    public Parser<OpenRequest> getParserForType() {
        return OpenRequest.PARSER;
    }

    /**
     * Decodes a ByteString path once and stores the String back so later calls skip the decoding.
     */
    public String getPath() {
        final Object o = this.path_;
        if (o instanceof String) {
            return (String) o;
        }
        final String s = ((ByteString) o).toStringUtf8();
        this.path_ = s;
        return s;
    }

    public ByteString getPathBytes() {
        final Object o = this.path_;
        if (o instanceof String) {
            // Encodes the String once and keeps the bytes, which the serializer can then reuse.
            final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) o);
            this.path_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) o;
    }

    @Override
    public int getSerializedSize() {
        // A value other than -1 means the size was already computed; this is sound only because
        // the message's fields are never changed after building.
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n;
        if (GeneratedMessageV3.isStringEmpty(this.path_)) {
            n = 0;
        } else {
            // For path "ab" this is one tag byte, one length byte and two data bytes, 4 in all;
            // with mode 5 the next step adds a tag byte plus one varint byte, giving 6 before
            // unknown fields.
            n = GeneratedMessageV3.computeStringSize(1, this.path_);
        }
        final int mode_ = this.mode_;
        if (mode_ != 0) {
            n += CodedOutputStream.computeUInt32Size(2, mode_);
        }
        return this.memoizedSize = n + this.getUnknownFields().getSerializedSize();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        // A computed hash that happens to be 0 is not cached and is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, then each field number and value with the multipliers 37 and 53,
        // and finally the unknown fields with 29, so equal messages give equal hashes.
        return this.memoizedHashCode = (((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + this.getPath().hashCode()) * 37 + 2) * 53 + this.getMode()) * 29 + this.getUnknownFields().hashCode();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return OpenRequestProto.fieldAccessorTable.ensureFieldAccessorsInitialized(OpenRequest.class, OpenRequest.OpenRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // The message has no required fields, so the check always succeeds and is recorded as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public OpenRequest.OpenRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public OpenRequest.OpenRequestBuilder newBuilderForType(final BuilderParent builderParent) {
        // Gives the builder a parent so that changes to it can be reported upward when it is
        // nested in another builder.
        return new OpenRequest.OpenRequestBuilder(builderParent, null);
    }

    @Override
    public Object newInstance(final UnusedPrivateParameter unusedPrivateParameter) {
        return new OpenRequest();
    }

    @Override
    public OpenRequest.OpenRequestBuilder toBuilder() {
        // Copying the default instance would add nothing, so it gets a plain new builder; any
        // other message is merged in field by field.
        return (this == OpenRequest.DEFAULT_INSTANCE) ? new OpenRequest.OpenRequestBuilder((OpenRequest.OpenRequestTag) null) : new OpenRequest.OpenRequestBuilder((OpenRequest.OpenRequestTag) null).mergeFromOpenRequest(this);
    }

    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Fields at their default value are omitted entirely, matching proto3 rules, so an
        // all-default message writes no bytes of its own.
        if (!GeneratedMessageV3.isStringEmpty(this.path_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.path_);
        }
        final int mode_ = this.mode_;
        if (mode_ != 0) {
            codedOutputStream.writeUInt32(2, mode_);
        }
        // Unknown fields kept from parsing are written back last, so data from newer senders
        // survives a round trip.
        this.getUnknownFields().writeTo(codedOutputStream);
    }

    public static final class OpenRequestBuilder extends GeneratedMessageV3.Builder<OpenRequest.OpenRequestBuilder> implements OpenRequestOrBuilder {
        /**
         * Public builder state copied into the message by buildPartial; path holds a String or a
         * ByteString like the message field.
         */
        public int mode;
        public Object path;

        public OpenRequestBuilder(final BuilderParent builderParent, final OpenRequest.OpenRequestTag openRequestTag) {
            this(builderParent);
        }

        @Override
        public OpenRequest.OpenRequestBuilder addRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return super.addRepeatedField(fieldDescriptor, o);
        }

        @Override
        public OpenRequest build() {
            // Since isInitialized always returns true, the exception branch is never reached here.
            final OpenRequest buildPartial = this.buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public OpenRequest buildPartial() {
            // Copies the current path and mode by reference; the builder stays usable and later
            // changes do not affect this message.
            final OpenRequest cs = new OpenRequest(this, null);
            cs.path_ = this.path;
            cs.mode_ = this.mode;
            this.onBuilt();
            return cs;
        }

        @Override
        public OpenRequest.OpenRequestBuilder clear() {
            super.clear();
            // Resets to the same defaults as the default instance so a cleared builder builds an
            // equal message.
            this.path = "";
            this.mode = 0;
            return this;
        }

        @Override
        public OpenRequest.OpenRequestBuilder clearField(final Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public OpenRequest.OpenRequestBuilder clearOneof(final Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public OpenRequest.OpenRequestBuilder clone() {
            return super.clone();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return OpenRequestProto.descriptor;
        }

        @Override
        public OpenRequest getDefaultInstanceForType() {
            return OpenRequest.getDefaultInstance();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return OpenRequestProto.fieldAccessorTable.ensureFieldAccessorsInitialized(OpenRequest.class, OpenRequest.OpenRequestBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public OpenRequest.OpenRequestBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Calling getClass throws NullPointerException at once if the registry is null.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        final int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type; the string
                            // must be valid UTF-8 or parsing fails.
                            if (tag == 10) {
                                this.path = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Tag 16 is field 2 with the varint wire type; a repeated mode field
                            // leaves the last value read.
                            if (tag == 16) {
                                this.mode = codedInputStream.readUInt32();
                                continue;
                            }
                            // Unrecognized fields are kept as unknown fields; false comes back
                            // only for an end-group tag, which ends this message.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        // end of input or an end-group tag
                        done = true;
                    } catch (InvalidProtocolBufferException exception) {
                        throw exception.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // Marks the builder changed even on failure, since fields read before the
                    // error have already been stored.
                    this.onChanged();
                    throw throwable;
                }
            }
            this.onChanged();
            return this;
        }

        @Override
        public OpenRequest.OpenRequestBuilder mergeFrom(final Message message) {
            // Same-type messages take the direct field copy; any other message goes through the
            // descriptor-based merge of the superclass.
            if (message instanceof OpenRequest) {
                return this.mergeFromOpenRequest((OpenRequest) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public OpenRequest.OpenRequestBuilder mergeFromOpenRequest(final OpenRequest openRequest) {
            // Merging the default instance would change nothing, so it returns early.
            if (openRequest == OpenRequest.getDefaultInstance()) {
                return this;
            }
            if (!openRequest.getPath().isEmpty()) {
                // Copies the raw stored form, String or ByteString, with no conversion; an empty
                // path or a zero mode in the source never overwrites the builder's value.
                this.path = openRequest.path_;
                this.onChanged();
            }
            if (openRequest.getMode() != 0) {
                this.setMode(openRequest.getMode());
            }
            // Unknown fields are combined with those already in the builder rather than replaced.
            this.mergeUnknownFields(openRequest.getUnknownFields());
            this.onChanged();
            return this;
        }

        @Override
        public final OpenRequest.OpenRequestBuilder mergeUnknownFields(final UnknownFieldSet set) {
            return super.mergeUnknownFields(set);
        }

        @Override
        public OpenRequest.OpenRequestBuilder setField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return super.setField(fieldDescriptor, o);
        }

        public OpenRequest.OpenRequestBuilder setMode(final int mode) {
            this.mode = mode;
            // Notifies any parent builder so its cached built message is discarded.
            this.onChanged();
            return this;
        }

        @Override
        public OpenRequest.OpenRequestBuilder setRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final int n, final Object o) {
            return super.setRepeatedField(fieldDescriptor, n, o);
        }

        @Override
        public final OpenRequest.OpenRequestBuilder setUnknownFields(final UnknownFieldSet set) {
            return super.setUnknownFields(set);
        }

        /**
         * The tag argument is ignored and only selects this overload, which builds a builder with
         * no parent.
         */
        public OpenRequestBuilder(final OpenRequest.OpenRequestTag openRequestTag) {
            this();
        }

        public OpenRequestBuilder() {
            // Starts with an empty path so buildPartial never copies a null into the message.
            this.path = "";
        }

        public OpenRequestBuilder(final BuilderParent builderParent) {
            super(builderParent);
            // Same empty-path start as the parentless builder, with a parent to notify on change.
            this.path = "";
        }
    }
}
