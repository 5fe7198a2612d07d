/*
 * Runs a local-socket server that accepts one client at a time, reads its bytes in chunks and puts
 * each chunk on the driver's IpRxQueue, while write() sends outgoing buffers to that same client.
 * run() creates the server socket, releases the driver's latch, then loops: with no client
 * connected it accepts one and opens its streams, then reads and queues data. End of stream or a
 * read error closes the streams and socket and dispatches MSG_CLOSE_IP, so the loop goes back to
 * accepting. cancel() closes the sockets to release blocking calls, and run()'s finally block
 * closes everything on every exit.
 */
package com.alnolix.pclservice;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Message;
import android.system.Os;
import android.system.OsConstants;

import com.alnolix.pclutilities.PclLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

class IpThread extends ComThread implements IpQueueThread.SendBufferInterface
{
    private static final int RCVPORT = 5184;
    /**
     * The locks are static, so all IpThread instances share them; write() holds the output lock,
     * so closeIpStreams cannot close the stream in the middle of a write.
     */
    private final static Object mIpOutStreamLock = new Object();
    private final static Object mIpInStreamLock = new Object();
    private final static Object mIpSocketLock = new Object();
    private final static Object mIpServerSocketLock = new Object();
    private final ComDriverThread mComDriverThread;
    private LocalServerSocket mmIpServerSocket;
    private LocalSocket mmIpSocket;
    private InputStream mmIpInStream;
    private OutputStream mmIpOutStream;
    private AtomicBoolean mStopping = new AtomicBoolean(false);
    /**
     * Cleared just before accept() and set again once it returns a socket; cancel() interrupts the
     * thread only while it is set.
     */
    private AtomicBoolean mCanInterrupt = new AtomicBoolean(true);
    private AtomicBoolean mIdle = new AtomicBoolean(false);

    public IpThread(ComDriverThread comDriverThread)
    {
        mComDriverThread = comDriverThread;
        mmIpServerSocket = null;
        mmIpSocket = null;
        mmIpInStream = null;
        mmIpOutStream = null;
    }

    public void run()
    {
        PclLog.d(TAG, "IpThread: Started");

        try
        {
            // LocalServerSocket takes a local socket name, not a network address, so this binds
            // the name "127.0.0.1.5184"; a failure goes to the IOException handler below.
            mmIpServerSocket = new LocalServerSocket("127.0.0.1." + RCVPORT);

            // Released only once the server socket exists; the creation-failure handler counts
            // down too, so the waiter is never left blocked.
            mComDriverThread.mLatch.countDown();

            for (; ; )
            {
                if (checkInterruption(new InterruptedException()))
                    break;

                byte[] recv = new byte[8192];

                // Accept only while no client is connected; after a disconnect closeIpStreams has
                // nulled mmIpSocket, so the next pass returns here and waits for a new client.
                if ((null == mmIpSocket) && (null != mmIpServerSocket))
                {
                    // If host asks to idle, cancel accepting socket
                    checkIdle(new InterruptedException());

                    try
                    {
                        mCanInterrupt.set(false);
                        PclLog.d(TAG, "IpThread: Calling accept...");
                        mmIpSocket = mmIpServerSocket.accept();
                        mCanInterrupt.set(true);
                    }
                    catch (IOException ex)
                    {
                        PclLog.i(TAG, ex);
                        // A SocketException ends the loop; any other IOException exits if idle
                        // (checkIdle throws) or stopping, otherwise waits one second before
                        // accepting again.
                        if (ex instanceof SocketException)
                            break;

                        if (checkIdle(new InterruptedException()))
                            break;

                        IpThread.sleep(1000);
                    }

                    synchronized (mIpSocketLock)
                    {
                        if (null != mmIpSocket)
                        {
                            PclLog.d(TAG, "IpThread: Connection accepted");

                            try
                            {
                                mmIpInStream = mmIpSocket.getInputStream();
                                mmIpOutStream = mmIpSocket.getOutputStream();
                            }
                            catch (IOException ex)
                            {
                                PclLog.w(TAG, ex);
                            }
                        }
                        else
                        {
                            PclLog.d(TAG, "IpThread: accept failed");
                        }
                    }
                }

                int numBytesRead;

                // checkInterruption throws instead of returning if this thread has a pending
                // interrupt, which ends run() through the InterruptedException handler.
                if ((null != mmIpInStream) && !checkInterruption(new InterruptedException()))
                {
                    try
                    {
                        numBytesRead = mmIpInStream.read(recv);
                        if ((numBytesRead != -1) && !checkInterruption(new InterruptedException()))
                        {
                            // The 8192-byte buffer is trimmed to what was read, so a 300-byte read
                            // queues a 300-byte array; a new buffer is made each pass, so queued
                            // arrays are never reused.
                            recv = Arrays.copyOf(recv, numBytesRead);
                            mComDriverThread.IpRxQueue.put(recv);
                        }
                        else
                        {
                            PclLog.d(TAG, "IpThread: End of stream");
                            // A stop request seen right after a read also lands here, so the bytes
                            // just read are dropped and the connection is closed as if the client
                            // had ended it.
                            closeIpStreams();
                            // Notify the terminal disconnection
                            Message m = mComDriverThread.mUpdateHandler.obtainMessage(ComDriverThread.MSG_CLOSE_IP);
                            mComDriverThread.mUpdateHandler.dispatchMessage(m);
                        }
                    }
                    catch (IOException ex)
                    {
                        PclLog.d(TAG, ex);
                        closeIpStreams();
                        Message m = mComDriverThread.mUpdateHandler.obtainMessage(ComDriverThread.MSG_CLOSE_IP);
                        mComDriverThread.mUpdateHandler.dispatchMessage(m);
                    }
                }
            }
        }
        catch (InterruptedException ex)
        {
            PclLog.i(TAG, ex);
        }
        catch (IOException e)
        {
            PclLog.w(TAG, "IpThread: new ServerSocket failed");
            // Only creating the server socket can throw an IOException this far out, since every
            // later one is caught inside the loop.
            mComDriverThread.mLatch.countDown();
        }
        finally
        {
            // Runs on every exit path: closes the streams and client socket, tells the driver the
            // IP link is closed, then closes the server socket.
            closeIpStreams();
            Message i = mComDriverThread.mUpdateHandler.obtainMessage(ComDriverThread.MSG_CLOSE_IP);
            mComDriverThread.mUpdateHandler.dispatchMessage(i);

            closeLocalSocket();
            closeServerSocket();

            PclLog.d(TAG, "IpThread: Ended");
        }
    }

