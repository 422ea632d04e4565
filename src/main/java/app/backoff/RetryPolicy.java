/*
 * Defines an immutable protobuf message with two optional Duration fields, a maximum interval
 * under field number 1 and an initial interval under field number 2, plus its mutable builder.
 * Parsing goes through the shared parser, which fills a fresh builder with the stream mergeFrom
 * and then calls buildPartial. Serialization goes through writeTo and getSerializedSize, which
 * must agree on which fields are written. A builder holds each field either as a plain Duration
 * or, once a nested field builder is requested, inside that builder, and buildPartial copies
 * whichever is active into a new message. Messages cache their size, hash and initialization
 * result after the first computation.
 */
package app.backoff;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf message holding a maximum interval (field 1) and an initial interval (field 2).
 */
public final class RetryPolicy extends GeneratedMessageV3 implements RetryPolicyOrBuilder {
    /**
     * Shared empty message with neither interval set. newBuilder and toBuilder start from it, and
     * mergePolicy compares against it by identity so it can skip merging an empty message.
     */
    public static final RetryPolicy defaultInstance = new RetryPolicy();
    public static final int INITIAL_INTERVAL_FIELD_NUMBER = 2;
    public static final int MAX_INTERVAL_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this parser. On a
     * failure it still builds whatever was read so far and attaches it to the exception as the
     * unfinished message, so callers can inspect a partially parsed policy.
     */
    public static final Parser<RetryPolicy> parser = new AbstractParser<RetryPolicy>() {
        @Override
        public RetryPolicy parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            RetryPolicyBuilder newBuilder = RetryPolicy.newBuilder();
            try {
                newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                return newBuilder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(newBuilder.buildPartial());
            } catch (UninitializedMessageException e) {
                // An uninitialized-message error is converted so that callers only ever see
                // InvalidProtocolBufferException from this method.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
            } catch (IOException e) {
                // Plain I/O errors are wrapped the same way, again carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
            }
        }
    };
    /**
     * Null means the field was never set. The getters turn null into Duration's default instance,
     * and the has methods report presence from this null check.
     */
    private Duration initialInterval_;
    private Duration maxInterval_;
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false, 1 means true. Both constructors
     * start it at -1.
     */
    private byte memoizedIsInitialized;

    @Override
    public Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new RetryPolicy();
    }

    public static RetryPolicy parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parser.parseFrom(byteString);
    }

    public static RetryPolicy parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseFrom(byteString, extensionRegistryLite);
    }

    public static RetryPolicy parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return parser.parseFrom(bytes);
    }

    public static RetryPolicy parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Stream overloads use parseWithIOException so that real I/O failures surface as IOException
     * rather than being wrapped as a protocol error.
     */
    public static RetryPolicy parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, inputStream);
    }

    public static RetryPolicy parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, inputStream, extensionRegistryLite);
    }

    public static RetryPolicy parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, codedInputStream);
    }

    public static RetryPolicy parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(parser, codedInputStream, extensionRegistryLite);
    }

    public static RetryPolicy parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parser.parseFrom(byteBuffer);
    }

    public static RetryPolicy parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parser.parseFrom(byteBuffer, extensionRegistryLite);
    }

    /**
     * Reads a length prefix first and then only that many bytes, so several messages can be read
     * one after another from a single stream.
     */
    public static RetryPolicy parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream);
    }

    public static RetryPolicy parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(parser, inputStream, extensionRegistryLite);
    }

    public static Parser<RetryPolicy> parser() {
        return parser;
    }

    @Override
    public Parser<RetryPolicy> getParserForType() {
        return parser;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RetryPolicyProto.retryPolicyDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to this class and its builder on first use. The
        // table itself lives in RetryPolicyProto.
        return RetryPolicyProto.retryPolicyFieldAccessorTable.ensureFieldAccessorsInitialized(RetryPolicy.class, RetryPolicyBuilder.class);
    }

    public static RetryPolicy getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public RetryPolicy getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasMaxInterval() {
        return this.maxInterval_ != null;
    }

    /**
     * Never returns null: an unset field yields Duration's default instance, so use hasMaxInterval
     * to tell an unset field from an explicitly set zero duration.
     */
    public Duration getMaxInterval() {
        Duration duration = this.maxInterval_;
        return duration == null ? Duration.getDefaultInstance() : duration;
    }

    public DurationOrBuilder getMaxIntervalOrBuilder() {
        return getMaxInterval();
    }

    public boolean hasInitialInterval() {
        return this.initialInterval_ != null;
    }

    /**
     * Same rule as getMaxInterval: unset gives the default Duration and never null.
     */
    public Duration getInitialInterval() {
        Duration duration = this.initialInterval_;
        return duration == null ? Duration.getDefaultInstance() : duration;
    }

    public DurationOrBuilder getInitialIntervalOrBuilder() {
        return getInitialInterval();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Writes field 1 before field 2, and only the fields that are set, followed by any unknown
     * fields kept from parsing. getSerializedSize must count exactly these pieces.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.maxInterval_ != null) {
            codedOutputStream.writeMessage(1, getMaxInterval());
        }
        if (this.initialInterval_ != null) {
            codedOutputStream.writeMessage(2, getInitialInterval());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Messages are immutable, so the
        // first result stays valid for every later call.
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        if (this.maxInterval_ != null) {
            // computeMessageSize includes the tag and the length prefix as well as the nested
            // Duration bytes.
            size = 0 + CodedOutputStream.computeMessageSize(1, getMaxInterval());
        }
        if (this.initialInterval_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getInitialInterval());
        }
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-RetryPolicy argument falls through to the superclass comparison rather than
        // returning false directly.
        if (!(obj instanceof RetryPolicy)) {
            return super.equals(obj);
        }
        RetryPolicy retryPolicy = (RetryPolicy) obj;
        // Presence must match before values are compared, so a set zero duration never equals an
        // unset field even though both getters return equal defaults.
        if (hasMaxInterval() != retryPolicy.hasMaxInterval()) {
            return false;
        }
        if ((hasMaxInterval() && !getMaxInterval().equals(retryPolicy.getMaxInterval())) || hasInitialInterval() != retryPolicy.hasInitialInterval()) {
            return false;
        }
        // This line is reached only when the max intervals and initial-interval presence already
        // match. If the initial intervals also match, or neither side has one, the unknown fields
        // decide the result.
        if (!hasInitialInterval() || getInitialInterval().equals(retryPolicy.getInitialInterval())) {
            return getUnknownFields().equals(retryPolicy.getUnknownFields());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero is treated as "not yet cached", so a hash that really equals zero would simply be
        // recomputed on each call.
        int cachedHashCode = this.memoizedHashCode;
        if (cachedHashCode != 0) {
            return cachedHashCode;
        }
        // Each set field mixes in its field number and then its value. For example, with only the
        // max interval set the hash is ((h*37+1)*53 + maxHash)*29 + unknownHash, where h = 779 +
        // descriptorHash.
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasMaxInterval()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getMaxInterval().hashCode();
        }
        if (hasInitialInterval()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getInitialInterval().hashCode();
        }
        int result = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so once the cache is filled the answer is always true. The 0
        // branch is kept for the shared tri-state cache convention.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public static RetryPolicyBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static RetryPolicyBuilder newBuilder(RetryPolicy retryPolicy) {
        // Returns a fresh builder holding a copy of the given policy's set fields and unknown
        // fields.
        return defaultInstance.toBuilder().mergePolicy(retryPolicy);
    }

    @Override
    public RetryPolicyBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public RetryPolicyBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new RetryPolicyBuilder(parent);
    }

    @Override
    public RetryPolicyBuilder toBuilder() {
        // The default instance has nothing to copy, so it gets an empty builder directly without
        // running a merge.
        return this == defaultInstance ? new RetryPolicyBuilder() : new RetryPolicyBuilder().mergePolicy(this);
    }

    public static final class RetryPolicyBuilder extends GeneratedMessageV3.Builder<RetryPolicyBuilder> implements RetryPolicyOrBuilder {
        /**
         * For each interval, at most one of the plain value and the field builder is active. Once
         * the field builder exists, the plain value is null and every read and write goes through
         * the builder.
         */
        public Duration initialInterval;
        public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> initialIntervalBuilder;
        public Duration maxInterval;
        public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxIntervalBuilder;

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RetryPolicyProto.retryPolicyFieldAccessorTable.ensureFieldAccessorsInitialized(RetryPolicy.class, RetryPolicyBuilder.class);
        }

        public RetryPolicyBuilder() {
        }

        @Override
        public RetryPolicyBuilder clear() {
            // Both interval branches end the same way: the value and any nested builder are
            // dropped, so the next access starts from an unset field.
            super.clear();
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxBuilder = this.maxIntervalBuilder;
            if (maxBuilder == null) {
                this.maxInterval = null;
            } else {
                this.maxInterval = null;
                this.maxIntervalBuilder = null;
            }
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> initialBuilder = this.initialIntervalBuilder;
            if (initialBuilder == null) {
                this.initialInterval = null;
            } else {
                this.initialInterval = null;
                this.initialIntervalBuilder = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RetryPolicyProto.retryPolicyDescriptor;
        }

        @Override
        public RetryPolicy getDefaultInstanceForType() {
            return RetryPolicy.getDefaultInstance();
        }

        /**
         * Always true because the message declares no required fields, which means build can never
         * throw here.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public RetryPolicy build() {
            RetryPolicy buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public RetryPolicy buildPartial() {
            // The message constructor takes the unknown fields from this builder. Each interval is
            // then read from whichever representation is active.
            RetryPolicy retryPolicy = new RetryPolicy(this);
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxBuilder = this.maxIntervalBuilder;
            if (maxBuilder == null) {
                retryPolicy.maxInterval_ = this.maxInterval;
            } else {
                // Builds the nested Duration from the field builder, so edits made through that
                // builder show up in this message.
                retryPolicy.maxInterval_ = maxBuilder.build();
            }
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> initialBuilder = this.initialIntervalBuilder;
            if (initialBuilder == null) {
                retryPolicy.initialInterval_ = this.initialInterval;
            } else {
                retryPolicy.initialInterval_ = initialBuilder.build();
            }
            // Notifies the base class that a message was built from this state, so a later change
            // can be reported to any parent builder.
            onBuilt();
            return retryPolicy;
        }

        @Override
        public RetryPolicyBuilder clone() {
            return super.clone();
        }

        @Override
        public RetryPolicyBuilder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.setField(fieldDescriptor, value);
        }

        @Override
        public RetryPolicyBuilder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public RetryPolicyBuilder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public RetryPolicyBuilder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
            return super.setRepeatedField(fieldDescriptor, index, value);
        }

        @Override
        public RetryPolicyBuilder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.addRepeatedField(fieldDescriptor, value);
        }

        @Override
        public RetryPolicyBuilder mergeFrom(Message message) {
            // Takes the typed fast path for RetryPolicy. Any other message type is merged
            // reflectively by the superclass using field descriptors.
            if (message instanceof RetryPolicy) {
                return mergePolicy((RetryPolicy) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public RetryPolicyBuilder mergePolicy(RetryPolicy retryPolicy) {
            // Checked by identity: the shared empty instance contributes nothing. Any other
            // message, even one equal to it, still goes through the field-by-field merge.
            if (retryPolicy == RetryPolicy.getDefaultInstance()) {
                return this;
            }
            // Only fields set on the source are merged, so an unset field there never clears a
            // value already present in this builder.
            if (retryPolicy.hasMaxInterval()) {
                mergeMaxInterval(retryPolicy.getMaxInterval());
            }
            if (retryPolicy.hasInitialInterval()) {
                mergeInitialInterval(retryPolicy.getInitialInterval());
            }
            mergeUnknownFields(retryPolicy.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public RetryPolicyBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Dereferencing the registry makes a null registry fail immediately with a
            // NullPointerException.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag packs the field number and wire type as (field << 3) | type. Tag
                        // 10 is field 1 with type 2 (length-delimited), 18 is field 2 with type 2,
                        // and 0 means the input has ended.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                // Reads into the nested builder, so when a field appears more than
                                // once the occurrences are merged rather than the last one
                                // replacing the others.
                                codedInputStream.readMessage(getMaxIntervalFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (readTag == 18) {
                                codedInputStream.readMessage(getInitialIntervalFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Unrecognized tags are kept as unknown fields. A false result means
                            // an end-group tag was read, and that also ends this loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Unwraps a wrapped I/O failure so the caller sees the original
                        // IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Fields already read stay in the builder, so the change notification is still
                    // sent before the error is rethrown.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
            return this;
        }

        /**
         * Checks the field builder first because once it exists the plain field is null. Returns
         * the default Duration when nothing is set.
         */
        public Duration getMaxInterval() {
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxBuilder = this.maxIntervalBuilder;
            if (maxBuilder == null) {
                Duration duration = this.maxInterval;
                return duration == null ? Duration.getDefaultInstance() : duration;
            }
            return maxBuilder.getMessage();
        }

        /**
         * When a value is already present, the incoming Duration is merged into it field by field
         * (set fields in the argument overwrite) rather than replacing it. When nothing is
         * present, the argument is adopted as it is.
         */
        public RetryPolicyBuilder mergeMaxInterval(Duration duration) {
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxBuilder = this.maxIntervalBuilder;
            if (maxBuilder == null) {
                Duration current = this.maxInterval;
                if (current != null) {
                    this.maxInterval = Duration.newBuilder(current).mergeFrom(duration).buildPartial();
                } else {
                    this.maxInterval = duration;
                }
                onChanged();
            } else {
                // When the field builder is active, the merge is delegated to it, and that builder
                // takes care of notifying about the change.
                maxBuilder.mergeFrom(duration);
            }
            return this;
        }

        private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getMaxIntervalFieldBuilder() {
            if (this.maxIntervalBuilder == null) {
                // Seeds the nested builder with the current value, or with the default Duration
                // when unset, and then nulls the plain field so the builder is the only source.
                this.maxIntervalBuilder = new SingleFieldBuilderV3<>(getMaxInterval(), getParentForChildren(), isClean());
                this.maxInterval = null;
            }
            return this.maxIntervalBuilder;
        }

        public Duration getInitialInterval() {
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> initialBuilder = this.initialIntervalBuilder;
            if (initialBuilder == null) {
                Duration duration = this.initialInterval;
                return duration == null ? Duration.getDefaultInstance() : duration;
            }
            return initialBuilder.getMessage();
        }

        /**
         * Follows the same rules as mergeMaxInterval, applied to field 2.
         */
        public RetryPolicyBuilder mergeInitialInterval(Duration duration) {
            SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> initialBuilder = this.initialIntervalBuilder;
            if (initialBuilder == null) {
                Duration current = this.initialInterval;
                if (current != null) {
                    this.initialInterval = Duration.newBuilder(current).mergeFrom(duration).buildPartial();
                } else {
                    this.initialInterval = duration;
                }
                onChanged();
            } else {
                initialBuilder.mergeFrom(duration);
            }
            return this;
        }

        public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getInitialIntervalFieldBuilder() {
            if (this.initialIntervalBuilder == null) {
                // Same switch as getMaxIntervalFieldBuilder: after this point the plain
                // initialInterval field stays null until clear runs.
                this.initialIntervalBuilder = new SingleFieldBuilderV3<>(getInitialInterval(), getParentForChildren(), isClean());
                this.initialInterval = null;
            }
            return this.initialIntervalBuilder;
        }

        @Override
        public final RetryPolicyBuilder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final RetryPolicyBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        /**
         * Used by newBuilderForType when this builder is nested inside a parent builder, so that
         * changes can be reported to the parent.
         */
        public RetryPolicyBuilder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
        }
    }

    public RetryPolicy() {
        // Marks the initialization result as not yet computed; isInitialized fills it on the first
        // call.
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used by buildPartial. The superclass constructor takes the builder's unknown fields, and the
     * two intervals are set by the caller afterwards.
     */
    public RetryPolicy(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
}
