/*
 * Holds an immutable protobuf message with five optional message-typed fields: one BoolValue and
 * four Durations. Each field is present only when its reference is non-null. Data enters through
 * the nested builder's merge methods or through parserInstance, which runs the builder's tag loop
 * over a CodedInputStream and then calls buildPartial to copy the builder's state into a new
 * message. Inside the builder each field lives either as a plain message reference or, once its
 * field builder has been requested, only inside a SingleFieldBuilderV3, and buildPartial reads
 * whichever one is active. Serialization, size, equality and hashing all walk the five fields in
 * number order and then the unknown-field set, and size and hash are cached after their first
 * computation.
 */
package welletix;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A field counts as set exactly when its reference is non-null. The getters substitute the type's
 * default instance so callers never receive null, which means the has-methods, not the getter
 * results, must be used to tell an unset field from one set to a zero value.
 */
public final class OobReportConfig extends GeneratedMessageV3 implements MessageOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * The field numbers reappear in the parse loop as tags of number * 8 + 2 and are mixed into
     * hashCode, so changing one changes both the wire format and hashes.
     */
    public static final int ENABLE_OOB_LOAD_REPORT_FIELD_NUMBER = 1;

    /**
     * Null means unset; wrapping the flag in BoolValue lets an explicit false be told apart from
     * no value, since hasEnableOobLoadReport is true for a set false.
     */
    private BoolValue enableOobLoadReport_;

    public static final int OOB_REPORTING_PERIOD_FIELD_NUMBER = 2;

    /**
     * Null means unset, as for the other Duration fields below; each is written under its own
     * field number from 2 to 5.
     */
    private Duration oobReportingPeriod_;

    public static final int BLACKOUT_PERIOD_FIELD_NUMBER = 3;

    private Duration blackoutPeriod_;

    public static final int WEIGHT_EXPIRATION_PERIOD_FIELD_NUMBER = 4;

    private Duration weightExpirationPeriod_;

    public static final int WEIGHT_UPDATE_PERIOD_FIELD_NUMBER = 5;

    private Duration weightUpdatePeriod_;

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false; only -1 and
     * 1 are ever assigned in this class.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Called by buildPartial; the superclass takes the builder's unknown fields, and buildPartial
     * assigns the five field references right after.
     */
    public OobReportConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves every field null; used for defaultInstance and newInstance.
     */
    public OobReportConfig() {
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        return new OobReportConfig();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds fields read during parsing that matched none of the five numbered cases, kept for
        // writeTo, equals and hashCode.
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return WelleTixProto.messageDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Both message and builder use one table, bound to these two classes on first use so
        // reflective access through the descriptor reaches the typed accessors.
        return WelleTixProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(OobReportConfig.class, OobReportConfigBuilder.class);
    }

    public boolean hasEnableOobLoadReport() {
        return enableOobLoadReport_ != null;
    }

    public BoolValue getEnableOobLoadReport() {
        // Falls back to BoolValue's default instance, whose value is false, so an unset flag also
        // reads as false.
        return this.enableOobLoadReport_ != null ? this.enableOobLoadReport_ : BoolValue.getDefaultInstance();
    }

    public BoolValueOrBuilder getEnableOobLoadReportOrBuilder() {
        // A built message is its own read-only view, so this returns the same object as the plain
        // getter.
        return getEnableOobLoadReport();
    }

    public boolean hasOobReportingPeriod() {
        return oobReportingPeriod_ != null;
    }

    public Duration getOobReportingPeriod() {
        // Unset reads as the default Duration of zero seconds and zero nanos; only
        // hasOobReportingPeriod tells that apart from an explicit zero.
        return this.oobReportingPeriod_ != null ? this.oobReportingPeriod_ : Duration.getDefaultInstance();
    }

    public DurationOrBuilder getOobReportingPeriodOrBuilder() {
        return getOobReportingPeriod();
    }

    public boolean hasBlackoutPeriod() {
        return blackoutPeriod_ != null;
    }

    public Duration getBlackoutPeriod() {
        return this.blackoutPeriod_ != null ? this.blackoutPeriod_ : Duration.getDefaultInstance();
    }

    public DurationOrBuilder getBlackoutPeriodOrBuilder() {
        return getBlackoutPeriod();
    }

    public boolean hasWeightExpirationPeriod() {
        return weightExpirationPeriod_ != null;
    }

    public Duration getWeightExpirationPeriod() {
        return this.weightExpirationPeriod_ != null ? this.weightExpirationPeriod_ : Duration.getDefaultInstance();
    }

    public DurationOrBuilder getWeightExpirationPeriodOrBuilder() {
        return getWeightExpirationPeriod();
    }

    public boolean hasWeightUpdatePeriod() {
        return weightUpdatePeriod_ != null;
    }

    public Duration getWeightUpdatePeriod() {
        return this.weightUpdatePeriod_ != null ? this.weightUpdatePeriod_ : Duration.getDefaultInstance();
    }

    public DurationOrBuilder getWeightUpdatePeriodOrBuilder() {
        return getWeightUpdatePeriod();
    }

    @Override
    public final boolean isInitialized() {
        // No field of this message has a required check, so the first call stores 1 and every
        // later call returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number, each as a length-delimited submessage and
        // only when set; an unset field writes no bytes, so an all-null message serializes to just
        // its unknown fields.
        if (this.enableOobLoadReport_ != null) {
            output.writeMessage(1, getEnableOobLoadReport());
        }
        if (this.oobReportingPeriod_ != null) {
            output.writeMessage(2, getOobReportingPeriod());
        }
        if (this.blackoutPeriod_ != null) {
            output.writeMessage(3, getBlackoutPeriod());
        }
        if (this.weightExpirationPeriod_ != null) {
            output.writeMessage(4, getWeightExpirationPeriod());
        }
        if (this.weightUpdatePeriod_ != null) {
            output.writeMessage(5, getWeightUpdatePeriod());
        }
        // Unknown fields kept from parsing are written last, so bytes for field numbers this class
        // does not know survive a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The total is cached in memoizedSize after the first call; -1 means not yet computed.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (enableOobLoadReport_ != null) {
            // computeMessageSize counts tag, length varint and body: a BoolValue holding true has
            // a 2-byte body, so this field adds 1 + 1 + 2 = 4 bytes, while a set false has an
            // empty body and adds 2.
            size += CodedOutputStream.computeMessageSize(1, getEnableOobLoadReport());
        }
        if (oobReportingPeriod_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getOobReportingPeriod());
        }
        if (blackoutPeriod_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getBlackoutPeriod());
        }
        if (weightExpirationPeriod_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getWeightExpirationPeriod());
        }
        if (weightUpdatePeriod_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getWeightUpdatePeriod());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Another type falls through to the superclass comparison. For this type, presence must
        // match per field before values are compared, so an unset Duration and an explicit zero
        // Duration are unequal even though their getters return equal values.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OobReportConfig)) {
            return super.equals(obj);
        }
        OobReportConfig other = (OobReportConfig) obj;

        if (hasEnableOobLoadReport() != other.hasEnableOobLoadReport())
            return false;
        if (hasEnableOobLoadReport()) {
            if (!getEnableOobLoadReport().equals(other.getEnableOobLoadReport()))
                return false;
        }
        if (hasOobReportingPeriod() != other.hasOobReportingPeriod())
            return false;
        if (hasOobReportingPeriod()) {
            if (!getOobReportingPeriod().equals(other.getOobReportingPeriod()))
                return false;
        }
        if (hasBlackoutPeriod() != other.hasBlackoutPeriod())
            return false;
        if (hasBlackoutPeriod()) {
            if (!getBlackoutPeriod().equals(other.getBlackoutPeriod()))
                return false;
        }
        if (hasWeightExpirationPeriod() != other.hasWeightExpirationPeriod())
            return false;
        if (hasWeightExpirationPeriod()) {
            if (!getWeightExpirationPeriod().equals(other.getWeightExpirationPeriod()))
                return false;
        }
        if (hasWeightUpdatePeriod() != other.hasWeightUpdatePeriod())
            return false;
        if (hasWeightUpdatePeriod()) {
            if (!getWeightUpdatePeriod().equals(other.getWeightUpdatePeriod()))
                return false;
        }
        // Unknown fields take part, so two messages parsed from bytes that differ only in
        // unrecognised fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash; a computed hash that happens to be 0 is recomputed on
        // each call, giving the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnableOobLoadReport()) {
            // Each set field mixes in its field number before its value, so with running value h,
            // a Duration v in field 3 gives 53 * (37 * h + 3) + v.hashCode(), while the same v in
            // field 4 gives 53 * (37 * h + 4) + v.hashCode(), keeping the two cases apart.
            hash = (37 * hash) + ENABLE_OOB_LOAD_REPORT_FIELD_NUMBER;
            hash = (53 * hash) + getEnableOobLoadReport().hashCode();
        }
        if (hasOobReportingPeriod()) {
            hash = (37 * hash) + OOB_REPORTING_PERIOD_FIELD_NUMBER;
            hash = (53 * hash) + getOobReportingPeriod().hashCode();
        }
        if (hasBlackoutPeriod()) {
            hash = (37 * hash) + BLACKOUT_PERIOD_FIELD_NUMBER;
            hash = (53 * hash) + getBlackoutPeriod().hashCode();
        }
        if (hasWeightExpirationPeriod()) {
            hash = (37 * hash) + WEIGHT_EXPIRATION_PERIOD_FIELD_NUMBER;
            hash = (53 * hash) + getWeightExpirationPeriod().hashCode();
        }
        if (hasWeightUpdatePeriod()) {
            hash = (37 * hash) + WEIGHT_UPDATE_PERIOD_FIELD_NUMBER;
            hash = (53 * hash) + getWeightUpdatePeriod().hashCode();
        }
        // Unknown fields are mixed in last, matching their role in equals so equal messages hash
        // alike.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static OobReportConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The in-memory overloads throw InvalidProtocolBufferException on malformed bytes; every
        // overload delegates to parserInstance, which creates a fresh builder per call.
        return parserInstance.parseFrom(data);
    }

    public static OobReportConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data, extensionRegistry);
    }

    public static OobReportConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data);
    }

    public static OobReportConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data, extensionRegistry);
    }

    public static OobReportConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data);
    }

    public static OobReportConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parserInstance.parseFrom(data, extensionRegistry);
    }

    public static OobReportConfig parseFrom(InputStream input) throws IOException {
        // Stream overloads go through parseWithIOException, which rethrows an I/O failure wrapped
        // inside a parse exception as the plain IOException.
        return GeneratedMessageV3.parseWithIOException(parserInstance, input);
    }

    public static OobReportConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
    }

    public static OobReportConfig parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then that many bytes, so several messages written with
        // writeDelimitedTo can be read one after another from one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input);
    }

    public static OobReportConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, input, extensionRegistry);
    }

    public static OobReportConfig parseFrom(CodedInputStream input) throws IOException {
        // Reads tags until the stream ends or a zero tag appears, so the whole remaining input is
        // taken as one message.
        return GeneratedMessageV3.parseWithIOException(parserInstance, input);
    }

    public static OobReportConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(parserInstance, input, extensionRegistry);
    }

    @Override
    public OobReportConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public static OobReportConfigBuilder newBuilder() {
        // Starts from the default instance, which toBuilder turns into an empty builder without
        // merging.
        return defaultInstance.toBuilder();
    }

    public static OobReportConfigBuilder newBuilder(OobReportConfig prototype) {
        // Copies only the set fields of prototype into an empty builder; fields unset in prototype
        // stay unset.
        return defaultInstance.toBuilder().mergeFromConfig(prototype);
    }

    @Override
    public OobReportConfigBuilder toBuilder() {
        // The identity check skips a merge that would copy nothing; any other message is merged
        // field by field through mergeFromConfig.
        return this == defaultInstance ? new OobReportConfigBuilder() : new OobReportConfigBuilder().mergeFromConfig(this);
    }

    @Override
    public OobReportConfigBuilder newBuilderForType(BuilderParent parent) {
        // The parent is notified through onChanged when this child builder changes, so a
        // containing builder can drop its cached message.
        return new OobReportConfigBuilder(parent);
    }

    /**
     * Holds each field in one of two forms: the plain reference while no field builder exists, or
     * the SingleFieldBuilderV3 once getXFieldBuilder has been called, at which point the plain
     * reference is nulled and left unused until clear. Every getter, merge and buildPartial
     * branches on which form is active.
     */
    public static final class OobReportConfigBuilder extends GeneratedMessageV3.Builder<OobReportConfigBuilder> implements MessageOrBuilder {

        public BoolValue enableOobLoadReport;

        public SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> enableOobLoadReportBuilder;

        public Duration oobReportingPeriod;

        public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> oobReportingPeriodBuilder;

        public Duration blackoutPeriod;

        public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> blackoutPeriodBuilder;

        public Duration weightExpirationPeriod;

        public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> weightExpirationPeriodBuilder;

        public Duration weightUpdatePeriod;

        public SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> weightUpdatePeriodBuilder;

        public OobReportConfigBuilder(BuilderParent parent) {
            super(parent);
        }

        public OobReportConfigBuilder() {
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return WelleTixProto.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(OobReportConfig.class, OobReportConfigBuilder.class);
        }

        /**
         * True because the message type has no required fields, which is why build never throws
         * for this type.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public OobReportConfigBuilder mergeFrom(Message other) {
            // The typed path merges field references directly; any other Message goes through the
            // superclass's descriptor-driven merge.
            if (other instanceof OobReportConfig) {
                return mergeFromConfig((OobReportConfig) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public OobReportConfigBuilder mergeFromConfig(OobReportConfig other) {
            // Identity comparison with the default instance skips all work, including onChanged; a
            // message that merely equals the default still runs the checks and finds no set
            // fields.
            if (other == OobReportConfig.getDefaultInstance())
                return this;
            if (other.hasEnableOobLoadReport()) {
                mergeEnableOobLoadReport(other.getEnableOobLoadReport());
            }
            if (other.hasOobReportingPeriod()) {
                mergeOobReportingPeriod(other.getOobReportingPeriod());
            }
            if (other.hasBlackoutPeriod()) {
                mergeBlackoutPeriod(other.getBlackoutPeriod());
            }
            if (other.hasWeightExpirationPeriod()) {
                mergeWeightExpirationPeriod(other.getWeightExpirationPeriod());
            }
            if (other.hasWeightUpdatePeriod()) {
                mergeWeightUpdatePeriod(other.getWeightUpdatePeriod());
            }
            // Unknown fields from other are merged into this builder's, then onChanged notifies a
            // parent builder once for the whole merge.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public OobReportConfigBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry fails here with NullPointerException before any byte is read.
            Objects.requireNonNull(extensionRegistry);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Each tag is field number * 8 plus wire type 2 for a submessage, so field 1
                    // is 10 and field 5 is 5 * 8 + 2 = 42. Tag 0 means end of input, and any other
                    // tag, including a known field number with a different wire type such as 8 for
                    // field 1 as a varint, goes to parseUnknownField.
                    switch (tag) {
                        case 0 -> done = true;
                        default -> {
                            // parseUnknownField stores the field and returns true, or returns
                            // false on an end-group tag, which ends this message's loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                        // readMessage merges into the field builder instead of replacing it, so a
                        // field that appears twice in the input is merged, with later non-default
                        // values winning; creating the field builder also marks the field present
                        // even for an empty submessage.
                        case 10 ->  // 1
                                input.readMessage(getEnableOobLoadReportFieldBuilder().getBuilder(), extensionRegistry);
                        case 18 ->  // 2
                                input.readMessage(getOobReportingPeriodFieldBuilder().getBuilder(), extensionRegistry);
                        case 26 ->  // 3
                                input.readMessage(getBlackoutPeriodFieldBuilder().getBuilder(), extensionRegistry);
                        case 34 ->  // 4
                                input.readMessage(getWeightExpirationPeriodFieldBuilder().getBuilder(), extensionRegistry);
                        case 42 ->  // 5
                                input.readMessage(getWeightUpdatePeriodFieldBuilder().getBuilder(), extensionRegistry);
                    }
                }
                return this;
            } catch (InvalidProtocolBufferException e) {
                // A parse exception that only wraps an I/O failure is turned back into that
                // IOException; otherwise the parse exception itself is rethrown.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and failure alike, so a parent builder learns of fields already
                // merged before an error.
                onChanged();
            }
        }

        /**
         * While the field builder exists it is the only holder and the plain reference is null, so
         * the value must come from getMessage.
         */
        public BoolValue getEnableOobLoadReport() {
            if (enableOobLoadReportBuilder == null) {
                return enableOobLoadReport == null ? BoolValue.getDefaultInstance() : enableOobLoadReport;
            } else {
                return enableOobLoadReportBuilder.getMessage();
            }
        }

        /**
         * With an existing value the two are merged field by field: a true in value replaces the
         * existing flag, while false, being the proto3 default, leaves it unchanged. With no
         * existing value, value is stored as given.
         */
        public OobReportConfigBuilder mergeEnableOobLoadReport(BoolValue value) {
            if (enableOobLoadReportBuilder == null) {
                if (enableOobLoadReport != null) {
                    this.enableOobLoadReport = BoolValue.newBuilder(enableOobLoadReport).mergeFrom(value).buildPartial();
                } else {
                    this.enableOobLoadReport = value;
                }
                onChanged();
            } else {
                enableOobLoadReportBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * The first call moves the current value into a new SingleFieldBuilderV3, passing this
         * builder's clean state, and nulls the plain reference. From then on buildPartial always
         * builds the field, so even an untouched field builder makes the field present, with its
         * default value, in the result.
         */
        public final SingleFieldBuilderV3<BoolValue, BoolValue.Builder, BoolValueOrBuilder> getEnableOobLoadReportFieldBuilder() {
            if (enableOobLoadReportBuilder == null) {
                enableOobLoadReportBuilder = new SingleFieldBuilderV3<>(getEnableOobLoadReport(), getParentForChildren(), isClean());
                this.enableOobLoadReport = null;
            }
            return enableOobLoadReportBuilder;
        }

        /**
         * Reads the builder when active, otherwise the plain reference or the zero Duration.
         */
        public Duration getOobReportingPeriod() {
            if (oobReportingPeriodBuilder == null) {
                return oobReportingPeriod == null ? Duration.getDefaultInstance() : oobReportingPeriod;
            } else {
                return oobReportingPeriodBuilder.getMessage();
            }
        }

        /**
         * Merging keeps existing parts that value leaves at zero: an existing 5 seconds merged
         * with 0 seconds and 500000000 nanos gives 5 seconds and 500000000 nanos, because zero
         * seconds does not overwrite.
         */
        public OobReportConfigBuilder mergeOobReportingPeriod(Duration value) {
            if (oobReportingPeriodBuilder == null) {
                if (oobReportingPeriod != null) {
                    this.oobReportingPeriod = Duration.newBuilder(oobReportingPeriod).mergeFrom(value).buildPartial();
                } else {
                    this.oobReportingPeriod = value;
                }
                onChanged();
            } else {
                oobReportingPeriodBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * Same hand-off as the flag's field builder: after this the reporting period lives only in
         * the SingleFieldBuilderV3.
         */
        public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getOobReportingPeriodFieldBuilder() {
            if (oobReportingPeriodBuilder == null) {
                oobReportingPeriodBuilder = new SingleFieldBuilderV3<>(getOobReportingPeriod(), getParentForChildren(), isClean());
                this.oobReportingPeriod = null;
            }
            return oobReportingPeriodBuilder;
        }

        public Duration getBlackoutPeriod() {
            if (blackoutPeriodBuilder == null) {
                return blackoutPeriod == null ? Duration.getDefaultInstance() : blackoutPeriod;
            } else {
                return blackoutPeriodBuilder.getMessage();
            }
        }

        /**
         * Merge rules match mergeOobReportingPeriod; onChanged is called directly only on the
         * plain-reference path, while the active field builder handles notification itself.
         */
        public OobReportConfigBuilder mergeBlackoutPeriod(Duration value) {
            if (blackoutPeriodBuilder == null) {
                if (blackoutPeriod != null) {
                    this.blackoutPeriod = Duration.newBuilder(blackoutPeriod).mergeFrom(value).buildPartial();
                } else {
                    this.blackoutPeriod = value;
                }
                onChanged();
            } else {
                blackoutPeriodBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * After this call the blackout period is read and built only through the returned field
         * builder.
         */
        public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getBlackoutPeriodFieldBuilder() {
            if (blackoutPeriodBuilder == null) {
                blackoutPeriodBuilder = new SingleFieldBuilderV3<>(getBlackoutPeriod(), getParentForChildren(), isClean());
                this.blackoutPeriod = null;
            }
            return blackoutPeriodBuilder;
        }

        public Duration getWeightExpirationPeriod() {
            if (weightExpirationPeriodBuilder == null) {
                return weightExpirationPeriod == null ? Duration.getDefaultInstance() : weightExpirationPeriod;
            } else {
                return weightExpirationPeriodBuilder.getMessage();
            }
        }

        /**
         * Same merge rules as the other Duration fields: non-zero parts of value overwrite, zero
         * parts keep the existing value.
         */
        public OobReportConfigBuilder mergeWeightExpirationPeriod(Duration value) {
            if (weightExpirationPeriodBuilder == null) {
                if (weightExpirationPeriod != null) {
                    this.weightExpirationPeriod = Duration.newBuilder(weightExpirationPeriod).mergeFrom(value).buildPartial();
                } else {
                    this.weightExpirationPeriod = value;
                }
                onChanged();
            } else {
                weightExpirationPeriodBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * After this call the expiration period is read and built only through the returned field
         * builder, until clear drops it.
         */
        public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getWeightExpirationPeriodFieldBuilder() {
            if (weightExpirationPeriodBuilder == null) {
                weightExpirationPeriodBuilder = new SingleFieldBuilderV3<>(getWeightExpirationPeriod(), getParentForChildren(), isClean());
                this.weightExpirationPeriod = null;
            }
            return weightExpirationPeriodBuilder;
        }

        public Duration getWeightUpdatePeriod() {
            if (weightUpdatePeriodBuilder == null) {
                return weightUpdatePeriod == null ? Duration.getDefaultInstance() : weightUpdatePeriod;
            } else {
                return weightUpdatePeriodBuilder.getMessage();
            }
        }

        /**
         * Same merge rules as the other Duration fields; passing an all-zero Duration to an unset
         * field still marks it present.
         */
        public OobReportConfigBuilder mergeWeightUpdatePeriod(Duration value) {
            if (weightUpdatePeriodBuilder == null) {
                if (weightUpdatePeriod != null) {
                    this.weightUpdatePeriod = Duration.newBuilder(weightUpdatePeriod).mergeFrom(value).buildPartial();
                } else {
                    this.weightUpdatePeriod = value;
                }
                onChanged();
            } else {
                weightUpdatePeriodBuilder.mergeFrom(value);
            }
            return this;
        }

        /**
         * After this call the update period is read and built only through the returned field
         * builder.
         */
        public final SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getWeightUpdatePeriodFieldBuilder() {
            if (weightUpdatePeriodBuilder == null) {
                weightUpdatePeriodBuilder = new SingleFieldBuilderV3<>(getWeightUpdatePeriod(), getParentForChildren(), isClean());
                this.weightUpdatePeriod = null;
            }
            return weightUpdatePeriodBuilder;
        }

        @Override
        public final OobReportConfigBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            // Narrows the return type so chained builder calls keep this builder's type.
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final OobReportConfigBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public OobReportConfig build() {
            // buildPartial does the copying; the initialization check cannot fail here because the
            // message's isInitialized always returns true.
            OobReportConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public OobReportConfig buildPartial() {
            // The constructor lets the superclass take unknown fields; each field then comes from
            // its field builder when one exists, or else from the plain reference, which may be
            // null and so leaves the field unset.
            OobReportConfig result = new OobReportConfig(this);
            if (enableOobLoadReportBuilder == null) {
                result.enableOobLoadReport_ = enableOobLoadReport;
            } else {
                result.enableOobLoadReport_ = enableOobLoadReportBuilder.build();
            }
            if (oobReportingPeriodBuilder == null) {
                result.oobReportingPeriod_ = oobReportingPeriod;
            } else {
                result.oobReportingPeriod_ = oobReportingPeriodBuilder.build();
            }
            if (blackoutPeriodBuilder == null) {
                result.blackoutPeriod_ = blackoutPeriod;
            } else {
                result.blackoutPeriod_ = blackoutPeriodBuilder.build();
            }
            if (weightExpirationPeriodBuilder == null) {
                result.weightExpirationPeriod_ = weightExpirationPeriod;
            } else {
                result.weightExpirationPeriod_ = weightExpirationPeriodBuilder.build();
            }
            if (weightUpdatePeriodBuilder == null) {
                result.weightUpdatePeriod_ = weightUpdatePeriod;
            } else {
                result.weightUpdatePeriod_ = weightUpdatePeriodBuilder.build();
            }
            // onBuilt records that the current state has been built, which lets the next change
            // notify a parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public OobReportConfigBuilder addRepeatedField(
                final Descriptors.FieldDescriptor fieldDescriptor,
                final Object value) {
            return super.addRepeatedField(fieldDescriptor, value);
        }

        @Override
        public OobReportConfigBuilder setRepeatedField(
                final Descriptors.FieldDescriptor fieldDescriptor,
                final int index, final Object value) {
            return super.setRepeatedField(fieldDescriptor, index, value);
        }

        @Override
        public OobReportConfigBuilder setField(final Descriptors.FieldDescriptor fieldDescriptor,
                                                final Object value) {
            return super.setField(fieldDescriptor, value);
        }

        @Override
        public OobReportConfigBuilder clear() {
            // super.clear resets unknown fields; then both forms of each field are dropped, so a
            // field builder handed out earlier no longer affects this builder.
            super.clear();
            if (enableOobLoadReportBuilder == null) {
                this.enableOobLoadReport = null;
            } else {
                this.enableOobLoadReport = null;
                enableOobLoadReportBuilder = null;
            }
            if (oobReportingPeriodBuilder == null) {
                this.oobReportingPeriod = null;
            } else {
                this.oobReportingPeriod = null;
                oobReportingPeriodBuilder = null;
            }
            if (blackoutPeriodBuilder == null) {
                this.blackoutPeriod = null;
            } else {
                this.blackoutPeriod = null;
                blackoutPeriodBuilder = null;
            }
            if (weightExpirationPeriodBuilder == null) {
                this.weightExpirationPeriod = null;
            } else {
                this.weightExpirationPeriod = null;
                weightExpirationPeriodBuilder = null;
            }
            if (weightUpdatePeriodBuilder == null) {
                this.weightUpdatePeriod = null;
            } else {
                this.weightUpdatePeriod = null;
                weightUpdatePeriodBuilder = null;
            }
            return this;
        }

        @Override
        public OobReportConfigBuilder clearField(
                final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public OobReportConfigBuilder clearOneof(
                final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public OobReportConfigBuilder clone() {
            return super.clone();
        }

        @Override
        public OobReportConfig getDefaultInstanceForType() {
            // Every builder shares the static default instance as its type's default.
            return OobReportConfig.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return WelleTixProto.messageDescriptor;
        }
    }

    @Override
    public OobReportConfig getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Every field is null, so each getter on it returns its type's default; newBuilder, toBuilder
     * and mergeFromConfig compare against it by identity.
     */
    public static final OobReportConfig defaultInstance = new OobReportConfig();

    public static OobReportConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<OobReportConfig> parser() {
        return parserInstance;
    }

    @Override
    public Parser<OobReportConfig> getParserForType() {
        return parserInstance;
    }

    /**
     * Each call creates its own builder, so this shared parser keeps no parse state between calls.
     */
    public static final Parser<OobReportConfig> parserInstance = new AbstractParser<>() {
        @Override
        public OobReportConfig parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            OobReportConfigBuilder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Every failure path attaches buildPartial's result, so callers can inspect
                // whatever fields were merged before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // A plain IOException from the underlying stream is wrapped so parsePartialFrom
                // only ever throws InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which the AbstractParser entry points
            // apply after this returns.
            return builder.buildPartial();
        }
    };

}
