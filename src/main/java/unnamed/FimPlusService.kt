package unnamed

/**
 * The partner service's API (FimPlusRepository): the add-on flow's calls of PromotionRepository, the
 * intro page and the change of the phone that receives its codes.
 */
interface FimPlusService : PromotionRepository {
    fun getFimPlusInfo(): ApiCall<JsonObject>
    fun changeFimPlusMobile(password: String, mobile: String): ApiCall<JsonObject>
}
