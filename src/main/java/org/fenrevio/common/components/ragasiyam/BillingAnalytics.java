package org.fenrevio.common.components.ragasiyam;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import k.a.a.b.h_2;
import k.a.a.b.r;

import org.fenrevio.common.components.AnalyticsBase;
import org.solovyev.android.checkout.f0;
import org.solovyev.android.checkout.v0;

/**
 * Every bundle logged here starts from createPremiumBundle, so Source is always Premium;
 * PurchaseOrigin.Menu is never sent by this class.
 */
public class BillingAnalytics extends AnalyticsBase{
	/**
	 * Constants are sent through name(), so renaming one changes the event name recorded in
	 * Firebase Analytics and splits its history.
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
	 * Used as bundle keys through name(); renaming a constant changes the parameter key sent.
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

	public enum PurchaseOrigin {
		Premium,
		Menu
	}

	/**
	 * e must not be null, since getMessage is called on it unchecked. ErrorMessage is added only
	 * when the r.c check on the message fails, and its value is first passed through r.e with
	 * MAX_VALUE_LENGTH.
	 */
	private void addErrorMessage(Bundle params, Exception e) {
		String error_message = e.getMessage();
		if (!r.c(error_message)) {
			error_message = r.e(error_message, MAX_VALUE_LENGTH);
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
	 * LocalHour and LocalDayInMonth go through Integer.parseInt, so the h_2.b and h_2.d formats
	 * must yield digits only; otherwise NumberFormatException is thrown and the event is never
	 * logged.
	 */
	private void addLocalTime(Bundle bundle, Date now) {
		bundle.putString(EventParam.LocalAMOrPM.name(), h_2.a.format(now));
		bundle.putInt(EventParam.LocalHour.name(), Integer.parseInt(h_2.b.format(now)));
		bundle.putString(EventParam.LocalDay.name(), h_2.c.format(now));
		bundle.putInt(EventParam.LocalDayInMonth.name(), Integer.parseInt(h_2.d.format(now)));
		bundle.putString(EventParam.LocalDate.name(), h_2.e.format(now));
	}

	/************************************
	 Bundle tagged with the Premium purchase origin.
	 ************************************/
	private Bundle createPremiumBundle() {
		return createOriginBundle(PurchaseOrigin.Premium);
	}

	private void addSkuDetails(Bundle bundle, v0 product) {
		bundle.putString(EventParam.Sku.name(), product.a.b);
		bundle.putString(EventParam.SkuType.name(), product.a.a);
		bundle.putString(EventParam.Price.name(), product.b);
		bundle.putString(EventParam.CurrencyCode.name(), product.c.b);
		bundle.putLong(EventParam.PriceMicros.name(), product.c.a);
	}

	private void addPurchaseDetails(Bundle bundle, f0 purchase) {
		// Uses the same Sku key as addSkuDetails, so product and purchase bundles can be matched
		// on it.
		bundle.putString(EventParam.Sku.name(), purchase.a);
		bundle.putString(EventParam.OrderId.name(), purchase.b);
		bundle.putLong(EventParam.PurchaseTime.name(), purchase.c);
		bundle.putInt(EventParam.PurchaseState.name(), purchase.d.i);
	}

	/**
	 * Source is written first, then the SKU, price and currency fields.
	 */
	private Bundle createPurchaseBundle(v0 product) {
		Bundle bundle = createPremiumBundle();
		addSkuDetails(bundle, product);
		return bundle;
	}
	/*endregion*/

	public void logEvent(BillingAnalytics.EventName event) {
		log(event.name(), createPremiumBundle());
	}

	public void logPurchaseAttempt(EventName event, v0 product) {
		Bundle bundle = createPurchaseBundle(product);
		log(event.name(), bundle);
	}

	public void logPurchaseAttemptFailed(EventName event, v0 product, Exception e) {
		Bundle bundle = createPurchaseBundle(product);
		addErrorMessage(bundle, e);
		log(event.name(), bundle);
	}

	public void logPurchaseCanceled(Exception e) {
		Bundle bundle = createPremiumBundle();
		addErrorMessage(bundle, e);
		log(EventName.PurchaseCanceled.name(), bundle);
	}

	public void logPurchaseFailed(int responseCode, Exception e) {
		Bundle bundle = createPremiumBundle();
		// Only the failure and success events carry local time fields; attempts and cancels do
		// not.
		long now = System.currentTimeMillis();
		addLocalTime(bundle, new Date(now));
		bundle.putInt(EventParam.PurchaseResponseCode.name(), responseCode);
		addErrorMessage(bundle, e);
		log(EventName.PurchaseFailed.name(), bundle);
	}

	public void logPurchaseSucceeded(f0 purchase) {
		Bundle bundle = createPremiumBundle();
		addPurchaseDetails(bundle, purchase);
		long now = System.currentTimeMillis();
		addLocalTime(bundle, new Date(now));
		log(EventName.PurchaseSucceeded.name(), bundle);
	}
}
