/*
 * Sets up a Cronet engine with HTTP/2, Brotli and QUIC and installs it on an OkHttp builder as a
 * CronetInterceptor, together with the AliyunOkHttpDns resolver. During setup it adds QUIC hints
 * for hosts from a registered CronetHostEntity and public-key pins from BaseLibConfigProvider,
 * then hands the builder to an optional CronetEngineBuilder hook. The register methods take effect
 * only if they run before registerCronetInterceptor, because the hints and the hook are read only
 * while the builder is being configured. When Cronet is disabled in config, the OkHttp builder is
 * left untouched.
 */
package com.qualatec.baselib.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.VisibleForTesting;

import com.google.net.cronet.okhttptransport.CronetInterceptor;
import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.cronet.patch.CronetEnginMgr;
import com.qualatec.baselib.net.cronet.patch.CronetHostEntity;
import com.qualatec.baselib.net.dns.AliyunOkHttpDns;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.net.CronetEngine;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Cronet interceptor
 */
public class CronetClient {

    private static final String TAG = "CronetClient";

    /**
     * User-Agent
     */
    private static final String OKHTTP_USER_AGENT = "okhttp/4.4.0";

    /**
     * cronet的端口
     */
    private static final int CRONET_QUIC_PORT = 443;

    /**
     * max_age设置过大超过一年
     */
    private static final int DISTANT_FUTURE = 100;

    /**
     * Only setCronetInterceptor assigns this field; getCronetInterceptor returns it when set and
     * does not store the interceptor it builds.
     */
    private Interceptor cronetInterceptor = null;
    /**
     * An optional hook; when it is null, no extra builder configuration is applied.
     */
    private CronetEngineBuilder cronetEngineBuilder;
    /**
     * The source of hosts for QUIC hints; when it is null, no hints are added.
     */
    private CronetHostEntity hostEntity;

    /**
     * Adds the given number of years to the current local time; setCronetSSLPinning passes
     * DISTANT_FUTURE (100), so the pins expire 100 years from now.
     */
    public static Date dateInFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    public static CronetClient getInstance() {
        return CronetClient.Holder.instance;
    }

    public static class Holder {
        public static final CronetClient instance = new CronetClient();

        private Holder() {
        }
    }

