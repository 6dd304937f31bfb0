/*
 * Shows a hidden diagnostics screen that stays empty until a password dialog is passed, and
 * closing that dialog finishes the activity. After a pass it reveals the group view, fills Wi-Fi
 * status, local IP and DNS, fetches the public IP, times a request to each endpoint listed for the
 * current environment, and prints user, device and environment details. Work runs as coroutines on
 * a Default-dispatcher scope, and each view update switches to Main. Endpoint jobs are kept in a
 * list so key 1 can cancel and rerun them, and onDestroy cancels the whole scope.
 */
package vn.brivinia.mytvb2c.views.hidden

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pio.enf.navigatiON.R
import unnamed.ActivityDiagnosticBinding
import unnamed.ApiClientFactory
import unnamed.ApiService
import unnamed.AppStorage
import unnamed.AppUtils
import unnamed.NetworkUtils
import unnamed.NonEmptyStringMap
import unnamed.PasswordDialogFragment
import unnamed.StringDecryptor
import unnamed.getJsonArr
import unnamed.getString
import unnamed.toHtml
import unnamed.toJsonObj
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.common.App

class DiagnosticActivity : BaseActivity(), CoroutineScope {
    /**
     * The activity is its own CoroutineScope backed by this scope, so the bare launch calls below
     * start here and cancel() in onDestroy stops them.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds only the endpoint-check jobs from checkEndpointLatency; the public IP request is not
     * tracked here.
     */
    private val jobs = mutableListOf<Job>()
    lateinit var binding: ActivityDiagnosticBinding
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiagnosticBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        PasswordDialogFragment.FACTORY.newInstance(getString(R.string.key_encrypt_decrypt)).apply {
            setCallback(object : PasswordDialogFragment.Callback {
                override fun onClose() {
                    finish()
                }

                // collectNetworkInfo and showUserInfo set text directly inside this callback,
                // while fetchPublicIp and the endpoint checks launch coroutines.
                override fun onNext() {
                    binding.group.visibility = View.VISIBLE
                    collectNetworkInfo()
                    loadDiagnosticItems()
                    fetchPublicIp()
                    showUserInfo()
                }

            })
            show(this@DiagnosticActivity.supportFragmentManager, PasswordDialogFragment::class.java.simpleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope also cancels every job in jobs and any pending public IP request.
        cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_1 -> {
                // Key 1 removes the endpoint rows and cancels their jobs before rerunning the
                // checks. Clearing the list leaves it holding only the new batch. Other keys go to
                // the base handling.
                binding.groupDiagnostic.removeAllViews()
                binding.groupDiagnostic.invalidate()
                jobs.forEach {
                    it.cancel()
                }
                jobs.clear()
                // Reload the endpoint checks after the old ones are cancelled
                Handler(Looper.getMainLooper()).postDelayed({
                    loadDiagnosticItems()
                }, 1000)
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    fun networkStatusHtml(): String {
        // Builds an HTML fragment with a green connected label or a red not-connected label, later
        // turned into styled text with toHtml.
        return "Trạng thái kết nối mạng: " + if (NetworkUtils.isNetworkAvailable(App.instance)) {
            "<font color='#00ff00'>Đã kết nối</font>"
        } else {
            "<font color='#FF0000'>Chưa kết nối</font>"
        }
    }

    @Throws(IOException::class)
    fun fetchUrlText(url: String): String {
        // Blocking request with 10 s connect and read timeouts, so it must run off the main
        // thread. The whole body is read as text, and the connection is closed in finally even
        // when reading throws. IO errors reach the caller.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            val inputStream: InputStream = connection.inputStream
            return inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    @SuppressLint("SetTextI18n")
    fun fetchPublicIp() {
        // Asks the ipify service for JSON with format=json, reads its ip field, then writes it to
        // the view on Main.
        launch(Dispatchers.IO) {
            val ipApi = ApiClientFactory.create(ApiService::class.java, "https://api.ipify.org")
            val params = NonEmptyStringMap()
            params["format"] = "json"
            val response = ipApi.getAsync("", params)
            val ip = response.getString("ip")
            withContext(Dispatchers.Main) {
                binding.networkIpPublic.text = "IP Public: $ip"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun collectNetworkInfo(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        try {
            val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 23) {
                cm.activeNetwork?.run {
                    cm.getNetworkCapabilities(this)?.run {
                        when {
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                binding.networkStatus.text = networkStatusHtml().toHtml()
                                binding.networkIpLocal.text = "IP Local: " + Formatter.formatIpAddress(wm.dhcpInfo.ipAddress)
                                binding.networkDns.text = "DNS: " + Formatter.formatIpAddress(wm.dhcpInfo.dns1)
                            }
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {

                            }
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {

                            }
                            else -> {
                            }
                        }
                        return map
                    } ?: return map
                } ?: return map
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.type ?: return map
                return map
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    fun loadDiagnosticItems() {
        // The asset is read into a buffer sized by available(), decoded as UTF-8 and decrypted to
        // JSON. The array is then picked by the environment id as a string, so id 3 looks up key
        // "3". Each element needs name and url fields.
        val inputStream = App.instance.assets.open("diagnostic_info.data")
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = StringDecryptor.decrypt(String(buffer, charset = Charset.forName("UTF-8")))
        val all = Gson().fromJson(json, JsonObject::class.java)
        val endpoints: JsonArray = all.getJsonArr(AppStorage.environmentId.toString())
        if (endpoints.size() > 0) {
            for (element in endpoints) {
                val obj = element.asJsonObject
                val tvStatus = CustomTextView(this)
                val lp = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topMargin = resources.getDimension(R.dimen._6sdp).toInt()
                tvStatus.id = View.generateViewId()
                // The scaled dimension in pixels is divided by density and applied as sp; for
                // example, 18 px at density 1.5 gives 12 sp.
                tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, resources.getDimension(R.dimen._9ssp) / resources.displayMetrics.density)
                binding.groupDiagnostic.addView(tvStatus, lp)
                checkEndpointLatency(tvStatus, obj.getString("name"), obj.getString("url"))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun checkEndpointLatency(view: CustomTextView, name: String, url: String) {
        // The timing covers both the fetch of url + "/diagnostics.php" and the parsing. For
        // example, a start of 1000 ms and an end of 1250 ms shows 0.25s in green next to
        // ip_server. Any exception shows a red Failure line with its message, or with nothing in
        // the brackets when the message is null.
        val job = launch(Dispatchers.IO) {
            var rs = ""
            try {
                val start = System.currentTimeMillis()
                val json = fetchUrlText("$url/diagnostics.php")
                val jsonObj = json.toJsonObj()
                val end = System.currentTimeMillis()
                val ip = jsonObj?.getString("ip_server")
                rs = "<font color='#00ff00'>Success - $ip - ${(end.toDouble() - start.toDouble()) / 1000}s</font>"
            } catch (e: Exception) {
                e.printStackTrace()
                rs = "<font color='#FF0000'>Failure (${e.message ?: ""})</font>"
            }
            withContext(Dispatchers.Main) {
                view.setText("$name: $rs".toHtml())
            }
        }
        // Recorded so key 1 can cancel it before a reload.
        jobs.add(job)
    }

    @SuppressLint("SetTextI18n")
    fun showUserInfo() {
        binding.username.text = "Username: " + (AppStorage.userInfo?.get("username") ?: "")
        binding.deviceModel.text = "Model: " + AppUtils.deviceModel
        // Only ids 2, 3 and 4 have their own labels. Any other id shows Online.
        binding.env.text = "Môi trường: " + when (AppStorage.environmentId) {
            2 -> "API 56"
            3 -> "Dev"
            4 -> "Pre"
            else -> "Online"
        }
        binding.version.text = "Version: 3.72.0_451_2211131625"
    }

}
