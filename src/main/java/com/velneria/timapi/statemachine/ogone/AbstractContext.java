package com.velneria.timapi.statemachine.ogone;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.TimException;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.statemachine.ogone.states.ErrorState;
import com.velneria.timapi.statemachine.ogone.states.Idle;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * Context of the generic state machine. State events are handled by the current state. Additionally the context
 * provides the actions triggered by the states. The current state can be exchanged when the state machine reaches the
 * next state. Access to shared data has to be implemented by the concrete context class as needed.
 *
 */
public abstract class AbstractContext {

    /** Current state of the state machine */
    protected AbstractState state;

    /** Class name */
    public static final String CLASS_NAME = AbstractContext.class.getName();

    /** Logger */
    protected Logger logger = null;

    /**
     * Constructor
     */
    public AbstractContext() {
    }

    /** Start state machine */
    public void start() {
        // The logger starts as null. A subclass must assign it before start or any event, since
        // every method here logs without a null check.
        logger.entering(CLASS_NAME, "start");
        // Clearing the state first keeps setState from calling exitState on whatever state was
        // active before a restart, so a restart enters Idle without leaving the old state.
        state = null;
        setState(new Idle(this));
        logger.exiting(CLASS_NAME, "start");
    }

    /**
     * Action to be executed for refund.
     * 
     * @throws Exception
     */
    public abstract void actionRefund() throws Exception;

    /**
     * Trigger refund.
     * 
     * @throws TimException
     */
    public void eventRefund() throws TimException {
        // Every event method works the same way: the current state handles the event. A
        // TimException with REQUEST_PENDING or SIXML_WRONG_STATE reaches the caller and leaves the
        // state unchanged. Any other failure is logged and moves the machine to ErrorState, and
        // the method then returns normally, so the caller sees no error.
        final String eventName = "eventRefund";
        logger.entering(CLASS_NAME, eventName);
        try {
            state.refund();
        } catch (final TimException timApiException) {
            // Only these two result codes propagate. Any other result code ends in ErrorState
            // instead of reaching the caller.
            if (timApiException.getResultCode() == ResultCode.REQUEST_PENDING
                    || timApiException.getResultCode() == ResultCode.SIXML_WRONG_STATE) {
                throw timApiException;
            } else {
                logger.log(Level.WARNING,
                        "Sending event " + eventName + " failed on state " + state.getClass().getName()
                                + " with no Fail-State set",
                        timApiException);
                setState(new ErrorState(this));
                // Returning here skips the exiting log entry, so a failed event has no exit record
                // in the trace.
                return;
            }
        } catch (final Throwable th) {
            logger.log(Level.WARNING,
                    "Sending event " + eventName + " failed on state " + state.getClass().getName()
                            + " with no Fail-State set",
                    th);
            setState(new ErrorState(this));
            return;
        }
        logger.exiting(CLASS_NAME, eventName);
    }

    /**
     * Process response message of the refund.
     * 
     * @throws Exception
     */
    public abstract void actionProcessResponseRefund() throws Exception;

    /**
     * Trigger received response message of type REQUEST
     * 
     * @throws TimException
     */
    public void eventResponseRequest() throws TimException {
        final String eventName = "eventResponseRequest";
        logger.entering(CLASS_NAME, eventName);
        try {
            // Same handling as eventRefund: only REQUEST_PENDING and SIXML_WRONG_STATE reach the
            // caller.
            state.responseRequest();
        } catch (final TimException timApiException) {
            if (timApiException.getResultCode() == ResultCode.REQUEST_PENDING
                    || timApiException.getResultCode() == ResultCode.SIXML_WRONG_STATE) {
                throw timApiException;
            } else {
                logger.log(Level.WARNING,
                        "Sending event " + eventName + " failed on state " + state.getClass().getName()
                                + " with no Fail-State set",
                        timApiException);
                setState(new ErrorState(this));
                return;
            }
        } catch (final Throwable th) {
            logger.log(Level.WARNING,
                    "Sending event " + eventName + " failed on state " + state.getClass().getName()
                            + " with no Fail-State set",
                    th);
            setState(new ErrorState(this));
            return;
        }
        logger.exiting(CLASS_NAME, eventName);
    }

    /**
     * Process response message of type ERROR.
     * 
     * @throws Exception
     */
    public abstract void actionProcessResponseError() throws Exception;

