// Stand-in for RevenueCat UI's internal NonEmptyList: a list known to hold at least one item.
package com.revenuecat.purchases.ui.revenuecatui.helpers

class NonEmptyList(items: List<Any?>) : List<Any?> by items

fun List<Any?>.toNonEmptyListOrNull(): NonEmptyList? = if (isEmpty()) null else NonEmptyList(this)
