/*
 * SSL socket factory for an HttpsURLConnection opened to a bare IP. It rebuilds the TLS socket so
 * that SNI and the hostname check use the connection's Host header. Only the layered createSocket
 * overload builds a socket. That overload reopens a TLS socket to the same peer address and port,
 * forces a handshake, and verifies the name with the platform default HostnameVerifier. The
 * connection given to the constructor is read for its Host header each time a socket is built.
 */
package app.net;

import android.net.SSLCertificateSocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.util3.RtcLogger;

public class DirectIpSslSocketFactory extends SSLSocketFactory {

	public final String tag = DirectIpSslSocketFactory.class.getSimpleName();

	public HttpsURLConnection connection;
	public HostnameVerifier hostnameVerifier;

	public DirectIpSslSocketFactory(HttpsURLConnection connection) {
		this.connection = connection;
		hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return new String[0];
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return new String[0];
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Prefer the "Host" header of the connection for SNI and hostname verification.
		String hostName = connection.getRequestProperty("Host");
		// Without a Host header, the host argument is used for SNI and verification.
		if (hostName == null) {
			hostName = host;
		}
		new StringBuilder().append("customized createSocket. host: ").append(hostName);
		// The peer address is read before the plain socket may be closed, because the new socket
		// connects to it.
		InetAddress address = s.getInetAddress();
		if (autoClose) {
			// + close the underlying socket, since this fullSocket will be used.
			s.close();
		}
		SSLCertificateSocketFactory factory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
		SSLSocket fullSocket = (SSLSocket) factory.createSocket(address, port);
		// Every protocol the socket supports is enabled, not only the defaults.
		fullSocket.setEnabledProtocols(fullSocket.getSupportedProtocols());
		// Sets the SNI name on the new socket before the handshake.
		factory.setHostname(fullSocket, hostName);
		SSLSession session;
		try {
			// getSession starts the handshake. A RuntimeException there closes the socket before
			// being rethrown, so the socket does not leak.
			session = fullSocket.getSession();
		} catch (RuntimeException e) {
			fullSocket.close();
			throw e;
		}
		// + TLS SNI verification
		if (!hostnameVerifier.verify(hostName, session)) {
			RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.DOH_HTTPS_IP_CONNECTION_TLS_SNI, "host|port|verify|desc", host, port, false, "ip direct connection Tls Sni verify");
			fullSocket.close();
			// On a name mismatch the socket is closed and the caller gets
			// SSLPeerUnverifiedException.
			throw new SSLPeerUnverifiedException("Cannot verify hostname: " + hostName);
		}
		new StringBuilder().append("Established ").append(session.getProtocol()).append(" connection with ")
				.append(session.getPeerHost()).append(" using ").append(session.getCipherSuite());
		RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.DOH_HTTPS_IP_CONNECTION_TLS_SNI, "host|port|verify|desc", host, port, true, "ip direct connection Tls Sni verify");
		return fullSocket;
	}

	@Override
	public Socket createSocket() throws IOException {
		// Returns null; sockets come only from the layered overload.
		return null;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
		return null;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
		return null;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return null;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return null;
	}
}
