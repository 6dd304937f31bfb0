/*
 * Subclass of TypeToken whose type argument is ArrayList<ContentPartitionModel>, adding no
 * members.
 */
package vn.brivinia.mytvb2c.views.home

import java.util.ArrayList

import unnamed.TypeToken

import vn.brivinia.mytvb2c.model.ContentPartitionModel

class ContentPartitionListTypeToken : TypeToken<ArrayList<ContentPartitionModel>>()
