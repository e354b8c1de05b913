/*
 * Saves one count under a key on a background thread. A key is first removed from the record store
 * only if the helper's cached count for it is positive. The thread then updates the helper's
 * in-memory counts and appends a record of the form key;count, for example count 7 under key "lvl"
 * gives "lvl;7". The store is closed in a finally block, and the callback runs afterward, even
 * when the write failed.
 */
package MelnoVio;

import java.util.Hashtable;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class SaveRecordThread extends Thread
{
	private final RecordStoreHelper owner;

	private final String recordKey;

	private final int count;

	private final Runnable callback;

	SaveRecordThread(final RecordStoreHelper recordStoreHelper, final String key,
			final int updatedCount, final Runnable updatedCallback)
	{
		this.owner = recordStoreHelper;
		this.recordKey = key;
		this.count = updatedCount;
		this.callback = updatedCallback;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		// drop the previously stored value of this key
		if (owner.isSaved(this.recordKey))
		{
			try
			{
				RecordStoreHelper.removeRecords(owner, this.recordKey);
			}
			catch (RecordStoreException rsex)
			{
				rsex.printStackTrace();
			}
		}
		final Integer count = new Integer(this.count);
		final Hashtable counts = RecordStoreHelper.getCounts(owner);
		counts.put(this.recordKey, count);

		final StringBuffer buffer = new StringBuffer();
		buffer.append(this.recordKey).append(RecordStoreHelper.DELIMITER);
		buffer.append(count.toString());

		try
		{
			RecordStoreHelper.setRecordStore(owner, RecordStore.openRecordStore(RecordStoreHelper.getStoreName(owner),
					true));
			final byte[] bytes = buffer.toString().getBytes();
			try
			{
				RecordStoreHelper.getRecordStore(owner).addRecord(bytes, 0, bytes.length);
			}
			finally
			{
				RecordStoreHelper.getRecordStore(owner).closeRecordStore();
			}
		}
		catch (RecordStoreException rsex)
		{
			rsex.printStackTrace();
		}

		if (this.callback != null)
		{
			this.callback.run();
		}
	}
}
