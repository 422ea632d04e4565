package org.chromium.components.variations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StudyOuterClass {
    public static final class Study extends GeneratedMessageLite<Study, Study.Builder> implements StudyOrBuilder {
        public static final int ACTIVATION_TYPE_FIELD_NUMBER = 12;
        public static final int CONSISTENCY_FIELD_NUMBER = 7;
        private static final Study DEFAULT_INSTANCE = new Study();
        public static final int DEFAULT_EXPERIMENT_NAME_FIELD_NUMBER = 8;
        public static final int EXPERIMENT_FIELD_NUMBER = 9;
        public static final int EXPIRY_DATE_FIELD_NUMBER = 3;
        public static final int FILTER_FIELD_NUMBER = 10;
        public static final int LAYER_FIELD_NUMBER = 16;
        public static final int NAME_FIELD_NUMBER = 1;
        private static volatile Parser<Study> PARSER;
        public static final int RANDOMIZATION_SEED_FIELD_NUMBER = 11;
        private int activationType_;
        private int bitField0_;
        private int consistency_;
        private String defaultExperimentName_ = "";
        private Internal.ProtobufList<Experiment> experiment_ = GeneratedMessageLite.emptyProtobufList();
        private long expiryDate_;
        private Filter filter_;
        private LayerOuterClass.LayerMemberReference layer_;
        private byte memoizedIsInitialized = 2;
        private String name_ = "";
        private int randomizationSeed_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Study.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Study, Builder> implements StudyOrBuilder {
            private Builder() {
                super(Study.DEFAULT_INSTANCE);
            }
        }

        public static final class Experiment extends GeneratedMessageLite<Experiment, Experiment.Builder> implements ExperimentOrBuilder {
            public static final int CHROME_SYNC_EXPERIMENT_ID_FIELD_NUMBER = 10;
            private static final Experiment DEFAULT_INSTANCE = new Experiment();
            public static final int FEATURE_ASSOCIATION_FIELD_NUMBER = 12;
            public static final int FORCING_FLAG_FIELD_NUMBER = 5;
            public static final int GOOGLE_APP_EXPERIMENT_ID_FIELD_NUMBER = 15;
            public static final int GOOGLE_WEB_EXPERIMENT_ID_FIELD_NUMBER = 3;
            public static final int GOOGLE_WEB_TRIGGER_EXPERIMENT_ID_FIELD_NUMBER = 8;
            public static final int GOOGLE_WEB_VISIBILITY_FIELD_NUMBER = 16;
            public static final int NAME_FIELD_NUMBER = 1;
            public static final int OVERRIDE_UI_STRING_FIELD_NUMBER = 9;
            public static final int PARAM_FIELD_NUMBER = 6;
            private static volatile Parser<Experiment> PARSER = null;
            public static final int PROBABILITY_WEIGHT_FIELD_NUMBER = 2;
            public static final int TYPE_FIELD_NUMBER = 7;
            private int bitField0_;
            private long chromeSyncExperimentId_;
            private FeatureAssociation featureAssociation_;
            private String forcingFlag_ = "";
            private long googleAppExperimentId_;
            private long googleWebExperimentId_;
            private long googleWebTriggerExperimentId_;
            private int googleWebVisibility_;
            private byte memoizedIsInitialized = 2;
            private String name_ = "";
            private Internal.ProtobufList<OverrideUIString> overrideUiString_ = GeneratedMessageLite.emptyProtobufList();
            private Internal.ProtobufList<Param> param_ = GeneratedMessageLite.emptyProtobufList();
            private int probabilityWeight_;
            private int type_;

            static {
                GeneratedMessageLite.registerDefaultInstance(Experiment.class, DEFAULT_INSTANCE);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Experiment, Builder> implements ExperimentOrBuilder {
                private Builder() {
                    super(Experiment.DEFAULT_INSTANCE);
                }
            }

            public static final class FeatureAssociation extends GeneratedMessageLite<FeatureAssociation, FeatureAssociation.Builder> implements FeatureAssociationOrBuilder {
                public static final int DISABLE_FEATURE_FIELD_NUMBER = 2;
                public static final int ENABLE_FEATURE_FIELD_NUMBER = 1;
                public static final int FORCING_FEATURE_OFF_FIELD_NUMBER = 4;
                public static final int FORCING_FEATURE_ON_FIELD_NUMBER = 3;
                private static volatile Parser<FeatureAssociation> PARSER = null;
                private static final FeatureAssociation DEFAULT_INSTANCE = new FeatureAssociation();
                private int bitField0_;
                private Internal.ProtobufList<String> disableFeature_ = GeneratedMessageLite.emptyProtobufList();
                private Internal.ProtobufList<String> enableFeature_ = GeneratedMessageLite.emptyProtobufList();
                private String forcingFeatureOff_ = "";
                private String forcingFeatureOn_ = "";

                static {
                    GeneratedMessageLite.registerDefaultInstance(FeatureAssociation.class, DEFAULT_INSTANCE);
                }

                public static final class Builder extends GeneratedMessageLite.Builder<FeatureAssociation, Builder> implements FeatureAssociationOrBuilder {
                    private Builder() {
                        super(FeatureAssociation.DEFAULT_INSTANCE);
                    }
                }

                private void addAllDisableFeature(Iterable<String> values) {
                    ensureDisableFeatureIsMutable();
                    AbstractMessageLite.addAll(values, this.disableFeature_);
                }

                private void addAllEnableFeature(Iterable<String> values) {
                    ensureEnableFeatureIsMutable();
                    AbstractMessageLite.addAll(values, this.enableFeature_);
                }

                private void addDisableFeature(String value) {
                    value.getClass();
                    ensureDisableFeatureIsMutable();
                    this.disableFeature_.add(value);
                }

                private void addDisableFeatureBytes(ByteString value) {
                    ensureDisableFeatureIsMutable();
                    this.disableFeature_.add(value.toStringUtf8());
                }

                private void addEnableFeature(String value) {
                    value.getClass();
                    ensureEnableFeatureIsMutable();
                    this.enableFeature_.add(value);
                }

                private void addEnableFeatureBytes(ByteString value) {
                    ensureEnableFeatureIsMutable();
                    this.enableFeature_.add(value.toStringUtf8());
                }

                private void clearDisableFeature() {
                    this.disableFeature_ = GeneratedMessageLite.emptyProtobufList();
                }

                private void clearEnableFeature() {
                    this.enableFeature_ = GeneratedMessageLite.emptyProtobufList();
                }

                private void clearForcingFeatureOff() {
                    this.bitField0_ &= -3;
                    this.forcingFeatureOff_ = getDefaultInstance().getForcingFeatureOff();
                }

                private void clearForcingFeatureOn() {
                    this.bitField0_ &= -2;
                    this.forcingFeatureOn_ = getDefaultInstance().getForcingFeatureOn();
                }

                private void ensureDisableFeatureIsMutable() {
                    Internal.ProtobufList<String> tmp = this.disableFeature_;
                    if (!tmp.isModifiable()) {
                        this.disableFeature_ = GeneratedMessageLite.mutableCopy(tmp);
                    }
                }

                private void ensureEnableFeatureIsMutable() {
                    Internal.ProtobufList<String> tmp = this.enableFeature_;
                    if (!tmp.isModifiable()) {
                        this.enableFeature_ = GeneratedMessageLite.mutableCopy(tmp);
                    }
                }

                public static FeatureAssociation getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }

                public static Builder newBuilder(FeatureAssociation prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static FeatureAssociation parseDelimitedFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static FeatureAssociation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static FeatureAssociation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static FeatureAssociation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static FeatureAssociation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static FeatureAssociation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static FeatureAssociation parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static FeatureAssociation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Parser<FeatureAssociation> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }

                private void setDisableFeature(int index, String value) {
                    value.getClass();
                    ensureDisableFeatureIsMutable();
                    this.disableFeature_.set(index, value);
                }

                private void setEnableFeature(int index, String value) {
                    value.getClass();
                    ensureEnableFeatureIsMutable();
                    this.enableFeature_.set(index, value);
                }

                private void setForcingFeatureOff(String value) {
                    value.getClass();
                    this.bitField0_ |= 2;
                    this.forcingFeatureOff_ = value;
                }

                private void setForcingFeatureOffBytes(ByteString value) {
                    this.forcingFeatureOff_ = value.toStringUtf8();
                    this.bitField0_ |= 2;
                }

                private void setForcingFeatureOn(String value) {
                    value.getClass();
                    this.bitField0_ |= 1;
                    this.forcingFeatureOn_ = value;
                }

                private void setForcingFeatureOnBytes(ByteString value) {
                    this.forcingFeatureOn_ = value.toStringUtf8();
                    this.bitField0_ |= 1;
                }

                @Override
                public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE:
                            return new FeatureAssociation();
                        case NEW_BUILDER:
                            return new Builder();
                        case BUILD_MESSAGE_INFO:
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\u0002\0\u0001\u001a\u0002\u001a\u0003\u1008\0\u0004\u1008\u0001", new Object[]{"bitField0_", "enableFeature_", "disableFeature_", "forcingFeatureOn_", "forcingFeatureOff_"});
                        case GET_DEFAULT_INSTANCE:
                            return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            Parser<FeatureAssociation> tmpParser = PARSER;
                            if (tmpParser == null) {
                                synchronized (FeatureAssociation.class) {
                                    tmpParser = PARSER;
                                    if (tmpParser == null) {
                                        tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = tmpParser;
                                    }
                                }
                            }
                            return tmpParser;
                        case GET_MEMOIZED_IS_INITIALIZED:
                            return (byte) 1;
                        case SET_MEMOIZED_IS_INITIALIZED:
                            return null;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }

                public String getDisableFeature(int index) {
                    return this.disableFeature_.get(index);
                }

                public ByteString getDisableFeatureBytes(int index) {
                    return ByteString.copyFromUtf8(this.disableFeature_.get(index));
                }

                public int getDisableFeatureCount() {
                    return this.disableFeature_.size();
                }

                public String getEnableFeature(int index) {
                    return this.enableFeature_.get(index);
                }

                public ByteString getEnableFeatureBytes(int index) {
                    return ByteString.copyFromUtf8(this.enableFeature_.get(index));
                }

                public int getEnableFeatureCount() {
                    return this.enableFeature_.size();
                }

                public ByteString getForcingFeatureOffBytes() {
                    return ByteString.copyFromUtf8(this.forcingFeatureOff_);
                }

                public ByteString getForcingFeatureOnBytes() {
                    return ByteString.copyFromUtf8(this.forcingFeatureOn_);
                }

                private FeatureAssociation() {
                }

                public List<String> getDisableFeatureList() {
                    return this.disableFeature_;
                }

                public List<String> getEnableFeatureList() {
                    return this.enableFeature_;
                }

                public String getForcingFeatureOff() {
                    return this.forcingFeatureOff_;
                }

                public String getForcingFeatureOn() {
                    return this.forcingFeatureOn_;
                }

                public boolean hasForcingFeatureOff() {
                    return (this.bitField0_ & 2) != 0;
                }

                public boolean hasForcingFeatureOn() {
                    return (this.bitField0_ & 1) != 0;
                }
            }

            public interface FeatureAssociationOrBuilder extends MessageLiteOrBuilder {
            }

            public static final class OverrideUIString extends GeneratedMessageLite<OverrideUIString, OverrideUIString.Builder> implements OverrideUIStringOrBuilder {
                private static final OverrideUIString DEFAULT_INSTANCE = new OverrideUIString();
                public static final int NAME_HASH_FIELD_NUMBER = 1;
                private static volatile Parser<OverrideUIString> PARSER = null;
                public static final int VALUE_FIELD_NUMBER = 2;
                private int bitField0_;
                private int nameHash_;
                private String value_ = "";

                static {
                    GeneratedMessageLite.registerDefaultInstance(OverrideUIString.class, DEFAULT_INSTANCE);
                }

                public static final class Builder extends GeneratedMessageLite.Builder<OverrideUIString, Builder> implements OverrideUIStringOrBuilder {
                    private Builder() {
                        super(OverrideUIString.DEFAULT_INSTANCE);
                    }
                }

                private void clearNameHash() {
                    this.bitField0_ &= -2;
                    this.nameHash_ = 0;
                }

                private void clearValue() {
                    this.bitField0_ &= -3;
                    this.value_ = getDefaultInstance().getValue();
                }

                public static OverrideUIString getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }

                public static Builder newBuilder(OverrideUIString prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static OverrideUIString parseDelimitedFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static OverrideUIString parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static OverrideUIString parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static OverrideUIString parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static OverrideUIString parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static OverrideUIString parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static OverrideUIString parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static OverrideUIString parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static OverrideUIString parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static OverrideUIString parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static OverrideUIString parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static OverrideUIString parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Parser<OverrideUIString> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }

                private void setNameHash(int value) {
                    this.bitField0_ |= 1;
                    this.nameHash_ = value;
                }

                private void setValue(String value) {
                    value.getClass();
                    this.bitField0_ |= 2;
                    this.value_ = value;
                }

                private void setValueBytes(ByteString value) {
                    this.value_ = value.toStringUtf8();
                    this.bitField0_ |= 2;
                }

                @Override
                public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE:
                            return new OverrideUIString();
                        case NEW_BUILDER:
                            return new Builder();
                        case BUILD_MESSAGE_INFO:
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1006\0\u0002\u1008\u0001", new Object[]{"bitField0_", "nameHash_", "value_"});
                        case GET_DEFAULT_INSTANCE:
                            return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            Parser<OverrideUIString> tmpParser = PARSER;
                            if (tmpParser == null) {
                                synchronized (OverrideUIString.class) {
                                    tmpParser = PARSER;
                                    if (tmpParser == null) {
                                        tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = tmpParser;
                                    }
                                }
                            }
                            return tmpParser;
                        case GET_MEMOIZED_IS_INITIALIZED:
                            return (byte) 1;
                        case SET_MEMOIZED_IS_INITIALIZED:
                            return null;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }

                public int getNameHash() {
                    return this.nameHash_;
                }

                public String getValue() {
                    return this.value_;
                }

                public ByteString getValueBytes() {
                    return ByteString.copyFromUtf8(this.value_);
                }

                public boolean hasNameHash() {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasValue() {
                    return (this.bitField0_ & 2) != 0;
                }

                private OverrideUIString() {
                }
            }

            public interface OverrideUIStringOrBuilder extends MessageLiteOrBuilder {
            }

            public static final class Param extends GeneratedMessageLite<Param, Param.Builder> implements ParamOrBuilder {
                private static final Param DEFAULT_INSTANCE = new Param();
                public static final int NAME_FIELD_NUMBER = 1;
                private static volatile Parser<Param> PARSER = null;
                public static final int VALUE_FIELD_NUMBER = 2;
                private int bitField0_;
                private String name_ = "";
                private String value_ = "";

                static {
                    GeneratedMessageLite.registerDefaultInstance(Param.class, DEFAULT_INSTANCE);
                }

                public static final class Builder extends GeneratedMessageLite.Builder<Param, Builder> implements ParamOrBuilder {
                    private Builder() {
                        super(Param.DEFAULT_INSTANCE);
                    }
                }

                private void clearName() {
                    this.bitField0_ &= -2;
                    this.name_ = getDefaultInstance().getName();
                }

                private void clearValue() {
                    this.bitField0_ &= -3;
                    this.value_ = getDefaultInstance().getValue();
                }

                public static Param getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }

                public static Builder newBuilder(Param prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static Param parseDelimitedFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static Param parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Param parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static Param parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Param parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static Param parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Param parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static Param parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Param parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static Param parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Param parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static Param parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Parser<Param> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }

                private void setName(String value) {
                    value.getClass();
                    this.bitField0_ |= 1;
                    this.name_ = value;
                }

                private void setNameBytes(ByteString value) {
                    this.name_ = value.toStringUtf8();
                    this.bitField0_ |= 1;
                }

                private void setValue(String value) {
                    value.getClass();
                    this.bitField0_ |= 2;
                    this.value_ = value;
                }

                private void setValueBytes(ByteString value) {
                    this.value_ = value.toStringUtf8();
                    this.bitField0_ |= 2;
                }

                @Override
                public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE:
                            return new Param();
                        case NEW_BUILDER:
                            return new Builder();
                        case BUILD_MESSAGE_INFO:
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1008\0\u0002\u1008\u0001", new Object[]{"bitField0_", "name_", "value_"});
                        case GET_DEFAULT_INSTANCE:
                            return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            Parser<Param> tmpParser = PARSER;
                            if (tmpParser == null) {
                                synchronized (Param.class) {
                                    tmpParser = PARSER;
                                    if (tmpParser == null) {
                                        tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = tmpParser;
                                    }
                                }
                            }
                            return tmpParser;
                        case GET_MEMOIZED_IS_INITIALIZED:
                            return (byte) 1;
                        case SET_MEMOIZED_IS_INITIALIZED:
                            return null;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }

                public String getName() {
                    return this.name_;
                }

                public ByteString getNameBytes() {
                    return ByteString.copyFromUtf8(this.name_);
                }

                public String getValue() {
                    return this.value_;
                }

                public ByteString getValueBytes() {
                    return ByteString.copyFromUtf8(this.value_);
                }

                public boolean hasName() {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasValue() {
                    return (this.bitField0_ & 2) != 0;
                }

                private Param() {
                }
            }

            public interface ParamOrBuilder extends MessageLiteOrBuilder {
            }

            public enum Type implements Internal.EnumLite {
                NORMAL(0),
                IGNORE_CHANGE(1),
                KILL_BEST_EFFORT(2),
                KILL_CRITICAL(3);

                public static final int IGNORE_CHANGE_VALUE = 1;
                public static final int KILL_BEST_EFFORT_VALUE = 2;
                public static final int KILL_CRITICAL_VALUE = 3;
                public static final int NORMAL_VALUE = 0;
                public static final Internal.EnumLiteMap<Type> typeValueMap = new Internal.EnumLiteMap<Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };
                private final int value;

                public static final class TypeVerifier implements Internal.EnumVerifier {
                    public static final Internal.EnumVerifier typeVerifier = new TypeVerifier();

                    @Override
                    public boolean isInRange(int number) {
                        return Type.forNumber(number) != null;
                    }
                }

                @Deprecated
                public static Type valueOf(int value2) {
                    return forNumber(value2);
                }

                public static Internal.EnumVerifier internalGetVerifier() {
                    return TypeVerifier.typeVerifier;
                }

                @Override
                public final int getNumber() {
                    return this.value;
                }

                public static Type forNumber(int value2) {
                    if (value2 == 0) {
                        return NORMAL;
                    }
                    if (value2 == 1) {
                        return IGNORE_CHANGE;
                    }
                    if (value2 == 2) {
                        return KILL_BEST_EFFORT;
                    }
                    if (value2 != 3) {
                        return null;
                    }
                    return KILL_CRITICAL;
                }

                public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                    return typeValueMap;
                }

                private Type(int value2) {
                    this.value = value2;
                }
            }

            private void addAllOverrideUiString(Iterable<? extends OverrideUIString> values) {
                ensureOverrideUiStringIsMutable();
                AbstractMessageLite.addAll(values, this.overrideUiString_);
            }

            private void addAllParam(Iterable<? extends Param> values) {
                ensureParamIsMutable();
                AbstractMessageLite.addAll(values, this.param_);
            }

            private void addOverrideUiString(OverrideUIString value) {
                value.getClass();
                ensureOverrideUiStringIsMutable();
                this.overrideUiString_.add(value);
            }

            private void addParam(Param value) {
                value.getClass();
                ensureParamIsMutable();
                this.param_.add(value);
            }

            private void clearChromeSyncExperimentId() {
                this.bitField0_ &= -33;
                this.chromeSyncExperimentId_ = 0;
            }

            private void clearFeatureAssociation() {
                this.featureAssociation_ = null;
                this.bitField0_ &= -129;
            }

            private void clearForcingFlag() {
                this.bitField0_ &= -257;
                this.forcingFlag_ = getDefaultInstance().getForcingFlag();
            }

            private void clearGoogleAppExperimentId() {
                this.bitField0_ &= -65;
                this.googleAppExperimentId_ = 0;
            }

            private void clearGoogleWebExperimentId() {
                this.bitField0_ &= -5;
                this.googleWebExperimentId_ = 0;
            }

            private void clearGoogleWebTriggerExperimentId() {
                this.bitField0_ &= -9;
                this.googleWebTriggerExperimentId_ = 0;
            }

            private void clearGoogleWebVisibility() {
                this.bitField0_ &= -17;
                this.googleWebVisibility_ = 0;
            }

            private void clearName() {
                this.bitField0_ &= -2;
                this.name_ = getDefaultInstance().getName();
            }

            private void clearOverrideUiString() {
                this.overrideUiString_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearParam() {
                this.param_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearProbabilityWeight() {
                this.bitField0_ &= -3;
                this.probabilityWeight_ = 0;
            }

            private void clearType() {
                this.bitField0_ &= -513;
                this.type_ = 0;
            }

            private void ensureOverrideUiStringIsMutable() {
                Internal.ProtobufList<OverrideUIString> tmp = this.overrideUiString_;
                if (!tmp.isModifiable()) {
                    this.overrideUiString_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureParamIsMutable() {
                Internal.ProtobufList<Param> tmp = this.param_;
                if (!tmp.isModifiable()) {
                    this.param_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void mergeFeatureAssociation(FeatureAssociation value) {
                value.getClass();
                FeatureAssociation featureAssociation = this.featureAssociation_;
                if (featureAssociation == null || featureAssociation == FeatureAssociation.getDefaultInstance()) {
                    this.featureAssociation_ = value;
                } else {
                    this.featureAssociation_ = FeatureAssociation.newBuilder(this.featureAssociation_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 128;
            }

            public static Experiment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Experiment prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Experiment parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Experiment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Experiment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Experiment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Experiment parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Experiment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Experiment parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Experiment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Experiment parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Experiment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Experiment parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Experiment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<Experiment> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void removeOverrideUiString(int index) {
                ensureOverrideUiStringIsMutable();
                this.overrideUiString_.remove(index);
            }

            private void removeParam(int index) {
                ensureParamIsMutable();
                this.param_.remove(index);
            }

            private void setChromeSyncExperimentId(long value) {
                this.bitField0_ |= 32;
                this.chromeSyncExperimentId_ = value;
            }

            private void setFeatureAssociation(FeatureAssociation value) {
                value.getClass();
                this.featureAssociation_ = value;
                this.bitField0_ |= 128;
            }

            private void setForcingFlag(String value) {
                value.getClass();
                this.bitField0_ |= 256;
                this.forcingFlag_ = value;
            }

            private void setForcingFlagBytes(ByteString value) {
                this.forcingFlag_ = value.toStringUtf8();
                this.bitField0_ |= 256;
            }

            private void setGoogleAppExperimentId(long value) {
                this.bitField0_ |= 64;
                this.googleAppExperimentId_ = value;
            }

            private void setGoogleWebExperimentId(long value) {
                this.bitField0_ |= 4;
                this.googleWebExperimentId_ = value;
            }

            private void setGoogleWebTriggerExperimentId(long value) {
                this.bitField0_ |= 8;
                this.googleWebTriggerExperimentId_ = value;
            }

            private void setGoogleWebVisibility(GoogleWebVisibility value) {
                this.googleWebVisibility_ = value.getNumber();
                this.bitField0_ |= 16;
            }

            private void setName(String value) {
                value.getClass();
                this.bitField0_ |= 1;
                this.name_ = value;
            }

            private void setNameBytes(ByteString value) {
                this.name_ = value.toStringUtf8();
                this.bitField0_ |= 1;
            }

            private void setOverrideUiString(int index, OverrideUIString value) {
                value.getClass();
                ensureOverrideUiStringIsMutable();
                this.overrideUiString_.set(index, value);
            }

            private void setParam(int index, Param value) {
                value.getClass();
                ensureParamIsMutable();
                this.param_.set(index, value);
            }

            private void setProbabilityWeight(int value) {
                this.bitField0_ |= 2;
                this.probabilityWeight_ = value;
            }

            private void setType(Type value) {
                this.type_ = value.getNumber();
                this.bitField0_ |= 512;
            }

            @Override
            public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Experiment();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\f\0\u0001\u0001\u0010\f\0\u0002\u0002\u0001\u1508\0\u0002\u150b\u0001\u0003\u1003\u0002\u0005\u1008\b\u0006\u001b\u0007\u100c\t\b\u1003\u0003\t\u001b\n\u1003\u0005\f\u1009\u0007\u000f\u1003\u0006\u0010\u100c\u0004", new Object[]{"bitField0_", "name_", "probabilityWeight_", "googleWebExperimentId_", "forcingFlag_", "param_", Param.class, "type_", Type.internalGetVerifier(), "googleWebTriggerExperimentId_", "overrideUiString_", OverrideUIString.class, "chromeSyncExperimentId_", "featureAssociation_", "googleAppExperimentId_", "googleWebVisibility_", GoogleWebVisibility.internalGetVerifier()});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Experiment> tmpParser = PARSER;
                        if (tmpParser == null) {
                            synchronized (Experiment.class) {
                                tmpParser = PARSER;
                                if (tmpParser == null) {
                                    tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = tmpParser;
                                }
                            }
                        }
                        return tmpParser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return this.memoizedIsInitialized;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public long getChromeSyncExperimentId() {
                return this.chromeSyncExperimentId_;
            }

            public FeatureAssociation getFeatureAssociation() {
                FeatureAssociation featureAssociation = this.featureAssociation_;
                return featureAssociation == null ? FeatureAssociation.getDefaultInstance() : featureAssociation;
            }

            public String getForcingFlag() {
                return this.forcingFlag_;
            }

            public ByteString getForcingFlagBytes() {
                return ByteString.copyFromUtf8(this.forcingFlag_);
            }

            public long getGoogleAppExperimentId() {
                return this.googleAppExperimentId_;
            }

            public long getGoogleWebExperimentId() {
                return this.googleWebExperimentId_;
            }

            public long getGoogleWebTriggerExperimentId() {
                return this.googleWebTriggerExperimentId_;
            }

            public GoogleWebVisibility getGoogleWebVisibility() {
                GoogleWebVisibility result = GoogleWebVisibility.forNumber(this.googleWebVisibility_);
                return result == null ? GoogleWebVisibility.ANY : result;
            }

            public String getName() {
                return this.name_;
            }

            public ByteString getNameBytes() {
                return ByteString.copyFromUtf8(this.name_);
            }

            public OverrideUIString getOverrideUiString(int index) {
                return this.overrideUiString_.get(index);
            }

            public int getOverrideUiStringCount() {
                return this.overrideUiString_.size();
            }

            public List<OverrideUIString> getOverrideUiStringList() {
                return this.overrideUiString_;
            }

            public OverrideUIStringOrBuilder getOverrideUiStringOrBuilder(int index) {
                return this.overrideUiString_.get(index);
            }

            public List<? extends OverrideUIStringOrBuilder> getOverrideUiStringOrBuilderList() {
                return this.overrideUiString_;
            }

            public Param getParam(int index) {
                return this.param_.get(index);
            }

            public int getParamCount() {
                return this.param_.size();
            }

            public List<Param> getParamList() {
                return this.param_;
            }

            public ParamOrBuilder getParamOrBuilder(int index) {
                return this.param_.get(index);
            }

            public List<? extends ParamOrBuilder> getParamOrBuilderList() {
                return this.param_;
            }

            public int getProbabilityWeight() {
                return this.probabilityWeight_;
            }

            public Type getType() {
                Type result = Type.forNumber(this.type_);
                return result == null ? Type.NORMAL : result;
            }

            public boolean hasChromeSyncExperimentId() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasFeatureAssociation() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasForcingFlag() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasGoogleAppExperimentId() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasGoogleWebExperimentId() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasGoogleWebTriggerExperimentId() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasGoogleWebVisibility() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasName() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasProbabilityWeight() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasType() {
                return (this.bitField0_ & 512) != 0;
            }

            private Experiment() {
            }

            private void addOverrideUiString(int index, OverrideUIString value) {
                value.getClass();
                ensureOverrideUiStringIsMutable();
                this.overrideUiString_.add(index, value);
            }

            private void addParam(int index, Param value) {
                value.getClass();
                ensureParamIsMutable();
                this.param_.add(index, value);
            }
        }

        public interface ExperimentOrBuilder extends MessageLiteOrBuilder {
        }

        public static final class Filter extends GeneratedMessageLite<Filter, Filter.Builder> implements FilterOrBuilder {
            public static final int CHANNEL_FIELD_NUMBER = 4;
            private static final Internal.ListAdapter.Converter<Integer, Channel> channel_converter_ = new Internal.ListAdapter.Converter<Integer, Channel>() {
                @Override
                public Channel convert(Integer from) {
                    Channel result = Channel.forNumber(from);
                    return result == null ? Channel.UNKNOWN : result;
                }
            };
            private static final Internal.ListAdapter.Converter<Integer, Platform> platform_converter_ = new Internal.ListAdapter.Converter<Integer, Platform>() {
                @Override
                public Platform convert(Integer from) {
                    Platform result = Platform.forNumber(from);
                    return result == null ? Platform.PLATFORM_WINDOWS : result;
                }
            };
            private static final Internal.ListAdapter.Converter<Integer, FormFactor> formFactor_converter_ = new Internal.ListAdapter.Converter<Integer, FormFactor>() {
                @Override
                public FormFactor convert(Integer from) {
                    FormFactor result = FormFactor.forNumber(from);
                    return result == null ? FormFactor.DESKTOP : result;
                }
            };
            private static final Internal.ListAdapter.Converter<Integer, FormFactor> excludeFormFactor_converter_ = new Internal.ListAdapter.Converter<Integer, FormFactor>() {
                @Override
                public FormFactor convert(Integer from) {
                    FormFactor result = FormFactor.forNumber(from);
                    return result == null ? FormFactor.DESKTOP : result;
                }
            };
            private static final Internal.ListAdapter.Converter<Integer, CpuArchitecture> cpuArchitecture_converter_ = new Internal.ListAdapter.Converter<Integer, CpuArchitecture>() {
                @Override
                public CpuArchitecture convert(Integer from) {
                    CpuArchitecture result = CpuArchitecture.forNumber(from);
                    return result == null ? CpuArchitecture.X86_64 : result;
                }
            };
            private static final Internal.ListAdapter.Converter<Integer, CpuArchitecture> excludeCpuArchitecture_converter_ = new Internal.ListAdapter.Converter<Integer, CpuArchitecture>() {
                @Override
                public CpuArchitecture convert(Integer from) {
                    CpuArchitecture result = CpuArchitecture.forNumber(from);
                    return result == null ? CpuArchitecture.X86_64 : result;
                }
            };
            public static final int COUNTRY_FIELD_NUMBER = 10;
            public static final int CPU_ARCHITECTURE_FIELD_NUMBER = 20;
            private static final Filter DEFAULT_INSTANCE = new Filter();
            public static final int END_DATE_FIELD_NUMBER = 13;
            public static final int EXCLUDE_COUNTRY_FIELD_NUMBER = 11;
            public static final int EXCLUDE_CPU_ARCHITECTURE_FIELD_NUMBER = 21;
            public static final int EXCLUDE_FORM_FACTOR_FIELD_NUMBER = 14;
            public static final int EXCLUDE_HARDWARE_CLASS_FIELD_NUMBER = 9;
            public static final int EXCLUDE_LOCALE_FIELD_NUMBER = 12;
            public static final int FORM_FACTOR_FIELD_NUMBER = 7;
            public static final int HARDWARE_CLASS_FIELD_NUMBER = 8;
            public static final int IS_ENTERPRISE_FIELD_NUMBER = 18;
            public static final int IS_LOW_END_DEVICE_FIELD_NUMBER = 15;
            public static final int LOCALE_FIELD_NUMBER = 6;
            public static final int MAX_OS_VERSION_FIELD_NUMBER = 17;
            public static final int MAX_VERSION_FIELD_NUMBER = 3;
            public static final int MIN_OS_VERSION_FIELD_NUMBER = 16;
            public static final int MIN_VERSION_FIELD_NUMBER = 2;
            private static volatile Parser<Filter> PARSER = null;
            public static final int PLATFORM_FIELD_NUMBER = 5;
            public static final int POLICY_RESTRICTION_FIELD_NUMBER = 19;
            public static final int START_DATE_FIELD_NUMBER = 1;
            private int bitField0_;
            private Internal.IntList channel_ = GeneratedMessageLite.emptyIntList();
            private Internal.ProtobufList<String> country_ = GeneratedMessageLite.emptyProtobufList();
            private Internal.IntList cpuArchitecture_ = GeneratedMessageLite.emptyIntList();
            private long endDate_;
            private Internal.ProtobufList<String> excludeCountry_ = GeneratedMessageLite.emptyProtobufList();
            private Internal.IntList excludeCpuArchitecture_ = GeneratedMessageLite.emptyIntList();
            private Internal.IntList excludeFormFactor_ = GeneratedMessageLite.emptyIntList();
            private Internal.ProtobufList<String> excludeHardwareClass_ = GeneratedMessageLite.emptyProtobufList();
            private Internal.ProtobufList<String> excludeLocale_ = GeneratedMessageLite.emptyProtobufList();
            private Internal.IntList formFactor_ = GeneratedMessageLite.emptyIntList();
            private Internal.ProtobufList<String> hardwareClass_ = GeneratedMessageLite.emptyProtobufList();
            private boolean isEnterprise_;
            private boolean isLowEndDevice_;
            private Internal.ProtobufList<String> locale_ = GeneratedMessageLite.emptyProtobufList();
            private String maxOsVersion_ = "";
            private String maxVersion_ = "";
            private String minOsVersion_ = "";
            private String minVersion_ = "";
            private Internal.IntList platform_ = GeneratedMessageLite.emptyIntList();
            private int policyRestriction_;
            private long startDate_;

            static {
                GeneratedMessageLite.registerDefaultInstance(Filter.class, DEFAULT_INSTANCE);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Filter, Builder> implements FilterOrBuilder {
                private Builder() {
                    super(Filter.DEFAULT_INSTANCE);
                }
            }

            private void addAllChannel(Iterable<? extends Channel> values) {
                ensureChannelIsMutable();
                for (Channel value : values) {
                    this.channel_.addInt(value.getNumber());
                }
            }

            private void addAllCountry(Iterable<String> values) {
                ensureCountryIsMutable();
                AbstractMessageLite.addAll(values, this.country_);
            }

            private void addAllCpuArchitecture(Iterable<? extends CpuArchitecture> values) {
                ensureCpuArchitectureIsMutable();
                for (CpuArchitecture value : values) {
                    this.cpuArchitecture_.addInt(value.getNumber());
                }
            }

            private void addAllExcludeCountry(Iterable<String> values) {
                ensureExcludeCountryIsMutable();
                AbstractMessageLite.addAll(values, this.excludeCountry_);
            }

            private void addAllExcludeCpuArchitecture(Iterable<? extends CpuArchitecture> values) {
                ensureExcludeCpuArchitectureIsMutable();
                for (CpuArchitecture value : values) {
                    this.excludeCpuArchitecture_.addInt(value.getNumber());
                }
            }

            private void addAllExcludeFormFactor(Iterable<? extends FormFactor> values) {
                ensureExcludeFormFactorIsMutable();
                for (FormFactor value : values) {
                    this.excludeFormFactor_.addInt(value.getNumber());
                }
            }

            private void addAllExcludeHardwareClass(Iterable<String> values) {
                ensureExcludeHardwareClassIsMutable();
                AbstractMessageLite.addAll(values, this.excludeHardwareClass_);
            }

            private void addAllExcludeLocale(Iterable<String> values) {
                ensureExcludeLocaleIsMutable();
                AbstractMessageLite.addAll(values, this.excludeLocale_);
            }

            private void addAllFormFactor(Iterable<? extends FormFactor> values) {
                ensureFormFactorIsMutable();
                for (FormFactor value : values) {
                    this.formFactor_.addInt(value.getNumber());
                }
            }

            private void addAllHardwareClass(Iterable<String> values) {
                ensureHardwareClassIsMutable();
                AbstractMessageLite.addAll(values, this.hardwareClass_);
            }

            private void addAllLocale(Iterable<String> values) {
                ensureLocaleIsMutable();
                AbstractMessageLite.addAll(values, this.locale_);
            }

            private void addAllPlatform(Iterable<? extends Platform> values) {
                ensurePlatformIsMutable();
                for (Platform value : values) {
                    this.platform_.addInt(value.getNumber());
                }
            }

            private void addChannel(Channel value) {
                value.getClass();
                ensureChannelIsMutable();
                this.channel_.addInt(value.getNumber());
            }

            private void addCountry(String value) {
                value.getClass();
                ensureCountryIsMutable();
                this.country_.add(value);
            }

            private void addCountryBytes(ByteString value) {
                ensureCountryIsMutable();
                this.country_.add(value.toStringUtf8());
            }

            private void addCpuArchitecture(CpuArchitecture value) {
                value.getClass();
                ensureCpuArchitectureIsMutable();
                this.cpuArchitecture_.addInt(value.getNumber());
            }

            private void addExcludeCountry(String value) {
                value.getClass();
                ensureExcludeCountryIsMutable();
                this.excludeCountry_.add(value);
            }

            private void addExcludeCountryBytes(ByteString value) {
                ensureExcludeCountryIsMutable();
                this.excludeCountry_.add(value.toStringUtf8());
            }

            private void addExcludeCpuArchitecture(CpuArchitecture value) {
                value.getClass();
                ensureExcludeCpuArchitectureIsMutable();
                this.excludeCpuArchitecture_.addInt(value.getNumber());
            }

            private void addExcludeFormFactor(FormFactor value) {
                value.getClass();
                ensureExcludeFormFactorIsMutable();
                this.excludeFormFactor_.addInt(value.getNumber());
            }

            private void addExcludeHardwareClass(String value) {
                value.getClass();
                ensureExcludeHardwareClassIsMutable();
                this.excludeHardwareClass_.add(value);
            }

            private void addExcludeHardwareClassBytes(ByteString value) {
                ensureExcludeHardwareClassIsMutable();
                this.excludeHardwareClass_.add(value.toStringUtf8());
            }

            private void addExcludeLocale(String value) {
                value.getClass();
                ensureExcludeLocaleIsMutable();
                this.excludeLocale_.add(value);
            }

            private void addExcludeLocaleBytes(ByteString value) {
                ensureExcludeLocaleIsMutable();
                this.excludeLocale_.add(value.toStringUtf8());
            }

            private void addFormFactor(FormFactor value) {
                value.getClass();
                ensureFormFactorIsMutable();
                this.formFactor_.addInt(value.getNumber());
            }

            private void addHardwareClass(String value) {
                value.getClass();
                ensureHardwareClassIsMutable();
                this.hardwareClass_.add(value);
            }

            private void addHardwareClassBytes(ByteString value) {
                ensureHardwareClassIsMutable();
                this.hardwareClass_.add(value.toStringUtf8());
            }

            private void addLocale(String value) {
                value.getClass();
                ensureLocaleIsMutable();
                this.locale_.add(value);
            }

            private void addLocaleBytes(ByteString value) {
                ensureLocaleIsMutable();
                this.locale_.add(value.toStringUtf8());
            }

            private void addPlatform(Platform value) {
                value.getClass();
                ensurePlatformIsMutable();
                this.platform_.addInt(value.getNumber());
            }

            private void clearChannel() {
                this.channel_ = GeneratedMessageLite.emptyIntList();
            }

            private void clearCountry() {
                this.country_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearCpuArchitecture() {
                this.cpuArchitecture_ = GeneratedMessageLite.emptyIntList();
            }

            private void clearEndDate() {
                this.bitField0_ &= -3;
                this.endDate_ = 0;
            }

            private void clearExcludeCountry() {
                this.excludeCountry_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearExcludeCpuArchitecture() {
                this.excludeCpuArchitecture_ = GeneratedMessageLite.emptyIntList();
            }

            private void clearExcludeFormFactor() {
                this.excludeFormFactor_ = GeneratedMessageLite.emptyIntList();
            }

            private void clearExcludeHardwareClass() {
                this.excludeHardwareClass_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearExcludeLocale() {
                this.excludeLocale_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearFormFactor() {
                this.formFactor_ = GeneratedMessageLite.emptyIntList();
            }

            private void clearHardwareClass() {
                this.hardwareClass_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearIsEnterprise() {
                this.bitField0_ &= -129;
                this.isEnterprise_ = false;
            }

            private void clearIsLowEndDevice() {
                this.bitField0_ &= -65;
                this.isLowEndDevice_ = false;
            }

            private void clearLocale() {
                this.locale_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearMaxOsVersion() {
                this.bitField0_ &= -33;
                this.maxOsVersion_ = getDefaultInstance().getMaxOsVersion();
            }

            private void clearMaxVersion() {
                this.bitField0_ &= -9;
                this.maxVersion_ = getDefaultInstance().getMaxVersion();
            }

            private void clearMinOsVersion() {
                this.bitField0_ &= -17;
                this.minOsVersion_ = getDefaultInstance().getMinOsVersion();
            }

            private void clearMinVersion() {
                this.bitField0_ &= -5;
                this.minVersion_ = getDefaultInstance().getMinVersion();
            }

            private void clearPlatform() {
                this.platform_ = GeneratedMessageLite.emptyIntList();
            }

            private void clearPolicyRestriction() {
                this.bitField0_ &= -257;
                this.policyRestriction_ = 0;
            }

            private void clearStartDate() {
                this.bitField0_ &= -2;
                this.startDate_ = 0;
            }

            private void ensureChannelIsMutable() {
                Internal.IntList tmp = this.channel_;
                if (!tmp.isModifiable()) {
                    this.channel_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureCountryIsMutable() {
                Internal.ProtobufList<String> tmp = this.country_;
                if (!tmp.isModifiable()) {
                    this.country_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureCpuArchitectureIsMutable() {
                Internal.IntList tmp = this.cpuArchitecture_;
                if (!tmp.isModifiable()) {
                    this.cpuArchitecture_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureExcludeCountryIsMutable() {
                Internal.ProtobufList<String> tmp = this.excludeCountry_;
                if (!tmp.isModifiable()) {
                    this.excludeCountry_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureExcludeCpuArchitectureIsMutable() {
                Internal.IntList tmp = this.excludeCpuArchitecture_;
                if (!tmp.isModifiable()) {
                    this.excludeCpuArchitecture_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureExcludeFormFactorIsMutable() {
                Internal.IntList tmp = this.excludeFormFactor_;
                if (!tmp.isModifiable()) {
                    this.excludeFormFactor_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureExcludeHardwareClassIsMutable() {
                Internal.ProtobufList<String> tmp = this.excludeHardwareClass_;
                if (!tmp.isModifiable()) {
                    this.excludeHardwareClass_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureExcludeLocaleIsMutable() {
                Internal.ProtobufList<String> tmp = this.excludeLocale_;
                if (!tmp.isModifiable()) {
                    this.excludeLocale_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureFormFactorIsMutable() {
                Internal.IntList tmp = this.formFactor_;
                if (!tmp.isModifiable()) {
                    this.formFactor_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureHardwareClassIsMutable() {
                Internal.ProtobufList<String> tmp = this.hardwareClass_;
                if (!tmp.isModifiable()) {
                    this.hardwareClass_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensureLocaleIsMutable() {
                Internal.ProtobufList<String> tmp = this.locale_;
                if (!tmp.isModifiable()) {
                    this.locale_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void ensurePlatformIsMutable() {
                Internal.IntList tmp = this.platform_;
                if (!tmp.isModifiable()) {
                    this.platform_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            public static Filter getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Filter prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Filter parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Filter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Filter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Filter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Filter parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Filter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Filter parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Filter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Filter parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Filter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Filter parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Filter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Parser<Filter> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setChannel(int index, Channel value) {
                value.getClass();
                ensureChannelIsMutable();
                this.channel_.setInt(index, value.getNumber());
            }

            private void setCountry(int index, String value) {
                value.getClass();
                ensureCountryIsMutable();
                this.country_.set(index, value);
            }

            private void setCpuArchitecture(int index, CpuArchitecture value) {
                value.getClass();
                ensureCpuArchitectureIsMutable();
                this.cpuArchitecture_.setInt(index, value.getNumber());
            }

            private void setEndDate(long value) {
                this.bitField0_ |= 2;
                this.endDate_ = value;
            }

            private void setExcludeCountry(int index, String value) {
                value.getClass();
                ensureExcludeCountryIsMutable();
                this.excludeCountry_.set(index, value);
            }

            private void setExcludeCpuArchitecture(int index, CpuArchitecture value) {
                value.getClass();
                ensureExcludeCpuArchitectureIsMutable();
                this.excludeCpuArchitecture_.setInt(index, value.getNumber());
            }

            private void setExcludeFormFactor(int index, FormFactor value) {
                value.getClass();
                ensureExcludeFormFactorIsMutable();
                this.excludeFormFactor_.setInt(index, value.getNumber());
            }

            private void setExcludeHardwareClass(int index, String value) {
                value.getClass();
                ensureExcludeHardwareClassIsMutable();
                this.excludeHardwareClass_.set(index, value);
            }

            private void setExcludeLocale(int index, String value) {
                value.getClass();
                ensureExcludeLocaleIsMutable();
                this.excludeLocale_.set(index, value);
            }

            private void setFormFactor(int index, FormFactor value) {
                value.getClass();
                ensureFormFactorIsMutable();
                this.formFactor_.setInt(index, value.getNumber());
            }

            private void setHardwareClass(int index, String value) {
                value.getClass();
                ensureHardwareClassIsMutable();
                this.hardwareClass_.set(index, value);
            }

            private void setIsEnterprise(boolean value) {
                this.bitField0_ |= 128;
                this.isEnterprise_ = value;
            }

            private void setIsLowEndDevice(boolean value) {
                this.bitField0_ |= 64;
                this.isLowEndDevice_ = value;
            }

            private void setLocale(int index, String value) {
                value.getClass();
                ensureLocaleIsMutable();
                this.locale_.set(index, value);
            }

            private void setMaxOsVersion(String value) {
                value.getClass();
                this.bitField0_ |= 32;
                this.maxOsVersion_ = value;
            }

            private void setMaxOsVersionBytes(ByteString value) {
                this.maxOsVersion_ = value.toStringUtf8();
                this.bitField0_ |= 32;
            }

            private void setMaxVersion(String value) {
                value.getClass();
                this.bitField0_ |= 8;
                this.maxVersion_ = value;
            }

            private void setMaxVersionBytes(ByteString value) {
                this.maxVersion_ = value.toStringUtf8();
                this.bitField0_ |= 8;
            }

            private void setMinOsVersion(String value) {
                value.getClass();
                this.bitField0_ |= 16;
                this.minOsVersion_ = value;
            }

            private void setMinOsVersionBytes(ByteString value) {
                this.minOsVersion_ = value.toStringUtf8();
                this.bitField0_ |= 16;
            }

            private void setMinVersion(String value) {
                value.getClass();
                this.bitField0_ |= 4;
                this.minVersion_ = value;
            }

            private void setMinVersionBytes(ByteString value) {
                this.minVersion_ = value.toStringUtf8();
                this.bitField0_ |= 4;
            }

            private void setPlatform(int index, Platform value) {
                value.getClass();
                ensurePlatformIsMutable();
                this.platform_.setInt(index, value.getNumber());
            }

            private void setPolicyRestriction(PolicyRestriction value) {
                this.policyRestriction_ = value.getNumber();
                this.bitField0_ |= 256;
            }

            private void setStartDate(long value) {
                this.bitField0_ |= 1;
                this.startDate_ = value;
            }

            @Override
            public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Filter();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0015\0\u0001\u0001\u0015\u0015\0\f\0\u0001\u1002\0\u0002\u1008\u0002\u0003\u1008\u0003\u0004\u001e\u0005\u001e\u0006\u001a\u0007\u001e\b\u001a\t\u001a\n\u001a\u000b\u001a\f\u001a\r\u1002\u0001\u000e\u001e\u000f\u1007\u0006\u0010\u1008\u0004\u0011\u1008\u0005\u0012\u1007\u0007\u0013\u100c\b\u0014\u001e\u0015\u001e", new Object[]{"bitField0_", "startDate_", "minVersion_", "maxVersion_", "channel_", Channel.internalGetVerifier(), "platform_", Platform.internalGetVerifier(), "locale_", "formFactor_", FormFactor.internalGetVerifier(), "hardwareClass_", "excludeHardwareClass_", "country_", "excludeCountry_", "excludeLocale_", "endDate_", "excludeFormFactor_", FormFactor.internalGetVerifier(), "isLowEndDevice_", "minOsVersion_", "maxOsVersion_", "isEnterprise_", "policyRestriction_", PolicyRestriction.internalGetVerifier(), "cpuArchitecture_", CpuArchitecture.internalGetVerifier(), "excludeCpuArchitecture_", CpuArchitecture.internalGetVerifier()});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Filter> tmpParser = PARSER;
                        if (tmpParser == null) {
                            synchronized (Filter.class) {
                                tmpParser = PARSER;
                                if (tmpParser == null) {
                                    tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = tmpParser;
                                }
                            }
                        }
                        return tmpParser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public Channel getChannel(int index) {
                return channel_converter_.convert(this.channel_.getInt(index));
            }

            public int getChannelCount() {
                return this.channel_.size();
            }

            public List<Channel> getChannelList() {
                return new Internal.ListAdapter<>(this.channel_, channel_converter_);
            }

            public String getCountry(int index) {
                return this.country_.get(index);
            }

            public ByteString getCountryBytes(int index) {
                return ByteString.copyFromUtf8(this.country_.get(index));
            }

            public int getCountryCount() {
                return this.country_.size();
            }

            public List<String> getCountryList() {
                return this.country_;
            }

            public CpuArchitecture getCpuArchitecture(int index) {
                return cpuArchitecture_converter_.convert(this.cpuArchitecture_.getInt(index));
            }

            public int getCpuArchitectureCount() {
                return this.cpuArchitecture_.size();
            }

            public List<CpuArchitecture> getCpuArchitectureList() {
                return new Internal.ListAdapter<>(this.cpuArchitecture_, cpuArchitecture_converter_);
            }

            public long getEndDate() {
                return this.endDate_;
            }

            public String getExcludeCountry(int index) {
                return this.excludeCountry_.get(index);
            }

            public ByteString getExcludeCountryBytes(int index) {
                return ByteString.copyFromUtf8(this.excludeCountry_.get(index));
            }

            public int getExcludeCountryCount() {
                return this.excludeCountry_.size();
            }

            public List<String> getExcludeCountryList() {
                return this.excludeCountry_;
            }

            public CpuArchitecture getExcludeCpuArchitecture(int index) {
                return excludeCpuArchitecture_converter_.convert(this.excludeCpuArchitecture_.getInt(index));
            }

            public int getExcludeCpuArchitectureCount() {
                return this.excludeCpuArchitecture_.size();
            }

            public List<CpuArchitecture> getExcludeCpuArchitectureList() {
                return new Internal.ListAdapter<>(this.excludeCpuArchitecture_, excludeCpuArchitecture_converter_);
            }

            public FormFactor getExcludeFormFactor(int index) {
                return excludeFormFactor_converter_.convert(this.excludeFormFactor_.getInt(index));
            }

            public int getExcludeFormFactorCount() {
                return this.excludeFormFactor_.size();
            }

            public List<FormFactor> getExcludeFormFactorList() {
                return new Internal.ListAdapter<>(this.excludeFormFactor_, excludeFormFactor_converter_);
            }

            public String getExcludeHardwareClass(int index) {
                return this.excludeHardwareClass_.get(index);
            }

            public ByteString getExcludeHardwareClassBytes(int index) {
                return ByteString.copyFromUtf8(this.excludeHardwareClass_.get(index));
            }

            public int getExcludeHardwareClassCount() {
                return this.excludeHardwareClass_.size();
            }

            public List<String> getExcludeHardwareClassList() {
                return this.excludeHardwareClass_;
            }

            public String getExcludeLocale(int index) {
                return this.excludeLocale_.get(index);
            }

            public ByteString getExcludeLocaleBytes(int index) {
                return ByteString.copyFromUtf8(this.excludeLocale_.get(index));
            }

            public int getExcludeLocaleCount() {
                return this.excludeLocale_.size();
            }

            public List<String> getExcludeLocaleList() {
                return this.excludeLocale_;
            }

            public FormFactor getFormFactor(int index) {
                return formFactor_converter_.convert(this.formFactor_.getInt(index));
            }

            public int getFormFactorCount() {
                return this.formFactor_.size();
            }

            public List<FormFactor> getFormFactorList() {
                return new Internal.ListAdapter<>(this.formFactor_, formFactor_converter_);
            }

            public String getHardwareClass(int index) {
                return this.hardwareClass_.get(index);
            }

            public ByteString getHardwareClassBytes(int index) {
                return ByteString.copyFromUtf8(this.hardwareClass_.get(index));
            }

            public int getHardwareClassCount() {
                return this.hardwareClass_.size();
            }

            public List<String> getHardwareClassList() {
                return this.hardwareClass_;
            }

            public boolean getIsEnterprise() {
                return this.isEnterprise_;
            }

            public boolean getIsLowEndDevice() {
                return this.isLowEndDevice_;
            }

            public String getLocale(int index) {
                return this.locale_.get(index);
            }

            public ByteString getLocaleBytes(int index) {
                return ByteString.copyFromUtf8(this.locale_.get(index));
            }

            public int getLocaleCount() {
                return this.locale_.size();
            }

            public List<String> getLocaleList() {
                return this.locale_;
            }

            public String getMaxOsVersion() {
                return this.maxOsVersion_;
            }

            public ByteString getMaxOsVersionBytes() {
                return ByteString.copyFromUtf8(this.maxOsVersion_);
            }

            public String getMaxVersion() {
                return this.maxVersion_;
            }

            public ByteString getMaxVersionBytes() {
                return ByteString.copyFromUtf8(this.maxVersion_);
            }

            public String getMinOsVersion() {
                return this.minOsVersion_;
            }

            public ByteString getMinOsVersionBytes() {
                return ByteString.copyFromUtf8(this.minOsVersion_);
            }

            public String getMinVersion() {
                return this.minVersion_;
            }

            public ByteString getMinVersionBytes() {
                return ByteString.copyFromUtf8(this.minVersion_);
            }

            public Platform getPlatform(int index) {
                return platform_converter_.convert(this.platform_.getInt(index));
            }

            public int getPlatformCount() {
                return this.platform_.size();
            }

            public List<Platform> getPlatformList() {
                return new Internal.ListAdapter<>(this.platform_, platform_converter_);
            }

            public PolicyRestriction getPolicyRestriction() {
                PolicyRestriction result = PolicyRestriction.forNumber(this.policyRestriction_);
                return result == null ? PolicyRestriction.NONE : result;
            }

            public long getStartDate() {
                return this.startDate_;
            }

            public boolean hasEndDate() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasIsEnterprise() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasIsLowEndDevice() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasMaxOsVersion() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasMaxVersion() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasMinOsVersion() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasMinVersion() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasPolicyRestriction() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasStartDate() {
                return (this.bitField0_ & 1) != 0;
            }

            private Filter() {
            }
        }

        public interface FilterOrBuilder extends MessageLiteOrBuilder {
        }

        private void addAllExperiment(Iterable<? extends Experiment> values) {
            ensureExperimentIsMutable();
            AbstractMessageLite.addAll(values, this.experiment_);
        }

        private void addExperiment(Experiment value) {
            value.getClass();
            ensureExperimentIsMutable();
            this.experiment_.add(value);
        }

        private void addExperiment(int index, Experiment value) {
            value.getClass();
            ensureExperimentIsMutable();
            this.experiment_.add(index, value);
        }

        private void clearActivationType() {
            this.bitField0_ &= -129;
            this.activationType_ = 0;
        }

        private void clearConsistency() {
            this.bitField0_ &= -5;
            this.consistency_ = 0;
        }

        private void clearDefaultExperimentName() {
            this.bitField0_ &= -17;
            this.defaultExperimentName_ = getDefaultInstance().getDefaultExperimentName();
        }

        private void clearExperiment() {
            this.experiment_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearExpiryDate() {
            this.bitField0_ &= -3;
            this.expiryDate_ = 0;
        }

        private void clearFilter() {
            this.filter_ = null;
            this.bitField0_ &= -33;
        }

        private void clearLayer() {
            this.layer_ = null;
            this.bitField0_ &= -9;
        }

        private void clearName() {
            this.bitField0_ &= -2;
            this.name_ = getDefaultInstance().getName();
        }

        private void clearRandomizationSeed() {
            this.bitField0_ &= -65;
            this.randomizationSeed_ = 0;
        }

        private void ensureExperimentIsMutable() {
            Internal.ProtobufList<Experiment> tmp = this.experiment_;
            if (!tmp.isModifiable()) {
                this.experiment_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static Study getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeFilter(Filter value) {
            value.getClass();
            Filter filter = this.filter_;
            if (filter == null || filter == Filter.getDefaultInstance()) {
                this.filter_ = value;
            } else {
                this.filter_ = Filter.newBuilder(this.filter_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 32;
        }

        private void mergeLayer(LayerOuterClass.LayerMemberReference value) {
            value.getClass();
            LayerOuterClass.LayerMemberReference layerMemberReference = this.layer_;
            if (layerMemberReference == null || layerMemberReference == LayerOuterClass.LayerMemberReference.getDefaultInstance()) {
                this.layer_ = value;
            } else {
                this.layer_ = LayerOuterClass.LayerMemberReference.newBuilder(this.layer_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 8;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Study prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Study parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Study parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Study parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Study parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Study parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Study parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Study parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Study parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Study parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Study parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Study parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Study parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Study> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeExperiment(int index) {
            ensureExperimentIsMutable();
            this.experiment_.remove(index);
        }

        private void setActivationType(ActivationType value) {
            this.activationType_ = value.getNumber();
            this.bitField0_ |= 128;
        }

        private void setConsistency(Consistency value) {
            this.consistency_ = value.getNumber();
            this.bitField0_ |= 4;
        }

        private void setDefaultExperimentName(String value) {
            value.getClass();
            this.bitField0_ |= 16;
            this.defaultExperimentName_ = value;
        }

        private void setDefaultExperimentNameBytes(ByteString value) {
            this.defaultExperimentName_ = value.toStringUtf8();
            this.bitField0_ |= 16;
        }

        private void setExperiment(int index, Experiment value) {
            value.getClass();
            ensureExperimentIsMutable();
            this.experiment_.set(index, value);
        }

        private void setExpiryDate(long value) {
            this.bitField0_ |= 2;
            this.expiryDate_ = value;
        }

        private void setFilter(Filter value) {
            value.getClass();
            this.filter_ = value;
            this.bitField0_ |= 32;
        }

        private void setLayer(LayerOuterClass.LayerMemberReference value) {
            value.getClass();
            this.layer_ = value;
            this.bitField0_ |= 8;
        }

        private void setName(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            this.name_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setRandomizationSeed(int value) {
            this.bitField0_ |= 64;
            this.randomizationSeed_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Study();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\t\0\u0001\u0001\u0010\t\0\u0001\u0002\u0001\u1508\0\u0003\u1002\u0001\u0007\u100c\u0002\b\u1008\u0004\t\u041b\n\u1009\u0005\u000b\u100b\u0006\f\u100c\u0007\u0010\u1009\u0003", new Object[]{"bitField0_", "name_", "expiryDate_", "consistency_", Consistency.internalGetVerifier(), "defaultExperimentName_", "experiment_", Experiment.class, "filter_", "randomizationSeed_", "activationType_", ActivationType.internalGetVerifier(), "layer_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Study> tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (Study.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return this.memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public ActivationType getActivationType() {
            ActivationType result = ActivationType.forNumber(this.activationType_);
            return result == null ? ActivationType.ACTIVATE_ON_QUERY : result;
        }

        public Consistency getConsistency() {
            Consistency result = Consistency.forNumber(this.consistency_);
            return result == null ? Consistency.SESSION : result;
        }

        public String getDefaultExperimentName() {
            return this.defaultExperimentName_;
        }

        public ByteString getDefaultExperimentNameBytes() {
            return ByteString.copyFromUtf8(this.defaultExperimentName_);
        }

        public Experiment getExperiment(int index) {
            return this.experiment_.get(index);
        }

        public int getExperimentCount() {
            return this.experiment_.size();
        }

        public List<Experiment> getExperimentList() {
            return this.experiment_;
        }

        public ExperimentOrBuilder getExperimentOrBuilder(int index) {
            return this.experiment_.get(index);
        }

        public List<? extends ExperimentOrBuilder> getExperimentOrBuilderList() {
            return this.experiment_;
        }

        public long getExpiryDate() {
            return this.expiryDate_;
        }

        public Filter getFilter() {
            Filter filter = this.filter_;
            return filter == null ? Filter.getDefaultInstance() : filter;
        }

        public LayerOuterClass.LayerMemberReference getLayer() {
            LayerOuterClass.LayerMemberReference layerMemberReference = this.layer_;
            return layerMemberReference == null ? LayerOuterClass.LayerMemberReference.getDefaultInstance() : layerMemberReference;
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        public int getRandomizationSeed() {
            return this.randomizationSeed_;
        }

        public boolean hasActivationType() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasConsistency() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasDefaultExperimentName() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasExpiryDate() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasFilter() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasLayer() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasName() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasRandomizationSeed() {
            return (this.bitField0_ & 64) != 0;
        }

        private Study() {
        }

        public enum Platform implements Internal.EnumLite {
            PLATFORM_WINDOWS(0),
            PLATFORM_MAC(1),
            PLATFORM_LINUX(2),
            PLATFORM_CHROMEOS(3),
            PLATFORM_ANDROID(4),
            PLATFORM_IOS(5),
            PLATFORM_ANDROID_WEBVIEW(6),
            PLATFORM_FUCHSIA(7),
            PLATFORM_ANDROID_WEBLAYER(8),
            PLATFORM_CHROMEOS_LACROS(9);

            public static final int PLATFORM_ANDROID_VALUE = 4;
            public static final int PLATFORM_ANDROID_WEBLAYER_VALUE = 8;
            public static final int PLATFORM_ANDROID_WEBVIEW_VALUE = 6;
            public static final int PLATFORM_CHROMEOS_LACROS_VALUE = 9;
            public static final int PLATFORM_CHROMEOS_VALUE = 3;
            public static final int PLATFORM_FUCHSIA_VALUE = 7;
            public static final int PLATFORM_IOS_VALUE = 5;
            public static final int PLATFORM_LINUX_VALUE = 2;
            public static final int PLATFORM_MAC_VALUE = 1;
            public static final int PLATFORM_WINDOWS_VALUE = 0;
            public static final Internal.EnumLiteMap<Platform> platformValueMap = new Internal.EnumLiteMap<Platform>() {
                @Override
                public Platform findValueByNumber(int number) {
                    return Platform.forNumber(number);
                }
            };
            private final int value;

            public static final class PlatformVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier platformVerifier = new PlatformVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Platform.forNumber(number) != null;
                }
            }

            @Deprecated
            public static Platform valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return PlatformVerifier.platformVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static Platform forNumber(int value2) {
                if (value2 == 0) {
                    return PLATFORM_WINDOWS;
                }
                if (value2 == 1) {
                    return PLATFORM_MAC;
                }
                if (value2 == 2) {
                    return PLATFORM_LINUX;
                }
                if (value2 == 3) {
                    return PLATFORM_CHROMEOS;
                }
                if (value2 == 4) {
                    return PLATFORM_ANDROID;
                }
                if (value2 == 5) {
                    return PLATFORM_IOS;
                }
                if (value2 == 6) {
                    return PLATFORM_ANDROID_WEBVIEW;
                }
                if (value2 == 7) {
                    return PLATFORM_FUCHSIA;
                }
                if (value2 == 8) {
                    return PLATFORM_ANDROID_WEBLAYER;
                }
                if (value2 != 9) {
                    return null;
                }
                return PLATFORM_CHROMEOS_LACROS;
            }

            public static Internal.EnumLiteMap<Platform> internalGetValueMap() {
                return platformValueMap;
            }

            private Platform(int value2) {
                this.value = value2;
            }
        }

        public enum PolicyRestriction implements Internal.EnumLite {
            NONE(0),
            CRITICAL(1),
            CRITICAL_ONLY(2);

            public static final int CRITICAL_ONLY_VALUE = 2;
            public static final int CRITICAL_VALUE = 1;
            public static final int NONE_VALUE = 0;
            public static final Internal.EnumLiteMap<PolicyRestriction> policyRestrictionValueMap = new Internal.EnumLiteMap<PolicyRestriction>() {
                @Override
                public PolicyRestriction findValueByNumber(int number) {
                    return PolicyRestriction.forNumber(number);
                }
            };
            private final int value;

            public static final class PolicyRestrictionVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier policyRestrictionVerifier = new PolicyRestrictionVerifier();

                @Override
                public boolean isInRange(int number) {
                    return PolicyRestriction.forNumber(number) != null;
                }
            }

            @Deprecated
            public static PolicyRestriction valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return PolicyRestrictionVerifier.policyRestrictionVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static PolicyRestriction forNumber(int value2) {
                if (value2 == 0) {
                    return NONE;
                }
                if (value2 == 1) {
                    return CRITICAL;
                }
                if (value2 != 2) {
                    return null;
                }
                return CRITICAL_ONLY;
            }

            public static Internal.EnumLiteMap<PolicyRestriction> internalGetValueMap() {
                return policyRestrictionValueMap;
            }

            private PolicyRestriction(int value2) {
                this.value = value2;
            }
        }

        public enum OptionalBool implements Internal.EnumLite {
            OPTIONAL_BOOL_MISSING(0),
            OPTIONAL_BOOL_TRUE(1),
            OPTIONAL_BOOL_FALSE(2);

            public static final int OPTIONAL_BOOL_FALSE_VALUE = 2;
            public static final int OPTIONAL_BOOL_MISSING_VALUE = 0;
            public static final int OPTIONAL_BOOL_TRUE_VALUE = 1;
            public static final Internal.EnumLiteMap<OptionalBool> optionalBoolValueMap = new Internal.EnumLiteMap<OptionalBool>() {
                @Override
                public OptionalBool findValueByNumber(int number) {
                    return OptionalBool.forNumber(number);
                }
            };
            private final int value;

            public static final class OptionalBoolVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier optionalBoolVerifier = new OptionalBoolVerifier();

                @Override
                public boolean isInRange(int number) {
                    return OptionalBool.forNumber(number) != null;
                }
            }

            @Deprecated
            public static OptionalBool valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return OptionalBoolVerifier.optionalBoolVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static OptionalBool forNumber(int value2) {
                if (value2 == 0) {
                    return OPTIONAL_BOOL_MISSING;
                }
                if (value2 == 1) {
                    return OPTIONAL_BOOL_TRUE;
                }
                if (value2 != 2) {
                    return null;
                }
                return OPTIONAL_BOOL_FALSE;
            }

            public static Internal.EnumLiteMap<OptionalBool> internalGetValueMap() {
                return optionalBoolValueMap;
            }

            private OptionalBool(int value2) {
                this.value = value2;
            }
        }

        public enum CpuArchitecture implements Internal.EnumLite {
            X86_64(0),
            ARM64(1),
            X86_32(2),
            ARM32(3),
            TRANSLATED_X86_64(4);

            public static final int ARM32_VALUE = 3;
            public static final int ARM64_VALUE = 1;
            public static final Internal.EnumLiteMap<CpuArchitecture> cpuArchitectureValueMap = new Internal.EnumLiteMap<CpuArchitecture>() {
                @Override
                public CpuArchitecture findValueByNumber(int number) {
                    return CpuArchitecture.forNumber(number);
                }
            };
            public static final int TRANSLATED_X86_64_VALUE = 4;
            public static final int X86_32_VALUE = 2;
            public static final int X86_64_VALUE = 0;
            private final int value;

            public static final class CpuArchitectureVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier cpuArchitectureVerifier = new CpuArchitectureVerifier();

                @Override
                public boolean isInRange(int number) {
                    return CpuArchitecture.forNumber(number) != null;
                }
            }

            @Deprecated
            public static CpuArchitecture valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CpuArchitectureVerifier.cpuArchitectureVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static CpuArchitecture forNumber(int value2) {
                if (value2 == 0) {
                    return X86_64;
                }
                if (value2 == 1) {
                    return ARM64;
                }
                if (value2 == 2) {
                    return X86_32;
                }
                if (value2 == 3) {
                    return ARM32;
                }
                if (value2 != 4) {
                    return null;
                }
                return TRANSLATED_X86_64;
            }

            public static Internal.EnumLiteMap<CpuArchitecture> internalGetValueMap() {
                return cpuArchitectureValueMap;
            }

            private CpuArchitecture(int value2) {
                this.value = value2;
            }
        }

        public enum FormFactor implements Internal.EnumLite {
            DESKTOP(0),
            PHONE(1),
            TABLET(2),
            KIOSK(3),
            MEET_DEVICE(4);

            public static final int DESKTOP_VALUE = 0;
            public static final int KIOSK_VALUE = 3;
            public static final int MEET_DEVICE_VALUE = 4;
            public static final int PHONE_VALUE = 1;
            public static final int TABLET_VALUE = 2;
            public static final Internal.EnumLiteMap<FormFactor> formFactorValueMap = new Internal.EnumLiteMap<FormFactor>() {
                @Override
                public FormFactor findValueByNumber(int number) {
                    return FormFactor.forNumber(number);
                }
            };
            private final int value;

            public static final class FormFactorVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier formFactorVerifier = new FormFactorVerifier();

                @Override
                public boolean isInRange(int number) {
                    return FormFactor.forNumber(number) != null;
                }
            }

            @Deprecated
            public static FormFactor valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return FormFactorVerifier.formFactorVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static FormFactor forNumber(int value2) {
                if (value2 == 0) {
                    return DESKTOP;
                }
                if (value2 == 1) {
                    return PHONE;
                }
                if (value2 == 2) {
                    return TABLET;
                }
                if (value2 == 3) {
                    return KIOSK;
                }
                if (value2 != 4) {
                    return null;
                }
                return MEET_DEVICE;
            }

            public static Internal.EnumLiteMap<FormFactor> internalGetValueMap() {
                return formFactorValueMap;
            }

            private FormFactor(int value2) {
                this.value = value2;
            }
        }

        public enum Channel implements Internal.EnumLite {
            UNKNOWN(-1),
            CANARY(0),
            DEV(1),
            BETA(2),
            STABLE(3);

            public static final int BETA_VALUE = 2;
            public static final int CANARY_VALUE = 0;
            public static final Internal.EnumLiteMap<Channel> channelValueMap = new Internal.EnumLiteMap<Channel>() {
                @Override
                public Channel findValueByNumber(int number) {
                    return Channel.forNumber(number);
                }
            };
            public static final int DEV_VALUE = 1;
            public static final int STABLE_VALUE = 3;
            public static final int UNKNOWN_VALUE = -1;
            private final int value;

            public static final class ChannelVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier channelVerifier = new ChannelVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Channel.forNumber(number) != null;
                }
            }

            @Deprecated
            public static Channel valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ChannelVerifier.channelVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static Channel forNumber(int value2) {
                if (value2 == -1) {
                    return UNKNOWN;
                }
                if (value2 == 0) {
                    return CANARY;
                }
                if (value2 == 1) {
                    return DEV;
                }
                if (value2 == 2) {
                    return BETA;
                }
                if (value2 != 3) {
                    return null;
                }
                return STABLE;
            }

            public static Internal.EnumLiteMap<Channel> internalGetValueMap() {
                return channelValueMap;
            }

            private Channel(int value2) {
                this.value = value2;
            }
        }

        public enum ActivationType implements Internal.EnumLite {
            ACTIVATE_ON_QUERY(0),
            ACTIVATE_ON_STARTUP(1);

            public static final int ACTIVATE_ON_QUERY_VALUE = 0;
            public static final int ACTIVATE_ON_STARTUP_VALUE = 1;
            public static final Internal.EnumLiteMap<ActivationType> activationTypeValueMap = new Internal.EnumLiteMap<ActivationType>() {
                @Override
                public ActivationType findValueByNumber(int number) {
                    return ActivationType.forNumber(number);
                }
            };
            private final int value;

            public static final class ActivationTypeVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier activationTypeVerifier = new ActivationTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return ActivationType.forNumber(number) != null;
                }
            }

            @Deprecated
            public static ActivationType valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ActivationTypeVerifier.activationTypeVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static ActivationType forNumber(int value2) {
                if (value2 == 0) {
                    return ACTIVATE_ON_QUERY;
                }
                if (value2 != 1) {
                    return null;
                }
                return ACTIVATE_ON_STARTUP;
            }

            public static Internal.EnumLiteMap<ActivationType> internalGetValueMap() {
                return activationTypeValueMap;
            }

            private ActivationType(int value2) {
                this.value = value2;
            }
        }

        public enum GoogleWebVisibility implements Internal.EnumLite {
            ANY(0),
            FIRST_PARTY(1);

            public static final int ANY_VALUE = 0;
            public static final int FIRST_PARTY_VALUE = 1;
            public static final Internal.EnumLiteMap<GoogleWebVisibility> googleWebVisibilityValueMap = new Internal.EnumLiteMap<GoogleWebVisibility>() {
                @Override
                public GoogleWebVisibility findValueByNumber(int number) {
                    return GoogleWebVisibility.forNumber(number);
                }
            };
            private final int value;

            public static final class GoogleWebVisibilityVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier googleWebVisibilityVerifier = new GoogleWebVisibilityVerifier();

                @Override
                public boolean isInRange(int number) {
                    return GoogleWebVisibility.forNumber(number) != null;
                }
            }

            @Deprecated
            public static GoogleWebVisibility valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return GoogleWebVisibilityVerifier.googleWebVisibilityVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static GoogleWebVisibility forNumber(int value2) {
                if (value2 == 0) {
                    return ANY;
                }
                if (value2 != 1) {
                    return null;
                }
                return FIRST_PARTY;
            }

            public static Internal.EnumLiteMap<GoogleWebVisibility> internalGetValueMap() {
                return googleWebVisibilityValueMap;
            }

            private GoogleWebVisibility(int value2) {
                this.value = value2;
            }
        }

        public enum Consistency implements Internal.EnumLite {
            SESSION(0),
            PERMANENT(1);

            public static final int PERMANENT_VALUE = 1;
            public static final int SESSION_VALUE = 0;
            public static final Internal.EnumLiteMap<Consistency> consistencyValueMap = new Internal.EnumLiteMap<Consistency>() {
                @Override
                public Consistency findValueByNumber(int number) {
                    return Consistency.forNumber(number);
                }
            };
            private final int value;

            public static final class ConsistencyVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier consistencyVerifier = new ConsistencyVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Consistency.forNumber(number) != null;
                }
            }

            @Deprecated
            public static Consistency valueOf(int value2) {
                return forNumber(value2);
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ConsistencyVerifier.consistencyVerifier;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static Consistency forNumber(int value2) {
                if (value2 == 0) {
                    return SESSION;
                }
                if (value2 != 1) {
                    return null;
                }
                return PERMANENT;
            }

            public static Internal.EnumLiteMap<Consistency> internalGetValueMap() {
                return consistencyValueMap;
            }

            private Consistency(int value2) {
                this.value = value2;
            }
        }
    }

    public interface StudyOrBuilder extends MessageLiteOrBuilder {
    }
}
