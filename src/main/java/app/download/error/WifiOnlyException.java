/*
 * IOException subtype with a fixed message and no extra state.
 */
package app.download.error;

import java.io.IOException;

public class WifiOnlyException extends IOException {

    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
