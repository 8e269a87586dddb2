/*
 * Holds five list references together as one immutable group; the constructor stores each list
 * exactly as passed, in argument order.
 */
package app.coroutine;

import java.util.List;

public final class ListGroup {
   public final List first;
   public final List second;
   public final List third;
   public final List fourth;
   public final List fifth;

   public ListGroup(List first, List second, List third, List fourth, List fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }
}
