// Stand-in for kotlinx-coroutines' Flow.
package flows

interface ValueStream
