// Stand-in for kotlin.Function (shrunk name).
package gh

interface e_2<out R> : Function<R>
