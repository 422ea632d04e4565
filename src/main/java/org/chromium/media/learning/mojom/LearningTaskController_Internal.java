/*
 * Carries calls of the LearningTaskController interface across a mojo message pipe in both
 * directions. On the calling side, Proxy packs each call's arguments into a params struct and
 * serializes it behind a MessageHeader. The header's type is one of the ordinal constants at the
 * end of the class, and the result goes to the pipe's receiver. On the serving side, Stub reads
 * the header type, decodes the matching params struct and calls the implementation. Four calls are
 * one-way, while predictDistribution expects a reply: the stub sends it back through a
 * ProxyToResponder tagged with the request id, and the proxy receives it through a
 * ForwardToCallback that decodes it for the caller's callback.
 */
package org.chromium.media.learning.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Manager, stub, proxy and message structs of the LearningTaskController interface.
 */
class LearningTaskController_Internal {
    /**
     * Used by the bindings to create proxies, stubs and arrays of the interface. Both Stub paths
     * also pass MANAGER to InterfaceControlMessagesHelper, so its name and version 0 are what
     * control messages are answered from.
     */
    public static final Interface.Manager<LearningTaskController, LearningTaskController.Proxy> MANAGER =
            new Interface.Manager<LearningTaskController, LearningTaskController.Proxy>() {
		@Override
		public String getName() {
			return "media.learning.mojom.LearningTaskController";
		}
		
		@Override
		public int getVersion() {
			return 0;
		}
		
        @Override
        public LearningTaskController[] buildArray(int size) {
            return new LearningTaskController[size];
        }
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(Core core, LearningTaskController impl) {
        	return new Stub(core, impl);
    	}
    };
    
	/**
	 * Serving-side reply channel for predictDistribution. The stub creates one per request,
	 * capturing the core, the pipe's responder and the request id from the incoming header, so the
	 * implementation can answer later without touching message plumbing.
	 */
	public static class LearningTaskControllerPredictDistributionResponseParamsProxyToResponder implements
	LearningTaskController.PredictDistribution_Response {
		public final Core core;
			public final MessageReceiver 	receiver;
			public final long 				requestId;
		
		public LearningTaskControllerPredictDistributionResponseParamsProxyToResponder(
				Core core,
				MessageReceiver receiver,
				long requestId) {
			this.core = core;
			this.receiver = receiver;
			this.requestId = requestId;
		}
		
		@Override
		public void respond(TargetHistogram histogram) {
			LearningTaskControllerPredictDistributionResponseParams response =
					new LearningTaskControllerPredictDistributionResponseParams();
			response.histogram = histogram;
			// The header reuses the request's type (4) with the response flag and the original
			// request id, which lets the calling side match this reply to its pending call.
			ServiceMessage message = response.serializeWithHeader(this.core,
					new MessageHeader(
							LearningTaskController_Internal.LearningTaskController_PredictDistribution_Name,
							MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
							this.requestId));
			this.receiver.accept(message);
		}
	}
    
