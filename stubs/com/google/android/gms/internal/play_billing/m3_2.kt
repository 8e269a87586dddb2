// Stand-in for Play Billing's log reasons.
package com.google.android.gms.internal.play_billing

enum class m3_2 { EXECUTE_ASYNC_TIMEOUT }
