// Stand-in for media3's MimeTypes.
package z5;

public final class c0_2 {
    public static boolean k(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
