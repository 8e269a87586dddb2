// Stand-in for datatransport's SQLiteEventStore: the event database, its transactions and its
// synchronization guard (clean-up is left to subclasses).
package store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;
import provide.ProviderFactory;

public abstract class SqlEventStore implements EventStore, sync.SyncGuard {
    public static final cb.c_2 h0 = new cb.c_2("proto");
    public final mb.Clock Y;
    public final mb.a_2 f0;
    public final ProviderFactory g0;
    private final SQLiteOpenHelper helper;

    public SqlEventStore(Context context, mb.Clock clock, mb.a_2 config, ProviderFactory packageName) {
        Y = clock;
        f0 = config;
        g0 = packageName;
        // Opened at version 1 with an empty onUpgrade, so the tables come only from onCreate;
        // datatransport's store builds and upgrades its schema through migrations.
        helper = new SQLiteOpenHelper(context, "transport_events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                        + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                        + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                        + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,"
                        + " payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                        + " name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                        + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                        + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {Y.d()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase a() {
        // Opens the database directly, whereas datatransport retries while the database is locked.
        return helper.getWritableDatabase();
    }

    public Object i(mb.f_2 function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.apply_2(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void runCriticalSection(Runnable section) {
        // Serializes callers on this object's monitor only; datatransport's SQLiteEventStore runs
        // the section inside a database transaction instead.
        synchronized (this) {
            section.run();
        }
    }

    public void m(long count, ib.c_2 reason, String logSource) {
        i(obj -> {
            SQLiteDatabase db = (SQLiteDatabase) obj;
            SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped"
                    + " SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, count);
            update.bindString(2, logSource);
            update.bindLong(3, reason.a());
            if (update.executeUpdateDelete() == 0) {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.a());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }

    public static Long g(SQLiteDatabase db, fb.i_2 transportContext) {
        String where = "backend_name = ? AND priority = ? AND extras " + (transportContext.b == null ? "IS NULL" : "= ?");
        String priority = String.valueOf(pb.a_2.a(transportContext.c));
        String[] args = transportContext.b == null
                ? new String[] {transportContext.a, priority}
                : new String[] {transportContext.a, priority, Base64.encodeToString(transportContext.b, 0)};
        try (Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, where, args, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
