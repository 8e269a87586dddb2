// Stand-in for Block Store's API handle.
package blockstore

class BlockstoreApi
