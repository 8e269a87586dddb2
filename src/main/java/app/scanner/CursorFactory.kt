/*
 * Serves two unrelated roles chosen by `kind`. Any nonzero kind works as an SQLite cursor factory:
 * it binds the values held in the `RowData` of an `AdapterHolder` onto the given `SQLiteQuery`,
 * then wraps that same query in a new `SQLiteCursor`. Kind 0 instead sends a barcode result, with
 * an optional image, through the `ScanController` holder's `postMessage` and returns `Unit`.
 */
package app.scanner

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.dispatch.AdapterHolder
import kotlin.jvm.functions.Function4
import sqlargs.RowData
import sqlprogram.ProgramBinder
import sqlbinding.SqliteQueryBinder

class CursorFactory(val source: Any, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?,
            p4: Any?): Any {
        if (kind != 0) {
            val holder = source as AdapterHolder
            val db = p1 as SQLiteDatabase
            val driver = p2 as SQLiteCursorDriver
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery
            val binder: ProgramBinder = SqliteQueryBinder(query)
            val args = holder.delegate as RowData
            // Starting at 1 follows SQLite's 1-based bind indices, so slot 0 of every `RowData`
            // array is never read. For example, `kinds.size` 3 binds positions 1 and 2. A code
            // outside 1 to 5 binds nothing at that position.
            for (position in 1 until args.kinds.size) {
                // binding type codes: 1 long, 2 double, 3 string, 4 blob, 5 null
                when (args.kinds[position]) {
                    5 -> binder.bindNull(position)
                    1 -> binder.bindLong(position, args.longValues[position])
                    // `bindDouble` takes the value before the position, the reverse of the other
                    // bind calls.
                    2 -> binder.bindDouble(args.doubleValues[position], position)
                    // String and blob slots must be non-null wherever their kind is 3 or 4, or
                    // `!!` throws `NullPointerException`.
                    3 -> binder.bindString(position, args.stringValues[position]!!)
                    4 -> binder.bindBlob(position, args.blobValues[position]!!)
                }
            }
            // The cursor wraps the very query object that was just bound.
            return SQLiteCursor(driver, editTable, query)
        }
        val receiver = source as ScanController
        val points = p1 as List<Any>
        // The image parts may be null. Width and height go into the map as Doubles, so 640 becomes
        // 640.0 and null stays null.
        val buffer = p2 as ByteArray?
        val width = p3 as Int?
        val height = p4 as Int?
        receiver.holder.postMessage(
                mapOf(
                        "name" to "barcode",
                        "data" to points,
                        "image" to mapOf(
                                "bytes" to buffer,
                                "width" to width?.toDouble(),
                                "height" to height?.toDouble())))
        // The `Unit` result satisfies the shared `Any` return type, since this branch is used only
        // for its message.
        return Unit
    }
}
