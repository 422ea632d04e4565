/*
 * IOException with a fixed message; SIGNAL is one shared instance of an anonymous subclass.
 */
package app.download.error;

import java.io.IOException;

public class FileBusyException extends IOException {

    public static final FileBusyException SIGNAL = new FileBusyException() {
    };

    public FileBusyException() {
        super("File busy after run");
    }
}
