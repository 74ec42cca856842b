package com.calretix.app.weather.network.z_decryption

import java.io.ByteArrayInputStream
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.Okio
import okio.Source

/**
 * Reverses the whole response body byte for byte, then gunzips the result. The headers are kept as
 * they are.
 */
class DecryptionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the response is changed. The request goes out exactly as given.
        return decryption(chain.proceed(chain.request()))
    }

    //꼼수 디크립션
    @Throws(IOException::class)
    private fun decryption(response: Response): Response {
        // 1. 헤더를 변경하지 않고 받아온 바이트 배열을 뒤로 뒤집어서 새로운 바이트 배열에 저장
        //    okhttp3.internal.http.RealResponseBody 사용
        return if (response.body() == null) {
            // A response without a body passes through untouched.
            response
        } else {
            //바이트 정렬 순 뒤집기
            val reverseBytes = response.body()!!.bytes().reversedArray()
            //gzip 디코딩
            val source: Source = GzipSource(
                Okio.source(ByteArrayInputStream(reverseBytes))
            )

            //리스폰스 반환
            response
                .newBuilder()
                //헤더는 그대로 사용
                .headers(response.headers().newBuilder().build())
                //body 만 복호화된 걸로 변경 (byte 반전 후 gzip 해제)
                .body(
                    RealResponseBody(
                        response.body()!!.contentType().toString(),
                        response.body()!!.contentLength(),
                        Okio.buffer(source)
                    )
                )
                .build()
        }
    }
}
