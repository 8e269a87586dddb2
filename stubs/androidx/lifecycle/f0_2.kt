// Stand-in for a shrunk lifecycle class that is only created.
package androidx.lifecycle

class f0_2
