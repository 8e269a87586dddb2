// Stand-in for Compose's TextFieldValue.
package v3

class z_2
