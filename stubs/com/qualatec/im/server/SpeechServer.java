// Stands in for the streaming speech recognition service that speech.GoogleSpeechRecognizer calls (Speech v1
// StreamingRecognize over gRPC with TLS, signed in with a service account): no package recognises speech here, so
// the stand-in hears how long the audio sent is and answers with that. It serves on this machine with a TLS
// certificate and a service account made for it (the account's key is the app's res/raw/secret.json, from
// stubs/speech/secret.json); calls not signed by that account are refused.
package com.qualatec.im.server;

import com.google.cloud.speech.v1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1.StreamingRecognitionResult;
import com.google.cloud.speech.v1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1.StreamingRecognizeResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * The Speech service's StreamingRecognize on a local TLS port: it takes the config and the audio chunks, and once
 * the client half-closes answers one final result whose transcript tells the audio's length (an Ogg stream's last
 * granule position at 48 kHz, as Opus counts it; other audio by its bytes). {@link #start} runs one server for the
 * JVM; {@link #endpoint} is what the {@link #ENDPOINT_PROPERTY} setting names, and {@link #trustStore} a trust store
 * holding its certificate.
 */
public final class SpeechServer {

    /** The setting that names the speech service's address (host:port). */
    public static final String ENDPOINT_PROPERTY = "beem.speech.endpoint";
    static final String SERVICE = "google.cloud.speech.v1.Speech";

    static final String CERTIFICATE =
            "-----BEGIN CERTIFICATE-----\n" +
            "MIIDJzCCAg+gAwIBAgIUUZ7LkDnr+RFla3Fru5BhdaX3CBIwDQYJKoZIhvcNAQEL\n" +
            "BQAwFDESMBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MTIxNzA3NDQwM1oYDzIxMjYx\n" +
            "MTIzMDc0NDAzWjAUMRIwEAYDVQQDDAlsb2NhbGhvc3QwggEiMA0GCSqGSIb3DQEB\n" +
            "AQUAA4IBDwAwggEKAoIBAQDoDleu7c6CP1Lu1CrRTA3S6wzCTiTnWNFgjPwue36N\n" +
            "3wvnGCBMdSA+zN77SouliINoOi9hlceE3iCrRbR1VI3jvRN7dg58Kkw2WysermfJ\n" +
            "u7Yn0LPgtJUVA2ngS39bB4DP6p4lDFpVwhn6exGlV5NChTSp718XRc5HH9w5LRGg\n" +
            "lR9tU22r+rxvU/hydMcCxX7IAIur6Gn0WOc+sgs6VwIHdWr75hGM0xh1k/OXELxQ\n" +
            "H3DtibatB3XGDs1Eu5Gmn4JqPZ7T9oqmCxGWXpBq+aCDxY8iX5RWhCIeZ2pFDCKj\n" +
            "HhQSte5jjL5seBGw9tAXLRvPiumvE0pt6nbSkLa3CXtXAgMBAAGjbzBtMB0GA1Ud\n" +
            "DgQWBBRgc0Hv0o5eE+yIF75FtOWGPcwv2DAfBgNVHSMEGDAWgBRgc0Hv0o5eE+yI\n" +
            "F75FtOWGPcwv2DAPBgNVHRMBAf8EBTADAQH/MBoGA1UdEQQTMBGCCWxvY2FsaG9z\n" +
            "dIcEfwAAATANBgkqhkiG9w0BAQsFAAOCAQEAeTFwN/8Z3F//ef9hHDRkzrsJeGqT\n" +
            "QnUYprEoQQd9pDcqtFxHFtAwoCBGp0qMTjtAtTwkerwUFtviCHpsLwm/A5NPq1LH\n" +
            "0YZkb5Fr1O+79Q42W+8HQyefqcoC/TCrtynXyPrUREJ7NhcZLlwCMa5MSmXXnoQt\n" +
            "+ww6bxZTnXBVtJ042HC60i2kytFdlWpyxCOuJ60mehOdyElRCRKwtwIAsLl6cLb0\n" +
            "+e6YGIkui29rGaYtHR6QKcbyTawSUvCXv5FPioGMu9W3h5V4jqRYg8Xik7JA+0Wt\n" +
            "mMEJspWstMqPeReD4vRyAw/4+CW6cWxjTlKCwZWL63zhhg/LZSm7Y2fkvg==\n" +
            "-----END CERTIFICATE-----\n";
    static final String PRIVATE_KEY =
            "-----BEGIN PRIVATE KEY-----\n" +
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDoDleu7c6CP1Lu\n" +
            "1CrRTA3S6wzCTiTnWNFgjPwue36N3wvnGCBMdSA+zN77SouliINoOi9hlceE3iCr\n" +
            "RbR1VI3jvRN7dg58Kkw2WysermfJu7Yn0LPgtJUVA2ngS39bB4DP6p4lDFpVwhn6\n" +
            "exGlV5NChTSp718XRc5HH9w5LRGglR9tU22r+rxvU/hydMcCxX7IAIur6Gn0WOc+\n" +
            "sgs6VwIHdWr75hGM0xh1k/OXELxQH3DtibatB3XGDs1Eu5Gmn4JqPZ7T9oqmCxGW\n" +
            "XpBq+aCDxY8iX5RWhCIeZ2pFDCKjHhQSte5jjL5seBGw9tAXLRvPiumvE0pt6nbS\n" +
            "kLa3CXtXAgMBAAECggEAAs+5rDrhV56gyJf1dNexCy8h1nDP7aWb08mhfIauf9WF\n" +
            "9WTLb2Gz5E7jHLRIgNbokKizzkDcS/XM+4Y6q3k8xteRlttVTZfNmJL+ML74Lu+B\n" +
            "Q3Y5160YaUrDS55eiqHKo7o59ET0CznwyqIXEqO++v1WKADobAXCfAYcyuyK3CEs\n" +
            "els6Rwx6b5CVLKH+k5icQLxEAoQtTA0OOVlz10+/jjpFLxKEVLYpric+cWZ0SrPs\n" +
            "D7AbQILgTbiz4MPSb04AePtHjcv/vowoh9bfVFlP8vfWGUcg2qK3rLhqPch0/sY7\n" +
            "FiB8Ixuf0l043fej9HR7sLyGseQlBIDIVd75gNoMIQKBgQD1QjVM54WBeQBTDpXQ\n" +
            "tdHxUTZa/seUyIbmRuSlRH5Qma3JWUACFrzM/IzL8wwAy0d4R4tXq15zVmyFD619\n" +
            "thoQRAQJ3doUuUTj1j1VTMV+0jiPdTVs7EA28zdak6B5Ii/fGksT9kcTXOpwAOTO\n" +
            "MUM1UK8qbOO9CDUSA07Og43+7wKBgQDyOBv9NlmrJlxvehA5ft2tRZ10xtyKS/LN\n" +
            "QCDX2ZsncQ9l4KZAt7OCLpLkXrtSCZxmZXS3y3PexwHY0n3kgNLl5xxkQGlYFhM2\n" +
            "IlZgH+5kqobZ6qxeTWLFTfrf6UvQcQ8jccjqCMEtUkeXobhmdjc73ZRah46x8bPV\n" +
            "cfqILS3KGQKBgQCnEicE8GI9xJO4AKOFvZX6cXw5mH2UmNVsYLa47mOtvEJqeuXj\n" +
            "hmGusgunkzWGBPP2t6XwXsjEgQcDzZ49mKNAmVS28+3vWBXZrsOxK88NiV8GOq3e\n" +
            "OUG1LRF0HkSev+8kZ+DlBEt+oTkCe1liLKS/2Oq6V9r7lm+wiZhRjcRY+QKBgA26\n" +
            "BEwLQnWijOZ8YmL/v4xMP6oYgvMLbs0W70WMPXC0xYyeeI1+W5vrC8QJYlA53zUm\n" +
            "VsD7tKtRV9dzxlKmwkzpFgDQbafiSGBu/bog1R+7Uj0TQYVumURZMPhzfipn3dXC\n" +
            "YwJwUJJC8W+0aIDV/jdUTU38FKgc7HYSKYKCHPAxAoGAZNLNt16HiR4+WpzYPm8O\n" +
            "w9VD/k3nASt6/JBtl5+L4adofSCZNHvX2bI+1WdwQzLnG/hF7PRCRVY1zSZMmDQ/\n" +
            "md/NiuSr5Oei3fTBnCDstFtOF7o/4E2bmrexYRo210asqzLdGdnd3et/OlOOQDVQ\n" +
            "QKMzFxmnKhjE2tBmgr1BAfc=\n" +
            "-----END PRIVATE KEY-----\n";
    static final String ACCOUNT_PUBLIC_KEY =
            "-----BEGIN PUBLIC KEY-----\n" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp/mSek39HVP7NPIRhxZ2\n" +
            "2Noz7q3kuFIhXVBxNz1Wlhy/L2l4/i5hPbo69G6/Ku8Jav0u4ZfrSltsmWwZ1s3P\n" +
            "daEW41pQxBKWM/JGE/wV4KEBMubSz/BoB6JBmQU2LyQAK9IvWVqoTHZN5XGZB3mG\n" +
            "leK73/dOzmywDS1t5EgfN4R7y0IIBasSbvYqSTvpBh890A+QhBugkhX4uEqoNH6M\n" +
            "Q4I0Xv74hyGaOFuUontOMzPDeS2CLdJJXFftXR+OAqod5OYOfzmJDeXokZmb4Z+B\n" +
            "8mdKXmdoy/Mq5YLjIzdMmb8x+PnF9AOrVu1g/vbaDN39MbrcOq8n07/0BCvUeLpw\n" +
            "GwIDAQAB\n" +
            "-----END PUBLIC KEY-----\n";
    private static SpeechServer running;
    private final Server server;

    private SpeechServer() throws IOException {
        MethodDescriptor<StreamingRecognizeRequest, StreamingRecognizeResponse> recognize =
                MethodDescriptor.<StreamingRecognizeRequest, StreamingRecognizeResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, "StreamingRecognize"))
                        .setRequestMarshaller(marshaller(StreamingRecognizeRequest.parser()))
                        .setResponseMarshaller(marshaller(StreamingRecognizeResponse.parser()))
                        .build();
        ServerCallHandler<StreamingRecognizeRequest, StreamingRecognizeResponse> handler = this::recognize;
        server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
                .sslContext(GrpcSslContexts.forServer(stream(CERTIFICATE), stream(PRIVATE_KEY)).build())
                .addService(ServerServiceDefinition.builder(SERVICE).addMethod(recognize, handler).build())
                .build()
                .start();
    }

    /** The running server, started on first use. */
    public static synchronized SpeechServer start() throws IOException {
        if (running == null) {
            running = new SpeechServer();
        }
        return running;
    }

    /** host:port of the service. */
    public String endpoint() {
        return "localhost:" + server.getPort();
    }

    /** A PKCS12 trust store (password "stand-in") that holds the service's certificate; its file's path. */
    public String trustStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("speech", CertificateFactory.getInstance("X.509").generateCertificate(stream(CERTIFICATE)));
        File file = File.createTempFile("speech-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "stand-in".toCharArray());
        }
        return file.getPath();
    }

    private ServerCall.Listener<StreamingRecognizeRequest> recognize(
            ServerCall<StreamingRecognizeRequest, StreamingRecognizeResponse> call, Metadata headers) {
        boolean signed = signedByAccount(headers.get(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)));
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        call.request(1);
        return new ServerCall.Listener<StreamingRecognizeRequest>() {
            @Override
            public void onMessage(StreamingRecognizeRequest request) {
                audio.writeBytes(request.getAudioContent().toByteArray());
                call.request(1);
            }

            @Override
            public void onHalfClose() {
                if (!signed) {
                    call.close(Status.UNAUTHENTICATED.withDescription("not signed by the service account"), new Metadata());
                    return;
                }
                call.sendHeaders(new Metadata());
                call.sendMessage(StreamingRecognizeResponse.newBuilder().addResults(StreamingRecognitionResult.newBuilder()
                        .setIsFinal(true)
                        .addAlternatives(SpeechRecognitionAlternative.newBuilder().setTranscript(heard(audio.toByteArray())).setConfidence(1f)))
                        .build());
                call.close(Status.OK, new Metadata());
            }
        };
    }

    /** What the audio says here: its length. */
    static String heard(byte[] audio) {
        long granule = -1;
        for (int i = 0; i + 14 <= audio.length; i++) {
            if (audio[i] == 'O' && audio[i + 1] == 'g' && audio[i + 2] == 'g' && audio[i + 3] == 'S') {
                granule = 0;
                for (int b = 7; b >= 0; b--) {
                    granule = (granule << 8) | (audio[i + 6 + b] & 0xFF);
                }
            }
        }
        if (granule < 0) {
            return "A voice of " + audio.length + " bytes";
        }
        return String.format(java.util.Locale.ROOT, "A voice of %.1f seconds", granule / 48000.0);
    }

    /** True when the bearer token is a JWT signed (RS256) by the service account's key. */
    static boolean signedByAccount(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return false;
        }
        String[] jwt = authorization.substring("Bearer ".length()).split("\\.");
        if (jwt.length != 3) {
            return false;
        }
        try {
            String pem = ACCOUNT_PUBLIC_KEY.replaceAll("-----[A-Z ]+-----|\\s", "");
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem)));
            Signature rs256 = Signature.getInstance("SHA256withRSA");
            rs256.initVerify(key);
            rs256.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
            return rs256.verify(Base64.getUrlDecoder().decode(jwt[2]));
        } catch (Exception e) {
            return false;
        }
    }

    private static InputStream stream(String pem) {
        return new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII));
    }

    private static <T extends com.google.protobuf.Message> MethodDescriptor.Marshaller<T> marshaller(Parser<T> parser) {
        return new MethodDescriptor.Marshaller<T>() {
            @Override
            public InputStream stream(T value) {
                return new ByteArrayInputStream(value.toByteArray());
            }

            @Override
            public T parse(InputStream in) {
                try {
                    return parser.parseFrom(in);
                } catch (InvalidProtocolBufferException e) {
                    throw Status.INTERNAL.withCause(e).asRuntimeException();
                }
            }
        };
    }
}
