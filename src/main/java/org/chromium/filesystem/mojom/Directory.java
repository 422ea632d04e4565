/*
 * Declares asynchronous directory operations as a Mojo interface, where each method returns void
 * and, except clone, hands its reply to a Callback1 or Callback2 whose type parameters are the
 * reply values. Every reply except the one for openFiles starts with an Integer, and any second
 * value carries data such as entries, bytes or a FileInformation. Child directories and files are
 * reached by passing an InterfaceRequest for the callee to bind, so one Directory connection can
 * hand out further Directory and File connections.
 */
package org.chromium.filesystem.mojom;

import org.chromium.mojo.bindings.Interface;

public interface Directory extends Interface {


    /**
     * Replies with an array of FileOpenResult, each with its own path, error and optional file, so
     * status comes per entry rather than as one leading Integer.
     */
    interface OpenFileHandles_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<FileOpenResult[]> {}


    void openFiles(
            FileOpenDetails[] fileDetails, OpenFileHandles_Response callback);


    interface IsWritable_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , Boolean> {}


    void isWritable(
            String path, IsWritable_Response callback);


    interface OpenFileHandle_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , org.chromium.mojo_base.mojom.File> {}


    void openFileHandle(
            String path, int openFlags, OpenFileHandle_Response callback);


    interface Read_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , DirectoryEntry[]> {}


    void readEntries(
            Read_Response callback);


    interface OpenDirectory_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    /**
     * The callback reports only the Integer; the new directory is used through the other end of
     * directoryRequest, which the caller keeps.
     */
    void openDirectory(
            String path, org.chromium.mojo.bindings.InterfaceRequest<Directory> directoryRequest
             , int flags, OpenDirectory_Response callback);


    /**
     * Takes no callback, so no status comes back; the copy is used through the end paired with
     * clonedDirectoryRequest.
     */
    void clone(
            org.chromium.mojo.bindings.InterfaceRequest<Directory> clonedDirectoryRequest);


    interface Replace_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void replace(
            String fromPath, String toPath, Replace_Response callback);


    interface ReadEntireFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , byte[]> {}


    void readEntireFile(
            String path, ReadEntireFile_Response callback);


    interface Flush_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void flush(
            Flush_Response callback);


    interface Delete_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void delete(
            String fullPath, int flags, Delete_Response callback);


    interface StatFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , FileInformation> {}


    void statFile(
            String path, StatFile_Response callback);


    interface Exists_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , Boolean> {}


    void exists(
            String path, Exists_Response callback);


    interface OpenFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void openFile (
            String path, org.chromium.mojo.bindings.InterfaceRequest<File> file, int flags
             , OpenFile_Response callback);


    interface WriteFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void writeFile(
            String path, byte[] data, WriteFile_Response callback);


    interface Rename_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void rename(
            String directoryName, String newFileName, Rename_Response callback);


    /**
     * Client-side type that is both a Directory and an Interface.Proxy.
     */
    interface Proxy extends Directory, Interface.Proxy {
    }
}
