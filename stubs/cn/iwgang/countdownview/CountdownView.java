// Stand-in for CountdownView (cn.iwgang.countdownview), which no registry serves: a text view that
// counts down to zero on the main thread and shows the time left, e.g. "1天 02:03:04".
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * This stub extends TextView and shows the time as its text, whereas the library's CountdownView
 * extends View and draws the time itself.
 */
public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                updateShow(0);
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
                return;
            }
            updateShow(left);
            long step = showMillisecond ? 100 : 1000;
            long delay = left % step;
            handler.postDelayed(this, delay == 0 ? step : delay);
        }
    };
    private OnCountdownEndListener endListener;
    private long endTime;
    private boolean running;
    private boolean showDay;
    private boolean showHour = true;
    private boolean showMinute = true;
    private boolean showSecond = true;
    private boolean showMillisecond;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        updateShow(0);
    }

    /**
     * Counts down from millis. A time of zero or less only shows zero: the end listener fires when
     * a running countdown reaches zero, not for one that never ran.
     */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        running = millis > 0;
        endTime = SystemClock.elapsedRealtime() + Math.max(millis, 0);
        updateShow(Math.max(millis, 0));
        if (running && isAttachedToWindow()) {
            handler.post(tick);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Which parts to show; the largest part shown also holds the larger units that are hidden. */
    public void customTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute, boolean isShowSecond, boolean isShowMillisecond) {
        showDay = isShowDay;
        showHour = isShowHour;
        showMinute = isShowMinute;
        showSecond = isShowSecond;
        showMillisecond = isShowMillisecond;
        updateShow(running ? Math.max(endTime - SystemClock.elapsedRealtime(), 0) : 0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    private void updateShow(long millis) {
        long[] sizes = {86400000L, 3600000L, 60000L, 1000L, 100L};
        boolean[] shown = {showDay, showHour, showMinute, showSecond, showMillisecond};
        StringBuilder sb = new StringBuilder();
        long rest = millis;
        int last = -1;
        for (int i = 0; i < sizes.length; i++) {
            if (!shown[i]) {
                continue;
            }
            long value = rest / sizes[i];
            rest -= value * sizes[i];
            if (last >= 0) {
                sb.append(last == 0 ? "天 " : i == 4 ? "." : ":");
            }
            boolean plain = i == 0 || i == 4;
            sb.append(plain ? String.valueOf(value) : String.format(Locale.US, "%02d", value));
            last = i;
        }
        setText(sb.toString());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
