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

public final class LayerOuterClass {

    public interface LayerOrBuilder extends MessageLiteOrBuilder
    {
    }

    public interface LayerMemberReferenceOrBuilder extends MessageLiteOrBuilder
    {
    }

    public static final class Layer extends GeneratedMessageLite<Layer, Layer.Builder> implements LayerOrBuilder
    {
        public static final int ENTROPY_MODE_FIELD_NUMBER = 5;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int MEMBERS_FIELD_NUMBER = 3;
        public static final int NUM_SLOTS_FIELD_NUMBER = 2;
        public static final int SALT_FIELD_NUMBER = 4;
        private static volatile Parser<Layer> m_Parser_Instance;
        private static final Layer m_Instance;

        static
        {
            m_Instance = new Layer();
            GeneratedMessageLite.registerDefaultInstance(Layer.class, Layer.m_Instance);
        }
        private Layer() {
            this.members_ = GeneratedMessageLite.emptyProtobufList();
        }
        private int bitField0_;
        private int id_;
        private int numSlots_;
        private Internal.ProtobufList<LayerMember> members_;
        private int salt_;
        private int entropyMode_;

        private void addAllMembers(final Iterable<? extends LayerMember> iterable) {
            this.ensureMembersIsMutable();
            AbstractMessageLite.addAll(iterable, this.members_);
        }

        private void addMembers(final LayerMember member) {
            member.getClass();
            this.ensureMembersIsMutable();
            this.members_.add(member);
        }

        private void addMembers(final int index, final LayerMember member) {
            member.getClass();
            this.ensureMembersIsMutable();
            this.members_.add(index, member);
        }

        private void clearEntropyMode() {
            this.bitField0_ &= 0xFFFFFFF7;
            this.entropyMode_ = 0;
        }

        private void clearId() {
            this.bitField0_ &= 0xFFFFFFFE;
            this.id_ = 0;
        }

        private void clearMembers() {
            this.members_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearNumSlots() {
            this.bitField0_ &= 0xFFFFFFFD;
            this.numSlots_ = 0;
        }

        private void clearSalt() {
            this.bitField0_ &= 0xFFFFFFFB;
            this.salt_ = 0;
        }

        private void ensureMembersIsMutable() {
            final Internal.ProtobufList<LayerMember> members = this.members_;
            if (!members.isModifiable()) {
                this.members_ = GeneratedMessageLite.mutableCopy(members);
            }
        }

        public static Layer getDefaultInstance() {
            return Layer.m_Instance;
        }

        public static Builder newBuilder() {
            return (Builder)Layer.m_Instance.createBuilder();
        }

        public static Builder newBuilder(final Layer layer) {
            return (Builder)Layer.m_Instance.createBuilder(layer);
        }

        public static Layer parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(Layer.m_Instance, inputStream);
        }

        public static Layer parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(Layer.m_Instance, inputStream, registry);
        }

