/*
 * Decodes text from the bits of a BitSource by reading variable-width codes in an alphanumeric
 * mode, a symbol mode and a double-byte mode that yields pairs of values. The cursor field holds
 * the read position and the current mode, and resultBuilder collects the characters of the segment
 * in progress. Every method shares both fields and decodeSegment resets them, so one instance
 * decodes one segment at a time. decode calls decodeSegment repeatedly; decodeSegment calls
 * decodeNextSegment, which picks a per-mode decoder from the cursor's mode; each mode decoder
 * reads characters until the bits leave its code set, then looks for a latch pattern that changes
 * the mode.
 */
package barcode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.m_2;

import bits.BitSource;

public final class BitStreamDecoder {

    public final BitSource bitSource;
    public final StringBuilder resultBuilder = new StringBuilder();
    public final ReadPosition cursor = new ReadPosition();



    public BitStreamDecoder(BitSource bitSource) {
        this.bitSource = bitSource;
    }
    /**
     * Reads num bits starting at pos, most significant bit first: bits 1,0,1 with num 3 give 0b101
     * = 5. The can* methods check the remaining size before the readers call this.
     */
    public static int readBitsFrom(BitSource bs, int pos, int num) {
        int v = 0;
        for (int i = 0; i < num; ++i) {
            if (bs.get(pos + i)) {
                v |= 1 << (num - i - 1);
            }
        }
        return v;
    }

    public String decode(StringBuilder bits,int offset) throws m_2, FormatException {
        DecodeStep preStep=null;
        while(true){
            // The value carried by the previous step, if any, is passed as text, and decodeSegment
            // puts it ahead of the next segment's characters.
            DecodeStep step = decodeSegment(offset, preStep != null ? String.valueOf(preStep.getValue()) : null);
            // SegmentTextDecoder turns the raw segment text into output; a null result adds
            // nothing for that round.
            String s = SegmentTextDecoder.decode(step.getText());
            if(s!=null){
                bits.append(s);
            }
            preStep=step.hasValue()?step:null;
            // The loop ends only when a round leaves the position unchanged, and each round's end
            // position becomes the next start. Text is appended to the caller's builder, which is
            // also returned as a string.
            if(offset==step.getPosition()){
                break;
            }
            offset= step.getPosition();
        }
        return bits.toString();
    }

    public final CharStep readAlphanumericChar(final int startPos){
        // Tries a 5-bit code first: 15 gives '$' and 5..14 give digits, so 7 gives '2'. Otherwise
        // the same start is reread as 6 bits: 32..57 give letters, so 35 gives 'D', and 58..62
        // give five punctuation marks. Any other value throws IllegalStateException, not
        // FormatException.
        int n = readBits(startPos, 5);
        if (n == 0x0F) {
            return new CharStep(startPos+5,'$');
        } else if (n >= 5 && n < 15) {
            return new CharStep(startPos+5,(char) ('0' + (n - 5)));
        } else {
            n = readBits(startPos, 6);
            if (n >= 32 && n < 58) {
                return new CharStep(startPos + 6, (char) ('A' + (n - 32)));
            }else {
                switch (n) {
                    case 58:
                        return new CharStep(startPos + 6, '*');
                    case 59:
                        return new CharStep(startPos + 6, ',');
                    case 60:
                        return new CharStep(startPos + 6, '-');
                    case 61:
                        return new CharStep(startPos + 6, '.');
                    case 62:
                        return new CharStep(startPos + 6, '/');
                    default:
                        throw new IllegalStateException("Decoding invalid alphanumeric value: " + n);
                }
            }
        }
    }

