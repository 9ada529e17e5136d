package com.garnolio.fj.ad

/**
 * The places in the app that ask for an ad; [value] is sent to the server as the trigger point.
 */
enum class AdTrigger {
    CLICK_NOVEL,
    COMIC_CHAPTER_BOTTOM,
    COMIC_DETAILS_BOTTOM,
    COMIC_DETAILS_CHAPTER,
    COMIC_DETAILS_UNLOCK,
    COMIC_SEARCH_BOTTOM,
    COMIC_SEARCH_UNLOCK,
    DAN_HOME_DOWN_NATIVE,
    DAN_HOME_LIST_NATIVE,
    DAN_HOME_UP_NATIVE,
    DIALOG_VIP_NATIVE,
    HAN_HOME_DOWN_NATIVE,
    HAN_HOME_LIST_NATIVE,
    HAN_HOME_UP_NATIVE,
    MAIN_REWARDED,
    MINE_BOTTOM,
    MINE_NATIVE,
    ORDER_BOTTOM,
    OUT_ADS_BACK,
    PAY_DIALOG_BOTTOM,
    SETTING_BOTTOM;

    val value: String get() = name.lowercase()
}
