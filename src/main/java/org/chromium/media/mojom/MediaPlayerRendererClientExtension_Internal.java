/*
 * Carries two one-way notifications, a new media duration and a new video size, across a Mojo
 * message pipe. On the sending side the Proxy wraps each argument in its own parameter struct and
 * serializes it under a message type number: 1 for duration and 0 for video size. On the receiving
 * side the Stub validates the header, picks the struct by that same type number, decodes it and
 * hands the single field to the implementation. MANAGER is shared by both ends and is also what
 * the control-message helpers receive. The type numbers in Proxy and Stub must stay paired, or a
 * notification would be decoded as the wrong struct.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

class MediaPlayerRendererClientExtension_Internal {

	/**
	 * Builds proxies, stubs and arrays for this interface. The name and version it reports are
	 * what the control-message helpers in Stub see.
	 */
	public static final Interface.Manager<MediaPlayerRendererClientExtension, MediaPlayerRendererClientExtension.Proxy> MANAGER =
			new Interface.Manager<MediaPlayerRendererClientExtension, MediaPlayerRendererClientExtension.Proxy>() {

		@Override
		public String getName() {
			return "media.mojom.MediaPlayerRendererClientExtension";
		}

		@Override
		public int getVersion() {
			return 0;
		}

		@Override
		public MediaPlayerRendererClientExtension[] buildArray(int count) {
			return new MediaPlayerRendererClientExtension[count];
		}

		@Override
		public MediaPlayerRendererClientExtension_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
			return new MediaPlayerRendererClientExtension_Internal.Proxy(core, messageReceiver);
		}

		@Override
		public MediaPlayerRendererClientExtension_Internal.Stub buildStub(Core core, MediaPlayerRendererClientExtension impl) {
			return new MediaPlayerRendererClientExtension_Internal.Stub(core, impl);
		}
	};

	public MediaPlayerRendererClientExtension_Internal() {
	}

	public static final class MediaPlayerRendererClientExtensionOnDurationChangeParams extends Struct {
		/**
		 * 16 bytes is the 8-byte struct header plus one 8-byte pointer to the nested duration
		 * struct. Version 0 is the only layout readAndValidateDataHeader accepts.
		 */
		public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
		/**
		 * Assigned in the static block to the single entry of VERSION_ARRAY, and used by encode to
		 * write the header.
		 */
		public static final DataHeader DEFAULT_STRUCT_INFO;
		public TimeDelta duration;

		public MediaPlayerRendererClientExtensionOnDurationChangeParams() {
			this(0);
		}

		/**
		 * decode passes the version read from the wire header, so a decoded struct records the
		 * version it was sent with.
		 */
		public MediaPlayerRendererClientExtensionOnDurationChangeParams(int version) {
			super(16, version);
		}
		
		/**
		 * Returns null for a null decoder. Otherwise it reads the header, then the pointer at
		 * offset 8. The stack depth is raised for the nested read and lowered in finally, so a
		 * validation failure thrown midway still leaves the decoder's depth balanced.
		 */
		public static MediaPlayerRendererClientExtensionOnDurationChangeParams decode(Decoder decoder) {
			if(decoder == null) {
				return null;
			} else {
				decoder.increaseStackDepth();

				MediaPlayerRendererClientExtensionOnDurationChangeParams result;
				try {
					DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
					result = new MediaPlayerRendererClientExtensionOnDurationChangeParams(mainDataHeader.elementsOrVersion);
					// false marks the pointer as non-nullable, so a message without a duration
					// fails to decode instead of producing a null field.
					result.duration = TimeDelta.decode(decoder.readPointer(8, false));
				} finally {
					decoder.decreaseStackDepth();
				}

				return result;
			}
		}

		/**
		 * Wraps the payload in a fresh Decoder. A DeserializationException is not caught here; it
		 * propagates to the Stub, which catches it.
		 */
		public static MediaPlayerRendererClientExtensionOnDurationChangeParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@Override
		public final void encode(Encoder encoder) {
			// Writes the header first, then the nested struct pointer at offset 8, matching the
			// layout decode reads back.
			Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			dataEncoder.encode(this.duration, 8, false);
		}

		static {
			DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
		}
	}

	/**
	 * Same 16-byte layout as the duration params, with the Size pointer at offset 8.
	 */
	public static final class MediaPlayerRendererClientExtensionOnVideoSizeChangeParams extends Struct {
		public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
		public static final DataHeader DEFAULT_STRUCT_INFO;
		public Size size;

		public MediaPlayerRendererClientExtensionOnVideoSizeChangeParams() {
			this(0);
		}

		public MediaPlayerRendererClientExtensionOnVideoSizeChangeParams(int version) {
			super(16, version);
		}
		
		public static MediaPlayerRendererClientExtensionOnVideoSizeChangeParams decode(Decoder decoder) {
			if(decoder == null) {
				return null;
			} else {
				decoder.increaseStackDepth();

				MediaPlayerRendererClientExtensionOnVideoSizeChangeParams result;
				try {
					DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
					result = new MediaPlayerRendererClientExtensionOnVideoSizeChangeParams(mainDataHeader.elementsOrVersion);
					// Like duration, the size pointer is non-nullable, so a missing Size rejects
					// the whole message.
					result.size = Size.decode(decoder.readPointer(8, false));
				} finally {
					decoder.decreaseStackDepth();
				}

				return result;
			}
		}

		public static MediaPlayerRendererClientExtensionOnVideoSizeChangeParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@Override
		public final void encode(Encoder encoder) {
			Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			dataEncoder.encode(this.size, 8, false);
		}

		static {
			DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
		}
	}

	/**
	 * Sends each call as a one-way message through the proxy handler's receiver. No responder is
	 * registered, so nothing comes back to the caller.
	 */
	public static final class Proxy extends Interface.AbstractProxy implements MediaPlayerRendererClientExtension.Proxy {

		public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
			super(core, messageReceiver);
		}

		@Override
		public void onDurationChange(TimeDelta duration) {
			MediaPlayerRendererClientExtensionOnDurationChangeParams _message = new MediaPlayerRendererClientExtensionOnDurationChangeParams();
			_message.duration = duration;
			// Type 1 is what Stub.accept maps back to onDurationChange.
			this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1)));
		}

		@Override
		public void onVideoSizeChange(Size size) {
			MediaPlayerRendererClientExtensionOnVideoSizeChangeParams _message = new MediaPlayerRendererClientExtensionOnVideoSizeChangeParams();
			_message.size = size;
			// Type 0 is what Stub.accept maps back to onVideoSizeChange.
			this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
		}
	}

	public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<MediaPlayerRendererClientExtension> {

		public Stub(Core core, MediaPlayerRendererClientExtension impl) {
			super(core, impl);
		}

		/**
		 * Neither notification expects a reply. With a responder, only the interface control
		 * message of type -1 is handled, and every other type returns false.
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
					switch(type) {
						case -1:
							return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MediaPlayerRendererClientExtension_Internal.MANAGER, messageWithHeader, receiver);
						default:
							return false;
					}
				}
			} catch (DeserializationException e) {
				// Decoding errors are printed to standard error and reported as an unhandled
				// message rather than rethrown.
				System.err.println(e.toString());
				return false;
			}
		}

		@Override
		public boolean accept(Message message) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// A one-way message may carry only the sync flag (4) or no flag at all; anything
				// else fails validation.
				if(!header.validateHeader(header.hasFlag(4)?4:0)) {
					return false;
				} else {
					int type = header.getType();

					// Declared before the switch for case 0; case 1 uses its own local of the
					// other struct type.
					MediaPlayerRendererClientExtensionOnVideoSizeChangeParams data;

					switch(type) {
						case -2:
							// Type -2 control messages go to the bindings helper together with
							// this interface's MANAGER.
							return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaPlayerRendererClientExtension_Internal.MANAGER, messageWithHeader);
						case 0:
							// If the payload does not decode, the exception skips the
							// implementation call and lands in the catch below.
							data = MediaPlayerRendererClientExtensionOnVideoSizeChangeParams.deserialize(messageWithHeader.getPayload());
							this.getImpl().onVideoSizeChange(data.size);
							return true;
						case 1:
							MediaPlayerRendererClientExtensionOnDurationChangeParams data2 = MediaPlayerRendererClientExtensionOnDurationChangeParams.deserialize(messageWithHeader.getPayload());
							this.getImpl().onDurationChange(data2.duration);
							return true;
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
