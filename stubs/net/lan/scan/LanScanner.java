// Stand-in for the LAN scanner (not served): lists the devices in the kernel's neighbour (ARP) table.
package net.lan.scan;

import net.lan.scan.device.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class LanScanner {
    private static final LanScanner INSTANCE = new LanScanner();

    public String neighbourTablePath = "/proc/net/arp";

    /** The scan whose callbacks still count; a new scan or stopScan replaces it. */
    private volatile Thread scan;

    public static LanScanner getInstance() {
        return INSTANCE;
    }

    public interface ScanCallback {
        void onDeviceFound(DeviceInfo device);

        void onScanFinished(ArrayList<DeviceInfo> list);
    }

    public void startScan(ScanCallback callback) {
        String path = neighbourTablePath;
        scan = new Thread(() -> {
            ArrayList<DeviceInfo> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new FileReader(path))) {
                in.readLine();
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    String[] cols = line.trim().split("\\s+");
                    if (cols.length < 6 || !cols[2].matches("0x[0-9a-fA-F]+")
                            || (Integer.parseInt(cols[2].substring(2), 16) & 0x2) == 0
                            || cols[3].equals("00:00:00:00:00:00")) {
                        continue;
                    }
                    DeviceInfo device = new DeviceInfo(cols[3], cols[0]);
                    list.add(device);
                    if (scan != Thread.currentThread()) {
                        return;
                    }
                    callback.onDeviceFound(device);
                }
            } catch (IOException e) {
                // an unreadable table ends the scan with what was found
            }
            if (scan == Thread.currentThread()) {
                callback.onScanFinished(list);
            }
        }, "LanScanner");
        scan.start();
    }

    /** Ends the running scan: it reports nothing more, not even its end. */
    public void stopScan() {
        scan = null;
    }
}
