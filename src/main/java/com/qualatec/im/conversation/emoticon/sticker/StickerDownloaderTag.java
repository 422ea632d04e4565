/*
 * Declares an empty final class in the sticker package, with no fields or methods.
 */
package com.qualatec.im.conversation.emoticon.sticker;

public final class StickerDownloaderTag {
}
