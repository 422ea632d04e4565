/*
 * Declares a single one-way call, startDetection, which takes a host interface, detection
 * arguments and three boolean switches, and returns nothing.
 */
package org.chromium.blink.mojom;

public interface OomIntervention extends org.chromium.mojo.bindings.Interface {
    interface Proxy extends org.chromium.blink.mojom.OomIntervention, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void startDetection(org.chromium.blink.mojom.OomInterventionHost host, org.chromium.blink.mojom.DetectionArgs detection, boolean navigateAds, boolean purgeV8Memory, boolean reportOomDetails);
}
