package gb.xxy.hr.helpers;

/**
 * Hex and address formatting for logs and for the network setup.
 */
public class Util {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** For example {0x0A, 0xFF} gives "0AFF"; null gives "". */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return sb.toString();
    }

    /** MAC style: {0x0A, 0xFF} gives "0A:FF". */
    public static String bytesToHexFormated(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(':');
            sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return sb.toString();
    }

    /** An address as DhcpInfo holds it (first octet in the lowest byte) in dotted form. */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
