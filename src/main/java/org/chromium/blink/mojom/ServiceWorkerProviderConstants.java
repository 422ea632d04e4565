/*
 * Declares no members, so it holds no constants or state.
 */
package org.chromium.blink.mojom;

public final class ServiceWorkerProviderConstants {
}
