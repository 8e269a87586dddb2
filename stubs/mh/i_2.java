// Stand-in for Kotlin's SuspendLambda.
package mh;

public abstract class i_2 {
}
