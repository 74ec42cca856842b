package com.calretix.app.weather.widget.glance.outfit.api

import android.content.Context
import com.calretix.app.weather.`object`.data.ResponseData
import com.calretix.app.weather.widget.glance.outfit.FlutterSharedPrefsHelper

/**
 * SharedPreferences 에 저장된 온도 민감도 설정과 옷 인덱스를 읽어서
 * 최종적인 ClothesRecommendation 을 반환하는 Facade 역할을 수행합니다.
 */
object ClothesAPI {
    
    /**
     * 날씨 정보를 기반으로 옷 추천 결과를 반환하는 함수입니다.
     * 도메인 클래스를 생성하지 않고 불변 데이터 클래스를 사용합니다.
     * 
     * @param context Android Context
     * @param responseData API 응답 데이터 (null 가능)
     * @param isMale true=남성, false=여성
     * @return ClothesRecommendation 추천 결과 (불변 데이터 클래스)
     */
    fun getClothesRecommendation(
        context: Context, 
        responseData: ResponseData?,
        isMale: Boolean = true
    ): ClothesRecommendation {
        val (minTemp, maxTemp) = ClothesTemperatureAPI.getClothesTemperatureRange(context, responseData)
        val sensitivity = FlutterSharedPrefsHelper.getSensitivity(context)
        
        // The hot check runs first, so a range with max ≥ 30 and min ≤ -5 gets the hot outfit.
        // Both extreme branches ignore the actual range and report fixed temperatures.
        return when {
            maxTemp >= ClothesTable.EXTREME_HOT_MAX_TEMPERATURE -> getExtremeHotRecommendation(context, isMale, sensitivity)
            minTemp <= ClothesTable.EXTREME_COLD_MIN_TEMPERATURE -> getExtremeColdRecommendation(context, isMale, sensitivity)
            else -> getRecommendationByTemperature(context, minTemp, maxTemp, isMale, sensitivity)
        }
    }
    
    /**
     * 특정 온도에 대한 옷 추천을 반환하는 함수입니다.
     * 도메인 클래스를 생성하지 않고 불변 데이터 클래스를 사용합니다.
     * 
     * @param context Android Context
     * @param temperature 특정 온도
     * @param isMale true=남성, false=여성
     * @return ClothesRecommendation 추천 결과 (불변 데이터 클래스)
     */
    fun getClothesRecommendationForTemperature(
        context: Context,
        temperature: Int,
        isMale: Boolean = true
    ): ClothesRecommendation {
        val sensitivity = FlutterSharedPrefsHelper.getSensitivity(context)
        
        // Uses the same thresholds and order as getClothesRecommendation. The single temperature
        // is passed as both min and max, so the top and the combination range both come from it.
        return when {
            temperature >= ClothesTable.EXTREME_HOT_MAX_TEMPERATURE -> getExtremeHotRecommendation(context, isMale, sensitivity)
            temperature <= ClothesTable.EXTREME_COLD_MIN_TEMPERATURE -> getExtremeColdRecommendation(context, isMale, sensitivity)
            else -> getRecommendationByTemperature(context, temperature, temperature, isMale, sensitivity)
        }
    }
    
