package com.garnolio.fj.data.model.remote

/**
 * A video as search results show it: the same fields as [VideoData].
 */
typealias VideoData1 = VideoData
