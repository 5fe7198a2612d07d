package com.velneria.timapi;

import com.velneria.timapi.internal.TimSavedState;

/**
 * Indicates TIM/SIXML payment features.
 */
public class FeaturesPayment {

	/**
	 * Indicates how the feature "Age check" is supported by the payment device. 
	 */
	public enum AgeCheckSupport {

		/**
		 * The feature is not supported.
		 */
		NOT_SUPPORTED,

		/**
		 * Only the age check on its own is supported.
		 */
		ONLY_AGE_CHECK,

		/**
		 * Age check within transactions is supported.
		 */
		TRANSACTION_AGE_CHECK
	}

	/**
	 * All fields are final and set once by a constructor, so an instance never changes afterwards.
	 * Adding a feature means touching a field, both constructors, createSavedState, toString and a
	 * getter, keeping the same key in each.
	 */
	private final boolean canAccountSelection;

	private final boolean canDcc;

	private final boolean canDeclinedReceipts;

	private final boolean canEp2Dcc;

	private final boolean canEp2DeclinedReceipts;

	private final boolean canEp2Giftcard;

	private final boolean canEp2Installment;

	private final boolean canEp2MultiAccountSelection;

	private final boolean canEp2MultiContractSelection;

	private final boolean canMcr;

	private final boolean canPartialApproval;

	private final boolean canPartialCommit;

	private final boolean canSurcharge;

	private final boolean isEp2Available;

	private final boolean ctapAvailable;

	private final AgeCheckSupport ep2AgeCheck;

	/**
	 * The parameter order differs from the field declaration order, and toString prints in this
	 * parameter order. All but one argument are booleans, so two swapped positions still compile;
	 * callers must match this exact order. ep2AgeCheck is stored as given, with no null check.
	 */
	public FeaturesPayment(boolean dcc, boolean declinedReceipts, boolean partialApproval, boolean partialCommit,
			boolean ep2Available, boolean ep2Dcc, boolean ep2DeclinedReceipts, boolean ep2MultiAccountSelection,
			boolean ep2MultiContractSelection, boolean ep2Installment, boolean ep2Giftcard, boolean accountSelection,
			boolean mcr, boolean surcharge, AgeCheckSupport ep2AgeCheck, boolean ctapAvailable) {
		canDcc = dcc;
		canDeclinedReceipts = declinedReceipts;
		canPartialApproval = partialApproval;
		canPartialCommit = partialCommit;
		isEp2Available = ep2Available;
		canEp2Dcc = ep2Dcc;
		canEp2DeclinedReceipts = ep2DeclinedReceipts;
		canEp2MultiAccountSelection = ep2MultiAccountSelection;
		canEp2MultiContractSelection = ep2MultiContractSelection;
		canEp2Installment = ep2Installment;
		canEp2Giftcard = ep2Giftcard;
		canAccountSelection = accountSelection;
		canMcr = mcr;
		canSurcharge = surcharge;
		this.ep2AgeCheck = ep2AgeCheck;
		this.ctapAvailable = ctapAvailable;
	}

	/**
	 * Prints every field as name=value pairs in constructor-parameter order, for example
	 * "com.velneria.timapi.FeaturesPayment(dcc=true declinedReceipts=false ...)". Each label equals the
	 * key the field uses in the saved state.
	 */
	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append(getClass().getCanonicalName());
        sb.append('(');
        sb.append("dcc=");
        sb.append(canDcc);
        sb.append(" declinedReceipts=");
        sb.append(canDeclinedReceipts);
        sb.append(" partialApproval=");
        sb.append(canPartialApproval);
        sb.append(" partialCommit=");
        sb.append(canPartialCommit);
        sb.append(" ep2Available=");
        sb.append(isEp2Available);
        sb.append(" ep2Dcc=");
        sb.append(canEp2Dcc);
        sb.append(" ep2DeclinedReceipts=");
        sb.append(canEp2DeclinedReceipts);
        sb.append(" ep2MultiAccountSelection=");
        sb.append(canEp2MultiAccountSelection);
        sb.append(" ep2MultiContractSelection=");
        sb.append(canEp2MultiContractSelection);
        sb.append(" ep2Installment=");
        sb.append(canEp2Installment);
        sb.append(" ep2Giftcard=");
        sb.append(canEp2Giftcard);
        sb.append(" accountSelection=");
        sb.append(canAccountSelection);
        sb.append(" mcr=");
        sb.append(canMcr);
        sb.append(" surcharge=");
        sb.append(canSurcharge);
        sb.append(" ep2AgeCheck=");
        sb.append(ep2AgeCheck);
        sb.append(" ctapAvailable=");
        sb.append(ctapAvailable);
        sb.append(')');

