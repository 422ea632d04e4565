// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): a pair of values, as the
// two ends of a pipe.
package org.chromium.mojo.system;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
