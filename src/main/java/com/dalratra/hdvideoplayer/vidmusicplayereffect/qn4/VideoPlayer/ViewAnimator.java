package com.dalratra.hdvideoplayer.vidmusicplayereffect.qn4.VideoPlayer;

import android.view.View;

import c.g.i.s;
import c.g.i.y;
import c.g.i.z;

/**
 * Fluent wrapper around one view for alpha changes and property animations.
 */
class ViewAnimator
{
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

    public ViewAnimator setAlpha(float alpha)
    {
        // A null view is ignored here, though whenReady and animate do not check for it.
        if (this.view != null)
            s.b(this.view, alpha);
        return this;
    }

    public void whenReady(ReadyListener listener)
    {
        this.view.getViewTreeObserver().addOnPreDrawListener(new PreDrawCallback(this, listener));
    }

    /**
     * Forwards animation events to whichever listeners the builder holds at event time, so
     * listeners may be set after animate().
     */
    private static class AnimationCallbacks
            implements z
    {
        AnimatorBuilder builder;

        public AnimationCallbacks(AnimatorBuilder builder)
        {
            this.builder = builder;
        }

        @Override
        public void a(View view)
        {
            if ((this.builder != null) && (this.builder.cancelListener != null))
                this.builder.cancelListener.onCancel();
        }

        @Override
        public void b(View view)
        {
            if ((this.builder != null) && (this.builder.endListener != null))
                this.builder.endListener.onEnd();
        }

        @Override
        public void c(View view)
        {
            if ((this.builder != null) && (this.builder.startListener != null))
                this.builder.startListener.onStart();
        }
    }

    /**
     * Chains settings onto one animator for the holder's view; each setter returns this.
     */
    public static class AnimatorBuilder
    {
        CancelListener cancelListener;
        EndListener endListener;
        StartListener startListener;
        final y animator;
        final ViewAnimator holder;

        AnimatorBuilder(ViewAnimator holder)
        {
            this.animator = s.a(holder.view);
            this.holder = holder;
            this.animator.a(new ViewAnimator.AnimationCallbacks(this));
        }

        public AnimatorBuilder alpha(float value)
        {
            this.animator.a(value);
            return this;
        }

        /**
         * Starts a separate builder for another view with this animator's duration; the returned
         * builder belongs to that view, not this one.
         */
        public AnimatorBuilder animateView(View view)
        {
            ViewAnimator target = new ViewAnimator(view);
            target.animate().setDuration(this.animator.c());
            return target.animate();

        }

        public AnimatorBuilder setAlphaAndTranslation(float alpha, float translation)
        {
            // Alpha is applied immediately, while the translation is animated.
            this.holder.setAlpha(alpha);
            setTranslation(translation);
            return this;
        }

        public AnimatorBuilder setDuration(long duration)
        {
            this.animator.b(duration);
            return this;
        }

        public AnimatorBuilder setEndListener(EndListener listener)
        {
            this.endListener = listener;
            return this;
        }

        public AnimatorBuilder setStartDelay(long delay)
        {
            this.animator.a(delay);
            return this;
        }

        public AnimatorBuilder setStartListener(StartListener listener)
        {
            this.startListener = listener;
            return this;
        }

        public AnimatorBuilder setTranslation(float value)
        {
            this.animator.b(value);
            return this;
        }
    }
}
