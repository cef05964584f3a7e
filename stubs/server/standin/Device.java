/*
 * Stand-in for the device, for the start and the tests: starts the server stand-in, grants the
 * permissions that the app asks for (as a user tapping Allow), launches the manifest's launcher
 * activity under Robolectric and drives it with taps, typing, list rows, back and waiting, printing
 * each screen that it reaches.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.utils.ToastUtils2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    /** The support library's own frame views, which the screen leaves out. */
    private static final java.util.Set<String> FRAME_VIEWS = new java.util.HashSet<>(java.util.Arrays.asList(
            "FitWindowsLinearLayout", "FitWindowsFrameLayout", "ContentFrameLayout", "ActionBarOverlayLayout",
            "ActionBarContainer", "ActionBarContextView", "ViewStubCompat"));

    public final WalletServer server;
    private final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startIntents = new ArrayList<>();
    private int logShown;
    private final java.util.concurrent.atomic.AtomicInteger background = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.ExecutorService backgroundThread = java.util.concurrent.Executors.newSingleThreadExecutor();
    /** Intents another app sent (deliver), and the last result one of their screens gave back. */
    private final List<Intent> outside = new ArrayList<>();
    private String outsideResult;
    /** A picker (album, file) the app opened and waits for, and the screen that opened it. */
    private Intent asked;
    private Activity askedBy;
    /** Preview surfaces the system has created (SurfaceHolder.Callback.surfaceCreated sent). */
    private final java.util.Set<Object> createdSurfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private long lastTap;
    private Object toastShown;
    private String toastText;

    public Device() throws Exception {
        String url = MyApplication.serverUrls[0];
        server = new WalletServer(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1))).start();
        // a phone-sized screen (Robolectric's default is a small 320x470dp one)
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // a back camera, mounted as phone cameras are (a quarter turn from the portrait screen)
        android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
        camera.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        camera.orientation = 90;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, camera);
        // the app's background tasks (AsyncTask) run on a thread whose work settle() waits for
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(command -> {
            background.incrementAndGet();
            backgroundThread.execute(() -> {
                try {
                    command.run();
                } finally {
                    background.decrementAndGet();
                }
            });
        });
    }

    /** Starts the launcher activity as the home screen does. */
    public Device launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        settle();
        return this;
    }

    /** Another app starts an activity of this one (e.g. SDKPayActivity with its extras) and waits for its result. */
    public Device deliver(Intent intent) {
        outside.add(intent);
        open(intent);
        settle();
        return this;
    }

    /** The result the last screen started by another app gave back to it ("result <code> <extras>"), or null. */
    public String outsideResult() {
        return outsideResult;
    }

    public void close() {
        server.stop();
        backgroundThread.shutdownNow();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * A singleTask activity already open (or a singleTop one on top) takes the intent in
     * onNewIntent, after the screens above it close.
     */
    private boolean reopen(Intent intent) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            boolean isTop = i == stack.size() - 1;
            if (!stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                    && !(mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP && isTop)) {
                return false;
            }
            ActivityController<? extends Activity> target = stack.get(i);
            if (isTop) {
                target.pause();
            }
            for (int j = stack.size() - 1; j > i; j--) {
                ActivityController<? extends Activity> above = stack.remove(j);
                startIntents.remove(j);
                above.get().finish();
                if (j == stack.size()) {
                    above.pause().stop();
                }
                above.destroy();
            }
            target.newIntent(intent);
            if (!isTop) {
                target.restart();
            }
            target.resume();
            return true;
        }
        return false;
    }

    private void open(Intent intent) {
        if (reopen(intent)) {
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity below = top();
            if (below != null) {
                below.getWindow();
                stack.get(stack.size() - 1).pause();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            startIntents.add(intent);
            if (below != null) {
                stack.get(stack.size() - 2).stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and the network until nothing changes: opens started and closes finished screens. */
    public void settle() {
        for (int round = 0; round < 2000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 || background.get() > 0) {
                sleep(10);
                continue;
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started);
                continue;
            }
            if (started != null) {
                asked = started;
                askedBy = top();
                continue;
            }
            if (!closeFinished()) {
                return;
            }
        }
    }

    private boolean closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            ShadowActivity finished = shadowOf(c.get());
            Intent requestIntent = startIntents.get(i);
            if (outside.remove(requestIntent)) {
                outsideResult = "result " + finished.getResultCode()
                        + (finished.getResultIntent() == null ? "" : " " + finished.getResultIntent().getExtras());
            }
            stack.remove(i);
            startIntents.remove(i);
            if (wasTop) {
                c.pause().stop();
            }
            c.destroy();
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                try {
                    shadowOf(back.get()).receiveResult(requestIntent, finished.getResultCode(), finished.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // the screen was not started for a result
                }
                back.restart().resume();
            }
            return true;
        }
        return false;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The dialogs now open, newest first, but the app's toasts. */
    private List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(toastTextId()) == null && !ownerGone(dialog)) {
                open.add(0, dialog);
            }
        }
        return open;
    }

    /** A dialog of a screen that has closed: the system removes its window with the screen. */
    private static boolean ownerGone(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private int toastTextId() {
        return app.getResources().getIdentifier("toast_text", "id", app.getPackageName());
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        View view = null;
        for (Dialog dialog : dialogs()) {
            if (view == null && id != 0) {
                view = dialog.getWindow().getDecorView().findViewById(id);
            }
        }
        if (view == null && id != 0) {
            view = top().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return view;
    }

    /** A person taps at most about once a second; the app's double-tap guards count real time. */
    private void pace() {
        long wait = lastTap + 1000 - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        lastTap = System.currentTimeMillis();
    }

    public Device tap(String idName) {
        View view = find(idName);
        pace();
        view.performClick();
        settle();
        return this;
    }

    /** Clears the field, then types the text a character at a time at the cursor, as a keyboard does. */
    public Device type(String idName, String text) {
        TextView view = (TextView) find(idName);
        view.setText("");
        settle();
        if (!(view instanceof EditText)) {
            view.setText(text);
            settle();
            return this;
        }
        for (char c : text.toCharArray()) {
            android.text.Editable editable = ((EditText) view).getText();
            int start = Math.max(0, android.text.Selection.getSelectionStart(editable));
            int end = Math.max(0, android.text.Selection.getSelectionEnd(editable));
            editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf(c));
            settle();
        }
        return this;
    }

    public Device row(String idName, int n) {
        View list = find(idName);
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View child = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
            pace();
            adapterView.performItemClick(child, n, adapterView.getItemIdAtPosition(n));
        } else if (list instanceof RecyclerView) {
            // a finger on the middle of the row: the list and the row's views take the touch
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            float x = holder.itemView.getLeft() + holder.itemView.getWidth() / 2f;
            float y = holder.itemView.getTop() + holder.itemView.getHeight() / 2f;
            pace();
            long now = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
        settle();
        return this;
    }

    public Device back() {
        List<Dialog> open = dialogs();
        if (!open.isEmpty()) {
            open.get(0).onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    public Device waitSeconds(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        settle();
        return this;
    }

    /** Answers the picker the app opened (e.g. the album) with a file, as a person picking it would. */
    public Device pick(String path) {
        if (asked == null) {
            throw new IllegalStateException("no picker is open");
        }
        Intent data = new Intent().setData(android.net.Uri.fromFile(new java.io.File(path)));
        Intent request = asked;
        asked = null;
        shadowOf(askedBy).receiveResult(request, Activity.RESULT_OK, data);
        settle();
        return this;
    }

    /**
     * Holds a QR code of the text in front of the camera: the scanner on the screen gets one
     * preview frame with the code inside its viewfinder (its surface is created first, as the
     * system does when the preview shows).
     */
    public Device scan(String text) {
        b.a.a.a.a_2 scanner = viewOf(top().getWindow().getDecorView(), b.a.a.a.a_2.class);
        if (scanner == null) {
            throw new IllegalArgumentException("no camera preview on this screen");
        }
        for (int i = 0; i < scanner.getChildCount(); i++) {
            if (scanner.getChildAt(i) instanceof android.view.SurfaceView) {
                org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder =
                        shadowOf((android.view.SurfaceView) scanner.getChildAt(i)).getFakeSurfaceHolder();
                if (createdSurfaces.add(holder)) {
                    for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                        callback.surfaceCreated(holder);
                    }
                }
            }
        }
        android.hardware.Camera camera;
        try {
            java.lang.reflect.Field field = b.a.a.a.a_2.class.getDeclaredField("camera");
            field.setAccessible(true);
            camera = (android.hardware.Camera) field.get(scanner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (camera == null) {
            throw new IllegalStateException("the camera is not open");
        }
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // the scanner turns each frame by its rotation count before it looks in its viewfinder
        boolean turned = scanner.getRotationCount() % 2 == 1;
        int width = turned ? size.height : size.width;
        int height = turned ? size.width : size.height;
        android.graphics.Rect frame = scanner.a(width, height);
        if (frame == null) {
            throw new IllegalStateException("the preview is not laid out");
        }
        int side = Math.min(frame.width(), frame.height());
        com.google.zxing.common.BitMatrix code;
        try {
            code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 255);
        java.util.Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        int left = frame.centerX() - side / 2;
        int top = frame.centerY() - side / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    int sx = left + x;
                    int sy = top + y;
                    // a quarter turn clockwise took raw (rx, ry) to (height' - 1 - ry, rx)
                    nv21[turned ? sy + (size.height - 1 - sx) * size.width : sy * size.width + sx] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        settle();
        return this;
    }

    private static <T> T viewOf(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = viewOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast: an android Toast or the app's toast dialog (ToastUtils2). */
    public String toast() {
        Object latest = ShadowToast.getLatestToast();
        if (ToastUtils2.dialog != null && ToastUtils2.dialog != toastShown && ToastUtils2.textView != null) {
            toastShown = ToastUtils2.dialog;
            toastText = String.valueOf(ToastUtils2.textView.getText());
        } else if (latest != null && latest != toastShown) {
            toastShown = latest;
            toastText = ShadowToast.getTextOfLatestToast();
        }
        return toastText;
    }

    /** The screen as text: the activity, each visible view with an id, an open dialog, the last toast, new server log lines. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(top() == null ? "(no screen)" : top().getClass().getSimpleName()).append('\n');
        if (top() != null) {
            describe(top().getWindow().getDecorView(), out, "  ");
        }
        for (Dialog dialog : dialogs()) {
            out.append("  [dialog]\n");
            describe(dialog.getWindow().getDecorView(), out, "    ");
        }
        Object before = toastShown;
        String toast = toast();
        if (toastShown != before) {
            out.append("  [toast] ").append(toast).append('\n');
        }
        if (outsideResult != null) {
            out.append("  [").append(outsideResult).append(" to the other app]\n");
            outsideResult = null;
        }
        while (logShown < server.log.size()) {
            out.append("  [server] ").append(server.log.get(logShown++)).append('\n');
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = idName(view);
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            out.append(indent).append(name == null ? "(list)" : name).append(" rows:\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                out.append(indent).append("  ").append(i).append(':').append(row).append('\n');
            }
            return;
        }
        if (name != null) {
            StringBuilder line = new StringBuilder(indent).append(name);
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                CharSequence hint = ((TextView) view).getHint();
                if (text.length() > 0) {
                    line.append(" \"").append(text).append('"');
                } else if (view instanceof EditText && hint != null) {
                    line.append(" (hint \"").append(hint).append("\")");
                }
            } else if (view instanceof ImageView) {
                line.append(" [image]");
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                line.append(" [checked]");
            }
            if (view.isSelected()) {
                line.append(" [selected]");
            }
            if (!view.isEnabled()) {
                line.append(" [disabled]");
            }
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, name == null ? indent : indent + "  ");
            }
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            String name = view.getResources().getResourceName(view.getId());
            String simple = name.substring(name.indexOf('/') + 1);
            if (name.startsWith("android:id/button") || name.startsWith("android:id/message")) {
                return simple;
            }
            boolean library = FRAME_VIEWS.contains(view.getClass().getSimpleName());
            return name.startsWith(app.getPackageName() + ":") && !library ? simple : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An intent for an activity of the app (its class name, or the name under the package) with extras "key=value key=value". */
    private Intent intent(String activity, String extras) {
        Intent intent = new Intent();
        String name = activity.contains(".") && !activity.startsWith(".") ? activity : null;
        if (name == null) {
            try {
                for (android.content.pm.ActivityInfo info : app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                    if (info.name.endsWith("." + activity.replaceFirst("^\\.", ""))) {
                        name = info.name;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        intent.setClassName(app.getPackageName(), name);
        for (String pair : extras.trim().split("\\s+")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    /** Runs one typed action line; false for an unknown action. */
    public boolean act(String line) {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                tap(words[1]);
                return true;
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                return true;
            case "row":
                row(words[1], Integer.parseInt(words[2]));
                return true;
            case "back":
                back();
                return true;
            case "wait":
                waitSeconds(Double.parseDouble(words[1]));
                return true;
            case "scan":
                scan(line.trim().substring(4).trim());
                return true;
            case "pick":
                pick(line.trim().substring(4).trim());
                return true;
            case "intent":
                deliver(intent(words[1], words.length > 2 ? words[2] : ""));
                return true;
            default:
                return false;
        }
    }
}
