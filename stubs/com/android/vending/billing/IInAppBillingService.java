// Stand-in for Google Play's in-app billing service (AIDL, version 3), which can't be had here.
// Stub.asInterface gives, for any binder, a service that answers unpaid: every call answers
// BILLING_UNAVAILABLE (3).
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService
{
	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;
	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;
	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	abstract class Stub implements IInAppBillingService
	{
		/**
		 * This stub ignores binder, unlike the real generated AIDL Stub, which gives null for a
		 * null binder and otherwise a proxy to the remote billing service.
		 */
		public static IInAppBillingService asInterface(IBinder binder)
		{
			return new Stub()
			{
				private Bundle unavailable()
				{
					Bundle reply = new Bundle();
					reply.putInt("RESPONSE_CODE", 3);
					return reply;
				}

				public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) { return unavailable(); }
				public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) { return unavailable(); }
				public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) { return unavailable(); }
				public int consumePurchase(int apiVersion, String packageName, String purchaseToken) { return 3; }
			};
		}
	}
}
