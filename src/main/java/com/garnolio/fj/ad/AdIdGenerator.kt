package com.garnolio.fj.ad

import java.util.UUID

/**
 * Makes the group ids that tie the ads of one flow together in the server's ad records.
 */
object AdIdGenerator {
    fun generateIdForAdGroupId(): String = UUID.randomUUID().toString()
}
