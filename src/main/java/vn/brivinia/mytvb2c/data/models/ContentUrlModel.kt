/*
 * Holds a content playback response that Gson fills from JSON through the SerializedName keys, and
 * that Android can move between components as a Parcelable. writeToParcel flattens each
 * constructor property in declaration order, and the Parcel constructor reads them back in exactly
 * that order, so the two must always be edited together. Nullable numbers, maps, lists and nested
 * objects are preceded by a 0/1 presence flag, and collections also by a count. CREATOR is the
 * hook the framework calls to rebuild an instance from a parcel.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import vn.privavel.b2c.androidtv.common.model.DrmModel
import vn.privavel.b2c.androidtv.common.model.EncryptUrlModel
import vn.privavel.b2c.androidtv.common.model.SubtitleModel
import vn.brivinia.mytvb2c.model.AdInfo

/**
 * The var properties (drmModel, logoConfigs, fingerPrint, objCCU, objInteractiveTv,
 * objFingerPrint, adInfo) can be reassigned after parsing, and writeToParcel writes whatever they
 * hold at that moment.
 */
data class ContentUrlModel(
    @SerializedName("url") val url: String,
    @SerializedName("error_id") val errorId: Int = 0,
    @SerializedName("thumbnailUrl") val thumbUrl: String?,
    @SerializedName("is_favorite") val favourite: String?,
    @SerializedName("favorite") val favChannel: String?,
    @SerializedName("breakpoint") val breakPoint: Int = 0,
    @SerializedName("product_plugin_id") val productPluginId: String? = "",
    @SerializedName("provider_id") val providerId: String? = "",
    @SerializedName("drm_info") var drmModel: DrmModel? = null,
    @SerializedName("e") val encrypt: EncryptUrlModel,
    @SerializedName("logo_config") var logoConfigs: List<LogoConfigModel>?,
    @SerializedName("link_to_cdn") val linkToCdn: String?,
    @SerializedName("play_type") val playType: Int?,
    @SerializedName("play_channel_id") val playChannelId: String?,
    @SerializedName("loop_trailer") val loopTrailer: Int?,
    @SerializedName("play_tstv") val playTstv: Int?,
    @SerializedName("finger_print") var fingerPrint: FingerPrintModel? = null,
    @SerializedName("is_check_ccu") val checkCCU: Int?,
    @SerializedName("product_id") val productId: Int,
    @SerializedName("time_begin") val startTimePlay: Long,
    @SerializedName("time_play") val totalTimeAllowPlay: Long,
    @SerializedName("product_type") val productType: Int,
    @SerializedName("ccu") var objCCU: HashMap<String, String>? = null,
    @SerializedName("is_check_interactive") val isEnableInteractive: Boolean,
    @SerializedName("interactive") var objInteractiveTv: HashMap<String, String>? = null,
    @SerializedName("finger_print_param") var objFingerPrint: HashMap<String, String>? = null,
    @SerializedName("ad_data") var adInfo: AdInfo? = null,
    @SerializedName("play_guide") val playGuide: String?,
    @SerializedName("is_call_check_interactive") val isCallCheckInteractive: Boolean,
    @SerializedName("is_fingerprint_force") val isFingerPrintForce: Int? = 0,
    @SerializedName("is_ccu_force") val isCCUForce: Int? = 0,
    @SerializedName("break_channel") val channelBlock: ChannelBlockModel? = null,
    @SerializedName("is_like") val isLike: Int = -1,
    @SerializedName("is_mylist") val isMyList: Int = 0,
    @SerializedName("ceesshow_st") val ceesshowSt: String?,
    @SerializedName("ceeshow_et") val ceesshowEt: String?,
    @SerializedName("giftcode_check") val giftCodeCheck: GiftCodeCheckModel?,
    @SerializedName("subtitle") val subtitles: List<SubtitleModel>?,
    @SerializedName("is_multi_audio") val isSupportMultiAudio: String = "0",
    @SerializedName("string_partition") val strPartition: String?
) : Parcelable {
    // Each argument is read positionally into the matching primary constructor parameter, so
    // reading one value out of order shifts every later read and corrupts the object. url, encrypt
    // and isSupportMultiAudio use !!, so a null in those slots throws NullPointerException.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ContentUrlModel::class.java.classLoader),
        parcel.readParcelable(ContentUrlModel::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
            .let { MutableList(it) { parcelableCreator<LogoConfigModel>().createFromParcel(parcel) } },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else FingerPrintModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { len ->
            hashMapOf<String, String>().apply {
                // len is the entry count written after the flag; a two-entry map appears in the
                // stream as 1, 2, key, value, key, value.
                repeat(len) {
                    // Keys and values alternate, and both are asserted non-null because
                    // writeToParcel takes them from a String-to-String map.
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
        },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { len ->
            hashMapOf<String, String>().apply {
                repeat(len) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { len ->
            hashMapOf<String, String>().apply {
                repeat(len) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
        },
        if (parcel.readInt() == 0) null else AdInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ChannelBlockModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GiftCodeCheckModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { len ->
            mutableListOf<SubtitleModel>().apply {
                repeat(len) {
                    // Subtitles were written with writeParcelable, which records the class name,
                    // so readParcelable with this class's loader can rebuild them; nested objects
                    // such as AdInfo are written without a class name and are read through their
                    // CREATOR instead.
                    add(parcel.readParcelable(ContentUrlModel::class.java.classLoader)!!)
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()
    )

    // The write order here is the read order of the Parcel constructor, one slot per property.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(errorId)
        out.writeString(thumbUrl)
        out.writeString(favourite)
        out.writeString(favChannel)
        out.writeInt(breakPoint)
        out.writeString(productPluginId)
        out.writeString(providerId)
        out.writeParcelable(drmModel, flags)
        out.writeParcelable(encrypt, flags)
        // Null writes only 0. Otherwise 1 is written, then the size, then the items, so an empty
        // list writes 1, 0 and is read back as an empty list rather than null.
        if (logoConfigs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(logoConfigs!!.size)
            logoConfigs!!.forEach {
                // Items are written without a class name, which is why the reader rebuilds each
                // one through the parcelize creator of LogoConfigModel.
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(linkToCdn)
        // Example: playType 3 writes 1 then 3, while null writes only 0. The reader's first
        // readInt decides whether a second value follows.
        if (playType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(playType)
        }
        out.writeString(playChannelId)
        if (loopTrailer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(loopTrailer)
        }
        if (playTstv == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(playTstv)
        }
        // A plain 0 or 1 is not enough to mark null for the nested FingerPrintModel, so the same
        // flag scheme is used and the body follows only after a 1.
        if (fingerPrint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fingerPrint?.writeToParcel(out, flags)
        }
        if (checkCCU == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(checkCCU)
        }
        // Non-null primitives carry no flag and occupy exactly one slot each.
        out.writeInt(productId)
        out.writeLong(startTimePlay)
        out.writeLong(totalTimeAllowPlay)
        out.writeInt(productType)
        if (objCCU == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Entries are written in HashMap iteration order. The reader inserts them into a new
            // map, so the order does not affect the result.
            out.writeInt(objCCU!!.size)
            objCCU!!.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isEnableInteractive) 1 else 0)
        if (objInteractiveTv == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(objInteractiveTv!!.size)
            objInteractiveTv!!.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }
        if (objFingerPrint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(objFingerPrint!!.size)
            objFingerPrint!!.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }

        if (adInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // AdInfo is written body-only, matching AdInfo.CREATOR.createFromParcel on the read
            // side.
            adInfo?.writeToParcel(out, flags)
        }

        out.writeString(playGuide)
        out.writeInt(if (isCallCheckInteractive) 1 else 0)
        // isFingerPrintForce and isCCUForce default to 0 but are nullable, so they still need the
        // flag to keep null distinct from 0.
        if (isFingerPrintForce == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isFingerPrintForce)
        }

        if (isCCUForce == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isCCUForce)
        }
        if (channelBlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // ChannelBlockModel is written body-only, and its CREATOR reads it back.
            channelBlock?.writeToParcel(out, flags)
        }
        out.writeInt(isLike)
        out.writeInt(isMyList)
        out.writeString(ceesshowSt)
        out.writeString(ceesshowEt)
        if (giftCodeCheck == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            giftCodeCheck.writeToParcel(out, flags)
        }

        if (subtitles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count lets the reader's repeat loop know how many subtitle entries to take.
            out.writeInt(subtitles.size)
            subtitles.forEach {
                // Unlike the logo configs, each subtitle carries its class name, which costs extra
                // bytes but matches readParcelable on the read side.
                out.writeParcelable(it, flags)
            }
        }

        // isSupportMultiAudio is written without a flag; the reader asserts it non-null, so it
        // must hold a string here.
        out.writeString(isSupportMultiAudio)

        // This is the last slot. A new property has to be appended both here and at the end of the
        // Parcel constructor.
        out.writeString(strPartition)

    }

    // Returns 0, which signals that the flattened form holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentUrlModel> =
            object : Parcelable.Creator<ContentUrlModel> {
                override fun createFromParcel(parcel: Parcel): ContentUrlModel {
                    return ContentUrlModel(parcel)
                }

                // Returns an array of nulls of the requested size for the framework to fill when
                // unparcelling arrays.
                override fun newArray(size: Int): Array<ContentUrlModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
