// Stand-in for a platform text input session.
package session

interface SessionHandle {
    fun onEvent(event: input.InputEvent)
}
