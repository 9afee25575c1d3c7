/*
 * A FrameLayout whose child can be dragged through ViewDragHelper, with the drag rules in a
 * PullBackDragCallback built around this layout. While the view is enabled, touch events go to the
 * helper. computeScroll keeps a release animation moving frame by frame until it settles. The
 * callback and destroyed fields are set by other code, and once destroyed is true, layout passes
 * are skipped.
 */
package com.lanronex.galleryx.common;

import pullback.PullBackDragCallback;

import androidx.customview.widget.ViewDragHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import app.nav.GestureListener;

public final class PullBackLayout extends FrameLayout {

    public final ViewDragHelper dragHelper;
    public GestureListener callback;
    public boolean destroyed;
    public final int minFlingVelocity;

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        PullBackDragCallback cb = new PullBackDragCallback(1, this);
        // A sensitivity of 0.2 scales the touch slop by 1/0.2, so a drag must move five times the
        // normal slop before it starts.
        ViewDragHelper helper = ViewDragHelper.create(this, 0.2F, cb);
        this.dragHelper = helper;
        // Scaled to the device's density by ViewConfiguration.
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public final void computeScroll() {
        // continueSettling returns true while the settle animation is still running, and each
        // invalidate brings another computeScroll on the next frame.
        if (this.dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }

    }

    public final GestureListener getCallback() {
        return this.callback;
    }

    public final void setCallback(GestureListener cb) {
        this.callback = cb;
    }

    public final boolean getDestroyed() {
        return this.destroyed;
    }

    public final void setDestroyed(boolean value) {
        this.destroyed = value;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // A disabled layout never intercepts, so its children get all touches.
        return this.isEnabled() && this.dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skipping layout after destroy leaves the children where they are instead of
        // repositioning them.
        if (!this.destroyed) {
            super.onLayout(changed, l, t, r, b);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Both branches return true, so touches reaching this view are consumed even when it is
        // disabled.
        if (!this.isEnabled()) {
            return true;
        } else {
            this.dragHelper.processTouchEvent(event);
            return true;
        }
    }
}
