/*
 * Installs a JsonLogger as the AppLogger output when the application is created.
 */
package vn.privavel.b2c.androidtv.common.base

import androidx.multidex.MultiDexApplication
import unnamed.AppLogger
import unnamed.JsonLogger

open class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        AppLogger.setLogger(JsonLogger())
    }
}
