/*
 * The start: the device stand-in runs the app from its manifest under Robolectric, prints each
 * screen and reads typed actions (tap <id>, type <id> <text>, row <id> <n>, pull <id> [down|up],
 * draw <id> <dots>, finger, keys <digits>, scan <text>, pick <file>, intent <activity>
 * <key>=<value>..., back, wait <seconds>) from standard input, one a line, until its end.
 */
package standin;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Device device = new Device();
        MerchantMethods.seedForStart(device.server);
        MarketMethods.seedForStart(device.server);
        device.launch();
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                if (!device.act(line)) {
                    System.out.println("actions: tap <id>, type <id> <text>, row <id> <n>, pull <id> [down|up], draw <id> <dots 1-9>, finger, keys <digits>, back, wait <seconds>, scan <text>, pick <file>, intent <activity> <key>=<value>...");
                    continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(device.screen());
        }
        device.close();
    }
}
