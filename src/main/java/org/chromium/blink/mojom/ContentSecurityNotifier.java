package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

/**
 * All three methods are one-way. None takes a callback, so callers get no answer.
 */
public interface ContentSecurityNotifier extends Interface {
    public interface Proxy extends ContentSecurityNotifier, Interface.Proxy { }

    // Reports that insecure content ran.
    void notifyInsecureContentRan(Url url, Url mainFrameUrl);

    // Reports that content with certificate errors ran.
    void notifyContentWithCertificateErrorsRan();

    // Reports that content with certificate errors was displayed.
    void notifyContentWithCertificateErrorsDisplayed();
}
