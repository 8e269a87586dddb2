// Stand-in for Compose PagerWrapperFlingBehavior.
package pager

class PagerScrollHolder(@JvmField val pagerState: PagerScrollState)
