/*
 * Builds a Repository from NetworkModule's own providers (header interceptor, OkHttp client, Gson
 * converter, base URL) and calls it against TestBackend for login, company login, masters, leads,
 * token expiry and failing requests. The repository and CommonApi answer through callbacks, so
 * await turns each callback into a return value by running the main looper until the answer
 * arrives or 10 seconds pass. call wraps one Retrofit request in an ApiProcessor and returns a
 * (response, error) pair with exactly one side set. The repository and the tests share one
 * DataStore, which lets the expiry test watch the stored user being removed.
 */
package com.torrimex.smartpm.network

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.torrimex.smartpm.AppController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.response_models.GetLeadsResponse
import com.torrimex.smartpm.models.response_models.GetMastersResponse
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.common.CommonApi
import com.zalrorel.mvvmdemo.database.datastore.DataStoreModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.time.Duration

/** Repository and CommonApi against the backend stand-in, through the app's own network module. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val app: AppController = ApplicationProvider.getApplicationContext()
    /**
     * Kotlin runs property initialisers in declaration order, so the backend is set up before the
     * Retrofit client and the repository below are built.
     */
    private val stub = TestBackend.use()
    /**
     * The same DataStoreUtil goes into the Repository, so the test reads and writes the store the
     * repository clears.
     */
    private val dataStoreUtil = DataStoreUtil(DataStoreModule().getDataStore(app))
    private val repo = NetworkModule().run {
        val api = provideApiService(
            provideRetrofit(provideOkHttpClient(provideHeaderInterceptor()), gsonConverterFactory(), provideBaseUrl())
        )
        Repository(app, api, dataStoreUtil, WorkManager.getInstance(app), app.appLogger)
    }

    /**
     * Calls block with a callback that stores the answer, then pumps the main looper until the
     * answer arrives. The NONE sentinel separates "no answer yet" from an answer of null, such as
     * reading a user that is not stored.
     */
    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        block { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result === NONE) {
            // Throws IllegalStateException("no answer") after 10 seconds of wall time.
            check(System.currentTimeMillis() < end) { "no answer" }
            // Moves Robolectric's main looper forward by 50 ms of its clock so posted callbacks
            // run, then sleeps briefly in real time so background threads can post their work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // The cast is unchecked; the type comes only from the caller's T.
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /** An ApiProcessor that hands on the response or the error message. */
    private fun <T> call(send: suspend (RetrofitApi) -> Response<T>): Pair<Response<T>?, String?> = await { done ->
        repo.makeCall(object : ApiProcessor<Response<T>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi) = send(retrofitApi)
            // A response reaches the test as (response, null) and an error as (null, message), so
            // callers can destructure or pick first or second.
            override fun onResponse(res: Response<T>) = done(res to null)
            override fun onError(message: String) = done(null to message)
        })
    }

    private fun login(email: String, password: String) = call {
        // The field values in this map make up the login request body the backend receives.
        it.loginApi(hashMapOf("email" to email, "password" to password, "app_type" to "android main app", "app_version" to "2.2"))
    }

    @Test
    fun seededUserLogsInToACompanyAndReadsMastersAndLeads() {
        // Both !! calls fail the test if login gave an error or the response had no body; the
        // token returned here authorises the company login.
        val loginUser = login("bob@torrimex.example", "BobPass#77").first!!.body()!!
        val user = call {
            it.companyLoginApi(
                mutableMapOf("company_code" to "TRX", "email" to "bob@torrimex.example", "password" to "BobPass#77"),
                mutableMapOf("authorization" to loginUser.token)
            )
        }.first!!.body()!!.apply { company_code = "TRX" }

        // first!! fails the test if the masters call answered with an error instead of data.
        val masters = await<Pair<GetMastersResponse?, String?>> { done ->
            CommonApi.getMastersApi(user, repo) { data, error -> done(data to error) }
        }.first!!
        assertTrue(masters.users.isNotEmpty() && masters.job_statuses.isNotEmpty())
        // The first division from masters is used to query leads and to check every lead returned.
        val division = masters.division_id.first()

        // Leads are asked for the current calendar year, passed as a string.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR).toString()
        val leads = await<Pair<GetLeadsResponse?, String?>> { done ->
            CommonApi.getLeadsApi(division, user, year, "50", repo, 1) { data, error -> done(data to error) }
        }.first!!
        assertTrue(leads.items!!.isNotEmpty())
        // Every lead returned must belong to the division that was asked for.
        assertTrue(leads.items!!.all { it.division_id == division.id })
    }

    @Test
    fun wrongPasswordGivesTheServersMessage() {
        val (response, error) = login("bob@torrimex.example", "wrong-password")
        assertNull(response)
        // The message must come from the server's reply, not be the fixed "UnAuthorized" string
        // the expired-token path gives.
        assertTrue(error!!.isNotBlank() && error != "UnAuthorized")
    }

    @Test
    fun expiredTokenDropsTheStoredUserAndBroadcastsLogout() {
        val stale = User(id = "2", token = "expired", company_code = "TRX")
        // A user with a token the backend rejects is stored as the signed-in user.
        dataStoreUtil.saveObject(DataStoreKeys.USER_DATA, stale)
        // Reading it back through await ensures the stored user is really present before the call,
        // so the later removal check means something.
        await<User?> { done -> dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { done(it) } }
        val error = await<String?> { done -> CommonApi.getMastersApi(stale, repo) { _, message -> done(message) } }

        // An expired token produces the error "UnAuthorized" rather than a server message.
        assertEquals("UnAuthorized", error)
        // Reading again, the callback receives null once the repository has removed the stored
        // user.
        await<Boolean> { done -> dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { done(it == null) } }
            .let { assertTrue("USER_DATA is removed", it) }
        // The shadowed application records sent broadcasts, so the logout broadcast can be found
        // by its action.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "logout_on_token_expire" })
    }

    @Test
    fun aRequestThatFailsOrAnErrorPageThatIsNotJsonGivesTheGenericMessage() {
        val generic = app.getString(R.string.some_error_occured)
        // An exception thrown while sending, an error page that is not JSON, and an error with an
        // empty body each lead to the app's generic error string.
        assertEquals(generic, call<Any> { throw java.io.IOException("offline") }.second)
        assertEquals(generic, call<Any> { Response.error(400, "<html>Bad Request</html>".toResponseBody()) }.second)
        assertEquals(generic, call<Any> { Response.error(403, "".toResponseBody()) }.second)
    }

    private companion object {
        /**
         * Sentinel identity used by await; compared with ===, so no real answer can be equal to
         * it.
         */
        val NONE = Any()
    }
}
