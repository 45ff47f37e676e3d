package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, as Android does it: Robolectric creates MyApplication from the manifest; this
 * starts the server stand-in (the JVM's proxy setting sends the app's requests to it), launches the
 * manifest's MAIN/LAUNCHER activity, follows the activities it starts, and saves a PNG of the screen it
 * reaches under target/screenshots/. Its name does not end in Test, so only `mvn -B -q test -Dtest=AppStart`
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("http.proxyPort", -1);
        assertTrue("http.proxyPort not set", port > 0);
        for (String host : new String[]{"http://203.0.113.1:8081/", "http://203.0.113.10:8081/"}) {
            InetSocketAddress proxy = (InetSocketAddress) ProxySelector.getDefault().select(URI.create(host)).get(0).address();
            assertNotNull("no proxy for " + host + ": refusing to start", proxy);
            assertEquals("127.0.0.1", proxy.getHostString());
            assertEquals(port, proxy.getPort());
        }
        Backend.start(port);
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityController<? extends Activity> screen = null;
            while (intent != null) {
                ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
                intent.setClassName(info.packageName, info.name);
                if (screen != null && screen.get().isFinishing()) screen.pause().stop().destroy();
                screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                intent = shadowOf(screen.get()).getNextStartedActivity();
            }
            View decor = screen.get().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("screenshot.dir", "target/screenshots"),
                    screen.get().getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen reached: " + png.getAbsolutePath());
        } finally {
            Backend.stop();
        }
    }
}
