/*
 * Gives Gson the full list type for parsing AdPlayer's ad JSON.
 */
package vn.brivinia.mytvb2c.player.common

import unnamed.TypeToken
import vn.brivinia.mytvb2c.model.AdsMediaModel

class AdsMediaListType : TypeToken<MutableList<AdsMediaModel>>()
