/*
 * Holds a protocol buffer message with one optional nested Comparison field, number 1, plus any
 * unknown fields read from the wire, together with its builder. Parsing flows through PARSER,
 * which fills a fresh builder via mergeFrom(CodedInputStream) and returns buildPartial(),
 * attaching the partially read message to any parse error. The immutable message caches its
 * serialized size, hash and initialization state after the first computation. The builder keeps
 * the nested value either in a plain Comparison field or, once getComparisonFieldBuilder is
 * called, inside a SingleFieldBuilderV3, and that method nulls the plain field when it moves the
 * value over.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ComparisonConfig extends GeneratedMessageV3 implements ComparisonConfigOrBuilder {

	/**
	 * Field number of comparison on the wire; combined with length-delimited wire type 2 it forms
	 * tag 10, that is (1 << 3) | 2, which the builder's mergeFrom matches.
	 */
	public static final int COMPARISON_FIELD_NUMBER = 1;

	private static final long serialVersionUID = 0;

	/**
	 * Shared empty message: newBuilder starts from it, toBuilder returns a bare builder for it
	 * instead of merging, and mergeComparisonConfig skips it by identity.
	 */
	public static final ComparisonConfig DEFAULT_INSTANCE = new ComparisonConfig();

	/**
	 * Every static parseFrom and parseDelimitedFrom overload routes through this parser. Each of
	 * the three failure types is turned into an InvalidProtocolBufferException carrying whatever
	 * the builder had read so far, so callers can still inspect the partial message.
	 */
	public static final Parser<ComparisonConfig> PARSER = new AbstractParser<ComparisonConfig>() {
		@Override
		public ComparisonConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			ComparisonConfigBuilder builder = newBuilder();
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
	 * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false; since the message has
	 * no required fields it only ever becomes 1.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Null means the field is absent; hasComparison tests exactly this, while getComparison
	 * substitutes the default instance so readers never receive null.
	 */
	private Comparison comparison_;

	/**
	 * Used by buildPartial; the superclass takes the builder's unknown fields, and the builder
	 * assigns comparison_ right after construction.
	 */
	public ComparisonConfig(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	public ComparisonConfig() {
	}

	public static ComparisonConfigBuilder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	/**
	 * Copies the prototype's set field and unknown fields into a fresh builder; passing the
	 * default instance yields an empty builder because mergeComparisonConfig returns early for it.
	 */
	public static ComparisonConfigBuilder newBuilder(ComparisonConfig prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeComparisonConfig(prototype);
	}

	/**
	 * Reads a varint length prefix and then exactly that many bytes as one message, so several
	 * messages can be read one after another from the same stream; at end of stream it returns
	 * null.
	 */
	public static ComparisonConfig parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static ComparisonConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static ComparisonConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ComparisonConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ComparisonConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ComparisonConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ComparisonConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ComparisonConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	/**
	 * These stream forms declare IOException, so failures of the underlying stream reach the
	 * caller as IOException rather than wrapped in InvalidProtocolBufferException.
	 */
	public static ComparisonConfig parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static ComparisonConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static ComparisonConfig parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static ComparisonConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ComparisonProtos.COMPARISON_CONFIG_DESCRIPTOR;
	}

	public static ComparisonConfig getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<ComparisonConfig> parser() {
		return PARSER;
	}

	/**
	 * Presence is compared before content, so a message with the field absent is not equal to one
	 * where the field is set to the default Comparison, although getComparison returns equal
	 * values for both. Objects of other types fall back to the superclass comparison.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ComparisonConfig)) {
			return super.equals(obj);
		}
		ComparisonConfig other = (ComparisonConfig) obj;

		if (hasComparison() != other.hasComparison())
			return false;
		if (hasComparison()) {
			if (!getComparison().equals(other.getComparison()))
				return false;
		}
		// Unknown fields take part in equality, so two messages that differ only in unrecognized
		// wire data are not equal.
		if (!getUnknownFields().equals(other.getUnknownFields()))
			return false;
		return true;
	}

	public Comparison getComparison() {
		return comparison_ == null ? Comparison.getDefaultInstance() : comparison_;
	}

	public ComparisonOrBuilder getComparisonOrBuilder() {
		return getComparison();
	}

	@Override
	public ComparisonConfig getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public Parser<ComparisonConfig> getParserForType() {
		return PARSER;
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize starts at -1; the first call computes and stores the size, which stays
		// valid because the built message is not modified afterwards.
		int size = memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		if (comparison_ != null)
			size += CodedOutputStream.computeMessageSize(1, getComparison());
		size += getUnknownFields().getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	public boolean hasComparison() {
		return comparison_ != null;
	}

	@Override
	public int hashCode() {
		if (memoizedHashCode != 0)
			return memoizedHashCode;
		// Mixes in the descriptor, then field number 1 and the nested hash only when present, then
		// unknown fields, using the multipliers 37, 53 and 29; the result is stored in
		// memoizedHashCode, where 0 means not yet computed.
		int hash = 779;
		hash = hash + getDescriptor().hashCode();
		if (hasComparison()) {
			hash = 37 * hash + 1;
			hash = 53 * hash + getComparison().hashCode();
		}
		hash = 29 * hash + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	@Override
	public FieldAccessorTable internalGetFieldAccessorTable() {
		return ComparisonProtos.COMPARISON_CONFIG_FIELD_ACCESSOR_TABLE
				.ensureFieldAccessorsInitialized(ComparisonConfig.class, ComparisonConfigBuilder.class);
	}

	@Override
	public final boolean isInitialized() {
		// With no required fields the check reduces to storing 1 in the cache and returning true.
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
		return new ComparisonConfig();
	}

	@Override
	public ComparisonConfigBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public ComparisonConfigBuilder newBuilderForType(BuilderParent parent) {
		return new ComparisonConfigBuilder(parent);
	}

	@Override
	public ComparisonConfigBuilder toBuilder() {
		// The default instance has nothing to copy, so it gets a bare builder; any other message
		// is merged field by field into a new builder.
		return this == DEFAULT_INSTANCE ? new ComparisonConfigBuilder() : new ComparisonConfigBuilder().mergeComparisonConfig(this);
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Writes the nested message only when present, as tag 10 followed by its length and bytes,
		// then appends unknown fields so they survive a parse and reserialize round trip.
		if (comparison_ != null)
			output.writeMessage(1, getComparison());
		getUnknownFields().writeTo(output);
	}

	/**
	 * Mutable counterpart that accumulates the nested value and unknown fields, then produces an
	 * immutable ComparisonConfig through build or buildPartial.
	 */
	public static final class ComparisonConfigBuilder extends GeneratedMessageV3.Builder<ComparisonConfigBuilder>
			implements ComparisonConfigOrBuilder {

		/**
		 * Created lazily by getComparisonFieldBuilder; once non-null it holds the nested value and
		 * every reader consults it instead of comparison_.
		 */
		public SingleFieldBuilderV3<Comparison, Comparison.ComparisonBuilder, ComparisonOrBuilder> comparisonBuilder_;

		/**
		 * Holds the nested value while no field builder exists; null means unset.
		 */
		public Comparison comparison_;

		public ComparisonConfigBuilder() {
		}

		public ComparisonConfigBuilder(BuilderParent parent) {
			super(parent);
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return ComparisonProtos.COMPARISON_CONFIG_DESCRIPTOR;
		}

		/**
		 * Reads from whichever storage slot is active, and returns the default instance when the
		 * plain slot is null.
		 */
		public Comparison getComparison() {
			if (comparisonBuilder_ == null) {
				return comparison_ == null ? Comparison.getDefaultInstance() : comparison_;
			} else {
				return comparisonBuilder_.getMessage();
			}
		}

		private SingleFieldBuilderV3<Comparison, Comparison.ComparisonBuilder, ComparisonOrBuilder> getComparisonFieldBuilder() {
			if (comparisonBuilder_ == null) {
				// The current value and getParentForChildren are passed in so that edits made
				// through the nested builder notify this builder; comparison_ is then cleared so
				// only the field builder is read afterwards.
				comparisonBuilder_ = new SingleFieldBuilderV3<Comparison, Comparison.ComparisonBuilder, ComparisonOrBuilder>(
						getComparison(), getParentForChildren(), isClean());
				comparison_ = null;
			}
			return comparisonBuilder_;
		}

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			return ComparisonProtos.COMPARISON_CONFIG_FIELD_ACCESSOR_TABLE
					.ensureFieldAccessorsInitialized(ComparisonConfig.class, ComparisonConfigBuilder.class);
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public ComparisonConfig build() {
			ComparisonConfig result = buildPartial();
			// Cannot throw here, because isInitialized on this message always returns true.
			if (!result.isInitialized())
				throw newUninitializedMessageException(result);
			return result;
		}

		@Override
		public ComparisonConfigBuilder mergeFrom(Message other) {
			// A message of the same type uses the field-aware merge; any other message goes
			// through the descriptor-based merge of the superclass.
			if (other instanceof ComparisonConfig)
				return mergeComparisonConfig(((ComparisonConfig) other));
			super.mergeFrom(other);
			return this;
		}

		/**
		 * Merges rather than replaces: when a value is already set, it is copied into a Comparison
		 * builder, value is merged on top through mergeComparison, and the result is rebuilt with
		 * buildPartial; when unset, value is stored as given.
		 */
		public ComparisonConfigBuilder mergeComparison(Comparison value) {
			if (comparisonBuilder_ == null) {
				if (comparison_ != null) {
					comparison_ = Comparison.newBuilder(comparison_).mergeComparison(value).buildPartial();
				} else {
					comparison_ = value;
				}
				// onChanged notifies any parent builder that this builder was modified.
				onChanged();
			} else {
				comparisonBuilder_.mergeFrom(value);
			}
			return this;
		}

		public ComparisonConfigBuilder mergeComparisonConfig(ComparisonConfig other) {
			// The identity check on the default instance skips all work, including the onChanged
			// notification.
			if (other == ComparisonConfig.getDefaultInstance())
				return this;
			if (other.hasComparison()) {
				mergeComparison(other.getComparison());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			onChanged();
			return this;
		}

		@Override
		public ComparisonConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// A null registry is rejected before any bytes are read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			boolean done = false;
			try {
				while (!done) {
					// readTag returns 0 at end of input, which ends the loop; any tag other than
					// 10 goes to parseUnknownField, which keeps the field in the unknown set and
					// returns false on an end-group tag, which also stops parsing.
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
					case 10: {
						// The bytes are merged into the field builder, so a second occurrence of
						// field 1 in the input merges into the earlier value instead of replacing
						// it.
						input.readMessage(getComparisonFieldBuilder().getBuilder(), extensionRegistry);
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// An IOException that was wrapped during parsing is rethrown as the underlying
				// IOException.
				throw e.unwrapIOException();
			} finally {
				// Runs on success and on failure alike, so a parent builder learns about fields
				// merged before an error.
				onChanged();
			}
			return this;
		}

		@Override
		public ComparisonConfig buildPartial() {
			// The constructor copies unknown fields from this builder; the nested value is then
			// taken from whichever slot is active, and a null comparison_ leaves the field absent
			// in the result.
			ComparisonConfig result = new ComparisonConfig(this);
			if (comparisonBuilder_ == null) {
				result.comparison_ = comparison_;
			} else {
				result.comparison_ = comparisonBuilder_.build();
			}
			// onBuilt lets a builder attached to a parent mark itself clean after producing a
			// message.
			onBuilt();
			return result;
		}

		@Override
		public final ComparisonConfigBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		@Override
		public final ComparisonConfigBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}

		@Override
		public ComparisonConfig getDefaultInstanceForType() {
			return ComparisonConfig.getDefaultInstance();
		}

		@Override
		public ComparisonConfigBuilder clear() {
			// Resets unknown fields through the superclass and drops the nested value; the field
			// builder is discarded, not cleared, so a later nested edit creates a new one.
			super.clear();
			if (comparisonBuilder_ == null) {
				comparison_ = null;
			} else {
				comparison_ = null;
				comparisonBuilder_ = null;
			}
			return this;
		}

		@Override
		public ComparisonConfigBuilder clone() {
			return super.clone();
		}

		@Override
		public ComparisonConfigBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		@Override
		public ComparisonConfigBuilder clearField(Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		@Override
		public ComparisonConfigBuilder setField(Descriptors.FieldDescriptor field, Object value) {
			return super.setField(field, value);
		}

		@Override
		public ComparisonConfigBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		@Override
		public ComparisonConfigBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
			return super.addRepeatedField(field, value);
		}

	}

}
