// Stand-in for a Compose node type held in a vector.
package nodes

class NodeEntry
