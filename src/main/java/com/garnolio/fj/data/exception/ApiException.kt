package com.garnolio.fj.data.exception

/**
 * A failed call: the HTTP status or the server's business code, with its message.
 */
class ApiException(val code: Int, val msg: String?) : Exception(msg)
