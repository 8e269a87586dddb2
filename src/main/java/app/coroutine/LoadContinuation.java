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
      // The sign bit on label marks a started run. execute keeps its own state, so a resume with the
      // bit set carries execute's outcome and must not start the load again.
      if ((this.label & Integer.MIN_VALUE) != 0) return result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this.request, 0, this);
   }
}
