// Stand-in for a Compose state holder (shrunk name).
package e2

class s_2
