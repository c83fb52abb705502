/*
 * Drives a step-by-step card reader setup screen on the Stripe Terminal SDK. It checks location
 * permission and Bluetooth, initializes the SDK, discovers readers, connects to the reader the
 * user picks, and offers a reader software update. Each check or SDK callback stores its outcome
 * in the single taskResult field. handleTaskResult reads that object's type to pick the next step
 * and start the next task, while goToStep records the step and redisplay redraws the message,
 * StateLayout and list for it. The permission and Bluetooth checks, SDK init (when the SDK is not
 * yet initialized) and the connect request start a two-second timer, and a faster answer is only
 * stored until ResultHandler fires. SDK and timer callbacks are posted to the handler, so step
 * changes and view work happen on the thread that constructed the activity.
 */
package com.renlebex.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.renlebex.R
import com.renlebex.network.ApiError
import com.renlebex.network.GaloreService
import com.renlebex.network.responses.StripeTerminalConnectionTokenResponse
import com.renlebex.ui.views.StateLayout
import com.renlebex.util.BaseScreenAdapter
import com.renlebex.util.BaseScreenBuilder
import com.renlebex.util.ResUtils
import com.renlebex.util.ScreenAdapter
import com.renlebex.util.SpannableUtils
import com.renlebex.util.Utils
import com.renlebex.util.ViewUtils
import com.renlebex.util.error.ErrorUtils
import com.renlebex.util.nameAndSN
import com.renlebex.util.isNotEmpty
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.callable.Callback
import com.stripe.stripeterminal.callable.Cancelable
import com.stripe.stripeterminal.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ReaderCallback
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.callable.TerminalListener
import com.stripe.stripeterminal.log.LogLevel
import com.stripe.stripeterminal.model.external.ConnectionTokenException
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import retrofit2.Call
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * The Terminal SDK calls back into this activity through both interfaces: fetchConnectionToken
 * when it needs a connection token, and onUpdateDiscoveredReaders while discovery runs.
 */
class StripeTerminalSettingsActivity : BaseActivity(), ConnectionTokenProvider, DiscoveryListener {

    /**
     * handleUserAction receives each value from a button in redisplay, from the update dialog or
     * from a reader row's Connect button. RETRY_GENERAL restarts from the introduction, while the
     * other retries repeat only one task.
     */
    enum class UserAction {
        START_SETUP, RETRY_STRIPE_TERMINAL_SDK_INIT,
        PROCEED_TO_PERMISSION_GRANTING, PROCEED_TO_PERMISSION_SETTINGS,
        RETRY_SCANNING_READERS, RETRY_GENERAL, CONNECT_TO_A_READER,
        DISCONNECT_READER,
        READER_UPDATE_REJECT, READER_UPDATE_ACCEPT
    }

    /**
     * Base of every outcome stored in taskResult. handleTaskResult reads the subclass to pick the
     * next step, and the failed flag is set only on SDK init, discovery and connect outcomes.
     */
    abstract class TaskResult(var failed: Boolean = false)

    /**
     * NOT_GRANTED comes from the silent self-check and leads to a grant button. EXPLICITLY_DENIED
     * comes from the system dialog, or from an empty answer to it, and leads to a button that
     * opens app settings instead.
     */
    enum class PermissionTaskResultState {
        GRANTED, NOT_GRANTED, EXPLICITLY_DENIED
    }

    class PermissionTaskResult(val state: PermissionTaskResultState) : TaskResult()

    /**
     * Any state other than ENABLED sends the flow to BLUETOOTH_DISABLED. redisplay then separates
     * NOT_SUPPORTED, which gets no retry button, from DISABLED.
     */
    enum class BluetoothTaskResultState {
        NOT_SUPPORTED, DISABLED, ENABLED
    }

    class BluetoothTaskResult(val state: BluetoothTaskResultState) : TaskResult()

    class SDKInitTaskResult : TaskResult()

    /**
     * Stays in taskResult for the whole scan. Each discovery update replaces readers, and finished
     * turns true once discovery ends, whether it succeeded, timed out or failed.
     */
    class DiscoverReadersTaskResult : TaskResult() {
        var finished = false
        var readers: List<Reader>? = null
    }

    class ConnectToReaderTaskResult : TaskResult()

    enum class ReaderUpdateTaskResultState {
        CHECKING, NO_UPDATE_AVAILABLE, UPDATE_AVAILABLE, UPDATING, UPDATING_FAILED, UPDATING_COMPLETED
    }

    /**
     * Changed in place as the update check and install proceed, so redisplay reads the same object
     * at each stage. update holds the offered software and is needed to accept it. progress is the
     * last reported fraction and stays null until the first report.
     */
    class ReaderUpdateTaskResult(state: ReaderUpdateTaskResultState) : TaskResult() {
        var state = state
        var update: ReaderSoftwareUpdate? = null
        var progress: Float? = null
    }

    class ScreenBuilder(caller: Activity) : BaseScreenBuilder(caller, StripeTerminalSettingsActivity::class.java)

