/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.qualatec.team.ui;

public final class ConstructorMarker {
}
