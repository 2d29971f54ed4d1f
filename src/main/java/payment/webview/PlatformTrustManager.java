package payment.webview;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every check is delegated to the platform's default X509 trust manager. When none is found,
 * every client and server chain is rejected.
 */
public class PlatformTrustManager implements X509TrustManager{

    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager platformTrustManager;

    /**
     * The factory argument is not stored or used; the trust source is found once, here.
     */
    public PlatformTrustManager(TlsSocketFactory factory) {
        // Each instance does its own lookup and factory initialisation.
        platformTrustManager = findPlatformTrustManager();
    }

    /**
     * Initialising with a null KeyStore makes the factory load the platform's default trust store.
     * The first X509 manager it offers is used. Null means none was found or initialisation threw.
     */
    private static X509TrustManager findPlatformTrustManager() {
        try {
            // The default algorithm picks the platform's standard trust manager type.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            // no usable platform trust manager; every chain will be rejected
        }
        return null;
    }

    @Override
    public void checkClientTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {
        // Throws instead of accepting the chain, so a missing platform manager fails the
        // handshake.
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        // The platform manager decides; its CertificateException reaches the caller unchanged.
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {
        // As for client chains: with no platform manager, the server chain is rejected and the
        // handshake fails.
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns null, not an empty array, when there is no platform manager.
        if (platformTrustManager == null) {
            return null;
        }
        // The platform manager's list is returned as is.
        return platformTrustManager.getAcceptedIssuers();
    }
}
