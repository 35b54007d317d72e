package com.quaranix.messenger.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import app.di.WebSocketConnection;

import backend.BackendReplacement;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;
import com.quaranix.messenger.android.io.network.WebSocketService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start in its host (README: the start command). Robolectric brings up the real Application of the
 * manifest and its launcher activity, follows the activities that routing starts, prints the current screen's view
 * tree and saves a screenshot to target/screen.png. This is the host's part, not a test: the suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    private static final List<ServiceController<? extends Service>> SERVICES = new ArrayList<>();

    /** The screens of this start, as the activities that it followed. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    /** The realtime service of this start, built up front but created only once the app binds it. */
    private static ServiceController<WebSocketService> realtime;

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.print(describe(screen.getWindow().getDecorView()));
        File png = new File("target/screen.png");
        screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Starts the backend replacement and the manifest's launcher, and follows the activities started after it;
     * returns the one showing at the end.
     */
    public static Activity launch() {
        BackendReplacement.start();
        SCREENS.clear();
        clearComposeDispatcher();
        clearChoreographer();
        android.content.Context context = ApplicationProvider.getApplicationContext();
        serveBindings(context, MediaPlaybackService.class);
        serveRealtime(context);
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the intent's activity and every activity started after it; returns the one showing at the end. */
    public static Activity follow(Intent intent) {
        Activity current = null;
        for (int hop = 0; intent != null && hop < 10; hop++) {
            ActivityController<? extends Activity> controller = start(intent);
            SCREENS.add(controller);
            shadowOf(Looper.getMainLooper()).idle();
            createRealtimeOnceBound();
            Activity activity = controller.get();
            if (!activity.isFinishing()) current = activity;
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        }
        return current;
    }

    /**
     * The user leaves the app: each screen of this start that is still started stops, and the finished ones are
     * destroyed, as on a device.
     */
    public static void background() {
        for (ActivityController<? extends Activity> controller : SCREENS) {
            Lifecycle.State state = ((ComponentActivity) controller.get()).getLifecycle().getCurrentState();
            if (state == Lifecycle.State.RESUMED) controller.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            if (controller.get().isFinishing() && state != Lifecycle.State.DESTROYED) controller.destroy();
        }
    }

    /** The user comes back to the app, to this screen of this start. */
    public static void foreground(Activity screen) {
        for (ActivityController<? extends Activity> controller : SCREENS) {
            if (controller.get() == screen) controller.restart().resume();
        }
    }

    /** The device turns while this screen of this start shows: the screen is made again; returns the new one. */
    public static Activity rotate(Activity screen) {
        for (ActivityController<? extends Activity> controller : SCREENS) {
            if (controller.get() == screen) return controller.recreate().get();
        }
        throw new IllegalArgumentException("Not a screen of this start");
    }

    /**
     * Compose's main dispatcher lives as long as the JVM, but what it posted to the looper for an earlier start was
     * dropped with that start's looper; the work it still holds as posted would never run and keep it from posting
     * again, so that no screen of this start would redraw. It starts empty, as in a new process.
     */
    private static void clearComposeDispatcher() {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        try {
            synchronized (dispatcherField("lock").get(dispatcher)) {
                for (String name : new String[] {"toRunTrampolined", "toRunOnFrame"}) {
                    ((Collection<?>) dispatcherField(name).get(dispatcher)).clear();
                }
                for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                    dispatcherField(name).setBoolean(dispatcher, false);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The main thread's Choreographer lives as long as the JVM too: a frame that it scheduled for an earlier start,
     * whose message was dropped with that start's looper, would never come, and it would schedule no other, so that
     * no screen of this start would lay out and the looper's work behind their layout would wait for good. It starts
     * with no frame scheduled.
     */
    private static void clearChoreographer() {
        try {
            Field scheduled = Choreographer.class.getDeclaredField("mFrameScheduled");
            scheduled.setAccessible(true);
            scheduled.setBoolean(Choreographer.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field dispatcherField(String name) throws ReflectiveOperationException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * As a device does, each bound service is created and hands its own binder to the connections bound to it;
     * Robolectric alone hands them none.
     */
    @SafeVarargs
    private static void serveBindings(android.content.Context context, Class<? extends Service>... types) {
        // The services of an earlier start in this JVM end first, as they would with their process.
        for (ServiceController<? extends Service> controller : SERVICES) {
            controller.destroy();
        }
        SERVICES.clear();
        for (Class<? extends Service> type : types) {
            Intent intent = new Intent(context, type);
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
            SERVICES.add(controller);
            Service service = controller.get();
            shadowOf((android.app.Application) context).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(context, type), service.onBind(intent));
        }
    }

    /**
     * A device creates a service when the app first binds it, and the app binds the realtime service only once
     * signed in; so it is not created before sign-in, when it could not connect.
     */
    private static void serveRealtime(android.content.Context context) {
        Intent intent = new Intent(context, WebSocketService.class);
        realtime = Robolectric.buildService(WebSocketService.class, intent);
        shadowOf((android.app.Application) context).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(context, WebSocketService.class), realtime.get().onBind(intent));
    }

    private static void createRealtimeOnceBound() {
        android.app.Application application = ApplicationProvider.getApplicationContext();
        if (realtime != null && !SERVICES.contains(realtime) && shadowOf(application).getBoundServiceConnections()
                .stream().anyMatch(connection -> connection instanceof WebSocketConnection)) {
            SERVICES.add(realtime.create());
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view tree, one line a view: class, id name and text. */
    public static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) out.append(" (hidden)");
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }

    private static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
