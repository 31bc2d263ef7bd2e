/*
 * Indexes CA certificates by subject name and finds the issuer of a given certificate. The
 * constructor groups the certificates into sets keyed by subject. findIssuerCert takes the set for
 * the certificate's issuer name and returns the first member whose public key verifies the
 * certificate's signature, or null. Two indexes are equal when their maps are equal.
 */
package certs;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustAnchorIndex implements IssuerLookup {
    /**
     * Insertion-ordered: subjects and the certificates under each keep the order given, which sets
     * the order in which candidates are tried.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsByIssuer;

    public TrustAnchorIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Groups the CA certificates by their subject so issuers can be found by name.
        LinkedHashMap<X500Principal, Set<X509Certificate>> result = new LinkedHashMap<>();
        X509Certificate[] certArray = caCerts;
        for (X509Certificate caCert : certArray) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> certs = result.get(subjectX500Principal);
            if (certs == null) {
                LinkedHashSet<X509Certificate> newSet = new LinkedHashSet<>();
                result.put(subjectX500Principal, newSet);
                certs = newSet;
            }
            // A certificate equal to one already in the set is not added again.
            certs.add(caCert);
        }
        this.certsByIssuer = result;
    }

    // Returns the candidate issuer whose public key verifies the certificate's signature.
    @Override
    public X509Certificate findIssuerCert(X509Certificate cert) {
        Object match;
        Set possibleMatches = this.certsByIssuer.get(cert.getIssuerX500Principal());
        // No CA with that subject name means there is no issuer to try.
        if (possibleMatches == null) {
            return null;
        }
        Iterator it = possibleMatches.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object element = it.next();
            X509Certificate possible = (X509Certificate) element;
            boolean verified;
            try {
                cert.verify(possible.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                match = element;
                break;
            }
        }
        return (X509Certificate) match;
    }

    public boolean equals(Object other) {
        // Map and set equality ignore insertion order, so indexes built from the same certificates
        // in different orders are equal.
        return other == this || ((other instanceof TrustAnchorIndex) && Intrinsics.areEqual(((TrustAnchorIndex) other).certsByIssuer, this.certsByIssuer));
    }

    public int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
