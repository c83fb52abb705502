// Stand-in for com.stripe.stripeterminal.Terminal of the Stripe Terminal Android SDK 1.x
// (com.stripe:stripeterminal is not served). There is no Bluetooth stack here: the readers it
// finds, simulated or in range, are its own.
package com.stripe.stripeterminal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.callable.DiscoveryListener;
import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener;
import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.log.LogLevel;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.ConnectionTokenException;
import com.stripe.stripeterminal.model.external.DeviceType;
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The top-level object of the card-reader SDK: one per process, created by initTerminal.
 *
 * Work runs on one background thread, with real-time delays standing in for the radio: discovery
 * reports its readers one by one, connecting, checking for and installing an update
 * take a moment. Discovery results and its callback arrive on the main thread; the callbacks of
 * connectReader, disconnectReader, checkForUpdate and installUpdate arrive on the background
 * thread.
 */
public class Terminal {
    private static final String TAG = "StripeTerminal";
    /** The software version the readers are updated to. */
    private static final String LATEST_SOFTWARE_VERSION = "1.00.03.34-SZZZ_Generic_v37-30000";
    private static final String PREVIOUS_SOFTWARE_VERSION = "1.00.03.31-SZZZ_Generic_v35-30000";
    private static final long DISCOVERY_STEP_MS = 700;
    private static final long CONNECT_MS = 1500;
    private static final long UPDATE_CHECK_MS = 800;
    private static final long UPDATE_STEP_MS = 300;

