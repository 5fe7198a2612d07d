/*
 * Runs a thread that accepts TLS connections on one port and relays each client's incoming bytes
 * to a local TCP port through an SslToIpBridgeThread. Each pass of run builds an SSLContext from a
 * PKCS12 key store, plus an optional trust store that turns on client-certificate checking. It
 * then binds a server socket, retrying while the port is busy, and serves one client at a time.
 * Changes in connected state are broadcast as an intent by notifySSL. The m_socketRunning flag,
 * written through setSocketRunning, gates every loop. The bridge thread receives this object, and
 * m_is and m_os are public fields.
 */
package com.alnolix.pclservice;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alnolix.pclutilities.PclLog;
import com.alnolix.pclutilities.SslObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

/**
 * Implements SSL Bridge server.
 * 
 * Accepts SSL connections on the SSL port, one at a time, and bridges
 * each of them to the local TCP port through an SslToIpBridgeThread.
 */
class SslServerThread extends Thread {
	/**
	 * States passed to notifySSL. Only CONNECTED makes the broadcast value true. TO_CONNECT sets
	 * the load flag, and every other state clears both flags.
	 */
	public static enum SslState {
		CERT_TO_LOAD,			// SSL certificate to load
		INVALID_LOAD,			// load failed
		TO_CONNECT,				// to wait for SSL connection
		HANDSHAKE_INVALID,		// SSL HandShake failed
		CONNECTED				// SSL HandShake succeeds
	}

    private static final String TAG = "PCLSERVICELIB_2.20.02";
	
	/**
	 * Descriptor of the key store. It is read from its path, or from a named private file of
	 * another package when the path is null.
	 */
	private SslObject m_sslKeyStore = null;
	private SslObject m_sslTrustStore = null;
	/**
	 * True exactly when a trust store was given. It makes the server socket require a client
	 * certificate.
	 */
	private boolean m_mutualAuthentication;
	
    Context m_context;

    /**
     * Null until initSslContext succeeds. createSslServerSocket calls it without a null check, so
     * that method must run first.
     */
    private SSLServerSocketFactory m_factory;
    
    /**
     * Connected state last recorded by notifySSL, which compares against it so an intent is sent
     * only when the state flips.
     */
    private boolean mSslHandShakeValid = false;
    private boolean mSslLoadValid = false;
    
    /**
     * Streams of the client currently being served. They are replaced for each accepted connection
     * and closed by closeStreams.
     */
    public DataInputStream m_is;
    public DataOutputStream m_os;
    
    int m_sslPort;			// SSL listening port
    private int m_tcpPort;	// local TCP port the SSL connection is bridged to

	SSLServerSocket m_sslServerSocket = null;
	SSLSocket m_sslSocket = null;
	/**
	 * Written from outside through setSocketRunning and checked at the top of every loop in run
	 * and createSslServerSocket.
	 */
	private Boolean m_socketRunning = true;
	
	public SslServerThread(Context context, SslObject sslKeyStore, int sslPort, int tcpPort, SslObject sslTrustStore) {
        m_context = context;
        m_sslKeyStore = sslKeyStore;
        m_sslTrustStore = sslTrustStore;
        if(sslTrustStore!=null) {
            PclLog.d(TAG, "Mutual Authentification required");
        	m_mutualAuthentication = true;
        }
        else
        	m_mutualAuthentication = false;
        m_factory = null;
		m_sslPort = sslPort;
		m_tcpPort = tcpPort;
	}
	
    /**
     * Clearing the flag also interrupts the thread so a pending sleep ends early. A blocked accept
     * still returns within its one-second timeout, and a client read within five seconds.
     */
    public void setSocketRunning(Boolean socketRunning) {
        m_socketRunning = socketRunning;
        if(!socketRunning) {
        	interrupt();
        }
    }
    		
