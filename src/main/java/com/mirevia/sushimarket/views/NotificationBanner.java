/*
 * A card view that is shown with animation and hides itself after five seconds, or at once when
 * swiped up. Each show call disposes any pending hide timer, makes the banner visible through
 * ViewKt.setAnimationVisibility, and starts a new 5000 ms timer whose tick hides it. The only
 * shared state is the timer handle, which swiping up and removeView also dispose.
 */
package com.mirevia.sushimarket.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.mirevia.sushimarket.core.extensions.ViewKt;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NotificationBanner extends CardView {

    /**
     * Handle to the pending auto-hide timer; null until the first show, then kept even after it is
     * disposed, which is why each use only checks for null before disposing.
     */
    private Disposable notificationDisposable = null;

    public NotificationBanner(Context context) {
        super(context);
        init();
    }

    public NotificationBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeRight() {
            }

            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeUp() {
                // Cancelling the timer first keeps a timer from an earlier show from firing after
                // the banner is already hidden.
                if (notificationDisposable != null) notificationDisposable.dispose();
                ViewKt.setAnimationVisibility(NotificationBanner.this, false);
            }

            @Override
            public void onSwipeDown() {
            }
        });
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        // Removing a child view also cancels the auto-hide timer, so the banner keeps whatever
        // visibility it has at that moment.
        if (notificationDisposable != null) notificationDisposable.dispose();
    }

    public void show() {
        // A second show restarts the countdown: with show at 0 s and again at 3 s, the first timer
        // is disposed and the banner hides at 8 s, not 5 s.
        if (notificationDisposable != null) notificationDisposable.dispose();

        ViewKt.setAnimationVisibility(this, true);

        // The error consumer is empty, so if the timer fails the banner stays visible.
        notificationDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        l -> {
                            ViewKt.setAnimationVisibility(this, false);
                        },
                        e -> {
                        }
                );

    }
}
