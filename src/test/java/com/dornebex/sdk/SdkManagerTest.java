/*
 * Robolectric tests that drive SdkManager's login, exit, pay and role-upload paths from a resumed
 * GameActivity and check the resulting dialogs, started activities, SdkCallback calls and HTTP
 * requests. setUp records every SdkCallback call as a short string in callbacks. It also starts a
 * local HttpServer whose request bodies land in received, and points SDKSettings.baseUrl at it so
 * the SDK's requests reach it. The tests share static state in SDKSettings and
 * ControllerRegistry.CONTROLLER, so each test sets the fields it relies on before calling the SDK.
 * The init-then-upload checks call requestInit before uploadUserInfo, then idle the main looper
 * until the asynchronous results show up.
 */
package com.dornebex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dornebex.ControllerRegistry;
import com.dornebex.NewLoginDialog;
import com.dornebex.PhoneRegisterDialog;
import com.dornebex.RegisterDialog;
import com.dornebex.login.AutoLoginDialog;
import com.dornebex.redPacket.RedPacketManager;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.widget.WithWebViewActivity;
import com.sun.net.httpserver.HttpServer;
import com.third.base.SdkCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import game.host.GameActivity;

/** The jobs a game starts through SdkManager, from its own activity. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private final SdkManager sdk = SdkManager.getSdkInstance();
    /**
     * One entry per SdkCallback call in call order, such as "init true" or "upload false". The
     * exit entry also has msg appended with no separator.
     */
    private final List<String> callbacks = new ArrayList<>();
    /**
     * Filled from the server's handler threads and drained by the test thread with timed polls,
     * hence a blocking queue.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private GameActivity game;
    private HttpServer server;
    /**
     * The HTTP status the local server answers with. JUnit builds a new test instance per method,
     * so each test starts at 200.
     */
    private int status = 200;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so dialogs shown on it can
        // be showing.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        SDKEntry.getSdkInstance().setCallBack(new SdkCallback() {
            public void onInitCallback(boolean success, String msg) { callbacks.add("init " + success); }
            public void onUploadInfoCallback(boolean success, String msg) { callbacks.add("upload " + success); }
            public void onPayInitCallback(boolean success, String msg) { callbacks.add("pay " + success); }
            public void onExiGameCallback(boolean success, String msg) { callbacks.add("exit " + success + msg); }
        });
        // every key the code reads is a hidden (empty) string: {"": 0} is status 0 and code 0
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request, whatever its path, is recorded and then answered with the same body and
        // the current status.
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"\":0}".getBytes(StandardCharsets.UTF_8);
            // The fixed length sets Content-Length, and closing the body stream in the try block
            // ends the exchange.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Port 0 asked the OS for a free port, so the real port is read back here.
        SDKSettings.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stops at once without waiting for open exchanges.
        // uploadUserInfoErrorAnswersFailInitAndShowNoRedPacket also stops the server early to test
        // an unreachable one.
        server.stop(0);
    }

    /**
     * Each sdkLogin call shows the dialog picked by the current settings: NewLoginDialog when
     * useNewUI is set, otherwise RegisterDialog or PhoneRegisterDialog according to
     * isPhoneRegister, and AutoLoginDialog once a stored preference flag is true. A new login
     * dialog closes the one shown before it.
     */
    @Test
    public void sdkLoginShowsTheDialogItsBranchPicks() {
        SDKSettings.useNewUI = true;
        sdk.sdkLogin(game);
        Dialog newLogin = ShadowDialog.getLatestDialog();
        assertTrue(newLogin instanceof NewLoginDialog && newLogin.isShowing());

        SDKSettings.useNewUI = false;
        SDKSettings.isPhoneRegister = false;
        sdk.sdkLogin(game);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RegisterDialog);
        assertFalse(newLogin.isShowing());

        SDKSettings.isPhoneRegister = true;
        sdk.sdkLogin(game);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhoneRegisterDialog);

        // commit() writes synchronously, so the flag is stored before sdkLogin reads it.
        game.getSharedPreferences("", 0).edit().putBoolean("", true).commit();
        sdk.sdkLogin(game);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AutoLoginDialog);
        // Reading with default true and getting false shows that sdkLogin wrote false back rather
        // than removing the entry.
        assertFalse(game.getSharedPreferences("", 0).getBoolean("", true));
    }

    /**
     * A positive click produces exactly one exit callback with success true. A negative click
     * closes the dialog and adds no callback.
     */
    @Test
    public void exitGamePositiveButtonReachesTheGameNegativeOnlyCloses() {
        sdk.exitGame(game, null, SDKEntry.getSdkInstance().getCallBack());
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the click handler posted to the main looper before the callbacks are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit true"), callbacks);
        assertFalse(exit.isShowing());

        sdk.exitGame(game, null, SDKEntry.getSdkInstance().getCallBack());
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit true"), callbacks);
        assertFalse(exit.isShowing());
    }

    /**
     * With an empty params map, sdkPay starts nothing. With a pay Bundle, it starts
     * WithWebViewActivity for result with request code 1, and the Bundle's money entry reaches the
     * intent.
     */
    @Test
    public void sdkPayOpensThePayPageWithThePayBundleOnly() {
        HashMap<String, Object> params = new HashMap<>();
        sdk.sdkPay(game, params);
        assertNull(shadowOf(game).getNextStartedActivity());

        Bundle payBundle = new Bundle();
        payBundle.putString("money", "6");
        params.put("", payBundle);
        sdk.sdkPay(game, params);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(WithWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals("6", started.intent.getStringExtra("money"));

        // Launching the page with the captured intent checks that the extras become query
        // parameters of the loaded URL.
        WithWebViewActivity page = Robolectric.buildActivity(WithWebViewActivity.class, started.intent).setup().get();
        // setContentView placed the WebView as the only child of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals(SDKSettings.baseUrl, loaded.buildUpon().clearQuery().build().toString());
        assertEquals("6", loaded.getQueryParameter("money"));
    }

    /**
     * Two reports are expected. One is a short report of package_code, token, role id and server
     * id. The other is a role report with the named fields in argument order. A successful init
     * then puts the red packet's ImageView on top of the content.
     */
    @Test
    public void uploadUserInfoReportsTheRoleAndShowsTheRedPacket() throws Exception {
        SDKSettings.gameId = "";
        Bundle manifestMetaData = new Bundle();
        manifestMetaData.putString("", "g1");
        // Sets meta-data on the app's ApplicationInfo through Robolectric's package manager, so
        // requestInit has a game id to copy.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = manifestMetaData;
        SDKSettings.package_code = "p1";
        SDKSettings.token = "t1";
        // requestInit keeps the activity and the manifest's game id, then stops at its first hidden resource name
        assertThrows(Resources.NotFoundException.class, () -> sdk.requestInit(game));
        assertEquals("g1", SDKSettings.gameId);

        sdk.uploadUserInfo(game, "", "r1", "Hero", "10", "s1", "Server", "100", "Guild", "3", "1700000000", "mage");
        // The two requests can arrive in either order, hence contains. If one is still missing
        // after 5 seconds, poll yields null and decoded throws NullPointerException.
        List<String> reports = List.of(decoded(received.poll(5, TimeUnit.SECONDS)), decoded(received.poll(5, TimeUnit.SECONDS)));
        assertTrue(reports.toString(), reports.contains("p1&t1&r1&s1"));
        assertTrue(reports.toString(), reports.stream().anyMatch(r -> r.contains("&r1&Hero&10&s1&Server&100&Guild&3")));

        // The init callback and the controller may arrive after the requests finish, so the looper
        // is idled until both are seen.
        idleUntil(() -> callbacks.contains("init true") && ControllerRegistry.CONTROLLER != null);
        assertSame(RedPacketManager.getSdkInstance(game), ControllerRegistry.CONTROLLER);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageView);
        assertEquals("0", SDKSettings.kf_phone);
    }

    /**
     * Runs the failing path twice, first against a 500 answer and then against a stopped server.
     * Both a server error and a refused connection must end as a single "init false".
     */
    @Test
    public void uploadUserInfoErrorAnswersFailInitAndShowNoRedPacket() throws Exception {
        SDKSettings.package_code = "p1";
        status = 500;
        assertUploadFailsInit();
        server.stop(0);
        assertUploadFailsInit();
    }

    private void assertUploadFailsInit() throws Exception {
        callbacks.clear();
        // Clearing CONTROLLER first means the final null check proves this run set no controller.
        ControllerRegistry.setCONTROLLER(null);
        assertThrows(Resources.NotFoundException.class, () -> sdk.requestInit(game));
        sdk.uploadUserInfo(game, "", "r1", "Hero", "10", "s1", "Server", "100", "Guild", "3", "1700000000", "mage");
        // the failed init then stops at its hidden toast string
        assertThrows(Resources.NotFoundException.class, () -> idleUntil(() -> false));
        // After the expected exception, waits and idles once more so that any late task could
        // still add a callback or view before the checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("init false"), callbacks);
        assertNull(ControllerRegistry.CONTROLLER);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof ImageView);
    }

    /**
     * An empty role name still sends the short report but no role report. Resetting CONTROLLER
     * lets idleUntil see it set again before checking that nothing more arrives within 500 ms.
     */
    @Test
    public void uploadUserInfoWithAnEmptyFieldSendsNoRoleReport() throws Exception {
        SDKSettings.package_code = "p1";
        SDKSettings.token = "t1";
        ControllerRegistry.setCONTROLLER(null);
        sdk.uploadUserInfo(game, "", "r1", "", "10", "s1", "Server", "100", "Guild", "3", "1700000000", "mage");
        assertEquals("p1&t1&r1&s1", decoded(received.poll(5, TimeUnit.SECONDS)));
        idleUntil(() -> ControllerRegistry.CONTROLLER != null);
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
    }

    /** The first form value (the request's hidden key is empty) Base64-decoded. */
    private static String decoded(String form) {
        // Takes the first &-separated pair, drops its first character and Base64-decodes the rest.
        // For example, a remainder of cDEmdDE= decodes to p1&t1.
        String value = form.split("&")[0].substring(1);
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Checks the condition up to 100 times, 50 ms apart, which is about 5 seconds. Sleeping lets
     * background requests finish, and idling runs the results they posted. Exceptions thrown by
     * those tasks propagate to the caller, which assertUploadFailsInit relies on.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
