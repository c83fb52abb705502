package com.renlebex;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The host's part for the Facebook SDK, done here as Android does it, for AppRunner and the tests:
 * creates the manifest's Facebook init provider (Robolectric creates no content providers), and
 * gives the SDK's Graph connections Android's behaviour: chunked streaming only once a body is
 * written (the JVM's HttpURLConnection refuses a streamed GET). The system property
 * facebook.graph.url (e.g. http://127.0.0.1:8080) points the Graph host at this machine; unset,
 * the host is unchanged.
 */
public final class FacebookHost {

    private FacebookHost() {
    }

    public static void setUp() {
        // Robolectric creates no content providers, so the SDK's init provider is created here
        // under the manifest's authority.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        // The provider is set up on every call, but the handler factory only once per JVM. Later
        // calls throw an Error, which is ignored.
        try {
            // Made before the factory is installed, so it keeps the JVM's https handler; new
            // URL(jvmHttps, ...) reuses that handler.
            URL jvmHttps = new URL("https://localhost/"); // holds the JVM's own https handler
            // Returning null for other protocols keeps the JVM's default handlers for them.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    URL jvmUrl = new URL(jvmHttps, url.toString());
                    // Only graph.* hosts are wrapped; all other https goes straight to the JVM.
                    if (!url.getHost().startsWith("graph.")) {
                        return jvmUrl.openConnection();
                    }
                    String graph = System.getProperty("facebook.graph.url");
                    return new AndroidConnection(url, (HttpURLConnection) (graph == null ? jvmUrl : new URL(graph + url.getFile())).openConnection());
                }
            });
        } catch (Error | MalformedURLException alreadySet) {
            // the JVM takes one factory: an earlier test set it
        }
    }

    /** Sends a streamed (chunked) request only when a body is written, as Android's does. */
    private static final class AndroidConnection extends HttpURLConnection {
        /**
         * Members not forwarded here act on the wrapper itself, which never connects.
         */
        private final HttpURLConnection mConnection;
        /**
         * -1 means no chunked mode was asked for.
         */
        private int mChunkLength = -1;

        AndroidConnection(URL url, HttpURLConnection connection) {
            super(url);
            mConnection = connection;
        }

        @Override
        public void setChunkedStreamingMode(int chunkLength) {
            // Only recorded: applying it now would make a later GET fail on the JVM connection.
            mChunkLength = chunkLength;
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            // Applied just before the body is written, so only requests with a body are streamed.
            if (mChunkLength != -1) {
                mConnection.setChunkedStreamingMode(mChunkLength);
            }
            return mConnection.getOutputStream();
        }

        @Override
        public void setRequestMethod(String method) throws ProtocolException {
            mConnection.setRequestMethod(method);
        }

        @Override
        public String getRequestMethod() {
            return mConnection.getRequestMethod();
        }

        @Override
        public void setRequestProperty(String key, String value) {
            mConnection.setRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return mConnection.getRequestProperty(key);
        }

        @Override
        public void setDoOutput(boolean doOutput) {
            mConnection.setDoOutput(doOutput);
        }

        @Override
        public void setConnectTimeout(int timeout) {
            mConnection.setConnectTimeout(timeout);
        }

        @Override
        public void setReadTimeout(int timeout) {
            mConnection.setReadTimeout(timeout);
        }

        @Override
        public void connect() throws IOException {
            mConnection.connect();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return mConnection.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return mConnection.getErrorStream();
        }

        @Override
        public int getResponseCode() throws IOException {
            return mConnection.getResponseCode();
        }

        @Override
        public void disconnect() {
            mConnection.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return mConnection.usingProxy();
        }
    }
}
