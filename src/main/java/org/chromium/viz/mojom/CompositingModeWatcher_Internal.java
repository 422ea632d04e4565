/*
 * Provides the Mojo bindings behind CompositingModeWatcher: a manager that names the interface and
 * builds proxies and stubs, a proxy that turns calls into messages, and a stub that checks
 * incoming messages and dispatches them to an implementation. A call on the proxy builds an empty
 * params struct. It serializes that struct with a header carrying the method ordinal and hands it
 * to the message receiver without a responder. On the receiving side the stub validates the
 * header, switches on the message type, decodes the payload and calls the implementation. The
 * params struct has no fields, so its encoding is only its 8-byte header.
 */
package org.chromium.viz.mojom;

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

class CompositingModeWatcher_Internal {

    /**
     * getVersion reports 0, and the stub passes this same manager to the control-message helpers,
     * so the name and version given here are the ones those helpers work with.
     */
    public static final Interface.Manager<CompositingModeWatcher, CompositingModeWatcher.Proxy> manager =
            new Interface.Manager<CompositingModeWatcher, CompositingModeWatcher.Proxy>() {

      @Override
      public String getName() {
        return "viz.mojom.CompositingModeWatcher";
      }

      @Override
      public int getVersion() {
        return 0;
      }

      @Override
      public CompositingModeWatcher[] buildArray(int size) {
        return new CompositingModeWatcher[size];
      }

      @Override
      public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
        return new Proxy(core, messageReceiver);
      }

      @Override
      public Stub buildStub(
          Core core, CompositingModeWatcher impl) {
        return new Stub(core, impl);
      }

    };

    /**
     * The proxy writes this value as the message type and the stub switches on it; if the two
     * sides used different values, calls would fall to the default branch and be rejected.
     */
    private static final int COMPOSITING_MODE_FALLBACK_TO_SOFTWARE_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements CompositingModeWatcher.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void compositingModeFallbackToSoftware() {

            // The method has no arguments, so this object carries nothing; it still gives the
            // message a well-formed struct payload that the stub's decode can check.
            CompositingModeWatcherCompositingModeFallbackToSoftwareParams _message = new CompositingModeWatcherCompositingModeFallbackToSoftwareParams();

            // No responder as this interface does not have a return type.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(COMPOSITING_MODE_FALLBACK_TO_SOFTWARE_ORDINAL)));
        }

    }


    public static final class Stub extends Interface.Stub<CompositingModeWatcher> {

        public Stub(Core core, CompositingModeWatcher impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
              ServiceMessage messageWithHeader = message.asServiceMessage();
              MessageHeader header = messageWithHeader.getHeader();

              // A header that fails validation is rejected with false before any dispatch, so the
              // implementation is never called for it.
              if (!header.validateHeader(header.hasFlag(4) ?
                      4 : 0)) {
                return false;
              }

              switch(header.getType()) {

                // Type -2 goes to the shared control-message helper together with this manager,
                // never to the implementation.
                case -2:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, messageWithHeader);
                case COMPOSITING_MODE_FALLBACK_TO_SOFTWARE_ORDINAL:
                    // The decoded struct is discarded; decoding still runs so that a malformed
                    // payload throws DeserializationException and is rejected before the
                    // implementation is called.
                    CompositingModeWatcherCompositingModeFallbackToSoftwareParams.decodeFromMessage(messageWithHeader.getPayload());


                    getImpl().compositingModeFallbackToSoftware();
                    return true;

                // Unknown types return false, which reports the message as not handled.
                default:
                  return false;
              }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
              // Deserialization failures are printed to standard error and become a false return
              // instead of propagating to the caller.
              System.err.println(e.toString());
              return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ?
                        5 : 1)) {
                    return false;
                }

                // Only type -1 is answered here, through handleRun; the interface's one method has
                // no reply, so no ordinal of its own is accepted on this path.
                if (header.getType() != -1) {
                    return false;
                }

                return InterfaceControlMessagesHelper
                        .handleRun(getCore(), manager, messageWithHeader, messageReceiver);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public CompositingModeWatcher_Internal() {}


    public static final class CompositingModeWatcherCompositingModeFallbackToSoftwareParams extends Struct {

        /**
         * Eight bytes is the struct header alone; no field bytes follow it.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CompositingModeWatcherCompositingModeFallbackToSoftwareParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CompositingModeWatcherCompositingModeFallbackToSoftwareParams() {
            this(0);
        }

        public static CompositingModeWatcherCompositingModeFallbackToSoftwareParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when header validation throws.
            decoder.increaseStackDepth();
            try {
                // The header must match an entry of VERSION_ARRAY; its version is kept on the
                // result even though no field depends on it.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                CompositingModeWatcherCompositingModeFallbackToSoftwareParams result = new CompositingModeWatcherCompositingModeFallbackToSoftwareParams(mainDataHeader.elementsOrVersion);


                return result;
            } finally {
              decoder.decreaseStackDepth();
            }
        }

        public static CompositingModeWatcherCompositingModeFallbackToSoftwareParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Reserving the header is the whole encoding, since the struct has no fields to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


        }
    }

}
