package com.renlebex.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.UserLocalData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.renlebex.ui.SignInTest.USER;
import static com.renlebex.ui.SignInTest.clickDialogButton;
import static com.renlebex.ui.SignInTest.dialogMessage;
import static com.renlebex.ui.SignInTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook's servers can't be reached here: the result of Facebook's login screen is handed to the
 * callback the sign-in screen registers, and Graph API requests go to a local HTTPS server.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest extends AppTestBase {

    private MockWebServer mGraph;
    private SSLSocketFactory mDefaultSocketFactory;
    private volatile String mMe;

    @Before
    public void startGraph() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        File store = new File(System.getProperty("java.io.tmpdir"), "graph-" + System.nanoTime() + ".p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-alias", "graph", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret").redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, "secret".toCharArray());
        }
        store.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

        mGraph = new MockWebServer();
        mGraph.useHttps(tls.getSocketFactory(), false);
        mGraph.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getRequestUrl().encodedPath().endsWith("/me")
                        ? new MockResponse().setHeader("Content-Type", "application/json").setBody(mMe)
                        : new MockResponse().setBody("{}");
            }
        });
        mGraph.start();
        mDefaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // the SDK calls https://graph.<domain>: "graph.local@" becomes the URL's user part
        FacebookSdk.setFacebookDomain("local@127.0.0.1:" + mGraph.getPort());
    }

    @After
    public void stopGraph() throws Exception {
        FacebookSdk.setFacebookDomain("facebook.com");
        HttpsURLConnection.setDefaultSSLSocketFactory(mDefaultSocketFactory);
        mGraph.shutdown();
    }

    /** The Graph API's "me" request the app sent. */
    private RecordedRequest graphMe() throws InterruptedException {
        RecordedRequest request;
        do {
            request = mGraph.takeRequest(10, TimeUnit.SECONDS);
        } while (request != null && !request.getRequestUrl().encodedPath().endsWith("/me"));
        return request;
    }

    private static final AccessToken TOKEN = new AccessToken("fbtok", "000000000000000", "fb1",
            Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);

    /** Taps "Log in with Facebook": the SDK's login screen starts, for a result. */
    private static EntryActivity startFacebookLogin(EntryActivity activity) {
        activity.findViewById(R.id.facebookTextView).performClick();
        IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), login.requestCode);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static FacebookCallback<LoginResult> callback(SignInActivity activity) throws Exception {
        Field callbacks = CallbackManagerImpl.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        Object loginCallback = ((Map<Integer, ?>) callbacks.get(activity.mFacebookCallbackManager))
                .get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        Field callback = loginCallback.getClass().getDeclaredField("val$callback");
        callback.setAccessible(true);
        return (FacebookCallback<LoginResult>) callback.get(loginCallback);
    }

    private static LoginResult result(String... denied) {
        return new LoginResult(TOKEN, new HashSet<>(Collections.singletonList("public_profile")), new HashSet<>(Arrays.asList(denied)));
    }

    @Test
    public void facebookLoginSignsInWithTheFacebookAccount() throws Exception {
        answer("POST /providers/v1/sessions", 200, USER);
        mMe = "{\"id\":\"fb1\",\"first_name\":\"Sam\",\"email\":\"staff1@example.com\"}";
        System.out.println("DEBUG url " + com.facebook.internal.ServerProtocol.getGraphUrlBase());
        System.out.println("DEBUG " + com.facebook.GraphRequest.newMeRequest(TOKEN, null).executeAndWait());
        EntryActivity activity = startFacebookLogin(Robolectric.buildActivity(EntryActivity.class).setup().get());
        callback(activity).onSuccess(result());

        HttpUrl me = graphMe().getRequestUrl();
        assertEquals("fbtok", me.queryParameter("access_token"));
        assertEquals("id,first_name,last_name,email,location,gender", me.queryParameter("fields"));
        String body = request("POST /providers/v1/sessions").getBody().readUtf8();
        assertTrue(body, body.contains("\"email\":\"staff1@example.com\"") && body.contains("\"facebook_id\":\"fb1\"")
                && body.contains("\"facebook_access_token\":\"fbtok\""));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(FeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tok7", UserLocalData.getAuthToken());
        assertEquals("fbtok", PrefsUtils.getString(302));
    }

    @Test
    public void facebookLoginWithoutEmailCancelledOrRefusedShowsItsMessages() throws Exception {
        answer("POST /providers/v1/sessions", 401, "{\"error_code\":\"invalid_facebook_auth\",\"error_message\":\"Not linked\"}");
        EntryActivity activity = startFacebookLogin(Robolectric.buildActivity(EntryActivity.class).setup().get());
        String couldNotGetEmail = activity.getString(R.string.could_not_get_email_from_facebook_log_in);

        // email access denied: asked to try again, which starts the login again
        callback(activity).onSuccess(result("email"));
        assertEquals(activity.getString(R.string.no_facebook_email_alert), dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        startFacebookLogin(activity);

        // cancelled in Facebook's screen
        ((SignInActivity) activity).onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_CANCELED, null);
        assertEquals(couldNotGetEmail, dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // a Facebook account without an email
        mMe = "{\"id\":\"fb1\",\"first_name\":\"Sam\"}";
        callback(activity).onSuccess(result());
        assertEquals(couldNotGetEmail, dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // the server does not know this Facebook account
        mMe = "{\"id\":\"fb2\",\"email\":\"staff1@example.com\"}";
        callback(activity).onSuccess(result());
        waitFor(() -> "Not linked".equals(toastText()));
        assertTrue(activity.findViewById(R.id.facebookTextView).isEnabled());
    }
}
