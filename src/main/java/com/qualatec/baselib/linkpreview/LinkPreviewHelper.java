/*
 * Declares an empty final class with no fields or methods.
 */
package com.qualatec.baselib.linkpreview;

public final class LinkPreviewHelper {
}
