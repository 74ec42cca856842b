/*
 * Holds fixed outfit tables that tie temperature bands to clothing levels, and each level to image
 * resource names for male or female users and to their display strings. Each band key is a
 * "min,max" string that maps a top key either to that top key alone or to a top key and an outer
 * key joined by " + ". Top and outer keys index the image-list maps, whose lookups pick one image
 * by position and fall back to the first entry instead of failing. A chosen image name then
 * resolves to a string resource through a private name-to-resource map. All tables are read-only
 * lists and maps, so calls can be made in any order.
 */
package com.calretix.app.weather.widget.glance.outfit.api

import com.calretix.app.weather.R

/**
 * Being a Kotlin object, the tables are built once, on first access, and every caller shares them.
 */
object ClothesTable {

    // 온도 범위 상수
    object TemperatureRange {
        /**
         * Each value is a "min,max" range in °C, written as text, and equals one outer key of
         * combinationsTemperatureRange character for character. Changing a constant without
         * changing the matching map key makes that band's lookup miss.
         */
        const val HOT = "23,34"    // 무더움 (23~34°C)
        const val WARM = "20,22"   // 따뜻함 (20~22°C)
        const val COOL = "17,19"   // 쌀쌀함 (17~19°C)
        const val COLD = "12,16"   // 추움 (12~16°C)
        const val VERY_COLD = "9,11"     // 매우 추움 (9~11°C)
        const val FREEZING = "5,8"       // 얼어붙는 추위 (5~8°C)
        const val SEVERELY_FREEZING = "1,4"  // 몹시 얼어붙는 추위 (1~4°C)
        /**
         * The minus sign is part of the text, so this key has to stay exactly "-4,0" to match the
         * map entry.
         */
        const val EXTREMELY_FREEZING = "-4,0" // 극한의 추위 (-4~0°C)
    }

    // 극한 온도 범위 상수
    const val EXTREME_HOT_MAX_TEMPERATURE = 30
    /**
     * These are plain integers, unlike the string bands. -5 is one degree below the lowest band
     * bound of -4, while 30 lies inside the 23 to 34 band rather than above its top of 34.
     */
    const val EXTREME_COLD_MIN_TEMPERATURE = -5

    /**
     * One clothing level. key is shared with the combination and image maps, nameResId is its
     * display string, and type is "top" or "outer". Tops carry a min..max band and a thickness
     * from 1 to 4. Outers leave min and max null and rank thickness from 1 to 5, so within each
     * type a higher thickness means a heavier level.
     */
    data class ClothesItem(
        val key: String,
        val nameResId: Int,
        val type: String, // "top" or "outer"
        val min: Int? = null,
        val max: Int? = null,
        val thickness: Int = 1
    )

    /**
     * A resolved outfit in which top is required. A null outer together with a null outerImagePath
     * stands for a top-only choice. minTemperature and maxTemperature hold numeric bounds, unlike
     * the text keys of the band map.
     */
    data class ClothesCombination(
        val top: ClothesItem,
        val outer: ClothesItem? = null,
        val topImagePath: String,
        val outerImagePath: String? = null,
        val minTemperature: Int,
        val maxTemperature: Int
    )

    // 상의 리스트
    val topTable = listOf(
        ClothesItem("clothes_top__t_shirt", R.string.clothes_top_t_shirt, "top", 23, 28, 1),
        ClothesItem("clothes_top__thin", R.string.clothes_top_thin, "top", 20, 22, 2),
        ClothesItem("clothes_top__normal", R.string.clothes_top_normal, "top", 17, 19, 3),
        ClothesItem("clothes_top__slightly_thick", R.string.clothes_top_slightly_thick, "top", 12, 16, 4)
    )

    // 아우터 리스트
    val outerTable = listOf(
        ClothesItem("clothes_outer__thin", R.string.clothes_outer_thin, "outer", thickness = 1),
        ClothesItem("clothes_outer__normal", R.string.clothes_outer_normal, "outer", thickness = 2),
        ClothesItem("clothes_outer__slightly_thick", R.string.clothes_outer_slightly_thick, "outer", thickness = 3),
        ClothesItem("clothes_outer__thick", R.string.clothes_outer_thick, "outer", thickness = 4),
        ClothesItem("clothes_outer__winter", R.string.clothes_outer_winter, "outer", thickness = 5)
    )

