package com.alnolix.pclservice;

import com.alnolix.pclutilities.PclLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IpQueueThread extends ComThread
{
    private BlockingQueue<byte[]> mIpQueue;
    private SendBufferInterface mSendBufferInterface = null;
    private CountDownLatch mLatch;

    // Create a IpQueueThread to manage sending data buffers to socket
    public IpQueueThread(BlockingQueue<byte[]> ipQueue, SendBufferInterface sendBufferInterface, CountDownLatch latch)
    {
        mIpQueue = ipQueue;
        mSendBufferInterface = sendBufferInterface;
        mLatch = latch;
    }

    // Thread runner
    public void run()
    {
        PclLog.d(TAG, "IpQueueThread %d: Started", this.getId());

        // Released as soon as the thread runs, so a creator waiting on the latch can start
        // queueing.
        mLatch.countDown();

        try
        {
            PclLog.d(TAG, "IpQueueThread %d:  wait", this.getId());

            do
            {
                // The 100 ms poll below bounds how long a stop request goes unnoticed while the
                // queue is empty.
                if (checkInterruption(new InterruptedException()))
                    break;

                // Get send buffer from the queue
                byte[] sendBuffer = mIpQueue.poll(100, TimeUnit.MILLISECONDS);
                if(sendBuffer != null)
                {
                    // Send buffer with length 0, is the sign for finishing this thread
                    if (sendBuffer.length == 0) {
                        // Buffers still queued behind the empty one are never written.
                        break;
                    }
                    // With no interface, buffers are still taken off the queue and dropped.
                    if(mSendBufferInterface != null)
                        mSendBufferInterface.write(sendBuffer);
                }
            }
            while(true);
        }
        catch (InterruptedException ex)
        {
            PclLog.d(TAG, String.format("IpQueueThread %d:  Interrupted", this.getId()));
        }
        PclLog.d(TAG, String.format("IpQueueThread %d:  Ended", this.getId()));
    }

    // Cancel this queue thread
    @Override
    protected void cancel()
    {
        super.cancel();
        // Interrupting also wakes the thread out of poll() instead of waiting for the timeout.
        interrupt();
    }

    // Interface used to send the buffer to third party implementation
    // (Used by IpThread)
    public interface SendBufferInterface
    {
        /**
         * An InterruptedException thrown here ends the IpQueueThread loop.
         */
        void write(final byte[] buffer) throws InterruptedException;
    }

}
