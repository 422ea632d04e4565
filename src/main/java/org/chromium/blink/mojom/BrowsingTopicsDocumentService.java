/*
 * Declares one request with no arguments whose reply is an EpochTopic array delivered to a
 * one-argument callback.
 */
package org.chromium.blink.mojom;

public interface BrowsingTopicsDocumentService
        extends org.chromium.mojo.bindings.Interface {

  interface GetBrowsingTopics_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<EpochTopic[]> {}

  void getBrowsingTopics(GetBrowsingTopics_Response callback);

  interface Proxy
          extends BrowsingTopicsDocumentService, org.chromium.mojo.bindings.Interface.Proxy {}
}
