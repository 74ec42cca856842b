package com.calretix.app.weather

import android.content.Context
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.`object`.request_param.Coordinate
import com.calretix.app.weather.`object`.request_param.Coordinates
import com.calretix.app.weather.page.x_debug_page.DeveloperOptionActivity
import com.calretix.app.weather.page.x_debug_page.DeveloperOption_SharedPreference
import com.amazonaws.mobile.config.AWSConfiguration
import com.calretix.stub.dynamodb.DynamoDbServer
import com.calretix.stub.server.WeatherServer
import java.net.URI

/** Points the app at a weather server on 127.0.0.1, as the developer option screen does: by default the stand-in, started on a free port. */
fun pointAtLocalServer(context: Context, port: Int = WeatherServer.start(0)): Int {
    DeveloperOption_SharedPreference(context).apply {
        developerOptionIsEnabled = true
        developerOptionType = DeveloperOptionActivity.DevOption_Custom
        developerOptionCustomDomainHttp = "http"
        developerOptionCustomDomainIp = "127.0.0.1"
        developerOptionCustomDomainPort = port.toString()
    }
    return port
}

/** Starts the DynamoDB stand-in on the endpoint res/raw/awsconfiguration.json names, so the app's alarm-setting sync ends within its test. */
fun startDynamoDb(context: Context) {
    DynamoDbServer.start(URI(AWSConfiguration(context).optJsonObject("DynamoDBObjectMapper").getString("Endpoint")).port)
}

/** Weather for Seoul as the stand-in server computes it for the app's request. */
fun seoulWeather(): ResponseData {
    val place = Coordinate(false, "Seoul", "Seoul", 37.57, 126.98)
    val request = Coordinates("weather", "en", "c", "ms", "mm", "android", 700, false, false, false, false, arrayListOf(place))
    // The method is looked up with `getDeclaredMethod` and made accessible, so the test can call
    // it whatever its visibility. The null receiver passed to `invoke` treats it as a static
    // method.
    val method = WeatherServer::class.java.getDeclaredMethod("responseData", Coordinates::class.java, Coordinate::class.java, Long::class.java)
    method.isAccessible = true
    return method.invoke(null, request, place, System.currentTimeMillis()) as ResponseData
}
