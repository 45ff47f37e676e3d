/*
 * Drives the app's start and sign-in screens under Robolectric against the `backend` from
 * AppTestBase. Each test starts from launch(), which plays out the splash screen's delay on the
 * main looper and returns the LoginActivity the splash starts. logIn() follows the two network
 * steps a user takes: it asks for a code, waits until the backend holds one for that phone and the
 * app has written app_type, then types the code and presses log in. The tests read the app's
 * stored session back through config(), and use each activity's shadow to see which screen it
 * opens next.
 */
package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.mibetra.xinaomanager.ui.MyApplication;
import com.mibetra.xinaomanager.ui.activity.BusinessHomeActivity;
import com.mibetra.xinaomanager.ui.activity.LoginActivity;
import com.mibetra.xinaomanager.ui.activity.ManagerHomeActivity;
import com.mibetra.xinaomanager.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;

/** Start and sign-in: the launcher, the SMS code, the two log-ins, routing at start, log-out. */
public class LoginTest extends AppTestBase {

    /** The launcher as Android starts it: the splash shows, then hands over to the login screen. */
    private static LoginActivity launch() {
        SplashActivity splash = start(SplashActivity.class);
        // Advances the paused main looper two seconds of fake time so the splash's timed hand-over
        // runs; the isFinishing check and next() depend on that time having passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return next(splash, LoginActivity.class);
    }

    private static SharedPreferences config() {
        // The preferences file and mode the app writes its session into; token, is_login, the
        // account kind and the other keys asserted below are read from here.
        return context().getSharedPreferences("XinaoConfigInfo", Context.MODE_PRIVATE);
    }

    private static EditText field(LoginActivity login, int id) {
        return (EditText) login.findViewById(id);
    }

    /** Asks for a code for the phone, then logs in with the code the server sent. */
    private static void logIn(LoginActivity login, String tel) {
        field(login, R.id.et_user_phone).setText(tel);
        click(login.findViewById(R.id.rl_getcode));
        // Both conditions are needed. The code exists in the backend as soon as the request
        // arrives, but app_type is set only once the app has handled the reply, so waiting for it
        // keeps the code from being typed while that reply is still pending.
        waitFor("the code", () -> backend.codeFor(tel) != null && !config().getString("app_type", "").isEmpty());
        field(login, R.id.et_user_psd).setText(backend.codeFor(tel));
        click(login.findViewById(R.id.rl_login));
    }

    @Test
    public void askingForACodeStoresTheAccountKindAndCountsDown() {
        LoginActivity login = launch();
        field(login, R.id.et_user_phone).setText("13000000002");
        click(login.findViewById(R.id.rl_getcode));
        // This phone is expected to come back as account kind "2"; seeing that value in
        // preferences shows the reply to the code request was handled.
        waitFor("the code's reply", () -> config().getString("app_type", "").equals("2"));
        assertNotNull(backend.codeFor("13000000002"));
        TextView seconds = (TextView) login.findViewById(R.id.tv_seconds);
        // During the countdown the label holds 重新发送 followed by a number of seconds in
        // full-width-free parentheses, which the pattern escapes; the text is passed as the
        // failure message.
        assertTrue(seconds.getText().toString(), seconds.getText().toString().matches("重新发送\\(\\d+秒\\)"));
        assertFalse(login.findViewById(R.id.rl_getcode).isClickable());

        // Runs 61 seconds of looper time so the whole countdown elapses; after that the label
        // drops its seconds and the button can be pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", seconds.getText().toString());
        assertTrue(login.findViewById(R.id.rl_getcode).isClickable());
    }

