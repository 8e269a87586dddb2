// Stand-in for Compose FlingBehavior.
package z0

interface m0_2
