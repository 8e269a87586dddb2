// Stand-in for a lifecycle owner: its lifecycle keeps the observers added to it.
package camera

class StateSource {
    val observers = mutableListOf<StateObserver?>()

    fun observable() = this

    fun addObserver(observer: StateObserver?) {
        observers.add(observer)
    }
}