    /**
     * 극단적으로 더운 날씨 (30도 이상)의 옷 추천을 반환하는 함수입니다.
     * 도메인 클래스를 생성하지 않고 불변 데이터 클래스를 사용합니다.
     * 
     * @param context Android Context
     * @param isMale 성별 선택
     * @param sensitivity 온도 민감도 설정
     * @return ClothesRecommendation 추천 결과 (불변 데이터 클래스)
     */
    private fun getExtremeHotRecommendation(
        context: Context, 
        isMale: Boolean, 
        sensitivity: FlutterSharedPrefsHelper.TemperatureSensitivity
    ): ClothesRecommendation {
        // The `!!` throws if this key is not in the top table. The same holds for every literal
        // key looked up this way below.
        val topItem = ClothesTable.findTopByKey("clothes_top__t_shirt")!!
        val topIndex = FlutterSharedPrefsHelper.getClothesIndex(context, "clothes_top__t_shirt", isMale)
        val topImagePath = ClothesTable.getTopImageByIndex("clothes_top__t_shirt", topIndex, isMale)
        
        // Only ColdSensitive adds a thin outer and reports 23..28 instead of 30..40. HeatSensitive
        // and Normal share the else branch, which is why getValidSensitivity reports Normal for
        // HeatSensitive at 30 or above.
        return when (sensitivity) {
            FlutterSharedPrefsHelper.TemperatureSensitivity.ColdSensitive -> {
                val outerItem = ClothesTable.findOuterByKey("clothes_outer__thin")!!
                val outerIndex = FlutterSharedPrefsHelper.getClothesIndex(context, "clothes_outer__thin", isMale)
                val outerImagePath = ClothesTable.getOuterImageByIndex("clothes_outer__thin", outerIndex, isMale)
                ClothesRecommendation(
                    topItem = topItem,
                    outerItem = outerItem,
                    topImagePath = topImagePath,
                    outerImagePath = outerImagePath,
                    topNameResId = ClothesTable.getTranslationResId(topImagePath),
                    outerNameResId = ClothesTable.getTranslationResId(outerImagePath),
                    minTemperature = 23,
                    maxTemperature = 28
                )
            }
            else -> ClothesRecommendation(
                topItem = topItem,
                outerItem = null,
                topImagePath = topImagePath,
                outerImagePath = null,
                topNameResId = ClothesTable.getTranslationResId(topImagePath),
                outerNameResId = null,
                minTemperature = 30,
                maxTemperature = 40
            )
        }
    }
    
    /**
     * 극단적으로 추운 날씨 (영하 5도 이하)의 옷 추천을 반환하는 함수입니다.
     * 도메인 클래스를 생성하지 않고 불변 데이터 클래스를 사용합니다.
     * 
     * @param context Android Context
     * @param isMale 성별 선택
     * @param sensitivity 온도 민감도 설정
     * @return ClothesRecommendation 추천 결과 (불변 데이터 클래스)
     */
    private fun getExtremeColdRecommendation(
        context: Context, 
        isMale: Boolean, 
        sensitivity: FlutterSharedPrefsHelper.TemperatureSensitivity
    ): ClothesRecommendation {
        val outerItem = ClothesTable.findOuterByKey("clothes_outer__winter")!!
        val outerIndex = FlutterSharedPrefsHelper.getClothesIndex(context, "clothes_outer__winter", isMale)
        val outerImagePath = ClothesTable.getOuterImageByIndex("clothes_outer__winter", outerIndex, isMale)
        
        // Only HeatSensitive gets the lighter normal top. ColdSensitive and Normal share the
        // slightly thick top, matching the Normal that getValidSensitivity reports for
        // ColdSensitive at -5 or below.
        return when (sensitivity) {
            FlutterSharedPrefsHelper.TemperatureSensitivity.HeatSensitive -> {
                val topItem = ClothesTable.findTopByKey("clothes_top__normal")!!
                val topIndex = FlutterSharedPrefsHelper.getClothesIndex(context, "clothes_top__normal", isMale)
                val topImagePath = ClothesTable.getTopImageByIndex("clothes_top__normal", topIndex, isMale)
                ClothesRecommendation(
                    topItem = topItem,
                    outerItem = outerItem,
                    topImagePath = topImagePath,
                    outerImagePath = outerImagePath,
                    topNameResId = ClothesTable.getTranslationResId(topImagePath),
                    outerNameResId = ClothesTable.getTranslationResId(outerImagePath),
                    minTemperature = -15,
                    maxTemperature = -5
                )
            }
            else -> {
                val topItem = ClothesTable.findTopByKey("clothes_top__slightly_thick")!!
                val topIndex = FlutterSharedPrefsHelper.getClothesIndex(context, "clothes_top__slightly_thick", isMale)
                val topImagePath = ClothesTable.getTopImageByIndex("clothes_top__slightly_thick", topIndex, isMale)
                ClothesRecommendation(
                    topItem = topItem,
                    outerItem = outerItem,
                    topImagePath = topImagePath,
                    outerImagePath = outerImagePath,
                    topNameResId = ClothesTable.getTranslationResId(topImagePath),
                    outerNameResId = ClothesTable.getTranslationResId(outerImagePath),
                    minTemperature = -20,
                    maxTemperature = -5
                )
            }
        }
    }
    
