// Stand-in for Compose's PointerInputScope.
package touch

class t_2
