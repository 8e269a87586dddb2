// Stand-in for Coil's TransitionTarget.
package target

import output.ImageTarget

interface TransitionTarget : ImageTarget
