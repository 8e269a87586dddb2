// Stand-in for a kotlinx flow.
package ji

class g_2
