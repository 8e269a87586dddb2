// Stand-in for a marker interface the shrinker left on the merged holder.
package app.camera.holder

interface HolderContract
