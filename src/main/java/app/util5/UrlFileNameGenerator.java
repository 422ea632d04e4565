/*
 * Names video-cache files after the MD5 of their URL, keeping a readable tail or extension, or
 * part of a caller key, so the cached file still ends like the source.
 */
package app.util5;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class UrlFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String extension = extractExtension(url);

        System.out.println("Proxy   ----- original url " + url + "      now" + extension);

        // Long URLs keep the MD5 of the url plus their tail from 18 characters before the last dot,
        // cut after the last slash, e.g. ".../abcdefghijklmnopqr.mp4" yields "<md5>_abcdefghijklmnopqr.mp4".
        if (url.length() > 18 && url.lastIndexOf(".") > 18) {
            String tail = url.substring(url.lastIndexOf(".") - 18);
            return ProxyCacheUtils.computeMD5(url) + "_" + tail.substring(tail.lastIndexOf('/') + 1);
        } else {
            String md5 = ProxyCacheUtils.computeMD5(url);
            return TextUtils.isEmpty(extension) ? md5 : md5 + "." + extension;
        }
    }


    /**
     * Accepts a dot after the last slash with at most four characters after it: "a/b.mp4" has
     * length 7 and its dot at 3, 3 + 6 > 7, so "mp4". Otherwise empty.
     */
    public final String extractExtension(String url) {
        int index = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');

        boolean validExtension = index != -1 && index > slashIndex && index + 6 > url.length();
        return validExtension ? url.substring(index + 1, url.length()) : "";
    }

    /**
     * A key with a dot contributes its last ten characters: "movie_clip.mp4" gives
     * "<md5>_e_clip.mp4". An empty key or one without a dot falls back to generate(url), and an
     * empty url comes back as is.
     */
    @Override
    public String generate(String url, String key) {
        if (TextUtils.isEmpty(url))  return url;
        if (TextUtils.isEmpty(key))  return generate(url);

        int hasPoint = key.lastIndexOf('.');
        if (hasPoint == -1)  return generate(url);

        String postfix = key;
        int maxLength = 10;
        if (key.length() > maxLength) {
            postfix = key.substring(key.length() - maxLength);
        }
        return ProxyCacheUtils.computeMD5(url) + "_" + postfix;
    }
}
