// Stand-in for Compose's MonotonicFrameClock.
package u1

class r0_2