	/**
	 * Calling-side receiver for the predictDistribution reply. The proxy registers it with
	 * acceptWithResponder, and when the reply arrives it decodes the histogram and passes it to
	 * the caller's callback.
	 */
	public static class LearningTaskControllerPredictDistributionResponseParamsForwardToCallback
	extends SideEffectFreeCloseable implements MessageReceiver {
		public final LearningTaskController.PredictDistribution_Response mCallback;
		
		public LearningTaskControllerPredictDistributionResponseParamsForwardToCallback(
			LearningTaskController.PredictDistribution_Response	callback
			) {
			this.mCallback = callback;
		}
		
		@Override
		public boolean accept(Message message) {
			try {
				ServiceMessage	msg = message.asServiceMessage();
				// A message of another type, or one without the response flag, is refused with
				// false before any decoding, so the callback never runs for it.
				if (!msg.getHeader().validateHeader(
						LearningTaskController_Internal.LearningTaskController_PredictDistribution_Name, 
						MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
					return false;
				}
				LearningTaskControllerPredictDistributionResponseParams response =
						LearningTaskControllerPredictDistributionResponseParams.deserialize(msg.getPayload());
				this.mCallback.respond(response.histogram);
			} catch (DeserializationException e) { return false; }
			return true;
		}
	}
    
	/**
	 * Reply payload of 16 bytes: the 8-byte struct header plus one pointer. The histogram pointer
	 * at offset 8 is nullable (the true argument), so a null histogram travels as a null pointer.
	 */
	public static final class LearningTaskControllerPredictDistributionResponseParams extends Struct {
		
		public static final DataHeader[] VERSIONS	= new DataHeader[] {
			new DataHeader(16, 0),
		};
		public static final DataHeader HEADER = VERSIONS[0];

		public TargetHistogram	histogram;

		public LearningTaskControllerPredictDistributionResponseParams(int version) {
			super(16, version);
		}

		public LearningTaskControllerPredictDistributionResponseParams() {
			this(0);
		}

		public static LearningTaskControllerPredictDistributionResponseParams decode(Decoder decoder0) {
			if (decoder0 == null) {
				return null;
			}
			// Paired with decreaseStackDepth in the finally block, so the decoder's nesting count
			// is restored even when reading throws.
			decoder0.increaseStackDepth();
			try {
				// The version read from the header, checked against VERSIONS, becomes the struct's
				// version.
				LearningTaskControllerPredictDistributionResponseParams result = 
						new LearningTaskControllerPredictDistributionResponseParams(
						decoder0.readAndValidateDataHeader(LearningTaskControllerPredictDistributionResponseParams.VERSIONS).elementsOrVersion);
				result.histogram = TargetHistogram.decode(decoder0.readPointer(8, true));
				return result;
			} finally {
				decoder0.decreaseStackDepth();
			}
		}
		public static LearningTaskControllerPredictDistributionResponseParams deserialize(
				Message message) {
			return decode(new Decoder(message));
		}

		@Override
		public final void encode(Encoder encoder) {
			// Writes this struct's header and returns an encoder whose offsets are relative to
			// this struct, matching the offsets decode reads.
			Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
			encoder0.encode(this.histogram, 8, true);
		}

	}
    
    /**
     * Request payload of predictDistribution: one non-nullable pointer at offset 8 to an array of
     * pointers to FeatureValue structs.
     */
    public static final class LearningTaskControllerPredictDistributionParams extends Struct {
        
        public static final DataHeader[] VERSIONS	= new DataHeader[] {
			new DataHeader(16, 0),
		};
		public static final DataHeader HEADER = VERSIONS[0];
		
		public FeatureValue[] features;

		public LearningTaskControllerPredictDistributionParams(int version) {
			super(16, version);
		}

		public LearningTaskControllerPredictDistributionParams() {
			this(0);
		}

		public static LearningTaskControllerPredictDistributionParams decode(Decoder decoder0) {
			if (decoder0 == null) {
				return null;
			}
			decoder0.increaseStackDepth();
			try {
				LearningTaskControllerPredictDistributionParams info = 
						new LearningTaskControllerPredictDistributionParams(
								decoder0.readAndValidateDataHeader(LearningTaskControllerPredictDistributionParams.VERSIONS).elementsOrVersion);
				{
				Decoder decoder1 = decoder0.readPointer(8, false);
				// The -1 puts no fixed length on the array, so the element count comes from the
				// array's own header.
				DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
				info.features = new FeatureValue[si1.elementsOrVersion];
				for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
					// Elements follow the array's 8-byte header at 8 bytes each, so element i sits
					// at 8 + 8 * i; the third element (i1 = 2), for example, is read at offset 24.
					// Each element must be non-null.
					Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
					info.features[i1] = FeatureValue.decode(decoder2);
				}
				}
				return info;
			} finally {
				decoder0.decreaseStackDepth();
			}
		}

		public static LearningTaskControllerPredictDistributionParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@Override
		public final void encode(Encoder encoder) {
			Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
			// Mirrors decode: the array pointer goes in slot 8, and element i is written at 8 + 8
			// * i inside the array.
			if (this.features != null) {
				Encoder encoder1 = encoder0.encodePointerArray(this.features.length, 8, -1);
				for (int i0 = 0; i0 < this.features.length; ++i0) {
					encoder1.encode(this.features[i0], 8 + 8 * i0, false);
				}
			} else {
				encoder0.encodeNullPointer(8, false);
			}
		}

	}
    
	/**
	 * Request payload of updateDefaultTarget, 24 bytes: the header plus two pointers, a required
	 * token at offset 8 and a nullable target at 16.
	 */
	public static final class LearningTaskControllerUpdateDefaultTargetParams extends Struct {
		
		public static final DataHeader[] VERSIONS	= new DataHeader[] {
			new DataHeader(24, 0),
		};
		public static final DataHeader HEADER = VERSIONS[0];
		
		public UnguessableToken id;
        
		public TargetValue target;

		public LearningTaskControllerUpdateDefaultTargetParams(int version) {
			super(24, version);
		}

		public LearningTaskControllerUpdateDefaultTargetParams() {
			this(0);
		}

