/*
 * Keeps the catalogue and owned purchases in memory and answers each call at once through
 * Core.Callback, using the same message names as the Google store. An item can be bought only if
 * it was added and isn't already owned. Consuming its token frees it for another purchase.
 */
package up;

import android.content.Intent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

// //////////////////////////////////////////////////////////////////////////////////////////
// A store that lives in the app, for trying purchases without Google; it answers as Google does.
final class Inapp_Sandbox extends Inapp_Base
{
	private final ArrayList<String> products = new ArrayList<String>();
	// Purchase JSON by token
	private final LinkedHashMap<String, JSONObject> owned = new LinkedHashMap<String, JSONObject>();

	public Inapp_Sandbox(PluginActivity c, String key)
	{
		super(c, key);
	}

	// Nothing to release, and no activity of its own
	@Override
	public void onDestroy() {}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void addProduct(String sku)
	{
		if (!products.contains(sku)) products.add(sku);
	}

	@Override
	public void loadProductDetails()
	{
		try
		{
			// One message goes out per added product, in the order they were added.
			for (String sku : products)
				Core.Callback("Inapp_onProductDetails", new JSONObject().put("productId", sku).put("type", "inapp").toString());
		}
		catch(Exception e) { Core.ex(e); }
	}

	@Override
	public void loadPurchaseDetails()
	{
		// The LinkedHashMap keeps purchase order, so details come back in the order items were
		// bought.
		for (JSONObject purchase : owned.values())
			Core.Callback("Inapp_onPurchaseDetails", purchase.toString());
	}

	@Override
	public void purchaseItem(String itemId, String developerPayload)
	{
		try
		{
			// ITEM_UNAVAILABLE, ITEM_ALREADY_OWNED
			boolean refused = !products.contains(itemId);
			// An item owned under any token is refused. For example, buying gold twice gives
			// onPurchaseFailed(gold) the second time.
			for (JSONObject purchase : owned.values())
				refused |= itemId.equals(purchase.getString("productId"));
			if (refused)
			{
				Core.Callback("Inapp_onPurchaseFailed", itemId);
				return;
			}
			// A random token names the purchase, and consumePurchase needs this token back.
			String token = UUID.randomUUID().toString();
			JSONObject purchase = new JSONObject()
				.put("productId", itemId)
				.put("purchaseTime", System.currentTimeMillis())
				.put("purchaseState", 0)
				.put("developerPayload", developerPayload)
				.put("purchaseToken", token);
			owned.put(token, purchase);
			Core.Callback("Inapp_onPurchaseSucceeded", purchase.toString());
		}
		catch(Exception e) { Core.ex(e); }
	}

	@Override
	public void consumePurchase(String token)
	{
		// An unknown or already consumed token fails, as the test's second consume does.
		Core.Callback((owned.remove(token) != null) ? "Inapp_onConsumeSucceeded" : "Inapp_onConsumeFailed", token);
	}
}
