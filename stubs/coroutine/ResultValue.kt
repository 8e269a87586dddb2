// Stand-in for the value a continuation is resumed with undispatched.
package coroutine

class ResultValue(value: Any?)
