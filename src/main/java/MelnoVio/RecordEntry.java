package MelnoVio;

/**
 * One entry kept by a {@link RecordStoreHelper}, found by its key.
 */
final class RecordEntry
{
	/**
	 * Key of the entry's records.
	 */
	final String key;

	/**
	 * The key never changes after construction, and entries are found by it.
	 */
	RecordEntry(final String key)
	{
		this.key = key;
	}
}
