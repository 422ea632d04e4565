/*
 * Helper for the drive web view. It draws letter avatars, reads clipboard text, picks a file name
 * from a Content-Disposition header, opens local files in a media preview or an external viewer,
 * and keeps drive URLs in a key-value store. It also sorts web paths by their leading segments and
 * forwards a shared document as a chat message. Static helpers need no instance. The instance
 * methods are reached through getInstance, which returns the object that the holder class creates
 * when it is first loaded. The path checks split uri.getPath() on "/", so index 0 is the empty
 * text before the leading slash and index 1 is the first segment.
 */
package com.qualatec.ultradrive.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.widget.WidgetProvider;
import com.qualatec.protocol.widget.model.AttachmentMedia;

import io.rong.imlib.model.Message;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.hook.SafeInvoker;

import app.util5.KeyValueStore;

import app.chat.util2.FileSuffixUtils;

import androidx.core.content.FileProvider;

import com.qualatec.protocol.utils.MimeUtils;

public class ShimoUtil {

  /**
   * First path segments that isNeedOpenOther treats as document pages.
   */
  private final String[] pathArray = new String[]{"doc","docs","spreadsheet","sheet","sheets","slide","slides",
          "docx", "mindmaps", "boards", "presentation", "form", "forms","table", "tables" , "file","files"};
  /**
   * First path segments that isNeedDeskJump matches.
   */
  private final String[] deskPathArray = new String[]{"recent","favorites","created","share","desktop","/"};

  /**
   * Path prefixes that isSensor matches with startsWith.
   */
  private final String[] sensorPathArray = new String[]{"/docx", "/sheets", "/presentation", "/sdk/v2/api/cloud-files"};

  /**
   * Name of the key-value store that holds the three drive URLs saved by saveDriveBaseUrl.
   */
  private final String DRIVE_SP_MODE = "DRIVE_MODE";

  private final String SP_KEY_HOME_URL = "sp_key_drive_home_url";
  private final String SP_KEY_LOGIN_URL = "sp_key_drive_login_url";
  private final String SP_KEY_REQUEST_URL = "sp_key_drive_request_url";

  /**
   * 通过绘制bitmap生成相应logo
   * nameStr 展示的内容
   * backgroundColorStr 背景颜色
   */
  public static Bitmap generateDefaultAvatarBitmap(String nameStr, String backgroundColorStr) {

    String tempNameStr;

    if(TextUtils.isEmpty(nameStr)) {
      tempNameStr = "A";
    }else {
      // Takes the first code point, not the first char, so a surrogate pair stays whole.
      String firstCharStr = nameStr.substring(0,nameStr.offsetByCodePoints(0,1));
      // a first character that needs more than one char falls back to "A"
      tempNameStr = "A";
      // An offset of 1 means the first code point fits in one char. "bob" gives "B", while an
      // emoji that needs two chars keeps the "A" fallback.
      if(nameStr.offsetByCodePoints(0,1) <= 1) {
        tempNameStr = firstCharStr.toUpperCase();
      }
    }

    int width = 480, height = 480;

    Paint paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setTextSize(220f);
    paint.setAntiAlias(true);

    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);

    // Draw background
    if (!TextUtils.isEmpty(backgroundColorStr)) {
      // An empty color leaves the bitmap transparent. A text that parseColor can't read throws out
      // of this method.
      int color = Color.parseColor(backgroundColorStr);
      canvas.drawColor(color);
    }
    Rect textBounds = new Rect();
    paint.getTextBounds(tempNameStr, 0, tempNameStr.length(), textBounds);

    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    // Centres the letter horizontally, using its measured advance width.
    float baseX = (width - paint.measureText(tempNameStr)) / 2f;
    // Half the height plus half the ascent puts the glyph roughly mid-bitmap. The fixed 25 px
    // lifts it a little further.
    float baseY = (height - height / 2f) + (Math.abs(fontMetrics.ascent) / 2) - 25;
    canvas.drawText(tempNameStr, baseX, baseY, paint);