        public static Layer parseFrom(final ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, buffer);
        }

        public static Layer parseFrom(final ByteBuffer buffer, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, buffer, registry);
        }

        public static Layer parseFrom(final ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, string);
        }

        public static Layer parseFrom(final ByteString string, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, string, registry);
        }

        public static Layer parseFrom(final CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, stream);
        }

        public static Layer parseFrom(final CodedInputStream stream, final ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, stream, registry);
        }

        public static Layer parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, inputStream);
        }

        public static Layer parseFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, inputStream, registry);
        }

        public static Layer parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, array);
        }

        public static Layer parseFrom(final byte[] array, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(Layer.m_Instance, array, registry);
        }

        public static Parser<Layer> parser() {
            return Layer.m_Instance.getParserForType();
        }

        private void removeMembers(final int index) {
            this.ensureMembersIsMutable();
            this.members_.remove(index);
        }

        private void setEntropyMode(final EntropyMode entropyMode) {
            this.entropyMode_ = entropyMode.getNumber();
            this.bitField0_ |= 0x8;
        }

        private void setId(final int id) {
            this.bitField0_ |= 0x1;
            this.id_ = id;
        }

        private void setMembers(final int index, final LayerMember member) {
            member.getClass();
            this.ensureMembersIsMutable();
            this.members_.set(index, member);
        }

        private void setNumSlots(final int numSlots) {
            this.bitField0_ |= 0x2;
            this.numSlots_ = numSlots;
        }

        private void setSalt(final int salt) {
            this.bitField0_ |= 0x4;
            this.salt_ = salt;
        }

        @Override
        public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
            switch (methodToInvoke) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new Layer();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(Layer.m_Instance, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u001b\u0004\u100b\u0002\u0005\u100c\u0003", new Object[] { "bitField0_", "id_", "numSlots_", "members_", LayerMember.class, "salt_", "entropyMode_", EntropyMode.internalGetVerifier() });
                }
                case GET_DEFAULT_INSTANCE: {
                    return Layer.m_Instance;
                }
                case GET_PARSER: {
                    Parser<Layer> parserForType;
                    if ((parserForType = Layer.m_Parser_Instance) == null) {
                        synchronized (Layer.class) {
                            if ((parserForType = Layer.m_Parser_Instance) == null) {
                                parserForType = new DefaultInstanceBasedParser<Layer>(Layer.m_Instance);
                                Layer.m_Parser_Instance = parserForType;
                            }
                        }
                    }
                    return parserForType;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
        }

        public EntropyMode getEntropyMode() {
            EntropyMode entropyMode;
            if ((entropyMode = EntropyMode.forNumber(this.entropyMode_)) == null) {
                entropyMode = EntropyMode.DEFAULT;
            }
            return entropyMode;
        }

        public int getId() {
            return this.id_;
        }

        public LayerMember getMembers(final int index) {
            return this.members_.get(index);
        }

        public int getMembersCount() {
            return this.members_.size();
        }

        public List<LayerMember> getMembersList() {
            return this.members_;
        }

        public LayerMemberOrBuilder getMembersOrBuilder(final int index) {
            return this.members_.get(index);
        }

        public List<? extends LayerMemberOrBuilder> getMembersOrBuilderList() {
            return this.members_;
        }

        public int getNumSlots() {
            return this.numSlots_;
        }

        public int getSalt() {
            return this.salt_;
        }

        public boolean hasEntropyMode() {
            return (this.bitField0_ & 0x8) != 0x0;
        }

        public boolean hasId() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public boolean hasNumSlots() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public boolean hasSalt() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        public enum EntropyMode implements Internal.EnumLite
        {
            DEFAULT(0),
            LOW(1);

            EntropyMode(final int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
            @Deprecated
            public static EntropyMode valueOf(int number) {
                return forNumber(number);
            }
            public static EntropyMode forNumber(int number) {
                switch (number) {
                    case 0:
                        return DEFAULT;
                    case 1:
                        return LOW;
                    default:
                        return null;
                }
            }
            public static Internal.EnumLiteMap<EntropyMode> internalGetValueMap() {
                return valueMap;
            }
            public static final Internal.EnumLiteMap<EntropyMode> valueMap;
            static
            {
                valueMap = new Internal.EnumLiteMap<EntropyMode>() {
                    @Override
                    public EntropyMode findValueByNumber(final int number) {
                        return EntropyMode.forNumber(number);
                    }
                };
            }
            public static final class EntropyModeVerifier implements Internal.EnumVerifier
            {
                public static final Internal.EnumVerifier verifier;
                @Override
                public boolean isInRange(final int n) {
                    return EntropyMode.forNumber(n) != null;
                }
                static {
                    verifier = new EntropyModeVerifier();
                }
            }
            public static final int DEFAULT_VALUE = 0;
            public static final int LOW_VALUE = 1;
            public static Internal.EnumVerifier internalGetVerifier() {
                return EntropyModeVerifier.verifier;
            }
            private final int value;

        }

        public interface LayerMemberOrBuilder extends MessageLiteOrBuilder
        {
        }

        public static final class LayerMember extends GeneratedMessageLite<LayerMember, LayerMember.Builder> implements LayerMemberOrBuilder
        {
            public static final int ID_FIELD_NUMBER = 1;
            public static final int SLOTS_FIELD_NUMBER = 2;
            private int bitField0_;
            private int id_;
            private Internal.ProtobufList<SlotRange> slots_;
            private static volatile Parser<LayerMember> m_Parser_Instance;
            private static final LayerMember m_Instance;

            static
            {
                m_Instance = new LayerMember();
                GeneratedMessageLite.registerDefaultInstance(LayerMember.class, LayerMember.m_Instance);
            }
            private LayerMember() {
                this.slots_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void addAllSlots(final Iterable<? extends SlotRange> iterable) {
                this.ensureSlotsIsMutable();
                AbstractMessageLite.addAll(iterable, this.slots_);
            }

            private void addSlots(final SlotRange range) {
                range.getClass();
                this.ensureSlotsIsMutable();
                this.slots_.add(range);
            }

            private void addSlots(final int index, final SlotRange range) {
                range.getClass();
                this.ensureSlotsIsMutable();
                this.slots_.add(index, range);
            }

            private void clearId() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.id_ = 0;
            }

            private void clearSlots() {
                this.slots_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void ensureSlotsIsMutable() {
                final Internal.ProtobufList<SlotRange> slots = this.slots_;
                if (!slots.isModifiable()) {
                    this.slots_ = GeneratedMessageLite.mutableCopy(slots);
                }
            }

            public static LayerMember getDefaultInstance() {
                return LayerMember.m_Instance;
            }

            public static Builder newBuilder() {
                return (Builder)LayerMember.m_Instance.createBuilder();
            }

            public static Builder newBuilder(final LayerMember layerMember) {
                return (Builder)LayerMember.m_Instance.createBuilder(layerMember);
            }

            public static LayerMember parseDelimitedFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(LayerMember.m_Instance, inputStream);
            }

            public static LayerMember parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(LayerMember.m_Instance, inputStream, registry);
            }

            public static LayerMember parseFrom(final ByteBuffer buffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, buffer);
            }

            public static LayerMember parseFrom(final ByteBuffer buffer, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, buffer, registry);
            }

            public static LayerMember parseFrom(final ByteString string) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, string);
            }

            public static LayerMember parseFrom(final ByteString string, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, string, registry);
            }

            public static LayerMember parseFrom(final CodedInputStream stream) throws IOException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, stream);
            }

            public static LayerMember parseFrom(final CodedInputStream stream, final ExtensionRegistryLite registry) throws IOException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, stream, registry);
            }

            public static LayerMember parseFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, inputStream);
            }

            public static LayerMember parseFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, inputStream, registry);
            }

            public static LayerMember parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, array);
            }

            public static LayerMember parseFrom(final byte[] array, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(LayerMember.m_Instance, array, registry);
            }

            public static Parser<LayerMember> parser() {
                return LayerMember.m_Instance.getParserForType();
            }

            private void removeSlots(final int index) {
                this.ensureSlotsIsMutable();
                this.slots_.remove(index);
            }

            private void setId(final int id) {
                this.bitField0_ |= 0x1;
                this.id_ = id;
            }

            private void setSlots(final int index, final SlotRange range) {
                range.getClass();
                this.ensureSlotsIsMutable();
                this.slots_.set(index, range);
            }

            @Override
            public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
                switch (methodToInvoke) {
                    default: {
                        throw new UnsupportedOperationException();
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        return new LayerMember();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        return GeneratedMessageLite.newMessageInfo(LayerMember.m_Instance, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u100b\u0000\u0002\u001b", new Object[] { "bitField0_", "id_", "slots_", SlotRange.class });
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return LayerMember.m_Instance;
                    }
                    case GET_PARSER: {
                        Parser<LayerMember> parserForType;
                        if ((parserForType = LayerMember.m_Parser_Instance) == null) {
                            synchronized (LayerMember.class) {
                                if ((parserForType = LayerMember.m_Parser_Instance) == null) {
                                    parserForType = new DefaultInstanceBasedParser<LayerMember>(LayerMember.m_Instance);
                                    LayerMember.m_Parser_Instance = parserForType;
                                }
                            }
                        }
                        return parserForType;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
            }

            public int getId() {
                return this.id_;
            }

            public SlotRange getSlots(final int index) {
                return this.slots_.get(index);
            }

            public int getSlotsCount() {
                return this.slots_.size();
            }

            public List<SlotRange> getSlotsList() {
                return this.slots_;
            }

            public SlotRangeOrBuilder getSlotsOrBuilder(final int index) {
                return this.slots_.get(index);
            }

            public List<? extends SlotRangeOrBuilder> getSlotsOrBuilderList() {
                return this.slots_;
            }

            public boolean hasId() {
                return (this.bitField0_ & 0x1) != 0x0;
            }

            public interface SlotRangeOrBuilder extends MessageLiteOrBuilder
            {
            }

            public static final class SlotRange extends GeneratedMessageLite<SlotRange, SlotRange.Builder> implements SlotRangeOrBuilder
            {
                public static final int START_FIELD_NUMBER = 1;
                private int end_;
                private static final SlotRange m_Instance;
                private int bitField0_;
                private int start_;
                private static volatile Parser<SlotRange> m_Parser_Instance;
                public static final int END_FIELD_NUMBER = 2;

                static
                {
                    m_Instance = new SlotRange();
                    GeneratedMessageLite.registerDefaultInstance(SlotRange.class, SlotRange.m_Instance);
                }
                private SlotRange() {}

                private void clearEnd() {
                    this.bitField0_ &= 0xFFFFFFFD;
                    this.end_ = 0;
                }

                private void clearStart() {
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.start_ = 0;
                }

                public static SlotRange getDefaultInstance() {
                    return SlotRange.m_Instance;
                }

                public static Builder newBuilder() {
                    return (Builder)SlotRange.m_Instance.createBuilder();
                }

                public static Builder newBuilder(final SlotRange slotRange) {
                    return (Builder)SlotRange.m_Instance.createBuilder(slotRange);
                }

                public static SlotRange parseDelimitedFrom(final InputStream inputStream) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(SlotRange.m_Instance, inputStream);
                }

                public static SlotRange parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(SlotRange.m_Instance, inputStream, registry);
                }

                public static SlotRange parseFrom(final ByteBuffer buffer) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, buffer);
                }

                public static SlotRange parseFrom(final ByteBuffer buffer, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, buffer, registry);
                }

                public static SlotRange parseFrom(final ByteString string) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, string);
                }

                public static SlotRange parseFrom(final ByteString string, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, string, registry);
                }

                public static SlotRange parseFrom(final CodedInputStream stream) throws IOException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, stream);
                }

                public static SlotRange parseFrom(final CodedInputStream stream, final ExtensionRegistryLite registry) throws IOException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, stream, registry);
                }

                public static SlotRange parseFrom(final InputStream inputStream) throws IOException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, inputStream);
                }

                public static SlotRange parseFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, inputStream, registry);
                }

                public static SlotRange parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, array);
                }

                public static SlotRange parseFrom(final byte[] array, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(SlotRange.m_Instance, array, registry);
                }

                public static Parser<SlotRange> parser() {
                    return SlotRange.m_Instance.getParserForType();
                }

                private void setEnd(final int end) {
                    this.bitField0_ |= 0x2;
                    this.end_ = end;
                }

                private void setStart(final int start) {
                    this.bitField0_ |= 0x1;
                    this.start_ = start;
                }

                @Override
                public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
                    switch (methodToInvoke) {
                        default: {
                            throw new UnsupportedOperationException();
                        }
                        case NEW_MUTABLE_INSTANCE: {
                            return new SlotRange();
                        }
                        case NEW_BUILDER: {
                            return new Builder();
                        }
                        case BUILD_MESSAGE_INFO: {
                            return GeneratedMessageLite.newMessageInfo(SlotRange.m_Instance, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001", new Object[] { "bitField0_", "start_", "end_" });
                        }
                        case GET_DEFAULT_INSTANCE: {
                            return SlotRange.m_Instance;
                        }
                        case GET_PARSER: {
                            Parser<SlotRange> parserForType;
                            if ((parserForType = SlotRange.m_Parser_Instance) == null) {
                                synchronized (SlotRange.class) {
                                    if ((parserForType = SlotRange.m_Parser_Instance) == null) {
                                        parserForType = new DefaultInstanceBasedParser<SlotRange>(SlotRange.m_Instance);
                                        SlotRange.m_Parser_Instance = parserForType;
                                    }
                                }
                            }
                            return parserForType;
                        }
                        case GET_MEMOIZED_IS_INITIALIZED: {
                            return (byte) 1;
                        }
                        case SET_MEMOIZED_IS_INITIALIZED: {
                            return null;
                        }
                    }
                }

                public int getEnd() {
                    return this.end_;
                }

                public int getStart() {
                    return this.start_;
                }

                public boolean hasEnd() {
                    return (this.bitField0_ & 0x2) != 0x0;
                }

                public boolean hasStart() {
                    return (this.bitField0_ & 0x1) != 0x0;
                }

                public static final class Builder extends GeneratedMessageLite.Builder<SlotRange, Builder> implements SlotRangeOrBuilder
                {
                    private Builder() {
                        super(SlotRange.m_Instance);
                    }
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<LayerMember, Builder> implements LayerMemberOrBuilder
            {
                private Builder() {
                    super(LayerMember.m_Instance);
                }
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Layer, Builder> implements LayerOrBuilder
        {
            private Builder() {
                super(Layer.m_Instance);
            }
        }
    }

    public static final class LayerMemberReference extends GeneratedMessageLite<LayerMemberReference, LayerMemberReference.Builder> implements LayerMemberReferenceOrBuilder
    {
        public static final int LAYER_ID_FIELD_NUMBER = 1;
        public static final int LAYER_MEMBER_ID_FIELD_NUMBER = 2;
        private static volatile Parser<LayerMemberReference> m_Parser_Instance;
        private int bitField0_;
        private int layerId_;
        private int layerMemberId_;
        private static final LayerMemberReference m_Instance;

        static
        {
            m_Instance = new LayerMemberReference();
            GeneratedMessageLite.registerDefaultInstance(LayerMemberReference.class, LayerMemberReference.m_Instance);
        }
        private LayerMemberReference() {}
        private void clearLayerId() {
            this.bitField0_ &= 0xFFFFFFFE;
            this.layerId_ = 0;
        }
        private void clearLayerMemberId() {
            this.bitField0_ &= 0xFFFFFFFD;
            this.layerMemberId_ = 0;
        }
        public static LayerMemberReference getDefaultInstance() {
            return LayerMemberReference.m_Instance;
        }
        public static Builder newBuilder() {
            return (Builder)LayerMemberReference.m_Instance.createBuilder();
        }
        public static Builder newBuilder(final LayerMemberReference layerMemberReference) {
            return (Builder)LayerMemberReference.m_Instance.createBuilder(layerMemberReference);
        }
        public static LayerMemberReference parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(LayerMemberReference.m_Instance, inputStream);
        }
        public static LayerMemberReference parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(LayerMemberReference.m_Instance, inputStream, registry);
        }
        public static LayerMemberReference parseFrom(final ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, buffer);
        }
        public static LayerMemberReference parseFrom(final ByteBuffer buffer, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, buffer, registry);
        }
        public static LayerMemberReference parseFrom(final ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, string);
        }
        public static LayerMemberReference parseFrom(final ByteString string, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, string, registry);
        }
        public static LayerMemberReference parseFrom(final CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, stream);
        }
        public static LayerMemberReference parseFrom(final CodedInputStream stream, final ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, stream, registry);
        }
        public static LayerMemberReference parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, inputStream);
        }
        public static LayerMemberReference parseFrom(final InputStream inputStream, final ExtensionRegistryLite registry) throws IOException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, inputStream, registry);
        }
        public static LayerMemberReference parseFrom(final byte[] b) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, b);
        }
        public static LayerMemberReference parseFrom(final byte[] array, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(LayerMemberReference.m_Instance, array, registry);
        }
        public static Parser<LayerMemberReference> parser() {
            return LayerMemberReference.m_Instance.getParserForType();
        }
        private void setLayerId(final int layerId) {
            this.bitField0_ |= 0x1;
            this.layerId_ = layerId;
        }
        private void setLayerMemberId(final int layerMemberId) {
            this.bitField0_ |= 0x2;
            this.layerMemberId_ = layerMemberId;
        }
        @Override
        public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
            switch (methodToInvoke) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new LayerMemberReference();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(LayerMemberReference.m_Instance, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001", new Object[] { "bitField0_", "layerId_", "layerMemberId_" });
                }
                case GET_DEFAULT_INSTANCE: {
                    return LayerMemberReference.m_Instance;
                }
                case GET_PARSER: {
                    Parser<LayerMemberReference> parserForType;
                    if ((parserForType = LayerMemberReference.m_Parser_Instance) == null) {
                        synchronized (LayerMemberReference.class) {
                            if ((parserForType = LayerMemberReference.m_Parser_Instance) == null) {
                                parserForType = new DefaultInstanceBasedParser<LayerMemberReference>(LayerMemberReference.m_Instance);
                                LayerMemberReference.m_Parser_Instance = parserForType;
                            }
                        }
                    }
                    return parserForType;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
        }
        public int getLayerId() {
            return this.layerId_;
        }
        public int getLayerMemberId() {
            return this.layerMemberId_;
        }
        public boolean hasLayerId() {
            return (this.bitField0_ & 0x1) != 0x0;
        }
        public boolean hasLayerMemberId() {
            return (this.bitField0_ & 0x2) != 0x0;
        }
        public static final class Builder extends GeneratedMessageLite.Builder<LayerMemberReference, LayerMemberReference.Builder> implements LayerMemberReferenceOrBuilder
        {
            private Builder() {
                super(LayerMemberReference.m_Instance);
            }
        }
    }
}
