/*
 * Hilt module that builds the app-wide networking stack as singletons. The header interceptor goes
 * into the OkHttpClient, the client and a lenient Gson converter go into Retrofit together with
 * the base URL, and Retrofit then builds the RetrofitApi proxy. Dagger builds these in dependency
 * order, not in the order they are declared. The module also supplies a coroutine exception
 * handler that reports failures through AppLogger.
 */
package com.torrimex.smartpm.network

import com.torrimex.smartpm.logging.AppLogger
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Connect, read and write each get one minute. Application interceptors run in the order they
     * are added, so the header interceptor is the last one to change the request before it is
     * sent.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(headerInterceptor: Interceptor): OkHttpClient {
        val loggingInterceptor =
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        return OkHttpClient.Builder()
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .retryOnConnectionFailure(true)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .build()
    }
    @Provides
    @Singleton
    fun gsonConverterFactory(): GsonConverterFactory {
        // Lenient parsing accepts JSON that strict mode rejects, such as unquoted names or
        // single-quoted strings.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory, BASE_URL: String): Retrofit {
        // BASE_URL is filled from provideBaseUrl, the only String binding here. The coroutine call
        // adapter lets RetrofitApi methods return Deferred results.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): RetrofitApi {
        // Retrofit builds a dynamic proxy that implements the interface, and because the binding
        // is a singleton, every injection site shares it.
        return retrofit.create(RetrofitApi::class.java)
    }

    /**
     * Retrofit requires the base URL to end with "/". Bound by its bare String type, so another
     * unqualified String binding would clash. The system property smartpm.base.url points it at
     * another server (the stand-in in stubs/ on this machine).
     */
    @Provides
    fun provideBaseUrl(): String = System.getProperty("smartpm.base.url", "https://backend.example/api/")

    @Provides
    @Singleton
    fun provideHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val timezone: TimeZone = TimeZone.getDefault()

            // header() replaces any existing value with the same name instead of adding a second
            // one, so each request carries exactly one "timezone" header and one "Accept" header.
            val requestBuilder: Request.Builder = chain.request().newBuilder()
                .header("timezone", timezone.id)
                .header("Accept", "application/json")

            val request: Request = requestBuilder.build()
            chain.proceed(request)
        }
    }
    @Provides
    @Singleton
    fun exceptionHandler(appLogger: AppLogger): CoroutineExceptionHandler {
        // The object is both the context element, under the CoroutineExceptionHandler key, and the
        // handler itself, so it works only when it is added to a coroutine context.
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // The message can be null, and then the class name, such as
                // "IllegalStateException", is logged instead.
                appLogger.logError("Coroutine", exception.message ?: exception.javaClass.simpleName, exception)
            }
        }
    }

}
