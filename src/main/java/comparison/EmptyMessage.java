/*
 * Defines a protocol buffer message with no declared fields, together with its builder, so its
 * only content is whatever unknown fields were read from the wire. PARSER drives every parseFrom
 * overload by filling a new builder from the input and returning buildPartial, attaching the
 * partially read message to any parse error. Serialization, size, equality and hashing depend only
 * on the descriptor and the unknown field set, and size and hash are cached on first use.
 */
package comparison;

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

public final class EmptyMessage extends GeneratedMessageV3 implements EmptyMessageOrBuilder {

	private static final long serialVersionUID = 0;

	/**
	 * Shared empty message; toBuilder gives it a bare builder, and mergeEmptyMessage skips it by
	 * identity.
	 */
	public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();

	/**
	 * All three failure types become InvalidProtocolBufferException carrying the partial message;
	 * on success buildPartial is returned without the initialization check that build performs.
	 */
	public static final Parser<EmptyMessage> PARSER = new AbstractParser<EmptyMessage>() {
		@Override
		public EmptyMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			EmptyMessageBuilder builder = newBuilder();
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

	/**
	 * Cache for isInitialized: -1 unknown, 0 false, 1 true; with no fields it always settles at 1.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Called by buildPartial; the superclass copies the builder's unknown fields into the new
	 * message.
	 */
	public EmptyMessage(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	public EmptyMessage() {
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ComparisonProtos.EMPTY_MESSAGE_DESCRIPTOR;
	}

	public static EmptyMessageBuilder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	/**
	 * Passing the default instance yields an empty builder, because mergeEmptyMessage returns
	 * early for it.
	 */
	public static EmptyMessageBuilder newBuilder(EmptyMessage prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeEmptyMessage(prototype);
	}

	/**
	 * Expects a varint length prefix before the message bytes, so several messages can be read in
	 * sequence from one stream.
	 */
	public static EmptyMessage parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static EmptyMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static EmptyMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static EmptyMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static EmptyMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static EmptyMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static EmptyMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	/**
	 * The stream forms declare IOException, so read failures of the underlying source reach the
	 * caller directly.
	 */
	public static EmptyMessage parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static EmptyMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static EmptyMessage parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static EmptyMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static EmptyMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<EmptyMessage> parser() {
		return PARSER;
	}

	@Override
	public FieldAccessorTable internalGetFieldAccessorTable() {
		return ComparisonProtos.EMPTY_MESSAGE_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(EmptyMessage.class, EmptyMessageBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		// No fields means no required fields, so the check only stores 1 in the cache and returns
		// true.
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public Object newInstance(UnusedPrivateParameter unused) {
		return new EmptyMessage();
	}

	@Override
	public EmptyMessageBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public EmptyMessageBuilder newBuilderForType(BuilderParent parent) {
		return new EmptyMessageBuilder(parent);
	}

	@Override
	public EmptyMessageBuilder toBuilder() {
		// The default instance has nothing to copy and gets a bare builder; other instances have
		// their unknown fields merged in.
		return this == DEFAULT_INSTANCE ? new EmptyMessageBuilder() : new EmptyMessageBuilder().mergeEmptyMessage(this);
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Only unknown fields are written, so fields parsed from bytes of a richer schema are
		// written back out rather than dropped.
		getUnknownFields().writeTo(output);
	}

	/**
	 * Two instances of this type are equal exactly when their unknown field sets are equal; other
	 * types fall back to the superclass comparison.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof EmptyMessage)) {
			return super.equals(obj);
		}
		EmptyMessage other = (EmptyMessage) obj;

		if (!getUnknownFields().equals(other.getUnknownFields()))
			return false;
		return true;
	}

	@Override
	public EmptyMessage getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public Parser<EmptyMessage> getParserForType() {
		return PARSER;
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize starts at -1; an instance without unknown fields has size 0, so the default
		// instance serializes to no bytes.
		int size = memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		size += getUnknownFields().getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	@Override
	public int hashCode() {
		if (memoizedHashCode != 0)
			return memoizedHashCode;
		// Starts from 779 plus the descriptor hash, then folds in the unknown fields with
		// multiplier 29; 0 in memoizedHashCode means not yet computed.
		int hash = 779;
		hash = hash + getDescriptor().hashCode();
		hash = 29 * hash + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * Mutable side that only gathers unknown fields before producing an immutable EmptyMessage.
	 */
	public static final class EmptyMessageBuilder extends GeneratedMessageV3.Builder<EmptyMessageBuilder>
			implements EmptyMessageOrBuilder {

		public EmptyMessageBuilder() {
		}

		public EmptyMessageBuilder(BuilderParent parent) {
			super(parent);
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return ComparisonProtos.EMPTY_MESSAGE_DESCRIPTOR;
		}

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			return ComparisonProtos.EMPTY_MESSAGE_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(EmptyMessage.class, EmptyMessageBuilder.class);
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public EmptyMessage build() {
			EmptyMessage result = buildPartial();
			// Cannot throw here, because the message's isInitialized always returns true.
			if (!result.isInitialized())
				throw newUninitializedMessageException(result);
			return result;
		}

		@Override
		public EmptyMessageBuilder mergeFrom(Message other) {
			// Same-type messages merge their unknown fields directly; other messages use the
			// descriptor-based merge of the superclass.
			if (other instanceof EmptyMessage)
				return mergeEmptyMessage((EmptyMessage) other);
			super.mergeFrom(other);
			return this;
		}

		public EmptyMessageBuilder mergeEmptyMessage(EmptyMessage other) {
			// The identity check on the default instance skips both the merge and the onChanged
			// notification.
			if (other == EmptyMessage.getDefaultInstance())
				return this;
			this.mergeUnknownFields(other.getUnknownFields());
			onChanged();
			return this;
		}

		@Override
		public EmptyMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// A null registry is rejected before any bytes are read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			boolean done = false;
			try {
				while (!done) {
					// readTag returns 0 at end of input; every other tag is an unknown field,
					// stored by parseUnknownField, and a false return from it, as for an end-group
					// tag, stops the loop.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (super.parseUnknownField(input, extensionRegistry, tag)) {
							continue;
						}
						done = true;
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// An IOException wrapped during parsing is rethrown as the underlying IOException.
				throw e.unwrapIOException();
			} finally {
				// Runs on success and failure alike, so a parent builder learns of unknown fields
				// merged before an error.
				onChanged();
			}
			return this;
		}

		@Override
		public EmptyMessage buildPartial() {
			// The constructor takes this builder's unknown fields; onBuilt then lets a builder
			// attached to a parent mark itself clean.
			EmptyMessage result = new EmptyMessage(this);
			onBuilt();
			return result;
		}

		@Override
		public final EmptyMessageBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		@Override
		public final EmptyMessageBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}

		@Override
		public EmptyMessage getDefaultInstanceForType() {
			return EmptyMessage.getDefaultInstance();
		}

		@Override
		public EmptyMessageBuilder clear() {
			// Unknown fields are the only state, so clearing defers entirely to the superclass.
			super.clear();
			return this;
		}

		@Override
		public EmptyMessageBuilder clone() {
			return super.clone();
		}

		@Override
		public EmptyMessageBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		@Override
		public EmptyMessageBuilder clearField(Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		@Override
		public EmptyMessageBuilder setField(Descriptors.FieldDescriptor field, Object value) {
			return super.setField(field, value);
		}

		@Override
		public EmptyMessageBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		@Override
		public EmptyMessageBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
			return super.addRepeatedField(field, value);
		}

	}

}
