package com.norraren.huionenew.vm;

import android.widget.TextView;

import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.Device;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;

/**
 * What the job tests share: a new device for each test (the server stand-in and the app), closed
 * after it, and the log-in from the start as the member 12345678 with the password secret1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobsTestBase {
    protected Device device;

    @Before
    public void startDevice() throws Exception {
        // each test is a new process of the app, whose UserManager has read no earlier test's preferences
        ReflectionHelpers.setStaticField(UserManager.class, "instance", null);
        device = new Device();
    }

    @After
    public void closeDevice() {
        device.close();
    }

    /** From the start, logs in as 12345678 with secret1; the log-in's toast is taken. */
    protected void logIn() {
        device.launch().tap("tv_login");
        logIn("secret1");
        device.toast();
    }

    /** On the log-in screen, logs in as 12345678 with this password. */
    protected void logIn(String password) {
        device.type("cet_username", "12345678").type("cet_password", password).tap("tv_login");
    }

    /** Logs in as logIn() does and checks that the main screen opened. */
    protected void logInToMain() {
        logIn();
        assertTop(MainActivity.class);
    }

    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    protected void assertToast(int text) {
        assertEquals(ResourceUtils.getString(text), device.toast());
    }

    protected void assertTop(Class<?> screen) {
        assertEquals(screen, device.top().getClass());
    }

    protected WalletServer.Order lastOrder() {
        return device.server.orders.get(device.server.orders.size() - 1);
    }
}