    /**
     * The step alone decides what redisplay draws. It is the only state saved in
     * onSaveInstanceState, so after recreation taskResult starts out null.
     */
    enum class Step {
        INTRODUCTION, CHECKING_FOR_LOCATION_PERMISSION,
        NO_LOCATION_PERMISSION_ON_PROGRAMMATIC_CHECK, NO_LOCATION_PERMISSION_VIA_USER_DENIAL, CHECKING_FOR_BLUETOOTH,
        BLUETOOTH_DISABLED, STRIPE_SDK_INITIALIZING, STRIPE_SDK_INITIALIZING_FAILED,
        SCANNING_FOR_READERS, SCANNING_FOR_READERS_FAILED, CONNECTING_TO_A_READER, CONNECTING_TO_A_READER_FAILED, READER_UPDATE,
        CONNECTED_TO_A_READER, STRIPE_SDK_INITIALIZED_AND_READER_CONNECTED
    }

    /**
     * Current screen state; change it through goToStep so the view is redrawn along with it.
     */
    private var step = Step.INTRODUCTION
    /**
     * The last update dialog shown. It is dismissed before a new one is built, so repeated redraws
     * of UPDATE_AVAILABLE do not stack dialogs.
     */
    var alert: AlertDialog? = null
    /**
     * Created on the first redraw that has readers to list, then reused so later discovery updates
     * merge into the same list.
     */
    private var readersAdapter: ReadersAdapter? = null
    /**
     * Handle of the discovery started by scanCardReaders; cancelDiscovery uses it in onStop and
     * before connecting.
     */
    private var discoveryCancelable: Cancelable? = null
    /**
     * Exists only between onResume and onPause. A cancelled java.util.Timer cannot schedule tasks
     * any more, so onResume creates a new one.
     */
    private var timer: Timer? = null
    /**
     * Non-null while a two-second delay is pending. Callbacks that find it set only store their
     * result and leave the handling to ResultHandler. Once it is null, they call handleTaskResult
     * themselves.
     */
    var timerTask: TimerTask? = null
    /**
     * The single pending outcome of the current task. Discovery and update callbacks check its
     * subclass before writing, so a late callback from an earlier task finds the wrong type and
     * leaves the screen alone.
     */
    var taskResult: TaskResult? = null
    /**
     * Set by a reader row's Connect button just before CONNECT_TO_A_READER. connectToReader and
     * the two connecting screens read it; without it no connection is attempted.
     */
    var readerWeAreConnectingTo: Reader? = null
    /**
     * Created in init, so it posts to the looper of the thread constructing the activity. SDK and
     * timer callbacks go through it before touching taskResult, step or views.
     */
    var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stripe_terminal_settings)
        ButterKnife.bind(this)
        setupToolbar()
        // A reader already connected in this process skips the setup flow and opens on the
        // disconnect screen. onRestoreInstanceState runs after onCreate, so a saved step overrides
        // this choice.
        if (Terminal.isInitialized() && Terminal.getInstance().connectedReader != null) {
            step = Step.STRIPE_SDK_INITIALIZED_AND_READER_CONNECTED
        }
    }
    
    init {
        handler = Handler()
    }

    override fun onResume() {
        super.onResume()
        // Must come before the pending-result checks below, because they can start the next task,
        // and that task schedules its delay on this timer.
        timer = Timer()
        // First handles a permission answer produced by the system dialog or the settings screen
        // while the activity was paused.
        handlePotentialLocationPermissionResult()
        // A check answered before onPause dropped its delay is handled now.
        val t = taskResult
        if (timerTask == null && (step == Step.CHECKING_FOR_BLUETOOTH && t is BluetoothTaskResult
                || step == Step.STRIPE_SDK_INITIALIZING && t is SDKInitTaskResult || step == Step.CONNECTING_TO_A_READER && t is ConnectToReaderTaskResult)) {
            handleTaskResult()
        }
        // Redraws the current step, including a step restored from saved state.
        redisplay()
    }

    override fun onPause() {
        super.onPause()
        // Pending delays are dropped and timerTask is cleared. Callbacks that arrive while paused
        // then handle their results directly, and onResume picks up results that were only stored.
        timer?.cancel()
        timer = null
        timerTask = null
    }

    override fun onStop() {
        super.onStop()
        // Stops a running reader scan whenever the screen stops being visible.
        cancelDiscovery()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 19 is the request code passed by askForLocationPermission. The outcome is only stored
        // here; onResume, which follows this callback, handles it through
        // handlePotentialLocationPermissionResult.
        if (requestCode == 19) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                taskResult = PermissionTaskResult(PermissionTaskResultState.GRANTED)
            } else {
                taskResult = PermissionTaskResult(PermissionTaskResultState.EXPLICITLY_DENIED)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the step is kept across recreation; enum values are Serializable, which
        // putSerializable needs.
        outState.putSerializable("step", step)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Overrides the step chosen in onCreate, because this callback runs after it.
        step = savedInstanceState.getSerializable("step") as Step
    }

    /**
     * Maps each button press to state changes and task starts. Branches that change the screen do
     * so through goToStep, so the view matches step.
     */
    private fun handleUserAction(action: UserAction) {
        when (action) {
            UserAction.START_SETUP -> {
                // The loading screen is shown before the check, and the check's two-second delay
                // keeps it visible.
                goToStep(Step.CHECKING_FOR_LOCATION_PERMISSION)
                checkForLocationPermission()
            }
            // Only opens the system dialog here; the answer comes back through
            // onRequestPermissionsResult.
            UserAction.PROCEED_TO_PERMISSION_GRANTING -> askForLocationPermission()
            // When the user comes back from settings, onResume re-checks the permission, because
            // the step is then NO_LOCATION_PERMISSION_VIA_USER_DENIAL.
            UserAction.PROCEED_TO_PERMISSION_SETTINGS -> openAppPermissionSettings()
            UserAction.RETRY_STRIPE_TERMINAL_SDK_INIT -> {
                goToStep(Step.STRIPE_SDK_INITIALIZING)
                initializeStripeTerminalSDK()
            }
            UserAction.RETRY_SCANNING_READERS -> {
                goToStep(Step.SCANNING_FOR_READERS)
                scanCardReaders()
            }
            UserAction.CONNECT_TO_A_READER -> {
                // Drops the discovery result. Discovery updates that arrive during the connection
                // then no longer match DiscoverReadersTaskResult, and onUpdateDiscoveredReaders
                // ignores them.
                taskResult = null
                goToStep(Step.CONNECTING_TO_A_READER)
                connectToReader()
            }
            UserAction.DISCONNECT_READER -> {
                // Sends the disconnect request and ignores both outcomes. The screen returns to
                // the introduction at once, without waiting for the SDK to answer.
                Terminal.getInstance().disconnectReader(object : Callback {
                    override fun onSuccess() {
                    }

                    override fun onFailure(e: TerminalException) {
                    }
                })
                taskResult = null
                goToStep(Step.INTRODUCTION)
            }
            UserAction.READER_UPDATE_REJECT -> {
                // Skipping leaves the ReaderUpdateTaskResult in taskResult and just shows the
                // connected screen.
                goToStep(Step.CONNECTED_TO_A_READER)
            }
            UserAction.RETRY_GENERAL -> {
                taskResult = null
                goToStep(Step.INTRODUCTION)
            }
            UserAction.READER_UPDATE_ACCEPT -> {
                val result = taskResult
                // Reached from the update dialog and from the retry button after UPDATING_FAILED.
                // Both paths rely on the update stored when the check found one, so every stage
                // keeps the same result object.
                if (result == null || result !is ReaderUpdateTaskResult) {
                    ErrorUtils.logInterestingEvent("User accepted reader update but task result is null or of wrong type")
                    return
                }
                val update = result.update
                if (update == null) {
                    ErrorUtils.logInterestingEvent("User accepted reader update but update is null")
                    return
                }
                // The state is set before the step, so redisplay draws the progress screen instead
                // of showing the dialog again.
                result.state = ReaderUpdateTaskResultState.UPDATING
                goToStep(Step.READER_UPDATE)
                Terminal.getInstance().installUpdate(update, object : ReaderSoftwareUpdateListener {
                    // Each progress report is posted to the handler, stored and redrawn. goToStep
                    // runs even when the stored result is missing, in which case redisplay only
                    // logs.
                    override fun onReportReaderSoftwareUpdateProgress(progress: Float) {
                        handler.post {
                            val t = taskResult
                            if (t == null || t !is ReaderUpdateTaskResult) {
                                ErrorUtils.logInterestingEvent("Reader software update progress but task result is null or of wrong type")
                            } else {
                                t.progress = progress
                            }
                            goToStep(Step.READER_UPDATE)
                        }
                    }
                }, object : Callback {
                    // Completion and failure both go through handleTaskResult. Completion moves to
                    // the connected screen; failure redraws READER_UPDATE with a retry button.
                    override fun onSuccess() {
                        handler.post {
                            val t = taskResult
                            if (t != null && t is ReaderUpdateTaskResult) {
                                t.state = ReaderUpdateTaskResultState.UPDATING_COMPLETED
                                handleTaskResult()
                            } else {
                                ErrorUtils.logInterestingEvent("Reader software update done but task result is null or of wrong type")
                            }
                        }
                    }

                    override fun onFailure(e: TerminalException) {
                        handler.post {
                            val t = taskResult
                            if (t != null && t is ReaderUpdateTaskResult) {
                                t.state = ReaderUpdateTaskResultState.UPDATING_FAILED
                                handleTaskResult()
                            } else {
                                ErrorUtils.logInterestingEvent("Reader software update failed but task result is null or of wrong type")
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The Terminal SDK calls this whenever it needs a connection token. The request runs
     * synchronously with execute(), so it blocks the calling thread until the server answers or
     * the call throws.
     */
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        val call: Call<StripeTerminalConnectionTokenResponse> = GaloreService.SERVICE.stripeTerminalConnectionToken
        try {
            val result = call.execute()
            if (result.isSuccessful) {
                val token = result.body()
                val secret = token?.secret
                if (secret != null) {
                    callback.onSuccess(secret)
                    // The screen hears about the token only while it waits on SDK init. In any
                    // other step, the SDK is answered and the screen stays as it is.
                    if (step == Step.STRIPE_SDK_INITIALIZING) {
                        handler.post {
                            taskResult = SDKInitTaskResult()
                            // If the init delay is still pending, ResultHandler handles the stored
                            // result when it fires.
                            if (timerTask == null) {
                                handleTaskResult()
                            }
                        }
                    }
                    // Returning here keeps the failure report below from also firing.
                    return
                } else {
                    ErrorUtils.logInterestingEvent("Secret is null")
                    callback.onFailure(ConnectionTokenException("Secret is null", null))
                }
            } else {
                // The error body is parsed as ApiError only so it can be logged; the SDK receives
                // a generic failure.
                val errorString = result.errorBody()!!.string()
                val apiError = Gson().fromJson(errorString, ApiError::class.java)
                ErrorUtils.logInterestingEvent(apiError.toString())
                callback.onFailure(ConnectionTokenException("Failed to fetch connection token", null))
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by execute(), is recorded to Crashlytics and
            // passed to the SDK as the cause of the token failure.
            FirebaseCrashlytics.getInstance().recordException(e)
            callback.onFailure(ConnectionTokenException("Failed to fetch connection token", e))
        }
        // Reached when the token is missing, the response is an error, or the request threw. During
        // the initializing step, each of these is reported to the screen as a failed SDK init.
        if (step == Step.STRIPE_SDK_INITIALIZING) {
            handler.post {
                val sdkInitTaskResult = SDKInitTaskResult()
                taskResult = sdkInitTaskResult
                sdkInitTaskResult.failed = true
                if (timerTask == null) {
                    handleTaskResult()
                }
            }
        }
    }

    /**
     * Each update's list replaces the stored one, and handleTaskResult redraws the scan screen.
     * Updates that arrive after taskResult has been replaced, for example by a connection attempt,
     * are dropped.
     */
    override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
        handler.post {
            val t = taskResult
            if (t != null && t is DiscoverReadersTaskResult) {
                t.readers = readers
                handleTaskResult()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = getString(R.string.card_reader_settings)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts a new scan with a fresh result. From here, discovery updates and the completion
     * callback feed that object, and each one calls handleTaskResult directly, since no delay is
     * scheduled for scanning.
     */
    private fun scanCardReaders() {
        taskResult = DiscoverReadersTaskResult()
        // Looks only for real, non-simulated readers of the CHIPPER_2X type, with a discovery
        // timeout of 30.
        val config = DiscoveryConfiguration(
                timeout = 30,
                deviceType = DeviceType.CHIPPER_2X,
                isSimulated = false)
        discoveryCancelable = Terminal.getInstance().discoverReaders(config, this, object : Callback {
            override fun onSuccess() {
                handler.post {
                    val t = taskResult
                    if (t != null && t is DiscoverReadersTaskResult) {
                        t.finished = true
                        handleTaskResult()
                    }
                }
            }

            override fun onFailure(e: TerminalException) {
                // A scan that times out counts as a normal finish, so the readers found so far
                // stay listed. Only other errors mark the result failed and lead to
                // SCANNING_FOR_READERS_FAILED.
                if (e.errorCode == TerminalException.TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT) {
                    onSuccess()
                } else {
                    handler.post {
                        val t = taskResult
                        if (t != null && t is DiscoverReadersTaskResult) {
                            t.finished = true
                            t.failed = true
                            handleTaskResult()
                        }
                    }
                }
            }
        })
    }

    /**
     * The listener ignores unexpected disconnects. When the SDK is not yet initialized, init
     * starts with this activity as the token provider and the two-second delay begins. During this
     * step, only fetchConnectionToken stores an SDKInitTaskResult.
     */
    private fun initializeStripeTerminalSDK() {
        val listener: TerminalListener = object : TerminalListener {
            override fun onUnexpectedReaderDisconnect(reader: Reader) {
            }
        }
        val logLevel = LogLevel.VERBOSE
        if (!Terminal.isInitialized()) {
            Terminal.initTerminal(this, logLevel, this, listener)
            startDelayedHandleTaskResultTimerTask()
        } else {
            taskResult = SDKInitTaskResult()
            handleTaskResult()
        }
    }

    /**
     * Every step change goes through here, so the view is redrawn in the same call.
     */
    private fun goToStep(step: Step) {
        this.step = step
        redisplay()
    }

    /**
     * Only logs when no reader was picked. Discovery is cancelled before the connection request,
     * and the delay starts right after it, so a quick answer still waits two seconds.
     */
    private fun connectToReader() {
        val reader = readerWeAreConnectingTo
        if (reader == null) {
            ErrorUtils.logInterestingEvent("Reader we are trying to connect to is null")
            return
        }
        cancelDiscovery()
        Terminal.getInstance().connectReader(reader, object : ReaderCallback {
            override fun onSuccess(reader: Reader) {
                handler.post {
                    // Success and failure both replace taskResult. On success, the connect branch
                    // of handleTaskResult then starts the software update check.
                    taskResult = ConnectToReaderTaskResult()
                    if (timerTask == null) {
                        handleTaskResult()
                    }
                }
            }

            override fun onFailure(e: TerminalException) {
                handler.post {
                    val result = ConnectToReaderTaskResult()
                    result.failed = true
                    taskResult = result
                    if (timerTask == null) {
                        handleTaskResult()
                    }
                }
            }
        })
        startDelayedHandleTaskResultTimerTask()
    }

    /**
     * Opens this app's page in system settings, where the user can grant the denied permission;
     * onResume re-checks it on return.
     */
    private fun openAppPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun askForLocationPermission() {
        // Runtime permission requests exist only from Android M; on older versions nothing is
        // requested.
        if (Utils.osAtLeast(Build.VERSION_CODES.M)) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 19)
        }
    }

    /**
     * The answer is known at once but held behind the two-second delay, so the checking screen
     * stays visible.
     */
    private fun checkForLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            taskResult = PermissionTaskResult(PermissionTaskResultState.GRANTED)
        } else {
            taskResult = PermissionTaskResult(PermissionTaskResultState.NOT_GRANTED)
        }
        startDelayedHandleTaskResultTimerTask()
    }

    /**
     * Follows the same pattern as the permission check: the state is read synchronously, stored,
     * and handled when the delay ends.
     */
    private fun checkForActiveBluetooth() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            taskResult = BluetoothTaskResult(BluetoothTaskResultState.NOT_SUPPORTED)
        } else if (bluetoothAdapter.isEnabled) {
            // Bluetooth is enabled
            taskResult = BluetoothTaskResult(BluetoothTaskResultState.ENABLED)
        } else {
            taskResult = BluetoothTaskResult(BluetoothTaskResultState.DISABLED)
        }
        startDelayedHandleTaskResultTimerTask()
    }

    /**
     * Replaces timerTask with a new ResultHandler and schedules it to run once after 2000 ms.
     */
    private fun startDelayedHandleTaskResultTimerTask() {
        timerTask = delayedHandleTaskResult()
        timer?.schedule(timerTask, 2000)
    }

    /**
     * Runs on every resume. If the user was sent to settings and granted the permission there, a
     * GRANTED result is stored. Any stored permission result, including one from
     * onRequestPermissionsResult, is then handled right away.
     */
    private fun handlePotentialLocationPermissionResult() {
        if (step == Step.NO_LOCATION_PERMISSION_VIA_USER_DENIAL) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                taskResult = PermissionTaskResult(PermissionTaskResultState.GRANTED)
            }
        }

        val t = taskResult
        if (t != null && t is PermissionTaskResult) {
            handleTaskResult()
        }
    }

    /**
     * A TimerTask can be scheduled only once, so a new instance is created each time.
     */
    private fun delayedHandleTaskResult(): TimerTask {
        return ResultHandler()
    }

    /**
     * Reads the stored result's type and state, moves to the matching step and starts the next
     * task. Permission, SDK-init and finished update results are cleared, so a later onResume or
     * timer cannot handle them twice. Bluetooth, discovery and failed-connection results stay
     * stored; redisplay reads the Bluetooth and discovery ones.
     */
    private fun handleTaskResult() {
        val result = taskResult
        if (result == null) {
            ErrorUtils.logInterestingEvent("Task result is null.")
            return
        }
        if (result is PermissionTaskResult) {
            taskResult = null
            when (result.state) {
                PermissionTaskResultState.GRANTED -> {
                    goToStep(Step.CHECKING_FOR_BLUETOOTH)
                    checkForActiveBluetooth()
                }
                PermissionTaskResultState.NOT_GRANTED -> {
                    goToStep(Step.NO_LOCATION_PERMISSION_ON_PROGRAMMATIC_CHECK)
                }
                PermissionTaskResultState.EXPLICITLY_DENIED -> {
                    goToStep(Step.NO_LOCATION_PERMISSION_VIA_USER_DENIAL)
                }
            }
        } else if (result is BluetoothTaskResult) {
            // Anything but ENABLED goes to BLUETOOTH_DISABLED, whose screen reads this kept result
            // to tell NOT_SUPPORTED apart.
            if (result.state == BluetoothTaskResultState.ENABLED) {
                goToStep(Step.STRIPE_SDK_INITIALIZING)
                initializeStripeTerminalSDK()
            } else {
                goToStep(Step.BLUETOOTH_DISABLED)
            }
        } else if (result is SDKInitTaskResult) {
            taskResult = null
            if (result.failed) {
                goToStep(Step.STRIPE_SDK_INITIALIZING_FAILED)
            } else {
                goToStep(Step.SCANNING_FOR_READERS)
                scanCardReaders()
            }
        } else if (result is DiscoverReadersTaskResult) {
            // The discovery result is kept so later updates merge into it; a successful update
            // just redraws the scan screen with the new list.
            if (result.failed) {
                goToStep(Step.SCANNING_FOR_READERS_FAILED)
            } else {
                goToStep(Step.SCANNING_FOR_READERS)
            }
        } else if (result is ConnectToReaderTaskResult) {
            if (result.failed) {
                goToStep(Step.CONNECTING_TO_A_READER_FAILED)
            } else {
                // A CHECKING result replaces the connection result before the check, so the update
                // callbacks below find the type they expect.
                taskResult = ReaderUpdateTaskResult(ReaderUpdateTaskResultState.CHECKING)
                goToStep(Step.READER_UPDATE)
                Terminal.getInstance().checkForUpdate(object : ReaderSoftwareUpdateCallback {
                    override fun onSuccess(readerSoftwareUpdate: ReaderSoftwareUpdate) {
                        handler.post {
                            val t = taskResult
                            if (t != null && t is ReaderUpdateTaskResult) {
                                t.state = ReaderUpdateTaskResultState.UPDATE_AVAILABLE
                                t.update = readerSoftwareUpdate
                                if (timerTask == null) {
                                    handleTaskResult()
                                }
                            }
                        }
                    }

                    // Any failure of the check counts as no update being available, which leads to
                    // the connected screen.
                    override fun onFailure(e: TerminalException) {
                        handler.post {
                            val t = taskResult
                            if (t != null && t is ReaderUpdateTaskResult) {
                                t.state = ReaderUpdateTaskResultState.NO_UPDATE_AVAILABLE
                                if (timerTask == null) {
                                    handleTaskResult()
                                }
                            }
                        }
                    }
                })
                delayedHandleTaskResult()
            }
        } else if (result is ReaderUpdateTaskResult) {
            // Only a finished check with no update, or a completed install, ends the update stage.
            // Any other state redraws READER_UPDATE, which shows the dialog, the progress or a
            // retry.
            when (result.state) {
                ReaderUpdateTaskResultState.NO_UPDATE_AVAILABLE -> {
                    taskResult = null
                    goToStep(Step.CONNECTED_TO_A_READER)
                }
                ReaderUpdateTaskResultState.UPDATING_COMPLETED -> {
                    taskResult = null
                    goToStep(Step.CONNECTED_TO_A_READER)
                }
                else -> {
                    goToStep(Step.READER_UPDATE)
                }
            }
        }
    }

    /**
     * Draws the current step from step and, for some steps, from taskResult. messageTextView gets
     * the text, and StateLayout shows loading, content or a message with one action button.
     */
    private fun redisplay() {
        when (step) {
            Step.INTRODUCTION -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.card_reader_settings_introduction)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.showMessageState(null, getString(R.string.start_setup)
                ) { handleUserAction(UserAction.START_SETUP) }
            }
            Step.CHECKING_FOR_LOCATION_PERMISSION -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.checking_for_location_permission)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.setState(StateLayout.STATE_LOADING)
            }
            Step.NO_LOCATION_PERMISSION_ON_PROGRAMMATIC_CHECK -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.location_permission_rationale)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.showMessageState(null, getString(R.string.grant_permission)
                ) { handleUserAction(UserAction.PROCEED_TO_PERMISSION_GRANTING) }
            }
            Step.NO_LOCATION_PERMISSION_VIA_USER_DENIAL -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.location_permission_rationale_settings)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.showMessageState(null, getString(R.string.open_settings)
                ) { handleUserAction(UserAction.PROCEED_TO_PERMISSION_SETTINGS) }
            }
            Step.CHECKING_FOR_BLUETOOTH -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.checking_for_active_bluetooth)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.setState(StateLayout.STATE_LOADING)
            }
            Step.BLUETOOTH_DISABLED -> {
                val result = taskResult
                if (result == null || result !is BluetoothTaskResult) {
                    ErrorUtils.logInterestingEvent("result is null or of wrong type")
                } else {
                    // NOT_SUPPORTED shows only a message with no button, so the flow ends there.
                    // DISABLED offers a retry that starts again from the introduction.
                    if (result.state == BluetoothTaskResultState.NOT_SUPPORTED) {
                        val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                        stateLayout.showMessageState(getString(R.string.bluetooth_not_supported), null, null)
                    } else {
                        val messageTextView: TextView = findViewById(R.id.messageTextView)
                        messageTextView.text = getString(R.string.bluetooth_disabled)
                        val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                        stateLayout.showMessageState(null, getString(R.string.try_again)
                        ) { handleUserAction(UserAction.RETRY_GENERAL) }
                    }
                }
            }
            Step.STRIPE_SDK_INITIALIZING -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.initializing_stripe_terminal_sdk)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.setState(StateLayout.STATE_LOADING)
            }
            Step.STRIPE_SDK_INITIALIZING_FAILED -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.initializing_stripe_terminal_sdk_failed)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.showMessageState(null, getString(R.string.try_again)
                ) { handleUserAction(UserAction.RETRY_STRIPE_TERMINAL_SDK_INIT) }
            }
            Step.SCANNING_FOR_READERS -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.scanning_for_readers)
                // Without a discovery result, only the scanning text is shown. With one, a
                // finished empty scan offers a retry, an unfinished empty scan keeps loading, and
                // any readers are merged into the list.
                val result = taskResult
                if (result != null && result is DiscoverReadersTaskResult) {
                    if (result.finished) {
                        messageTextView.text = getString(R.string.scanning_for_readers_finished)
                    }
                    val readers = result.readers
                    if (readers == null || readers.isEmpty()) {
                        if (result.finished) {
                            messageTextView.text = getString(R.string.no_card_readers_found)
                            val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                            stateLayout.showMessageState(null, getString(R.string.try_again)
                            ) { handleUserAction(UserAction.RETRY_SCANNING_READERS) }
                        } else {
                            val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                            stateLayout.setState(StateLayout.STATE_LOADING)
                        }
                    } else {
                        // Built on first use and attached once to the RecyclerView; later redraws
                        // only pass it the new result.
                        if (readersAdapter == null) {
                            readersAdapter = ReadersAdapter()
                            ViewUtils.setupRecyclerViewWithDividers(findViewById(R.id.recyclerView), readersAdapter!!)
                        }
                        readersAdapter?.update(result)
                        val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                        stateLayout.setState(StateLayout.STATE_CONTENT)
                    }
                }
            }
            Step.SCANNING_FOR_READERS_FAILED -> {
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.scanning_for_readers_failed)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.showMessageState(null, getString(R.string.try_again)
                ) { handleUserAction(UserAction.RETRY_SCANNING_READERS) }
            }
            Step.CONNECTING_TO_A_READER -> {
                // Falls back to an empty name in the text when no reader is stored; the screens
                // below repeat this pattern.
                var name = ""
                val reader = readerWeAreConnectingTo
                if (reader == null) {
                    ErrorUtils.logInterestingEvent("Reader we are trying to connect to is null")
                } else {
                    name = reader.nameAndSN
                }
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.connecting_to_reader, name)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.setState(StateLayout.STATE_LOADING)
            }
            Step.CONNECTING_TO_A_READER_FAILED -> {
                var name = ""
                val reader = readerWeAreConnectingTo
                if (reader == null) {
                    ErrorUtils.logInterestingEvent("Reader we are trying to connect to is null")
                } else {
                    name = reader.nameAndSN
                }
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.connecting_to_reader_failed, name)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                // Retry starts a fresh scan instead of reconnecting to the same reader.
                stateLayout.showMessageState(null, getString(R.string.retry)
                ) { handleUserAction(UserAction.RETRY_SCANNING_READERS) }
            }
            Step.CONNECTED_TO_A_READER -> {
                var name = ""
                val reader = Terminal.getInstance().connectedReader
                if (reader == null) {
                    ErrorUtils.logInterestingEvent("Connected reader is null")
                } else {
                    name = reader.nameAndSN
                }
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.connected_to_reader, name)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                // Done closes the screen and leaves the reader connected.
                stateLayout.showMessageState(null, getString(R.string.done)
                ) { finish() }
            }
            Step.STRIPE_SDK_INITIALIZED_AND_READER_CONNECTED -> {
                var name = ""
                val reader = Terminal.getInstance().connectedReader
                if (reader == null) {
                    ErrorUtils.logInterestingEvent("Connected reader is null")
                } else {
                    name = reader.nameAndSN
                }
                val messageTextView: TextView = findViewById(R.id.messageTextView)
                messageTextView.text = getString(R.string.connected_to_reader, name)
                val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                stateLayout.showMessageState(null, getString(R.string.disconnect)
                ) { handleUserAction(UserAction.DISCONNECT_READER) }
            }
            Step.READER_UPDATE -> {
                val t = taskResult
                if (t == null || t !is ReaderUpdateTaskResult) {
                    ErrorUtils.logInterestingEvent("Step is READER_UPDATE but result is null or of wrong type")
                } else {
                    when (t.state) {
                        ReaderUpdateTaskResultState.CHECKING -> {
                            var name = ""
                            val reader = Terminal.getInstance().connectedReader
                            if (reader == null) {
                                ErrorUtils.logInterestingEvent("Connected reader is null")
                            } else {
                                name = reader.nameAndSN
                            }
                            val messageTextView: TextView = findViewById(R.id.messageTextView)
                            messageTextView.text = getString(R.string.checking_for_software_update_on_reader, name)
                            val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                            stateLayout.setState(StateLayout.STATE_LOADING)
                        }
                        ReaderUpdateTaskResultState.UPDATE_AVAILABLE -> {
                            // Each redraw of this state builds a new dialog, so the previous one
                            // is closed first.
                            alert?.dismiss()
                            val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                            builder.setTitle(R.string.reader_update_available)
                            builder.setMessage(getString(R.string.reader_update_available_explanation))
                            builder.setNegativeButton(R.string.skip) { _, _ -> handleUserAction(UserAction.READER_UPDATE_REJECT) }
                            builder.setPositiveButton(R.string.update) { _, _ -> handleUserAction(UserAction.READER_UPDATE_ACCEPT) }
                            // Back and outside touches cannot dismiss the dialog, so the user must
                            // pick Skip or Update.
                            builder.setCancelable(false)
                            alert = builder.show()
                        }
                        ReaderUpdateTaskResultState.UPDATING -> {
                            val progress = t.progress

                            var name = ""
                            val reader = Terminal.getInstance().connectedReader
                            if (reader == null) {
                                ErrorUtils.logInterestingEvent("Connected reader is null")
                            } else {
                                name = reader.nameAndSN
                            }
                            if (progress != null) {
                                // progress is a fraction: 0.376 gives 37, since toInt truncates,
                                // so the text reaches 100 only at a full 1.0.
                                val percentage = (progress * 100).toInt()
                                val messageTextView: TextView = findViewById(R.id.messageTextView)
                                messageTextView.text = getString(R.string.updating_software_on_reader_progress, name, percentage)
                            } else {
                                val messageTextView: TextView = findViewById(R.id.messageTextView)
                                messageTextView.text = getString(R.string.updating_software_on_reader, name)
                            }
                            val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                            stateLayout.setState(StateLayout.STATE_LOADING)
                        }
                        ReaderUpdateTaskResultState.UPDATING_FAILED -> {
                            var name = ""
                            val reader = Terminal.getInstance().connectedReader
                            if (reader == null) {
                                ErrorUtils.logInterestingEvent("Connected reader is null")
                            } else {
                                name = reader.nameAndSN
                            }
                            val messageTextView: TextView = findViewById(R.id.messageTextView)
                            messageTextView.text = getString(R.string.updating_software_on_reader_failed, name)
                            val stateLayout: StateLayout = findViewById(R.id.stateLayout)
                            // Retry runs READER_UPDATE_ACCEPT again with the update still stored
                            // in this result.
                            stateLayout.showMessageState(null, getString(R.string.retry)
                            ) { handleUserAction(UserAction.READER_UPDATE_ACCEPT) }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the SDK to stop the scan when one was started, and ignores the outcome either way.
     */
    private fun cancelDiscovery() {
        if (discoveryCancelable != null) {
            discoveryCancelable!!.cancel(object : Callback {
                override fun onSuccess() {}
                override fun onFailure(e: TerminalException) {}
            })
        }
    }

    /**
     * Runs on the Timer's own thread, so it only posts back to handler. Clearing timerTask first
     * lets later callbacks handle their results directly. A result that arrived during the delay
     * is handled here, and a null one is skipped.
     */
    inner class ResultHandler : TimerTask() {
        override fun run() {
            handler.post {
                timerTask = null
                if (taskResult != null) {
                    handleTaskResult()
                }
            }
        }

    }

    /**
     * Keeps the list in step with discovery. Rows whose reader is no longer reported are removed,
     * new readers are appended, and a loading row sits at the top while the scan runs.
     */
    inner class ReadersAdapter : ScreenAdapter() {

        fun update(result: DiscoverReadersTaskResult) {
            val readers = result.readers
            if (readers != null) {
                // Removals are collected first and applied after the loop, so items never changes
                // while it is being iterated.
                val discardable: MutableList<BaseScreenAdapter.Item<*>> = ArrayList()
                for (item in items) {
                    if (item is ReaderItem) {
                        if (!readers.contains(item.reader)) {
                            discardable.add(item)
                        }
                    }
                }
                for (item in discardable) {
                    // The index is looked up after earlier removals, so each notifyItemRemoved
                    // gets the row's current position. Example: items [loading, A, B] with readers
                    // [B, C] removes A at 1, leaving [loading, B]; C is then appended at 2.
                    val index = items.indexOf(item)
                    if (-1 != index) {
                        items.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
                val addable: MutableList<Reader> = ArrayList()
                for (newReader in readers) {
                    var contains = false
                    for (item in items) {
                        if (item is ReaderItem) {
                            // Readers are compared with ==, which calls equals, both here and in
                            // the contains check above.
                            if (item.reader == newReader) {
                                contains = true
                            }
                        }
                    }
                    if (!contains) {
                        addable.add(newReader)
                    }
                }
                var index = items.size
                for (reader in addable) {
                    items.add(index, ReaderItem(reader))
                    notifyItemInserted(index)
                    index++
                }
            } else {
                // When no readers list exists yet, every reader row is removed.
                removeItems(ReaderItem::class.java)
            }

            // handle loading indicator
            if (result.finished) {
                // The loading row is removed once the scan has finished. While it is still
                // running, the row is added at position 0 unless one is already there.
                if (contains(BaseScreenAdapter.FeedLoadingItem::class.java)) {
                    removeItem(BaseScreenAdapter.FeedLoadingItem::class.java)
                }
            } else {
                if (!contains(BaseScreenAdapter.FeedLoadingItem::class.java)) {
                    items.add(0, BaseScreenAdapter.FeedLoadingItem())
                    notifyItemInserted(0)
                }
            }
        }
    }

    /**
     * One list row per discovered reader. The header shows the device type, the hint lists serial
     * number, battery and software version when present, and the button starts a connection.
     */
    inner class ReaderItem(val reader: Reader) : BaseScreenAdapter.SubheaderItem() {
        override fun bind(position: Int, holder: BaseScreenAdapter.SubheaderItemHolder) {
            val utils = SpannableUtils.create(this@StripeTerminalSettingsActivity)
            utils.append(reader.deviceType.name)
            utils.append(" ")
            utils.append(getString(R.string.reader))
            if (reader.isSimulated) {
                utils.append(" (simulated)")
            }
            utils.set(holder.subHeaderTextView)
            val hint = SpannableUtils.create(this@StripeTerminalSettingsActivity)
            val sn = reader.serialNumber
            if (sn.isNotEmpty()) {
                hint.append("SN: ")
                hint.append(sn)
                hint.append("\n")
            }
            val batteryLevel = reader.batteryLevel
            if (batteryLevel != null) {
                hint.append(getString(R.string.battery))
                hint.append(": ")
                // batteryLevel is a fraction: 0.2 gives 20 and is shown in red, while 0.215 rounds
                // to 22 and is shown plainly.
                val percentage = (batteryLevel * 100).roundToInt()
                if (percentage > 20) {
                    hint.append(percentage.toString())
                    hint.append("%")
                } else {
                    hint.append(percentage.toString(), SpannableUtils.RED_COLOR)
                    hint.append("%", SpannableUtils.RED_COLOR)
                }
                hint.append("\n")
            }
            val softwareVersion = reader.softwareVersion
            if (softwareVersion.isNotEmpty()) {
                hint.append(getString(R.string.software_version))
                hint.append(": ")
                hint.append(softwareVersion)
            }
            hint.set(holder.hintTextView)
            holder.button.setText(R.string.connect)
            holder.button.setTextColor(ResUtils.resolveColor(R.attr.colorAccent, this@StripeTerminalSettingsActivity))
            // The tapped reader is stored before the action, because connectToReader and the
            // connecting screens read it from readerWeAreConnectingTo.
            holder.button.setOnClickListener {
                readerWeAreConnectingTo = reader
                handleUserAction(UserAction.CONNECT_TO_A_READER)
            }
        }
    }

}
