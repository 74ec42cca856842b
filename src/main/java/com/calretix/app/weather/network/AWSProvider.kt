/*
 * Holds the app's AWS state as a singleton. initialize loads AWSConfiguration, installs a default
 * IdentityManager and reports through its callback whether a user id was obtained. On its first
 * call, getDynamoDBMapper builds a DynamoDB client and mapper from that identity's credentials and
 * the stored configuration, then reuses them. initialize must run before the first
 * getDynamoDBMapper call, because configuration is lateinit and reading it earlier throws.
 */
package com.calretix.app.weather.network

import android.content.Context
import android.util.Log
import com.amazonaws.mobile.auth.core.IdentityHandler
import com.amazonaws.mobile.auth.core.IdentityManager
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapperConfig
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient
import com.amazonaws.ClientConfiguration
import com.calretix.stub.cognito.SignInStandIn

object AWSProvider {

    private const val TAG = "BaseForegroundService"
    private var dbMapper: DynamoDBMapper? = null
    private var dbClient: AmazonDynamoDBClient? = null

    private lateinit var configuration: AWSConfiguration

    /**
     * Saves skip null attributes, so unset fields leave stored values in place. Every mapped
     * class's table name is replaced by weatherAlarmTableName.
     */
    private val mapperConfig: DynamoDBMapperConfig =
        DynamoDBMapperConfig.Builder()
            .withSaveBehavior(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
            .withTableNameOverride(DynamoDBMapperConfig.TableNameOverride(weatherAlarmTableName))
            .build()
    /**
     * A getter with no backing field, so mapperConfig's initializer above can read it without
     * depending on declaration order.
     */
    private val weatherAlarmTableName: String
        get() = "weather-app-alarm-prod"

    fun initialize(context: Context, callback: (Boolean) -> Unit) {

        // Load the AWS configuration for this context
        configuration = AWSConfiguration(context)

        // Set up the default IdentityManager and request the user id
        IdentityManager.setDefaultIdentityManager(IdentityManager(context, SignInStandIn(context, configuration), ClientConfiguration()))

        // The callback receives true when an identity id arrives and false on an error.
        IdentityManager.getDefaultIdentityManager().getUserID(object : IdentityHandler {
            override fun onIdentityId(identityId: String) {
                Log.d("$TAG", "UserId is $identityId")

                return callback(true)
            }

            override fun handleError(exception: Exception) {
                Log.d("$TAG", "get UserId Exception is $exception")

                return callback(false)
            }
        })
    }

    fun getIdentityManager(): IdentityManager? {

        return IdentityManager.getDefaultIdentityManager()
    }

    /** Same as getIdentityManager, for callers that read it as a property. */
    val identityManager: IdentityManager?
        @JvmName("identityManager") get() = getIdentityManager()

    /** Same as getDynamoDBMapper, for callers that read it as a property. */
    val dynamoDBMapper: DynamoDBMapper?
        @JvmName("dynamoDBMapper") get() = getDynamoDBMapper()

    fun getDynamoDBMapper(): DynamoDBMapper? {

        // Created lazily on first use
        if (dbMapper == null) {
            Log.d("$TAG", "dbMapper init")

            val credentialsProvider = getIdentityManager()?.credentialsProvider
            dbClient = AmazonDynamoDBClient(credentialsProvider)

            // dbClient keeps the client the mapper is built on, so the Endpoint override below
            // reaches the same client the mapper uses.
            dbMapper = DynamoDBMapper.builder()
                .awsConfiguration(configuration)
                .dynamoDBClient(dbClient)
                .dynamoDBMapperConfig(mapperConfig)
                .build()
            // The mapper sets the region; the server address is the setting's Endpoint, when given.
            configuration.optJsonObject("DynamoDBObjectMapper")?.optString("Endpoint")
                ?.takeIf { it.isNotEmpty() }?.let { dbClient?.setEndpoint(it) }
        }

        return dbMapper
    }

    /**
     * True only when a default identity manager is present and it holds a cached user id.
     */
    fun isAlreadyAwsCachedId(): Boolean {
        if (getIdentityManager() != null && getIdentityManager()?.cachedUserID != null) {
            return true
        }

        return false
    }
}
