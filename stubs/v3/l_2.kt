// Stand-in for Compose's ImeOptions.
package v3

class l_2
