package unnamed

import vn.brivinia.mytvb2c.model.EpgModel
import com.google.gson.reflect.TypeToken

/**
 * A concrete TypeToken for EpgModel responses, passed by TvodListPresenter.
 */
class EpgResponseCallback : TypeToken<EpgModel>()
