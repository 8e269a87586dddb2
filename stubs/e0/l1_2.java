// Stand-in for CameraX's MutableOptionsBundle.
package e0;

public class l1_2 extends p1_2 {
    public static l1_2 j() {
        return new l1_2();
    }

    public static l1_2 k(p1_2 config) {
        l1_2 copy = new l1_2();
        copy.options.putAll(config.options);
        return copy;
    }
}
