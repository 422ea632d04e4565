package app.barcode.decode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;

import java.util.Map;

public final class ErrorCorrectingDecoder {

    public final o30.c rsDecoder;

    public ErrorCorrectingDecoder() {
        rsDecoder = new o30.c(o30.a_2.o);
    }

    /**
     * Corrects the given codewords in place.
     *
     * @param codewords      codewords; the corrected values are written back on output
     * @param offset         position of the first codeword to process
     * @param numCodewords   number of data codewords
     * @param numECCodewords number of error correction codewords
     * @param mod <ul>
     * <li>0 = process all codewords;</li>
     * <li>1 = process codewords at even positions;</li>
     * <li>2 = process codewords at odd positions</li>
     * </ul>
     * @throws ChecksumException if error correction fails
     */
    public final void deinterleaveAndCorrect(byte[] codewords,
                                             int offset,
                                             int numCodewords,
                                             int numECCodewords,
                                             int mod) throws ChecksumException {
        // Reads data plus error correction codewords; offset + total must stay within the array.
        int total = numCodewords + numECCodewords;
        // With mod 1 or 2 only every second codeword is used, so the slots and error count halve:
        // 84 + 40 gives 62 slots and 20 error codewords.
        int modDividend = mod == 0 ? 1 : 2;
        int[] modifiedCodewords = new int[total / modDividend];
        for (int i = 0; i < total; i++) {
            if (mod == 0 || i % 2 == mod - 1) {
                // Position i goes to slot i / 2, so odd positions 1 and 3 fill slots 0 and 1.
                modifiedCodewords[i / modDividend] = codewords[offset + i] & 0xFF;
            }
        }
        try {
            rsDecoder.a(modifiedCodewords, numECCodewords / modDividend);
        } catch (o30.e_2 ignored) {
            // The underlying failure is replaced here and its cause is not kept.
            throw ChecksumException.getChecksumInstance();
        }
        // Only data positions are written back; error codewords keep their values as read.
        for (int i = 0; i < numCodewords; i++) {
            if (mod == 0 || i % 2 == mod - 1) {
                codewords[offset + i] = (byte) modifiedCodewords[i / modDividend];
            }
        }
    }

    /**
     * Reads the codewords from the given matrix, corrects them in place and decodes the result.
     *
     * @param codewords matrix to read the codewords from
     * @param hints     decoding hints, not used here
     * @return the decoding result
     * @throws FormatException   if the type is not 2, 3, 4 or 5
     * @throws ChecksumException if error correction fails
     */
    public m30.e_2 decode(m30.b_2 codewords,
                          Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        byte[] resultBytes = new u30.a_2(codewords).a();
        // First block is 10 data and 10 error codewords at positions 0 to 19, corrected before the
        // type is read from it.
        deinterleaveAndCorrect(resultBytes, 0, 10, 10, 0);
        // the low four bits of the first codeword give the type
        int type = resultBytes[0] & 0xF;
        byte[] correctedBytes;
        if (type == 2 || type == 3 || type == 4) {
            deinterleaveAndCorrect(resultBytes, 20, 84, 40, 1);
            deinterleaveAndCorrect(resultBytes, 20, 84, 40, 2);
            correctedBytes = new byte[94];
        } else if (type == 5) {
            deinterleaveAndCorrect(resultBytes, 20, 68, 56, 1);
            deinterleaveAndCorrect(resultBytes, 20, 68, 56, 2);
            correctedBytes = new byte[78];
        } else {
            throw FormatException.getFormatInstance();
        }
        System.arraycopy(resultBytes, 0, correctedBytes, 0, 10);
        // Error codewords are dropped, leaving 10 + 84 = 94 bytes for types 2 to 4 and 10 + 68 =
        // 78 for type 5.
        System.arraycopy(resultBytes, 20, correctedBytes, 10, correctedBytes.length - 10);
        return ResultDecoder.decodeBytes(correctedBytes, type);
    }
}
