// Stand-in for a Compose disposable-effect subject.
package tracking

interface TrackedSource
