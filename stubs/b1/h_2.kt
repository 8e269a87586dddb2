// Stand-in for a Compose Interaction type (shrunk name).
package b1

class h_2
