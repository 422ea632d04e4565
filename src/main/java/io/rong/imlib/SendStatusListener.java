/*
 * Marker interface with no methods for implementers to supply.
 */
package io.rong.imlib;

public interface SendStatusListener {
}
