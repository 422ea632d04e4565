package org.chromium.blink.mojom;


/**
 * The mojom interface blink.mojom.ObservedFeature. This file was missing from the tree: it is written from ObservedFeature_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface ObservedFeature extends org.chromium.mojo.bindings.Interface {

    interface Proxy extends ObservedFeature, org.chromium.mojo.bindings.Interface.Proxy {}


}
