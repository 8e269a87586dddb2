// Stand-in for a Coil request delegate.
package la

class a_2
