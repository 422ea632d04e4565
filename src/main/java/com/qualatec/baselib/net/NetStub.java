/*
 * Declares an empty final class with no fields or methods.
 */
package com.qualatec.baselib.net;

public final class NetStub {
}
