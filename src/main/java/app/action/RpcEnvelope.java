/*
 * Defines a protobuf message that holds a string name as field 2 and an ordered list of MediaSaver
 * headers as field 4, along with its builder and parser. EnvelopeBuilder collects field values by
 * merging another RpcEnvelope or by reading wire bytes in mergeFrom, and buildPartial hands its
 * list and name straight to a new RpcEnvelope. Each parseFrom and parseDelimitedFrom overload goes
 * through PARSER, which runs mergeFrom on a fresh builder and returns buildPartial's result.
 * writeTo and getSerializedSize emit the name, then the headers, then the unknown fields, and they
 * skip an empty name. The message caches its size, hash and initialization results, and
 * DEFAULT_INSTANCE is the shared empty message that newBuilder starts from.
 */
package app.action;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf message with a string {@code name} (field 2) and repeated {@code headers} (field 4).
 */
public final class RpcEnvelope extends
        GeneratedMessageV3 implements
        RpcEnvelopeOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use RpcEnvelope.newBuilder() to construct.
    public RpcEnvelope(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Empty defaults are used by DEFAULT_INSTANCE and newInstance, so headers_ is never null and
     * name_ is never null on a message.
     */
    public RpcEnvelope() {
        headers_ = Collections.emptyList();
        name_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(UnusedPrivateParameter unused) {
        return new RpcEnvelope();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return OptionalConfigProto.descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return OptionalConfigProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(RpcEnvelope.class,
                        EnvelopeBuilder.class);
    }

    public static final int HEADERS_FIELD_NUMBER = 4;
    /**
     * Either the shared empty list or the list handed over by buildPartial or mergeEnvelope, which
     * is wrapped read-only when the builder owned it.
     */
    private List<MediaSaver> headers_;

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<MediaSaver> getHeadersList() {
        return headers_;
    }

    /**
     * The same list is exposed under the CallState element type, which compiles only because
     * MediaSaver is a CallState.
     */
    public List<? extends CallState> getHeadersOrBuilderList() {
        return headers_;
    }

    public int getHeadersCount() {
        return headers_.size();
    }

    public MediaSaver getHeaders(int index) {
        return headers_.get(index);
    }

    public CallState getHeadersOrBuilder(
            int index) {
        return headers_.get(index);
    }

    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Each getter replaces it with the form it returns so
     * later calls skip the conversion, and volatile makes the swapped reference visible to other
     * threads.
     */
    private volatile Object name_;

    /**
     * <code>string name = 2;</code>
     *
     * @return The name.
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String, so the next getName call takes the instanceof
            // branch.
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    /**
     * <code>string name = 2;</code>
     *
     * @return The bytes for name.
     */
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes. After this call getName has to decode again, so
            // alternating the two getters converts each time.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message has no required fields to check, so the first call records 1 and every later
        // call returns true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty name is the proto3 default and is not written. Parsing then leaves the name at
        // "", so the value still round-trips.
        if (!isStringEmpty(name_)) {
            writeString(output, 2, name_);
        }
        // Each header is written as its own length-delimited field 4 in list order, and mergeFrom
        // appends them in the same order.
        for (int i = 0; i < headers_.size(); i++) {
            output.writeMessage(4, headers_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first call. After that the stored total is returned
        // without walking the fields again.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!isStringEmpty(name_)) {
            // For example, the name "ab" costs 4 bytes: 1 tag byte, 1 length byte and 2 bytes of
            // UTF-8.
            size += computeStringSize(2, name_);
        }
        for (int i = 0; i < headers_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, headers_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RpcEnvelope)) {
            // A non-RpcEnvelope argument is handed to the superclass comparison instead of
            // returning false here.
            return super.equals(obj);
        }
        RpcEnvelope other = (RpcEnvelope) obj;

        // List equality depends on order, so the same headers in a different order make two
        // envelopes unequal.
        if (!getHeadersList()
                .equals(other.getHeadersList())) {
            return false;
        }
        if (!getName()
                .equals(other.getName())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a hash that genuinely comes out as 0 is recalculated on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Headers only feed the hash when present, which keeps the result for an empty list
        // independent of the list object.
        if (getHeadersCount() > 0) {
            hash = (37 * hash) + HEADERS_FIELD_NUMBER;
            hash = (53 * hash) + getHeadersList().hashCode();
        }
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static RpcEnvelope parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-based overload delegates to PARSER, so a decoding failure surfaces as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static RpcEnvelope parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RpcEnvelope parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RpcEnvelope parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RpcEnvelope parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RpcEnvelope parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RpcEnvelope parseFrom(InputStream input)
            throws IOException {
        // The stream overloads also go through PARSER, but parseWithIOException lets the stream's
        // own IOException reach the caller.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static RpcEnvelope parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static RpcEnvelope parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so consecutive
        // messages can be read from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static RpcEnvelope parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RpcEnvelope parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static RpcEnvelope parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public EnvelopeBuilder newBuilderForType() {
        return newBuilder();
    }

    public static EnvelopeBuilder newBuilder() {
        // The default instance's toBuilder returns a fresh empty builder, so each call gets an
        // independent builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static EnvelopeBuilder newBuilder(RpcEnvelope prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeEnvelope(prototype);
    }

    @Override
    public EnvelopeBuilder toBuilder() {
        // Skips the merge for the default instance because it has nothing to copy.
        return this == DEFAULT_INSTANCE
                ? new EnvelopeBuilder() : new EnvelopeBuilder().mergeEnvelope(this);
    }

    @Override
    public EnvelopeBuilder newBuilderForType(
            BuilderParent parent) {
        // The parent is kept so that changes in this nested builder can be reported to the builder
        // that contains it.
        EnvelopeBuilder builder = new EnvelopeBuilder(parent);
        return builder;
    }

    /**
     * Builder for {@link RpcEnvelope}.
     */
    public static final class EnvelopeBuilder extends
            GeneratedMessageV3.Builder<EnvelopeBuilder> implements
            RpcEnvelopeOrBuilder {
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return OptionalConfigProto.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(RpcEnvelope.class,
                            EnvelopeBuilder.class);
        }

        public EnvelopeBuilder() {
        }

        public EnvelopeBuilder(
                BuilderParent parent) {
            super(parent);
        }

        @Override
        public EnvelopeBuilder clear() {
            super.clear();
            // With a field builder active, headers_ is already null and the field builder is
            // cleared in place. Otherwise the shared empty list is restored.
            if (headersBuilder == null) {
                headers_ = Collections.emptyList();
            } else {
                headers_ = null;
                headersBuilder.clear();
            }
            // Bit 0 is cleared because the empty list is shared and must not be modified through
            // this builder.
            bitField0 = (bitField0 & ~0X00000001);
            name = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return OptionalConfigProto.descriptor;
        }

        @Override
        public RpcEnvelope getDefaultInstanceForType() {
            return RpcEnvelope.getDefaultInstance();
        }

        @Override
        public RpcEnvelope build() {
            // isInitialized on RpcEnvelope always returns true, so this check never throws for
            // this message.
            RpcEnvelope result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RpcEnvelope buildPartial() {
            RpcEnvelope result = new RpcEnvelope(this);
            int from_bitField0 = bitField0;
            if (headersBuilder == null) {
                // Wraps the owned list read-only and clears bit 0. A later add then copies via
                // ensureHeadersIsMutable instead of changing the list the built message now holds.
                if (((from_bitField0 & 0X00000001) != 0)) {
                    headers_ = Collections.unmodifiableList(headers_);
                    bitField0 = (bitField0 & ~0X00000001);
                }
                result.headers_ = headers_;
            } else {
                // With a field builder active, the headers are built from it into the list the
                // message keeps.
                result.headers_ = headersBuilder.build();
            }
            // The raw String or ByteString is passed on as is, and the message's getters convert
            // it on demand.
            result.name_ = name;
            onBuilt();
            return result;
        }

        @Override
        public EnvelopeBuilder clone() {
            return super.clone();
        }

        @Override
        public EnvelopeBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public EnvelopeBuilder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public EnvelopeBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public EnvelopeBuilder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public EnvelopeBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public EnvelopeBuilder mergeFrom(Message other) {
            // Another RpcEnvelope takes the typed merge path, and any other message goes through
            // the superclass's descriptor-based merge.
            if (other instanceof RpcEnvelope) {
                return mergeEnvelope((RpcEnvelope) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public EnvelopeBuilder mergeEnvelope(RpcEnvelope other) {
            // This is an identity check only, so a different but empty envelope runs the full path
            // with the same effect.
            if (other == RpcEnvelope.getDefaultInstance()) {
                return this;
            }
            if (headersBuilder == null) {
                if (!other.headers_.isEmpty()) {
                    // When this builder has no headers yet, it adopts the other message's list
                    // without copying and clears bit 0 so the next change copies first.
                    if (headers_.isEmpty()) {
                        headers_ = other.headers_;
                        bitField0 = (bitField0 & ~0X00000001);
                    } else {
                        // Otherwise the list is made private and the other headers are appended
                        // after the existing ones. For example, [a] merged with [b, c] gives [a,
                        // b, c].
                        ensureHeadersIsMutable();
                        headers_.addAll(other.headers_);
                    }
                    onChanged();
                }
            } else {
                if (!other.headers_.isEmpty()) {
                    // An empty field builder is discarded so the other list can be adopted
                    // uncopied, and it is recreated only when alwaysUseFieldBuilders is set.
                    if (headersBuilder.isEmpty()) {
                        headersBuilder.dispose();
                        headersBuilder = null;
                        headers_ = other.headers_;
                        bitField0 = (bitField0 & ~0X00000001);
                        headersBuilder =
                                alwaysUseFieldBuilders ? getHeadersFieldBuilder() : null;
                    } else {
                        headersBuilder.addAllMessages(other.headers_);
                    }
                }
            }
            // Only a non-empty name replaces the current one. For example, if the builder holds
            // "a", merging "" keeps "a" while merging "b" gives "b".
            if (!other.getName().isEmpty()) {
                name = other.name_;
                onChanged();
            }
            // The other message's unknown fields are added to this builder's, so fields this
            // message does not declare are carried over too.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public EnvelopeBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 18 is (2 << 3) | 2, meaning field 2 in length-delimited form. Text that
                        // is not valid UTF-8 makes readStringRequireUtf8 throw.
                        case 18: {
                            name = input.readStringRequireUtf8();

                            break;
                        } // case 18
                        // 34 is (4 << 3) | 2, meaning field 4 in length-delimited form, and each
                        // occurrence appends one header.
                        case 34: {
                            MediaSaver m =
                                    input.readMessage(
                                            MediaSaver.parser(),
                                            extensionRegistry);
                            // New headers go to whichever of headers_ or headersBuilder currently
                            // holds the list.
                            if (headersBuilder == null) {
                                ensureHeadersIsMutable();
                                headers_.add(m);
                            } else {
                                headersBuilder.addMessage(m);
                            }
                            break;
                        } // case 34
                        default: {
                            // Any other tag is stored as an unknown field, including field 2 or 4
                            // sent with another wire type. A false result means an end-group tag
                            // closed this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the parse error wraps a stream IOException, that IOException is rethrown
                // instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, because fields may already have been changed
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0 set means headers_ is a private ArrayList that this builder may modify in place.
         */
        public int bitField0;

        /**
         * Null while headersBuilder exists, because only one of the two holds the header list at a
         * time.
         */
        public List<MediaSaver> headers_ =
                Collections.emptyList();

        private void ensureHeadersIsMutable() {
            // Copy-on-write: a shared or read-only list is copied once into a new ArrayList, and
            // bit 0 stops any further copying.
            if ((bitField0 & 0X00000001) == 0) {
                headers_ = new ArrayList<MediaSaver>(headers_);
                bitField0 |= 0X00000001;
            }
        }

        /**
         * Created lazily by getHeadersFieldBuilder, and it owns the headers for as long as it is
         * non-null.
         */
        public RepeatedFieldBuilderV3<
                MediaSaver, MediaSaver.Builder, CallState> headersBuilder;

        private RepeatedFieldBuilderV3<
                MediaSaver, MediaSaver.Builder, CallState>
        getHeadersFieldBuilder() {
            if (headersBuilder == null) {
                // Receives the current list with bit 0, so it knows whether it may change that
                // list or must copy it first.
                headersBuilder = new RepeatedFieldBuilderV3<
                        MediaSaver, MediaSaver.Builder, CallState>(
                        headers_,
                        ((bitField0 & 0X00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulled so that the field builder alone holds the headers from now on.
                headers_ = null;
            }
            return headersBuilder;
        }

        /**
         * Holds either a String or a ByteString and is passed to the built message unchanged.
         */
        public Object name = "";

        @Override
        public final EnvelopeBuilder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final EnvelopeBuilder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    public static final RpcEnvelope DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, so it has no headers and an empty name.
        DEFAULT_INSTANCE = new RpcEnvelope();
    }

    public static RpcEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser behind every parseFrom and parseDelimitedFrom overload, parser() and
     * getParserForType.
     */
    public static final Parser<RpcEnvelope>
            PARSER = new AbstractParser<RpcEnvelope>() {
        @Override
        public RpcEnvelope parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from a fresh empty builder, so no state carries over between
            // parses.
            EnvelopeBuilder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the failure are attached to the exception as an
                // unfinished message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other stream errors are wrapped so callers see one exception type, with the
                // partial message attached as well.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which RpcEnvelope would always pass
            // anyway.
            return builder.buildPartial();
        }
    };

    public static Parser<RpcEnvelope> parser() {
        return PARSER;
    }

    @Override
    public Parser<RpcEnvelope> getParserForType() {
        return PARSER;
    }

    @Override
    public RpcEnvelope getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
