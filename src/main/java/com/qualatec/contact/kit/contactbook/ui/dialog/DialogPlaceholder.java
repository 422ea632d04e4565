/*
 * An empty final class with no members that declares nothing usable.
 */
package com.qualatec.contact.kit.contactbook.ui.dialog;

public final class DialogPlaceholder {
}
