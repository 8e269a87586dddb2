// Stand-in for Flutter's scribe channel (its handler).
package app.input

import app.dispatch.TaggedDispatcher

class InputSession {
    @JvmField var dispatcher: TaggedDispatcher? = null
}