    public DecodeStep decodeSegment(final int startPos, final String preString) throws FormatException {
        // The builder and the cursor are reused across calls, so they are reset first; preString
        // goes in ahead of the new segment's characters.
        resultBuilder.setLength(0);
        if (preString != null) {
            resultBuilder.append(preString);
        }
        cursor.setPosition(startPos);
        DecodeStep decodeStep = decodeNextSegment();
        // A null step, or one without a value, yields a step holding only the position and text;
        // otherwise the value is kept so decode can feed it into the next round.
        if(decodeStep==null||!decodeStep.hasValue()){
            return new DecodeStep(cursor.getPosition(),resultBuilder.toString());
        }else{
            return new DecodeStep(cursor.getPosition(),resultBuilder.toString(),decodeStep.getValue());
        }
    }
    public final CharStep readSymbolChar(int startPos) throws FormatException {
        // Code width grows from 5 to 7 to 8 bits. 5 bits cover '$' and digits as in
        // readAlphanumericChar; 7-bit values 64..89 give 'A'..'Z' and 90..115 give 'a'..'z', so 97
        // gives 'h'; the listed 8-bit codes give punctuation and space. Anything else throws
        // FormatException.
        int n = readBits(startPos, 5);
        if (n == 0x0F) {
            return new CharStep(startPos+5,'$');
        }else if (n >= 5 && n < 15) {
            return new CharStep(startPos+5,(char) ('0' + (n - 5)));
        }
        n = readBits(startPos, 7);
        if (n >= 64 && n < 90) {
            return new CharStep(startPos+7,(char) ('A' + (n - 64)));
        }
        if (n >= 90 && n < 116) {
            return new CharStep(startPos+7,(char) ('a' + (n - 90)));
        }

        switch (readBits(startPos, 8)) {
            case 0xe8: return new CharStep(startPos+8,'!');
            case 0xe9: return new CharStep(startPos+8,'\"');
            case 0xea: return new CharStep(startPos+8,'%');
            case 0xeb: return new CharStep(startPos+8,'&');
            case 0xec: return new CharStep(startPos+8,'\'');
            case 0xed: return new CharStep(startPos+8,'(');
            case 0xee: return new CharStep(startPos+8,')');
            case 0xef: return new CharStep(startPos+8,'*');
            case 0xf0: return new CharStep(startPos+8,'+');
            case 0xf1: return new CharStep(startPos+8,',');
            case 0xf2: return new CharStep(startPos+8,'-');
            case 0xf3: return new CharStep(startPos+8,'.');
            case 0xf4: return new CharStep(startPos+8,'/');
            case 0xf5: return new CharStep(startPos+8,':');
            case 0xf6: return new CharStep(startPos+8,';');
            case 0xf7: return new CharStep(startPos+8,'<');
            case 0xf8: return new CharStep(startPos+8,'=');
            case 0xf9: return new CharStep(startPos+8,'>');
            case 0xfa: return new CharStep(startPos+8,'?');
            case 0xfb: return new CharStep(startPos+8,'_');
            case 0xfc: return new CharStep(startPos+8,' ');
        }

        throw FormatException.getFormatInstance();
    }



    public final SegmentStep readDoubleByteChar(final int startPos)throws FormatException  {
        int thirdPos=startPos+7;
        if (thirdPos > bitSource.size()) {
            // With fewer than 7 bits left, 4 bits are read and the step ends at the source size: 0
            // gives the pair 10, 10, and any other value v gives v-1 and 10.
            int hbyte = readBits(startPos, 4);
            if (hbyte == 0) {
                return new SegmentStep(bitSource.size(),10,10);
            } else {
                return new SegmentStep(bitSource.size(),hbyte-1,0xa);
            }
        }else{
            int thirdByte = readBits(startPos, 7);
            // A full code holds its value plus 8, packed in base 11: the 7-bit code 100 gives 92,
            // with quotient 8 and remainder 4, passed as second and first.
            thirdByte-=8;
            int second = thirdByte / 11;
            int first = thirdByte % 11;
            return new SegmentStep(thirdPos,second,first);
        }
    }

    public int readBits(final int pos,final int num){
        return readBitsFrom(bitSource, pos, num);
    }

