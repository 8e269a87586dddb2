// Stand-in for a coroutine context holder.
package kh

class h_2
