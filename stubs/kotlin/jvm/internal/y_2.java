// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (shrunk name).
package kotlin.jvm.internal;

public class y_2<T> {
    public T X;
}
