/*
 * Subclass of TypeToken whose type argument is ArrayList<ContentModel.Data>.
 */
package vn.brivinia.mytvb2c.views.home

import java.util.ArrayList

import unnamed.TypeToken

import vn.privavel.b2c.androidtv.common.model.ContentModel

class ContentModelListTypeToken : TypeToken<ArrayList<ContentModel.Data>>()