    public final boolean isTerminator(final int start) {
        // True only when at least 3 bits remain and all three are zero.
        final int end = start + 3;
        if (end > bitSource.size()) {
            return false;
        }
        for (int i = start; i < end; i++) {
            if (bitSource.get(i)) {
                return false;
            }
        }
        return true;
    }

    public final boolean canSwitchToNumeric(final int startPos) {
        // Checks the pattern 0,0,1,0,0 from startPos. Running off the end after the bits so far
        // matched counts as a match, so with only 0,0 left it returns true; with no bits left it
        // returns false.
        if (startPos + 1 > bitSource.size()) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            if (i + startPos >= bitSource.size()) {
                return true;
            } else if (i == 2) {
                if (!bitSource.get(startPos + 2)) {
                    return false;
                }
            } else if (bitSource.get(i + startPos)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEndOfSegment(final int startPos){
        // Like canSwitchToNumeric, but the pattern is four zero bits, and a shorter tail of zeros
        // also counts.
        if (startPos + 1 > bitSource.size()) {
            return false;
        }
        for (int i = 0; i < 4; i++){
            if (i + startPos >= bitSource.size()) {
                return true;
            } else if (bitSource.get(i + startPos)) {
                return false;
            }
        }
        return true;
    }

    public final boolean canSwitchToAlphanumeric(final int startPos){
        // True when the next bits form a code that readAlphanumericChar accepts: a 5-bit value in
        // 5..15, or else a 6-bit value in 16..62. Each width is tried only if that many bits
        // remain.
        if(startPos+5>bitSource.size()){
            return false;
        }
        int i = readBits(startPos, 5);
        if(i>=5&&i<16){
            return true;
        }else if(startPos+6>bitSource.size()){
            return false;
        }
        i=readBits(startPos,6);
        return i >= 16 && i < 63;
    }


    public final boolean canSwitchToSymbol(final int startPos) {
        // Same approach across 5, 7 and 8 bits, matching readSymbolChar: 5-bit 5..15, 7-bit
        // 64..115, 8-bit 232..252.
        if(startPos+5>bitSource.size()){
            return false;
        }
        int i = readBits(startPos, 5);
        if(i>=5&&i<16){
            return true;
        }else if(startPos+7>bitSource.size()){
            return false;
        }
        i=readBits(startPos,7);
        if(i>=64&&i<116){
            return true;
        }else if(startPos+8>bitSource.size()){
            return false;
        }
        i=readBits(startPos,8);
        return i >= 232 && i < 253;
    }


    public final boolean canSwitchToKanji(final int startPos){
        // With 4 to 6 bits left, any bits are accepted, and fewer than 4 are refused. Otherwise
        // the next code must not begin with four zero bits, the pattern isEndOfSegment looks for.
        if (startPos + 7 > bitSource.size()) {
            if(startPos+4>bitSource.size()){
                return false;
            }else{
                return true;
            }
        }
        for(int i =startPos;i<startPos+3;i++){
            if (bitSource.get(i)) {
                return true;
            }
        }
        return bitSource.get(startPos+3);
    }

    public final ParseResult decodeAlphanumericSegment(){
        while(true){
            if(canSwitchToAlphanumeric(cursor.getPosition())){
                CharStep charStep = readAlphanumericChar(cursor.getPosition());
                cursor.setPosition(charStep.getNextPosition());
                if(charStep.isEnd()){
                    DecodeStep decodeStep=new DecodeStep(cursor.getPosition(),resultBuilder.toString());
                    return new ParseResult(decodeStep,true);
                }else{
                    resultBuilder.append(charStep.getCharacter());
                }
            }else{
                break;
            }
        }
        // After the last character, three zero bits are skipped and switch the cursor to
        // double-byte mode; failing that, the 5-bit latch pattern switches it to symbol mode.
        if(isTerminator(cursor.getPosition())){
            cursor.advance(3);
            cursor.switchToDoubleByteMode();
        }else if(canSwitchToNumeric(cursor.getPosition())){
            // The 5-bit skip is clamped to the source size: with size 20 and position 17, the
            // position becomes 20 rather than 22.
            if(cursor.getPosition()+5< bitSource.size()){
                cursor.advance(5);
            }else{
                cursor.setPosition(bitSource.size());
            }
            cursor.switchToSymbolMode();
        }
        return new ParseResult();
    }

    /**
     * Mirrors decodeAlphanumericSegment with symbol codes, except that the 5-bit latch here
     * selects numeric mode.
     */
    public final ParseResult decodeSymbolSegment()throws FormatException{
        while(true){
            if(canSwitchToSymbol(cursor.getPosition())){
                CharStep charStep = readSymbolChar(cursor.getPosition());
                cursor.setPosition(charStep.getNextPosition());
                if(charStep.isEnd()){//已读取到结束标志
                    DecodeStep decodeStep=new DecodeStep(cursor.getPosition(),resultBuilder.toString());
                    return new ParseResult(decodeStep,true);
                }else{
                    resultBuilder.append(charStep.getCharacter());
                }
            }else{
                break;
            }
        }
        if(isTerminator(cursor.getPosition())){
            //进入字节模式,去除分隔符
            cursor.advance(3);
            cursor.switchToDoubleByteMode();
        }else if(canSwitchToNumeric(cursor.getPosition())){
            if(cursor.getPosition()+5< bitSource.size()){
                cursor.advance(5);
            }else{
                cursor.setPosition(bitSource.size());
            }
            cursor.switchToNumericMode();
        }
        return new ParseResult();
    }


    /**
     * Each code in this mode adds up to two values: the first always, and the second unless the
     * step reports it absent, in which case the segment ends with what was collected.
     */
    public final ParseResult decodeDoubleByteSegment()throws FormatException{
        while(true){
            if(canSwitchToKanji(cursor.getPosition())){
                SegmentStep segmentStep = readDoubleByteChar(cursor.getPosition());
                cursor.setPosition(segmentStep.getNextPosition());
                if(segmentStep.isEnd()){
                    DecodeStep decodeStep;
                    if(segmentStep.isSecondAbsent()){
                        decodeStep=new DecodeStep(cursor.getPosition(),resultBuilder.toString());
                    }else{
                        // A step marked as the end passes its second value on in the DecodeStep,
                        // and decode hands it to the next round.
                        decodeStep=new DecodeStep(cursor.getPosition(),resultBuilder.toString(),segmentStep.getSecond());
                    }
                    return new ParseResult(decodeStep,true);
                }else{
                    resultBuilder.append(segmentStep.getFirst());
                    if(segmentStep.isSecondAbsent()){
                        DecodeStep decodeStep=new DecodeStep(cursor.getPosition(),resultBuilder.toString());
                        return new ParseResult(decodeStep,true);
                    }else{
                        resultBuilder.append(segmentStep.getSecond());
                    }
                }
            }else{
                break;
            }
        }
        // Four zero bits, or a shorter zero tail, end this mode: the cursor switches to numeric
        // mode and moves past them.
        if(isEndOfSegment(cursor.getPosition())){
            cursor.switchToNumericMode();
            cursor.advance(4);
        }
        return new ParseResult();
    }

    public final DecodeStep decodeNextSegment()throws FormatException{
        // 按当前模式逐段解码，直到读到结束标志或位置不再前进
        int startPos;
        boolean done;
        ParseResult parseResult;
        // A mode switch that consumed bits counts as progress, so a latch followed by more data
        // runs the new mode's decoder in the next pass. Any mode other than alphanumeric and
        // symbol uses the double-byte decoder.
        do{
            startPos = cursor.getPosition();
            if(cursor.isAlphanumericMode()){
                parseResult=decodeAlphanumericSegment();
            } else if (cursor.isSymbolMode()) {
                parseResult=decodeSymbolSegment();
            }else{
                parseResult=decodeDoubleByteSegment();
            }
            done=parseResult.isDone();
        }while(startPos!=cursor.getPosition()&&!done);
        return parseResult.getDecodeStep();
    }
}
