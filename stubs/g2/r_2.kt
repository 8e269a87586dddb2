// Stand-in for Compose Modifier.
package g2

interface r_2