    return result;
  }

  /**
   * 从剪切板中获取内容
   */
  public static ArrayMap<String, String> getClipText(Context context) {
    ClipboardManager manager =
        (ClipboardManager) SafeInvoker.safeGetSystemService(context, Context.CLIPBOARD_SERVICE);
    ArrayMap<String, String> map = new ArrayMap<>();
    if (manager != null) {
      final ClipData clip = manager.getPrimaryClip();

      if (manager.hasPrimaryClip() && clip.getItemCount() > 0) {

        // Every item writes the same two keys, so only the last item's plain and HTML text remain.
        // A missing value is stored as "".
        for (int i = 0; i < clip.getItemCount(); i++) {
          ClipData.Item item = clip.getItemAt(i);
          CharSequence text = item.getText();
          map.put(ClipDescription.MIMETYPE_TEXT_PLAIN, text == null ? "" : text.toString());
          String htmlText = item.getHtmlText();
          map.put(ClipDescription.MIMETYPE_TEXT_HTML, htmlText == null ? "" : htmlText);
        }
      }
    }

    return map;
  }

  /**
   * True when the path contains "/file/" anywhere; empty or null gives false.
   */
  public static boolean isCloudFileType(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    if (path.contains(cloudFilePath)) {
      return true;
    }

    return false;
  }

  private static final String cloudFilePath = "/file/";

  public static class SingletonPatternHolder {
    /**
     * Created when SingletonPatternHolder is first loaded, which the JVM does once under its
     * class-initialization lock.
     */
    private static final ShimoUtil SINGLETON_PATTERN = new ShimoUtil();

    public static ShimoUtil getSingleton() {
      return SINGLETON_PATTERN;
    }

    private SingletonPatternHolder() {}
  }

  public static ShimoUtil getInstance() {
    return SingletonPatternHolder.getSingleton();
  }

  /**
   * 从 URLConnection 的 getHeaderField 中获取下载文件名过程中
   * 做万无一失的考虑, 获取最合适的文件名
   */
  public static String getFileNameFromDisposition(String url, String contentDisposition, String mimeType) {
    String fileName = "";
    // Each ";" segment is checked in turn. Any segment before one holding "filename=" sets the
    // result to URLUtil's guess, so a header with no filename field returns that guess.
    String[] fileNames = contentDisposition.split(";");
    try {
      for (String sfileName : fileNames) {
        int filenameIndex = sfileName.indexOf("filename=");
        if (filenameIndex != -1) {
          // Skips the 9 characters of "filename=". For "attachment; filename=\"a.pdf\"", the
          // second segment yields "\"a.pdf\"" and then "a.pdf".
          fileName = sfileName.substring(filenameIndex + 9).trim();
          if (fileName.length() > 1 && fileName.startsWith("\"") && fileName.endsWith("\"")) {
            fileName = fileName.substring(1, fileName.length() - 1);
          }
          // only checks that the name can be encoded; the name is returned as it is
          URLEncoder.encode(fileName, "utf-8");
          break;
        }
        fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
      }
    } catch (Exception e) {
      fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
    }
    return fileName;
  }

  /**
   * 本地打开文件
   */
  public void openLocalFile(Activity activity, String localPath) {
    String type;
    ArrayList mediaItemList = new ArrayList<>();
    File file = new File(localPath);
    String content_type = MimeUtils.getMimeType(localPath, file.getName());
    if (!TextUtils.isEmpty(content_type)) {
      type = content_type;
    } else {
      type = "*/*";
    }

    // Previewable media goes to the in-app preview screen as a one-item attachment list. Every
    // other file is offered to other apps through a FileProvider URI with a read grant.
    if (FileSuffixUtils.isPreviewableMedia(activity.getApplicationContext(), file.getName())) {
      AttachmentMedia media = new AttachmentMedia();
      media.setLocalUri(Uri.fromFile(file));
      media.setMimeType(content_type);
      mediaItemList.add(media);

      Bundle bundle = new Bundle();
      bundle.putString("CALL_FORM", "preview_calendar_media_attachments");
      bundle.putParcelableArrayList("Attachment_Media_list", mediaItemList);
      WidgetProvider.getInstance().routeToMediaPreviewActivity(
          (AppCompatActivity) activity, bundle, activity.getCurrentFocus());
    } else {
      Intent it = new Intent(Intent.ACTION_VIEW);
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The authority is the package name plus ".fileprovider", which must match the provider the
      // app declares.
      Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
          activity.getPackageName() + ".fileprovider", file);
      it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      it.setDataAndType(uri, type);
      try {
        // A failure to start the viewer is swallowed, so nothing opens and the user gets no
        // message.
        SafeInvoker.safeStartActivity(activity, it);
      } catch (Exception e) {
        // ignored
      }
    }

  }

  /**
   * All three URLs go into the DRIVE_MODE store. The getters below read back the same keys.
   */
  public void saveDriveBaseUrl(String homeUrl, String loginUrl, String requestUrl) {
    //save
    KeyValueStore.getInstance(DRIVE_SP_MODE).putString(SP_KEY_HOME_URL, homeUrl);
    KeyValueStore.getInstance(DRIVE_SP_MODE).putString(SP_KEY_LOGIN_URL, loginUrl);
    KeyValueStore.getInstance(DRIVE_SP_MODE).putString(SP_KEY_REQUEST_URL, requestUrl);
  }

  public String getDriveHomeUrlFromSp() {
    return KeyValueStore.getInstance(DRIVE_SP_MODE).getString(SP_KEY_HOME_URL);
  }

  public String getDriveLoginUrlFromSp() {
    return KeyValueStore.getInstance(DRIVE_SP_MODE).getString(SP_KEY_LOGIN_URL);
  }

  public String getDriveRequestUrlFromSp() {
    return KeyValueStore.getInstance(DRIVE_SP_MODE).getString(SP_KEY_REQUEST_URL);
  }

  public boolean isCollaboratorsUrl(@NonNull Uri uri) {
    List<String> itemList = uri.getPathSegments();

    // Uses the second segment, so "/docs/collaborators" has the segments "docs" and
    // "collaborators" and returns true.
    if (itemList.size() > 1) {
      String path = itemList.get(1);
      if ("collaborators".equals(path)) {
        return true;
      }
    }

    return false;
  }

  public boolean isNeedDeskJump(String path) {
    Uri uri = Uri.parse(path);
    if (uri == null) {
      return false;
    }
    String uriPath = uri.getPath();
    if (!TextUtils.isEmpty(uriPath)) {
      String[] itemList = uriPath.split("/");
      if (itemList.length > 1) {
        // "/recent/abc" splits into "", "recent" and "abc", and "recent" is in deskPathArray.
        String path_1 = itemList[1];
        List<String> deskList = Arrays.asList(deskPathArray);
        return deskList.contains(path_1);
      }
    }

    return false;

  }

  public boolean isNeedOpenOther(String path, String fileTypeKey) {
    Uri uri = Uri.parse(path);
    if (uri == null) {
      return false;
    }
    String uriPath = uri.getPath();

    if (!TextUtils.isEmpty(uriPath)) {
      String[] itemList = uriPath.split("/");
      if (itemList.length > 1) {
        // For "/docs/abc", the first segment "docs" is listed. A fileTypeKey of "abc" matches the
        // second segment and gives false. Any other key gives true. A path with no second segment
        // gives true whenever the first segment is listed.
        String path_1 = itemList[1];
        //文件类型是否在列表中
        boolean isNotProcessedFileType = Arrays.asList(pathArray).contains(path_1);
        //fileTypeKey是否与当前网页链接中一致
        boolean isWebPreviewAuthFileType = false;
        if (itemList.length > 2) {
          String temp_path_2 = itemList[2];
          isWebPreviewAuthFileType = temp_path_2.equals(fileTypeKey);
        }
        return isNotProcessedFileType && !isWebPreviewAuthFileType;
      }
    }

    return false;

  }

  public boolean isSensor(String path) {
    Uri uri = Uri.parse(path);
    if (uri == null) {
      return false;
    }
    String uriPath = uri.getPath();
    if (TextUtils.isEmpty(uriPath)) {
      return false;
    }
    for (String temp : sensorPathArray) {
      // This is a prefix test on the raw path, so "/docx/123" and "/sheets" both match.
      if (uriPath.startsWith(temp)) {
        return true;
      }
    }

    return false;
  }

  public void shareToBeem(String shareInfo, String webPayload, Activity activity){
    String userId = null;
    String name = null, type = null,userName = null,guid = null;
      try {
        // The "payload" field holds a second JSON string, which is parsed again. If either parse
        // fails, or the payload is empty, every field stays null.
        String payload = new JSONObject(webPayload).optString("payload");
        if(!TextUtils.isEmpty(payload)) {
          JSONObject object = new JSONObject(payload);
          name  = object.optString("name");
          type  = object.optString("type");
          userId  = object.optString("userId");
          userName  = object.optString("userName");
          guid  = object.optString("guid");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

    // Wraps the document fields in a single chat message, then opens the forward screen with it
    // through the router path below.
    Message rongMessage = Message.obtain(null,null,null, BeemDocsFileMessage
            .obtain(guid, shareInfo, name,type,String.valueOf(userId),userName));
    ArrayList<Message> messages = new ArrayList<>();
    messages.add(rongMessage);
    final Bundle conBundle = new Bundle();
    ForwardParams params = new ForwardParams.Builder()
            .setMessages(messages)
            .setForwardType(2)
            .setIncludePrivateContacts(true)
            .build();
    conBundle.putParcelable("params", params);
    RouterUtils.routerActivity(activity, "/beem_conversation/forward/forward_new", conBundle);
  }

}
