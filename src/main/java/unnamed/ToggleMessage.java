/*
 * Holds one nullable Boolean and bases equality, hashing and text on it. The value is wrapped in a
 * one-element list, so two instances that both hold null are equal.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class ToggleMessage {

    public final Boolean enabled;

    public ToggleMessage(Boolean bool) {
        this.enabled = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        return !(obj instanceof ToggleMessage) ? false : this == obj ? true : kotlin.jvm.internal.Intrinsics.areEqual(CollectionsKt.listOf(this.enabled), CollectionsKt.listOf(((ToggleMessage) obj).enabled));
    }

    @Override
    public final int hashCode() {
        // The list hash is 31 plus the element hash: null gives 31, and TRUE gives 1262.
        return CollectionsKt.listOf(this.enabled).hashCode();
    }

    @Override
    public final String toString() {
        return "ToggleMessage(enable=" + this.enabled + ")";
    }
}
