/*
 * Passes sandbox flag ints through unchanged: fromInt returns its argument, and validate never
 * throws.
 */
package org.chromium.network.mojom;

/**
* network::mojom::WebSandboxFlags.
*/
public final class WebSandboxFlags {

    public @interface EnumType {}


    // Every value is accepted.
    public static void validate(int value) {
        
    }


    @EnumType
    public static int fromInt(int value) {
        return value;
    }

}
