// Stand-in for an item collection.
package app.collect

interface ItemSource : Iterable<Any?>
