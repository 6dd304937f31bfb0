/*
 * Each alias applies to the whole package, so changing a target here changes the type that every
 * unimported use in the package refers to.
 */
package unnamed

// Library classes that this package's files name without an import.

typealias SerializedName = com.google.gson.annotations.SerializedName
typealias JsonObject = com.google.gson.JsonObject
typealias JsonArray = com.google.gson.JsonArray
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias DataBindingUtil = androidx.databinding.DataBindingUtil
typealias Schedulers = io.reactivex.schedulers.Schedulers
typealias BarcodeFormat = com.google.zxing.BarcodeFormat
