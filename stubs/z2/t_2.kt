// Stand-in for Compose's PointerInputScope (shrunk name).
package z2

interface t_2
