/*
 * Defines an immutable protobuf message with two string fields, instance name (field 1) and
 * certificate name (field 2), plus any unknown fields, together with its mutable Builder. Data
 * arrives through PARSER, which fills a fresh Builder from a stream and then calls buildPartial,
 * or through a Builder merged from another message. Each string field stores either a String or a
 * UTF-8 ByteString, and the getters convert lazily and cache whichever form was last asked for.
 * Serialization skips empty strings, writes field 1 before field 2 and then appends unknown
 * fields; getSerializedSize applies the same rules and caches its result, as hashCode does. The
 * descriptor and the reflection accessors are taken from BroadcastSession.
 */
package route.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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

public final class InstanceCertificate
        extends GeneratedMessageV3
        implements InstanceCertificateOrBuilder {
    /**
     * Field numbers on the wire; mergeFrom and writeTo use the literal numbers 1 and 2 rather than
     * these constants.
     */
    public static final int CERTIFICATE_NAME_FIELD_NUMBER = 2;
    public static final int INSTANCE_NAME_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with both names empty; newBuilder starts from it, and toBuilder
     * recognises it by identity so it can skip merging.
     */
    public static final InstanceCertificate DEFAULT_INSTANCE = new InstanceCertificate();
    public static final Parser<InstanceCertificate> PARSER = new AbstractParser<InstanceCertificate>() {
        @Override
        public InstanceCertificate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh builder; on any failure, the partly filled message is attached
            // to the thrown exception so callers can inspect the fields read before the error.
            Builder builder = InstanceCertificate.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // A missing-field error is reported as an InvalidProtocolBufferException, so
                // callers see a single exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain I/O errors are wrapped the same way, with the partial message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without the initialization check; the non-partial parse methods of
            // AbstractParser apply that check afterwards.
            return builder.buildPartial();
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized; 1 is the only
     * value ever stored here.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each holds a String or a UTF-8 ByteString; the getters swap in whichever form was last
     * requested, and volatile makes the replacement visible to other threads.
     */
    private volatile Object instanceName_;
    private volatile Object certificateName_;

    public InstanceCertificate(GeneratedMessageV3.Builder builder, Unused unused) {
        this(builder);
    }

    /**
     * Throws IllegalArgumentException when the bytes are not valid UTF-8; access$500 and
     * access$600 behave identically.
     */
    public static void access$500(ByteString bytes) throws IllegalArgumentException {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
    }

    public static void access$600(ByteString bytes) throws IllegalArgumentException {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
    }

    public static InstanceCertificate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Descriptor held in BroadcastSession.bindUserRole; hashCode mixes its hash in, and the
     * Builder returns the same descriptor.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return BroadcastSession.bindUserRole;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in a single stream.
     */
    public static InstanceCertificate parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static InstanceCertificate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Parser<InstanceCertificate> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof InstanceCertificate)) {
            // Objects of any other type are left to the superclass comparison.
            return super.equals(obj);
        } else {
            InstanceCertificate other = (InstanceCertificate) obj;
            // Compares decoded String values, so a copy holding a String and one holding a
            // ByteString of the same text are equal; the unknown fields must match too.
            if (!this.getInstanceName().equals(other.getInstanceName())) {
                return false;
            } else if (!this.getCertificateName().equals(other.getCertificateName())) {
                return false;
            } else {
                return !this.getUnknownFields().equals(other.getUnknownFields()) ? false : true;
            }
        }
    }

    public String getCertificateName() {
        // A ByteString is decoded once and stored back, so later calls return the cached String;
        // parsing has already required valid UTF-8.
        Object ref = this.certificateName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            String value = ((ByteString) ref).toStringUtf8();
            this.certificateName_ = value;
            return value;
        }
    }

    /**
     * Mirror of getCertificateName: encodes to UTF-8 and caches the ByteString, which stays the
     * stored form until a String getter converts it back.
     */
    public ByteString getCertificateNameBytes() {
        Object ref = this.certificateName_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.certificateName_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public InstanceCertificate getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public String getInstanceName() {
        Object ref = this.instanceName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            String value = ((ByteString) ref).toStringUtf8();
            this.instanceName_ = value;
            return value;
        }
    }

    public ByteString getInstanceNameBytes() {
        Object ref = this.instanceName_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.instanceName_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<InstanceCertificate> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; the result is cached after the first call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            // Empty strings are skipped, as in writeTo; for example, instanceName "ab" with an
            // empty certificateName gives 1 tag byte + 1 length byte + 2 data bytes = 4, plus the
            // size of the unknown fields.
            boolean instanceNameEmpty = GeneratedMessageV3.isStringEmpty(this.instanceName_);
            int fieldsSize = 0;
            if (!instanceNameEmpty) {
                fieldsSize = 0 + GeneratedMessageV3.computeStringSize(1, this.instanceName_);
            }

            size = fieldsSize;
            if (!GeneratedMessageV3.isStringEmpty(this.certificateName_)) {
                size = fieldsSize + GeneratedMessageV3.computeStringSize(2, this.certificateName_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // Zero marks a hash not yet computed, so a hash that works out to 0 is recomputed on every
        // call.
        int cached = this.memoizedHashCode;
        if (cached != 0) {
            return cached;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            // Each field adds its number and the hash of its String in field order, so messages
            // that are equal under equals get equal hashes.
            hash = (hash * 37 + 1) * 53 + this.getInstanceName().hashCode();
            hash = (hash * 37 + 2) * 53 + this.getCertificateName().hashCode();
            hash = hash * 29 + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection accessors for this class and its Builder, bound by
        // ensureFieldAccessorsInitialized on the table held in BroadcastSession.userRole.
        return BroadcastSession.userRole.ensureFieldAccessorsInitialized(InstanceCertificate.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1, and every call returns true.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public Object newInstance(UnusedPrivateParameter parameter) {
        return new InstanceCertificate();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes field 1 before field 2 and omits empty strings, so a default message writes only
        // its unknown fields; getSerializedSize must follow the same rules.
        if (!GeneratedMessageV3.isStringEmpty(this.instanceName_)) {
            GeneratedMessageV3.writeString(output, 1, this.instanceName_);
        }

        if (!GeneratedMessageV3.isStringEmpty(this.certificateName_)) {
            GeneratedMessageV3.writeString(output, 2, this.certificateName_);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * The superclass takes the unknown fields from the builder; buildPartial then copies in the
     * two names.
     */
    public InstanceCertificate(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts from an empty builder and copies in the non-empty fields and the unknown fields of
     * the given message.
     */
    public static Builder newBuilder(InstanceCertificate instanceCertificate) {
        return DEFAULT_INSTANCE.toBuilder().mergeFromInstance(instanceCertificate);
    }

    public static InstanceCertificate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstanceCertificate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Empty names are the defaults, which writeTo omits.
     */
    public InstanceCertificate() {
        this.instanceName_ = "";
        this.certificateName_ = "";
    }

    public static InstanceCertificate parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder((Unused) null) : new Builder((Unused) null).mergeFromInstance(this);
    }

    public static InstanceCertificate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static InstanceCertificate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Builder tied to a parent, which is told through onChanged whenever this builder changes.
        return new Builder(parent, null);
    }

    public static InstanceCertificate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants let read failures surface as IOException through parseWithIOException.
     */
    public static InstanceCertificate parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static InstanceCertificate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InstanceCertificate parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static InstanceCertificate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements InstanceCertificateOrBuilder {
        /**
         * Same String-or-ByteString storage as the message fields; buildPartial hands the stored
         * object over without conversion.
         */
        public Object instanceName = "";
        public Object certificateName = "";

        public Builder(Unused unused) {
            this();
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.addRepeatedField(fieldDescriptor, object);
        }

        @Override
        public InstanceCertificate build() {
            // isInitialized always reports true for this message, so build returns what
            // buildPartial gives and never throws here.
            InstanceCertificate instanceCertificate = this.buildPartial();
            if (instanceCertificate.isInitialized()) {
                return instanceCertificate;
            } else {
                throw AbstractMessage.Builder.newUninitializedMessageException(instanceCertificate);
            }
        }

        @Override
        public InstanceCertificate buildPartial() {
            // onBuilt marks the message as produced; because later builder changes only reassign
            // immutable String or ByteString references, they do not alter this message.
            InstanceCertificate instanceCertificate = new InstanceCertificate(this, null);
            instanceCertificate.instanceName_ = this.instanceName;
            instanceCertificate.certificateName_ = this.certificateName;
            this.onBuilt();
            return instanceCertificate;
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields, and the names go back to their empty
            // defaults.
            super.clear();
            this.instanceName = "";
            this.certificateName = "";
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BroadcastSession.bindUserRole;
        }

        @Override
        public InstanceCertificate getDefaultInstanceForType() {
            return InstanceCertificate.getDefaultInstance();
        }

        public Builder mergeFromInstance(InstanceCertificate instanceCertificate) {
            // Merging the default instance changes nothing, so the method returns early without
            // calling onChanged.
            if (instanceCertificate == InstanceCertificate.getDefaultInstance()) {
                return this;
            } else {
                // Only non-empty source strings overwrite, so an empty source name keeps this
                // builder's value; the raw stored form is copied, and the getter call also caches
                // the decoded String on the source.
                if (!instanceCertificate.getInstanceName().isEmpty()) {
                    this.instanceName = instanceCertificate.instanceName_;
                    this.onChanged();
                }

                if (!instanceCertificate.getCertificateName().isEmpty()) {
                    this.certificateName = instanceCertificate.certificateName_;
                    this.onChanged();
                }

                // Unknown fields are merged into the existing set, not used to replace it.
                this.mergeUnknownFields(instanceCertificate.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BroadcastSession.userRole.ensureFieldAccessorsInitialized(InstanceCertificate.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Throws NullPointerException at once when extensionRegistry is null.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by 3 plus the wire type: 10 = (1
                        // << 3) | 2 is instanceName, 18 = (2 << 3) | 2 is certificateName, and 0
                        // means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated occurrence overwrites the earlier value, so the last one
                            // wins; invalid UTF-8 makes the read throw.
                            this.instanceName = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.certificateName = input.readStringRequireUtf8();
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Where an IOException caused the parse error, that underlying exception
                        // is rethrown directly.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Listeners are notified even on failure, because fields read before the error
                    // stay in the builder.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A message of this type uses the typed merge; any other message goes through the
            // superclass's reflective merge.
            if (message instanceof InstanceCertificate) {
                return this.mergeFromInstance((InstanceCertificate) message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.setField(fieldDescriptor, object);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object object) {
            return super.setRepeatedField(fieldDescriptor, i, object);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        public Builder(BuilderParent builderParent, Unused unused) {
            this(builderParent);
        }

        public Builder() {
        }

        public Builder(BuilderParent builderParent) {
            super(builderParent);
        }
    }
}
