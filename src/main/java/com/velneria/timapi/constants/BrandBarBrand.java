package com.velneria.timapi.constants;

/**
 * Brand bar names usable as option for RequestData object in RequestInit.
 * 
 * @see RequestData
 * @see RequestInit
 * 
 */
public enum BrandBarBrand {
	/** Constant indicating Alipay. */
	ALIPAY,
	/** Constant indicating AMEX. */
	AMEX,
	/** Constant indicating Aral Routex. */
	ARAL_ROUTEX,
	/** Constant indicating Aurora. */
	AURORA,
	/** Constant indicating Austro card. */
	AUSTRO_CARD,
	/** Constant indicating Bancomat. */
	BANCOMAT,
	/** Constant indicating BCMC. */
	BCMC,
	/** Constant indicating Boncard pay. */
	BONCARD_PAY,
	/** Constant indicating Boncard points. */
	BONCARD_POINTS,
	/** Constant indicating Bonus. */
	BONUS,
	/** Constant indicating Bonuscard. */
	BONUSCARD,
	/** Constant indicating BP Routex. */
	BP_ROUTEX,
	/** Constant indicating Brunschwig. */
	BRUNSCHWIG,
	/** Constant indicating Business Card. */
	BUSINESS_CARD,
	/** Constant indicating Cash. */
	CASH,
	/** Constant indicating Co2Neutral. */
	CO2NEUTRAL_CARD,
	/** Constant indicating Conforama. */
	CONFORAMA,
	/** Constant indicating COOP EKZ. */
	COOP_EKZ,
	/** Constant indicating COOP Mobile. */
	COOP_MOBILE,
	/** Constant indicating Coop Pronto. */
	COOP_PRONTO_CARD,
	/** Constant indicating Cosy Card. */
	COSY_CARD,
	/** Constant indicating CUP. */
	CUP,
	/** Constant indicating Diners. */
	DINERS,
	/** Constant indicating Diner Club. */
	DINER_CLUB,
	/** Constant indicating Diplomatkarte. */
	DIPLOMATKARTE,
	/** Constant indicating DKV. */
	DKV,
	/** Constant indicating ENI Routex. */
	ENI_ROUTEX,
	/** Constant indicating E-SHELL Prepaid. */
	ESHELL_PREPAID,
	/** Constant indicating ESSO. */
	ESSO,
	/** Constant indicating Euro Shell. */
	EURO_SHELL,
	/** Constant indicating FNAC. */
	FNAC,
	/** Constant indicating Frei und Flott. */
	FREI_UND_FLOTT,
	/** Constant indicating Gift C. */
	GIFTC,
	/** Constant indicating Gift card. */
	GIFT_CARD,
	/** Constant indicating Group card. */
	GROUP_CARD,
	/** Constant indicating IP Routex. */
	IP_ROUTEX,
	/** Constant indicating IQ. */
	IQ,
	/** Constant indicating JCB. */
	JCB,
	/** Constant indicating Jelmoli paycard. */
	JELMOLI_PAYCARD,
	/** Constant indicating JET. */
	JET,
	/** Constant indicating JGeschenkkarte. */
	JGESCHENKKARTE,
	/** Constant indicating Jubin Card Petrol. */
	JUBIN_CARD_PETROL,
	/** Constant indicating Lebara. */
	LEBARA,
	/** Constant indicating Loeb. */
	LOEB,
	/** Constant indicating Log Pay. */
	LOG_PAY,
	/** Constant indicating Lunch Check Card . */
	LUNCH_CHECK_CARD,
	/** Constant indicating Lycamobile. */
	LYCA_MOBILE,
	/** Constant indicating Maestro. */
	MAESTRO,
	/** Constant indicating Maestro (CH). */
	MAESTRO_CH,
	/** Constant indicating Master card. */
	MASTER_CARD,
	/** Constant indicating Mbudget MC. */
	MBUDGET_MC,
	/** Constant indicating MCard. */
	MCARD,
	/** Constant indicating Media Markt. */
	MEDIA_MARKT,
	/** Constant indicating Merger card. */
	MERGER_CARD,
	/** Constant indicating Migrol card. */
	MIGROLCARD,
	/** Constant indicating Migros. */
	MIGROS,
	/** Constant indicating Moveri. */
	MOVERI,
	/** Constant indicating MSCompany card. */
	MSCOMPANY_CARD,
	/** Constant indicating my ONE. */
	MY_ONE,
	/** Constant indicating Novofleet. */
	NOVOFLEET,
	/** Constant indicating OMV Routex. */
	OMV_ROUTEX,
	/** Constant indicating PayCard. */
	PAYCARD,
	/** Constant indicating PayCard F. */
	PAYCARD_F,
	/** Constant indicating Paycard app. */
	PAYCARD_APP,
	/** Constant indicating Pay Pal. */
	PAY_PAL,
	/** Constant indicating Pay Sys gift card. */
	PAY_SYS_GIFTCARD,
	/** Constant indicating Pharmacard. */
	PHARMACARD,
	/** Constant indicating Phone card. */
	PHONECARD,
	/** Constant indicating Post card. */
	POST_CARD,
	/** Constant indicating Power card. */
	POWER_CARD,
	/** Constant indicating REKA. */
	REKA,
	/** Constant indicating REKA lunch. */
	REKA_LUNCH,
	/** Constant indicating REKA rail. */
	REKA_RAIL,
	/** Constant indicating Salt. */
	SALT,
	/** Constant indicating SBB Karte. */
	SBBKARTE,
	/** Constant indicating Shell MCA. */
	SHELL_MCA,
	/** Constant indicating Staedtekarte. */
	STAEDTEKARTE,
	/** Constant indicating Statoil Routex. */
	STATOIL_ROUTEX,
	/** Constant indicating Sunrise. */
	SUNRISE,
	/** Constant indicating Supercard Plus. */
	SUPERCARD_PLUS,
	/** Constant indicating Supercard VISA. */
	SUPERCARD_VISA,
	/** Constant indicating Swiss bonus card. */
	SWISS_BONUS_CARD,
	/** Constant indicating Swisscom. */
	SWISSCOM,
	/** Constant indicating Twint. */
	TWINT,
	/** Constant indicating UTA full service. */
	UTA_FULL_SERVICE,
	/** Constant indicating UTA Select Card. */
	UTA_SELECT_CARD,
	/** Constant indicating Valuemaster. */
	VALUEMASTER,
	/** Constant indicating VISA. */
	VISA,
	/** Constant indicating VISA Electron. */
	VISA_ELECTRON,
	/** Constant indicating Vorteilscard. */
	VORTEILS_CARD,
	/** Constant indicating VPAY. */
	VPAY,
	/** Constant indicating WeChat. */
	WE_CHAT,
	/** Constant indicating WIR card. */
	WIR_CARD,
	/** Constant indicating Yallo. */
	YALLO
	}
