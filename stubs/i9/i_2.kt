// Stand-in for an unidentified forwarded event.
package i9

open class i_2
