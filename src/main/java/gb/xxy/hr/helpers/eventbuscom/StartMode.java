/*
 * Event-bus payload that pairs a USB accessory device with an IP address string, read back through
 * two getters.
 */
package gb.xxy.hr.helpers.eventbuscom;

import gb.xxy.hr.usbhelper.UsbAccessoryDevice;

public class StartMode {
    UsbAccessoryDevice usb;
    String ip;

    public StartMode(UsbAccessoryDevice usb, String ip) {
        this.usb = usb;
        this.ip = ip;
    }

    public UsbAccessoryDevice getUsb() {return this.usb;}
    public String getIp() {return this.ip;}
}
