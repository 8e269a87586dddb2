// Stand-in for androidx.lifecycle's Observer (shrunk name).
package androidx.lifecycle

interface g0_2<T>