    public void write(final byte[] buffer) throws InterruptedException {
        synchronized (IpThread.mIpOutStreamLock)
        {
            // checkInterruption tests this IpThread's interrupt state, not the caller's; when
            // IpQueueThread calls write() after this thread was interrupted, the
            // InterruptedException ends IpQueueThread's loop.
            if ((mmIpOutStream != null) && !checkInterruption(new InterruptedException()))
            {
                try
                {
                    // A write failure is only logged, so the buffer is dropped without telling the
                    // caller.
                    mmIpOutStream.write(buffer);
                    mmIpOutStream.flush();
                }
                catch (IOException e)
                {
                    PclLog.d(TAG, "IpThread: write IOException");
                }
            }
        }
    }

    @Override
    void cancel()
    {
        super.cancel();

        // Closing both sockets releases a blocked read() or accept(), so run() reaches its next
        // stop check.
        closeLocalSocket();
        
        closeServerSocket();

        // Inside accept() the thread is not interrupted; the server socket shutdown above is what
        // releases it.
        if (mCanInterrupt.get())
            this.interrupt();
    }

    private void closeIpStreams()
    {
        PclLog.d(TAG, "IpThread: closeIpStreams");

        // Input and output use separate locks, so a writer holding the output lock delays only the
        // second half; the client socket is closed last, which sends run() back to accepting.
        synchronized (IpThread.mIpInStreamLock)
        {
            if (null != mmIpInStream)
            {
                try
                {
                    mmIpInStream.close();
                }
                catch (IOException e)
                {
                    PclLog.w(TAG, e);
                }

                mmIpInStream = null;
            }
        }

        synchronized (IpThread.mIpOutStreamLock)
        {
            if (null != mmIpOutStream)
            {
                try
                {
                    mmIpOutStream.close();
                }
                catch (IOException e)
                {
                    PclLog.w(TAG, e);
                }

                mmIpOutStream = null;
            }
        }

        closeLocalSocket();
    }

    private void closeLocalSocket()
    {
        synchronized (IpThread.mIpSocketLock)
        {
            if (null != mmIpSocket)
            {
                try 
                {
                    PclLog.d(TAG, "IpThread: shutdownOutput");
                    // Both directions are shut down before close() so the peer sees the end of the
                    // stream; a failure is logged and close() is still attempted, then the field
                    // is nulled regardless.
                    mmIpSocket.shutdownOutput();

                    PclLog.d(TAG, "IpThread: shutdownInput");
                    mmIpSocket.shutdownInput();
                    
                }
                catch (IOException e)
                {
                    PclLog.w(TAG, e);
                }

                try
                {
                    PclLog.d(TAG, "IpThread: close socket");
                    mmIpSocket.close();
                }
                catch (IOException e)
                {
                    PclLog.w(TAG, e);
                }

                mmIpSocket = null;
            }
        }
    }

    private void closeServerSocket()
    {
        synchronized (IpThread.mIpServerSocketLock)
        {
            if (null != mmIpServerSocket)
            {
                try 
                {
                    PclLog.d(TAG, "IpThread: close server socket");

                    // Force shutdown to cancel possible accept in other thread
                    shutdownServerSocket();
                    
                    mmIpServerSocket.close();
                }
                catch (IOException e)
                {
                    PclLog.w(TAG, e);
                }
            }
        }
    }

    private void shutdownServerSocket()
    {
        try 
        {
            PclLog.d(TAG, "IpThread: shutdownServerSocket");
            // Shutting down the server socket's file descriptor wakes a thread blocked in
            // accept(); any failure is only logged.
            Os.shutdown(mmIpServerSocket.getFileDescriptor(), OsConstants.SHUT_RDWR);
        }
        catch (Exception e)
        {
            PclLog.i(TAG, e);
        }
    }
    
}
