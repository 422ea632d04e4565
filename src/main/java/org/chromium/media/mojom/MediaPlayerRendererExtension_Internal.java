/*
 * Carries a single request-and-reply call, initiateScopedSurfaceRequest, over a Mojo pipe. The
 * caller's Proxy sends an empty parameter struct as message type 0 flagged as expecting a
 * response, and registers a ForwardToCallback receiver for the reply. On the other end the Stub
 * decodes the request and gives the implementation a ProxyToResponder. Calling it serializes the
 * token into a type-0 response that carries the request id copied from the incoming header.
 * ForwardToCallback then validates that response and passes the token to the caller's callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

class MediaPlayerRendererExtension_Internal {

	/**
	 * Supplies the name and version that the control-message helpers in Stub receive, and builds
	 * this file's Proxy and Stub.
	 */
	public static final Interface.Manager<MediaPlayerRendererExtension, MediaPlayerRendererExtension.Proxy> MANAGER =
			new Interface.Manager<MediaPlayerRendererExtension, MediaPlayerRendererExtension.Proxy>() {

		@Override
		public String getName() {
			return "media.mojom.MediaPlayerRendererExtension";
		}

		@Override
		public int getVersion() {
			return 0;
		}

		@Override
		public MediaPlayerRendererExtension[] buildArray(int count) {
			return new MediaPlayerRendererExtension[count];
		}

		@Override
		public MediaPlayerRendererExtension_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
			return new MediaPlayerRendererExtension_Internal.Proxy(core, messageReceiver);
		}

		@Override
		public MediaPlayerRendererExtension_Internal.Stub buildStub(Core core, MediaPlayerRendererExtension impl) {
			return new MediaPlayerRendererExtension_Internal.Stub(core, impl);
		}
	};

	public MediaPlayerRendererExtension_Internal() {
	}

	public static final class MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams extends Struct {
		/**
		 * 8 bytes is only the struct header, because the request carries no arguments.
		 */
		public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
		public static final DataHeader DEFAULT_STRUCT_INFO;

		public MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams() {
			this(0);
		}

		public MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams(int version) {
			super(8, version);
		}
		
		/**
		 * Only the header is read and validated, since there are no fields. The stack depth is
		 * still raised and restored in finally, as in the other structs.
		 */
		public static MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams decode(Decoder decoder) {
			if(decoder == null) {
				return null;
			} else {
				decoder.increaseStackDepth();

				MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams result;
				try {
					DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
					result = new MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams(mainDataHeader.elementsOrVersion);
				} finally {
					decoder.decreaseStackDepth();
				}

				return result;
			}
		}

		public static MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@Override
		public final void encode(Encoder encoder) {
			// Writing the header is the whole encoding because there are no fields, so the
			// returned encoder is not kept.
			encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
		}

		static {
			DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
		}
	}

	public static final class MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams extends Struct {
		/**
		 * 16 bytes: the 8-byte header plus one pointer to the token struct.
		 */
		public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
		public static final DataHeader DEFAULT_STRUCT_INFO;
		public UnguessableToken requestToken;

		public MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams() {
			this(0);
		}

		public MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams(int version) {
			super(16, version);
		}
		
		public static MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams decode(Decoder decoder) {
			if(decoder == null) {
				return null;
			} else {
				decoder.increaseStackDepth();

				MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams result;
				try {
					DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
					result = new MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams(mainDataHeader.elementsOrVersion);
					// The token pointer at offset 8 is non-nullable, so a reply without a token
					// fails to decode.
					result.requestToken = UnguessableToken.decode(decoder.readPointer(8, false));
				} finally {
					decoder.decreaseStackDepth();
				}

				return result;
			}
		}

		public static MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@Override
		public final void encode(Encoder encoder) {
			Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			dataEncoder.encode(this.requestToken, 8, false);
		}

		static {
			DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
		}
	}

	/**
	 * Runs on the caller's side. It receives the reply message and turns it back into a call on
	 * the caller's callback.
	 */
	public static class MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

		/**
		 * Caller-supplied callback, invoked with the decoded token when a valid reply arrives.
		 */
		public final MediaPlayerRendererExtension.InitiateScopedSurfaceRequest_Response callback;

		public MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParamsForwardToCallback(MediaPlayerRendererExtension.InitiateScopedSurfaceRequest_Response callback) {
			this.callback = callback;
		}

		@Override
		public boolean accept(Message message) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Only a response (flag 2) to message type 0 is accepted.
				if(!header.validateHeader(0, 2)) {
					return false;
				} else {
					// A payload that fails to decode throws into the catch, so the callback is not
					// invoked for that message.
					MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams data = MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams.deserialize(messageWithHeader.getPayload());
					this.callback.call(data.requestToken);
					return true;
				}
			} catch (DeserializationException e) {
				// Unlike the Stub methods, this path does not print the failure; it only reports
				// the message as unhandled.
				return false;
			}
		}
	}

	/**
	 * Given to the implementation as its callback. Calling it sends the reply back through the
	 * receiver the Stub got with the request.
	 */
	public static class MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParamsProxyToResponder implements MediaPlayerRendererExtension.InitiateScopedSurfaceRequest_Response {

		public final Core core;
		public final MessageReceiver receiver;
		/**
		 * Copied from the incoming request header so the reply header carries the same id.
		 */
		public final long requestId;

		public MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
			this.core = core;
			this.receiver = receiver;
			this.requestId = requestId;
		}

		@Override
		public void call(UnguessableToken token) {
			MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams _result = new MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParams();
			_result.requestToken = token;
			// Type 0 with flag 2 marks a response. This is exactly the pair ForwardToCallback
			// checks with validateHeader(0, 2) on the other end.
			ServiceMessage _message = _result.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));
			this.receiver.accept(_message);
		}
	}

	public static final class Proxy extends Interface.AbstractProxy implements MediaPlayerRendererExtension.Proxy {

		public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
			super(core, messageReceiver);
		}

		@Override
		public void initiateScopedSurfaceRequest(MediaPlayerRendererExtension.InitiateScopedSurfaceRequest_Response callback) {
			MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams _message = new MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams();
			this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new MediaPlayerRendererExtension_Internal.MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParamsForwardToCallback(callback));
		}
	}

	/**
	 * Runs on the implementation side and routes incoming messages by their type number.
	 */
	public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<MediaPlayerRendererExtension> {

		public Stub(Core core, MediaPlayerRendererExtension impl) {
			super(core, impl);
		}

		/**
		 * Accepts control message -1 and the scoped-surface request of type 0. The responder it
		 * receives is wrapped in a ProxyToResponder, so the implementation replies through it.
		 */
		@Override
		public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Expects the response flag, plus the sync flag when the message carries it.
				if(!header.validateHeader(header.hasFlag(4)?5:1)) {
					return false;
				} else {
					int type = header.getType();
					// Assigned only in case 0; the other branches return without using it.
					MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams data = null;
					switch(type) {
						case -1:
							return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MediaPlayerRendererExtension_Internal.MANAGER, messageWithHeader, receiver);
						case 0:
							// The request struct has no fields, but decoding still validates its
							// header before the implementation is called.
							data = MediaPlayerRendererExtensionInitiateScopedSurfaceRequestParams.deserialize(messageWithHeader.getPayload());
							// Passing header.getRequestId() lets the eventual reply carry the same
							// id as this request.
							this.getImpl().initiateScopedSurfaceRequest(new MediaPlayerRendererExtension_Internal.MediaPlayerRendererExtensionInitiateScopedSurfaceRequestResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
							return true;
						default:
							return false;
					}
				}
			} catch (DeserializationException e) {
				// Decoding errors are printed and reported as unhandled instead of thrown.
				System.err.println(e.toString());
				return false;
			}
		}

		/**
		 * The only request here needs a responder, so a one-way message is handled only if it is
		 * control message -2. A type-0 request that arrives without a responder returns false.
		 */
		@Override
		public boolean accept(Message message) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// As in the client stub, a one-way message may carry only the sync flag or none.
				if(!header.validateHeader(header.hasFlag(4)?4:0)) {
					return false;
				} else {
					switch(header.getType()) {
						case -2:
							return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaPlayerRendererExtension_Internal.MANAGER, messageWithHeader);
						default:
							return false;
					}
				}
			} catch (DeserializationException e) {
				System.err.println(e.toString());
				return false;
			}
		}
	}
}
