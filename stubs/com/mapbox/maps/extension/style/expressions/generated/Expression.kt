// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonElement
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature

/**
 * A style expression: an operator with its arguments, or a literal (operator null). evaluate
 * computes it against a feature's properties for the operators this app uses.
 */
class Expression internal constructor(val operator: String?, val arguments: List<Any?>) : Value(null) {

    override fun getContents(): Any? =
        if (operator == null) arguments[0] else listOf(operator) + arguments.map { (it as? Expression)?.contents ?: it }

    override fun toString(): String = json(contents)

    fun evaluate(feature: Feature): Any? {
        val args = arguments.map { (it as? Expression)?.evaluate(feature) ?: it }
        // Only the operators listed below are computed; any other gives null, so a filter using
        // one matches no feature. Here < and >= always compare as numbers, whereas the style spec
        // compares two strings lexically.
        return when (operator) {
            null -> arguments[0]
            "get" -> (feature.getProperty(args[0] as String))?.let(::unwrap)
            "has" -> feature.hasProperty(args[0] as String)
            "to-number" -> toNumber(args.firstOrNull())
            "to-string" -> args.firstOrNull()?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""
            "<" -> toNumber(args[0]) < toNumber(args[1])
            ">=" -> toNumber(args[0]) >= toNumber(args[1])
            "all" -> args.all { it == true }
            "format" -> args.filterNot { it is Map<*, *> }.joinToString("")
            else -> null
        }
    }

    class ExpressionBuilder(private val operator: String) {
        private val arguments = mutableListOf<Expression>()

        fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments.add(expression) }
        fun literal(value: Long): ExpressionBuilder = addArgument(literal(value as Any))
        fun literal(value: Double): ExpressionBuilder = addArgument(literal(value as Any))
        fun literal(value: String): ExpressionBuilder = addArgument(literal(value as Any))
        fun get(key: String): ExpressionBuilder = addArgument(Expression("get", listOf(literal(key as Any))))
        fun get(block: ExpressionBuilder.() -> Unit): ExpressionBuilder = addArgument(build("get", block))
        fun has(block: ExpressionBuilder.() -> Unit): ExpressionBuilder = addArgument(build("has", block))
        fun toNumber(block: ExpressionBuilder.() -> Unit): ExpressionBuilder = addArgument(build("to-number", block))
        fun lt(block: ExpressionBuilder.() -> Unit): ExpressionBuilder = addArgument(build("<", block))
        fun gte(block: ExpressionBuilder.() -> Unit): ExpressionBuilder = addArgument(build(">=", block))
        fun build(): Expression = Expression(operator, arguments.toList())
    }

    class FormatBuilder {
        private val sections = mutableListOf<Any?>()

        fun formatSection(content: Expression): FormatBuilder = apply { sections.add(content); sections.add(emptyMap<String, Any>()) }
        fun build(): Expression = Expression("format", sections.toList())
    }

    companion object {
        @JvmStatic
        fun literal(value: Any): Expression = Expression(null, listOf(value))

        internal fun build(operator: String, block: ExpressionBuilder.() -> Unit): Expression =
            ExpressionBuilder(operator).apply(block).build()

        private fun unwrap(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            !element.isJsonPrimitive -> element.toString()
            element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.asJsonPrimitive.isNumber -> element.asDouble
            else -> element.asString
        }

        /**
         * A string that does not parse, and any value that is not a number or boolean, gives 0.0
         * here; the style spec also turns null into 0 but makes an unparseable string an
         * evaluation error.
         */
        private fun toNumber(value: Any?): Double = when (value) {
            is Number -> value.toDouble()
            is Boolean -> if (value) 1.0 else 0.0
            is String -> value.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }

        private fun json(value: Any?): String = when (value) {
            is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
            is List<*> -> value.joinToString(",", "[", "]") { json(it) }
            is Map<*, *> -> value.entries.joinToString(",", "{", "}") { json(it.key.toString()) + ":" + json(it.value) }
            else -> value.toString()
        }
    }
}
