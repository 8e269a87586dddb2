// Stand-in for Compose AndroidViewHolder.
package f4

open class q_2(context: android.content.Context) : android.view.View(context)
