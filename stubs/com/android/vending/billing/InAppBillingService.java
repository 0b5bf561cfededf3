// Stand-in for Google Play's in-app billing service, which Checkout (org.solovyev.android:checkout)
// binds with the intent "com.android.vending.billing.InAppBillingService.BIND" (package
// com.android.vending). Play itself is not rebuilt: this answers as Play does for a user who has
// bought nothing. Billing is supported, SKU details come from PriceList for the SKUs asked, and
// there are no purchases. A purchase flow ends as cancelled, since no payment can be made here.
// Only a test's own call to purchase(..) records a purchase. Purchases carry no signature (there is
// no developer key here), so a verifier that checks signatures refuses them.
// A test or start under Robolectric registers it for the billing intent, e.g.
// shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, new InAppBillingService()).
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InAppBillingService extends IInAppBillingService.Stub {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    /** Owned purchases by SKU: the purchase data JSON, as Play returns it. */
    private final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private final Map<String, String> purchaseTypes = new LinkedHashMap<>();

    /**
     * Records a purchase of the SKU by the user, as if it had been paid. Only tests call this.
     */
    public synchronized void purchase(String packageName, String type, String sku) {
        try {
            JSONObject data = new JSONObject();
            // Ids count the purchases owned now, so after a consume the next purchase can reuse an
            // earlier id; Play's order ids never repeat.
            data.put("orderId", "GPA.0000-" + (purchases.size() + 1));
            data.put("packageName", packageName);
            data.put("productId", sku);
            data.put("purchaseTime", System.currentTimeMillis());
            data.put("purchaseState", 0);
            data.put("developerPayload", "");
            data.put("purchaseToken", UUID.randomUUID().toString());
            data.put("autoRenewing", "subs".equals(type));
            purchases.put(sku, data);
            purchaseTypes.put(sku, type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isKnownType(String type) {
        return "inapp".equals(type) || "subs".equals(type);
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && isKnownType(type) ? OK : BILLING_UNAVAILABLE;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return isBillingSupported(apiVersion, packageName, type);
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        List<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (!isKnownType(type) || skus == null) return response(DEVELOPER_ERROR);
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                if (!PriceList.has(sku) || PriceList.subscriptionPeriod(sku).isEmpty() != "inapp".equals(type)) {
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", type);
                json.put("price", PriceList.price(sku));
                json.put("price_amount_micros", PriceList.priceMicros(sku));
                json.put("price_currency_code", PriceList.CURRENCY);
                // Play gives the title and description set in its console; here the title is the
                // SKU and the description is empty.
                json.put("title", sku);
                json.put("description", "");
                if ("subs".equals(type)) json.put("subscriptionPeriod", PriceList.subscriptionPeriod(sku));
                details.add(json.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // Play pages its results and returns INAPP_CONTINUATION_TOKEN; here every owned purchase
        // comes at once and the token passed in is ignored.
        if (!isKnownType(type)) return response(DEVELOPER_ERROR);
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, JSONObject> purchase : purchases.entrySet()) {
            if (!type.equals(purchaseTypes.get(purchase.getKey()))) continue;
            skus.add(purchase.getKey());
            data.add(purchase.getValue().toString());
            signatures.add("");
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        // Play's history also holds consumed and expired purchases, the latest per SKU; here it is
        // only what getPurchases owns now.
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    /**
     * No payment can be made here, so a buy the store could start ends as cancelled by the user.
     */
    private synchronized Bundle buy(String sku, String type) {
        if (!isKnownType(type) || !PriceList.has(sku)) return response(ITEM_UNAVAILABLE);
        if (purchases.containsKey(sku)) return response(ITEM_ALREADY_OWNED);
        return response(USER_CANCELED);
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return buy(sku, type);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return buy(sku, type);
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
        return buy(newSku, type);
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, JSONObject> purchase : purchases.entrySet()) {
            if (purchaseToken.equals(purchase.getValue().optString("purchaseToken"))) {
                purchaseTypes.remove(purchase.getKey());
                purchases.remove(purchase.getKey());
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return BILLING_UNAVAILABLE;
    }
}
