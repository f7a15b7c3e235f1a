package up;

// //////////////////////////////////////////////////////////////////////////////////////////
// Banner types, numbered from 0 as the game passes them.
enum AdType
{
	/**
	 * The position is the int the game sends, so add types only at the end.
	 */
	BANNER, SQUARE, LEADERBOARD, LARGE_BANNER, SMARTBANNER;

	/**
	 * Gives null for any other int, so that the layout refuses it.
	 */
	public static AdType get(int value)
	{
		return (value >= 0 && value < values().length) ? values()[value] : null;
	}
}
