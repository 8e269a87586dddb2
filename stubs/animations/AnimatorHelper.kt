// Stand-in for a motion helper handed to a posted animator start; nothing of it is called.
package animations

class AnimatorHelper
