/*
 * Builds an in-memory trust store from the root CA certificates read from a stream and checks
 * certificate chains against it. The constructor keeps only currently valid certificates with
 * non-empty subject and issuer names, and fails if none are kept. Both trust checks build a PKIX
 * path from the given chain and validate it against every stored root with revocation checking
 * off; the server check also restricts the key-exchange type and rejects bad input early.
 * getAcceptedIssuers lists the stored roots.
 */
package com.alnolix.pclservice;

import com.alnolix.pclutilities.PclLog;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

class PCLTrustManager implements X509TrustManager {
    static final String TAG = "PCLSERVICELIB_2.20.02";
    private KeyStore trustStore;

    public PCLTrustManager(InputStream rootCA) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, NoSuchProviderException {
        trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty keystore in memory; nothing is read from storage.
        trustStore.load(null);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> caCert = cf.generateCertificates(rootCA);
        Iterator<? extends Certificate> it = caCert.iterator();
        while (it.hasNext()) {
            try {
                X509Certificate s = (X509Certificate) it.next();
                // Expired or not-yet-valid certificates are skipped with a warning instead of
                // failing the constructor.
                s.checkValidity(); //validate date
                X500Principal subjectName = s.getSubjectX500Principal();
                X500Principal issuerName = s.getIssuerX500Principal();
                if ((subjectName != null) && (issuerName != null)) {
                    String subject = subjectName.getName();
                    String issuer = issuerName.getName();
                    if ((subject != null) && (issuer != null) && (!subject.isEmpty()) && (!issuer.isEmpty())) {
                        // The alias is the serial number in decimal, so a later certificate with
                        // the same serial replaces the earlier one and counts once.
                        String id = s.getSerialNumber().toString();
                        PclLog.d(TAG, "Add to truststore: " + id);
                        trustStore.setCertificateEntry(id, s);
                    }
                }

            } catch (KeyStoreException | CertificateNotYetValidException | CertificateExpiredException e) {
                PclLog.w(TAG, e.getMessage());
            }
        }
        // Failing here when nothing was kept also guarantees that PKIXParameters below gets at
        // least one trust anchor, which its constructor requires.
        if (0==trustStore.size()) {
            throw new CertificateException("No valid Root CA found");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        PclLog.d(TAG, "getAcceptedIssuers");
        ArrayList<X509Certificate> issuers = new ArrayList<>();
        try {
            // A keystore error stops the loop and returns whatever was collected so far, possibly
            // an empty array.
            for(Enumeration<String> t = trustStore.aliases(); t.hasMoreElements();) {
                issuers.add((X509Certificate) trustStore.getCertificate(t.nextElement()));
            }
        } catch (KeyStoreException | NoSuchElementException e) {
            PclLog.d(TAG, e);
        }
        return issuers.toArray(new X509Certificate[]{});
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType)
            throws CertificateException {
        PclLog.d(TAG, "checkClientTrusted");
        CertPathValidator validator = null;
        CertPath path = null;
        PKIXParameters params = null;
        try {
            validator = CertPathValidator.getInstance("PKIX");
            // Setup failures are wrapped in CertificateException, while one thrown by
            // generateCertPath passes through unchanged.
            path = CertificateFactory.getInstance("X509").generateCertPath(Arrays.asList(certs));
            params = new PKIXParameters(trustStore);
            // With revocation off, only signatures, validity dates and chaining to a stored root
            // decide the result.
            params.setRevocationEnabled(false);
        } catch (KeyStoreException e) {
            PclLog.e(TAG, e);
            throw new CertificateException(e);
        } catch (InvalidAlgorithmParameterException e) {
            PclLog.e(TAG, e);
            throw new CertificateException(e);
        } catch (NoSuchAlgorithmException e) {
            PclLog.e(TAG, e);
            throw new CertificateException(e);
        }
        try {
            validator.validate(path, params);
        } catch (CertPathValidatorException e) {
            PclLog.e(TAG, e);
            throw new CertificateException(e);
        } catch (InvalidAlgorithmParameterException e) {
            PclLog.e(TAG, e);
            throw new CertificateException(e);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType)
            throws CertificateException {

        PclLog.d(TAG, "checkServerTrusted");
        // Null or empty input raises IllegalArgumentException rather than CertificateException, so
        // a caller catching only CertificateException will not see it.
        if ((certs == null) || (certs.length == 0))
            throw new IllegalArgumentException("Certificate is null or empty");

        if ((authType == null) || (authType.length() == 0))
            throw new IllegalArgumentException("Authtype is null or empty");

        // authType is matched case-insensitively against four names, so "ecdhe_rsa" passes while
        // "DHE_RSA" is rejected before any chain check.
        if (!authType.equalsIgnoreCase("ECDHE_RSA")
                && !authType.equalsIgnoreCase("ECDHE_ECDSA")
                && !authType.equalsIgnoreCase("RSA")
                && !authType.equalsIgnoreCase("ECDSA")) {
            throw new CertificateException("Certificate is not trust");
        }

        try {
            // The first certificate is date-checked explicitly; any failure in this block, from
            // that date check to a path that does not chain to a stored root, becomes the same
            // CertificateException, with the cause only logged.
            certs[0].checkValidity();
            // Validate the server chain against the loaded root CAs
            CertPath path = CertificateFactory.getInstance("X509").generateCertPath(Arrays.asList(certs));
            PKIXParameters params = new PKIXParameters(trustStore);
            params.setRevocationEnabled(false);
            CertPathValidator.getInstance("PKIX").validate(path, params);
        } catch (Exception e) {
            PclLog.e(TAG, e);
            throw new CertificateException("Certificate is not valid or trusted");
        }
    }
}
