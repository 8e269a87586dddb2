// Stand-in for a platform text input event.
package input

interface InputEvent
