/*
 * A two-argument Kotlin lambda that switches on kind. Kind 0 is a fold step over a coroutine
 * context. It counts elements that match the SafeCollector's collecting context, returns
 * Integer.MIN_VALUE on a mismatch, and throws when a Job element does not reach the collecting job
 * through ScopeCoroutine parents. Kinds 1 and 2 ignore both arguments: they run an OwnerAction or
 * restart a postponed enter transition on the parent fragment. Any other kind takes a loaded
 * Drawable and an error. When the bitmap is smaller than the item view, it fades two opposite
 * edges, hides the other two and sizes a spacer.
 */
package flow.core;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlinx.coroutines.internal.ScopeCoroutine;

import app.export.OwnerAction;
import app.export.VideoFragment;
import app.slideshow.EdgeGradientViewHolder;
import app.slideshow.FadeEdge;

import com.lanronex.galleryx.R;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.ChildHandle;

// Runs one of several two-argument bodies, chosen by kind.
public final class DispatchHandler extends kotlin.jvm.internal.Lambda implements Function2 {
   /**
    * Selects the body in invoke, and so also decides the type receiver must have.
    */
   public final int kind;
   /**
    * A SafeCollector for kind 0, an OwnerAction for 1, a VideoFragment for 2, and an
    * EdgeGradientViewHolder otherwise.
    */
   public final Object receiver;

   @Override
   public Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0: {
         // The fold accumulator, which is the running count of matching elements.
         int count = ((Number) first).intValue();
         kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
         kotlin.coroutines.CoroutineContext.Key key = element.getKey();
         kotlin.coroutines.CoroutineContext.Element collectElement = ((SafeCollector) this.receiver).collectContext.get(key);
         // Jobs are compared by ancestry, so an element job whose ScopeCoroutine parents lead to the
         // collecting job still matches.
         if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job job = (Job) element;
            // Walks up the parents until the collecting job or a non-scope job is reached.
            while (true) {
               // Running out of parents leaves job null, which matches only a null collecting job.
               if (job == null) {
                  job = null;
                  break;
               }

               if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                  break;
               }

               // ScopeCoroutine is a JobSupport, so the cast holds for every job that reaches this
               // line.
               ChildHandle parentHandle = ((JobSupport) job).getParentHandle$kotlinx_coroutines_core();
               if (parentHandle != null) {
                  job = parentHandle.getParent();
                  continue;
               }

               job = null;
            }

            // For example, an element job from another coroutine whose chain ends at some other
            // non-scope job fails here.
            if (job != collectJob) {
               StringBuilder message = new StringBuilder();
               message.append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
               message.append(job);
               message.append(", expected child of ");
               message.append(collectJob);
               message.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
               throw new IllegalStateException(message.toString());
            }

            // A matching job adds one only when the collecting context has a job, e.g. count 2
            // becomes 3.
            return collectJob != null ? count + 1 : count;
         }

         // Other elements must be the identical instance. Any difference drops the count to
         // Integer.MIN_VALUE, and later increments keep it negative.
         if (element != collectElement) {
            count = Integer.MIN_VALUE;
         } else {
            count++;
         }

         return count;
      }

      case 1:
         ((OwnerAction)this.receiver).invoke();
         return kotlin.Unit.INSTANCE;

      case 2:
         // With no parent fragment there is no transition to restart.
         Fragment attached = ((VideoFragment)this.receiver).getParentFragment();
         if (attached != null) {
            attached.startPostponedEnterTransition();
         }

         return kotlin.Unit.INSTANCE;

      default:
         Drawable drawable = (Drawable) first;
         Exception error = (Exception) second;
         // Only a successful load of a BitmapDrawable is handled; anything else leaves the views
         // untouched.
         if (drawable != null && drawable instanceof BitmapDrawable && error == null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            EdgeGradientViewHolder holder = (EdgeGradientViewHolder)this.receiver;
            View root = holder.itemView;
            // A narrower bitmap fades left and right, hides top and bottom, and sets the
            // horizontal spacer one pixel narrower than the bitmap, e.g. 300 wide gives 299. Width
            // is tested first, so a bitmap smaller in both dimensions takes this branch.
            if (bitmap.getWidth() < root.getWidth()) {
               holder.setEdgeGradient(bitmap, FadeEdge.LEFT);
               holder.setEdgeGradient(bitmap, FadeEdge.RIGHT);
               View edge = FadeEdge.TOP.findEdgeView(root);
               edge.setVisibility(View.GONE);
               edge = FadeEdge.BOTTOM.findEdgeView(root);
               edge.setVisibility(View.GONE);
               View spacer = root.findViewById(R.id.horizontal_spacer);
               ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
               layoutParams.width = bitmap.getWidth() - 1;
               spacer.setLayoutParams(layoutParams);
            } else if (bitmap.getHeight() < root.getHeight()) {
               holder.setEdgeGradient(bitmap, FadeEdge.TOP);
               holder.setEdgeGradient(bitmap, FadeEdge.BOTTOM);
               View edge = FadeEdge.LEFT.findEdgeView(root);
               edge.setVisibility(View.GONE);
               edge = FadeEdge.RIGHT.findEdgeView(root);
               edge.setVisibility(View.GONE);
               View spacer = root.findViewById(R.id.vertical_spacer);
               ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
               layoutParams.height = bitmap.getHeight() - 1;
               spacer.setLayoutParams(layoutParams);
            }
         }

         return kotlin.Unit.INSTANCE;

      }
   }

   /**
    * super(2) declares the lambda's arity of two.
    */
   public DispatchHandler(int kind, Object receiver) {
      super(2);
      this.kind = kind;
      this.receiver = receiver;
   }
}
