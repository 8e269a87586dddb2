package app.coroutine;

import android.graphics.Bitmap;

public final class LoadContinuation extends mh.c_2 {
   public ImageLoader loader;
   public la.a_2 config;
   public app.request.ImageRequest request;
   public ImageState state;
   public Bitmap bitmap;
   public Object result;
   public int label;
   public final ImageLoader owner;

   public LoadContinuation(ImageLoader owner, mh.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit on label before re-entering executeRequest with this continuation. This
      // is the usual marker that the call resumes a suspended run rather than starting a new one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this.request, 0, this);
   }
}
