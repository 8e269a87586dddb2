// Stand-in for Compose's State.
package u1

open class w0_2
