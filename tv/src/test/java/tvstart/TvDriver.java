package tvstart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import tvserver.TvServer;
import unnamed.SocketClient;
import vn.brivinia.mytvb2c.socket.SocketService;

/**
 * Plays the system around the TV app under Robolectric, for the start command (TvStart) and the
 * tests: points the app's controller setting at the stand-in server, starts the launcher activity
 * the manifest names (the Application has already run), follows the activities the app starts and
 * finishes (and runs the services it starts), lets the main looper and the app's network threads run, routes remote keys to the top
 * window (a dialog over the activity, else the activity; D-pad keys the views leave move the
 * focus) and draws the screen with its dialogs.
 */
public final class TvDriver {
    /** The setting (default preferences) the app reads its controller URL from. */
    public static final String CTL_SETTING = "StorageUtils:CtlCustomUrl";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> started = new ArrayList<>();
    /** The services the app started, by class name (the system runs them until they stop). */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The driver in use: the system's key injection (TvInput) delivers to it. */
    static volatile TvDriver current;
    private Dialog injectedTo;

    public TvDriver(TvServer server) {
        current = this;
        // a new test is a new process: no profile and no channel categories of an earlier test,
        // and the notification slots (LinkHandler) hold no dialog of an earlier test's screens
        unnamed.UserProfileCache.INSTANCE.clearData();
        unnamed.ChannelManager.INSTANCE.setChannelCateList(new java.util.ArrayList<>());
        unnamed.LinkHandler.INSTANCE.setToastNotification(null);
        unnamed.LinkHandler.INSTANCE.setCenterNotification(null);
        unnamed.LinkHandler.INSTANCE.setFullDescNotification(null);
        unnamed.LinkHandler.INSTANCE.setProductNotification(null);
        unnamed.LinkHandler.INSTANCE.setQuickNotification(null);
        unnamed.LinkHandler.INSTANCE.setReminderNotification(null);
        // nor a left menu that an earlier test's main screen left open (MenuLeftController then opens it no more)
        try {
            java.lang.reflect.Field showing = unnamed.MenuLeftController.class.getDeclaredField("menuShowing");
            showing.setAccessible(true);
            showing.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        pointAt(server.url());
        // a TV is never in touch mode, also for views that ask before their window has them
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** Puts the controller URL into the app's setting. */
    public void pointAt(String ctlUrl) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(CTL_SETTING, ctlUrl).commit();
    }

    /** The launcher activity of the manifest. */
    public static ComponentName launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        return new ComponentName(app.getPackageName(), found.get(0).activityInfo.name);
    }

