package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class CookieIssueDetails extends Struct {
    /**
     * 64 bytes: the header plus seven 8-byte slots at offsets 8 through 56 (56 + 8 = 64).
     */
    public static final DataHeader[] HEADERS = {new DataHeader(64, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public AffectedCookie cookie;
    public AffectedRequest request;
    public Url siteForCookies;
    public Url url;
    public int[] exclusionReasons;
    public int operation;
    public int[] warningReasons;

    public static CookieIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            CookieIssueDetails result = new CookieIssueDetails(decoder0.d(HEADERS).b);
            result.cookie = AffectedCookie.decode(decoder0.D(8, false));
            result.exclusionReasons = decoder0.z(16, 0, -1);
            int i = 0;
            while (true) {
                int[] exclusions = result.exclusionReasons;
                if (i >= exclusions.length) {
                    break;
                }
                // Every element is checked. A single bad value such as 4 throws and fails the
                // whole decode, while an empty array passes.
                CookieExclusionReason.validate(exclusions[i]);
                i++;
            }
            result.warningReasons = decoder0.z(24, 0, -1);
            int j = 0;
            while (true) {
                int[] warnings = result.warningReasons;
                if (j >= warnings.length) {
                    break;
                }
                // Warning reasons get the same per-element check, against CookieWarningReason.
                CookieWarningReason.validate(warnings[j]);
                j++;
            }
            result.operation = decoder0.x(32);
            CookieOperation.validate(result.operation);
            result.operation = CookieOperation.normalize(result.operation);
            // The last three fields pass true where cookie passes false, and the encoder uses the
            // same flag at each offset.
            result.url = Url.decode(decoder0.D(40, true));
            result.siteForCookies = Url.decode(decoder0.D(48, true));
            result.request = AffectedRequest.decode(decoder0.D(56, true));
            return result;
        } finally {
            decoder0.a();
        }
    }

    public CookieIssueDetails(int version) {
        super(64, version);
    }

    public CookieIssueDetails() {
        this(0);
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(HEADER);
        encoder0.r(this.cookie, 8, false);
        // Encoding writes the arrays and operation as given; only decode checks their ranges.
        encoder0.z(this.exclusionReasons, 16, 0, -1);
        encoder0.z(this.warningReasons, 24, 0, -1);
        encoder0.j(this.operation, 32);
        encoder0.r(this.url, 40, true);
        encoder0.r(this.siteForCookies, 48, true);
        encoder0.r(this.request, 56, true);
    }
}
