/*
 * Describes a file that may still be growing as a list of UploadPart pieces, re-reading the file
 * length each time. checkSplit is called with rising progress values and emits a split piece once
 * past 33 and once past 66, when the file is large enough. buildChunks then adds the remaining
 * tail and part 1 for the first 5 MB. The create methods share index, lastSplitSize and lastIndex,
 * so each new piece starts where the previous one ended.
 */
package app.upload5;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSplitter {

    public final Uri sourceUri;

    public final String fileTag;

    /**
     * 是否已完成 33% 进度时的检查.
     */
    public boolean testStep1;

    /**
     * 是否已完成 66% 进度时的检查.
     */
    public boolean testStep2;

    /**
     * 上一次切分文件的尺寸.
     */
    public long lastSplitSize = 0;

    /**
     * Next part number the create methods hand out. Part 1 is always built in buildChunks, so
     * split parts start at 2.
     */
    public int index = 2;

    /**
     * Last weight passed to a create call; createChunk subtracts it. Example: progress 33 gives
     * 33*5/10 = 16, and progress 66 gives 33, so the second piece gets 33 - 16 = 17.
     */
    public int lastIndex = 0;

    public FileSplitter(Uri sourceUri, String fileTag) {
        super();
        this.sourceUri = sourceUri;
        this.fileTag = fileTag;
    }

    public List<UploadPart> buildChunks() {
        List<UploadPart> chunks = new ArrayList<>();

        // The Uri's string form is used as a path; File.length returns 0 when nothing exists
        // there.
        long size = new File(sourceUri.toString()).length();
        // Nothing has been split yet, so one part 1 covers the whole file from offset 0.
        if (lastSplitSize == 0) {
            UploadPart chunk = new UploadPart(sourceUri, this.fileTag, 1, 0, size, 55);
            chunks.add(chunk);
        } else {
            // Otherwise the tail runs from lastSplitSize to the current size, with weight 50 minus
            // lastIndex, and part 1 covers bytes 0 to 5 MB.
            UploadPart chunk = createChunk(size, 50);
            chunks.add(chunk);
            UploadPart uploadPartChunk = new UploadPart(sourceUri, this.fileTag, 1, 0, 5 * 1024 * 1024,
                5);
            chunks.add(uploadPartChunk);
        }
        return chunks;
    }

    /**
     * Each threshold fires at most once, guarded by testStep1 and testStep2. Because of the
     * else-if, a first call at 66 or more only settles step 1. The method returns null when no
     * split applies.
     */
    public UploadPart checkSplit(int progress) {
        if (progress >= 33 && !testStep1) {
            testStep1 = true;
            long size = new File(sourceUri.toString()).length();
            if (size > 10 * 1024 * 1024) {
                return createFirstChunk(size, progress * 5 / 10);
            } else {
                return null;
            }
        } else if (progress >= 66 && !testStep2) {
            testStep2 = true;
            long size = new File(sourceUri.toString()).length();
            // The 66 check can still make the first split if the 33 check found the file at 10 MB
            // or less. A later split needs more than 15 MB.
            if (lastSplitSize == 0 && size > (10 * 1024 * 1024)) {
                return createFirstChunk(size, progress * 5 / 10);
            } else if (lastSplitSize != 0 && size > (15 * 1024 * 1024)) {
                return createChunk(size, progress * 5 / 10);
            }
        }
        return null;
    }

    public final UploadPart createFirstChunk(long size, int progress) {
        UploadPart chunk = new UploadPart(sourceUri, this.fileTag, index, 5 * 1024 * 1024, size,
            progress);
        lastSplitSize = size;
        index++;
        lastIndex = progress;
        return chunk;
    }

    public final UploadPart createChunk(long size, int progress) {
        UploadPart chunk = new UploadPart(sourceUri, this.fileTag, index, lastSplitSize, size,
            progress - lastIndex);
        lastSplitSize = size;
        index++;
        lastIndex = progress;
        return chunk;
    }
}