		public static LearningTaskControllerUpdateDefaultTargetParams decode(Decoder dec) {
			if (dec == null) {
				return null;
			}
			dec.increaseStackDepth();
			try {
				LearningTaskControllerUpdateDefaultTargetParams res = 
						new LearningTaskControllerUpdateDefaultTargetParams(
								dec.readAndValidateDataHeader(LearningTaskControllerUpdateDefaultTargetParams.VERSIONS).elementsOrVersion
							);
				{
				res.id = UnguessableToken.decode(dec.readPointer(8, false));
				}
				{
				// The true argument allows a null target on the wire, so the implementation may
				// receive null here.
				res.target = TargetValue.decode(dec.readPointer(16, true));
				}
				return res;
			} finally {
				dec.decreaseStackDepth();
			}
		}

		public static LearningTaskControllerUpdateDefaultTargetParams deserialize(Message msg) {
			return decode(new Decoder(msg));
		}

		@Override
		public final void encode(Encoder enc) {
			Encoder c0 = enc.getEncoderAtDataOffset(HEADER);
			c0.encode(this.id, 8, false);
			c0.encode(this.target, 16, true);
		}

	}
    
	/**
	 * Request payload of cancelObservation, 16 bytes: only the required token pointer at offset 8.
	 */
	public static final class LearningTaskControllerCancelObservationParams extends Struct {
		
		public static final DataHeader[] VERSIONS	= new DataHeader[] {
			new DataHeader(16, 0),
		};
		public static final DataHeader HEADER = VERSIONS[0];
		
        public UnguessableToken id;

		public LearningTaskControllerCancelObservationParams(int version) {
			super(16, version);
		}

		public LearningTaskControllerCancelObservationParams() {
			this(0);
		}

		public static LearningTaskControllerCancelObservationParams decode(Decoder dec) {
			if (dec == null) {
				return null;
			}
			dec.increaseStackDepth();
			try {
				LearningTaskControllerCancelObservationParams res =
						new LearningTaskControllerCancelObservationParams(
								dec.readAndValidateDataHeader(LearningTaskControllerCancelObservationParams.VERSIONS).elementsOrVersion
							);
				{
				res.id = UnguessableToken.decode(dec.readPointer(8, false));
				}
				return res;
			} finally {
				dec.decreaseStackDepth();
			}
		}

		public static LearningTaskControllerCancelObservationParams deserialize(Message msg) {
			return decode(new Decoder(msg));
		}

		@Override
		public final void encode(Encoder enc) {
			Encoder c0 = enc.getEncoderAtDataOffset(HEADER);
			c0.encode(this.id, 8, false);
		}
		
	}
	
	/**
	 * Request payload of completeObservation, 24 bytes: a token pointer at offset 8 and a
	 * completion pointer at 16, both non-nullable.
	 */
	public static final class LearningTaskControllerCompleteObservationParams extends Struct {
		
		public static final DataHeader[] VERSIONS	= new DataHeader[] {
			new DataHeader(24, 0),
		};
		public static final DataHeader HEADER = VERSIONS[0];
		
        public UnguessableToken id;
        
        public ObservationCompletion completion;

		public LearningTaskControllerCompleteObservationParams(int version) {
			super(24, version);
		}

		public LearningTaskControllerCompleteObservationParams() {
			this(0);
		}

		public static LearningTaskControllerCompleteObservationParams decode(Decoder dec) {
			if (dec == null) {
				return null;
			}
			dec.increaseStackDepth();
			try {
				LearningTaskControllerCompleteObservationParams res =
						new LearningTaskControllerCompleteObservationParams(
							dec.readAndValidateDataHeader(LearningTaskControllerCompleteObservationParams.VERSIONS).elementsOrVersion
							);
				{
				res.id = UnguessableToken.decode(dec.readPointer(8, false));
				}
				{
				res.completion = ObservationCompletion.decode(dec.readPointer(16, false));
				}
				return res;
			} finally {
				dec.decreaseStackDepth();
			}
		}

		public static LearningTaskControllerCompleteObservationParams deserialize(Message msg) {
			return decode(new Decoder(msg));
		}

		@Override
		public final void encode(Encoder enc) {
			Encoder c0 = enc.getEncoderAtDataOffset(HEADER);
			c0.encode(this.id, 8, false);
			c0.encode(this.completion, 16, false);
		}
		
	}
	
	/**
	 * Request payload of beginObservation, 32 bytes: the header plus three pointers, namely the
	 * token at 8, the feature array at 16 and a nullable target at 24.
	 */
	public static final class LearningTaskControllerBeginObservationParams extends Struct {
		
		public static final DataHeader[] VERSIONS	= new DataHeader[] {
			new DataHeader(32, 0),
		};
		public static final DataHeader HEADER = VERSIONS[0];
		
