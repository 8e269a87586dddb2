// Stand-in for a Compose interaction source.
package b1

class l_2
