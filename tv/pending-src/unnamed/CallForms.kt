package unnamed

// Plain-call forms of helpers declared as extensions (AppExtensionsKt, CommonUtilsKt), as many
// callers write them: appendApiVersion(path) for path.appendApiVersion(), and so on.

fun appendApiVersion(path: String): String = path.appendApiVersion()

fun getInt(json: JsonObject, key: String, defVal: Int = 0): Int = json.getInt(key, defVal)

fun getString(json: JsonObject, key: String, defVal: String = ""): String = json.getString(key, defVal)

fun toJsonObj(source: String): JsonObject? = source.toJsonObj()

fun toJsonArr(source: String): JsonArray = source.toJsonArr()

fun toMd5(source: String): String = source.toMd5()

fun getErrorMessage(throwable: Throwable, apiNo: String = ""): String = throwable.getErrorMessage(apiNo)

fun removeVNCharacter(source: String): String = source.removeVNCharacter()

fun replaceSpaceWithUnderscore(source: String): String = source.replaceSpaceWithUnderscore()

fun Boolean?.orFalse(): Boolean = this ?: false
