package unnamed

interface PromotionRepository : BaseApi {
    fun getListExtraProduct(): bu2<tf2>
    fun register(productCode: String, password: String, confirmPassword: String): bu2<tf2>
    /**
     * The order differs from register: password comes before productCode.
     */
    fun cancel(password: String, productCode: String): bu2<tf2>
    fun getOTP(productCode: String, phoneNumber: String, email: String): bu2<tf2>
}
