package app.qrcode;

/**
 * Values assumed for a scanned or generated QR code when it does not carry its own.
 */
public final class QrCodeDefaults {

    /** The login QR protocol version when the code has no "ver" parameter. */
    public static final int DEFAULT_VERSION = 1;

    /** Width and height, in pixels, of a generated QR code. */
    public static final int DEFAULT_SIZE = 600;

    private QrCodeDefaults() {
    }
}
