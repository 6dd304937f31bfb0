/*
 * Holds an advertisement description that Gson fills from JSON through the SerializedName keys,
 * and that Android components can pass between each other as a Parcelable. The top-level model
 * owns several optional nested parts: an auto-close timer with text styling, a countdown block
 * with text and box placement, a list of buttons with color and border settings, a string map, and
 * logging info. Each writeToParcel emits its fields in one fixed order, and each Parcel
 * constructor reads them back in that same order, so the two must always change together. Optional
 * objects and the map are preceded by an int flag (0 for absent, 1 for present), and the button
 * list is preceded by its size.
 */
package vn.brivinia.mytvb2c.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults let Kotlin callers omit the trailing optional parts, while the Parcel constructor
 * always passes every argument explicitly. endDate is a var, so it can be reassigned after
 * construction; the other constructor fields are fixed.
 */
data class AdvertiseModel(
    @SerializedName("advertise_id")
    val advertiseId: Int,
    @SerializedName("promotion_id")
    val promotionId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type_content")
    val typeContent: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("process_type")
    val processType: Int,
    @SerializedName("call_module_android")
    val moduleCall: String,
    @SerializedName("place_view")
    val placeView: Int,
    @SerializedName("number_view")
    val numberView: Int,
    @SerializedName("end_date")
    var endDate: String,
    @SerializedName("auto_close_timer")
    val timerAutoClose: TimerAutoClose?,
    @SerializedName("count_down")
    val giftRemain: GiftRemain? = null,
    @SerializedName("button")
    val buttons: List<Button> = ArrayList(),
    @SerializedName("menu_link_data")
    val menuLinkData: HashMap<String, String>? = null,
    @SerializedName("log_behaviour_info")
    val logBehaviourInfo: LogBehaviourInfo? = null
) : Parcelable {
    /**
     * Rebuilds the model by reading values in exactly the order writeToParcel wrote them; any
     * change of order or type shifts every later read. Each readString()!! throws
     * NullPointerException if null was written for that field. Nested objects are decoded through
     * their CREATOR only after their presence flag reads nonzero.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.readInt(),
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        parcelIn.readInt(),
        parcelIn.readString()!!,
        parcelIn.readInt(),
        parcelIn.readInt(),
        parcelIn.readString()!!,
        if (parcelIn.readInt() == 0) null else TimerAutoClose.createFromParcel(parcelIn),
        if (parcelIn.readInt() == 0) null else GiftRemain.createFromParcel(parcelIn),
        with(mutableListOf<Button>()) {
            // The count written before the buttons decides how many Button blocks are read. A
            // count of 0 yields an empty list, never null.
            repeat(parcelIn.readInt()) {
                add(Button.createFromParcel(parcelIn))
            }
            // with returns its lambda's result, so returning the list here makes it the
            // constructor argument.
            this
        },
        if (parcelIn.readInt() == 0) null else HashMap<String, String>().apply {
            // Reads the entry count and then key/value pairs in written order. A null key or value
            // becomes an empty string, so two null keys would collapse into one "" entry holding
            // the later value.
            repeat(parcelIn.readInt()) {
                put(parcelIn.readString().orEmpty(), parcelIn.readString().orEmpty())
            }
        },
        if (parcelIn.readInt() == 0) null else LogBehaviourInfo.createFromParcel(parcelIn)
    )

    /**
     * Declared in the body rather than the primary constructor, so it is neither parceled nor part
     * of the generated equals, hashCode, copy or toString. After unparceling it starts again at 0.
     */
    var numShowed: Int = 0
    /**
     * Like numShowed, it stays outside the parcel and the data class members, so it comes back as
     * an empty string after a parcel round trip.
     */
    var dateShowed: String = ""

    /**
     * Writes the scalars first, then each optional part behind a presence flag, keeping the order
     * that the Parcel constructor expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(advertiseId)
        dest.writeString(promotionId)
        dest.writeString(name)
        dest.writeString(typeContent)
        dest.writeString(content)
        dest.writeInt(processType)
        dest.writeString(moduleCall)
        dest.writeInt(placeView)
        dest.writeInt(numberView)
        dest.writeString(endDate)
        // For a null timer only the 0 is written, so the reader sees 0 and moves straight on to
        // the giftRemain flag.
        if (timerAutoClose == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timerAutoClose.writeToParcel(dest, flags)
        }
        if (giftRemain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            giftRemain.writeToParcel(dest, flags)
        }
        // The size goes first so the reader knows how many Button blocks follow. For example, two
        // buttons are written as 2 followed by both buttons' fields.
        dest.writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(dest, flags)
        }
        // A null map writes only 0. A map holding one entry "a" to "b" writes 1, 1, "a", "b",
        // which the constructor reads as flag, size, key and value.
        if (menuLinkData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(menuLinkData.size)
            for (entry in menuLinkData) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
        if (logBehaviourInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logBehaviourInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor; every nested type does
     * the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parsed from the auto_close_timer object: the "timer" key fills timeout as an int, plus a
     * message and an optional style block.
     */
    data class TimerAutoClose(
        @SerializedName("timer")
        val timeout: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("message_info")
        val config: Config?
    ) : Parcelable {
        /**
         * The read order is the timeout int, the message string, then a presence flag followed by
         * Config when the flag is 1.
         */
        constructor(parcelIn: Parcel) : this(
            parcelIn.readInt(),
            parcelIn.readString()!!,
            if (parcelIn.readInt() == 0) null else Config.createFromParcel(parcelIn)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(timeout)
            dest.writeString(message)
            // Config is nullable, so it gets a 0/1 flag, just like the optional parts of the outer
            // model.
            if (config == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                config.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * All four values stay as the raw strings from JSON; nothing here parses them into numbers
         * or colors.
         */
        data class Config(
            @SerializedName("top")
            val top: String,
            @SerializedName("left")
            val left: String,
            @SerializedName("font-size")
            val fontSize: String,
            @SerializedName("color")
            val textColor: String
        ) : Parcelable {
            /**
             * Reads the four strings in declaration order to match writeToParcel; a null written
             * for any of them makes its !! read throw.
             */
            constructor(parcelIn: Parcel) : this(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(top)
                dest.writeString(left)
                dest.writeString(fontSize)
                dest.writeString(textColor)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
             * Parcelable lookup needs. The enclosing class also calls createFromParcel on it
             * directly.
             */
            companion object CREATOR : Parcelable.Creator<Config> {
                override fun createFromParcel(parcel: Parcel): Config {
                    return Config(parcel)
                }

                /**
                 * Returns an array of the requested length filled with nulls.
                 */
                override fun newArray(size: Int): Array<Config?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<TimerAutoClose> {
            override fun createFromParcel(parcel: Parcel): TimerAutoClose {
                return TimerAutoClose(parcel)
            }

            override fun newArray(size: Int): Array<TimerAutoClose?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has its own Gson keys and its own parcel order: typeProcess as an int, then four strings.
     * The outer model's constructor and writeToParcel never touch it, so it is parceled only on
     * its own.
     */
    data class ProcessData(
        @SerializedName("type_process")
        val typeProcess: Int,
        @SerializedName("product_id")
        val productId: String,
        @SerializedName("promotion_id")
        val promotionId: String,
        @SerializedName("product_name")
        val productName: String,
        @SerializedName("product_info")
        val productInfo: String
    ) : Parcelable {
        /**
         * Reads the int and then the four strings, exactly in the order writeToParcel emits them.
         */
        constructor(parcelIn: Parcel) : this(
            parcelIn.readInt(),
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(typeProcess)
            dest.writeString(productId)
            dest.writeString(promotionId)
            dest.writeString(productName)
            dest.writeString(productInfo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProcessData> {
            override fun createFromParcel(parcel: Parcel): ProcessData {
                return ProcessData(parcel)
            }

            override fun newArray(size: Int): Array<ProcessData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parsed from count_down: number, color and font size as strings, an optional text, and
     * optional text and box placement objects.
     */
    data class GiftRemain(
        @SerializedName("number")
        val number: String,
        @SerializedName("color")
        val textColor: String,
        @SerializedName("font-size")
        val fontSize: String,
        @SerializedName("text_count_down")
        val textRemain: String?,
        @SerializedName("text_location")
        val textLocation: TextLocation?,
        @SerializedName("location")
        val location: Location?
    ) : Parcelable {
        /**
         * textRemain is read without !!, so a null written for it comes back as null instead of
         * throwing.
         */
        constructor(parcelIn: Parcel) : this(
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString(),
            if (parcelIn.readInt() == 0) null else TextLocation.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else Location.createFromParcel(parcelIn)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(number)
            dest.writeString(textColor)
            dest.writeString(fontSize)
            // Parcel.writeString accepts null and readString returns it, so textRemain needs no
            // separate presence flag, unlike the two nested objects below.
            dest.writeString(textRemain)
            if (textLocation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                textLocation.writeToParcel(dest, flags)
            }
            if (location == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                location.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only a color and a font size, both strings, written and read in that order.
         */
        data class TextLocation(
            @SerializedName("color")
            val textColor: String,
            @SerializedName("font-size")
            val fontSize: String
        ) : Parcelable {
            constructor(parcelIn: Parcel) : this(
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(textColor)
                dest.writeString(fontSize)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<TextLocation> {
                override fun createFromParcel(parcel: Parcel): TextLocation {
                    return TextLocation(parcel)
                }

                override fun newArray(size: Int): Array<TextLocation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Width, height, top and left all stay as strings, and the four are written and read in
         * declaration order.
         */
        data class Location(
            @SerializedName("width")
            val width: String,
            @SerializedName("height")
            val height: String,
            @SerializedName("top")
            val top: String,
            @SerializedName("left")
            val left: String
        ) : Parcelable {
            constructor(parcelIn: Parcel) : this(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(width)
                dest.writeString(height)
                dest.writeString(top)
                dest.writeString(left)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel): Location {
                    return Location(parcel)
                }

                override fun newArray(size: Int): Array<Location?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<GiftRemain> {
            override fun createFromParcel(parcel: Parcel): GiftRemain {
                return GiftRemain(parcel)
            }

            override fun newArray(size: Int): Array<GiftRemain?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Sizes and positions are strings, typeButton is an int, defFocus is an optional int, and the
     * colors and border are optional objects. The key background-android fills backgroundColor and
     * background-color fills backgroundColorOld; both are kept side by side.
     */
    data class Button(
        @SerializedName("title")
        val title: String,
        @SerializedName("width")
        val width: String,
        @SerializedName("height")
        val height: String,
        @SerializedName("top")
        val top: String,
        @SerializedName("left")
        val left: String,
        @SerializedName("default-focus")
        val defFocus: Int?,
        @SerializedName("border-radius")
        val borderRadius: String,
        @SerializedName("type-button")
        val typeButton: Int,
        @SerializedName("background-android")
        val backgroundColor: ColorSelector?,
        @SerializedName("background-color")
        val backgroundColorOld: ColorSelector?,
        @SerializedName("font-color")
        val textColorSelector: ColorSelector?,
        @SerializedName("border-android")
        val borderConfig: BorderConfig?,
    ) : Parcelable {
        /**
         * Reads five strings, then defFocus as a flag plus value, then borderRadius and
         * typeButton, then four flagged objects: backgroundColor, backgroundColorOld,
         * textColorSelector and borderConfig.
         */
        constructor(parcelIn: Parcel) : this(
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
            parcelIn.readString()!!,
            parcelIn.readInt(),
            if (parcelIn.readInt() == 0) null else ColorSelector.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else ColorSelector.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else ColorSelector.createFromParcel(parcelIn),
            if (parcelIn.readInt() == 0) null else BorderConfig.createFromParcel(parcelIn),
        )

        /**
         * Mirrors the constructor's order. Swapping two of the three ColorSelector blocks would
         * silently exchange colors, while moving borderConfig would make its strings be read as
         * the wrong type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(width)
            dest.writeString(height)
            dest.writeString(top)
            dest.writeString(left)
            // A nullable Int cannot go straight through writeInt, so a flag precedes it. A
            // defFocus of 3 is written as 1, 3, and null is written as 0 alone.
            if (defFocus == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(defFocus)
            }
            dest.writeString(borderRadius)
            dest.writeInt(typeButton)
            if (backgroundColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                backgroundColor.writeToParcel(dest, flags)
            }
            if (backgroundColorOld == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                backgroundColorOld.writeToParcel(dest, flags)
            }
            if (textColorSelector == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                textColorSelector.writeToParcel(dest, flags)
            }
            if (borderConfig == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                borderConfig.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Border width and color as strings, in that order in the parcel.
         */
        data class BorderConfig(
            @SerializedName("width")
            val width: String,
            @SerializedName("color")
            val color: String
        ) : Parcelable {
            constructor(parcelIn: Parcel) : this(
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(width)
                dest.writeString(color)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<BorderConfig> {
                override fun createFromParcel(parcel: Parcel): BorderConfig {
                    return BorderConfig(parcel)
                }

                override fun newArray(size: Int): Array<BorderConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A default color and a focus color, taken from the JSON keys "default" and "focus".
         */
        data class ColorSelector(
            @SerializedName("default")
            val colorDef: String,
            @SerializedName("focus")
            val colorFocus: String
        ) : Parcelable {
            constructor(parcelIn: Parcel) : this(
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(colorDef)
                dest.writeString(colorFocus)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ColorSelector> {
                override fun createFromParcel(parcel: Parcel): ColorSelector {
                    return ColorSelector(parcel)
                }

                override fun newArray(size: Int): Array<ColorSelector?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(parcel)
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Screen and type strings from log_behaviour_info, written and read in that order.
     */
    data class LogBehaviourInfo(
        @SerializedName("screen")
        val screen: String,
        @SerializedName("type")
        val type: String
    ) : Parcelable {
        constructor(parcelIn: Parcel) : this(
            parcelIn.readString()!!,
            parcelIn.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(screen)
            dest.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LogBehaviourInfo> {
            override fun createFromParcel(parcel: Parcel): LogBehaviourInfo {
                return LogBehaviourInfo(parcel)
            }

            override fun newArray(size: Int): Array<LogBehaviourInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android uses this to rebuild an AdvertiseModel from a Parcel; it delegates to the Parcel
     * constructor above, which in turn calls the nested CREATORs.
     */
    companion object CREATOR : Parcelable.Creator<AdvertiseModel> {
        override fun createFromParcel(parcel: Parcel): AdvertiseModel {
            return AdvertiseModel(parcel)
        }

        override fun newArray(size: Int): Array<AdvertiseModel?> {
            return arrayOfNulls(size)
        }
    }
}
