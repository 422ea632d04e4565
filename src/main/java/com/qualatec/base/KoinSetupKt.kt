/*
 * Builds the Koin module that supplies database and HTTP engine factories, and starts Koin with
 * the application context. The database factory is a singleton. Each call to it opens a
 * SQLCipher-encrypted SQLDelight database at the given path through a corruption-handling driver,
 * and returns a wrapper that closes the raw driver. The HTTP binding is a Koin factory, so every
 * lookup yields a new HttpClientFactory, which creates Ktor OkHttp engines around a client from
 * RetrofitClient.
 */
package com.qualatec.base

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.qualatec.base.init.startAppKoin
import com.qualatec.base.status.db.AppDatabase
import com.qualatec.base.status.tools.http.HttpClientFactory
import com.qualatec.baselib.net.RetrofitClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttp
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.statussync.StatusDatabaseFactory
import app.statussync.StatusDatabaseWrapper
import app.database.recovery.CorruptionHandlingDriver
import app.util5.AppContext
import status.sdk.AlriTix

/**
 * Creates the Koin module with the database and HTTP engine factories.
 */
fun createAppModule(): Module = module {
    // StatusDatabaseFactory with SQLCipher encryption
    single<StatusDatabaseFactory> { 
        // Only the factory object is shared; every invocation creates its own driver and database.
        StatusDatabaseFactory { dbPath, passphrase ->
            val driver = AndroidSqliteDriver(
                schema = AppDatabase.Companion.schema,
                context = get(),
                name = dbPath,
                factory = SupportFactory(SQLiteDatabase.getBytes(passphrase.toCharArray()), null, false),
            )
            
            val database = AppDatabase(
                CorruptionHandlingDriver(
                    context = get(),
                    dbName = dbPath,
                    delegate = driver,
                ),
            )
            // The callback closes the unwrapped driver, releasing the connection the wrapper owns.
            StatusDatabaseWrapper(database) {
                driver.close()
            }
        }
    }
    
    // HttpClientFactory backed by the Ktor OkHttp engine
    factory<HttpClientFactory> {
        object : HttpClientFactory {
            override fun create(configBlock: HttpClientEngineConfig.() -> Unit): HttpClientEngine =
                OkHttp.create {
                    configBlock()
                    // This assignment runs after configBlock, so a caller's config cannot replace
                    // the preconfigured client.
                    preconfigured = RetrofitClient(get(), AlriTix.params.baseUrl).getUnsafeOkHttpClient()
                }
        }
    }
}

/**
 * Initialize Koin with Android context.
 */
fun initKoin() {
    startAppKoin {
        // The get() calls in the module that resolve a Context are served by this application
        // context.
        androidContext(AppContext.getInstance().application)
    }
}
