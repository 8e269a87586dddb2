// Stand-in for Compose SemanticsPropertyReceiver.
package semantics

interface SemanticsReceiver
