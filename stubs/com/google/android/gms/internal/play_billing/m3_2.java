// Stand-in for Play Billing's failure-reason enum.
package com.google.android.gms.internal.play_billing;

public enum m3_2 {
    EXECUTE_ASYNC_TIMEOUT
}
