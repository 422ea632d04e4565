package com.qualatec.contact.kit.contactbook.modle;

/**
 * Adds no fields; the subtype alone marks the content as sight media.
 */
public class AbstractContactSightMediaMessage extends AbstractContactMediaMessageContent {

}
