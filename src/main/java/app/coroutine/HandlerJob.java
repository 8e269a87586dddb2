package app.coroutine;

import gi.x_2;
import gi.y_2;

/**
 * kind records which constructor built the job. It is 0 when built from an ImageLoader on x_2.X,
 * and 1 when built with a given context.
 */
public final class HandlerJob extends kh.a_2 implements y_2 {
   public final int kind;

   public HandlerJob(ImageLoader loader) {
      super(x_2.X);
      this.kind = 0;
   }

   public HandlerJob(kh.g_2 context) {
      super(context);
      this.kind = 1;
   }

   private final void notifyCancellation(Throwable error) {
   }

   private final void notifyFailure(Throwable error) {
   }

   @Override
   public final void I(Throwable error) {
      int currentKind = this.kind;
   }
}
