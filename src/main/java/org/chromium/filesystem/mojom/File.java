/*
 * Declares asynchronous operations on one open file as a Mojo interface, where each void method
 * hands its reply to a Callback1 or Callback2 whose first value is always an Integer. Any second
 * value carries data such as bytes, an Integer, a Long, a FileInformation or a mojo_base File.
 * read, write and seek each take an int whence, and read and write pair it with a long offset.
 */
package org.chromium.filesystem.mojom;

import org.chromium.mojo.bindings.Interface;

public interface File extends Interface {


    interface Read_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , byte[]> {}


    void read (
            int bytesToRead, long offset, int whence, Read_Response callback);


    interface Write_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , Integer> {}


    void write (
            byte[] data, long offset, int whence, Write_Response callback
            );


    interface Tell_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , Long> {}


    void tell(
            Tell_Response callback);


    interface Close_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void close(
            Close_Response callback);


    interface Seek_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , Long> {}


    void seek(
            long newOffset, int whence, Seek_Response callback);


    interface Stat_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , FileInformation> {}


    void stat(
            Stat_Response callback);


    interface Lock_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void lock(
            Lock_Response callback);


    interface AsHandle_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Integer
            , org.chromium.mojo_base.mojom.File> {}


    /**
     * Replies with the Integer and a mojo_base File rather than binding a new File connection.
     */
    void asHandle(
            AsHandle_Response callback);


    interface Unlock_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void unlock(
            Unlock_Response callback);


    interface Truncate_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void truncate(
            long length, Truncate_Response callback);


    interface Flush_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    void flush(
            Flush_Response callback);


    interface Touch_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    /**
     * atime and mtime are separate TimespecOrNow structs, each with its own useNow flag and
     * seconds value.
     */
    void touch(
            TimespecOrNow atime, TimespecOrNow mtime, Touch_Response callback);


    interface Dup_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}


    /**
     * Binds a further File connection to the passed request; the reply carries only the Integer.
     */
    void dup(
            org.chromium.mojo.bindings.InterfaceRequest<File> file, Dup_Response callback);


    /**
     * Client-side type combining File with Interface.Proxy.
     */
    interface Proxy extends File, Interface.Proxy {
    }
}
