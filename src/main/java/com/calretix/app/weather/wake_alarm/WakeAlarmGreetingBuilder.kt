package com.calretix.app.weather.wake_alarm

import android.content.Context
import com.calretix.app.weather.R

/**
 * 기상 알람 본문용 "특이사항 브리핑" 조립기.
 * conn → conn → main 순서로 최대 3개 신호를 골라 한 문장으로 만든다.
 *
 * ===== 신호 우선순위 =====
 * 1) 폭우/폭설 (Heavy 강수)
 * 2) 극단 체감 온도 (영하 12℃↓ / 33℃↑)
 * 3) 큰 체감 편차 (15℃↑ / 10℃↑)
 * 4) 나쁨+ 미세먼지
 * 5) 단순 강수 (Light)
 * 6) 일반 온도 (4℃↓ / 28℃↑)
 * (체감 편차: suppressSwing이면 생략)
 *
 * 시간대 slot 판정:
 *   06~12 = 아침  · 12~18 = 오후  · 18~24 = 저녁
 *
 * 비 강도: 슬롯 합계 0.5mm 미만(=명목적) 무시, 0.5~5mm → Light, 5mm 이상 → Heavy
 *   (실제 강수 amount 데이터 사용)
 * 비 confidence: 해당 슬롯 max(pop) ≥ 30%
 * 종일 처리: ≥2 슬롯에서 비 감지 시 "종일" 톤으로 묶음
 *
 * 모든 임계값은 아래 상수로 조정 가능.
 */
object WakeAlarmGreetingBuilder {

    // ── 임계값 상수 ───────────────────────────────────────────
    /** 비 무시 임계 — 슬롯 합계 0.5mm 미만은 명목적 강수로 보고 표시하지 않음. */
    private const val PRECIP_MIN_MM = 0.5

    /** 비 Light/Heavy 경계 (슬롯 합계 기준). */
    private const val PRECIP_HEAVY_MM = 5.0
    /**
     * This is compared against the highest hourly probability in a slot, not an average.
     */
    private const val PRECIP_MIN_PCT = 30     // 확률 잡음 하한 (이 미만은 무시)

    private const val PM_BAD_GRADE_MIN = 3    // 미세먼지 "나쁨" 이상

    // 체감 최고/최저 기준. 극심 등급이 일반 등급보다 먼저 판정된다.
    private const val COLD_C = 4                // 체감 최저 4℃ 이하 = 추위
    private const val COLD_SEVERE_C = -12       // 영하 12℃ 이하 = 극심한 추위
    private const val HOT_C = 28                // 체감 최고 28℃ 이상 = 더위
    private const val HOT_SEVERE_C = 33         // 33℃ 이상 = 극심한 더위
    private const val SWING_BIG_C = 10          // 체감 최고-최저 차 10℃ 이상
    private const val SWING_EXTREME_C = 15      // 체감 최고-최저 차 15℃ 이상

    // ── 내부 enum/data ───────────────────────────────────────
    private enum class Slot { Morning, Afternoon, Evening }
    enum class PmSlotKind { Now, Morning, Afternoon, Evening }

    /** GreetingInput.pmSlots 한 칸. */
    data class GreetingPmSlot(val kind: PmSlotKind, val grade: Int)
    data class GreetingHourly(
        val hour24: Int,        // 0..23
        val precipAmount: Double,
        val precipProb: Int,
        val isSnow: Boolean,
    )
    data class GreetingInput(
        val hourlyItems: List<GreetingHourly>,
        val feelsLikeMax: Int?,
        val feelsLikeMin: Int?,
        val pmSlots: List<GreetingPmSlot>,
        val targetIsTomorrow: Boolean = false,
        // true면 체감 일교차(swing) 신호 생략.
        val suppressSwing: Boolean = false,
    )

    /** 1차 분류 결과 — 강수 강도(Heavy/Light) + 슬롯 + 눈 여부 + 종일 여부. */
    private enum class PrecipIntensity { None, Light, Heavy }
    /**
     * slot stays null only when kind is None.
     */
    private data class PrecipResult(
        val kind: PrecipIntensity,
        val slot: Slot? = null,        // 강수량 최대 슬롯 (None이면 null)
        val isSnow: Boolean = false,
        val allDay: Boolean = false,   // true면 종일 톤
    )

    private enum class TempKey { HotSevere, Hot, ColdSevere, Cold, SwingExtreme, SwingBig }

