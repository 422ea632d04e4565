/*
 * validate accepts any int, and getValue returns it unchanged.
 */
package org.chromium.media_session.mojom;

public final class MicrophoneState {

    public @interface EnumType {
    }

    public static void validate(int value) {
    }

    public static int getValue(int value) {
        return value;
    }
}
