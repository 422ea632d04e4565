/*
 * Declares an empty final class with no members or state.
 */
package org.chromium.cc.base;

public final class CcSwitches {
}
