package com.garnolio.fj.common.base

/**
 * The state of the last request started by [BaseViewModel.launchRequest].
 */
enum class LoadingState { Loading, Success, Error }
