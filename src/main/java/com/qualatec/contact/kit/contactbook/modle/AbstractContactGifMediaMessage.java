/*
 * Media content subtype that adds nothing to the inherited fields.
 */
package com.qualatec.contact.kit.contactbook.modle;

public class AbstractContactGifMediaMessage extends AbstractContactMediaMessageContent {
}
