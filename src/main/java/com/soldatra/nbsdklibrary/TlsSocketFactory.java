/*
 * SSLSocketFactory wrapper that delegates socket creation to the factory of a given SSLContext and
 * then limits each resulting SSLSocket to TLS 1.1 and 1.2. Cipher suite queries pass straight
 * through to the delegate. No state is kept beyond the delegate set in the constructor.
 */
package com.soldatra.nbsdklibrary;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;
    public TlsSocketFactory(SSLContext context) {
        delegate = context.getSocketFactory();
    }

    private Socket enableTls(Socket socket) {
        // Null and non-SSL sockets are returned untouched; setEnabledProtocols throws
        // IllegalArgumentException if the provider lacks either listed protocol.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already-connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
