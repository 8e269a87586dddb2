// Stand-in for androidx.sqlite's framework program: binds onto the platform's SQLite query.
package sqlbinding

import android.database.sqlite.SQLiteQuery
import sqlprogram.ProgramBinder

class SqliteQueryBinder(private val query: SQLiteQuery) : ProgramBinder {
    override fun bindNull(index: Int) = query.bindNull(index)
    override fun bindLong(index: Int, value: Long) = query.bindLong(index, value)
    /**
     * The value comes first here, unlike SupportSQLiteProgram's bindDouble(index, value).
     */
    override fun bindDouble(value: Double, index: Int) = query.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = query.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = query.bindBlob(index, value)
}
