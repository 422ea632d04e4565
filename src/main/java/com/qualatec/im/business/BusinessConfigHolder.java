/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.qualatec.im.business;

public final class BusinessConfigHolder {
}
