// Stand-in for RecyclerView's ViewHolder.
package recycler

import android.view.View

open class ViewHolderRef(@JvmField val itemView: View)
