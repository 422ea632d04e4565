package com.qualatec.baselib.common.log;

import android.text.TextUtils;

import com.qualatec.baselib.common.Const;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class LogParamUtils {
  private static final Charset UTF8 = Charset.forName("UTF-8");

  public static String getBodyToString(final Request request) {

    try {
      // When request.body() is null, an empty string is returned and the body is never touched.
      if (request.body() == null) {
        return "";
      }

      Object tag = request.tag(String.class);
      // Requests with this tag log only request.url(), so their body is never written into a buffer.
      if (tag != null && tag instanceof String) {
        if (TextUtils.equals("upload_file_request_tag", (String) tag))
          return "uploadFile error url=" + request.url();
      }

      final RequestBody copy = request.newBuilder().build().body();
      final Buffer buffer = new Buffer();
      copy.writeTo(buffer);
      Charset charset = getCharset(copy.contentType());
      String body = buffer.readString(charset);
      return " body:" + body;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return "";
  }

  private static Charset getCharset(MediaType contentType) {
    // Falls back to UTF-8 when there is no content type or it names no charset.
    Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
    if (charset == null) {
      charset = UTF8;
    }
    return charset;
  }

  public static String paramToString(Object... objects) {
    StringBuffer s = new StringBuffer();

    for (Object obj : objects) {
      // Every item, including the last, is followed by Const.Delimiter. A null item is written as
      // "null".
      s.append("" + obj).append(Const.Delimiter);
    }

    return s.toString();
  }
}
