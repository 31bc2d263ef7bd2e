/*
 * Android TLS platform that hands socket-level TLS work to the first suitable SocketAdapter. The
 * constructor collects the candidate adapters once and keeps only those that report support.
 * configureTlsExtensions and getSelectedProtocol both scan that list in order and use the first
 * adapter whose matchesSocket accepts the socket. Certificate chain cleaning prefers
 * AndroidCertificateChainCleaner. Cleartext permission comes from NetworkSecurityPolicy.
 */
package app.tls;

import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.internal.tls.CertificateChainCleaner;

import okhttp3.internal.tls.BasicCertificateChainCleaner;

import kotlin.collections.CollectionsKt;

import okhttp3.Protocol;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {
    public static final class Companion {
    }

    public static final Companion companion;
    public static final boolean alpnSupported;
    public final ArrayList socketAdapters;

    public AndroidPlatform() {
        // Android10SocketAdapter is offered only on the Dalvik VM at API level 29 or later;
        // otherwise its null slot is dropped by listOfNotNull. The list therefore holds three or
        // four candidates, in this order: Android 10, Play provider, Conscrypt, BouncyCastle.
        Object candidates = CollectionsKt.listOfNotNull(new SocketAdapter[]{(Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29 ? new Android10SocketAdapter() : null), new DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory), new DeferredSocketAdapter(ConscryptSocketAdapter.factory), new DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)});
        ArrayList supported = new ArrayList();
        for(Object candidate: ((ArrayList)candidates)) {
            // Only adapters that report support are kept, and their order decides which one wins
            // in the socket lookups below.
            if(((SocketAdapter)candidate).isSupported()) {
                supported.add(candidate);
            }
        }
        this.socketAdapters = supported;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager manager) {
        AndroidCertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(manager);
        }
        catch(IllegalArgumentException e) {
            // The trust manager is not supported by the extensions; fall back below.
        }
        if(extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(manager, extensions);
        }
        // Without Android trust manager extensions, the chain is cleaned by
        // BasicCertificateChainCleaner, using a trust root index built from the same manager.
        return cleaner == null ? new BasicCertificateChainCleaner(this.buildTrustRootIndex(manager)) : cleaner;
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<? extends Protocol> protocols) throws IOException, NoSuchMethodException {
        Object candidate;
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // Picks the first adapter whose matchesSocket accepts the socket; if none matches, nothing
        // is configured and no exception is raised.
        Iterator iterator = this.socketAdapters.iterator();
        while(true) {
            if(iterator.hasNext()) {
                candidate = iterator.next();
                if(!((SocketAdapter)candidate).matchesSocket(socket)) {
                    continue;
                }
            }
            else {
                candidate = null;
            }
            break;
        }
        SocketAdapter adapter = (SocketAdapter)candidate;
        if(adapter != null) {
            adapter.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        Object candidate;
        // Same first-match scan as configureTlsExtensions; returns null when no adapter matches
        // the socket.
        Iterator iterator = this.socketAdapters.iterator();
        while(true) {
            if(iterator.hasNext()) {
                candidate = iterator.next();
                if(!((SocketAdapter)candidate).matchesSocket(socket)) {
                    continue;
                }
            }
            else {
                candidate = null;
            }
            break;
        }
        SocketAdapter adapter = (SocketAdapter)candidate;
        return adapter == null ? null : adapter.getSelectedProtocol(socket);
    }

    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Delegates the per-host decision to the platform's network security policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    static {
        companion = new Companion();
        // True only when running on Android at API level 29 or later.
        alpnSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }
}
