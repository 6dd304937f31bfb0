package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.net.NetworkInterface

/**
 * Answers network questions from system services: whether the active connection is up, and a named
 * interface's hardware address as colon-joined hex.
 */
object NetworkUtils {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which is not equal to true, so the result is false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * MAC address of the named interface as "aa:bb:…", or "" when it has none.
     */
    fun getMacAddress(interfaceName: String): String {
        val address = try {
            NetworkInterface.getByName(interfaceName)?.hardwareAddress
        } catch (e: Exception) {
            null
        } ?: return ""
        // Each byte prints as two lowercase hex digits, so the bytes 0x0A and 0xFF become "0a:ff".
        return address.joinToString(":") { String.format("%02x", it) }
    }

    fun getEthernetMacAddress(): String = getMacAddress("eth0")
}
