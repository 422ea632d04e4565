/*
 * Empty marker interface: it declares no methods and types only tag themselves with it.
 */
package com.qualatec.im.db.interf;

public interface ContactUserMarker {
}
