/*
 * Describes a cookie issue: the affected cookie, the reasons it was excluded or warned about, the
 * operation, and optional URLs and request. It is encoded as a 64-byte struct, which is the 8-byte
 * header followed by seven 8-byte slots at offsets 8 through 56.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class CookieIssueDetails extends Struct {
    public static final DataHeader[] HEADERS = {new DataHeader(64, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public AffectedCookie cookie;
    public AffectedRequest request;
    public Url siteForCookies;
    public Url url;
    public int[] exclusionReasons;
    public int operation;
    public int[] warningReasons;

    /**
     * Decoding stops at the first invalid enum value, because validate throws
     * DeserializationException; the finally block still restores the stack depth. The last three
     * pointers are read as nullable (true), so url, siteForCookies and request may come back null,
     * while cookie is read as non-nullable.
     */
    public static CookieIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            CookieIssueDetails result = new CookieIssueDetails(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            result.cookie = AffectedCookie.decode(decoder0.readPointer(8, false));
            // Each element must lie in CookieExclusionReason's range, and an empty array passes
            // the loop untouched. For example, reasons {1, 5} fail on 5, and the whole decode is
            // abandoned.
            result.exclusionReasons = decoder0.readInts(16, 0, -1);
            int i = 0;
            while (true) {
                int[] exclusions = result.exclusionReasons;
                if (i >= exclusions.length) {
                    break;
                }
                CookieExclusionReason.validate(exclusions[i]);
                i++;
            }
            // Applies the same per-element check against CookieWarningReason.
            result.warningReasons = decoder0.readInts(24, 0, -1);
            int j = 0;
            while (true) {
                int[] warnings = result.warningReasons;
                if (j >= warnings.length) {
                    break;
                }
                CookieWarningReason.validate(warnings[j]);
                j++;
            }
            result.operation = decoder0.readInt(32);
            CookieOperation.validate(result.operation);
            // normalize returns its input unchanged, so this leaves the validated 0 or 1 as it is.
            result.operation = CookieOperation.normalize(result.operation);
            result.url = Url.decode(decoder0.readPointer(40, true));
            result.siteForCookies = Url.decode(decoder0.readPointer(48, true));
            result.request = AffectedRequest.decode(decoder0.readPointer(56, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    public CookieIssueDetails(int version) {
        super(64, version);
    }

    public CookieIssueDetails() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(this.cookie, 8, false);
        encoder0.encode(this.exclusionReasons, 16, 0, -1);
        encoder0.encode(this.warningReasons, 24, 0, -1);
        encoder0.encode(this.operation, 32);
        encoder0.encode(this.url, 40, true);
        encoder0.encode(this.siteForCookies, 48, true);
        encoder0.encode(this.request, 56, true);
    }
}
