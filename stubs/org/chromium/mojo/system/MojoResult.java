// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system), written for the mojom
// bindings of this tree: result codes that MojoException carries.
package org.chromium.mojo.system;

public final class MojoResult {
    public static final int OK = 0;
    public static final int CANCELLED = 1;
    public static final int UNKNOWN = 2;
    public static final int INVALID_ARGUMENT = 3;
    public static final int NOT_FOUND = 5;
    public static final int FAILED_PRECONDITION = 9;
    public static final int OUT_OF_RANGE = 11;
    public static final int UNAVAILABLE = 14;
    public static final int SHOULD_WAIT = 17;

    private MojoResult() {}
}
