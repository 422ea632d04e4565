/*
 * Declares a test-control interface for the network service. Most methods end in a *_Response
 * callback. Callback0 replies only signal completion, while the Integer, Boolean, String,
 * SimpleCache and two-value EnumerateFiles replies return data. Four methods (setSomeString,
 * clear, setStringValue, reset) take no callback and give the caller no reply. RequireCt validates
 * the int values 0 and 1 with static helpers that pair with setRequireCt's int parameter.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.TimeDelta;

public interface NetworkServiceTest extends Interface  {
    public interface SetTransportSecurityStateSource_Response extends Callbacks.Callback0 { }

    /**
     * The port is a Java short and so signed: a port above 32767, such as 40000, is carried as the
     * negative value -25536.
     */
    void setTransportSecurityStateSource(
            short port,
            SetTransportSecurityStateSource_Response callback);

    public interface SimulateNetworkChange_Response extends Callbacks.Callback0 { }

    void simulateNetworkChange(
            int type,
            SimulateNetworkChange_Response callback);

    public interface GetPeerToPeerConnectionsCountChange_Response extends Callbacks.Callback1<Integer> { }

    /**
     * The only argument is the callback, which returns the count as a boxed Integer.
     */
    void getPeerToPeerConnectionsCountChange(
            GetPeerToPeerConnectionsCountChange_Response callback);

    public interface OpenFile_Response extends Callbacks.Callback1<Boolean> { }

    void openFile(
            FilePath path,
            OpenFile_Response callback);

    /**
     * Callback2 delivers both values in one call: the entries array and a Boolean.
     */
    public interface EnumerateFiles_Response extends Callbacks.Callback2<FileEnumerationEntry[], Boolean> { }

    void enumerateFiles(
            FilePath dir,
            HttpCacheBackendFileOperationsFactory operations_factory,
            EnumerateFiles_Response callback);

    public interface ReplaceSystemDnsConfig_Response extends Callbacks.Callback0 { }

    void replaceSystemDnsConfig(
            ReplaceSystemDnsConfig_Response callback);

    public interface SetAllowNetworkAccessToHostResolutions_Response extends Callbacks.Callback0 { }

    void setAllowNetworkAccessToHostResolutions(
            SetAllowNetworkAccessToHostResolutions_Response callback);

    public interface SetSctAuditingRetryDelay_Response extends Callbacks.Callback0 { }

    void setSctAuditingRetryDelay(
            TimeDelta delay,
            SetSctAuditingRetryDelay_Response callback);

    public interface CreateSimpleCache_Response extends Callbacks.Callback1<SimpleCache> { }

    /**
     * The reply hands back a SimpleCache interface, built from the factory, path and reset flag
     * passed in.
     */
    void createSimpleCache(
            HttpCacheBackendFileOperationsFactory operations_factory,
            FilePath path,
            boolean reset,
            CreateSimpleCache_Response callback);

    public interface GetLatestMemoryPressureLevel_Response extends Callbacks.Callback1<Integer> { }

    void getLatestMemoryPressureLevel(
            GetLatestMemoryPressureLevel_Response callback);

    public interface AddRules_Response extends Callbacks.Callback0 { }

    void addRules(
            Rule[] rules,
            AddRules_Response callback);

    public interface SetTestDohConfig_Response extends Callbacks.Callback0 { }

    void setTestDohConfig(
            int secure_dns_mode,
            org.chromium.network.mojom.DnsOverHttpsConfig config,
            SetTestDohConfig_Response callback);

    public interface Log_Response extends Callbacks.Callback0 { }

    void log(
            String message,
            Log_Response callback);

    /**
     * This method and the three after it have no callback, so a caller cannot tell when they have
     * taken effect.
     */
    void setSomeString(
            String _str);

    void clear();

    void setStringValue(
            String value);

    void reset();

    public interface GetEnvironmentVariableValue_Response extends Callbacks.Callback1<String> { }

    /**
     * The value is returned as a String through the callback.
     */
    void getEnvironmentVariableValue(
            String name,
            GetEnvironmentVariableValue_Response callback);

    public interface MockCertVerifierSetDefaultResult_Response extends Callbacks.Callback0 { }

    void mockCertVerifierSetDefaultResult(
            int default_result,
            MockCertVerifierSetDefaultResult_Response callback);

    public interface MockCertVerifierAddResultForCertAndHost_Response extends Callbacks.Callback0 { }

    /**
     * The response type's name differs from the method name, so look it up by type rather than by
     * the method's name.
     */
    void mockCertVerifierAddResult(
            X509Certificate cert,
            String host,
            CertVerifyResult result,
            int rv,
            MockCertVerifierAddResultForCertAndHost_Response callback);

    public interface SetRequireCt_Response extends Callbacks.Callback0 { }

    /**
     * The setting travels as a bare int; RequireCt below accepts only 0 and 1.
     */
    void setRequireCt(
            int require_ct,
            SetRequireCt_Response callback);

    public interface SimulateNetworkQualityChange_Response extends Callbacks.Callback0 { }

    void simulateNetworkQualityChange(
            int quality,
            SimulateNetworkQualityChange_Response callback);

    interface Proxy extends NetworkServiceTest, Interface.Proxy {
    }

    /**
     * Static helpers for an enum sent as an int. There is no Java enum type, so values stay ints
     * on both sides.
     */
    final class RequireCt {

        public static boolean isValidValue(int value) {
            switch (value) {
                case 0:
                case 1:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * The input is returned unchanged and not validated; toValue(7) returns 7.
         */
        public static int toValue(int value) {
            return value;
        }

        /**
         * Throws for any value outside 0 and 1, such as 2 or -1, and returns quietly for 0 and 1.
         */
        public static void checkValue(int value) {
            if (!isValidValue(value))
                throw new DeserializationException("Invalid enum value.");
        }

        /**
         * An annotation with no members and no retention or target declared.
         */
        public @interface EnumType {}
    }
}
