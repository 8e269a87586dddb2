/*
 * CursorFactory's second argument picks its role. With 0 it builds a barcode event that carries
 * the image bytes and size. With 1 it acts as a SQLite cursor factory that binds arguments from
 * the RowData held in an AdapterHolder.
 */
package app.scanner

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.dispatch.AdapterHolder
import app.camera.holder.MultiTypeHolder
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import sqlargs.RowData

@RunWith(RobolectricTestRunner::class)
class CursorFactoryTest {
    @Test
    fun barcodeEventCarriesTheImageAndItsSize() {
        val messenger = BinaryMessenger()
        val controller = ScanController(MultiTypeHolder(messenger))
        val dart = messenger.listenFromDart("dev.example.mobile_scanner/scanner/event", null)
        val bytes = byteArrayOf(1)
        // The width arrives as the Int 640 and is sent as 640.0, while the null height stays null
        // in the image map.
        CursorFactory(controller, 0).invoke(listOf("b"), bytes, 640, null)
        idleMainLooper()
        val image = mapOf("bytes" to bytes, "width" to 640.0, "height" to null)
        assertEquals(listOf(mapOf("name" to "barcode", "data" to listOf("b"), "image" to image)), dart.values)
    }

    @Test
    fun queryCursorGetsItsArgumentsBound() {
        // Slots 1 to 5 are filled, matching SQLite's one-based bind positions. Kinds 1 to 4 bind a
        // long, a double, a string and a blob, and kind 5 binds NULL.
        val args = RowData(5).apply {
            kinds[1] = 1; longValues[1] = 7
            kinds[2] = 2; doubleValues[2] = 2.5
            kinds[3] = 3; stringValues[3] = "x"
            kinds[4] = 4; blobValues[4] = byteArrayOf(9)
            kinds[5] = 5
        }
        val factory = CursorFactory(AdapterHolder(args), 1)
        // The factory is installed as the in-memory database's cursor factory. The five
        // placeholders get the RowData values even though rawQuery passes no arguments of its own.
        val cursor = SQLiteDatabase.create { db, driver, table, query -> factory(db, driver, table, query) as Cursor }
            .rawQuery("SELECT ?, ?, ?, ?, ?", null)
        assertTrue(cursor.moveToFirst())
        assertEquals(7L, cursor.getLong(0))
        assertEquals(2.5, cursor.getDouble(1), 0.0)
        assertEquals("x", cursor.getString(2))
        assertArrayEquals(byteArrayOf(9), cursor.getBlob(3))
        assertTrue(cursor.isNull(4))
    }
}
