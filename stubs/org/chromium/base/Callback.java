// Stand-in for Chromium base's Callback (org.chromium.base): a result handed to Java code.
package org.chromium.base;

public interface Callback<T> {
    void onResult(T result);
}
