/*
 * Final class with an empty body: no fields, methods or constructors.
 */
package com.qualatec.im.biologicallock;

public final class BiologicalLockUnitD {
}
