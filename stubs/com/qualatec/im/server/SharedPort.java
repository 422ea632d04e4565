// Stands in for the TLS side of the app's servers: the backend answers https as well as http on its one port (the
// app turns a sticker's http address into https, keeping host and port), with a certificate for localhost that it
// makes for itself, which this machine's processes trust as a device trusts its servers' certificates.
package com.qualatec.im.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * One loopback port for plain and TLS connections: each connection goes to the plain server or, when it opens
 * with a TLS handshake, to an https server with the same handler.
 */
final class SharedPort implements Closeable {

    private static final char[] STORE_PASSWORD = "stand-in".toCharArray();
    private static SSLContext serverContext;

    private final ServerSocket front;
    private final InetSocketAddress plain;
    private final HttpsServer tls;

    SharedPort(int port, InetSocketAddress plain, HttpHandler handler) throws IOException {
        this.plain = plain;
        tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        tls.createContext("/", handler);
        tls.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(this::accept, "backend-port-" + front.getLocalPort());
        accepting.setDaemon(true);
        accepting.start();
    }

    int port() {
        return front.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        front.close();
        tls.stop(0);
    }

    private void accept() {
        while (!front.isClosed()) {
            Socket client;
            try {
                client = front.accept();
            } catch (IOException e) {
                return;
            }
            Thread serving = new Thread(() -> serve(client), "backend-connection");
            serving.setDaemon(true);
            serving.start();
        }
    }

    /** Joins the client to the server its first byte asks for (0x16: a TLS handshake record) until either side ends. */
    private void serve(Socket client) {
        try (Socket c = client; Socket back = new Socket()) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            in.mark(1);
            int first = in.read();
            if (first < 0) {
                return;
            }
            in.reset();
            back.connect(first == 0x16 ? tls.getAddress() : plain);
            Thread up = new Thread(() -> pipe(in, back), "backend-connection-up");
            up.setDaemon(true);
            up.start();
            pipe(back.getInputStream(), c);
        } catch (IOException e) {
            // the client or the server went away
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = from.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    /**
     * The server's key and certificate for localhost (made once with the JDK's keytool and kept in the temporary
     * folder); the first call also makes this process trust the certificate beside the system's ones.
     */
    private static synchronized SSLContext serverContext() throws IOException {
        if (serverContext != null) {
            return serverContext;
        }
        File store = new File(System.getProperty("java.io.tmpdir"), "backend-stand-in-localhost.p12");
        if (!store.isFile()) {
            File made = new File(store.getPath() + "." + ProcessHandle.current().pid());
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "EC",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", made.getPath(), "-storepass", new String(STORE_PASSWORD))
                    .redirectErrorStream(true).start();
            try {
                process.getInputStream().readAllBytes();
                if (process.waitFor() != 0 || !made.renameTo(store) && !store.isFile()) {
                    throw new IOException("keytool could not make the certificate");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
        try (InputStream in = new FileInputStream(store)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, STORE_PASSWORD);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            trust((X509Certificate) keys.getCertificate("localhost"));
            serverContext = context;
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The process trusts the certificate too, beside the system's trusted ones (the default TLS context). */
    private static void trust(X509Certificate certificate) throws GeneralSecurityException, IOException {
        TrustManagerFactory system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        system.init((KeyStore) null);
        KeyStore own = KeyStore.getInstance(KeyStore.getDefaultType());
        own.load(null, null);
        own.setCertificateEntry("localhost", certificate);
        TrustManagerFactory ours = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        ours.init(own);
        X509TrustManager systemTrust = (X509TrustManager) system.getTrustManagers()[0];
        X509TrustManager ownTrust = (X509TrustManager) ours.getTrustManagers()[0];
        X509TrustManager both = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                systemTrust.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    ownTrust.checkServerTrusted(chain, authType);
                } catch (CertificateException notOurs) {
                    systemTrust.checkServerTrusted(chain, authType);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                List<X509Certificate> issuers = new ArrayList<>(Arrays.asList(systemTrust.getAcceptedIssuers()));
                issuers.addAll(Arrays.asList(ownTrust.getAcceptedIssuers()));
                return issuers.toArray(new X509Certificate[0]);
            }
        };
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, new TrustManager[] {both}, null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }
}
