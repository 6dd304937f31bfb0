/*
 * Gives one read/write API over either a USB accessory device or a plain input/output stream pair,
 * chosen by the constructor used. With the USB constructor both streams stay null and every call
 * goes to the device. With streams, read parses the frame header itself and write sends the bytes
 * unchanged.
 */
package gb.xxy.hr.helpers.streams;

import android.content.Context;

import gb.xxy.hr.usbhelper.UsbAccessoryDevice;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class InOutStream {
    DataInputStream inputStream;
    OutputStream outputStream;
    UsbAccessoryDevice usb;

    public Context getContext() {
        return context;
    }

    Context context;
    public InOutStream(UsbAccessoryDevice usb){
        this.usb = usb;
    }
    public InOutStream(InputStream inputStream, OutputStream outputStream){
        this.inputStream = new DataInputStream(inputStream);
        this.outputStream = outputStream;
    }
    public byte[] read() throws IOException, InterruptedException {
        return read(0);
    }
    public synchronized void write(byte[] message){
        write(message,0);
    }
    public void write(byte[] message, int flag){
        // Null messages are ignored, and write errors are caught and dropped, so callers get no
        // failure signal.
        if(message == null) return;
        try {
            if(outputStream == null) {
                usb.write(message, flag);
            } else {
                this.outputStream.write(message);
                this.outputStream.flush();
            }
        } catch (IOException ignored) {

        }
    }
    public byte[] read(int flag) throws IOException, InterruptedException {
        if(inputStream == null) return usb.read(flag);
        byte[] data = new byte[16384];
        inputStream.readFully(data,0,4);
        // Bytes 2 and 3 are a big-endian length and byte 1 selects the type. For example, header
        // 00 09 01 00 gives 256, plus 4 for type 9, so 260 more bytes are read and 264 returned.
        int len = ((data[2]& 0xFF)  << 8 | (data[3]& 0xFF));
        // These frame types carry 4 extra bytes beyond the declared length
        if(data[1] == 9 || data[1] ==  1){
            len += 4;
        }
        // Grows the 16384-byte buffer for longer frames, up to 65535 + 8 bytes.
        if(len + 4 > data.length){
            data = Arrays.copyOf(data, len + 4);
        }
        inputStream.readFully(data,4,len);
        return Arrays.copyOf(data, len + 4);
    }
    public void reset(){
        if(inputStream == null)
            usb.reset();
    }
}
