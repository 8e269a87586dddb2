package app.coroutine;

import gi.y_2;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * kind records which constructor built the job. It is 0 when built from an ImageLoader on CoroutineExceptionHandler.Key,
 * and 1 when built with a given context.
 */
public final class HandlerJob extends kotlin.coroutines.AbstractCoroutineContextElement implements y_2 {
   public final int kind;

   public HandlerJob(ImageLoader loader) {
      super(CoroutineExceptionHandler.Key);
      this.kind = 0;
   }

   public HandlerJob(kotlin.coroutines.CoroutineContext.Key context) {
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
