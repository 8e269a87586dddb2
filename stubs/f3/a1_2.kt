// Stand-in for Compose NodeChain (tail e, head f).
package f3

class a1_2(@JvmField var e: Any?, @JvmField var f: Any?)
