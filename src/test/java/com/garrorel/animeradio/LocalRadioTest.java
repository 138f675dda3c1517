package com.garrorel.animeradio;

import android.app.Application;
import android.content.Intent;

import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.RadioService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.net.LocalServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the playback tests share: own stations on a local radio server, and RadioService run as Android runs it. */
public abstract class LocalRadioTest {

    protected LocalServer server;
    protected ServiceController<RadioService> serviceController;
    private int startId;

    @Before
    public void startServer() throws Exception {
        // RadioList is a singleton: start each test with the lists of this test's app
        resetStatic(RadioList.class, "instance", null);
        resetStatic(RadioService.class, "connectionAttempts", 0);
        // a device always has the app's native library folder, where BASS looks for its plugins
        File libs = new File(app().getApplicationInfo().dataDir, "lib");
        libs.mkdirs();
        app().getApplicationInfo().nativeLibraryDir = libs.getPath();
        server = new LocalServer(0, "Artist One - Song One", "Artist Two - Song Two");
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        if (serviceController != null) {
            serviceController.destroy();
        }
        // later test classes start with the playlist's stations only
        resetStatic(RadioList.class, "instance", null);
    }

    protected RadioChannel addStation(String name, String path) {
        return addStation(name, server, path);
    }

    protected RadioChannel addStation(String name, LocalServer server, String path) {
        String url = "http://localhost:" + server.getPort() + path;
        RadioList.getInstance().addChannel(name, url);
        return RadioList.getInstance().getChannelByUrl(url);
    }

    /** Hands the intents that the app started to RadioService, as Android would. */
    protected void deliverServiceIntents() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (serviceController == null) {
                serviceController = Robolectric.buildService(RadioService.class, intent).create();
            }
            serviceController.get().onStartCommand(intent, 0, ++startId);
            shadowOf(getMainLooper()).idle();
        }
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 15000);
    }

    /** Runs the main looper (and its delayed posts) while the player's threads work. */
    protected void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.nanoTime() + timeoutMs * 1000000L;
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            deliverServiceIntents();
            Thread.sleep(20);
        }
    }

    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected static void resetStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
