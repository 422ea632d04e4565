/*
 * Connects the WatchTimeRecorder interface to message pipes. Proxy turns each method call into a
 * one-way message whose header type is that method's ordinal. Stub reads the ordinal back, decodes
 * the matching params struct and calls the same method on its implementation. Each params class
 * fixes the byte layout of one call's arguments: encode runs on the sending side and
 * deserialize/decode on the receiving side, so both must agree on ordinals and offsets. MANAGER
 * reports the interface name and version, builds proxies and stubs, and is handed to the
 * control-message helpers; no interface method has a reply, so responders are used only for
 * control messages.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

class WatchTimeRecorder_Internal {
    /**
     * Built once in the static block below. Its buildProxy and buildStub are the factories for the
     * nested Proxy and Stub, and Stub passes it to InterfaceControlMessagesHelper so control
     * messages are answered with this interface's name and version.
     */
    public static final Interface.Manager<WatchTimeRecorder, WatchTimeRecorder.Proxy> MANAGER;
    public WatchTimeRecorder_Internal() {
    }
    
    static {
        MANAGER = new Interface.Manager<WatchTimeRecorder, WatchTimeRecorder.Proxy>() {
            @Override
            public String getName() {
                // The name this manager reports for the interface; the string must match what the
                // peer uses for the same interface.
                return "media.mojom.WatchTimeRecorder";
            }
            
            @Override
            public int getVersion() {
                // Version 0 is the only version reported. Every params class below likewise lists
                // a single data header with version 0.
                return 0;
            }
            
            @Override
            public WatchTimeRecorder[] buildArray(int size) {
                return new WatchTimeRecorder[size];
            }
            
            @Override
            public Proxy buildProxy(Core core, MessageReceiverWithResponder responder) {
                // The proxy sends through this responder, but each of its methods calls only
                // accept on it and never waits for a reply.
                return new Proxy(core, responder);
            }
            
            @Override
            public Stub buildStub(Core core, WatchTimeRecorder recorder) {
                // The implementation given here is what accept later reaches through getImpl().
                return new Stub(core, recorder);
            }
        };
    }
    
    /**
     * Receiving end: turns incoming messages back into calls on the implementation. Returning
     * false from accept or acceptWithResponder reports the message as not handled to the caller.
     */
    public static final class Stub extends Interface.Stub<WatchTimeRecorder> {
        public Stub(Core core, WatchTimeRecorder recorder) {
            super(core, recorder);
        }
        
        @Override
        public boolean accept(Message message) {
            try {
                // The service-message view gives a parsed header plus a payload. Each params
                // deserialize reads the payload, not the whole message.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag value copies bit 4 from the header itself, so that bit alone
                // never decides the result. Unlike acceptWithResponder, whose expected value adds
                // bit 1, this path expects bit 1 to be clear.
                if(!header.validateHeader((header.hasFlag(4) ? 4 : 0))) {
                    return false;
                }
                // Each known ordinal leaves result true after dispatching, and only the default
                // branch sets it to false.
                boolean result = true;
                // The header type is the ordinal the Proxy put in its MessageHeader. For example,
                // finalizeWatchTime sends 1 and lands in case 1, so renumbering either side alone
                // sends arguments to the wrong decoder.
                switch(header.getType()) {
                    // -2 is a control message, answered by the shared helper with this interface's
                    // MANAGER. It is never passed to the implementation.
                    case -2: {
                        result = InterfaceControlMessagesHelper.handleRunOrClosePipe(WatchTimeRecorder_Internal.MANAGER, messageWithHeader);
                        break;
                    }
                    case 0: {
                        // If the payload does not match the expected layout, deserialize throws
                        // DeserializationException before the implementation is called, and the
                        // catch below turns that into false. By this point the key has already
                        // been validated and mapped through WatchTimeKey.toKnownValue.
                        WatchTimeRecorderRecordWatchTimeParams params = WatchTimeRecorderRecordWatchTimeParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().recordWatchTime(params.watchTimeKey, params.duration);
                        break;
                    }
                    case 1: {
                        WatchTimeRecorderFinalizeWatchTimeParams params = WatchTimeRecorderFinalizeWatchTimeParams.deserialize(messageWithHeader.getPayload());
                        // Every element of the keys array passed WatchTimeKey.validate during
                        // decode, but the values are handed on exactly as read.
                        this.getImpl().finalizeWatchTime(params.watchTimeKeys);
                        break;
                    }
                    case 2: {
                        WatchTimeRecorderOnErrorParams params = WatchTimeRecorderOnErrorParams.deserialize(messageWithHeader.getPayload());
                        // The status is a nested PipelineStatus struct decoded through a pointer.
                        // It cannot be null, because the pointer is read as non-nullable.
                        this.getImpl().onError(params.status);
                        break;
                    }
                    case 3: {
                        WatchTimeRecorderUpdateSecondaryPropertiesParams params = WatchTimeRecorderUpdateSecondaryPropertiesParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().updateSecondaryProperties(params.properties);
                        break;
                    }
                    case 4: {
                        WatchTimeRecorderSetAutoplayInitiatedParams params = WatchTimeRecorderSetAutoplayInitiatedParams.deserialize(messageWithHeader.getPayload());
                        // The flag comes from bit 0 of byte 8 in the payload.
                        this.getImpl().setAutoplayInitiated(params.autoplayInitiated);
                        break;
                    }
                    case 5: {
                        WatchTimeRecorderOnDurationChangedParams params = WatchTimeRecorderOnDurationChangedParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().onDurationChanged(params.duration);
                        break;
                    }
                    case 6: {
                        WatchTimeRecorderUpdateVideoDecodeStatsParams params = WatchTimeRecorderUpdateVideoDecodeStatsParams.deserialize(messageWithHeader.getPayload());
                        // The argument order follows the struct offsets: decodedFrames is read
                        // from byte 8 and droppedFrames from byte 12.
                        this.getImpl().updateVideoDecodeStats(params.decodedFrames, params.droppedFrames);
                        break;
                    }
                    case 7: {
                        WatchTimeRecorderUpdateUnderflowCountParams params = WatchTimeRecorderUpdateUnderflowCountParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().updateUnderflowCount(params.count);
                        break;
                    }
                    case 8: {
                        WatchTimeRecorderUpdateUnderflowDurationParams params = WatchTimeRecorderUpdateUnderflowDurationParams.deserialize(messageWithHeader.getPayload());
                        // underflowCount comes from byte 8 and underflowDuration from the pointer
                        // at byte 16, whatever order the fields are declared in.
                        this.getImpl().updateUnderflowDuration(params.underflowCount, params.underflowDuration);
                        break;
                    }
                    case 9: {
                        WatchTimeRecorderOnCurrentTimestampChangedParams params = WatchTimeRecorderOnCurrentTimestampChangedParams.deserialize(messageWithHeader.getPayload());
                        // Case 9 is the highest ordinal in use; the Proxy's
                        // onCurrentTimestampChanged sends it.
                        this.getImpl().onCurrentTimestampChanged(params.currentTimestamp);
                        break;
                    }
                    default: {
                        // Any type outside -2 and 0 through 9 is rejected without touching the
                        // implementation.
                        result = false;
                    }
                }
                
                return result;
            }
            catch(DeserializationException e) {
                // Decoding failures are printed to standard error and reported only as false. The
                // exception is not rethrown, so callers cannot tell a bad payload from an unknown
                // ordinal.
                System.err.println(e.toString());
                return false;
            }
        }
        
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value adds bit 1 to the copied bit 4, so here the header must carry
                // the reply-expected flag that accept requires to be clear.
                if(!header.validateHeader((header.hasFlag(4) ? 5 : 1))) {
                    return false;
                }
                if(header.getType() != -1) {
                    return false;
                }
                // The helper runs the control request against MANAGER and sends its answer through
                // receiver, using this stub's core.
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), WatchTimeRecorder_Internal.MANAGER, messageWithHeader, receiver);
            }
            catch(DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
    
    /**
     * Sending end. Each method fills a fresh params struct, serializes it with the proxy handler's
     * core under a MessageHeader holding the method's ordinal, and hands it to the handler's
     * receiver. Calls return without waiting and produce no result.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WatchTimeRecorder.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder responder) {
            super(core, responder);
        }
        
        @Override
        public void finalizeWatchTime(int[] watchTimeKeys) {
            WatchTimeRecorderFinalizeWatchTimeParams params = new WatchTimeRecorderFinalizeWatchTimeParams();
            params.watchTimeKeys = watchTimeKeys;
            // Ordinal 1 pairs with the stub's case 1. The keys are sent unchecked, and the
            // receiving decode runs WatchTimeKey.validate on each one.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1)));
        }
        
        @Override
        public void onCurrentTimestampChanged(TimeDelta currentTimestamp) {
            WatchTimeRecorderOnCurrentTimestampChangedParams params = new WatchTimeRecorderOnCurrentTimestampChangedParams();
            params.currentTimestamp = currentTimestamp;
            // Ordinal 9. The timestamp is written as a non-nullable pointer at byte 8.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(9)));
        }
        
        @Override
        public void onDurationChanged(TimeDelta duration) {
            WatchTimeRecorderOnDurationChangedParams params = new WatchTimeRecorderOnDurationChangedParams();
            params.duration = duration;
            // Ordinal 5, which uses the same one-pointer layout as the timestamp message.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(5)));
        }
        
        @Override
        public void onError(PipelineStatus status) {
            WatchTimeRecorderOnErrorParams params = new WatchTimeRecorderOnErrorParams();
            params.status = status;
            // Ordinal 2, decoded by the stub into WatchTimeRecorderOnErrorParams.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2)));
        }
        
        @Override
        public void recordWatchTime(int watchTimeKey, TimeDelta duration) {
            WatchTimeRecorderRecordWatchTimeParams params = new WatchTimeRecorderRecordWatchTimeParams();
            params.watchTimeKey = watchTimeKey;
            params.duration = duration;
            // Ordinal 0. The key goes out as given, and the receiving side validates it and maps
            // it through WatchTimeKey.toKnownValue.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
        
        @Override
        public void setAutoplayInitiated(boolean autoplayInitiated) {
            WatchTimeRecorderSetAutoplayInitiatedParams params = new WatchTimeRecorderSetAutoplayInitiatedParams();
            params.autoplayInitiated = autoplayInitiated;
            // Ordinal 4. The boolean travels as a single bit.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(4)));
        }
        
        @Override
        public void updateSecondaryProperties(SecondaryPlaybackProperties properties) {
            WatchTimeRecorderUpdateSecondaryPropertiesParams params = new WatchTimeRecorderUpdateSecondaryPropertiesParams();
            params.properties = properties;
            // Ordinal 3. The properties struct is serialized by its own encode inside this
            // message.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3)));
        }
        
        @Override
        public void updateUnderflowCount(int count) {
            WatchTimeRecorderUpdateUnderflowCountParams params = new WatchTimeRecorderUpdateUnderflowCountParams();
            params.count = count;
            // Ordinal 7. The count is sent with no range check.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(7)));
        }
        
        @Override
        public void updateUnderflowDuration(int underflowCount, TimeDelta underflowDuration) {
            WatchTimeRecorderUpdateUnderflowDurationParams params = new WatchTimeRecorderUpdateUnderflowDurationParams();
            params.underflowCount = underflowCount;
            params.underflowDuration = underflowDuration;
            // Ordinal 8. Both values travel in one 24-byte struct, with the count at byte 8 and
            // the duration pointer at byte 16.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(8)));
        }
        
        @Override
        public void updateVideoDecodeStats(int decodedFrames, int droppedFrames) {
            WatchTimeRecorderUpdateVideoDecodeStatsParams params = new WatchTimeRecorderUpdateVideoDecodeStatsParams();
            params.decodedFrames = decodedFrames;
            params.droppedFrames = droppedFrames;
            // Ordinal 6. Both counts share one 8-byte slot.
            this.getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(6)));
        }
    }
    
    /**
     * Arguments of finalizeWatchTime. Fields start at byte 8, so the 16-byte size leaves one
     * 8-byte slot, which holds the pointer to the int array.
     */
    public static final class WatchTimeRecorderFinalizeWatchTimeParams extends Struct {
        public int[] watchTimeKeys;
        /**
         * d lists the headers readAndValidateDataHeader accepts, here a single 16-byte, version 0
         * entry, and e is that entry, which encode uses as its layout.
         */
        public static final DataHeader[] d;
        public static final DataHeader e;
        
        static {
            d = new DataHeader[]{new DataHeader(16, 0)};
            e = d[0];
        }
        
        public WatchTimeRecorderFinalizeWatchTimeParams() {
            this(0);
        }
        
        public WatchTimeRecorderFinalizeWatchTimeParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            // Writes the array pointer at byte 8. The 0 sets no nullability flags, and -1 means no
            // fixed length is required, so an array of any size, empty included, is written.
            encoder.getEncoderAtDataOffset(WatchTimeRecorderFinalizeWatchTimeParams.e).encode(this.watchTimeKeys, 8, 0, -1);
        }
        
        /**
         * deserialize() decodes the params from a message payload.
         */
        public static WatchTimeRecorderFinalizeWatchTimeParams deserialize(Message message) {
            return WatchTimeRecorderFinalizeWatchTimeParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderFinalizeWatchTimeParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception. deserialize() always builds a new
            // Decoder, so the stub never takes this path.
            if(decoder == null) {
                return null;
            }
            // The depth is raised before any read and lowered in the finally block. This returns
            // the shared decoder's counter to its earlier value even when a read or validation
            // throws.
            decoder.increaseStackDepth();
            try {
                // The header read from the data is checked against the entries in d, and its
                // elementsOrVersion becomes this struct's version.
                WatchTimeRecorderFinalizeWatchTimeParams result = new WatchTimeRecorderFinalizeWatchTimeParams(decoder.readAndValidateDataHeader(WatchTimeRecorderFinalizeWatchTimeParams.d).elementsOrVersion);
                // The offset, nullability and -1 length must match encode, or the two sides would
                // read different layouts.
                result.watchTimeKeys = decoder.readInts(8, 0, -1);
                int index = 0;
                // Every key is checked with WatchTimeKey.validate, and an empty array simply skips
                // the loop. Unlike RecordWatchTime, the values are not passed through
                // toKnownValue.
                while(index < result.watchTimeKeys.length) {
                    WatchTimeKey.validate(result.watchTimeKeys[index]);
                    ++index;
                }
                
                return result;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }
    }
    
    /**
     * Argument of onCurrentTimestampChanged: one TimeDelta held by pointer in the slot at byte 8.
     * Passing false to both encode and readPointer marks it non-nullable on both sides.
     */
    public static final class WatchTimeRecorderOnCurrentTimestampChangedParams extends Struct {
        public TimeDelta currentTimestamp;
        public static final DataHeader[] d;
        public static final DataHeader e;
        
        static {
            d = new DataHeader[]{new DataHeader(16, 0)};
            e = d[0];
        }
        
        public WatchTimeRecorderOnCurrentTimestampChangedParams() {
            this(0);
        }
        
        public WatchTimeRecorderOnCurrentTimestampChangedParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(WatchTimeRecorderOnCurrentTimestampChangedParams.e).encode(this.currentTimestamp, 8, false);
        }
        
        public static WatchTimeRecorderOnCurrentTimestampChangedParams deserialize(Message message) {
            return WatchTimeRecorderOnCurrentTimestampChangedParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderOnCurrentTimestampChangedParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderOnCurrentTimestampChangedParams result;
            try {
                result = new WatchTimeRecorderOnCurrentTimestampChangedParams(decoder.readAndValidateDataHeader(WatchTimeRecorderOnCurrentTimestampChangedParams.d).elementsOrVersion);
                // TimeDelta.decode follows the pointer at byte 8 and reads the nested struct on
                // the same decoder, one stack level deeper.
                result.currentTimestamp = TimeDelta.decode(decoder.readPointer(8, false));
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    /**
     * Argument of onDurationChanged. It has the same 16-byte shape as the timestamp params: one
     * non-nullable TimeDelta pointer at byte 8.
     */
    public static final class WatchTimeRecorderOnDurationChangedParams extends Struct {
        public TimeDelta duration;
        public static final DataHeader[] d;
        public static final DataHeader e;
        
        static {
            d = new DataHeader[]{new DataHeader(16, 0)};
            e = d[0];
        }
        
        public WatchTimeRecorderOnDurationChangedParams() {
            this(0);
        }
        
        public WatchTimeRecorderOnDurationChangedParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(WatchTimeRecorderOnDurationChangedParams.e).encode(this.duration, 8, false);
        }
        
        public static WatchTimeRecorderOnDurationChangedParams deserialize(Message message) {
            return WatchTimeRecorderOnDurationChangedParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderOnDurationChangedParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderOnDurationChangedParams result;
            try {
                result = new WatchTimeRecorderOnDurationChangedParams(decoder.readAndValidateDataHeader(WatchTimeRecorderOnDurationChangedParams.d).elementsOrVersion);
                result.duration = TimeDelta.decode(decoder.readPointer(8, false));
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    /**
     * Argument of onError: a nested PipelineStatus struct stored by non-nullable pointer at byte
     * 8.
     */
    public static final class WatchTimeRecorderOnErrorParams extends Struct {
        public PipelineStatus status;
        public static final DataHeader[] d;
        public static final DataHeader e;
        
        static {
            d = new DataHeader[]{new DataHeader(16, 0)};
            e = d[0];
        }
        
        public WatchTimeRecorderOnErrorParams() {
            this(0);
        }
        
        public WatchTimeRecorderOnErrorParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(WatchTimeRecorderOnErrorParams.e).encode(this.status, 8, false);
        }
        
        public static WatchTimeRecorderOnErrorParams deserialize(Message message) {
            return WatchTimeRecorderOnErrorParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderOnErrorParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderOnErrorParams result;
            try {
                result = new WatchTimeRecorderOnErrorParams(decoder.readAndValidateDataHeader(WatchTimeRecorderOnErrorParams.d).elementsOrVersion);
                // PipelineStatus.decode reads the nested struct behind the pointer, with its own
                // header check and stack-depth step.
                result.status = PipelineStatus.decode(decoder.readPointer(8, false));
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    /**
     * Arguments of recordWatchTime in 24 bytes: the int key at byte 8, four unused bytes, then the
     * TimeDelta pointer at byte 16.
     */
    public static final class WatchTimeRecorderRecordWatchTimeParams extends Struct {
        public int watchTimeKey;
        public TimeDelta duration;
        public static final DataHeader[] e;
        public static final DataHeader f;
        
        static {
            e = new DataHeader[]{new DataHeader(24, 0)};
            f = e[0];
        }
        
        public WatchTimeRecorderRecordWatchTimeParams() {
            this(0);
        }
        
        public WatchTimeRecorderRecordWatchTimeParams(int version) {
            super(24, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderAtOffset = encoder.getEncoderAtDataOffset(WatchTimeRecorderRecordWatchTimeParams.f);
            encoderAtOffset.encode(this.watchTimeKey, 8);
            // The duration pointer goes at 16, not 12, so it starts on an 8-byte boundary after
            // the 4-byte key.
            encoderAtOffset.encode(this.duration, 16, false);
        }
        
        public static WatchTimeRecorderRecordWatchTimeParams deserialize(Message message) {
            return WatchTimeRecorderRecordWatchTimeParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderRecordWatchTimeParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderRecordWatchTimeParams result;
            try {
                result = new WatchTimeRecorderRecordWatchTimeParams(decoder.readAndValidateDataHeader(WatchTimeRecorderRecordWatchTimeParams.e).elementsOrVersion);
                result.watchTimeKey = decoder.readInt(8);
                // The raw key is validated first, then replaced by WatchTimeKey.toKnownValue's
                // result. The replaced value is what the stub passes to recordWatchTime.
                WatchTimeKey.validate(result.watchTimeKey);
                result.watchTimeKey = WatchTimeKey.toKnownValue(result.watchTimeKey);
                result.duration = TimeDelta.decode(decoder.readPointer(16, false));
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    /**
     * Argument of setAutoplayInitiated: one boolean stored as bit 0 of byte 8. The rest of the
     * 16-byte block is unused.
     */
    public static final class WatchTimeRecorderSetAutoplayInitiatedParams extends Struct {
        public boolean autoplayInitiated;
        public static final DataHeader[] d;
        public static final DataHeader e;
        
        static {
            d = new DataHeader[]{new DataHeader(16, 0)};
            e = d[0];
        }
        
        public WatchTimeRecorderSetAutoplayInitiatedParams() {
            this(0);
        }
        
        public WatchTimeRecorderSetAutoplayInitiatedParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            // The arguments 8 and 0 select byte 8, bit 0, and decode reads the same pair.
            encoder.getEncoderAtDataOffset(WatchTimeRecorderSetAutoplayInitiatedParams.e).encode(this.autoplayInitiated, 8, 0);
        }
        
        public static WatchTimeRecorderSetAutoplayInitiatedParams deserialize(Message message) {
            return WatchTimeRecorderSetAutoplayInitiatedParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderSetAutoplayInitiatedParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderSetAutoplayInitiatedParams result;
            try {
                result = new WatchTimeRecorderSetAutoplayInitiatedParams(decoder.readAndValidateDataHeader(WatchTimeRecorderSetAutoplayInitiatedParams.d).elementsOrVersion);
                result.autoplayInitiated = decoder.readBoolean(8, 0);
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    /**
     * Argument of updateSecondaryProperties: a SecondaryPlaybackProperties struct held by
     * non-nullable pointer at byte 8. Its own encode and decode handle the nested fields.
     */
    public static final class WatchTimeRecorderUpdateSecondaryPropertiesParams extends Struct {
        public SecondaryPlaybackProperties properties;
        public static final DataHeader[] d;
        public static final DataHeader e;
        
        static {
            d = new DataHeader[]{new DataHeader(16, 0)};
            e = d[0];
        }
        
        public WatchTimeRecorderUpdateSecondaryPropertiesParams() {
            this(0);
        }
        
        public WatchTimeRecorderUpdateSecondaryPropertiesParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(WatchTimeRecorderUpdateSecondaryPropertiesParams.e).encode(this.properties, 8, false);
        }
        
        public static WatchTimeRecorderUpdateSecondaryPropertiesParams deserialize(Message message) {
            return WatchTimeRecorderUpdateSecondaryPropertiesParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderUpdateSecondaryPropertiesParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderUpdateSecondaryPropertiesParams result;
            try {
                result = new WatchTimeRecorderUpdateSecondaryPropertiesParams(decoder.readAndValidateDataHeader(WatchTimeRecorderUpdateSecondaryPropertiesParams.d).elementsOrVersion);
                result.properties = SecondaryPlaybackProperties.decode(decoder.readPointer(8, false));
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    /**
     * Argument of updateUnderflowCount: one int at byte 8 in a 16-byte block.
     */
    public static final class WatchTimeRecorderUpdateUnderflowCountParams extends Struct {
        public int count;
        public static final DataHeader[] d;
        public static final DataHeader e;
        
        static {
            d = new DataHeader[]{new DataHeader(16, 0)};
            e = d[0];
        }
        
        public WatchTimeRecorderUpdateUnderflowCountParams() {
            this(0);
        }
        
        public WatchTimeRecorderUpdateUnderflowCountParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(WatchTimeRecorderUpdateUnderflowCountParams.e).encode(this.count, 8);
        }
        
        public static WatchTimeRecorderUpdateUnderflowCountParams deserialize(Message message) {
            return WatchTimeRecorderUpdateUnderflowCountParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderUpdateUnderflowCountParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderUpdateUnderflowCountParams result;
            try {
                result = new WatchTimeRecorderUpdateUnderflowCountParams(decoder.readAndValidateDataHeader(WatchTimeRecorderUpdateUnderflowCountParams.d).elementsOrVersion);
                // The count is read as is, so a negative value reaches updateUnderflowCount
                // unchanged.
                result.count = decoder.readInt(8);
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    public static final class WatchTimeRecorderUpdateUnderflowDurationParams extends Struct {
        public TimeDelta underflowDuration;
        public int underflowCount;
        public static final DataHeader[] e;
        public static final DataHeader f;
        
        static {
            // Same 24-byte layout as RecordWatchTime: int at 8, padding, pointer at 16. The fields
            // are declared underflowDuration before underflowCount, but the offsets in encode/decode, not the declaration
            // order, fix the wire layout.
            e = new DataHeader[]{new DataHeader(24, 0)};
            f = e[0];
        }
        
        public WatchTimeRecorderUpdateUnderflowDurationParams() {
            this(0);
        }
        
        public WatchTimeRecorderUpdateUnderflowDurationParams(int version) {
            super(24, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderAtOffset = encoder.getEncoderAtDataOffset(WatchTimeRecorderUpdateUnderflowDurationParams.f);
            // Offsets 8 and 16 must stay in step with the reads in decode below.
            encoderAtOffset.encode(this.underflowCount, 8);
            encoderAtOffset.encode(this.underflowDuration, 16, false);
        }
        
        public static WatchTimeRecorderUpdateUnderflowDurationParams deserialize(Message message) {
            return WatchTimeRecorderUpdateUnderflowDurationParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderUpdateUnderflowDurationParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderUpdateUnderflowDurationParams result;
            try {
                result = new WatchTimeRecorderUpdateUnderflowDurationParams(decoder.readAndValidateDataHeader(WatchTimeRecorderUpdateUnderflowDurationParams.e).elementsOrVersion);
                result.underflowCount = decoder.readInt(8);
                result.underflowDuration = TimeDelta.decode(decoder.readPointer(16, false));
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
    
    /**
     * Arguments of updateVideoDecodeStats. The two 4-byte ints share the one slot after byte 8, so
     * 16 bytes are enough, whereas pairing an int with a pointer takes 24.
     */
    public static final class WatchTimeRecorderUpdateVideoDecodeStatsParams extends Struct {
        public int decodedFrames;
        public int droppedFrames;
        public static final DataHeader[] e;
        public static final DataHeader f;
        
        static {
            e = new DataHeader[]{new DataHeader(16, 0)};
            f = e[0];
        }
        
        public WatchTimeRecorderUpdateVideoDecodeStatsParams() {
            this(0);
        }
        
        public WatchTimeRecorderUpdateVideoDecodeStatsParams(int version) {
            super(16, version);
        }
        
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderAtOffset = encoder.getEncoderAtDataOffset(WatchTimeRecorderUpdateVideoDecodeStatsParams.f);
            encoderAtOffset.encode(this.decodedFrames, 8);
            encoderAtOffset.encode(this.droppedFrames, 12);
        }
        
        public static WatchTimeRecorderUpdateVideoDecodeStatsParams deserialize(Message message) {
            return WatchTimeRecorderUpdateVideoDecodeStatsParams.decode(new Decoder(message));
        }
        
        public static WatchTimeRecorderUpdateVideoDecodeStatsParams decode(Decoder decoder) {
            if(decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            WatchTimeRecorderUpdateVideoDecodeStatsParams result;
            try {
                result = new WatchTimeRecorderUpdateVideoDecodeStatsParams(decoder.readAndValidateDataHeader(WatchTimeRecorderUpdateVideoDecodeStatsParams.e).elementsOrVersion);
                // Neither count is checked against the other, so droppedFrames larger than
                // decodedFrames passes through as read.
                result.decodedFrames = decoder.readInt(8);
                result.droppedFrames = decoder.readInt(12);
            }
            finally {
                decoder.decreaseStackDepth();
            }
            
            return result;
        }
    }
}