    private static Terminal instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "StripeTerminal");
        thread.setDaemon(true);
        return thread;
    });
    private final LogLevel logLevel;
    private final ConnectionTokenProvider tokenProvider;
    /** Kept as the SDK keeps it; a reader here never drops its connection, so it is not called. */
    private final TerminalListener listener;
    /** The readers, created on first discovery; an installed update stays on them. */
    private final List<Reader> readers = new ArrayList<>();
    /** A token fetched at initialisation and not yet used for a connection. */
    private String connectionToken;
    private ConnectionStatus connectionStatus = ConnectionStatus.NOT_CONNECTED;
    private Reader connectedReader;

    private Terminal(LogLevel logLevel, ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        this.logLevel = logLevel;
        this.tokenProvider = tokenProvider;
        this.listener = listener;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized Terminal getInstance() {
        if (instance == null) {
            throw new IllegalStateException("initTerminal must be called before getInstance");
        }
        return instance;
    }

    /**
     * Creates the process-wide Terminal and starts fetching a first connection token from the
     * provider on the background thread.
     */
    public static synchronized Terminal initTerminal(Context context, LogLevel logLevel,
            ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        if (instance != null) {
            throw new IllegalStateException("Terminal is already initialized");
        }
        final Terminal terminal = new Terminal(logLevel, tokenProvider, listener);
        instance = terminal;
        terminal.log("initialized");
        terminal.worker.execute(() -> tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                synchronized (terminal) {
                    terminal.connectionToken = token;
                }
                terminal.log("connection token fetched");
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                terminal.log("fetching a connection token failed: " + e.getMessage());
            }
        }));
        return terminal;
    }

    public synchronized Reader getConnectedReader() {
        return connectedReader;
    }

    public synchronized ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Looks for readers of the configured type, simulated ones or those in range as configured:
     * it reports them one at a time (the listener gets the whole list so far each time) and then
     * calls onSuccess.
     */
    public Cancelable discoverReaders(DiscoveryConfiguration config, DiscoveryListener discoveryListener,
            Callback callback) {
        Discovery discovery = new Discovery(discoveryListener, callback);
        synchronized (this) {
            if (connectedReader != null) {
                discovery.finish(new TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                        "Disconnect from the connected reader before discovering readers"));
                return discovery;
            }
        }
        log("discovering readers: " + config.getDeviceType() + (config.isSimulated() ? " (simulated)" : ""));
        List<Reader> readers = readers(config.getDeviceType(), config.isSimulated());
        for (int i = 1; i <= readers.size(); i++) {
            List<Reader> found = new ArrayList<>(readers.subList(0, i));
            discovery.schedule(() -> discovery.report(found), i * DISCOVERY_STEP_MS);
        }
        discovery.schedule(() -> discovery.finish(null), (readers.size() + 1) * DISCOVERY_STEP_MS);
        return discovery;
    }

    /**
     * Connects to a reader. A connection needs a connection token: the one fetched at
     * initialisation if it is still unused, otherwise a new one from the provider. If the
     * provider fails, the connection fails with CONNECTION_TOKEN_PROVIDER_ERROR.
     */
    public void connectReader(Reader reader, ReaderCallback callback) {
        synchronized (this) {
            if (connectionStatus != ConnectionStatus.NOT_CONNECTED) {
                worker.execute(() -> callback.onFailure(new TerminalException(
                        TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "A reader is already connected")));
                return;
            }
            connectionStatus = ConnectionStatus.CONNECTING;
        }
        log("connecting to " + reader);
        worker.execute(() -> {
            String token;
            synchronized (this) {
                token = connectionToken;
                connectionToken = null;
            }
            if (token != null) {
                finishConnecting(reader, callback);
                return;
            }
            tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
                @Override
                public void onSuccess(String fetched) {
                    // The fetched token's value is never read, so any string connects; the SDK
                    // instead presents the token to Stripe.
                    finishConnecting(reader, callback);
                }

                @Override
                public void onFailure(ConnectionTokenException e) {
                    synchronized (Terminal.this) {
                        connectionStatus = ConnectionStatus.NOT_CONNECTED;
                    }
                    log("connecting failed: " + e.getMessage());
                    callback.onFailure(new TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                            "Fetching a connection token failed", e));
                }
            });
        });
    }

    private void finishConnecting(Reader reader, ReaderCallback callback) {
        worker.schedule(() -> {
            synchronized (this) {
                connectedReader = reader;
                connectionStatus = ConnectionStatus.CONNECTED;
            }
            log("connected to " + reader);
            callback.onSuccess(reader);
        }, CONNECT_MS, TimeUnit.MILLISECONDS);
    }

    public void disconnectReader(Callback callback) {
        worker.execute(() -> {
            Reader reader;
            synchronized (this) {
                reader = connectedReader;
                connectedReader = null;
                connectionStatus = ConnectionStatus.NOT_CONNECTED;
            }
            if (reader == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER,
                        "No reader is connected"));
            } else {
                log("disconnected from " + reader);
                callback.onSuccess();
            }
        });
    }

    /**
     * Answers an update when the connected reader's software is older than the latest version.
     * A reader that is up to date is answered with NO_UPDATE_AVAILABLE (see
     * ReaderSoftwareUpdateCallback).
     */
    public void checkForUpdate(ReaderSoftwareUpdateCallback callback) {
        worker.schedule(() -> {
            Reader reader = getConnectedReader();
            if (reader == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER,
                        "No reader is connected"));
            } else if (LATEST_SOFTWARE_VERSION.equals(reader.getSoftwareVersion())) {
                log("reader software is up to date");
                callback.onFailure(new TerminalException(TerminalErrorCode.NO_UPDATE_AVAILABLE,
                        "The reader's software is up to date"));
            } else {
                log("update available: " + LATEST_SOFTWARE_VERSION);
                callback.onSuccess(new ReaderSoftwareUpdate(LATEST_SOFTWARE_VERSION));
            }
        }, UPDATE_CHECK_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Installs the update on the connected reader, reporting progress from 0 to 1 in tenths, then
     * the reader carries the update's software version.
     */
    public void installUpdate(ReaderSoftwareUpdate update, ReaderSoftwareUpdateListener progressListener,
            Callback callback) {
        worker.execute(() -> {
            if (getConnectedReader() == null) {
                callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER,
                        "No reader is connected"));
                return;
            }
            log("installing update " + update.getVersion());
            for (int step = 0; step <= 10; step++) {
                progressListener.onReportReaderSoftwareUpdateProgress(step / 10f);
                try {
                    Thread.sleep(UPDATE_STEP_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            synchronized (this) {
                Reader old = connectedReader;
                Reader updated = new Reader(old.getDeviceType(), old.getSerialNumber(), old.isSimulated(),
                        old.getBatteryLevel(), update.getVersion());
                connectedReader = updated;
                int index = readers.indexOf(old);
                if (index != -1) {
                    readers.set(index, updated);
                }
            }
            log("update installed");
            callback.onSuccess();
        });
    }

    /** Three readers of the given type, simulated or not: two on older software, one low on battery. */
    private synchronized List<Reader> readers(DeviceType deviceType, boolean simulated) {
        List<Reader> found = new ArrayList<>();
        for (Reader reader : readers) {
            if (reader.getDeviceType() == deviceType && reader.isSimulated() == simulated) {
                found.add(reader);
            }
        }
        if (found.isEmpty()) {
            String prefix = (simulated ? "SIM-" : "") + deviceType.name().replace("_", "") + "-";
            found.add(new Reader(deviceType, prefix + "0001", simulated, 0.87f, PREVIOUS_SOFTWARE_VERSION));
            found.add(new Reader(deviceType, prefix + "0002", simulated, 0.54f, LATEST_SOFTWARE_VERSION));
            found.add(new Reader(deviceType, prefix + "0003", simulated, 0.15f, PREVIOUS_SOFTWARE_VERSION));
            readers.addAll(found);
        }
        return found;
    }

    private void log(String message) {
        if (logLevel == LogLevel.VERBOSE) {
            Log.v(TAG, message);
        }
    }

    /**
     * One discoverReaders run. Its scheduled steps post to the main thread; once finished or
     * cancelled it reports nothing more.
     */
    private class Discovery implements Cancelable {
        private final DiscoveryListener discoveryListener;
        private final Callback callback;
        private final List<ScheduledFuture<?>> steps = new ArrayList<>();
        private boolean done;

        Discovery(DiscoveryListener discoveryListener, Callback callback) {
            this.discoveryListener = discoveryListener;
            this.callback = callback;
        }

        synchronized void schedule(Runnable step, long delayMs) {
            steps.add(worker.schedule(step, delayMs, TimeUnit.MILLISECONDS));
        }

        void report(List<Reader> readers) {
            mainHandler.post(() -> {
                synchronized (this) {
                    if (done) {
                        return;
                    }
                }
                discoveryListener.onUpdateDiscoveredReaders(readers);
            });
        }

        void finish(TerminalException failure) {
            mainHandler.post(() -> {
                synchronized (this) {
                    if (done) {
                        return;
                    }
                    done = true;
                }
                log("discovery finished" + (failure != null ? ": " + failure.getMessage() : ""));
                if (failure == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(failure);
                }
            });
        }

        @Override
        public void cancel(Callback cancelCallback) {
            boolean wasDone;
            synchronized (this) {
                wasDone = done;
                done = true;
                for (ScheduledFuture<?> step : steps) {
                    step.cancel(false);
                }
            }
            mainHandler.post(() -> {
                if (wasDone) {
                    cancelCallback.onFailure(new TerminalException(TerminalErrorCode.CANCEL_FAILED,
                            "Discovery has already finished"));
                } else {
                    log("discovery canceled");
                    cancelCallback.onSuccess();
                    callback.onFailure(new TerminalException(TerminalErrorCode.CANCELED, "Discovery was canceled"));
                }
            });
        }
    }
}
