/*
 * Reads manifest meta-data with a default value, so a manifest with no meta-data gives the default
 * instead of failing on the null bundle.
 */
package up;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

// //////////////////////////////////////////////////////////////////////////////////////////
// The application's manifest meta-data, which is null when the manifest has none.
final class BundleEx
{
	private final Bundle meta;

	public BundleEx(ApplicationInfo appInfo)
	{
		meta = appInfo.metaData;
	}

	public String getString(String key, String defaultValue)
	{
		return (meta == null) ? defaultValue : meta.getString(key, defaultValue);
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return (meta == null) ? defaultValue : meta.getBoolean(key, defaultValue);
	}
}
