/*
 * Declares an empty final class with no fields or methods.
 */
package com.qualatec.im.login.ui;

public final class EmptyLoginUiMarkerP {
}