        return sb.toString();
    }

	/**
	 * Rebuilds an instance from a state written by createSavedState. Each key string here must
	 * equal the one used there. Renaming a key on one side only breaks restoring states written by
	 * the other side.
	 */
	public FeaturesPayment(TimSavedState savedState) {
		canDcc = savedState.getBoolean("dcc");
		canDeclinedReceipts = savedState.getBoolean("declinedReceipts");
		canPartialApproval = savedState.getBoolean("partialApproval");
		canPartialCommit = savedState.getBoolean("partialCommit");
		isEp2Available = savedState.getBoolean("ep2Available");
		canEp2Dcc = savedState.getBoolean("ep2Dcc");
		canEp2DeclinedReceipts = savedState.getBoolean("ep2DeclinedReceipts");
		canEp2MultiAccountSelection = savedState.getBoolean("ep2MultiAccountSelection");
		canEp2MultiContractSelection = savedState.getBoolean("ep2MultiContractSelection");
		canEp2Installment = savedState.getBoolean("ep2Installment");
		canEp2Giftcard = savedState.getBoolean("ep2Giftcard");
		canAccountSelection = savedState.getBoolean("accountSelection");
		canMcr = savedState.getBoolean("mcr");
		canSurcharge = savedState.getBoolean("surcharge");
		// This is the only entry that is not a boolean. It is written with addEnum in
		// createSavedState and must be read back with the same enum class.
		ep2AgeCheck = savedState.getEnum("ep2AgeCheck", AgeCheckSupport.class);
		ctapAvailable = savedState.getBoolean("ctapAvailable");
	}

	public TimSavedState createSavedState() {
		// The "payment" name tags this state. The FeaturesPayment(TimSavedState) constructor reads
		// back exactly the keys added below.
		TimSavedState savedState = new TimSavedState("payment");
		savedState.addBoolean("dcc", canDcc);
		savedState.addBoolean("declinedReceipts", canDeclinedReceipts);
		savedState.addBoolean("partialApproval", canPartialApproval);
		savedState.addBoolean("partialCommit", canPartialCommit);
		savedState.addBoolean("ep2Available", isEp2Available);
		savedState.addBoolean("ep2Dcc", canEp2Dcc);
		savedState.addBoolean("ep2DeclinedReceipts", canEp2DeclinedReceipts);
		savedState.addBoolean("ep2MultiAccountSelection", canEp2MultiAccountSelection);
		savedState.addBoolean("ep2MultiContractSelection", canEp2MultiContractSelection);
		savedState.addBoolean("ep2Installment", canEp2Installment);
		savedState.addBoolean("ep2Giftcard", canEp2Giftcard);
		savedState.addBoolean("accountSelection", canAccountSelection);
		savedState.addBoolean("mcr", canMcr);
		savedState.addBoolean("surcharge", canSurcharge);
		savedState.addEnum("ep2AgeCheck", ep2AgeCheck);
		savedState.addBoolean("ctapAvailable", ctapAvailable);
		return savedState;
	}

	/**
	 * Indicates whether account selection is supported.
	 * 
	 * @return {@code true} if account selection is supported
	 */
	public boolean canAccountSelection() {
		return canAccountSelection;
	}

	/**
	 * Indicates whether Dynamic Currency Conversion is supported.
	 * 
	 * @return {@code true} if DCC is supported
	 */
	public boolean canDcc() {
		return canDcc;
	}

	/**
	 * Indicates whether declined receipts are supported.
	 * 
	 * @return {@code true} if declined receipts are supported
	 */
	public boolean canDeclinedReceipts() {
		return canDeclinedReceipts;
	}

	/**
	 * Indicates whether Dynamic Currency Conversion is supported for cards with
	 * EP2 application.
	 * 
	 * @return {@code true} if DCC is supported for EP2 cards
	 */
	public boolean canEp2Dcc() {
		return canEp2Dcc;
	}

	/**
	 * Indicates whether declined receipts for cards with EP2 application.
	 * 
	 * @return {@code true} if declined receipts for cards with EP2 application
	 *         are supported
	 */
	public boolean canEp2DeclinedReceipts() {
		return canEp2DeclinedReceipts;
	}

	/**
	 * Indicates whether Gift card payments are supported for EP2 cards.
	 * 
	 * @return {@code true} if Gift card payments are supported for EP2 cards
	 */
	public boolean canEp2Giftcard() {
		return canEp2Giftcard;
	}

	/**
	 * Indicates whether installment payments for EP2 cards are supported.
	 * 
	 * @return {@code true} if installment payments for EP2 cards are supported
	 */
	public boolean canEp2Installment() {
		return canEp2Installment;
	}

	/**
	 * Indicates whether multi account selection is supported for cards with EP2
	 * application.
	 * 
	 * @return {@code true} if multi account selection is supported
	 */
	public boolean canEp2MultiAccountSelection() {
		return canEp2MultiAccountSelection;
	}

	/**
	 * Indicates whether multi contract selection is supported for cards with
	 * EP2 application.
	 * 
	 * @return {@code true} if multi contract selection is supported
	 */
	public boolean canEp2MultiContractSelection() {
		return canEp2MultiContractSelection;
	}

	/**
	 * Indicates whether mobile card registration is supported.
	 * 
	 * @return {@code true} if mobile card registration is supported
	 */
	public boolean canMcr() {
		return canMcr;
	}

	/**
	 * Indicates whether partial approval is supported.
	 * 
	 * @return {@code true} if partial approval is supported
	 */
	public boolean canPartialApproval() {
		return canPartialApproval;
	}

	/**
	 * Indicates whether partial commit is supported.
	 * 
	 * @return {@code true} if parial commit is supported
	 */
	public boolean canPartialCommit() {
		return canPartialCommit;
	}

	/**
	 * Indicates whether surcharge is supported.
	 * 
	 * @return {@code true} if surcharge is supported
	 */
	public boolean canSurcharge() {
		return canSurcharge;
	}

	/**
	 * Indicates whether age check is supported for EP2 cards.
	 * 
	 * @return the level of supported age check
	 */
	public AgeCheckSupport getEp2AgeCheck() {
		// Returns whatever was passed in or restored; neither constructor rejects null here.
		return ep2AgeCheck;
	}

	/**
	 * Indicates whether CTAP is available.
	 * 
	 * @return {@code true} if CTAP is available
	 */
	public boolean isCtapAvailable() {
		return ctapAvailable;
	}

	/**
	 * Indicates whether EP2 features are supported.
	 * 
	 * @return {@code true} if EP2 features are supported
	 */
	public boolean isEp2Available() {
		return isEp2Available;
	}
}
