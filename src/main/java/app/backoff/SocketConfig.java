/*
 * SocketConfig is an immutable protobuf message with two optional nested message fields: an
 * Address2 at field 1 and a SocketOptions at field 2. Bytes are read by the static parseFrom
 * overloads through PARSER, which fills a Builder through its tag-reading mergeFrom and then calls
 * buildPartial to copy the builder's values into a new message. Serialization reads the same two
 * fields through writeTo and getSerializedSize, and unknown fields are kept on both paths. The
 * descriptor and field accessor table come from EventInstanceDao. The message memoizes its hash,
 * its size and its initialization state after the first computation.
 */
package app.backoff;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

// ****************************************************************************
// ** CLASS SocketConfig
// ****************************************************************************

public final class SocketConfig extends GeneratedMessageV3 implements SocketConfigOrBuilder
{
  private static final long serialVersionUID = 0L;
  // -- FIELDS ---------------------------------------------------------------
  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {return
    EventInstanceDao.internal_static_SocketConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(
      SocketConfig.class,
      Builder.class
    )
  ;}
  // [start] statics
  public static final com.google.protobuf.Parser<SocketConfig>PARSER =new com.google.protobuf.AbstractParser<SocketConfig>() {@Override public SocketConfig parsePartialFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)throws com.google.protobuf.InvalidProtocolBufferException {
    // On any parse failure, the exception carries whatever buildPartial could assemble, so callers
    // can inspect the fields read before the error; a plain IOException is wrapped into
    // InvalidProtocolBufferException for the same purpose.
    Builder builder = SocketConfig.newBuilder()
    ;try {return
      (builder.mergeFrom((codedInputStream),(extensionRegistryLite))).buildPartial()
    ;} catch(com.google.protobuf.InvalidProtocolBufferException invalidProtocolBufferException){throw
      invalidProtocolBufferException.setUnfinishedMessage((builder.buildPartial()))
    ;} catch(com.google.protobuf.UninitializedMessageException exception){throw
      exception.asInvalidProtocolBufferException().setUnfinishedMessage((builder.buildPartial()))
    ;} catch(java.io.IOException iOException){throw
      new com.google.protobuf.InvalidProtocolBufferException((iOException)).setUnfinishedMessage((
        builder.buildPartial()
      ))
    ;}
  }}
  /**
   * The shared empty message: both fields are null, so hasAddress and hasSocketOptions are false.
   * toBuilder and mergeSocketConfig compare against it by identity to skip work.
   */
  ;public static final SocketConfig
    DEFAULT_INSTANCE = new SocketConfig()
  ;
  // [end] statics
  public static final int ADDRESS_FIELD_NUMBER = 1;
  public static final int SOCKET_OPTIONS_FIELD_NUMBER = 2;
  /**
   * Cached result of isInitialized, where -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Null means field 1 is absent. getAddress then returns Address2's default instance instead of
   * null.
   */
  private Address2 address_;
  /**
   * Null means field 2 is absent. getSocketOptions substitutes SocketOptions' default instance.
   */
  private SocketOptions socketOptions_;
  // -- CONSTRUCTORS ---------------------------------------------------------
  public SocketConfig(GeneratedMessageV3.Builder<?> builder) {super(builder);}
  public SocketConfig() {}
  /**
   * Returns a fresh empty message, the same as the no-argument constructor, for the protobuf
   * runtime's reflective instantiation.
   */
  public Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {return
    new SocketConfig()
  ;}
  // -- STATICS --------------------------------------------------------------
  public static SocketConfig parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {return
    PARSER.parseFrom((data))
  ;}
  public static Parser<SocketConfig> parser() {return
    PARSER
  ;}
  public static SocketConfig parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {return
    PARSER.parseFrom(data, extensionRegistry)
  ;}
  /**
   * Starts from an empty builder and merges the given message into it. Only fields that message
   * has set are copied.
   */
  public static Builder newBuilder(SocketConfig socketConfig) {return
    (SocketConfig.DEFAULT_INSTANCE.toBuilder()).mergeSocketConfig((socketConfig))
  ;}
  public static Builder newBuilder() {return
    SocketConfig.DEFAULT_INSTANCE.toBuilder()
  ;}
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read back to back from one stream.
   */
  public static SocketConfig parseDelimitedFrom(InputStream delimitedInputStream) throws IOException{return
    GeneratedMessageV3.parseDelimitedWithIOException(PARSER,(delimitedInputStream))
  ;}
  public static SocketConfig parseDelimitedFrom(
  InputStream delimitedInputStream,ExtensionRegistryLite extensionRegistry) throws IOException{return
    GeneratedMessageV3.parseDelimitedWithIOException(PARSER,(delimitedInputStream),(extensionRegistry))
  ;}
  public static SocketConfig getDefaultInstance() {return
    DEFAULT_INSTANCE
  ;}
  public static final Descriptors.Descriptor getDescriptor() {return
    EventInstanceDao.internal_static_SocketConfig_descriptor
  ;} 
  public static SocketConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {return
    PARSER.parseFrom((data))
  ;}
  public static SocketConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {return
    PARSER.parseFrom(data, extensionRegistry)
  ;}
  public static SocketConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {return
    PARSER.parseFrom((data))
  ;}
  public static SocketConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {return
    PARSER.parseFrom(data, extensionRegistry)
  ;}
  /**
   * Unlike the byte-array and ByteString overloads, the stream overloads let an underlying
   * IOException escape unwrapped instead of reporting it as a protocol error.
   */
  public static SocketConfig parseFrom(InputStream inputStream) throws IOException{return
    GeneratedMessageV3.parseWithIOException(PARSER,(inputStream))
  ;}
  public static SocketConfig parseFrom(
  InputStream inputStream,ExtensionRegistryLite extensionRegistry) throws IOException{return
    GeneratedMessageV3.parseWithIOException(PARSER,(inputStream),(extensionRegistry))
  ;}
  public static SocketConfig parseFrom(CodedInputStream codedInputStream) throws IOException{return
    GeneratedMessageV3.parseWithIOException(PARSER,(codedInputStream))
  ;}
  public static SocketConfig parseFrom(
  CodedInputStream codedInputStream,ExtensionRegistryLite extensionRegistry) throws IOException{return
    GeneratedMessageV3.parseWithIOException(PARSER,(codedInputStream),(extensionRegistry))
  ;}
  // -- METHODS --------------------------------------------------------------
  // [start] defaultInstance
  public SocketConfig getDefaultInstanceForType() {return
    DEFAULT_INSTANCE
  ;}
  // [end] defaultInstance
  // [start] hashCode
  public int hashCode() {
      // Zero doubles as "not computed", so a hash that happens to come out as 0 is recomputed on
      // every call.
      if (memoizedHashCode != 0) {
          return memoizedHashCode;
      }
      // Starts from a fixed seed and mixes in the descriptor. Each set field then adds its field
      // number times 37 and its value's hash times 53. An unset field contributes nothing, so it
      // hashes the same as one never read.
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      if (hasAddress()) {
        hash = ((37 * hash) + ADDRESS_FIELD_NUMBER);
        hash = (53 * hash) + getAddress().hashCode();
      }
      if (hasSocketOptions()) {
        hash = ((37 * hash) + SOCKET_OPTIONS_FIELD_NUMBER);
        hash = (53 * hash) + getSocketOptions().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
  }
  // [end] hashCode
  //[start] serializedSize
  public int getSerializedSize() {
      // memoizedSize starts at -1 in the protobuf base class, so any other value is a size already
      // computed for this immutable message.
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      // computeMessageSize counts the tag, the length prefix and the nested message bytes. The
      // null checks match writeTo so that the size and the written bytes agree.
      if(address_!=null){ size += CodedOutputStream.computeMessageSize(1,getAddress());}
      if(socketOptions_!=null){ size += CodedOutputStream.computeMessageSize(2,getSocketOptions());}
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
  }
  //[end] serializedSize
  // [start] getUnknownFields
  public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  // [end] getUnknownFields
  // [start] getParserForType
  public Parser<SocketConfig> getParserForType() {
      return PARSER;
  }
  // [end] getParserForType
  // [start] boolean accessors
  public boolean hasAddress(){
    return address_!=null;
  }
  public boolean hasSocketOptions(){
    return socketOptions_!=null;
  }
  // [end] boolean accessors
  // [start] get
  public Address2 getAddress(){
    return address_==null?Address2.getDefaultInstance():address_;
  }
  public AddressOrBuilder getAddressOrBuilder(){return
    this.getAddress()
  ;}
  public SocketOptions getSocketOptions(){
    return socketOptions_==null?SocketOptions.getDefaultInstance():socketOptions_;
  }
  public SocketOptionsOrBuilder getSocketOptionsOrBuilder(){return
    this.getSocketOptions()
  ;}
  // [end] get
  //[start] isInitialized
  public final boolean isInitialized() {
      // No required fields are checked, so the first call just records 1 and every later call
      // returns true from the cache.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {return true;}
      if (isInitialized == 0) {return false;}
      memoizedIsInitialized = 1;
      return true;
  }
  //[end] isInitialized
  //[start] writeTo
  public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in field-number order and then the unknown fields, so a
      // parse-and-reserialize round trip keeps data this type does not recognize.
      if(address_!=null){output.writeMessage(1,getAddress());}
      if(socketOptions_!=null){output.writeMessage(2,getSocketOptions());}
      getUnknownFields().writeTo(output);
  }
  //[end] writeTo
  // [start] equals
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // An object that is not a SocketConfig is compared by the superclass, which can still treat it
    // as equal through its descriptor and field values.
    if (!(obj instanceof SocketConfig)) {
      return super.equals((obj));
    }
    SocketConfig other = (SocketConfig) obj; 
    // Presence is compared before values. An absent field and a field set to its default instance
    // are therefore unequal, even though both getters return equal messages.
    if (hasAddress() != other.hasAddress()) return false;
    if (hasAddress()) {
        if (!getAddress().equals(((other)).getAddress())) return false;
    }
    if (hasSocketOptions() != other.hasSocketOptions()) return false;
    if (hasSocketOptions()) {
        if (!getSocketOptions().equals(((other)).getSocketOptions())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())){return false;}
    return true;
}
// [end] equals
// [start] toBuilder
  public SocketConfig.Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh empty builder is returned without the
    // merge pass.
    if (this == DEFAULT_INSTANCE) {
      return
      new SocketConfig.Builder()
      ;
    } else {
        return (
        new SocketConfig.Builder())
      .mergeSocketConfig(SocketConfig.this)
      ;
    }
  }
