/*
 * Defines the wire form of one color suggestion, an int color and a label string, with encode and
 * decode at matching offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * A suggested color with its label.
 */
public final class ColorSuggestion extends Struct {

    /**
     * The 24 bytes are an 8-byte header and color at 8 plus 4 bytes of padding. The label pointer
     * at 16 takes the last 8 bytes.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)    };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int color;
    public String label;

	public ColorSuggestion(int version) {
		super(STRUCT_SIZE, version);
	}

	public ColorSuggestion() {
		this(0);
	}

			public static ColorSuggestion decode(Decoder decoder0) {
		if (decoder0 == null) {
			return null;
		}
		// The matching decreaseStackDepth in finally runs even when a read throws, so the depth on
		// this decoder is restored.
		decoder0.increaseStackDepth();
		try {
			DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ColorSuggestion result = new ColorSuggestion(mainDataHeader.elementsOrVersion);
            // Offsets 8 and 16 must match those written in encode(Encoder).
            result.color = decoder0.readInt(8);
            // label is read as non-nullable, the same way encode writes it.
            result.label = decoder0.readString(16, false);
			return result;
		} finally {
			decoder0.decreaseStackDepth();
		}
	}

				
	@Override
	public final void encode(Encoder encoder) {
		Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
		encoder0.encode(color, 8);
		encoder0.encode(label, 16, false);
	}

				}
