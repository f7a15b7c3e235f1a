/*
 * Robolectric tests of the Inapp front end with each store. Setting INAPP_SANDBOX gives the in-app
 * sandbox. Otherwise a fresh RSA key under INAPP_PUBLICKEY gives the Google store, whose stub
 * service answers every call with code 3. Each test reads the game's messages back from the log
 * kept under Core.unityObject.
 */
package up;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InappTest
{
	@After
	public void tearDown()
	{
		Game.stop();
	}

	@Test
	public void sandboxSellsEachAddedProductOnceUntilConsumed() throws Exception
	{
		Game.meta().putBoolean("INAPP_SANDBOX", true);
		Game.start();
		Inapp.addProduct("gold");
		Inapp.addProduct("gems");
		Inapp.loadProductDetails();
		Inapp.purchaseItem("gold", "payload");
		Inapp.purchaseItem("gold", "again");
		Inapp.purchaseItem("never", "added");
		List<String> messages = Game.logs(Core.unityObject);
		// The third message is the successful purchase, and stripping the method name and
		// parentheses leaves its JSON.
		String purchase = messages.get(2).substring("Inapp_onPurchaseSucceeded(".length(), messages.get(2).length() - 1);
		String token = new JSONObject(purchase).getString("purchaseToken");
		assertEquals("payload", new JSONObject(purchase).getString("developerPayload"));

		Inapp.loadPurchaseDetails();
		Inapp.consumePurchase(token);
		// Consuming the same token twice shows that a token works only once.
		Inapp.consumePurchase(token);
		assertEquals(Arrays.asList(
				"Inapp_onProductDetails({\"productId\":\"gold\",\"type\":\"inapp\"})",
				"Inapp_onProductDetails({\"productId\":\"gems\",\"type\":\"inapp\"})",
				"Inapp_onPurchaseSucceeded(" + purchase + ")",
				"Inapp_onPurchaseFailed(gold)", "Inapp_onPurchaseFailed(never)",
				"Inapp_onPurchaseDetails(" + purchase + ")",
				"Inapp_onConsumeSucceeded(" + token + ")", "Inapp_onConsumeFailed(" + token + ")"), Game.logs(Core.unityObject));
	}

	@Test
	public void googleRefusesWhatItCannotVerify() throws Exception
	{
		// A fresh key that signed nothing, so no signature the test supplies can pass verify.
		byte[] key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded();
		Game.meta().putString("INAPP_PUBLICKEY", Base64.encodeToString(key, Base64.NO_WRAP));
		PluginActivity activity = Game.start().get();
		Inapp.addProduct("gold");
		Inapp.loadProductDetails();
		Inapp.purchaseItem("gold", "payload");

		Intent forged = new Intent()
			.putExtra("RESPONSE_CODE", 0)
			.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"gold\",\"purchaseToken\":\"t\"}")
			.putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(new byte[256], Base64.NO_WRAP));
		// verify refuses the forged signature, so the game hears onPurchaseFailed with
		// pendingItem. pendingItem is still null because the buy intent failed with code 3.
		activity.onActivityResult(Inapp_Google.REQUEST_CODE, Activity.RESULT_OK, forged);
		// Any other request code is ignored and sends nothing, so the list ends at three messages.
		activity.onActivityResult(1, Activity.RESULT_OK, forged);
		assertEquals(Arrays.asList("Inapp_onProductDetailsFailed(3)", "Inapp_onPurchaseFailed(gold)",
				"Inapp_onPurchaseFailed(null)"), Game.logs(Core.unityObject));
	}
}