    /**
     * Process response message of type ERROR for a getPayment request.
     * 
     * @throws Exception
     */
    public abstract void actionProcessResponseErrorGetpayment() throws Exception;

    /**
     * Trigger received response message of type ERROR.
     * 
     * @throws TimException
     */
    public void eventResponseError() throws TimException {
        final String eventName = "eventResponseError";
        logger.entering(CLASS_NAME, eventName);
        try {
            // Same handling as eventRefund: only REQUEST_PENDING and SIXML_WRONG_STATE reach the
            // caller.
            state.responseError();
        } catch (final TimException timApiException) {
            if (timApiException.getResultCode() == ResultCode.REQUEST_PENDING
                    || timApiException.getResultCode() == ResultCode.SIXML_WRONG_STATE) {
                throw timApiException;
            } else {
                logger.log(Level.WARNING,
                        "Sending event " + eventName + " failed on state " + state.getClass().getName()
                                + " with no Fail-State set",
                        timApiException);
                setState(new ErrorState(this));
                return;
            }
        } catch (final Throwable th) {
            logger.log(Level.WARNING,
                    "Sending event " + eventName + " failed on state " + state.getClass().getName()
                            + " with no Fail-State set",
                    th);
            setState(new ErrorState(this));
            return;
        }
        logger.exiting(CLASS_NAME, eventName);
    }

    /**
     * Action to be executed for event timeout.
     * 
     * @throws Exception
     */
    public abstract void actionErrorTimeout() throws Exception;

    /**
     * Trigger invalid response message, i.e. data is not plausible.
     * 
     * @throws TimException
     */
    public void eventResponseInvalid() throws TimException {
        final String eventName = "eventResponseInvalid";
        logger.entering(CLASS_NAME, eventName);
        try {
            // Same handling as eventRefund: only REQUEST_PENDING and SIXML_WRONG_STATE reach the
            // caller.
            state.responseInvalid();
        } catch (final TimException timApiException) {
            if (timApiException.getResultCode() == ResultCode.REQUEST_PENDING
                    || timApiException.getResultCode() == ResultCode.SIXML_WRONG_STATE) {
                throw timApiException;
            } else {
                logger.log(Level.WARNING,
                        "Sending event " + eventName + " failed on state " + state.getClass().getName()
                                + " with no Fail-State set",
                        timApiException);
                setState(new ErrorState(this));
                return;
            }
        } catch (final Throwable th) {
            logger.log(Level.WARNING,
                    "Sending event " + eventName + " failed on state " + state.getClass().getName()
                            + " with no Fail-State set",
                    th);
            setState(new ErrorState(this));
            return;
        }
        logger.exiting(CLASS_NAME, eventName);
    }

    /**
     * Process response message of a getPayment request.
     * 
     * @throws Exception
     */
    public abstract void actionProcessResponseGetpayment() throws Exception;

    /**
     * Trigger refund without payment.
     * 
     * @throws TimException
     */
    public void eventRefundWithoutGetPayment() throws TimException {
        final String eventName = "eventRefundWithoutGetPayment";
        logger.entering(CLASS_NAME, eventName);
        try {
            // Same handling as eventRefund: only REQUEST_PENDING and SIXML_WRONG_STATE reach the
            // caller.
            state.refundWithoutGetPayment();
        } catch (final TimException timApiException) {
            if (timApiException.getResultCode() == ResultCode.REQUEST_PENDING
                    || timApiException.getResultCode() == ResultCode.SIXML_WRONG_STATE) {
                throw timApiException;
            } else {
                logger.log(Level.WARNING,
                        "Sending event " + eventName + " failed on state " + state.getClass().getName()
                                + " with no Fail-State set",
                        timApiException);
                setState(new ErrorState(this));
                return;
            }
        } catch (final Throwable th) {
            logger.log(Level.WARNING,
                    "Sending event " + eventName + " failed on state " + state.getClass().getName()
                            + " with no Fail-State set",
                    th);
            setState(new ErrorState(this));
            return;
        }
        logger.exiting(CLASS_NAME, eventName);
    }

    /**
     * Start getPayment request.
     * 
     * @throws Exception
     */
    public abstract void actionGetPayment() throws Exception;

