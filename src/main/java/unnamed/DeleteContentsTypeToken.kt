/*
 * Gson token that keeps List<ContentModel.Data> as a runtime type, used to parse the
 * delete-contents response.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import vn.privavel.b2c.androidtv.common.model.ContentModel

class DeleteContentsTypeToken : TypeToken<List<ContentModel.Data>>()