        public UnguessableToken id;
        
        public FeatureValue[] features;
        
        public TargetValue target;

		public LearningTaskControllerBeginObservationParams(int version) {
			super(32, version);
		}

		public LearningTaskControllerBeginObservationParams() {
			this(0);
		}

		public static LearningTaskControllerBeginObservationParams decode(Decoder dec) {
			if (dec == null) {
				return null;
			}
			dec.increaseStackDepth();
			try {
				LearningTaskControllerBeginObservationParams res =
						new LearningTaskControllerBeginObservationParams(
						dec.readAndValidateDataHeader(LearningTaskControllerBeginObservationParams.VERSIONS).elementsOrVersion
						);
				{
				res.id = UnguessableToken.decode(dec.readPointer(8, false));
				}
				{
				// The feature array is decoded the same way as in the predictDistribution params,
				// except that its pointer sits at offset 16.
				Decoder decArr1 = dec.readPointer(16, false);
				DataHeader header1 = decArr1.readDataHeaderForPointerArray(-1);
				res.features = new FeatureValue[header1.elementsOrVersion];
				for (int i1 = 0; i1 < header1.elementsOrVersion; ++i1) {
					Decoder dec2 = decArr1.readPointer(8 + 8 * i1, false);
					res.features[i1] = FeatureValue.decode(dec2);
				}
				}
				{
				res.target = TargetValue.decode(dec.readPointer(24, true));
				}
				return res;
			} finally {
				dec.decreaseStackDepth();
			}
		}

		public static LearningTaskControllerBeginObservationParams deserialize(Message msg) {
			return decode(new Decoder(msg));
		}

		@Override
		public final void encode(Encoder enc) {
			Encoder c0 = enc.getEncoderAtDataOffset(HEADER);
			c0.encode(this.id, 8, false);
			if (this.features != null) {
				// The array pointer slot is 16 here, but element offsets inside the array still
				// start at 8.
				Encoder c1 = c0.encodePointerArray(this.features.length, 16, -1);
				for (int i1 = 0; i1 < this.features.length; ++i1) {
					c1.encode(this.features[i1], 8 + 8 * i1, false);
				}
			} else {
				c0.encodeNullPointer(16, false);
			}
			c0.encode(this.target, 24, true);
		}
		
	}
    
	/**
	 * Serving side: decodes incoming messages and calls the wrapped implementation. accept handles
	 * messages that expect no reply, and acceptWithResponder handles those that do.
	 */
	public static final class Stub extends Interface.Stub<LearningTaskController> {
		
		public Stub(Core core, LearningTaskController impl) {
			super(core, impl);
		}

