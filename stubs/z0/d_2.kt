// Stand-in for a Compose drag target.
package z0

class d_2
