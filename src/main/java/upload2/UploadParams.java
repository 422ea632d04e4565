/*
 * Mutable holder of string fields describing an uploaded file: name, location, credentials, media
 * size and shape, checksum and storage placement. Each field is a public String with a same-named
 * setter and getter that store and return the value as given, with no checks or conversion, so
 * every field starts null. Numeric facts such as width, height, duration and size are kept as
 * strings, so whoever fills them decides their format and whoever reads them must parse them.
 */
package upload2;

public class UploadParams {
    public String name;
    public String path;
    public String host;
    public String url;
    public String token;
    public String title;
    public String status;
    public String author;
    public String type;
    public String remark;
    public String id;
    // 宽
    public String width;
    // 高
    public String height;
    /**
     * Like width and height, the duration is kept as text; no unit is fixed here.
     */
    public String duration;
    public String size;
    public String extension;
    public String thumbUrl;
    public String format;
    public String md5;
    public String version;
    /**
     * key, region, bucket and suffix are set and read apart from id and url; nothing here links
     * them.
     */
    public String key;
    public String region;
    public String bucket;
    public String suffix;

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWidth(String width) {
        this.width = width;
    }
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * The argument is stored as given; no unit conversion or parsing takes place.
     */
    public void setSize(String fileSizeInBytes) {
        this.size = fileSizeInBytes;

    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The argument thumbTokenResult is stored unchanged as thumbUrl.
     */
    public void setThumbUrl(String thumbTokenResult) {

        this.thumbUrl = thumbTokenResult;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getPath() {
        return path;
    }

    public String getHost() {
        return host;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getAuthor() {
        return author;
    }

    public String getRemark() {
        return remark;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getDuration() {
        return duration;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getFormat() {
        return format;
    }

    public String getMd5() {
        return md5;
    }

    public String getExtension() {
        return extension;
    }

    public String getVersion() {
        return version;
    }

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getKey() {
        return key;
    }
}
