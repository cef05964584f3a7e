package com.norraren.huionenew.vm.service;

import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.update.CustomVersionDialogActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends JobsTestBase {

    @Before
    public void setUp() throws Exception {
        device.server.addMember("+855-12345678", "secret1");
    }

    /** Waits (real time) for the version check's own thread to bring its answer. */
    private void waitFor(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 50 && device.top().getClass() != screen; i++) {
            Thread.sleep(100);
            device.waitSeconds(0);
        }
        assertEquals(screen, device.top().getClass());
    }

    @Test
    public void newerBuildShowsTheForcedUpdateDialog() throws InterruptedException {
        device.server.version.put("build", "2");
        device.server.version.put("versionid", "1.1");
        device.server.version.put("isrelease", "1");
        device.server.version.put("url", device.server.url("/download/wallet-1.1.apk"));
        logIn();
        waitFor(CustomVersionDialogActivity.class);
        assertTrue(device.screen().contains("1.1"));
        assertEquals(android.view.View.GONE, device.find("b2_tv_version_cancel").getVisibility());
        // update opens the download address that the server gave
        device.tap("b2_tv_version_update");
        assertEquals(device.server.url("/download/wallet-1.1.apk"), device.outside.get(0).getDataString());
    }

    @Test
    public void sameBuildShowsNoDialogAndTheHeartbeatRepeats() throws InterruptedException {
        // the heartbeat's method key is blank in the code: it reaches the server under ""
        List<Map<String, String>> calls = new CopyOnWriteArrayList<>();
        device.server.method("", c -> {
            calls.add(c.params);
            return WalletServer.ok(null);
        });
        logIn();
        Thread.sleep(1000);
        device.waitSeconds(0);
        assertEquals(MainActivity.class, device.top().getClass());
        int before = calls.size();
        assertTrue(before >= 1);
        // answered with success, the next beat follows three seconds later
        device.waitSeconds(3);
        assertTrue(calls.size() > before);
    }
}
