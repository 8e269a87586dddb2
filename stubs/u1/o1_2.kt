// Stand-in for Compose's MonotonicFrameClock.
package u1

class o1_2
