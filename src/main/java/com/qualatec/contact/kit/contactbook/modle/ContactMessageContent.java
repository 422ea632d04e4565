/*
 * Empty type with no fields, methods or explicit constructor.
 */
package com.qualatec.contact.kit.contactbook.modle;

public class ContactMessageContent {   }
