/*
 * Wraps another SSLSocketFactory so that every socket it creates is limited to TLS 1.2 before
 * being returned. Each createSocket overload passes its arguments unchanged to the delegate and
 * sends the result through enableTls12. Cipher suite queries go straight to the delegate.
 * HttpClientFactory installs it for API 16 through 21.
 */
package com.jalderio.android.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.TlsVersion;

/**
 * Delegating socket factory that limits created SSL sockets to TLS 1.2.
 */
final class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Creates the real sockets; its cipher suites are reported as this factory's own.
     */
    private final SSLSocketFactory delegate;

    TlsSocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    /*
     * Only TLS 1.2 is enabled on SSL sockets; other sockets pass through unchanged.
     */
    private static Socket enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{TlsVersion.TLS_1_2.javaName()});
        }

        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the new
        // socket also closes s.
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }
}