    // 온도 범위별 조합 (내부 리스트 참조)
    val combinationsTemperatureRange = mapOf(
        // 매우 더움 (23~34°C)
        "23,34" to mapOf(
            "clothes_top__t_shirt" to "clothes_top__t_shirt"
        ),
        // 따뜻함 (20~22°C)
        "20,22" to mapOf(
            "clothes_top__thin" to "clothes_top__thin",
            "clothes_top__t_shirt" to "clothes_top__t_shirt + clothes_outer__thin"
        ),
        // 쌀쌀함 (17~19°C)
        "17,19" to mapOf(
            "clothes_top__normal" to "clothes_top__normal",
            "clothes_top__thin" to "clothes_top__thin + clothes_outer__thin",
            "clothes_top__t_shirt" to "clothes_top__t_shirt + clothes_outer__normal"
        ),
        // 추움 (12~16°C)
        "12,16" to mapOf(
            "clothes_top__slightly_thick" to "clothes_top__slightly_thick",
            "clothes_top__thin" to "clothes_top__thin + clothes_outer__normal"
        ),
        // 매우 추움 (9~11°C)
        "9,11" to mapOf(
            "clothes_top__normal" to "clothes_top__normal + clothes_outer__normal",
            "clothes_top__thin" to "clothes_top__thin + clothes_outer__slightly_thick"
        ),
        // 얼어붙는 추위 (5~8°C)
        "5,8" to mapOf(
            "clothes_top__normal" to "clothes_top__normal + clothes_outer__slightly_thick",
            "clothes_top__thin" to "clothes_top__thin + clothes_outer__thick"
        ),
        // 몹시 얼어붙는 추위 (1~4°C)
        "1,4" to mapOf(
            "clothes_top__normal" to "clothes_top__normal + clothes_outer__thick",
            "clothes_top__thin" to "clothes_top__thin + clothes_outer__winter"
        ),
        // 극한의 추위 (-4~0°C)
        "-4,0" to mapOf(
            "clothes_top__normal" to "clothes_top__normal + clothes_outer__winter",
            "clothes_top__slightly_thick" to "clothes_top__slightly_thick + clothes_outer__winter"
        )
    )

    // 성별별 이미지 리스트 (여러 장)
    val maleTopImageList: Map<String, List<String>> = mapOf(
        "clothes_top__t_shirt" to listOf("man_top_t_shirt__ss_tee", "man_top_t_shirt__sleeveless", "man_top_t_shirt__ss_shirt", "man_top_t_shirt__ss_knit"),
        "clothes_top__thin" to listOf("man_top_thin__ls_tee", "man_top_thin__ls_shirt", "man_top_thin__light_knit"),
        "clothes_top__normal" to listOf("man_top_normal__knit", "man_top_normal__sweatshirt", "man_top_normal__hoodie"),
        "clothes_top__slightly_thick" to listOf("man_top_slightly_thick__fleece_sweat", "man_top_slightly_thick__fleece_hoodie", "man_top_slightly_thick__chunky_knit")
    )

    /**
     * Each outer key lists its male image names in a fixed order, and getOuterImageByIndex reads
     * them by position, so reordering a list changes which image an index picks. The thick level
     * has seven images, so its valid indexes are 0 to 6.
     */
    val maleOuterImageList: Map<String, List<String>> = mapOf(
        "clothes_outer__thin" to listOf("man_outer_thin__windbreaker", "man_outer_thin__shirt_jacket", "man_outer_thin__light_cardigan", "man_outer_thin__linen_jacket"),
        "clothes_outer__normal" to listOf("man_outer_normal__cardigan", "man_outer_normal__blazer", "man_outer_normal__casual_jacket", "man_outer_normal__denim_jacket", "man_outer_normal__hoodie_zip"),
        "clothes_outer__slightly_thick" to listOf("man_outer_slightly_thick__leather_jacket", "man_outer_slightly_thick__field_jacket", "man_outer_slightly_thick__trench"),
        "clothes_outer__thick" to listOf("man_outer_thick__light_puffer", "man_outer_thick__fleece_zip", "man_outer_thick__shearling_jacket", "man_outer_thick__varsity_jacket", "man_outer_thick__wool_coat", "man_outer_thick__fur_jacket", "man_outer_thick__fleece_jacket"),
        "clothes_outer__winter" to listOf("man_outer_winter__long_puffer", "man_outer_winter__short_puffer", "man_outer_winter__parka")
    )

