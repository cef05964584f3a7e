/*
 * Stand-in for the device, for the start and the tests: starts the server stand-in, grants the
 * permissions that the app asks for (as a user tapping Allow), launches the manifest's launcher
 * activity under Robolectric and drives it with taps, typing, list rows, back and waiting, printing
 * each screen that it reaches. It also has a back camera (scan: a QR code held in front of it), an
 * album (pick: a picture file for the picker the app opened) and other apps (intent: an intent sent
 * to one of this app's activities, whose result it prints; till: a merchant's till charging the
 * member's pay code), and does a browser's part for web views (each page they load finishes,
 * though nothing is fetched or drawn).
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
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
    /** The intents started for other apps (the dialer, a browser...), which this device doesn't run. */
    public final List<Intent> outside = new ArrayList<>();
    private int outsideShown;
    private int logShown;
    private final java.util.concurrent.atomic.AtomicInteger background = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.ExecutorService backgroundThread = java.util.concurrent.Executors.newSingleThreadExecutor();
    /** Intents another app sent (deliver), and the last result one of their screens gave back. */
    private final List<Intent> delivered = new ArrayList<>();
    private String outsideResult;
    /** A picker (album, file) the app opened and waits for, and the screen that opened it. */
    private Intent asked;
    private Activity askedBy;
    /** Preview surfaces the system has created (SurfaceHolder.Callback.surfaceCreated sent). */
    private final java.util.Set<Object> createdSurfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private final List<org.robolectric.android.controller.ServiceController<?>> services = new ArrayList<>();
    private long lastTap;
    /** The web views whose pages this device finishes loading, as a browser does. */
    private final java.util.Set<View> browsed = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /** How long settle() waits for the app's pending calls and tasks at most. */
    private static final long SETTLE_LIMIT_MS = 60000;
    private Object dialogSeen;
    private Object toastSeen;
    private boolean toastFresh;
    private String toastText;

    public Device() throws Exception {
        String url = MyApplication.serverUrls[0];
        server = new WalletServer(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1))).start();
        // a phone-sized screen (Robolectric's default is a small 320x470dp one)
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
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

    /** Another app starts an activity of this one (e.g. SDKPayActivity with its extras) and waits for its result. */
    public Device deliver(Intent intent) {
        delivered.add(intent);
        open(intent);
        settle();
        return this;
    }

    /** The result the last screen started by another app gave back to it ("result <code> <extras>"), or null. */
    public String outsideResult() {
        return outsideResult;
    }

    /** Creates and starts a service of the app, as the system does for startService. */
    private void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            services.add(Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        for (org.robolectric.android.controller.ServiceController<?> service : services) {
            service.destroy();
        }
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

    /**
     * Runs the main looper, the network and background tasks until nothing changes: opens started
     * and closes finished screens. It waits for the app's pending calls however long they take, up
     * to a limit past which the app is stuck.
     */
    public void settle() {
        int quiet = 0;
        long deadline = System.currentTimeMillis() + SETTLE_LIMIT_MS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 || background.get() > 0
                    || backgroundTasks() || imageThreads(true)) {
                sleep(10);
                quiet = 0;
                continue;
            }
            if (top() != null && browse(top().getWindow().getDecorView())) {
                quiet = 0;
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                quiet = 0;
                continue;
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started);
                quiet = 0;
                continue;
            }
            if (started != null) {
                asked = started;
                askedBy = top();
                // for another app (the dialer, a browser...): shown, not run
                outside.add(started);
                continue;
            }
            if (closeFinished()) {
                quiet = 0;
                continue;
            }
            // a picture handed to the image loader may not have reached its threads yet
            if (imageThreads(false) && quiet++ < 3) {
                sleep(20);
                continue;
            }
            // the toasts of this action, in the order the actions showed them
            noteToast();
            return;
        }
        throw new IllegalStateException("the app is still busy after " + SETTLE_LIMIT_MS / 1000 + " s");
    }

    /**
     * Does the browser's part for the shown web views: each page that one loads finishes (started,
     * progress 100, finished) on the app's WebViewClient and WebChromeClient. Robolectric's web
     * view does so for each load once asked; the load made before this device saw the view (in its
     * screen's onCreate) is finished here. Whether it finished one.
     */
    private boolean browse(View view) {
        if (view instanceof WebView && view.isShown() && browsed.add(view)) {
            WebView web = (WebView) view;
            shadowOf(web).performSuccessfulPageLoadClientCallbacks();
            String url = web.getUrl();
            if (url != null) {
                // a view without a client of its own has the default one, which does nothing
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient() != null
                        ? shadowOf(web).getWebViewClient() : new android.webkit.WebViewClient();
                android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient() != null
                        ? shadowOf(web).getWebChromeClient() : new android.webkit.WebChromeClient();
                client.onPageStarted(web, url, null);
                chrome.onProgressChanged(web, 100);
                client.onPageFinished(web, url);
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (browse(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the image loader (Glide) has threads alive, or with running, one that decodes a
     * picture now.
     */
    private static boolean imageThreads(boolean running) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("glide-") && thread.isAlive()
                    && (!running || thread.getState() == Thread.State.RUNNABLE)) {
                return true;
            }
        }
        return false;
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
            if (delivered.remove(requestIntent)) {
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
        if (popup() != null && id != 0) {
            view = popup().getContentView().findViewById(id);
        }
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
        return view;
    }

    /**
     * A person taps at most about once a second; the app's double-tap guards count a second of real
     * time from their own, later clock, so taps come a little more than a second apart.
     */
    private void pace() {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        lastTap = System.currentTimeMillis();
    }

    /** The view with that id, which a person can tap or type into only while it is shown. */
    private View shown(String idName) {
        View view = find(idName);
        if (!view.isShown()) {
            throw new IllegalArgumentException("view " + idName + " is not shown");
        }
        return view;
    }

    public Device tap(String idName) {
        View view = shown(idName);
        pace();
        view.performClick();
        settle();
        return this;
    }

    /** Clears the field, then types the text a character at a time at the cursor, as a keyboard does. */
    public Device type(String idName, String text) {
        View found = shown(idName);
        if (found instanceof TimePicker) {
            // A time picker is set as a person turns its wheels: to "HH:mm".
            ((TimePicker) found).setHour(Integer.parseInt(text.substring(0, text.indexOf(':'))));
            ((TimePicker) found).setMinute(Integer.parseInt(text.substring(text.indexOf(':') + 1)));
            settle();
            return this;
        }
        TextView view = (TextView) found;
        if (view instanceof EditText && view.getText() != view.getEditableText()) {
            // a field that shows other text than it keeps (e.g. one that hands out its text
            // encrypted): the keyboard writes into the kept text
            android.text.Editable kept = view.getEditableText();
            kept.replace(0, kept.length(), text);
            settle();
            return this;
        }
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

    /** Taps the digits on the app's number pad (gv_keybord), wherever its keys are shuffled to. */
    public Device keys(String digits) {
        for (char digit : digits.toCharArray()) {
            AdapterView<?> pad = (AdapterView<?>) find("gv_keybord");
            for (int i = 0; i < pad.getCount(); i++) {
                if (String.valueOf(digit).equals(((java.util.Map<?, ?>) pad.getItemAtPosition(i)).get("name"))) {
                    row("gv_keybord", i);
                    break;
                }
            }
        }
        return this;
    }

    /** Taps row n of the list with that id; "(list)" is the list of the newest open dialog, which has no id (an items dialog). */
    public Device row(String idName, int n) {
        View list = ("list".equals(idName) || "(list)".equals(idName)) && !dialogs().isEmpty() ? firstList(dialogs().get(0).getWindow().getDecorView()) : find(idName);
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
            if (n >= adapterView.getCount()) {
                throw new IllegalArgumentException("no row " + n + " in " + idName);
            }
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
            RecyclerView recyclerView = (RecyclerView) list;
            if (n >= recyclerView.getAdapter().getItemCount()) {
                throw new IllegalArgumentException("no row " + n + " in " + idName);
            }
            if (recyclerView.findViewHolderForAdapterPosition(n) == null) {
                // not laid out yet: scrolled to first, as a person would
                recyclerView.scrollToPosition(n);
                settle();
            }
            // a finger on the middle of the row: the list and the row's views take the touch
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(n);
            float x = holder.itemView.getLeft() + holder.itemView.getWidth() / 2f;
            float y = holder.itemView.getTop() + holder.itemView.getHeight() / 2f;
            pace();
            long now = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        } else if (list instanceof TabLayout) {
            pace();
            ((TabLayout) list).getTabAt(n).select();
        }
        settle();
        return this;
    }

    private org.robolectric.shadows.ShadowFingerprintManager fingerprints() {
        return org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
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

    /** Turns the phone: the system recreates the screen on top, as on any configuration change. */
    public Device rotate() {
        stack.get(stack.size() - 1).recreate();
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
        if (popup() != null) {
            out.append("  [popup]\n");
            describe(popup().getContentView(), out, "    ");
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
        if (outsideResult != null) {
            out.append("  [").append(outsideResult).append(" to the other app]\n");
            outsideResult = null;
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
                CharSequence text = view instanceof EditText ? ((EditText) view).getEditableText() : ((TextView) view).getText();
                CharSequence hint = ((TextView) view).getHint();
                if (text.length() > 0) {
                    line.append(" \"").append(text).append('"');
                } else if (view instanceof EditText && hint != null) {
                    line.append(" (hint \"").append(hint).append("\")");
                }
            } else if (view instanceof ImageView) {
                line.append(" [image]");
            } else if (view instanceof WebView && ((WebView) view).getUrl() != null) {
                line.append(" [page ").append(((WebView) view).getUrl()).append(']');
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
            if (name.startsWith("android:id/button") || name.startsWith("android:id/message") || name.equals("android:id/alertTitle")) {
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

    /**
     * A merchant's till (an outside device) charges the logged-in member's current pay code, as
     * PayMethods.scanPayCode does; the pay code screen sees it when it next asks the server.
     */
    public Device till(String merchantPhone, String amount) {
        WalletServer.Member member = server.memberById(com.norraren.huionenew.utils.UserManager.getInstance().getMemberNo());
        for (WalletServer.Member merchant : server.members.values()) {
            if (member != null && merchant.tel.endsWith("-" + merchantPhone)
                    && PayMethods.scanPayCode(server, String.valueOf(member.extra.get("paycode")), merchant, amount) != null) {
                settle();
                return this;
            }
        }
        throw new IllegalStateException("no merchant " + merchantPhone + " or no pay code shown");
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
            case "back":
                back();
                return true;
            case "finger":
                finger();
                return true;
            case "keys":
                keys(words[1]);
                return true;
            case "draw":
                draw(words[1], words[2]);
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
            case "scan":
                scan(line.trim().substring(4).trim());
                return true;
            case "pick":
                pick(line.trim().substring(4).trim());
                return true;
            case "intent":
                deliver(intent(words[1], words.length > 2 ? words[2] : ""));
                return true;
            case "till":
                till(words[1], words[2]);
                return true;
            default:
                return false;
        }
    }
}
