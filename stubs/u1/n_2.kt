// Stand-in for Compose runtime Composer.
package u1

interface n_2
