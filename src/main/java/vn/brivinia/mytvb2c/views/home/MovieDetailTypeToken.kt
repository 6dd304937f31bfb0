/*
 * Empty TypeToken subclass whose type argument is MovieDetailModel.
 */
package vn.brivinia.mytvb2c.views.home

import unnamed.TypeToken

import vn.brivinia.mytvb2c.model.MovieDetailModel

class MovieDetailTypeToken : TypeToken<MovieDetailModel>() {
}
