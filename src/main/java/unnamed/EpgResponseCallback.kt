package unnamed

import vn.brivinia.mytvb2c.model.EpgModel

/**
 * A concrete zg2 for EpgModel responses, passed by TvodListPresenter.
 */
class EpgResponseCallback : zg2<EpgModel>()
