/*
 * Builds telemetry events for a real-time media session and writes them through EventReporter on
 * one background HandlerThread. A caller takes an event from obtain, fills it and passes it to
 * upload. The queued task asks isSkipped whether the event can go out, serializes it with
 * toPayload, and then returns it to a fixed pool for reuse. Publish and subscribe events record
 * StatsEntry rows in a shared registry, and codec and packet events look those rows up by ssrc,
 * key or room to fill in stream details and durations. Events that find no row wait in
 * recentEvents until a later publish or subscribe flushes them. init must run before upload does
 * anything, and release stops the thread.
 */
package app.util3;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Pair;

import app.room.RoomImpl;
import app.rtc.camera.TinyVideoStream;
import app.rtc.camera.VideoOutStreamImpl;
import app.rtc.conn.StreamInfo;
import app.user.VideoSink2;
import app.user.VideoSinkController;
import app.user.VideoTrackSink;
import app.util.Logger2;
import cn.rongcloud.rtc.api.RCRTCEngine;
import rtc.engine.api.LocalRoom;
import rtc.engine.api.RoomParams;
import stat.EventReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsUtils {
    /**
     * Size of the reuse pool. Once 50 returned events sit in it, further uploaded events are not
     * kept.
     */
    private static final int MAX_CONCURRENT_EVENTS = 50;

    /**
     * Application context set by init. It is null before init and after release; release uses that
     * null as its "not running" check, and the network-info lookups in the events skip their work
     * on it.
     */
    public Context context;
    /**
     * Background thread that runs every queued upload; post checks that it is alive before
     * queueing.
     */
    public HandlerThread thread;
    /**
     * Handler on the thread's looper; init replaces it and release sets it to null.
     */
    public Handler handler;
    // Uploaded events kept for reuse by obtain()
    public final StatsEvent[] pool = new StatsEvent[MAX_CONCURRENT_EVENTS];
    /**
     * Registry of stream rows that publish and subscribe events write and the find methods read.
     * The newest rows are at the tail, and recordEntry caps the list at 500.
     */
    public final LinkedList<StatsEntry> entries = new LinkedList<>();
    // Events still waiting for a matching publish or subscribe entry
    public final LinkedList<StatsEvent> recentEvents = new LinkedList<>();

    public StatisticsUtils() {
    }

    /**
     * Static bridges that the nested event classes use to reach members of the shared instance.
     */
    public static void recordRecent(StatisticsUtils utils, StatsEvent event) {
        utils.addRecent(event);
    }

    public static StatsEvent[] getPool(StatisticsUtils utils) {
        return utils.pool;
    }

    public static Context getContext(StatisticsUtils utils) {
        return utils.context;
    }

    public static void flushEvent(StatisticsUtils utils, StatsEvent event) {
        utils.flushRelated(event);
    }

    /**
     * Every event class reaches the registry through this one shared instance, so an event sees
     * only rows recorded on it, even though the public constructor allows other instances.
     */
    public static StatisticsUtils getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Maps a stream object to a numeric track type by its runtime class, testing in the order
     * shown, so a class that passes more than one test gets the first result. Controllers report
     * their capability value, and tiny and normal outgoing video map to the library's stream-type
     * values. Every other stream, VideoTrackSink included, yields 1.
     */
    public static int getTrackTypeCode(StreamInfo streamInfo) {
        if (streamInfo instanceof VideoSinkController) {
            return ((VideoSinkController) streamInfo).getCapabilities().getValue();
        }

        if (streamInfo instanceof VideoSink2) {
            return 1;
        }

        if (streamInfo instanceof TinyVideoStream) {
            return cn.rongcloud.rtc.base.RCRTCStreamType.TINY.getValue();
        }

        if (streamInfo instanceof VideoOutStreamImpl) {
            return cn.rongcloud.rtc.base.RCRTCStreamType.NORMAL.getValue();
        }

        return streamInfo instanceof VideoTrackSink ? 1 : 1;
    }

    /**
     * A stream with no media type counts as audio; otherwise the method returns the media type's
     * own value.
     */
    public static int getMediaTypeValue(StreamInfo streamInfo) {
        return streamInfo.getMediaType() == null
                ? cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO.getValue()
                : streamInfo.getMediaType().getValue();
    }

    /**
     * Joins the stream id and the media-type value with an underscore. With no media type the
     * suffix is empty: stream id s1 gives s1_, and with a media value of, say, 1 it gives s1_1.
     */
    public static String getStreamKey(StreamInfo streamInfo) {
        int value = streamInfo.getMediaType() != null ? streamInfo.getMediaType().getValue() : -1;
        return streamInfo.getStreamId() + "_" + (value == -1 ? "" : value);
    }

    /**
     * Classifies the stream's tag as 0, 1 or 2 for the three known tags and 3 for any other tag.
     * The tag must not be null, because both the hashCode call and the string switch throw
     * NullPointerException on it.
     */
    public static int getTypeCode(StreamInfo streamInfo) {
        String tag = streamInfo.getTag();
        tag.hashCode();

        switch (tag) {
            case "RongCloudRTC":
                return 0;
            case "RongCloudCDN":
                return 1;
            case "RongCloudMCULive":
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Same mapping as getTypeCode, but takes the tag directly; an unknown tag gives 3 and a null
     * tag throws.
     */
    public static int parseTypeCode(String tag) {
        tag.hashCode();

        switch (tag) {
            case "RongCloudRTC":
                return 0;
            case "RongCloudCDN":
                return 1;
            case "RongCloudMCULive":
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Reads the ssrc number out of a JSON object string; for example {"ssrc":1234} gives 1234.
     * Null or empty input, text that is not a JSON object, and an object with no usable ssrc value
     * all yield 0, so a result of 0 cannot be told apart from a real ssrc of 0.
     */
    public static long parseSsrc(String ssrcJson) {
        if (TextUtils.isEmpty(ssrcJson)) {
            return 0L;
        }

        try {
            JSONObject jsonObject = new JSONObject(ssrcJson);
            return jsonObject.optLong("ssrc", 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Serializes each stat with RtpStat.toJson, in list order. A null or empty list gives an empty
     * array rather than null, so the result can always be attached.
     */
    public static JSONArray rtpStatsToJson(List<RtpStat> rtpStats) {
        JSONArray json = new JSONArray();
        if (rtpStats == null || rtpStats.isEmpty()) {
            return json;
        }

        for (RtpStat rtpStat : rtpStats) {
            json.put(rtpStat.toJson());
        }
        return json;
    }

    /**
     * Same as rtpStatsToJson, for CodeStat lists.
     */
    public static JSONArray codeStatsToJson(List<CodeStat> codeStats) {
        JSONArray json = new JSONArray();
        if (codeStats == null || codeStats.isEmpty()) {
            return json;
        }

        for (CodeStat codeStat : codeStats) {
            json.put(codeStat.toJson());
        }
        return json;
    }

    /**
     * Parks an event that found no registry row. contains compares with equals, which none of
     * these event classes override, so only the very same object is rejected as a duplicate. Past
     * 200 waiting events the oldest is dropped, so an event parked long before any publish or
     * subscribe can be lost.
     */
    public final void addRecent(StatsEvent event) {
        if (recentEvents.contains(event)) {
            return;
        }

        recentEvents.add(event);
        if (recentEvents.size() > 200) {
            recentEvents.removeFirst();
        }
    }

    /**
     * Re-uploads parked events that a publish or subscribe whose row was just recorded can now
     * resolve; only SsrcTracked events are considered. A subscribe releases the events whose ssrc
     * equals its single ssrc. A publish releases every event that reports isAudio, plus those
     * whose ssrc is in its set. upload calls isSkipped again, so an event that still finds no row
     * is parked once more.
     */
    public final void flushRelated(StatsEvent publishEvent) {
        Iterator<StatsEvent> iterator = recentEvents.iterator();

        while (iterator.hasNext()) {
            StatsEvent event = iterator.next();
            if (!(event instanceof StatisticsUtils.SsrcTracked)) {
                continue;
            }

            if (publishEvent instanceof SubscribeRtc) {
                if (((SubscribeRtc) publishEvent).getSsrc() == ((SsrcTracked) event).getSsrc()) {
                    // Removal goes through the iterator so the loop can keep walking the list.
                    // This runs inside isSkipped on the handler thread, and upload only posts a
                    // new task, so any re-parking happens in a later task, not during this loop.
                    iterator.remove();
                    upload(event);
                }
            } else if (publishEvent instanceof PublishRtc) {
                Set<Long> ssrcs = StatisticsUtils.PublishRtc.getSsrcs((PublishRtc) publishEvent);
                // Audio events are released by any publish regardless of ssrc, because audio-keyed
                // codec events look up the room's active audio row instead of an ssrc.
                if (((SsrcTracked) event).isAudio()
                        || (ssrcs != null && ssrcs.contains(((SsrcTracked) event).getSsrc()))) {
                    iterator.remove();
                    upload(event);
                }
            }
        }
    }

    /**
     * Keeps the application context rather than the caller's, since the singleton outlives any
     * single component. Starts the background thread and handler, then empties both lists so that
     * rows and parked events from an earlier session are never matched.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.thread = new HandlerThread("StatisticsUtilsThread");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
        this.entries.clear();
        this.recentEvents.clear();
    }

    /**
     * Hands out a reusable event of the given type. It first takes any pooled event whose class is
     * the type or a subclass of it, empties that slot and clears the event. Otherwise it builds a
     * new one with newInstance. For types with no public no-argument constructor, such as
     * EncoderCreate or the abstract bases, newInstance throws, so the method returns null unless a
     * pooled subclass was found. Synchronizing on this pairs with the pool write in upload.
     */
    public <T extends StatisticsUtils.StatsEvent> T obtain(Class<T> type) {
        synchronized (this) {
            try {
                for (int i = 0; i < pool.length; i++) {
                    StatsEvent event = pool[i];
                    // isAssignableFrom lets obtain(CodecEvent.class) return a pooled
                    // AudioDecoderCreate; the first match in index order wins.
                    if (event != null && type.isAssignableFrom(event.getClass())) {
                        pool[i] = null;
                        // clear restores the -1 and null markers so values from the previous use
                        // are not sent again. Fields that a subclass's reset leaves alone, such as
                        // AudioRenderChannel.channel, carry over.
                        StatsEvent.resetEvent(event);
                        return (T) event;
                    }
                }

                return type.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Queues the event on the background thread; if init has not run, or release has, post drops
     * it silently. The task first asks isSkipped, which may fill fields from the registry or park
     * the event, then builds the payload and writes it.
     */
    public void upload(final StatsEvent event) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A skipped event is not pooled: it is either parked in recentEvents for a
                    // later flush or dropped.
                    if (event.isSkipped()) {
                        return;
                    }

                    // The payload pairs a |-joined string of field names with the matching values,
                    // both built by buildPair. If this throws, the event is neither written nor
                    // pooled.
                    Pair<String, Object[]> pair = event.toPayload();
                    // The first argument is always -2 and the level always 2, from the final
                    // getFallbackCode and getLevel. The event's own code travels inside the
                    // payload under cod.
                    EventReporter.write(
                            StatsEvent.codeOf(event),
                            StatsEvent.levelOf(event),
                            event.getEventName(),
                            pair.first,
                            pair.second
                    );

                    // Returns the sent event to the first free pool slot, under the same lock that
                    // obtain takes. When all 50 slots are filled, the event is not kept.
                    synchronized (StatisticsUtils.this) {
                        for (int i = 0; i < getPool(StatisticsUtils.this).length; i++) {
                            if (getPool(StatisticsUtils.this)[i] == null) {
                                getPool(StatisticsUtils.this)[i] = event;
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Only JSON failures are handled here. Other exceptions reach the wrapper in
                    // post, which logs them.
                    Logger2.debug("StatisticsUtils", "create json exception:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Inserts or updates a registry row by key. Every existing row with the same key is
     * overwritten in place and keeps its position in the list. Otherwise the new row is appended
     * at the tail, where the newest-first finders see it first.
     */
    public void recordEntry(
            String tag,
            String streamId,
            Set<Long> ssrcs,
            String key,
            long time,
            int typeCode,
            int subCode,
            int mediaType,
            int dcState,
            boolean active
    ) {
        // Built up front, but added only when no row matched.
        StatsEntry entry = new StatsEntry(tag, streamId, ssrcs, key, time, typeCode, subCode, mediaType, dcState, active);
        LinkedList<StatisticsUtils.StatsEntry> entries = this.entries;
        boolean needAdd = true;

        for (StatisticsUtils.StatsEntry item : entries) {
            if (StatisticsUtils.StatsEntry.getKey(item).equals(key)) {
                item.update(tag, streamId, ssrcs, key, time, typeCode, subCode, mediaType, dcState, active);
                needAdd = false;
            }
        }

        if (needAdd) {
            entries.add(entry);
        }

        // Over the cap, the head row goes even if it was just updated; with 501 rows, the oldest
        // one is removed.
        if (entries.size() > 500) {
            entries.removeFirst();
        }
    }

    /**
     * Single-ssrc form of recordEntry; the new HashSet becomes the row's own set.
     */
    public void recordSingle(
            String tag,
            String streamId,
            long ssrc,
            String key,
            long time,
            int typeCode,
            int subCode,
            int mediaType,
            int dcState,
            boolean active
    ) {
        Set<Long> ssrcs = new HashSet<>();
        ssrcs.add(ssrc);
        recordEntry(tag, streamId, ssrcs, key, time, typeCode, subCode, mediaType, dcState, active);
    }

    /**
     * Deletes every row that matches all five values: key, tag, type code, sub code and media
     * type. TextUtils.equals treats two nulls as equal, so a null key or tag matches rows holding
     * null there.
     */
    public void removeEntry(String tag, String key, int typeCode, int subCode, int mediaType) {
        Iterator<StatisticsUtils.StatsEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            StatsEntry entry = iterator.next();
            if (TextUtils.equals(StatsEntry.getKey(entry), key)
                    && TextUtils.equals(tag, entry.getTag())
                    && typeCode == entry.getTypeCode()
                    && subCode == entry.getSubCode()
                    && mediaType == entry.getMediaType()) {
                iterator.remove();
            }
        }
    }

    /**
     * Finds the newest active audio row for a tag by walking from the tail, and returns null when
     * none matches. Only rows recorded as active, such as those PublishRtc.prepare writes, can
     * match. SubscribeRtc.prepare records inactive rows, so they never match here.
     */
    public StatisticsUtils.StatsEntry findAudioEntry(String tag) {
        LinkedList<StatisticsUtils.StatsEntry> entries = this.entries;

        for (int i = entries.size() - 1; i >= 0; i--) {
            StatisticsUtils.StatsEntry entry = entries.get(i);
            if (TextUtils.equals(tag, entry.getTag())
                    && StatsEntry.isActive(entry)
                    && entry.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO.getValue()) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Newest row whose key equals the argument; a null argument matches a row with a null key.
     */
    public StatisticsUtils.StatsEntry findByKey(String key) {
        LinkedList<StatisticsUtils.StatsEntry> entries = this.entries;

        for (int i = entries.size() - 1; i >= 0; i--) {
            StatisticsUtils.StatsEntry entry = entries.get(i);
            if (TextUtils.equals(key, entry.getKey())) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Newest row whose ssrc set contains the value; rows with a null set are skipped. An unset
     * event carries ssrc -1, so it only matches a row that stored -1.
     */
    public StatisticsUtils.StatsEntry findBySsrc(long ssrc) {
        LinkedList<StatisticsUtils.StatsEntry> entries = this.entries;

        for (int i = entries.size() - 1; i >= 0; i--) {
            StatisticsUtils.StatsEntry entry = entries.get(i);
            if (entry.getSsrcs() != null && entry.getSsrcs().contains(ssrc)) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Copies the fields to locals first, so a release on another thread that nulls them midway
     * cannot cause a NullPointerException here. Tasks are dropped when the thread is missing or no
     * longer alive. The wrapper catches any exception, so one failing task cannot end the looper
     * thread.
     */
    public final void post(final Runnable r) {
        final Handler handler = this.handler;
        final Thread thread = this.thread;
        if (handler == null || thread == null || !thread.isAlive()) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Exception e) {
                    Logger2.debug("StatisticsUtils", "recordException" + e.getMessage());
                }
            }
        });
    }

    /**
     * A null context means init never ran or release already did, so a second release returns
     * early. quitSafely still delivers messages that are already due but drops later ones. The
     * lists are cleared so a later init starts empty.
     */
    public void release() {
        if (this.context == null) {
            return;
        }

        thread.quitSafely();
        this.handler = null;
        this.thread = null;
        this.context = null;
        this.entries.clear();
        this.recentEvents.clear();
    }

    /**
     * Implemented by events that carry an ssrc, so flushRelated can match them against a publish
     * or subscribe. isAudio lets a publish release an event without an ssrc match.
     */
    public interface SsrcTracked {
        boolean isAudio();

        long getSsrc();
    }

    /**
     * Base for codec lifecycle events that need a registry row before they can be sent. audioKeyed
     * selects the lookup: when it is set and the event is audio, the room's newest active audio
     * row is used; otherwise the row holding the event's ssrc. Subclasses copy what they need from
     * the row in fillFrom.
     */
    public static abstract class CodecEvent extends StatsEvent implements SsrcTracked {
        public String resourceId;
        public String codecType;
        public String codecName;
        public int mediaCount;
        public int sendType;
        public String streamId;
        public long duration;
        public long ssrc;
        public int mediaType;
        public String userId5;
        /**
         * Chosen by the subclass through the constructor and not touched by reset, so it survives
         * pooling.
         */
        public boolean audioKeyed;

        public CodecEvent(boolean audioKeyed, String eventName) {
            super(eventName);
            this.audioKeyed = audioKeyed;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setCodecType(String codecType) {
            this.codecType = codecType;
        }

        public void setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setCodecName(String codecName) {
            this.codecName = codecName;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setUserId5(String userId5) {
            this.userId5 = userId5;
        }

        public String getStreamId() {
            return streamId;
        }

        /**
         * Appends only the fields that were set; empty strings and -1 mean unset, which are the
         * values reset writes.
         */
        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (!TextUtils.isEmpty(this.resourceId)) {
                this.appendField(c, "resid", this.resourceId);
            }

            if (!TextUtils.isEmpty(this.codecType)) {
                this.appendField(c, "cdtp", this.codecType);
            }

            if (!TextUtils.isEmpty(this.codecName)) {
                this.appendField(c, "cdnm", this.codecName);
            }

            if (this.mediaCount != -1) {
                this.appendField(c, "smct", this.mediaCount);
            }

            if (this.sendType != -1) {
                this.appendField(c, "stp", this.sendType);
            }

            if (!TextUtils.isEmpty(this.streamId)) {
                this.appendField(c, "rsid", this.streamId);
            }

            if (this.duration != -1L) {
                this.appendField(c, "dur", this.duration);
            }

            if (this.mediaType != -1) {
                this.appendField(c, "mtp", this.mediaType);
            }

            if (!TextUtils.isEmpty(this.userId5)) {
                this.appendField(c, "ruid", this.userId5);
            }

        }

        @Override
        public long getSsrc() {
            return this.ssrc;
        }

        @Override
        public void reset() {
            this.resourceId = null;
            this.codecType = null;
            this.codecName = null;
            this.mediaCount = -1;
            this.sendType = -1;
            this.streamId = null;
            this.duration = -1L;
            this.ssrc = -1L;
            this.mediaType = -1;
            // Set to an empty string rather than null; either way, the ruid field is left out.
            this.userId5 = "";

        }

        public abstract void fillFrom(StatisticsUtils.StatsEntry entry);

        /**
         * The base result is not used; the registry lookup alone decides. The room id serves as
         * the row tag, matching the tag that publish and subscribe rows are recorded with. When no
         * row exists, the event is parked and this upload is dropped. The same object is sent
         * later when flushRelated re-uploads it, unless the 200-event cap pushes it out first.
         */
        @Override
        public boolean isSkipped() {
            super.isSkipped();
            StatisticsUtils.StatsEntry entry = null;
            if (this.audioKeyed && this.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO.getValue()) {
                entry = StatisticsUtils.getInstance().findAudioEntry(this.getRoomId());
            } else {
                entry = StatisticsUtils.getInstance().findBySsrc(this.getSsrc());
            }

            if (entry != null) {
                this.fillFrom(entry);
                return false;
            }

            StatisticsUtils.recordRecent(StatisticsUtils.getInstance(), this);
            return true;
        }
    }

    /**
     * Encoder creation events. With audioKeyed set, an audio encoder event takes the room's newest
     * active audio row, while a video one looks up its ssrc.
     */
    public static class EncoderCreate extends StatisticsUtils.CodecEvent {
        public EncoderCreate(String eventName) {
            super(true, eventName);
        }

        @Override
        public void fillFrom(StatisticsUtils.StatsEntry entry) {
            this.setStreamId(entry.getStreamId());
            this.setResourceId(entry.getKey());
            this.setMediaCount(entry.getTypeCode());
            this.setSendType(entry.getSubCode());
        }

        @Override
        public boolean isAudio() {
            return this.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO.getValue();
        }
    }

    /**
     * These concrete classes have public no-argument constructors, so obtain can create them with
     * newInstance.
     */
    public static class AudioEncoderCreate extends EncoderCreate {
        public AudioEncoderCreate() {
            super("RTC-audioEncoderCreate-S");
        }
    }

    public static class VideoEncoderCreate extends EncoderCreate {
        public VideoEncoderCreate() {
            super("RTC-videoEncoderCreate-S");
        }
    }

    /**
     * Decoder creation events always look up by ssrc, and isAudio is false. So only a subscribe
     * with the same ssrc, or a publish whose set holds it, flushes them.
     */
    public static class DecoderCreate extends StatisticsUtils.CodecEvent {
        public DecoderCreate(String eventName) {
            super(false, eventName);
        }

        @Override
        public void fillFrom(StatisticsUtils.StatsEntry entry) {
            this.setStreamId(entry.getStreamId());
            this.setResourceId(entry.getKey());
            this.setMediaCount(entry.getTypeCode());
            this.setSendType(entry.getSubCode());
        }

        public boolean isAudio() {
            return false;
        }
    }

    public static class AudioDecoderCreate extends DecoderCreate {
        public AudioDecoderCreate() {
            super("RTC-audioDecoderCreate-S");
        }
    }

    public static class VideoDecoderCreate extends DecoderCreate {
        public VideoDecoderCreate() {
            super("RTC-videoDecoderCreate-S");
        }
    }

    /**
     * First encoded frame. Works like EncoderCreate but also records the time elapsed since the
     * row's time.
     */
    public static class EncodeFirst extends StatisticsUtils.CodecEvent {
        public EncodeFirst() {
            super(true, "RTC-encodeFirst-S");
        }

        @Override
        public void fillFrom(StatisticsUtils.StatsEntry entry) {
            this.setStreamId(entry.getStreamId());
            this.setResourceId(entry.getKey());
            this.setMediaCount(entry.getTypeCode());
            this.setSendType(entry.getSubCode());
            // Elapsed time from the row's time. For example, a row time of 1000 and an event
            // timestamp of 1350 give 350.
            this.setDuration(this.getTimestamp() - entry.getTime());
        }

        @Override
        public boolean isAudio() {
            return this.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO.getValue();
        }
    }

    /**
     * First decoded frame, matched by ssrc. Besides the common codec fields, it reports the row's
     * dcState and a sub duration measured from a numeric stream id.
     */
    public static class DecodeFirst extends CodecEvent {
        public long subDuration;
        public int sctpType;
        public int dcState;

        public DecodeFirst() {
            super(false, "RTC-decodeFirst-S");
        }

        @Override
        public void fillFrom(StatisticsUtils.StatsEntry entry) {
            this.setStreamId(entry.getStreamId());
            this.setResourceId(entry.getKey());
            this.setMediaCount(entry.getTypeCode());
            this.setSendType(entry.getSubCode());
            this.setDuration(this.getTimestamp() - entry.getTime());
            // The row keeps the dcState value in its roomType slot, so this reads it back through
            // getRoomType.
            this.setDcState(entry.getRoomType());

            // Long.decode accepts decimal, hex with 0x or # and octal with a leading 0. A stream
            // id such as s1 throws NumberFormatException, so subDuration stays -1 and is omitted.
            // With stream id 1000 and timestamp 1600 the value is 600.
            try {
                this.setSubDuration(this.getTimestamp() - Long.decode(this.getStreamId()));
            } catch (NumberFormatException e) {
            }

            // Moves the row's time forward, so the next event timed from this row measures from
            // this frame rather than from the subscribe.
            entry.setTime(this.getTimestamp());
        }

        public void setDcState(int dcState) {
            this.dcState = dcState;
        }

        @Override
        public boolean isAudio() {
            return false;
        }

        public void setSctpType(int sctpType) {
            this.sctpType = sctpType;
        }

        /**
         * Common codec fields come first, then the three decode-only fields when they are set.
         */
        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            super.appendFields(c);
            if (this.subDuration != -1L) {
                this.appendField(c, "subdur", this.subDuration);
            }

            if (this.sctpType != -1) {
                this.appendField(c, "sctp", this.sctpType);
            }

            if (this.dcState != -1) {
                this.appendField(c, "dcstate", this.dcState);
            }

        }

        @Override
        public void reset() {
            super.reset();
            this.subDuration = -1L;
            this.sctpType = -1;
            this.dcState = -1;

        }

        public void setSubDuration(long subDuration) {
            this.subDuration = subDuration;
        }
    }

    /**
     * Local stream state change. It needs no registry row and keeps the default isSkipped, so it
     * is always sent.
     */
    public static class LocalStreamState extends StatisticsUtils.StatsEvent {
        public String resourceId;
        public int state;
        public int mediaType;

        public LocalStreamState() {
            super("RTC-localStreamStateChanged-S");
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Each field is sent only when set: non-empty for the string, not -1 for the numbers.
         */
        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (!TextUtils.isEmpty(this.resourceId)) {
                this.appendField(c, "resid", this.resourceId);
            }

            if (this.state != -1) {
                this.appendField(c, "state", this.state);
            }

            if (this.mediaType != -1) {
                this.appendField(c, "mtp", this.mediaType);
            }

        }

        @Override
        public void reset() {
            this.resourceId = null;
            this.state = -1;
            this.mediaType = -1;

        }
    }

    public static class OpenDataChannelCost extends StatsEvent {
        public long duration;
        public int sdesCode;

        public OpenDataChannelCost() {
            super("RTC-openDataChannelCost-S");
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setSdesCode(int sdesCode) {
            this.sdesCode = sdesCode;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (this.duration != -1L) {
                this.appendField(c, "dur", this.duration);
            }

            if (this.sdesCode != -1) {
                this.appendField(c, "sdes", this.sdesCode);
            }

        }

        @Override
        public void reset() {
            this.duration = -1L;
            this.sdesCode = -1;

        }
    }

    /**
     * The channel is always sent, and reset does not clear it, so a pooled instance keeps its
     * previous channel until it is assigned again.
     */
    public static class AudioRenderChannel extends StatsEvent {
        public int channel;

        public AudioRenderChannel() {
            super("RTC-AudioRenderChannel-S");
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            this.appendField(c, "channel", this.channel);
        }

        @Override
        public void reset() {

        }
    }

    /**
     * Behaves like AudioRenderChannel under a different event name, including the channel value
     * surviving reset.
     */
    public static class AudioFirstCapture extends StatsEvent {
        public int channel;

        public AudioFirstCapture() {
            super("RTC-AudioFirstCapture-S");
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            this.appendField(c, "channel", this.channel);
        }

        @Override
        public void reset() {

        }
    }

    public static class WebRtcLogReport extends StatsEvent {
        public String file;
        public String message;
        public String resourceId;
        public int mediaCount;
        public int mediaType;
        public String remoteUserId;

        public WebRtcLogReport() {
            super("RTC-WebRTCLogReport-S");
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setRemoteUserId(String remoteUserId) {
            this.remoteUserId = remoteUserId;
        }

        public void setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
        }

        /**
         * String fields are sent only when non-empty, and numbers only when not -1.
         */
        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (!TextUtils.isEmpty(this.file)) {
                this.appendField(c, "file", this.file);
            }

            if (!TextUtils.isEmpty(this.message)) {
                this.appendField(c, "msg", this.message);
            }

            if (!TextUtils.isEmpty(this.resourceId)) {
                this.appendField(c, "resid", this.resourceId);
            }

            if (this.mediaCount != -1) {
                this.appendField(c, "smct", this.mediaCount);
            }

            if (this.mediaType != -1) {
                this.appendField(c, "mtp", this.mediaType);
            }

            if (!TextUtils.isEmpty(this.remoteUserId)) {
                this.appendField(c, "ruid", this.remoteUserId);
            }

        }

        @Override
        public void reset() {
            this.file = null;
            this.message = null;
            this.resourceId = null;
            this.mediaCount = -1;
            this.mediaType = -1;
            this.remoteUserId = null;

        }
    }

    /**
     * Sent without any registry lookup: isSkipped always returns false.
     */
    public static class SentPacket extends StatsEvent {
        public String resourceId;
        public String streamId;
        public long duration;
        public int mediaCount;
        public int sendType;
        public int mediaType;
        public String ssrcText;

        public SentPacket() {
            super("RTC-sntPacket-S");
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
        }

        public void setSsrcText(String ssrcText) {
            this.ssrcText = ssrcText;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (!TextUtils.isEmpty(this.resourceId)) {
                this.appendField(c, "resid", this.resourceId);
            }

            if (this.mediaCount != -1) {
                this.appendField(c, "smct", this.mediaCount);
            }

            if (!TextUtils.isEmpty(this.streamId)) {
                this.appendField(c, "rsid", this.streamId);
            }

            if (this.sendType != -1) {
                this.appendField(c, "stp", this.sendType);
            }

            if (this.duration != -1L) {
                this.appendField(c, "dur", this.duration);
            }

            if (this.mediaType != -1) {
                this.appendField(c, "mtp", this.mediaType);
            }

            // Always appended, even when null. reset does not clear ssrcText, so a reused event
            // keeps the previous text unless it is set again.
            this.appendField(c, "ssr", this.ssrcText);
        }

        @Override
        public boolean isSkipped() {
            return false;
        }

        @Override
        public void reset() {
            this.resourceId = null;
            this.streamId = null;
            this.mediaCount = -1;
            this.sendType = -1;
            this.duration = -1L;
            this.mediaType = -1;

        }
    }

    /**
     * ICE connection summary. Carrier and network are read when the upload task runs, not when the
     * event is filled.
     */
    public static class IceStatus extends StatsEvent {
        public int codeType;
        public long startTime3;
        public long endTime;
        public JSONArray remoteCandidates;
        public JSONArray localCandidates;
        public JSONObject connCandidates;
        public int pIceCount;
        public int iceCount;
        public String carrier;
        public String network;
        public int xorMode;
        public int iceDecoupleMode;

        public IceStatus() {
            super("RTC-iceStatus-S");
        }

        /**
         * Overrides the base setter, so the base startTime stays -1 and stime is left out; the
         * start time only feeds the dur value.
         */
        @Override
        public void setStartTime(long startTime) {
            this.startTime3 = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setRemoteCandidates(JSONArray remoteCandidates) {
            this.remoteCandidates = remoteCandidates;
        }

        public void setLocalCandidates(JSONArray localCandidates) {
            this.localCandidates = localCandidates;
        }

        public void setConnCandidates(JSONObject connCandidates) {
            this.connCandidates = connCandidates;
        }

        public void setPIceCount(int pIceCount) {
            this.pIceCount = pIceCount;
        }

        public void setIceCount(int iceCount) {
            this.iceCount = iceCount;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setXorMode(int xorMode) {
            this.xorMode = xorMode;
        }

        public void setIceDecoupleMode(int iceDecoupleMode) {
            this.iceDecoupleMode = iceDecoupleMode;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            // Duration needs both ends; for example, start 2000 and end 2450 give dur 450.
            if (this.startTime3 != -1L && this.endTime != -1L) {
                this.appendField(c, "dur", this.endTime - this.startTime3);
            }

            if (this.codeType != -1) {
                this.appendField(c, "cod", this.codeType);
            }

            if (this.remoteCandidates != null) {
                this.appendField(c, "rcdts", this.remoteCandidates);
            }

            if (this.localCandidates != null) {
                this.appendField(c, "lcdts", this.localCandidates);
            }

            if (this.connCandidates != null) {
                this.appendField(c, "cncdts", this.connCandidates);
            }

            if (this.pIceCount != -1) {
                this.appendField(c, "pices", this.pIceCount);
            }

            if (this.iceCount != -1) {
                this.appendField(c, "ices", this.iceCount);
            }

            if (this.carrier != null) {
                this.appendField(c, "cr", this.carrier);
            }

            if (this.network != null) {
                this.appendField(c, "net", this.network);
            }

            // Both modes are sent even when unset, so the receiver sees -1 after a reset.
            this.appendField(c, "xor_mode", this.xorMode);
            this.appendField(c, "ice_decouple_mode", this.iceDecoupleMode);
        }

        @Override
        public boolean isSkipped() {
            // The base result is not used. The method always returns false after refreshing
            // carrier and network, and leaves them null when no context is set.
            super.isSkipped();
            Context context = StatisticsUtils.getContext(StatisticsUtils.getInstance());
            if (context != null) {
                this.setCarrier(NetworkUtils.getOperatorName(context));
                this.setNetwork(NetworkUtils.getNetworkTypeName(context));
            }

            return false;
        }

        @Override
        public void reset() {
            this.codeType = -1;
            this.startTime3 = -1L;
            this.endTime = -1L;
            this.remoteCandidates = null;
            this.localCandidates = null;
            this.connCandidates = null;
            this.pIceCount = -1;
            this.iceCount = -1;
            this.carrier = null;
            this.network = null;
            this.xorMode = -1;
            this.iceDecoupleMode = -1;

        }
    }

    public static class DataChannelRequestCost extends StatsEvent {
        public long duration;
        public int ordered;

        public DataChannelRequestCost() {
            super("RTC-dataChannelRequestCost-S");
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setOrdered(int ordered) {
            this.ordered = ordered;
        }

        /**
         * Duration and ordered flag are each sent only when not -1.
         */
        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (this.duration != -1L) {
                this.appendField(c, "dur", this.duration);
            }

            if (this.ordered != -1) {
                this.appendField(c, "ordered", this.ordered);
            }

        }

        @Override
        public void reset() {
            this.duration = -1L;
            this.ordered = -1;

        }
    }

    public static class DataChannelStateChange extends StatsEvent {
        public int state;
        public int sdesCode;

        public DataChannelStateChange() {
            super("RTC-dataChannelStateChange-S");
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSdesCode(int sdesCode) {
            this.sdesCode = sdesCode;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (this.state != -1) {
                this.appendField(c, "state", this.state);
            }

            if (this.sdesCode != -1) {
                this.appendField(c, "sdes", this.sdesCode);
            }

        }

        @Override
        public void reset() {
            this.state = -1;
            this.sdesCode = -1;

        }
    }

    /**
     * Publish teardown event: the RtcEvent fields followed by its own fields when set. It does not
     * override isSkipped, so it leaves the registry unchanged.
     */
    public static class UnpublishRtc extends StatisticsUtils.RtcEvent {
        public String mediaSources;
        public String signalInfo;
        public int sctpType;

        public UnpublishRtc() {
            super("RTC-unpublishRtc-S");
        }

        public void setSctpType(int sctpType) {
            this.sctpType = sctpType;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            super.appendFields(c);
            if (this.mediaSources != null) {
                this.appendField(c, "msas", this.mediaSources);
            }

            if (this.signalInfo != null) {
                this.appendField(c, "sigs", this.signalInfo);
            }

            if (this.sctpType != -1) {
                this.appendField(c, "sctp", this.sctpType);
            }

        }

        @Override
        public void reset() {
            super.reset();
            this.mediaSources = null;
            this.signalInfo = null;
            this.sctpType = -1;

        }
    }

    /**
     * Unsubscribe event; when it is sent, it also drops the matching registry row.
     */
    public static class Unsubscribe extends StatisticsUtils.RtcEvent {
        public String mediaSources;
        public int sctpType;

        public Unsubscribe() {
            super("RTC-unsubscribe-S");
        }

        public void setSctpType(int sctpType) {
            this.sctpType = sctpType;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            super.appendFields(c);
            if (this.mediaSources != null) {
                this.appendField(c, "msas", this.mediaSources);
            }

            if (this.sctpType != -1) {
                this.appendField(c, "sctp", this.sctpType);
            }

        }

        @Override
        public boolean isSkipped() {
            // Removes the row that SubscribeRtc.prepare wrote, matched with the same mapping: room
            // id as tag, resource id as key, media count as type code, send type as sub code, plus
            // media type. After this, packet and codec events for that ssrc no longer find a row
            // and are parked. The event itself is always sent.
            super.isSkipped();
            StatisticsUtils.getInstance().removeEntry(
                    this.getRoomId(),
                    this.getResourceId(),
                    this.getMediaCount(),
                    this.getSendType(),
                    this.getMediaType()
            );
            return false;
        }

        @Override
        public void reset() {
            super.reset();
            this.mediaSources = null;
            this.sctpType = -1;
        }
    }

    /**
     * Subscribe event: registers the subscribed stream in the registry and releases events that
     * were waiting for it.
     */
    public static class SubscribeRtc extends StatisticsUtils.RtcEvent {
        public String carrier;
        public String network;
        public String mediaSources;
        public int sctpType;
        public int dcState;

        public SubscribeRtc() {
            super("RTC-subscribe-S");
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setSctpType(int sctpType) {
            this.sctpType = sctpType;
        }

        public int getDcState() {
            return this.dcState;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            super.appendFields(c);
            if (this.carrier != null) {
                this.appendField(c, "cr", this.carrier);
            }

            if (this.network != null) {
                this.appendField(c, "net", this.network);
            }

            if (this.mediaSources != null) {
                this.appendField(c, "msas", this.mediaSources);
            }

            if (this.sctpType != -1) {
                this.appendField(c, "sctp", this.sctpType);
            }

            if (this.dcState != -1) {
                this.appendField(c, "dcstate", this.dcState);
            }

        }

        public void setDcState(int dcState) {
            this.dcState = dcState;
        }

        @Override
        public boolean isSkipped() {
            // Order matters. Carrier and network come first, then prepare writes the row, and only
            // then does flushRelated re-upload the waiting events, whose own isSkipped must find
            // that row. The subscribe itself is always sent.
            super.isSkipped();
            Context context = StatisticsUtils.getContext(StatisticsUtils.getInstance());
            if (context != null) {
                this.setCarrier(NetworkUtils.getOperatorName(context));
                this.setNetwork(NetworkUtils.getNetworkTypeName(context));
            }

            this.prepare();
            StatisticsUtils.flushEvent(StatisticsUtils.getInstance(), this);
            return false;
        }

        @Override
        public void reset() {
            super.reset();
            this.carrier = null;
            this.network = null;
            this.mediaSources = null;
            this.sctpType = -1;
            this.dcState = -1;
        }

        /**
         * Records an inactive row with this event's single ssrc, using its end time as the row
         * time. Being inactive, the row is never returned by findAudioEntry.
         */
        @Override
        public void prepare() {
            super.prepare();
            StatisticsUtils.getInstance().recordSingle(
                    this.getRoomId(),
                    this.getStreamId(),
                    this.getSsrc(),
                    this.getResourceId(),
                    this.getEndTime(),
                    this.getMediaCount(),
                    this.getSendType(),
                    this.getMediaType(),
                    this.getDcState(),
                    false
            );
        }
    }

    /**
     * Room-level events carry only the common fields plus carrier and network.
     */
    public static class KickedRtc extends StatisticsUtils.RoomEvent {
        public KickedRtc() {
            super("RTC-kickedRtc-S");
        }

        @Override
        public void appendExtra(Pair<StringBuilder, List<Object>> c) {
        }

        @Override
        public void resetExtra() {
        }
    }

    public static class LeaveRtcRoom extends StatisticsUtils.RoomEvent {
        public LeaveRtcRoom() {
            super("RTC-leaveRtcRoom-S");
        }

        @Override
        public void appendExtra(Pair<StringBuilder, List<Object>> c) {
        }

        @Override
        public void resetExtra() {
        }
    }

    public static class SubIceConnected extends StatisticsUtils.RoomEvent {
        public long duration;

        public SubIceConnected() {
            super("RTC-subIceConnected-S");
        }

        /**
         * dur is always sent, as -1 when it was never set.
         */
        @Override
        public void appendExtra(Pair<StringBuilder, List<Object>> c) {
            this.appendField(c, "dur", this.duration);
        }

        @Override
        public void resetExtra() {
            this.duration = -1L;
        }
    }

    public static class PubIceConnected extends StatisticsUtils.RoomEvent {
        public long duration;

        public PubIceConnected() {
            super("RTC-pubIceConnected-S");
        }

        @Override
        public void appendExtra(Pair<StringBuilder, List<Object>> c) {
            this.appendField(c, "dur", this.duration);
        }

        @Override
        public void resetExtra() {
            this.duration = -1L;
        }
    }

    /**
     * Join result event. The field initializer sets xorMode to -1, but it runs after the base
     * constructor's clear has already called resetExtra. So a new event starts at -1, while a
     * pooled one reset by obtain starts at 0.
     */
    public static class JoinRoomRtc extends RoomEvent {
        public long duration;
        public String tips;
        public int sctpType;
        public int xorMode = -1;

        public JoinRoomRtc() {
            super("RTC-joinRoomRtc-S");
        }

        public void setXorMode(int xorMode) {
            this.xorMode = xorMode;
        }

        public void setSctpType(int sctpType) {
            this.sctpType = sctpType;
        }

        @Override
        public void appendExtra(Pair<StringBuilder, List<Object>> c) {
            if (this.duration != -1L) {
                this.appendField(c, "dur", this.duration);
            }

            if (!TextUtils.isEmpty(this.tips)) {
                this.appendField(c, "dtips", this.tips);
            }

            // xor_mode is always sent; there is no unset check.
            this.appendField(c, "xor_mode", this.xorMode);
            if (this.sctpType != -1) {
                this.appendField(c, "sctp", this.sctpType);
            }

        }

        @Override
        public void resetExtra() {
            this.duration = -1L;
            this.tips = null;
            this.xorMode = 0;
            this.sctpType = -1;
        }
    }

    /**
     * Publish event: records an active registry row holding every ssrc of the published tracks,
     * then flushes waiting events. ssrcs stays null until addSsrcIfMatch adds one.
     */
    public static class PublishRtc extends StatisticsUtils.RtcEvent {
        public int sctpType;
        public int dcState;
        public String carrier;
        public String network;
        public Set<Long> ssrcs;
        public String mediaSources;
        public String signalInfo;
        public int state;

        public PublishRtc() {
            super("RTC-publishRtc-S");
        }

        public static Set<Long> getSsrcs(PublishRtc event) {
            return event.ssrcs;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        /**
         * Adds the ssrc when the stream id plus the lowercased media-type name equals videoTag.
         * The suffix is the enum name, not the number that getStreamKey uses. The set is created
         * on the first match, and the stream's media type must be non-null here.
         */
        public void addSsrcIfMatch(StreamInfo streamInfo, String videoTag, long ssrc) {
            String tag = streamInfo.getStreamId() + "_" + streamInfo.getMediaType().name().toLowerCase();
            if (tag.equals(videoTag)) {
                if (StatisticsUtils.PublishRtc.this.ssrcs == null) {
                    StatisticsUtils.PublishRtc.this.ssrcs = new HashSet();
                }

                StatisticsUtils.PublishRtc.this.ssrcs.add(ssrc);
            }

        }

        public int getDcState() {
            return this.dcState;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSctpType(int sctpType) {
            this.sctpType = sctpType;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            super.appendFields(c);
            if (this.carrier != null) {
                this.appendField(c, "cr", this.carrier);
            }

            if (this.network != null) {
                this.appendField(c, "net", this.network);
            }

            if (this.mediaSources != null) {
                this.appendField(c, "msas", this.mediaSources);
            }

            if (this.signalInfo != null) {
                this.appendField(c, "sigs", this.signalInfo);
            }

            if (this.state != -1) {
                this.appendField(c, "state", this.state);
            }

            if (this.sctpType != -1) {
                this.appendField(c, "sctp", this.sctpType);
            }

            if (this.dcState != -1) {
                this.appendField(c, "dcstate", this.dcState);
            }

        }

        @Override
        public boolean isSkipped() {
            // Same order as SubscribeRtc: refresh the network info, record the row, then flush.
            super.isSkipped();
            Context context = StatisticsUtils.getContext(StatisticsUtils.getInstance());
            if (context != null) {
                this.setCarrier(NetworkUtils.getOperatorName(context));
                this.setNetwork(NetworkUtils.getNetworkTypeName(context));
            }

            this.prepare();
            StatisticsUtils.flushEvent(StatisticsUtils.getInstance(), this);
            return false;
        }

        public void setDcState(int dcState) {
            this.dcState = dcState;
        }

        @Override
        public void reset() {
            super.reset();
            this.carrier = null;
            this.network = null;
            // Drops the reference instead of clearing the set, so the set already handed to a
            // registry row stays intact when this event is reused.
            this.ssrcs = null;
            this.mediaSources = null;
            this.signalInfo = null;
            this.state = -1;
            this.sctpType = -1;
            this.dcState = -1;
        }

        @Override
        public void prepare() {
            super.prepare();
            // With no ssrcs, no row is written, yet flushRelated still runs. The audio events it
            // releases may then find no active audio row and be parked again.
            if (this.ssrcs != null) {
                StatisticsUtils.getInstance().recordEntry(
                        this.getRoomId(),
                        this.getStreamId(),
                        this.ssrcs,
                        this.getResourceId(),
                        this.getEndTime(),
                        this.getMediaCount(),
                        this.getSendType(),
                        this.getMediaType(),
                        this.getDcState(),
                        true
                );
            }
        }
    }

    /**
     * Base for publish, subscribe and unsubscribe events; adds stream identity and a start and end
     * time pair.
     */
    public static class RtcEvent extends StatisticsUtils.StatsEvent {
        public long startTime2;
        public long endTime;
        public String resourceId;
        public String userId2;
        public int mediaType;
        public int mediaCount;
        public int sendType;
        public String streamId;
        public long ssrc;

        public RtcEvent(String eventName) {
            super(eventName);
        }

        /**
         * Stored separately, so the base startTime stays -1 and stime is not sent. The pair yields
         * dur: for example, start 100 and end 340 give 240.
         */
        @Override
        public void setStartTime(long startTime) {
            this.startTime2 = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getStreamId() {
            return streamId;
        }

        public int getMediaCount() {
            return mediaCount;
        }

        public int getSendType() {
            return sendType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public void setUserId2(String userId2) {
            this.userId2 = userId2;
        }

        /**
         * dur appears only when both times are set; the other fields follow when they are
         * non-empty or not -1.
         */
        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (this.startTime2 != -1L && this.endTime != -1L) {
                this.appendField(c, "dur", this.endTime - this.startTime2);
            }

            if (!TextUtils.isEmpty(this.resourceId)) {
                this.appendField(c, "resid", this.resourceId);
            }

            if (!TextUtils.isEmpty(this.userId2)) {
                this.appendField(c, "ruid", this.userId2);
            }

            if (this.mediaType != -1) {
                this.appendField(c, "mtp", this.mediaType);
            }

            if (this.mediaCount != -1) {
                this.appendField(c, "smct", this.mediaCount);
            }

            if (this.sendType != -1) {
                this.appendField(c, "stp", this.sendType);
            }

            if (!TextUtils.isEmpty(this.streamId)) {
                this.appendField(c, "rsid", this.streamId);
            }

        }

        /**
         * flushRelated calls this on a SubscribeRtc to match waiting events.
         */
        public long getSsrc() {
            return this.ssrc;
        }

        @Override
        public void reset() {
            this.startTime2 = -1L;
            this.endTime = -1L;
            this.resourceId = null;
            this.mediaType = -1;
            this.mediaCount = -1;
            this.sendType = -1;
            this.streamId = null;
            this.ssrc = -1L;
            this.userId2 = "";

        }
    }

    /**
     * Received-packet event matched by resource id through findByKey. Unlike RtpReceive, it is not
     * parked when no row exists: isSkipped returns true and the event is dropped.
     */
    public static class ReceivedPacket extends StatsEvent {
        public String resourceId;
        public String streamId;
        public long duration;
        public int mediaCount;
        public int sendType;
        public int mediaType;
        public String userId4;

        public ReceivedPacket() {
            super("RTC-rdPacket-S");
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setUserId4(String userId4) {
            this.userId4 = userId4;
        }

        public void setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (!TextUtils.isEmpty(this.resourceId)) {
                this.appendField(c, "resid", this.resourceId);
            }

            if (this.mediaCount != -1) {
                this.appendField(c, "smct", this.mediaCount);
            }

            if (!TextUtils.isEmpty(this.streamId)) {
                this.appendField(c, "rsid", this.streamId);
            }

            if (!TextUtils.isEmpty(this.userId4)) {
                this.appendField(c, "ruid", this.userId4);
            }

            if (this.sendType != -1) {
                this.appendField(c, "stp", this.sendType);
            }

            if (this.duration != -1L) {
                this.appendField(c, "dur", this.duration);
            }

            if (this.mediaType != -1) {
                this.appendField(c, "mtp", this.mediaType);
            }

        }

        @Override
        public boolean isSkipped() {
            super.isSkipped();
            // The resource id must equal a row key exactly, such as the key a publish or subscribe
            // recorded.
            StatisticsUtils.StatsEntry entry = StatisticsUtils.getInstance().findByKey(this.getResourceId());
            if (entry != null) {
                this.setStreamId(entry.getStreamId());
                // Time since the row's time; this event does not advance the row time.
                this.setDuration(this.getTimestamp() - entry.getTime());
                return false;
            }

            return true;
        }

        @Override
        public void reset() {
            this.resourceId = null;
            this.streamId = null;
            this.mediaCount = -1;
            this.sendType = -1;
            this.duration = -1L;
            this.mediaType = -1;
            this.userId4 = "";

        }
    }

    /**
     * Packet receive event matched by ssrc. It copies stream id, key, media count, send type,
     * media type and dcState from the row, and it is parked when no row exists.
     */
    public static class RtpReceive extends StatsEvent implements SsrcTracked {
        public String resourceId;
        public int mediaCount;
        public int sendType;
        public long size;
        public int keyFrameMode;
        public int frameType;
        public long ssrc;
        public String streamId;
        public int mediaType;
        public long duration;
        public String userId3;
        public int sctpType;
        public long subDuration;
        public int dcState;

        public RtpReceive() {
            super("RTC-rcvPacket-S");
        }

        public String getStreamId() {
            return this.streamId;
        }

        public void setDcState(int dcState) {
            this.dcState = dcState;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFrameType(int frameType) {
            this.frameType = frameType;
        }

        public void setKeyFrameMode(int keyFrameMode) {
            this.keyFrameMode = keyFrameMode;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setUserId3(String userId3) {
            this.userId3 = userId3;
        }

        public void setSctpType(int sctpType) {
            this.sctpType = sctpType;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public void setSubDuration(long subDuration) {
            this.subDuration = subDuration;
        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (!TextUtils.isEmpty(this.resourceId)) {
                this.appendField(c, "resid", this.resourceId);
            }

            if (this.mediaCount != -1) {
                this.appendField(c, "smct", this.mediaCount);
            }

            if (this.sendType != -1) {
                this.appendField(c, "stp", this.sendType);
            }

            if (this.size != -1L) {
                this.appendField(c, "siz", this.size);
            }

            if (this.keyFrameMode != -1) {
                this.appendField(c, "kfm", this.keyFrameMode);
            }

            if (this.frameType != -1) {
                this.appendField(c, "ftp", this.frameType);
            }

            if (!TextUtils.isEmpty(this.streamId)) {
                this.appendField(c, "rsid", this.streamId);
            }

            if (this.mediaType != -1) {
                this.appendField(c, "mtp", this.mediaType);
            }

            if (this.duration != -1L) {
                this.appendField(c, "dur", this.duration);
            }

            if (!TextUtils.isEmpty(this.userId3)) {
                this.appendField(c, "ruid", this.userId3);
            }

            if (this.sctpType != -1) {
                this.appendField(c, "sctp", this.sctpType);
            }

            if (this.subDuration != -1L) {
                this.appendField(c, "subdur", this.subDuration);
            }

            if (this.dcState != -1) {
                this.appendField(c, "dcstate", this.dcState);
            }

        }

        @Override
        public boolean isSkipped() {
            super.isSkipped();
            StatisticsUtils.StatsEntry entry = StatisticsUtils.getInstance().findBySsrc(this.getSsrc());
            if (entry != null) {
                this.setStreamId(entry.getStreamId());
                this.setResourceId(entry.getKey());
                this.setMediaCount(entry.getTypeCode());
                this.setSendType(entry.getSubCode());
                this.setMediaType(entry.getMediaType());
                // Duration from the row's time, which a previous DecodeFirst or RtpReceive may
                // have moved forward.
                this.setDuration(this.getTimestamp() - entry.getTime());
                this.setDcState(entry.getRoomType());

                try {
                    // Same numeric stream id rule as in DecodeFirst: a non-numeric id leaves
                    // subDuration at -1.
                    this.setSubDuration(this.getTimestamp() - Long.decode(this.getStreamId()));
                } catch (NumberFormatException e) {
                }

                // Advances the row time so the next event for this ssrc measures from this packet.
                entry.setTime(this.getTimestamp());
                return false;
            }

            StatisticsUtils.recordRecent(StatisticsUtils.getInstance(), this);
            return true;
        }

        public boolean isAudio() {
            return false;
        }

        @Override
        public long getSsrc() {
            return this.ssrc;
        }

        @Override
        public void reset() {
            this.resourceId = null;
            this.mediaCount = -1;
            this.sendType = -1;
            this.size = -1L;
            this.keyFrameMode = -1;
            this.frameType = -1;
            this.ssrc = -1L;
            this.streamId = null;
            this.mediaType = -1;
            this.duration = -1L;
            this.userId3 = "";
            this.sctpType = -1;
            this.subDuration = -1L;
            this.dcState = -1;

        }
    }

    public static class RecvPubMessage extends StatisticsUtils.RoomEvent {
        public long duration;
        public String publisherId;
        public String remoteUserId;

        public RecvPubMessage() {
            super("RTC-recvPubMsg-S");
        }

        /**
         * dur and puid are always sent; ruid only when non-empty.
         */
        @Override
        public void appendExtra(Pair<StringBuilder, List<Object>> c) {
            this.appendField(c, "dur", this.duration);
            this.appendField(c, "puid", this.publisherId);
            if (!TextUtils.isEmpty(this.remoteUserId)) {
                this.appendField(c, "ruid", this.remoteUserId);
            }

        }

        @Override
        public void resetExtra() {
            this.duration = -1L;
            this.publisherId = "";
            this.remoteUserId = "";

        }
    }

    /**
     * Adds carrier and network, read through the shared instance's context, and then the
     * subclass's extra fields.
     */
    public abstract static class RoomEvent extends StatsEvent {
        public String carrier;
        public String network;

        /**
         * The base constructor has already called reset, which filled these fields; this repeats
         * the lookup.
         */
        public RoomEvent(String eventName) {
            super(eventName);
            Context context = StatisticsUtils.getContext(StatisticsUtils.getInstance());
            if (context != null) {
                this.carrier = NetworkUtils.getOperatorName(context);
                this.network = NetworkUtils.getNetworkTypeName(context);
            }

        }

        @Override
        public void appendFields(Pair<StringBuilder, List<Object>> c) {
            if (this.carrier != null) {
                this.appendField(c, "cr", this.carrier);
            }

            if (this.network != null) {
                this.appendField(c, "net", this.network);
            }

            this.appendExtra(c);
        }

        public abstract void appendExtra(Pair<StringBuilder, List<Object>> c);

        /**
         * Refreshes carrier and network on every reset, so a pooled event reports the network as
         * it was when obtained, not when first built.
         */
        @Override
        public void reset() {
            Context context = StatisticsUtils.getContext(StatisticsUtils.getInstance());
            if (context != null) {
                this.carrier = NetworkUtils.getOperatorName(context);
                this.network = NetworkUtils.getNetworkTypeName(context);
            } else {
                this.carrier = null;
                this.network = null;
            }

            this.resetExtra();
        }

        public abstract void resetExtra();
    }

    /**
     * Common part of every event: identity fields, timestamps, the engine version and room type,
     * plus the payload builder. A value of -1 or null means unset and makes buildPair leave the
     * field out.
     */
    public abstract static class StatsEvent {
        public int code;
        public String roomId;
        public String callSessionId;
        public String sessionId;
        public String mediaSourceId;
        public String userId;
        public long startTime;
        /**
         * clear in the constructor overwrites this, so a new event's timestamp is -1 until
         * setTimestamp is called. The durations derived from getTimestamp use this value.
         */
        public long timestamp = System.currentTimeMillis();
        /**
         * Read once at construction and not reset by clear, so it survives pooling.
         */
        public String version = RCRTCEngine.getVersion();
        public int roomType = -1;
        /**
         * Fixed per class and used as the reported event name.
         */
        public final String eventName;

        /**
         * clear calls the subclass reset before the subclass's field initializers and constructor
         * body run, so a reset must not rely on subclass state.
         */
        public StatsEvent(String eventName) {
            this.eventName = eventName;
            this.clear();
        }

        public static int codeOf(StatsEvent event) {
            return event.getFallbackCode();
        }

        public static int levelOf(StatsEvent event) {
            return event.getLevel();
        }

        public static void resetEvent(StatsEvent event) {
            event.clear();
        }

        public void setCallSessionId(String callSessionId) {
            this.callSessionId = callSessionId;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMediaSourceId(String mediaSourceId) {
            this.mediaSourceId = mediaSourceId;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getRoomId() {
            return this.roomId;
        }

        public String getEventName() {
            return this.eventName;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Turns the field names into one string and the values into an array in the same order.
         * For example, an event with only code 7 and room id r1 set gives cod|rid with the values
         * 7 and r1.
         */
        public Pair<String, Object[]> toPayload() throws JSONException {
            Pair<StringBuilder, List<Object>> pair = this.buildPair();
            StringBuilder sb = pair.first;
            List<Object> fields = pair.second;
            return Pair.create(sb.toString(), fields.toArray(new Object[fields.size()]));
        }

        /**
         * Names are joined with | in append order, and values are kept in a parallel list. The
         * separator is added only when a value already exists, so the first field gets none.
         */
        public void appendField(Pair<StringBuilder, List<Object>> c, String name, Object value) {
            StringBuilder sb = (StringBuilder) ((Pair) c).first;
            List<Object> fields = (List) ((Pair) c).second;
            sb.append(fields.size() == 0 ? "" : "|").append(name);
            fields.add(value);
        }

        public abstract void appendFields(Pair<StringBuilder, List<Object>> pair);

        /**
         * Default: always send. Subclasses override this to fill fields or hold an event back; it
         * runs inside the upload task.
         */
        public boolean isSkipped() {
            return false;
        }

        /**
         * Hook that publish and subscribe events run before flushing, to register their row.
         */
        public void prepare() {
        }

        /**
         * Fills a missing room type and user id from the engine's current room, then appends the
         * common fields in a fixed order and finally the subclass's fields. The room type is taken
         * only from a RoomImpl with a config and room category. If any of these is missing, it
         * stays -1 and rtp is omitted.
         */
        public final Pair<StringBuilder, List<Object>> buildPair() throws JSONException {
            StringBuilder sb = new StringBuilder();
            List<Object> args = new ArrayList();
            Pair<StringBuilder, List<Object>> c = Pair.create(sb, args);
            if (this.roomType == -1) {
                LocalRoom room = cn.rongcloud.rtc.engine.RtcEngineImpl.getInstance().getRoom();
                if (room instanceof RoomImpl) {
                    RoomParams config = ((RoomImpl) room).getRoomConfig();
                    if (config != null) {
                        cn.rongcloud.rtc.base.RCRTCRoomType category = config.getRoomCategory();
                        if (category != null) {
                            this.roomType = category.getRoomType();
                        }
                    }
                }
            }

            // An empty user id is taken from the room's stream manager when both exist.
            if (TextUtils.isEmpty(this.userId)) {
                LocalRoom room = cn.rongcloud.rtc.engine.RtcEngineImpl.getInstance().getRoom();
                if (room != null && room.getStreamManager() != null) {
                    this.userId = room.getStreamManager().getUserId();
                }
            }

            if (this.code != -1) {
                this.appendField(c, "cod", this.code);
            }

            if (!TextUtils.isEmpty(this.roomId)) {
                this.appendField(c, "rid", this.roomId);
            }

            if (!TextUtils.isEmpty(this.callSessionId)) {
                this.appendField(c, "csnid", this.callSessionId);
            }

            if (!TextUtils.isEmpty(this.sessionId)) {
                this.appendField(c, "snid", this.sessionId);
            }

            if (!TextUtils.isEmpty(this.mediaSourceId)) {
                this.appendField(c, "msa", this.mediaSourceId);
            }

            if (this.timestamp != -1L) {
                this.appendField(c, "time", this.timestamp);
            }

            if (!TextUtils.isEmpty(this.userId)) {
                this.appendField(c, "uid", this.userId);
            }

            if (this.startTime != -1L) {
                this.appendField(c, "stime", this.startTime);
            }

            if (!TextUtils.isEmpty(this.version)) {
                this.appendField(c, "ver", this.version);
            }

            if (this.roomType != -1) {
                this.appendField(c, "rtp", this.roomType);
            }

            // Subclass fields come last, so a subclass that appends a name already used, such as
            // cod in IceStatus, adds a second entry rather than replacing the first.
            this.appendFields(c);
            return c;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public abstract void reset();

        /**
         * Constant that upload passes as the reporter code.
         */
        public final int getFallbackCode() {
            return -2;
        }

        public final int getLevel() {
            return 2;
        }

        /**
         * Resets the common fields to their unset markers, then the subclass's. roomType is set
         * after reset, so it ends at -1 whatever the subclass does.
         */
        public final void clear() {
            this.code = -1;
            this.roomId = null;
            this.callSessionId = null;
            this.sessionId = null;
            this.mediaSourceId = null;
            this.timestamp = -1L;
            this.userId = null;
            this.startTime = -1L;
            this.reset();
            this.roomType = -1;
        }
    }

    /**
     * One registry row: a stream's id, its ssrc set, key, reference time, type and sub codes,
     * media type, tag, the dcState value held as roomType, and an active flag.
     */
    public static class StatsEntry {
        public String streamId;
        public Set<Long> ssrcs;
        public String key;
        /**
         * Reference time for durations. It starts as the publish or subscribe end time, and
         * DecodeFirst and RtpReceive move it forward.
         */
        public long time;
        public int typeCode;
        public int subCode;
        public int mediaType;
        public String tag;
        /**
         * Holds the value passed as dcState; DecodeFirst and RtpReceive read it back as their
         * dcState.
         */
        public int roomType;
        public boolean active;

        public StatsEntry(String tag, String streamId, Set<Long> ssrcs, String key, long time, int typeCode, int subCode, int mediaType, int dcState, boolean active) {
            this.streamId = streamId;
            this.ssrcs = ssrcs;
            this.key = key;
            this.time = time;
            this.typeCode = typeCode;
            this.subCode = subCode;
            this.mediaType = mediaType;
            this.tag = tag;
            this.roomType = dcState;
            this.active = active;
        }

        public int getRoomType() {
            return this.roomType;
        }

        public long getTime() {
            return this.time;
        }

        public int getMediaType() {
            return this.mediaType;
        }

        public String getStreamId() {
            return this.streamId;
        }

        public static String getKey(StatisticsUtils.StatsEntry entry) {
            return entry.key;
        }

        public String getKey() {
            return this.key;
        }

        public String getTag() {
            return this.tag;
        }

        public int getTypeCode() {
            return this.typeCode;
        }

        public Set<Long> getSsrcs() {
            return this.ssrcs;
        }

        public int getSubCode() {
            return this.subCode;
        }

        public static boolean isActive(StatisticsUtils.StatsEntry entry) {
            return entry.active;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Overwrites every field, including the ssrc set reference and the active flag.
         */
        public void update(String tag, String streamId, Set<Long> ssrcs, String key, long time, int typeCode, int subCode, int mediaType, int roomType, boolean active) {
            this.streamId = streamId;
            this.ssrcs = ssrcs;
            this.key = key;
            this.time = time;
            this.typeCode = typeCode;
            this.subCode = subCode;
            this.mediaType = mediaType;
            this.tag = tag;
            this.roomType = roomType;
            this.active = active;
        }
    }

    /**
     * One per-stream stat serialized under dur, cod, msa and rsid. JSONObject.put with a null
     * value removes the key, so a null msa or rsid is left out.
     */
    public static class RtpStat {
        public String rsid;
        public long duration;
        public String msa;
        public int code;

        public JSONObject toJson() {
            JSONObject object = new JSONObject();

            try {
                object.put("dur", this.duration);
                object.put("cod", this.code);
                object.put("msa", this.msa);
                object.put("rsid", this.rsid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return object;
        }
    }

    public static class CodeStat {
        public long duration;
        public int code;

        public JSONObject toJson() {
            JSONObject object = new JSONObject();

            try {
                object.put("dur", this.duration);
                object.put("cod", this.code);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return object;
        }
    }

    /**
     * Groups RTP and code stats. The one-argument constructor leaves codeStats null, which
     * codeStatsToJson turns into an empty array.
     */
    public static class TrackStats {
        public List<RtpStat> rtpStats;
        public List<CodeStat> codeStats;

        public TrackStats(List<RtpStat> rtpStats) {
            this.rtpStats = rtpStats;
        }

        public TrackStats(List<RtpStat> rtpStats, List<CodeStat> codeStats) {
            this.rtpStats = rtpStats;
            this.codeStats = codeStats;
        }
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is built lazily without explicit locking.
     */
    public static class InstanceHolder {
        public static final StatisticsUtils instance = new StatisticsUtils();

        public static StatisticsUtils getInstance() {
            return instance;
        }
    }
}
