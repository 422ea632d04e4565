package com.qualatec.baselib;

import config.BaseLibConfig;

import androidx.annotation.NonNull;

import com.qualatec.baselib.net.code.CodeInterceptor;
import com.qualatec.baselib.net.code.CodeInterceptorManager;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.code.ErrorCodeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

import app.util5.Base64Decoder;

/**
 * Process-wide holder for the BaseLibConfig. Some accessors throw through checkConfig when no
 * config is set, while others fall back to a fixed default.
 */
public class BaseLibConfigProvider {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    public volatile static BaseLibConfigProvider instance;

    public BaseLibConfig config;

    public static BaseLibConfigProvider getInstance() {
        if (instance == null) {
            synchronized (BaseLibConfigProvider.class) {
                // The second check inside the lock stops two racing callers from each creating an
                // instance.
                if (instance == null) {
                    instance = new BaseLibConfigProvider();
                }
            }
        }
        return instance;
    }

    public void setConfig(@NonNull BaseLibConfig config) {
        this.config = config;
    }

    /**
     * Throws until setConfig has been called, so accessors that call it must not run before
     * configuration.
     */
    public final void checkConfig() {
        if (config == null) {
            throw new NullPointerException("You must be call config method to set BaseLibConfig");
        }
    }

    public String getAppKey() {
        checkConfig();
        return this.config.getAppKey();
    }

    /** The SHA-256 pins of the DER-encoded server certificates, per domain; null while no config is set. */
    public Map<String, ArrayList<String>> getHostMap() {
        if (config == null) {
            return null;
        }
        return config.getSslPinningDer();
    }

    /** The SHA-256 pins of the server public keys, per domain; null while no config is set. */
    public Map<String, ArrayList<String>> getByteHeaderMap() {
        if (config == null) {
            return null;
        }
        return config.getSslPinning();
    }

    public List<Interceptor> getInterceptors() {
        checkConfig();
        return this.config.getInterceptors();
    }

    /**
     * The log switch of the config (LibConfig.Builder.setLogEnabled); false while no config is set.
     */
    public boolean isLogEnabled() {
        if (config == null) {
            return false;
        }
        return config.isLogEnabled();
    }

    /**
     * Delegates to the native init, which relies on the library loaded in the static block below.
     */
    public void initialize() {
        init();
    }

    /**
     * The flags below return false instead of throwing when config is unset.
     */
    public boolean isOpenSSLPinning() {
        if (config == null) {
            return false;
        }
        return config.isSslPinningEnabled();
    }

    /** Cronet for the HTTP transport (CronetClient); off unless the config turns it on. */
    public boolean isCronetEnabled() {
        if (config == null) {
            return false;
        }
        return config.isCronetEnabled();
    }

    public boolean isAnalyticsEnabled() {
        if (config == null) {
            return false;
        }
        return config.isAnalysisEnabled();
    }

    /** Attribution (AttributionManager). */
    public boolean isFeatureFourEnabled() {
        if (config == null) {
            return false;
        }
        return config.isAttributionEnabled();
    }

    /** Facebook app events (AnalyticsTracker). */
    public boolean isFeatureFiveEnabled() {
        if (config == null) {
            return false;
        }
        return config.isFacebookEnabled();
    }

    /**
     * 注册自定义错误码映射
     * 
     * @param apiCode  API错误码
     * @param localCode 本地错误码
     */
    public void registerErrorCodeMapping(int apiCode, int localCode) {
        ErrorCodeMap.register(apiCode, localCode);
    }

    /**
     * 注册自定义错误码配置
     * 
     * @param errorCode 错误码配置对象
     */
    public void registerErrorCode(ErrorCode errorCode) {
        ErrorCodeMap.register(errorCode);
    }

    /**
     * 批量注册错误码映射
     * 
     * @param mappings API错误码到本地错误码的映射Map
     */
    public void registerErrorCodes(Map<Integer, Integer> mappings) {
        // A null or empty map registers nothing. Otherwise each entry is registered in the map's
        // iteration order.
        if (mappings == null || mappings.size() == 0) {
            return;
        }
        for (Map.Entry<Integer, Integer> entry : mappings.entrySet()) {
            ErrorCodeMap.register(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 添加错误码拦截器
     * 
     * @param localCode 本地错误码
     * @param interceptor 拦截器
     */
    public void addCodeInterceptor(int localCode, CodeInterceptor interceptor) {
        CodeInterceptorManager.registerInterceptor(localCode, interceptor);
    }

    /**
     * 移除错误码拦截器
     * 
     * @param localCode 本地错误码
     * @param interceptor 拦截器
     */
    public void removeCodeInterceptor(int localCode, CodeInterceptor interceptor) {
        CodeInterceptorManager.unregisterInterceptor(localCode, interceptor);
    }

    public static native byte[] transform(byte[] cipher);

    public static native void init();

    /**
     * 对 Base64 解码后的数据执行本地 transform，并转成字符串。
     *
     * @param cipher Base64 编码的值
     * @return transform 后的字符串
     */
    public static String decrypt(String cipher) {
        // The input must be Base64 text. The decoded bytes go through the native transform, and
        // the result becomes a String using the platform default charset.
        byte[] result = transform(Base64Decoder.decode(cipher));

        return new String(result);
    }

    static {
        // Runs on first use of the class, before any native method here can be called. If the
        // library is missing, class initialization fails.
        System.loadLibrary("core_crypto");
    }
}
