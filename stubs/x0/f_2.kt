// Stand-in for a Compose gesture node (shrunk name).
package x0

class f_2
