// Stand-in for Compose's VelocityTracker (shrunk name).
package a3

class f_2