    /** Starts the app from its launcher entry. */
    public TvDriver start() {
        push(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher()));
        return this;
    }

    /** Starts an activity of the app, as the app's own startActivity would. */
    public TvDriver startActivity(Intent intent) {
        push(intent);
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Class names of the activities started so far, in order. */
    public List<String> started() {
        return started;
    }

    /** The newest dialog shown over the top activity, or null. */
    public Dialog dialog() {
        Activity top = top();
        if (top == null) return null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && owner(d) == top) return d;
        }
        return null;
    }

    /** The newest shown dialog that takes keys (a not-focusable window, e.g. a toast, never gets them). */
    private Dialog keyDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && owner(d) == top()
                    && (d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return d;
        }
        return null;
    }

    /** Runs the main looper for ms of the app's clock at once, without waiting for other threads. */
    public void tick(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        follow();
    }

    /** Lets the app run for ms of real time: main looper, clock, network threads, new activities. */
    public void run(long ms) {
        waitFor(() -> false, ms);
    }

    /**
     * Runs the app until the condition holds (true) or ms of real time have passed (false); the app's
     * clock follows real time meanwhile, so its timers take as long as on a device.
     */
    public boolean waitFor(BooleanSupplier condition, long ms) {
        long last = System.currentTimeMillis();
        long end = last + ms;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            follow();
            frame();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() >= end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private Bitmap frameBuffer;

    /** Renders a frame of the top window, as the display does, so view animations run to their end. */
    private void frame() {
        Activity top = top();
        if (top == null) return;
        View decor = top.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        if (frameBuffer == null || frameBuffer.getWidth() != decor.getWidth() || frameBuffer.getHeight() != decor.getHeight()) {
            frameBuffer = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        }
        drawNow(decor, new Canvas(frameBuffer));
    }

    /** Presses and releases a remote key (KeyEvent.KEYCODE_name), then lets the app run for ms. */
    public void press(String name, long ms) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("unknown key " + name);
        if (top() != null) {
            Dialog dialog = keyDialog();
            Window window = dialog != null ? dialog.getWindow() : top().getWindow();
            leaveTouchMode(window.getDecorView());
            long now = SystemClock.uptimeMillis();
            boolean handled = send(dialog, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
            if (!handled) moveFocus(window.getDecorView(), code);
            shadowOf(Looper.getMainLooper()).idle();
            send(dialog != null && dialog.isShowing() ? dialog : null, new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0));
        }
        run(ms);
    }

    /**
     * A key the app injected, as the system delivers it: on the main thread to the focused window (a
     * dialog's, else the activity's); a D-pad key no view takes moves the focus.
     */
    void inject(KeyEvent event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (top() == null) return;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                injectedTo = keyDialog();
                Window window = injectedTo != null ? injectedTo.getWindow() : top().getWindow();
                leaveTouchMode(window.getDecorView());
                if (!send(injectedTo, event)) moveFocus(window.getDecorView(), event.getKeyCode());
            } else {
                send(injectedTo != null && injectedTo.isShowing() ? injectedTo : null, event);
            }
        });
    }

    private boolean send(Dialog dialog, KeyEvent event) {
        if (dialog != null) return dialog.dispatchKeyEvent(event);
        return top() != null && top().dispatchKeyEvent(event);
    }

    /**
     * Ends the activities and services the driver started, and the app's socket with them, as the
     * end of the app's process does: left open, the socket would retry the stopped server, and its
     * final error would reach the next test's app.
     */
    public void stop() {
        for (ServiceController<? extends Service> s : services.values()) {
            if (s.get() instanceof SocketService) {
                SocketClient client = ((SocketService) s.get()).getSocketClient();
                client.disconnect();
                if (client.getSocket() != null) client.getSocket().close();
            }
            s.destroy();
        }
        services.clear();
        while (!stack.isEmpty()) destroy(stack.pop());
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) destroy(stack.pop());
                }
                push(next);
            }
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) startService(service);
        services.values().removeIf(s -> {
            if (!shadowOf(s.get()).isStoppedBySelf()) return false;
            s.destroy();
            return true;
        });
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            Activity done = stack.peek().get();
            destroy(stack.pop());
            if (!stack.isEmpty()) {
                handOnResult(done, stack.peek().get());
                Set<BroadcastReceiver> before = receivers();
                stack.peek().restart().resume();
                noteReceivers(before, stack.peek().get());
            }
        }
        // one that finished under the top one (it started the next, then finished) ends as well
        for (Iterator<ActivityController<? extends Activity>> below = stack.iterator(); below.hasNext(); ) {
            ActivityController<? extends Activity> c = below.next();
            if (c != stack.peek() && c.get().isFinishing()) {
                destroy(c);
                below.remove();
            }
        }
        // a TV has no touch screen: its windows are never in touch mode, so focus shows at once
        if (top() != null) leaveTouchMode(top().getWindow().getDecorView());
        Dialog dialog = dialog();
        if (dialog != null) leaveTouchMode(dialog.getWindow().getDecorView());
    }

    /** One started for a result hands its result (cancelled unless it set one) to the one below, as the system does. */
    private static void handOnResult(Activity done, Activity below) {
        try {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException notStartedForResult) {
            // started without a request code: no result to hand on
        }
    }

    private Set<BroadcastReceiver> receivers() {
        Set<BroadcastReceiver> set = new HashSet<>();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) set.add(w.getBroadcastReceiver());
        return set;
    }

    /** The receivers registered since before were the activity's (it was being resumed): they get it as context. */
    private void noteReceivers(Set<BroadcastReceiver> before, Activity activity) {
        for (BroadcastReceiver r : receivers()) {
            if (!before.contains(r)) TvReceivers.OWNERS.put(r, activity);
        }
    }

    /** Creates the service at its first start, then hands it each start's intent. */
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> s = services.get(name);
        if (s == null) {
            try {
                s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, s);
        }
        s.withIntent(intent).startCommand(0, services.size());
    }

    private void push(Intent intent) {
        // the activity below pauses; one that finished as it started the new one ends
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) destroy(stack.pop());
        else if (!stack.isEmpty()) stack.peek().pause();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        started.add(cls.getName());
        Set<BroadcastReceiver> before = receivers();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        noteReceivers(before, c.get());
        for (ActivityController<? extends Activity> below : stack) {
            if (!below.get().isFinishing()) below.stop();
        }
        stack.push(c);
    }

    private static void destroy(ActivityController<? extends Activity> c) {
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already paused or stopped
        }
        // the system takes a finished activity's window away: it is laid out no more
        View decor = c.get().getWindow().peekDecorView();
        if (decor != null && decor.isAttachedToWindow()) c.get().getWindowManager().removeViewImmediate(decor);
    }

    /** Takes the window out of touch mode, so views can show their focus. */
    private static void leaveTouchMode(View decor) {
        if (!decor.isInTouchMode()) return;
        try {
            Object root = View.class.getMethod("getViewRootImpl").invoke(decor);
            if (root == null) return; // not attached yet
            java.lang.reflect.Method m = root.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
            m.setAccessible(true);
            m.invoke(root, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot leave touch mode", e);
        }
    }

    /** What the framework does with a D-pad key no view took: move the focus that way. */
    private static void moveFocus(View root, int code) {
        int dir;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: dir = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: dir = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: dir = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: dir = View.FOCUS_RIGHT; break;
            default: return;
        }
        View focused = root.findFocus();
        if (focused == null) {
            root.requestFocus(dir);
            return;
        }
        View next = focused.focusSearch(dir);
        if (next != null) next.requestFocus(dir);
    }

    /**
     * Draws a window's views at the clock's time: the window's drawing time (which view animations
     * read) is the time of the last frame, as the display's frame would set it.
     */
    private static void drawNow(View decor, Canvas canvas) {
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        decor.draw(canvas);
    }

    /** Draws the top activity and the dialogs over it (dimmed behind where the dialog asks). */
    public Bitmap screen() {
        android.util.DisplayMetrics m = app.getResources().getDisplayMetrics();
        Activity top = top();
        if (top == null) {
            Bitmap closed = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
            closed.eraseColor(Color.BLACK);
            return closed;
        }
        View decor = top.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        drawNow(decor, canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing() || owner(d) != top) continue;
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() == 0 || dv.getWidth() > w || dv.getHeight() > h) {
                dv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            }
            canvas.save();
            boolean atTop = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
            canvas.translate((w - dv.getWidth()) / 2f, atTop ? lp.y : (h - dv.getHeight()) / 2f);
            drawNow(dv, canvas);
            canvas.restore();
        }
        return bitmap;
    }

    public void saveScreen(File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Activity owner(Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return d.getOwnerActivity();
    }
}
