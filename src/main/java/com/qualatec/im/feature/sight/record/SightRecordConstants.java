/*
 * Declares a final class with no members in this package.
 */
package com.qualatec.im.feature.sight.record;

public final class SightRecordConstants {
}
