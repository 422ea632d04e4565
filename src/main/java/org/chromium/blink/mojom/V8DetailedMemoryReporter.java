/*
 * Declares the memory-usage interface: a caller passes a Mode value and a callback that later
 * receives one PerProcessV8MemoryUsage.
 */
package org.chromium.blink.mojom;

public interface V8DetailedMemoryReporter extends
        org.chromium.mojo.bindings.Interface {

    /**
     * Mode values 0 through 2 are valid; validate throws DeserializationException for any other
     * int, and fromValue leaves the int unchanged.
     */
    public static final class Mode {

        public @interface EnumType {}

        public static boolean isValid(int value) {
            return value >= 0 && value <= 2;
        }

        public static int fromValue(int value) {
            return value;
        }

        public static void validate(int value) {
            if (!isValid(value)) {
                throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
            }
        }
    }


    interface GetV8MemoryUsage_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<PerProcessV8MemoryUsage> {}

    interface Proxy extends V8DetailedMemoryReporter, org.chromium.mojo.bindings.Interface.Proxy {}

    void getV8MemoryUsage(
            int mode,
            V8DetailedMemoryReporter.GetV8MemoryUsage_Response callback);
}