    /**
     * 온도 범위에 따른 옷 추천을 반환하는 함수입니다.
     * 도메인 클래스를 생성하지 않고 불변 데이터 클래스를 사용합니다.
     * 
     * @param context Android Context
     * @param minTemp 최저 온도
     * @param maxTemp 최고 온도
     * @param isMale 성별 선택
     * @param sensitivity 온도 민감도 설정
     * @return ClothesRecommendation 추천 결과 (불변 데이터 클래스)
     */
    private fun getRecommendationByTemperature(
        context: Context,
        minTemp: Int,
        maxTemp: Int,
        isMale: Boolean,
        sensitivity: FlutterSharedPrefsHelper.TemperatureSensitivity,
    ): ClothesRecommendation {
        // 1. 상의 추천: maxTemp에 맞는 상의 즉시 결정
        val recommendedTopKey = findTopByMaxTemperature(maxTemp).key
        
        // 2. 조합 테이블 범위 결정: minTemp와 민감도를 결합하여 최종 목표 범위 결정
        val optimalRangeKey = findTemperatureRangeKeyByMin(minTemp)
        val targetRangeKey = getTargetRangeKeyWithFallback(optimalRangeKey, sensitivity)
        // A key missing from the table gives null here and falls through to the default outfit.
        val combinationDetails = ClothesTable.combinationsTemperatureRange[targetRangeKey]
        
        // 3. 외투 추천 및 결과 조합
        return if (combinationDetails == null || combinationDetails.isEmpty()) {
            getDefaultRecommendation(context, isMale, minTemp, maxTemp)
        } else {
            // The combination map is keyed by top key. Its value is a combination string read by
            // parseCombination.
            val combinationKey = combinationDetails[recommendedTopKey]
            if (combinationKey == null) {
                // 해당 상의에 맞는 조합이 정확히 없는 경우, 해당 범위의 첫 번째 조합 반환
                val (firstTopKey, firstCombinationKey) = combinationDetails.entries.first()
                // This takes whichever entry the map iterates first, so the top shown can differ
                // from the one chosen for maxTemp.
                parseCombination(context, firstTopKey, firstCombinationKey, minTemp, maxTemp, isMale)
            } else {
                parseCombination(context, recommendedTopKey, combinationKey, minTemp, maxTemp, isMale)
            }
        }
    }
    
    /**
     * 주어진 최고 온도에 적합한 상의를 찾는 함수입니다.
     * 
     * @param maxTemp 최고 온도
     * @return ClothesItem
     */
    private fun findTopByMaxTemperature(maxTemp: Int): ClothesTable.ClothesItem {
        // Items with a null min or max never match. Both bounds are inclusive.
        val matchingTops = ClothesTable.topTable.filter { item ->
            if (item.min == null || item.max == null) {
                false
            } else {
                item.min!! <= maxTemp && maxTemp <= item.max!!
            }
        }
        
        // If no top covers maxTemp, the first table entry is used. This throws
        // NoSuchElementException if topTable is empty.
        return matchingTops.firstOrNull() ?: ClothesTable.topTable.first()
    }
    
