// Stand-in for Play services' IAccountAccessor.
package util

interface ConnectionAccount
