// Stand-in for Trinea's AutoScrollViewPager (not served here): a ViewPager whose startAutoScroll()
// starts moving to the next page every setInterval ms, back to the first after the last when
// setCycle(true); without cycle it stops at the last page. A setInterval while moving applies to
// the pending move.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = this::scrollOnce;
    private long interval = 1000;
    private boolean cycle;
    private boolean moving;

    /**
     * Only the XML constructor exists here. Trinea's class also has a Context-only one.
     */
    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        moving = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        if (moving) {
            startAutoScroll();
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int next = getCurrentItem() + 1;
        if (next < count) {
            setCurrentItem(next, true);
        } else if (cycle && count > 0) {
            setCurrentItem(0, true);
        } else {
            moving = false;
            return;
        }
        handler.postDelayed(scrollTask, interval);
    }
}
