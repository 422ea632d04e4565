/*
 * Holds a repeated enum field of proxy protocol versions as a protocol buffer message. The values
 * are kept as raw integers, so numbers outside the enum survive parsing and re-serialization.
 * Messages are made through the nested builder, which parses wire data or merges other messages
 * into its own list and then hands that list to a new message in buildPartial. The builder shares
 * a list until its first write, tracked by bit 0x1 of its bitField, and copies it then, so a list
 * handed to a message is not appended to by later builder calls. Serialization needs
 * getSerializedSize to run before the bytes are written, because it stores the packed payload
 * length that writeTo emits.
 */
package app.backoff;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProxyProtocolConfig extends
    GeneratedMessageV3 implements
        ProxyProtocolConfigOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ProxyProtocolConfig.newBuilder() to construct.
    public ProxyProtocolConfig(GeneratedMessageV3.Builder<?> builder) {
        // Leaves statuses_ unset; buildPartial assigns it right after this constructor returns.
        super(builder);
    }

    /**
     * Starts with the shared empty immutable list; the default instance is built this way.
     */
    public ProxyProtocolConfig() {
        statuses_ =
                Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new ProxyProtocolConfig();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProxyProtocolDescriptors.descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its builder on first use; later calls
        // reuse the initialized table.
        return ProxyProtocolDescriptors.accessorTable
                .ensureFieldAccessorsInitialized(
                        ProxyProtocolConfig.class,
                        ProxyProtocolConfigBuilder.class);
    }

    /**
     * Field number 1, which is also mixed into hashCode.
     */
    public static final int STATUSES_FIELD_NUMBER = 1;
    /**
     * Maps a stored raw number to its enum constant, and any number without a constant to
     * UNRECOGNIZED, so 7 reads as UNRECOGNIZED instead of failing.
     */
    public static final Internal.ListAdapter.Converter<
            Integer, ProxyProtocolVersion> statusConverter =
            new Internal.ListAdapter.Converter<
                    Integer, ProxyProtocolVersion>() {
                @Override
                public ProxyProtocolVersion convert(Integer from) {
                    @SuppressWarnings("deprecation")
                    ProxyProtocolVersion result = ProxyProtocolVersion.valueOf(from);
                    return result == null ? ProxyProtocolVersion.UNRECOGNIZED : result;
                }
            };
    /**
     * Byte length of the packed values without tag or length prefix, cached by getSerializedSize
     * for writeTo.
     */
    private int statusesMemoizedSerializedSize;
    /**
     * Raw enum numbers; after buildPartial this is the builder's list, wrapped unmodifiable when
     * the builder had made its own copy.
     */
    private List<Integer> statuses_;

    /**
     * Returns a view that converts each element on access instead of copying the list.
     */
    public List<ProxyProtocolVersion> getStatusesList() {
        return new Internal.ListAdapter<>(statuses_, statusConverter);
    }

    public int getStatusesCount() {
        return statuses_.size();
    }

    public ProxyProtocolVersion getStatuses(int index) {
        return statusConverter.convert(statuses_.get(index));
    }

    /**
     * Returns the stored raw list itself, so numbers that map to UNRECOGNIZED keep their real
     * value.
     */
    public List<Integer> getStatusesValueList() {
        return statuses_;
    }

    @SuppressWarnings("deprecation")
    public int getStatusesValue(int index) {
        return statuses_.get(index);
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false.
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

        // No field is required, so the first check records true and every later call returns it.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect of filling statusesMemoizedSerializedSize, which the length
        // prefix below needs.
        getSerializedSize();
        // Packed encoding: tag of field 1 with length-delimited wire type, then the byte length.
        if (getStatusesList().size() > 0) {
            output.writeUInt32NoTag(10);
            output.writeUInt32NoTag(statusesMemoizedSerializedSize);
        }
        // Values follow without per-item tags; an empty list writes nothing, not even the tag.
        for (int i = 0; i < statuses_.size(); i++) {
            output.writeEnumNoTag(statuses_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; later calls return the cached value without
        // rescanning the list.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            // Each value costs its varint size, so [0, 1, 300] gives 1 + 1 + 2 = 4 data bytes, and
            // with one tag byte and one length byte the field totals 6.
            for (int i = 0; i < statuses_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(statuses_.get(i));
            }
            size += dataSize;
            if (!getStatusesList().isEmpty()) {
                // One byte for tag 10.
                size += 1;
                size += CodedOutputStream
                        .computeUInt32SizeNoTag(dataSize);
            }
            // Stored even when the list is empty, in which case it is 0.
            statusesMemoizedSerializedSize = dataSize;
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProxyProtocolConfig)) {
            // Objects of other types go to the superclass comparison.
            return super.equals(obj);
        }
        ProxyProtocolConfig other = (ProxyProtocolConfig) obj;

        // Compares raw numbers, so unknown values 5 and 6 differ even though both read as
        // UNRECOGNIZED.
        if (!statuses_.equals(other.statuses_)) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not cached, so a hash that comes out as exactly 0 is recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // An empty list adds nothing, leaving the hash to depend on the descriptor and unknown
        // fields alone.
        if (getStatusesCount() > 0) {
            hash = (37 * hash) + STATUSES_FIELD_NUMBER;
            hash = (53 * hash) + statuses_.hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parse overload delegates to PARSER; the buffer, ByteString and array forms report
     * malformed input as InvalidProtocolBufferException.
     */
    public static ProxyProtocolConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProxyProtocolConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProxyProtocolConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProxyProtocolConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProxyProtocolConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProxyProtocolConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProxyProtocolConfig parseFrom(InputStream input)
            throws IOException {
        // Stream forms go through parseWithIOException so plain I/O errors surface as IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ProxyProtocolConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProxyProtocolConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can follow one another in a stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ProxyProtocolConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProxyProtocolConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ProxyProtocolConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ProxyProtocolConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ProxyProtocolConfigBuilder newBuilder() {
        // toBuilder on the default instance yields a fresh empty builder.
        return defaultInstance.toBuilder();
    }

    public static ProxyProtocolConfigBuilder newBuilder(ProxyProtocolConfig previousConfig) {
        return defaultInstance.toBuilder().mergeFromConfig(previousConfig);
    }

    @Override
    public ProxyProtocolConfigBuilder toBuilder() {
        // Non-default messages are merged into an empty builder, which shares this message's list
        // until the builder's first write.
        return this == defaultInstance
                ? new ProxyProtocolConfigBuilder() : new ProxyProtocolConfigBuilder().mergeFromConfig(this);
    }

    @Override
    public ProxyProtocolConfigBuilder newBuilderForType(
            BuilderParent parent) {
        // The parent is told of changes made through this builder.
        ProxyProtocolConfigBuilder builder = new ProxyProtocolConfigBuilder(parent);
        return builder;
    }

    public static final class ProxyProtocolConfigBuilder extends
            GeneratedMessageV3.Builder<ProxyProtocolConfigBuilder> implements
            ProxyProtocolConfigOrBuilder {
        /**
         * Bit 0x1 set means statuses_ is an ArrayList this builder made and can append to
         * directly; clear means it may be shared with a message, another builder or the empty
         * list.
         */
        public int bitField;
        public List<Integer> statuses_ =
                Collections.emptyList();

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProxyProtocolDescriptors.accessorTable
                    .ensureFieldAccessorsInitialized(
                            ProxyProtocolConfig.class,
                            ProxyProtocolConfigBuilder.class);
        }

        // Construct using ProxyProtocolConfig.newBuilder()
        public ProxyProtocolConfigBuilder() {
            this(null);
        }

        public ProxyProtocolConfigBuilder(
                BuilderParent parent) {
            super(parent);
        }

        @Override
        public ProxyProtocolConfigBuilder clear() {
            super.clear();
            // Returns to the shared empty list and clears the ownership bit so the next write
            // allocates a new list.
            statuses_ = Collections.emptyList();
            bitField &= ~(0x00000001);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ProxyProtocolDescriptors.descriptor;
        }

        @Override
        public ProxyProtocolConfig getDefaultInstanceForType() {
            return ProxyProtocolConfig.getDefaultInstance();
        }

        @Override
        public ProxyProtocolConfig build() {
            // build only adds the initialization check, and since that check always returns true
            // here it does not throw.
            ProxyProtocolConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ProxyProtocolConfig buildPartial() {
            ProxyProtocolConfig result = new ProxyProtocolConfig(this);
            // When the builder owns its list, it wraps it unmodifiable and drops ownership, so a
            // later add in this builder copies first instead of altering the built message.
            if (((bitField & 0x00000001) != 0)) {
                statuses_ = Collections.unmodifiableList(statuses_);
                bitField = (bitField & ~0x00000001);
            }
            // Message and builder now hold the same list object.
            result.statuses_ = statuses_;
            onBuilt();
            return result;
        }

        @Override
        public ProxyProtocolConfigBuilder clone() {
            return super.clone();
        }

        @Override
        public ProxyProtocolConfigBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public ProxyProtocolConfigBuilder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public ProxyProtocolConfigBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public ProxyProtocolConfigBuilder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public ProxyProtocolConfigBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        public ProxyProtocolConfigBuilder mergeFromConfig(ProxyProtocolConfig other) {
            // Merging the default instance returns at once, leaving the builder unchanged.
            if (other == ProxyProtocolConfig.getDefaultInstance()) return this;
            if (!other.statuses_.isEmpty()) {
                // An empty builder takes the other list by reference and marks it not owned,
                // avoiding a copy until the next write.
                if (statuses_.isEmpty()) {
                    statuses_ = other.statuses_;
                    bitField = (bitField & ~0x00000001);
                } else {
                    // Otherwise it copies if needed and appends, keeping order and duplicates: [0]
                    // merged with [1, 0] gives [0, 1, 0].
                    ensureStatusesIsMutable();
                    statuses_.addAll(other.statuses_);
                }
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public ProxyProtocolConfigBuilder mergeFrom(
                Message other) {
            // Other message types go through the reflective merge in the superclass.
            if (other instanceof ProxyProtocolConfig) {
                return mergeFromConfig((ProxyProtocolConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ProxyProtocolConfigBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are kept in the unknown fields; false means an
                            // end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 written unpacked, one varint per tag.
                        case 8: {
                            int tmpRaw = input.readEnum();
                            ensureStatusesIsMutable();
                            statuses_.add(tmpRaw);
                            break;
                        }
                        // Tag 10 is field 1 packed: bytes 0A 02 00 01 give length 2 and then the
                        // values 0 and 1.
                        case 10: {
                            int length = input.readRawVarint32();
                            // pushLimit keeps readEnum inside this field's bytes, and popLimit
                            // restores the outer limit afterwards.
                            int oldLimit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                int tmpRaw = input.readEnum();
                                ensureStatusesIsMutable();
                                statuses_.add(tmpRaw);
                            }
                            input.popLimit(oldLimit);
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the parse error wraps one.
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so the parent hears about values already added
                // before an error.
                onChanged();
            }
            return this;
        }

        // Copies the list on first write so a shared or immutable list is not modified.
        private void ensureStatusesIsMutable() {
            // The copy also covers the shared empty list, which cannot be appended to.
            if (!((bitField & 0x00000001) != 0)) {
                statuses_ = new ArrayList<>(statuses_);
                bitField |= 0x00000001;
            }
        }

        @Override
        public final ProxyProtocolConfigBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final ProxyProtocolConfigBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Built by the no-arg constructor, so its list is the shared empty list; toBuilder and
     * mergeFromConfig compare against it by identity.
     */
    public static final ProxyProtocolConfig defaultInstance;

    static {
        defaultInstance = new ProxyProtocolConfig();
    }

    public static ProxyProtocolConfig getDefaultInstance() {
        return defaultInstance;
    }

    @SuppressWarnings("deprecation")
    public static final Parser<ProxyProtocolConfig>
            PARSER = new AbstractParser<ProxyProtocolConfig>() {
        @Override
        public ProxyProtocolConfig parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing starts from an empty builder.
            ProxyProtocolConfigBuilder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException exception) {
                // Each failure carries whatever was parsed so far as the unfinished message.
                throw exception.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException exception) {
                throw exception
                        .asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException exception) {
                throw new InvalidProtocolBufferException(exception)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // No initialization check is made here; the parseFrom methods of AbstractParser
            // perform it.
            return builder.buildPartial();
        }
    };

    public static Parser<ProxyProtocolConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<ProxyProtocolConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public ProxyProtocolConfig getDefaultInstanceForType() {
        return defaultInstance;
    }

}
