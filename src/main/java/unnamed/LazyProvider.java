/*
 * Returns a value chosen by the integer id fixed at construction. Ids 0 to 9 give small objects, a
 * constant or serializer descriptors. Ids 10 and 11 look up SQLite methods by reflection, and 12
 * to 25 give serializers. Any other id reaches the default branch. Most branches build a new
 * object on each invoke call, while the descriptor and companion branches return whatever those
 * static members hold.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.work.impl.WorkDatabase_Impl;

import app.download.DownloadState;

import app.task.DispatchFunction;
import app.task.NamedSerializer;
import app.task.TaskDetails;
import app.task.TaskProgress;
import app.task.Task;

import callbacks.Action;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import serialization.ArraySerializer;
import serialization.JsonValueSerializer;
import serialization.LiteralSerializer;
import serialization.NullValueSerializer;
import serialization.PropertySerializer;

import sqlite.SqliteReflection;

import work.WorkCallback;

/** Produces one of several lazily computed values, chosen by id. */
public final class LazyProvider implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the switch branch in invoke; a negative id or any id above 25 reaches the default
     * branch.
     */
    public final int $id;

    public LazyProvider(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return new IndexedItem(0);
            case 1:
                return new IndexedItem(1);
            case 2:
                return new DownloadState(1);
            case 3:
                return Boolean.TRUE;
            case 4:
                return new WorkCallback(0);
            case 5:
                return JsonValueSerializer.descriptor;
            case 6:
                return NullValueSerializer.descriptor;
            case 7:
                return LiteralSerializer.descriptor;
            case 8:
                return ArraySerializer.descriptor;
            case 9:
                return PropertySerializer.descriptor;
            case 10:
                {
                    // Hidden SQLiteDatabase method, looked up reflectively; null when unavailable.
                    Method method = null;
                    try {
                        // Reflection treats null parameter types as an empty list, so this finds
                        // the no-argument overload. setAccessible lets the call go through even
                        // when the method is not public. If either step throws, the catch leaves
                        // method null.
                        Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                        declaredMethod.setAccessible(true);
                        method = declaredMethod;
                    } catch (Throwable e) {
                    }
                    return method;
                }
            case 11:
                // beginTransaction on the session type returned by the method above; null when unavailable.
                try {
                    // The Lazy value is cast to Method. A null value or null return type skips the
                    // lookup and returns null. Any throw, including a failed cast or a missing
                    // method, is swallowed and also gives null.
                    Method value = (Method) ((Lazy) SqliteReflection.threadSessionMethod).getValue();
                    if (value != null) {
                        Class returnType = value.getReturnType();
                        if (returnType != null) {
                            // getDeclaredMethod matches these four types exactly and in this order
                            // (int, listener, int, cancellation signal), with no widening.
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = int.class;
                            parameterTypes[3] = CancellationSignal.class;
                            return returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable e) {
                }
                return null;
            case 12:
                // Cases 12 to 15, 19, 20 and 25 each build a new map serializer with String keys
                // and values, so callers get distinct instances of the same setup.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 13:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 14:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 15:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 16:
                // Builds a NamedSerializer with the serial name BaseDirectory, passing Action
                // objects built with ids 27 and 28 as its other two arguments.
                return new NamedSerializer("BaseDirectory", new Action(27), new Action(28));
            case 17:
                // Ids 17 and 24 both return this same companion serializer call.
                return Task.Companion.serializer();
            case 18:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 19:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 20:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 21:
                return TaskDetails.Companion.serializer();
            case 22:
                return TaskProgress.Companion.serializer();
            case 23:
                return new NamedSerializer("TaskStatus", new DispatchFunction(2), new DispatchFunction(3));
            case 24:
                return Task.Companion.serializer();
            case 25:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            default:
                // Has the same shape as case 23 but uses the name Updates and dispatch ids 4 and
                // 5.
                return new NamedSerializer("Updates", new DispatchFunction(4), new DispatchFunction(5));
        }
    }

    /**
     * Ignores the database argument and fixes the id at 4, so invoke builds a new WorkCallback(0)
     * on each call.
     */
    public LazyProvider(WorkDatabase_Impl impl) {
        this.$id = 4;
    }
}
