/*
 * Declares a two-method asynchronous interface in which each call takes a callback instead of
 * returning a value: enableProtection reports one Boolean, and queryStatus reports a Boolean and
 * two Integers.
 */
package org.chromium.media.mojom;

public interface OutputProtection extends org.chromium.mojo.bindings.Interface {
    public interface Proxy extends OutputProtection, org.chromium.mojo.bindings.Interface.Proxy {
    }

    public interface EnableProtection_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {
    }

    public interface QueryStatus_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Boolean, Integer, Integer> {
    }

    /**
     * LinkType and ProtectionType hold only an EnumType annotation, with no constants or
     * validation.
     */
    public static final class LinkType {
        public @interface EnumType {
        }
    }

    public static final class ProtectionType {
        public @interface EnumType {
        }
    }

    void enableProtection(int protection, EnableProtection_Response enableProtection_Response);

    void queryStatus(QueryStatus_Response queryStatus_Response);
}
