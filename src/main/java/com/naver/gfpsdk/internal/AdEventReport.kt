/*
 * Builds a diagnostic report for one logged ad event, limited to the sub-events from its last
 * request onward. At construction it picks out the request, waterfall, result, layout, error and
 * adapter events, builds one AdSummary per ad in the response, and then renders two texts: a short
 * summary and a full dump. The same derived fields feed toJSONObject, so the text and JSON views
 * always agree. The companion object rebuilds a report from the inspector's event log by event id.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.inspector.JSONObjectSerializable
import com.naver.gfpsdk.GfpAdInspector
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.mediation.GfpAdAdapter
import org.json.JSONArray
import org.json.JSONObject

internal class AdEventReport(
    override val event: AdEvent,
) : Report<AdEvent> {

    // Only the sub-events from the last request onward belong to this report
    val requestStartIndex = event.subEvents.indexOfLast { it is AdEvent.RequestEvent }
    val subEvents = if (requestStartIndex != -1) {
        event.subEvents.subList(requestStartIndex, event.subEvents.size)
    } else {
        emptyList()
    }

    override val dump: String
    override val summary: String

    /**
     * The slice starts at the last RequestEvent and holds no later one, so this is non-null
     * whenever requestStartIndex is not -1. For the other types below, singleOrNull yields null if
     * there is none or more than one.
     */
    val requestEvent: AdEvent.RequestEvent? = subEvents.filterIsInstance<AdEvent.RequestEvent>().singleOrNull()
    val adUnitId = requestEvent?.adParam?.adUnitId
    val adParams = requestEvent?.adParam?.toMap() ?: emptyMap()

    val customEvent = subEvents.filterIsInstance<AdEvent.TypedEvent<*>>().singleOrNull()
    val resultEvent = subEvents.filterIsInstance<AdEvent.ResultEvent>().singleOrNull()
    val jsonEvent = subEvents.filterIsInstance<AdEvent.JsonEvent>().singleOrNull()
    val waterfallEvent = subEvents.filterIsInstance<AdEvent.WaterfallEvent>().singleOrNull()

    /**
     * True only when no JsonEvent is present but a WaterfallEvent is.
     */
    val s2sResponse: Boolean = jsonEvent == null && waterfallEvent != null
    /**
     * JsonEvent's JSON wins over the waterfall event's when both exist.
     */
    val waterfallJson = (jsonEvent?.json ?: waterfallEvent?.json)
        ?.let { InspectorEvent.format(it) }
    /**
     * Every ad in the response is listed. A response with no ads gives an empty list, which marks
     * the response as empty.
     */
    val ads: List<Ad> = waterfallEvent?.adCallResponse?.ads
        ?: emptyList()

    val mediationErrors = subEvents.filterIsInstance<AdEvent.MediationErrorEvent>()
    val reporterEvents = subEvents.filterIsInstance<AdEvent.ReporterEvent>()

    /**
     * One summary per ad, in response order, each built from that ad's own slice of sub-events.
     */
    val adSummaries: List<AdSummary> = ads.map {
        AdSummary(it, findAdapterEvents(it), findMediationError(it))
    }

    /**
     * Stays null unless exactly one ad was executed; zero or several executed ads both give null.
     */
    val adProviderName: String? = adSummaries.singleOrNull { it.executed }?.providerName
    /**
     * Takes the first rendered event whose state is RENDERED and ignores the others.
     */
    val renderedEvent = subEvents.filterIsInstance<AdEvent.RenderedEvent>()
        .firstOrNull { it.state == GfpAdAdapter.AdapterState.RENDERED }

    val renderedMediator = renderedEvent?.mediatorClass?.let { MediatorType.Companion.fromClass(it) }
    val layoutEvent = subEvents.filterIsInstance<AdEvent.LayoutEvent>().singleOrNull()
    val receivedEmptyResponse = ads.isEmpty()

    /**
     * Runs after every property above is set, since it reads adSummaries, waterfallJson and
     * subEvents; moving it higher would read unset values.
     */
    init {
        StringBuilder().apply {
            append("Type=${event.type}").append('\n')
            append("AdUnit=$adUnitId").append('\n')
            (adParams["customParam"] as? Map<*, *>)?.takeIf { it.isNotEmpty() }?.let {
                append("customParam=$it").append('\n')
            }

            // Sub-events without a label are dropped, giving for example Event=[requested, loaded,
            // mediation_error].
            val subEventLogList = subEvents.mapNotNull { describeSubEvent(it) }
            append("Event=$subEventLogList").append('\n')
        }.toString().trim().let {
            summary = it
        }

        StringBuilder().apply {
            append("EventId = ${event.id}").append('\n')
            append("UnitId = $adUnitId").append('\n')
            append(summary).append('\n')
            append('\n')
            append("------- Ad Summary start -------").append('\n')
            adSummaries.forEach { adSummary ->
                append(adSummary).append('\n')
            }
            append("------- Ad Summary end -------").append('\n')
            append('\n')
            waterfallJson?.let {
                append("------- WaterFall JSON start -------").append('\n')
                append(it.trim()).append('\n')
                append("------- WaterFall JSON end -------").append('\n')
            }
            append('\n')
            append("------- Event dump start -------").append('\n')
            append(event).append('\n')
            append("------- Event dump end -------").append('\n')
            append('\n')
            append("------- End of report -------").append('\n')
        }.toString().trim().let {
            dump = it
        }
    }

    /**
     * Computed on each read. A no-fill result takes precedence over an empty response, so an empty
     * response can still report NO_FILL.
     */
    val fillState: FillState
        get() = when {
            isNoFill() -> FillState.NO_FILL
            receivedEmptyResponse -> FillState.EMPTY
            else -> FillState.FILLED
        }

    override fun toString() = summary

    override fun toJSONObject(): JSONObject {
        // Starts from the object the Report interface builds and adds this report's fields to it.
        val jsonObject: JSONObject = super.toJSONObject()
        jsonObject.put(ReportKeys.UNIT_ID, adUnitId)
        jsonObject.put(ReportKeys.AD_PARAM, JSONObject(adParams))
        jsonObject.put(ReportKeys.STATE, fillState.name)
        jsonObject.put(ReportKeys.IS_S2S_RESPONSE, s2sResponse)
        // Parses the formatted string again, so the waterfall is stored as a nested object rather
        // than as a string.
        jsonObject.put(ReportKeys.WATERFALL_OR_S2S_JSON, waterfallJson?.let { JSONObject(it) })
        jsonObject.put(ReportKeys.ADS, JSONArray(ads.map { ad -> ad.toJson() }))
        jsonObject.put(ReportKeys.AD_REPORTS, JSONArray(adSummaries.map { adSummary -> adSummary.toJSONObject() }))
        jsonObject.put(ReportKeys.AD_PROVIDER_NAME, adProviderName)
        jsonObject.put(ReportKeys.RENDERED_MEDIATOR_TYPE, renderedMediator?.name)
        jsonObject.put(ReportKeys.LAYOUT_REPORT, layoutEvent?.toJSONObject())
        jsonObject.put(ReportKeys.IS_RECEIVED_EMPTY_RESPONSE, receivedEmptyResponse)
        jsonObject.put(ReportKeys.MEDIATION_ERRORS, JSONArray(mediationErrors.map { it.toJSONObject() }))
        jsonObject.put(ReportKeys.REPORTER_EVENTS, JSONArray(reporterEvents.map { it.toJSONObject() }))
        return jsonObject
    }

    /**
     * Gives a short label for the summary line, or null for sub-events that are not shown. Adapter
     * states missing from stateLabels also give null.
     */
    fun describeSubEvent(subEvent: InspectorEvent.SubEvent): String? {
        return when (subEvent) {
            is AdEvent.MediationErrorEvent -> "mediation_error"
            is AdEvent.AdapterEvent<*> -> stateLabels[subEvent.state]
            else -> null
        }
    }

    // Sub-events from this ad's start event up to the next ad's start event
    fun collectSubEvents(ad: Ad): List<InspectorEvent.SubEvent> {
        // The ad is matched by equality. An ad with no start event leaves an empty list.
        val subEventList = subEvents.dropWhile { (it as? AdEvent.AdStartEvent)?.ad != ad }
        // Index 0 is the ad's own start event and is kept. Example: [Req, Start(a1), X, Start(a2),
        // Y] gives [Start(a1), X] for a1.
        return subEventList.withIndex()
            .takeWhile { (index, subEvent) -> index == 0 || subEvent !is AdEvent.AdStartEvent }
            .map { it.value }
    }

    fun findAdapterEvents(ad: Ad): List<AdEvent.AdapterEvent<*>> {
        return collectSubEvents(ad).filterIsInstance<AdEvent.AdapterEvent<*>>()
    }

    fun findMediationError(ad: Ad): GfpError? {
        // Only the sub-event right after the ad's start event is checked. The result is null when
        // the slice has fewer than two items or that item is another type.
        val mediationErrorEvent = collectSubEvents(ad).getOrNull(1)
            as? AdEvent.MediationErrorEvent
        return mediationErrorEvent?.error
    }

    /**
     * Per-ad outcome built from the ad's adapter events and an optional mediation error, shown
     * both in the dump and in JSON.
     */
    class AdSummary(
        val ad: Ad,
        val adapterEvents: List<AdEvent.AdapterEvent<*>>,
        val mediationError: GfpError? = null,
    ) : JSONObjectSerializable {

        val providerName = ad.providerName
        val sdkInfo = ad.extras?.sdkInfo ?: emptyMap()
        /**
         * An ad counts as executed if at least one adapter event was logged for it.
         */
        val executed = adapterEvents.isNotEmpty()
        val creativeType = ad.creativeType
        /**
         * When several adapter errors were logged, only the first one is used.
         */
        val adapterError: GfpError? = adapterEvents.filterIsInstance<AdEvent.AdErrorEvent>().map { it.error }.firstOrNull()
        /**
         * A mediation error takes precedence over an adapter error.
         */
        val error = mediationError ?: adapterError

        /**
         * Errors are checked first, so an ad with a mediation error but no adapter events resolves
         * to FAIL, not NOT_REQUESTED.
         */
        val resolvedState: ResolvedState = when {
            error != null -> ResolvedState.FAIL
            executed -> ResolvedState.SUCCESS
            else -> ResolvedState.NOT_REQUESTED
        }

        val message: String = when (resolvedState) {
            ResolvedState.SUCCESS -> "Success"
            // Falls back to "Error" when the chosen error has no message.
            ResolvedState.FAIL -> error?.errorMessage ?: "Error"
            ResolvedState.NOT_REQUESTED -> "Not requested"
        }

        /**
         * Multi-line text used in the dump's Ad Summary block; the error line appears only when
         * there is an error.
         */
        override fun toString() = StringBuilder().apply {
            append("$providerName : $resolvedState").append('\n')
            error?.let {
                append("  └ ${it.errorMessage}").append('\n')
            }
            append("CreativeType: $creativeType").append('\n')
        }.toString().trim()

        override fun toJSONObject(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put(SummaryKeys.AD, ad.toJson())
            jsonObject.put(SummaryKeys.PROVIDER_NAME, providerName)
            jsonObject.put(SummaryKeys.SDK_INFO, JSONObject(sdkInfo))
            jsonObject.put(SummaryKeys.EXECUTED, executed)
            jsonObject.put(SummaryKeys.CREATIVE_TYPE, creativeType)
            jsonObject.put(SummaryKeys.ADAPTER_EVENTS, JSONArray(adapterEvents.map { it.toJSONObject() }))
            jsonObject.put(SummaryKeys.MEDIATION_ERROR, mediationError?.toJSON())
            jsonObject.put(SummaryKeys.ADAPTER_ERROR, adapterError?.toJSON())
            jsonObject.put(SummaryKeys.ERROR, error?.toJSON())
            jsonObject.put(SummaryKeys.RESOLVED_STATE, resolvedState.name)
            jsonObject.put(SummaryKeys.MESSAGE, message)
            return jsonObject
        }

        enum class ResolvedState {
            NOT_REQUESTED, FAIL, SUCCESS
        }

        /**
         * JSON keys written by AdSummary.toJSONObject.
         */
        object SummaryKeys {
            const val AD = "ad"
            const val PROVIDER_NAME = "providerName"
            const val SDK_INFO = "sdkInfo"
            const val EXECUTED = "executed"
            const val CREATIVE_TYPE = "creativeType"
            const val ADAPTER_EVENTS = "adapterEvents"
            const val MEDIATION_ERROR = "mediationError"
            const val ADAPTER_ERROR = "adapterError"
            const val ERROR = "error"
            const val RESOLVED_STATE = "resolvedState"
            const val MESSAGE = "message"
        }
    }

    /**
     * Overall outcome reported under ReportKeys.STATE.
     */
    enum class FillState {
        NO_FILL, EMPTY, FILLED
    }

    /**
     * JSON keys written by AdEventReport.toJSONObject.
     */
    object ReportKeys {
        const val UNIT_ID = "unitId"
        const val AD_PARAM = "adParam"
        const val STATE = "state"
        const val IS_S2S_RESPONSE = "isS2SResponse"
        const val WATERFALL_OR_S2S_JSON = "waterfallOrS2sJson"
        const val ADS = "ads"
        const val AD_REPORTS = "adReports"
        const val AD_PROVIDER_NAME = "adProviderName"
        const val RENDERED_MEDIATOR_TYPE = "renderedMediatorType"
        const val LAYOUT_REPORT = "layoutReport"
        const val IS_RECEIVED_EMPTY_RESPONSE = "isReceivedEmptyResponse"
        const val MEDIATION_ERRORS = "mediationErrors"
        const val REPORTER_EVENTS = "reporterEvents"
    }

    companion object {
        /**
         * Keys come from three enum types (adapter states, event types and error types), so the
         * map is typed by Enum.
         */
        val stateLabels: Map<Enum<*>, String> = mapOf(
            // @formatter:off
            GfpAdAdapter.AdapterState.REQUESTED          to "requested",
            GfpAdAdapter.AdapterState.LOADED             to "loaded",
            GfpAdAdapter.AdapterState.RENDERED           to "rendered",
            GfpAdAdapter.AdapterState.DESTROYED          to "destroyed",

            GfpAdAdapter.AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION to "impression",
            GfpAdAdapter.AdapterEventType.CLICKED     to "clicked",

            GfpAdAdapter.AdapterErrorType.OCCURRED_LOAD_ERROR to "load_error",
            GfpAdAdapter.AdapterErrorType.OCCURRED_START_ERROR to "start_error",
            // @formatter:on
        )

        /**
         * Searches the inspector log for the most recent AdEvent with this id. A null id selects
         * the most recent AdEvent of any id, and no match gives null.
         */
        fun findByEventId(eventId: String?): AdEventReport? {
            val adEvent = GfpAdInspector.Logger.events.filterIsInstance<AdEvent>()
                .lastOrNull { eventId == null || it.id == eventId }
                ?: return null

            return AdEventReport(adEvent)
        }
    }
}