		@Override
		public boolean accept(Message message) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Only the sync flag is tolerated here, so a message asking for a response fails
				// validation and is refused. predictDistribution therefore has to arrive through
				// acceptWithResponder.
				if (!header.validateHeader(header.hasFlag(
						MessageHeader.MESSAGE_IS_SYNC_FLAG) ? MessageHeader.MESSAGE_IS_SYNC_FLAG : MessageHeader.NO_FLAG)) {
					return false;
				}
				// Each case decodes the params struct for its type and returns true after the
				// call. Any other type returns false, and that includes 4.
				switch (header.getType()) {
					case 	LearningTaskController_BeginObservation_Name:
					{
						LearningTaskControllerBeginObservationParams data =
								LearningTaskControllerBeginObservationParams.deserialize(
									messageWithHeader.getPayload());
						
						this.getImpl().beginObservation(data.id, data.features, data.target);
						return true;
					}
					
					case 	LearningTaskController_CompleteObservation_Name:
					{
						LearningTaskControllerCompleteObservationParams data = 
								LearningTaskControllerCompleteObservationParams.deserialize(
									messageWithHeader.getPayload());
						this.getImpl().completeObservation(data.id, data.completion);
						return true;
					}
					
					case 	LearningTaskController_CancelObservation_Name:
					{
						LearningTaskControllerCancelObservationParams data =
								LearningTaskControllerCancelObservationParams.deserialize(
									messageWithHeader.getPayload());
						this.getImpl().cancelObservation(data.id);
						return true;
					}
					
					case 	LearningTaskController_UpdateDefaultTarget_Name:
					{
						LearningTaskControllerUpdateDefaultTargetParams data =
								LearningTaskControllerUpdateDefaultTargetParams.deserialize(
									messageWithHeader.getPayload());
						this.getImpl().updateDefaultTarget(data.id, data.target);
						return true;
					}
					
					// Interface control message: run or close pipe.
					case -2:
						return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
					default:
						return false;
				}
			} catch (DeserializationException e) {
				// Decoding failures are printed to standard error and reported as false instead of
				// being thrown.
				System.err.println(e.toString());
				return false;
			}
		}

		@Override
		public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Here the expects-response flag is required, and the sync flag is allowed
				// alongside it.
				if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
						? MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG
						: MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
					return false;
				}
				switch (header.getType()) {
					// Interface control message: run.
					case -1:
						return InterfaceControlMessagesHelper.handleRun(
							this.getCore(),
							MANAGER,
							messageWithHeader,
							messageReceiver);
				        
					case 	LearningTaskController_PredictDistribution_Name:{
						
						LearningTaskControllerPredictDistributionParams data =
						LearningTaskControllerPredictDistributionParams.deserialize(
								messageWithHeader.getPayload());
						
						// The implementation gets a responder bound to this request's id. True is
						// returned at once, and the reply goes out only when the implementation
						// calls respond.
						this.getImpl().predictDistribution(data.features,
									new LearningTaskControllerPredictDistributionResponseParamsProxyToResponder(
										this.getCore(),
										messageReceiver,
										header.getRequestId()));
				      
						return true;
					}
					
					default:
						return false;
				}
			} catch (DeserializationException e) {
				System.err.println(e.toString());
				return false;
			}
			
		}
		
	}
    
	/**
	 * Calling side: each method fills the matching params struct, serializes it with the method's
	 * type constant and passes it to the proxy handler's receiver. No method waits for the peer.
	 */
	public static final class Proxy extends Interface.AbstractProxy
	implements LearningTaskController.Proxy {
		/**
		 * Constructor for the proxy implementation of the given interface.
		 */
		public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
			super(core, messageReceiver);
		}

		@Override
		public void beginObservation(UnguessableToken id, FeatureValue[] values,
				TargetValue target) {
			LearningTaskControllerBeginObservationParams _message = 
					new LearningTaskControllerBeginObservationParams();
			_message.id 		= id;
			_message.features 	= values;
			_message.target 	= target;
			// The header carries only the type and no flags, so the stub routes it through accept.
			this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(),
					new MessageHeader(
						LearningTaskController_BeginObservation_Name)));			
		}

		@Override
		public void completeObservation(UnguessableToken id, 
				ObservationCompletion completion) {
			LearningTaskControllerCompleteObservationParams _message =
					new LearningTaskControllerCompleteObservationParams();
			_message.id			= id;
			_message.completion = completion;
			this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(),
					new MessageHeader(
						LearningTaskController_CompleteObservation_Name)));
		}

		@Override
		public void cancelObservation(UnguessableToken id) {
			LearningTaskControllerCancelObservationParams _message =
					new LearningTaskControllerCancelObservationParams();
			_message.id		 = id;
			this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(),
					new MessageHeader(
						LearningTaskController_CancelObservation_Name)));
		}

		@Override
		public void updateDefaultTarget(UnguessableToken id, TargetValue target) {
			LearningTaskControllerUpdateDefaultTargetParams _message =
					new LearningTaskControllerUpdateDefaultTargetParams();
			_message.id			= id;
			_message.target		= target;
			this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(),
					new MessageHeader(
						LearningTaskController_UpdateDefaultTarget_Name)));
		}

		@Override
		public void predictDistribution(FeatureValue[] features, 
				LearningTaskController.PredictDistribution_Response callback) {
			LearningTaskControllerPredictDistributionParams _message = 
					new LearningTaskControllerPredictDistributionParams();
			
			_message.features = features;
			
			MessageReceiver responder = 
					new LearningTaskControllerPredictDistributionResponseParamsForwardToCallback(
							callback);
			// Sent with the expects-response flag, request id 0 and the responder, so the reply
			// reaches the callback through ForwardToCallback rather than being returned here.
			this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(),
					new MessageHeader(
							LearningTaskController_PredictDistribution_Name,
							MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
							0L)),
					responder);
			
		}
		
	}
	
	public LearningTaskController_Internal() {}

	/**
	 * Message type ordinals shared by Proxy, Stub and the reply classes. Both ends of the pipe
	 * must use the same numbers, so changing one breaks the mapping between sender and receiver.
	 */
	private static final int LearningTaskController_BeginObservation_Name 	= 0;
	private static final int LearningTaskController_CompleteObservation_Name	= 1;
	private static final int LearningTaskController_CancelObservation_Name		= 2;
	private static final int LearningTaskController_UpdateDefaultTarget_Name	= 3;
	private static final int LearningTaskController_PredictDistribution_Name	= 4;
	
}