    /** 체감 온도 분류 결과 — 등급별로 나눠 우선순위를 따로 매긴다. */
    private data class TempResult(
        val severeKey: TempKey? = null,    // HotSevere 또는 ColdSevere (또는 null)
        val normalKey: TempKey? = null,    // Hot 또는 Cold (또는 null)
        val swingKey: TempKey? = null,     // SwingExtreme 또는 SwingBig (또는 null)
    )

    /** 브리핑에 쓰일 신호 한 개. */
    private sealed class Signal {
        data class Precip(val r: PrecipResult) : Signal()
        data class Temp(val k: TempKey) : Signal()
        data class Pm(val s: GreetingPmSlot) : Signal()
    }

    /**
     * 진입점 — data → 한 문장.
     *
     * [GreetingInput.targetIsTomorrow]이면 "내일" prefix를 붙이고, 신호가 없으면 일반 문구를 돌려준다.
     */
    fun build(context: Context, input: GreetingInput): String {
        val signals = pickTopThree(input)
        if (signals.isEmpty()) {
            // The generic text gets the same closing "!" as a built sentence.
            return context.getString(
                if (input.targetIsTomorrow) R.string.wake_alarm_msg_generic_tomorrow
                else R.string.wake_alarm_msg_generic
            ) + "!"
        }
        val tmPrefix = if (input.targetIsTomorrow) {
            val raw = context.getString(R.string.wake_alarm_greet_tomorrow_prefix)
            // prefix 끝 공백을 정리한 뒤 본 문장 앞에 공백 하나만.
            raw.trimEnd() + " "
        } else ""
        // Earlier signals use the connective form and only the last one ends the sentence.
        // Example: two signals render as conn + " " + main.
        val body = when (signals.size) {
            1 -> renderMain(context, signals[0])
            // Later parts start mid-sentence, so their first letter is lowered for scripts that
            // have case.
            2 -> renderConn(context, signals[0]) + " " + lowercaseFirst(renderMain(context, signals[1]))
            else -> renderConn(context, signals[0]) + " " +
                lowercaseFirst(renderConn(context, signals[1])) + " " +
                lowercaseFirst(renderMain(context, signals[2]))
        }
        return tmPrefix + body + "!"
    }

    // ── 신호 후보 추출 + 우선순위 선정 ──────────────────────
    private fun pickTopThree(input: GreetingInput): List<Signal> {
        val precip = classifyPrecip(input.hourlyItems)
        val temp = classifyTemp(input.feelsLikeMax, input.feelsLikeMin)
        // This takes the first slot in list order that reaches the grade, so the caller's ordering
        // decides which slot is named.
        val pm = input.pmSlots.firstOrNull { it.grade >= PM_BAD_GRADE_MIN }

        val signals = ArrayList<Signal>()
        // The call order below is the priority order; once three signals exist, every later
        // candidate is dropped.
        fun add(s: Signal) { if (signals.size < 3) signals.add(s) }

        // 1) 폭우/폭설 (Heavy) — 가장 큰 위협, 항상 1번.
        if (precip.kind == PrecipIntensity.Heavy) add(Signal.Precip(precip))
        // 2) 극단 체감 (severe)
        temp.severeKey?.let { add(Signal.Temp(it)) }
        // 3) 큰 체감 편차 — suppressSwing이면 생략.
        if (!input.suppressSwing) temp.swingKey?.let { add(Signal.Temp(it)) }
        // 4) pm
        pm?.let { add(Signal.Pm(it)) }
        // 5) 단순 강수 (Light)
        if (precip.kind == PrecipIntensity.Light) add(Signal.Precip(precip))
        // 6) 일반 온도(normal)
        temp.normalKey?.let { add(Signal.Temp(it)) }

        return signals
    }

