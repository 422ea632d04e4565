/*
 * Empty final type that serves only as the parameter of ContactManager's ignored constructor.
 */
package com.qualatec.contacts2b.contactmanager;

public final class ContactManagerPlaceholder {

}
