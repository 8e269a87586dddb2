// Stand-in for androidx.sqlite's SupportSQLiteProgram, in the argument orders its callers use.
package sqlprogram

interface ProgramBinder {
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindDouble(value: Double, index: Int)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
}
