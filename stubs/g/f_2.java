// Stand-in for ActivityResultRegistry.CallbackAndContract.
package g;

public final class f_2 {
    public final Callback a;

    public f_2(Callback callback) {
        a = callback;
    }

    /** androidx.activity's ActivityResultCallback. */
    public interface Callback {
        void onActivityResult(Object result);
    }
}
