/*
 * Joins the snap content and UiMessage provider contracts into one type, adding no members.
 */
package app.chat.provider;

import com.qualatec.imkit.model.UiMessage;

import io.rong.imlib.model.MessageContent;

import message.MessageProvider;

public interface StickerContentListener<T extends MessageContent>
        extends SnapContentProvider<T>, MessageProvider<UiMessage>
{

}
