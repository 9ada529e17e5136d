package com.garnolio.fj.ui.callback

/**
 * Told how far, in pixels, a comic home page has scrolled from its top.
 */
interface HomeScrollListener {
    fun scroll(scroll: Int)
}
