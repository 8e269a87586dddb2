// Stand-in for DataStore's internal Data state.
package j5

class d_2<T>(a: Int) : u0_2<T>(a)
