/*
 * Declares a final class with no members and no constants.
 */
package org.chromium.network.mojom;

public final class NetworkContextConstants {
}
