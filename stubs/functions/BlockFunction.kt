// Stand-in for the suspend transform DataStore's updateData takes.
package functions

interface BlockFunction