    /**
     * 주어진 최저 온도에 적합한 온도 범위 키를 찾는 함수입니다.
     * 
     * @param minTemp 최저 온도
     * @return String 온도 범위 키
     */
    private fun findTemperatureRangeKeyByMin(minTemp: Int): String {
        // The first matching threshold wins, so the checks must stay in descending order. For
        // example, 10 gives "9,11", 23 or above always gives "23,34", and anything below 1,
        // including -10, gives "-4,0".
        return when {
            minTemp >= 23 -> "23,34"
            minTemp >= 20 -> "20,22"
            minTemp >= 17 -> "17,19"
            minTemp >= 12 -> "12,16"
            minTemp >= 9 -> "9,11"
            minTemp >= 5 -> "5,8"
            minTemp >= 1 -> "1,4"
            else -> "-4,0"
        }
    }
    
    /**
     * 사용자 설정과 최적 온도 범위를 결합하여 최종 조합 테이블 범위 키를 결정하는 함수입니다.
     * - HeatSensitive (더위에 민감): 최적 범위보다 따뜻한 범위를 반환
     * - ColdSensitive (추위에 민감): 최적 범위보다 차가운 범위를 반환
     * - Normal: 최적 범위를 유지
     * 
     * @param optimalRangeKey 온도에 기반한 최적 온도 범위 키
     * @param sensitivity 사용자 온도 민감도 설정
     * @return String 최종 조합 테이블 범위 키
     */
    private fun getTargetRangeKeyWithFallback(
        optimalRangeKey: String,
        sensitivity: FlutterSharedPrefsHelper.TemperatureSensitivity
    ): String {
        // The list runs from warmest to coldest and must match the keys and order in
        // findTemperatureRangeKeyByMin. The same list is repeated in getValidSensitivity, and both
        // must change together.
        val sortedKeys = listOf("23,34", "20,22", "17,19", "12,16", "9,11", "5,8", "1,4", "-4,0")
        val currentIndex = sortedKeys.indexOf(optimalRangeKey)
        
        // Every key findTemperatureRangeKeyByMin returns is in the list, so this only passes other
        // keys through unshifted.
        if (currentIndex == -1) {
            return optimalRangeKey
        }
        
        // 최종 목표 범위 결정 로직
        val targetIndex = when (sensitivity) {
            FlutterSharedPrefsHelper.TemperatureSensitivity.HeatSensitive -> {
                // 더위 타는 사람: 최적 범위보다 더 따뜻한 범위를 선호 (인덱스를 왼쪽으로 이동)
                (currentIndex - 1).coerceAtLeast(0)
            }
            FlutterSharedPrefsHelper.TemperatureSensitivity.ColdSensitive -> {
                // 추위 타는 사람: 최적 범위보다 더 차가운 범위를 선호 (인덱스를 오른쪽으로 이동)
                (currentIndex + 1).coerceAtMost(sortedKeys.lastIndex)
            }
            FlutterSharedPrefsHelper.TemperatureSensitivity.Normal -> {
                currentIndex // Normal은 최적 범위 유지
            }
        }
        
        // Example: "12,16" is index 3. HeatSensitive gives index 2, "17,19", and ColdSensitive
        // gives index 4, "9,11". At either end the clamp keeps the index unchanged.
        val finalTargetKey = sortedKeys[targetIndex]
        
        // 해당 인덱스의 키가 유효한지 확인하고 반환
        return if (ClothesTable.combinationsTemperatureRange[finalTargetKey] != null) {
            finalTargetKey
        } else {
            // 민감도가 설정되어 있고 최적 범위가 유효하면 최적 범위를 사용
            if (sensitivity != FlutterSharedPrefsHelper.TemperatureSensitivity.Normal && ClothesTable.combinationsTemperatureRange[optimalRangeKey] != null) {
                optimalRangeKey
            } else {
                // 참조할 키가 없을 때 조합 테이블의 가장 앞의 항목으로 처리
                ClothesTable.combinationsTemperatureRange.keys.firstOrNull() ?: optimalRangeKey
            }
        }
    }

    private fun findTemperatureRangeKey(temp: Int): String {
        return when {
            temp >= 23 -> "23,34"
            temp >= 20 -> "20,22"
            temp >= 17 -> "17,19"
            temp >= 12 -> "12,16"
            temp >= 9 -> "9,11"
            temp >= 5 -> "5,8"
            temp >= 1 -> "1,4"
            else -> "-4,0"
        }
    }
    
