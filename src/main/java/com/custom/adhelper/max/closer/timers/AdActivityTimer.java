package com.custom.adhelper.max.closer.timers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.custom.adhelper.max.Logger;

/**
 * Interface to manipulate with the time remaining till the moment to close an ads activity.
 * @param <TAd> - ad's type.
 * @param <TListener> - ad's listener (interface) type.
 */
public abstract class AdActivityTimer<TAd, TListener> {
    /**
     * Ads provider specific listener fields.
     */
    protected TListener Listener;
    /**
     * Object to interact with Max.
     */
    protected MaxUnityAdManager AdManager;
    /**
     * Ad instance the timer is tracking.
     */
    protected TAd Ad;
    /**
     * Time limit after which the timer elapses.
     */
    private long _timeToCloseMillis;
    /**
     * Ads activity reference.
     */
    private Activity _activity;
    /**
     * Max data about the shown Ad.
     */
    private MaxAd _adDisplayInfo;
    /**
     * Timer properties.
     */
    private boolean _isPaused = true;
    /**
     * Set once by the timer task and never cleared, so an elapsed timer can never be resumed
     * again.
     */
    private boolean _isTimerElapsed = false;
    /**
     * Accumulated only on pause. While the timer runs, the span since _resumeTimestamp is not yet
     * included.
     */
    private long _elapsedTime = 0;
    private long _resumeTimestamp;
    /**
     * Build-in handler to invoke timer delayed task.
     */
    private Handler _handler = new Handler(Looper.getMainLooper());
    private Runnable _timerTask;


    /**
     * @param listener specific ad's listener.
     * @param ad ad to check the remaining time.
     * @param timeToCloseMillis remaining time in millis
     * @param adManager Max instance
     */
    public AdActivityTimer(final TListener listener,
                           final TAd ad,
                           final long timeToCloseMillis,
                           final MaxUnityAdManager adManager) {

        this.Ad = ad;
        this.AdManager = adManager;
        _timeToCloseMillis = timeToCloseMillis;

        SetListener(listener);
    }

    /**
     * @param listener specific ad's listener.
     */
    public void SetListener(TListener listener) {
        Listener = listener;
    }

    /**
     * @return Ad instance
     */
    public TAd GetAd() {
        return Ad;
    }

    /**
     * @return whether timer has elapsed.
     */
    public boolean GetIsTimerElapsed() {
        return _isTimerElapsed;
    }

    /**
     * @return remaining time in millis.
     */
    public long GetRemainingTimeMillis() {
        // Clamped so the result is never negative. Example: with a 5000 ms limit and a pause after
        // 2000 ms, 3000 ms remain; 6000 ms elapsed gives 0.
        return Math.max(_timeToCloseMillis - _elapsedTime, 0);
    }

    /**
     * @return remaining time in seconds.
     */
    public float GetRemainingTimeSeconds() {
        return ((float)GetRemainingTimeMillis()) / 1000;
    }

    /**
     * @param activity Ads activity
     */
    public void SetActivity(Activity activity) {
        _activity = activity;
    }

    /**
     * @return Ads activity
     */
    public Activity GetActivity() {
        return _activity;
    }

    /**
     * @return Max Ad properties.
     */
    public MaxAd GetAdDisplayInfo() {
        return _adDisplayInfo;
    }

    /**
     * @param adInfo Set Max Ad properties instance.
     */
    public void SetAdDisplayInfo(MaxAd adInfo) {
        _adDisplayInfo = adInfo;
    }

    /**
     * Starts the timer.
     */
    public void ResumeTimer()
    {
        // Does nothing while already running, after elapsing, or before an activity is set. This
        // keeps the task from being posted twice.
        if (!_isPaused || _isTimerElapsed || _activity == null) {
            return;
        }

        _isPaused = false;
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall clock changes do
        // not affect the countdown.
        _resumeTimestamp = SystemClock.elapsedRealtime();
        final long remainingTimeMillis = GetRemainingTimeMillis();

        Logger.Info("AdCloser",
                "Timer resumed. Remaining time: %.2f, Network: %s, Activity: %s",
                GetRemainingTimeSeconds(),
                _adDisplayInfo.getNetworkName(),
                _activity.getLocalClassName());

        // The delay is only the time left, so repeated pause/resume cycles add up to the full
        // limit.
        _handler.postDelayed(GetTimerTask(), remainingTimeMillis);
    }

    /**
     * Pauses the timer.
     */
    public void PauseTimer()
    {
        if (_isPaused) {
            return;
        }

        _isPaused = true;
        // Example: resumed at 10000 and paused at 12500 adds 2500 ms.
        _elapsedTime += SystemClock.elapsedRealtime() - _resumeTimestamp;

        if (_timerTask != null) {
            Logger.Info("AdCloser",
                    "Timer paused. Remaining time: %.2f, Network: %s, Activity: %s",
                    GetRemainingTimeSeconds(),
                    _adDisplayInfo.getNetworkName(),
                    _activity.getLocalClassName());

            // Removal is by identity, which works because GetTimerTask always returns the same
            // Runnable.
            _handler.removeCallbacks(_timerTask);
        }
    }

    /**
     * Returns the task which is run once the remaining time has passed.
     */
    private Runnable GetTimerTask() {
        if (_timerTask == null) {

            _timerTask = new Runnable() {
                @Override
                public void run() {
                    // Folds the last running span into _elapsedTime and marks the timer paused
                    // before the forced value below.
                    PauseTimer();
                    // Pinned to the limit so the remaining time reads exactly 0, whatever the
                    // delivery delay.
                    _elapsedTime = _timeToCloseMillis;

                    Logger.Info("AdCloser", "Timer elapsed. Network: %s, Activity: %s",
                            _adDisplayInfo.getNetworkName(),
                            _activity.getLocalClassName());

                    // Set before the callback so subclasses see the elapsed state and ResumeTimer
                    // refuses to restart.
                    _isTimerElapsed = true;

                    OnTimerElapsed();
                }
            };
        }

        return _timerTask;
    }

    protected abstract void OnTimerElapsed();

    /**
     * Cleans timer properties.
     */
    public void Destroy() {
        // Pauses first so the pending task is removed and elapsed time is recorded while the
        // fields are still set.
        PauseTimer();
        _handler.removeCallbacksAndMessages(null);
        _handler = null;
        Ad = null;
        AdManager = null;
        Listener = null;
        // With the activity cleared, a later ResumeTimer returns early.
        _activity = null;
        _timerTask = null;
        _adDisplayInfo = null;
    }
}
