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
        // the phone has a screen lock and one enrolled fingerprint
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
        // and its key store, where keys that a fingerprint unlocks are kept (in memory here)
        java.security.Security.removeProvider(KeyStoreProvider.NAME);
        java.security.Security.addProvider(new KeyStoreProvider());
    }

    /** The phone's "AndroidKeyStore": AES keys made by its KeyGenerator, kept by alias. */
    public static class KeyStoreProvider extends java.security.Provider {
        static final String NAME = "AndroidKeyStore";
        static final java.util.Map<String, java.security.Key> KEYS = new java.util.concurrent.ConcurrentHashMap<>();

        public KeyStoreProvider() {
            super(NAME, "1.0", "the device's key store");
            put("KeyStore." + NAME, Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static class Store extends java.security.KeyStoreSpi {
            public java.security.Key engineGetKey(String alias, char[] password) {
                return KEYS.get(alias);
            }

            public java.security.cert.Certificate[] engineGetCertificateChain(String alias) {
                return null;
            }

            public java.security.cert.Certificate engineGetCertificate(String alias) {
                return null;
            }

            public java.util.Date engineGetCreationDate(String alias) {
                return null;
            }

            public void engineSetKeyEntry(String alias, java.security.Key key, char[] password, java.security.cert.Certificate[] chain) {
                KEYS.put(alias, key);
            }

            public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) {
                throw new UnsupportedOperationException();
            }

            public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) {
                throw new UnsupportedOperationException();
            }

            public void engineDeleteEntry(String alias) {
                KEYS.remove(alias);
            }

            public java.util.Enumeration<String> engineAliases() {
                return java.util.Collections.enumeration(KEYS.keySet());
            }

            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            public int engineSize() {
                return KEYS.size();
            }

            public boolean engineIsKeyEntry(String alias) {
                return KEYS.containsKey(alias);
            }

            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            public String engineGetCertificateAlias(java.security.cert.Certificate cert) {
                return null;
            }

            public void engineStore(java.io.OutputStream stream, char[] password) {
            }

            public void engineLoad(java.io.InputStream stream, char[] password) {
            }
        }

        public static class Generator extends javax.crypto.KeyGeneratorSpi {
            private String alias = "";

            protected void engineInit(java.security.SecureRandom random) {
            }

            protected void engineInit(java.security.spec.AlgorithmParameterSpec params, java.security.SecureRandom random) {
                if (params instanceof android.security.keystore.KeyGenParameterSpec) {
                    alias = ((android.security.keystore.KeyGenParameterSpec) params).getKeystoreAlias();
                }
            }

            protected void engineInit(int keysize, java.security.SecureRandom random) {
            }

            protected javax.crypto.SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new java.security.SecureRandom().nextBytes(bytes);
                javax.crypto.SecretKey key = new javax.crypto.spec.SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }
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
        int quiet = 0;
        for (int round = 0; round < 2000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 || imageLoading()) {
                sleep(10);
                quiet = 0;
                continue;
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started);
                quiet = 0;
                continue;
            }
            if (closeFinished()) {
                quiet = 0;
                continue;
            }
            // a picture handed to the image loader may not have reached its threads yet
            if (imageThreads() && quiet++ < 3) {
                sleep(20);
                continue;
            }
            return;
        }
    }

    /** True while the image loader (Glide) decodes a picture on its own threads. */
    private static boolean imageLoading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("glide-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** True once the image loader has started its threads. */
    private static boolean imageThreads() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("glide-") && thread.isAlive()) {
                return true;
            }
        }
        return false;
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
            // a dialog of a screen that is closed went with its window
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner instanceof Activity && ((Activity) owner).isDestroyed()) {
                continue;
            }
            if (dialog.isShowing() && dialog.findViewById(toastTextId()) == null) {
                open.add(0, dialog);
            }
        }
        return open;
    }

    /** The pop-up window now showing over the screen, if any. */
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
        for (Dialog dialog : dialogs()) {
            if (view == null && id != 0) {
                view = dialog.getWindow().getDecorView().findViewById(id);
            }
        }
        android.widget.PopupWindow popup = popup();
        if (view == null && id != 0 && popup != null) {
            view = popup.getContentView().findViewById(id);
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
        ((TextView) find(idName)).setText(text);
        settle();
        return this;
    }

    public Device row(String idName, int n) {
        // "list": the list without an id that the open dialog shows (printed as "(list)")
        View list = "list".equals(idName) && !dialogs().isEmpty() ? firstList(dialogs().get(0).getWindow().getDecorView()) : find(idName);
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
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

    private org.robolectric.shadows.ShadowFingerprintManager fingerprints() {
        return org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
    }

    /**
     * Picks a picture file in the gallery (or camera) that the screen opened for a result: the
     * screen gets the file's address back.
     */
    public Device pick(String path) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
                next != null; next = shadowOf(top()).getNextStartedActivityForResult()) {
            String action = next.intent.getAction();
            if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                    || android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                asked = next;
            }
        }
        if (asked == null) {
            throw new IllegalStateException("this screen asked for no picture");
        }
        pace();
        shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(path))));
        settle();
        return this;
    }

    /** Touches the fingerprint sensor with the enrolled finger. */
    public Device finger() {
        fingerprints().authenticationSucceeds();
        settle();
        return this;
    }

    /**
     * Draws a pattern on a 3x3 dot grid (a square centred in the view, dots at its quarters),
     * the dots named 1 to 9 row by row, e.g. "1235".
     */
    public Device draw(String idName, String dots) {
        View view = find(idName);
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        float side = Math.min(view.getWidth(), view.getHeight());
        float left = (view.getWidth() - side) / 2;
        float top = (view.getHeight() - side) / 2;
        pace();
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            int dot = dots.charAt(i) - '1';
            float x = left + side * (dot % 3 + 1) / 4;
            float y = top + side * (dot / 3 + 1) / 4;
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 50, action, x, y, 0));
            if (i == dots.length() - 1) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 50 + 20,
                        android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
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
            case "pick":
                pick(words[1]);
                return true;
            case "finger":
                finger();
                return true;
            case "draw":
                draw(words[1], words[2]);
                return true;
            case "wait":
                waitSeconds(Double.parseDouble(words[1]));
                return true;
            default:
                return false;
        }
    }
}
