/*
 * Declares a mojo interface with a single one-way method that delivers an error, an array of
 * entries and a boolean, and takes its MANAGER from the _Internal class.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FileSystemAccessDirectoryEntriesListener extends Interface {
    public static final Interface.Manager<FileSystemAccessDirectoryEntriesListener, FileSystemAccessDirectoryEntriesListener.Proxy> MANAGER = FileSystemAccessDirectoryEntriesListener_Internal.MANAGER;

    /**
     * It returns void and takes no response callback, so the sender gets no reply.
     */
    void didReadDirectory(FileSystemAccessError result, FileSystemAccessEntry[] entries, boolean hasMoreEntries);

    public interface Proxy extends FileSystemAccessDirectoryEntriesListener, Interface.Proxy {
    }
}
