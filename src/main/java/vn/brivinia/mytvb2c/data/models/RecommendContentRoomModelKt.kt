/*
 * Builds a RecommendContentRoomModel by creating an empty instance and applying the caller's
 * setter block to it.
 */
@file:JvmName("RecommendContentRoomModelKt")

package vn.brivinia.mytvb2c.data.models

public inline fun createRecommendContentRoomModel(block: RecommendContentRoomModel.() -> Unit): RecommendContentRoomModel =
    RecommendContentRoomModel().apply(block)
