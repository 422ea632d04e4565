/*
 * Wire form of one histogram entry: a 24-byte struct with a required TargetValue pointer at offset
 * 8 and a double weight at offset 16. Both fields are written and read at matching offsets.
 */
package org.chromium.media.learning.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TargetHistogramPair extends Struct {

	public static final DataHeader[] VERSIONS 	= new DataHeader[] {
		new DataHeader(24, 0),
	};
	public static final DataHeader HEADER 		= VERSIONS[0];
	
	public TargetValue value;
	
	public double weight;
	
	public TargetHistogramPair(int version) {
		super(24, version);
	}
	
	public TargetHistogramPair() {
		this(0);
	}
    
	public static TargetHistogramPair decode(Decoder decoder0) {
		if (decoder0 == null) {
			return null;
		}
		decoder0.increaseStackDepth();
		try {
			TargetHistogramPair result =
					new TargetHistogramPair(decoder0.readAndValidateDataHeader(TargetHistogramPair.VERSIONS).elementsOrVersion);
			result.value = TargetValue.decode(decoder0.readPointer(8, false));
			// The weight is an 8-byte double held inline rather than behind a pointer, so it can't
			// be null and is 0.0 on a newly constructed pair.
			result.weight = decoder0.readDouble(16);
			return result;
		} finally {
			decoder0.decreaseStackDepth();
		}
	}

	@Override
	public final void encode(Encoder encoder) {
		Encoder enc0 = encoder.getEncoderAtDataOffset(HEADER);
		enc0.encode(this.value, 8, false);
		enc0.encode(this.weight, 16);
	}
    
}
