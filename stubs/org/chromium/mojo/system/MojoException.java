// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): the unchecked error of
// the in-process Mojo core and bindings.
package org.chromium.mojo.system;

public class MojoException extends RuntimeException {
    private final int mCode;

    public MojoException(int code) {
        super("Mojo error " + code);
        mCode = code;
    }

    public MojoException(String message) {
        super(message);
        mCode = MojoResult.UNKNOWN;
    }

    public MojoException(Throwable cause) {
        super(cause);
        mCode = MojoResult.UNKNOWN;
    }

    public int getMojoResult() {
        return mCode;
    }
}
