/*
 * Groups static helpers for building strings, small integer sums, map setup and error reporting,
 * with no state shared between them. String helpers append their arguments in a fixed order to a
 * new or caller-supplied StringBuilder and return the text. Those given a builder change it in
 * place. Failure helpers build a message and pass it to Reporter.report, and the hash helpers
 * combine a hashCode with other ints in wrapping int arithmetic.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.j0_2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.revenuecat.purchases.LogHandler;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyList;
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyListKt;
import com.revenuecat.purchases.ui.revenuecatui.helpers.Result;
import com.revenuecat.purchases.ui.revenuecatui.helpers.ResultKt;

import diagnostics.Reporter;

import factories.ClassFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;

public abstract class Strings {
    /**
     * Throws ClassCastException for any non-null argument and returns normally only for null.
     */
    public static void checkIsNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Reporter.report gets msg first and the joined prefix plus tail second; prefix "id=" with
     * tail "7" sends "id=7".
     */
    public static void failWith(String prefix, String tail, String msg) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(tail);
        Reporter.report(msg, builder.toString());
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Adds y and z to the value returned for x; the int sum wraps on overflow.
     */
    public static int sum3(int x, int y, int z) {
        return t0_2.r(x) + y + z;
    }

    public static int sum4(int t, int i, int x, int y) {
        return t0_2.r(t) + i + x + y;
    }

    public static int scaledMax(int width, int scale, int div, int offset, int min) {
        // The multiply comes before the divide, so truncation happens once: width 100, scale 3,
        // div 4 and offset 5 give 300 / 4 = 75, plus 5 is 80, and min 90 lifts that to 90. A div
        // of zero throws ArithmeticException, and width * scale can overflow int first.
        int r = width * scale / div + offset;
        return Math.max(r, min);
    }

    public static int hashWithCount(int seed, int size, Map map) {
        // Map hash 10, seed 2 and size 3 give (10 + 2) * 3 = 36; large products wrap.
        return ((map.hashCode() + seed) * size);
    }

    public static int hashWithText(int r, String name, int tag) {
        // Same shape using the string hash; a null name throws NullPointerException.
        return ((name.hashCode() + r) * tag);
    }

    public static NonEmptyList collectErrorsOrNull(Result[] results) {
        // ArraysKt.asList wraps the array as a fixed-size list view, without copying, before the
        // errors are gathered.
        return NonEmptyListKt.toNonEmptyListOrNull(ResultKt.collectErrors(ArraysKt.asList(results)));
    }

    public static String joinWithChar(char c, String prefix, String base) {
        // The char goes last: prefix "a", base "b" and c ':' give "ab:".
        return new StringBuilder(prefix).append(base).append(c).toString();
    }

    public static String joinWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendUri(Uri uri, String base) {
        return new StringBuilder(base).append(uri).toString();
    }

    /**
     * Appends to the caller's builder, so the level name stays in it after the call.
     */
    public static String appendLevelName(LogLevel level, StringBuilder builder) {
        builder.append(level.name());
        return builder.toString();
    }

    /**
     * The suffix sits between the two ints: ("w=", 3, 4, "h=") yields "w=3h=4".
     */
    public static String concatIntPair(String a, int b, int c, String suffix) {
        return new StringBuilder(a).append(b).append(suffix).append(c).toString();
    }

    public static String concatMixed(String a, int b, String sep, int c, String sfx) {
        // ("x", 1, ",", 2, ")") yields "x1,2)".
        return new StringBuilder(a).append(b).append(sep).append(c).append(sfx).toString();
    }

    public static String appendFragment(String prefix, j0_2 fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String appendString(String prefix, String x) {
        return new StringBuilder(prefix).append(x).toString();
    }

    public static String concat3(String a, String b, String s) {
        return a + b + s;
    }

    public static String formatError(String first, Throwable error, String middle, String suffix) {
        // The throwable is appended through its toString, which gives its class name followed by
        // its message, if any.
        return new StringBuilder(first).append(error).append(middle).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder, so it keeps the new text: value 5 with ';' adds "5;".
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolChar(StringBuilder builder, boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFormatted(Object[] args, int n, String pattern, StringBuilder builder) {
        // Arrays.copyOf keeps the first n arguments and pads with nulls when n exceeds the array
        // length. A negative n throws NegativeArraySizeException. Only that subset reaches the
        // format call.
        Object[] subset = Arrays.copyOf(args, n);
        String result = String.format(pattern, subset);
        builder.append(result);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithInt(int value, String suffix, String prefix) {
        // The parameter named suffix starts the text and prefix ends it, so (1, "a", "b") builds
        // "a1b". The builder itself is returned for further appends.
        return new StringBuilder(suffix).append(value).append(prefix);
    }

    public static StringBuilder newBuilder3(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix);
    }

    public static HashMap singletonMap(Class key, ClassFactory value) {
        // Returns a mutable HashMap holding one class-to-factory entry, so callers can add more.
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copies first, so later changes to the passed map do not show through the view. Writes to
        // the result throw UnsupportedOperationException.
        HashMap copy = new HashMap(map);
        return Collections.unmodifiableMap(copy);
    }

    public static void failWithInt(int n, String p, String m) {
        // Works like failWith with an int tail: p "n=" and n 3 send "n=3" as the second argument.
        StringBuilder builder = new StringBuilder(p);
        builder.append(n);
        String msg = builder.toString();
        Reporter.report(m, msg);
    }

    public static void putTwo(int value, HashMap map, String key, int value2, String key2) {
        // Both ints are boxed into the raw map; if key2 equals key, value2 replaces value.
        map.put(key, value);
        map.put(key2, value2);
    }

    public static void logLevel(LogLevel level, StringBuilder builder, LogHandler handler, String tag) {
        // The level name is appended to the caller's builder, and its whole text goes to handler.d
        // with tag as the second argument.
        builder.append(level.name());
        handler.d(builder.toString(), tag);
    }
}