    /**
     * List sizes differ from the male map: t_shirt has five images and thin has four here, against
     * four and three there. An index that is valid for one gender can therefore fall out of range
     * for the other and trigger the first-image fallback.
     */
    val femaleTopImageList: Map<String, List<String>> = mapOf(
        "clothes_top__t_shirt" to listOf("woman_top_t_shirt__ss_tee", "woman_top_t_shirt__sleeveless", "woman_top_t_shirt__ss_shirt", "woman_top_t_shirt__ss_knit", "woman_top_t_shirt__ss_blouse"),
        "clothes_top__thin" to listOf("woman_top_thin__ls_tee", "woman_top_thin__dress_blouse", "woman_top_thin__ls_shirt", "woman_top_thin__light_knit"),
        "clothes_top__normal" to listOf("woman_top_normal__knit", "woman_top_normal__sweatshirt", "woman_top_normal__hoodie"),
        "clothes_top__slightly_thick" to listOf("woman_top_slightly_thick__fleece_sweat", "woman_top_slightly_thick__fleece_hoodie", "woman_top_slightly_thick__chunky_knit")
    )

    /**
     * The keys, list sizes and garment order match the male outer map position by position, so one
     * outer index picks the same garment for either gender.
     */
    val femaleOuterImageList: Map<String, List<String>> = mapOf(
        "clothes_outer__thin" to listOf("woman_outer_thin__windbreaker", "woman_outer_thin__shirt_jacket", "woman_outer_thin__light_cardigan", "woman_outer_thin__linen_jacket"),
        "clothes_outer__normal" to listOf("woman_outer_normal__cardigan", "woman_outer_normal__blazer", "woman_outer_normal__casual_jacket", "woman_outer_normal__denim_jacket", "woman_outer_normal__hoodie_zip"),
        "clothes_outer__slightly_thick" to listOf("woman_outer_slightly_thick__leather_jacket", "woman_outer_slightly_thick__field_jacket", "woman_outer_slightly_thick__trench"),
        "clothes_outer__thick" to listOf("woman_outer_thick__light_puffer", "woman_outer_thick__fleece_zip", "woman_outer_thick__shearling_jacket", "woman_outer_thick__varsity_jacket", "woman_outer_thick__wool_coat", "woman_outer_thick__fur_jacket", "woman_outer_thick__fleece_jacket"),
        "clothes_outer__winter" to listOf("woman_outer_winter__long_puffer", "woman_outer_winter__short_puffer", "woman_outer_winter__parka")
    )

    /**
     * 성별에 따른 상의 이미지 리스트 반환
     */
    fun getTopImageList(isMale: Boolean): Map<String, List<String>> {
        // Any false value selects the female map, not only an explicit female choice.
        return if (isMale) maleTopImageList else femaleTopImageList
    }

    /**
     * 성별에 따른 아우터 이미지 리스트 반환
     */
    fun getOuterImageList(isMale: Boolean): Map<String, List<String>> {
        // Uses the same boolean switch as getTopImageList, applied to the outer maps.
        return if (isMale) maleOuterImageList else femaleOuterImageList
    }

    /**
     * 성별과 상의 인덱스에 따른 상의 이미지 반환 (개별)
     */
    fun getTopImageByIndex(levelKey: String, index: Int, isMale: Boolean): String {
        // An unknown levelKey does not give null. It gives the first image of the first entry,
        // because mapOf keeps insertion order, so for a male and the key "x" the result is
        // "man_top_t_shirt__ss_tee". Only an empty map or an empty first list yields "".
        val imageList = getTopImageList(isMale)[levelKey] ?: return getTopImageList(isMale).values.firstOrNull()?.firstOrNull() ?: ""
        // Negative or too-large indexes fall back to the first image. For example, key
        // "clothes_top__thin" with index 3 gives "woman_top_thin__light_knit" for a female (list
        // size 4) but "man_top_thin__ls_tee" for a male (list size 3, indexes 0 to 2).
        return if (index in imageList.indices) imageList[index] else imageList.firstOrNull() ?: ""
    }

    /**
     * 성별과 아우터 인덱스에 따른 아우터 이미지 반환 (개별)
     */
    fun getOuterImageByIndex(levelKey: String, index: Int, isMale: Boolean): String {
        // Mirrors getTopImageByIndex for outers. An unknown key falls back to the first outer
        // image, "man_outer_thin__windbreaker" or "woman_outer_thin__windbreaker".
        val imageList = getOuterImageList(isMale)[levelKey] ?: return getOuterImageList(isMale).values.firstOrNull()?.firstOrNull() ?: ""
        // For example, "clothes_outer__winter" with index 5 is outside indexes 0 to 2 and returns
        // the long_puffer image, while "clothes_outer__thick" with index 5 returns the fur_jacket
        // image.
        return if (index in imageList.indices) imageList[index] else imageList.firstOrNull() ?: ""
    }

