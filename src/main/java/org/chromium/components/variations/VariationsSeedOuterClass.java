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
import java.util.List;

public final class VariationsSeedOuterClass
{
	public interface VariationsSeedOrBuilder extends MessageLiteOrBuilder
	{
	}

	
	public static final class VariationsSeed extends GeneratedMessageLite<VariationsSeed, VariationsSeed.Builder> implements VariationsSeedOrBuilder
	{
		private VariationsSeed() {}
		
		public static final class Builder extends GeneratedMessageLite.Builder<VariationsSeed, VariationsSeed.Builder> implements VariationsSeedOrBuilder
		{
			private Builder() {
				super(DEFAULT_INSTANCE);
			}
			
			
		}

		public static final int SERIAL_NUMBER_FIELD_NUMBER = 1;
		private String serialNumber_ = "";
		public boolean hasSerialNumber() {
			return ((bitField0_ & 1) != 0);
		}
		public String getSerialNumber() {
			return serialNumber_;
		}
		public ByteString getSerialNumberBytes() {
			return ByteString.copyFromUtf8(serialNumber_);
		}
		private void setSerialNumber(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 1;
			serialNumber_ = value;
		}	
		private void setSerialNumberBytes(ByteString value) {
			serialNumber_ = value.toStringUtf8();
			bitField0_ |= 1;
		}
		
		private void clearSerialNumber() {
			bitField0_ = (bitField0_ & ~1);
			serialNumber_ = getDefaultInstance().getSerialNumber();
		}
		
		
		
		
		
		
		
		public static final int STUDY_FIELD_NUMBER = 2;
		private Internal.ProtobufList<StudyOuterClass.Study> study_ = emptyProtobufList();
		public List<StudyOuterClass.Study> getStudyList() {
			return study_;
		}
		public List<? extends StudyOuterClass.StudyOrBuilder> getStudyOrBuilderList() {
			return study_;
		}
		public int getStudyCount() {
			return study_.size();
		}
		public StudyOuterClass.Study getStudy(int index) {
			return study_.get(index);
		}
		public StudyOuterClass.StudyOrBuilder getStudyOrBuilder(int index) {
			return study_.get(index);
		}
		private void ensureStudyIsMutable() {
			Internal.ProtobufList<StudyOuterClass.Study> tmp = study_;
			if (!tmp.isModifiable()) {
				study_ =
				GeneratedMessageLite.mutableCopy(tmp);
			}
		}
		
		private void setStudy(
		int index, StudyOuterClass.Study value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStudyIsMutable();
			study_.set(index, value);
		}	
		private void addStudy(StudyOuterClass.Study value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStudyIsMutable();
			study_.add(value);
		}
		private void addStudy(
		int index, StudyOuterClass.Study value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStudyIsMutable();
			study_.add(index, value);
		}		
		private void addAllStudy(
		Iterable<? extends StudyOuterClass.Study> values) {
			ensureStudyIsMutable();
			AbstractMessageLite.addAll(values, study_);				
		}
		private void clearStudy() {
			study_ = emptyProtobufList();
		}
		private void removeStudy(int index) {
			ensureStudyIsMutable();
			study_.remove(index);
		}
		
		
		public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
		private String countryCode_ = "";
		@Deprecated
		public boolean hasCountryCode() {
			return ((bitField0_ & 2) != 0);
		}
		@Deprecated
		public String getCountryCode() {
			return countryCode_;
		}
		@Deprecated
		public ByteString getCountryCodeBytes() {
			return ByteString.copyFromUtf8(countryCode_);
		}
		private void setCountryCode(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 2;
			countryCode_ = value;
		}	
		private void setCountryCodeBytes(ByteString value) {
			countryCode_ = value.toStringUtf8();
			bitField0_ |= 2;
		}
		
		private void clearCountryCode() {
			bitField0_ = (bitField0_ & ~2);
			countryCode_ = getDefaultInstance().getCountryCode();
		}
		
		
		
		
		
		
		
		public static final int VERSION_FIELD_NUMBER = 4;
		private String version_ = "";
		public boolean hasVersion() {
			return ((bitField0_ & 4) != 0);
		}
		public String getVersion() {
			return version_;
		}
		public ByteString getVersionBytes() {
			return ByteString.copyFromUtf8(version_);
		}
		private void setVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 4;
			version_ = value;
		}	
		private void setVersionBytes(ByteString value) {
			version_ = value.toStringUtf8();
			bitField0_ |= 4;
		}
		
