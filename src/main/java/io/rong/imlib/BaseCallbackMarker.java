/*
 * Declares an empty interface that adds no methods, only a shared type.
 */
package io.rong.imlib;

public abstract interface BaseCallbackMarker {}