    private void addHosts(Set<String> hostList, List<String> urls) {
        if (hostList == null || urls == null) return;
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                url = url.replaceFirst("https://", "");
                url = url.replaceFirst("http://", "");
                hostList.add(url);
            }
        }
    }

    public void registerCronetInterceptor(OkHttpClient.Builder builder, Context context) {
        // The application context is used so the engine keeps no reference to a shorter-lived
        // Activity or Service context.
        CronetEngine.Builder cronetBuilder = new CronetEngine.Builder(context.getApplicationContext());
        registerCronetInterceptorImpl(builder, context, cronetBuilder);
    }

    @VisibleForTesting
    public Interceptor getCronetInterceptor(CronetEngine.Builder cronetBuilder) {
        if (this.cronetInterceptor == null) {
            //进行cronet配置
            cronetBuilder.enableHttp2(true)
                    .enableBrotli(true)
                    .enableQuic(true)
                    .setUserAgent(OKHTTP_USER_AGENT);
            // Hints and pins are applied before the hook runs, so the hook sees them and can
            // override them before the engine is created.
            setCronetHostHint(cronetBuilder);
            setCronetSSLPinning(cronetBuilder);
            setCronetEngineBuilder(cronetBuilder);

            // The engine is obtained through CronetEnginMgr.getGlobalEngine rather than built
            // directly from cronetBuilder.
            return (Interceptor) CronetInterceptor.newBuilder(CronetEnginMgr.getInstance().getGlobalEngine(cronetBuilder)).build();
        } else {
            return this.cronetInterceptor;
        }
    }

    @VisibleForTesting
    public void registerCronetInterceptorImpl(OkHttpClient.Builder builder, Context context, CronetEngine.Builder cronetBuilder) {
        // With a null builder or context, nothing is registered and the Cronet config is not even
        // checked.
        if (builder == null || context == null) return;
        if (!BaseLibConfigProvider.getInstance().isCronetEnabled()) {
            Logger.get().d(TAG, "registerCronetInterceptor: null, okhttp is valid");
        } else {
            builder.addInterceptor(getCronetInterceptor(cronetBuilder));
            // The DNS resolver is replaced only on the Cronet path; with Cronet disabled, OkHttp
            // keeps its own DNS.
            builder.dns(AliyunOkHttpDns.getInstance());
            Logger.get().d(TAG, "registerCronetInterceptor: cronet is valid");
        }
    }

    @VisibleForTesting
    public void setCronetEngineBuilder(CronetEngine.Builder cronetBuilder) {
        if (cronetBuilder != null && this.cronetEngineBuilder != null) {
            this.cronetEngineBuilder.onInitBuilder(cronetBuilder);
        }
    }

    @VisibleForTesting
    public void setCronetHostHint(CronetEngine.Builder cronetBuilder) {
        if (cronetBuilder == null) return;
        if (hostEntity == null) {
            return;
        }
        // The Set turns a host listed under several servers into a single hint.
        Set<String> hostList = new HashSet<>();
        addHosts(hostList, hostEntity.getAppServer());
        addHosts(hostList, hostEntity.getAppBackupServer());
        addHosts(hostList, hostEntity.getQrServer());
        addHosts(hostList, hostEntity.getQrBackupServer());
        addHosts(hostList, hostEntity.getImFileServer());
        addHosts(hostList, hostEntity.getAppFileServer());
        addHosts(hostList, hostEntity.getNavServer());
        addHosts(hostList, hostEntity.getStatUrls());
        for (String url : hostList) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    // Port 443 is given as both the server port and the alternate port, and a
                    // failure for one host is swallowed so the remaining hosts are still hinted.
                    cronetBuilder.addQuicHint(url, CRONET_QUIC_PORT, CRONET_QUIC_PORT);
                } catch (Throwable e) {
                }
            }
        }
        Logger.get().d(TAG, "setCronetHostHint");
    }

    @VisibleForTesting
    public void setCronetSSLPinning(CronetEngine.Builder cronetBuilder) {
        Logger.get().i(TAG, "setCronetSSLPinning: isOpenSSLPinning=" + BaseLibConfigProvider.getInstance().isOpenSSLPinning() + ", getCertificates=" + (BaseLibConfigProvider.getInstance().getHostMap() != null));
        if (!BaseLibConfigProvider.getInstance().isOpenSSLPinning()) {
            return;
        }

        // A null or empty pin map adds no pins.
        if (BaseLibConfigProvider.getInstance().getByteHeaderMap() != null) {
            if (BaseLibConfigProvider.getInstance().getByteHeaderMap().size() <= 0) {
                return;
            }

            for (Map.Entry<String, ArrayList<String>> entry : BaseLibConfigProvider.getInstance().getByteHeaderMap().entrySet()) {
                //域名或ipv4
                String host = entry.getKey();
                //sha256公钥列表
                ArrayList<String> keyList = entry.getValue();
                if (TextUtils.isEmpty(host) || keyList == null || keyList.isEmpty()) {
                    continue;
                }
                // The first "*." is removed, so "*.host.com" pins "host.com", and
                // includeSubdomains = true below then covers its subdomains.
                String hostName = host.replaceFirst("\\*\\.", "");
                // Each pin is the base64 SHA-256 of a server key, with or without OkHttp's "sha256/".
                Set<byte[]> pinsSha256 = new HashSet<>();
                for (String pin : keyList) {
                    if (!TextUtils.isEmpty(pin)) {
                        // Decoding runs outside the try below, so an invalid base64 pin throws out
                        // of this method instead of being logged.
                        pinsSha256.add(Base64.decode(pin.replaceFirst("^sha256/", ""), Base64.NO_WRAP));
                    }
                }
                try {
                    cronetBuilder.addPublicKeyPins(hostName, pinsSha256, true, dateInFuture(DISTANT_FUTURE));
                    // With the bypass off, pins are enforced even for certificates that chain to
                    // locally installed trust anchors.
                    cronetBuilder.enablePublicKeyPinningBypassForLocalTrustAnchors(false);
                    Logger.get().i(TAG, "setCronetSSLPinning: hostName=" + hostName + ", pinsSha256=" + pinsSha256.size());
                } catch (Throwable e) {
                    Logger.get().i(TAG, "setCronetSSLPinning: pins not applied, hostName=" + hostName + ", error=" + e);
                }
            }
        }
    }

    private CronetClient() {

    }

    /**
     * This takes effect only if called before the interceptor is built, since the hook is read
     * only during that setup.
     */
    public void registerCronetEngineBuilder(CronetEngineBuilder cronetEngineBuilder) {
        this.cronetEngineBuilder = cronetEngineBuilder;
    }

    /**
     * Like the hook, this must be registered before the interceptor is built for the hints to be
     * applied.
     */
    public void registerCronetHostHint(CronetHostEntity hostEntity) {
        this.hostEntity = hostEntity;
    }

    @VisibleForTesting
    public void setCronetInterceptor(Interceptor interceptor) {
        this.cronetInterceptor = interceptor;
    }

    /**
     * Receives the Cronet builder after the built-in settings are applied and before the engine is
     * created.
     */
    public interface CronetEngineBuilder {
        void onInitBuilder(CronetEngine.Builder builder);
    }
}
