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
 * offset 20, and pointers start at 24. decode and a() must keep identical offsets.
 */
public final class UntrustworthyContextMenuParams extends Struct {

    /**
     * 184 because the last field, editCaret, is a 4-byte int at 176, padded out to the next
     * multiple of 8.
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

    /**
     * The four enum fields are checked as they are read. The first unknown value aborts the whole
     * decode with DeserializationException.
     */
    public static UntrustworthyContextMenuParams decode(Decoder decoder0) {
        if (decoder0 == null) return null;
        decoder0.c();
        try {
            DataHeader dataHeader0 = decoder0.d(VERSION_ARRAY);
            UntrustworthyContextMenuParams untrustworthyContextMenuParams = new UntrustworthyContextMenuParams(dataHeader0.b);
            untrustworthyContextMenuParams.mediaType = decoder0.x(8);
            ContextMenuDataMediaType.validate(untrustworthyContextMenuParams.mediaType);
            untrustworthyContextMenuParams.mediaType = ContextMenuDataMediaType.toValue(untrustworthyContextMenuParams.mediaType);
            untrustworthyContextMenuParams.mouseX = decoder0.x(12);
            untrustworthyContextMenuParams.sourceFlags = decoder0.x(16);
            // The four flags share offset 20 and differ only in the second argument, 0 to 3. A
            // further flag there would take 4.
            untrustworthyContextMenuParams.isEditable = decoder0.g(20, 0);
            untrustworthyContextMenuParams.isSpellcheckEnabled = decoder0.g(20, 1);
            untrustworthyContextMenuParams.isPasteAllowed = decoder0.g(20, 2);
            untrustworthyContextMenuParams.isTranslatable = decoder0.g(20, 3);
            untrustworthyContextMenuParams.linkUrl = Url.decode(decoder0.D(24, false));
            untrustworthyContextMenuParams.linkText = String16.decode(decoder0.D(32, false));
            // impression is the only pointer read with true; a() also passes true at offset 40.
            untrustworthyContextMenuParams.impression = Impression.e(decoder0.D(40, true));
            untrustworthyContextMenuParams.sourceUrl = Url.decode(decoder0.D(48, false));
            untrustworthyContextMenuParams.pageUrl = Url.decode(decoder0.D(56, false));
            untrustworthyContextMenuParams.mediaFlags = decoder0.x(64);
            untrustworthyContextMenuParams.selectionFlags = decoder0.x(68);
            untrustworthyContextMenuParams.selectionText = String16.decode(decoder0.D(72, false));
            untrustworthyContextMenuParams.titleText = String16.decode(decoder0.D(80, false));
            untrustworthyContextMenuParams.altText = String16.decode(decoder0.D(88, false));
            untrustworthyContextMenuParams.suggestedFilename = String16.decode(decoder0.D(96, false));
            untrustworthyContextMenuParams.securityInfo = String16.decode(decoder0.D(104, false));
            Decoder decoder1 = decoder0.D(112, false);
            DataHeader dataHeader1 = decoder1.q(-1);
            // The length comes from the array's own header. Element i sits at 8 + i*8, so element
            // 2 is at 24.
            untrustworthyContextMenuParams.suggestions = new String16[dataHeader1.b];
            for (int i0 = 0; i0 < dataHeader1.b; i0++) {
                Decoder decoder2 = decoder1.D(8 + (i0 * 8), false);
                untrustworthyContextMenuParams.suggestions[i0] = String16.decode(decoder2);
            }
            untrustworthyContextMenuParams.editX = decoder0.x(120);
            untrustworthyContextMenuParams.editY = decoder0.x(124);
            untrustworthyContextMenuParams.inputX = decoder0.x(128);
            untrustworthyContextMenuParams.referrerPolicy = decoder0.x(132);
            ReferrerPolicy.validate(untrustworthyContextMenuParams.referrerPolicy);
            untrustworthyContextMenuParams.referrerPolicy = ReferrerPolicy.toKnownValue(untrustworthyContextMenuParams.referrerPolicy);
            untrustworthyContextMenuParams.frameSecurityInfo = decoder0.K(136, false);
            untrustworthyContextMenuParams.frameUrl = Url.decode(decoder0.D(144, false));
            Decoder decoder2 = decoder0.D(152, false);
            DataHeader dataHeader2 = decoder2.q(-1);
            untrustworthyContextMenuParams.customItems = new CustomContextMenuItem[dataHeader2.b];
            for (int i1 = 0; i1 < dataHeader2.b; i1++) {
                Decoder decoder3 = decoder2.D(8 + (i1 * 8), false);
                untrustworthyContextMenuParams.customItems[i1] = CustomContextMenuItem.decode(decoder3);
            }
            untrustworthyContextMenuParams.menuSourceType = decoder0.x(160);
            MenuSourceType.validate(untrustworthyContextMenuParams.menuSourceType);
            untrustworthyContextMenuParams.menuSourceType = MenuSourceType.normalize(untrustworthyContextMenuParams.menuSourceType);
            untrustworthyContextMenuParams.inputFieldType = decoder0.x(164);
            ContextMenuDataInputFieldType.c(untrustworthyContextMenuParams.inputFieldType);
            untrustworthyContextMenuParams.inputFieldType = ContextMenuDataInputFieldType.b(untrustworthyContextMenuParams.inputFieldType);
            untrustworthyContextMenuParams.selectionRect = Rect.decode(decoder0.D(168, false));
            untrustworthyContextMenuParams.editCaret = decoder0.x(176);
            return untrustworthyContextMenuParams;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
        encoder1.j(mediaType, 8);
        encoder1.j(mouseX, 12);
        encoder1.j(sourceFlags, 16);
        encoder1.v(isEditable, 20, 0);
        encoder1.v(isSpellcheckEnabled, 20, 1);
        encoder1.v(isPasteAllowed, 20, 2);
        encoder1.v(isTranslatable, 20, 3);
        encoder1.r(linkUrl, 24, false);
        encoder1.r(linkText, 32, false);
        encoder1.r(impression, 40, true);
        encoder1.r(sourceUrl, 48, false);
        encoder1.r(pageUrl, 56, false);
        encoder1.j(mediaFlags, 64);
        encoder1.j(selectionFlags, 68);
        encoder1.r(selectionText, 72, false);
        encoder1.r(titleText, 80, false);
        encoder1.r(altText, 88, false);
        encoder1.r(suggestedFilename, 96, false);
        encoder1.r(securityInfo, 104, false);
        // A null array takes the else branch, while an empty one is written as a zero-length
        // array. Decode always builds an array from the header count.
        if (suggestions != null) {
            Encoder encoder2 = encoder1.H(suggestions.length, 112, -1);
            for (int i0 = 0; i0 < suggestions.length; i0++) {
                encoder2.r(suggestions[i0], 8 + (i0 * 8), false);
            }
        } else {
            encoder1.G(112, false);
        }
        encoder1.j(editX, 120);
        encoder1.j(editY, 124);
        encoder1.j(inputX, 128);
        encoder1.j(referrerPolicy, 132);
        encoder1.l(frameSecurityInfo, 136, false);
        encoder1.r(frameUrl, 144, false);
        // Same null-versus-empty split as suggestions, here at offset 152.
        if (customItems != null) {
            Encoder encoder2 = encoder1.H(customItems.length, 152, -1);
            for (int i1 = 0; i1 < customItems.length; i1++) {
                encoder2.r(customItems[i1], 8 + (i1 * 8), false);
            }
        } else {
            encoder1.G(152, false);
        }
        encoder1.j(menuSourceType, 160);
        encoder1.j(inputFieldType, 164);
        encoder1.r(selectionRect, 168, false);
        encoder1.j(editCaret, 176);
    }
}
