// Stand-in for Compose Shape.
package n2

interface c1_2
