// Stand-in for kotlinx-coroutines' CoroutineStart.
package gi;

public enum c0_2 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
