/*
 * Keeps five outfit setting overrides per thread; a thread that reads a value it never set gets
 * null.
 */
package com.calretix.app.weather.widget.glance.outfit

/**
 * 코디 상태 값을 현재 스레드에 한해 덮어씌우는 thread-local 저장소.
 */
object OutfitStateOverride {
    val isMale = ThreadLocal<Boolean>()
    val sensitivity = ThreadLocal<String>()
    val startHour = ThreadLocal<Int>()
    val endHour = ThreadLocal<Int>()
    val clothesIndicesJson = ThreadLocal<String>()

    /**
     * Call after use so a reused thread starts with no overrides.
     */
    fun clear() {
        isMale.remove()
        sensitivity.remove()
        startHour.remove()
        endHour.remove()
        clothesIndicesJson.remove()
    }
}
