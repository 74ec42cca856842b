/*
 * Base class for diagnostic records of an SDK initialization or ad call. Each instance stamps its
 * creation time and a random id, then collects SubEvent entries that can be added from any thread.
 * An event counts as failed when any sub-event carries the error flag. Events can be rendered
 * either as JSON through toJSONObject or as readable text through toString.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.NasLogger
import com.naver.ads.inspector.JSONObjectSerializable
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

abstract class InspectorEvent : JSONObjectSerializable {
    val createdAt: Long = System.currentTimeMillis()
    open val createdAtText: String
        get() = formatTimestamp(createdAt)
    abstract val type: EventType

    val id = UUID.randomUUID().toString()
    /**
     * The concurrent queue lets callers on different threads add sub-events without locking;
     * iteration sees a weakly consistent view.
     */
    private val subEventQueue = ConcurrentLinkedQueue<SubEvent>()

    // Snapshot of the sub events collected so far
    val subEvents: List<SubEvent>
        get() = subEventQueue.toList()

    enum class EventType {
        INITIALIZE,
        AD_CALL
    }

    /**
     * The block runs only when addFlag is true, so building a sub-event costs nothing when logging
     * is off. If the block throws, the error is logged and nothing is added.
     */
    fun addSubEvent(addFlag: Boolean = true, subEventBlock: () -> SubEvent) {
        if (addFlag) {
            try {
                subEventQueue.add(subEventBlock.invoke())
            } catch (e: Throwable) {
                NasLogger.d(TAG, "exception during logging: %s", e)
            }
        }
    }

    /**
     * An event with no sub-events is not failed.
     */
    open fun isFailed(): Boolean = subEventQueue.any { it.error }

    /**
     * run returns the last put, and JSONObject.put returns the same object, so the filled
     * JSONObject is the result.
     */
    override fun toJSONObject(): JSONObject = JSONObject().run {
        put(EventKeys.KEY_TYPE, type.name)
        put(EventKeys.KEY_ID, id)
        put(EventKeys.KEY_CREATED_AT, createdAtText)
        put(EventKeys.KEY_IS_FAILED, isFailed())
        put(EventKeys.KEY_SUB_EVENTS, JSONArray(subEvents.map { it.toJSONObject() }))
    }

    /**
     * Each sub-event is printed as a header line followed by its own toString. trim drops the
     * final newline.
     */
    override fun toString(): String = StringBuilder().apply {
        appendLine("${type.name} at ${formatTimestamp(createdAt)}")
        appendLine("-------- SubEvents start -------")
        subEventQueue.forEach {
            appendLine("${it::class.simpleName} at ${it.createdAtText}")
            appendLine(it)
        }
        appendLine("-------- SubEvents end -------")
    }.toString().trim()

    abstract class SubEvent : JSONObjectSerializable {
        open val createdAt: Long = System.currentTimeMillis()
        open val createdAtText: String
            get() = formatTimestamp(createdAt)
        open var error: Boolean = false

        override fun toJSONObject(): JSONObject = JSONObject().run {
            put(SubEventKeys.KEY_TYPE_NAME, this@SubEvent::class.simpleName)
            put(SubEventKeys.KEY_CREATED_AT, createdAtText)
            put(SubEventKeys.KEY_IS_ERROR, error)
        }

        object SubEventKeys {
            const val KEY_TYPE_NAME = "typeName"
            const val KEY_CREATED_AT = "createdAt"
            const val KEY_IS_ERROR = "isError"
        }
    }

    object EventKeys {
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_CREATED_AT = "createdAt"
        const val KEY_IS_FAILED = "isFailed"
        const val KEY_SUB_EVENTS = "subEvents"
    }

    companion object {
        const val JSON_INDENT_SIZE = 4
        const val TAG = "InspectorEvent"

        /**
         * A new formatter is built on each call because SimpleDateFormat is not thread-safe, so
         * one instance must not be shared across threads. The pattern gives year, month and day,
         * then an AM/PM marker and a 12-hour time with milliseconds.
         */
        fun createDateFormat() = SimpleDateFormat("yyyy. M. d. a hh:mm:ss.SSS", Locale.getDefault())

        fun formatTimestamp(createdAt: Long): String = createDateFormat().format(createdAt)

        /**
         * Re-parses the text and indents it by four spaces; input that is not a JSON object throws
         * JSONException.
         */
        fun prettyPrintJson(json: String): String = JSONObject(json).toString(JSON_INDENT_SIZE)
    }
}
