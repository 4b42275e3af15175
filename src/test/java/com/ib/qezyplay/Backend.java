/*
 * Starts one local ApiServer and routes the JVM's HTTP and HTTPS traffic to it, using it as a
 * proxy on 127.0.0.1. It then makes the server's certificates trusted, both through system
 * properties and by installing a new default SSLContext and HTTPS socket factory. start stops any
 * earlier server first, so tests can call it again and again; stop clears the static reference.
 */
package com.ib.qezyplay;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import apiserver.ApiServer;

/** Starts the backend stand-in and points the JVM's proxy and TLS trust settings at it. */
public final class Backend {
    private static ApiServer server;

    public static ApiServer start() throws Exception {
        stop();
        server = new ApiServer().start();
        String port = String.valueOf(server.port());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        // The keystore path and password come from system properties. If either is missing,
        // setProperty or the file read throws before trust is set up.
        String store = System.getProperty("apiserver.keystore"), password = System.getProperty("apiserver.password");
        System.setProperty("javax.net.ssl.trustStore", store);
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // the default SSLContext may already exist in this JVM, so the trust store is also installed directly
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            trust.load(in, password.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        // Both the default context and the HttpsURLConnection factory are replaced, because
        // connections may take their sockets from either.
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return server;
    }

    public static void stop() throws Exception {
        if (server != null) server.stop();
        server = null;
    }
}
