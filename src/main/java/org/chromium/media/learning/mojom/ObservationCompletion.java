/*
 * Wire form of an observation's completion: a 24-byte struct with a required TargetValue pointer
 * at offset 8 and a 64-bit status held inline at offset 16. encode writes both fields at the same
 * offsets that decode reads them from.
 */
package org.chromium.media.learning.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ObservationCompletion extends Struct {

	public static final DataHeader[] VERSIONS = new DataHeader[] {
		new DataHeader(24,0),
	};
	public static final DataHeader HEADER = VERSIONS[0];
	
	/**
	 * Defaults to 1.
	 */
	public long completionStatus;
	
	public TargetValue target;
	
	public ObservationCompletion(int version) {
		super(24, version);
		// This default lasts only until decode, which overwrites it with the value read at offset
		// 16.
		this.completionStatus = 1;
	}
	
	public ObservationCompletion() {
		this(0);
	}
	
	public static ObservationCompletion decode(Decoder decoder0) {
		if (decoder0 == null) {
			return null;
		}
		decoder0.increaseStackDepth();
		try {
			ObservationCompletion result = new ObservationCompletion(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
			result.target = TargetValue.decode(decoder0.readPointer(8, false));
			// The order of the two reads doesn't matter because each offset is absolute within
			// this struct.
			result.completionStatus = decoder0.readLong(16);
			return result;
		} finally {
			decoder0.decreaseStackDepth();
		}
	}
	
	@Override
	public final void encode(Encoder encoder) {
		Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
		encoder0.encode(this.target, 8, false);
		encoder0.encode(this.completionStatus, 16);
	}
}
