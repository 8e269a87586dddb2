// Stand-in for androidx.collection MutableObjectIntMap.
package collection

class ReadCountMap : HashMap<Any?, Int>()