    // ── 분류기 ─────────────────────────────────────────────
    private fun classifyPrecip(items: List<GreetingHourly>): PrecipResult {
        // These are mutable per-slot accumulators that are filled in the loop below.
        data class Bucket(var amountMm: Double = 0.0, var maxProb: Int = 0, var anySnow: Boolean = false)
        val slots = mapOf(Slot.Morning to Bucket(), Slot.Afternoon to Bucket(), Slot.Evening to Bucket())
        for (h in items) {
            /**
             * Hours 0..5 and any value outside 0..23 add to no slot, so night precipitation never
             * counts.
             */
            val slot = hourToSlot(h.hour24) ?: continue
            /**
             * The map always holds all three slots, so this lookup cannot be null.
             */
            val acc = slots[slot]!!
            acc.amountMm += h.precipAmount
            if (h.precipProb > acc.maxProb) acc.maxProb = h.precipProb
            if (h.isSnow) acc.anySnow = true
        }
        // 슬롯별 적격: amount ≥ 0.5 && pop ≥ 30
        val eligible = slots.entries.filter {
            // A slot needs both conditions. Example: 2.0mm with max pop 20 is ignored, and 0.3mm
            // at 90% is also ignored.
            it.value.amountMm >= PRECIP_MIN_MM && it.value.maxProb >= PRECIP_MIN_PCT
        }
        if (eligible.isEmpty()) return PrecipResult(PrecipIntensity.None)

        // ≥2 슬롯 적격 = "종일" 톤 묶음 — 단일 강도/눈 여부는 amount 최대 슬롯 기준.
        val allDay = eligible.size >= 2
        // Intensity and snow come only from the eligible slot with the most precipitation; the
        // not-null assertion holds because eligible is non-empty here. Example: morning 1.0mm rain
        // and afternoon 6.0mm snow give allDay, Heavy, isSnow from the afternoon.
        val worst = eligible.maxByOrNull { it.value.amountMm }!!
        val intensity = if (worst.value.amountMm >= PRECIP_HEAVY_MM) PrecipIntensity.Heavy
                        else PrecipIntensity.Light
        return PrecipResult(
            kind = intensity,
            slot = worst.key,
            isSnow = worst.value.anySnow,
            allDay = allDay,
        )
    }

    private fun classifyTemp(feelsMax: Int?, feelsMin: Int?): TempResult {
        // If either value is missing, no temperature signal is produced, swing included.
        if (feelsMax == null || feelsMin == null) return TempResult()
        var severe: TempKey? = null
        var normal: TempKey? = null
        // Only one branch can match, so severe and normal never both get set, and hot is tested
        // before cold. Example: max 35, min 3 gives HotSevere and no Cold.
        when {
            feelsMax >= HOT_SEVERE_C -> severe = TempKey.HotSevere
            feelsMin <= COLD_SEVERE_C -> severe = TempKey.ColdSevere
            feelsMax >= HOT_C -> normal = TempKey.Hot
            feelsMin <= COLD_C -> normal = TempKey.Cold
        }
        // The swing check is independent of hot/cold. Example: max 30, min 14 differ by 16, giving
        // Hot plus SwingExtreme.
        val swing = when {
            (feelsMax - feelsMin) >= SWING_EXTREME_C -> TempKey.SwingExtreme
            (feelsMax - feelsMin) >= SWING_BIG_C -> TempKey.SwingBig
            else -> null
        }
        return TempResult(severe, normal, swing)
    }

    /**
     * Branch order matters: all-day is checked before slot, snow before rain, heavy before light.
     */
    private fun precipResId(r: PrecipResult, conn: Boolean): Int {
        val heavy = r.kind == PrecipIntensity.Heavy
        return when {
            r.allDay && r.isSnow && heavy -> if (conn) R.string.wake_alarm_msg_snow_allday_heavy_conn else R.string.wake_alarm_msg_snow_allday_heavy
            r.allDay && r.isSnow -> if (conn) R.string.wake_alarm_msg_snow_allday_light_conn else R.string.wake_alarm_msg_snow_allday_light
            r.allDay && heavy -> if (conn) R.string.wake_alarm_msg_rain_allday_heavy_conn else R.string.wake_alarm_msg_rain_allday_heavy
            r.allDay -> if (conn) R.string.wake_alarm_msg_rain_allday_light_conn else R.string.wake_alarm_msg_rain_allday_light
            r.isSnow && heavy -> if (conn) R.string.wake_alarm_msg_snow_slot_heavy_conn else R.string.wake_alarm_msg_snow_slot_heavy
            r.isSnow -> if (conn) R.string.wake_alarm_msg_snow_slot_light_conn else R.string.wake_alarm_msg_snow_slot_light
            heavy -> if (conn) R.string.wake_alarm_msg_rain_slot_heavy_conn else R.string.wake_alarm_msg_rain_slot_heavy
            else -> if (conn) R.string.wake_alarm_msg_rain_slot_light_conn else R.string.wake_alarm_msg_rain_slot_light
        }
    }

