package org.chromium.blink.mojom;

/**
 * Single method with no response callback: getInterface only hands over a pending receiver.
 */
public interface BrowserInterfaceBroker
        extends org.chromium.mojo.bindings.Interface {

  Manager<BrowserInterfaceBroker, BrowserInterfaceBroker.Proxy> u0 = BrowserInterfaceBroker_Internal.a;

  void getInterface(org.chromium.mojo_base.mojom.GenericPendingReceiver receiver);

  interface Proxy extends BrowserInterfaceBroker, org.chromium.mojo.bindings.Interface.Proxy {}
}
