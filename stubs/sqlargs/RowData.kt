// Stand-in for a pooled SQLite query's arguments: per 1-based slot a type code (1 long, 2 double,
// 3 string, 4 blob, 5 null; any other leaves the slot unbound) and its value.
package sqlargs

class RowData(argCount: Int) {
    val kinds = IntArray(argCount + 1)
    val longValues = LongArray(argCount + 1)
    val doubleValues = DoubleArray(argCount + 1)
    val stringValues = arrayOfNulls<String>(argCount + 1)
    val blobValues = arrayOfNulls<ByteArray>(argCount + 1)
}
