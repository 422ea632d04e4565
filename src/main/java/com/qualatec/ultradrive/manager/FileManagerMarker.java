/*
 * An empty final class with no fields, methods or constructors.
 */
package com.qualatec.ultradrive.manager;

public final class FileManagerMarker {
}
