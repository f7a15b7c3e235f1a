package up;

// //////////////////////////////////////////////////////////////////////////////////////////
abstract class AdVideoRewardSlot
{
	/**
	 * Takes the network id and slot index so every network shares one constructor signature; the
	 * base class stores neither.
	 */
	public AdVideoRewardSlot(String id, int slotIndex)
	{
	}

	/**
	 * Adskit reaches these only for slot indexes that createVideo has registered.
	 */
	public abstract void load();
	public abstract void show();
	public abstract boolean isVideoAdLoaded();
}
