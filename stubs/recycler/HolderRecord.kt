// Stand-in for RecyclerView's ViewInfoStore.InfoRecord and its record pool.
package recycler

import animation.ItemInfo

class HolderRecord {
    @JvmField var flags = 0
    @JvmField var preInfo: ItemInfo? = null
    @JvmField var postInfo: ItemInfo? = null

    class Pool {
        @JvmField val records = ArrayList<HolderRecord>()

        /**
         * Stores without clearing fields, unlike RecyclerView's InfoRecord.
         */
        fun release(record: HolderRecord) = if (records.size < 20) records.add(record) else false
    }

    companion object {
        @JvmField val POOL = Pool()

        @JvmStatic
        fun obtain() = POOL.records.removeLastOrNull() ?: HolderRecord()
    }
}
