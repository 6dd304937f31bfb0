package unnamed

import vn.brivinia.mytvb2c.model.ChannelZeroContentModel

/**
 * The concrete subclass keeps MutableList<ChannelZeroContentModel> in its generic superclass
 * despite erasure.
 */
class ClipListTypeToken : zg2<MutableList<ChannelZeroContentModel>>()
