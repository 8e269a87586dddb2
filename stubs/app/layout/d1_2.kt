// Stand-in for Compose PaddingValues.
package app.layout

interface d1_2
