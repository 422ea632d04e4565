/*
 * Holds navigation start parameters as a 112-byte Mojo struct that the class writes out through
 * encode. Object fields take 8-byte pointer slots, ints sit at 24, 32 and 36, and three booleans
 * are packed as bits 0 to 2 of the byte at 28.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.network.mojom.TrustTokenParams;
import org.chromium.network.mojom.WebBundleTokenParams;
import org.chromium.url.mojom.Url;

public final class BeginNavigationParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(112, 0)};
    public static final DataHeader VERSION_HEADER;
    public LocalFrameToken frameToken;
    public DeprecatedDictionaryValue extraData;
    public Impression impression;
    public TimeTicks inputStart;
    public boolean isHistoryNavigation;
    public int loadFlags;
    public String method;
    public int mixedContentContextType;
    public TimeTicks navigationStart;
    public Url originalUrl;
    public String referrer;
    public int requestContextType;
    public boolean shouldReplaceCurrentEntry;
    public TrustTokenParams trustTokenParams;
    public Url url;
    public boolean userGesture;
    public WebBundleTokenParams webBundleTokenParams;

    static {
        DataHeader dataHeader = VERSION_ARRAY[0];
        VERSION_HEADER = dataHeader;
    }

    public BeginNavigationParams(int i) {
        super(112, i);
        // The ints are set to 0 and the booleans to false, matching Java's defaults; object fields
        // stay null.
        int i2 = 0;
        this.loadFlags = 0;
        this.userGesture = false;
        this.requestContextType = i2;
        this.mixedContentContextType = i2;
        this.shouldReplaceCurrentEntry = false;
        this.isHistoryNavigation = false;
    }

    public BeginNavigationParams() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderForStruct = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        encoderForStruct.encode(this.frameToken, 8, true);
        encoderForStruct.encode(this.method, 16, false);
        encoderForStruct.encode(this.loadFlags, 24);
        // userGesture, shouldReplaceCurrentEntry and isHistoryNavigation share the byte at 28 as
        // bits 0, 1 and 2, fitting between loadFlags at 24 and requestContextType at 32.
        encoderForStruct.encode(this.userGesture, 28, 0);
        encoderForStruct.encode(this.shouldReplaceCurrentEntry, 28, 1);
        encoderForStruct.encode(this.isHistoryNavigation, 28, 2);
        encoderForStruct.encode(this.requestContextType, 32);
        encoderForStruct.encode(this.mixedContentContextType, 36);
        // From 40 onward each field takes an 8-byte slot up to 104; that last slot ends at 112,
        // the struct size.
        encoderForStruct.encode(this.url, 40, false);
        encoderForStruct.encode(this.referrer, 48, false);
        encoderForStruct.encode(this.originalUrl, 56, false);
        // extraData, trustTokenParams, impression and webBundleTokenParams are written as
        // nullable; url, referrer, originalUrl and both time fields are not.
        encoderForStruct.encode(this.extraData, 64, true);
        encoderForStruct.encode(this.trustTokenParams, 72, true);
        encoderForStruct.encode(this.impression, 80, true);
        encoderForStruct.encode(this.navigationStart, 88, false);
        encoderForStruct.encode(this.inputStart, 96, false);
        encoderForStruct.encode(this.webBundleTokenParams, 104, true);
    }
}
