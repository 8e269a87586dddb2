// Stand-in for a kotlinx channel.
package li

class d_2
