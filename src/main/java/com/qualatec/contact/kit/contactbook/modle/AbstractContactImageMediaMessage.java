/*
 * Media content subtype with no fields or behaviour of its own.
 */
package com.qualatec.contact.kit.contactbook.modle;

public class AbstractContactImageMediaMessage extends AbstractContactMediaMessageContent {

}
