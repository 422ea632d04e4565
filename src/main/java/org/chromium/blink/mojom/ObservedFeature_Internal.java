/*
 * Connects an interface with no methods of its own to the mojo bindings runtime. MANAGER builds
 * the Proxy and Stub. The Stub answers only interface control messages: type -1 requests that
 * expect a reply go to handleRun with the responder, type -2 one-way messages go to
 * handleRunOrClosePipe, and every other type is refused. The Proxy adds no methods to
 * AbstractProxy, so it carries only what that base class offers.
 */
package org.chromium.blink.mojom;

class ObservedFeature_Internal {
    /**
     * getName() returns the interface name string; f, g and h build arrays, proxies and stubs of this
     * interface.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.ObservedFeature, org.chromium.blink.mojom.ObservedFeature.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.ObservedFeature, org.chromium.blink.mojom.ObservedFeature.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ObservedFeature";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public org.chromium.blink.mojom.ObservedFeature[] buildArray(int size) {
            // Slots start null; only the array is allocated, with no proxies or stubs in it.
            return new org.chromium.blink.mojom.ObservedFeature[size];
        }
        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.ObservedFeature impl) {
            return new Stub(core, impl);
        }
    };
    /**
     * No method ordinals exist here, so the wrapped impl is never called from this class; only
     * control traffic is handled.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<org.chromium.blink.mojom.ObservedFeature> {
        public Stub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.ObservedFeature impl) {
            super(core, impl);
        }
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            // Any DeserializationException raised while reading the message or running the control
            // helper is caught below, printed to standard error and turned into false, so a
            // malformed message is refused rather than thrown.
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Requests must expect a response (1); the sync flag (4) is carried over.
                int flags = messageWithHeader.getHeader().hasFlag(4) ? 5 : 1;
                // A false result from validateHeader refuses the message before its type is looked
                // at.
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                switch(messageWithHeader.getHeader().getType()) {
                    // -1 marks a control message that expects a reply, so handleRun also gets the
                    // core and responder it needs to send one.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRun(
                                        getCore(), MANAGER, messageWithHeader, messageReceiver);
                    // Ordinal 0 or any other type has no method behind it and is refused.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Plain messages carry no flag except an optional sync flag (4).
                int flags = messageWithHeader.getHeader().hasFlag(4) ? 4 : 0;
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                switch(messageWithHeader.getHeader().getType()) {
                    // -2 marks a one-way control message; no responder is passed because none is
                    // sent.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
    /**
     * It declares nothing of its own beyond the constructor, so every call it can make comes from
     * AbstractProxy.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements org.chromium.blink.mojom.ObservedFeature.Proxy {
        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }
    public ObservedFeature_Internal() {}
}
