// Stand-in for a motion spec handed to a posted animator start; nothing of it is called.
package motion

class MotionSpec
