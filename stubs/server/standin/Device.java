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
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
    /** The intents started for other apps (the dialer, a browser...), which this device doesn't run. */
    public final List<Intent> outside = new ArrayList<>();
    private int outsideShown;
    private int logShown;
    private long lastTap;
    private Object dialogSeen;
    private Object toastSeen;
    private boolean toastFresh;
    private String toastText;

    public Device() throws Exception {
        String url = MyApplication.serverUrls[0];
        server = new WalletServer(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1))).start();
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** Starts the launcher activity as the home screen does. */
    public Device launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        settle();
        return this;
    }

    public void close() {
        server.stop();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().getClass() == cls) {
                        bringBack(i, intent);
                        return;
                    }
                }
            }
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
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A singleTask screen started again: the screens above it close and it gets the intent (onNewIntent). */
    private void bringBack(int index, Intent intent) {
        ActivityController<? extends Activity> target = stack.get(index);
        if (index == stack.size() - 1) {
            target.newIntent(intent);
            return;
        }
        stack.get(stack.size() - 1).pause();
        target.newIntent(intent).restart().resume();
        boolean wasTop = true;
        for (int i = stack.size() - 1; i > index; i--) {
            ActivityController<? extends Activity> above = stack.remove(i);
            startIntents.remove(i);
            above.get().finish();
            if (wasTop) {
                above.stop();
                wasTop = false;
            }
            above.destroy();
        }
    }

    /** Runs the main looper and the network until nothing changes: opens started and closes finished screens. */
    public void settle() {
        for (int round = 0; round < 2000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 || backgroundTasks() > 0) {
                sleep(10);
                continue;
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started);
                continue;
            }
            if (started != null) {
                // for another app (the dialer, a browser...): shown, not run
                outside.add(started);
                continue;
            }
            if (!closeFinished()) {
                // the toasts of this action, in the order the actions showed them
                noteToast();
                return;
            }
        }
    }

    /** The app's AsyncTasks still working in the background. */
    private static int backgroundTasks() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() + pool.getQueue().size();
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

    /** A dialog of a screen that has closed went with its window. */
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

    private View dialogList() {
        for (Dialog dialog : dialogs()) {
            View list = firstList(dialog.getWindow().getDecorView());
            if (list != null) {
                return list;
            }
        }
        throw new IllegalArgumentException("no list in an open dialog");
    }

    private static View firstList(View view) {
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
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

    /** Puts text in a field; typing it takes a person about as long as a tap (see pace). */
    public Device type(String idName, String text) {
        TextView field = (TextView) find(idName);
        pace();
        if (field instanceof EditText && field.getText() != field.getEditableText()) {
            // a field that shows other text than it keeps (e.g. one that hands out its text
            // encrypted): the keyboard writes into the kept text
            android.text.Editable kept = field.getEditableText();
            kept.replace(0, kept.length(), text);
        } else {
            field.setText(text);
        }
        settle();
        return this;
    }

    /** Taps row n of the list with that id; "(list)" is the list of the newest open dialog, which has no id (an items dialog). */
    public Device row(String idName, int n) {
        View list = idName.equals("(list)") ? dialogList() : find(idName);
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            if (n >= adapterView.getCount()) {
                throw new IllegalArgumentException("no row " + n + " in " + idName);
            }
            View child = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
            pace();
            adapterView.performItemClick(child, n, adapterView.getItemIdAtPosition(n));
        } else if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            pace();
            holder.itemView.performClick();
        }
        settle();
        return this;
    }

    /** Touches the screen at a point of the view (fx, fy: fractions of its width and height) and lifts. */
    public Device press(String idName, double fx, double fy) {
        View view = find(idName);
        pace();
        float[] at = point(view, fx, fy);
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(view.getRootView(), down, down + 100, MotionEvent.ACTION_UP, at[0], at[1]);
        settle();
        return this;
    }

    /** Drags a finger from the middle of the view dy dp down (up for a negative dy), as a person scrolls or pulls a list. */
    public Device drag(String idName, int dyDp) {
        View view = find(idName);
        pace();
        float[] at = point(view, 0.5, 0.5);
        float dy = dyDp * view.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        for (int step = 1; step <= 20; step++) {
            touch(view.getRootView(), down, down + step * 16, MotionEvent.ACTION_MOVE, at[0], at[1] + dy * step / 20);
        }
        touch(view.getRootView(), down, down + 21 * 16, MotionEvent.ACTION_UP, at[0], at[1] + dy);
        settle();
        return this;
    }

    private static float[] point(View view, double fx, double fy) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new float[]{(float) (location[0] + view.getWidth() * fx), (float) (location[1] + view.getHeight() * fy)};
    }

    private static void touch(View root, long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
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

    /** The text of the last toast: an android Toast or the app's toast dialog (ToastUtils2). */
    public String toast() {
        noteToast();
        return toastText;
    }

    /** Takes a newly shown toast (each source is new only once: the app's toast dialog and the android Toast). */
    private void noteToast() {
        Object latest = ShadowToast.getLatestToast();
        if (ToastUtils2.dialog != null && ToastUtils2.dialog != dialogSeen && ToastUtils2.textView != null) {
            dialogSeen = ToastUtils2.dialog;
            toastText = String.valueOf(ToastUtils2.textView.getText());
            toastFresh = true;
        } else if (latest != null && latest != toastSeen) {
            toastSeen = latest;
            toastText = ShadowToast.getTextOfLatestToast();
            toastFresh = true;
        }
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
        noteToast();
        if (toastFresh) {
            out.append("  [toast] ").append(toastText).append('\n');
            toastFresh = false;
        }
        while (outsideShown < outside.size()) {
            Intent intent = outside.get(outsideShown++);
            out.append("  [other app] ").append(intent.getAction()).append(' ').append(intent.getDataString()).append('\n');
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
                CharSequence text = view instanceof EditText ? ((EditText) view).getEditableText() : ((TextView) view).getText();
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
            case "press":
                press(words[1], Double.parseDouble(words[2].split("\\s+")[0]), Double.parseDouble(words[2].split("\\s+")[1]));
                return true;
            case "drag":
                drag(words[1], Integer.parseInt(words[2]));
                return true;
            case "wait":
                waitSeconds(Double.parseDouble(words[1]));
                return true;
            default:
                return false;
        }
    }
}
