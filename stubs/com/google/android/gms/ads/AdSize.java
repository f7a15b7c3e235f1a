// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): the sizes used, in dp.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize SMART_BANNER = new AdSize(-1, -2); // Full width, auto height

	private final int width;
	private final int height;

	private AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString()
	{
		return width + "x" + height;
	}
}
