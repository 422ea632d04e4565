/*
 * Declares three requests with callback replies: openBucket takes a name and BucketPolicies and
 * answers with a BucketHost, deleteBucket takes a name and answers with a Boolean, and keys
 * answers with a String array and a Boolean.
 */
package org.chromium.blink.mojom;

public interface BucketManagerHost
        extends org.chromium.mojo.bindings.Interface {

  interface OpenBucket_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<org.chromium.blink.mojom.BucketHost> {}

  void openBucket(
      String name, BucketPolicies policies, OpenBucket_Response callback);

  interface DeleteBucket_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}

  void deleteBucket(String name, DeleteBucket_Response callback);

  interface Keys_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<String[], Boolean> {}

  void keys(Keys_Response callback);

  interface Proxy extends BucketManagerHost, org.chromium.mojo.bindings.Interface.Proxy {}
}