// [end] toBuilder
  //[start] newBuilderTypeFoo
  public SocketConfig.Builder newBuilderForType() {return
    newBuilder()
  ;}
  /**
   * Builds a builder attached to a parent builder, so that changes made through it notify the
   * parent.
   */
  public SocketConfig.Builder newBuilderForType(BuilderParent parent) {return
    new SocketConfig.Builder((parent))
  ;}
  //[end] newBuilderTypeFoo
  // [start] SocketConfig.Builder
  public static final class Builder extends GeneratedMessageV3.Builder<SocketConfig.Builder>
  implements SocketConfigOrBuilder {
      /**
       * Each nested field lives either in the plain value or in its SingleFieldBuilderV3, never in
       * both. Once the field builder exists, the plain value is set to null and the builder holds
       * the field.
       */
      public Address2 address;
      public com.google.protobuf.SingleFieldBuilderV3<
        Address2, Address2.Builder, AddressOrBuilder
      > addressBuilder;
      public SocketOptions socketOptions;
      public com.google.protobuf.SingleFieldBuilderV3<
        SocketOptions, SocketOptions.Builder, SocketOptionsOrBuilder
      > socketOptionsBuilder;
      //[start] Descriptors
      public Descriptors.Descriptor getDescriptorForType() {return
        EventInstanceDao.internal_static_SocketConfig_descriptor
      ;}
      //[end] Descriptors
      // [start] initialization
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {return
        EventInstanceDao.internal_static_SocketConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(
          SocketConfig.class,
          SocketConfig.Builder.class
        )
      ;}
      public Builder() {}
      /**
       * The parent is notified through onChanged whenever this builder is modified.
       */
      public Builder(BuilderParent parent) {super(parent);}
      /**
       * No required fields exist, so a builder can always be built.
       */
      public final boolean isInitialized() {return
        true
      ;}
      // [end] initialization
      // [start] getDefaultInstance
      public SocketConfig getDefaultInstanceForType() {return
        SocketConfig.getDefaultInstance()
      ;}
      // [end] getDefaultInstance
      // [start] clone
      public SocketConfig.Builder clone() {return
        super.clone()
      ;}
      // [end] clone
      // [start] clear
      public SocketConfig.Builder clear() {
        // Both branches null the plain value, and the second also drops the field builder. After
        // clearing, the getters fall back to the default instances.
        super.clear();
        if (addressBuilder == null) {
          address = null;
        } else {
          address = null;
          addressBuilder = null;
        }
        if (socketOptionsBuilder == null) {
          socketOptions = null;
        } else {
          socketOptions = null;
          socketOptionsBuilder = null;
        }
        return this;
      }
      // [end] clear
      // [start] buildPartial
      public SocketConfig buildPartial() {
        // Copies whichever holder is active for each field. A field builder is built into a
        // message here, and a null plain value leaves the field absent in the result.
        SocketConfig result = new SocketConfig(this);
        if (addressBuilder == null) {
          result.address_ = address;
        } else {
          result.address_ = addressBuilder.build();
        }
        if (socketOptionsBuilder == null) {
          result.socketOptions_ = socketOptions;
        } else {
          result.socketOptions_ = socketOptionsBuilder.build();
        }
        // onBuilt marks the builder as no longer dirty, so later changes notify the parent again.
        this.onBuilt();
        return result;
      }
      // [end] buildPartial
      // [start] build
      public SocketConfig build() {
        // The isInitialized check can never fail here, because the message has no required fields.
        SocketConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw (newUninitializedMessageException((result)));
        }
        return result;
      }
      // [end] build
      // [start] mergeFrom
      public Builder mergeFrom(Message other) {
        // Another SocketConfig takes the typed merge. Any other Message goes through the
        // superclass's descriptor-driven merge.
        if (other instanceof SocketConfig) {
          return this.mergeSocketConfig((SocketConfig)other);
        }
        super.mergeFrom((other));
        return this;
      }
      // [end] mergeFrom
      // [start] mergeSocketConfig
      public Builder mergeSocketConfig(SocketConfig other) {
        // Merging the default instance would change nothing, so it returns at once and does not
        // call onChanged.
        if (other == SocketConfig.getDefaultInstance()) {
          return this;
        }
        // Only set fields are merged, so an absent field in other never clears a value already
        // held here.
        if (other.hasAddress()) {
          this.mergeAddress(other.getAddress());
        }
        if (other.hasSocketOptions()) {
          this.mergeSocketOptions(other.getSocketOptions());
        }
        this.mergeUnknownFields(((GeneratedMessageV3) other).getUnknownFields());
        onChanged();
        return this;
      }
      // [end] mergeSocketConfig
      // [start] getMessageAccessors
      public Address2 getAddress(){
        // Reads through whichever holder is active and returns the default instance when neither
        // holds a value, so callers never see null.
        if(this.addressBuilder ==null){
          return this.address==null?Address2.getDefaultInstance():this.address;
        }else{
        return(this.addressBuilder).getMessage();
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
        Address2, Address2.Builder, AddressOrBuilder
      > getAddressFieldBuilder(){
        // Created lazily on first use. It is seeded with the current value and isClean. The plain
        // value is then set to null to keep the one-holder rule.
        if(this.addressBuilder ==null){
          this.addressBuilder = new com.google.protobuf.SingleFieldBuilderV3<
            Address2,
            Address2.Builder,
            AddressOrBuilder
          >(
            getAddress(),
            this.getParentForChildren(),
            this.isClean()
          )
          ;this.address=null;
        }
        return this.addressBuilder;
      }
      public SocketOptions getSocketOptions(){
        if(this.socketOptionsBuilder ==null){
          return this.socketOptions==null?SocketOptions.getDefaultInstance():this.socketOptions;
        }else{
        return(this.socketOptionsBuilder).getMessage();
        }
      }
      public final com.google.protobuf.SingleFieldBuilderV3<
        SocketOptions, SocketOptions.Builder, SocketOptionsOrBuilder
      > getSocketOptionsFieldBuilder(){
        // Same lazy hand-over as getAddressFieldBuilder: the current value moves into the field
        // builder, and socketOptions is set to null.
        if(this.socketOptionsBuilder ==null){
          this.socketOptionsBuilder = new com.google.protobuf.SingleFieldBuilderV3<
            SocketOptions,
            SocketOptions.Builder,
            SocketOptionsOrBuilder
          >(
            getSocketOptions(),
            this.getParentForChildren(),
            this.isClean()
          )
          ;this.socketOptions=null;
        }
        return this.socketOptionsBuilder;
      }
      // [end] getMessageAccessors
      // [start] mergeMessage
      public SocketConfig.Builder mergeAddress(Address2 value) {
        // With no prior value, the incoming message is stored as is. Otherwise it is merged field
        // by field over a copy of the existing one, so fields set only in the old value survive.
        if(this.addressBuilder ==null){
          if(this.address!=null){
            this.address=(Address2.newBuilder(address)).mergeFrom((value)).buildPartial();
          }else{
            this.address=(value);
          }
          this.onChanged();
        }else{this.addressBuilder .mergeFrom((value));}
        return this;
      }
      public SocketConfig.Builder mergeSocketOptions(SocketOptions value) {
        // Same merge rule as mergeAddress: merge over an existing value, or take the new value
        // directly when none is held.
        if(this.socketOptionsBuilder ==null){
          if(this.socketOptions!=null){
            this.socketOptions=
              SocketOptions.newBuilder(socketOptions).mergeFrom((value)).buildPartial()
            ;}else{
              this.socketOptions=(value)
            ;}
          this.onChanged();
        }else{this.socketOptionsBuilder .mergeFrom((value));}
        return this;
      }
      // [end] mergeMessage
      // [start] unknownFieldSets
      public final SocketConfig.Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields){
        return super.setUnknownFields((unknownFields));
      }
      public final SocketConfig.Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields
      ){
          return super.mergeUnknownFields((unknownFields));
      }
      // [end] unknownFieldSets
      // [start] dynamicMethods
      public SocketConfig.Builder setField(
        final Descriptors.FieldDescriptor field, final Object value
      ) {return
        super.setField((field),(value))
      ;}
      public SocketConfig.Builder clearField(Descriptors.FieldDescriptor field) {return
        super.clearField((field))
      ;}
      public SocketConfig.Builder clearOneof(Descriptors.OneofDescriptor oneof) {return
        super.clearOneof((oneof))
      ;}
      public SocketConfig.Builder setRepeatedField(
        Descriptors.FieldDescriptor field, int index, Object value
      ) {return
        super.setRepeatedField((field),(index),(value))
      ;}
      public SocketConfig.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {return
        super.addRepeatedField((field),(value))
      ;}
      // [end] dynamicMethods
      //[start] parsing
      public SocketConfig.Builder mergeFrom(
        com.google.protobuf.CodedInputStream codedInputStream,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry
      ) throws java.io.IOException {
        // The registry is checked before any bytes are read, so a null argument fails without
        // consuming input.
        if(extensionRegistry==null) throw new NullPointerException();
        boolean done=false
        ;try{while(!done) {int tag =(codedInputStream.readTag()) ;switch(tag){
          // The nested message is merged into the field builder. Repeating field 1 in the input
          // merges the occurrences rather than replacing the earlier one.
          case 10:{
            (codedInputStream).readMessage(this.getAddressFieldBuilder().getBuilder(),(extensionRegistry))
          ;break ;}
          case 18:{
            (codedInputStream).readMessage(this.getSocketOptionsFieldBuilder().getBuilder(),(extensionRegistry))
          ;break ;}
          // Unrecognized tags are kept in the unknown field set. parseUnknownField returns false
          // on an end-group tag, which ends this message's loop.
          default:{done=!this.parseUnknownField((codedInputStream),(extensionRegistry),(tag)) ;break ;}
          // readTag returns 0 at the end of the input, so the loop stops cleanly after the last
          // field.
          case 0:{done=true ;break ;}
        }}
      } catch(com.google.protobuf.InvalidProtocolBufferException invalidProtocolBufferException) {throw
        ((invalidProtocolBufferException).unwrapIOException())
      ;} finally{this.onChanged();}
      // The finally block runs onChanged even when parsing throws, so the parent sees any fields
      // merged before the failure. The catch rethrows the underlying IOException when one was
      // wrapped.
      return this
      ;}
      //[end] parsing
    }
  // [end] SocketConfig.Builder
}
// [end] SocketConfig.java
