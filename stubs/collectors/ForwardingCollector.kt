// Stand-in for datastore-preferences' updateData wrapping lambda.
package collectors

import functions.BlockFunction

class ForwardingCollector(@JvmField val block: BlockFunction?, val state: Any?, val kind: Int) : BlockFunction
