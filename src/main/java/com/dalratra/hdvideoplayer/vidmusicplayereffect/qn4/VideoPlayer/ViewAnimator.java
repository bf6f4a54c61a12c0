/*
 * Wraps a view for chained translation, alpha and timing calls on its ViewCompat property
 * animator, plus a one-shot hook before the next draw. animate() creates an AnimatorBuilder whose
 * constructor registers AnimationCallbacks on the animator. Those callbacks read the builder's
 * listener fields when events fire, so listeners set after construction still receive them.
 * whenReady passes the wrapper and a listener to a PreDrawCallback.
 */
package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

class ViewAnimator
{
    /**
     * setTranslationY tolerates a null view, but whenReady dereferences it and so needs a real
     * one.
     */
    View view;

    private ViewAnimator(View view)
    {
        this.view = view;
    }

    static ViewAnimator forView(View view)
    {
        return new ViewAnimator(view);
    }

    public AnimatorBuilder animate()
    {
        return new AnimatorBuilder(this);
    }

    public ViewAnimator setTranslationY(float translationY)
    {
        if (this.view != null)
            ViewCompat.setTranslationY(this.view, translationY);
        return this;
    }

    /**
     * The listener fires once, before the next draw, after which PreDrawCallback removes itself.
     */
    public void whenReady(ReadyListener listener)
    {
        this.view.getViewTreeObserver().addOnPreDrawListener(new PreDrawCallback(this, listener));
    }

    /**
     * Forwards animator events to whichever builder listeners are set when the event fires, and
     * does nothing for unset ones.
     */
    private static class AnimationCallbacks
            implements ViewPropertyAnimatorListener
    {
        AnimatorBuilder builder;

        public AnimationCallbacks(AnimatorBuilder builder)
        {
            this.builder = builder;
        }

        @Override
        public void onAnimationCancel(View view)
        {
            if ((this.builder != null) && (this.builder.cancelListener != null))
                this.builder.cancelListener.onCancel();
        }

        @Override
        public void onAnimationEnd(View view)
        {
            if ((this.builder != null) && (this.builder.endListener != null))
                this.builder.endListener.onEnd();
        }

        @Override
        public void onAnimationStart(View view)
        {
            if ((this.builder != null) && (this.builder.startListener != null))
                this.builder.startListener.onStart();
        }
    }

    public static class AnimatorBuilder
    {
        CancelListener cancelListener;
        EndListener endListener;
        StartListener startListener;
        final ViewPropertyAnimatorCompat animator;
        final ViewAnimator holder;

        AnimatorBuilder(ViewAnimator holder)
        {
            // The view's property animator applies the properties set through this builder without
            // any explicit start call here.
            this.animator = ViewCompat.animate(holder.view);
            this.holder = holder;
            this.animator.setListener(new ViewAnimator.AnimationCallbacks(this));
        }

        public AnimatorBuilder alpha(float value)
        {
            this.animator.alpha(value);
            return this;
        }

        /**
         * Requests this builder's duration on the new view's animator, then returns a fresh
         * builder for that view, whose listeners are separate from this one's.
         */
        public AnimatorBuilder animateView(View view)
        {
            ViewAnimator target = new ViewAnimator(view);
            target.animate().setDuration(this.animator.getDuration());
            return target.animate();

        }

        public AnimatorBuilder slideTranslation(float from, float to)
        {
            // The first value is applied immediately as translationY, while the second is animated.
            this.holder.setTranslationY(from);
            setTranslation(to);
            return this;
        }

        public AnimatorBuilder setDuration(long duration)
        {
            this.animator.setDuration(duration);
            return this;
        }

        public AnimatorBuilder setEndListener(EndListener listener)
        {
            this.endListener = listener;
            return this;
        }

        public AnimatorBuilder setStartDelay(long delay)
        {
            this.animator.setStartDelay(delay);
            return this;
        }

        public AnimatorBuilder setStartListener(StartListener listener)
        {
            this.startListener = listener;
            return this;
        }

        public AnimatorBuilder setTranslation(float value)
        {
            this.animator.translationY(value);
            return this;
        }
    }
}
