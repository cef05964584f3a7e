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

    /** Runs the main looper and the network until nothing changes: opens started and closes finished screens. */
    public void settle() {
        for (int round = 0; round < 2000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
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
            if (dialog.isShowing() && dialog.findViewById(toastTextId()) == null && ownedByTop(dialog)) {
                open.add(0, dialog);
            }
        }
        return open;
    }

    /** A dialog shows over the screen of its activity only; one of a screen below (or gone) is not seen. */
    private boolean ownedByTop(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    /** The popup window now showing over the screen (a PopupWindow), or null. */
    private android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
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
        if (popup() != null && id != 0) {
            view = popup().getContentView().findViewById(id);
        }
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

    public Device type(String idName, String text) {
        View view = find(idName);
        if (view instanceof EditText) {
            // typed into the emptied field, the cursor following the text as a person types
            ((EditText) view).setText("");
            ((EditText) view).getText().append(text);
        } else {
            ((TextView) view).setText(text);
        }
        settle();
        return this;
    }

    public Device row(String idName, int n) {
        // "list": the list without an id that the open dialog shows (printed as "(list)")
        View list = "list".equals(idName) && !dialogs().isEmpty() ? firstList(dialogs().get(0).getWindow().getDecorView()) : find(idName);
        if (list instanceof ViewGroup && !(list instanceof AdapterView) && !(list instanceof RecyclerView)) {
            // a view that wraps its list (e.g. a sticky-header list): the list inside it
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View inner = ((ViewGroup) list).getChildAt(i);
                if (inner instanceof AdapterView || inner instanceof RecyclerView) {
                    list = inner;
                    break;
                }
            }
        }
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            if (adapterView.getChildAt(n - adapterView.getFirstVisiblePosition()) == null) {
                // below the fold: scrolled to first, as a person would
                adapterView.setSelection(n);
                settle();
            }
            View child = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
            pace();
            if (child.hasOnClickListeners()) {
                // the row handles its own taps
                child.performClick();
            } else {
                adapterView.performItemClick(child, n, adapterView.getItemIdAtPosition(n));
            }
        } else if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            pace();
            holder.itemView.performClick();
        }
        settle();
        return this;
    }

    public Device back() {
        List<Dialog> open = dialogs();
        if (popup() != null) {
            popup().dismiss();
        } else if (!open.isEmpty()) {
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
        if (popup() != null) {
            out.append("  [popup]\n");
            describe(popup().getContentView(), out, "    ");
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
            case "wait":
                waitSeconds(Double.parseDouble(words[1]));
                return true;
            default:
                return false;
        }
    }
}
