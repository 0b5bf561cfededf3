/*
 * Builds Firebase Analytics parameter bundles for billing events and hands each one to the
 * inherited logEvent. Every public method starts from a bundle whose Source is Premium. Purchase
 * attempts add SKU and price fields, and successes add the Purchase's fields plus local time.
 * Failures add the response code and local time. Failures and cancels that carry an exception also
 * add its message, cut to MAX_VALUE_LENGTH.
 */
package org.fenrevio.common.components.ragasiyam;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import app.common.text.util.TextTools;
import shared.android.core.util.DateUtils;

import org.fenrevio.common.components.AnalyticsBase;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public class BillingAnalytics extends AnalyticsBase{
	/**
	 * Constant names are sent verbatim as event names through name(), so renaming one changes the
	 * event that gets reported.
	 */
	public enum EventName {
		AnnouncedPurchaseSuccess,
		SuggestedToKnowAboutPaymentMethods,
		SuggestedToKnowAboutPurchases,
		SuggestedNotToClearCache,
		LearntMoreAfterPurchaseFailure,
		EmailedAfterPurchaseFailure,
		LearntMoreAfterPurchaseCancel,
		CheckingPurchases,
		SubscriptionPurchaseAttempted,
		SubscriptionCancelAttempted,
		SubscriptionChangeAttempted,
		OnetimeProductPurchaseAttempted,
		PurchaseSucceeded,
		PurchaseCanceled,
		PurchaseFailed,
		SubscriptionChangeFailed,
		PremiumMenuItemClicked,
		BillingUnavailable,
		PremiumHelpClicked,
	}

	/**
	 * Constant names are the bundle keys. Sku is written by both addSkuDetails, from the Sku id,
	 * and addPurchaseDetails, from the Purchase, but no shown path calls both on one bundle.
	 */
	public enum EventParam {
		/*Purchase specific*/
		/*Origin of the attempted purchase*/
		Source,
		Sku,
		SkuType,
		CurrencyCode,
		Price,
		PriceMicros,
		OrderId,
		PurchaseTime,
		PurchaseState,
		PurchaseResponseCode,
		ErrorCode,
		ErrorMessage,
		LocalAMOrPM,
		LocalHour,
		LocalDay,
		LocalDayInMonth,
		LocalDate,
	}

	/**
	 * Only the constant's name reaches the bundle, under the Source key.
	 */
	public enum PurchaseOrigin {
		Premium,
		Menu
	}

	/**
	 * e must not be null, since getMessage is called on it unchecked. ErrorMessage is added only
	 * when the message is not blank, and its value is first cut by TextTools.truncate to
	 * MAX_VALUE_LENGTH.
	 */
	private void addErrorMessage(Bundle params, Exception e) {
		String error_message = e.getMessage();
		if (!TextTools.isBlank(error_message)) {
			error_message = TextTools.truncate(error_message, MAX_VALUE_LENGTH);
			params.putString(EventParam.ErrorMessage.name(), error_message);
		}
	}

	public BillingAnalytics(FirebaseAnalytics firebaseAnalytics) {
		super(firebaseAnalytics);
	}

	/*region AnalyticsBase Bundle helpers*/
	private Bundle createOriginBundle(PurchaseOrigin source) {
		Bundle bundle = new Bundle();
		bundle.putString(EventParam.Source.name(), source.name());
		return bundle;
	}

	/**
	 * LocalHour and LocalDayInMonth go through Integer.parseInt, so the hour-of-day and day-of-month formats
	 * must yield digits only; otherwise NumberFormatException is thrown and the event is never
	 * logged.
	 */
	private void addLocalTime(Bundle bundle, Date now) {
		bundle.putString(EventParam.LocalAMOrPM.name(), DateUtils.AM_PM_FORMAT.format(now));
		bundle.putInt(EventParam.LocalHour.name(), Integer.parseInt(DateUtils.HOUR_OF_DAY_FORMAT.format(now)));
		bundle.putString(EventParam.LocalDay.name(), DateUtils.DAY_NAME_FORMAT.format(now));
		bundle.putInt(EventParam.LocalDayInMonth.name(), Integer.parseInt(DateUtils.DAY_OF_MONTH_FORMAT.format(now)));
		bundle.putString(EventParam.LocalDate.name(), DateUtils.DATE_FORMAT.format(now));
	}

	/************************************
	 Bundle tagged with the Premium purchase origin.
	 ************************************/
	private Bundle createPremiumBundle() {
		return createOriginBundle(PurchaseOrigin.Premium);
	}

	private void addSkuDetails(Bundle bundle, Sku product) {
		// Sku gets id.code and SkuType gets id.product. Price is the display string, while
		// PriceMicros takes detailedPrice.amount as a long and CurrencyCode takes the detailed
		// currency.
		bundle.putString(EventParam.Sku.name(), product.id.code);
		bundle.putString(EventParam.SkuType.name(), product.id.product);
		bundle.putString(EventParam.Price.name(), product.price);
		bundle.putString(EventParam.CurrencyCode.name(), product.detailedPrice.currency);
		bundle.putLong(EventParam.PriceMicros.name(), product.detailedPrice.amount);
	}

	private void addPurchaseDetails(Bundle bundle, Purchase purchase) {
		bundle.putString(EventParam.Sku.name(), purchase.sku);
		bundle.putString(EventParam.OrderId.name(), purchase.orderId);
		// PurchaseTime is stored as the long it already is, and PurchaseState as the state's
		// numeric id rather than its name.
		bundle.putLong(EventParam.PurchaseTime.name(), purchase.time);
		bundle.putInt(EventParam.PurchaseState.name(), purchase.state.id);
	}

	/**
	 * Both attempt methods use this bundle, so an attempt event and its failure event carry the
	 * same SKU fields.
	 */
	private Bundle createPurchaseBundle(Sku product) {
		Bundle bundle = createPremiumBundle();
		addSkuDetails(bundle, product);
		return bundle;
	}
	/*endregion*/

	public void logEvent(BillingAnalytics.EventName event) {
		logEvent(event.name(), createPremiumBundle());
	}

	/**
	 * The caller picks the event, for example SubscriptionPurchaseAttempted or
	 * OnetimeProductPurchaseAttempted. Nothing here checks that the event matches the kind of Sku.
	 */
	public void logPurchaseAttempt(EventName event, Sku product) {
		Bundle bundle = createPurchaseBundle(product);
		logEvent(event.name(), bundle);
	}

	/**
	 * This is the same bundle as logPurchaseAttempt, plus ErrorMessage when the exception's
	 * message is not blank.
	 */
	public void logPurchaseAttemptFailed(EventName event, Sku product, Exception e) {
		Bundle bundle = createPurchaseBundle(product);
		addErrorMessage(bundle, e);
		logEvent(event.name(), bundle);
	}

	/**
	 * Cancel events carry only Source and, when present, ErrorMessage; they have no SKU or time
	 * fields.
	 */
	public void logPurchaseCanceled(Exception e) {
		Bundle bundle = createPremiumBundle();
		addErrorMessage(bundle, e);
		logEvent(EventName.PurchaseCanceled.name(), bundle);
	}

	public void logPurchaseFailed(int responseCode, Exception e) {
		Bundle bundle = createPremiumBundle();
		// A single timestamp feeds all five local-time fields, so they all describe the same
		// instant.
		long now = System.currentTimeMillis();
		addLocalTime(bundle, new Date(now));
		// responseCode is passed through unchanged; its meaning comes from the billing caller.
		bundle.putInt(EventParam.PurchaseResponseCode.name(), responseCode);
		addErrorMessage(bundle, e);
		logEvent(EventName.PurchaseFailed.name(), bundle);
	}

	/**
	 * Success events log the Purchase fields and local time but no price or currency, because only
	 * the Purchase is at hand.
	 */
	public void logPurchaseSucceeded(Purchase purchase) {
		Bundle bundle = createPremiumBundle();
		addPurchaseDetails(bundle, purchase);
		long now = System.currentTimeMillis();
		addLocalTime(bundle, new Date(now));
		logEvent(EventName.PurchaseSucceeded.name(), bundle);
	}
}
