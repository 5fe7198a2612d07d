package com.alnolix.pclservice;

import com.alnolix.pclutilities.PclLog;

import java.util.concurrent.atomic.AtomicBoolean;

// Common Thread class for all threads involved in the PCL Communication
public abstract class ComThread extends Thread
{
    protected static final String TAG = "PCLSERVICELIB_2.20.02";

    /**
     * Cooperative stop request, set by cancel() and polled by subclasses. Setting it alone wakes
     * no blocked call.
     */
    protected AtomicBoolean mStopping;
    protected AtomicBoolean mIdle;

    ComThread()
    {
        mStopping = new AtomicBoolean(false);
        mIdle = new AtomicBoolean(false);
    }

    /**
     * Only raises the stop flag. Subclasses that block override this to interrupt or close what
     * they wait on.
     */
    void cancel()
    {
        PclLog.d(TAG, "%s %d: Cancelling...", this.getClass().getSimpleName(), this.getId());

        mStopping.set(true);
    }

    void setIdle(boolean idle)
    {
        PclLog.d(TAG, "%s %d: idle %b", this.getClass().getSimpleName(), this.getId(), idle);

        mIdle.set(idle);
    }

    // Throws the given InterruptedException if an interrupt request is pending for this thread,
    // otherwise just returns the stopping state.
    protected boolean checkInterruption(InterruptedException e) throws InterruptedException
    {
        // isInterrupted() leaves the interrupt flag set, so every later check throws as well.
        if (this.isInterrupted())
            throw e;

        return mStopping.get();
    }

    // Check if idle. Throws the given InterruptedException if idle is set, otherwise falls back
    // to the interruption check.
    protected boolean checkIdle(InterruptedException e) throws InterruptedException
    {
        if (mIdle.get())
        {
            throw e;
        }
        else
        // If it is not idle switches to check interruption
            return checkInterruption(e);
    }
}
