package com.velneria.timapi.statemachine.sixml;

import com.velneria.timapi.Terminal;
import com.velneria.timapi.TimException;
import com.velneria.timapi.constants.ResultCode;
import com.velneria.timapi.statemachine.sixml.states.Disconnected;
import com.velneria.timapi.statemachine.sixml.states.ErrorState;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Context of the SIXml state machine. Events go to the current state, which calls the actions
 * and conditions the concrete context provides. Callers serialise events on the context.
 */
public abstract class AbstractContext {

    /** Current state of the state machine */
    protected AbstractState state;

    public static final String CLASS_NAME = AbstractContext.class.getName();

    /** Must be set by the concrete context before start. */
    protected Logger logger = null;

    /** Starts in Disconnected without leaving a former state. */
    public void start() {
        logger.entering(CLASS_NAME, "start");
        state = null;
        setState(new Disconnected(this));
        logger.exiting(CLASS_NAME, "start");
    }

    public AbstractState getState() {
        return state;
    }

    public abstract Terminal getTerminal();

    /**
     * Leaves the current state and enters the given one. A state that fails to leave or to enter
     * gives way to ErrorState.
     */
    public void setState(AbstractState state) {
        logger.entering(CLASS_NAME, "setState", state.getClass().getSimpleName());
        if (this.state != null) {
            try {
                this.state.exitState();
            } catch (final Throwable th) {
                logger.log(Level.WARNING, "Exit state failed on state " + this.state.getClass().getName(), th);
                this.state = null;
                setState(new ErrorState(this));
                return;
            }
        }
        this.state = state;
        try {
            state.enterState();
        } catch (final Throwable th) {
            logger.log(Level.WARNING, "Enter state failed on state " + state.getClass().getName(), th);
            if (!(state instanceof ErrorState)) {
                setState(new ErrorState(this));
            }
        }
        logger.exiting(CLASS_NAME, "setState");
    }

    private interface Event {
        void send(AbstractState state) throws Exception;
    }

    /**
     * Hands the event to the current state. REQUEST_PENDING and SIXML_WRONG_STATE reach the caller
     * and leave the state as it is; any other failure moves the machine to ErrorState.
     */
    private void event(final String eventName, final Event event) throws TimException {
        logger.entering(CLASS_NAME, eventName);
        try {
            event.send(state);
        } catch (final TimException e) {
            if (e.getResultCode() == ResultCode.REQUEST_PENDING || e.getResultCode() == ResultCode.SIXML_WRONG_STATE) {
                throw e;
            }
            logger.log(Level.WARNING, "Sending event " + eventName + " failed on state " + state.getClass().getName(), e);
            setState(new ErrorState(this));
        } catch (final Throwable th) {
            logger.log(Level.WARNING, "Sending event " + eventName + " failed on state " + state.getClass().getName(), th);
            setState(new ErrorState(this));
        }
        logger.exiting(CLASS_NAME, eventName);
    }

    public void eventLogin() throws TimException { event("eventLogin", AbstractState::login); }
    public void eventHardwareInformation() throws TimException { event("eventHardwareInformation", AbstractState::hardwareInformation); }
    public void eventBalance() throws TimException { event("eventBalance", AbstractState::balance); }
    public void eventTransaction() throws TimException { event("eventTransaction", AbstractState::transaction); }
    public void eventRollback() throws TimException { event("eventRollback", AbstractState::rollback); }
    public void eventDisconnect() throws TimException { event("eventDisconnect", AbstractState::disconnect); }
    public void eventConnected() throws TimException { event("eventConnected", AbstractState::connected); }
    public void eventConnectFailed() throws TimException { event("eventConnectFailed", AbstractState::connectFailed); }
    public void eventResponseRequest() throws TimException { event("eventResponseRequest", AbstractState::responseRequest); }
    public void eventResponseError() throws TimException { event("eventResponseError", AbstractState::responseError); }
    public void eventResponseBusy() throws TimException { event("eventResponseBusy", AbstractState::responseBusy); }
    public void eventResponseWrongState() throws TimException { event("eventResponseWrongState", AbstractState::responseWrongState); }
    public void eventKeepAliveTimeout() throws TimException { event("eventKeepAliveTimeout", AbstractState::keepAliveTimeout); }
    public void eventTrxStateBusyToIdle() throws TimException { event("eventTrxStateBusyToIdle", AbstractState::trxStateBusyToIdle); }
    public void eventTimeout() throws TimException { event("eventTimeout", AbstractState::timeout); }

    // Requests: each starts the API request and sends its message.
    public abstract void actionLogin() throws Exception;
    public abstract void actionActivate() throws Exception;
    public abstract void actionHardwareInformation() throws Exception;
    public abstract void actionBalance() throws Exception;
    public abstract void actionTransaction() throws Exception;
    public abstract void actionRollback() throws Exception;
    /** Sends the login message, for a login or to recover from a wrong state. */
    public abstract void actionSendLogin() throws Exception;
    public abstract void actionCancel() throws Exception;

    // Responses
    /** Completes the running request with the received response. */
    public abstract void actionProcessResponse() throws Exception;
    public abstract void actionProcessResponseActivate() throws Exception;
    /** Updates the status; completes the running request only if it is the login. */
    public abstract void actionProcessResponseLogin() throws Exception;
    public abstract void actionProcessResponseError() throws Exception;

    // Errors for the running request
    public abstract void actionErrorRequestInProgress() throws Exception;
    public abstract void actionErrorWrongState() throws Exception;
    public abstract void actionErrorCancelledByEcr() throws Exception;
    public abstract void actionErrorConnectFailed() throws Exception;
    public abstract void actionErrorConnectionLost() throws Exception;
    public abstract void actionSendErrorResponseDisconnect() throws Exception;

    // Connection
    public abstract void actionDisconnect() throws Exception;
    public abstract void actionDisconnectConnectionLost() throws Exception;

    // Pending events, busy retry and wrong-state recovery
    public abstract void actionRestorePendingMessage() throws Exception;
    public abstract void actionSetPendingActivate() throws Exception;
    /** Keeps the running request pending, to be sent again. */
    public abstract void actionSetPendingRequest() throws Exception;
    public abstract void actionSendPendingMessage() throws Exception;
    public abstract void actionClearPendingEvent() throws Exception;
    public abstract void actionSetPendingCancel() throws Exception;
    public abstract void actionClearPendingCancel() throws Exception;
    public abstract void actionSetRecoveringWrongState() throws Exception;
    public abstract void actionClearRecoveringWrongState() throws Exception;
    public abstract void actionArmTimeoutBusyRetry() throws Exception;

    public abstract boolean conditionHasRunningRequest();
    public abstract boolean conditionHasPendingEvent();
    public abstract boolean conditionHasPendingCancel();
    public abstract boolean conditionIsRecoveringWrongState();
    public abstract boolean conditionIsStateBusy();
}
