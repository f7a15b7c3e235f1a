/*
 * Contract for the sandbox and Google purchase services that Inapp chooses between; the
 * constructor ignores its activity and key, so subclasses must keep them themselves.
 */
package up;

import android.content.Intent;

// //////////////////////////////////////////////////////////////////////////////////////////
abstract class Inapp_Base
{
	public Inapp_Base(PluginActivity c, String key)
	{
	}
	
	public abstract void onDestroy(); 
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data); 
	public abstract void addProduct(String sku);
	public abstract void loadProductDetails();
	public abstract void loadPurchaseDetails();
	public abstract void purchaseItem(String itemId, String developerPayload);
	public abstract void consumePurchase(String token);
}
