/*
 * Carries many context menu fields in a 184-byte Mojo struct: URLs, UTF-16 texts, flags,
 * coordinates, suggestions, custom items and several enum values. decode() reads the header, then
 * every field by offset. It validates the enum-typed ints (mediaType, referrerPolicy,
 * menuSourceType, inputFieldType) through their enum classes, so an out-of-range value throws
 * DeserializationException. suggestions and customItems are pointer arrays whose element count
 * comes from each array's own header. encode() writes the same offsets, and a null array there
 * goes to encodeNullPointer.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.network.mojom.ReferrerPolicy;
import org.chromium.ui.mojom.MenuSourceType;
import org.chromium.url.mojom.Url;

/**
 * Fields are laid out by size, not by declaration order. Ints sit at 8 to 16, four booleans share
 * offset 20, and pointers start at 24. decode and encode() must keep identical offsets.
 */
public final class UntrustworthyContextMenuParams extends Struct {

    /**
     * 184 is the 8-byte header plus fields up to editCaret at 176, whose 4 bytes are padded to a
     * full 8-byte word ending at 184.
     */
    private static final int STRUCT_SIZE = 184;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url pageUrl;
    public boolean isEditable;
    public boolean isSpellcheckEnabled;
    public boolean isPasteAllowed;
    public boolean isTranslatable;
    public String16 altText;
    public String16 securityInfo;
    public String16[] suggestions;
    public int mediaType;
    public int mouseX;
    public int sourceFlags;
    public Url linkUrl;
    public String16 linkText;
    public Url sourceUrl;
    public String16 selectionText;
    public Rect selectionRect;
    public String frameSecurityInfo;
    public String16 titleText;
    public String16 suggestedFilename;
    public Url frameUrl;
    public int mediaFlags;
    public int selectionFlags;
    public int editCaret;
    public int inputFieldType;
    public Impression impression;
    public int editX;
    public int editY;
    public int inputX;
    public int referrerPolicy;
    public CustomContextMenuItem[] customItems;
    public int menuSourceType;

    public UntrustworthyContextMenuParams(int i) {
        super(STRUCT_SIZE, i);
    }

    public UntrustworthyContextMenuParams() {
        this(0);
    }