	/**
	 * Returns false on any failure, and run then returns, ending the thread. A missing file, a key
	 * store error, a certificate outside its validity period or a null field first broadcast
	 * INVALID_LOAD. On success the factory is stored and TO_CONNECT is reported.
	 */
	private boolean initSslContext() {

        FileInputStream stream = null;		
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try {
				// A path takes precedence. Otherwise createPackageContext reaches the owning
				// package's private files, which needs that package to be installed.
				if (m_sslKeyStore.getPath() != null) {
					stream = new FileInputStream(m_sslKeyStore.getPath());
				} else {
					Context pclContext = m_context.createPackageContext(m_sslKeyStore.getPackage(), 0);
					stream = pclContext.openFileInput(m_sslKeyStore.getName());
				} 
				// The one password unlocks both the store and its private keys.
				keyStore.load(stream, m_sslKeyStore.getPassword().toCharArray());
				keyManagerFactory.init(keyStore, m_sslKeyStore.getPassword().toCharArray());
				Enumeration<String> aliasenum = keyStore.aliases();
				// nextElement runs before hasMoreElements is checked, so an empty store throws
				// NoSuchElementException. That lands in the generic catch, with no INVALID_LOAD
				// broadcast. One expired or not-yet-valid certificate fails the whole load.
				do {
					String keyAlias = aliasenum.nextElement();
					X509Certificate cert = (X509Certificate) keyStore.getCertificate(keyAlias);
					cert.checkValidity();
				} while (aliasenum.hasMoreElements()); 					
			} catch (FileNotFoundException|KeyStoreException|CertificateNotYetValidException|CertificateExpiredException|NullPointerException e) {
				notifySSL(SslState.INVALID_LOAD);
                throw new Exception(e);
            } catch (Exception e) {
                throw new Exception(e);
            } finally {
                if (stream != null) {
                    try {
                    	stream.close();
                    } catch (IOException e) {
                        PclLog.w(TAG, e);
					}
				}
			}

			// Left null when there is no trust store, in which case SSLContext.init falls back to
			// the default trust managers.
			X509TrustManager[] trustManagers = null;
			if (m_sslTrustStore != null) {
				try {
					if (m_sslTrustStore.getPath() != null) {
						stream = new FileInputStream(m_sslTrustStore.getPath());
					} else {
						Context pclContext = m_context.createPackageContext(m_sslTrustStore.getPackage(), 0);
						stream = pclContext.openFileInput(m_sslTrustStore.getName());
					}
					// The stream is closed in the finally block right after this constructor
					// returns.
					trustManagers = new X509TrustManager[] { new PCLTrustManager(stream) };
				} catch (FileNotFoundException|KeyStoreException|CertificateNotYetValidException|CertificateExpiredException |NullPointerException|NoSuchAlgorithmException e) {
					notifySSL(SslState.INVALID_LOAD);
	                throw new Exception(e);
	            } catch (Exception e) {
	                PclLog.w(TAG, e);
	                throw new Exception(e);
	            } finally {
	                if (stream != null) {
	                    try {
	                    	stream.close();
	                    } catch (IOException e) {
	                        PclLog.w(TAG, e);
						}
					}
				}
			}
			sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());
			m_factory = sslContext.getServerSocketFactory();
		} catch (Exception e) {
            PclLog.w(TAG,  getClass().getName() +String.format("(%d) initSslContext Exception: ",m_sslPort) + Log.getStackTraceString(e));
			return false;
		}
		notifySSL(SslState.TO_CONNECT);
		return true;
	}

    /**
     * Example: INVALID_LOAD then TO_CONNECT send nothing, since both keep the value false.
     * CONNECTED then sends true, and a later HANDSHAKE_INVALID sends false. A client disconnecting
     * reports nothing, so the flag stays true until another state arrives.
     */
    public void notifySSL(SslState state) {
    	
        PclLog.w(TAG,  getClass().getName() +String.format("(%d) notifySSL %s",m_sslPort,state.toString()));
        
        boolean toConnect = false;
    	boolean isConnected = false;
        // update synchronisation
    	switch (state) {
    		case TO_CONNECT:
    			toConnect = true;
    			isConnected = false;
       		break;
    		case CONNECTED:
    			toConnect = false;
    			isConnected = true;
    		break;
    		default:
    			toConnect = false;
    			isConnected = false;
    		break;
    	}
    	
    	boolean newstate = isConnected;
		boolean oldstate = mSslHandShakeValid;

        if (newstate != oldstate) {
            Intent intent = new Intent();
            intent.setAction("com.alnolix.pclservice.intent.action.SSL_NOTIFY");
            intent.putExtra("SSL_STATE", newstate);    // notify valid SSL
            m_context.sendBroadcast(intent);
        }

    	mSslLoadValid       = toConnect;
    	mSslHandShakeValid  = isConnected;
    }
    
    /**
     * Retries once a second only on BindException, for example while the port is still held. Any
     * other error returns false. So does clearing the running flag before a bind succeeds.
     */
    private boolean createSslServerSocket() {
    	while(m_socketRunning) {
            PclLog.d(TAG,  getClass().getName() +String.format("(%d) CREATE sslServerSocket",m_sslPort) );
			try {
	            m_sslServerSocket = (SSLServerSocket) m_factory.createServerSocket();
	            // Only these TLS versions are offered to clients.
	            m_sslServerSocket.setEnabledProtocols(new String[] { "TLSv1", "TLSv1.1", "TLSv1.2" });
	            m_sslServerSocket.setNeedClientAuth(m_mutualAuthentication);
	            // Must be set before bind, so the port can be bound again soon after clean closes
	            // the previous server socket.
	            m_sslServerSocket.setReuseAddress(true);
	            // Set timeout for accept()
	            m_sslServerSocket.setSoTimeout(1000);
	            m_sslServerSocket.bind(new InetSocketAddress(m_sslPort));
	            return true;
	        } catch (BindException e) {
	            PclLog.e(TAG,  getClass().getName() +String.format("(%d) createSslServerSocket BindException: ",m_sslPort) + Log.getStackTraceString(e));
			    try {
			        // The unbound socket from the failed attempt is closed before the next pass
			        // creates a new one.
			        if (m_sslServerSocket != null) {
			            m_sslServerSocket.close();
			        }
			    } catch (IOException ex) {
			        PclLog.e(TAG,  getClass().getName() +String.format("(%d) IOException: ",m_sslPort) + Log.getStackTraceString(ex));
			    }
				try {
					// An interrupt here is only logged. The loop condition then sees a cleared
					// flag.
					sleep(1000);
				} catch (InterruptedException ie) {
					PclLog.i(TAG,ie.getMessage());
				}
	        } catch (Exception e) {
	            PclLog.e(TAG,  getClass().getName() +String.format("(%d) createSslServerSocket Exception: ",m_sslPort) + Log.getStackTraceString(e));
				return false;
			}
    	}
        PclLog.w(TAG,  getClass().getName() +String.format("(%d) createSslServerSocket aborted",m_sslPort) );
    	return false;
    }
    
    /**
     * The field is not set to null afterwards. Closing an already closed socket again does
     * nothing.
     */
    private void closeSocket() {
		try {
			if (m_sslSocket != null) {
	            PclLog.d(TAG,  getClass().getName() +String.format("(%d) CLOSE sslSocket",m_sslPort) );
				m_sslSocket.close();
			}
		} catch (IOException e1) {
	        PclLog.e(TAG,  getClass().getName() +String.format("(%d) IOException: ",m_sslPort) + Log.getStackTraceString(e1));
		}
    }
    
    /**
     * Each stream is closed in its own try, so a failure on the output stream still lets the input
     * stream close.
     */
    private void closeStreams() {
		try {
			if (m_os != null) {
	            PclLog.d(TAG,  getClass().getName() +String.format("(%d) CLOSE os",m_sslPort) );
				m_os.close();
			}
		} catch (IOException e2) {
            PclLog.e(TAG,  getClass().getName() +String.format("(%d) IOException: ",m_sslPort) + Log.getStackTraceString(e2));
		}
		try {
			if (m_is != null) {
	            PclLog.d(TAG,  getClass().getName() +String.format("(%d) CLOSE is",m_sslPort) );
				m_is.close();
			}
		} catch (IOException e3) {
            PclLog.e(TAG,  getClass().getName() +String.format("(%d) IOException",m_sslPort) + Log.getStackTraceString(e3));
		}
    }
    
    /**
     * Full teardown, in order: client streams, client socket, then the listening socket. run calls
     * it before the context and server socket are rebuilt.
     */
    private void clean() {
		// close streams and sockets
		closeStreams();
		closeSocket();
		try {
			if (m_sslServerSocket != null) {
	            PclLog.d(TAG,  getClass().getName() +String.format("(%d) CLOSE sslServerSocket",m_sslPort) );
				m_sslServerSocket.close();;
			}
		} catch (IOException e3) {
            PclLog.e(TAG,  getClass().getName() +String.format("(%d) IOException",m_sslPort) + Log.getStackTraceString(e3));
		}
    }
    @Override
    public void run() {
    	
        // Start Thread
        PclLog.d(TAG,  getClass().getName() +String.format("(%d) START THREAD",m_sslPort) );

    	// Every pass reloads the key and trust store files. An accept error or a failed handshake
    	// therefore rebuilds everything from the current files.
    	while (m_socketRunning) {
            if (!initSslContext()) {
                return;
            }
            if (!createSslServerSocket()) {
                return;
            }
            while (m_socketRunning) {
                try {
                	// Waits at most one second because of the server socket's timeout.
                	// SocketTimeoutException just rechecks the running flag.
                	m_sslSocket = (SSLSocket) m_sslServerSocket.accept();
                } catch (SocketTimeoutException e) {
                	continue;
                } catch (Exception e) {
                    PclLog.w(TAG,  getClass().getName() +String.format("(%d) Exception: ",m_sslPort) + Log.getStackTraceString(e));
                    break;
                }
                
                PclLog.d(TAG,  getClass().getName() +String.format("(%d) ACCEPTED",m_sslPort) );
                
                try {
                    // A failed SSL handshake is reported while opening the streams
					m_sslSocket.setSoTimeout(5000);
					m_os = new DataOutputStream(m_sslSocket.getOutputStream());
					m_is = new DataInputStream(m_sslSocket.getInputStream());
				} catch (SSLHandshakeException e) {
	        		// SSL HandShake failed
                    PclLog.w(TAG, getClass().getName() +String.format("(%d) Exception: ",m_sslPort) + Log.getStackTraceString(e));
               		notifySSL(SslState.HANDSHAKE_INVALID);
					closeStreams();
				    closeSocket();
                    try {
                        sleep(1000);
                    } catch (InterruptedException ie) {
                        Log.i(TAG, getClass().getName() + String.format("(%d) Exception",m_sslPort), ie);
                    }
                    break;	// recreate SslServerSocket
				} catch (Exception e) {
					PclLog.i(TAG, getClass().getName() +String.format("(%d) Exception: ",m_sslPort) + Log.getStackTraceString(e));	
					closeStreams();
				    closeSocket();
                    try {
                        sleep(1000);
                    } catch (InterruptedException ie) {
                        Log.w(TAG, getClass().getName() +String.format("(%d) Exception",m_sslPort), ie);
                    }
				    continue;
				}
                
                if (m_sslSocket!=null)
                	notifySSL(SslState.CONNECTED);

                PclLog.d(TAG, getClass().getName() +String.format("(%d) START BRIDGE on port %d",m_sslPort,m_tcpPort));

                int len = 0;
                // Started only after the client's streams are open. The bridge gets this object,
                // and with it access to m_is and m_os.
                SslToIpBridgeThread bridgeThread = new SslToIpBridgeThread(m_tcpPort, this);
                bridgeThread.start();
                // Ends when the flag clears, the bridge thread dies, or a read fails or reaches
                // end of stream.
                while (m_socketRunning && m_sslSocket!=null && bridgeThread.isAlive()) {
                    try {
                        // Reads up to 1024 bytes. Bytes read before the bridge has opened its
                        // output stream are not forwarded.
                        byte[] rx = new byte[1024];
                        len = m_is.read(rx);		// waiting data from the SSL client
                        if (len>=0) {
                            if ((bridgeThread.m_os != null) && (len > 0))	{
                                bridgeThread.m_os.write(rx, 0, len); // forward data to the TCP bridge
                            }
                        }
                        else {
                            PclLog.d(TAG, getClass().getName() +String.format("(%d) READ len=%d",m_sslPort, len));
                            // A return of -1 means the client closed its side. The throw reuses
                            // the generic catch to leave the loop.
                            throw new Exception();
                        }
                    } catch (SocketTimeoutException e) {
                    } catch (Exception e) {
                        PclLog.i(TAG,  getClass().getName() +String.format("(%d) Exception: ",m_sslPort) + Log.getStackTraceString(e));	
                        break;
                    }
                }
                // Runs whichever way the loop ends: the bridge is stopped and the client's socket
                // closed before the next accept.
                PclLog.d(TAG, getClass().getName() +String.format("(%d) INTERRUPT bridgeThread",m_sslPort));
                // Closing the bridge's input stream can end a read blocked there, which interrupt
                // alone does not do for socket streams.
                try {
                    if (bridgeThread.m_is != null) {
                        bridgeThread.m_is.close();
                    }
                } catch (Exception ce) {
                    PclLog.e(TAG,  getClass().getName() +String.format("(%d) Exception: ",m_sslPort) + Log.getStackTraceString(ce));
                }
                bridgeThread.interrupt();
                closeStreams();
                closeSocket();
                PclLog.d(TAG, getClass().getName() +String.format("(%d) STOP BRIDGE",m_sslPort));
            }

            // close streams and sockets
            clean();
            try {
                // Half-second pause before the next rebuild. On interrupt, the catch clears the
                // thread's interrupt status and this.interrupt() sets it again, so a later sleep
                // throws at once.
                Thread.sleep(500);
            } catch (InterruptedException e1) {
                PclLog.d(TAG, getClass().getName() +String.format("(%d) %s",m_sslPort,e1.getMessage()));
                this.interrupt();
            }
    	}
        PclLog.d(TAG, getClass().getName() +String.format("(%d) STOP THREAD",m_sslPort));
    }
    
     /**
      * Returns the flag that setSocketRunning writes.
      */
     public Boolean getSocketRunning() {
        return m_socketRunning;
    }
}
