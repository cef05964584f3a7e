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
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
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
    private long lastTap;
    private Object toastShown;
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

    /** Runs the main looper, the network and background tasks until nothing changes: opens started and closes finished screens. */
    public void settle() {
        for (int round = 0; round < 2000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 || backgroundTasks()) {
                sleep(10);
                continue;
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started);
                continue;
            }
            if (!closeFinished()) {
                return;
            }
        }
    }

    /** Whether an AsyncTask is still at work in the background. */
    private static boolean backgroundTasks() {
        if (!(android.os.AsyncTask.THREAD_POOL_EXECUTOR instanceof java.util.concurrent.ThreadPoolExecutor)) {
            return false;
        }
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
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
            if (dialog.isShowing() && dialog.findViewById(toastTextId()) == null) {
                open.add(0, dialog);
            }
        }
        return open;
    }

    private int toastTextId() {
        return app.getResources().getIdentifier("toast_text", "id", app.getPackageName());
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        int androidId = app.getResources().getIdentifier(idName, "id", "android");
        if (id == 0) {
            id = androidId;
        }
        View view = find(id);
        if (view == null && androidId != 0 && androidId != id) {
            view = find(androidId);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return view;
    }

    private View find(int id) {
        View view = null;
        for (Dialog dialog : dialogs()) {
            if (view == null && id != 0) {
                view = dialog.getWindow().getDecorView().findViewById(id);
            }
        }
        if (view == null && id != 0) {
            view = top().getWindow().getDecorView().findViewById(id);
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

    public Device type(String idName, String text) {
        View view = find(idName);
        if (view instanceof TimePicker) {
            // A time picker is set as a person turns its wheels: to "HH:mm".
            ((TimePicker) view).setHour(Integer.parseInt(text.substring(0, text.indexOf(':'))));
            ((TimePicker) view).setMinute(Integer.parseInt(text.substring(text.indexOf(':') + 1)));
        } else {
            ((TextView) view).setText(text);
        }
        settle();
        return this;
    }

    /**
     * Drags a finger over the view: down scrolls a list to its top and pulls it down (refresh); up
     * scrolls it to its end (where lists load more), or pulls up past the end one that is there.
     */
    public Device pull(String idName, boolean down) {
        View view = find(idName);
        pace();
        int direction = down ? -1 : 1;
        boolean scrolled = false;
        for (int i = 0; i < 50 && view.canScrollVertically(direction); i++) {
            drag(view, down);
            scrolled = true;
            boolean end = !view.canScrollVertically(direction);
            settle();
            if (end) {
                break;
            }
        }
        if (down || !scrolled || !(view instanceof RecyclerView)) {
            // Only a RecyclerView's refresh layout loads more by itself at the end (SmartRefreshLayout stand-in).
            drag(view, down);
        }
        settle();
        return this;
    }

    private void drag(View view, boolean down) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        float distance = (down ? 1 : -1) * Math.max(view.getHeight() / 2f, 200 * view.getResources().getDisplayMetrics().density);
        long start = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0));
        }
        // The finger rests before it lifts, so the list does not fling on.
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_MOVE, x, y + distance, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 520, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    /** Shows the open scanner (a ZXingScannerView screen) a code with this text, as its camera would read it. */
    public Device scan(String text) {
        pace();
        ((com.norraren.huionenew.views.ZXingScannerView.ResultHandler) top())
                .handleResult(new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        settle();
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
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            pace();
            holder.itemView.performClick();
        } else if (list instanceof TabLayout) {
            pace();
            ((TabLayout) list).getTabAt(n).select();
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
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            out.append(indent).append(name == null ? "(tabs)" : name).append(" rows:\n");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                out.append(indent).append("  ").append(i).append(": \"").append(tabs.getTabAt(i).getText()).append('"')
                        .append(tabs.getTabAt(i).isSelected() ? " [selected]" : "").append('\n');
            }
            return;
        }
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
            if (name.startsWith("android:id/button") || name.startsWith("android:id/message") || name.equals("android:id/alertTitle")) {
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
            case "pull":
                pull(words[1], !"up".equals(words.length > 2 ? words[2] : "down"));
                return true;
            case "scan":
                scan(line.trim().substring(4).trim());
                return true;
            case "back":
                back();
                return true;
            case "wait":
                waitSeconds(Double.parseDouble(words[1]));
                return true;
            default:
                return false;
        }
    }
}
