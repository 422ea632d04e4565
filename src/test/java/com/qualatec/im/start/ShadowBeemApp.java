package com.qualatec.im.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.media.RingtoneManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;

import app.keystore.DeviceKeyStore;

import com.qualatec.im.server.BackendServer;

import io.rong.imlib.service.ImService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The harness that tests and the start command boot the program through: give it with
 * {@code @Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)}.
 *
 * <p>It begins behind BeemApp's construction-time check: only the constructor is replaced (the
 * fields get their initialisers as the class declares them; the IntegrityChecker block does not
 * run). Robolectric then runs the real attachBaseContext and onCreate. Around them the harness gives
 * what the host gives on a phone and Robolectric doesn't:
 * <ul>
 *   <li>the replacement backend ({@link BackendServer}) running on localhost, with the
 *       {@code beem.server.url} setting pointing at it, and the IM service stand-in ({@link ImService})
 *       under the address that the app's IM client reads, before the app starts;</li>
 *   <li>a signing certificate for the package (a made-up one: not the maker's key);</li>
 *   <li>an active network with internet capability;</li>
 *   <li>mounted shared storage with free space (16 GB, 8 GB free);</li>
 *   <li>the device's key store ({@link DeviceKeyStore}, the "AndroidKeyStore" provider);</li>
 *   <li>the phone's default notification sound and ringtone: a short chime in the shared Notifications
 *       folder, which the media player plays;</li>
 *   <li>the process's current ActivityThread in {@code ActivityThread.sCurrentActivityThread}
 *       (Robolectric keeps it elsewhere; the app's hooks read the field). After onCreate the
 *       harness puts Robolectric's own Instrumentation back in the ActivityThread, since Robolectric
 *       drives activities and ends each test through it; the app's InstrumentationProxy (installed
 *       by InstrumentationHooker in onCreate) only wraps it;</li>
 *   <li>the manifest's content providers, created after the application is attached and before
 *       its onCreate, as the host does (androidx.startup's InitializationProvider initialises
 *       WorkManager and ProcessLifecycleOwner there).</li>
 * </ul>
 */
@Implements(className = ShadowBeemApp.APP, isInAndroidSdk = false)
public class ShadowBeemApp extends ShadowApplication {

    static final String APP = "com.qualatec.im.BeemApp";

    /** A certificate of this harness's own making; no check of the maker's key accepts it. */
    private static final byte[] HARNESS_CERTIFICATE = "robolectric harness certificate".getBytes();

    private static BackendServer server;

    @RealObject
    private Application realBeemApp;

    /**
     * The replacement backend of this run, started on first use, with the IM service stand-in
     * running beside it at the address that the app's IM client reads (im.server, this machine).
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
            try {
                server = new BackendServer(0).start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    @Implementation
    protected void __constructor__() {
        System.setProperty("beem.server.url", server().getBaseUrl());
        ReflectionHelpers.setField(realBeemApp, "logTag", "BeemApp");
        ReflectionHelpers.setField(realBeemApp, "screenWidth", -1);
        ReflectionHelpers.setField(realBeemApp, "screenHeight", -1);
    }

    @Implementation
    public void attachBaseContext(Context base) {
        giveSigningCertificate(base);
        giveNetwork(base);
        giveStorage();
        DeviceKeyStore.install();
        giveDefaultSounds(base);
        ReflectionHelpers.setStaticField(ActivityThread.class, "sCurrentActivityThread",
                RuntimeEnvironment.getActivityThread());
        reflector(BeemAppReflector.class, realBeemApp).attachBaseContext(base);
    }

    @Implementation
    public void onCreate() {
        ActivityThread thread = (ActivityThread) RuntimeEnvironment.getActivityThread();
        Instrumentation robolectric = thread.getInstrumentation();
        installProviders(realBeemApp);
        try {
            reflector(BeemAppReflector.class, realBeemApp).onCreate();
        } finally {
            ReflectionHelpers.setField(thread, "mInstrumentation", robolectric);
        }
        // ARouter inits once per class loader and keeps that first app: a later test of the class gives it its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", realBeemApp);
    }

    private static void giveSigningCertificate(Context base) {
        PackageInfo info = Shadows.shadowOf(base.getPackageManager())
                .getInternalMutablePackageInfo(base.getPackageName());
        info.signatures = new Signature[] {new Signature(HARNESS_CERTIFICATE)};
    }

    private static void giveStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long blocks = 16L * 1024 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) blocks,
                (int) (blocks / 2), (int) (blocks / 2));
    }

    /**
     * The phone's built-in chime (half a second of an 880 Hz tone, 8 kHz 16-bit mono WAV) in the shared
     * Notifications folder, set as the default notification sound and ringtone; the media player knows it
     * (under its own address and the defaults' settings addresses) as half a second long.
     */
    private static void giveDefaultSounds(Context base) {
        File chime = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS), "Chime.wav");
        int samples = 4000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 880 * i / 8000)));
        }
        chime.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(chime)) {
            out.write(wav.array());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Uri uri = Uri.fromFile(chime);
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(500, 0);
        for (int type : new int[] {RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_RINGTONE}) {
            RingtoneManager.setActualDefaultRingtoneUri(base, type, uri);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base, RingtoneManager.getDefaultUri(type)), info);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base, uri), info);
    }

    private static void giveNetwork(Context base) {
        ConnectivityManager cm = (ConnectivityManager) base.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * As the host does between attaching the application and its onCreate: every provider of the
     * manifest is created with the application as its context and registered by its authorities.
     */
    private static void installProviders(Application app) {
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            ContentProvider instance;
            try {
                instance = Class.forName(provider.name).asSubclass(ContentProvider.class)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("manifest provider can't be created: " + provider.name, e);
            }
            instance.attachInfo(app, provider);
            for (String authority : provider.authority.split(";")) {
                ShadowContentResolver.registerProviderInternal(authority, instance);
            }
        }
    }

    @ForType(className = APP)
    interface BeemAppReflector {
        @Direct
        void attachBaseContext(Context base);

        @Direct
        void onCreate();
    }
}