    public static UntrustworthyContextMenuParams decode(Decoder decoder0) {
        if (decoder0 == null) return null;
        decoder0.increaseStackDepth();
        try {
            DataHeader dataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UntrustworthyContextMenuParams untrustworthyContextMenuParams = new UntrustworthyContextMenuParams(dataHeader0.elementsOrVersion);
            untrustworthyContextMenuParams.mediaType = decoder0.readInt(8);
            ContextMenuDataMediaType.validate(untrustworthyContextMenuParams.mediaType);
            // mediaType is validated, then replaced by whatever ContextMenuDataMediaType.toValue
            // returns for it.
            untrustworthyContextMenuParams.mediaType = ContextMenuDataMediaType.toValue(untrustworthyContextMenuParams.mediaType);
            untrustworthyContextMenuParams.mouseX = decoder0.readInt(12);
            untrustworthyContextMenuParams.sourceFlags = decoder0.readInt(16);
            // The four booleans are bits 0 to 3 of the byte at offset 20. isPasteAllowed is bit 2,
            // so a byte of 0b0101 makes isEditable and isPasteAllowed true and the other two
            // false.
            untrustworthyContextMenuParams.isEditable = decoder0.readBoolean(20, 0);
            untrustworthyContextMenuParams.isSpellcheckEnabled = decoder0.readBoolean(20, 1);
            untrustworthyContextMenuParams.isPasteAllowed = decoder0.readBoolean(20, 2);
            untrustworthyContextMenuParams.isTranslatable = decoder0.readBoolean(20, 3);
            // Pointers take 8 bytes each, stepping 24, 32, 40, 48 and 56 before the ints at 64 and
            // 68 share one word.
            untrustworthyContextMenuParams.linkUrl = Url.decode(decoder0.readPointer(24, false));
            untrustworthyContextMenuParams.linkText = String16.decode(decoder0.readPointer(32, false));
            // impression is the only pointer read with true; encode() also passes true at offset 40.
            untrustworthyContextMenuParams.impression = Impression.e(decoder0.readPointer(40, true));
            untrustworthyContextMenuParams.sourceUrl = Url.decode(decoder0.readPointer(48, false));
            untrustworthyContextMenuParams.pageUrl = Url.decode(decoder0.readPointer(56, false));
            untrustworthyContextMenuParams.mediaFlags = decoder0.readInt(64);
            untrustworthyContextMenuParams.selectionFlags = decoder0.readInt(68);
            untrustworthyContextMenuParams.selectionText = String16.decode(decoder0.readPointer(72, false));
            untrustworthyContextMenuParams.titleText = String16.decode(decoder0.readPointer(80, false));
            untrustworthyContextMenuParams.altText = String16.decode(decoder0.readPointer(88, false));
            untrustworthyContextMenuParams.suggestedFilename = String16.decode(decoder0.readPointer(96, false));
            untrustworthyContextMenuParams.securityInfo = String16.decode(decoder0.readPointer(104, false));
            // The -1 passes no fixed length, so the suggestions count comes from the array's own
            // header.
            Decoder decoder1 = decoder0.readPointer(112, false);
            DataHeader dataHeader1 = decoder1.readDataHeaderForPointerArray(-1);
            untrustworthyContextMenuParams.suggestions = new String16[dataHeader1.elementsOrVersion];
            for (int i0 = 0; i0 < dataHeader1.elementsOrVersion; i0++) {
                // Element i sits at 8 + i * 8 inside the array, past its 8-byte header; for i0 = 2
                // that is offset 24.
                Decoder decoder2 = decoder1.readPointer(8 + (i0 * 8), false);
                untrustworthyContextMenuParams.suggestions[i0] = String16.decode(decoder2);
            }
            untrustworthyContextMenuParams.editX = decoder0.readInt(120);
            untrustworthyContextMenuParams.editY = decoder0.readInt(124);
            untrustworthyContextMenuParams.inputX = decoder0.readInt(128);
            untrustworthyContextMenuParams.referrerPolicy = decoder0.readInt(132);
            // An unknown referrer policy fails the whole decode here, before the remaining fields
            // are read.
            ReferrerPolicy.validate(untrustworthyContextMenuParams.referrerPolicy);
            untrustworthyContextMenuParams.referrerPolicy = ReferrerPolicy.toKnownValue(untrustworthyContextMenuParams.referrerPolicy);
            // frameSecurityInfo is a plain String read as non-nullable, while the String16 fields
            // are nested structs decoded through String16.decode.
            untrustworthyContextMenuParams.frameSecurityInfo = decoder0.readString(136, false);
            untrustworthyContextMenuParams.frameUrl = Url.decode(decoder0.readPointer(144, false));
            // This decoder2 is a separate local for customItems; the earlier decoder2 existed only
            // inside the suggestions loop, so the name is free here.
            Decoder decoder2 = decoder0.readPointer(152, false);
            DataHeader dataHeader2 = decoder2.readDataHeaderForPointerArray(-1);
            untrustworthyContextMenuParams.customItems = new CustomContextMenuItem[dataHeader2.elementsOrVersion];
            for (int i1 = 0; i1 < dataHeader2.elementsOrVersion; i1++) {
                Decoder decoder3 = decoder2.readPointer(8 + (i1 * 8), false);
                untrustworthyContextMenuParams.customItems[i1] = CustomContextMenuItem.decode(decoder3);
            }
            untrustworthyContextMenuParams.menuSourceType = decoder0.readInt(160);
            MenuSourceType.validate(untrustworthyContextMenuParams.menuSourceType);
            // menuSourceType is replaced by the result of MenuSourceType.normalize, and
            // inputFieldType below by toKnownValue, each after its validate call.
            untrustworthyContextMenuParams.menuSourceType = MenuSourceType.normalize(untrustworthyContextMenuParams.menuSourceType);
            untrustworthyContextMenuParams.inputFieldType = decoder0.readInt(164);
            ContextMenuDataInputFieldType.validate(untrustworthyContextMenuParams.inputFieldType);
            untrustworthyContextMenuParams.inputFieldType = ContextMenuDataInputFieldType.toKnownValue(untrustworthyContextMenuParams.inputFieldType);
            untrustworthyContextMenuParams.selectionRect = Rect.decode(decoder0.readPointer(168, false));
            // editCaret is the last field. It takes 4 bytes of the final word before the 184-byte
            // end.
            untrustworthyContextMenuParams.editCaret = decoder0.readInt(176);
            return untrustworthyContextMenuParams;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(mediaType, 8);
        encoder1.encode(mouseX, 12);
        encoder1.encode(sourceFlags, 16);
        encoder1.encode(isEditable, 20, 0);
        encoder1.encode(isSpellcheckEnabled, 20, 1);
        encoder1.encode(isPasteAllowed, 20, 2);
        encoder1.encode(isTranslatable, 20, 3);
        encoder1.encode(linkUrl, 24, false);
        encoder1.encode(linkText, 32, false);
        encoder1.encode(impression, 40, true);
        encoder1.encode(sourceUrl, 48, false);
        encoder1.encode(pageUrl, 56, false);
        encoder1.encode(mediaFlags, 64);
        encoder1.encode(selectionFlags, 68);
        encoder1.encode(selectionText, 72, false);
        encoder1.encode(titleText, 80, false);
        encoder1.encode(altText, 88, false);
        encoder1.encode(suggestedFilename, 96, false);
        encoder1.encode(securityInfo, 104, false);
        // A null suggestions array takes the else branch and writes a null pointer at 112 instead
        // of an empty array.
        if (suggestions != null) {
            // Writes an array header with the element count, then each String16 at 8 + i * 8
            // inside it, the same layout decode() walks.
            Encoder encoder2 = encoder1.encodePointerArray(suggestions.length, 112, -1);
            for (int i0 = 0; i0 < suggestions.length; i0++) {
                encoder2.encode(suggestions[i0], 8 + (i0 * 8), false);
            }
        } else {
            encoder1.encodeNullPointer(112, false);
        }
        encoder1.encode(editX, 120);
        encoder1.encode(editY, 124);
        encoder1.encode(inputX, 128);
        encoder1.encode(referrerPolicy, 132);
        encoder1.encode(frameSecurityInfo, 136, false);
        encoder1.encode(frameUrl, 144, false);
        // customItems follows the same pattern as suggestions, at offset 152.
        if (customItems != null) {
            Encoder encoder2 = encoder1.encodePointerArray(customItems.length, 152, -1);
            for (int i1 = 0; i1 < customItems.length; i1++) {
                encoder2.encode(customItems[i1], 8 + (i1 * 8), false);
            }
        } else {
            encoder1.encodeNullPointer(152, false);
        }
        // Enum ints are written raw; range checks happen in decode() alone.
        encoder1.encode(menuSourceType, 160);
        encoder1.encode(inputFieldType, 164);
        encoder1.encode(selectionRect, 168, false);
        encoder1.encode(editCaret, 176);
    }
}
