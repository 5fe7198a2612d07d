/*
 * Builds fixed receipt layouts as ordered lists of LineFormat entries: one list for the merchant
 * copy, one for the cardholder copy and a short one for the balance (saldo) line. Each line is a
 * list of TextElement values that pairs a translated label, a transaction field or a literal
 * string with a left or right alignment. The finished lists go to the inherited
 * setLineFormatsMerchant, setLineFormatsCardholder and setLineFormatsSaldo setters. Entries are
 * appended in print order, so the order of the add calls is the order of the lines and of the
 * elements within each line.
 */
package com.velneria.timapi.receipts;

import java.util.ArrayList;
import java.util.List;

public class CompactReceiptFormatter extends CustomReceiptFormatter {

    /**
     * Takes no arguments and reads no outside state, so every instance receives identical layouts;
     * to change what a receipt shows, edit the lists built here.
     */
    public CompactReceiptFormatter() {
        // Local list for the merchant copy; it is filled completely before it is handed to the
        // setter.
        List<LineFormat> lineFormatsMerchant = new ArrayList<>();

        // HEADER (MERCHANT)
        lineFormatsMerchant.add(new LineFormat(Condition.HEADER)); // header if exists

        // ECR id / POS id / ECR sequence counter

        List<TextElement> elementsLine1 = new ArrayList<>();
        // The "%s:" pattern puts a colon directly after the label with no space, while "%s: " on
        // other lines adds one; keep this difference in mind when realigning a line.
        elementsLine1.add(new TextElement(TranslatedText.ATT_ECR_ID_SEQ, "%s:", TextAlignment.LEFT));
        // With the literal "/" elements that follow, this line reads label, then user id / POS id
        // / ECR sequence counter, in that order, all right-aligned after the label.
        elementsLine1.add(new TextElement(TextType.USER_ID, TextAlignment.RIGHT));
        elementsLine1.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLine1.add(new TextElement(TextType.POS_ID, TextAlignment.RIGHT));
        elementsLine1.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLine1.add(new TextElement(TextType.FIELD_ECR_SEQ_CNT, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine1));

        // EFT reference number
        List<TextElement> elementsLine2 = new ArrayList<>();
        // FIELD_TRX_SEQ_CNT is shown here as the EFT reference number and again as the first value
        // on the sequence/reference/authorization line further down.
        elementsLine2.add(new TextElement(TranslatedText.EFT_REF_NO, "%s: ", TextAlignment.LEFT));
        elementsLine2.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine2));

        // empty line
        lineFormatsMerchant.add(new LineFormat());

        // transaction type and brand name
        List<TextElement> elementsLine4 = new ArrayList<>();
        elementsLine4.add(new TextElement(TextType.TRANSACTION_TYPE, TextAlignment.LEFT));
        // A left element and a right element share one line: the transaction type sits on the left
        // and the tender or brand name on the right.
        elementsLine4.add(new TextElement(TextType.FIELD_TENDER_OR_BRAND_NAME, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine4));

        // card product type
        List<TextElement> elementsLine5 = new ArrayList<>();
        elementsLine5.add(new TextElement(TranslatedText.PRODUCT, "%s: ", TextAlignment.LEFT));
        elementsLine5.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));
        lineFormatsMerchant.add(new LineFormat(elementsLine5));

        // masked card number, entry mode and expiry date
        List<TextElement> elementsLine6 = new ArrayList<>();
        // The merchant copy uses the merchant-printable card number; the cardholder copy uses the
        // cardholder variant of the same field.
        elementsLine6.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_MERCHANT, TextAlignment.LEFT));
        // A literal single space keeps the card number and the entry mode from running together,
        // since both are left-aligned.
        elementsLine6.add(new TextElement(" ", TextAlignment.LEFT));
        elementsLine6.add(new TextElement(TextType.FIELD_POS_ENTRY_MODE, TextAlignment.LEFT));
        // The expiry label and its value are both right-aligned, so they stay together on the
        // right while the card number and entry mode stay on the left.
        elementsLine6.add(new TextElement(TranslatedText.EXP, "%s: ", TextAlignment.RIGHT));
        elementsLine6.add(new TextElement(TextType.FIELD_CARD_EXPIRY_DATE, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine6));

        // empty line
        lineFormatsMerchant.add(new LineFormat());

        // date and time
        List<TextElement> elementsLine8 = new ArrayList<>();
        elementsLine8.add(new TextElement(TextType.FIELD_TIME_STAMP_DATE, TextAlignment.LEFT));
        elementsLine8.add(new TextElement(TextType.FIELD_TIME_STAMP_TIME, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine8));

        // terminal id / activation id
        List<TextElement> elementsLine10 = new ArrayList<>();
        // Terminal id and activation id, split by a literal "/"; the cardholder copy shows only
        // the terminal id under a different label.
        elementsLine10.add(new TextElement(TranslatedText.TRM_ACT_ID, "%s:", TextAlignment.LEFT));
        elementsLine10.add(new TextElement(TextType.FIELD_TRM_ID, TextAlignment.RIGHT));
        elementsLine10.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLine10.add(new TextElement(TextType.FIELD_ACT_ID, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine10));

        // application id
        List<TextElement> elementsLine11 = new ArrayList<>();
        elementsLine11.add(new TextElement(TranslatedText.AID, "%s: ", TextAlignment.LEFT));
        elementsLine11.add(new TextElement(TextType.FIELD_AID, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine11));

        // sequence counter / reference number / authorization code
        List<TextElement> elementsLine12 = new ArrayList<>();
        // Three values split by "/": sequence counter, reference number and authorization code.
        // The cardholder copy drops the reference number.
        elementsLine12.add(new TextElement(TranslatedText.SEQ_REF_AUTH, "%s:", TextAlignment.LEFT));
        elementsLine12.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.RIGHT));
        elementsLine12.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLine12.add(new TextElement(TextType.FIELD_TRX_REF_NUM, TextAlignment.RIGHT));
        elementsLine12.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLine12.add(new TextElement(TextType.FIELD_AUTH_CODE, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine12));

        // encrypted card number
        List<TextElement> elementsLine13 = new ArrayList<>();
        // Only the merchant copy carries the encrypted card number line.
        elementsLine13.add(new TextElement(TranslatedText.EPF, "%s: ", TextAlignment.LEFT));
        elementsLine13.add(new TextElement(TextType.FIELD_CARD_NUMBER_ENC, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine13));

        // empty line
        lineFormatsMerchant.add(new LineFormat());

        // total with currency and amount
        List<TextElement> elementsLine15 = new ArrayList<>();
        // The label is followed by a space, then the currency on the left, while the amount is
        // right-aligned at the end of the same line.
        elementsLine15.add(new TextElement(TranslatedText.TOTAL_EFT, "%s ", TextAlignment.LEFT));
        elementsLine15.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
        elementsLine15.add(new TextElement(TextType.FIELD_AMOUNT, TextAlignment.RIGHT));
        lineFormatsMerchant.add(new LineFormat(elementsLine15));

        // SIGNATURE block  may contain text "Signature" and a line to sign.
        lineFormatsMerchant.add(new LineFormat(Condition.SIGNATURE));
        // Two condition-only SIGNATURE entries are appended in a row; each is a separate list
        // entry, so removing one changes the printed layout.
        lineFormatsMerchant.add(new LineFormat(Condition.SIGNATURE));

        // dashed line
        List<TextElement> elementsLine16 = new ArrayList<>();
        elementsLine16.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));
        // This constructor pairs a condition with elements, which ties the dashed line to the
        // SIGNATURE condition rather than printing it unconditionally.
        lineFormatsMerchant.add(new LineFormat(Condition.SIGNATURE, elementsLine16));

        List<TextElement> elementsLine17 = new ArrayList<>();
        // The caption under the dashed line is a literal string, not a TranslatedText label.
        elementsLine17.add(new TextElement("Signature", TextAlignment.LEFT));
        lineFormatsMerchant.add(new LineFormat(Condition.SIGNATURE, elementsLine17));

        // FOOTER
        lineFormatsMerchant.add(new LineFormat(Condition.FOOTER)); // footer if exists
        // Two condition-only FOOTER entries close the merchant layout, matching the pair at the
        // end of the cardholder layout.
        lineFormatsMerchant.add(new LineFormat(Condition.FOOTER));

        // Hands over the merchant list once all of its entries are in place.
        setLineFormatsMerchant(lineFormatsMerchant);


        // The cardholder list follows the same line order as the merchant list but leaves out
        // several merchant-only fields.
        List<LineFormat> lineFormatsCardholder = new ArrayList<>();

        // HEADER
        lineFormatsCardholder.add(new LineFormat(Condition.HEADER)); // header if exists

        // ECR id / POS id / ECR sequence counter

        List<TextElement> elementsLineCh1 = new ArrayList<>();
        elementsLineCh1.add(new TextElement(TranslatedText.ATT_ECR_ID_SEQ, "%s:", TextAlignment.LEFT));
        elementsLineCh1.add(new TextElement(TextType.USER_ID, TextAlignment.RIGHT));
        elementsLineCh1.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLineCh1.add(new TextElement(TextType.POS_ID, TextAlignment.RIGHT));
        elementsLineCh1.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLineCh1.add(new TextElement(TextType.FIELD_ECR_SEQ_CNT, TextAlignment.RIGHT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh1));

        // EFT reference number
        List<TextElement> elementsLineCh2 = new ArrayList<>();
        elementsLineCh2.add(new TextElement(TranslatedText.EFT_REF_NO, "%s: ", TextAlignment.LEFT));
        elementsLineCh2.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.RIGHT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh2));

        // empty line
        lineFormatsCardholder.add(new LineFormat());

        // transaction type and brand name
        List<TextElement> elementsLineCh4 = new ArrayList<>();
        elementsLineCh4.add(new TextElement(TextType.TRANSACTION_TYPE, TextAlignment.LEFT));
        elementsLineCh4.add(new TextElement(TextType.FIELD_TENDER_OR_BRAND_NAME, TextAlignment.RIGHT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh4));

        // card product type
        List<TextElement> elementsLineCh5 = new ArrayList<>();
        // Unlike the merchant copy, the product type is printed here without a translated label.
        elementsLineCh5.add(new TextElement(TextType.FIELD_CARD_PRODUCT_TYPE, TextAlignment.LEFT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh5));

        // masked card number
        List<TextElement> elementsLineCh6 = new ArrayList<>();
        // The card number stands alone on its line: no entry mode or expiry date follows it on the
        // cardholder copy.
        elementsLineCh6.add(new TextElement(TextType.FIELD_CARD_NUMBER_PRINTABLE_CARDHOLDER, TextAlignment.LEFT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh6));

        // empty line
        lineFormatsCardholder.add(new LineFormat());

        // date and time
        List<TextElement> elementsLineCh8 = new ArrayList<>();
        elementsLineCh8.add(new TextElement(TextType.FIELD_TIME_STAMP_DATE, TextAlignment.LEFT));
        elementsLineCh8.add(new TextElement(TextType.FIELD_TIME_STAMP_TIME, TextAlignment.RIGHT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh8));

        // terminal id
        List<TextElement> elementsLineCh9 = new ArrayList<>();
        // The label here is TRM_ID, not TRM_ACT_ID, because no activation id follows.
        elementsLineCh9.add(new TextElement(TranslatedText.TRM_ID, "%s: ", TextAlignment.LEFT));
        elementsLineCh9.add(new TextElement(TextType.FIELD_TRM_ID, TextAlignment.RIGHT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh9));

        // sequence counter / authorization code
        List<TextElement> elementsLineCh12 = new ArrayList<>();
        // Sequence counter and authorization code, split by one "/": two values where the merchant
        // line has three.
        elementsLineCh12.add(new TextElement(TranslatedText.SEQ_AUT, "%s:", TextAlignment.LEFT));
        elementsLineCh12.add(new TextElement(TextType.FIELD_TRX_SEQ_CNT, TextAlignment.RIGHT));
        elementsLineCh12.add(new TextElement("/", TextAlignment.RIGHT));

        elementsLineCh12.add(new TextElement(TextType.FIELD_AUTH_CODE, TextAlignment.RIGHT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh12));

        // empty line
        lineFormatsCardholder.add(new LineFormat());

        // total with currency and amount
        List<TextElement> elementsLineCh = new ArrayList<>();
        elementsLineCh.add(new TextElement(TranslatedText.TOTAL_EFT, "%s ", TextAlignment.LEFT));
        elementsLineCh.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
        elementsLineCh.add(new TextElement(TextType.FIELD_AMOUNT, TextAlignment.RIGHT));
        lineFormatsCardholder.add(new LineFormat(elementsLineCh));

        // SIGNATURE block  may contain text "Signature" and a line to sign.
        lineFormatsCardholder.add(new LineFormat(Condition.SIGNATURE));
        lineFormatsCardholder.add(new LineFormat(Condition.SIGNATURE));

        // dashed line
        List<TextElement> elementsLineCh16 = new ArrayList<>();
        elementsLineCh16.add(new TextElement(TextType.DASHED_LINE, TextAlignment.LEFT));
        lineFormatsCardholder.add(new LineFormat(Condition.SIGNATURE, elementsLineCh16));

        List<TextElement> elementsLineCh17 = new ArrayList<>();
        // The cardholder copy's signature caption is the literal "Signature Merchant", where the
        // merchant copy prints "Signature".
        elementsLineCh17.add(new TextElement("Signature Merchant", TextAlignment.LEFT));
        lineFormatsCardholder.add(new LineFormat(Condition.SIGNATURE, elementsLineCh17));

        // FOOTER
        lineFormatsCardholder.add(new LineFormat(Condition.FOOTER)); // footer if exists
        // Second FOOTER entry, mirroring the merchant layout.
        lineFormatsCardholder.add(new LineFormat(Condition.FOOTER));

        // Hands over the cardholder list after all of its entries are added.
        setLineFormatsCardholder(lineFormatsCardholder);

        // The balance layout holds only two entries: an empty line and the saldo line.
        List<LineFormat> lineFormatsSaldo = new ArrayList<>();

        // The empty LineFormat comes first, so a blank line precedes the balance.
        lineFormatsSaldo.add(new LineFormat()); // line Saldo empty

        // saldo with currency and amount
        List<TextElement> elementsLineSaldo = new ArrayList<>();
        // Same shape as the total lines: label with a trailing space, currency on the left, then
        // FIELD_AMOUNT_SALDO right-aligned instead of FIELD_AMOUNT.
        elementsLineSaldo.add(new TextElement(TranslatedText.SALDO, "%s ", TextAlignment.LEFT));
        elementsLineSaldo.add(new TextElement(TextType.FIELD_CURRENCY, TextAlignment.LEFT));
        elementsLineSaldo.add(new TextElement(TextType.FIELD_AMOUNT_SALDO, TextAlignment.RIGHT));

        lineFormatsSaldo.add(new LineFormat(elementsLineSaldo));

        // Last setter call; the three lists are independent, so their setter calls do not depend
        // on one another's order.
        setLineFormatsSaldo(lineFormatsSaldo);
    }
}