    @Test
    public void thePhoneAndTheCodeAreChecked() {
        LoginActivity login = launch();
        EditText phone = field(login, R.id.et_user_phone);
        // An empty phone is refused first, then an eleven-digit number the app does not accept;
        // both show as the field's error, not as a toast.
        click(login.findViewById(R.id.rl_getcode));
        assertEquals(login.getString(R.string.tel_not_null), String.valueOf(phone.getError()));
        phone.setText("12345678901");
        click(login.findViewById(R.id.rl_getcode));
        assertEquals(login.getString(R.string.tel_illegimate), String.valueOf(phone.getError()));

        phone.setText("13900000001");
        click(login.findViewById(R.id.rl_login));
        assertEquals(login.getString(R.string.passcode_not_null), String.valueOf(field(login, R.id.et_user_psd).getError()));
        // These local checks stop each press before anything is sent, so the backend has recorded
        // no request yet.
        assertTrue(backend.requests().isEmpty());

        // A wrong but well-formed code does reach the server; its refusal arrives as a toast and
        // the login screen stays open.
        field(login, R.id.et_user_psd).setText("000000");
        click(login.findViewById(R.id.rl_login));
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aStoreLogsInAndItsHomeOpens() {
        LoginActivity login = launch();
        logIn(login, "13900000001");
        next(login, BusinessHomeActivity.class);
        assertTrue(login.isFinishing());
        // The token held in MyApplication's static field and the one kept in preferences must be
        // the same value after a log-in.
        assertEquals(MyApplication.token, config().getString("token", null));
        assertTrue(config().getBoolean("is_login", false));
        assertTrue(config().getBoolean("isManager", false));
        assertEquals("13900000001", config().getString("user_name", null));
        // the install's push id (MyApplication stores it) goes to the server
        String pushId = config().getString("jpush_user_id", "");
        assertFalse(pushId.isEmpty());
        // The push id goes out in a later request, so the test waits until the account record
        // holds pushID before comparing it with the stored one.
        waitFor("the push id", () -> backend.accountByTel("13900000001").has("pushID"));
        assertEquals(pushId, backend.accountByTel("13900000001").get("pushID").getAsString());
    }

    @Test
    public void aRepairmanLogsInAsAManager() {
        // Seeding loginTime before launch fixes the value that the manager home shows as the
        // previous log-in.
        backend.accountByTel("13000000004").addProperty("loginTime", "2026-12-01 09:00");
        LoginActivity login = launch();
        logIn(login, "13000000004");
        ManagerHomeActivity home = next(login, ManagerHomeActivity.class);
        assertTrue(login.isFinishing());
        // the home shows the log-in before this one
        waitFor("上次登录", () -> ((TextView) home.findViewById(R.id.tv_last_login)).getText().toString().equals("上次登录: 2026-12-01 09:00"));
        assertEquals(MyApplication.token, config().getString("token", null));
        assertEquals("维修部", config().getString("sector", null));
        assertEquals("13000000004", config().getString("account", null));
        assertTrue(config().getBoolean("is_wuye", false));
        waitFor("the push id", () -> backend.accountByTel("13000000004").has("pushID"));
        // For a manager account the push id travels through the admin endpoint, not the store's.
        assertTrue(backend.requests().contains("/XinaoPlatform/api/admin/v1/pushid.do"));
    }

    @Test
    public void aSignedInAccountStartsAtItsHome() {
        // signIn() leaves a stored session, so the login screen finishes at once and starts that
        // account's home instead of showing its form.
        signIn("13900000001");
        LoginActivity login = launch();
        assertTrue(login.isFinishing());
        assertEquals(BusinessHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A manager account signed in afterwards is routed to ManagerHomeActivity, so the choice
        // follows whichever account is stored now.
        signIn("13000000003");
        login = launch();
        assertTrue(login.isFinishing());
        assertEquals(ManagerHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutFromTheStoreHomeLeadsToTheLoginScreen() {
        signIn("13900000001");
        BusinessHomeActivity home = start(BusinessHomeActivity.class);
        click(home.findViewById(R.id.iv_logout));
        // The log-out press only opens a confirmation; the session is cleared when its positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) dialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button run before next() looks for the started
        // LoginActivity.
        idle();
        LoginActivity login = next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(config().getBoolean("is_login", true));
        // the next start stays on the login screen
        assertFalse(launch().isFinishing());
    }
}
