/*
 * Declares six asynchronous bucket requests. Each reply arrives through a Callbacks callback whose
 * last argument is a Boolean. Only setExpires sends a value with its request, a mojo_base Time.
 * The Manager field ties the interface to the factory that builds its Proxy and Stub.
 */
package org.chromium.blink.mojom;

public interface BucketHost extends org.chromium.mojo.bindings.Interface {

  Manager<BucketHost, BucketHost.Proxy> v0 = BucketHost_Internal.a;

  interface Persist_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, Boolean> {}

  void persist(Persist_Response callback);

  interface Estimate_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Long, Long, Boolean> {}

  void estimate(Estimate_Response callback);

  interface Expires_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<org.chromium.mojo_base.mojom.Time, Boolean> {}

  void expires(Expires_Response callback);

  interface SetExpires_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}

  void setExpires(
      org.chromium.mojo_base.mojom.Time expires,
      SetExpires_Response callback);

  interface Durability_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer, Boolean> {}

  void durability(Durability_Response callback);

  interface Persisted_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, Boolean> {}

  void persisted(Persisted_Response callback);

  interface Proxy extends BucketHost, org.chromium.mojo.bindings.Interface.Proxy {}
}