    /**
     * 성별에 따른 상의 이미지 맵 반환 (단일 이미지 버전)
     */
    fun getTopImages(isMale: Boolean): Map<String, String> {
        // Gives the same result as calling getTopImageByIndex with index 0 for every key.
        // mapValues keeps each key and its order and keeps only the first image, or "" for an
        // empty list.
        return getTopImageList(isMale).mapValues { it.value.firstOrNull() ?: "" }
    }

    /**
     * 성별에 따른 아우터 이미지 맵 반환 (단일 이미지 버전)
     */
    fun getOuterImages(isMale: Boolean): Map<String, String> {
        // Outer counterpart of getTopImages; for a male, "clothes_outer__normal" maps to
        // "man_outer_normal__cardigan".
        return getOuterImageList(isMale).mapValues { it.value.firstOrNull() ?: "" }
    }

    // 키로 항목 검색
    fun findTopByKey(key: String): ClothesItem? {
        // find scans the list in order and returns the first item whose key matches, or null. The
        // keys in topTable are distinct, so at most one can match, and outer keys such as
        // "clothes_outer__thin" return null here.
        return topTable.find { it.key == key }
    }

    /**
     * Outer items have null min and max, so a caller that reads a temperature band from the
     * returned item must handle null.
     */
    fun findOuterByKey(key: String): ClothesItem? {
        return outerTable.find { it.key == key }
    }

