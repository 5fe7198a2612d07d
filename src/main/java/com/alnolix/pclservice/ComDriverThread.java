package com.alnolix.pclservice;

import android.os.Handler;
import android.os.Message;

import com.alnolix.pclutilities.PclLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;

/**
 * Layer above ComThread adding 3 IP queue threads synchronized with a CountDownLatch.
 */
public abstract class ComDriverThread extends ComThread implements
        IpQueueThread.SendBufferInterface {

    protected BluetoothService bluetoothService;

    BlockingQueue<byte[]> IpTxQueue;
    BlockingQueue<byte[]> IpRxQueue;

    IpThread mIpThread = null;
    IpQueueThread mIpTxThread = null;
    IpQueueThread mIpRxThread = null;

    CountDownLatch mLatch;

    /**
     * Message asking the handler to close the driver.
     */
    protected static final int MSG_CLOSE_IP = 0x1338;

    /**
     * Handler closing the driver when receiving MSG_CLOSE_IP.
     */
    protected Handler mUpdateHandler = new Handler(){
        // The no-argument Handler binds to the Looper of the thread constructing this object, so
        // close() runs on that thread, not on this one. Construction fails on a thread without a
        // Looper.
        public void handleMessage(Message msg){
            switch(msg.what){
                case MSG_CLOSE_IP:
                    close();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    ComDriverThread(BluetoothService service) {
        bluetoothService = service;
        // Fair SynchronousQueues have no capacity: each put() waits for a take(), and waiting
        // threads are served in FIFO order.
        IpTxQueue = new SynchronousQueue<>(true);
        IpRxQueue = new SynchronousQueue<>(true);
    }

    /**
     * Manage simultaneous IP communication queues.
     * Starts 3 additional threads (1 IP thread, 1 tx queue thread and 1 rx queue thread)
     * and waits until they are running.
     */
    protected void manageConnectedSocket() throws InterruptedException {
        // await() below returns only after three countDown() calls on this latch; fewer leave this
        // thread blocked until it is interrupted.
        mLatch = new CountDownLatch(3);

        PclLog.d("PCLSERVICELIB_2.20.02", "%s: manageConnectedSocket start threads", this.getClass().
                getSimpleName());
        // Need to start before receiving data.
        mIpRxThread = new IpQueueThread(IpRxQueue, this, mLatch);
        mIpRxThread.start();
        // After rx thread preparation, create an IpThread and pass it to tx thread.
        mIpThread = new IpThread(this);
        mIpThread.start();
        // tx Thread.
        mIpTxThread = new IpQueueThread(IpTxQueue, mIpThread, mLatch);
        mIpTxThread.start();

        mLatch.await();
        PclLog.d("PCLSERVICELIB_2.20.02", "%s: manageConnectedSocket Threads running", this.getClass().
                getSimpleName());
    }

    /**
     * Stop simultaneous IP communication queues.
     */
    protected void manageDisconnectedSocket() {
        PclLog.d("PCLSERVICELIB_2.20.02", "%s: manageDisconnectedSocket stop threads", this.getClass().
                getSimpleName());
        // Tx thread is stopped first.
        if (mIpTxThread != null) {
            if (mIpTxThread.isAlive()) {
                PclLog.d("PCLSERVICELIB_2.20.02", "%s: manageDisconnectedSocket stop IpTxThread", this
                        .getClass().
                        getSimpleName());
                mIpTxThread.cancel();
                // Polls every 10 ms until the thread dies. Once this thread is interrupted, the
                // remaining threads still get cancel() but are no longer waited for.
                while (!isInterrupted()) {
                    if (mIpTxThread.isAlive()) {
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            // Use interrupt() method in order to reset and keep interruption
                            // flag reported to caller.
                            interrupt();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (mIpThread != null) {
            if (mIpThread.isAlive()) {
                PclLog.d("PCLSERVICELIB_2.20.02", "%s: manageDisconnectedSocket stop IpThread", this
                        .getClass().
                        getSimpleName());
                mIpThread.cancel();
                while (!isInterrupted()) {
                    if (mIpThread.isAlive()) {
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            // Use interrupt() method in order to reset and keep interruption
                            // flag reported to caller.
                            interrupt();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (mIpRxThread != null) {
            if (mIpRxThread.isAlive()) {
                PclLog.d("PCLSERVICELIB_2.20.02", "%s: manageDisconnectedSocket stop IpRxThread", this
                        .getClass().
                        getSimpleName());
                mIpRxThread.cancel();
                while (!isInterrupted()) {
                    if (mIpRxThread.isAlive()) {
                        try {
                            sleep(10);
                        } catch (InterruptedException ex) {
                            // Use interrupt() method in order to reset and keep interruption
                            // flag reported to caller.
                            interrupt();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        PclLog.d("PCLSERVICELIB_2.20.02", "%s: manageDisconnectedSocket threads stopped", this.getClass().
                getSimpleName());
    }

    /**
     * close thread socket for interruption.
     */
    public abstract void close();
}