		private void clearVersion() {
			bitField0_ = (bitField0_ & ~4);
			version_ = getDefaultInstance().getVersion();
		}
		
		
		
		
		
		
		
		public static final int LAYERS_FIELD_NUMBER = 5;
		private Internal.ProtobufList<LayerOuterClass.Layer> layers_ = emptyProtobufList();
		public List<LayerOuterClass.Layer> getLayersList() {
			return layers_;
		}
		public List<? extends LayerOuterClass.LayerOrBuilder> getLayersOrBuilderList() {
			return layers_;
		}
		public int getLayersCount() {
			return layers_.size();
		}
		public LayerOuterClass.Layer getLayers(int index) {
			return layers_.get(index);
		}
		public LayerOuterClass.LayerOrBuilder getLayersOrBuilder(int index) {
			return layers_.get(index);
		}
		private void ensureLayersIsMutable() {
			Internal.ProtobufList<LayerOuterClass.Layer> tmp = layers_;
			if (!tmp.isModifiable()) {
				layers_ =
				GeneratedMessageLite.mutableCopy(tmp);
			}
		}
		
		private void setLayers(
		int index, LayerOuterClass.Layer value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureLayersIsMutable();
			layers_.set(index, value);
		}	
		private void addLayers(LayerOuterClass.Layer value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureLayersIsMutable();
			layers_.add(value);
		}
		private void addLayers(
		int index, LayerOuterClass.Layer value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureLayersIsMutable();
			layers_.add(index, value);
		}		
		private void addAllLayers(
		Iterable<? extends LayerOuterClass.Layer> values) {
			ensureLayersIsMutable();
			AbstractMessageLite.addAll(values, layers_);				
		}
		private void clearLayers() {
			layers_ = emptyProtobufList();
		}
		private void removeLayers(int index) {
			ensureLayersIsMutable();
			layers_.remove(index);
		}
		
		
		
		
		
		
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		public final Object dynamicMethod(
		MethodToInvoke method,
		Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new VariationsSeed();
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] { 
						"bitField0_",
						"serialNumber_",
						"study_",
						StudyOuterClass.Study.class,
						"countryCode_",
						"version_",
						"layers_",
						LayerOuterClass.Layer.class
					};
					String info =
					"\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0002\u0001\u0001\u1008\u0000" +
					"\u0002\u041b\u0003\u1008\u0001\u0004\u1008\u0002\u0005\u001b";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<VariationsSeed> parser = PARSER;
					if (parser == null) {
						synchronized (VariationsSeed.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
								new DefaultInstanceBasedParser<VariationsSeed>(
								DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
				case GET_MEMOIZED_IS_INITIALIZED: {
					return memoizedIsInitialized;
				}
				case SET_MEMOIZED_IS_INITIALIZED: {
					memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
					return null;
				}
			}
			throw new UnsupportedOperationException();
		}
		
		
		public static VariationsSeed parseFrom(java.nio.ByteBuffer data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, data);
		}
		public static VariationsSeed parseFrom(
		java.nio.ByteBuffer data,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static VariationsSeed parseFrom(ByteString data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, data);
		}
		public static VariationsSeed parseFrom(
		ByteString data,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static VariationsSeed parseFrom(byte[] data)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, data);
		}
		public static VariationsSeed parseFrom(
		byte[] data,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static VariationsSeed parseFrom(InputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, input);
		}
		public static VariationsSeed parseFrom(
		InputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static VariationsSeed parseDelimitedFrom(InputStream input)
		throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static VariationsSeed parseDelimitedFrom(
		InputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return parseDelimitedFrom(
			DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static VariationsSeed parseFrom(
		CodedInputStream input)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, input);
		}
		public static VariationsSeed parseFrom(
		CodedInputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
			return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE, input, extensionRegistry);
		}
		
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(VariationsSeed prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}
		
		
		private static final VariationsSeed DEFAULT_INSTANCE;
		static {
			VariationsSeed defaultInstance = new VariationsSeed();
			
			
			
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.
			registerDefaultInstance(VariationsSeed.class, defaultInstance);
		}
		
		public static VariationsSeed getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
		
		public static Parser<VariationsSeed> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
		
		private static volatile Parser<VariationsSeed> PARSER;
		
		private int bitField0_;
		private byte memoizedIsInitialized = 2;
	}
	
	
}
