/*
 * Compresses log files. gzipFile streams one file through GZIP to a new path, and zipFiles packs
 * several files into one ZIP archive with each entry named after the last path segment. gzipFile
 * reports success as a boolean and returns false for a missing or empty source, while zipFiles
 * returns nothing and only logs failures. Both copy in fixed-size buffer chunks and close their
 * streams on success and failure, logging close errors instead of throwing them.
 */
package app.upload;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.verify.Logger2;

public class LogZipper {
    /**
     * Tag for zipFiles log entries; gzipFile logs under a literal tag instead.
     */
    public static final String TAG = "b";

    public static boolean gzipFile(String targetFilePath, String gzipFilePath) {
        GZIPOutputStream gzStream = null;
        FileInputStream in = null;
        try {
            try {
                File inFile = new File(targetFilePath);
                if (inFile.exists()) {
                    // An empty source returns false just like a missing one, and no output file is
                    // created.
                    if (inFile.length() != 0) {
                        byte[] buffer = new byte[1024];
                        // Opening the output creates or truncates gzipFilePath before any input is
                        // read.
                        gzStream = new GZIPOutputStream(new FileOutputStream(gzipFilePath));
                        in = new FileInputStream(inFile);
                        while (true) {
                            int count = in.read(buffer);
                            // read returns -1 at end of stream; a 2500-byte file is read as 1024,
                            // 1024 and 452 bytes, then -1 ends the loop.
                            if (count <= 0) {
                                break;
                            }
                            gzStream.write(buffer, 0, count);
                        }
                        // finish writes the GZIP trailer, so a later close failure is only logged
                        // and the method still returns true.
                        gzStream.finish();
                        try {
                            gzStream.close();
                        } catch (IOException e) {
                            Logger2.logError("LogZipper", "gzipFile gzStream close error");
                        }
                        try {
                            in.close();
                        } catch (IOException e2) {
                            Logger2.logError("LogZipper", "gzipFile in close error");
                        }
                        return true;
                    }
                }
                return false;
            } catch (Exception e5) {
                e5.printStackTrace();
                if (gzStream != null) {
                    try {
                        gzStream.close();
                    } catch (IOException e6) {
                        Logger2.logError("LogZipper", "gzipFile gzStream close error");
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e7) {
                        Logger2.logError("LogZipper", "gzipFile in close error");
                    }
                }
                return false;
            }
        } catch (Throwable throwable) {
            if (gzStream != null) {
                try {
                    gzStream.close();
                } catch (IOException e8) {
                    Logger2.logError("LogZipper", "gzipFile gzStream close error");
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e9) {
                    Logger2.logError("LogZipper", "gzipFile in close error");
                }
            }
            throw throwable;
        }
    }

    public static void zipFiles(String[] files, String zipFileName) {
        ZipOutputStream out = null;
        FileOutputStream fos2 = null;
        FileInputStream fin = null;
        try {
            // Creates or truncates the archive first; a failure here is logged and no entries are
            // written.
            fos2 = new FileOutputStream(zipFileName);
            out = new ZipOutputStream(new BufferedOutputStream(fos2));
            byte[] buf = new byte[2048];
            // A null files array throws NullPointerException, which the Exception handler below
            // logs.
            for (String path : files) {
                new StringBuilder().append("Adding: ").append(path);
                fin = new FileInputStream(path);
                BufferedInputStream origin = new BufferedInputStream(fin, 2048);
                // Entries are stored under the bare file name
                ZipEntry entry = new ZipEntry(path.substring(path.lastIndexOf("/") + 1));
                // A path with no '/' makes lastIndexOf return -1, so the whole path becomes the
                // name; two paths with the same last segment make putNextEntry throw ZipException,
                // which is logged and stops the loop.
                out.putNextEntry(entry);
                while (true) {
                    // Copies in 2048-byte chunks until -1; closing origin also closes this file's
                    // fin.
                    int count = origin.read(buf, 0, 2048);
                    if (count != -1) {
                        out.write(buf, 0, count);
                    } else {
                        origin.close();
                        break;
                    }
                }
            }
            try {
                // Closing out flushes the buffer and writes the archive's central directory, which
                // also closes fos2, so the next close has no further effect.
                out.close();
            } catch (IOException ioe) {
                Logger2.logException(TAG, "zip:", ioe);
            }
            try {
                fos2.close();
            } catch (IOException ioe2) {
                Logger2.logException(TAG, "zip:", ioe2);
            }
            // fin is the last file's stream, already closed through origin, or null when files is
            // empty.
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ioe3) {
                    Logger2.logException(TAG, "zip:", ioe3);
                }
            }
        } catch (Exception e) {
            // A missing or unreadable input stops the remaining files, and closing out still
            // finishes the archive with the entries added so far.
            Logger2.logException(TAG, "zip:", e);
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe4) {
                    Logger2.logException(TAG, "zip:", ioe4);
                }
            }
            if (fos2 != null) {
                try {
                    fos2.close();
                } catch (IOException ioe5) {
                    Logger2.logException(TAG, "zip:", ioe5);
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ioe6) {
                    Logger2.logException(TAG, "zip:", ioe6);
                }
            }
        } catch (Throwable throwable) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe7) {
                    Logger2.logException(TAG, "zip:", ioe7);
                }
            }
            if (fos2 != null) {
                try {
                    fos2.close();
                } catch (IOException ioe8) {
                    Logger2.logException(TAG, "zip:", ioe8);
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ioe9) {
                    Logger2.logException(TAG, "zip:", ioe9);
                }
            }
            throw throwable;
        }
    }
}