    // 이미지 리소스명 → 텍스트 번역 키 매핑
    private val imageToTranslationKey: Map<String, Int> = mapOf(
        // 남성 상의
        "man_top_t_shirt__ss_tee" to R.string.clothes_item__short_sleeve_tee,
        "man_top_t_shirt__sleeveless" to R.string.clothes_item__sleeveless_top,
        "man_top_t_shirt__ss_shirt" to R.string.clothes_item__short_sleeve_shirt,
        "man_top_t_shirt__ss_knit" to R.string.clothes_item__short_sleeve_knit,
        "man_top_thin__ls_tee" to R.string.clothes_item__long_sleeve_tee,
        "man_top_thin__ls_shirt" to R.string.clothes_item__long_sleeve_shirt,
        "man_top_thin__light_knit" to R.string.clothes_item__lightweight_knit,
        "man_top_normal__knit" to R.string.clothes_item__knit_sweater,
        "man_top_normal__sweatshirt" to R.string.clothes_item__sweatshirt,
        "man_top_normal__hoodie" to R.string.clothes_item__hoodie,
        "man_top_slightly_thick__fleece_sweat" to R.string.clothes_item__fleece_sweatshirt,
        "man_top_slightly_thick__fleece_hoodie" to R.string.clothes_item__fleece_hoodie,
        "man_top_slightly_thick__chunky_knit" to R.string.clothes_item__chunky_sweater,

        // 여성 상의
        "woman_top_t_shirt__ss_tee" to R.string.clothes_item__short_sleeve_tee,
        "woman_top_t_shirt__sleeveless" to R.string.clothes_item__sleeveless_top,
        "woman_top_t_shirt__ss_shirt" to R.string.clothes_item__short_sleeve_shirt,
        "woman_top_t_shirt__ss_knit" to R.string.clothes_item__short_sleeve_knit,
        "woman_top_t_shirt__ss_blouse" to R.string.clothes_item__short_sleeve_blouse,
        "woman_top_thin__ls_tee" to R.string.clothes_item__long_sleeve_tee,
        "woman_top_thin__dress_blouse" to R.string.clothes_item__dress_blouse,
        "woman_top_thin__ls_shirt" to R.string.clothes_item__long_sleeve_shirt,
        "woman_top_thin__light_knit" to R.string.clothes_item__lightweight_knit,
        "woman_top_normal__knit" to R.string.clothes_item__knit_sweater,
        "woman_top_normal__sweatshirt" to R.string.clothes_item__sweatshirt,
        "woman_top_normal__hoodie" to R.string.clothes_item__hoodie,
        "woman_top_slightly_thick__fleece_sweat" to R.string.clothes_item__fleece_sweatshirt,
        "woman_top_slightly_thick__fleece_hoodie" to R.string.clothes_item__fleece_hoodie,
        "woman_top_slightly_thick__chunky_knit" to R.string.clothes_item__chunky_sweater,

        // 남성 아우터
        "man_outer_thin__windbreaker" to R.string.clothes_item__windbreaker,
        "man_outer_thin__shirt_jacket" to R.string.clothes_item__shirt_jacket,
        "man_outer_thin__light_cardigan" to R.string.clothes_item__light_cardigan,
        "man_outer_thin__linen_jacket" to R.string.clothes_item__linen_jacket,
        "man_outer_normal__cardigan" to R.string.clothes_item__cardigan,
        "man_outer_normal__blazer" to R.string.clothes_item__blazer,
        "man_outer_normal__casual_jacket" to R.string.clothes_item__casual_jacket,
        "man_outer_normal__denim_jacket" to R.string.clothes_item__denim_jacket,
        "man_outer_normal__hoodie_zip" to R.string.clothes_item__hoodie_zip,
        "man_outer_slightly_thick__leather_jacket" to R.string.clothes_item__leather_jacket,
        "man_outer_slightly_thick__field_jacket" to R.string.clothes_item__field_jacket,
        "man_outer_slightly_thick__trench" to R.string.clothes_item__trench_coat,
        "man_outer_thick__light_puffer" to R.string.clothes_item__light_puffer,
        "man_outer_thick__fleece_zip" to R.string.clothes_item__fleece_zip,
        "man_outer_thick__shearling_jacket" to R.string.clothes_item__shearling_jacket,
        "man_outer_thick__varsity_jacket" to R.string.clothes_item__varsity_jacket,
        "man_outer_thick__wool_coat" to R.string.clothes_item__wool_coat,
        "man_outer_thick__fur_jacket" to R.string.clothes_item__fur_jacket,
        "man_outer_thick__fleece_jacket" to R.string.clothes_item__fleece_jacket,
        "man_outer_winter__long_puffer" to R.string.clothes_item__long_puffer,
        "man_outer_winter__short_puffer" to R.string.clothes_item__short_puffer,
        "man_outer_winter__parka" to R.string.clothes_item__parka,

        // 여성 아우터
        "woman_outer_thin__windbreaker" to R.string.clothes_item__windbreaker,
        "woman_outer_thin__shirt_jacket" to R.string.clothes_item__shirt_jacket,
        "woman_outer_thin__light_cardigan" to R.string.clothes_item__light_cardigan,
        "woman_outer_thin__linen_jacket" to R.string.clothes_item__linen_jacket,
        "woman_outer_normal__cardigan" to R.string.clothes_item__cardigan,
        "woman_outer_normal__blazer" to R.string.clothes_item__blazer,
        "woman_outer_normal__casual_jacket" to R.string.clothes_item__casual_jacket,
        "woman_outer_normal__denim_jacket" to R.string.clothes_item__denim_jacket,
        "woman_outer_normal__hoodie_zip" to R.string.clothes_item__hoodie_zip,
        "woman_outer_slightly_thick__leather_jacket" to R.string.clothes_item__leather_jacket,
        "woman_outer_slightly_thick__field_jacket" to R.string.clothes_item__field_jacket,
        "woman_outer_slightly_thick__trench" to R.string.clothes_item__trench_coat,
        "woman_outer_thick__light_puffer" to R.string.clothes_item__light_puffer,
        "woman_outer_thick__fleece_zip" to R.string.clothes_item__fleece_zip,
        "woman_outer_thick__shearling_jacket" to R.string.clothes_item__shearling_jacket,
        "woman_outer_thick__varsity_jacket" to R.string.clothes_item__varsity_jacket,
        "woman_outer_thick__wool_coat" to R.string.clothes_item__wool_coat,
        "woman_outer_thick__fur_jacket" to R.string.clothes_item__fur_jacket,
        "woman_outer_thick__fleece_jacket" to R.string.clothes_item__fleece_jacket,
        "woman_outer_winter__long_puffer" to R.string.clothes_item__long_puffer,
        "woman_outer_winter__short_puffer" to R.string.clothes_item__short_puffer,
        "woman_outer_winter__parka" to R.string.clothes_item__parka
    )

    /**
     * 이미지 리소스명에서 번역 리소스 ID 얻기
     */
    fun getTranslationResId(imagePath: String): Int? {
        // Returns null for any name that is not in the private map, including the "" fallback of
        // the index lookups. Male and female names for the same garment share one resource:
        // "man_top_normal__hoodie" and "woman_top_normal__hoodie" both give clothes_item__hoodie.
        // Female-only names such as "woman_top_thin__dress_blouse" have no male counterpart.
        return imageToTranslationKey[imagePath]
    }
}