    /**
     * Trigger timeout.
     * 
     * @throws TimException
     */
    public void eventTimeout() throws TimException {
        final String eventName = "eventTimeout";
        logger.entering(CLASS_NAME, eventName);
        try {
            // Same handling as eventRefund: only REQUEST_PENDING and SIXML_WRONG_STATE reach the
            // caller.
            state.timeout();
        } catch (TimException timApiException) {
            if (timApiException.getResultCode() == ResultCode.REQUEST_PENDING
                    || timApiException.getResultCode() == ResultCode.SIXML_WRONG_STATE) {
                throw timApiException;
            } else {
                logger.log(Level.WARNING,
                        "Sending event " + eventName + " failed on state " + state.getClass().getName()
                                + " with no Fail-State set",
                        timApiException);
                setState(new ErrorState(this));
                return;
            }
        } catch (final Throwable th) {
            logger.log(Level.WARNING,
                    "Sending event " + eventName + " failed on state " + state.getClass().getName()
                            + " with no Fail-State set",
                    th);
            setState(new ErrorState(this));
            return;
        }
        logger.exiting(CLASS_NAME, eventName);
    }

    /**
     * Notify about the completion of the transaction.
     * 
     * @throws Exception
     */
    public abstract void actionNotifyTransactionCompleted() throws Exception;

    /** Arm timeout for request message */
    public abstract void actionArmTimeoutRequest() throws Exception;

    /**
     * Action to be executed for {@link ResultCode} REQUEST_FAILED.
     * 
     * @throws Exception
     */
    public abstract void actionErrorRequestFailed() throws Exception;

    /**
     * Action to be executed for {@link ResultCode} REQUEST_IN_PROGRESS.
     * 
     * @throws Exception
     */
    public abstract void actionErrorRequestInProgress() throws Exception;

    /**
     * Action to be executed for {@link ResultCode} SIXML_WRONG_STATE.
     * 
     * @throws Exception
     */
    public abstract void actionErrorWrongState() throws Exception;

    /**
     * Clear stored data.
     * 
     * @throws Exception
     */
    public abstract void actionClearStoredData() throws Exception;

    /**
     * Process invalid response message.
     * 
     * @throws Exception
     */
    public abstract void actionProcessResponseInvalid() throws Exception;

    /**
     * Disarm timeout for request message
     * 
     * @throws Exception
     */
    public abstract void actionCancelTimeout() throws Exception;

    /**
     * Change state of the context.
     * <p>
     * Call this method to indicate that the state machine is now in a new state. Concretely, this causes the method
     * {@link AbstractState#exitState()} to be called on the previous state and the method
     * {@link AbstractState#enterState()} to be called on the passed state.
     * 
     * @param state
     *            the new state to transition to
     * @throws IllegalArgumentException
     *             if <code>state == null </code>
     */
    public void setState(AbstractState state) {
        if (logger.isLoggable(Level.FINEST)) {
            logger.entering(CLASS_NAME, "setState", state);
        } else {
            logger.entering(CLASS_NAME, "setState");
        }

        // Checked after the entering log, so a rejected null still appears in the trace.
        if (state == null) {
            throw new IllegalArgumentException("state is null");
        }

        // Skipped right after start has cleared the state, so the first transition only enters
        // Idle.
        if (this.state != null) {
            try {
                this.state.exitState();
            } catch (final Throwable th) {
                logger.log(Level.WARNING,
                        "Exit state failed on state " + this.state.getClass().getName() + " with no Fail-State set",
                        th);
                // If the old state cannot be left, the requested state is dropped and ErrorState
                // is entered instead. this.state still points at the old state, so that transition
                // calls its exitState again.
                setState(new ErrorState(this));
                return;
            }
        }
        // Assigned before enterState so that actions run from enterState, including further
        // setState calls, already see the new state as current.
        this.state = state;
        try {
            state.enterState();
        } catch (final Throwable th) {
            logger.log(Level.WARNING,
                    "Enter state failed on state " + state.getClass().getName() + " with no Fail-State set", th);
            // The new state is already current, so this transition calls exitState on the state
            // whose enterState just failed.
            setState(new ErrorState(this));
        }
        logger.exiting(CLASS_NAME, "setState");
    }

    /**
     * Get current state of context.
     * 
     * @return {@link AbstractState} current state of the context.
     */
    public AbstractState getState() {
        return this.state;
    }

    /**
     * Abstract method that must be implemented by implementation. This method should return the Terminal.
     * 
     * @return {@link Terminal} the Terminal that is being used at the moment for a operation.
     */
    public abstract Terminal getTerminal();


}
