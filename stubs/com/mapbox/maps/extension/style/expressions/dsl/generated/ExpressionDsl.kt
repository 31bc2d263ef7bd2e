// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun has(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.ExpressionBuilder("has").apply(block).build()

fun gte(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.ExpressionBuilder(">=").apply(block).build()

fun all(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.ExpressionBuilder("all").apply(block).build()

fun toString(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.ExpressionBuilder("to-string").apply(block).build()

fun format(block: Expression.FormatBuilder.() -> Unit): Expression = Expression.FormatBuilder().apply(block).build()
