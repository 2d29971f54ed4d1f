/*
 * Supplies TLS sockets from an SSLContext whose only trust manager is a PlatformTrustManager, and
 * uses the default SSL socket factory whenever that context is null. The constructor builds the
 * context, retrying once if the first attempt throws, and each createSocket overload then checks
 * the context under the instance lock and delegates to the matching factory method.
 */
package payment.webview;

import android.content.Context;

import app.utils.CoreUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Socket factory backed by a "TLS" {@link SSLContext}; falls back to the default
 * factory when the context could not be created.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Each createSocket call reads this again and asks the context for its socket factory anew.
     */
    public volatile SSLContext sslContext = null;

    public TlsSocketFactory(Context ctx) {
        // Built before the try so that both attempts below install the same trust manager
        // instance.
        TrustManager trustManager = new PlatformTrustManager(this);
        try {
            CoreUtils.trace();
            CoreUtils.trace();
            // Both socket creation and certificate checks go through PlatformTrustManager, so they
            // follow the platform's default trust.
            this.sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered, and a null random
            // source lets the context pick its default one.
            this.sslContext.init(null, new TrustManager[]{trustManager}, null);
            CoreUtils.trace();
        } catch (Exception e) {
            CoreUtils.trace();

            CoreUtils.logError(e);
            // The second attempt repeats the exact steps of the first; if it also throws, the
            // error is logged and the constructor still returns without throwing.
            try {
                CoreUtils.trace();
                this.sslContext = SSLContext.getInstance("TLS");
                this.sslContext.init(null, new TrustManager[]{trustManager}, null);
                CoreUtils.trace();
            } catch (Exception ex) {
                CoreUtils.trace();
                CoreUtils.logError(ex);
            }
        }
    }

    @Override
    public synchronized String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public synchronized String[] getSupportedCipherSuites() {
        return null;
    }

    @Override
    public synchronized Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s when the context exists, with autoClose
        // deciding whether closing the TLS socket also closes s.
        if (this.sslContext != null) {
            return this.sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        } else {
            return SSLSocketFactory.getDefault().createSocket(host, port);
        }
    }

    @Override
    public synchronized Socket createSocket(final String host, final int port) throws IOException {
        if (this.sslContext != null) {
            return this.sslContext.getSocketFactory().createSocket(host, port);
        } else {
            return SSLSocketFactory.getDefault().createSocket(host, port);
        }
    }

    @Override
    public synchronized Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        if (this.sslContext != null) {
            return this.sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
        } else {
            return SSLSocketFactory.getDefault().createSocket(host, port);
        }
    }

    @Override
    public synchronized Socket createSocket(final InetAddress host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        if (this.sslContext != null) {
            return this.sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
        } else {
            return SSLSocketFactory.getDefault().createSocket(host, port, localHost, localPort);
        }
    }

    @Override
    public synchronized Socket createSocket(final InetAddress host, final int port) throws IOException {
        if (this.sslContext != null) {
            return this.sslContext.getSocketFactory().createSocket(host, port);
        } else {
            return SSLSocketFactory.getDefault().createSocket(host, port);
        }
    }
}
