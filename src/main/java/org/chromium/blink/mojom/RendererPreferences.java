/*
 * Holds renderer display and text settings and converts them to and from Mojo's binary struct
 * layout. The field initializers give a new instance its defaults. decode overwrites every field
 * from the wire, so those defaults only matter for objects built locally before encoding. decode
 * and encode read and write the same offsets within a 96-byte struct, and the two must stay in
 * step whenever a field is added or moved.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Hinting;
import org.chromium.gfx.mojom.SubpixelRendering;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class RendererPreferences extends Struct {
    /**
     * 96 bytes: 8 of header, then fields through offset 88, whose 8-byte array pointer ends
     * exactly at 96.
     */
    public static final DataHeader[] DEFAULT_STRUCT_VERSIONS = {new DataHeader(96, 0)};
    public static final DataHeader DEFAULT_STRUCT_VERSION = DEFAULT_STRUCT_VERSIONS[0];
    public int activeLinkColor = -3618616;
    public boolean allowFontSmoothing = true;
    public boolean allowTouchEvents = false;
    public String acceptLanguages;
    public int backgroundColor = -14774017;
    public short fontFlags = 0;
    public int hintingStyle = 2;
    public int linkColor = -1;
    public short spellcheckFlags = 0;
    public int subpixelRendering = 0;
    public int textColor = -1730816;
    public int visitedLinkColor = -13487566;
    public short[] labelEvictionReason;
    public TimeDelta capacityMessageThroughputLimit;
    public String userAgent;
    public String[] customColorSchemeOverrides;
    public UserAgentOverride userAgentOverride;
    public boolean useAntiAliasing = false;
    public boolean useAutohinter = false;
    public boolean useBitmaps = false;
    public boolean useHighContrast = false;
    public boolean useHinting = true;
    public boolean useItalicSynthesis = false;
    public boolean useKerning = true;
    public boolean useLcdText = true;
    public boolean useLigatures = true;
    public boolean useSubpixelPositioning = true;
    public boolean useSystemColors = false;
    public boolean useUnderline = false;

    public RendererPreferences(int version) {
        super(96, version);
    }

    public RendererPreferences() {
        this(0);
    }

    public static RendererPreferences decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            RendererPreferences result = new RendererPreferences(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_VERSIONS).elementsOrVersion);
            // The fourteen booleans are packed as single bits: bits 0 to 7 of byte 8, then bits 0
            // to 5 of byte 9. For example, allowTouchEvents is bit 5 of byte 9.
            result.useSubpixelPositioning = decoder.readBoolean(8, 0);
            result.useHinting = decoder.readBoolean(8, 1);
            result.useAntiAliasing = decoder.readBoolean(8, 2);
            result.useAutohinter = decoder.readBoolean(8, 3);
            result.useBitmaps = decoder.readBoolean(8, 4);
            result.useSystemColors = decoder.readBoolean(8, 5);
            result.useKerning = decoder.readBoolean(8, 6);
            result.useLigatures = decoder.readBoolean(8, 7);
            result.useItalicSynthesis = decoder.readBoolean(9, 0);
            result.useUnderline = decoder.readBoolean(9, 1);
            result.useLcdText = decoder.readBoolean(9, 2);
            result.useHighContrast = decoder.readBoolean(9, 3);
            result.allowFontSmoothing = decoder.readBoolean(9, 4);
            result.allowTouchEvents = decoder.readBoolean(9, 5);
            // fontFlags fills bytes 10 and 11, the space left after the bit fields, so
            // hintingStyle starts at the 4-byte aligned offset 12.
            result.fontFlags = decoder.readShort(10);
            result.hintingStyle = decoder.readInt(12);
            // Both enum ints are validated, so an out-of-range hinting or subpixel value fails the
            // whole struct.
            Hinting.validate(result.hintingStyle);
            result.hintingStyle = Hinting.toKnownValue(result.hintingStyle);
            result.subpixelRendering = decoder.readInt(16);
            SubpixelRendering.validate(result.subpixelRendering);
            result.subpixelRendering = SubpixelRendering.toValue(result.subpixelRendering);
            result.textColor = decoder.readInt(20);
            result.backgroundColor = decoder.readInt(24);
            result.linkColor = decoder.readInt(28);
            result.activeLinkColor = decoder.readInt(32);
            result.visitedLinkColor = decoder.readInt(36);
            // The throughput limit is the only pointer read as nullable here, so a null pointer
            // leaves that field null.
            result.capacityMessageThroughputLimit = TimeDelta.decode(decoder.readPointer(40, true));
            result.userAgent = decoder.readString(48, false);
            // spellcheckFlags takes bytes 56 and 57. Bytes 58 to 63 are padding so that the next
            // pointer is 8-aligned at 64.
            result.spellcheckFlags = decoder.readShort(56);
            Decoder decoder1 = decoder.readPointer(64, false);
            // The array header supplies the element count. Each element is an 8-byte string
            // pointer placed after the 8-byte array header, so element 2 sits at offset 8 + 2*8 =
            // 24.
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.customColorSchemeOverrides = new String[si.elementsOrVersion];
            for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                result.customColorSchemeOverrides[i0] = decoder1.readString((i0 * 8) + 8, false);
            }
            result.userAgentOverride = UserAgentOverride.decode(decoder.readPointer(72, false));
            result.acceptLanguages = decoder.readString(80, false);
            // The eviction reason shorts are read as a non-nullable array of any length. The
            // values are not checked against RendererEvictionReason here.
            result.labelEvictionReason = decoder.readShorts(88, 0, -1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_VERSION);
        encoder0.encode(this.useSubpixelPositioning, 8, 0);
        encoder0.encode(this.useHinting, 8, 1);
        encoder0.encode(this.useAntiAliasing, 8, 2);
        encoder0.encode(this.useAutohinter, 8, 3);
        encoder0.encode(this.useBitmaps, 8, 4);
        encoder0.encode(this.useSystemColors, 8, 5);
        encoder0.encode(this.useKerning, 8, 6);
        encoder0.encode(this.useLigatures, 8, 7);
        encoder0.encode(this.useItalicSynthesis, 9, 0);
        encoder0.encode(this.useUnderline, 9, 1);
        encoder0.encode(this.useLcdText, 9, 2);
        encoder0.encode(this.useHighContrast, 9, 3);
        encoder0.encode(this.allowFontSmoothing, 9, 4);
        encoder0.encode(this.allowTouchEvents, 9, 5);
        encoder0.encode(this.fontFlags, 10);
        encoder0.encode(this.hintingStyle, 12);
        encoder0.encode(this.subpixelRendering, 16);
        encoder0.encode(this.textColor, 20);
        encoder0.encode(this.backgroundColor, 24);
        encoder0.encode(this.linkColor, 28);
        encoder0.encode(this.activeLinkColor, 32);
        encoder0.encode(this.visitedLinkColor, 36);
        encoder0.encode((Struct) this.capacityMessageThroughputLimit, 40, true);
        encoder0.encode(this.userAgent, 48, false);
        encoder0.encode(this.spellcheckFlags, 56);
        if (this.customColorSchemeOverrides != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.customColorSchemeOverrides.length, 64, -1);
            // Each string is written at the same slot offset the decode loop reads, i0 * 8 + 8.
            for (int i0 = 0; i0 < this.customColorSchemeOverrides.length; i0++) {
                encoder1.encode(this.customColorSchemeOverrides[i0], (i0 * 8) + 8, false);
            }
        } else {
            encoder0.encodeNullPointer(64, false);
        }
        encoder0.encode((Struct) this.userAgentOverride, 72, false);
        encoder0.encode(this.acceptLanguages, 80, false);
        encoder0.encode(this.labelEvictionReason, 88, 0, -1);
    }
}