    private fun parseCombination(
        context: Context,
        topKey: String,
        combinationValue: String,
        minTemp: Int,
        maxTemp: Int,
        isMale: Boolean
    ): ClothesRecommendation {
        // topKey comes from the top table or from a combination entry, and the `!!` throws if it
        // is not a top-table key.
        val topItem = ClothesTable.findTopByKey(topKey)!!
        
        val topIndex = FlutterSharedPrefsHelper.getClothesIndex(context, topKey, isMale)
        val topImagePath = ClothesTable.getTopImageByIndex(topKey, topIndex, isMale)
        
        // 조합 값이 "상의+외투" 형태이면 마지막 항목을 외투 키로 사용
        val outerKey = if (combinationValue.contains("+")) {
            // Only the part after the last "+" is used as the outer key, trimmed. For example,
            // "a+b" gives "b". A value without "+" means no outer.
            combinationValue.split("+").lastOrNull()?.trim()
        } else {
            null
        }
        
        val outerItem = outerKey?.let { ClothesTable.findOuterByKey(it) }
        
        val outerImagePath = outerKey?.let { key ->
            val outerIndex = FlutterSharedPrefsHelper.getClothesIndex(context, key, isMale)
            ClothesTable.getOuterImageByIndex(key, outerIndex, isMale)
        }
        
        val topNameResId = ClothesTable.getTranslationResId(topImagePath)
        val outerNameResId = outerImagePath?.let { ClothesTable.getTranslationResId(it) }
        
        // Unlike the extreme branches, this reports the caller's actual min and max.
        return ClothesRecommendation(topItem, outerItem, topImagePath, outerImagePath, topNameResId, outerNameResId, minTemp, maxTemp)
    }
    
    /**
     * Used when the target range has no combinations. It always gives the normal top with no
     * outer.
     */
    private fun getDefaultRecommendation(
        context: Context,
        isMale: Boolean,
        minTemp: Int,
        maxTemp: Int
    ): ClothesRecommendation {
        val topItem = ClothesTable.findTopByKey("clothes_top__normal")!!
        val topIndex = FlutterSharedPrefsHelper.getClothesIndex(context, "clothes_top__normal", isMale)
        val topImagePath = ClothesTable.getTopImageByIndex("clothes_top__normal", topIndex, isMale)
        
        return ClothesRecommendation(
            topItem = topItem,
            outerItem = null,
            topImagePath = topImagePath,
            outerImagePath = null,
            topNameResId = ClothesTable.getTranslationResId(topImagePath),
            outerNameResId = null,
            minTemperature = minTemp,
            maxTemperature = maxTemp
        )
    }
    
    /**
     * 이미지 경로로부터 resource id를 가져오는 함수입니다.
     * 
     * @param context Android Context
     * @param imagePath 이미지 경로
     * @return Int resource ID
     */
    fun getImageResourceId(context: Context, imagePath: String): Int {
        // imagePath must be a bare drawable name. getIdentifier returns 0 when no drawable has
        // that name.
        return context.resources.getIdentifier(
            imagePath,
            "drawable",
            context.packageName
        )
    }
    
