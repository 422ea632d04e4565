/*
 * Defines an immutable protobuf message holding a path string and two repeated lists of
 * AddressRange messages, one named local and one remote, together with its mutable Builder and a
 * shared PARSER. Parsing flows from the static parseFrom overloads into PARSER, which creates a
 * Builder, reads tagged fields through Builder.mergeFrom and freezes the result with buildPartial.
 * The Builder keeps each list either as a plain List guarded by a bit in bitField0_ or, once a
 * field builder is requested, inside a RepeatedFieldBuilderV3, and buildPartial hands whichever
 * form is live to the new message. Serialization, size, equality and hashing all read the same
 * three fields plus unknown fields, and size and hash are cached after their first computation.
 */
package route.proto;

import app.backoff.AddressRange;
import app.backoff.AddressRangeOrBuilder;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class Route2 extends
    GeneratedMessageV3 implements
    RouteOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * <code>string path = 1;</code>
   */
  private volatile Object path_;
  /**
   * Repeated field number 2.
   */
  private List<AddressRange> localAddressRange_;
  /**
   * Repeated field number 3.
   */
  private List<AddressRange> remoteAddressRange_;

  /**
   * Caches the isInitialized answer: -1 means not yet computed, and the first call stores 1 so
   * later calls return straight from the cache.
   */
  private byte memoizedIsInitialized = -1;

  // Use Route2.newBuilder() to construct.
  public Route2(GeneratedMessageV3.Builder<?> builder) {
    // Leaves path_ and both lists unset; Builder.buildPartial assigns all three right after this
    // call returns.
    super(builder);
  }
  /**
   * Gives every field its default: an empty path and shared immutable empty lists, which is the
   * state DEFAULT_INSTANCE holds.
   */
  public Route2() {
    path_ = "";
    localAddressRange_ = Collections.emptyList();
    remoteAddressRange_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  public Object newInstance(
      UnusedPrivateParameter unused) {
    return new Route2();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    return RouteProto.descriptor;
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and its Builder, making sure the shared table is
    // set up for them before returning it.
    return RouteProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Route2.class, Builder.class);
  }

  public static final int PATH_FIELD_NUMBER = 1;
  /**
   * <code>string path = 1;</code>
   * @return The path.
   */
  public String getPath() {
    // path_ holds either a String or the raw UTF-8 ByteString read off the wire; a ByteString is
    // decoded here and the String written back so later calls skip the decoding. Two threads
    // racing here at worst both decode and store equal Strings, which is why the field is
    // volatile.
    Object ref = path_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      path_ = s;
      return s;
    }
  }
  /**
   * <code>string path = 1;</code>
   * @return The bytes for path.
   */
  public ByteString
  getPathBytes() {
    // Reverse of getPath: a String path is encoded to UTF-8 once and the bytes cached in path_, so
    // repeated calls return the same ByteString without encoding again.
    Object ref = path_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      path_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int LOCAL_ADDRESS_RANGE_FIELD_NUMBER = 2;
  /**
   * Returns the list fixed at build time: the Builder's own ArrayList wrapped read-only, an empty
   * list, or a list taken over from another message during a merge.
   */
  public List<AddressRange> getLocalAddressRangeList() {
    return localAddressRange_;
  }
  /**
   * The same list seen as OrBuilder elements; this compiles because each AddressRange is itself an
   * AddressRangeOrBuilder.
   */
  public List<? extends AddressRangeOrBuilder>
  getLocalAddressRangeOrBuilderList() {
    return localAddressRange_;
  }
  public int getLocalAddressRangeCount() {
    return localAddressRange_.size();
  }
  /**
   * Throws IndexOutOfBoundsException for any index outside 0 to count minus one.
   */
  public AddressRange getLocalAddressRange(int index) {
    return localAddressRange_.get(index);
  }
  public AddressRangeOrBuilder getLocalAddressRangeOrBuilder(
      int index) {
    return localAddressRange_.get(index);
  }

  public static final int REMOTE_ADDRESS_RANGE_FIELD_NUMBER = 3;
  /**
   * Remote accessors mirror the local ones, reading field 3 instead of field 2.
   */
  public List<AddressRange> getRemoteAddressRangeList() {
    return remoteAddressRange_;
  }
  public List<? extends AddressRangeOrBuilder>
  getRemoteAddressRangeOrBuilderList() {
    return remoteAddressRange_;
  }
  public int getRemoteAddressRangeCount() {
    return remoteAddressRange_.size();
  }
  public AddressRange getRemoteAddressRange(int index) {
    return remoteAddressRange_.get(index);
  }
  public AddressRangeOrBuilder getRemoteAddressRangeOrBuilder(
      int index) {
    return remoteAddressRange_.get(index);
  }

  @Override
  public final boolean isInitialized() {
    // No field is required, so nothing is checked; the first call records 1 and every later call
    // is answered from the cache.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in field-number order: path as field 1 only when non-empty, then one
    // length-delimited entry per local range as field 2, then each remote range as field 3, and
    // finally any unknown fields kept from parsing.
    if (!GeneratedMessageV3.isStringEmpty(path_)) {
      GeneratedMessageV3.writeString(output, 1, path_);
    }
    // An empty list writes nothing at all, which matches how the parser reads an absent field.
    for (int i = 0; i < localAddressRange_.size(); i++) {
      output.writeMessage(2, localAddressRange_.get(i));
    }
    for (int i = 0; i < remoteAddressRange_.size(); i++) {
      output.writeMessage(3, remoteAddressRange_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the cached total stays valid because the fields of a built
    // message are not reassigned.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessageV3.isStringEmpty(path_)) {
      // Mirrors writeTo step by step so the cached size matches the bytes written; for path "ab"
      // this adds 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
      size += GeneratedMessageV3.computeStringSize(1, path_);
    }
    for (int i = 0; i < localAddressRange_.size(); i++) {
      // Each entry counts its tag, its varint length prefix and the nested message's own
      // serialized size.
      size += CodedOutputStream
        .computeMessageSize(2, localAddressRange_.get(i));
    }
    for (int i = 0; i < remoteAddressRange_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, remoteAddressRange_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any argument that is not a Route2 is handed to the superclass comparison rather than
    // answered false here.
    if (!(obj instanceof Route2)) {
      return super.equals(obj);
    }
    Route2 other = (Route2) obj;

    // Compares decoded paths, so a message holding bytes and one holding the equal String match;
    // lists compare element by element in order.
    if (!getPath()
        .equals(other.getPath())) return false;
    if (!getLocalAddressRangeList()
        .equals(other.getLocalAddressRangeList())) return false;
    if (!getRemoteAddressRangeList()
        .equals(other.getRemoteAddressRangeList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as the not-yet-computed marker, so a message whose hash really is 0 recomputes on
    // each call, still getting the same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field's number and value with fixed multipliers; list
    // fields join only when non-empty, so an empty list and an absent one hash alike, consistent
    // with equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PATH_FIELD_NUMBER;
    hash = (53 * hash) + getPath().hashCode();
    if (getLocalAddressRangeCount() > 0) {
      hash = (37 * hash) + LOCAL_ADDRESS_RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getLocalAddressRangeList().hashCode();
    }
    if (getRemoteAddressRangeCount() > 0) {
      hash = (37 * hash) + REMOTE_ADDRESS_RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getRemoteAddressRangeList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Route2 parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte array overloads all delegate to PARSER, which throws
    // InvalidProtocolBufferException on malformed input.
    return PARSER.parseFrom(data);
  }
  public static Route2 parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Route2 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Route2 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Route2 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Route2 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Route2 parseFrom(InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException so that read failures of the stream surface
    // as IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Route2 parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Route2 parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then that many bytes, so several messages can be read one
    // after another from the same stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static Route2 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Route2 parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Route2 parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Route2 prototype) {
    // Starts from an empty Builder and copies in the prototype's non-default fields through
    // mergeRoute.
    return DEFAULT_INSTANCE.toBuilder().mergeRoute(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it yields a bare Builder; any other message is
    // merged into a fresh one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeRoute(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A Builder made with a parent reports its changes to that parent through onChanged, which
    // lets it live nested inside another message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of Route2. Bit 0x1 of bitField0_ means localAddressRange_ is a private
   * ArrayList this Builder may change, and bit 0x2 means the same for remoteAddressRange_; while a
   * bit is clear the list may be shared with a built or merged message and is copied before any
   * change.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      RouteOrBuilder {
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RouteProto.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Route2.class, Builder.class);
    }

    public Builder() {
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
    }
    @Override
    public Builder clear() {
      // While a field builder exists it, not the plain list field, holds the elements, so it is
      // cleared in place and the list field set to null.
      super.clear();
      path = "";

      if (localAddressRangeBuilder_ == null) {
        localAddressRange_ = Collections.emptyList();
      } else {
        localAddressRange_ = null;
        localAddressRangeBuilder_.clear();
      }
      // Clearing the ownership bit makes the next change copy the empty list into a fresh
      // ArrayList.
      bitField0_ = (bitField0_ & ~0x00000001);
      if (remoteAddressRangeBuilder_ == null) {
        remoteAddressRange_ = Collections.emptyList();
      } else {
        remoteAddressRange_ = null;
        remoteAddressRangeBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RouteProto.descriptor;
    }

    @Override
    public Route2 getDefaultInstanceForType() {
      return Route2.getDefaultInstance();
    }

    @Override
    public Route2 build() {
      // isInitialized always returns true for Route2, so build returns exactly what buildPartial
      // produced.
      Route2 result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Route2 buildPartial() {
      Route2 result = new Route2(this);
      result.path_ = path;
      if (localAddressRangeBuilder_ == null) {
        // The Builder's list is wrapped read-only and its ownership bit cleared before the result
        // shares it, so a later add on this Builder copies first instead of changing the built
        // message.
        if (((bitField0_ & 0x00000001) != 0)) {
          localAddressRange_ = Collections.unmodifiableList(localAddressRange_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.localAddressRange_ = localAddressRange_;
      } else {
        // With a field builder active, its build call supplies the list for the message.
        result.localAddressRange_ = localAddressRangeBuilder_.build();
      }
      if (remoteAddressRangeBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          remoteAddressRange_ = Collections.unmodifiableList(remoteAddressRange_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.remoteAddressRange_ = remoteAddressRange_;
      } else {
        result.remoteAddressRange_ = remoteAddressRangeBuilder_.build();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A Route2 takes the typed merge; any other message falls back to the reflective merge in
      // the superclass.
      if (other instanceof Route2) {
        return mergeRoute((Route2)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeRoute(Route2 other) {
      // Merging the default instance changes nothing. Otherwise a non-empty path replaces this
      // one, list elements are appended after the existing ones, and unknown fields are merged.
      if (other == Route2.getDefaultInstance()) return this;
      if (!other.getPath().isEmpty()) {
        // Copies the raw path_ instead of the decoded String, so a ByteString stays undecoded
        // until someone reads it.
        path = other.path_;
        onChanged();
      }
      if (localAddressRangeBuilder_ == null) {
        if (!other.localAddressRange_.isEmpty()) {
          // An empty list here is replaced by the other message's list without copying, with the
          // ownership bit cleared; merging a message with 3 ranges into an empty Builder therefore
          // stores that same list, and the next addition first copies it into a new ArrayList and
          // grows it to 4.
          if (localAddressRange_.isEmpty()) {
            localAddressRange_ = other.localAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureLocalAddressRangeIsMutable();
            localAddressRange_.addAll(other.localAddressRange_);
          }
          onChanged();
        }
      } else {
        if (!other.localAddressRange_.isEmpty()) {
          // An empty field builder is dropped in favour of the shared list and recreated only when
          // alwaysUseFieldBuilders is set.
          if (localAddressRangeBuilder_.isEmpty()) {
            localAddressRangeBuilder_.dispose();
            localAddressRangeBuilder_ = null;
            localAddressRange_ = other.localAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000001);
            localAddressRangeBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getLocalAddressRangeFieldBuilder() : null;
          } else {
            // A non-empty field builder keeps its elements and appends the other message's ranges
            // after them.
            localAddressRangeBuilder_.addAllMessages(other.localAddressRange_);
          }
        }
      }
      // Remote ranges follow the same rules as local ones, using ownership bit 0x2.
      if (remoteAddressRangeBuilder_ == null) {
        if (!other.remoteAddressRange_.isEmpty()) {
          if (remoteAddressRange_.isEmpty()) {
            remoteAddressRange_ = other.remoteAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureRemoteAddressRangeIsMutable();
            remoteAddressRange_.addAll(other.remoteAddressRange_);
          }
          onChanged();
        }
      } else {
        if (!other.remoteAddressRange_.isEmpty()) {
          if (remoteAddressRangeBuilder_.isEmpty()) {
            remoteAddressRangeBuilder_.dispose();
            remoteAddressRangeBuilder_ = null;
            remoteAddressRange_ = other.remoteAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000002);
            remoteAddressRangeBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getRemoteAddressRangeFieldBuilder() : null;
          } else {
            remoteAddressRangeBuilder_.addAllMessages(other.remoteAddressRange_);
          }
        }
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // With no required fields, any Builder state can be built.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front with NullPointerException, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number times 8 plus wire type: 10 is field 1 length-delimited
          // (1*8+2), 18 is field 2 and 26 is field 3, while 0 marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Invalid UTF-8 raises InvalidProtocolBufferException; a second field 1 simply
              // overwrites the earlier path.
              path = input.readStringRequireUtf8();

              break;
            }
            case 18: {
              AddressRange m =
                  input.readMessage(
                      AddressRange.parser(),
                      extensionRegistry);
              // Appends to whichever form of the list is live, first copying a shared list into
              // one this Builder owns.
              if (localAddressRangeBuilder_ == null) {
                ensureLocalAddressRangeIsMutable();
                localAddressRange_.add(m);
              } else {
                localAddressRangeBuilder_.addMessage(m);
              }
              break;
            }
            case 26: {
              AddressRange m =
                  input.readMessage(
                      AddressRange.parser(),
                      extensionRegistry);
              if (remoteAddressRangeBuilder_ == null) {
                ensureRemoteAddressRangeIsMutable();
                remoteAddressRange_.add(m);
              } else {
                remoteAddressRangeBuilder_.addMessage(m);
              }
              break;
            }
            default: {
              // Unrecognised tags are kept in the unknown field set so they are written back out;
              // a false return stops the loop at an end-group tag.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Turns a stream IOException that the parser had wrapped back into a plain IOException for
        // the caller.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still learns of partly merged data.
        onChanged();
      } // finally
      return this;
    }
    public int bitField0_;

    /**
     * Holds a String, or after mergeRoute possibly another message's raw ByteString; buildPartial
     * copies it into path_ unchanged.
     */
    public Object path = "";

    public List<AddressRange> localAddressRange_ =
      Collections.emptyList();
    /**
     * The first mutation copies a possibly shared or read-only list into a new ArrayList and sets
     * bit 0x1; later calls do nothing until buildPartial, clear or mergeRoute clears the bit
     * again.
     */
    public final void ensureLocalAddressRangeIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        localAddressRange_ = new ArrayList<AddressRange>(localAddressRange_);
        bitField0_ |= 0x00000001;
      }
    }

    public RepeatedFieldBuilderV3<
        AddressRange, AddressRange.Builder, AddressRangeOrBuilder> localAddressRangeBuilder_;

    /**
     * On first call moves the list into a RepeatedFieldBuilderV3, telling it whether this Builder
     * owns the list, and nulls the plain field; from then on the code here reaches the elements
     * only through the field builder.
     */
    public final RepeatedFieldBuilderV3<
        AddressRange, AddressRange.Builder, AddressRangeOrBuilder>
        getLocalAddressRangeFieldBuilder() {
      if (localAddressRangeBuilder_ == null) {
        localAddressRangeBuilder_ = new RepeatedFieldBuilderV3<
            AddressRange, AddressRange.Builder, AddressRangeOrBuilder>(
                localAddressRange_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        localAddressRange_ = null;
      }
      return localAddressRangeBuilder_;
    }

    public List<AddressRange> remoteAddressRange_ =
      Collections.emptyList();
    public final void ensureRemoteAddressRangeIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        remoteAddressRange_ = new ArrayList<AddressRange>(remoteAddressRange_);
        bitField0_ |= 0x00000002;
      }
    }

    public RepeatedFieldBuilderV3<
        AddressRange, AddressRange.Builder, AddressRangeOrBuilder> remoteAddressRangeBuilder_;

    /**
     * Same hand-over as the local field builder, using remoteAddressRange_ and ownership bit 0x2.
     */
    public final RepeatedFieldBuilderV3<
        AddressRange, AddressRange.Builder, AddressRangeOrBuilder>
        getRemoteAddressRangeFieldBuilder() {
      if (remoteAddressRangeBuilder_ == null) {
        remoteAddressRangeBuilder_ = new RepeatedFieldBuilderV3<
            AddressRange, AddressRange.Builder, AddressRangeOrBuilder>(
                remoteAddressRange_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        remoteAddressRange_ = null;
      }
      return remoteAddressRangeBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  /**
   * Shared empty message created once in the static initializer; newBuilder, toBuilder and
   * mergeRoute compare against it by identity.
   */
  public static final Route2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Route2();
  }

  public static Route2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<Route2>
      PARSER = new AbstractParser<Route2>() {
    @Override
    public Route2 parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parses into a fresh Builder; on any failure the fields read so far are built with
      // buildPartial and attached to the thrown exception as the unfinished message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(builder.buildPartial());
      }
      // Returns without an initialization check, which this message does not need.
      return builder.buildPartial();
    }
  };

  public static Parser<Route2> parser() {
    return PARSER;
  }

  @Override
  public Parser<Route2> getParserForType() {
    return PARSER;
  }

  @Override
  public Route2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