    private fun tempResId(k: TempKey, conn: Boolean): Int = when (k) {
        TempKey.HotSevere -> if (conn) R.string.wake_alarm_msg_hot_severe_conn else R.string.wake_alarm_msg_hot_severe
        TempKey.Hot -> if (conn) R.string.wake_alarm_msg_hot_conn else R.string.wake_alarm_msg_hot
        TempKey.ColdSevere -> if (conn) R.string.wake_alarm_msg_cold_severe_conn else R.string.wake_alarm_msg_cold_severe
        TempKey.Cold -> if (conn) R.string.wake_alarm_msg_cold_conn else R.string.wake_alarm_msg_cold
        TempKey.SwingExtreme -> if (conn) R.string.wake_alarm_msg_swing_extreme_conn else R.string.wake_alarm_msg_swing_extreme
        TempKey.SwingBig -> if (conn) R.string.wake_alarm_msg_swing_big_conn else R.string.wake_alarm_msg_swing_big
    }

    private fun pmResId(s: GreetingPmSlot, conn: Boolean): Int = when (s.kind) {
        PmSlotKind.Now -> if (conn) R.string.wake_alarm_msg_pm_bad_now_conn else R.string.wake_alarm_msg_pm_bad_now
        else -> if (conn) R.string.wake_alarm_msg_pm_bad_slot_conn else R.string.wake_alarm_msg_pm_bad_slot
    }

    // ── 렌더 ───────────────────────────────────────────────
    /** 문장을 끝맺는 main 형태 렌더. */
    private fun renderMain(ctx: Context, sig: Signal): String {
        return renderSignal(ctx, sig, conn = false)
    }

    /** 뒤 문장과 잇는 conn 형태 렌더. */
    private fun renderConn(ctx: Context, sig: Signal): String {
        return renderSignal(ctx, sig, conn = true)
    }

    /**
     * 첫 글자만 소문자로 바꾼다. 대소문자가 없는 한국어는 그대로 통과한다.
     */
    private fun lowercaseFirst(s: String): String {
        if (s.isEmpty()) return s
        val first = s.substring(0, 1).lowercase()
        // Returns the input unchanged when lowercasing leaves the first character as it was.
        if (first == s.substring(0, 1)) return s
        return first + s.substring(1)
    }

    private fun renderSignal(ctx: Context, sig: Signal, conn: Boolean): String = when (sig) {
        is Signal.Precip -> {
            val rid = precipResId(sig.r, conn)
            // All-day strings take no slot argument. Otherwise slot is set, because only Heavy or
            // Light results become signals and classifyPrecip fills slot for both.
            if (sig.r.allDay) ctx.getString(rid)
            else ctx.getString(rid, slotLabel(ctx, sig.r.slot!!))
        }
        is Signal.Temp -> ctx.getString(tempResId(sig.k, conn))
        is Signal.Pm -> {
            val rid = pmResId(sig.s, conn)
            // The Now strings take no slot argument; the other kinds pass their matching slot
            // label.
            if (sig.s.kind == PmSlotKind.Now) ctx.getString(rid)
            else ctx.getString(rid, slotLabel(ctx, pmKindToSlot(sig.s.kind)))
        }
    }

    // ── 시간대/slot 헬퍼 ─────────────────────────────────────
    /** 시간대 slot: 06~12 = 아침 / 12~18 = 오후 / 18~24 = 저녁. 그 외(0~6시) = null(밤, 미노출). */
    private fun hourToSlot(hour: Int): Slot? = when (hour) {
        in 6..11 -> Slot.Morning
        in 12..17 -> Slot.Afternoon
        in 18..23 -> Slot.Evening
        else -> null
    }

    private fun slotLabel(ctx: Context, s: Slot): String = when (s) {
        Slot.Morning -> ctx.getString(R.string.wake_alarm_greet_slot_morning)
        Slot.Afternoon -> ctx.getString(R.string.wake_alarm_greet_slot_afternoon)
        Slot.Evening -> ctx.getString(R.string.wake_alarm_greet_slot_evening)
    }

    private fun pmKindToSlot(k: PmSlotKind): Slot = when (k) {
        PmSlotKind.Morning -> Slot.Morning
        PmSlotKind.Afternoon -> Slot.Afternoon
        PmSlotKind.Evening -> Slot.Evening
        // renderSignal handles Now before calling this, so this branch only keeps the when
        // exhaustive.
        PmSlotKind.Now -> Slot.Morning   // 호출 안 됨(Now는 시간대 suffix 미사용)
    }

}
