package com.bravobex.truck.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.service.TruckService;
import com.bravobex.truck.business.main.LaunchActivity;
import com.bravobex.truck.business.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The app's host under Robolectric: what a device and its user provide. It starts the stand-in server (one per JVM),
 * points the JVM's HTTP proxy at it, stores the app's own environment setting (pref truck_net_KEY/truck_net = 33,
 * plain http) before the Application starts, grants the permissions a user grants, and binds TruckService as the
 * system would. Test classes that use it run with {@code @LazyApplication(LazyApplication.LazyLoad.ON)}, so that
 * {@link #start()} comes before AppContext.onCreate.
 */
public final class AppHost {

    private static StandInServer server;
    private static TruckService truckService;

    private AppHost() {
    }

    /** The stand-in server of the current test. */
    public static StandInServer server() {
        return server;
    }

    /**
     * Starts a fresh stand-in server (empty state) and points the JVM's HTTP proxy at it, stores the environment
     * setting, starts the Application and binds TruckService the way the system does.
     */
    public static AppContext start() {
        if (truckService != null) {
            truckService.onDestroy(); // the previous test's process is gone: its polling thread stops
        }
        // Requests of the previous test may still be under way (a sign-in's follow-ups): they end at its own server,
        // and what their answers left for the main looper is dropped, as a dead process's would be.
        awaitRequestsUnderWay();
        if (server != null) {
            server.stop();
        }
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        try {
            server = new StandInServer().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.bravobex.truck-dataDir").resolve("shared_prefs");
            Files.createDirectories(prefs);
            Files.writeString(prefs.resolve("truck_net_KEY.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                    + "<map>\n    <int name=\"truck_net\" value=\"" + AppContext.NET_CLOUD_TEST + "\" />\n</map>\n");
            // The host's user has seen the first-run guide (WelcomeGuideActivity) before.
            Files.writeString(prefs.resolve("haval_UserguideFile_20171215.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                    + "<map>\n    <string name=\"haval_isFirst_20171215\">FALSE</string>\n</map>\n");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The session and the current car are the process's (AppConfig, AppCache): a new process starts without them.
        setStatic("com.bravobex.truck.base.app.AppConfig", "appConfig", null);
        setStatic("com.bravobex.truck.base.app.AppCache", "appCache", null);
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // Each test is a new process on a device, but here statics outlive a test: ARouter (inited once) would start
        // activities from the previous test's Application, and the vehicle component would keep its old graph.
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", app);
        setStatic("com.bravobex.truck.business.drive.di.VehicleAppComponent", "mComponent", null);
        // Likewise the app's tables (the database handles are static), the EventBus (activities of earlier tests, never
        // paused, would still get this test's events), ButterKnife's click debounce (re-enabled by a main-looper post
        // that Robolectric drops between tests, after which every ButterKnife click is ignored) and FileProvider's roots
        // (kept from an earlier test's directories).
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.bravobex.truck.database.base.DatabaseManager", "mDatabaseManager", null); // a new install's tables
        // The location client: started by an earlier test, its result chain lost with the looper, it never reports again.
        setStatic("com.bravobex.truck.business.service.CityPicker.LocationManager", "locationManager", null);
        // The app's tap debounce (ClickUtil): a new process has had no tap yet.
        setStatic("com.bravobex.truck.tools.ClickUtil", "lastClickTime", 0L);
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.REORDER_TASKS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.POST_NOTIFICATIONS);
        ServiceController<TruckService> service = Robolectric.buildService(TruckService.class).create();
        truckService = service.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TruckService.class),
                truckService.onBind(new Intent(app, TruckService.class)));
        return app;
    }

    /** Waits (at most 10 s) until no OkHttp thread runs a call: such a thread is named "OkHttp " and the call's URL. */
    private static void awaitRequestsUnderWay() {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            boolean running = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            quiet = running ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void setStatic(String type, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static TruckService truckService() {
        return truckService;
    }

    /** A user's pause between taps: the app drops a second tap within 500 ms (ClickUtil.isFastDoubleClick). */
    public static void pause() {
        long t = System.currentTimeMillis();
        waitFor("a pause between taps", () -> System.currentTimeMillis() - t > 500);
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads), or fails after 10 s.
     * A condition that throws (what it reads is not there yet) is tried again; at the end its error is the cause.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException failed = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                failed = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, failed);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The app's start as a user sees it, after {@link #start()} (and whatever server state the test sets up):
     * LaunchActivity without the launch ad, then MainActivity on its first tab.
     */
    public static MainActivity launch() {
        server.state.launchScreen.put("img", "");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor("LaunchActivity to open MainActivity", launch::isFinishing);
        MainActivity main = next(launch, MainActivity.class).get();
        waitFor("MainActivity's first tab", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        return main;
    }

    /** The activity that the given one started last, built and shown as the system would. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Saves a PNG of the activity's window under target/screenshots (the start command prints which). */
    public static File screenshot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen " + name + " -> " + out.getAbsolutePath());
        return out;
    }
}
