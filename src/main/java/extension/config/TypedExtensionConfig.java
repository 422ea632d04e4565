/*
 * A protobuf message holding a provider name string plus a oneof that carries either a Struct
 * config (field 2, deprecated) or an Any typed config (field 3), along with its parser and
 * builder. Parsing runs through PARSER, which feeds bytes into a fresh builder's mergeFrom;
 * buildPartial then copies the builder's state into a new message. The oneof is a case number (0,
 * 2 or 3) paired with a single Object slot, and every accessor checks the case before casting the
 * slot. Serialized size and hash code are computed once and memoized on the message.
 */
package extension.config;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TypedExtensionConfig extends GeneratedMessageV3 implements TypedExtensionConfigOrBuilder {
    /**
     * These numbers form the wire tags in writeTo and mergeFrom, where tag = field number shifted
     * left 3 bits, OR'd with wire type 2 (length-delimited).
     */
    public static final int CONFIG_FIELD_NUMBER = 2;
    public static final int PROVIDER_NAME_FIELD_NUMBER = 1;
    public static final int TYPED_CONFIG_FIELD_NUMBER = 3;
    /**
     * Shared empty message; toBuilder and mergeFromExtensionConfig compare against it by identity
     * to skip needless copying.
     */
    public static final TypedExtensionConfig DEFAULT_INSTANCE = new TypedExtensionConfig();
    /**
     * Parses by merging into a new builder and never checks initialization; whichever way parsing
     * fails, the thrown InvalidProtocolBufferException carries the fields read so far via
     * buildPartial.
     */
    public static final Parser<TypedExtensionConfig> PARSER = new AbstractParser<TypedExtensionConfig>() {
        @Override
        public TypedExtensionConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            TypedExtensionConfigBuilder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Holds the Struct or the Any for whichever oneof member configTypeCase_ names; its content is
     * not read when the case is 0.
     */
    private Object configType_;
    /**
     * 0 means no member is set, and 2 or 3 mean config or typed config, matching their field
     * numbers so forNumber can map straight back.
     */
    private int configTypeCase_;
    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString; each getter converts to the form it needs and stores
     * that form back, and the field is volatile so the stored form is published across threads.
     */
    private volatile Object providerName_;

    /**
     * Names the active oneof member; each constant's number is the field number it stands for,
     * with 0 meaning unset.
     */
    public enum ConfigTypeCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        @Deprecated
        CONFIG(2),
        TYPED_CONFIG(3),
        CONFIGTYPE_NOT_SET(0);
        
        private final int value;

        private ConfigTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static ConfigTypeCase valueOf(int number) {
            return forNumber(number);
        }

        @Override
        public int getNumber() {
            return this.value;
        }

        /**
         * Maps a case number to its constant, e.g. 2 gives CONFIG and 3 gives TYPED_CONFIG, while
         * any number other than 0, 2 or 3 (such as 1) gives null.
         */
        public static ConfigTypeCase forNumber(int number) {
            if (number == 0) {
                return CONFIGTYPE_NOT_SET;
            }
            if (number == 2) {
                return CONFIG;
            }
            if (number != 3) {
                return null;
            }
            return TYPED_CONFIG;
        }
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TypedExtensionConfig();
    }

    /**
     * The oneof starts unset and the memo starts unknown; buildPartial fills in the provider name
     * and the oneof right after this constructor runs.
     */
    public TypedExtensionConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.configTypeCase_ = 0;
        this.memoizedIsInitialized = -1;
    }

    /**
     * Builds the empty message used as DEFAULT_INSTANCE, with an empty provider name and no oneof
     * member.
     */
    public TypedExtensionConfig() {
        this.configTypeCase_ = 0;
        this.memoizedIsInitialized = -1;
        this.providerName_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ExtensionConfigProto.descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ExtensionConfigProto.fieldAccessorTable.ensureFieldAccessorsInitialized(TypedExtensionConfig.class, TypedExtensionConfigBuilder.class);
    }

    public ConfigTypeCase getConfigTypeCase() {
        return ConfigTypeCase.forNumber(this.configTypeCase_);
    }

    /**
     * When the value came from parsing it may still be raw bytes, so the first call decodes them
     * as UTF-8 and caches the String, and later calls take the fast path.
     */
    public String getProviderName() {
        Object ref = this.providerName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.providerName_ = s;
        return s;
    }

    /**
     * This is the reverse of getProviderName: a cached String is encoded to UTF-8 once and the
     * ByteString replaces it in the field.
     */
    public ByteString getProviderNameBytes() {
        Object ref = this.providerName_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.providerName_ = b;
        return b;
    }

    @Deprecated
    public boolean hasConfig() {
        return this.configTypeCase_ == 2;
    }

    @Deprecated
    public Struct getConfig() {
        if (this.configTypeCase_ == 2) {
            return (Struct) this.configType_;
        }
        return Struct.getDefaultInstance();
    }

    @Deprecated
    public StructOrBuilder getConfigOrBuilder() {
        if (this.configTypeCase_ == 2) {
            return (Struct) this.configType_;
        }
        return Struct.getDefaultInstance();
    }

    public boolean hasTypedConfig() {
        return this.configTypeCase_ == 3;
    }

    /**
     * Likewise returns the empty default Any unless case 3 is active, so callers must use
     * hasTypedConfig to tell "unset" from "set to empty".
     */
    public Any getTypedConfig() {
        if (this.configTypeCase_ == 3) {
            return (Any) this.configType_;
        }
        return Any.getDefaultInstance();
    }

    public AnyOrBuilder getTypedConfigOrBuilder() {
        if (this.configTypeCase_ == 3) {
            return (Any) this.configType_;
        }
        return Any.getDefaultInstance();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(this.providerName_)) {
            GeneratedMessageV3.writeString(output, 1, this.providerName_);
        }
        if (this.configTypeCase_ == 2) {
            output.writeMessage(2, (Struct) this.configType_);
        }
        if (this.configTypeCase_ == 3) {
            output.writeMessage(3, (Any) this.configType_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.providerName_)) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.providerName_);
        }
        if (this.configTypeCase_ == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, (Struct) this.configType_);
        }
        if (this.configTypeCase_ == 3) {
            size2 += CodedOutputStream.computeMessageSize(3, (Any) this.configType_);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TypedExtensionConfig)) {
            return super.equals(obj);
        }
        TypedExtensionConfig other = (TypedExtensionConfig) obj;
        if (!getProviderName().equals(other.getProviderName()) || !getConfigTypeCase().equals(other.getConfigTypeCase())) {
            return false;
        }
        int i = this.configTypeCase_;
        if (i != 2) {
            if (i == 3 && !getTypedConfig().equals(other.getTypedConfig())) {
                return false;
            }
        } else if (!getConfig().equals(other.getConfig())) {
            return false;
        }
        if (getUnknownFields().equals(other.getUnknownFields())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h;
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getProviderName().hashCode();
        int configTypeCase = this.configTypeCase_;
        // Both branches end with the same unknown-fields step; only the oneof contribution
        // differs, and nothing is added when the case is 0.
        if (configTypeCase == 2) {
            h = (((hash * 37) + 2) * 53) + getConfig().hashCode();
        } else {
            if (configTypeCase == 3) {
                hash = (((hash * 37) + 3) * 53) + getTypedConfig().hashCode();
            }
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }
        hash = h;
        int hash22 = (hash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash22;
        return hash22;
    }

    /**
     * Each byte-source overload delegates straight to PARSER, which throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static TypedExtensionConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TypedExtensionConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TypedExtensionConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TypedExtensionConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TypedExtensionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TypedExtensionConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException so that I/O errors from the stream
     * surface as plain IOException.
     */
    public static TypedExtensionConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TypedExtensionConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static TypedExtensionConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TypedExtensionConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TypedExtensionConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TypedExtensionConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public TypedExtensionConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public static TypedExtensionConfigBuilder newBuilder() {
        // Because the default instance is passed through toBuilder, this yields an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static TypedExtensionConfigBuilder newBuilder(TypedExtensionConfig prototype) {
        // Starts empty and merges the prototype in, so the builder's oneof and name follow the
        // prototype's merge rules.
        return DEFAULT_INSTANCE.toBuilder().mergeFromExtensionConfig(prototype);
    }

    @Override
    public TypedExtensionConfigBuilder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare builder; any other message
        // is merged into a new one.
        return this == DEFAULT_INSTANCE ? new TypedExtensionConfigBuilder() : new TypedExtensionConfigBuilder().mergeFromExtensionConfig(this);
    }

    @Override
    public TypedExtensionConfigBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Gives a builder tied to a parent builder, so that its changes mark the parent as
        // changed.
        return new TypedExtensionConfigBuilder(parent);
    }

    public static TypedExtensionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TypedExtensionConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<TypedExtensionConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public TypedExtensionConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable form of the message. The oneof value lives either in configType_ or, once a nested
     * field builder has been requested, inside that builder, with configType_ set to null.
     */
    public static final class TypedExtensionConfigBuilder extends GeneratedMessageV3.Builder<TypedExtensionConfigBuilder> implements TypedExtensionConfigOrBuilder {
        public int configTypeCase_;
        public Object configType_;
        /**
         * Created lazily by getConfigFieldBuilder; while it is non-null, the Struct for case 2 is
         * read from it rather than from configType_.
         */
        public SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> configBuilder_;
        public SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> typedConfigBuilder_;
        public Object providerName_;

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ExtensionConfigProto.fieldAccessorTable.ensureFieldAccessorsInitialized(TypedExtensionConfig.class, TypedExtensionConfigBuilder.class);
        }

        public TypedExtensionConfigBuilder() {
            this.configTypeCase_ = 0;
            this.providerName_ = "";
        }

        public TypedExtensionConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.configTypeCase_ = 0;
            this.providerName_ = "";
        }

        @Override
        public TypedExtensionConfigBuilder clear() {
            super.clear();
            this.providerName_ = "";
            if (this.configBuilder_ != null) {
                this.configBuilder_.clear();
            }
            if (this.typedConfigBuilder_ != null) {
                this.typedConfigBuilder_.clear();
            }
            this.configTypeCase_ = 0;
            this.configType_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ExtensionConfigProto.descriptor;
        }

        @Override
        public TypedExtensionConfig getDefaultInstanceForType() {
            return TypedExtensionConfig.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public TypedExtensionConfig build() {
            TypedExtensionConfig result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public TypedExtensionConfig buildPartial() {
            TypedExtensionConfig result = new TypedExtensionConfig(this);
            result.providerName_ = this.providerName_;
            if (this.configTypeCase_ == 2) {
                if (this.configBuilder_ == null) {
                    result.configType_ = this.configType_;
                } else {
                    result.configType_ = this.configBuilder_.build();
                }
            }
            if (this.configTypeCase_ == 3) {
                if (this.typedConfigBuilder_ == null) {
                    result.configType_ = this.configType_;
                } else {
                    result.configType_ = this.typedConfigBuilder_.build();
                }
            }
            result.configTypeCase_ = this.configTypeCase_;
            onBuilt();
            return result;
        }

        @Override
        public TypedExtensionConfigBuilder clone() {
            return super.clone();
        }

        @Override
        public TypedExtensionConfigBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public TypedExtensionConfigBuilder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public TypedExtensionConfigBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public TypedExtensionConfigBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public TypedExtensionConfigBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public TypedExtensionConfigBuilder mergeFrom(Message other) {
            if (other instanceof TypedExtensionConfig) {
                return mergeFromExtensionConfig((TypedExtensionConfig) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * The provider name is overwritten only when the other's name is non-empty. The other's
         * active oneof member is merged in and switches this builder to that case, while a message
         * with no case leaves this builder's oneof as it was. Unknown fields are added on top of
         * this builder's own.
         */
        public TypedExtensionConfigBuilder mergeFromExtensionConfig(TypedExtensionConfig other) {
            if (other == TypedExtensionConfig.getDefaultInstance()) {
                return this;
            }
            if (!other.getProviderName().isEmpty()) {
                this.providerName_ = other.providerName_;
                onChanged();
            }
            switch (other.getConfigTypeCase()) {
                case CONFIG:
                    mergeConfig(other.getConfig());
                    break;
                case TYPED_CONFIG:
                    mergeTypedConfig(other.getTypedConfig());
                    break;
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public TypedExtensionConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            boolean done = false;
            // Fails with NullPointerException right away when the registry is null.
            extensionRegistry.getClass();
            try {
                while (!done) {
                    int tag = input.readTag();
                    // readTag returns 0 at end of input, which ends the loop.
                    if (tag != 0) {
                        if (tag == 10) {
                            // Rejects names that are not valid UTF-8 by throwing, instead of
                            // storing bad bytes.
                            this.providerName_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            // A repeated field 2 merges into the same nested builder, and
                            // whichever of fields 2 and 3 is read last sets the final case.
                            input.readMessage(getConfigFieldBuilder().getBuilder(), extensionRegistry);
                            this.configTypeCase_ = 2;
                        } else if (tag != 26) {
                            // parseUnknownField returns false on an end-group tag, which also
                            // stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            input.readMessage(getTypedConfigFieldBuilder().getBuilder(), extensionRegistry);
                            this.configTypeCase_ = 3;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the parse error wraps one, so stream
                // errors keep their own type.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing throws, so parent builders learn about the fields already
                // merged.
                onChanged();
            }
            return this;
        }

        @Deprecated
        public TypedExtensionConfigBuilder mergeConfig(Struct value) {
            SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> singleFieldBuilderV3 = this.configBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (this.configTypeCase_ != 2 || this.configType_ == Struct.getDefaultInstance()) {
                    this.configType_ = value;
                } else {
                    this.configType_ = Struct.newBuilder((Struct) this.configType_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else if (this.configTypeCase_ == 2) {
                singleFieldBuilderV3.mergeFrom(value);
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.configTypeCase_ = 2;
            return this;
        }

        /**
         * Calling this selects the config branch as a side effect. If another case is active, the
         * builder is seeded with an empty Struct, so a builder holding an Any under case 3 ends up
         * with case 2 and an empty config after the call.
         */
        private SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> getConfigFieldBuilder() {
            if (this.configBuilder_ == null) {
                if (this.configTypeCase_ != 2) {
                    this.configType_ = Struct.getDefaultInstance();
                }
                // The current Struct moves into the new nested builder, and the slot is set to
                // null so that only one copy remains.
                this.configBuilder_ = new SingleFieldBuilderV3<>((Struct) this.configType_, getParentForChildren(), isClean());
                this.configType_ = null;
            }
            this.configTypeCase_ = 2;
            onChanged();
            return this.configBuilder_;
        }

        /**
         * Follows the same replace-or-merge rules as mergeConfig, applied to the Any under case 3.
         */
        public TypedExtensionConfigBuilder mergeTypedConfig(Any value) {
            SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.typedConfigBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (this.configTypeCase_ != 3 || this.configType_ == Any.getDefaultInstance()) {
                    this.configType_ = value;
                } else {
                    this.configType_ = Any.newBuilder((Any) this.configType_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else if (this.configTypeCase_ == 3) {
                singleFieldBuilderV3.mergeFrom(value);
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.configTypeCase_ = 3;
            return this;
        }

        /**
         * Mirrors getConfigFieldBuilder for the Any: it forces case 3, and any Struct that was
         * active is replaced by an empty Any.
         */
        private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getTypedConfigFieldBuilder() {
            if (this.typedConfigBuilder_ == null) {
                if (this.configTypeCase_ != 3) {
                    this.configType_ = Any.getDefaultInstance();
                }
                this.typedConfigBuilder_ = new SingleFieldBuilderV3<>((Any) this.configType_, getParentForChildren(), isClean());
                this.configType_ = null;
            }
            this.configTypeCase_ = 3;
            onChanged();
            return this.typedConfigBuilder_;
        }

        @Override
        public final TypedExtensionConfigBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final TypedExtensionConfigBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
