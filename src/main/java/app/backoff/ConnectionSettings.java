/*
 * Holds a protobuf message of five optional submessage fields, four unsigned 32-bit wrappers and
 * one RetryPolicy, together with its nested mutable builder. Bytes come in through PARSER, which
 * creates a SettingsBuilder, lets its tag loop fill per-field builders, and returns
 * buildPartial(). Bytes go out through writeTo, whose field order and presence tests
 * getSerializedSize repeats exactly so the computed size matches what is written. A null message
 * field means the field is absent, and getters then hand out the type's default instance. The
 * builder keeps each field either as a plain value or, once a nested builder is requested, in a
 * SingleFieldBuilderV3, and buildPartial copies from whichever is in use.
 */
package app.backoff;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Fields are assigned only in SettingsBuilder.buildPartial, so after building nothing changes
 * them, which keeps the memoized hash code and serialized size valid for the life of the object.
 */
public final class ConnectionSettings extends
        GeneratedMessageV3 implements
        ConnectionSettingsOrBuilder {
    /**
     * Field numbers on the wire. Each key combines the number with wire type 2 (length-delimited),
     * so field 1 gives tag 1 << 3 | 2 = 10, matching the cases in the builder's parse loop. They
     * are also mixed into hashCode.
     */
    public static final int MAX_CONCURRENT_STREAMS_FIELD_NUMBER = 1;
    public static final int INITIAL_STREAM_WINDOW_SIZE_FIELD_NUMBER = 2;
    public static final int INITIAL_CONNECTION_WINDOW_SIZE_FIELD_NUMBER = 3;
    public static final int NUM_TIMEOUTS_TO_TRIGGER_PORT_MIGRATION_FIELD_NUMBER = 4;
    public static final int CONNECTION_KEEPALIVE_FIELD_NUMBER = 5;
    /**
     * Shared by every parseFrom and parseDelimitedFrom overload. parsePartialFrom itself does no
     * initialization check; the base parse methods do that after it returns.
     */
    public static final Parser<ConnectionSettings> PARSER =
            new AbstractParser<ConnectionSettings>() {
                @Override
                public ConnectionSettings parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // A fresh builder per call, so separate parses never share mutable state.
                    SettingsBuilder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Fields read before the failure are attached to the exception as an
                        // unfinished message, so a caller can still inspect the partial result
                        // through getUnfinishedMessage.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // Converted so that callers only ever see InvalidProtocolBufferException,
                        // still carrying what was read.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
                                builder.buildPartial());
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped the same way, keeping a single exception
                        // type for callers of the parser.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(
                                builder.buildPartial());
                    }
                    // buildPartial rather than build, because the initialization check is left to
                    // the code that called parsePartialFrom.
                    return builder.buildPartial();
                }
            };
    private static final long serialVersionUID = 0L;
    /**
     * Empty message with every field null. toBuilder and mergeSettings compare against it by
     * identity to skip needless work.
     */
    public static final ConnectionSettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConnectionSettings();
    }

    /**
     * Null when absent. Getters replace null with the default instance, so the has methods are the
     * only way to tell an absent field from one set to the default; a wrapper holding 0 reports
     * has true, yet getValue() gives 0 in both cases.
     */
    private UInt32Value maxConcurrentStreams_;
    private UInt32Value initialStreamWindowSize_;
    private UInt32Value initialConnectionWindowSize_;
    private UInt32Value numTimeoutsToTriggerPortMigration_;
    private RetryPolicy connectionKeepalive_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    // Use ConnectionSettings.newBuilder() to construct.
    public ConnectionSettings(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; the known fields are filled in
        // afterwards by buildPartial.
        super(builder);
    }

    public ConnectionSettings() {
    }

    /**
     * Returns the same object on every call.
     */
    public static ConnectionSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The descriptor comes from RetryPolicyProto; hashCode mixes its hash in so that the message
     * type takes part in the hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return RetryPolicyProto.internal_static_grpc_experimental_quic_ConnectionSettings_descriptor;
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new ConnectionSettings();
    }

    /**
     * Goes through toBuilder on the default instance, which takes its shortcut and returns an
     * empty builder.
     */
    public static SettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SettingsBuilder newBuilder(ConnectionSettings prototype) {
        // Copies only the fields present in prototype, plus its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeSettings(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on a single stream; the library returns null when the stream is already
     * at its end.
     */
    public static ConnectionSettings parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ConnectionSettings parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The ByteBuffer, ByteString and array overloads each parse the whole input as one message and
     * throw InvalidProtocolBufferException on malformed data.
     */
    public static ConnectionSettings parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConnectionSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConnectionSettings parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConnectionSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConnectionSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConnectionSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads read to the end of the stream and let I/O errors escape as IOException
     * instead of wrapping them.
     */
    public static ConnectionSettings parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConnectionSettings parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ConnectionSettings parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConnectionSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Same instance as the PARSER field.
     */
    public static Parser<ConnectionSettings> parser() {
        return PARSER;
    }

    @Override
    public Parser<ConnectionSettings> getParserForType() {
        return PARSER;
    }

    @Override
    public ConnectionSettings getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * True only when the field appeared in the parsed data or was merged in through a builder.
     */
    public boolean hasMaxConcurrentStreams() {
        return maxConcurrentStreams_ != null;
    }

    /**
     * Fills the reflective accessor table lazily on first use, binding it to this class and its
     * builder.
     */
    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return RetryPolicyProto.internal_static_grpc_experimental_quic_ConnectionSettings_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ConnectionSettings.class, SettingsBuilder.class);
    }

    /**
     * Never null: falls back to the wrapper's default instance when the field is absent.
     */
    public UInt32Value getMaxConcurrentStreams() {
        return maxConcurrentStreams_ == null ? UInt32Value.getDefaultInstance() : maxConcurrentStreams_;
    }

    /**
     * On the immutable message the message itself serves as its read-only view.
     */
    public UInt32ValueOrBuilder getMaxConcurrentStreamsOrBuilder() {
        return getMaxConcurrentStreams();
    }

    public boolean hasInitialStreamWindowSize() {
        return initialStreamWindowSize_ != null;
    }

    public UInt32Value getInitialStreamWindowSize() {
        return initialStreamWindowSize_ == null ? UInt32Value.getDefaultInstance() : initialStreamWindowSize_;
    }

    public UInt32ValueOrBuilder getInitialStreamWindowSizeOrBuilder() {
        return getInitialStreamWindowSize();
    }

    public boolean hasInitialConnectionWindowSize() {
        return initialConnectionWindowSize_ != null;
    }

    public UInt32Value getInitialConnectionWindowSize() {
        return initialConnectionWindowSize_ == null ? UInt32Value.getDefaultInstance() : initialConnectionWindowSize_;
    }

    public UInt32ValueOrBuilder getInitialConnectionWindowSizeOrBuilder() {
        return getInitialConnectionWindowSize();
    }

    public boolean hasNumTimeoutsToTriggerPortMigration() {
        return numTimeoutsToTriggerPortMigration_ != null;
    }

    public UInt32Value getNumTimeoutsToTriggerPortMigration() {
        return numTimeoutsToTriggerPortMigration_ == null ? UInt32Value.getDefaultInstance() : numTimeoutsToTriggerPortMigration_;
    }

    public UInt32ValueOrBuilder getNumTimeoutsToTriggerPortMigrationOrBuilder() {
        return getNumTimeoutsToTriggerPortMigration();
    }

    public boolean hasConnectionKeepalive() {
        return connectionKeepalive_ != null;
    }

    /**
     * Falls back to RetryPolicy's default instance, so chained reads never need a null check.
     */
    public RetryPolicy getConnectionKeepalive() {
        return connectionKeepalive_ == null ? RetryPolicy.getDefaultInstance() : connectionKeepalive_;
    }

    public RetryPolicyOrBuilder getConnectionKeepaliveOrBuilder() {
        return getConnectionKeepalive();
    }

    /**
     * Compares presence first and values only where present, so a field absent on one side and set
     * to its default on the other makes the messages unequal. Objects of other types go to the
     * base equals, and unknown fields must match as well.
     */
    @Override
    public boolean equals(final Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof ConnectionSettings)) {
            return super.equals(oth);
        }
        final ConnectionSettings other = (ConnectionSettings) oth;
        boolean result = true;
        // Once result turns false, the && short-circuits every later value comparison.
        result = result && (hasMaxConcurrentStreams() == other.hasMaxConcurrentStreams());
        if (hasMaxConcurrentStreams()) {
            result = result && getMaxConcurrentStreams()
                    .equals(other.getMaxConcurrentStreams());
        }
        result = result && (hasInitialStreamWindowSize() == other.hasInitialStreamWindowSize());
        if (hasInitialStreamWindowSize()) {
            result = result && getInitialStreamWindowSize()
                    .equals(other.getInitialStreamWindowSize());
        }
        result = result && (hasInitialConnectionWindowSize() == other.hasInitialConnectionWindowSize());
        if (hasInitialConnectionWindowSize()) {
            result = result && getInitialConnectionWindowSize()
                    .equals(other.getInitialConnectionWindowSize());
        }
        result = result && (hasNumTimeoutsToTriggerPortMigration() == other.hasNumTimeoutsToTriggerPortMigration());
        if (hasNumTimeoutsToTriggerPortMigration()) {
            result = result && getNumTimeoutsToTriggerPortMigration()
                    .equals(other.getNumTimeoutsToTriggerPortMigration());
        }
        result = result && (hasConnectionKeepalive() == other.hasConnectionKeepalive());
        if (hasConnectionKeepalive()) {
            result = result && getConnectionKeepalive()
                    .equals(other.getConnectionKeepalive());
        }
        result = result && getUnknownFields().equals(other.getUnknownFields());
        return result;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means not yet computed, so a real hash that happens to be 0 is
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seed 41, then the descriptor's hash times 19. Each present field mixes in its number
        // after multiplying by 37 and its value's hash after multiplying by 53, and unknown fields
        // close with 29. With only field 1 present and running hash h, h becomes 37*h + 1, then
        // 53*h plus the value's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasMaxConcurrentStreams()) {
            hash = (37 * hash) + MAX_CONCURRENT_STREAMS_FIELD_NUMBER;
            hash = (53 * hash) + getMaxConcurrentStreams().hashCode();
        }
        if (hasInitialStreamWindowSize()) {
            hash = (37 * hash) + INITIAL_STREAM_WINDOW_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getInitialStreamWindowSize().hashCode();
        }
        if (hasInitialConnectionWindowSize()) {
            hash = (37 * hash) + INITIAL_CONNECTION_WINDOW_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getInitialConnectionWindowSize().hashCode();
        }
        if (hasNumTimeoutsToTriggerPortMigration()) {
            hash = (37 * hash) + NUM_TIMEOUTS_TO_TRIGGER_PORT_MIGRATION_FIELD_NUMBER;
            hash = (53 * hash) + getNumTimeoutsToTriggerPortMigration().hashCode();
        }
        if (hasConnectionKeepalive()) {
            hash = (37 * hash) + CONNECTION_KEEPALIVE_FIELD_NUMBER;
            hash = (53 * hash) + getConnectionKeepalive().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        // Cached because the message cannot change after building.
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public SettingsBuilder newBuilderForType() {
        // An empty builder, not a copy of this message; use toBuilder for a copy.
        return newBuilder();
    }

    @Override
    public SettingsBuilder newBuilderForType(BuilderParent parent) {
        // Builder tied to a parent, so its edits are reported to the enclosing builder.
        return new SettingsBuilder(parent);
    }

    @Override
    public SettingsBuilder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE ? new SettingsBuilder() : new SettingsBuilder().mergeSettings(this);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes present fields in ascending field number, each as tag, length and body, then the
     * unknown fields kept from parsing. getSerializedSize must use the same null tests or the
     * sizes would disagree.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (maxConcurrentStreams_ != null) {
            output.writeMessage(MAX_CONCURRENT_STREAMS_FIELD_NUMBER, getMaxConcurrentStreams());
        }
        if (initialStreamWindowSize_ != null) {
            output.writeMessage(INITIAL_STREAM_WINDOW_SIZE_FIELD_NUMBER, getInitialStreamWindowSize());
        }
        if (initialConnectionWindowSize_ != null) {
            output.writeMessage(INITIAL_CONNECTION_WINDOW_SIZE_FIELD_NUMBER, getInitialConnectionWindowSize());
        }
        if (numTimeoutsToTriggerPortMigration_ != null) {
            output.writeMessage(NUM_TIMEOUTS_TO_TRIGGER_PORT_MIGRATION_FIELD_NUMBER, getNumTimeoutsToTriggerPortMigration());
        }
        if (connectionKeepalive_ != null) {
            output.writeMessage(CONNECTION_KEEPALIVE_FIELD_NUMBER, getConnectionKeepalive());
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; the sum is cached below.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each computeMessageSize counts the tag, length prefix and body of one present field.
        size = 0;
        if (maxConcurrentStreams_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(MAX_CONCURRENT_STREAMS_FIELD_NUMBER, getMaxConcurrentStreams());
        }
        if (initialStreamWindowSize_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(INITIAL_STREAM_WINDOW_SIZE_FIELD_NUMBER, getInitialStreamWindowSize());
        }
        if (initialConnectionWindowSize_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(INITIAL_CONNECTION_WINDOW_SIZE_FIELD_NUMBER, getInitialConnectionWindowSize());
        }
        if (numTimeoutsToTriggerPortMigration_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(NUM_TIMEOUTS_TO_TRIGGER_PORT_MIGRATION_FIELD_NUMBER, getNumTimeoutsToTriggerPortMigration());
        }
        if (connectionKeepalive_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(CONNECTION_KEEPALIVE_FIELD_NUMBER, getConnectionKeepalive());
        }
        // Unknown fields are counted too, because writeTo writes them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Fields with unrecognised tags that were kept during parsing and are written back out.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Mutable counterpart that collects field values before buildPartial copies them into a new
     * ConnectionSettings.
     */
    public static final class SettingsBuilder extends
            GeneratedMessageV3.Builder<SettingsBuilder> implements
            ConnectionSettingsOrBuilder {
        /**
         * Each field has a pair: the plain value, used until a nested builder is requested, and
         * the SingleFieldBuilderV3, which once created holds the field while the plain value is
         * set to null. Both null means the field is absent.
         */
        public UInt32Value maxConcurrentStreamsValue;
        public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> maxConcurrentStreamsBuilder;
        public UInt32Value initialStreamWindowSizeValue;
        public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> initialStreamWindowSizeBuilder;
        public UInt32Value initialConnectionWindowSizeValue;
        public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> initialConnectionWindowSizeBuilder;
        public UInt32Value numTimeoutsToTriggerPortMigrationValue;
        public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> numTimeoutsToTriggerPortMigrationBuilder;
        public RetryPolicy connectionKeepaliveValue;
        public SingleFieldBuilderV3<RetryPolicy, RetryPolicy.RetryPolicyBuilder, RetryPolicyOrBuilder> connectionKeepaliveBuilder;

        public SettingsBuilder() {
        }

        /**
         * Used by newBuilderForType(parent) when this builder is nested inside another.
         */
        public SettingsBuilder(
                final BuilderParent parent) {
            super(parent);
        }

        /**
         * These overrides only narrow the return type so calls can be chained on SettingsBuilder.
         */
        @Override
        public final SettingsBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final SettingsBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public SettingsBuilder clear() {
            // Resets base state and drops both the plain value and any nested builder for every
            // field, leaving all five absent.
            super.clear();
            if (maxConcurrentStreamsBuilder == null) {
                maxConcurrentStreamsValue = null;
            } else {
                maxConcurrentStreamsValue = null;
                maxConcurrentStreamsBuilder = null;
            }
            if (initialStreamWindowSizeBuilder == null) {
                initialStreamWindowSizeValue = null;
            } else {
                initialStreamWindowSizeValue = null;
                initialStreamWindowSizeBuilder = null;
            }
            if (initialConnectionWindowSizeBuilder == null) {
                initialConnectionWindowSizeValue = null;
            } else {
                initialConnectionWindowSizeValue = null;
                initialConnectionWindowSizeBuilder = null;
            }
            if (numTimeoutsToTriggerPortMigrationBuilder == null) {
                numTimeoutsToTriggerPortMigrationValue = null;
            } else {
                numTimeoutsToTriggerPortMigrationValue = null;
                numTimeoutsToTriggerPortMigrationBuilder = null;
            }
            if (connectionKeepaliveBuilder == null) {
                connectionKeepaliveValue = null;
            } else {
                connectionKeepaliveValue = null;
                connectionKeepaliveBuilder = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RetryPolicyProto.internal_static_grpc_experimental_quic_ConnectionSettings_descriptor;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return RetryPolicyProto.internal_static_grpc_experimental_quic_ConnectionSettings_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ConnectionSettings.class, SettingsBuilder.class);
        }

        @Override
        public ConnectionSettings getDefaultInstanceForType() {
            return ConnectionSettings.getDefaultInstance();
        }

        @Override
        public ConnectionSettings build() {
            // Since isInitialized always returns true, the check never throws and build gives the
            // same result as buildPartial.
            final ConnectionSettings result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ConnectionSettings buildPartial() {
            // For each field, builds from the nested builder when one exists, else copies the
            // plain value, which is null for an absent field.
            final ConnectionSettings result = new ConnectionSettings(this);
            if (maxConcurrentStreamsBuilder == null) {
                result.maxConcurrentStreams_ = maxConcurrentStreamsValue;
            } else {
                result.maxConcurrentStreams_ = maxConcurrentStreamsBuilder.build();
            }
            if (initialStreamWindowSizeBuilder == null) {
                result.initialStreamWindowSize_ = initialStreamWindowSizeValue;
            } else {
                result.initialStreamWindowSize_ = initialStreamWindowSizeBuilder.build();
            }
            if (initialConnectionWindowSizeBuilder == null) {
                result.initialConnectionWindowSize_ = initialConnectionWindowSizeValue;
            } else {
                result.initialConnectionWindowSize_ = initialConnectionWindowSizeBuilder.build();
            }
            if (numTimeoutsToTriggerPortMigrationBuilder == null) {
                result.numTimeoutsToTriggerPortMigration_ = numTimeoutsToTriggerPortMigrationValue;
            } else {
                result.numTimeoutsToTriggerPortMigration_ = numTimeoutsToTriggerPortMigrationBuilder.build();
            }
            if (connectionKeepaliveBuilder == null) {
                result.connectionKeepalive_ = connectionKeepaliveValue;
            } else {
                result.connectionKeepalive_ = connectionKeepaliveBuilder.build();
            }
            // Marks the builder clean, so later edits are again reported to a parent.
            onBuilt();
            return result;
        }

        @Override
        public SettingsBuilder clone() {
            // Copy made by the base class; return type narrowed for chaining.
            return super.clone();
        }

        /**
         * Reflective setters and clearers defer to the base class, which locates fields through
         * the accessor table.
         */
        @Override
        public SettingsBuilder setField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return super.setField(field, value);
        }

        @Override
        public SettingsBuilder clearField(
                final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public SettingsBuilder clearOneof(
                final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public SettingsBuilder setRepeatedField(
                final Descriptors.FieldDescriptor field,
                final int index,
                final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public SettingsBuilder addRepeatedField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public SettingsBuilder mergeFrom(
                final Message other) {
            // Same-type messages take the direct field path; other messages go through the
            // reflective base merge, which matches fields by descriptor.
            if (other instanceof ConnectionSettings) {
                return mergeSettings((ConnectionSettings) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges only the fields present in other, so absent fields never clear values already set
         * here, and present submessages are merged field by field rather than replaced.
         */
        public SettingsBuilder mergeSettings(final ConnectionSettings other) {
            // The default instance has no fields set, so there is nothing to merge.
            if (other == ConnectionSettings.getDefaultInstance()) {
                return this;
            }
            if (other.hasMaxConcurrentStreams()) {
                mergeMaxConcurrentStreams(other.getMaxConcurrentStreams());
            }
            if (other.hasInitialStreamWindowSize()) {
                mergeInitialStreamWindowSize(other.getInitialStreamWindowSize());
            }
            if (other.hasInitialConnectionWindowSize()) {
                mergeInitialConnectionWindowSize(other.getInitialConnectionWindowSize());
            }
            if (other.hasNumTimeoutsToTriggerPortMigration()) {
                mergeNumTimeoutsToTriggerPortMigration(other.getNumTimeoutsToTriggerPortMigration());
            }
            if (other.hasConnectionKeepalive()) {
                mergeConnectionKeepalive(other.getConnectionKeepalive());
            }
            // Unknown fields are appended, and onChanged tells any parent builder about the
            // change.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing in this message is required, so it always returns true.
            return true;
        }

        /**
         * Reads tags until end of input or an end-group tag, merging each recognised field into
         * its nested builder. A field seen twice is merged, not replaced, following the protobuf
         * rule for repeated occurrences of a singular message field.
         */
        @Override
        public SettingsBuilder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry must not be null; it is passed on to every nested read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop below.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2; 18, 26, 34 and 42 are fields 2 to 5.
                        // Requesting the field builder first moves any plain value into it, so
                        // data already present is kept and merged with what is read.
                        case 10: {
                            input.readMessage(
                                    getMaxConcurrentStreamsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(
                                    getInitialStreamWindowSizeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            break;
                        } // case 18
                        case 26: {
                            input.readMessage(
                                    getInitialConnectionWindowSizeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            break;
                        } // case 26
                        case 34: {
                            input.readMessage(
                                    getNumTimeoutsToTriggerPortMigrationFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            break;
                        } // case 34
                        case 42: {
                            input.readMessage(
                                    getConnectionKeepaliveFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            break;
                        } // case 42
                        default: {
                            // Unrecognised tags are kept in the unknown fields; parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the failure came from the stream, else
                // the parse error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, because some fields may already have been merged.
                onChanged();
            }
            return this;
        }

        /**
         * Reads from the nested builder when it exists, else the plain value, else the default
         * instance, so it never returns null.
         */
        public UInt32Value getMaxConcurrentStreams() {
            if (maxConcurrentStreamsBuilder == null) {
                return maxConcurrentStreamsValue == null ? UInt32Value.getDefaultInstance() : maxConcurrentStreamsValue;
            } else {
                return maxConcurrentStreamsBuilder.getMessage();
            }
        }

        /**
         * Without a nested builder, an absent field adopts value and a present one is rebuilt as a
         * merge of old and new. With a nested builder the merge goes to it, and it reports the
         * change itself. For wrappers, merging 0 into 100 keeps 100, while merging 50 gives 50.
         */
        public SettingsBuilder mergeMaxConcurrentStreams(final UInt32Value value) {
            if (maxConcurrentStreamsBuilder == null) {
                if (maxConcurrentStreamsValue != null) {
                    maxConcurrentStreamsValue = UInt32Value
                            .newBuilder(maxConcurrentStreamsValue).mergeFrom(value).buildPartial();
                } else {
                    // Stored by reference; protobuf messages are immutable, so no copy is needed.
                    maxConcurrentStreamsValue = value;
                }
                onChanged();
            } else {
                maxConcurrentStreamsBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Created on first use, seeded with the current value or the default, with this builder's
         * parent for change notices and its current clean state. The plain value is then nulled so
         * the field has exactly one holder.
         */
        private SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
        getMaxConcurrentStreamsFieldBuilder() {
            if (maxConcurrentStreamsBuilder == null) {
                maxConcurrentStreamsBuilder = new SingleFieldBuilderV3<>(
                        getMaxConcurrentStreams(),
                        getParentForChildren(),
                        isClean());
                maxConcurrentStreamsValue = null;
            }
            return maxConcurrentStreamsBuilder;
        }

        public UInt32Value getInitialStreamWindowSize() {
            if (initialStreamWindowSizeBuilder == null) {
                return initialStreamWindowSizeValue == null ? UInt32Value.getDefaultInstance() : initialStreamWindowSizeValue;
            } else {
                return initialStreamWindowSizeBuilder.getMessage();
            }
        }

        /**
         * Same merge rule as mergeMaxConcurrentStreams, applied to the stream window size.
         */
        public SettingsBuilder mergeInitialStreamWindowSize(final UInt32Value value) {
            if (initialStreamWindowSizeBuilder == null) {
                if (initialStreamWindowSizeValue != null) {
                    initialStreamWindowSizeValue = UInt32Value
                            .newBuilder(initialStreamWindowSizeValue).mergeFrom(value).buildPartial();
                } else {
                    initialStreamWindowSizeValue = value;
                }
                onChanged();
            } else {
                initialStreamWindowSizeBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Same lazy conversion as getMaxConcurrentStreamsFieldBuilder; the parse loop calls it for
         * tag 18.
         */
        private SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
        getInitialStreamWindowSizeFieldBuilder() {
            if (initialStreamWindowSizeBuilder == null) {
                initialStreamWindowSizeBuilder = new SingleFieldBuilderV3<>(
                        getInitialStreamWindowSize(),
                        getParentForChildren(),
                        isClean());
                initialStreamWindowSizeValue = null;
            }
            return initialStreamWindowSizeBuilder;
        }

        public UInt32Value getInitialConnectionWindowSize() {
            if (initialConnectionWindowSizeBuilder == null) {
                return initialConnectionWindowSizeValue == null ? UInt32Value.getDefaultInstance() : initialConnectionWindowSizeValue;
            } else {
                return initialConnectionWindowSizeBuilder.getMessage();
            }
        }

        /**
         * Same merge rule, applied to the connection window size.
         */
        public SettingsBuilder mergeInitialConnectionWindowSize(final UInt32Value value) {
            if (initialConnectionWindowSizeBuilder == null) {
                if (initialConnectionWindowSizeValue != null) {
                    initialConnectionWindowSizeValue = UInt32Value
                            .newBuilder(initialConnectionWindowSizeValue).mergeFrom(value).buildPartial();
                } else {
                    initialConnectionWindowSizeValue = value;
                }
                onChanged();
            } else {
                initialConnectionWindowSizeBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Lazy conversion used by the parse loop for tag 26.
         */
        private SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
        getInitialConnectionWindowSizeFieldBuilder() {
            if (initialConnectionWindowSizeBuilder == null) {
                initialConnectionWindowSizeBuilder = new SingleFieldBuilderV3<>(
                        getInitialConnectionWindowSize(),
                        getParentForChildren(),
                        isClean());
                initialConnectionWindowSizeValue = null;
            }
            return initialConnectionWindowSizeBuilder;
        }

        public UInt32Value getNumTimeoutsToTriggerPortMigration() {
            if (numTimeoutsToTriggerPortMigrationBuilder == null) {
                return numTimeoutsToTriggerPortMigrationValue == null ? UInt32Value.getDefaultInstance() : numTimeoutsToTriggerPortMigrationValue;
            } else {
                return numTimeoutsToTriggerPortMigrationBuilder.getMessage();
            }
        }

        /**
         * Same merge rule, applied to the port migration timeout count.
         */
        public SettingsBuilder mergeNumTimeoutsToTriggerPortMigration(final UInt32Value value) {
            if (numTimeoutsToTriggerPortMigrationBuilder == null) {
                if (numTimeoutsToTriggerPortMigrationValue != null) {
                    numTimeoutsToTriggerPortMigrationValue = UInt32Value
                            .newBuilder(numTimeoutsToTriggerPortMigrationValue).mergeFrom(value).buildPartial();
                } else {
                    numTimeoutsToTriggerPortMigrationValue = value;
                }
                onChanged();
            } else {
                numTimeoutsToTriggerPortMigrationBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Public, unlike the other four field-builder getters, so code outside this class can edit
         * this field in place.
         */
        public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>
        getNumTimeoutsToTriggerPortMigrationFieldBuilder() {
            if (numTimeoutsToTriggerPortMigrationBuilder == null) {
                numTimeoutsToTriggerPortMigrationBuilder = new SingleFieldBuilderV3<>(
                        getNumTimeoutsToTriggerPortMigration(),
                        getParentForChildren(),
                        isClean());
                numTimeoutsToTriggerPortMigrationValue = null;
            }
            return numTimeoutsToTriggerPortMigrationBuilder;
        }

        /**
         * Falls back to RetryPolicy's default instance when neither the builder nor the plain
         * value is set.
         */
        public RetryPolicy getConnectionKeepalive() {
            if (connectionKeepaliveBuilder == null) {
                return connectionKeepaliveValue == null ? RetryPolicy.getDefaultInstance() : connectionKeepaliveValue;
            } else {
                return connectionKeepaliveBuilder.getMessage();
            }
        }

        /**
         * Merging two present policies goes through RetryPolicy's own mergePolicy and
         * buildPartial, so the merged policy skips any initialization check.
         */
        public SettingsBuilder mergeConnectionKeepalive(final RetryPolicy value) {
            if (connectionKeepaliveBuilder == null) {
                if (connectionKeepaliveValue != null) {
                    connectionKeepaliveValue = RetryPolicy
                            .newBuilder(connectionKeepaliveValue)
                            .mergePolicy(value).buildPartial();
                } else {
                    connectionKeepaliveValue = value;
                }
                onChanged();
            } else {
                connectionKeepaliveBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Lazy conversion used by the parse loop for tag 42, holding RetryPolicy's own builder
         * type.
         */
        private SingleFieldBuilderV3<RetryPolicy, RetryPolicy.RetryPolicyBuilder, RetryPolicyOrBuilder>
        getConnectionKeepaliveFieldBuilder() {
            if (connectionKeepaliveBuilder == null) {
                connectionKeepaliveBuilder = new SingleFieldBuilderV3<>(
                        getConnectionKeepalive(),
                        getParentForChildren(),
                        isClean());
                // After this, getConnectionKeepalive and buildPartial read only from the nested
                // builder.
                connectionKeepaliveValue = null;
            }
            return connectionKeepaliveBuilder;
        }
    }
}
