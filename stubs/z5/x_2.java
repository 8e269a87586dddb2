// Stand-in for media3's MediaLibraryInfo.
package z5;

import java.util.HashSet;

public final class x_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "media3.common";
}
