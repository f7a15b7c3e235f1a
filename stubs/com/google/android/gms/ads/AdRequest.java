// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): a request's targeting.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashSet;

public final class AdRequest
{
	final LinkedHashSet<String> keywords = new LinkedHashSet<String>();
	Bundle extras;
	boolean childDirected;

	private AdRequest() {}

	public static final class Builder
	{
		private final AdRequest request = new AdRequest();

		/**
		 * Ignores adapterClass and keeps only the latest bundle; the SDK keeps one bundle per
		 * adapter class.
		 */
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras)
		{
			request.extras = networkExtras;
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean value)
		{
			request.childDirected = value;
			return this;
		}

		public Builder addKeyword(String keyword)
		{
			request.keywords.add(keyword);
			return this;
		}

		public AdRequest build()
		{
			return request;
		}
	}
}
