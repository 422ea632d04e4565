/*
 * Wire form of a histogram over target values: a 16-byte struct whose only field is a required
 * pointer at offset 8. That pointer leads to an array of pointers to TargetHistogramPair structs,
 * and encode writes the same layout that decode reads.
 */
package org.chromium.media.learning.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Array of target value and weight pairs.
 */
public final class TargetHistogram extends Struct {
		
	public static final DataHeader[] VERSIONS = new DataHeader[] {
		new DataHeader(16, 0),
	};
	public static final DataHeader HEADER = VERSIONS[0];
	
	public TargetHistogramPair[] pairs;
	
	public TargetHistogram(int version) {
		super(16, version);
	}
	
	public TargetHistogram() {
		this(0);
	}
	
	public static TargetHistogram decode(Decoder decoder) {
		if (decoder == null) { return null; }
		decoder.increaseStackDepth();
		try {
			TargetHistogram result = new TargetHistogram(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
			Decoder dec1 = decoder.readPointer(8, false);
			DataHeader header1 = dec1.readDataHeaderForPointerArray(-1);
			result.pairs = new TargetHistogramPair[header1.elementsOrVersion];
			for (int i1 =0; i1 < header1.elementsOrVersion; ++i1) {
				// Element i is read at 8 + 8 * i past the array header, so three pairs sit at 8,
				// 16 and 24. Each pair pointer must be non-null.
				Decoder dec2 = dec1.readPointer(8 + 8 * i1, false);
				result.pairs[i1] = TargetHistogramPair.decode(dec2);
			}
			return result;
		} finally {
			decoder.decreaseStackDepth();
		}
	}
	
	@Override
	public final void encode(Encoder encoder) {
		Encoder enc0 = encoder.getEncoderAtDataOffset(HEADER);
		if (this.pairs != null) {
			// The -1 leaves the array length open, so it is taken from pairs.length.
			Encoder enc1 = enc0.encodePointerArray(this.pairs.length, 8, -1);
			for (int i1 = 0; i1 < this.pairs.length; ++i1) {
				enc1.encode(this.pairs[i1], 8 + 8 * i1, false);
			}
		} else {
			enc0.encodeNullPointer(8, false);
		}
	}
}
