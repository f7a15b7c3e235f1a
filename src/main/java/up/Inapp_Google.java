/*
 * Talks to the billing service over a bound connection. The constructor binds, and the connection
 * callbacks set or clear service. Every call answers the game through Core.Callback, and any call
 * made while service is null fails with code 3. purchaseItem opens the store's purchase screen and
 * remembers the item. The result comes back through onActivityResult under REQUEST_CODE. Purchase
 * data from getPurchases or from the purchase screen reaches the game only after verify accepts
 * its signature against the public key.
 */
package up;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

// //////////////////////////////////////////////////////////////////////////////////////////
// Google Play's in-app billing service, version 3.
final class Inapp_Google extends Inapp_Base
{
	/**
	 * onActivityResult ignores every other request code, so no other request of this activity may
	 * use this one.
	 */
	static final int REQUEST_CODE = 10001;
	/**
	 * Code reported when no service is bound, equal to the billing service's own code for billing
	 * unavailable.
	 */
	private static final int BILLING_UNAVAILABLE = 3;

	private final PluginActivity activity;
	private final String publicKey;
	private final ArrayList<String> products = new ArrayList<String>();
	private IInAppBillingService service;
	/**
	 * Item of the last purchaseItem that got a buy intent, named by onActivityResult when a result
	 * fails. It is null if no buy intent was ever obtained.
	 */
	private String pendingItem;

	private final ServiceConnection connection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder)
		{
			// Binding is asynchronous, so calls made before this callback find service null and
			// fail with code 3.
			service = IInAppBillingService.Stub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			service = null;
		}
	};

	public Inapp_Google(PluginActivity c, String key)
	{
		super(c, key);
		activity = c;
		publicKey = key;
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		// The intent is limited to the Play Store package, and service stays null until
		// onServiceConnected.
		activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onDestroy()
	{
		activity.unbindService(connection);
		service = null;
	}

	@Override
	public void addProduct(String sku)
	{
		if (!products.contains(sku)) products.add(sku);
	}

	@Override
	public void loadProductDetails()
	{
		int code = BILLING_UNAVAILABLE;
		try
		{
			if (service != null)
			{
				Bundle query = new Bundle();
				// All products added so far go out in one request, in the order they were added
				// and with no duplicates.
				query.putStringArrayList("ITEM_ID_LIST", products);
				Bundle reply = service.getSkuDetails(3, activity.getPackageName(), "inapp", query);
				code = reply.getInt("RESPONSE_CODE");
				if (code == 0)
				{
					// Each product's details go to the game as a separate message, and code 0
					// returns without a failure message.
					for (String details : reply.getStringArrayList("DETAILS_LIST"))
						Core.Callback("Inapp_onProductDetails", details);
					return;
				}
			}
		}
		catch(Exception e) { Core.ex(e); }
		// Reached on a nonzero code, on a null service (code 3) or after an exception, which then
		// reports whatever code was last read.
		Core.Callback("Inapp_onProductDetailsFailed", "" + code);
	}

	@Override
	public void loadPurchaseDetails()
	{
		int code = BILLING_UNAVAILABLE;
		try
		{
			if (service != null)
			{
				Bundle reply = service.getPurchases(3, activity.getPackageName(), "inapp", null);
				code = reply.getInt("RESPONSE_CODE");
				if (code == 0)
				{
					ArrayList<String> purchases = reply.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					ArrayList<String> signatures = reply.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
					// The two lists are matched by index. A purchase whose signature fails verify
					// is skipped silently, and the rest go to the game one by one.
					for (int i=0; i<purchases.size(); i++)
						if (verify(purchases.get(i), signatures.get(i))) Core.Callback("Inapp_onPurchaseDetails", purchases.get(i));
					return;
				}
			}
		}
		catch(Exception e) { Core.ex(e); }
		Core.Callback("Inapp_onPurchaseDetailsFailed", "" + code);
	}

	@Override
	public void purchaseItem(String itemId, String developerPayload)
	{
		try
		{
			if (service != null)
			{
				Bundle reply = service.getBuyIntent(3, activity.getPackageName(), itemId, "inapp", developerPayload);
				if (reply.getInt("RESPONSE_CODE") == 0)
				{
					// The item is stored before the screen opens, so that a failed result can
					// still name it.
					pendingItem = itemId;
					PendingIntent buyIntent = reply.getParcelable("BUY_INTENT");
					// The result comes back through PluginActivity.onActivityResult and Config to
					// onActivityResult here.
					activity.startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
					return;
				}
			}
		}
		catch(Exception e) { Core.ex(e); }
		Core.Callback("Inapp_onPurchaseFailed", itemId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != REQUEST_CODE) return;
		// Success needs data, RESULT_OK, a zero RESPONSE_CODE (a missing one counts as 0) and a
		// signature that verify accepts. Anything else, such as a cancel, reports pendingItem as
		// failed.
		if ((data != null) && (resultCode == Activity.RESULT_OK) && (data.getIntExtra("RESPONSE_CODE", 0) == 0)
				&& verify(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE")))
			Core.Callback("Inapp_onPurchaseSucceeded", data.getStringExtra("INAPP_PURCHASE_DATA"));
		else
			Core.Callback("Inapp_onPurchaseFailed", pendingItem);
	}

	@Override
	public void consumePurchase(String token)
	{
		int code = BILLING_UNAVAILABLE;
		try
		{
			if (service != null) code = service.consumePurchase(3, activity.getPackageName(), token);
		}
		catch(Exception e) { Core.ex(e); }
		// Only code 0 counts as consumed. A null service or an exception leaves the code at 3.
		Core.Callback((code == 0) ? "Inapp_onConsumeSucceeded" : "Inapp_onConsumeFailed", token);
	}

	/**
	 * RSA public key and signature in Base64, SHA1withRSA; no key, no data or a bad signature is refused.
	 */
	private boolean verify(String data, String signature)
	{
		try
		{
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			// The signature covers the data's UTF-8 bytes, so the JSON must reach this method
			// exactly as the store sent it.
			sig.update(data.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		}
		catch(Exception e)
		{
			if (Config.debug) Debug.w("Inapp_Google.verify: " + e);
			return false;
		}
	}
}
