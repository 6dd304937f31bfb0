/*
 * Captures the UserInfo type for safeApiResult in getUserInfoV2.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.brivinia.mytvb2c.model.UserInfo

class UserInfoTypeToken: TypeToken<UserInfo>()
