/*
 * Carries one notification log record, made of an id, a style and a bill number, between Android
 * components as a Parcelable.
 */
package vn.brivinia.mytvb2c.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.BillNumberGenerator

/**
 * Log chi tiết NOTIFICATION
 */
class LogNotificationModel(
    val notificationId: Int = 0,
    val notificationStyle: Int = 0,
    val billNumber: String = BillNumberGenerator.createBillNumber("o")
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order (two ints, then the string) must match the read order in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(notificationId)
        out.writeInt(notificationStyle)
        out.writeString(billNumber)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LogNotificationModel> =
            object : Parcelable.Creator<LogNotificationModel> {
                override fun createFromParcel(source: Parcel): LogNotificationModel {
                    // The cast throws if the parcel yields a null string.
                    return LogNotificationModel(source.readInt(), source.readInt(), source.readString() as String)
                }

                override fun newArray(size: Int): Array<LogNotificationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
