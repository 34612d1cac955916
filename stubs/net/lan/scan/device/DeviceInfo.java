// Stand-in for the LAN scanner's DeviceInfo (not served): a found device's name and IP.
package net.lan.scan.device;

public class DeviceInfo {
    public String name;
    public String ip;

    public DeviceInfo(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }
}
