package com.norraren.huionenew.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;

/**
 * Back key needs two presses to exit: the first shows a prompt, the second finishes every Activity
 * in the application stack.
 */
public class BackPressHelper {
    private final Activity activity;
    private boolean pressedOnce = false;
    private Handler handler;
    private Toast toast;
    /** How long after the first press a second press still exits (ms). */
    private static final long RESET_DELAY = 2000;

    public BackPressHelper(Activity activity) {
        this.activity = activity;
        // 在创建 Handler 时指定主线程的 Looper
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Clears the first-press state and hides the prompt; posted by the first press, so a second
     * press counts only within RESET_DELAY.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            pressedOnce = false;
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The second press finishes all stacked activities and consumes the key.
            if (pressedOnce) {
                // 移除待执行的重置 Runnable
                handler.removeCallbacks(resetRunnable);
                if (toast != null) {
                    toast.cancel();  // 取消当前的 Toast 显示
                }
                // 关闭所有 Activity
                if (MyApplication.activityStack != null && MyApplication.activityStack.size() > 0) {
                    for (Activity act : MyApplication.activityStack) {
                        act.finish();
                    }
                }
                return true;  // 完全消费事件，不继续传递
            } else {
                // Marks the first press; resetRunnable clears it after RESET_DELAY.
                pressedOnce = true;
                handler.postDelayed(resetRunnable, RESET_DELAY);

                if (toast == null) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.press_again_to_exit));
                }
                    return true;  // 完全消费事件，不继续传递
            }
        }
        return false;  // 对于非 BACK 按键，不消费事件
    }

    private static long lastTime;

    /**
     * Returns true when the previous call was under 300 ms ago. lastTime is shared by all callers
     * and updated on every call.
     */
    public static boolean isDoubleClick() {
        long curTime = System.currentTimeMillis();
        boolean isClick2;
        isClick2 = curTime - lastTime < 300;
        lastTime = curTime;
        return isClick2;
    }
}
