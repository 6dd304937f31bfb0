/*
 * Extension helpers for the app: building API paths and request parameters, turning seconds into
 * Vietnamese hour/minute text, mapping thrown errors to localized messages, starting activities
 * including the extra-product flow, and small string, list, RecyclerView and spannable utilities.
 * They keep no state of their own. The API path reads AppStorage settings, and the error texts
 * come from App.instance resources.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.model.DrmModel
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.data.models.RequestParam
import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity
import com.google.gson.JsonSyntaxException
import com.google.gson.JsonParseException

/**
 * Returns the receiver unchanged; apiNo is accepted but not used, so the error messages below
 * carry no API number.
 */
fun String.appendApiNo(apiNo: String = ""): String = this

fun String.appendApiVersion(): String {
	return AppStorage.let {
		// With EMC mode on, apiVersion "v2" and path "epg" give "v2_emc/epg"; with it off, they
		// give "v2/epg".
		val version = if (it.isEnableEMCMode) "${it.apiVersion}_emc" else it.apiVersion
		"$version/${this}"
	}
}

fun RequestParam.copyFrom(requestParam: RequestParam?) {
	requestParam ?: return
	// A source entry overwrites any existing value under the same key, and a null source leaves
	// the receiver untouched.
	requestParam.forEach { (s, s2) ->
		this[s] = s2
	}
}

fun String.formatSeriesDuration(): String {
	if (TextUtils.isEmpty(this)) return this
	// Throws NumberFormatException if the text is not an integer count of seconds.
	val duration =
		this.toInt()
	// Leftover seconds are dropped and minutes wrap at 60: "3725" gives hour 1 and m 2, so "01 giờ
	// 02 phút"; "150" gives "02 phút".
	val m = (duration / 60) % 60
	val hour = duration / 3600
	var durationFormated = ""

	durationFormated = if (hour == 0) {
		"${if (m > 9) m else "0$m"} phút"
	} else
		"${if (hour > 9) hour else "0$hour"} giờ ${if (m > 9) m else "0$m"} phút"

	return durationFormated
}

fun Throwable.getErrorMessage(apiNo: String = ""): String {
	// Wrapped errors are unwrapped recursively through ex, and an HTTP error puts its status code
	// into the message through format.
	return when (this) {
		is SocketTimeoutException -> App.instance.getString(R.string.error_network_timeout).appendApiNo(apiNo)
		is UnknownHostException -> App.instance.getString(R.string.error_unknown_host).appendApiNo(apiNo)
		is SSLHandshakeException -> App.instance.getString(R.string.error_ssl_handshake).appendApiNo(apiNo)
		is JsonParseException, is JsonSyntaxException -> App.instance.getString(R.string.error_network_response_json).appendApiNo(apiNo)
		is ParseException -> App.instance.getString(R.string.error_parse_data).appendApiNo(apiNo)
		is HttpException -> App.instance.getString(R.string.error_network_with_code).format(code().toString()).appendApiNo(apiNo)
		is ConnectException -> App.instance.getString(R.string.error_connection_exception).appendApiNo(apiNo)
		is ExceptionWrapper -> {
			ex?.getErrorMessage(apiNo) ?: ""
		}
		is MessageException -> {
			message.also { errorMessage ->
				errorMessage?.appendApiNo()
			} ?: ""
		}
		else -> App.instance.getString(R.string.error_network_general).appendApiNo(apiNo)
	}
}

fun <T> Context.launchActivity(newActivity: Class<T>, func:
	() -> Unit) {
	this.startActivity(Intent(this, newActivity))
	func()
}

fun <T> BaseFragment2.launchActivity(newActivity: Class<T>, func:
	() -> Unit = {}) {
	// Does nothing when the fragment is not attached to an activity.
	activity?.launchActivity(newActivity, func)
}

fun androidx.fragment.app.Fragment.launchCancelExtraProduct(
		item: ChildExtraProductModel,
		type: Int = 2,
) {
	// The result returns to this fragment's onActivityResult with request code 1314. Action 2
	// selects cancellation in the flow, while registration uses action 1 and code 1313.
	startActivityForResult(
			Intent(requireActivity(), CommonExtraProductFlowActivity::class.java).apply {
				putExtra("action", 2)
				putExtra("type_process", item.typeProcess)
				putExtra("promotion_id", item.promotionId)
				putExtra("product_name", item.productName)
				putExtra("product_info", item.productInfo)
				putExtra("type", type)
			}
			, 1314)
}

fun androidx.fragment.app.Fragment.launchRegisterExtraProduct(
		item: ChildExtraProductModel,
		type: Int = 2,
		billNumber: String = ""
) {
	startActivityForResult(
			Intent(requireActivity(), CommonExtraProductFlowActivity::class.java).apply {
				putExtra("action", 1)
				putExtra("type_process", item.typeProcess)
				putExtra("promotion_id", item.promotionId)
				putExtra("product_name", item.productName)
				putExtra("product_info", item.productInfo)
				putExtra("bill_number", billNumber)
				putExtra("type", type)
			}
			, 1313)
}

fun DrmModel.printLicenseAndDeviceId(): String {
	// License server URL without its query part
	val license =
		this.licenseServer.split(
				"?"
		)[0]
	return "{'license': '${license}', 'device_id': '${this.deviceId}'}"
}

fun String.replaceSpaceWithUnderscore(): String {
	val stringBuilder = StringBuilder()
	// Only the plain space character is replaced; tabs and other whitespace stay as they are.
	this.indices.forEach {
		val char = this[it]
		stringBuilder.append(if (char.toString() == " ") "_" else "$char")
	}
	return stringBuilder.toString()
}

fun RecyclerView.requestFocusWithIndex(index: Int) {
	// The holder is fetched before scrolling, so a row that is not laid out yet yields null and
	// only the scroll happens.
	val view = findViewHolderForAdapterPosition(index)
	scrollToPosition(index)
	view?.itemView?.requestFocus()
}

/**
 * Clamps the end to the list size and returns an empty list when from is past the last index: for
 * size 5, (3, 10) gives items 3 and 4, and (7, 9) gives [].
 */
fun <T> List<T>.subListSmart(from: Int, to: Int) = if ((from > this.size - 1)) {
	arrayListOf()
} else {
	if (to > this.size - 1) subList(from, this.size) else subList(
			from,
			to
	)
}

fun SpannableStringBuilder.trimSpannable(): SpannableStringBuilder {
	var string = this.toString()
	var space = 0
	while (string.isNotEmpty() && string.startsWith("\n")) {
		string = string.substring(1)
		space++
	}
	var space2 = 0
	while (string.isNotEmpty() && string.endsWith("\n")) {
		string = string.substring(0, string.length - 1)
		space2++
	}
	// Deletes from this builder in place, so spans on the kept text survive: "\n\nab\n" gives
	// space 2 and space2 1, removes 0..2 and then 2..3, and leaves "ab".
	return delete(0, space).delete(string.length, string.length + space2)
}
