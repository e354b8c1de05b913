package MelnoVio;

import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps cached counts per key and an entry table, and shares one RecordStore field with
 * SaveRecordThread through the static accessors below.
 */
public final class RecordStoreHelper
{
	/**
	 * Record store opened while reading or writing records.
	 */
	private RecordStore recordStore = null;

	private String storeName;

	/**
	 * Saved counts by key.
	 */
	private Hashtable counts = new Hashtable();

	private Hashtable entries;

	public RecordStoreHelper(String recordStoreName)
	{
		this.storeName = recordStoreName;
		entries = new Hashtable();
		// Reads back the key;count records that SaveRecordThread wrote.
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			final RecordEnumeration enumeration = recordStore.enumerateRecords(null, null, false);
			while (enumeration.hasNextElement())
			{
				final String record = new String(enumeration.nextRecord());
				final int indexOf = record.indexOf(DELIMITER);
				counts.put(record.substring(0, indexOf), new Integer(Integer.parseInt(record.substring(indexOf + 1))));
			}
			recordStore.closeRecordStore();
		}
		catch (RecordStoreException rsex)
		{
			rsex.printStackTrace();
		}
	}

	public final void addEntry(final RecordEntry entry)
	{
		entries.put(entry.key, entry);
	}

	public final RecordEntry getEntry(final String key)
	{
		return (RecordEntry) entries.get(key);
	}

	/**
	 * @param id
	 * @return whether a positive count is saved for the id
	 */
	public final boolean isSaved(final String id)
	{
		final Integer value = ((Integer) counts.get(id));
		// A stored zero counts as not saved.
		return value != null && value.intValue() > 0;
	}

	/**
	 * @param id
	 * @return the saved count, or 0 if none
	 */
	public final int getCount(final String id)
	{
		int count = 0;

		Integer value;

		if ((value = ((Integer) counts.get(id))) != null)
		{
			count = value.intValue();
		}

		return count;
	}

	/**
	 * Separates key and value in a stored record.
	 */
	static final String DELIMITER = ";";

	/**
	 * The static accessors give SaveRecordThread access to private state; the setter returns the
	 * store it assigned.
	 */
	static RecordStore setRecordStore(RecordStoreHelper helper, RecordStore store)
	{
		return helper.recordStore = store;
	}

	static String getStoreName(RecordStoreHelper helper)
	{
		return helper.storeName;
	}

	static RecordStore getRecordStore(RecordStoreHelper helper)
	{
		return helper.recordStore;
	}

	static Hashtable getCounts(RecordStoreHelper helper)
	{
		return helper.counts;
	}

	/**
	 * Deletes every stored record whose key equals <code>recordKey</code>.
	 * @param recordKey The key whom the records must be removed.
	 * @throws RecordStoreException In case of error
	 */
	static void removeRecords(RecordStoreHelper helper, String recordKey)
	 throws RecordStoreException
	{
		// Opens with create=true, so a missing store is created empty instead of failing.
		helper.recordStore = RecordStore.openRecordStore(helper.storeName, true);
		final RecordEnumeration enumeration = helper.recordStore.enumerateRecords(null, null, false);
		String currentKey = null;
		int iRec = -1;
		while (enumeration.hasNextElement())
		{
			iRec = enumeration.nextRecordId();
			final String record = new String(helper.recordStore.getRecord(iRec));
			currentKey = null;
			int indexOf = -1;
			// A record without the delimiter is treated as a bare key; one ending right after the
			// delimiter, as in "key;", gets no key and is never deleted.
			if ((indexOf = record.indexOf(RecordStoreHelper.DELIMITER)) == -1)
			{
				currentKey = record;
			}
			else if (record.length() > indexOf + 1)
			{
				currentKey = record.substring(0, indexOf);
			}
			if (currentKey != null && currentKey.equals(recordKey))
			{
				// Deleting during enumeration is allowed because the enumeration was built without
				// keepUpdated.
				helper.recordStore.deleteRecord(iRec);
			}
		}
		helper.recordStore.closeRecordStore();
	}
}
