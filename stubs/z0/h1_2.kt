// Stand-in for a Compose pointer scope.
package z0

class h1_2
