/*
 * Empty TypeToken subclass for ContentUrlModel, matching the other ContentUrlType classes.
 */
package vn.brivinia.mytvb2c.views.home

import unnamed.TypeToken

import vn.brivinia.mytvb2c.data.models.ContentUrlModel

class ContentUrlTypeD : TypeToken<ContentUrlModel>() {
}
