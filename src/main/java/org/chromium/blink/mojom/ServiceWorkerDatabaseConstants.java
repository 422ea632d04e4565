/*
 * Declares an empty holder class with no constants or methods.
 */
package org.chromium.blink.mojom;

public final class ServiceWorkerDatabaseConstants {


}
