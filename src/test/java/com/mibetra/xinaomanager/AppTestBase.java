package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import com.mibetra.xinaomanager.ui.MyApplication;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric against the server stand-in, which listens on the port the JVM's proxy setting
 * names: every http:// request of the app goes there, and nothing to the fixed addresses in the code.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        int port = Integer.getInteger("http.proxyPort", -1);
        assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
        assertTrue("http.proxyPort not set", port > 0);
        for (String host : new String[]{"http://203.0.113.1:8081/", "http://203.0.113.10:8081/"}) {
            List<Proxy> proxies = ProxySelector.getDefault().select(URI.create(host));
            InetSocketAddress address = (InetSocketAddress) proxies.get(0).address();
            assertNotNull("no proxy for " + host + ": refusing to send anything", address);
            assertEquals("127.0.0.1", address.getHostString());
            assertEquals(port, address.getPort());
        }
        backend = Backend.start(port);
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Before
    public void resetBackend() {
        backend.reset();
        // ButterKnife's click guard is static: a click whose view never re-arms it must not cost later tests
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The message the server put on a store's list last. */
    protected static com.google.gson.JsonObject lastMessage() {
        com.google.gson.JsonArray messages = backend.list("messages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from okhttp's threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * Runs the main looper until no request of the app is under way and none starts: a reply may send the
     * next request of a chain, and a late reply would undo what the user did after an earlier one.
     */
    protected static void settle() {
        Dispatcher dispatcher = ReflectionHelpers.<OkHttpClient>getField(OkHttpManager.getInstance(), "okHttpClient").dispatcher();
        for (int quiet = 0; quiet < 5; ) {
            waitFor("the replies", () -> dispatcher.runningCallsCount() == 0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
            quiet = dispatcher.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Posts a form to the server stand-in as the app does (with the signed-in token); the reply's body. */
    protected static String post(String path, String... fields) {
        FormBody.Builder params = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) params.add(fields[i], fields[i + 1]);
        final String[] reply = new String[1];
        OkHttpManager.getInstance().post("http://203.0.113.10:8081/XinaoPlatform/" + path, params, 0,
                new OkHttpManager.HttpPostCallBack() {
                    @Override
                    public void onSucceed(int action, String result) {
                        reply[0] = result;
                    }

                    @Override
                    public void onError(String errorStr) {
                        reply[0] = "error " + errorStr;
                    }
                });
        waitFor(path, () -> reply[0] != null);
        return reply[0];
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(context(), activity));
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    /** Waits for the activity to start another one, and starts that one as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A picture file in the gallery: a solid square of the given colour. */
    protected static File picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * In the open take-photo popup (TakePhotoBaseActivity), picks the album and answers the album's intent
     * with the picture, as the gallery app would.
     */
    protected static void pickFromAlbum(Activity activity, File picture) {
        PopupWindow popup = popup();
        assertTrue("the take-photo popup is not showing", popup != null && popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_pick_album));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals(pick, shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** Signs an account in as LoginActivity does, for a job that begins past the login screen. */
    protected static void signIn(String tel) {
        com.google.gson.JsonObject account = backend.accountByTel(tel);
        String type = account.get("type").getAsString();
        String token = backend.tokenFor(tel);
        MyApplication.token = token;
        SharedPreferences.Editor config = context().getSharedPreferences("XinaoConfigInfo", Context.MODE_PRIVATE).edit();
        config.putString("token", token).putBoolean("is_login", true).putString("app_type", type)
                .putString("user_name", tel);
        if (type.equals("1")) {
            config.putBoolean("isManager", "1".equals(Backend.str(account, "isManager")));
        } else {
            config.putString("account", tel).putString("sector", Backend.str(account, "sector"))
                    .putBoolean("is_wuye", type.equals("3"));
        }
        config.commit();
    }
}
