package com.garnolio.fj.ui.fragment.comic

/**
 * The two comic home labels; ComicLabelFragment maps GIRL to the display "danman" and BOY to
 * "hanman".
 */
enum class ComicLabelType {
    GIRL, BOY
}
