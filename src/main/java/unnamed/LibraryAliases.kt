package unnamed

// Library classes that the code names under short or other names (one alias per name).

typealias eg2 = com.google.gson.annotations.SerializedName
typealias JsonName = com.google.gson.annotations.SerializedName
typealias JsonKey = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias tf2 = com.google.gson.JsonObject
typealias JsonObject = com.google.gson.JsonObject
typealias nf2 = com.google.gson.JsonArray
typealias JsonArray = com.google.gson.JsonArray
typealias qf2 = com.google.gson.JsonElement
typealias JsonElement = com.google.gson.JsonElement
typealias zg2<T> = com.google.gson.reflect.TypeToken<T>
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
typealias bu2<T> = io.reactivex.Observable<T>
typealias ApiCall<T> = io.reactivex.Observable<T>
typealias qu2 = io.reactivex.disposables.CompositeDisposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias zf3 = kotlinx.coroutines.GlobalScope
typealias GlobalCoroutineScope = kotlinx.coroutines.GlobalScope
typealias CoroutineDispatchers = kotlinx.coroutines.Dispatchers
typealias rd = androidx.databinding.DataBindingUtil
typealias DataBindingUtil = androidx.databinding.DataBindingUtil
typealias ComponentProvider = androidx.databinding.DataBindingUtil
typealias t8 = androidx.core.content.ContextCompat
typealias ContextCompatHelper = androidx.core.content.ContextCompat
typealias ConstraintSetBuilder = androidx.constraintlayout.widget.ConstraintSet
typealias HomeData = com.google.gson.JsonElement
typealias ErrorResponse = com.google.gson.JsonElement
typealias Schedulers = io.reactivex.schedulers.Schedulers
typealias ResponseDataException = com.google.gson.JsonSyntaxException
typealias ResponseParseException = com.google.gson.JsonParseException
typealias BarcodeFormat = com.google.zxing.BarcodeFormat
typealias DatabaseBase = androidx.room.RoomDatabase
typealias DatabaseFactory = androidx.room.Room
typealias EventData = org.json.JSONObject
typealias PreferenceProvider = android.preference.PreferenceManager
typealias ServiceInitializer = com.google.firebase.FirebaseApp
typealias LibraryInitializer = net.danlew.android.joda.JodaTimeAndroid
typealias AdvertisingIdProvider = com.google.android.gms.ads.identifier.AdvertisingIdClient
typealias ImageRequestListener<R> = com.bumptech.glide.request.RequestListener<R>
typealias ImageLoadException = com.bumptech.glide.load.engine.GlideException
typealias ImageTarget<R> = com.bumptech.glide.request.target.Target<R>
typealias ImageDataSource = com.bumptech.glide.load.DataSource
// The common module's resource holders: one resource table (pio.enf.navigatiON.R) serves the app.
typealias StyleableIds = pio.enf.navigatiON.R.styleable
typealias ColorIds = pio.enf.navigatiON.R.color
typealias DimenIds = pio.enf.navigatiON.R.dimen
typealias DrawableIds = pio.enf.navigatiON.R.drawable
typealias LayoutIds = pio.enf.navigatiON.R.layout
typealias LayoutIdConstants = pio.enf.navigatiON.R.layout
typealias ViewIds = pio.enf.navigatiON.R.id
typealias KeyIds = pio.enf.navigatiON.R.id
typealias ScaleFractionIds = pio.enf.navigatiON.R.fraction
typealias RecommendItem = com.google.gson.JsonObject
typealias StyleIds = pio.enf.navigatiON.R.style
