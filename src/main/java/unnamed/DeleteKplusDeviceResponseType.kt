package unnamed

/**
 * This is the Gson type for the K+ delete response. deleteKplusDevice ignores the parsed data.
 */
class DeleteKplusDeviceResponseType : TypeToken<HomeData>()
