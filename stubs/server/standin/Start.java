/*
 * The start: the device stand-in runs the app from its manifest under Robolectric, prints each
 * screen and reads typed actions (tap <id>, type <id> <text>, row <id> <n>, pull <id> [down|up],
 * draw <id> <dots>, finger, keys <digits>, scan <text>, pick <file>, intent <activity>
 * <key>=<value>..., till <merchant phone> <amount>, back, wait <seconds>) from standard input, one
 * a line, until its end. It seeds members for the jobs and names each in the server's log.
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
        WalletServer.Member checked = device.server.addMember("+855-12340004", "verify01");
        checked.check = "901";
        checked.email = "verify01@example.com";
        device.server.addMember("+855-12340005", "verify02").check = "910";
        device.server.addMember("+855-12340006", "frozen01").frozen = "1003";
        device.server.addMember("+855-12340007", "locked01").frozen = "1005";
        device.server.log.add("member 12340004 (password verify01): log-in check 901 (code by SMS or by mail to verify01@example.com)");
        device.server.log.add("member 12340005 (password verify02): log-in check 910 (code by SMS)");
        device.server.log.add("member 12340006 (password frozen01): frozen 1003");
        device.server.log.add("member 12340007 (password locked01): frozen 1005 (locked)");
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
                    System.out.println("actions: tap <id>, type <id> <text>, row <id> <n>, pull <id> [down|up], draw <id> <dots 1-9>, finger, keys <digits>, back, wait <seconds>, scan <text>, pick <file>, intent <activity> <key>=<value>..., till <merchant phone> <amount>");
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
