package com.velneria.timapi;

import com.velneria.timapi.constants.CardReaderStatus;
import com.velneria.timapi.constants.ConnectionStatus;
import com.velneria.timapi.constants.ManagementStatus;
import com.velneria.timapi.constants.SleepModeStatus;
import com.velneria.timapi.constants.TransactionStatus;
import com.velneria.timapi.internal.TimSavedState;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides information about the current status of the terminal.
 * 
 */
public class TerminalStatus {
	private final List<String> displayContent;
	private final ConnectionStatus connectionStatus;
	private final ManagementStatus managementStatus;
	private final CardReaderStatus cardReaderStatus;
	private final TransactionStatus transactionStatus;
	private final SleepModeStatus sleepModeStatus;
	private final boolean receiptInformation;
	private final CardData cardData;
	private final boolean swUpdateAvailable;
	private final AmountFinal finalAmount;
	
	/**
	 * Constructor for TerminalStatus.
	 */
	public TerminalStatus(List<String> displayContent, ConnectionStatus connectionStatus, ManagementStatus managementStatus,
					CardReaderStatus cardReaderStatus, TransactionStatus transactionStatus, SleepModeStatus sleepModeStatus,
					boolean receiptInformation, CardData cardData, boolean swUpdateAvailable, AmountFinal finalAmount) {
		// The list is copied, so later changes to the caller's list are not seen here. A null list
		// throws NullPointerException.
		this.displayContent = new ArrayList<>(displayContent);
		this.connectionStatus = connectionStatus;
		this.managementStatus = managementStatus;
		this.cardReaderStatus = cardReaderStatus;
		this.transactionStatus = transactionStatus;
		this.sleepModeStatus = sleepModeStatus;
		this.receiptInformation = receiptInformation;
		this.cardData = cardData;
		this.swUpdateAvailable = swUpdateAvailable;
		this.finalAmount = finalAmount;
	}
	
	
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append(getClass().getCanonicalName()).append("(");
		buff.append("displayContent=").append(displayContent);
		buff.append(" connectionStatue=").append(connectionStatus);
		buff.append(" managementStatus=").append(managementStatus);
		buff.append(" cardReaderStatus=").append(cardReaderStatus);
		buff.append(" transactionStatus=").append(transactionStatus);
		buff.append(" sleepModeStatus=").append(sleepModeStatus);
		buff.append(" receiptInformation=").append(receiptInformation);
		buff.append(" cardData=").append(cardData);
		buff.append(" swUpdateAvailable=").append(swUpdateAvailable);
		buff.append(" finalAmount=").append(finalAmount);
		buff.append(")");
		return buff.toString();
	}


	/**
	 * The keys read here must match the names written by createSavedState(). Renaming one on
	 * either side stops states saved before the rename from loading.
	 */
	public TerminalStatus(TimSavedState savedState) {
		displayContent = savedState.getSavedState("displayContent", new TimSavedState.SavedStateLoader<List<String>>(){
			@Override
			public List<String> load(TimSavedState terminalStat) {
				// Each display line is stored as a repeated "line" entry inside the nested
				// "displayContent" state.
				return terminalStat.allString("line");
			}
		});
		connectionStatus = savedState.getEnum("connectionStatus", ConnectionStatus.class);
		managementStatus = savedState.getEnum("managementStatus", ManagementStatus.class);
		cardReaderStatus = savedState.getEnum("cardReaderStatus", CardReaderStatus.class);
		transactionStatus = savedState.getEnum("transactionStatus", TransactionStatus.class);
		sleepModeStatus = savedState.getEnum("sleepModeStatus", SleepModeStatus.class);
		receiptInformation = savedState.getBoolean("receiptInformation");
		cardData = savedState.getSavedState("cardData", new TimSavedState.SavedStateLoader<CardData>() {
			@Override
			public CardData load(TimSavedState cardData) {
				return new CardData(cardData);
			}
		});
		swUpdateAvailable = savedState.getBoolean("swUpdateAvailable");
		finalAmount = savedState.getSavedState("finalAmount", new TimSavedState.SavedStateLoader<AmountFinal>() {
			@Override
			public AmountFinal load(TimSavedState finalAmount) {
				return new AmountFinal(finalAmount);
			}
		});
	}
	
	/**
	 * Builds a nested state named "terminalStatus" that the TimSavedState constructor can read
	 * back.
	 */
	public TimSavedState createSavedState() {
		TimSavedState result = new TimSavedState("terminalStatus");
		// This check matters for instances loaded from a saved state, since the list constructor
		// never leaves the field null.
		if (displayContent != null) {
			TimSavedState displayContentList = new TimSavedState("displayContent");
			displayContentList.addStrings("line", displayContent);
			result.addSavedState(displayContentList);
		}
		
		result.addEnum("connectionStatus", connectionStatus);
		result.addEnum("managementStatus", managementStatus);
		result.addEnum("cardReaderStatus", cardReaderStatus);
		result.addEnum("transactionStatus", transactionStatus);
		result.addEnum("sleepModeStatus", sleepModeStatus);
		result.addBoolean("receiptInformation", receiptInformation);
		// Card data and final amount are left out when null, so the saved state only has the parts
		// that exist.
		if (cardData != null)
			result.addSavedState(cardData.createSavedState());
		result.addBoolean("swUpdateAvailable", swUpdateAvailable);
		if (finalAmount != null)
			result.addSavedState(finalAmount.createSavedState("finalAmount"));
		return result;
	}
	
	/**
	 * Get the card data.
	 * 
	 * @return The card data.
	 */
	public CardData getCardData() {
		return cardData;
	}
	
	/**
	 * Get the CardReaderStatus.
	 * @return The CardReaderStatus.
	 */
	public CardReaderStatus getCardReaderStatus() {
		return cardReaderStatus;
	}
	
	/**
	 * Get the ConnectionStatus.
	 * @return The ConnectionStatus.
	 */
	public ConnectionStatus getConnectionStatus() {
		return connectionStatus;
	}
	
	/**
	 * Get the DisplayContent.
	 * @return The DisplayContent.
	 */
	public List<String> getDisplayContent() {
		return displayContent;
	}
	
	/**
	 * Get the final amount of the current transaction.
	 * 
	 * @return The final amount of the current transaction.
	 */
	public AmountFinal getFinalAmount() {
		return finalAmount;
	}
	
	/**
	 * Get the ManagementStatus.
	 * @return The ManagementStatus.
	 */
	public ManagementStatus getManagementStatus() {
		return managementStatus;
	}
	
	/**
	 * Get the SleepModeStatus.
	 * @return The SleepModeStatus
	 */
	public SleepModeStatus getSleepModeStatus() {
		return sleepModeStatus;
	}
	
	/**
	 * Get information about the availability of software updates.
	 * 
	 * @return Flag whether a software update is available or not
	 */
	public boolean getSwUpdateAvailable() {
		return swUpdateAvailable;
	}
	
	/**
	 * Get the TransactionStatus.
	 * @return The TransactionStatus.
	 */
	public TransactionStatus getTransactionStatus() {
		return transactionStatus;
	}
	
	/**
	 * Get the ReceiptInformation flag which indicates if a terminal has received receipt information for the current transaction.
	 * @return The flag which indicates if a terminal has received receipt information for the current transaction.
	 */
	public boolean isReceiptInformation() {
		return receiptInformation;
	}
}
