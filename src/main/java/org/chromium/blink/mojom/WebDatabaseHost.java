/*
 * Declares the host interface, whose nine calls come in two groups. Five calls deliver their
 * result through a one-value callback: a File, two Integers, a Boolean and a Long. Four calls take
 * an origin and one or two String16 names and return nothing. Each *_Response interface fixes the
 * callback's value type for its call, and Proxy lets a caller-side object implement the whole
 * interface.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.internal.mojom.Origin;

public interface WebDatabaseHost extends Interface {



    public interface OpenFile_Response extends Callbacks.Callback1<org.chromium.mojo_base.mojom.File> {}

        /**
         * desiredFlags is a plain int. The callback receives org.chromium.mojo_base.mojom.File,
         * written fully qualified and not java.io.File.
         */
        void openFile(String16 vfsFileName, int desiredFlags, OpenFile_Response callback);



    public interface DeleteFile_Response extends Callbacks.Callback1<Integer> {}

        void deleteFile(String16 vfsFileName, boolean syncDir, DeleteFile_Response callback);



    public interface GetFileAttributes_Response extends Callbacks.Callback1<Integer> {}

        void getFileAttributes(String16 vfsFileName, GetFileAttributes_Response callback);



    public interface SetFileSize_Response extends Callbacks.Callback1<Boolean> {}

        void setFileSize(String16 vfsFileName, long expectedSize, SetFileSize_Response callback);



    public interface GetSpaceAvailable_Response extends Callbacks.Callback1<Long> {}

        void getSpaceAvailable(Origin origin, GetSpaceAvailable_Response callback);


    void closeDatabase(Origin origin, String16 databaseName);


    void openDatabase(Origin origin, String16 databaseName);


    void registerDatabase(Origin origin, String16 databaseName, int estimatedSize);


    void renameDatabase(Origin origin, String16 oldDatabaseName, String16 newDatabaseName);


    public interface Proxy extends WebDatabaseHost, Interface.Proxy {}
}
