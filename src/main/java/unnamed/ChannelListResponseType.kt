/*
 * Type token for parsing a response body as a list of ContentModel.Data items.
 */
package unnamed

import vn.privavel.b2c.androidtv.common.model.ContentModel

class ChannelListResponseType : TypeToken<List<ContentModel.Data>>()
