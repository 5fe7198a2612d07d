/*
 * Mutable description of one card command: the reader it targets, its order index, the command
 * text, and resource ids for before, during and after a positive or negative response. It also
 * holds the list of response codes accepted as positive. Callers fill it through the setters after
 * the empty constructor, or clone an existing request with the copy constructor.
 */
package com.velneria.timapi;

import com.velneria.timapi.constants.CardReader;
import com.velneria.timapi.constants.ResourceId;

import java.util.ArrayList;
import java.util.List;

/**
 * A card command.
 */
public class CommandRequest {

	/******************************************************************************************
	 * The card reader.
	 */
	private CardReader cardReader;

	/******************************************************************************************
	 * The order index.
	 */
	private int order;

	/******************************************************************************************
	 * The command.
	 */
	private String cardCommand;

	/******************************************************************************************
	 * The resource used after a positive response has been received.
	 */
	private ResourceId positiveResource;

	/******************************************************************************************
	 * The resource used during execution.
	 */
	private ResourceId executionResource;

	/******************************************************************************************
	 * The resource used after a negative response has been received.
	 */
	private ResourceId negativeResource;

	/******************************************************************************************
	 * Pre-resource.
	 */
	private ResourceId preResource;

	/******************************************************************************************
	 * List of allowed positive response codes.
	 */
	private List<String> positiveAnswers = new ArrayList<String>();

	/******************************************************************************************
	 * Constructs an empty CommandRequest.
	 */
	public CommandRequest (){
		// empty
	}

	/******************************************************************************************
	 * Copy constructor of a CommandRequest.
	 */
	public CommandRequest(CommandRequest other) {
		this.cardReader = other.cardReader;
		this.order = other.order;
		this.cardCommand = other.cardCommand;
		this.positiveResource = other.positiveResource;
		this.negativeResource = other.negativeResource;
		this.executionResource = other.executionResource;
		this.preResource = other.preResource;
		// The copy gets its own ArrayList, so adding answers to the copy leaves the original
		// unchanged. The other fields are shared references or plain values. other must be
		// non-null or this throws NullPointerException.
		this.positiveAnswers = new ArrayList<String>(other.positiveAnswers);
	}

	public String getCardCommand() {
		return cardCommand;
	}

	public CardReader getCardReader() {
		return cardReader;
	}

	public ResourceId getExecutionResource() {
		return executionResource;
	}

	public ResourceId getNegativeResource() {
		return negativeResource;
	}

	public int getOrder() {
		return order;
	}

	/**
	 * There is no setter for this list, so callers add positive answer codes by modifying the live
	 * list returned here. It starts empty and is never null, because both constructors assign a
	 * new ArrayList.
	 */
	public List<String> getPositiveAnswers() {
		return positiveAnswers;
	}

	public ResourceId getPositiveResource() {
		return positiveResource;
	}

	public ResourceId getPreResource() {
		return preResource;
	}

	public void setCardCommand(String cardCommand) {
		this.cardCommand = cardCommand;
	}

	public void setCardReader(CardReader cardReader) {
		this.cardReader = cardReader;
	}

	public void setExecutionResource(ResourceId executionResource) {
		this.executionResource = executionResource;
	}

	public void setNegativeResource(ResourceId negativeResource) {
		this.negativeResource = negativeResource;
	}

	/**
	 * Plain int, which stays 0 when never set.
	 */
	public void setOrder(int order) {
		this.order = order;
	}

	public void setPositiveResource(ResourceId positiveResource) {
		this.positiveResource = positiveResource;
	}

	public void setPreResource(ResourceId preResource) {
		this.preResource = preResource;
	}

}
