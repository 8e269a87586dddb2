// Stand-in for a merged callback interface with no member the callers use.
package events

interface EventCallback
