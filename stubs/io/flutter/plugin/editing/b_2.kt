// Stand-in for a shrunk Flutter editing interface with no member the callers use.
package io.flutter.plugin.editing

interface b_2