    /**
     * 실제 적용된 온도 민감도 Setting 값을 반환하는 함수입니다.
     * 날씨 정보에 따라 유효하지 않은 설정은 자동으로 무시됩니다.
     * 
     * 유효하지 않은 조건:
     * 1. 30도 이상이고 더위 타는 사람(HeatSensitive) 설정
     * 2. -5도 이하이고 추위 타는 사람(ColdSensitive) 설정
     * 3. 범위 인덱스가 0인 경우 (가장 따뜻한 범위에서 더욱 따뜻한 범위로)
     * 4. 범위 인덱스가 마지막인 경우 (가장 추운 범위에서 더욱 추운 범위로)
     * 
     * @param context Android Context
     * @param responseData API 응답 데이터 (null 가능)
     * @return TemperatureSensitivity 실제 적용된 온도 민감도 Setting 값
     */
    fun getValidSensitivity(
        context: Context,
        responseData: ResponseData?
    ): FlutterSharedPrefsHelper.TemperatureSensitivity {
        val sensitivity = FlutterSharedPrefsHelper.getSensitivity(context)
        
        // 정상 상태는 그대로 반환
        if (sensitivity == FlutterSharedPrefsHelper.TemperatureSensitivity.Normal || responseData == null) {
            return sensitivity
        }
        
        val (minTemp, maxTemp) = ClothesTemperatureAPI.getClothesTemperatureRange(context, responseData)
        
        // 조건 1: 30도 이상이고 더위 타는 사람 설정
        if (maxTemp >= ClothesTable.EXTREME_HOT_MAX_TEMPERATURE && sensitivity == FlutterSharedPrefsHelper.TemperatureSensitivity.HeatSensitive) {
            // At 30 or above, HeatSensitive gets the same outfit as Normal, so Normal is the
            // setting actually applied.
            return FlutterSharedPrefsHelper.TemperatureSensitivity.Normal
        }
        
        // 조건 2: -5도 이하이고 추위 타는 사람 설정
        if (minTemp <= ClothesTable.EXTREME_COLD_MIN_TEMPERATURE && sensitivity == FlutterSharedPrefsHelper.TemperatureSensitivity.ColdSensitive) {
            return FlutterSharedPrefsHelper.TemperatureSensitivity.Normal
        }
        
        // 조건 3, 4: 범위 인덱스가 처음 또는 마지막인 경우 (Extreme Hot/Cold 제외)
        if (maxTemp < ClothesTable.EXTREME_HOT_MAX_TEMPERATURE && minTemp > ClothesTable.EXTREME_COLD_MIN_TEMPERATURE) {
            val optimalRangeKey = findTemperatureRangeKeyByMin(minTemp)
            val sortedKeys = listOf("23,34", "20,22", "17,19", "12,16", "9,11", "5,8", "1,4", "-4,0")
            val currentIndex = sortedKeys.indexOf(optimalRangeKey)
            
            if (currentIndex != -1) {
                when (sensitivity) {
                    FlutterSharedPrefsHelper.TemperatureSensitivity.HeatSensitive -> {
                        // 이미 가장 따뜻한 범위
                        if (currentIndex == 0) {
                            // The shift to a warmer range is clamped at index 0, so the result
                            // equals Normal.
                            return FlutterSharedPrefsHelper.TemperatureSensitivity.Normal
                        }
                    }
                    FlutterSharedPrefsHelper.TemperatureSensitivity.ColdSensitive -> {
                        // 이미 가장 추운 범위
                        if (currentIndex == sortedKeys.lastIndex) {
                            // The shift to a colder range is clamped at the last index, so the
                            // result equals Normal.
                            return FlutterSharedPrefsHelper.TemperatureSensitivity.Normal
                        }
                    }
                    else -> { /* Normal 케이스는 위에서 처리 */ }
                }
            }
        }
        
        return sensitivity
    }

    /**
     * 추천된 상의/외투, 이미지 경로, 이름 리소스 ID와 온도 범위를 담는 불변 데이터 클래스입니다.
     */
    data class ClothesRecommendation(
        val topItem: ClothesTable.ClothesItem,
        val outerItem: ClothesTable.ClothesItem?,
        val topImagePath: String,
        val outerImagePath: String?,
        val topNameResId: Int?,
        val outerNameResId: Int?,
        val minTemperature: Int,
        val maxTemperature: Int
    ) {
        fun getDisplayImagePath(): String {
            // The outer image takes precedence for display whenever an outer image path is set.
            return outerImagePath ?: topImagePath
        }
        
        fun hasOuter(): Boolean {
            // This is based on outerItem, not on outerImagePath.
            return outerItem != null
        }
    }
}
