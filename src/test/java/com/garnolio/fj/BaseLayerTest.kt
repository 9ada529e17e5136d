/*
 * Uses ScriptedServer, whose answer for each path a test sets, to check two things. It checks how
 * BaseRepository turns replies into data or an ApiException, and how launchRequest routes results
 * and failures into a view model's LiveData. The server is stopped after each test, and the second
 * test also stops it midway to cause a failure that carries no API code.
 */
package com.garnolio.fj

import android.os.Looper
import com.garnolio.fj.data.exception.ApiException
import com.garnolio.fj.data.repository.VipRepository
import com.garnolio.fj.viewmodel.mine.OrderViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The answer rules of BaseRepository and the routing of BaseViewModel.launchRequest. */
@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {
    private val server = ScriptedServer()

    @After
    fun stop() = server.stop()

    /**
     * Returns the ApiException that the call throws, and a normal return fails the test. The extra
     * throw gives the try branch the type Nothing, because fail is declared as returning Unit.
     */
    private fun apiError(block: suspend () -> Unit): ApiException = try {
        runBlocking { block() }
        fail("no ApiException"); throw AssertionError()
    } catch (e: ApiException) {
        e
    }

    @Test
    fun repositoryYieldsDataOrApiExceptionWithTheCode() {
        server.answer("/api/getMemberPriceList", 200,
            """{"code":200,"data":[{"id":"p1","title":"Month","price":"9"}]}""")
        assertEquals("Month", runBlocking { VipRepository().getMemberPriceList() }.single().title)

        // An HTTP 503 with an empty body and an HTTP 200 whose body has code 520 both become an
        // ApiException with that code. The body's msg is carried along.
        server.answer("/api/getMemberPriceList", 503, "")
        assertEquals(503, apiError { VipRepository().getMemberPriceList() }.code)

        server.answer("/api/getMemberPriceList", 200, """{"code":520,"msg":"members only"}""")
        val e = apiError { VipRepository().getMemberPriceList() }
        assertEquals(520 to "members only", e.code to e.msg)
    }

    @Test
    fun launchRequestPostsSuccessOnMainAndRoutesFailures() {
        val vm = OrderViewModel()
        server.answer("/api/underTheNameOfTheOrder", 200, """{"code":200,"data":[{"orderId":"o1"}]}""")
        var onMain = false
        // The observer records whether the value was delivered on the main looper's thread.
        vm.orderListResult.observeForever { onMain = Looper.myLooper() == Looper.getMainLooper() }
        vm.getUnderTheNameOfTheOrder()
        waitFor { vm.orderListResult.value != null }
        assertTrue(onMain)

        server.answer("/api/underTheNameOfTheOrder", 200, """{"code":510,"msg":"locked"}""")
        vm.getUnderTheNameOfTheOrder()
        // An API error sets apiException with its code and sets errorState to the server's msg.
        waitFor { vm.apiException.value != null }
        assertEquals(510, vm.apiException.value!!.code)
        assertEquals("locked", vm.errorState.value)

        // With the server stopped, the request fails without an API answer, so errorState is set
        // while apiException stays null. A fresh view model is used so that earlier values cannot
        // satisfy the wait.
        server.stop()
        val other = OrderViewModel()
        other.getUnderTheNameOfTheOrder()
        waitFor { other.errorState.value != null }
        assertNull(other.apiException.value)
    }
}
